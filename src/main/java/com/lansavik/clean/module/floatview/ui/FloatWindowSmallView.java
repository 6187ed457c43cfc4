/*
 * Small floating window that shows a memory percent with an arc and can be dragged across the
 * screen. Pressing turns it into a rocket image. Releasing over the rocket target starts a clean
 * scan task and a rocket animation task; releasing elsewhere snaps it to the left or right edge,
 * and a release within 20 px of the press point opens QuickCleanActivity. All moves write to the
 * LayoutParams given through setParams, which must be set before touches arrive. A rotation,
 * noticed in onMeasure, returns it to normal mode at the middle of the right edge and drops the
 * next touch.
 */
package com.lansavik.clean.module.floatview.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavik.clean.module.floatview.DrawableIds;
import com.lansavik.clean.module.floatview.FloatRes;
import com.lansavik.clean.module.floatview.LayoutIds;
import com.lansavik.clean.module.floatview.ViewIds;
import com.lansavik.clean.module.floatview.util.FloatProcessView;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.StorageMemory;
import java.lang.reflect.Field;
import z.hol.util.math.PercentCalculator;

/**
 * 主要用于作为普通状态小悬浮窗，展示内存使用百分比。
 * 
 */
public class FloatWindowSmallView extends LinearLayout {
	/** 宽度 */
	public static int smallWidth;
	/** 高度 */
	public static int smallHeight;
	/** 状态栏高度缓存 */
	private static int statusBarHeightCache;
	/** 当前进度 */
	private int progress;
	/** 重加速任务 */
	private SmallViewOpenAnimTask rocketTask;
	/** 按下状态 */
	private boolean pressed;
	/** 释放状态，是否跳过 */
	private boolean skipTouch;
	/** 当前屏幕方向 */
	private int orientation;
	/** 每次清理的数记录 */
	long lastCleanedSize;
	/** 触发点X */
	private float touchX;
	/** 触发点Y */
	private float touchY;
	/** 按下起始点X值 */
	private float downX;
	/** 按下起始点Y值 */
	private float downY;
	/** 按下的原始X值 */
	private float rawDownX;
	/** 按下的原始Y值 */
	private float rawDownY;
	/** 屏幕width */
	int screenWidth;
	/** 屏幕height */
	private int screenHeight;
	/** 捕捉模式的X值 */
	public int snapX;
	/** 捕捉模式的Y值 */
	public int snapY;
	/** 百分比文本 */
	private TextView digitText;
	/** 进度View */
	private FloatProcessView processView;
	/** 清理悬浮窗的layout */
	private FrameLayout smallLayout;
	/** 用于控制小悬浮窗显示的隐藏 */
	private WindowManager windowManager;
	/** 火箭大小 */
	private int rocketWidth;
	private int rocketHeight;
	/** 小悬浮窗View的参数 */
	WindowManager.LayoutParams layoutParams;
	/** 火箭Image */
	ImageView rocketImage;
	/** 上下文 */
	Context context;
	/** 震动器 */
	private Vibrator vibrator;
	/** 清理任务 */
	private CleanScanTask cleanTask;
	/** 隐藏任务 */
	private SmallViewRefreshTask hideRunnable = new SmallViewRefreshTask(this);
	/** 处理器 */
	private Handler handler = new Handler();

	public FloatWindowSmallView(Context context) {
		super(context);
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(
				LayoutIds.layout_float_window_small, this);
		smallLayout = (FrameLayout) findViewById(ViewIds.small_window_layout);
		// The static sizes come from the inflated layout and are overwritten by each new instance;
		// updateRocketMode restores them on release.
		smallWidth = smallLayout.getLayoutParams().width;
		smallHeight = smallLayout.getLayoutParams().height;

		rocketImage = (ImageView) findViewById(ViewIds.rocket_img);
		rocketWidth = rocketImage.getLayoutParams().width;
		rocketHeight = rocketImage.getLayoutParams().height;

		digitText = (TextView) findViewById(ViewIds.tv_dig);
		processView = (FloatProcessView) findViewById(ViewIds.process_view);

		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		this.context = context;

		orientation = getCurrentOritation();
		skipTouch = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are not consumed while the rocket animation runs or while the window is not
		// marked as showing.
		if (TaskUtils.isActive(rocketTask)) {
			return false;
		}
		if (!FloatWindowManager.smallViewShowing) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			// 屏幕旋转后跳过一次触摸事件
			if (skipTouch) {
				skipTouch = false;
				return false;
			}
			// downX/downY are the finger offset inside the view. The raw values minus the status
			// bar give a position relative to the area below it.
			downX = event.getX();
			downY = event.getY();
			rawDownX = event.getRawX();
			rawDownY = event.getRawY() - getStatusBarHeight();
			touchX = event.getRawX();
			touchY = event.getRawY() - getStatusBarHeight();
			break;
		case MotionEvent.ACTION_MOVE:
			if (skipTouch) {
				// 屏幕旋转后跳过一次触摸事件
				skipTouch = false;
				return false;
			}
			// The window's top-left follows the finger minus that offset. Example: raw (300, 500),
			// a 50 px status bar and an offset of (20, 30) give x = 280, y = 420.
			touchX = event.getRawX();
			touchY = event.getRawY() - getStatusBarHeight();
			updateRocketMode();
			snapToEdge(false);
			// vibrate restarts its 100 ms on/off pattern, without repeat, on every move over the
			// target; cancel stops it once the finger leaves.
			if (FloatWindowManager.isOverRocket()) {
				if (vibrator == null) {
					vibrator = (Vibrator) context
							.getSystemService(Context.VIBRATOR_SERVICE);
				}
				vibrator.vibrate(new long[] { 100, 100, 100, 100 }, -1);
			} else {
				if (vibrator != null) {
					vibrator.cancel();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			pressed = false;
			if (FloatWindowManager.isOverRocket()) {
				startCleaning();
				startRocketTask();
			} else {
				// 更新
				updateRocketMode();
				snapToEdge(true);
				float x = touchX;
				float y = touchY;
				// A tap is a release within 20 px of the press point on both axes, and
				// touchX/touchY hold the last DOWN or MOVE position. Example: a press at (300,
				// 450) with a last position of (315, 440) counts as a tap.
				if (rawDownX >= x - 20 && rawDownX <= x + 20
						&& rawDownY >= y - 20 && rawDownY <= y + 20) {
					openQuickClean();
					return true;
				}
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * 将小悬浮窗的参数传入，用于更新小悬浮窗的位置
	 * 
	 * @param params
	 *            小悬浮窗的参数
	 */
	public void setParams(WindowManager.LayoutParams params) {
		layoutParams = params;
	}

	public WindowManager.LayoutParams getParams() {
		return layoutParams;
	}

	/**
	 * 开始清理
	 */
	private void startCleaning() {
		StatsReporter.getInstance().reportFloatClean();
		if (!TaskUtils.isActive(cleanTask)) {
			cleanTask = new CleanScanTask(this);
			cleanTask.execute();
		}
	}

	/**
	 * 根据手指的位置更新小悬浮窗Layout
	 * 
	 * @param isUp
	 *            是否需要捕捉松手，如果抬起手指时此参数此时为true
	 */
	public void snapToEdge(boolean isUp) {
		getScreenParams();
		layoutParams.x = (int) (touchX - downX);
		layoutParams.y = (int) (touchY - downY);
		// On release, x snaps to 0 when the window's left edge is in the left half of the screen,
		// and to screenWidth otherwise. Example: with a width of 1080, x = 500 gives 0 and x = 600
		// gives 1080.
		if (isUp) {
			// 抬起手指，开启捕捉模式
			if (layoutParams.x <= screenWidth / 2) {
				// 放在最左边
				layoutParams.x = 0;
			} else {
				// 放在最右边
				layoutParams.x = screenWidth;
			}
			snapX = layoutParams.x;
			snapY = layoutParams.y;
			smallLayout.setVisibility(View.VISIBLE);
			// Re-applies the stored progress to the restored layout; a progress of 0 is not
			// re-applied.
			if (progress > 0) {
				// 设置进度
				setProgress(progress);
			}
		}
		updateLayout();
		FloatWindowManager.updateRocketState();
	}

	/**
	 * 将小悬浮窗移回按下位置并吸附到边缘，同时刷新内存百分比
	 */
	final void snapToEdgeWithProgress() {
		getScreenParams();
		// Returns the window to the position recorded at the last press, then snaps x in the same
		// way as on release.
		layoutParams.x = (int) (rawDownX - downX);
		if (layoutParams.x <= screenWidth / 2) {
			// 放在最左边
			layoutParams.x = 0;
		} else {
			// 放在最右边
			layoutParams.x = screenWidth;
		}
		layoutParams.y = (int) (rawDownY - downY);
		snapX = layoutParams.x;
		snapY = layoutParams.y;
		smallLayout.setVisibility(View.VISIBLE);
		updateLayout();
		long[] sizes = StorageMemory.getMemorySizes(context);
		FloatWindowManager.setSmallViewPercent(PercentCalculator.calculate(sizes[1],
				(sizes[1] - sizes[0])));
	}

	/**
	 * 当屏幕旋转的时候，旧位置已变。需要移动到右侧中间位置
	 */
	private void moveToRightCenter() {
		getScreenParams();
		layoutParams.x = screenWidth;
		layoutParams.y = screenHeight / 2;
		updateLayout();
	}

	/**
	 * 根据按下状态在火箭模式与普通模式之间切换
	 */
	public void updateRocketMode() {
		// The visibility check makes this switch happen once per press, even though every move
		// calls it. The rocket size is applied before the images are swapped.
		if (pressed && rocketImage.getVisibility() != View.VISIBLE) {
			layoutParams.width = rocketWidth;
			layoutParams.height = rocketHeight;
			updateLayout();
			smallLayout.setVisibility(View.GONE);
			rocketImage.setVisibility(View.VISIBLE);
			FloatWindowManager.showRocket(getContext());
		} else if (!pressed) {
			layoutParams.width = smallWidth;
			layoutParams.height = smallHeight;
			updateLayout();
			smallLayout.setVisibility(View.VISIBLE);
			rocketImage
					.setImageResource(DrawableIds.desktop_rocket_launch_normal);
			rocketImage.setVisibility(View.GONE);
			FloatWindowManager.hideRocket(getContext());
		}
	}

	/**
	 * 更新小悬浮窗的布局
	 */
	final void updateLayout() {
		// updateViewLayout applies only to a view added to the window manager, so detached views
		// are skipped and any failure is ignored.
		if (getWindowToken() != null && getParent() != null) {
			try {
				windowManager.updateViewLayout(this, layoutParams);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 打开清理界面 可以直接点击手机清理界面
	 */
	private void openQuickClean() {
		FloatWindowManager.hideSmallView(context, true);
		Intent intent = new Intent(context, QuickCleanActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 用于获取状态栏的高度。
	 * 
	 * @return 返回状态栏高度的像素值。
	 */
	private int getStatusBarHeight() {
		// The height is read by reflection once and kept in a static field. A failed lookup leaves
		// 0, so the read is tried again on the next call, and touch y is then measured from the
		// raw top of the screen.
		if (statusBarHeightCache == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int dimenId = (Integer) field.get(o);
				statusBarHeightCache = getResources().getDimensionPixelSize(dimenId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeightCache;
	}

	/**
	 * 设置进度用
	 * 
	 * @param progress
	 */
	public synchronized void setProgress(int progress) {
		this.progress = progress;
		digitText.setText("" + progress);
		// Values of 90 and above use the danger colour: 89 is drawn in the normal colour and 90 in
		// the danger colour.
		if (progress >= 90) {
			processView.setPaintColor(getResources().getColor(
					FloatRes.dan_status));
		} else {
			processView.setPaintColor(getResources().getColor(
					FloatRes.well_status));
		}
		processView.setArc(progress);
	}

	/**
	 * 清理完成
	 */
	void finishCleaning(long value) {
		// Passes the lastCleanedSize field to the tip, then hides it after 2 s.
		FloatWindowManager.showTipView(context);
		FloatWindowManager.setTipResult(lastCleanedSize);

		scheduleHide();
	}

	/**
	 * 重加速任务
	 */
	private void startRocketTask() {
		// Only one rocket task runs at a time, and touches are ignored while it does.
		if (!TaskUtils.isActive(rocketTask)) {
			rocketTask = new SmallViewOpenAnimTask(this);
			rocketTask.execute();
		}
	}

	/**
	 * 发起进度更新
	 */
	final void postProgressUpdate() {
		handler.post(new FloatWindowShowTask(this));
	}

	/**
	 * 发起自动隐藏
	 */
	private void scheduleHide() {
		// A single hideRunnable instance lets onDetachedFromWindow remove the pending hide.
		handler.postDelayed(hideRunnable, 2000);
	}

	/**
	 * 是否正处于繁忙状态
	 * 
	 * @return
	 */
	public boolean isBusy() {
		return TaskUtils.isActive(cleanTask)
				|| TaskUtils.isActive(rocketTask);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Rotation is detected here by comparing orientations. pressed is cleared so that
		// updateRocketMode returns to normal mode before the move to the middle of the right edge.
		if (orientation != getCurrentOritation()) {
			// 转屏事件下影响
			skipTouch = true;
			orientation = getCurrentOritation();
			pressed = false;
			updateRocketMode();
			moveToRightCenter();
		}
	}

	/**
	 * 获取screen参数
	 */
	private void getScreenParams() {
		screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 获取当前方向
	 * 
	 * @return
	 */
	private int getCurrentOritation() {
		return getContext().getResources().getConfiguration().orientation;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(hideRunnable);
		if (cleanTask != null) {
			// Pending tasks are cancelled with interruption once the view leaves the window.
			cleanTask.cancel(true);
		}
		if (rocketTask != null) {
			rocketTask.cancel(true);
		}
	}
}
