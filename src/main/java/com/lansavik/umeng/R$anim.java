/*
 * Holds one animation resource id as an int constant.
 */
package com.lansavik.umeng;

public final class R$anim {
    public static final int umeng_fb_audio_play_anim = 2130968602;
}
