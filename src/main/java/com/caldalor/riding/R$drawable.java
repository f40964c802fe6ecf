package com.caldalor.riding;

/**
 * Resource IDs for drawables, regenerated on each build like the other R classes, so hand edits do
 * not survive; add, rename or remove the drawable resource itself instead. All entries share
 * package 0x7f and type 0x02, which differs from the 0x05 used for dimensions, so an ID from this
 * class never equals one from the dimension class.
 */
public final class R$drawable {

        /**
         * As static final int constants these are inlined by javac into each class that uses them.
         * Any class built against a stale copy of this class keeps the old number until it is
         * recompiled.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;

        public static final int abc_btn_borderless_material = 0x7f020001;

        public static final int abc_btn_check_material = 0x7f020002;

        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;

        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;

        public static final int abc_btn_default_mtrl_shape = 0x7f020005;

        public static final int abc_btn_radio_material = 0x7f020006;

        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;

        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;

        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;

        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;

        public static final int abc_cab_background_internal_bg = 0x7f02000d;

        public static final int abc_cab_background_top_material = 0x7f02000e;

        public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;

        public static final int abc_dialog_material_background_dark = 0x7f020010;

        public static final int abc_dialog_material_background_light = 0x7f020011;

        public static final int abc_edit_text_material = 0x7f020012;

        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;

        public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;

        public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;

        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;

        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;

        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;

        public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;

        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;

        public static final int abc_item_background_holo_dark = 0x7f02001f;

        public static final int abc_item_background_holo_light = 0x7f020020;

        public static final int abc_list_divider_mtrl_alpha = 0x7f020021;

        public static final int abc_list_focused_holo = 0x7f020022;

        public static final int abc_list_longpressed_holo = 0x7f020023;

        public static final int abc_list_pressed_holo_dark = 0x7f020024;

        public static final int abc_list_pressed_holo_light = 0x7f020025;

        public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;

        public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;

        public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;

        public static final int abc_list_selector_disabled_holo_light = 0x7f020029;

        public static final int abc_list_selector_holo_dark = 0x7f02002a;

        public static final int abc_list_selector_holo_light = 0x7f02002b;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;

        public static final int abc_popup_background_mtrl_mult = 0x7f02002d;

        public static final int abc_ratingbar_full_material = 0x7f02002e;

        public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;

        public static final int abc_spinner_textfield_background_material = 0x7f020030;

        public static final int abc_switch_thumb_material = 0x7f020031;

        public static final int abc_switch_track_mtrl_alpha = 0x7f020032;

        public static final int abc_tab_indicator_material = 0x7f020033;

        public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;

        public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;

        public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;

        public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;

        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;

        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;

        public static final int abc_textfield_search_material = 0x7f02003a;

        public static final int above_shadow = 0x7f02003b;

        public static final int arrow = 0x7f02003c;

        public static final int avoscloud_feedback_actionbar_background = 0x7f02003d;

        public static final int avoscloud_feedback_dev_reply_background = 0x7f02003e;

        public static final int avoscloud_feedback_notification = 0x7f02003f;

        public static final int avoscloud_feedback_thread_actionbar_back = 0x7f020040;

        public static final int avoscloud_feedback_user_reply_background = 0x7f020041;

        public static final int below_shadow = 0x7f020042;

        public static final int bg_gray = 0x7f020043;

        public static final int bg_login = 0x7f020044;

        public static final int bg_message_blue = 0x7f020045;

        public static final int bg_message_white = 0x7f020046;

        public static final int bike_over = 0x7f020047;

        public static final int bike_start = 0x7f020048;

        public static final int btn_chat_send_selector = 0x7f020049;

        public static final int btn_gray = 0x7f02004a;

        public static final int btn_green = 0x7f02004b;

        public static final int btn_org = 0x7f02004c;

        public static final int btn_org_s = 0x7f02004d;

        public static final int chat_send_normal = 0x7f02004e;

        public static final int chat_send_pressed = 0x7f02004f;

        public static final int circle_bg = 0x7f020050;

        public static final int circle_find = 0x7f020051;

        public static final int circle_riding = 0x7f020052;

        public static final int circle_riding_pressed = 0x7f020053;

        public static final int circle_riding_selector = 0x7f020054;

        public static final int con_chat = 0x7f020055;

        public static final int con_send = 0x7f020056;

        public static final int delete_button_normal = 0x7f020057;

        public static final int delete_button_pressed = 0x7f020058;

        public static final int delete_button_selector = 0x7f020059;

        public static final int drawer_shadow = 0x7f02005a;

        public static final int fab_shadow = 0x7f02005b;

        public static final int fab_shadow_mini = 0x7f02005c;

        public static final int find_account = 0x7f02005d;

        public static final int find_person_add = 0x7f02005e;

        public static final int find_place = 0x7f02005f;

        public static final int friend_button_normal = 0x7f020060;

        public static final int friend_button_pressed = 0x7f020061;

        public static final int friend_button_selector = 0x7f020062;

        public static final int home_search_icon = 0x7f020063;

        /**
         * Worked example: 0x7f020064 is package 0x7f, type 0x02, entry 0x0064, which is index 100.
         * Unlike the dimension IDs, indices here rise with name order, from 0x0000 for the first
         * name to 0x00ba for the last, giving 187 entries with no gaps or repeats.
         */
        public static final int ic_launcher = 0x7f020064;

        public static final int index_altitude = 0x7f020065;

        public static final int index_bike = 0x7f020066;

        public static final int index_find = 0x7f020067;

        public static final int index_heat = 0x7f020068;

        /**
         * Field names match the resource names exactly, spelling included. Renaming the resource
         * renames this field, and every reference to the old name then fails at compile time.
         */
        public static final int index_limiit = 0x7f020069;

        public static final int index_me = 0x7f02006a;

        public static final int index_message = 0x7f02006b;

        public static final int index_rest = 0x7f02006c;

        public static final int index_speed = 0x7f02006d;

        public static final int index_time = 0x7f02006e;

        public static final int index_unfold = 0x7f02006f;

        public static final int item_selector = 0x7f020070;

        public static final int item_selector_2 = 0x7f020071;

        public static final int list_mileage = 0x7f020072;

        public static final int list_more = 0x7f020073;

        public static final int list_navigation_gray = 0x7f020074;

        public static final int list_navigation_org = 0x7f020075;

        public static final int list_timer_gray = 0x7f020076;

        public static final int list_timer_green = 0x7f020077;

        public static final int location_marker = 0x7f020078;

        public static final int login_button_normal = 0x7f020079;

        public static final int login_button_pressed = 0x7f02007a;

        public static final int login_button_selector = 0x7f02007b;

        public static final int login_pw = 0x7f02007c;

        public static final int login_qq = 0x7f02007d;

        public static final int login_sina = 0x7f02007e;

        public static final int login_user = 0x7f02007f;

        public static final int map_down = 0x7f020080;

        public static final int me_arrow = 0x7f020081;

        public static final int me_navigation = 0x7f020082;

        public static final int me_schedule = 0x7f020083;

        public static final int me_terrain = 0x7f020084;

        public static final int me_timer = 0x7f020085;

        public static final int no_bike = 0x7f020086;

        public static final int no_message = 0x7f020087;

        public static final int psts_background_tab = 0x7f020088;

        public static final int riding_bg_index = 0x7f020089;

        public static final int riding_bg_me = 0x7f02008a;

        public static final int share_pengyou = 0x7f02008b;

        public static final int share_qq = 0x7f02008c;

        public static final int share_qzone = 0x7f02008d;

        public static final int share_sina = 0x7f02008e;

        public static final int share_tx = 0x7f02008f;

        public static final int share_weixin = 0x7f020090;

        public static final int ssdk_auth_title_back = 0x7f020091;

        public static final int ssdk_back_arr = 0x7f020092;

        public static final int ssdk_logo = 0x7f020093;

        public static final int ssdk_title_div = 0x7f020094;

        public static final int start_bike = 0x7f020095;

        public static final int tb_munion_icon = 0x7f020096;

        public static final int tb_munion_item_selector = 0x7f020097;

        public static final int top_back = 0x7f020098;

        public static final int top_check = 0x7f020099;

        public static final int top_close = 0x7f02009a;

        public static final int top_cloud = 0x7f02009b;

        public static final int top_more = 0x7f02009c;

        public static final int top_share = 0x7f02009d;

        /**
         * Entries with a library-style prefix share the same type and index range as the app's own
         * drawables. Since indices follow name order, adding or removing any drawable can shift
         * every later index. These numbers must therefore not be written to storage, sent
         * elsewhere or compared across builds.
         */
        public static final int umeng_common_gradient_green = 0x7f02009e;

        public static final int umeng_common_gradient_orange = 0x7f02009f;

        public static final int umeng_common_gradient_red = 0x7f0200a0;

        public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0200a1;

        public static final int umeng_update_btn_check_off_holo_light = 0x7f0200a2;

        public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0200a3;

        public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0200a4;

        public static final int umeng_update_btn_check_on_holo_light = 0x7f0200a5;

        public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0200a6;

        public static final int umeng_update_button_cancel_bg_focused = 0x7f0200a7;

        public static final int umeng_update_button_cancel_bg_normal = 0x7f0200a8;

        public static final int umeng_update_button_cancel_bg_selector = 0x7f0200a9;

        public static final int umeng_update_button_cancel_bg_tap = 0x7f0200aa;

        public static final int umeng_update_button_check_selector = 0x7f0200ab;

        public static final int umeng_update_button_close_bg_selector = 0x7f0200ac;

        public static final int umeng_update_button_ok_bg_focused = 0x7f0200ad;

        public static final int umeng_update_button_ok_bg_normal = 0x7f0200ae;

        public static final int umeng_update_button_ok_bg_selector = 0x7f0200af;

        public static final int umeng_update_button_ok_bg_tap = 0x7f0200b0;

        public static final int umeng_update_close_bg_normal = 0x7f0200b1;

        public static final int umeng_update_close_bg_tap = 0x7f0200b2;

        public static final int umeng_update_dialog_bg = 0x7f0200b3;

        public static final int umeng_update_title_bg = 0x7f0200b4;

        public static final int umeng_update_wifi_disable = 0x7f0200b5;

        public static final int user_bg_index = 0x7f0200b6;

        public static final int user_bg_list = 0x7f0200b7;

        public static final int user_bg_me = 0x7f0200b8;

        public static final int wel_bg = 0x7f0200b9;

        /**
         * Resolve an ID through Resources or ContextCompat.getDrawable to get a Drawable for the
         * current configuration; the number itself carries no image data. No value here is 0,
         * since every one carries the 0x7f package byte.
         */
        public static final int wel_icon = 0x7f0200ba;
    }
