/*
 * Tracks page loads for WebActivity. It shows progressView when a page starts and hides it when
 * one finishes. A failed load is replaced with empty HTML and the empty view is shown. The shared
 * urlLoaded flag is used to clear back history once a real page follows that blank one.
 */
package com.lansavik.majorui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebPageClient extends WebViewClient {

    final WebActivity activity;

    public WebPageClient(WebActivity act) {
        activity = act;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // For example: an error loads blank data: HTML, whose finish sets urlLoaded. The next
        // non-data page then clears history both when it starts and when it finishes, and this
        // branch resets the flag.
        if (url.startsWith("data:")) {
            activity.urlLoaded = true;
        } else if (activity.urlLoaded) {
            activity.urlLoaded = false;
            view.clearHistory();
        }
        // Runs after either branch, so the progress view is hidden for every finished page,
        // including the blank error page.
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // Loading blank HTML triggers onPageStarted and then onPageFinished with a data: URL,
        // which sets urlLoaded.
        view.loadData("<html></html>", "text/html", null);
        activity.showEmptyView();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressView.setVisibility(View.VISIBLE);
        // Clearing history here as well as on finish keeps the blank error page out of history
        // from the moment the next page begins loading.
        if (activity.urlLoaded) {
            view.clearHistory();
        }
    }
}
