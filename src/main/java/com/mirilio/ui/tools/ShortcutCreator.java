/*
 * Builds launcher intents for the widget animation, the splash screen and a BridgeActivity
 * game-folder entry, and installs each one as a home shortcut. The constructor injects the
 * shortcut module into shortcutHelper. Every addShortcut call then starts a separate
 * ShortcutThread that does the install in the background, so the add methods return at once.
 */
package com.mirilio.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lansavik.baseui.framework.module.Inject;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.mirilio.R;
import com.mirilio.IModuleLauncher;
import com.mirilio.ui.BridgeActivity;
import com.mirilio.ui.SplashActivity;

public class ShortcutCreator {

	@Inject(name = "shortcut")
	IModuleLauncher shortcutHelper;
	Context context;

	public ShortcutCreator(Context context) {
		ModuleOperator.inject(this);
		this.context = context;
	}

	public void addWidgetShortcut() {
		addShortcut(R.string.title_widget_clean, R.drawable.cl_widget_icon,
				null, createWidgetIntent());
	}

	public Intent createWidgetIntent() {
		Intent intent = new Intent(context, WidgetAnimationActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		return intent;
	}

	public void addAppShortcut() {
		addShortcut(R.string.app_name, R.drawable.ic_launcher, null,
				createSplashIntent());

	}

	public Intent createSplashIntent() {
		Intent intent = new Intent(context, SplashActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		return intent;
	}

	/**
	 * Passing resource id 0 together with a bitmap makes the thread install through
	 * installShortcutWithIcon.
	 */
	public void addGameShortcut(Bitmap iconBitmap) {
		addShortcut(R.string.shortcut_name_game, 0, iconBitmap,
				createGameIntent());
	}

	public Intent createGameIntent() {
		final Intent gameIntent = new Intent(context, BridgeActivity.class);
		gameIntent.setAction(Intent.ACTION_MAIN);
		gameIntent.putExtra("toDst", "gamefolder");
		return gameIntent;
	}

	public void addShortcut(int titleResId, int iconResId, Bitmap iconBitmap,
			Intent shortIntent) {
		new ShortcutThread(this, titleResId, shortIntent, iconBitmap,
				iconResId).start();
	}

	/**
	 * Every ShortcutThread synchronizes on this shared object, so concurrent installs run one
	 * after another.
	 */
	static Integer shortcutLock = new Integer(0);

}
