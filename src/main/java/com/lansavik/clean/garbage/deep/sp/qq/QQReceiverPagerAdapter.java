/*
 * Supplies the five tabs of the received-files screen. It creates one QQReceiverDetailFragment per
 * tab on first request, with the tab position as its "index" argument, and reuses that fragment
 * afterwards.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lansavik.clean.module.res.StringRes2;

class QQReceiverPagerAdapter extends FragmentPagerAdapter {
    QQReceiverDetailActivity.QQReceiverDetailFragment[] fragments;
    String[] titles;

    public QQReceiverPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        // Array length, title count and getCount all equal 5, so a sixth tab needs all three
        // changed together.
        fragments = new QQReceiverDetailActivity.QQReceiverDetailFragment[5];
        titles = new String[]{
                context.getString(StringRes2.sp_title_tab_all),
                context.getString(StringRes2.sp_title_tab_docs),
                context.getString(StringRes2.sp_title_tab_apks),
                context.getString(StringRes2.sp_title_tab_videos),
                context.getString(StringRes2.sp_title_tab_pics)
        };
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("index", position);
        // The args bundle is built on each call but attached only when a fragment is first made,
        // so an existing fragment keeps its original index.
        if (fragments[position] == null) {
            fragments[position] =
                    new QQReceiverDetailActivity.QQReceiverDetailFragment();
            fragments[position].setArguments(args);
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
