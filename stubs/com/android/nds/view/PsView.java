// Stand-in for the ad SDK's PsView (com.android.nds.view): it never has an ad to show.
package com.android.nds.view;

import android.content.Context;

public class PsView extends AdSlotView {
    public PsView(Context context, String slotId, int level, PasterType pasterType, ShowType showType) {
        super(context, slotId);
    }
}
