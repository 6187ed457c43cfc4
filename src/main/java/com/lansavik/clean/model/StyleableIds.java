/*
 * Holds the styleable attribute arrays and their indexes from the app's R class for three custom
 * components. A view or preference passes an array to obtainStyledAttributes and reads each value
 * from the returned TypedArray at the matching index constant.
 */
package com.lansavik.clean.model;

import com.lansavik.mirilio.R;

/**
 * Styleable arrays and indexes of the custom preferences and views, over the generated R.
 */
public final class StyleableIds {
    /**
     * Each index below is a position in the array that opens its group, so it is only valid
     * against a TypedArray obtained with that array.
     */
    public static final int[] CustomDialogPreference = R.styleable.CustomDialogPreference;
    public static final int CustomDialogPreference_android_dialogTitle = R.styleable.CustomDialogPreference_android_dialogTitle;
    public static final int CustomDialogPreference_android_dialogMessage = R.styleable.CustomDialogPreference_android_dialogMessage;
    public static final int CustomDialogPreference_android_dialogIcon = R.styleable.CustomDialogPreference_android_dialogIcon;
    public static final int CustomDialogPreference_android_positiveButtonText = R.styleable.CustomDialogPreference_android_positiveButtonText;
    public static final int CustomDialogPreference_android_negativeButtonText = R.styleable.CustomDialogPreference_android_negativeButtonText;
    public static final int CustomDialogPreference_android_dialogLayout = R.styleable.CustomDialogPreference_android_dialogLayout;
    /**
     * The list preference indexes read entries, entryValues and summary from the android
     * namespace, as the dialog indexes above do for the dialog attributes.
     */
    public static final int[] CustomListPreference = R.styleable.CustomListPreference;
    public static final int CustomListPreference_android_entries = R.styleable.CustomListPreference_android_entries;
    public static final int CustomListPreference_android_entryValues = R.styleable.CustomListPreference_android_entryValues;
    public static final int CustomListPreference_android_summary = R.styleable.CustomListPreference_android_summary;
    /**
     * These indexes address the CircleProgressView array only; reading them from another
     * component's TypedArray would return unrelated attributes.
     */
    public static final int[] CircleProgressView = R.styleable.CircleProgressView;
    public static final int CircleProgressView_cpv__radius = R.styleable.CircleProgressView_cpv__radius;
    public static final int CircleProgressView_outBoundWidth = R.styleable.CircleProgressView_outBoundWidth;
    public static final int CircleProgressView_innerBoundWidth = R.styleable.CircleProgressView_innerBoundWidth;
    public static final int CircleProgressView_boundPadding = R.styleable.CircleProgressView_boundPadding;
    public static final int CircleProgressView_outColor = R.styleable.CircleProgressView_outColor;
    public static final int CircleProgressView_innerColor = R.styleable.CircleProgressView_innerColor;
    public static final int CircleProgressView_cpv__progress = R.styleable.CircleProgressView_cpv__progress;
}
