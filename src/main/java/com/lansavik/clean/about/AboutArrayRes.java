/*
 * Four fixed int constants: two are compile-time constants that callers inline, and two are
 * assigned once by the static initializer and read at run time.
 */
package com.lansavik.clean.about;

public final class AboutArrayRes {
    public static final int umeng_fb_contact_key_array = 2131492866;
    public static final int umeng_fb_contact_type_array = 2131492867;
    public static final int help;
    public static final int help_cooler;

    static {
        help = 2131492864;
        help_cooler = 2131492865;
    }
}
