/*
 * Gives the market API names to AppItem's app-prefixed accessors; each method here forwards to one
 * AppItem call. As a result, name and title read and write the same value, and url, downloadUrl
 * and the app download URL share storage. setSourceType and setType write the same source type.
 * The constructor sets market type 1024, which AppInfo.setSource may later replace.
 */
package com.market.api.model;

import java.io.Serializable;

import z.hol.model.AppItem;

public class BaseAppInfo extends AppItem implements Serializable {
    public BaseAppInfo() {
        setMarketType(1024);
    }

    public void setId(long id) {
        setAppId(id);
    }

    public String getName() {
        return getAppName();
    }

    public void setName(String name) {
        setAppName(name);
    }

    /**
     * Title is the app name; setTitle overwrites what setName stored, and the reverse.
     */
    public String getTitle() {
        return getAppName();
    }

    public void setTitle(String title) {
        setAppName(title);
    }

    public String getUrl() {
        return getAppDownloadUrl();
    }

    public void setUrl(String url) {
        setAppDownloadUrl(url);
    }

    public void setDownloadUrl(String url) {
        setAppDownloadUrl(url);
    }

    public void setIconUrl(String iconUrl) {
        setAppIconUrl(iconUrl);
    }

    public void setVersionCode(int versionCode) {
        setAppVersionCode(versionCode);
    }

    public void setVersion(String version) {
        setAppVersion(version);
    }

    public String getVersion() {
        return getAppVersion();
    }

    public void setPackageName(String packageName) {
        setAppPackageName(packageName);
    }

    /**
     * Same target as setType below, so whichever runs last wins.
     */
    public void setSourceType(int type) {
        setAppSourceType(type);
    }

    /** The download type the store files this app under (its source type). */
    public void setType(int type) {
        setAppSourceType(type);
    }

}
