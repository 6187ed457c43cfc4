/*
 * Maps dimension resource names to the integer IDs that Android code passes to calls such as
 * Resources.getDimension or getDimensionPixelSize to read a size from the app's resources. Every
 * member is a public static final int set from a literal, so the class runs no code and holds no
 * changing state; callers only read the numbers. All values share the upper half 0x7f09. The IDs
 * are looked up by value at run time, so each number has to match the entry the packaged resources
 * hold for that name; a wrong number reads a different dimension or makes the lookup throw
 * Resources.NotFoundException.
 */
package com.lansavik.clean.about;

/**
 * All members are static, so a caller reads a field through the class name and needs no instance.
 * The value is only a key. getDimension returns the size in pixels as a float,
 * getDimensionPixelSize rounds it to a whole pixel count, and getDimensionPixelOffset truncates it
 * instead.
 */
public final class R$dimen {

    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it when that class is compiled. Changing a number here therefore has no effect on callers
     * that were already compiled until they are built again. For the same reason these fields may
     * be used as case labels in a switch statement.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f09002c;
    /**
     * Fields are ordered by name, not by number: this one is 0x7f090019 while the field above is
     * 0x7f09002c. Code must never derive one ID from a neighbour's by adding or subtracting; each
     * name has to be read on its own.
     */
    public static final int abc_action_bar_default_height_material = 0x7f090019;
    public static final int abc_action_bar_default_padding_end_material = 0x7f09002d;
    public static final int abc_action_bar_default_padding_start_material = 0x7f09002e;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09003a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f09003b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f09003c;
    public static final int abc_action_bar_progress_bar_size = 0x7f09001a;
    public static final int abc_action_bar_stacked_max_height = 0x7f09003d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f09003e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09003f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090040;
    public static final int abc_action_button_min_height_material = 0x7f090041;
    public static final int abc_action_button_min_width_material = 0x7f090042;
    public static final int abc_action_button_min_width_overflow_material = 0x7f090043;
    /**
     * This is the lowest value in the class, 0x7f090000, even though it sits in the middle of the
     * alphabetical run. Where a field falls in the list says nothing about its number.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
    public static final int abc_button_inset_horizontal_material = 0x7f090044;
    public static final int abc_button_inset_vertical_material = 0x7f090045;
    public static final int abc_button_padding_horizontal_material = 0x7f090046;
    public static final int abc_button_padding_vertical_material = 0x7f090047;
    public static final int abc_config_prefDialogWidth = 0x7f09001d;
    public static final int abc_control_corner_material = 0x7f090048;
    public static final int abc_control_inset_material = 0x7f090049;
    public static final int abc_control_padding_material = 0x7f09004a;
    public static final int abc_dialog_fixed_height_major = 0x7f09001e;
    public static final int abc_dialog_fixed_height_minor = 0x7f09001f;
    public static final int abc_dialog_fixed_width_major = 0x7f090020;
    public static final int abc_dialog_fixed_width_minor = 0x7f090021;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f09004b;
    public static final int abc_dialog_min_width_major = 0x7f090022;
    public static final int abc_dialog_min_width_minor = 0x7f090023;
    public static final int abc_dialog_padding_material = 0x7f09004c;
    public static final int abc_dialog_padding_top_material = 0x7f09004d;
    public static final int abc_disabled_alpha_material_dark = 0x7f09004e;
    public static final int abc_disabled_alpha_material_light = 0x7f09004f;
    public static final int abc_dropdownitem_icon_width = 0x7f090050;
    public static final int abc_dropdownitem_text_padding_left = 0x7f090051;
    public static final int abc_dropdownitem_text_padding_right = 0x7f090052;
    public static final int abc_edit_text_inset_bottom_material = 0x7f090053;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f090054;
    public static final int abc_edit_text_inset_top_material = 0x7f090055;
    public static final int abc_floating_window_z = 0x7f090056;
    public static final int abc_list_item_padding_horizontal_material = 0x7f090057;
    public static final int abc_panel_menu_list_width = 0x7f090058;
    public static final int abc_search_view_preferred_width = 0x7f090059;
    public static final int abc_search_view_text_min_width = 0x7f090024;
    public static final int abc_seekbar_track_background_height_material = 0x7f09005a;
    public static final int abc_seekbar_track_progress_height_material = 0x7f09005b;
    public static final int abc_select_dialog_padding_start_material = 0x7f09005c;
    public static final int abc_switch_padding = 0x7f090038;
    public static final int abc_text_size_body_1_material = 0x7f09005d;
    public static final int abc_text_size_body_2_material = 0x7f09005e;
    public static final int abc_text_size_button_material = 0x7f09005f;
    public static final int abc_text_size_caption_material = 0x7f090060;
    public static final int abc_text_size_display_1_material = 0x7f090061;
    public static final int abc_text_size_display_2_material = 0x7f090062;
    public static final int abc_text_size_display_3_material = 0x7f090063;
    public static final int abc_text_size_display_4_material = 0x7f090064;
    public static final int abc_text_size_headline_material = 0x7f090065;
    public static final int abc_text_size_large_material = 0x7f090066;
    public static final int abc_text_size_medium_material = 0x7f090067;
    public static final int abc_text_size_menu_material = 0x7f090068;
    public static final int abc_text_size_small_material = 0x7f090069;
    public static final int abc_text_size_subhead_material = 0x7f09006a;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f09001b;
    public static final int abc_text_size_title_material = 0x7f09006b;
    public static final int abc_text_size_title_material_toolbar = 0x7f09001c;
    /**
     * Numbering carries on directly from the abc_ names here: abc_text_size_title_material is
     * 0x7f09006b, this is 0x7f09006c, and the next field is 0x7f09006d. A new entry must not take
     * a number that another field already uses, or two names would read the same dimension.
     */
    public static final int about_padding = 0x7f09006c;
    public static final int action_bar_height = 0x7f090001;
    public static final int activity_horizontal_margin = 0x7f090037;
    public static final int activity_vertical_margin = 0x7f09006d;
    public static final int ad_height = 0x7f09006e;
    public static final int app_download_statu_height = 0x7f09006f;
    public static final int app_icon_height = 0x7f090070;
    public static final int app_icon_size = 0x7f090071;
    public static final int app_list_icon_height = 0x7f090072;
    public static final int app_list_icon_width = 0x7f090073;
    public static final int arraw_size_h = 0x7f090074;
    public static final int arraw_size_w = 0x7f090075;
    public static final int avatar_height = 0x7f090076;
    public static final int avatar_width = 0x7f090077;
    public static final int cad__bound_padding = 0x7f090078;
    public static final int cad__button_height = 0x7f090079;
    public static final int cad__button_margin = 0x7f09007a;
    public static final int cad__item_height = 0x7f09007b;
    public static final int cad__item_padding = 0x7f09007c;
    public static final int cad__item_text_size = 0x7f09007d;
    public static final int card_item_height = 0x7f09007e;
    public static final int cardview_compat_inset_shadow = 0x7f09007f;
    public static final int cardview_default_elevation = 0x7f090080;
    public static final int cardview_default_radius = 0x7f090081;
    public static final int clean_common_title_size = 0x7f090082;
    public static final int clean_summury_size = 0x7f090083;
    public static final int clean_title_size = 0x7f090084;
    /**
     * The number drops back to 0x7f09000e here right after 0x7f090084 on the line above. This is
     * another place where alphabetical order and numeric order part ways.
     */
    public static final int clear_top_title_size = 0x7f09000e;
    public static final int common_font_size_d = 0x7f090010;
    public static final int common_font_size_e = 0x7f090002;
    public static final int common_font_size_f = 0x7f090003;
    public static final int common_font_size_g = 0x7f0900a1;
    public static final int common_title_height = 0x7f0900a2;
    public static final int common_touch_size = 0x7f0900a3;
    public static final int container_large = 0x7f0900a4;
    public static final int container_padding = 0x7f0900a5;
    public static final int d10 = 0x7f0900a6;
    public static final int d15 = 0x7f0900a7;
    public static final int d20 = 0x7f0900a8;
    public static final int d5 = 0x7f0900a9;
    public static final int d__btn_height = 0x7f0900aa;
    public static final int d__btn_height_s = 0x7f0900ab;
    public static final int d__btn_raise = 0x7f0900ac;
    public static final int d__btn_width = 0x7f0900ad;
    public static final int d__btn_width_s = 0x7f0900ae;
    public static final int d__elevation_appbar = 0x7f0900af;
    public static final int d__elevation_card = 0x7f0900b0;
    public static final int d__elevation_dialog = 0x7f0900b1;
    public static final int d__elevation_drawer = 0x7f0900b2;
    public static final int d__elevation_menu = 0x7f0900b3;
    public static final int d__height_bottom_panel = 0x7f0900b4;
    public static final int d__height_divider_line = 0x7f0900b5;
    public static final int d__height_dual_row = 0x7f0900b6;
    public static final int d__height_row = 0x7f0900b7;
    public static final int d__height_row_icon = 0x7f0900b8;
    public static final int d__height_row_with_icon = 0x7f0900b9;
    public static final int d__height_treble_row = 0x7f0900ba;
    public static final int d__padding_card = 0x7f0900bb;
    public static final int d__padding_content = 0x7f0900bc;
    public static final int d__padding_dialog_bound = 0x7f0900bd;
    public static final int d__padding_image_in_grid = 0x7f0900be;
    public static final int d__text_t1 = 0x7f0900bf;
    public static final int d__text_t2 = 0x7f0900c0;
    public static final int d__text_t3 = 0x7f0900c1;
    public static final int d__text_t4 = 0x7f0900c2;
    public static final int default_gap = 0x7f0900c3;
    public static final int desc_size = 0x7f0900c4;
    public static final int design_appbar_elevation = 0x7f0900c5;
    public static final int design_fab_border_width = 0x7f0900c6;
    public static final int design_fab_content_size = 0x7f0900c7;
    public static final int design_fab_elevation = 0x7f0900c8;
    public static final int design_fab_size_mini = 0x7f0900c9;
    public static final int design_fab_size_normal = 0x7f0900ca;
    public static final int design_fab_translation_z_pressed = 0x7f0900cb;
    public static final int design_navigation_elevation = 0x7f0900cc;
    public static final int design_navigation_icon_padding = 0x7f0900cd;
    public static final int design_navigation_icon_size = 0x7f0900ce;
    public static final int design_navigation_max_width = 0x7f0900cf;
    public static final int design_navigation_padding_bottom = 0x7f0900d0;
    public static final int design_navigation_padding_top_default = 0x7f090039;
    public static final int design_navigation_separator_vertical_padding = 0x7f0900d1;
    public static final int design_snackbar_action_inline_max_width = 0x7f09002f;
    public static final int design_snackbar_background_corner_radius = 0x7f090030;
    public static final int design_snackbar_elevation = 0x7f0900d2;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f090031;
    public static final int design_snackbar_max_width = 0x7f090032;
    public static final int design_snackbar_min_width = 0x7f090033;
    public static final int design_snackbar_padding_horizontal = 0x7f0900d3;
    public static final int design_snackbar_padding_vertical = 0x7f0900d4;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f090034;
    public static final int design_snackbar_text_size = 0x7f0900d5;
    public static final int design_tab_max_width = 0x7f0900d6;
    public static final int design_tab_scrollable_min_width = 0x7f090035;
    public static final int design_tab_text_size = 0x7f0900d7;
    public static final int design_tab_text_size_2line = 0x7f0900d8;
    public static final int dialog_container_padding = 0x7f0900d9;
    public static final int disabled_alpha_material_dark = 0x7f0900da;
    public static final int disabled_alpha_material_light = 0x7f0900db;
    public static final int dividerheight = 0x7f0900dc;
    public static final int empty_con = 0x7f090004;
    public static final int empty_suc = 0x7f090005;
    public static final int game_file_cloum = 0x7f0900dd;
    public static final int game_file_magin = 0x7f0900de;
    public static final int guide_privacy_item_margin_top = 0x7f0900df;
    public static final int guide_privacy_item_second_height = 0x7f0900e0;
    public static final int highlight_alpha_material_colored = 0x7f0900e1;
    public static final int highlight_alpha_material_dark = 0x7f0900e2;
    public static final int highlight_alpha_material_light = 0x7f0900e3;
    public static final int icon_size = 0x7f0900e4;
    public static final int image_icon_size = 0x7f0900e5;
    public static final int info_padding = 0x7f0900e6;
    public static final int info_tip_bottom_padding = 0x7f0900e7;
    public static final int item_height = 0x7f0900e8;
    public static final int item_icon_height = 0x7f0900e9;
    public static final int item_icon_width = 0x7f0900ea;
    public static final int item_top_margin = 0x7f0900eb;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900ec;
    public static final int loading_padding = 0x7f0900ed;
    public static final int main_grid_height = 0x7f090006;
    public static final int normal_dialog_padding = 0x7f0900ee;
    public static final int notification_large_icon_height = 0x7f0900ef;
    public static final int notification_large_icon_width = 0x7f0900f0;
    public static final int notification_subtext_size = 0x7f0900f1;
    public static final int number_high_default = 0x7f090011;
    public static final int number_unit_high = 0x7f090012;
    public static final int number_width_default = 0x7f090013;
    public static final int number_width_point = 0x7f090014;
    public static final int ok_btn_margintop = 0x7f090015;
    public static final int pan_bottom_tip_margin_bottom = 0x7f09000b;
    public static final int preference_fragment_padding_bottom = 0x7f09002a;
    public static final int preference_fragment_padding_side = 0x7f09002b;
    public static final int rom_list_icon_height = 0x7f0900f2;
    public static final int rom_list_icon_width = 0x7f0900f3;
    public static final int root_item_padding = 0x7f0900f4;
    public static final int shadow_margin = 0x7f09000c;
    public static final int shadow_margin_normal = 0x7f09000d;
    public static final int state_float = 0x7f0900f5;
    public static final int switcher_text_size = 0x7f0900f6;
    public static final int sys_common_font_size_c = 0x7f090016;
    public static final int sys_common_font_size_e = 0x7f090028;
    public static final int sys_common_font_size_f = 0x7f090029;
    public static final int sys_common_font_size_g = 0x7f090017;
    public static final int sysclear_bottom_padding = 0x7f090018;
    public static final int sysclear_list_group_height = 0x7f0900f7;
    public static final int text_big = 0x7f0900f8;
    public static final int text_clean_size = 0x7f0900f9;
    public static final int text_clean_size_small = 0x7f0900fa;
    public static final int text_empty_state_size = 0x7f0900fb;
    public static final int text_hint = 0x7f0900fc;
    public static final int text_huge = 0x7f0900fd;
    public static final int text_middle = 0x7f0900fe;
    public static final int text_normal = 0x7f0900ff;
    public static final int text_padding = 0x7f090100;
    public static final int text_primary = 0x7f090101;
    public static final int text_secondary = 0x7f090102;
    public static final int text_size_big = 0x7f090103;
    public static final int text_size_bigger = 0x7f090104;
    public static final int text_size_lager = 0x7f090105;
    public static final int text_size_medsmall = 0x7f090106;
    public static final int text_size_middle = 0x7f090107;
    public static final int text_size_normal = 0x7f090108;
    public static final int text_size_small = 0x7f090109;
    public static final int text_size_smaller = 0x7f09010a;
    public static final int text_small = 0x7f09010b;
    public static final int text_tip_margin_top = 0x7f09010c;
    public static final int text_x_huge = 0x7f09010d;
    public static final int text_x_small = 0x7f09010e;
    public static final int theme_height = 0x7f09010f;
    public static final int theme_icon_height = 0x7f090110;
    public static final int theme_icon_width = 0x7f090111;
    public static final int theme_width = 0x7f090112;
    public static final int triangle_padding = 0x7f090113;
    public static final int umeng_fb_item_content_size = 0x7f090114;
    public static final int umeng_fb_item_height = 0x7f090115;
    public static final int umeng_fb_item_line_height = 0x7f090116;
    public static final int umeng_fb_item_time_size = 0x7f090117;
    public static final int umeng_fb_record_btn_text_size = 0x7f090118;
    public static final int umeng_fb_spinner_padding_left = 0x7f090119;
    public static final int upspeed_top_height = 0x7f09011a;
    public static final int view_divider = 0x7f09011b;
    public static final int view_icon_padding = 0x7f09011c;
    public static final int view_padding = 0x7f09011d;
    public static final int view_padding1 = 0x7f09011e;
    /**
     * This is the highest value in the class, 0x7f09011f, so every ID here lies between 0x7f090000
     * and this one.
     */
    public static final int view_padding_small = 0x7f09011f;
}
