/*
 * A dialog-like activity that hosts three tabs in a ViewPager: speedup, clean and a recommendation
 * list. Touches outside its content dismiss it. initContent sets up the window and finds the
 * views. onCreate then registers on the bus, fills the pager and links the tab strip. A
 * SpeedupFinishedEvent marks the session, so onDestroy stamps LaunchCooldown and a reopen within
 * eight seconds lands on the clean tab.
 */
package com.lansavik.clean.module.floatview.ui;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.squareup.otto.Subscribe;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.adapter.TabPagerAdapter;
import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.clean.module.floatview.LayoutIds;
import com.lansavik.clean.module.floatview.ViewIds;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.device.BusHolder;
import com.lansavik.majorui.MajorActivity;
import com.mirilio.IModuleSetting;

public class QuickCleanActivity extends MajorActivity implements View.OnClickListener
{

	private View settingsButton;
	private ViewPager viewPager;
	private TabLayout tabLayout;

	View rootView;
	Rect visibleRect = new Rect();

	private IModuleSetting moduleSetting;
	private TabPagerAdapter adapter;
	private boolean speedupFinished = false;


	@Override
	protected void initContent()
	{
		// Sent with the same app code that finishIfLevelReached below skips, so the close request
		// is not applied to this activity.
		broadcastCloseAll(0x33fca, 1);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			setFinishOnTouchOutside(true);
		}
		// With FLAG_NOT_TOUCH_MODAL plus FLAG_WATCH_OUTSIDE_TOUCH, touches beyond the window
		// arrive as ACTION_OUTSIDE, and onTouchEvent turns them into finish.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
				WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

		setContentView(LayoutIds.layout_quick_clean);

		this.rootView = ViewFinder.findView(this, ViewIds.quick_rootview);
		this.viewPager = (ViewPager) ViewFinder.findView(this, ViewIds.container);
		this.tabLayout = (TabLayout) ViewFinder.findView(this, ViewIds.tabs);
		this.settingsButton = ViewFinder.findView(this, ViewIds.settings);
		rootView.post(new QuickCleanHitRectTask(this, rootView));

		this.settingsButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		BusHolder.getBus().register(this);

		StatsReporter.getInstance().reportFloatOpen();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

		// May be null; onClick checks for that before opening settings.
		this.moduleSetting = (IModuleSetting) ModuleOperator.getModule("setting", IModuleSetting.class);

		this.adapter = new TabPagerAdapter(getSupportFragmentManager(), this);
		adapter.addTabFragment("speedup", new QuickSpeedupFragment(),
				getString(FloatStrings.title_quick_speedup), null);
		adapter.addTabFragment("clean", new QuickCleanFragment(), getString(FloatStrings.title_quick_clean), null);
		adapter.addTabFragment("surprise", new QuickSurpriseFragment(),
				getString(FloatStrings.title_quick_surprise), null);
		this.viewPager.setAdapter(adapter);
		// Given the tab order above, index 1 is the clean tab. It is chosen when the last session
		// with a finished speedup closed less than eight seconds ago.
		if (LaunchCooldown.isRecentlyExited())
		{
			this.viewPager.setCurrentItem(1);
		}

		// Relies on viewPager having been found in initContent.
		this.tabLayout.setupWithViewPager(this.viewPager);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean handled = true;
		int action = MotionEventCompat.getActionMasked(event);
		// ACTION_OUTSIDE always finishes. An ACTION_UP outside visibleRect also finishes, but only
		// once the rect's top is above zero. The fresh Rect has top 0, so until then such taps
		// fall through to default handling. Example: with visibleRect (0,400)-(1080,1500), lifting
		// a finger at y 200 closes the activity.
		if (MotionEvent.ACTION_OUTSIDE == action)
		{
			finish();
		}
		else if (MotionEvent.ACTION_UP == action
				&& visibleRect.top > 0
				&& !(visibleRect.contains((int) event.getX(), (int) event.getY())))
		{
			finish();
		}
		else
		{
			handled = super.onTouchEvent(event);
		}
		return handled;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		BusHolder.getBus().unregister(this);

		// Every adapter item that implements Releasable is released, which cancels the tab's tasks
		// along with the activity.
		if (adapter != null)
		{
			int size = adapter.getCount();
			for (int i = 0; i < size; i++)
			{
				Fragment fragment = adapter.getItem(i);
				if (fragment instanceof Releasable)
				{
					((Releasable) fragment).release();
				}
			}
		}

		// Only a session that received a finished speedup sets the time that
		// LaunchCooldown.isRecentlyExited reads.
		if (speedupFinished)
		{
			LaunchCooldown.lastExitTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v == settingsButton)
		{
			StatsReporter.getInstance().reportFloatSettings();
			if (moduleSetting != null)
			{
				moduleSetting.open(this);
			}
		}
	}

	@Subscribe
	public void onSpeedupFinished(SpeedupFinishedEvent event)
	{
		this.speedupFinished = true;
	}

	@Override
	protected void finishIfLevelReached(int app, int level)
	{
		// Requests carrying this activity's own broadcast code are ignored; all others get the
		// default handling.
		if (app != 0x33fca)
		{
			super.finishIfLevelReached(app, level);
		}
	}
}
