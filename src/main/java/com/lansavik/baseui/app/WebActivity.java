/*
 * Activity that shows one URL in a WebView, using the "url" and "title" extras that launch writes.
 * initContent runs inside super.onCreate and sets up the view, the JavaScript settings, the
 * JavaScript interface and the two clients, and onCreate then loads the URL. Back presses walk the
 * WebView history first and then fall through to BaseActivity. openInBrowser hands a URL to an
 * external viewer instead.
 */
package com.lansavik.baseui.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.lansavik.module.base.R;

public class WebActivity extends BaseActivity {
	private WebView webView;
	/**
	 * Shown in initContent and hidden by PageClient each time a page finishes.
	 */
	View progressView;
	private String url;

	/**
	 * Shared with PageClient, which sets and clears it while data: pages load.
	 */
	boolean dataPageLoaded = false;

	/**
	 * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which newTask
	 * adds.
	 */
	public static void launch(Context ctx, String url, String title, boolean newTask) {
		Intent intent = new Intent(ctx, WebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		if (newTask) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate has already run initContent, so webView exists when loadUrl runs below.
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		url = getUrlFromIntent(intent);
		String title = intent.getStringExtra("title");
		// A missing or empty url finishes the activity before anything loads, and the title is
		// applied only when present.
		if (TextUtils.isEmpty(url)) {
			finish();
		} else {
			if (!TextUtils.isEmpty(title))
				setTitle(title);
			webView.loadUrl(url);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}

	}

	protected String getUrlFromIntent(Intent intent) {
		return intent != null ? intent.getStringExtra("url") : null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous page only when there is history and the current page is not a
		// data: page. Otherwise BaseActivity's handling, including any double-press prompt,
		// applies.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& webView != null
				&& webView.canGoBack()
				&& !webView.getUrl().startsWith("data:")) {

			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@SuppressLint("JavascriptInterface")
	@Override
	protected void initContent() {
		setContentView(R.layout.base_layout_web);
		webView = findView(R.id.webview);

		progressView = findView(R.id.progress_img);

		webView.setWebChromeClient(new AlertChromeClient(this));
		webView.setWebViewClient(new PageClient(this));

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// The activity itself is exposed to page scripts under the name "doInAndroid", and
			// only on API 17 or later.
			webView.addJavascriptInterface(this, "doInAndroid");
		}
		progressView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		// The WebView is stopped and destroyed after the base cleanup; the null check covers the
		// case where initContent never ran.
		super.onDestroy();
		if (webView != null) {
			webView.stopLoading();
			webView.destroy();
		}
	}

	public static void openInBrowser(Context ctx, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));

		try {
			ctx.startActivity(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(ctx, R.string.global_browser_no_found, Toast.LENGTH_SHORT).show();
		}
	}
}
