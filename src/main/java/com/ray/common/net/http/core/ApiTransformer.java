package com.ray.common.net.http.core;

import com.ray.common.net.http.ViseHttp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ApiTransformer {

    /** Runs the request on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> norTransformer() {
        return upstream -> {
            Observable<T> o = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Registered after observeOn, so cancelTag also drops a reply already queued for the
            // main thread.
            return upstream instanceof TagObservable<T> t ? o.doOnSubscribe(d -> ViseHttp.addDisposable(t.tag, d)) : o;
        };
    }
}
