package com.lansavik.clean.module.floatview.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansavik.clean.module.floatview.LayoutIds;
import com.lansavik.clean.module.floatview.RocketRes;
import com.lansavik.clean.module.floatview.ViewIds;

/**
 * 
 * 云动画的布局类
 */
public class CleanWindowCloudView extends LinearLayout implements
		MediaPlayer.OnCompletionListener {

	Context context;

	/** 云的图片 **/
	private ImageView cloudImage;

	/** 云线图片 **/
	private ImageView cloudLineImage;

	/** 渐显渐隐动画 **/
	private AlphaAnimation fadeInAnimation, fadeOutAnimation,
			delayedFadeInAnimation;

	/** 火箭升空的音效 **/
	private MediaPlayer rocketSound;

	public CleanWindowCloudView(Context context) {
		super(context);
		View view = LayoutInflater.from(getContext()).inflate(
				LayoutIds.layout_rocket_clean_cloud, this);
		cloudImage = (ImageView) view.findViewById(ViewIds.cloud);
		cloudLineImage = (ImageView) view.findViewById(ViewIds.cloud_line);

		// 动画的设置
		fadeInAnimation = new AlphaAnimation(0.1f, 1.0f);
		fadeInAnimation.setDuration(500);
		delayedFadeInAnimation = new AlphaAnimation(0.1f, 1.0f);
		delayedFadeInAnimation.setDuration(500);
		delayedFadeInAnimation.setStartOffset(300);

		fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeOutAnimation.setDuration(1000);
		// fillAfter keeps the images at zero alpha once the fade-out ends, instead of letting them
		// snap back to full opacity.
		fadeOutAnimation.setFillAfter(true);

		rocketSound = MediaPlayer.create(context, RocketRes.rocket);
		// MediaPlayer.create returns null when the sound cannot be loaded, so every later use
		// checks for null.
		if (rocketSound != null) {
			rocketSound.setOnCompletionListener(this);
		}

		this.context = context;
	}

	/**
	 * 启动动画
	 */
	public synchronized void startLaunch() {
		if (rocketSound != null) {
			try {
				rocketSound.start();
			} catch (Exception e) {
				rocketSound.release();
			}
		}

		cloudImage.startAnimation(fadeInAnimation);
		cloudLineImage.startAnimation(delayedFadeInAnimation);
		cloudImage.setVisibility(View.VISIBLE);
		cloudLineImage.setVisibility(View.VISIBLE);
	}

	/**
	 * 启动渐隐动画
	 */
	public synchronized void startFadeOut() {
		try {

			cloudImage.startAnimation(fadeOutAnimation);
			cloudLineImage.startAnimation(fadeOutAnimation);
			// One animation object drives both images, so a single listener receives its events.
			fadeOutAnimation
					.setAnimationListener(new CleanWindowAnimationListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		if (rocketSound != null)
			rocketSound.release();
	}

	@Override
	protected void onDetachedFromWindow() {
		if (rocketSound != null)
			rocketSound.release();
		super.onDetachedFromWindow();

	}

}
