/*
 * Holds one int identifier per named colour resource; Android code passes these ids to lookups
 * such as Resources.getColor or ContextCompat.getColor, which return the actual colour, so nothing
 * here stores a colour itself. Every member is a public static final int with a literal value, so
 * there are no methods, no mutable state and no call order to respect. Because each field is a
 * compile-time constant, Java copies its value into every class that reads it when that class is
 * compiled; a changed value here reaches callers only after they are recompiled as well.
 */
package com.lansavik.majorui;

/**
 * Declares only static constants and no instance fields, so an instance would carry nothing;
 * callers read the fields through the class name.
 */
public final class R$color {
    /**
     * Fields are listed by name, not by value: this one is 2131624209, while
     * abc_input_method_navigation_guard three fields down is 2131623936. A field's value cannot be
     * predicted from its position in the list.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131624209;
    public static final int abc_background_cache_hint_selector_material_light = 2131624210;
    public static final int abc_color_highlight_material = 2131624211;
    /**
     * 2131623936 is the smallest value in the class. Most ids fall between it and white's
     * 2131624207. Twelve fields sit above that range: the two background_cache_hint_selector ids,
     * abc_color_highlight_material, the four abc_primary_text ids, abc_search_url_text, the two
     * abc_secondary_text ids and the two switch_thumb_material ids.
     */
    public static final int abc_input_method_navigation_guard = 2131623936;
    public static final int abc_primary_text_disable_only_material_dark = 2131624212;
    public static final int abc_primary_text_disable_only_material_light = 2131624213;
    public static final int abc_primary_text_material_dark = 2131624214;
    public static final int abc_primary_text_material_light = 2131624215;
    public static final int abc_search_url_text = 2131624216;
    /**
     * The normal, pressed and selected variants are consecutive (2131623937 to 2131623939) and
     * unrelated in value to abc_search_url_text's 2131624216. Each is a separate id, so code must
     * name the exact variant it wants.
     */
    public static final int abc_search_url_text_normal = 2131623937;
    public static final int abc_search_url_text_pressed = 2131623938;
    public static final int abc_search_url_text_selected = 2131623939;
    public static final int abc_secondary_text_material_dark = 2131624217;
    public static final int abc_secondary_text_material_light = 2131624218;
    public static final int accent_material_dark = 2131623941;
    public static final int accent_material_light = 2131623942;
    public static final int background_floating_material_dark = 2131623955;
    public static final int background_floating_material_light = 2131623956;
    public static final int background_material_dark = 2131623957;
    public static final int background_material_light = 2131623958;
    public static final int black = 2131623962;
    public static final int blue_4a = 2131623968;
    public static final int bright_foreground_disabled_material_dark = 2131623977;
    public static final int bright_foreground_disabled_material_light = 2131623978;
    public static final int bright_foreground_inverse_material_dark = 2131623979;
    public static final int bright_foreground_inverse_material_light = 2131623980;
    public static final int bright_foreground_material_dark = 2131623981;
    public static final int bright_foreground_material_light = 2131623982;
    public static final int btn_disable = 2131623983;
    public static final int button_material_dark = 2131623986;
    public static final int button_material_light = 2131623987;
    /**
     * The cad__ button colours come in plain/press pairs with consecutive values, 2131623988
     * through 2131623991. Changing one member of a pair does not change its partner.
     */
    public static final int cad__btn_negative = 2131623988;
    public static final int cad__btn_negative_press = 2131623989;
    public static final int cad__btn_positive = 2131623990;
    public static final int cad__btn_positive_press = 2131623991;
    public static final int cardview_dark_background = 2131623992;
    public static final int cardview_light_background = 2131623993;
    public static final int cardview_shadow_end_color = 2131623994;
    public static final int cardview_shadow_start_color = 2131623995;
    public static final int color_primary = 2131624012;
    public static final int color_primary_dark = 2131624013;
    /**
     * The d__color_ fields form one unbroken run of ten values, 2131624051 through 2131624060, in
     * the same order as their names.
     */
    public static final int d__color_b = 2131624051;
    public static final int d__color_b12 = 2131624052;
    public static final int d__color_b38 = 2131624053;
    public static final int d__color_b54 = 2131624054;
    public static final int d__color_b87 = 2131624055;
    public static final int d__color_g = 2131624056;
    public static final int d__color_negative = 2131624057;
    public static final int d__color_r = 2131624058;
    public static final int d__color_w30 = 2131624059;
    public static final int d__color_w70 = 2131624060;
    public static final int design_fab_shadow_end_color = 2131624063;
    public static final int design_fab_shadow_mid_color = 2131624064;
    public static final int design_fab_shadow_start_color = 2131624065;
    public static final int design_fab_stroke_end_inner_color = 2131624066;
    public static final int design_fab_stroke_end_outer_color = 2131624067;
    public static final int design_fab_stroke_top_inner_color = 2131624068;
    public static final int design_fab_stroke_top_outer_color = 2131624069;
    public static final int design_snackbar_background_color = 2131624070;
    public static final int design_textinput_error_color = 2131624071;
    public static final int dim_foreground_disabled_material_dark = 2131624072;
    public static final int dim_foreground_disabled_material_light = 2131624073;
    public static final int dim_foreground_material_dark = 2131624074;
    public static final int dim_foreground_material_light = 2131624075;
    public static final int foreground_material_dark = 2131624080;
    public static final int foreground_material_light = 2131624081;
    /**
     * The gray_ ids are not contiguous: gray_7 is 2131624091 but gray_8 is 2131624093, and gray_9
     * jumps to 2131624095. Look each one up by name rather than by offset from a neighbour.
     */
    public static final int global_color_bg = 2131624084;
    public static final int gray_2 = 2131624087;
    public static final int gray_3 = 2131624088;
    public static final int gray_5 = 2131624089;
    public static final int gray_6 = 2131624090;
    public static final int gray_7 = 2131624091;
    public static final int gray_8 = 2131624093;
    public static final int gray_9 = 2131624095;
    public static final int gray_96 = 2131624096;
    public static final int gray_9f = 2131624098;
    public static final int gray_aa = 2131624100;
    public static final int gray_b4 = 2131624103;
    public static final int gray_db = 2131624104;
    public static final int gray_de = 2131624106;
    public static final int gray_e4 = 2131624107;
    public static final int gray_eee = 2131624108;
    public static final int gray_ef = 2131624109;
    public static final int gray_f0 = 2131624110;
    public static final int gray_f6 = 2131624111;
    public static final int green_normal = 2131624115;
    public static final int green_press = 2131624116;
    public static final int highlighted_text_material_dark = 2131624118;
    public static final int highlighted_text_material_light = 2131624119;
    public static final int hint_foreground_material_dark = 2131624120;
    public static final int hint_foreground_material_light = 2131624121;
    public static final int material_blue_grey_800 = 2131624125;
    public static final int material_blue_grey_900 = 2131624126;
    public static final int material_blue_grey_950 = 2131624127;
    public static final int material_deep_teal_200 = 2131624128;
    public static final int material_deep_teal_500 = 2131624129;
    public static final int material_grey_100 = 2131624130;
    public static final int material_grey_300 = 2131624131;
    public static final int material_grey_50 = 2131624132;
    public static final int material_grey_600 = 2131624133;
    public static final int material_grey_800 = 2131624134;
    public static final int material_grey_850 = 2131624135;
    public static final int material_grey_900 = 2131624136;
    public static final int primary_dark_material_dark = 2131624141;
    public static final int primary_dark_material_light = 2131624142;
    public static final int primary_material_dark = 2131624143;
    public static final int primary_material_light = 2131624144;
    public static final int primary_text_default_material_dark = 2131624145;
    public static final int primary_text_default_material_light = 2131624146;
    public static final int primary_text_disabled_material_dark = 2131624147;
    public static final int primary_text_disabled_material_light = 2131624148;
    public static final int ripple_material_dark = 2131624150;
    public static final int ripple_material_light = 2131624151;
    public static final int secondary_text_default_material_dark = 2131624153;
    public static final int secondary_text_default_material_light = 2131624154;
    public static final int secondary_text_disabled_material_dark = 2131624155;
    public static final int secondary_text_disabled_material_light = 2131624156;
    /**
     * The disabled and normal switch_thumb variants (2131624164 to 2131624167) sit far below
     * switch_thumb_material_dark and _light (2131624224, 2131624225), even though the names are
     * adjacent.
     */
    public static final int switch_thumb_disabled_material_dark = 2131624164;
    public static final int switch_thumb_disabled_material_light = 2131624165;
    public static final int switch_thumb_material_dark = 2131624224;
    public static final int switch_thumb_material_light = 2131624225;
    public static final int switch_thumb_normal_material_dark = 2131624166;
    public static final int switch_thumb_normal_material_light = 2131624167;
    /**
     * text_hint, text_primary and text_secondary reuse names that also appear in R$dimen, with
     * different values (2131624176 here against 2131296508 for the dimen text_hint). Both fields
     * are plain ints, so the compiler cannot catch it when the wrong class's field is passed to a
     * lookup.
     */
    public static final int text_disable = 2131624175;
    public static final int text_hint = 2131624176;
    public static final int text_primary = 2131624177;
    public static final int text_secondary = 2131624178;
    public static final int tool_text = 2131624180;
    public static final int translucence_background = 2131624183;
    public static final int transparent = 2131624184;
    /**
     * The umeng_fb_ colours form a contiguous run, 2131624185 through 2131624192, with one id per
     * field.
     */
    public static final int umeng_fb_audo_dialog_bg = 2131624185;
    public static final int umeng_fb_color_btn_normal = 2131624186;
    public static final int umeng_fb_color_btn_pressed = 2131624187;
    public static final int umeng_fb_gray = 2131624188;
    public static final int umeng_fb_lightblue = 2131624189;
    public static final int umeng_fb_line = 2131624190;
    public static final int umeng_fb_secondary_text_light = 2131624191;
    public static final int umeng_fb_white = 2131624192;
    /**
     * white, at 2131624207, is the largest value outside the twelve higher ids noted above.
     */
    public static final int white = 2131624207;
}
