package com.dalvidor.cn;

import android.app.Application;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.ray.common.net.http.ViseHttp;
import com.dalvidor.cn.utils.SharedPreferencesUtils;
import com.dalvidor.cn.utils.social.WechatUtils;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The backend address comes from the one setting, app.server.
        ViseHttp.CONFIG().baseUrl(System.getProperty("app.server", "http://127.0.0.1:8080/"));
        // Consent given on an earlier launch: set up what LauncherActivity sets up after consent.
        if ((Boolean) SharedPreferencesUtils.getParam("privacy", false)) {
            DeviceIdentifier.register(this);
            WechatUtils.init(this, WechatUtils.APP_ID);
        }
    }
}
