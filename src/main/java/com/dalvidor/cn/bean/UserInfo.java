package com.dalvidor.cn.bean;

/**
 * The server's user object, filled by Gson; also the EventBus event for login changes.
 */
public class UserInfo {
    private String userId;
    private String nickname;
    private String avatar;
    /**
     * 未开通, 已过期 or 已开通.
     */
    private String memberStatusStr;
    /**
     * Expiry as a millisecond timestamp.
     */
    private long memberExpireTime;
    private boolean isForeverVip;

    public UserInfo() {
    }

    public UserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMemberStatusStr() {
        return memberStatusStr;
    }

    public long getMemberExpireTime() {
        return memberExpireTime;
    }

    public boolean isIsForeverVip() {
        return isForeverVip;
    }
}
