/*
 * Copies drawable resource ids from the app's R class into constants of the speedup package.
 */
package com.lansavik.speedup;

import com.lansavik.mirilio.R;

/**
 * Drawable ids of the boost and cooler screens.
 */
public final class DrawableIds {
    public static final int btn_gray = R.drawable.btn_gray;
    public static final int ic_help = R.drawable.ic_help;
    public static final int phone_cooler_red = R.drawable.phone_cooler_red;
    public static final int phone_cooler_green = R.drawable.phone_cooler_green;
    public static final int phone_cooler_yellow = R.drawable.phone_cooler_yellow;

    /**
     * The private constructor means the class is never instantiated and holds only static ids.
     */
    private DrawableIds() {
    }
}
