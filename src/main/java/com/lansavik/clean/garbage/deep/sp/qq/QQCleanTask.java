/*
 * Scans one fixed app package for deep-clean garbage on behalf of QQCleanFragment. Before the scan
 * it loads that package's icon into the fragment's appIcon. After the scan it either empties the
 * fragment's list or stores the result and asks the fragment to refresh.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.content.Context;

import com.image.loader.PackageIconUri;
import com.image.loader.ImageLoader;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.garbage.adapter.SelectionEvent;
import com.lansavik.clean.garbage.deep.AppGarbageInfo;
import com.lansavik.clean.garbage.deep.sp.AppCleanScanTask;

class QQCleanTask extends AppCleanScanTask {

    final QQCleanFragment fragment;

    public QQCleanTask(QQCleanFragment fragment, Context context,
                              ProgressListener listener,
                              TaskEventListener eventListener) {
        // The package name given to the base scan task is the same one whose icon onPrepare loads.
        super(context, "com.tencent.mobileqq", listener, eventListener);
        this.fragment = fragment;
    }

    @Override
    protected void onPrepare() {
        ImageLoader.with(fragment.getActivity())
                .load(PackageIconUri.forPackage(
                        "com.tencent.mobileqq"))
                .into(fragment.appIcon);
    }

    @Override
    protected void onPostExecuteWithException(AppGarbageInfo info, Exception e) {
        super.onPostExecuteWithException(info, e);
        // A null result means there is nothing to show: the adapter, when present, is emptied
        // before the fragment gets a SelectionEvent(true).
        if (info == null) {
            if (fragment.adapter != null) {
                fragment.adapter.clear();
            }
            fragment.onDataChanged(new SelectionEvent(true));
        } else {
            // cleanInfo is set before updateGarbageInfo, because QQScanTask reads cleanInfo.items.
            fragment.cleanInfo = info;
            fragment.updateGarbageInfo(true);
        }
    }
}
