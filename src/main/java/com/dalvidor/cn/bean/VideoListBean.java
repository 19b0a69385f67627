package com.dalvidor.cn.bean;

import java.io.Serializable;

/**
 * A record of the mine lists as passed to DetailActivity; Gson fills it from the record JSON.
 */
public class VideoListBean implements Serializable {
    private boolean isvideo;
    private String resultUrl;
    private String resultPreviewUrl;

    public boolean isIsvideo() {
        return isvideo;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public String getResultPreviewUrl() {
        return resultPreviewUrl;
    }
}
