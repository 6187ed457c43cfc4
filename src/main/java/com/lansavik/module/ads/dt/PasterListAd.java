/*
 * Wraps a PasterListView as an EntryView with the same lifecycle as PasterAd. bind attaches the
 * list view to a panel and shows it, and hide closes it. The IShowListener callbacks log, and only
 * a successful view show posts AdShownEvent for the slot on the shared bus.
 */
package com.lansavik.module.ads.dt;

import android.view.View;
import android.view.ViewGroup;

import com.android.it.IShowListener;
import com.android.nds.view.PasterListView;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.modules.entry.AdShownEvent;

public class PasterListAd extends EntryView implements IShowListener {

	public final PasterListView pasterListView;
	private final String slotId;

	public PasterListAd(PasterListView pasterListView, String slotId) {
		super();
		this.pasterListView = pasterListView;
		// The listener is registered through the field, so a null pasterListView throws here and
		// the instance is never built.
		this.pasterListView.setShowListener(this);
		this.slotId = slotId;
	}

	@Override
	public void show() {
		if (pasterListView != null) {
			pasterListView.show();
		}
	}

	@Override
	public void bind(View panel) {
		if (pasterListView!=null) {
			View pasterAdView = pasterListView.getView();
			// The parent check makes bind act at most once per attachment: a view already inside a
			// hierarchy is left as it is and not shown again.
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
		if (pasterListView != null) {
			pasterListView.close();
		}
	}

	@Override
	public void onViewClosed() {
		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().debug("pasterlist close");
		}
	}

	@Override
	public void onViewShowSuccess(int code, String data) {
		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().debug("pasterlist show success " + data);
		}
		// Only view show posts the slot's AdShownEvent; closing posts nothing.
		BusHolder.getBus().post(new AdShownEvent(slotId));
	}

	@Override
	public void onFailed(String data) {
		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().debug("pasterlist faile " + data);
		}
	}

	@Override
	public void onSuccess(int code, String data) {
		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().debug("pasterlist success " + data);
		}
	}

}
