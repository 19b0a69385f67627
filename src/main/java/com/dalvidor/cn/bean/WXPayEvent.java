package com.dalvidor.cn.bean;

/**
 * A WeChat Pay outcome; code is the PayResp errCode (0 paid).
 */
public class WXPayEvent {
    private int code;

    public WXPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
