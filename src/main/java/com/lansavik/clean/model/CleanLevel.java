/*
 * Ranks cleaning levels, each tied to an integer code that fromCode maps back by a linear search.
 */
package com.lansavik.clean.model;

public enum CleanLevel {

    UNKOWN(-1), NEVER(0), MAY(1), SHOULD(2), MUST(3), UNOFFEN(4);

    final int code;

    CleanLevel(int code) {

        this.code = code;
    }

    public int getCode() {

        return code;
    }

    public static CleanLevel fromCode(int code) {

        CleanLevel[] array = CleanLevel.values();
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i].getCode() == code) {
                    return array[i];
                }
            }
        }
        // Unmatched codes, such as 5, become MAY rather than UNKOWN.
        return MAY;
    }
}
