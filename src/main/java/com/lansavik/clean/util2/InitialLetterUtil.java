/*
 * Maps a string to an uppercase index letter taken from its first character, and returns '#' when
 * no letter can be found.
 */
package com.lansavik.clean.util2;

import android.content.Context;
import android.text.TextUtils;

import com.pinyin.PinyinHelper;

public class InitialLetterUtil {
    /**
     * ASCII letters are uppercased directly, so "apple" gives 'A'. Other first characters go to
     * PinyinHelper, and the first character of its result is used. Null, empty input, no result or
     * any exception leave '#'.
     */
    public static char getInitialLetter(Context context, String str) {
        char c = '#';
        try {
            if (!TextUtils.isEmpty(str)) {
                char firstChar = str.charAt(0);
                if ((firstChar >= 'A' && firstChar <= 'Z')
                        || (firstChar >= 'a' && firstChar <= 'z')) {
                    c = Character.toUpperCase(firstChar);
                } else {
                    String output = PinyinHelper.getInitial(context, firstChar);
                    if (output != null && output.length() > 0) {
                        c = Character.toUpperCase(output.charAt(0));
                    }
                }
            }
        } catch (Exception e) {
        }
        return c;
    }
}
