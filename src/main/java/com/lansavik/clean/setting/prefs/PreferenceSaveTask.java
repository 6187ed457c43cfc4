/*
 * Background task that serializes its first argument to JSON and commits it under the given key
 * through the settings' editor, so CleanerSettings can persist records without blocking the
 * caller.
 */
package com.lansavik.clean.setting.prefs;

import com.lansavik.general.async.SafeTask;

import z.hol.json.JsonUtils;

class PreferenceSaveTask extends SafeTask<Object, Object, Void> {

    private CleanerSettings settings;

    private String key;

    public PreferenceSaveTask(CleanerSettings settings, String key) {
        this.settings = settings;
        this.key = key;
    }

    @Override
    protected Void runInBackground(Object... params) {
        return saveValue(params);
    }

    /**
     * Null or empty arguments write nothing, and any argument after the first is ignored.
     */
    protected Void saveValue(Object... params) {
        if (params != null && params.length > 0) {
            String value = JsonUtils.getInstance().toJson(params[0]);
            settings.getEditor()
                    .putString(key, value)
                    .commit();
        }
        return null;
    }
}
