/*
 * Holds one plugin update as a plain field bag that UpgradeParser fills from the server answer.
 * The caller can merge it into an existing entry with copy.
 */
package com.lansavik.module.plugin.host;

/**
 * One plugin APK as the update server describes it: its plugin key, texts, download address, file
 * hash, version and upgrade mode (1: replaces the default plugin of its key).
 */
public class UpdateInfo {
    /**
     * The caller supplies this value to the parser; it is never read from the JSON.
     */
    private String packageName;
    private String title;
    private String description;
    private String downloadUrl;
    private String hash;
    /**
     * 0 when the server omits it, because the parser uses optInt without a default.
     */
    private int versionCode;
    /**
     * The parser defaults this to 1 when checkDefault is true and the key is absent, otherwise to
     * 0.
     */
    private int upgradeMode;

    /**
     * Copies every field of from into to.
     */
    public static void copy(UpdateInfo to, UpdateInfo from) {
        to.packageName = from.packageName;
        to.title = from.title;
        to.description = from.description;
        to.downloadUrl = from.downloadUrl;
        to.hash = from.hash;
        to.versionCode = from.versionCode;
        to.upgradeMode = from.upgradeMode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getUpgradeMode() {
        return upgradeMode;
    }

    public void setUpgradeMode(int upgradeMode) {
        this.upgradeMode = upgradeMode;
    }
}
