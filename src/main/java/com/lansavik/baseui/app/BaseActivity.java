/*
 * Shared base for the app's activities. onCreate runs the onInitialize hook, asks checkLaunchable
 * whether to proceed, and then either finishes through abortLaunch or builds the screen with
 * initContent and registers a connectivity receiver. That receiver calls notifyListeners on each
 * connectivity broadcast and then writes networkConnected. The class also tracks started and
 * resumed state, hides the soft keyboard on stray touches and on stop, and can require a second
 * back press within 500 ms, with ResetDelayTask closing that window.
 */
package com.lansavik.baseui.app;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 引用App相关的内容接口,子类通过此父来统一管理不同业务下的需要抽象的业务内容部分.
 */
public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Set true in onStart and false in onStop, and read through isStarted.
	 */
	private boolean started = false;
	private boolean resumed = false;
	/**
	 * Holds the result of checkLaunchable from onCreate; stays true until onCreate runs.
	 */
	private boolean valid = true;
	/**
	 * Set to this in onCreate; the toast helpers use it, and AlertChromeClient uses it to build
	 * its dialogs.
	 */
	public AppCompatActivity activity;
	/**
	 * Assigned only on the launchable path of onCreate, so it stays null when the launch is
	 * aborted.
	 */
	private InputMethodManager inputMethodManager;
	private NetWorkBroadcastReceiver networkReceiver;
	private List<ActivityListener> listeners = new LinkedList<ActivityListener>();
	/**
	 * Written by NetWorkBroadcastReceiver after it has notified the listeners; it reads true until
	 * the first broadcast arrives.
	 */
	boolean networkConnected = true;
	private boolean backPressDefault = true;
	private String backPressMessage = "";
	/**
	 * True for the 500 ms after a first intercepted back press; ResetDelayTask sets it back to
	 * false.
	 */
	boolean delayPassed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		onInitialize(savedInstanceState);
		// The assignment stores the result for isValid. When it is false, initContent, the
		// keyboard manager and the receiver are all skipped, which leaves networkReceiver null for
		// onDestroy.
		if(!(valid = checkLaunchable())){
			abortLaunch();
		} else {
			initContent();
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			registerNetworkReceiver();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Only touches that no view consumed reach the activity. An ACTION_DOWN while a
			// focused view has a window token hides the keyboard.
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {

				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 注册网络广播监听器
	 */
	public void registerNetworkReceiver(){
		networkReceiver = new NetWorkBroadcastReceiver(this);
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, intentFilter);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id){
		return (T)findViewById(id);
	}

	protected void onInitialize(Bundle bundle) {
	}

	/**
	 * 子类初始化时通过checkLaunchable会方法判断是否可以一开始完成数据初始化
	 */
	protected boolean isValid() {
		return valid;
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is null when the launch was aborted, and unregistering a receiver that was
		// never registered would throw.
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
		}
	}

	public void setBackPressDefault(boolean backPressDefault) {
		this.backPressDefault = backPressDefault;
	}

	public void setBackPressMessage(String backPressMessage) {
		// Supplying a message switches on the double-press behaviour, so default back handling is
		// turned off.
		this.backPressDefault = false;
		this.backPressMessage = backPressMessage;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example with backPressDefault false: a first press at t=0 shows the message, sets
		// delayPassed and consumes the key. A second press before t=500 ms falls through to super
		// and is handled as a normal back press. A press after the reset starts the cycle again.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !backPressDefault && !delayPassed) {
			delayPassed = true;
			showToast(backPressMessage);
			scheduleDelayReset();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onStart() {
		super.onStart();
		this.started = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.started = false;

		// The focused view supplies the window token used to hide the keyboard. With no focused
		// view, nothing is hidden.
		View v = getCurrentFocus();
		if (v != null) {
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	protected boolean isStarted() {
		return started;
	}

	protected boolean isActivityResumed() {
		return resumed;
	}

	protected void showSoftInputDelayed(Handler handler) {
		if (null == handler) {
			handler = new Handler();
		}
		// After 250 ms the task toggles the soft input, so the keyboard appears only if it is
		// hidden at that moment. A null handler is replaced by a new Handler on the calling
		// thread's looper.
		handler.postDelayed(new ToggleSoftInputTask(this), 250);
	}

	private void scheduleDelayReset() {
		new Handler().postDelayed(new ResetDelayTask(this), 500);
	}
	protected void hideSoftInput(View v) {
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Hook for subclasses to validate launch data, such as intent extras. It runs after
	 * onInitialize and before initContent, and returning false finishes the activity.
	 */
	protected boolean checkLaunchable(){
		return true;
	}

	protected void abortLaunch() {
		finish();
	}

	/**
	 * Called once from onCreate, and only when checkLaunchable returned true; it must set the
	 * content view.
	 */
	protected abstract void initContent();

	protected void openWifiSettings(){
		startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}

	/**
	 * Returns true as soon as any reported network is in the CONNECTED state. Networks that are
	 * only connecting do not count, unlike the receiver's isConnectedOrConnecting check.
	 */
	protected boolean hasConnectedNetwork() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm != null) {
			NetworkInfo[] infos = cm.getAllNetworkInfo();

			if (infos != null) {
				for (int i = 0; i < infos.length; i++) {
					NetworkInfo info = infos[i];
					if (info != null) {
						if (info.getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	protected boolean isConnected() {
		return checkConnection(true);
	}


	/**
	 * The result comes only from hasConnectedNetwork, whatever showToast is.
	 */
	public boolean checkConnection(boolean showToast) {
		return hasConnectedNetwork();
	}

	/**
	 * 判断当前存储空间是否大于指定的空间大小
	 * @param sizeKb 要判断的对比空间
	 * @return 1 所需空间大于当前可用空间；2 当前可用空间足够；0 外部存储未挂载
	 */
	public static int checkStorageSpace(long sizeKb) {
		
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			return 0;
		}
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// The product is taken in long before dividing by 1024 to get kilobytes. Example:
		// 4096-byte blocks with 1000 available give 4096000 / 1024 = 4000 KB, so asking for 5000
		// returns 1 and asking for 4000 returns 2.
		long availableSize = blockSize * availableBlocks / 1024L;
		if (sizeKb > availableSize) {
			return 1;
		} else {
			return 2;
		}
	}

	public void showToast(String msg){
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	public void showToastResId(int id){
		Toast.makeText(activity, id, Toast.LENGTH_SHORT).show();
	}

	public void addListener(ActivityListener listener) {
		// Listeners already present by equals are ignored, so each one is notified at most once
		// per event, in the order it was added.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(ActivityListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	/**
	 * Runs each listener in registration order. A listener must not add or remove listeners from
	 * inside onEvent, because the LinkedList iterator would then throw
	 * ConcurrentModificationException.
	 */
	public void notifyListeners() {
		Iterator<ActivityListener> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			ActivityListener listener = iterator.next();
			listener.onEvent();
		}
	}
}
