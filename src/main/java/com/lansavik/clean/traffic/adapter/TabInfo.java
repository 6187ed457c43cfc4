/*
 * Holds one pager tab: an optional tag, the fragment class and arguments used to build it, a
 * title, and the fragment once it exists.
 */
package com.lansavik.clean.traffic.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo {

        private final String tag;
        final Class<?> fragmentClass;
        final Bundle args;
        CharSequence title;
        /**
         * Null until TabPagerAdapter finds a fragment by tag or creates one on first getItem.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clazz, CharSequence title, Bundle args) {
            this.tag = tag;
            fragmentClass = clazz;
            this.args = args;
            this.title = title;
        }
    }
