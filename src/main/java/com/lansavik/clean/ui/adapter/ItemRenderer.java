/*
 * Callback passed to each holder on bind; setItemType returns a renderer, so calls can be chained.
 */
package com.lansavik.clean.ui.adapter;

import android.os.Bundle;
import android.view.View;

public interface ItemRenderer {
    ItemRenderer setItemType(int itemType);

    void renderItem(View view, Bundle savedViewState);
}
