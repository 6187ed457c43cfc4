/*
 * Caches the child views of one AppDownloadAdapter row, so a recycled row is bound without looking
 * them up again. Here onViewClicked is the lookup step: getView calls it once on a freshly
 * inflated dw__item_download row and stores the holder in the row's tag.
 */
package com.velbenix.download.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.baseui.adapter.ViewClickListener;
import com.lansavik.baseui.util.ViewFinder;
import com.velbenix.download.R;

class AppViewHolder implements ViewClickListener {
    ImageView icon;
    TextView title;
    TextView state;
    /**
     * Only this holder binds the percent text, which bindStateView shows while downloading and
     * removes with GONE otherwise.
     */
    TextView percent;
    ProgressBar progress;
    ImageView deleteButton;
    Button actionButton;

    final AppDownloadAdapter adapter;

    AppViewHolder(AppDownloadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewClicked(View view) {
        // Every view is looked up from the row root passed in, so the call must come after
        // inflation and before any field is read.
        icon = (ImageView) ViewFinder.findView(view, R.id.icon);
        title = (TextView) ViewFinder.findView(view, R.id.title);
        state = (TextView) ViewFinder.findView(view, R.id.state);
        percent = (TextView) ViewFinder.findView(view, R.id.percent);
        progress = (ProgressBar) ViewFinder.findView(view, R.id.progress);
        deleteButton = (ImageView) ViewFinder.findView(view, R.id.delete);
        actionButton = (Button) ViewFinder.findView(view, R.id.action);
    }
}
