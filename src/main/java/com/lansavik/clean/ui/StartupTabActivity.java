/*
 * Hosts the startup manager screen: a ViewPager with a normal and a system startup tab, mirrored
 * as action bar tabs, plus a menu action that opens the startup whitelist. onCreate sets the title
 * and reports the visit. initContent sets the layout, binds the pager and builds the tabs. Pager
 * swipes go to an ActionBarPageListener holding the action bar, and taps on tabs go to
 * StartupTabListener.
 */
package com.lansavik.clean.ui;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lansavik.clean.adapter.TabPagerAdapter;
import com.lansavik.clean.module.ids2.MenuIds;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.tabs.ActionBarPageListener;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.majorui.MajorCommonActivity;

public class StartupTabActivity extends MajorActivity {

	ViewPager pager;

	@Override
	protected void initContent() {
		setContentView(layout.layout_startup_main_tab);
		bindViews(getWindow().getDecorView());
		setupTabs();
	}

	protected void bindViews(View root) {
		// Looks the pager up on the activity itself, which works because setContentView has
		// already run.
		pager = (ViewPager) findViewById(ResourceIds.pager);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(ResourceIds2.title_stratup_manager);
		StatsReporter.getInstance().reportStartup();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item is inflated only when the menu lacks it, so repeated calls don't add it twice;
		// any exception here is swallowed and leaves the menu without it.
		try {
			if (menu.findItem(ResourceIds.action_white_list) == null) {
				getMenuInflater().inflate(MenuIds.clean_startup_menu, menu);
				MenuItemCompat.setShowAsAction(menu.findItem(ResourceIds.action_white_list),
						MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
			}
		} catch (Exception ignored) {
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the whitelist action is handled here, and every item is still passed to the
		// superclass.
		if (item.getItemId() == ResourceIds.action_white_list) {
			MajorCommonActivity.startWithArgs(this, StartupWhiteListFragment.class.getName(), null);
			StatsReporter.getInstance().reportStartupWhitelistClick();
		}
		return super.onOptionsItemSelected(item);
	}

	private void setupTabs() {
		// The order of addTabByTag fixes the page index: normal is page 0 and system is page 1,
		// and the action bar tabs below follow the same order.
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), activity);
		adapter.addTabByTag("normal", NormalStartupManagerFragment.class,
				getString(ResourceIds2.title_startup_normal), null);
		adapter.addTabByTag("system", SystemStartupManagerFragment.class,
				getString(ResourceIds2.title_startup_system), null);
		pager.setAdapter(adapter);

		ActionBar actionBar = getSupportActionBar();
		// Without an action bar the pager still swipes but shows no tabs.
		if (null != actionBar) {
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

			final int count = adapter.getCount();
			// One action bar tab per pager page, titled from the adapter so the tabs and pages
			// stay in the same order.
			for (int i = 0; i < count; i++) {
				ActionBar.Tab tab = actionBar.newTab();
				tab.setTabListener(new StartupTabListener(this)).setText(adapter.getPageTitle(i));
				actionBar.addTab(tab);
			}
		}
		// Swipes on the pager are reported to this listener, which is given the action bar.
		ActionBarPageListener listener = new ActionBarPageListener(actionBar);
		pager.setOnPageChangeListener(listener);
	}

}
