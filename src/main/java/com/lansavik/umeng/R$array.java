/*
 * Holds two array resource ids as int constants.
 */
package com.lansavik.umeng;

public final class R$array {
    public static final int umeng_fb_contact_key_array = 2131492866;
    public static final int umeng_fb_contact_type_array = 2131492867;
}
