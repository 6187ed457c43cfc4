/*
 * Supplies ViewPager pages from a list of fragment class names, creating each fragment by name on
 * demand. Page count follows the number of names added, and titles are generated from the
 * position.
 */
package com.velbenix.download.task;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<String> fragmentNames;
    private Context context;

    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragmentNames = new ArrayList<>();
    }

    /**
     * 添加Fragment实例的界面名称
     */
    public void addFragment(String name) {
        // Adding a name after the adapter is attached to a ViewPager needs notifyDataSetChanged,
        // which this method does not call.
        fragmentNames.add(name);
    }

    @Override
    public Fragment getItem(int position) {
        String name = fragmentNames.get(position);
        // The name must be a Fragment class name that Fragment.instantiate can load.
        // FragmentPagerAdapter calls getItem only when no fragment for that position is already in
        // the FragmentManager.
        return Fragment.instantiate(context, name);
    }

    @Override
    public int getCount() {
        return fragmentNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles ignore the fragment name; for example, position 2 gives "Tab 2".
        return "Tab " + position;
    }
}
