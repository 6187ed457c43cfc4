// Stand-in for the ad SDK's BNView (com.android.nds.view): it never has an ad to show.
package com.android.nds.view;

import android.content.Context;

public class BNView extends AdSlotView {
    public BNView(Context context, String slotId, int level, com.android.it.CustomCallBack callBack) {
        super(context, slotId);
    }
}
