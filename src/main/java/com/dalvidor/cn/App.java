/*
 * Keeps the running Application in a static field and sets the HTTP client's base address when the
 * app starts.
 */
package com.dalvidor.cn;

import android.app.Application;

import com.ray.common.net.http.ViseHttp;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run in onCreate.
        instance = this;
        // The backend address comes from the one setting, app.server.
        ViseHttp.CONFIG().baseUrl(System.getProperty("app.server", "http://127.0.0.1:8080/"));
    }
}
