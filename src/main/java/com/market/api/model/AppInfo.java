/*
 * Store-listing model for a market app, adding description, ratings, download counts, photos,
 * marks, promotion and editor fields on top of BaseAppInfo. AppInfoDeserializer fills it through
 * the setters and writes editorTitle, editorWordDesc and hash directly as package-private fields.
 * formatCount builds a localized download-count string and caches it in formattedCount until
 * setDownTimes clears it. setSource stores the raw source and derives the market type from it.
 */
package com.market.api.model;

import android.content.Context;

import com.lansavik.module.resources.ResourceIds;

import java.text.DecimalFormat;

public class AppInfo extends BaseAppInfo {
    String editorTitle;
    String editorWordDesc;
    String hash;
    private String description;
    private String className;
    private int commentTimes;
    private int rateTimes;
    private float userRate;
    private int downTimes;
    /**
     * Cache for formatCount; null means not yet built. Only setDownTimes clears it, so once built
     * the string stays fixed even if the locale changes later.
     */
    private String formattedCount = null;
    private String developer;
    private String pubTime;
    private String[] photos;
    private String[] photosSmall;
    private String addTime;
    private String cornerMark;
    private String[] marks;
    private String[] labels;
    private boolean favourited;
    /**
     * -1 is also the default the deserializer uses when the "myrate" key is absent.
     */
    private int myRate = -1;
    private int minSdkVersion;
    private String promoCover;
    private String promoTime;
    private String rawText = null;
    private String extraInfo = null;
    /**
     * transient keeps the cache out of Java serialization and out of Gson's default field
     * handling.
     */
    private transient AppCache cache = null;
    private String nameEn;
    private String displayName;
    private String category;
    private int state;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCommentTimes(int commentTimes) {
        this.commentTimes = commentTimes;
    }

    public void setUserRate(float userRate) {
        this.userRate = userRate;
    }

    public int getDownTimes() {
        return this.downTimes;
    }

    public void setDownTimes(int downTimes) {
        this.downTimes = downTimes;
        formattedCount = null;
    }

    /**
     * The "#####0.0" pattern gives one decimal place. Above 99,999,999, a Chinese locale divides
     * by 1e8 and uses global_yi: 150,000,000 gives "1.5". Other locales divide by 1e6 with
     * global_wan, giving "150.0". From 10,000 up, a Chinese locale divides by 1e4 and other
     * locales by 1e6, both with global_wan: 2,500,000 gives "250.0" or "2.5". Smaller counts,
     * including negatives, print as plain integers.
     */
    public String formatCount(Context context) {
        if (formattedCount == null) {
            DecimalFormat decimalFormat = new DecimalFormat("#####0.0");
            if (this.downTimes > 99999999) {
                String format;
                if (isChineseLocale(context)) {
                    format = decimalFormat.format(((float) this.downTimes) / 1.0E8f);
                    formattedCount = String.format(context.getString(ResourceIds.global_yi), new Object[]{format});
                } else {
                    format = decimalFormat.format(((float) this.downTimes) / 1000000.0f);
                    formattedCount = String.format(context.getString(ResourceIds.global_wan), new Object[]{format});
                }
            } else if (this.downTimes > 9999) {
                String format = decimalFormat.format(isChineseLocale(context) ? (double) (((float) this.downTimes) / 10000.0f) : (double) (((float) this.downTimes) / 1000000.0f));
                formattedCount = String.format(context.getString(ResourceIds.global_wan), new Object[]{format});
            } else {
                formattedCount = String.format("%d", new Object[]{Integer.valueOf(this.downTimes)});
            }
        }
        return formattedCount;
    }

    private boolean isChineseLocale(Context context) {
        // Locale.getLanguage returns a lowercase code such as "zh", and the check matches any
        // language code ending in it.
        return context.getResources().getConfiguration().locale.getLanguage().endsWith("zh");
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFavourited(boolean favourited) {
        this.favourited = favourited;
    }

    public void setMyRate(int myRate) {
        this.myRate = myRate;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setRateTimes(int rateTimes) {
        this.rateTimes = rateTimes;
    }

    public void setPhotosSmall(String[] photosSmall) {
        this.photosSmall = photosSmall;
    }

    public void setCornerMark(String cornerMark) {
        this.cornerMark = cornerMark;
    }

    public void setMarks(String[] marks) {
        this.marks = marks;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    /**
     * "appcool" maps to market type 1024 and "haina" to 2048. Any other value, including null,
     * falls back to 1024, the same default BaseAppInfo's constructor sets.
     */
    public void setSource(String source) {
        setAppSource(source);
        if ("appcool".equals(source)) {
            setMarketType(1024);
        } else if ("haina".equals(source)) {
            setMarketType(2048);
        } else {
            setMarketType(1024);
        }
    }

    public String getPromoCover() {
        return this.promoCover;
    }

    public void setPromoCover(String promoCover) {
        this.promoCover = promoCover;
    }

    public void setPromoTime(String promoTime) {
        this.promoTime = promoTime;
    }

    public String getEditorTitle() {
        return this.editorTitle;
    }

    public int getMinSdkVersion() {
        return minSdkVersion;
    }

    public void setMinSdkVersion(int minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    public String getEditorWordDesc() {
        return editorWordDesc;
    }

    /** The app's Chinese name is its name. */
    public String getNameZh() {
        return getAppName();
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setEnglishName(String name) {
        nameEn = name;
    }

    /** The name shown for the app: the one set for display, else its name. */
    public String getDisplayName() {
        return displayName != null ? displayName : getAppName();
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    /** The recommendation category ("type" in the same-type recommendation list). */
    public String getCategory() {
        return category;
    }

    public void setType(String category) {
        this.category = category;
    }

    /** The package field, which a same-type recommendation fills with a comma-separated list. */
    public String getPackages() {
        return getPackageName();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
