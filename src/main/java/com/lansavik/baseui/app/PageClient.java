/*
 * Page callbacks for WebActivity's WebView. The activity's dataPageLoaded flag records that a page
 * with a data: URL has finished loading, and history is cleared when the next page starts and when
 * it finishes, so back navigation cannot return to the data page. onReceivedError replaces the
 * page with an empty HTML document. Each finished page hides the progress view.
 */
package com.lansavik.baseui.app;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PageClient extends WebViewClient {
	final WebActivity activity;

	public PageClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// A finished page whose URL starts with "data:" sets the flag; the next finished page of
		// another kind clears it and wipes the history.
		if (url.startsWith("data:")) {
			activity.dataPageLoaded = true;
		} else if (activity.dataPageLoaded) {
			activity.dataPageLoaded = false;
			view.clearHistory();
		}
		activity.progressView.setVisibility(View.GONE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The failed page is replaced with an empty HTML document loaded as data.
		view.loadData("<html></html>", "text/html", null);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (activity.dataPageLoaded) {
			view.clearHistory();
		}
	}
}
