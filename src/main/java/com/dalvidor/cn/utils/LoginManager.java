/*
 * Holds the current user and a login flag in static fields and announces every change of user on
 * the default EventBus.
 */
package com.dalvidor.cn.utils;

import com.dalvidor.cn.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class LoginManager {
    private static boolean isLogin = false;

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        LoginManager.userInfo = userInfo;
        if (null == userInfo) {
            isLogin = false;
            // Logging out still posts a UserInfo event, built with an empty string, so subscribers
            // of that type are told about it.
            EventBus.getDefault().post(new UserInfo(""));
        } else {
            isLogin = true;
            EventBus.getDefault().post(userInfo);
        }
    }

    private static UserInfo userInfo;

    public static boolean isLogin() {
        return isLogin;
    }

    /**
     * This changes only the flag; the stored user is kept and no event is posted.
     */
    public static void setLogin(boolean login) {
        isLogin = login;
    }
}
