/*
 * Stores flags in the private SharedPreferences file "sp__flag", writing each put through its own
 * editor and committing it straight away.
 */
package com.lansavik.product;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

class SharedPrefFlagStore implements FlagStore {
    private SharedPreferences prefs;
    /**
     * Computed once per instance: apply exists from Gingerbread on, so older devices fall back to
     * commit.
     */
    private final boolean useApply = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;

    public SharedPrefFlagStore(Context context) {
        this.prefs = context.getSharedPreferences("sp__flag", Context.MODE_PRIVATE);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        commitEditor(editor);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        commitEditor(editor);
    }

    /**
     * apply updates memory now and writes the file later without blocking; commit writes
     * synchronously, and its boolean result is ignored here.
     */
    private void commitEditor(SharedPreferences.Editor editor) {
        if (useApply) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

}
