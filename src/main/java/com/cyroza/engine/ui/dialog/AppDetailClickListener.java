/*
 * Routes clicks from the detail dialog's buttons. Close clears the descriptions and dismisses.
 * Uninstall sends an installed app to ActivityRegistry, or for a file opens a DeleteAppDialog with
 * the same entry and listener, and then dismisses. More opens the ignore popup at the top right,
 * offset by 25 dp.
 */
package com.cyroza.engine.ui.dialog;

import android.view.View;

import com.cyroza.engine.common.manager.task.action.ActivityRegistry;
import com.cyroza.engine.util.DisplayUtils;

/** 查看病毒应用详情点击监听 */
final class AppDetailClickListener implements View.OnClickListener {
	/** 查看病毒应用详情 */
	final AppDetailDialog dialog;
	
	AppDetailClickListener(AppDetailDialog dialog) {
		super();
		this.dialog = dialog;
	}

	/** 查看病毒应用详情点击监听 */
	@Override
	public final void onClick(View v) {
		if (v == dialog.closeButton) {
			// Clearing first leaves the reused dialog's description rows empty and hidden for the
			// next app.
			AppDetailDialog.clearDescribes(dialog);
			dialog.dismiss();
		} else if (v == dialog.uninstallButton) {
			if (!dialog.appInfo.isFile()) {
				ActivityRegistry.getInstance().uninstall(dialog.appInfo, dialog.listener);
			} else {
				DeleteAppDialog deleteDialog = new DeleteAppDialog(dialog.getContext());
				deleteDialog.setListener(dialog.listener);
				deleteDialog.setAppInfo(dialog.appInfo);
				deleteDialog.show();
			}
			dialog.dismiss();
		} else if (v == dialog.moreButton) {
			dialog.moreMenu.showAtTopRight(v, DisplayUtils.dp2px(dialog.getContext(), 25));
		}
	}
}
