// Stand-in for the ad SDK's PasterListView (com.android.nds.view): it never has an ad to show.
package com.android.nds.view;

import android.content.Context;

public class PasterListView extends AdSlotView {
    public PasterListView(Context context, String slotId, PasterType pasterType) {
        super(context, slotId);
    }
}
