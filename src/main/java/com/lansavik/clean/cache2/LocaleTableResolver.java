/*
 * Chooses between two cache table names based on the default locale's language. Chinese ("zh")
 * maps to app_cache_zh and every other language to app_cache_en, with an empty language treated as
 * "en". refreshTableName stores the choice, and isChineseLocale repeats the same test without
 * storing anything.
 */
package com.lansavik.clean.cache2;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleTableResolver {

    private static LocaleTableResolver instance;
    private String tableName;
    private CdbtDbHelper dbHelper;

    private static final String[] columns;

    static {
        columns = new String[] {
                "rsid", "item", "alert", "descs"
        };
    }

    public static LocaleTableResolver getInstance(Context context) {
        if (instance == null) {
            instance = new LocaleTableResolver(context.getApplicationContext());
        }
        return instance;
    }

    public LocaleTableResolver(Context context) {
        dbHelper = new CdbtDbHelper(context);
    }

    /**
     * tableName stays null until this runs. It must be called again after the locale changes,
     * since the name is not recomputed elsewhere in this class.
     */
    public synchronized void refreshTableName() {
        String language = Locale.getDefault().getLanguage();
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        language = language.toLowerCase();
        // Only the language is compared, so every Chinese region variant maps to the same table.
        if (language.equals("zh")) {
            tableName = "app_cache_zh";
        } else {
            tableName = "app_cache_en";
        }
    }

    public synchronized boolean isChineseLocale() {
        String language = Locale.getDefault().getLanguage();
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        language = language.toLowerCase();
        if (language.equals("zh")) {
            return true;
        }
        return false;
    }
}
