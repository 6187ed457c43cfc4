/*
 * Serves fragment pages to a pager from tabs added in order, keyed 0, 1, 2 by the tab count at the
 * time each is added. A tab gets either a class, whose fragment getItem builds on first request
 * and caches in its TabInfo, or a ready-made fragment. When a tag is given, a fragment already
 * registered under that tag in the FragmentManager is reused, and it is detached if attached.
 */
package com.lansavik.clean.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;

import java.security.InvalidParameterException;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private SparseArray<TabInfo> tabs;
    private FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentManager manager, Context context) {
        super(manager);
        this.context = context;
        this.fragmentManager = manager;
        this.tabs = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = tabs.get(position);
        instantiateFragment(info);
        return info.fragment;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    private void instantiateFragment(TabInfo info) {
        if (info.fragment == null) {
            // The fragment is built from the class name and the stored arguments; later calls
            // return the cached fragment.
            info.fragment = Fragment.instantiate(context, info.clazz.getName(), info.args);
        }
    }

    public void addTabByClass(Class<?> clazz, Bundle bundle) {
        // The default title counts the existing tabs, so the third tab is titled Tab 2. With no
        // tag, no lookup is made.
        addTabByTag((String) null, clazz, "Tab " + tabs.size(), bundle);
    }

    public void addTabByTag(String tag, Class<?> clazz, CharSequence title, Bundle bundle) {
        int position = tabs.size();
        TabInfo info = new TabInfo(tag, clazz, title, bundle);
        if (tag != null) {
            info.fragment = fragmentManager.findFragmentByTag(tag);
            // A found fragment that is still attached is detached; if nothing is found, the field
            // stays null and getItem builds a new fragment.
            if (info.fragment != null && !info.fragment.isDetached()) {
                FragmentTransaction fm = fragmentManager.beginTransaction();
                fm.detach(info.fragment);
                fm.commit();
            }
        }
        tabs.put(position, info);
    }

    public void addTabFragment(String tag, Fragment fragment, CharSequence title, Bundle bundle) {
        if (fragment == null) {
            throw new InvalidParameterException("fragment is null");
        }
        int position = tabs.size();
        TabInfo info = new TabInfo(tag, null, title, bundle);
        info.fragment = fragment;
        // Arguments are set on the given fragment before the tag lookup, even if a fragment found
        // under the tag then replaces it.
        info.fragment.setArguments(bundle);
        if (tag != null) {
            info.fragment = fragmentManager.findFragmentByTag(tag);
            if (info.fragment != null && !info.fragment.isDetached()) {
                FragmentTransaction fm = fragmentManager.beginTransaction();
                fm.detach(info.fragment);
                fm.commit();
            } else {
                info.fragment = fragment;
            }
        }
        tabs.put(position, info);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Negative positions return null.
        return position >= 0 ? tabs.get(position).title : null;
    }

    public void setTabTitle(int position, CharSequence title) {
        TabInfo info = tabs.get(position);
        if (info != null && !TextUtils.equals(info.title, title)) {
            info.title = title;
        }
    }
}
