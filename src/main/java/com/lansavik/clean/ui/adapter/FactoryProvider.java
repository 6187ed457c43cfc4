/*
 * Supplies the view holder factory for an item view type and context.
 */
package com.lansavik.clean.ui.adapter;

import android.content.Context;

public interface FactoryProvider {
    ViewHolderFactory getViewHolderFactory(int type, Context context);
}
