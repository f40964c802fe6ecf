package com.caldalor.riding;

/**
 * Resource IDs for dimension values, generated with the rest of R on every build, so hand edits
 * here are overwritten; change the dimension in the resource files instead. Each ID has the form
 * 0xPPTTEEEE: package byte 0x7f, type byte 0x05 shared by every entry of this class, then a 16-bit
 * entry index.
 */
public final class R$dimen {
    /**
     * These are compile-time constants, so javac copies their values into every class that reads
     * them. A class compiled against an older copy of this class keeps the old number until it is
     * rebuilt too.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f05000c;
    public static final int abc_action_bar_default_height_material = 0x7f050001;
    public static final int abc_action_bar_default_padding_material = 0x7f050002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f050010;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f05000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f05000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f050011;
    public static final int abc_action_bar_progress_bar_size = 0x7f050003;
    public static final int abc_action_bar_stacked_max_height = 0x7f050012;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f050013;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f050014;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f050015;
    public static final int abc_action_button_min_height_material = 0x7f050016;
    public static final int abc_action_button_min_width_material = 0x7f050017;
    public static final int abc_action_button_min_width_overflow_material = 0x7f050018;
    /**
     * Entry indices here do not follow name order. This field holds index 0x0000, while the first
     * field by name holds 0x000c, so no ID can be worked out from a neighbour's ID or from where
     * its name sorts.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f050000;
    public static final int abc_button_inset_horizontal_material = 0x7f050019;
    public static final int abc_button_inset_vertical_material = 0x7f05001a;
    public static final int abc_button_padding_horizontal_material = 0x7f05001b;
    public static final int abc_button_padding_vertical_material = 0x7f05001c;
    public static final int abc_config_prefDialogWidth = 0x7f050006;
    public static final int abc_control_corner_material = 0x7f05001d;
    public static final int abc_control_inset_material = 0x7f05001e;
    public static final int abc_control_padding_material = 0x7f05001f;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f050020;
    public static final int abc_dialog_min_width_major = 0x7f050021;
    public static final int abc_dialog_min_width_minor = 0x7f050022;
    public static final int abc_dialog_padding_material = 0x7f050023;
    public static final int abc_dialog_padding_top_material = 0x7f050024;
    public static final int abc_disabled_alpha_material_dark = 0x7f050025;
    public static final int abc_disabled_alpha_material_light = 0x7f050026;
    public static final int abc_dropdownitem_icon_width = 0x7f050027;
    public static final int abc_dropdownitem_text_padding_left = 0x7f050028;
    public static final int abc_dropdownitem_text_padding_right = 0x7f050029;
    public static final int abc_edit_text_inset_bottom_material = 0x7f05002a;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f05002b;
    public static final int abc_edit_text_inset_top_material = 0x7f05002c;
    public static final int abc_floating_window_z = 0x7f05002d;
    public static final int abc_list_item_padding_horizontal_material = 0x7f05002e;
    public static final int abc_panel_menu_list_width = 0x7f05002f;
    public static final int abc_search_view_preferred_width = 0x7f050030;
    public static final int abc_search_view_text_min_width = 0x7f050007;
    public static final int abc_switch_padding = 0x7f05000f;
    public static final int abc_text_size_body_1_material = 0x7f050031;
    public static final int abc_text_size_body_2_material = 0x7f050032;
    public static final int abc_text_size_button_material = 0x7f050033;
    public static final int abc_text_size_caption_material = 0x7f050034;
    public static final int abc_text_size_display_1_material = 0x7f050035;
    public static final int abc_text_size_display_2_material = 0x7f050036;
    public static final int abc_text_size_display_3_material = 0x7f050037;
    public static final int abc_text_size_display_4_material = 0x7f050038;
    public static final int abc_text_size_headline_material = 0x7f050039;
    public static final int abc_text_size_large_material = 0x7f05003a;
    public static final int abc_text_size_medium_material = 0x7f05003b;
    public static final int abc_text_size_menu_material = 0x7f05003c;
    public static final int abc_text_size_small_material = 0x7f05003d;
    public static final int abc_text_size_subhead_material = 0x7f05003e;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f050004;
    public static final int abc_text_size_title_material = 0x7f05003f;
    public static final int abc_text_size_title_material_toolbar = 0x7f050005;
    public static final int activity_horizontal_margin = 0x7f050040;
    public static final int activity_vertical_margin = 0x7f050041;
    /**
     * Worked example: 0x7f050042 splits into package 0x7f, type 0x05 and entry 0x0042, which is
     * index 66 of the 106 entries running from 0x0000 to 0x0069. Each index occurs once, so two
     * names never share an ID.
     */
    public static final int avatarSize = 0x7f050042;
    public static final int base_action_bar_height = 0x7f050043;
    public static final int base_action_bar_title_size = 0x7f050044;
    public static final int base_line_width_1 = 0x7f050045;
    public static final int button_elevation = 0x7f050046;
    public static final int button_press_elevation = 0x7f050047;
    public static final int cardview_compat_inset_shadow = 0x7f050048;
    public static final int cardview_default_elevation = 0x7f050049;
    public static final int cardview_default_radius = 0x7f05004a;
    public static final int chatBottomBtnMargin = 0x7f05004b;
    public static final int chatBottomBtnSize = 0x7f05004c;
    public static final int chatBottomHeight = 0x7f05004d;
    public static final int chatBottomMoreHeight = 0x7f05004e;
    public static final int chatContentMaxWidth = 0x7f05004f;
    public static final int chatImageMaxSize = 0x7f050050;
    public static final int chatImageWidth = 0x7f050051;
    public static final int chatItemMarginTop = 0x7f050052;
    public static final int chatMaxNameWidth = 0x7f050053;
    public static final int chatTextMinWidth = 0x7f050054;
    public static final int common_list_item_height = 0x7f050055;
    public static final int dialog_fixed_height_major = 0x7f050008;
    public static final int dialog_fixed_height_minor = 0x7f050009;
    public static final int dialog_fixed_width_major = 0x7f05000a;
    public static final int dialog_fixed_width_minor = 0x7f05000b;
    public static final int disabled_alpha_material_dark = 0x7f050056;
    public static final int disabled_alpha_material_light = 0x7f050057;
    public static final int divider_margin = 0x7f050058;
    public static final int elevation = 0x7f050059;
    public static final int fab_elevation_lollipop = 0x7f05005a;
    public static final int fab_scroll_threshold = 0x7f05005b;
    public static final int fab_shadow_size = 0x7f05005c;
    public static final int fab_size = 0x7f05005d;
    public static final int fab_size_mini = 0x7f05005e;
    public static final int fab_size_normal = 0x7f05005f;
    public static final int group_detail_text_height = 0x7f050060;
    public static final int marginToUsername = 0x7f050061;
    public static final int myspace_margin_left = 0x7f050062;
    public static final int playBtnWidth = 0x7f050063;
    public static final int radius = 0x7f050064;
    public static final int registerLeftWidth = 0x7f050065;
    public static final int register_margin = 0x7f050066;
    public static final int text_size_large = 0x7f050067;
    public static final int tip_icon_size = 0x7f050068;
    /**
     * IDs may be renumbered whenever dimensions are added or removed, so keep the name rather than
     * the number if a reference must outlive one build. Pass the ID to Resources methods such as
     * getDimensionPixelSize to get the size for the current configuration.
     */
    public static final int userHead = 0x7f050069;
}
