/*
 * Supplies pages to a FragmentPagerAdapter from tabs stored at positions 0..n-1 in the order they
 * were added. getItem builds each tab's fragment from its class name and arguments on first
 * request and keeps it on the TabInfo for later calls. When a tag is given, a fragment already
 * registered under that tag in the FragmentManager is reused and detached, so the pager attaches
 * it itself. Titles can be replaced after a tab is added.
 */
package com.lansavik.clean.traffic.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<TabInfo> tabs;
    private FragmentManager fragmentManager;
    private Context context;

    public TabPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
        this.fragmentManager = fragmentManager;
        tabs = new SparseArray<TabInfo>();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = tabs.get(position);
        // Creates the fragment only if no earlier call, or tag lookup, already supplied one.
        instantiateFragment(info);
        return info.fragment;
    }

    @Override
    public int getCount() {
        return null == tabs ? 0 : tabs.size();
    }

    private void instantiateFragment(TabInfo info) {
        if (null == info.fragment) {
            info.fragment = Fragment.instantiate(context, info.fragmentClass.getName(), info.args);
        }
    }

    public void addTab(Class<?> fragment, Bundle args) {
        // The default title uses the current count, so the third tab added this way is titled "Tab
        // 2".
        addTabWithTag(null, fragment, "Tab " + tabs.size(), args);
    }

    public void addTabWithTag(String tag, Class<?> fragment, CharSequence title, Bundle args) {
        // Taking the current size as the key keeps positions contiguous from 0, which getItem and
        // getCount rely on.
        int position = tabs.size();
        TabInfo info = new TabInfo(tag, fragment, title, args);
        if(null != tag) {
            // Reuses a fragment left in the manager under this tag instead of building a second
            // one; detaching it keeps it off screen until the pager attaches it at its position.
            info.fragment = fragmentManager.findFragmentByTag(tag);
            if(null != info.fragment && !info.fragment.isDetached()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.detach(info.fragment);
                transaction.commit();
            }
        }
        tabs.put(position, info);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Negative positions give no title.
        return position >= 0 ? tabs.get(position).title : null;
    }

    public void setPageTitle(int position, CharSequence title) {
        TabInfo info = tabs.get(position);
        // Only an existing tab whose title actually differs is changed.
        if(null != info && !TextUtils.equals(info.title, title)) {
            info.title = title;
        }
    }
}
