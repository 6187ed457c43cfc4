/*
 * Base activity for the scan screens that builds a shared popup with whitelist and update entries
 * and wires a title bar whenever content is set. Both setContentView overloads call initTitleBar,
 * which finds the title bar views, attaches one click listener, picks the title by subclass, on
 * KitKat and later makes the status bar translucent and moves the title bar below it, and finally
 * calls the subclass's setupViews. The scan callback methods are empty defaults that subclasses
 * override. Every subclass layout needs the title bar ids, because initTitleBar uses the views
 * without null checks.
 */
package com.cyroza.engine.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.AVLScanResultCallback;
import com.cyroza.engine.compat.statusbar.CleanEntry;
import com.cyroza.engine.ui.widget.IgnorePopup;

public abstract class AVLActivity extends FragmentActivity implements
		AVLScanResultCallback {
	protected RelativeLayout titleBar = null;
	protected Button backButton = null;
	protected TextView titleText = null;
	protected Button moreButton = null;
	/**
	 * Created in onCreate; the popup's listeners dismiss it after acting.
	 */
	protected IgnorePopup dialog = null;
	private RelativeLayout.LayoutParams titleBarParams;
	/**
	 * One listener serves both title buttons and tells them apart by view identity.
	 */
	private View.OnClickListener clickListener = new TitleBarClickListener(this);
	/**
	 * Only set on KitKat and later, so it stays null on older versions.
	 */
	private CleanEntry statusBarTint;

	@Override
	public void ScanResult(int malwareCount, int riskyCount) {
	}

	@Override
	public void doIgnore() {

	}

	@Override
	public boolean doUninstall(String pkgName, String appName, String virusName) {
		// Default reports that nothing was uninstalled.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Built before super.onCreate, so it already exists when a subclass calls setContentView
		// after its own super.onCreate.
		dialog = new IgnorePopup(this);
		dialog.setIgnoreText(I18nSupportHolder.get().getString(R.string.avl_scan_white));
		dialog.showMisinfoText();
		dialog.setMisinfoText(I18nSupportHolder.get().getString(R.string.avl_upgrade));
		dialog.setIgnoreClickListener(new OpenWhiteListListener(this));
		dialog.setMisinfoClickListener(new UpdateClickListener(this));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initTitleBar();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initTitleBar();
	}

	/**
	 * Runs after every setContentView, so the views and listeners are looked up again for the new
	 * content.
	 */
	private void initTitleBar() {
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		backButton = (Button) findViewById(R.id.title_bar_back);
		titleText = (TextView) findViewById(R.id.title_bar_text);
		moreButton = (Button) findViewById(R.id.title_bar_more);
		
		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
		titleBarParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();

		// The title follows the concrete subclass: result screen, whitelist screen, otherwise the
		// app name.
		if (this instanceof ResultActivity) {
			titleText.setText(I18nSupportHolder.get().getString(R.string.avl_scan_result));

		} else if (this instanceof WhiteListActivity) {
			titleText.setText(I18nSupportHolder.get().getString(R.string.avl_scan_white));
		} else {
			titleText.setText(I18nSupportHolder.get().getString(R.string.app_name));

		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(attributes);
			this.statusBarTint = new CleanEntry(this);
			statusBarTint.enable();
			statusBarTint.setTintResource(R.color.avl_action_bar_color);
			// A status bar height of 75 px gives the title bar a 75 px top margin, so it is not
			// covered by the translucent status bar.
			int height = statusBarTint.getConfig().getStatusBarHeight();
			titleBarParams.topMargin = height;
			titleBar.setLayoutParams(titleBarParams);
		}
		// Called last so subclasses can rely on the title bar fields being set.
		setupViews();
	}

	protected abstract void setupViews();

	protected final void hideMoreButton() {
		moreButton.setVisibility(View.GONE);
	}

	protected final void showFragment(int layoutId, Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		// Replaces whatever fragment is in the container layoutId.
		ft.replace(layoutId, fragment);
		ft.commit();
	}

	public final void setTitleBarWhite() {
		titleBar.setBackgroundColor(0xffffff);
		if (statusBarTint != null) {
			statusBarTint.clearTint();
		}
	}
}
