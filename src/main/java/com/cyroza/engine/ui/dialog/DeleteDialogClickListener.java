/*
 * Handles both buttons of DeleteAppDialog. The delete button sends the stored entry and the
 * dialog's listener to ActivityRegistry, and every click then dismisses the dialog.
 */
package com.cyroza.engine.ui.dialog;

import android.view.View;

import com.cyroza.engine.common.manager.task.action.ActivityRegistry;

/** 删除应用对话框点击事件 */
final class DeleteDialogClickListener implements View.OnClickListener {
	/** 删除应用对话框 */
	final DeleteAppDialog dialog;

	DeleteDialogClickListener(DeleteAppDialog dialog) {
		super();
		this.dialog = dialog;
	}

	/** 删除应用对话框点击事件 */
	@Override
	public final void onClick(View v) {
		if (v == dialog.deleteButton) {
			ActivityRegistry.getInstance().deleteApp(dialog.appInfo, dialog.listener);
		}
		dialog.dismiss();
	}
}
