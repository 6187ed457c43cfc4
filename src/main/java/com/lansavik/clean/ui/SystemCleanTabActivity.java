/*
 * Hosts three tabs, for system apps, normal apps and apk files, in a ViewPager and adds a matching
 * action bar tab for each page. onCreate reads an optional package list from the intent, but only
 * when a "from" extra is present. setupTabs then passes that list to every tab through one shared
 * Bundle. Tab taps go to ActionBarTabListener and page changes to ActionBarPageListener.
 */
package com.lansavik.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.lansavik.clean.adapter.TabPagerAdapter;
import com.lansavik.clean.tabs.ActionBarPageListener;
import com.lansavik.clean.module.R;
import com.lansavik.majorui.MajorActivity;

import java.util.ArrayList;
import java.util.List;

public class SystemCleanTabActivity extends MajorActivity {

    private TabPagerAdapter tabAdapter;
    ViewPager pager;

    @Override
    protected void initContent() {
        setContentView(R.layout.layout_system_app_clean_main);
        bindPager(getWindow().getDecorView());
    }

    protected void bindPager(View view) {
        // The view argument is ignored: pager is looked up in the activity's content view, so
        // setContentView must run first, as in initContent.
        pager = (ViewPager) findViewById(R.id.pager);
    }

    public static final String FROM_EXTRA = "from";
    public static final String LIST_EXTRA = "listpacs";
    private String fromTag = null;
    private List<String> packageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        if (it != null) {
            fromTag = it.getStringExtra(FROM_EXTRA);
            // Without the from extra, packageList stays null, and each tab gets null under
            // LIST_EXTRA.
            if (fromTag != null) {
                packageList = it.getStringArrayListExtra(LIST_EXTRA);
            }
        }
        // Calls pager.setAdapter, so pager has to be bound by this point; the tabs get the package
        // list read above.
        setupTabs();
    }

    private void setupTabs() {
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        Bundle buddle = new Bundle();
        // One Bundle object is shared by all three tabs. The cast holds because
        // getStringArrayListExtra yields an ArrayList or null.
        buddle.putStringArrayList(LIST_EXTRA, (ArrayList<String>) packageList);
        tabAdapter.addTabByTag("system", SystemCleanFragment.class,
                getString(R.string.tab_uninstall_system_app), buddle);
        tabAdapter.addTabByTag("normal", NormalAppCleanFragment.class,
                getString(R.string.tab_uninstall_app), buddle);
        tabAdapter.addTabByTag("apkfiles", ApkFilesManagerFragment.class,
                getString(R.string.apkfiles_manager), buddle);
        pager.setAdapter(tabAdapter);
        ActionBar actionBar = getSupportActionBar();
        // Tabs are added only when an action bar exists, but the page listener below is still
        // built, with a possibly null action bar.
        if (actionBar != null) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            final int N = tabAdapter.getCount();
            // One action bar tab is added per page in adapter order, so tab i matches page i.
            for (int i = 0; i < N; i++) {
                ActionBar.Tab tab = actionBar.newTab();
                ActionBarTabListener listener = new ActionBarTabListener(this);
                tab.setTabListener(listener)
                        .setText(tabAdapter.getPageTitle(i));
                actionBar.addTab(tab);
            }
        }
        ActionBarPageListener listener = new ActionBarPageListener(actionBar);
        pager.setOnPageChangeListener(listener);
    }
}
