// Stand-in for the antivirus engine SDK's ignore list (com.cyroza.engine.data): ignored entries' keys in shared preferences.
package com.cyroza.engine.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyroza.engine.content.AvAppInfo;

import java.util.HashSet;
import java.util.Set;

public class IgnoredAppStore {
    static final String PREFS = "avl_ignored";
    static final String KEY = "keys";

    private final SharedPreferences prefs;

    public IgnoredAppStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void add(AvAppInfo info) {
        Set<String> keys = new HashSet<String>(prefs.getStringSet(KEY, new HashSet<String>()));
        keys.add(info.getKey());
        prefs.edit().putStringSet(KEY, keys).apply();
    }

    public void remove(AvAppInfo info) {
        Set<String> keys = new HashSet<String>(prefs.getStringSet(KEY, new HashSet<String>()));
        keys.remove(info.getKey());
        prefs.edit().putStringSet(KEY, keys).apply();
    }

    public boolean contains(AvAppInfo info) {
        return prefs.getStringSet(KEY, new HashSet<String>()).contains(info.getKey());
    }
}
