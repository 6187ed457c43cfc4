package com.lansavik.modules.entry;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.Module;

/**
 * Ad entry module ("cads"): builds the ad views shown in a slot. Each create method returns null
 * while ads are off.
 */
public interface EntryProvider extends IInit, Module {

    /**
     * Reloads the ad configuration.
     */
    void reloadConfig();

    /** Banner for the slot. */
    EntryView createBannerAd(Context context, String slotId, int adLevel);

    /** Full-screen ad for the slot. */
    EntryView createFullScreenAd(Context context, String slotId, int adLevel, int extra);

    /** Single-image paster of the given size type (1 small, 2 middle, 3 big). */
    EntryView createPasterAd(Context context, String slotId, int adLevel, int type);

    /** Paster list of the given size type (1 small, 2 middle, 3 big). */
    EntryView createPasterListAd(Context context, String slotId, int adLevel, int type);
}
