// Stand-in for the antivirus engine SDK's scan-result entry (com.cyroza.engine.content): one flagged app or file.
package com.cyroza.engine.content;

import android.graphics.Bitmap;

public class AvAppInfo {
    /** Risk levels: 0 safe, 1 malicious (black list), 2 risky. */
    public static final int LEVEL_SAFE = 0;
    public static final int LEVEL_BLACK = 1;
    public static final int LEVEL_RISKY = 2;

    private final String appName;
    private final String packageName;
    private final String path;
    private final String virusName;
    private final int riskLevel;
    private final boolean file;
    private final boolean systemApp;
    private Bitmap icon;
    private String describe;
    private String description;
    private String reportReason;

    public AvAppInfo(String appName, String packageName, String path, String virusName, int riskLevel,
                     boolean file, boolean systemApp) {
        this.appName = appName;
        this.packageName = packageName;
        this.path = path;
        this.virusName = virusName;
        this.riskLevel = riskLevel;
        this.file = file;
        this.systemApp = systemApp;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApkPath() {
        return path;
    }

    public String getFilePath() {
        return path;
    }

    public String getVirusName() {
        return virusName;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public int getDangerLevel() {
        return riskLevel;
    }

    public boolean isFile() {
        return file;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    /** The local signature list knows no official or legitimate apps. */
    public boolean isOfficial() {
        return false;
    }

    public boolean isLegitimate() {
        return false;
    }

    /** The family is hidden when the virus name carries none. */
    public boolean isFamilyHidden() {
        return virusName == null || virusName.length() == 0;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    /** Text sent with a false-positive report. */
    public String getReportContent() {
        return "name=" + appName + "&package=" + packageName + "&path=" + path + "&virus=" + virusName
                + (reportReason != null ? "&reason=" + reportReason : "");
    }

    /** The key an entry is ignored under: its package, or its path for a file. */
    public String getKey() {
        return file || packageName == null ? path : packageName;
    }
}
