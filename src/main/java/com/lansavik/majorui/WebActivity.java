/*
 * Activity showing one web page whose address comes from the "url" extra, with an optional "title"
 * extra as the screen title. initContent configures the WebView with JavaScript, chrome and page
 * clients and exposes this activity to page scripts. onCreate then loads the address, or finishes
 * when it is missing. The back key walks web history before leaving.
 */
package com.lansavik.majorui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class WebActivity extends MajorActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pageUrl = getUrlFromIntent(intent);
        String title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(pageUrl)){
          finish();
        }else {
            if (!TextUtils.isEmpty(title)){
                setTitle(title);
            }
            webView.loadUrl(pageUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Subclasses can override this to derive the address differently; a null intent gives null,
     * which finishes the activity.
     */
    protected String getUrlFromIntent(Intent intent) {
        return intent != null ? intent.getStringExtra("url") : null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page only when there is history and the current page is
        // not a data: URL; otherwise normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null
                && webView.canGoBack() && !webView.getUrl().startsWith("data:")) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initContent() {
        setContentView(LayoutRes.base_layout_web);
        webView = (WebView) findView(ResIds.webview);
        progressView = findView(ResIds.progress_img);
        emptyContainer = (RelativeLayout) findView(ResIds.empty_view);
        webView.setWebChromeClient(new WebAlertChromeClient(this));
        webView.setWebViewClient(new WebPageClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach this activity's callable methods through the global name doInAndroid.
        webView.addJavascriptInterface(this, "doInAndroid");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null){
            webView.stopLoading();
            webView.destroy();
        }
    }

    View progressView;
    private RelativeLayout emptyContainer;
    private WebView webView;
    private String pageUrl;
    boolean urlLoaded = false;

    /**
     * Replaces whatever the empty container held with the given view; showEmptyView then shows it
     * in place of the page.
     */
    public void setEmptyView(View view) {
        emptyContainer.removeAllViews();
        emptyContainer.addView(view);
    }

    final void showEmptyView() {
        emptyContainer.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }
}
