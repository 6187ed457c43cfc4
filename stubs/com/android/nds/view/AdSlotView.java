// Stand-in base for the ad SDK's slot views (com.android.nds.view): there is no ad, so show() reports a failure.
package com.android.nds.view;

import android.content.Context;
import android.view.View;

import com.android.it.IShowListener;

public class AdSlotView {
    public static final String NO_AD = "no ad";

    protected final Context context;
    protected final String slotId;
    private IShowListener listener;

    protected AdSlotView(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void setShowListener(IShowListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onFailed(NO_AD);
        }
    }

    public void close() {
    }

    public View getView() {
        return null;
    }
}
