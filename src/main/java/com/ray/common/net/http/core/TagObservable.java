/*
 * Wraps a request's Observable together with its tag, so ApiTransformer can register the
 * subscription for ViseHttp.cancelTag.
 */
package com.ray.common.net.http.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/** A request's Observable together with the request's tag. */
public final class TagObservable<T> extends Observable<T> {
    private final Observable<T> source;
    /**
     * Package-private so ApiTransformer, in the same package, can read it.
     */
    final Object tag;

    public TagObservable(Observable<T> source, Object tag) {
        this.source = source;
        this.tag = tag;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Subscription passes straight to the source; the wrapper changes nothing about the
        // emissions.
        source.subscribe(observer);
    }
}
