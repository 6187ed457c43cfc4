/*
 * Supplies ViewPager pages by creating fragments from stored class names, with optional titles.
 * addPage appends to two lists, and getCount follows the class-name list. getItem instantiates a
 * new fragment whenever FragmentPagerAdapter asks for a position.
 */
package com.lansavik.clean.tabs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 以Fragment类名创建页面的Adapter
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<String> pagePaths;
    private List<CharSequence> pageTitles;

    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.pagePaths = new ArrayList<String>();
        this.pageTitles = new ArrayList<CharSequence>();
    }

    public void addPage(String path) {
        this.pagePaths.add(path);
    }

    public void addPage(String path, CharSequence pageTitle) {
        this.pagePaths.add(path);
        this.pageTitles.add(pageTitle);
    }

    @Override
    public Fragment getItem(int position) {
        String pagePath = this.pagePaths.get(position);
        return Fragment.instantiate(context, pagePath);
    }

    @Override
    public int getCount() {
        return this.pagePaths.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles at all, tabs read "Tab 0", "Tab 1" and so on. Titles are matched by
        // position, so they line up with pages only when every page was added with a title.
        if (this.pageTitles.isEmpty()) {
            return "Tab " + position;
        } else {
            return this.pageTitles.get(position);
        }
    }


}
