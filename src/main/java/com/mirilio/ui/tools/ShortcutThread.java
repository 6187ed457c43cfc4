/*
 * Installs one shortcut off the calling thread and holds ShortcutCreator.shortcutLock throughout.
 * If the injected module exists and reports no shortcut for the title, it uninstalls any stale
 * entry for the intent, waits, then installs under the resolved title string.
 */
package com.mirilio.ui.tools;

import android.content.Intent;
import android.graphics.Bitmap;

class ShortcutThread extends Thread {
	final ShortcutCreator owner;
	final int titleRes;
	final Intent shortcutIntent;
	final Bitmap icon;
	final int iconRes;

	ShortcutThread(ShortcutCreator owner,

	int titleRes, Intent intent, Bitmap bitmap, int iconRes) {
		this.owner = owner;
		this.titleRes = titleRes;
		this.shortcutIntent = intent;
		this.icon = bitmap;
		this.iconRes = iconRes;
	}

	@Override
	public void run() {
		synchronized (ShortcutCreator.shortcutLock) {
			if (owner.shortcutHelper != null) {
				// Proceeds only when getShortcutCount returns less than 1 for this title.
				if (owner.shortcutHelper
						.getShortcutCount(this.titleRes) < 1) {
					owner.shortcutHelper.uninstallShortcut(this.titleRes,
							this.shortcutIntent);
					try {
						// A 500 ms gap between uninstallShortcut and the install call. Interruption is
						// ignored.
						Thread.sleep(500);
					} catch (Exception e) {
					}
					// A null bitmap selects the resource icon; addGameShortcut passes a bitmap
					// with icon id 0, so it takes the other branch.
					if (this.icon == null) {
						owner.shortcutHelper.installShortcut(
								owner.context
										.getString(this.titleRes),
								this.iconRes, false, this.shortcutIntent);
					} else {
						owner.shortcutHelper
								.installShortcutWithIcon(owner.context
										.getString(this.titleRes),
										this.icon, false, this.shortcutIntent);
					}
				}
			}
		}
	}
}
