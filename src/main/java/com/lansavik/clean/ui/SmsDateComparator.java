/*
 * Orders SMS conversations by timestamp, with the newest first.
 */
package com.lansavik.clean.ui;

import java.util.Comparator;

class SmsDateComparator implements Comparator {

    final SmsCleanFragment fragment;

    SmsDateComparator(SmsCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByTime((SmsConversation) lhs, (SmsConversation) rhs);
    }

    /**
     * Uses explicit comparisons instead of subtracting two longs into an int. Timestamps 200 and
     * 100 give -1, so 200 sorts ahead, and equal timestamps give 0.
     */
    public int compareByTime(SmsConversation source, SmsConversation target) {
        long t1 = source.getTimestamp();
        long t2 = target.getTimestamp();
        if (t1 > t2) {
            return -1;
        } else if (t1 < t2) {
            return 1;
        }

        return 0;
    }
}
