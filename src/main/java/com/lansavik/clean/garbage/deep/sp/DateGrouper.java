/*
 * Sorts file items into titled groups by last-modified age, using six age bands starting at today
 * or four bands starting at a month. Each band takes, in order, the items still unclaimed whose
 * age is below its bound, and removes them from a working copy, so each item lands in the first
 * band it fits. Empty bands are dropped. Each kept group gets the byte total of its items and a
 * selection state derived from their checked flags.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.content.Context;

import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.util2.ParentChildList;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateGrouper {
    /**
     * These are upper age bounds in milliseconds and must stay ascending, because each band only
     * sees what earlier bands left; Long.MAX_VALUE makes the last band take everything remaining.
     */
    long[] ageBoundsMs = {
            0L, // time since the start of today, set in groupByAge
            604800000L, // 7 days
            2592000000L, // a month
            15552000000L, // half a year
            31536000000L, // one year
            Long.MAX_VALUE
    };
    long[] expiryBoundsMs = {
            2592000000L, // a month
            15552000000L, // half a year
            31536000000L, // one year
            Long.MAX_VALUE
    };
    /**
     * Labels match the bound arrays index by index, so each pair of arrays must keep the same
     * length.
     */
    String[] ageLabels;
    String[] expiryLabels;

    public DateGrouper(Context context) {
        ageLabels = new String[] {
                context.getString(StringRes2.sp_date_in_day),
                context.getString(StringRes2.sp_date_in_7days),
                context.getString(StringRes2.sp_date_in_30days),
                context.getString(StringRes2.sp_date_in_half_year),
                context.getString(StringRes2.sp_date_in_1year),
                context.getString(StringRes2.sp_date_out_a_year)
        };
        expiryLabels = new String[] {
                context.getString(StringRes2.sp_date_in_30days),
                context.getString(StringRes2.sp_date_in_half_year),
                context.getString(StringRes2.sp_date_in_1year),
                context.getString(StringRes2.sp_date_out_a_year)
        };
    }

    public ParentChildList<DeepGroup, DeepFileItem> groupByAge(List<DeepFileItem> files) {
        Calendar c = Calendar.getInstance(Locale.getDefault());
        // The first bound is the time since local midnight; at 09:30 it is about 9.5 h, or
        // 34,200,000 ms.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        ageBoundsMs[0] = System.currentTimeMillis() - c.getTimeInMillis();
        ParentChildList<DeepGroup, DeepFileItem> container = new ParentChildList<>();
        List<DeepFileItem> tempA = new ArrayList<>();
        // Work on a copy, because takeRecent removes the items it claims; the caller's list is
        // left intact.
        tempA.addAll(files);
        List<DeepFileItem> tempB;
        DeepGroup group;
        for (int i = 0; i < ageBoundsMs.length; i++) {
            tempB = takeRecent(ageBoundsMs[i], tempA);
            group = new DeepGroup();
            long size = 0L;
            for (DeepFileItem fileItem : tempB) {
                size += fileItem.size;
            }
            group.setSize(size);
            group.title = ageLabels[i];
            // A group is built for every band but added only when it has items, so the result can
            // hold fewer than six groups, or none.
            if (!tempB.isEmpty()) {
                applySelectionState(tempB, group);
                container.addExpandedGroup(group, tempB);
            }
        }
        return container;
    }

    public ParentChildList<DeepGroup, DeepFileItem> groupByExpiry(List<DeepFileItem> files) {
        ParentChildList<DeepGroup, DeepFileItem> container = new ParentChildList<>();
        List<DeepFileItem> tempA = new ArrayList<>();
        tempA.addAll(files);
        List<DeepFileItem> tempB;
        DeepGroup group;
        for (int i = 0; i < expiryBoundsMs.length; i++) {
            tempB = takeRecent(expiryBoundsMs[i], tempA);
            group = new DeepGroup();
            long size = 0L;
            for (DeepFileItem fileItem : tempB) {
                size += fileItem.size;
            }
            group.setSize(size);
            group.title = expiryLabels[i];
            // Every expiry group starts with expand state 1, and only the one at the last position
            // is switched below.
            group.setExpandState(1);
            if (!tempB.isEmpty()) {
                applySelectionState(tempB, group);
                container.addGroup(group, tempB, true);
            }
        }
        // index is the last flat position of the rebuilt list; a group found there gets expand
        // state 2 and is marked not collapsed, unlike the others.
        if (container.size() > 0) {
            int index = container.size() - 1;
            container.rebuild();
            group = container.getGroup(index);
            if (group != null) {
                group.setExpandState(2);
                container.setCollapsed(group, false);
            }
        }
        return container;
    }

    private List<DeepFileItem> takeRecent(long ms, List<DeepFileItem> from) {
        // Picks the items whose age (now minus lastModified) is strictly below ms and removes them
        // from from in place. With ms = 604800000 (7 days), a file changed 3 days ago is taken and
        // one changed 10 days ago stays for a later band. A missing file reports lastModified 0,
        // so it is only caught by the Long.MAX_VALUE band.
        List<DeepFileItem> result = new ArrayList<>();
        long l = System.currentTimeMillis();
        if (!from.isEmpty()) {
            for (int i = 0; i < from.size(); i++) {
                File file = from.get(i).file;
                if (l - file.lastModified() < ms) {
                    result.add(from.get(i));
                }
            }
        }
        if (!result.isEmpty()) {
            from.removeAll(result);
        }
        return result;
    }

    /**
     * Sets state 1 when every item is checked, 2 when none are and 3 otherwise, stopping at the
     * first mix. An empty list would give 1, but both callers pass only non-empty lists.
     */
    private boolean applySelectionState(List<DeepFileItem> files, DeepGroup out) {
        boolean checkAll = true;
        boolean unCheckAll = true;
        for (DeepFileItem itemss : files) {
            checkAll &= itemss.checked;
            unCheckAll &= !itemss.checked;
            if (!checkAll && !unCheckAll) {
                break;
            }
        }
        if (checkAll) {
            out.selectionState = 1;
        } else if (unCheckAll) {
            out.selectionState = 2;
        } else {
            out.selectionState = 3;
        }
        return true;
    }
}
