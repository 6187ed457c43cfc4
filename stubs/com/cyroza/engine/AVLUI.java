// Stand-in for the antivirus engine SDK's result-screen configuration (com.cyroza.engine.AVLUI): the targets of the
// extra buttons are the activity class names the host sets in its string resources avl_extbtn_*_listener; the
// other extensions are off: no title header, no buttons three and four.
package com.cyroza.engine;

import android.content.Context;

import com.cyroza.avllibrary.R;

public final class AVLUI {
    private AVLUI() {
    }

    public static String[] getAvlExtBtnOneListener(Context context) {
        return new String[]{"", "", ""};
    }

    public static String getAvlExtBtnTwoListener(Context context) {
        return context.getString(R.string.avl_extbtn_two_listener);
    }

    public static String getAvlExtBtnThreeListener(Context context) {
        return context.getString(R.string.avl_extbtn_three_listener);
    }

    public static String getAvlExtBtnFourListener(Context context) {
        return context.getString(R.string.avl_extbtn_four_listener);
    }

    public static boolean isAvlExtBtnThreeShow(Context context) {
        return false;
    }

    public static boolean isAvlExtBtnFourShow(Context context) {
        return false;
    }

    public static boolean isAvlExtEmptyLayoutShow(Context context) {
        return false;
    }

    public static boolean isAvlExtTitleLayoutShow(Context context) {
        return false;
    }

    public static boolean isAvlActionbarAlpha(Context context) {
        return false;
    }

    public static boolean isAvlExtBtnOneFinish(Context context) {
        return false;
    }

    public static boolean isAvlExtBtnTwoFinish(Context context) {
        return false;
    }

    public static boolean isAvlExtBtnThreeFinish(Context context) {
        return false;
    }

    public static boolean isAvlExtBtnFourFinish(Context context) {
        return false;
    }

    /** -1: keep the layout's own icon. */
    public static int getAvlExtTitleLayoutLeftIcon() {
        return -1;
    }

    public static int getAvlExtTitleLayoutRightIcon() {
        return -1;
    }

    /** Array resources of the title header; read only when the header shows. */
    public static int getAvlExtViewTitleContent(Context context) {
        return 0;
    }

    public static int getAvlExtBtnOneText(Context context) {
        return 0;
    }

    public static int[] getAvlExtViewTitleBackgroud(Context context) {
        return new int[3];
    }

    public static int[] getAvlExtViewTitleIcon(Context context) {
        return new int[3];
    }

    public static int[] getAvlExtBtnOneBackgroud(Context context) {
        return new int[3];
    }

    public static boolean[] getAvlExtBtnOneShow(Context context) {
        return new boolean[3];
    }
}
