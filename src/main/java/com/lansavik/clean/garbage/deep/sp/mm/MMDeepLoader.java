/*
 * Scans one fixed package for deep-clean garbage on behalf of MMCleanFragment and writes the
 * result into it. The constructor already shows that package's icon in the fragment header, so the
 * fragment's views must exist before it is created. An empty result switches the fragment to its
 * empty state; otherwise deepData is set and the category scan starts.
 */
package com.lansavik.clean.garbage.deep.sp.mm;

import android.content.Context;

import com.image.loader.PackageIconUri;
import com.image.loader.ImageLoader;
import com.lansavik.product.FlagPrefs;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.garbage.adapter.SelectionEvent;
import com.lansavik.clean.garbage.deep.AppGarbageInfo;
import com.lansavik.clean.garbage.deep.sp.AppCleanScanTask;

class MMDeepLoader extends AppCleanScanTask {
    final MMCleanFragment fragment;

    public MMDeepLoader(MMCleanFragment fragment, Context context, ProgressListener progressListener, TaskEventListener listener) {
        super(context, "com.tencent.mm", progressListener, listener);
        this.fragment = fragment;
        ImageLoader.with(fragment.getActivity()).load(PackageIconUri.forPackage("com.tencent.mm")).into(fragment.appIcon);
    }

    @Override
    protected void onPostExecuteWithException(AppGarbageInfo info, Exception e) {
        super.onPostExecuteWithException(info, e);
        if (info == null) {
            if (fragment.adapter != null) {
                fragment.adapter.clear();
            }
            // A checked SelectionEvent makes onDataChanged show the empty view and hide the
            // header.
            fragment.onDataChanged(new SelectionEvent(true));
        } else {
            fragment.deepData = info;
            // Must follow the assignment above, since updateView reads deepData.
            fragment.updateView(true);
            FlagPrefs.putLong("t_use_mm_clean", System.currentTimeMillis());
        }
    }
}
