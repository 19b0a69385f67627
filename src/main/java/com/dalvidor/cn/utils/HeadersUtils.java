/*
 * Builds the request header map: the stored login token, app key, current millisecond timestamp,
 * app version and a SHA-256 signature from SignUtil. The signature covers the key, the URL path
 * and that same timestamp, so all three must match what is sent. The body variant also encrypts
 * the body with AesUtil and includes the Base64 result in the signature.
 */
package com.dalvidor.cn.utils;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class HeadersUtils {
    private final static Charset UTF8 = Charset.forName("UTF-8");

    private static String token = "YOUR_TOKEN";

    public static Map<String, String> addHeaders(String urlPath) {
        Map<String, String> params = new HashMap<>();
        // The timestamp is read once, so the header value and the signed text always carry the
        // same number.
        String time = System.currentTimeMillis() + "";
        // getParam with a String default returns a String, and returns "" when no token has been
        // saved.
        params.put("JC-Authorization", SharedPreferencesUtils.getParam("token", "").toString());
        params.put("JC-AppKey", "YOUR_APP_KEY");
        params.put("JC-TimeStamp", time);
        params.put("JC-AppVersion", "1.1.2");
        params.put("JC-Sign", SignUtil.sign("YOUR_APP_KEY" + urlPath + time, "YOUR_APP_SECRET"));
        return params;
    }


    public static Map<String, String> addHeaders(String urlPath, String requestBody) {
        Map<String, String> params = new HashMap<>();
        String time = System.currentTimeMillis() + "";
        params.put("JC-Authorization", SharedPreferencesUtils.getParam("token", "").toString());
        params.put("JC-AppKey", "YOUR_APP_KEY");
        params.put("JC-TimeStamp", time);
        params.put("JC-AppVersion", "1.1.2");
        // 请求体经AES加密后参与签名
        if (requestBody != null) {
            String content = AesUtil.encrypt(requestBody.getBytes(), "YOUR_AES_KEY", "YOUR_AES_IV");
            params.put("JC-Sign", SignUtil.sign("YOUR_APP_KEY" + urlPath + time + content, "YOUR_APP_SECRET"));
            // The encrypted body goes into the same map as the headers, under aesRequestBody.
            params.put("aesRequestBody", content);
        }
        return params;
    }

}
