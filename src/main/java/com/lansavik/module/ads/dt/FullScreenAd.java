/*
 * Wraps a DtView full-screen view as an EntryView and relays its lifecycle onto the shared bus.
 * bind attaches the view to a panel and shows it, and hide closes it. The DtView calls back
 * through IShowListener: a view show marks the instance as shown and posts AdShownEvent, and a
 * close posts FullScreenAdClosedEvent with the slot id and that mark.
 */
package com.lansavik.module.ads.dt;

import android.view.View;
import android.view.ViewGroup;

import com.android.it.IShowListener;
import com.android.nds.view.DtView;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.modules.entry.FullScreenAdClosedEvent;
import com.lansavik.modules.entry.AdShownEvent;

public class FullScreenAd extends EntryView implements IShowListener {

    public final DtView dtView;
    /**
     * False until onViewShowSuccess runs; nothing resets it, so every later close also reports
     * true.
     */
    private boolean shown;
    private final String slotId;

    public FullScreenAd(DtView dtView, String slotId) {
        super();
        this.dtView = dtView;
        dtView.setShowListener(this);
        this.slotId = slotId;
    }

    @Override
    public void show() {
        if (dtView!=null) {
            dtView.show();
        }
    }

    @Override
    public void bind(View panel) {
        View dtAdView = dtView.getView();
        // A view that already has a parent is neither re-added nor re-shown, so repeated bind
        // calls do nothing. A panel that is not a ViewGroup still gets show() without the view
        // being added.
        if (dtAdView!=null && dtAdView.getParent()==null) {
            if (panel instanceof ViewGroup) {
                ((ViewGroup)panel).addView(dtAdView);
            }
            show();
        }
    }

    @Override
    public void hide() {
        if (dtView!=null) {
            dtView.close();
        }
    }

    @Override
    public void onViewClosed() {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().debug("screen close");
        }
        // Carries the shown flag, which is true only if a show succeeded on this instance before
        // closing.
        BusHolder.getBus().post(new FullScreenAdClosedEvent(slotId, shown));
    }

    @Override
    public void onViewShowSuccess(int code, String data) {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().debug("screen show success " + data);
        }
        shown=true;
        BusHolder.getBus().post(new AdShownEvent(slotId));
    }

    @Override
    public void onFailed(String data) {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().debug("screen faile " + data);
        }
    }

    @Override
    public void onSuccess(int code, String data) {
        if (DebugLog.isEnabled()) {
            DebugLog.getLogger().debug("screen success " + data);
        }
    }

}
