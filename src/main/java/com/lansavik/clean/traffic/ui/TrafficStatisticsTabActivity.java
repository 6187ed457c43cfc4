/*
 * Screen with two action-bar tabs over a ViewPager holding DailyTrafficFragment and
 * MonthTrafficFragment. initContent sets the layout and locates the pager, which setupTabs then
 * fills. Tab taps move the pager through onTabSelected, while page swipes go to an
 * ActionBarPageListener built on the same action bar. Creating the screen also reports a chart
 * view to StatsReporter.
 */
package com.lansavik.clean.traffic.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBar.Tab;
import android.support.v7.app.ActionBar.TabListener;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.tabs.ActionBarPageListener;
import com.lansavik.clean.tabs.TabPagerAdapter;
import com.lansavik.clean.traffic.LayoutIds;
import com.lansavik.clean.traffic.TrafficResources;
import com.lansavik.clean.traffic.ViewIds;
import com.lansavik.majorui.MajorActivity;

import z.hol.inject.ViewInjector;

public class TrafficStatisticsTabActivity extends MajorActivity implements TabListener {
	
	private ViewPager pager;
    private TabPagerAdapter tabAdapter;

	@Override
	protected void initContent() {
		setContentView(LayoutIds.layout_startup_main_tab);
        ViewInjector.inject(this, this);
        pager = (ViewPager) findViewById(ViewIds.pager);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(TrafficResources.net_statis);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Tabs are built only when an action bar exists; without one, the pager never gets its
            // adapter.
            ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            setupTabs(ab);
        }
        StatsReporter.getInstance().reportTrafficCharts();
    }
	
	private void setupTabs(ActionBar ab){
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        tabAdapter.addPage(DailyTrafficFragment.class.getName());
        tabAdapter.addPage(MonthTrafficFragment.class.getName());
        pager.setAdapter(tabAdapter);
        ActionBarPageListener abListener = new ActionBarPageListener(ab);
        pager.setOnPageChangeListener(abListener);
        // A limit of 1 keeps the page next to the current one alive, which with two pages keeps
        // both fragments.
        pager.setOffscreenPageLimit(1);
        // One tab is added per adapter page, so tab positions match page positions for
        // onTabSelected.
        for(int i=0, size = tabAdapter.getCount(); i< size;i++){
            Tab tab =ab.newTab();
            tab.setTabListener(this).setText(tabAdapter.getPageTitle(i));
            ab.addTab(tab);
        }
		// Replaces the adapter titles set above with fixed strings: position 0 gets the daily
		// title, position 1 the monthly one.
		setTabTitles();
    }
	
	private void setTabTitles(){
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            int total = ab.getTabCount();
            for (int i = 0; i < total; i++) {
                Tab tab = ab.getTabAt(i);
                int res = 0;
                switch (i) {
                    case 0: {
                        res = TrafficResources.daily_statis;
                        break;
                    }
                    case 1: {
                        res = TrafficResources.month_statis;
                        break;
                    }
                }
                tab.setText(getString(res));
            }
        }
    }

	@Override
	public void onTabReselected(Tab tab, FragmentTransaction ft) {
		
	}

	@Override
	public void onTabSelected(Tab selectedTab, FragmentTransaction ft) {
		// Ignores a tab callback that arrives with no pager or no tab.
		if ((pager == null) || (selectedTab == null)) {
			return;
		}
		pager.setCurrentItem(selectedTab.getPosition());
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }

	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction ft) {
		
	}

}
