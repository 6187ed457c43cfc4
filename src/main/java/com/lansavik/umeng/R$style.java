/*
 * Holds one style resource id as an int constant.
 */
package com.lansavik.umeng;

public final class R$style {
    public static final int UmengFBSpeechStyle = 2131362141;
}
