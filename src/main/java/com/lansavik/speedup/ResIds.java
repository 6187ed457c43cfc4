/*
 * Holds one menu resource id as a fixed integer constant.
 */
package com.lansavik.speedup;

public final class ResIds {

    public static final int simple_clean_menu = 2131755012;
}
