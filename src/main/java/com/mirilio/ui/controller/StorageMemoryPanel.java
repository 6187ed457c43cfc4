/*
 * Shows storage and memory usage on two CircleProgressView dials. refresh reads both sizes, turns
 * each into a percent and animates the dials up from zero; it also fades the clean panel to a
 * warning color when either value is high. Progress changes are echoed into the DigitalView
 * counters, and a tap on a dial opens deep clean or speed up through IntentController. Each dial's
 * running animator is kept in its tag by AnimatorTagListener, so a later refresh can cancel it.
 */
package com.mirilio.ui.controller;

import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.view.CircleProgressView;
import com.lansavik.clean.view.OnProgressChangedListener;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.StorageMemory;
import com.lansavik.general.storage.ExternalStorageManager;
import com.lansavik.mirilio.R;
import com.mirilio.ui.MainActivity;
import com.mirilio.view.oil.DigitalView;

import z.hol.util.math.PercentCalculator;
import z.hol.inject.ViewInjector;
import z.hol.inject.annotation.InjectView;

public final class StorageMemoryPanel implements View.OnClickListener,
		OnProgressChangedListener {

	@InjectView(id = R.id.storage_warning_panel)
	private View storageWarningPanel;

	@InjectView(id = R.id.storage_type)
	private View storageType;

	@InjectView(id = R.id.storage_usage)
	private TextView storageUsage;

	@InjectView(id = R.id.main_clean_panel)
	private View mainCleanPanel;

	@InjectView(id = R.id.storage_pan)
	private CircleProgressView storagePan;

	@InjectView(id = R.id.storage_percent)
	private DigitalView storagePercent;

	@InjectView(id = R.id.memory_pan)
	private CircleProgressView memoryPan;

	@InjectView(id = R.id.memory_percent)
	private DigitalView memoryPercent;

	private String storagePath = null;

	MainActivity activity;

	/**
	 * Indexed by the state given to updateBackground: 0 is the normal color from resources and 1
	 * is the warning color.
	 */
	private int[] panelColors = new int[3];

	/**
	 * Index of the color the panel shows or is fading to. It starts at 0, so a first refresh in
	 * the normal state starts no fade.
	 */
	private int currentState = 0;

	private ArgbEvaluator argbEvaluator;

	public StorageMemoryPanel(MainActivity activity) {
		this.activity = activity;
		// Secondary storage is tried only when primary external storage is not mounted; if that
		// yields no path, the primary directory is used anyway.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			ExternalStorageManager manager = ExternalStorageManager
					.getInstance();
			if (manager != null && manager.isAvailable()) {
				storagePath = manager.getPath().getAbsolutePath();
			}
		}
		if (TextUtils.isEmpty(storagePath)) {
			storagePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		}
		Resources resources = this.activity.getResources();
		argbEvaluator = new ArgbEvaluator();
		panelColors[0] = resources.getColor(R.color.color_primary);
		panelColors[1] = 0xffef5350;
		registerListeners();
	}

	public void registerListeners() {
		// Fills the @InjectView fields from the activity, so the activity's layout must already be
		// set; the calls below would hit null fields without it.
		ViewInjector.inject(activity, this);

		storagePan.setOnProgressChangedListener(this);
		storagePan.setOnClickListener(this);
		memoryPan.setOnProgressChangedListener(this);
		memoryPan.setOnClickListener(this);
		storagePan.setSplitAngles(36f, 95f);
	}

	@Override
	public void onProgressChanged(CircleProgressView sender, int progress) {
		if (sender == storagePan) {
			storagePercent.setNumber(progress);
		} else if (sender == memoryPan) {
			memoryPercent.setNumber(progress);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == storagePan) {
			IntentController.getInstance().openDeepClean(activity);
			StatsReporter.getInstance().reportMainStorage();
		} else if (v == memoryPan) {
			IntentController.getInstance().startSpeedUp(activity);
			StatsReporter.getInstance().reportMainRam();
		}
	}

	private void animateProgress(final CircleProgressView view,
			int progress, boolean animated) {
		if (!animated) {
			Animator anim = (Animator) view
					.getTag(R.id.view_animator);
			if (anim != null) {
				anim.cancel();
			}
			view.setProgress(progress);
		} else {
			// A still-running animator is cancelled first so that two never drive the view at
			// once; its listener then clears the tag.
			Animator anim = (Animator) view
					.getTag(R.id.view_animator);
			if (anim != null) {
				anim.cancel();
			}

			int current = view.getProgress();
			ValueAnimator animator = ValueAnimator.ofInt(current, progress);
			// Duration scales with distance at 2000 ms per 100: going from 0 to 45 lasts 45 / 100
			// * 2000 = 900 ms.
			animator.setDuration((long) (Math.abs(progress - current) / 100f * 2000));
			animator.addUpdateListener(new ProgressAnimatorUpdateListener(this, view));
			animator.addListener(new AnimatorTagListener(this, view, animator));
			animator.start();
		}
	}

	private void updateBackground(int state) {
		// Fades from the old color to the new one over one second, and only when the state
		// actually changes.
		if (currentState != state) {
			int old = currentState;
			currentState = state;
			ObjectAnimator colorAnimator = ObjectAnimator.ofObject(mainCleanPanel,
					"BackgroundColor", argbEvaluator, panelColors[old],
					panelColors[state]);
			colorAnimator.setDuration(1000L);
			colorAnimator.start();
		}
	}

	public void refresh() {
		long[] memorySizes = StorageMemory.getMemorySizes(activity);
		long[] storageSizes = new long[] { 0, 0 };
		try {
			// An unreadable path leaves both sizes at zero, which leads to the warning branch
			// below.
			storageSizes = StorageMemory.getStorageSizes(storagePath);
		} catch (Throwable ex) {
			// storage not readable, keep zero sizes
		}
		// For both arrays, used is index 1 minus index 0; index 1 is also shown as the total in
		// the storage label.
		int memoryPercent = PercentCalculator.calculate(memorySizes[1],
				memorySizes[1] - memorySizes[0]);
		long storageUsed = storageSizes[1] - storageSizes[0];
		int storagePercent = PercentCalculator.calculate(storageSizes[1],
				storageUsed);

		// Snapping a dial to 0 also cancels its running animator, so every refresh animates up
		// from zero. The storage dial stays at 0 when no total is known.
		animateProgress(memoryPan, 0, false);
		animateProgress(memoryPan, memoryPercent, true);
		animateProgress(storagePan, 0, false);

		if (storageSizes[1] > 0) {
			animateProgress(storagePan, storagePercent, true);
			storageUsage.setText(FileSizeFormatter.formatFileSize(
					storageUsed, true  , null)
					+ "/"
					+ FileSizeFormatter.formatFileSize(storageSizes[1],
							true , null));
			storageType.setVisibility(View.VISIBLE);
			storageUsage.setVisibility(View.VISIBLE);
			storageWarningPanel.setVisibility(View.GONE);
		} else {
			storageType.setVisibility(View.GONE);
			storageUsage.setVisibility(View.GONE);
			storageWarningPanel.setVisibility(View.VISIBLE);
		}

		// A value of 80 or more on either dial switches the panel to the warning color and reports
		// the warning.
		if (memoryPercent > 79 || storagePercent > 79) {
			updateBackground(1);
			StatsReporter.getInstance().reportMainRedWarning();
		} else {
			updateBackground(0);
		}
	}

	public void releasePanels() {
	}
}
