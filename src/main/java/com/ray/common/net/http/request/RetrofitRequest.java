/*
 * Collects a tag and headers, then builds a Retrofit service against ViseHttp's base URL and
 * shared client. Every call on the returned proxy goes to the real service, and Observable results
 * are wrapped in a TagObservable when a tag is set, so ApiTransformer can register them for
 * cancelTag. The tag and headers must be set before create, because create reads them then.
 */
package com.ray.common.net.http.request;

import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.core.JsonConverterFactory;
import com.ray.common.net.http.core.TagObservable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * One request: its tag, its headers and the Retrofit service it is made through.
 */
public class RetrofitRequest {
    private Object tag;
    /**
     * Headers added to every request made through services from this object.
     */
    private final Map<String, String> headers = new HashMap<>();

    public RetrofitRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RetrofitRequest addHeaders(Map<String, String> headers) {
        if (headers != null) {
            // A null map is ignored; a key added again replaces its earlier value.
            this.headers.putAll(headers);
        }
        return this;
    }

    /**
     * The service's Observables carry this request's tag, so ApiTransformer can register them for
     * ViseHttp.cancelTag.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // A snapshot, so headers added after create do not reach this service.
        Map<String, String> h = new HashMap<>(headers);
        // The base URL is read at this point, so ViseHttp.CONFIG().baseUrl must already be set;
        // Retrofit rejects a missing one or one without a trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ViseHttp.CONFIG().getBaseUrl())
                .client(ViseHttp.client().newBuilder().addInterceptor(chain -> {
                    Request.Builder b = chain.request().newBuilder();
                    for (Map.Entry<String, String> e : h.entrySet()) {
                        // header() replaces any header of the same name already on the request.
                        b.header(e.getKey(), e.getValue());
                    }
                    return chain.proceed(b.build());
                }).build())
                .addConverterFactory(new JsonConverterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        T api = retrofit.create(service);
        // The tag is read once here; calling tag() later does not change this service.
        Object t = tag;
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            Object result;
            try {
                result = method.invoke(api, args);
            } catch (InvocationTargetException e) {
                // Rethrows the service's own exception instead of the reflection wrapper.
                throw e.getCause();
            }
            // Without a tag, or for a result that is not an Observable, the result is returned
            // unchanged.
            return t != null && result instanceof Observable ? new TagObservable<>((Observable<?>) result, t) : result;
        });
    }
}
