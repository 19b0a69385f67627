/*
 * Receives the outcome of a social share or login: success, failure, cancellation, or the
 * logged-in user's details.
 */
package com.dalvidor.cn.utils.social;

public interface IShareCallBack {
    void shareSuccess(String message);

    void Fail(String message);

    void Cancel();

    void loginSuccess(String openid, String name, String avatar, String token, String type);
}
