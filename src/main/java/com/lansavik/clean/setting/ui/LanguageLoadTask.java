/*
 * Builds the language list off the main thread and then installs it in the fragment's list view.
 * It makes three entries: an automatic option labelled from resources, and two fixed language
 * names. Each entry's code is compared with the saved language to set its selected flag.
 */
package com.lansavik.clean.setting.ui;

import android.text.TextUtils;

import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.clean.setting.prefs.LocaleHelper;
import com.lansavik.general.async.SafeTask;

import java.util.ArrayList;
import java.util.List;

class LanguageLoadTask extends SafeTask {

    final SettingLanguageFragment fragment;

    LanguageLoadTask(SettingLanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object runInBackground(Object... params) {
        String[] array = new String[]{
                fragment.getString(StringResources.auto_language), "中文（简体）", "English"
        };
        // Codes match the labels by index, and the loop runs over the label array's length, so
        // both arrays must stay the same length.
        String[] keys = new String[]{
                "auto_language",
                "中文（简体）",
                "English"
        };
        final String selectedLanguage = LocaleHelper.getSavedLanguage(fragment.context);
        final List<LanguageItem> items = new ArrayList<LanguageItem>(array.length);
        for(int i = 0;i < array.length;i++) {
            LanguageItem item = new LanguageItem(fragment);
            item.name = array[i];
            item.code = keys[i];
            // A null or empty saved language selects auto_language; a saved "English" selects only
            // the third item.
            item.selected = item.code.equals(
                    TextUtils.isEmpty(selectedLanguage) ? "auto_language" : selectedLanguage);
            items.add(item);
        }
        return items;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecuteWithException(Object result, Exception exp) {
        super.onPostExecuteWithException(result, exp);
        // A null or empty result leaves the list view without a new adapter.
        if(result != null && !((List)result).isEmpty()) {
            fragment.listAdapter = new LanguageAdapter(fragment,
                    fragment.context, ((List)result));
            fragment.listView.setAdapter(fragment.listAdapter);
        }
    }
}
