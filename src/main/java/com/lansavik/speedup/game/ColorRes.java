/*
 * Gives int color resource identifiers names as public static final fields, so other code can pass
 * a color ID by name instead of by its number. The class has no methods and no mutable state, and
 * each field is set once and only read afterwards. Every field except game_folder_back takes its
 * value from a literal on its own declaration. game_folder_back is instead filled in by the static
 * initializer when the class is initialized, and that gives it different rules from the rest.
 */
package com.lansavik.speedup.game;

/**
 * color的资源ID封装
 */
public final class ColorRes {
    /**
     * A field that is final and initialized with a literal is a constant variable. It can be used
     * as a switch case label or an annotation value, and its number is copied into each class that
     * references it when that class is built. If a value here changes, every class that uses the
     * field must be rebuilt as well, or it keeps the old number.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131624209;
    public static final int abc_background_cache_hint_selector_material_light = 2131624210;
    public static final int abc_color_highlight_material = 2131624211;
    /**
     * The values are not in numeric order. This one, 2131623936, is the smallest in the class, yet
     * it follows 2131624211. Code must not assume the fields are sorted, and must not use
     * arithmetic on a value to find a related color.
     */
    public static final int abc_input_method_navigation_guard = 2131623936;
    public static final int abc_primary_text_disable_only_material_dark = 2131624212;
    public static final int abc_primary_text_disable_only_material_light = 2131624213;
    /**
     * Each _dark/_light pair here holds consecutive numbers, for example 2131624214 and
     * 2131624215. Nothing in the class enforces that pattern, so look up each member by its own
     * name rather than adding one to the dark value.
     */
    public static final int abc_primary_text_material_dark = 2131624214;
    public static final int abc_primary_text_material_light = 2131624215;
    public static final int abc_search_url_text = 2131624216;
    public static final int abc_search_url_text_normal = 2131623937;
    public static final int abc_search_url_text_pressed = 2131623938;
    public static final int abc_search_url_text_selected = 2131623939;
    public static final int abc_secondary_text_material_dark = 2131624217;
    public static final int abc_secondary_text_material_light = 2131624218;
    public static final int accent_color = 2131623940;
    public static final int accent_material_dark = 2131623941;
    public static final int accent_material_light = 2131623942;
    public static final int actionbar_background = 2131623943;
    /**
     * ColorRes.allow (2131623944) and IdRes2.allow (2131690037) share a name but hold different
     * numbers, so they are not interchangeable. If both classes are static-imported, the simple
     * name allow becomes ambiguous, and every use must name its class.
     */
    public static final int allow = 2131623944;

    public static final int btn_gray = 2131624219;
    public static final int btn_gray_press = 2131623984;
    public static final int btn_switcher_press = 2131623985;

    public static final int switch_thumb_disabled_material_dark = 2131624164;
    public static final int switch_thumb_disabled_material_light = 2131624165;
    public static final int switch_thumb_normal_material_dark = 2131624166;
    public static final int switch_thumb_normal_material_light = 2131624167;

    public static final int sys_common_color_1 = 2131624168;
    public static final int sys_common_color_11 = 2131624169;
    public static final int sys_common_color_2 = 2131624170;
    public static final int sys_common_color_3 = 2131624171;
    public static final int sys_common_color_4 = 2131624172;
    public static final int sys_common_color_blue = 2131624173;

    public static final int sysclear_row_color = 2131624174;

    public static final int text_disable = 2131624175;
    public static final int text_hint = 2131624176;
    public static final int text_primary = 2131624177;
    public static final int text_secondary = 2131624178;
    public static final int tip_bgcolor = 2131624179;
    public static final int tool_text = 2131624180;

    public static final int traffic_inner_color = 2131624182;

    public static final int translucence_background = 2131624183;
    public static final int transparent = 2131624184;
    public static final int umeng_fb_audo_dialog_bg = 2131624185;
    public static final int umeng_fb_color_btn_normal = 2131624186;
    public static final int umeng_fb_color_btn_pressed = 2131624187;
    public static final int umeng_fb_gray = 2131624188;
    public static final int umeng_fb_lightblue = 2131624189;
    public static final int umeng_fb_line = 2131624190;
    public static final int umeng_fb_secondary_text_light = 2131624191;
    public static final int umeng_fb_white = 2131624192;
    public static final int white = 2131624207;
    public static final int window_background = 2131624208;

    /**
     * deny has the same name clash as allow. Here it holds 2131624062, while IdRes2.deny holds
     * 2131690036.
     */
    public static final int deny = 2131624062;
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
    public static final int fg_progress_blue = 2131624076;
    public static final int fg_progress_green = 2131624077;
    public static final int font_green_light = 2131624079;
    public static final int foreground_material_dark = 2131624080;
    public static final int foreground_material_light = 2131624081;

    /**
     * game_folder_back is a blank final, so it is not a constant variable. It cannot be a switch
     * case label or an annotation value. Reading it from another class first runs ColorRes
     * initialization. Only code running inside that initialization, before the static block, could
     * see its default value of 0.
     */
    public static final int game_folder_back;
    public static final int global_bg = 2131624083;
    public static final int global_color_bg = 2131624084;
    /**
     * gray9 and gray_9 are separate fields with separate values, 2131624086 and 2131624095. Check
     * the underscore when choosing between them.
     */
    public static final int gray9 = 2131624086;
    public static final int gray_2 = 2131624087;
    public static final int gray_3 = 2131624088;
    public static final int gray_5 = 2131624089;
    public static final int gray_6 = 2131624090;
    public static final int gray_76 = 2131624092;
    public static final int gray_83 = 2131624094;
    public static final int gray_96 = 2131624096;
    /**
     * gray_9F and gray_9f, declared further down, differ only in letter case. Java treats them as
     * distinct names, and they hold 2131624097 and 2131624098, so a case-only typo silently
     * selects the other color.
     */
    public static final int gray_9F = 2131624097;
    public static final int gray_ad = 2131624101;
    public static final int gray_db = 2131624104;
    public static final int gray_e4 = 2131624107;
    public static final int gray_press = 2131624113;
    public static final int green_6a = 2131624114;
    public static final int green_normal = 2131624115;
    public static final int green_press = 2131624116;
    /**
     * These gray_ fields are declared out of value order, for example gray_f9 2131624112 comes
     * before gray_a 2131624099. Where a field sits in the list says nothing about its number.
     */
    public static final int gray_f9 = 2131624112;
    public static final int gray_f6 = 2131624111;
    public static final int gray_a = 2131624099;
    public static final int gray_9f = 2131624098;
    public static final int gray_f0 = 2131624110;
    public static final int gray_b4 = 2131624103;
    public static final int gray_9 = 2131624095;

    public static final int gray_eee = 2131624108;
    public static final int gray_aa = 2131624100;
    public static final int gray_de = 2131624106;
    public static final int gray_dd = 2131624105;
    /**
     * In the blue_ group, declaration order and value order also differ. blue_a77 (2131623970) and
     * blue_normal (2131623975) are declared before blue (2131623965).
     */
    public static final int blue_a77 = 2131623970;
    public static final int blue_normal = 2131623975;
    public static final int blue = 2131623965;
    public static final int blue_21 = 2131623966;
    public static final int blue_3d = 2131623967;
    public static final int blue_4a = 2131623968;
    public static final int blue_5a = 2131623969;
    public static final int blue_light = 2131623974;
    public static final int blue_press = 2131623976;
    public static final int blue_dark = 2131623971;
    public static final int gray_8 = 2131624093;
    public static final int blue_dark_normal = 2131623972;
    public static final int gray = 2131624085;
    public static final int bg_progress_black = 2131623960;
    public static final int bg_progress_gray = 2131623961;
    public static final int fg_progress_red = 2131624078;
    public static final int black_43 = 2131623963;
    public static final int black_81 = 2131623964;

    public static final int black = 2131623962;
    public static final int interactive = 2131624123;
    public static final int gray_ef = 2131624109;
    /**
     * bg_notification_bg (2131623959) is one below bg_progress_black (2131623960), even though the
     * two are declared far apart. Keep that in mind if you search by number.
     */
    public static final int bg_notification_bg = 2131623959;
    public static final int blue_dark_press = 2131623973;

    public static final int item_press = 2131624124;
    public static final int orange = 2131624139;
    public static final int orange_7a = 2131624140;
    public static final int normal_text = 2131624138;
    public static final int background_material_dark = 2131623957;
    public static final int background_material_light = 2131623958;
    public static final int background_floating_material_dark = 2131623955;
    public static final int background_floating_material_light = 2131623956;
    public static final int bright_foreground_disabled_material_dark = 2131623977;
    public static final int bright_foreground_disabled_material_light = 2131623978;
    public static final int bright_foreground_inverse_material_dark = 2131623979;
    public static final int bright_foreground_inverse_material_light = 2131623980;
    public static final int bright_foreground_material_dark = 2131623981;
    public static final int bright_foreground_material_light = 2131623982;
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
    public static final int privacy_bg = 2131624149;
    public static final int ripple_material_dark = 2131624150;
    public static final int ripple_material_light = 2131624151;
    /**
     * root_mamager_bg is spelled as shown, and any code referring to it must use that exact
     * spelling.
     */
    public static final int root_mamager_bg = 2131624152;
    public static final int secondary_text_default_material_dark = 2131624153;
    public static final int secondary_text_default_material_light = 2131624154;
    public static final int secondary_text_disabled_material_dark = 2131624155;
    public static final int secondary_text_disabled_material_light = 2131624156;
    public static final int seq_no_color_2_3 = 2131624157;
    public static final int seq_no_color_other = 2131624158;
    public static final int sign_record_bg = 2131624159;
    public static final int sk_color_31393d = 2131624160;
    public static final int sk_color_dividing_line_grey = 2131624161;
    public static final int sk_normal_button_color_667780 = 2131624162;
    public static final int sk_text_color_667780 = 2131624163;
    public static final int btn_disable = 2131623983;

    public static final int gray_7 = 2131624091;
    public static final int gray_b2 = 2131624102;
    public static final int grid_line = 2131624117;

    public static final int button_material_dark = 2131623986;
    public static final int button_material_light = 2131623987;

    /**
     * Each of the cad__ fields with a double underscore has a _press companion whose value is one
     * higher. As with the dark/light pairs, refer to each by name.
     */
    public static final int cad__btn_negative = 2131623988;
    public static final int cad__btn_negative_press = 2131623989;
    public static final int cad__btn_positive = 2131623990;
    public static final int cad__btn_positive_press = 2131623991;
    public static final int cardview_dark_background = 2131623992;
    public static final int cardview_light_background = 2131623993;
    public static final int cardview_shadow_end_color = 2131623994;
    public static final int cardview_shadow_start_color = 2131623995;
    public static final int clean_bg_color1 = 2131623996;
    public static final int clean_bg_color2 = 2131623997;
    public static final int clean_bg_color3 = 2131623998;
    public static final int clean_bg_color4 = 2131623999;
    public static final int clean_bg_color5 = 2131624000;
    public static final int clean_summury = 2131624001;
    public static final int clean_title = 2131624002;
    public static final int clean_title_itemsize = 2131624003;

    /**
     * switch_thumb_material_dark and switch_thumb_material_light hold 2131624224 and 2131624225,
     * the largest values in the class. The other switch_thumb_ fields lie between 2131624164 and
     * 2131624167. Sharing a name prefix does not put fields in the same value range.
     */
    public static final int switch_thumb_material_dark = 2131624224;
    public static final int switch_thumb_material_light = 2131624225;

    public static final int color_primary = 2131624012;
    public static final int color_primary_dark = 2131624013;
    /**
     * common_grey_color1 (2131624041) is declared ahead of common_bg_color_3 (2131624028). Moving
     * or regrouping declarations changes no values, because each number is fixed by its literal.
     */
    public static final int common_grey_color1 = 2131624041;
    public static final int common_bg_color_3 = 2131624028;
    public static final int common_blue = 2131624029;
    public static final int common_blue1 = 2131624030;
    public static final int common_font_color_2 = 2131624031;
    public static final int common_font_color_3 = 2131624032;
    public static final int common_yellow = 2131624050;
    /**
     * The d__ fields run from 2131624051 to 2131624060 without a break in declaration order. Any
     * new field placed here still needs its own distinct literal.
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

    static {
        // This block runs once, when ColorRes is initialized. Java requires a blank static final
        // to be definitely assigned exactly once, so deleting this line or assigning the field a
        // second time stops compilation. Moving the literal onto the declaration would make the
        // field a constant variable like the others. That removes the initialization trigger
        // described at its declaration and lets it appear in case labels.
        game_folder_back = 2131624082;
    }
}
