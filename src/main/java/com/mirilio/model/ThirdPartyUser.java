/*
 * Holds a third-party sign-in user: platform, ids, token, profile fields, a creation time and a
 * type. BindUserTask copies the string getters into request fields, so anything left unset is sent
 * as an empty string rather than null.
 */
package com.mirilio.model;

import java.util.Date;

/**
 * Description : 三方用户
 */
public class ThirdPartyUser {
    private String platform;//第三方登录平台
    private String openId;//第三方唯一ID
    private String appId;
    private String accessToken;//第三方访问令牌
    private String userName;//第三方用户名
    private String avatarUrl; //第三方用户头像
    private String gender; //第三方用户所属性别
    private long createTime;//登录时间戳
    private int type;

    /**
     * Every string starts as an empty string and the type as 0. createTime is the current epoch
     * time in seconds; the quotient is cast to int before it is widened back to long, so it stays
     * within int range.
     */
    public ThirdPartyUser() {
        this.setPlatform("");
        this.setAppId("");
        this.setOpenId("");
        this.setAccessToken("");
        this.setUserName("");
        this.setAvatarUrl("");
        this.setGender("");
        Date nowDate = new Date();
        this.setCreateTime((int)(nowDate.getTime()/1000));
        this.setType(0);
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * No getter exists for createTime or type in this class.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

}
