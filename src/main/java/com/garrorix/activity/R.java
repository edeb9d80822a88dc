package com.garrorix.activity;

public final class R {
    public static final class color {
        public static final int TextColorBlack = 0x7f0b0000;

        public static final int TextColorGray = 0x7f0b0001;

        public static final int TextColorWhite = 0x7f0b0002;

        public static final int ToastBgColor = 0x7f0b0003;

        public static final int abc_input_method_navigation_guard = 0x7f0b0004;

        public static final int abc_search_url_text_normal = 0x7f0b0005;

        public static final int abc_search_url_text_pressed = 0x7f0b0006;

        public static final int abc_search_url_text_selected = 0x7f0b0007;

        public static final int accent_material_dark = 0x7f0b0008;

        public static final int accent_material_light = 0x7f0b0009;

        public static final int ampm_text_color = 0x7f0b000a;

        public static final int background_color = 0x7f0b000b;

        public static final int background_floating_material_dark = 0x7f0b000c;

        public static final int background_floating_material_light = 0x7f0b000d;

        public static final int background_material_dark = 0x7f0b000e;

        public static final int background_material_light = 0x7f0b000f;

        public static final int bgColor = 0x7f0b0010;

        public static final int black10 = 0x7f0b0011;

        public static final int black12 = 0x7f0b0012;

        public static final int black26 = 0x7f0b0013;

        public static final int black30 = 0x7f0b0014;

        public static final int black40 = 0x7f0b0015;

        public static final int black50 = 0x7f0b0016;

        public static final int black54 = 0x7f0b0017;

        public static final int black60 = 0x7f0b0018;

        public static final int black66 = 0x7f0b0019;

        public static final int black76 = 0x7f0b001a;

        public static final int black80 = 0x7f0b001b;

        public static final int black87 = 0x7f0b001c;

        public static final int black_translucent = 0x7f0b001d;

        public static final int blue = 0x7f0b001e;

        public static final int blue90_button_pressed = 0x7f0b001f;

        public static final int blue90button_normal = 0x7f0b0020;

        public static final int bright_foreground_disabled_material_dark = 0x7f0b0021;

        public static final int bright_foreground_disabled_material_light = 0x7f0b0022;

        public static final int bright_foreground_inverse_material_dark = 0x7f0b0023;

        public static final int bright_foreground_inverse_material_light = 0x7f0b0024;

        public static final int bright_foreground_material_dark = 0x7f0b0025;

        public static final int bright_foreground_material_light = 0x7f0b0026;

        public static final int btnColor = 0x7f0b0027;

        public static final int button_material_dark = 0x7f0b0028;

        public static final int button_material_light = 0x7f0b0029;

        public static final int button_unpressed = 0x7f0b002a;

        public static final int button_white_clicked_color = 0x7f0b002b;

        public static final int calendar_header = 0x7f0b002c;

        public static final int calendar_selected_date_text = 0x7f0b002d;

        public static final int card_background_color = 0x7f0b002e;

        public static final int choice_friend_item_color = 0x7f0b002f;

        public static final int choice_friend_item_selected_color = 0x7f0b0030;

        public static final int circle_background = 0x7f0b0031;

        public static final int color_primary = 0x7f0b0032;

        public static final int color_primary_dark = 0x7f0b0033;

        public static final int common_action_bar_splitter = 0x7f0b0034;

        public static final int common_clicked_color = 0x7f0b0035;

        public static final int common_clicked_color2 = 0x7f0b0036;

        public static final int common_clicked_gray_color = 0x7f0b0037;

        public static final int common_dialog_button_left_bg_color = 0x7f0b0038;

        public static final int common_dialog_button_right_bg_color = 0x7f0b0039;

        public static final int common_dialog_yellow_clicked_color = 0x7f0b003a;

        public static final int common_line_color = 0x7f0b003b;

        public static final int common_line_dark_color = 0x7f0b003c;

        public static final int common_line_for_card_color = 0x7f0b003d;

        public static final int common_selected_color = 0x7f0b003e;

        public static final int common_signin_btn_dark_text_default = 0x7f0b003f;

        public static final int common_signin_btn_dark_text_disabled = 0x7f0b0040;

        public static final int common_signin_btn_dark_text_focused = 0x7f0b0041;

        public static final int common_signin_btn_dark_text_pressed = 0x7f0b0042;

        public static final int common_signin_btn_default_background = 0x7f0b0043;

        public static final int common_signin_btn_light_text_default = 0x7f0b0044;

        public static final int common_signin_btn_light_text_disabled = 0x7f0b0045;

        public static final int common_signin_btn_light_text_focused = 0x7f0b0046;

        public static final int common_signin_btn_light_text_pressed = 0x7f0b0047;

        public static final int create_post_color_background_end = 0x7f0b0048;

        public static final int create_post_color_background_end_pressed = 0x7f0b0049;

        public static final int create_post_color_background_start = 0x7f0b004a;

        public static final int create_post_color_background_start_pressed = 0x7f0b004b;

        public static final int dark_selecotor_color = 0x7f0b004c;

        public static final int darker_blue = 0x7f0b004d;

        public static final int date_picker_text_normal = 0x7f0b004e;

        public static final int date_picker_view_animator = 0x7f0b004f;

        public static final int default_button_background_dark = 0x7f0b0050;

        public static final int default_button_background_light = 0x7f0b0051;

        public static final int default_button_background_pressed_dark = 0x7f0b0052;

        public static final int default_button_background_pressed_light = 0x7f0b0053;

        public static final int default_circle_indicator_fill_color = 0x7f0b0054;

        public static final int default_circle_indicator_page_color = 0x7f0b0055;

        public static final int default_circle_indicator_stroke_color = 0x7f0b0056;

        public static final int default_divider_color_dark = 0x7f0b0057;

        public static final int default_divider_color_light = 0x7f0b0058;

        public static final int default_keyboard_indicator_color_dark = 0x7f0b0059;

        public static final int default_keyboard_indicator_color_light = 0x7f0b005a;

        public static final int default_line_indicator_selected_color = 0x7f0b005b;

        public static final int default_line_indicator_unselected_color = 0x7f0b005c;

        public static final int default_progress_bar_color = 0x7f0b005d;

        public static final int default_text_color_holo_dark = 0x7f0b005e;

        public static final int default_text_color_holo_dark_disabled = 0x7f0b005f;

        public static final int default_text_color_holo_light = 0x7f0b0060;

        public static final int default_text_color_holo_light_disabled = 0x7f0b0061;

        public static final int default_title_indicator_footer_color = 0x7f0b0062;

        public static final int default_title_indicator_selected_color = 0x7f0b0063;

        public static final int default_title_indicator_text_color = 0x7f0b0064;

        public static final int default_underline_indicator_selected_color = 0x7f0b0065;

        public static final int dialog_tiltle_blue = 0x7f0b0066;

        public static final int dim_foreground_disabled_material_dark = 0x7f0b0067;

        public static final int dim_foreground_disabled_material_light = 0x7f0b0068;

        public static final int dim_foreground_material_dark = 0x7f0b0069;

        public static final int dim_foreground_material_light = 0x7f0b006a;

        public static final int done_text_color_disabled = 0x7f0b006b;

        public static final int done_text_color_normal = 0x7f0b006c;

        public static final int downLoadBackFocus = 0x7f0b006d;

        public static final int downLoadBackNomal = 0x7f0b006e;

        public static final int downLoadBackPressed = 0x7f0b006f;

        public static final int downLoadTextNomal = 0x7f0b0070;

        public static final int downLoadTextPressed = 0x7f0b0071;

        public static final int gray90_button_normal = 0x7f0b0072;

        public static final int gray90_button_pressed = 0x7f0b0073;

        public static final int highlighted_text_material_dark = 0x7f0b0074;

        public static final int highlighted_text_material_light = 0x7f0b0075;

        public static final int hint_foreground_material_dark = 0x7f0b0076;

        public static final int hint_foreground_material_light = 0x7f0b0077;

        public static final int holo_blue_light = 0x7f0b0078;

        public static final int holo_blue_light_30 = 0x7f0b0079;

        public static final int holo_green_light = 0x7f0b007a;

        public static final int holo_orange_light = 0x7f0b007b;

        public static final int holo_red_light = 0x7f0b007c;

        public static final int home_background_2_color = 0x7f0b007d;

        public static final int home_background_4_color = 0x7f0b007e;

        public static final int image_indicator_background_checked = 0x7f0b007f;

        public static final int image_indicator_background_normal = 0x7f0b0080;

        public static final int image_placeholder = 0x7f0b0081;

        public static final int light_dark_selecotor_color = 0x7f0b0082;

        public static final int line_background = 0x7f0b0083;

        public static final int link_text_material_dark = 0x7f0b0084;

        public static final int link_text_material_light = 0x7f0b0085;

        public static final int main_front_color = 0x7f0b0086;

        public static final int material_blue_grey_800 = 0x7f0b0087;

        public static final int material_blue_grey_900 = 0x7f0b0088;

        public static final int material_blue_grey_950 = 0x7f0b0089;

        public static final int material_deep_teal_200 = 0x7f0b008a;

        public static final int material_deep_teal_500 = 0x7f0b008b;

        public static final int numbers_text_color = 0x7f0b008c;

        public static final int popup_window_child_color = 0x7f0b008d;

        public static final int popup_window_parent_color = 0x7f0b008e;

        public static final int post_hate_feed_color = 0x7f0b008f;

        public static final int post_like_feed_color = 0x7f0b0090;

        public static final int post_rankinglist_feed = 0x7f0b0091;

        public static final int primary_dark_material_dark = 0x7f0b0092;

        public static final int primary_dark_material_light = 0x7f0b0093;

        public static final int primary_material_dark = 0x7f0b0094;

        public static final int primary_material_light = 0x7f0b0095;

        public static final int primary_text_default_material_dark = 0x7f0b0096;

        public static final int primary_text_default_material_light = 0x7f0b0097;

        public static final int primary_text_disabled_material_dark = 0x7f0b0098;

        public static final int primary_text_disabled_material_light = 0x7f0b0099;

        public static final int ptr_progressbar_bg = 0x7f0b009a;

        public static final int red90_button_normal = 0x7f0b009b;

        public static final int red90_button_pressed = 0x7f0b009c;

        public static final int red_front_color = 0x7f0b009d;

        public static final int garrorix_blue_button_clicked = 0x7f0b009e;

        public static final int garrorix_blue_button_nor = 0x7f0b009f;

        public static final int garrorix_dark_black = 0x7f0b00a0;

        public static final int garrorix_dark_gray = 0x7f0b00a1;

        public static final int garrorix_dialog_red_button_clicked = 0x7f0b00a2;

        public static final int garrorix_dialog_red_button_nor = 0x7f0b00a3;

        public static final int garrorix_enjoy_cancel_clicked_color = 0x7f0b00a4;

        public static final int garrorix_enjoy_cancel_nor_color = 0x7f0b00a5;

        public static final int garrorix_enjoy_download_clicked_color = 0x7f0b00a6;

        public static final int garrorix_enjoy_download_nor_color = 0x7f0b00a7;

        public static final int garrorix_follow_button_clicked = 0x7f0b00a8;

        public static final int garrorix_follow_button_nor = 0x7f0b00a9;

        public static final int garrorix_gray_button_clicked = 0x7f0b00aa;

        public static final int garrorix_gray_button_nor = 0x7f0b00ab;

        public static final int garrorix_gray_corners_rect = 0x7f0b00ac;

        public static final int garrorix_layout_default_bg_color = 0x7f0b00ad;

        public static final int garrorix_layout_default_bg_color_dark = 0x7f0b00ae;

        public static final int garrorix_light_black = 0x7f0b00af;

        public static final int garrorix_light_gray = 0x7f0b00b0;

        public static final int garrorix_red = 0x7f0b00b1;

        public static final int garrorix_red_button_clicked = 0x7f0b00b2;

        public static final int garrorix_red_button_nor = 0x7f0b00b3;

        public static final int garrorix_red_collect_button_clicked = 0x7f0b00b4;

        public static final int garrorix_red_collect_button_nor = 0x7f0b00b5;

        public static final int garrorix_rest_rate_rect_1 = 0x7f0b00b6;

        public static final int garrorix_rest_rate_rect_2 = 0x7f0b00b7;

        public static final int garrorix_rest_rate_rect_3 = 0x7f0b00b8;

        public static final int garrorix_rest_rate_rect_4 = 0x7f0b00b9;

        public static final int garrorix_rest_rate_rect_5 = 0x7f0b00ba;

        public static final int garrorix_unfollow_button_stroke = 0x7f0b00bb;

        public static final int garrorix_white_collect_button_clicked = 0x7f0b00bc;

        public static final int garrorix_white_collect_button_nor = 0x7f0b00bd;

        public static final int garrorix_yellow = 0x7f0b00be;

        public static final int ripple_clicked_color = 0x7f0b00bf;

        public static final int ripple_material_dark = 0x7f0b00c0;

        public static final int ripple_material_light = 0x7f0b00c1;

        public static final int search_layout_background_color = 0x7f0b00c2;

        public static final int search_list_item_gap_color = 0x7f0b00c3;

        public static final int search_rect_button = 0x7f0b00c4;

        public static final int secondary_text_default_material_dark = 0x7f0b00c5;

        public static final int secondary_text_default_material_light = 0x7f0b00c6;

        public static final int secondary_text_disabled_material_dark = 0x7f0b00c7;

        public static final int secondary_text_disabled_material_light = 0x7f0b00c8;

        public static final int secondbtntextColor = 0x7f0b00c9;

        public static final int spb_default_color = 0x7f0b00ca;

        public static final int split_action_color = 0x7f0b00cb;

        public static final int submain_front_color = 0x7f0b00cc;

        public static final int switch_thumb_normal_material_dark = 0x7f0b00cd;

        public static final int switch_thumb_normal_material_light = 0x7f0b00ce;

        public static final int tab_list_front_color = 0x7f0b00cf;

        public static final int textColorforCheckBox = 0x7f0b00d0;

        public static final int textColorforItemTitle = 0x7f0b00d1;

        public static final int timeline_image_placeholder_1 = 0x7f0b00d2;

        public static final int timeline_image_placeholder_2 = 0x7f0b00d3;

        public static final int timeline_image_placeholder_3 = 0x7f0b00d4;

        public static final int timeline_image_placeholder_4 = 0x7f0b00d5;

        public static final int timeline_image_placeholder_5 = 0x7f0b00d6;

        public static final int timeline_image_placeholder_6 = 0x7f0b00d7;

        public static final int transparent_black = 0x7f0b00d8;

        public static final int vpi__background_holo_dark = 0x7f0b00d9;

        public static final int vpi__background_holo_light = 0x7f0b00da;

        public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0b00db;

        public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0b00dc;

        public static final int vpi__bright_foreground_holo_dark = 0x7f0b00dd;

        public static final int vpi__bright_foreground_holo_light = 0x7f0b00de;

        public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0b00df;

        public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0b00e0;

        public static final int white = 0x7f0b00e1;

        public static final int white54 = 0x7f0b00e2;

        public static final int white66 = 0x7f0b00e3;

        public static final int white87 = 0x7f0b00e4;

        public static final int widget_icon_bg_clicked = 0x7f0b00e5;

        public static final int abc_background_cache_hint_selector_material_dark = 0x7f0b00e6;

        public static final int abc_background_cache_hint_selector_material_light = 0x7f0b00e7;

        public static final int abc_primary_text_disable_only_material_dark = 0x7f0b00e8;

        public static final int abc_primary_text_disable_only_material_light = 0x7f0b00e9;

        public static final int abc_primary_text_material_dark = 0x7f0b00ea;

        public static final int abc_primary_text_material_light = 0x7f0b00eb;

        public static final int abc_search_url_text = 0x7f0b00ec;

        public static final int abc_secondary_text_material_dark = 0x7f0b00ed;

        public static final int abc_secondary_text_material_light = 0x7f0b00ee;

        public static final int common_signin_btn_text_dark = 0x7f0b00ef;

        public static final int common_signin_btn_text_light = 0x7f0b00f0;

        public static final int common_white_font_selector = 0x7f0b00f1;

        public static final int date_picker_selector = 0x7f0b00f2;

        public static final int date_picker_year_selector = 0x7f0b00f3;

        public static final int dialog_text_color_holo_dark = 0x7f0b00f4;

        public static final int dialog_text_color_holo_light = 0x7f0b00f5;

        public static final int done_text_color = 0x7f0b00f6;

        public static final int drawer_list_font_selector = 0x7f0b00f7;

        public static final int home_tag_bg_selector = 0x7f0b00f8;

        public static final int rb_dialog_text_color_better_picker = 0x7f0b00f9;

        public static final int vpi__dark_theme = 0x7f0b00fa;

        public static final int vpi__light_theme = 0x7f0b00fb;
    }

    public static final class dimen {
        public static final int abc_action_bar_default_height_material = 0x7f0c0000;

        public static final int abc_action_bar_default_padding_material = 0x7f0c0001;

        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0c0002;

        public static final int abc_action_bar_progress_bar_size = 0x7f0c0003;

        public static final int abc_action_bar_stacked_max_height = 0x7f0c0004;

        public static final int abc_action_bar_stacked_tab_max_width = 0x7f0c0005;

        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0c0006;

        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0c0007;

        public static final int abc_action_button_min_height_material = 0x7f0c0008;

        public static final int abc_action_button_min_width_material = 0x7f0c0009;

        public static final int abc_action_button_min_width_overflow_material = 0x7f0c000a;

        public static final int abc_config_prefDialogWidth = 0x7f0c000b;

        public static final int abc_control_inset_material = 0x7f0c000c;

        public static final int abc_control_padding_material = 0x7f0c000d;

        public static final int abc_dropdownitem_icon_width = 0x7f0c000e;

        public static final int abc_dropdownitem_text_padding_left = 0x7f0c000f;

        public static final int abc_dropdownitem_text_padding_right = 0x7f0c0010;

        public static final int abc_panel_menu_list_width = 0x7f0c0011;

        public static final int abc_search_view_preferred_width = 0x7f0c0012;

        public static final int abc_search_view_text_min_width = 0x7f0c0013;

        public static final int abc_text_size_body_1_material = 0x7f0c0014;

        public static final int abc_text_size_body_2_material = 0x7f0c0015;

        public static final int abc_text_size_button_material = 0x7f0c0016;

        public static final int abc_text_size_caption_material = 0x7f0c0017;

        public static final int abc_text_size_display_1_material = 0x7f0c0018;

        public static final int abc_text_size_display_2_material = 0x7f0c0019;

        public static final int abc_text_size_display_3_material = 0x7f0c001a;

        public static final int abc_text_size_display_4_material = 0x7f0c001b;

        public static final int abc_text_size_headline_material = 0x7f0c001c;

        public static final int abc_text_size_large_material = 0x7f0c001d;

        public static final int abc_text_size_medium_material = 0x7f0c001e;

        public static final int abc_text_size_menu_material = 0x7f0c001f;

        public static final int abc_text_size_small_material = 0x7f0c0020;

        public static final int abc_text_size_subhead_material = 0x7f0c0021;

        public static final int abc_text_size_subtitle_material_toolbar = 0x7f0c0022;

        public static final int abc_text_size_title_material = 0x7f0c0023;

        public static final int abc_text_size_title_material_toolbar = 0x7f0c0024;

        public static final int activity_image_height = 0x7f0c0025;

        public static final int ampm_label_size = 0x7f0c0026;

        public static final int ampm_left_padding = 0x7f0c0027;

        public static final int appwidget_quick_post_margin = 0x7f0c0028;

        public static final int autocomplete_avatar = 0x7f0c0029;

        public static final int body_font_padding = 0x7f0c002a;

        public static final int city_front = 0x7f0c002b;

        public static final int create_post_animation_margin = 0x7f0c002c;

        public static final int create_post_animation_radius = 0x7f0c002d;

        public static final int create_post_item_radius = 0x7f0c002e;

        public static final int date_picker_component_width = 0x7f0c002f;

        public static final int date_picker_header_height = 0x7f0c0030;

        public static final int date_picker_header_text_size = 0x7f0c0031;

        public static final int date_picker_view_animator_height = 0x7f0c0032;

        public static final int date_viewpager_height = 0x7f0c0033;

        public static final int day_number_select_circle_radius = 0x7f0c0034;

        public static final int day_number_size = 0x7f0c0035;

        public static final int default_circle_indicator_radius = 0x7f0c0036;

        public static final int default_circle_indicator_stroke_width = 0x7f0c0037;

        public static final int default_gap = 0x7f0c0038;

        public static final int default_line_indicator_gap_width = 0x7f0c0039;

        public static final int default_line_indicator_line_width = 0x7f0c003a;

        public static final int default_line_indicator_stroke_width = 0x7f0c003b;

        public static final int default_page_margin = 0x7f0c003c;

        public static final int default_title_indicator_clip_padding = 0x7f0c003d;

        public static final int default_title_indicator_footer_indicator_height = 0x7f0c003e;

        public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0c003f;

        public static final int default_title_indicator_footer_line_height = 0x7f0c0040;

        public static final int default_title_indicator_footer_padding = 0x7f0c0041;

        public static final int default_title_indicator_text_size = 0x7f0c0042;

        public static final int default_title_indicator_title_padding = 0x7f0c0043;

        public static final int default_title_indicator_top_padding = 0x7f0c0044;

        public static final int dialog_button_font_size = 0x7f0c0045;

        public static final int dialog_fixed_height_major = 0x7f0c0046;

        public static final int dialog_fixed_height_minor = 0x7f0c0047;

        public static final int dialog_fixed_width_major = 0x7f0c0048;

        public static final int dialog_fixed_width_minor = 0x7f0c0049;

        public static final int dialog_personal_image_height = 0x7f0c004a;

        public static final int dialog_personal_image_width = 0x7f0c004b;

        public static final int dialog_personal_margin_bottom = 0x7f0c004c;

        public static final int dialog_personal_margin_top = 0x7f0c004d;

        public static final int dialpad_font_size = 0x7f0c004e;

        public static final int dialpad_font_size_ampm = 0x7f0c004f;

        public static final int disabled_alpha_material_dark = 0x7f0c0050;

        public static final int disabled_alpha_material_light = 0x7f0c0051;

        public static final int done_button_height = 0x7f0c0052;

        public static final int done_label_size = 0x7f0c0053;

        public static final int drawer_user_background_height = 0x7f0c0054;

        public static final int drawer_width = 0x7f0c0055;

        public static final int edittext_width = 0x7f0c0056;

        public static final int enjoy_item_h = 0x7f0c0057;

        public static final int enjoy_item_w = 0x7f0c0058;

        public static final int enjoy_online_height = 0x7f0c0059;

        public static final int explore_restaurant_image_size = 0x7f0c005a;

        public static final int explore_user_image_size = 0x7f0c005b;

        public static final int extra_time_label_margin = 0x7f0c005c;

        public static final int feed_detail_image_height = 0x7f0c005d;

        public static final int footer_height = 0x7f0c005e;

        public static final int header_height = 0x7f0c005f;

        public static final int keyline_1 = 0x7f0c0060;

        public static final int keyline_1_minus_8dp = 0x7f0c0061;

        public static final int keyline_2 = 0x7f0c0062;

        public static final int keyline_2_minus_16dp = 0x7f0c0063;

        public static final int keyline_2_session_detail = 0x7f0c0064;

        public static final int label_font_size = 0x7f0c0065;

        public static final int layout_personal_bottom_height = 0x7f0c0066;

        public static final int line_height_size = 0x7f0c0067;

        public static final int main_text_front = 0x7f0c0068;

        public static final int medium_date_font_size = 0x7f0c0069;

        public static final int medium_expiration_font_size = 0x7f0c006a;

        public static final int medium_font_padding = 0x7f0c006b;

        public static final int medium_font_size = 0x7f0c006c;

        public static final int medium_font_size_hms = 0x7f0c006d;

        public static final int min_lock = 0x7f0c006e;

        public static final int min_swipe = 0x7f0c006f;

        public static final int min_vert = 0x7f0c0070;

        public static final int minimum_margin_sides = 0x7f0c0071;

        public static final int minimum_margin_top_bottom = 0x7f0c0072;

        public static final int month_day_label_text_size = 0x7f0c0073;

        public static final int month_label_size = 0x7f0c0074;

        public static final int month_list_item_header_height = 0x7f0c0075;

        public static final int month_select_circle_radius = 0x7f0c0076;

        public static final int navigation_drawer_profile_image_height = 0x7f0c0077;

        public static final int navigation_drawer_profile_top_gap = 0x7f0c0078;

        public static final int notification_avatar_size = 0x7f0c0079;

        public static final int picker_dimen = 0x7f0c007a;

        public static final int ptr_progress_bar_stroke_width = 0x7f0c007b;

        public static final int rankinglist_detail_image_height = 0x7f0c007c;

        public static final int rest_pic_header_overly_height = 0x7f0c007d;

        public static final int restaurant_detail_feed_image_height = 0x7f0c007e;

        public static final int restaurant_detail_image_height = 0x7f0c007f;

        public static final int search_item_pic_height = 0x7f0c0080;

        public static final int selected_calendar_layout_height = 0x7f0c0081;

        public static final int selected_date_day_size = 0x7f0c0082;

        public static final int selected_date_month_size = 0x7f0c0083;

        public static final int selected_date_year_size = 0x7f0c0084;

        public static final int separator_padding = 0x7f0c0085;

        public static final int setting_title_front = 0x7f0c0086;

        public static final int spb_default_stroke_separator_length = 0x7f0c0087;

        public static final int spb_default_stroke_width = 0x7f0c0088;

        public static final int tablet_dialpad_font_size = 0x7f0c0089;

        public static final int tablet_dialpad_font_size_ampm = 0x7f0c008a;

        public static final int time_label_size = 0x7f0c008b;

        public static final int timeline_header_image_height = 0x7f0c008c;

        public static final int timeline_image_corner_radius = 0x7f0c008d;

        public static final int timeline_image_height = 0x7f0c008e;

        public static final int timeline_image_offset = 0x7f0c008f;

        public static final int timeline_lr_padding = 0x7f0c0090;

        public static final int timeline_margin_left = 0x7f0c0091;

        public static final int timeline_margin_top = 0x7f0c0092;

        public static final int timeline_rate_level_margin = 0x7f0c0093;

        public static final int timeline_special_header_height = 0x7f0c0094;

        public static final int timer_padding_left = 0x7f0c0095;

        public static final int title_front = 0x7f0c0096;

        public static final int user_avatar_size_20 = 0x7f0c0097;

        public static final int user_avatar_size_40 = 0x7f0c0098;

        public static final int user_avatar_size_in_timeline = 0x7f0c0099;

        public static final int vote_up_button_minHeight = 0x7f0c009a;

        public static final int vote_up_button_minWidth = 0x7f0c009b;

        public static final int vote_up_imagebutton_height = 0x7f0c009c;

        public static final int vote_up_padding = 0x7f0c009d;

        public static final int vote_up_text_textSize = 0x7f0c009e;

        public static final int vote_up_textview_width = 0x7f0c009f;

        public static final int vote_up_view_padding = 0x7f0c00a0;

        public static final int year_label_height = 0x7f0c00a1;

        public static final int year_label_text_size = 0x7f0c00a2;

        public static final int dialog_height = 0x7f0c00a3;

        public static final int left_side_width = 0x7f0c00a4;

        public static final int month_list_item_padding = 0x7f0c00a5;

        public static final int month_list_item_size = 0x7f0c00a6;

        public static final int time_label_right_padding = 0x7f0c00a7;
    }
}
