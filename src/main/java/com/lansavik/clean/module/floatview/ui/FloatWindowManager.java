/*
 * A static registry for four floating overlays: a small draggable window, a full-screen rocket
 * launch pad, a cloud animation layer and a tip layer. Each show method creates its view and adds
 * it only when none is held. Each hide method removes the view and clears the reference, so
 * repeated show calls add nothing. Layout params are kept across hides and rebuilt when they no
 * longer fit the screen width. hideSmallView also tears down the other three overlays and saves
 * the small window's position so that the next showSmallView can restore it.
 */
package com.lansavik.clean.module.floatview.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.lansavik.general.storage.DebugLog;

public class FloatWindowManager
{
    private static WindowManager windowManager;
    private static FloatWindowSmallView smallView;
    private static RocketPlatForm rocketView;
    private static CleanWindowCloudView cloudView;
    private static CleanWindowTipView tipView;

    private static WindowManager.LayoutParams smallViewParams;
    private static WindowManager.LayoutParams rocketParams;
    private static WindowManager.LayoutParams cloudParams;
    private static WindowManager.LayoutParams tipParams;

    /**
     * Launch pad bounds in screen pixels. They are recomputed only when the rocket params are
     * rebuilt, and isOverRocket compares the small window against them.
     */
    private static int rocketLeft;
    private static int rocketTop;
    /**
     * The small window position stored by hideSmallView and reused by showSmallView while the
     * screen width stays the same.
     */
    private static int savedX;
    private static int savedY;
    /**
     * The screen width when the small window was last shown. A different width on the next show
     * means the saved position is not used.
     */
    private static int lastScreenWidth;
	/**
	 * Set on show and cleared on hide, whether or not a view was actually added or removed.
	 */
	public static boolean smallViewShowing;

    /**
     * 显示小悬浮窗。
     */
    public static void showSmallView(Context context, int percent)
    {
	    smallViewShowing = true;
		WindowManager windowManager = getWindowManager(context);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        if (smallView == null)
        {
            smallView = new FloatWindowSmallView(context);
            // Params are rebuilt when missing or when their x is not exactly the screen width. On
            // rebuild, the saved position is used if the width still matches. Otherwise x becomes
            // the screen width and y half the height, for example 1080 and 960 on a 1080x1920
            // screen.
            if (smallViewParams == null || smallViewParams.x != screenWidth)
            {
                smallViewParams = new WindowManager.LayoutParams();
                smallViewParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                smallViewParams.format = PixelFormat.RGBA_8888;
                smallViewParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                smallViewParams.gravity = Gravity.LEFT | Gravity.TOP;
                smallViewParams.width = FloatWindowSmallView.smallWidth;
                smallViewParams.height = FloatWindowSmallView.smallHeight;
                if (lastScreenWidth == screenWidth)
                {
                    smallViewParams.x = savedX;
                    smallViewParams.y = savedY;
                }
                else
                {
                    smallViewParams.x = screenWidth;
                    smallViewParams.y = screenHeight / 2;
                }
            }
            // Recorded even when the old params were reused, so the edge test in hideSmallView
            // compares against this width.
            lastScreenWidth = screenWidth;
            smallView.setParams(smallViewParams);
            smallView.setProgress(percent);
			windowManager.addView(smallView, smallViewParams);
        }
    }

    /**
     * 隐藏小悬浮窗。
     */
    public static void hideSmallView(Context context, boolean hideProgress)
    {
	    smallViewShowing = false;

        if(smallView != null)
        {
            // With hideProgress, the position comes from the view's snap coordinates. Otherwise it
            // is saved only when x is 0 or equals the last screen width, so a mid-screen position
            // leaves the earlier saved values in place.
            if (hideProgress)
            {
                savedX = smallView.snapX;
                savedY = smallView.snapY;
            }
            else
            {
                int x = smallView.getParams().x;
                if (x == lastScreenWidth || x == 0)
                {
                    savedX = smallView.getParams().x;
                    savedY = smallView.getParams().y;
                }
            }
            // A failed removal is only logged. The reference is still cleared, and the other
            // overlays are still hidden.
            try
            {
				WindowManager windowManager = getWindowManager(context);
				windowManager.removeView(smallView);
            }
			catch (Exception e)
			{
				DebugLog.getLogger().debug((Object) e.getMessage());
			}
            smallView = null;
        }
        hideRocket(context);
        hideCloudView(context);
	    hideTipView(context);
    }

    public static void showRocket(Context context)
    {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        if (rocketView == null)
        {
            rocketView = new RocketPlatForm(context);
            // Rebuilt when the screen width changed. The launcher size is read from the
            // RocketPlatForm constructed just above, which sets those static fields, so the
            // construction must come first. For example, a 1080x1920 screen with a 200x300
            // launcher gives rocketLeft 440 and rocketTop 1620.
            if (rocketParams == null || rocketParams.width != screenWidth)
            {
                rocketParams = new WindowManager.LayoutParams();
                rocketParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                rocketParams.format = PixelFormat.RGBA_8888;
                rocketParams.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                rocketLeft = screenWidth / 2 - RocketPlatForm.launcherWidth / 2;
                rocketTop = screenHeight - RocketPlatForm.launcherHeight;
                rocketParams.width = screenWidth;
                rocketParams.height = screenHeight;
            }

	        windowManager.addView(rocketView, rocketParams);
        }
    }

    public static void hideRocket(Context context)
    {
        if (rocketView != null)
        {
            getWindowManager(context).removeView(rocketView);
            rocketView = null;
        }
    }

    /**
     * Switches the pad between its fire and hold looks using isOverRocket, and does nothing while
     * the pad is hidden.
     */
    public static void updateRocketState()
    {
        if(rocketView != null)
        {
            rocketView.setFireState(isOverRocket());
        }
    }

	public static void showTipView(Context context)
	{
		WindowManager windowManager = getWindowManager(context);
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		if (tipView == null)
		{
			tipView = new CleanWindowTipView(context);
			// Same rule as the rocket: the existing params are reused while their width matches
			// the screen width.
			if (tipParams == null || tipParams.width != screenWidth)
			{
				tipParams = new WindowManager.LayoutParams();
				tipParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
				tipParams.format = PixelFormat.RGBA_8888;
				tipParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

				tipParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				tipParams.width = screenWidth;
				tipParams.height = screenHeight;
			}
			windowManager.addView(tipView, tipParams);
		}
	}

	/**
	 * Has no effect unless the tip view is showing.
	 */
	public static void setTipResult(long size)
	{
		if (tipView != null)
		{
			tipView.setResult(size);
		}
	}

	public static void hideTipView(Context context)
	{
		if (tipView != null)
		{
			getWindowManager(context).removeView(tipView);
			tipView = null;
		}
	}

    public static void showCloudView(Context context)
    {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        if (cloudView == null)
        {
            cloudView = new CleanWindowCloudView(context);
            if (cloudParams == null || cloudParams.width != screenWidth)
            {
                cloudParams = new WindowManager.LayoutParams();
                cloudParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                cloudParams.format = PixelFormat.RGBA_8888;
                cloudParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

                cloudParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                cloudParams.width = screenWidth;
                cloudParams.height = screenHeight;
            }

	        windowManager.addView(cloudView, cloudParams);
        }
    }

    public static void hideCloudView(Context context)
    {
        if (cloudView != null)
        {
            getWindowManager(context).removeView(cloudView);
            cloudView = null;
        }
    }

    public static void setSmallViewPercent(int percent)
    {
        if (smallView != null)
        {
            smallView.setProgress(percent);
        }
    }


    /**
     * 判断小悬浮窗是否存在。
     *
     * @return 有悬浮窗显示在桌面返回true，没有的话返回false。
     */
    public static boolean isSmallViewVisible()
    {
        return smallView != null;
    }

    /**
     * Precondition: smallViewParams exists, so showSmallView has run at least once. The result is
     * true when the window lies strictly inside the pad horizontally and its bottom edge is below
     * the pad top. With rocketLeft 440, a 200 px launcher, a 100 px window and rocketTop 1620: x
     * 500 with bottom 1700 qualifies, but x 560 does not, because 660 is not below 640.
     */
    public static boolean isOverRocket()
    {
        return smallViewParams.x > rocketLeft &&
                smallViewParams.x + smallViewParams.width < rocketLeft + RocketPlatForm.launcherWidth &&
                smallViewParams.y + smallViewParams.height > rocketTop;
    }

    /**
     * 如果WindowManager还未创建，则创建一个新的WindowManager返回。否则返回当前已创建的WindowManager。
     *
     * @return WindowManager的实例，用于控制在屏幕上添加或移除悬浮窗。
     */
    public static WindowManager getWindowManager(Context context)
    {
        // The first context passed is used to look up the service, and that instance is kept for
        // every later call.
        if (windowManager == null)
        {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

	/**
	 * This and stopCloudAnimation do nothing while no cloud view is showing.
	 */
	public static void startCloudAnimation()
	{
		if (cloudView != null)
		{
			cloudView.startLaunch();
		}
	}

	public static void stopCloudAnimation()
	{
		if (cloudView != null)
		{
			cloudView.startFadeOut();
		}
	}

	/**
	 * False while no small window exists.
	 */
	public static boolean isSmallViewBusy()
	{
		return smallView != null ? smallView.isBusy() : false;
	}
}
