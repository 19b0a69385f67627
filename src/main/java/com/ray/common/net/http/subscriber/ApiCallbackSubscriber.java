/*
 * Observer that forwards a request's result to an ACallback: each item goes to onSuccess, and an
 * error goes to onFail with a code.
 */
package com.ray.common.net.http.subscriber;

import com.ray.common.net.http.callback.ACallback;

import io.reactivex.rxjava3.observers.DisposableObserver;
import retrofit2.HttpException;

/** Hands a request's reply or failure to its ACallback. */
public class ApiCallbackSubscriber<T> extends DisposableObserver<T> {
    private final ACallback<T> callBack;

    public ApiCallbackSubscriber(ACallback<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onNext(T t) {
        // onSuccess's return value is ignored.
        callBack.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // An HttpException gives its HTTP status, for example 404; any other error, such as a
        // parse or I/O failure, gives -1.
        callBack.onFail(e instanceof HttpException h ? h.code() : -1, e.getMessage());
    }

    /**
     * Completion needs no action; the reply has already gone to onSuccess.
     */
    @Override
    public void onComplete() {
    }
}
