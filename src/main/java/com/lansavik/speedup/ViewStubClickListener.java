/*
 * Handles the click that starts cooling. It hides the scan result view, inflates the cooling
 * layout and attaches the fragment's shared app adapter to its list. The new view then goes to the
 * fragment.
 */
package com.lansavik.speedup;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.storage.DebugLog;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;

class ViewStubClickListener implements android.view.View.OnClickListener {

    final PhoneCoolerFragment fragment;

    ViewStubClickListener(PhoneCoolerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            ViewParent parent = fragment.coolingStub.getParent();
            // After its first inflate, a ViewStub no longer has a parent. Later clicks therefore
            // return here without reporting or inflating again.
            if (parent == null || !(parent instanceof ViewGroup)) {
                return;
            }

            StatsReporter.getInstance().reportCoolClean();

            fragment.scanResultStub.setVisibility(View.GONE);
            View view = fragment.coolingStub.inflate();
            SimpleAdapterViewWithLoadingState listView = (SimpleAdapterViewWithLoadingState) view
                    .findViewById(ViewIds.list);
            listView.setAdapter(fragment.appAdapter);

            fragment.setEffectView(view);
        } catch (Exception e) {
            // Any failure, such as a missing list view or a failed cast, is only logged by its
            // message.
            DebugLog.getInstance().log((Object) e.getMessage());
        }
    }
}
