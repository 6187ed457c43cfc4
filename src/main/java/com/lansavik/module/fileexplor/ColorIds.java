package com.lansavik.module.fileexplor;

/**
 * Each field is an int resource id, not a colour value. Passing one where an ARGB colour int is
 * expected compiles without error, because both are plain int, but draws the wrong colour. The id
 * has to be resolved through the platform resources first. Every value here shares the 0x7f0e
 * prefix; in the usual Android layout that means app package 0x7f, type byte 0x0e, and a 16-bit
 * entry index in the low half. Declaration order does not follow entry order. For example,
 * abc_background_cache_hint_selector_material_dark is 0x7f0e0111 but appears before
 * abc_input_method_navigation_guard at 0x7f0e0000, so the next value cannot be inferred from the
 * field above. Fields given their value at declaration are compile-time constants. The compiler
 * copies those values into every class that reads them. If one of these numbers changes, every
 * caller must be recompiled, or it keeps the old number. The Javadoc value on each field repeats
 * the initializer. If the two are edited apart, the initializer is what runs.
 */
public final class ColorIds {
	/** <p>Value: 0x7f0e0111 */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0e0111;
    /** <p>Value: 0x7f0e0112 */
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0e0112;
    /** <p>Value: 0x7f0e0113 */
    public static final int abc_color_highlight_material = 0x7f0e0113;
    /** <p>Value: 0x7f0e0000 */
    public static final int abc_input_method_navigation_guard = 0x7f0e0000;
    /** <p>Value: 0x7f0e0114 */
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0e0114;
    /** <p>Value: 0x7f0e0115 */
    public static final int abc_primary_text_disable_only_material_light = 0x7f0e0115;
    /** <p>Value: 0x7f0e0116 */
    public static final int abc_primary_text_material_dark = 0x7f0e0116;
    /** <p>Value: 0x7f0e0117 */
    public static final int abc_primary_text_material_light = 0x7f0e0117;
    /** <p>Value: 0x7f0e0118 */
    public static final int abc_search_url_text = 0x7f0e0118;
    /** <p>Value: 0x7f0e0001 */
    public static final int abc_search_url_text_normal = 0x7f0e0001;
    /** <p>Value: 0x7f0e0002 */
    public static final int abc_search_url_text_pressed = 0x7f0e0002;
    /** <p>Value: 0x7f0e0003 */
    public static final int abc_search_url_text_selected = 0x7f0e0003;
    /** <p>Value: 0x7f0e0119 */
    public static final int abc_secondary_text_material_dark = 0x7f0e0119;
    /** <p>Value: 0x7f0e011a */
    public static final int abc_secondary_text_material_light = 0x7f0e011a;
    /** <p>Value: 0x7f0e0004 */
    public static final int accent_color = 0x7f0e0004;
    /** <p>Value: 0x7f0e0005 */
    public static final int accent_material_dark = 0x7f0e0005;
    /** <p>Value: 0x7f0e0006 */
    public static final int accent_material_light = 0x7f0e0006;
    /** <p>Value: 0x7f0e0007 */
    public static final int actionbar_background = 0x7f0e0007;
    /** <p>Value: 0x7f0e0008 */
    public static final int allow = 0x7f0e0008;
    /** <p>Value: 0x7f0e0013 */
    public static final int background_floating_material_dark = 0x7f0e0013;
    /** <p>Value: 0x7f0e0014 */
    public static final int background_floating_material_light = 0x7f0e0014;
    /** <p>Value: 0x7f0e0015 */
    public static final int background_material_dark = 0x7f0e0015;
    /** <p>Value: 0x7f0e0016 */
    public static final int background_material_light = 0x7f0e0016;
    /** <p>Value: 0x7f0e0017 */
    public static final int bg_notification_bg = 0x7f0e0017;
    /** <p>Value: 0x7f0e0018 */
    public static final int bg_progress_black = 0x7f0e0018;
    /** <p>Value: 0x7f0e0019 */
    public static final int bg_progress_gray = 0x7f0e0019;
    /** <p>Value: 0x7f0e001a */
    public static final int black = 0x7f0e001a;
    /** <p>Value: 0x7f0e001b */
    public static final int black_43 = 0x7f0e001b;
    /** <p>Value: 0x7f0e001c */
    public static final int black_81 = 0x7f0e001c;
    /** <p>Value: 0x7f0e001d */
    public static final int blue = 0x7f0e001d;
    /** <p>Value: 0x7f0e001e */
    public static final int blue_21 = 0x7f0e001e;
    /** <p>Value: 0x7f0e001f */
    public static final int blue_3d = 0x7f0e001f;
    /** <p>Value: 0x7f0e0020 */
    public static final int blue_4a = 0x7f0e0020;
    /** <p>Value: 0x7f0e0021 */
    public static final int blue_5a = 0x7f0e0021;
    /** <p>Value: 0x7f0e0022 */
    public static final int blue_a77 = 0x7f0e0022;
    /** <p>Value: 0x7f0e0023 */
    public static final int blue_dark = 0x7f0e0023;
    /** <p>Value: 0x7f0e0024 */
    public static final int blue_dark_normal = 0x7f0e0024;
    /** <p>Value: 0x7f0e0025 */
    public static final int blue_dark_press = 0x7f0e0025;
    /** <p>Value: 0x7f0e0026 */
    public static final int blue_light = 0x7f0e0026;
    /** <p>Value: 0x7f0e0027 */
    public static final int blue_normal = 0x7f0e0027;
    /** <p>Value: 0x7f0e0028 */
    public static final int blue_press = 0x7f0e0028;
    /** <p>Value: 0x7f0e0029 */
    public static final int bright_foreground_disabled_material_dark = 0x7f0e0029;
    /** <p>Value: 0x7f0e002a */
    public static final int bright_foreground_disabled_material_light = 0x7f0e002a;
    /** <p>Value: 0x7f0e002b */
    public static final int bright_foreground_inverse_material_dark = 0x7f0e002b;
    /** <p>Value: 0x7f0e002c */
    public static final int bright_foreground_inverse_material_light = 0x7f0e002c;
    /** <p>Value: 0x7f0e002d */
    public static final int bright_foreground_material_dark = 0x7f0e002d;
    /** <p>Value: 0x7f0e002e */
    public static final int bright_foreground_material_light = 0x7f0e002e;
    /** <p>Value: 0x7f0e002f */
    public static final int btn_disable = 0x7f0e002f;
    /** <p>Value: 0x7f0e011b */
    public static final int btn_gray = 0x7f0e011b;
    /** <p>Value: 0x7f0e0030 */
    public static final int btn_gray_press = 0x7f0e0030;
    /** <p>Value: 0x7f0e0031 */
    public static final int btn_switcher_press = 0x7f0e0031;
    /** <p>Value: 0x7f0e0032 */
    public static final int button_material_dark = 0x7f0e0032;
    /** <p>Value: 0x7f0e0033 */
    public static final int button_material_light = 0x7f0e0033;
    /** <p>Value: 0x7f0e0034 */
    public static final int cad__btn_negative = 0x7f0e0034;
    /** <p>Value: 0x7f0e0035 */
    public static final int cad__btn_negative_press = 0x7f0e0035;
    /** <p>Value: 0x7f0e0036 */
    public static final int cad__btn_positive = 0x7f0e0036;
    /** <p>Value: 0x7f0e0037 */
    public static final int cad__btn_positive_press = 0x7f0e0037;
    /** <p>Value: 0x7f0e0038 */
    public static final int cardview_dark_background = 0x7f0e0038;
    /** <p>Value: 0x7f0e0039 */
    public static final int cardview_light_background = 0x7f0e0039;
    /** <p>Value: 0x7f0e003a */
    public static final int cardview_shadow_end_color = 0x7f0e003a;
    /** <p>Value: 0x7f0e003b */
    public static final int cardview_shadow_start_color = 0x7f0e003b;
    /** <p>Value: 0x7f0e003c */
    public static final int clean_bg_color1 = 0x7f0e003c;
    /** <p>Value: 0x7f0e003d */
    public static final int clean_bg_color2 = 0x7f0e003d;
    /** <p>Value: 0x7f0e003e */
    public static final int clean_bg_color3 = 0x7f0e003e;
    /** <p>Value: 0x7f0e003f */
    public static final int clean_bg_color4 = 0x7f0e003f;
    /** <p>Value: 0x7f0e0040 */
    public static final int clean_bg_color5 = 0x7f0e0040;
    /** <p>Value: 0x7f0e0041 */
    public static final int clean_summury = 0x7f0e0041;
    /** <p>Value: 0x7f0e0042 */
    public static final int clean_title = 0x7f0e0042;
    /** <p>Value: 0x7f0e0043 */
    public static final int clean_title_itemsize = 0x7f0e0043;
    /** <p>Value: 0x7f0e004c */
    public static final int color_primary = 0x7f0e004c;
    /** <p>Value: 0x7f0e004d */
    public static final int color_primary_dark = 0x7f0e004d;
    /** <p>Value: 0x7f0e005c */
    public static final int common_bg_color_3 = 0x7f0e005c;
    /** <p>Value: 0x7f0e005d */
    public static final int common_blue = 0x7f0e005d;
    /** <p>Value: 0x7f0e005e */
    public static final int common_blue1 = 0x7f0e005e;
    /** <p>Value: 0x7f0e005f */
    public static final int common_font_color_2 = 0x7f0e005f;
    /** <p>Value: 0x7f0e0060 */
    public static final int common_font_color_3 = 0x7f0e0060;
    /** <p>Value: 0x7f0e0069 */
    public static final int common_grey_color1 = 0x7f0e0069;
    /** <p>Value: 0x7f0e0072 */
    public static final int common_yellow = 0x7f0e0072;
    /** <p>Value: 0x7f0e0073 */
    public static final int d__color_b = 0x7f0e0073;
    /** <p>Value: 0x7f0e0074 */
    public static final int d__color_b12 = 0x7f0e0074;
    /** <p>Value: 0x7f0e0075 */
    public static final int d__color_b38 = 0x7f0e0075;
    /** <p>Value: 0x7f0e0076 */
    public static final int d__color_b54 = 0x7f0e0076;
    /** <p>Value: 0x7f0e0077 */
    public static final int d__color_b87 = 0x7f0e0077;
    /** <p>Value: 0x7f0e0078 */
    public static final int d__color_g = 0x7f0e0078;
    /** <p>Value: 0x7f0e0079 */
    public static final int d__color_negative = 0x7f0e0079;
    /** <p>Value: 0x7f0e007a */
    public static final int d__color_r = 0x7f0e007a;
    /** <p>Value: 0x7f0e007b */
    public static final int d__color_w30 = 0x7f0e007b;
    /** <p>Value: 0x7f0e007c */
    public static final int d__color_w70 = 0x7f0e007c;
    /** <p>Value: 0x7f0e007e */
    public static final int deny = 0x7f0e007e;
    /** <p>Value: 0x7f0e007f */
    public static final int design_fab_shadow_end_color = 0x7f0e007f;
    /** <p>Value: 0x7f0e0080 */
    public static final int design_fab_shadow_mid_color = 0x7f0e0080;
    /** <p>Value: 0x7f0e0081 */
    public static final int design_fab_shadow_start_color = 0x7f0e0081;
    /** <p>Value: 0x7f0e0082 */
    public static final int design_fab_stroke_end_inner_color = 0x7f0e0082;
    /** <p>Value: 0x7f0e0083 */
    public static final int design_fab_stroke_end_outer_color = 0x7f0e0083;
    /** <p>Value: 0x7f0e0084 */
    public static final int design_fab_stroke_top_inner_color = 0x7f0e0084;
    /** <p>Value: 0x7f0e0085 */
    public static final int design_fab_stroke_top_outer_color = 0x7f0e0085;
    /** <p>Value: 0x7f0e0086 */
    public static final int design_snackbar_background_color = 0x7f0e0086;
    /** <p>Value: 0x7f0e0087 */
    public static final int design_textinput_error_color = 0x7f0e0087;
    /** <p>Value: 0x7f0e0088 */
    public static final int dim_foreground_disabled_material_dark = 0x7f0e0088;
    /** <p>Value: 0x7f0e0089 */
    public static final int dim_foreground_disabled_material_light = 0x7f0e0089;
    /** <p>Value: 0x7f0e008a */
    public static final int dim_foreground_material_dark = 0x7f0e008a;
    /** <p>Value: 0x7f0e008b */
    public static final int dim_foreground_material_light = 0x7f0e008b;
    /** <p>Value: 0x7f0e008c */
    public static final int fg_progress_blue = 0x7f0e008c;
    /** <p>Value: 0x7f0e008d */
    public static final int fg_progress_green = 0x7f0e008d;
    /** <p>Value: 0x7f0e008e */
    public static final int fg_progress_red = 0x7f0e008e;
    /** <p>Value: 0x7f0e008f */
    public static final int font_green_light = 0x7f0e008f;
    /** <p>Value: 0x7f0e0090 */
    public static final int foreground_material_dark = 0x7f0e0090;
    /** <p>Value: 0x7f0e0091 */
    public static final int foreground_material_light = 0x7f0e0091;
    /** <p>Value: 0x7f0e0092 */
    public static final int game_folder_back = 0x7f0e0092;
    /** <p>Value: 0x7f0e0093 */
    public static final int global_bg = 0x7f0e0093;
    /** <p>Value: 0x7f0e0094 */
    public static final int global_color_bg = 0x7f0e0094;
    /** <p>Value: 0x7f0e0095 */
    public static final int gray = 0x7f0e0095;
    /** <p>Value: 0x7f0e0096 */
    public static final int gray9 = 0x7f0e0096;
    /** <p>Value: 0x7f0e0097 */
    public static final int gray_2 = 0x7f0e0097;
    /** <p>Value: 0x7f0e0098 */
    public static final int gray_3 = 0x7f0e0098;
    /** <p>Value: 0x7f0e0099 */
    public static final int gray_5 = 0x7f0e0099;
    /** <p>Value: 0x7f0e009a */
    public static final int gray_6 = 0x7f0e009a;
    /** <p>Value: 0x7f0e009b */
    public static final int gray_7 = 0x7f0e009b;
    /** <p>Value: 0x7f0e009c */
    public static final int gray_76 = 0x7f0e009c;
    /** <p>Value: 0x7f0e009d */
    public static final int gray_8 = 0x7f0e009d;
    /** <p>Value: 0x7f0e009e */
    public static final int gray_83 = 0x7f0e009e;
    /** <p>Value: 0x7f0e009f */
    public static final int gray_9 = 0x7f0e009f;
    /** <p>Value: 0x7f0e00a0 */
    public static final int gray_96 = 0x7f0e00a0;
    /** <p>Value: 0x7f0e00a1 */
    public static final int gray_9F = 0x7f0e00a1;
    /** <p>Value: 0x7f0e00a2 */
    public static final int gray_9f = 0x7f0e00a2;
    /** <p>Value: 0x7f0e00a3 */
    public static final int gray_a = 0x7f0e00a3;
    /** <p>Value: 0x7f0e00a4 */
    public static final int gray_aa = 0x7f0e00a4;
    /** <p>Value: 0x7f0e00a5 */
    public static final int gray_ad = 0x7f0e00a5;
    /** <p>Value: 0x7f0e00a6 */
    public static final int gray_b2 = 0x7f0e00a6;
    /** <p>Value: 0x7f0e00a7 */
    public static final int gray_b4 = 0x7f0e00a7;
    /** <p>Value: 0x7f0e00a8 */
    public static final int gray_db = 0x7f0e00a8;
    /** <p>Value: 0x7f0e00a9 */
    public static final int gray_dd = 0x7f0e00a9;
    /** <p>Value: 0x7f0e00aa */
    public static final int gray_de = 0x7f0e00aa;
    /** <p>Value: 0x7f0e00ab */
    public static final int gray_e4;
    /** <p>Value: 0x7f0e00ac */
    public static final int gray_eee = 0x7f0e00ac;
    /** <p>Value: 0x7f0e00ad */
    public static final int gray_ef = 0x7f0e00ad;
    /** <p>Value: 0x7f0e00ae */
    public static final int gray_f0 = 0x7f0e00ae;
    /** <p>Value: 0x7f0e00af */
    public static final int gray_f6 = 0x7f0e00af;
    /** <p>Value: 0x7f0e00b0 */
    public static final int gray_f9 = 0x7f0e00b0;
    /** <p>Value: 0x7f0e00b1 */
    public static final int gray_press = 0x7f0e00b1;
    /** <p>Value: 0x7f0e00b2 */
    public static final int green_6a = 0x7f0e00b2;
    /** <p>Value: 0x7f0e00b3 */
    public static final int green_normal = 0x7f0e00b3;
    /** <p>Value: 0x7f0e00b4 */
    public static final int green_press = 0x7f0e00b4;
    /** <p>Value: 0x7f0e00b5 */
    public static final int grid_line = 0x7f0e00b5;
    /** <p>Value: 0x7f0e00b6 */
    public static final int highlighted_text_material_dark = 0x7f0e00b6;
    /** <p>Value: 0x7f0e00b7 */
    public static final int highlighted_text_material_light = 0x7f0e00b7;
    /** <p>Value: 0x7f0e00b8 */
    public static final int hint_foreground_material_dark = 0x7f0e00b8;
    /** <p>Value: 0x7f0e00b9 */
    public static final int hint_foreground_material_light = 0x7f0e00b9;
    /** <p>Value: 0x7f0e00bb */
    public static final int interactive = 0x7f0e00bb;
    /** <p>Value: 0x7f0e00bc */
    public static final int item_press = 0x7f0e00bc;
    /** <p>Value: 0x7f0e00bd */
    public static final int material_blue_grey_800 = 0x7f0e00bd;
    /** <p>Value: 0x7f0e00be */
    public static final int material_blue_grey_900 = 0x7f0e00be;
    /** <p>Value: 0x7f0e00bf */
    public static final int material_blue_grey_950 = 0x7f0e00bf;
    /** <p>Value: 0x7f0e00c0 */
    public static final int material_deep_teal_200 = 0x7f0e00c0;
    /** <p>Value: 0x7f0e00c1 */
    public static final int material_deep_teal_500 = 0x7f0e00c1;
    /** <p>Value: 0x7f0e00c2 */
    public static final int material_grey_100 = 0x7f0e00c2;
    /** <p>Value: 0x7f0e00c3 */
    public static final int material_grey_300 = 0x7f0e00c3;
    /** <p>Value: 0x7f0e00c4 */
    public static final int material_grey_50 = 0x7f0e00c4;
    /** <p>Value: 0x7f0e00c5 */
    public static final int material_grey_600 = 0x7f0e00c5;
    /** <p>Value: 0x7f0e00c6 */
    public static final int material_grey_800 = 0x7f0e00c6;
    /** <p>Value: 0x7f0e00c7 */
    public static final int material_grey_850 = 0x7f0e00c7;
    /** <p>Value: 0x7f0e00c8 */
    public static final int material_grey_900 = 0x7f0e00c8;
    /** <p>Value: 0x7f0e00ca */
    public static final int normal_text = 0x7f0e00ca;
    /** <p>Value: 0x7f0e00cb */
    public static final int orange = 0x7f0e00cb;
    /** <p>Value: 0x7f0e00cc */
    public static final int orange_7a = 0x7f0e00cc;
    /** <p>Value: 0x7f0e00cd */
    public static final int primary_dark_material_dark = 0x7f0e00cd;
    /** <p>Value: 0x7f0e00ce */
    public static final int primary_dark_material_light = 0x7f0e00ce;
    /** <p>Value: 0x7f0e00cf */
    public static final int primary_material_dark = 0x7f0e00cf;
    /** <p>Value: 0x7f0e00d0 */
    public static final int primary_material_light = 0x7f0e00d0;
    /** <p>Value: 0x7f0e00d1 */
    public static final int primary_text_default_material_dark = 0x7f0e00d1;
    /** <p>Value: 0x7f0e00d2 */
    public static final int primary_text_default_material_light = 0x7f0e00d2;
    /** <p>Value: 0x7f0e00d3 */
    public static final int primary_text_disabled_material_dark = 0x7f0e00d3;
    /** <p>Value: 0x7f0e00d4 */
    public static final int primary_text_disabled_material_light = 0x7f0e00d4;
    /** <p>Value: 0x7f0e00d5 */
    public static final int privacy_bg = 0x7f0e00d5;
    /** <p>Value: 0x7f0e00d6 */
    public static final int ripple_material_dark = 0x7f0e00d6;
    /** <p>Value: 0x7f0e00d7 */
    public static final int ripple_material_light = 0x7f0e00d7;
    /** <p>Value: 0x7f0e00d8 */
    public static final int root_mamager_bg = 0x7f0e00d8;
    /** <p>Value: 0x7f0e00d9 */
    public static final int secondary_text_default_material_dark = 0x7f0e00d9;
    /** <p>Value: 0x7f0e00da */
    public static final int secondary_text_default_material_light = 0x7f0e00da;
    /** <p>Value: 0x7f0e00db */
    public static final int secondary_text_disabled_material_dark = 0x7f0e00db;
    /** <p>Value: 0x7f0e00dc */
    public static final int secondary_text_disabled_material_light = 0x7f0e00dc;
    /** <p>Value: 0x7f0e00dd */
    public static final int seq_no_color_2_3 = 0x7f0e00dd;
    /** <p>Value: 0x7f0e00de */
    public static final int seq_no_color_other = 0x7f0e00de;
    /** <p>Value: 0x7f0e00df */
    public static final int sign_record_bg = 0x7f0e00df;
    /** <p>Value: 0x7f0e00e0 */
    public static final int sk_color_31393d = 0x7f0e00e0;
    /** <p>Value: 0x7f0e00e1 */
    public static final int sk_color_dividing_line_grey = 0x7f0e00e1;
    /** <p>Value: 0x7f0e00e2 */
    public static final int sk_normal_button_color_667780 = 0x7f0e00e2;
    /** <p>Value: 0x7f0e00e3 */
    public static final int sk_text_color_667780 = 0x7f0e00e3;
    /** <p>Value: 0x7f0e00e4 */
    public static final int switch_thumb_disabled_material_dark = 0x7f0e00e4;
    /** <p>Value: 0x7f0e00e5 */
    public static final int switch_thumb_disabled_material_light = 0x7f0e00e5;
    /** <p>Value: 0x7f0e0120 */
    public static final int switch_thumb_material_dark = 0x7f0e0120;
    /** <p>Value: 0x7f0e0121 */
    public static final int switch_thumb_material_light = 0x7f0e0121;
    /** <p>Value: 0x7f0e00e6 */
    public static final int switch_thumb_normal_material_dark = 0x7f0e00e6;
    /** <p>Value: 0x7f0e00e7 */
    public static final int switch_thumb_normal_material_light = 0x7f0e00e7;
    /** <p>Value: 0x7f0e00e8 */
    public static final int sys_common_color_1 = 0x7f0e00e8;
    /** <p>Value: 0x7f0e00e9 */
    public static final int sys_common_color_11 = 0x7f0e00e9;
    /** <p>Value: 0x7f0e00ea */
    public static final int sys_common_color_2 = 0x7f0e00ea;
    /** <p>Value: 0x7f0e00eb */
    public static final int sys_common_color_3 = 0x7f0e00eb;
    /** <p>Value: 0x7f0e00ec */
    public static final int sys_common_color_4 = 0x7f0e00ec;
    /** <p>Value: 0x7f0e00ed */
    public static final int sys_common_color_blue = 0x7f0e00ed;
    /** <p>Value: 0x7f0e00ee */
    public static final int sysclear_row_color = 0x7f0e00ee;
    /** <p>Value: 0x7f0e00ef */
    public static final int text_disable = 0x7f0e00ef;
    /** <p>Value: 0x7f0e00f0 */
    public static final int text_hint = 0x7f0e00f0;
    /** <p>Value: 0x7f0e00f1 */
    public static final int text_primary = 0x7f0e00f1;
    /** <p>Value: 0x7f0e00f2 */
    public static final int text_secondary = 0x7f0e00f2;
    /** <p>Value: 0x7f0e00f3 */
    public static final int tip_bgcolor = 0x7f0e00f3;
    /** <p>Value: 0x7f0e00f4 */
    public static final int tool_text = 0x7f0e00f4;
    /** <p>Value: 0x7f0e00f6 */
    public static final int traffic_inner_color = 0x7f0e00f6;
    /** <p>Value: 0x7f0e00f7 */
    public static final int translucence_background = 0x7f0e00f7;
    /** <p>Value: 0x7f0e00f8 */
    public static final int transparent = 0x7f0e00f8;
    /** <p>Value: 0x7f0e00f9 */
    public static final int umeng_fb_audo_dialog_bg = 0x7f0e00f9;
    /** <p>Value: 0x7f0e00fa */
    public static final int umeng_fb_color_btn_normal = 0x7f0e00fa;
    /** <p>Value: 0x7f0e00fb */
    public static final int umeng_fb_color_btn_pressed = 0x7f0e00fb;
    /** <p>Value: 0x7f0e00fc */
    public static final int umeng_fb_gray = 0x7f0e00fc;
    /** <p>Value: 0x7f0e00fd */
    public static final int umeng_fb_lightblue = 0x7f0e00fd;
    /** <p>Value: 0x7f0e00fe */
    public static final int umeng_fb_line = 0x7f0e00fe;
    /** <p>Value: 0x7f0e00ff */
    public static final int umeng_fb_secondary_text_light = 0x7f0e00ff;
    /** <p>Value: 0x7f0e0100 */
    public static final int umeng_fb_white = 0x7f0e0100;
    /** <p>Value: 0x7f0e010f */
    public static final int white;
    /** <p>Value: 0x7f0e0110 */
    public static final int window_background = 0x7f0e0110;

    static {
		// gray_e4 is declared blank final and gets its value only here. It is therefore not a
		// constant expression: callers read it from this class at run time, and it cannot be used
		// as a switch case label or an annotation value. Unlike the other fields, changing it here
		// takes effect without recompiling callers. The value 0x7f0e00ab matches its Javadoc and
		// falls between gray_de (0x7f0e00aa) and gray_eee (0x7f0e00ac). A blank final must be
		// assigned exactly once. Dropping this line stops the class from compiling, and assigning
		// it a second time is also a compile error.
		gray_e4 = 0x7f0e00ab;
		// Same rule as gray_e4: white is a blank final assigned only here, so it is read at run
		// time and cannot be a case label. The value 0x7f0e010f matches its Javadoc and sits just
		// below window_background at 0x7f0e0110.
		white = 0x7f0e010f;
	}
}
