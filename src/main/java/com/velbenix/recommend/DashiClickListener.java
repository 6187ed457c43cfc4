/*
 * Click listener bound to a DashiFragment whose onClick ignores every click, so taps do nothing.
 */
package com.velbenix.recommend;

import android.view.View;

class DashiClickListener implements View.OnClickListener {
	final DashiFragment dashiFragment;
	DashiClickListener(DashiFragment dashiFragment) {
		this.dashiFragment = dashiFragment;
	}
	@Override
	public void onClick(View v) {
		// 点击不做处理
	}
}
