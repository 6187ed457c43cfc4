/*
 * Wraps a PsView paster as an EntryView. bind adds the paster's view to a panel and shows it, and
 * hide closes it. The PsView reports back through IShowListener: each callback logs when debug
 * logging is on, and a successful view show also posts AdShownEvent with the slot id on the shared
 * bus.
 */
package com.lansavik.module.ads.dt;

import android.view.View;
import android.view.ViewGroup;

import com.android.it.IShowListener;
import com.android.nds.view.PsView;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.modules.entry.AdShownEvent;

public class PasterAd extends EntryView implements IShowListener {

    public final PsView pasterView;
    private final String slotId;

    public PasterAd(PsView pasterView, String slotId) {
        super();
        this.pasterView = pasterView;
        // A null pasterView throws here, so every constructed PasterAd holds a non-null view.
        this.pasterView.setShowListener(this);
        this.slotId = slotId;
    }

    @Override
    public void show() {
        if (pasterView != null) {
            pasterView.show();
        }
    }

    @Override
    public void bind(View panel) {
        if (pasterView!=null) {
            View pasterAdView = pasterView.getView();
            // Attaching and showing happen only for a view with no parent, so calling bind again
            // once the view sits in a hierarchy changes nothing. A panel that is not a ViewGroup
            // still triggers show().
            if (pasterAdView!=null && pasterAdView.getParent()==null) {
                if (panel instanceof ViewGroup) {
                    ((ViewGroup)panel).addView(pasterAdView);
                }
                show();
            }
        }
    }

    @Override
    public void hide() {
        if (pasterView != null) {
            pasterView.close();
        }
    }

    @Override
    public void onViewClosed() {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().debug("paster close");
        }
    }

    @Override
    public void onViewShowSuccess(int code, String data) {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().debug("paster show success " + data);
        }
        // An AdShownEvent for this slot is posted only on view show. onSuccess only logs.
        BusHolder.getBus().post(new AdShownEvent(slotId));
    }

    @Override
    public void onFailed(String data) {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().debug("paster faile " + data);
        }
    }

    @Override
    public void onSuccess(int code, String data) {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().debug("paster success " + data);
        }
    }

}
