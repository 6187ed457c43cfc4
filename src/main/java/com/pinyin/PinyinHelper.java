package com.pinyin;

import android.content.Context;

/**
 * The pinyin of one Chinese character, through pinyin4j.
 */
public final class PinyinHelper {

    private PinyinHelper() {
    }

    /**
     * The first pinyin reading of c (e.g. "zhang1"), or null when c has none.
     */
    public static String getInitial(Context context, char c) {
        String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c);
        return readings == null || readings.length == 0 ? null : readings[0];
    }
}
