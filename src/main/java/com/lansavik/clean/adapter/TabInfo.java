/*
 * Per-tab record holding the class and arguments used to build its fragment lazily, its tag and
 * title, and the fragment once it exists.
 */
package com.lansavik.clean.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo {
    final Class<?> clazz;
    final Bundle args;
    private final String tag;
    CharSequence title;
    Fragment fragment;

    TabInfo(String tag, Class<?> clazz, CharSequence title, Bundle args) {
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
        this.title = title;
    }
}
