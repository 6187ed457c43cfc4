package com.cyroza.engine.ui;

import android.view.View;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.AVLUI;

/**
 * Click handler for every result button, matched by view identity. The first button opens one of
 * activityClasses by severity, buttons two to four open AVLUI-configured classes, and each may
 * then finish the activity as AVLUI decides. Clear-all takes two clicks: the first arms it and
 * changes its label and background, the second releases the fragment's adapter.
 */
final class ResultClickListener implements View.OnClickListener {
	final ResultActivity activity;

	ResultClickListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v == activity.oneButton) {

			// Open the target for the safe state
			if (activity.malwareCount == 0 && activity.dangerCount == 0) {
				activity.startActivityByName(activity.activityClasses[0], "button_one_safe");
			}
			// Open the target for the warning state
			else if (activity.malwareCount == 0 && activity.dangerCount > 0) {
				activity.startActivityByName(activity.activityClasses[1], "button_one_warning");
			}
			// Open the target for the malware state
			else if (activity.malwareCount > 0) {
				activity.startActivityByName(activity.activityClasses[2], "button_one_malware");
			}
			// Finishing is checked after the start request, so the new screen is requested even
			// when this one closes.
			activity.finishIf(AVLUI.isAvlExtBtnOneFinish(activity));
		} else if (v == activity.twoButton) {
			activity.startActivityByName(AVLUI.getAvlExtBtnTwoListener(activity), "button_two");
			activity.finishIf(AVLUI.isAvlExtBtnTwoFinish(activity));
		} else if (v == activity.threeButton) {
			activity.startActivityByName(AVLUI.getAvlExtBtnThreeListener(activity), "button_three");
			activity.finishIf(AVLUI.isAvlExtBtnThreeFinish(activity));
		} else if (v == activity.fourButton) {
			activity.startActivityByName(AVLUI.getAvlExtBtnFourListener(activity), "button_four");
			activity.finishIf(AVLUI.isAvlExtBtnFourFinish(activity));
		} else if (v == activity.clearAllButton) {
			// Each clear-all click schedules a reset 3 seconds later, so an armed button is
			// disarmed if no second click follows.
			activity.handler.postDelayed(new ClearResetRunnable(this), 3000);
			// Second click
			if (activity.clearPending) {
				activity.resultFragment.releaseAdapter();
			} else {
				activity.clearPending = true;
				activity.clearAllButton.setText(I18nSupportHolder.get().getString(R.string.avl_confirm_clear));
				activity.clearAllButton.setBackgroundResource(R.drawable.avl_btn_confim);
			}
		}
	}
}
