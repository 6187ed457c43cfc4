/*
 * Profile read through Gson, which maps the JSON keys UserFace and NickName to avatar and
 * nickname.
 */
package com.mirilio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {
    @SerializedName("UserFace")
    public String avatar;
    @SerializedName("NickName")
    public String nickname;
}
