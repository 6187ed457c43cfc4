/*
 * Removes a slice of an ArrayList through a Method handle that is looked up once and cached in a
 * static field. A failed lookup or call is printed and reported as false rather than thrown.
 */
package com.lansavik.clean.garbage.util;

import android.support.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ArrayListUtils {

    // ArrayList.removeRange is protected, so it is reached through reflection
    private static Method removeRangeMethod;

    private static void initRemoveRangeMethod() {
        if (removeRangeMethod == null) {
            try {
                removeRangeMethod = ArrayList.class.getDeclaredMethod("removeRange", Integer.TYPE, Integer.TYPE);
                removeRangeMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes indices from fromIndex up to but excluding toIndex; for example, a 5-element list
     * with 1 and 3 keeps elements 0, 3 and 4. Returns true only after the call completes.
     */
    public static boolean removeRange(@NonNull ArrayList list, int fromIndex, int toIndex) {
        initRemoveRangeMethod();
        if (removeRangeMethod != null) {
            try {
                removeRangeMethod.invoke(list, fromIndex, toIndex);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
