package com.ray.common.net.http.callback;

public abstract class ACallback<T> {

    public abstract Object onSuccess(T data);

    /** errCode is the HTTP status, or -1 when no HTTP reply was read (I/O or parse failure). */
    public abstract void onFail(int errCode, String errMsg);
}
