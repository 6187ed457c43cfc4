/*
 * Trampoline activity that reads one of two string extras and acts on it. "toDst" with the value
 * "gamefolder" opens the game folder through IntentController. "apodf" with the value "inot"
 * starts WorkService with the PC notification action. checkLaunchable returns false on every path.
 */
package com.mirilio.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.majorui.MajorActivity;
import com.mirilio.service.WorkService;
import com.mirilio.ui.controller.IntentController;

public class BridgeActivity extends MajorActivity{
	@Override
	protected void initContent() {
	}
	
	@Override
	protected boolean checkLaunchable() {
		Intent intent = getIntent();
		// toDst is checked first, so apodf is ignored when both extras are present. Empty values
		// do nothing.
		if (intent.hasExtra("toDst")) {
			String value = intent.getStringExtra("toDst");
			if(!TextUtils.isEmpty(value)){
				openGameFolder(value);
			}
		}
		else if (intent.hasExtra("apodf")) {
			String value = intent.getStringExtra("apodf");
			if(!TextUtils.isEmpty(value)){
				dispatchAction(value);
			}
		}
		return false;
	}

	private boolean openGameFolder(String value) {
		boolean finish = true;
		// 打开游戏加速文件夹
		if ("gamefolder".equals(value)) {
			IntentController.getInstance().openGameFolder(BridgeActivity.this);
		}
		return finish;
	}

	private boolean dispatchAction(String value) {
		boolean finish = false;
		switch (value) {
			case "inot":
				// show pc notify
				Intent start = new Intent(BridgeActivity.this, WorkService.class);
				start.setAction("com.mirilio.p.nt");
				MockServiceManager.startService(BridgeActivity.this, start);
				finish = true;
				break;
			default:
				break;
		}
		return finish;
	}

}
