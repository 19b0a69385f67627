package com.dalvidor.cn.utils;

import android.content.Context;
import android.webkit.WebSettings;

public class SystemUtils {
    /**
     * Remaining ms of the photo-to-video countdown, shared by DellActivity and MineOrderAdapter.
     */
    public static long videoLoading = 0L;

    /**
     * The WebView user agent, or the http.agent property when no WebView is available.
     */
    public static String getWebViewUA(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            String ua = System.getProperty("http.agent");
            return ua == null ? "" : ua;
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
