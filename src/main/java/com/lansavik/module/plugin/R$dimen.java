/*
 * Maps names to fixed int identifiers for dimension entries; like R$color, it only holds static
 * final int constants, with no methods or state. All values are distinct and lie between
 * 2131296256 and 2131296543, apart from the color constants' range. Because each initializer is a
 * constant expression, javac inlines the values into callers, and they can serve as case labels in
 * a switch. A changed value therefore reaches callers only after they are recompiled.
 */
package com.lansavik.module.plugin;

/**
 * Final with only static members. The implicit public constructor remains, so fields should be
 * read through the class name; an instance holds nothing.
 */
public final class R$dimen {

    /**
     * theme_width (2131296530) and theme_icon_width (2131296529) are out of both name and value
     * order. Their height partners, theme_height (2131296527) and theme_icon_height (2131296528),
     * appear at the end of the class. The four form a consecutive run, but that is a numbering
     * detail that no code should compute from.
     */
    public static final int theme_width = 2131296530;

    public static final int theme_icon_width = 2131296529;

    /**
     * app_list_icon_height is 2131296370, while app_list_icon_width, much further down, is
     * 2131296371. The pair is split across the class, so look them up by name rather than by
     * position.
     */
    public static final int app_list_icon_height = 2131296370;

    /**
     * The umeng_fb_ fields in this group use 2131296532 through 2131296537 but are not listed in
     * value order. item_content_size (2131296532) and item_height (2131296533) come after fields
     * numbered 2131296534 to 2131296536.
     */
    public static final int umeng_fb_item_line_height = 2131296534;

    public static final int umeng_fb_item_time_size = 2131296535;

    public static final int umeng_fb_record_btn_text_size = 2131296536;

    public static final int umeng_fb_item_content_size = 2131296532;

    public static final int umeng_fb_spinner_padding_left = 2131296537;

    public static final int umeng_fb_item_height = 2131296533;

  /**
   * These text_ sizes follow neither name nor value order, with values 2131296526, 2131296523,
   * 2131296511, 2131296510, 2131296504 and 2131296509 as listed. text_x_huge (2131296525) sits far
   * below them. Neither their order in the class nor their value order says how the sizes compare.
   */
  public final static int   text_x_small = 2131296526;
  public final static int   text_small = 2131296523;
  public final static int   text_normal = 2131296511;
  public final static int   text_middle = 2131296510;
  public final static int   text_big = 2131296504;
  public final static int   text_huge = 2131296509;
  /**
   * common_touch_size (2131296419) is one below container_large (2131296420), which is listed much
   * later. Adjacent values here do not mean adjacent fields.
   */
  public final static int   common_touch_size = 2131296419;

    /**
     * view_divider, view_padding and view_padding_small take 2131296539, 2131296541 and
     * 2131296543, skipping the even numbers between them. activity_horizontal_margin (2131296311)
     * is grouped with these, while activity_vertical_margin is 2131296365 further down.
     */
    public final static int   view_divider = 2131296539;
    public final static int   view_padding = 2131296541;
    public final static int   activity_horizontal_margin = 2131296311;
    public final static int   view_padding_small = 2131296543;
    /**
     * From this field on, names are in alphabetical order, but values jump between a lower block
     * and an upper one. abc_action_bar_content_inset_material is 2131296300, while the next field,
     * abc_action_bar_default_height_material, is 2131296281.
     */
    public final static int   abc_action_bar_content_inset_material = 2131296300;
    public final static int   abc_action_bar_default_height_material = 2131296281;
    public final static int   abc_action_bar_default_padding_end_material = 2131296301;
    public final static int   abc_action_bar_default_padding_start_material = 2131296302;
    public final static int   abc_action_bar_icon_vertical_padding_material = 2131296314;
    public final static int   abc_action_bar_overflow_padding_end_material = 2131296315;
    public final static int   abc_action_bar_overflow_padding_start_material = 2131296316;
    public final static int   abc_action_bar_progress_bar_size = 2131296282;
    public final static int   abc_action_bar_stacked_max_height = 2131296317;
    public final static int   abc_action_bar_stacked_tab_max_width = 2131296318;
    public final static int   abc_action_bar_subtitle_bottom_margin_material = 2131296319;
    public final static int   abc_action_bar_subtitle_top_margin_material = 2131296320;
    public final static int   abc_action_button_min_height_material = 2131296321;
    public final static int   abc_action_button_min_width_material = 2131296322;
    public final static int   abc_action_button_min_width_overflow_material = 2131296323;
    /**
     * 2131296256 is the smallest value in the class, although this field sits well inside the
     * list.
     */
    public final static int   abc_alert_dialog_button_bar_height = 2131296256;
    public final static int   abc_button_inset_horizontal_material = 2131296324;
    public final static int   abc_button_inset_vertical_material = 2131296325;
    public final static int   abc_button_padding_horizontal_material = 2131296326;
    public final static int   abc_button_padding_vertical_material = 2131296327;
    /**
     * This name keeps mixed case, unlike the rest. Java names are case-sensitive, so every
     * reference must match it exactly.
     */
    public final static int   abc_config_prefDialogWidth = 2131296285;
    public final static int   abc_control_corner_material = 2131296328;
    public final static int   abc_control_inset_material = 2131296329;
    public final static int   abc_control_padding_material = 2131296330;
    /**
     * The fixed-size and minimum-width dialog fields use the gap-free lower-block run 2131296286
     * to 2131296291. The other abc_dialog_ fields use upper-block values.
     */
    public final static int   abc_dialog_fixed_height_major = 2131296286;
    public final static int   abc_dialog_fixed_height_minor = 2131296287;
    public final static int   abc_dialog_fixed_width_major = 2131296288;
    public final static int   abc_dialog_fixed_width_minor = 2131296289;
    public final static int   abc_dialog_list_padding_vertical_material = 2131296331;
    public final static int   abc_dialog_min_width_major = 2131296290;
    public final static int   abc_dialog_min_width_minor = 2131296291;
    public final static int   abc_dialog_padding_material = 2131296332;
    public final static int   abc_dialog_padding_top_material = 2131296333;
    public final static int   abc_disabled_alpha_material_dark = 2131296334;
    public final static int   abc_disabled_alpha_material_light = 2131296335;
    public final static int   abc_dropdownitem_icon_width = 2131296336;
    public final static int   abc_dropdownitem_text_padding_left = 2131296337;
    public final static int   abc_dropdownitem_text_padding_right = 2131296338;
    public final static int   abc_edit_text_inset_bottom_material = 2131296339;
    public final static int   abc_edit_text_inset_horizontal_material = 2131296340;
    public final static int   abc_edit_text_inset_top_material = 2131296341;
    public final static int   abc_floating_window_z = 2131296342;
    public final static int   abc_list_item_padding_horizontal_material = 2131296343;
    public final static int   abc_panel_menu_list_width = 2131296344;
    public final static int   abc_search_view_preferred_width = 2131296345;
    public final static int   abc_search_view_text_min_width = 2131296292;
    public final static int   abc_seekbar_track_background_height_material = 2131296346;
    public final static int   abc_seekbar_track_progress_height_material = 2131296347;
    public final static int   abc_select_dialog_padding_start_material = 2131296348;
    public final static int   abc_switch_padding = 2131296312;
    /**
     * The abc_text_size_ fields use 2131296349 through 2131296363 without a gap. The exceptions
     * are the two toolbar sizes, which take 2131296283 and 2131296284 from the lower block.
     */
    public final static int   abc_text_size_body_1_material = 2131296349;
    public final static int   abc_text_size_body_2_material = 2131296350;
    public final static int   abc_text_size_button_material = 2131296351;
    public final static int   abc_text_size_caption_material = 2131296352;
    public final static int   abc_text_size_display_1_material = 2131296353;
    public final static int   abc_text_size_display_2_material = 2131296354;
    public final static int   abc_text_size_display_3_material = 2131296355;
    public final static int   abc_text_size_display_4_material = 2131296356;
    public final static int   abc_text_size_headline_material = 2131296357;
    public final static int   abc_text_size_large_material = 2131296358;
    public final static int   abc_text_size_medium_material = 2131296359;
    public final static int   abc_text_size_menu_material = 2131296360;
    public final static int   abc_text_size_small_material = 2131296361;
    public final static int   abc_text_size_subhead_material = 2131296362;
    public final static int   abc_text_size_subtitle_material_toolbar = 2131296283;
    public final static int   abc_text_size_title_material = 2131296363;
    public final static int   abc_text_size_title_material_toolbar = 2131296284;
    public final static int   activity_vertical_margin = 2131296365;
    public final static int   ad_height = 2131296366;
    public final static int   app_download_statu_height = 2131296367;
    public final static int   app_icon_height = 2131296368;
    public final static int   app_list_icon_width = 2131296371;
    public final static int   avatar_height = 2131296374;
    public final static int   avatar_width = 2131296375;
    public final static int   cad__bound_padding = 2131296376;
    public final static int   cad__button_height = 2131296377;
    public final static int   cad__button_margin = 2131296378;
    public final static int   cad__item_height = 2131296379;
    public final static int   cad__item_padding = 2131296380;
    public final static int   cad__item_text_size = 2131296381;
    public final static int   card_item_height = 2131296382;
    public final static int   cardview_compat_inset_shadow = 2131296383;
    public final static int   cardview_default_elevation = 2131296384;
    public final static int   cardview_default_radius = 2131296385;
    public final static int   container_large = 2131296420;
    public final static int   container_padding = 2131296421;
    /**
     * The d__ fields, kept with their names as written, run from 2131296426 to 2131296450. That is
     * 25 consecutive values for the 25 fields up to d__text_t4, in listed order.
     */
    public final static int   d__btn_height = 2131296426;
    public final static int   d__btn_height_s = 2131296427;
    public final static int   d__btn_raise = 2131296428;
    public final static int   d__btn_width = 2131296429;
    public final static int   d__btn_width_s = 2131296430;
    public final static int   d__elevation_appbar = 2131296431;
    public final static int   d__elevation_card = 2131296432;
    public final static int   d__elevation_dialog = 2131296433;
    public final static int   d__elevation_drawer = 2131296434;
    public final static int   d__elevation_menu = 2131296435;
    public final static int   d__height_bottom_panel = 2131296436;
    public final static int   d__height_divider_line = 2131296437;
    public final static int   d__height_dual_row = 2131296438;
    public final static int   d__height_row = 2131296439;
    public final static int   d__height_row_icon = 2131296440;
    public final static int   d__height_row_with_icon = 2131296441;
    public final static int   d__height_treble_row = 2131296442;
    public final static int   d__padding_card = 2131296443;
    public final static int   d__padding_content = 2131296444;
    public final static int   d__padding_dialog_bound = 2131296445;
    public final static int   d__padding_image_in_grid = 2131296446;
    public final static int   d__text_t1 = 2131296447;
    public final static int   d__text_t2 = 2131296448;
    public final static int   d__text_t3 = 2131296449;
    public final static int   d__text_t4 = 2131296450;
    public final static int   default_gap = 2131296451;
    /**
     * Twenty design_ fields use the gap-free run 2131296453 to 2131296472. Eight others sit in the
     * lower block: 2131296303 to 2131296309, and 2131296313 for
     * design_navigation_padding_top_default. The prefix alone does not tell which block a field is
     * in.
     */
    public final static int   design_appbar_elevation = 2131296453;
    public final static int   design_fab_border_width = 2131296454;
    public final static int   design_fab_content_size = 2131296455;
    public final static int   design_fab_elevation = 2131296456;
    public final static int   design_fab_size_mini = 2131296457;
    public final static int   design_fab_size_normal = 2131296458;
    public final static int   design_fab_translation_z_pressed = 2131296459;
    public final static int   design_navigation_elevation = 2131296460;
    public final static int   design_navigation_icon_padding = 2131296461;
    public final static int   design_navigation_icon_size = 2131296462;
    public final static int   design_navigation_max_width = 2131296463;
    public final static int   design_navigation_padding_bottom = 2131296464;
    public final static int   design_navigation_padding_top_default = 2131296313;
    public final static int   design_navigation_separator_vertical_padding = 2131296465;
    public final static int   design_snackbar_action_inline_max_width = 2131296303;
    public final static int   design_snackbar_background_corner_radius = 2131296304;
    public final static int   design_snackbar_elevation = 2131296466;
    public final static int   design_snackbar_extra_spacing_horizontal = 2131296305;
    public final static int   design_snackbar_max_width = 2131296306;
    public final static int   design_snackbar_min_width = 2131296307;
    public final static int   design_snackbar_padding_horizontal = 2131296467;
    public final static int   design_snackbar_padding_vertical = 2131296468;
    public final static int   design_snackbar_padding_vertical_2lines = 2131296308;
    public final static int   design_snackbar_text_size = 2131296469;
    public final static int   design_tab_max_width = 2131296470;
    public final static int   design_tab_scrollable_min_width = 2131296309;
    public final static int   design_tab_text_size = 2131296471;
    public final static int   design_tab_text_size_2line = 2131296472;
    /**
     * The disabled_ and highlight_ alpha fields are consecutive runs, 2131296474 to 2131296475 and
     * 2131296481 to 2131296483.
     */
    public final static int   disabled_alpha_material_dark = 2131296474;
    public final static int   disabled_alpha_material_light = 2131296475;
    public final static int   highlight_alpha_material_colored = 2131296481;
    public final static int   highlight_alpha_material_dark = 2131296482;
    public final static int   highlight_alpha_material_light = 2131296483;
    public final static int   icon_size = 2131296484;
    public final static int   image_icon_size = 2131296485;
    public final static int   item_touch_helper_max_drag_scroll_per_frame = 2131296492;
    public final static int   normal_dialog_padding = 2131296494;
    public final static int   notification_large_icon_height = 2131296495;
    public final static int   notification_large_icon_width = 2131296496;
    public final static int   notification_subtext_size = 2131296497;
    /**
     * text_hint, text_primary and text_secondary share their names with fields in R$color but hold
     * 2131296508, 2131296513 and 2131296514 here. The class qualifier decides which one a caller
     * gets.
     */
    public final static int   text_hint = 2131296508;
    public final static int   text_padding = 2131296512;
    public final static int   text_primary = 2131296513;
    public final static int   text_secondary = 2131296514;
    public final static int   text_tip_margin_top = 2131296524;
    /**
     * text_x_huge (2131296525) is one below text_x_small (2131296526), even though the two are
     * listed far apart.
     */
    public final static int   text_x_huge = 2131296525;
    public final static int   theme_height = 2131296527;
    /**
     * theme_icon_height (2131296528) is the last field, but the largest value in the class is
     * view_padding_small at 2131296543.
     */
    public final static int   theme_icon_height = 2131296528;
}
