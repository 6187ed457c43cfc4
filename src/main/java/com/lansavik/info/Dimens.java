/*
 * Holds a flat table of int constants, one per named entry, with no methods and no other state, so
 * other code can only read these values. Every field is static final with a literal initializer,
 * which makes each one a compile-time constant: javac copies the number into any class that
 * references it, so a changed value here reaches a caller only after that caller is recompiled.
 * Names run in alphabetical order while the values do not, so neither ordering can be used to find
 * the other.
 */
package com.lansavik.info;

/**
 * Declares 182 fields whose values lie between 2131296256 and 2131296543, a span of 287 with many
 * unused numbers inside it. The class is final, so it cannot be subclassed; it declares no
 * constructor, so the implicit default one still exists, but an instance would carry no data
 * because every field is static.
 */
public final class Dimens {
    /**
     * Values in this first group do not rise with the names: this entry is 2131296300 and the next
     * is 2131296281, 19 lower. The number for a name must therefore be read from its own line
     * rather than worked out from a neighbour.
     */
    public static final int abc_action_bar_content_inset_material = 2131296300;
    public static final int abc_action_bar_default_height_material = 2131296281;
    public static final int abc_action_bar_default_padding_end_material = 2131296301;
    public static final int abc_action_bar_default_padding_start_material = 2131296302;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296314;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296315;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296316;
    public static final int abc_action_bar_progress_bar_size = 2131296282;
    public static final int abc_action_bar_stacked_max_height = 2131296317;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296318;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296319;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296320;
    public static final int abc_action_button_min_height_material = 2131296321;
    public static final int abc_action_button_min_width_material = 2131296322;
    public static final int abc_action_button_min_width_overflow_material = 2131296323;
    /**
     * 2131296256 is the smallest value in the class. No field here holds any of the numbers from
     * 2131296257 through 2131296280; the next smallest value is 2131296281.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296324;
    public static final int abc_button_inset_vertical_material = 2131296325;
    public static final int abc_button_padding_horizontal_material = 2131296326;
    public static final int abc_button_padding_vertical_material = 2131296327;
    /**
     * The one name in this group with camel case inside it; Java names are case sensitive, so
     * references must match this spelling exactly.
     */
    public static final int abc_config_prefDialogWidth = 2131296285;
    public static final int abc_control_corner_material = 2131296328;
    public static final int abc_control_inset_material = 2131296329;
    public static final int abc_control_padding_material = 2131296330;
    public static final int abc_dialog_fixed_height_major = 2131296286;
    public static final int abc_dialog_fixed_height_minor = 2131296287;
    public static final int abc_dialog_fixed_width_major = 2131296288;
    public static final int abc_dialog_fixed_width_minor = 2131296289;
    public static final int abc_dialog_list_padding_vertical_material = 2131296331;
    public static final int abc_dialog_min_width_major = 2131296290;
    public static final int abc_dialog_min_width_minor = 2131296291;
    public static final int abc_dialog_padding_material = 2131296332;
    public static final int abc_dialog_padding_top_material = 2131296333;
    /**
     * Although these names end in alpha, the field type is int like every other field. Only an
     * integer can be stored, so no fractional amount is held here.
     */
    public static final int abc_disabled_alpha_material_dark = 2131296334;
    public static final int abc_disabled_alpha_material_light = 2131296335;
    public static final int abc_dropdownitem_icon_width = 2131296336;
    public static final int abc_dropdownitem_text_padding_left = 2131296337;
    public static final int abc_dropdownitem_text_padding_right = 2131296338;
    public static final int abc_edit_text_inset_bottom_material = 2131296339;
    public static final int abc_edit_text_inset_horizontal_material = 2131296340;
    public static final int abc_edit_text_inset_top_material = 2131296341;
    public static final int abc_floating_window_z = 2131296342;
    public static final int abc_list_item_padding_horizontal_material = 2131296343;
    public static final int abc_panel_menu_list_width = 2131296344;
    public static final int abc_search_view_preferred_width = 2131296345;
    public static final int abc_search_view_text_min_width = 2131296292;
    public static final int abc_seekbar_track_background_height_material = 2131296346;
    public static final int abc_seekbar_track_progress_height_material = 2131296347;
    public static final int abc_select_dialog_padding_start_material = 2131296348;
    /**
     * 2131296312 sits far below its alphabetical neighbours, 2131296348 just before and 2131296349
     * just after. This is another place where name order and value order disagree.
     */
    public static final int abc_switch_padding = 2131296312;
    public static final int abc_text_size_body_1_material = 2131296349;
    public static final int abc_text_size_body_2_material = 2131296350;
    public static final int abc_text_size_button_material = 2131296351;
    public static final int abc_text_size_caption_material = 2131296352;
    public static final int abc_text_size_display_1_material = 2131296353;
    public static final int abc_text_size_display_2_material = 2131296354;
    public static final int abc_text_size_display_3_material = 2131296355;
    public static final int abc_text_size_display_4_material = 2131296356;
    public static final int abc_text_size_headline_material = 2131296357;
    public static final int abc_text_size_large_material = 2131296358;
    public static final int abc_text_size_medium_material = 2131296359;
    public static final int abc_text_size_menu_material = 2131296360;
    public static final int abc_text_size_small_material = 2131296361;
    public static final int abc_text_size_subhead_material = 2131296362;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296283;
    public static final int abc_text_size_title_material = 2131296363;
    public static final int abc_text_size_title_material_toolbar = 2131296284;
    /**
     * Paired names need not hold nearby values: this one is 2131296311 while the vertical
     * counterpart on the next line is 2131296365, 54 higher.
     */
    public static final int activity_horizontal_margin = 2131296311;
    public static final int activity_vertical_margin = 2131296365;
    public static final int ad_height = 2131296366;
    public static final int app_download_statu_height = 2131296367;
    public static final int app_icon_height = 2131296368;
    public static final int app_list_icon_height = 2131296370;
    public static final int app_list_icon_width = 2131296371;
    public static final int avatar_height = 2131296374;
    public static final int avatar_width = 2131296375;
    /**
     * The six fields with this double-underscore prefix hold the consecutive values 2131296376 to
     * 2131296381, in the same order as their names. Java allows consecutive underscores in
     * identifiers, so these names are used as written.
     */
    public static final int cad__bound_padding = 2131296376;
    public static final int cad__button_height = 2131296377;
    public static final int cad__button_margin = 2131296378;
    public static final int cad__item_height = 2131296379;
    public static final int cad__item_padding = 2131296380;
    public static final int cad__item_text_size = 2131296381;
    public static final int card_item_height = 2131296382;
    /**
     * These three hold 2131296383 to 2131296385. The next field jumps to 2131296419, 34 higher,
     * with no field in this class using the numbers between.
     */
    public static final int cardview_compat_inset_shadow = 2131296383;
    public static final int cardview_default_elevation = 2131296384;
    public static final int cardview_default_radius = 2131296385;
    public static final int common_touch_size = 2131296419;
    public static final int container_large = 2131296420;
    public static final int container_padding = 2131296421;
    /**
     * The 25 fields with this prefix run without gaps from 2131296426 here to 2131296450 on the
     * last of them, one step per line in declaration order.
     */
    public static final int d__btn_height = 2131296426;
    public static final int d__btn_height_s = 2131296427;
    public static final int d__btn_raise = 2131296428;
    public static final int d__btn_width = 2131296429;
    public static final int d__btn_width_s = 2131296430;
    public static final int d__elevation_appbar = 2131296431;
    public static final int d__elevation_card = 2131296432;
    public static final int d__elevation_dialog = 2131296433;
    public static final int d__elevation_drawer = 2131296434;
    public static final int d__elevation_menu = 2131296435;
    public static final int d__height_bottom_panel = 2131296436;
    public static final int d__height_divider_line = 2131296437;
    public static final int d__height_dual_row = 2131296438;
    public static final int d__height_row = 2131296439;
    public static final int d__height_row_icon = 2131296440;
    public static final int d__height_row_with_icon = 2131296441;
    public static final int d__height_treble_row = 2131296442;
    public static final int d__padding_card = 2131296443;
    public static final int d__padding_content = 2131296444;
    public static final int d__padding_dialog_bound = 2131296445;
    public static final int d__padding_image_in_grid = 2131296446;
    public static final int d__text_t1 = 2131296447;
    public static final int d__text_t2 = 2131296448;
    public static final int d__text_t3 = 2131296449;
    public static final int d__text_t4 = 2131296450;
    /**
     * default_gap takes 2131296451 and the next field 2131296453. No field here holds 2131296452.
     */
    public static final int default_gap = 2131296451;
    public static final int design_appbar_elevation = 2131296453;
    public static final int design_fab_border_width = 2131296454;
    public static final int design_fab_content_size = 2131296455;
    public static final int design_fab_elevation = 2131296456;
    public static final int design_fab_size_mini = 2131296457;
    public static final int design_fab_size_normal = 2131296458;
    public static final int design_fab_translation_z_pressed = 2131296459;
    public static final int design_navigation_elevation = 2131296460;
    public static final int design_navigation_icon_padding = 2131296461;
    public static final int design_navigation_icon_size = 2131296462;
    public static final int design_navigation_max_width = 2131296463;
    public static final int design_navigation_padding_bottom = 2131296464;
    /**
     * The padding-top entry, 2131296313, and several snackbar entries, 2131296303 to 2131296309,
     * sit far below the surrounding 2131296460s. Within this prefix, values again jump back and
     * forth instead of following the names.
     */
    public static final int design_navigation_padding_top_default = 2131296313;
    public static final int design_navigation_separator_vertical_padding = 2131296465;
    public static final int design_snackbar_action_inline_max_width = 2131296303;
    public static final int design_snackbar_background_corner_radius = 2131296304;
    public static final int design_snackbar_elevation = 2131296466;
    public static final int design_snackbar_extra_spacing_horizontal = 2131296305;
    public static final int design_snackbar_max_width = 2131296306;
    public static final int design_snackbar_min_width = 2131296307;
    public static final int design_snackbar_padding_horizontal = 2131296467;
    public static final int design_snackbar_padding_vertical = 2131296468;
    public static final int design_snackbar_padding_vertical_2lines = 2131296308;
    public static final int design_snackbar_text_size = 2131296469;
    public static final int design_tab_max_width = 2131296470;
    public static final int design_tab_scrollable_min_width = 2131296309;
    public static final int design_tab_text_size = 2131296471;
    public static final int design_tab_text_size_2line = 2131296472;
    /**
     * These repeat the suffixes of the abc_disabled_alpha fields without their prefix but hold
     * different values: 2131296474 here against 2131296334 there. Swapping one name for the other
     * therefore changes the number that is read.
     */
    public static final int disabled_alpha_material_dark = 2131296474;
    public static final int disabled_alpha_material_light = 2131296475;
    public static final int highlight_alpha_material_colored = 2131296481;
    public static final int highlight_alpha_material_dark = 2131296482;
    public static final int highlight_alpha_material_light = 2131296483;
    public static final int icon_size = 2131296484;
    public static final int image_icon_size = 2131296485;
    public static final int info_padding = 2131296486;
    public static final int info_tip_bottom_padding = 2131296487;
    /**
     * The longest name in the class. Its value 2131296492 follows 2131296487 on the line before, a
     * gap of 5.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296492;
    public static final int normal_dialog_padding = 2131296494;
    public static final int notification_large_icon_height = 2131296495;
    public static final int notification_large_icon_width = 2131296496;
    public static final int notification_subtext_size = 2131296497;
    /**
     * The fields with this prefix hold 2131296504, then 2131296508 to 2131296514, then 2131296523
     * to 2131296526. No field here holds any of the nine numbers from 2131296515 to 2131296522.
     */
    public static final int text_big = 2131296504;
    public static final int text_hint = 2131296508;
    public static final int text_huge = 2131296509;
    public static final int text_middle = 2131296510;
    public static final int text_normal = 2131296511;
    public static final int text_padding = 2131296512;
    public static final int text_primary = 2131296513;
    public static final int text_secondary = 2131296514;
    public static final int text_small = 2131296523;
    public static final int text_tip_margin_top = 2131296524;
    public static final int text_x_huge = 2131296525;
    public static final int text_x_small = 2131296526;
    /**
     * These four hold the consecutive values 2131296527 to 2131296530. Height and width are kept
     * as separate constants rather than one shared value.
     */
    public static final int theme_height = 2131296527;
    public static final int theme_icon_height = 2131296528;
    public static final int theme_icon_width = 2131296529;
    public static final int theme_width = 2131296530;
    /**
     * The six fields sharing this prefix hold the consecutive values 2131296532 to 2131296537, in
     * name order.
     */
    public static final int umeng_fb_item_content_size = 2131296532;
    public static final int umeng_fb_item_height = 2131296533;
    public static final int umeng_fb_item_line_height = 2131296534;
    public static final int umeng_fb_item_time_size = 2131296535;
    public static final int umeng_fb_record_btn_text_size = 2131296536;
    public static final int umeng_fb_spinner_padding_left = 2131296537;
    /**
     * The last three values step by 2: 2131296539, 2131296541 and 2131296543. The final one is the
     * largest in the class.
     */
    public static final int view_divider = 2131296539;
    public static final int view_padding = 2131296541;
    public static final int view_padding_small = 2131296543;
}
