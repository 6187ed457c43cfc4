// Stands in for the z.hol utility library: an app offered for download (market entry), usable as a download request.
package z.hol.model;

import java.io.Serializable;

public class AppItem implements DownloadRequest, Serializable {

    private static final long serialVersionUID = 1L;

    private int marketType;
    private long appId;
    private String appName;
    private String appIconUrl;
    private int appVersionCode;
    private String appVersion;
    private String appPackageName;
    private int appSourceType;
    private String appSize;
    private String appDownloadUrl;
    private String appSource;
    private int flags = 1024;
    private String savePath;

    public int getMarketType() {
        return marketType;
    }

    public void setMarketType(int marketType) {
        this.marketType = marketType;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppIconUrl(String url) {
        this.appIconUrl = url;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int versionCode) {
        this.appVersionCode = versionCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String version) {
        this.appVersion = version;
    }

    public void setAppPackageName(String packageName) {
        this.appPackageName = packageName;
    }

    public void setAppSourceType(int sourceType) {
        this.appSourceType = sourceType;
    }

    public int getSourceType() {
        return appSourceType;
    }

    /** The size as the market gives it (text such as "12.5MB"). */
    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String size) {
        this.appSize = size;
    }

    public String getSize() {
        return appSize;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String url) {
        this.appDownloadUrl = url;
    }

    public String getAppSource() {
        return appSource;
    }

    public void setAppSource(String source) {
        this.appSource = source;
    }


    /** What kind of download this is: 1024 app (the default), 1034 theme, 1044 ROM. */
    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    // DownloadRequest: the task key is (app id, source type), as the store is searched by callers.

    @Override
    public long getId() {
        return appId;
    }

    @Override
    public int getType() {
        return appSourceType;
    }

    @Override
    public String getName() {
        return appName;
    }

    @Override
    public String getVersion() {
        return appVersion;
    }

    @Override
    public String getDownloadUrl() {
        return appDownloadUrl;
    }

    @Override
    public String getSavePath() {
        return savePath;
    }

    @Override
    public void setSavePath(String path) {
        this.savePath = path;
    }

    @Override
    public String getIconUrl() {
        return appIconUrl;
    }

    @Override
    public String getPackageName() {
        return appPackageName;
    }

    @Override
    public int getVersionCode() {
        return appVersionCode;
    }
}
