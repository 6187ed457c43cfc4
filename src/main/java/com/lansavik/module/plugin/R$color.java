/*
 * Holds named int constants, one per color entry, that other code reads by field name to get a
 * fixed identifier. There are no methods and no mutable state, so the name-to-value pairs are the
 * whole contract. Every value here is distinct and lies between 2131623936 and 2131624225. That
 * range does not overlap the one used by R$dimen (2131296256 to 2131296543), so a value alone
 * shows which of the two classes it came from. Each field is a static final int with a literal
 * initializer, so it is a compile-time constant that javac copies into every class that reads it.
 */
package com.lansavik.module.plugin;

/**
 * Final, so it cannot be subclassed. It still has the implicit public no-argument constructor, but
 * every member is static, so an instance would carry nothing. Classes already compiled against
 * these fields hold their own copies of the numbers, so a changed value here reaches them only
 * after they are recompiled too.
 */
public final class R$color {

    /**
     * Paired with switch_thumb_material_light below: 2131624224 and 2131624225 are one apart, but
     * nothing here keeps dark and light variants adjacent. Callers should pick a variant by name,
     * never by adding 1 to the dark value.
     */
    public static final int switch_thumb_material_dark = 2131624224;

    public static final int switch_thumb_material_light = 2131624225;

    /**
     * From here on, fields are in alphabetical order of name, but their values are not. For
     * example, abc_input_method_navigation_guard (2131623936) follows entries at 2131624209 and
     * above. A field's position gives no clue to its value, so a new entry can be placed by name
     * without touching others.
     */
    public final static int   abc_background_cache_hint_selector_material_dark = 2131624209;
    public final static int   abc_background_cache_hint_selector_material_light = 2131624210;
    public final static int   abc_color_highlight_material = 2131624211;
    /**
     * 2131623936 is the smallest value in the class. Only the three abc_search_url_text_ state
     * entries share its low block (2131623937 to 2131623939); the other abc_ entries take values
     * from 2131624209 upward.
     */
    public final static int   abc_input_method_navigation_guard = 2131623936;
    public final static int   abc_primary_text_disable_only_material_dark = 2131624212;
    public final static int   abc_primary_text_disable_only_material_light = 2131624213;
    public final static int   abc_primary_text_material_dark = 2131624214;
    public final static int   abc_primary_text_material_light = 2131624215;
    public final static int   abc_search_url_text = 2131624216;
    public final static int   abc_search_url_text_normal = 2131623937;
    public final static int   abc_search_url_text_pressed = 2131623938;
    public final static int   abc_search_url_text_selected = 2131623939;
    public final static int   abc_secondary_text_material_dark = 2131624217;
    public final static int   abc_secondary_text_material_light = 2131624218;
    public final static int   accent_material_dark = 2131623941;
    public final static int   accent_material_light = 2131623942;
    public final static int   background_floating_material_dark = 2131623955;
    public final static int   background_floating_material_light = 2131623956;
    public final static int   background_material_dark = 2131623957;
    public final static int   background_material_light = 2131623958;
    /**
     * The numbering has gaps, as black is 2131623962 and the next field, blue_4a, is 2131623968.
     * The values are therefore not an index range, and a loop from the lowest value to the highest
     * would hit numbers that name no field here.
     */
    public final static int   black = 2131623962;
    public final static int   blue_4a = 2131623968;
    public final static int   bright_foreground_disabled_material_dark = 2131623977;
    public final static int   bright_foreground_disabled_material_light = 2131623978;
    public final static int   bright_foreground_inverse_material_dark = 2131623979;
    public final static int   bright_foreground_inverse_material_light = 2131623980;
    public final static int   bright_foreground_material_dark = 2131623981;
    public final static int   bright_foreground_material_light = 2131623982;
    public final static int   btn_disable = 2131623983;
    public final static int   button_material_dark = 2131623986;
    public final static int   button_material_light = 2131623987;
    public final static int   cad__btn_negative = 2131623988;
    public final static int   cad__btn_negative_press = 2131623989;
    public final static int   cad__btn_positive = 2131623990;
    public final static int   cad__btn_positive_press = 2131623991;
    public final static int   cardview_dark_background = 2131623992;
    public final static int   cardview_light_background = 2131623993;
    public final static int   cardview_shadow_end_color = 2131623994;
    public final static int   cardview_shadow_start_color = 2131623995;
    public final static int   color_primary = 2131624012;
    public final static int   color_primary_dark = 2131624013;
    /**
     * The d__ names are kept exactly as written. Their values run without a gap from 2131624051 to
     * 2131624060, one per field in the listed order.
     */
    public final static int   d__color_b = 2131624051;
    public final static int   d__color_b12 = 2131624052;
    public final static int   d__color_b38 = 2131624053;
    public final static int   d__color_b54 = 2131624054;
    public final static int   d__color_b87 = 2131624055;
    public final static int   d__color_g = 2131624056;
    public final static int   d__color_negative = 2131624057;
    public final static int   d__color_r = 2131624058;
    public final static int   d__color_w30 = 2131624059;
    public final static int   d__color_w70 = 2131624060;
    public final static int   design_fab_shadow_end_color = 2131624063;
    public final static int   design_fab_shadow_mid_color = 2131624064;
    public final static int   design_fab_shadow_start_color = 2131624065;
    public final static int   design_fab_stroke_end_inner_color = 2131624066;
    public final static int   design_fab_stroke_end_outer_color = 2131624067;
    public final static int   design_fab_stroke_top_inner_color = 2131624068;
    public final static int   design_fab_stroke_top_outer_color = 2131624069;
    public final static int   design_snackbar_background_color = 2131624070;
    public final static int   design_textinput_error_color = 2131624071;
    public final static int   dim_foreground_disabled_material_dark = 2131624072;
    public final static int   dim_foreground_disabled_material_light = 2131624073;
    public final static int   dim_foreground_material_dark = 2131624074;
    public final static int   dim_foreground_material_light = 2131624075;
    public final static int   foreground_material_dark = 2131624080;
    public final static int   foreground_material_light = 2131624081;
    public final static int   global_color_bg = 2131624084;
    /**
     * The gray_ suffixes sort as strings, so gray_9 (2131624095) comes before gray_96 and gray_9f;
     * the suffix gives no numeric order. The values also skip: gray_7 is 2131624091 and gray_8 is
     * 2131624093.
     */
    public final static int   gray_2 = 2131624087;
    public final static int   gray_3 = 2131624088;
    public final static int   gray_5 = 2131624089;
    public final static int   gray_6 = 2131624090;
    public final static int   gray_7 = 2131624091;
    public final static int   gray_8 = 2131624093;
    public final static int   gray_9 = 2131624095;
    public final static int   gray_96 = 2131624096;
    public final static int   gray_9f = 2131624098;
    public final static int   gray_aa = 2131624100;
    public final static int   gray_b4 = 2131624103;
    public final static int   gray_db = 2131624104;
    public final static int   gray_de = 2131624106;
    public final static int   gray_e4 = 2131624107;
    public final static int   gray_eee = 2131624108;
    public final static int   gray_ef = 2131624109;
    public final static int   gray_f0 = 2131624110;
    public final static int   gray_f6 = 2131624111;
    public final static int   green_normal = 2131624115;
    public final static int   green_press = 2131624116;
    public final static int   highlighted_text_material_dark = 2131624118;
    public final static int   highlighted_text_material_light = 2131624119;
    public final static int   hint_foreground_material_dark = 2131624120;
    public final static int   hint_foreground_material_light = 2131624121;
    public final static int   material_blue_grey_800 = 2131624125;
    public final static int   material_blue_grey_900 = 2131624126;
    public final static int   material_blue_grey_950 = 2131624127;
    public final static int   material_deep_teal_200 = 2131624128;
    public final static int   material_deep_teal_500 = 2131624129;
    public final static int   material_grey_100 = 2131624130;
    public final static int   material_grey_300 = 2131624131;
    public final static int   material_grey_50 = 2131624132;
    public final static int   material_grey_600 = 2131624133;
    public final static int   material_grey_800 = 2131624134;
    public final static int   material_grey_850 = 2131624135;
    public final static int   material_grey_900 = 2131624136;
    public final static int   primary_dark_material_dark = 2131624141;
    public final static int   primary_dark_material_light = 2131624142;
    public final static int   primary_material_dark = 2131624143;
    public final static int   primary_material_light = 2131624144;
    public final static int   primary_text_default_material_dark = 2131624145;
    public final static int   primary_text_default_material_light = 2131624146;
    public final static int   primary_text_disabled_material_dark = 2131624147;
    public final static int   primary_text_disabled_material_light = 2131624148;
    public final static int   ripple_material_dark = 2131624150;
    public final static int   ripple_material_light = 2131624151;
    public final static int   secondary_text_default_material_dark = 2131624153;
    public final static int   secondary_text_default_material_light = 2131624154;
    public final static int   secondary_text_disabled_material_dark = 2131624155;
    public final static int   secondary_text_disabled_material_light = 2131624156;
    public final static int   switch_thumb_disabled_material_dark = 2131624164;
    public final static int   switch_thumb_disabled_material_light = 2131624165;
    public final static int   switch_thumb_normal_material_dark = 2131624166;
    public final static int   switch_thumb_normal_material_light = 2131624167;
    /**
     * text_hint, text_primary and text_secondary also exist in R$dimen with other values
     * (2131296508, 2131296513 and 2131296514 there, against 2131624176, 2131624177 and 2131624178
     * here). The qualifying class name decides which value a caller gets, and statically importing
     * both classes' members makes these simple names ambiguous.
     */
    public final static int   text_disable = 2131624175;
    public final static int   text_hint = 2131624176;
    public final static int   text_primary = 2131624177;
    public final static int   text_secondary = 2131624178;
    public final static int   tool_text = 2131624180;
    public final static int   translucence_background = 2131624183;
    public final static int   transparent = 2131624184;
    /**
     * The umeng_fb_ entries form one gap-free run from 2131624185 to 2131624192, eight values for
     * eight fields.
     */
    public final static int   umeng_fb_audo_dialog_bg = 2131624185;
    public final static int   umeng_fb_color_btn_normal = 2131624186;
    public final static int   umeng_fb_color_btn_pressed = 2131624187;
    public final static int   umeng_fb_gray = 2131624188;
    public final static int   umeng_fb_lightblue = 2131624189;
    public final static int   umeng_fb_line = 2131624190;
    public final static int   umeng_fb_secondary_text_light = 2131624191;
    public final static int   umeng_fb_white = 2131624192;
    /**
     * white (2131624207) is the last field but not the largest value; switch_thumb_material_light
     * at 2131624225 is.
     */
    public final static int   white = 2131624207;
}
