package com.ray.common.net.http;

import com.ray.common.net.http.request.RetrofitRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.OkHttpClient;

/**
 * Entry point of the HTTP layer: the global base URL, the shared OkHttp client, new requests and
 * cancelling requests by tag.
 */
public class ViseHttp {
    private static final Config CONFIG = new Config();
    private static final Map<Object, CompositeDisposable> TAGS = new ConcurrentHashMap<>();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static Config CONFIG() {
        return CONFIG;
    }

    public static RetrofitRequest RETROFIT() {
        return new RetrofitRequest();
    }

    public static OkHttpClient client() {
        return CLIENT;
    }

    /** Stops every request subscribed under the tag; none of them delivers anything after this. */
    public static void cancelTag(Object tag) {
        CompositeDisposable set = TAGS.remove(tag);
        if (set != null) {
            set.dispose();
        }
    }

    /** Registers a subscribed request under its tag, for cancelTag. */
    public static void addDisposable(Object tag, Disposable disposable) {
        TAGS.computeIfAbsent(tag, k -> new CompositeDisposable()).add(disposable);
    }

    public static class Config {
        private String baseUrl;

        /** The server's address with a trailing slash, e.g. "http://127.0.0.1:8080/". */
        public Config baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public String getBaseUrl() {
            return baseUrl;
        }
    }
}
