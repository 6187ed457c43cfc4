/*
 * Shows a fan animation over the home-screen widget that launched it while a junk clean runs, then
 * displays the cleaned size and closes itself. onCreate takes the widget's source bounds, inflates
 * the result layout for the screen half the widget sits in, registers FanLayoutListener and starts
 * CleanTask. After the first measure, layoutPanels places the back panel over the widget. When
 * CleanTask ends, startProgressAnimation widens the background, and ResultAnimationListener
 * reveals the results and schedules the finish. The package-private fields are the state these
 * helper classes share.
 */
package com.mirilio.ui.tools;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.nineoldandroids.animation.ValueAnimator;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.majorui.MajorActivity;
import com.lansavik.mirilio.R;
import com.mirilio.IModuleStatus;
import com.mirilio.ui.MainActivity;

public class WidgetAnimationActivity extends MajorActivity implements View.OnClickListener,
        ViewSwitcher.ViewFactory, TaskEventListener {

	/**
	 * Size freed, set by CleanTask after the clean; it is 0 when nothing was freed or the task
	 * returned early.
	 */
	Long cleanedSize;
	int selectedCount;
	ImageView fan;
	View iconPanel;
	FanRotationController fanController;
	TextView resultTip;
	TextView resultMore;
	TextView resultNum;
	TextView resultArrow;
	View background;
	/**
	 * Width of the icon panel, set by FanLayoutListener; it is the start value of the width
	 * animation.
	 */
	int fanWidth;

	private ViewGroup resultPanel;
	private View backPanel;
	private int callbackCount;
	private boolean resultShown;
	private Rect sourceBounds;
	private int screenWidth;
	/**
	 * Starts as 230 dp and is converted to pixels in onCreate, truncated to int; for example,
	 * density 1.5 gives 345 and density 3.0 gives 690.
	 */
	private int fanSize = 230;
	private Handler handler = new Handler();
	private Bundle launchExtras = null;
	private int progress = 0;
	private CleanTask cleanTask;
	private long frameDelayMs = 1000 / 30;

	@Override
	public void onClick(View v) {
		// Both the more link and the background open the cleaner, then this activity closes.
		if (v == resultMore || v == background) {
			openCleanerOrMain();
			finish();
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	private void openCleanerOrMain() {
		// Opens the phonespeedup module when it is present; otherwise starts MainActivity as a
		// new, cleared task.
		IModuleStatus module = ModuleOperator.getModule("phonespeedup",
				IModuleStatus.class);
		if (module != null) {
			module.open(this);
			StatsReporter.getInstance().reportDeskToBoost();
		} else {
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			if (launchExtras != null) {
				intent.putExtras(launchExtras);
			}

			startActivity(intent);
		}
	}

	@Override
	protected void initContent() {
		broadcastCloseAll(255, 1);

		setContentView(R.layout.layout_clean_widget_fan);

		background = findViewById(R.id.background);
		backPanel = findViewById(R.id.back_panel);
		fan = (ImageView) findViewById(R.id.fan);
		iconPanel = findViewById(R.id.icon_panel);
		resultPanel = (ViewGroup) findViewById(R.id.result_panel);
		resultTip = (TextView) findViewById(R.id.result_tip);
		resultMore = (TextView) findViewById(R.id.result_more);
		resultNum = (TextView) findViewById(R.id.result_num);
		resultArrow = (TextView) findViewById(R.id.result_arrow);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatsReporter.getInstance().reportWidgetClick();

		Intent intent = getIntent();

		if (intent == null) {
			finish();
			return;
		}

		// Source bounds are the widget's screen rectangle; without them a fixed rectangle near the
		// top left is used.
		sourceBounds = intent.getSourceBounds();

		if (sourceBounds == null) {
			sourceBounds = new Rect(10, 50, 106, 136);
		}

		DisplayMetrics metrics = getResources().getDisplayMetrics();

		this.screenWidth = metrics.widthPixels;

		fanSize *= metrics.density;

		// For example, on a 1080 px wide screen a widget with left 10 lies in the left half, so
		// the left-to-right result layout is used.
		boolean rightPanel = sourceBounds.left < screenWidth / 2;

		final int layout = rightPanel ? R.layout.layout_inc_cl_result_left_to_right
				: R.layout.layout_inc_cl_result_right_to_left;

		// With attach set, inflate returns resultPanel itself, so the lookups below search the
		// inflated result layout.
		View view = LayoutInflater.from(this).inflate(layout, resultPanel,
				true);

		this.resultTip = (TextView) view.findViewById(R.id.result_tip);
		this.resultMore = (TextView) view.findViewById(R.id.result_more);
		this.resultNum = (TextView) view.findViewById(R.id.result_num);
		this.resultArrow = (TextView) view.findViewById(R.id.result_arrow);
		this.resultMore.setOnClickListener(this);
		// Panel layout waits for the first pre-draw, when iconPanel has been measured.
		this.background.getViewTreeObserver().addOnPreDrawListener(
				new FanLayoutListener(this));

		this.startCleaning(false);
	}

	private void startCleaning(boolean altClean) {
		startCleanTask();
	}

	@Override
	protected void finishIfLevelReached(int recyclerPolicy, int level) {
		if (level > 3) {
			this.finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		overridePendingTransition(0, 0);
		// Stops the clean, the fan and the pending finish so that none of them reaches the
		// destroyed activity.
		if (this.cleanTask != null) {
			this.cleanTask.cancelClean();
		}
		if (fanController != null) {
			fanController.pauseAnimators();
		}
		this.handler.removeCallbacks(finishRunnable);
	}

	public int getStatusBarHeight() {
		int result = 0;
		final String dimenStr = "status_bar_height";
		int resourceId = getResources().getIdentifier(dimenStr, "dimen",
				"android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	final void layoutPanels() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backPanel
				.getLayoutParams();
		final boolean left = sourceBounds.left < screenWidth / 2;
		// Source bounds are in screen coordinates, so the status bar height is subtracted to get
		// the margin inside the content area.
		params.topMargin = sourceBounds.top - getStatusBarHeight();

		if (left) {
			// Centers the back panel on the widget: centerX 58 with fanWidth 96 gives a leftMargin
			// of 10.
			params.leftMargin = sourceBounds.centerX() - (fanWidth / 2);
			RelativeLayout.LayoutParams animParams = (RelativeLayout.LayoutParams) resultPanel
					.getLayoutParams();
			animParams.addRule(RelativeLayout.ALIGN_RIGHT, background.getId());
		} else {
			resultShown = false;
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// Mirrors the left case from the right edge: screen 1080, centerX 1000 and fanWidth 96
			// give a rightMargin of 32.
			params.rightMargin = screenWidth - sourceBounds.centerX()
					- (fanWidth / 2);
			RelativeLayout.LayoutParams animParams = (RelativeLayout.LayoutParams) resultPanel
					.getLayoutParams();
			animParams.addRule(RelativeLayout.ALIGN_LEFT, background.getId());
			// Keeps the right fanWidth pixels of the result panel free for the fan.
			animParams.rightMargin = fanWidth;

			RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) iconPanel
					.getLayoutParams();
			iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

			RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) background
					.getLayoutParams();
			bgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			background.setLayoutParams(bgParams);
		}

		backPanel.setLayoutParams(params);
		// The results stay hidden until ResultAnimationListener shows them at the end of the width
		// animation.
		resultNum.setVisibility(View.GONE);
		resultTip.setVisibility(View.GONE);
		resultArrow.setVisibility(View.GONE);
		resultMore.setVisibility(View.GONE);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	private final Runnable finishRunnable = new FinishActivityRunnable(this);

	private void startCleanTask() {
		// A task that is still active is left running, so repeat calls do not start a second
		// clean.
		if (!TaskUtils.isActive(cleanTask)) {
			cleanTask = new CleanTask(this);
			cleanTask.execute(new Object[0]);
		}
	}

	final void startFanAnimation() {
		if (fanController == null) {
			fanController = new FanRotationController(this);
		}

		fanController.start();
	}

	@Override
	public void onEvent(int type, long lParam, String sParam, Object obj) {
		callbackCount++;
	}

	final void startProgressAnimation() {
		// Animates the width from the measured fanWidth to fanSize pixels over 1000 ms;
		// FanWidthUpdater applies each value.
		ValueAnimator anim = ValueAnimator.ofInt(new int[] { fanWidth, fanSize });
		anim.setDuration(1000L);
		anim.addUpdateListener(new FanWidthUpdater(this));

		anim.addListener(new ResultAnimationListener(this));
		anim.start();
	}

	@Override
	public View makeView() {
		// Builds each ViewSwitcher child: an ImageView scaled to fit, on a black background at
		// alpha 0x55, about one third opacity.
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(0x55000000);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return imageView;
	}

	final void scheduleFinish() {
		handler.postDelayed(finishRunnable, 2000);
	}
}
