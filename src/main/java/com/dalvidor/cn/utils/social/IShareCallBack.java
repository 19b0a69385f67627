package com.dalvidor.cn.utils.social;

/**
 * Receives both share outcomes and third-party login results.
 */
public interface IShareCallBack {
    void shareSuccess(String str);

    void Fail(String str);

    void Cancel();

    void loginSuccess(String openid, String name, String avatar, String Token, String type);
}
