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
    void reset();

    /** Banner for the slot. */
    EntryView createEntry(Context context, String slotId, int level);

    /** Full-screen ad for the slot. */
    EntryView createEntryWithExtra(Context context, String slotId, int level, int extra);

    /** Single-image paster of the given size type (1 small, 2 middle, 3 big). */
    EntryView createCompactEntry(Context context, String slotId, int level, int type);

    /** Paster list of the given size type (1 small, 2 middle, 3 big). */
    EntryView createLargeEntry(Context context, String slotId, int level, int type);
}
