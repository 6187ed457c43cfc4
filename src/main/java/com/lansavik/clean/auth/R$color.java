/*
 * Holds the integer resource IDs for the app's named colors, one public static final int per
 * color, in the form Android color lookups such as Resources.getColor take. Each value follows the
 * platform's 0xPPTTEEEE layout: the top byte is the package ID, the next byte is the resource
 * type, and the low 16 bits are the entry index within that type. Every ID here carries the same
 * 0x7f0e prefix, so only the entry index tells two colors apart. The class keeps no state and runs
 * no code; other classes read its fields directly, and an ID only resolves against the resource
 * table packaged with the app.
 */
package com.lansavik.clean.auth;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that references
 * it when that class is built. Editing a value here without rebuilding those classes leaves them
 * holding the old ID. The fields are listed in name order, not ID order, so neighbors in the list
 * can be far apart in value.
 */
public final class R$color {
    /**
     * Worked example: 0x7f0e0111 splits into package 0x7f, type 0x0e and entry 0x0111, which is
     * 273 in decimal. An ID that is not in the packaged table makes the platform's getColor throw
     * Resources.NotFoundException.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0e0111;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0e0112;
    public static final int abc_color_highlight_material = 0x7f0e0113;
    /**
     * Entry 0x0000 is the lowest index in this class, yet it appears fourth because the list is
     * ordered by name. An ID must never be derived from a field's position in the list.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0e0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0e0114;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0e0115;
    public static final int abc_primary_text_material_dark = 0x7f0e0116;
    public static final int abc_primary_text_material_light = 0x7f0e0117;
    public static final int abc_search_url_text = 0x7f0e0118;
    /**
     * abc_search_url_text above sits at entry 0x0118 while this related name sits at 0x0001, so
     * similar names do not imply nearby IDs.
     */
    public static final int abc_search_url_text_normal = 0x7f0e0001;
    public static final int abc_search_url_text_pressed = 0x7f0e0002;
    public static final int abc_search_url_text_selected = 0x7f0e0003;
    public static final int abc_secondary_text_material_dark = 0x7f0e0119;
    public static final int abc_secondary_text_material_light = 0x7f0e011a;
    public static final int accent_color = 0x7f0e0004;
    public static final int accent_material_dark = 0x7f0e0005;
    public static final int accent_material_light = 0x7f0e0006;
    public static final int actionbar_background = 0x7f0e0007;
    public static final int allow = 0x7f0e0008;
    /**
     * The index jumps from 0x0008 for allow to 0x0013 here, and entries 0x0009 through 0x0012 have
     * no field in this class. IDs are therefore not contiguous, and a loop over a range of values
     * would hit indexes that have no name here.
     */
    public static final int background_floating_material_dark = 0x7f0e0013;
    public static final int background_floating_material_light = 0x7f0e0014;
    public static final int background_material_dark = 0x7f0e0015;
    public static final int background_material_light = 0x7f0e0016;
    public static final int bg_notification_bg = 0x7f0e0017;
    public static final int bg_progress_black = 0x7f0e0018;
    public static final int bg_progress_gray = 0x7f0e0019;
    /**
     * black_43 and black_81 below are separate entries, 0x001b and 0x001c. Their suffixes are part
     * of the names only, and no code here reads them as values.
     */
    public static final int black = 0x7f0e001a;
    public static final int black_43 = 0x7f0e001b;
    public static final int black_81 = 0x7f0e001c;
    public static final int blue = 0x7f0e001d;
    public static final int blue_21 = 0x7f0e001e;
    public static final int blue_3d = 0x7f0e001f;
    public static final int blue_4a = 0x7f0e0020;
    public static final int blue_5a = 0x7f0e0021;
    public static final int blue_a77 = 0x7f0e0022;
    public static final int blue_dark = 0x7f0e0023;
    public static final int blue_dark_normal = 0x7f0e0024;
    public static final int blue_dark_press = 0x7f0e0025;
    public static final int blue_light = 0x7f0e0026;
    public static final int blue_normal = 0x7f0e0027;
    public static final int blue_press = 0x7f0e0028;
    public static final int bright_foreground_disabled_material_dark = 0x7f0e0029;
    public static final int bright_foreground_disabled_material_light = 0x7f0e002a;
    public static final int bright_foreground_inverse_material_dark = 0x7f0e002b;
    public static final int bright_foreground_inverse_material_light = 0x7f0e002c;
    public static final int bright_foreground_material_dark = 0x7f0e002d;
    public static final int bright_foreground_material_light = 0x7f0e002e;
    public static final int btn_disable = 0x7f0e002f;
    /**
     * btn_gray uses entry 0x011b in the upper block, while btn_gray_press on the next line uses
     * 0x0030, so pairs that read as variants of one color can still carry unrelated IDs.
     */
    public static final int btn_gray = 0x7f0e011b;
    public static final int btn_gray_press = 0x7f0e0030;
    public static final int btn_switcher_press = 0x7f0e0031;
    public static final int button_material_dark = 0x7f0e0032;
    public static final int button_material_light = 0x7f0e0033;
    public static final int cad__btn_negative = 0x7f0e0034;
    public static final int cad__btn_negative_press = 0x7f0e0035;
    public static final int cad__btn_positive = 0x7f0e0036;
    public static final int cad__btn_positive_press = 0x7f0e0037;
    public static final int cardview_dark_background = 0x7f0e0038;
    public static final int cardview_light_background = 0x7f0e0039;
    public static final int cardview_shadow_end_color = 0x7f0e003a;
    public static final int cardview_shadow_start_color = 0x7f0e003b;
    public static final int clean_bg_color1 = 0x7f0e003c;
    public static final int clean_bg_color2 = 0x7f0e003d;
    public static final int clean_bg_color3 = 0x7f0e003e;
    public static final int clean_bg_color4 = 0x7f0e003f;
    public static final int clean_bg_color5 = 0x7f0e0040;
    public static final int clean_summury = 0x7f0e0041;
    public static final int clean_title = 0x7f0e0042;
    public static final int clean_title_itemsize = 0x7f0e0043;
    /**
     * Entries 0x0044 to 0x004b have no field here, so color_primary follows clean_title_itemsize
     * with a gap of eight.
     */
    public static final int color_primary = 0x7f0e004c;
    public static final int color_primary_dark = 0x7f0e004d;
    public static final int common_bg_color_3 = 0x7f0e005c;
    public static final int common_blue = 0x7f0e005d;
    public static final int common_blue1 = 0x7f0e005e;
    public static final int common_font_color_2 = 0x7f0e005f;
    public static final int common_font_color_3 = 0x7f0e0060;
    public static final int common_grey_color1 = 0x7f0e0069;
    public static final int common_yellow = 0x7f0e0072;
    public static final int d__color_b = 0x7f0e0073;
    public static final int d__color_b12 = 0x7f0e0074;
    public static final int d__color_b38 = 0x7f0e0075;
    public static final int d__color_b54 = 0x7f0e0076;
    public static final int d__color_b87 = 0x7f0e0077;
    public static final int d__color_g = 0x7f0e0078;
    public static final int d__color_negative = 0x7f0e0079;
    public static final int d__color_r = 0x7f0e007a;
    public static final int d__color_w30 = 0x7f0e007b;
    public static final int d__color_w70 = 0x7f0e007c;
    /**
     * Index 0x007d, between d__color_w70 at 0x007c and deny at 0x007e, has no field here. deny and
     * allow are separate entries with no shared numbering.
     */
    public static final int deny = 0x7f0e007e;
    public static final int design_fab_shadow_end_color = 0x7f0e007f;
    public static final int design_fab_shadow_mid_color = 0x7f0e0080;
    public static final int design_fab_shadow_start_color = 0x7f0e0081;
    public static final int design_fab_stroke_end_inner_color = 0x7f0e0082;
    public static final int design_fab_stroke_end_outer_color = 0x7f0e0083;
    public static final int design_fab_stroke_top_inner_color = 0x7f0e0084;
    public static final int design_fab_stroke_top_outer_color = 0x7f0e0085;
    public static final int design_snackbar_background_color = 0x7f0e0086;
    public static final int design_textinput_error_color = 0x7f0e0087;
    public static final int dim_foreground_disabled_material_dark = 0x7f0e0088;
    public static final int dim_foreground_disabled_material_light = 0x7f0e0089;
    public static final int dim_foreground_material_dark = 0x7f0e008a;
    public static final int dim_foreground_material_light = 0x7f0e008b;
    public static final int fg_progress_blue = 0x7f0e008c;
    public static final int fg_progress_green = 0x7f0e008d;
    public static final int fg_progress_red = 0x7f0e008e;
    public static final int font_green_light = 0x7f0e008f;
    public static final int foreground_material_dark = 0x7f0e0090;
    public static final int foreground_material_light = 0x7f0e0091;
    public static final int game_folder_back = 0x7f0e0092;
    public static final int global_bg = 0x7f0e0093;
    public static final int global_color_bg = 0x7f0e0094;
    public static final int gray = 0x7f0e0095;
    /**
     * gray9 and gray_9 (entry 0x009f) are different identifiers with different IDs, so a typo
     * between them still compiles and silently picks the other color.
     */
    public static final int gray9 = 0x7f0e0096;
    public static final int gray_2 = 0x7f0e0097;
    public static final int gray_3 = 0x7f0e0098;
    public static final int gray_5 = 0x7f0e0099;
    public static final int gray_6 = 0x7f0e009a;
    public static final int gray_7 = 0x7f0e009b;
    public static final int gray_76 = 0x7f0e009c;
    public static final int gray_8 = 0x7f0e009d;
    public static final int gray_83 = 0x7f0e009e;
    public static final int gray_9 = 0x7f0e009f;
    public static final int gray_96 = 0x7f0e00a0;
    /**
     * gray_9F and gray_9f differ only in letter case. Java identifiers are case-sensitive, so
     * these are two fields with entries 0x00a1 and 0x00a2, and swapping one for the other compiles
     * without error.
     */
    public static final int gray_9F = 0x7f0e00a1;
    public static final int gray_9f = 0x7f0e00a2;
    public static final int gray_a = 0x7f0e00a3;
    public static final int gray_aa = 0x7f0e00a4;
    public static final int gray_ad = 0x7f0e00a5;
    public static final int gray_b2 = 0x7f0e00a6;
    public static final int gray_b4 = 0x7f0e00a7;
    public static final int gray_db = 0x7f0e00a8;
    public static final int gray_dd = 0x7f0e00a9;
    public static final int gray_de = 0x7f0e00aa;
    public static final int gray_e4 = 0x7f0e00ab;
    public static final int gray_eee = 0x7f0e00ac;
    public static final int gray_ef = 0x7f0e00ad;
    public static final int gray_f0 = 0x7f0e00ae;
    public static final int gray_f6 = 0x7f0e00af;
    public static final int gray_f9 = 0x7f0e00b0;
    public static final int gray_press = 0x7f0e00b1;
    public static final int green_6a = 0x7f0e00b2;
    public static final int green_normal = 0x7f0e00b3;
    public static final int green_press = 0x7f0e00b4;
    public static final int grid_line = 0x7f0e00b5;
    public static final int highlighted_text_material_dark = 0x7f0e00b6;
    public static final int highlighted_text_material_light = 0x7f0e00b7;
    public static final int hint_foreground_material_dark = 0x7f0e00b8;
    public static final int hint_foreground_material_light = 0x7f0e00b9;
    /**
     * Index 0x00ba, between hint_foreground_material_light and interactive, has no field here, and
     * likewise 0x00c9 before normal_text.
     */
    public static final int interactive = 0x7f0e00bb;
    public static final int item_press = 0x7f0e00bc;
    public static final int material_blue_grey_800 = 0x7f0e00bd;
    public static final int material_blue_grey_900 = 0x7f0e00be;
    public static final int material_blue_grey_950 = 0x7f0e00bf;
    public static final int material_deep_teal_200 = 0x7f0e00c0;
    public static final int material_deep_teal_500 = 0x7f0e00c1;
    public static final int material_grey_100 = 0x7f0e00c2;
    public static final int material_grey_300 = 0x7f0e00c3;
    public static final int material_grey_50 = 0x7f0e00c4;
    public static final int material_grey_600 = 0x7f0e00c5;
    public static final int material_grey_800 = 0x7f0e00c6;
    public static final int material_grey_850 = 0x7f0e00c7;
    public static final int material_grey_900 = 0x7f0e00c8;
    public static final int normal_text = 0x7f0e00ca;
    public static final int orange = 0x7f0e00cb;
    public static final int orange_7a = 0x7f0e00cc;
    public static final int primary_dark_material_dark = 0x7f0e00cd;
    public static final int primary_dark_material_light = 0x7f0e00ce;
    public static final int primary_material_dark = 0x7f0e00cf;
    public static final int primary_material_light = 0x7f0e00d0;
    public static final int primary_text_default_material_dark = 0x7f0e00d1;
    public static final int primary_text_default_material_light = 0x7f0e00d2;
    public static final int primary_text_disabled_material_dark = 0x7f0e00d3;
    public static final int primary_text_disabled_material_light = 0x7f0e00d4;
    public static final int privacy_bg = 0x7f0e00d5;
    public static final int ripple_material_dark = 0x7f0e00d6;
    public static final int ripple_material_light = 0x7f0e00d7;
    public static final int root_mamager_bg = 0x7f0e00d8;
    public static final int secondary_text_default_material_dark = 0x7f0e00d9;
    public static final int secondary_text_default_material_light = 0x7f0e00da;
    public static final int secondary_text_disabled_material_dark = 0x7f0e00db;
    public static final int secondary_text_disabled_material_light = 0x7f0e00dc;
    public static final int seq_no_color_2_3 = 0x7f0e00dd;
    public static final int seq_no_color_other = 0x7f0e00de;
    public static final int sign_record_bg = 0x7f0e00df;
    public static final int sk_color_31393d = 0x7f0e00e0;
    public static final int sk_color_dividing_line_grey = 0x7f0e00e1;
    public static final int sk_normal_button_color_667780 = 0x7f0e00e2;
    public static final int sk_text_color_667780 = 0x7f0e00e3;
    public static final int switch_thumb_disabled_material_dark = 0x7f0e00e4;
    public static final int switch_thumb_disabled_material_light = 0x7f0e00e5;
    /**
     * switch_thumb_material_dark and switch_thumb_material_light use entries 0x0120 and 0x0121,
     * the highest indexes in this class. The other switch_thumb names around them sit in the
     * 0x00e4 to 0x00e7 range.
     */
    public static final int switch_thumb_material_dark = 0x7f0e0120;
    public static final int switch_thumb_material_light = 0x7f0e0121;
    public static final int switch_thumb_normal_material_dark = 0x7f0e00e6;
    public static final int switch_thumb_normal_material_light = 0x7f0e00e7;
    public static final int sys_common_color_1 = 0x7f0e00e8;
    public static final int sys_common_color_11 = 0x7f0e00e9;
    public static final int sys_common_color_2 = 0x7f0e00ea;
    public static final int sys_common_color_3 = 0x7f0e00eb;
    public static final int sys_common_color_4 = 0x7f0e00ec;
    public static final int sys_common_color_blue = 0x7f0e00ed;
    public static final int sysclear_row_color = 0x7f0e00ee;
    public static final int text_disable = 0x7f0e00ef;
    public static final int text_hint = 0x7f0e00f0;
    public static final int text_primary = 0x7f0e00f1;
    public static final int text_secondary = 0x7f0e00f2;
    public static final int tip_bgcolor = 0x7f0e00f3;
    public static final int tool_text = 0x7f0e00f4;
    public static final int traffic_inner_color = 0x7f0e00f6;
    public static final int translucence_background = 0x7f0e00f7;
    public static final int transparent = 0x7f0e00f8;
    /**
     * The umeng_fb names occupy the consecutive entries 0x00f9 through 0x0100, eight IDs in a row.
     */
    public static final int umeng_fb_audo_dialog_bg = 0x7f0e00f9;
    public static final int umeng_fb_color_btn_normal = 0x7f0e00fa;
    public static final int umeng_fb_color_btn_pressed = 0x7f0e00fb;
    public static final int umeng_fb_gray = 0x7f0e00fc;
    public static final int umeng_fb_lightblue = 0x7f0e00fd;
    public static final int umeng_fb_line = 0x7f0e00fe;
    public static final int umeng_fb_secondary_text_light = 0x7f0e00ff;
    public static final int umeng_fb_white = 0x7f0e0100;
    /**
     * white jumps to 0x010f after umeng_fb_white at 0x0100, leaving 0x0101 through 0x010e with no
     * field in this class.
     */
    public static final int white = 0x7f0e010f;
    /**
     * window_background at 0x0110 is followed in value by
     * abc_background_cache_hint_selector_material_dark at 0x0111 at the top of the list. The block
     * from 0x0111 to 0x0121 therefore continues the same type's numbering rather than starting a
     * new type.
     */
    public static final int window_background = 0x7f0e0110;
}
