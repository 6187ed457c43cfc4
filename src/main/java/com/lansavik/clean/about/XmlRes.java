/*
 * Holds one int constant, set once by the static initializer.
 */
package com.lansavik.clean.about;

public final class XmlRes {
    public static final int perference_privacy_setting;

    static {
        perference_privacy_setting = 2131034113;
    }
}
