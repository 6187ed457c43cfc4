// Stand-in for the ad SDK's DtView (com.android.nds.view): it never has an ad to show.
package com.android.nds.view;

import android.content.Context;

public class DtView extends AdSlotView {
    public DtView(Context context, String slotId, ViewType viewType, LoadType loadType, com.android.it.CustomCallBack callBack) {
        super(context, slotId);
    }
}
