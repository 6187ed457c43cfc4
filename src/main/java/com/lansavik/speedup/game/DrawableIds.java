/*
 * Mirrors drawable ids from the app's R class as constants for the game folder code.
 */
package com.lansavik.speedup.game;

import com.lansavik.mirilio.R;

/**
 * Drawable ids of the game folder screens.
 */
public final class DrawableIds {
    public static final int ic_game_folder_widget = R.drawable.ic_game_folder_widget;
    public static final int folder_bg = R.drawable.folder_bg;
    public static final int ic_add = R.drawable.ic_add;
    public static final int default_app_icon = R.drawable.default_app_icon;

    /**
     * Not instantiable; holds only static ids.
     */
    private DrawableIds() {
    }
}
