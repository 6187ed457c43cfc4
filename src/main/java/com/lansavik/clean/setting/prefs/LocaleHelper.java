/*
 * Turns a stored language display name into a Locale and pushes it into the app Resources
 * configuration. applySavedLocale reapplies the name saved in CleanerSettings and changes nothing
 * when none is saved. setLanguage applies a new choice, saves it and then notifies the plugin
 * module of the changed configuration. parseLocale is the shared mapping from display name to
 * Locale that both depend on.
 */
package com.lansavik.clean.setting.prefs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.modules.plugin.PluginModule;

import java.util.Locale;

public class LocaleHelper {

    /**
     * A saved "auto_language" has no case in parseLocale, so it reaches the default branch and
     * resolves to Locale.getDefault(), matching what setLanguage applied.
     */
    public static void applySavedLocale(Context context) {
        Resources resources = context.getResources();
        // The Configuration returned by Resources is changed in place and then passed back through
        // updateConfiguration.
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        String saved_lang = CleanerSettings.getInstance(context).
                getSelectedLanguage();
        if (!TextUtils.isEmpty(saved_lang)) {
            // 将选定的语言应用到系统资源中
            configuration.locale = parseLocale(saved_lang);
            resources.updateConfiguration(configuration, metrics);
        }
    }

    public static void setLanguage(Context context, String language_name) {
        // A null or empty name leaves resources and settings untouched.
        if (!TextUtils.isEmpty(language_name)) {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics metrics = resources.getDisplayMetrics();

            String saved_lang = getSavedLanguage(context);
            // Choosing the already saved name does nothing, so resources are not updated again and
            // the plugin is not notified.
            if (!language_name.equals(saved_lang)) {
                // "auto_language" is the sentinel for following the JVM default locale instead of
                // a named language.
                if (language_name.equals("auto_language")) {
                    // 自动选择语言
                    configuration.locale = Locale.getDefault();
                } else {
                    configuration.locale = parseLocale(language_name);
                }
                resources.updateConfiguration(configuration, metrics);
                // The name is saved after the resources change, so applySavedLocale later
                // reproduces the same locale.
                CleanerSettings.getInstance(context).setSelectedLanguage(language_name);
                // The plugin module is looked up by the name "plugin"; when it is not registered
                // the lookup gives null and the notification is skipped.
                PluginModule plugin_module = ModuleOperator.getModule(
                        "plugin", PluginModule.class);
                if (plugin_module != null) {
                    plugin_module.onConfigChanged(configuration);
                }
            }
        }
    }

    public static String getSavedLanguage(Context context) {
        return CleanerSettings.getInstance(context).getSelectedLanguage();
    }

    /**
     * Matches the exact display strings below, so any spelling difference falls to the default. A
     * null argument throws NullPointerException in the switch, but both callers in this class pass
     * only non-empty names.
     */
    public static Locale parseLocale(String locale) {
        Locale parsed_locale = null;

        switch (locale) {
            case "English":
                parsed_locale = Locale.ENGLISH;
                break;
            case "日本語":
                parsed_locale = Locale.JAPANESE;
                break;
            case "한국의":
                parsed_locale = Locale.KOREAN;
                break;
            case "Deutsch":
                parsed_locale = Locale.GERMAN;
                break;
            case "Español":
                // Languages without a Locale constant are built from their ISO 639 language code,
                // with no country.
                parsed_locale = new Locale("es");
                break;
            case "Français":
                parsed_locale = Locale.FRENCH;
                break;
            case "Italiano":
                parsed_locale = Locale.ITALIAN;
                break;
            case "Português":
                parsed_locale = new Locale("pt");
                break;
            case "中文（简体）":
                // Simplified Chinese maps to zh_CN; the traditional entry uses TAIWAN, which is
                // zh_TW.
                parsed_locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "中文（繁体）":
                parsed_locale = Locale.TAIWAN;
                break;
            case "Русский":
                parsed_locale = new Locale("ru");
                break;
            case "Nederlands":
                parsed_locale = new Locale("nl");
                break;
            case "Türkçe":
                parsed_locale = new Locale("tr");
                break;
            case "Suomi":
                parsed_locale = new Locale("fi");
                break;
            case "Polski":
                parsed_locale = new Locale("pl");
                break;
            case "ภาษาไทย":
                parsed_locale = new Locale("th");
                break;
            case "български":
                parsed_locale = new Locale("bg");
                break;
            case "Српски":
                parsed_locale = new Locale("sr");
                break;
            case "Bahasa Indonesia":
                // "in" is the older ISO 639 code for Indonesian, just as "iw" in the Hebrew case
                // is the older code for Hebrew.
                parsed_locale = new Locale("in");
                break;
            case "हिंदी":
                parsed_locale = new Locale("hi");
                break;
            case "Tiếng Việt":
                parsed_locale = new Locale("vi");
                break;
            case "Svenska":
                parsed_locale = new Locale("sv");
                break;
            case "Dansk":
                parsed_locale = new Locale("da");
                break;
            case "Čeština":
                parsed_locale = new Locale("cs");
                break;
            case "العربية":
                parsed_locale = new Locale("ar");
                break;
            case "Català":
                parsed_locale = new Locale("ca");
                break;
            case "Lietuvos":
                parsed_locale = new Locale("lt");
                break;
            case "Latviešu":
                parsed_locale = new Locale("lv");
                break;
            case "Hrvatski":
                parsed_locale = new Locale("hr");
                break;
            case "Magyar":
                parsed_locale = new Locale("hu");
                break;
            case "Malti":
                parsed_locale = new Locale("mt");
                break;
            case "Norsk Bokmål":
                parsed_locale = new Locale("nb");
                break;
            case "Român":
                parsed_locale = new Locale("ro");
                break;
            case "Slovenščina":
                parsed_locale = new Locale("sl");
                break;
            case "Slovenský":
                parsed_locale = new Locale("sk");
                break;
            case "Tagalog":
                parsed_locale = new Locale("tl");
                break;
            case "Український":
                parsed_locale = new Locale("uk");
                break;
            case "ελληνικά":
                parsed_locale = new Locale("el");
                break;
            case "עברית":
                parsed_locale = new Locale("iw");
                break;
            case "Eesti":
                parsed_locale = new Locale("et");
                break;
            default:
                // Unknown names, "auto_language" among them, fall back to the JVM default locale,
                // e.g. the device locale.
                parsed_locale = Locale.getDefault();
                break;
        }

        return parsed_locale;
    }
}
