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
    public static final class integer {
        public static final int abc_max_action_buttons=0x7f0e0000;
        public static final int default_circle_indicator_orientation=0x7f0e0001;
        public static final int default_title_indicator_footer_indicator_style=0x7f0e0002;
        public static final int default_title_indicator_line_position=0x7f0e0003;
        public static final int default_underline_indicator_fade_delay=0x7f0e0004;
        public static final int default_underline_indicator_fade_length=0x7f0e0005;
        public static final int dismiss_animation_duration=0x7f0e0006;
        public static final int escape_animation_duration=0x7f0e0007;
        public static final int google_play_services_version=0x7f0e0008;
        public static final int max_dismiss_velocity=0x7f0e0009;
        public static final int max_escape_animation_duration=0x7f0e000a;
        public static final int snap_animation_duration=0x7f0e000b;
        public static final int spb_default_interpolator=0x7f0e000c;
        public static final int spb_default_sections_count=0x7f0e000d;
        public static final int swipe_escape_velocity=0x7f0e000e;
        public static final int swipe_scroll_slop=0x7f0e000f;
    }

    public static final class layout {
        public static final int abc_action_bar_title_item=0x7f040000;
        public static final int abc_action_bar_up_container=0x7f040001;
        public static final int abc_action_bar_view_list_nav_layout=0x7f040002;
        public static final int abc_action_menu_item_layout=0x7f040003;
        public static final int abc_action_menu_layout=0x7f040004;
        public static final int abc_action_mode_bar=0x7f040005;
        public static final int abc_action_mode_close_item_material=0x7f040006;
        public static final int abc_activity_chooser_view=0x7f040007;
        public static final int abc_activity_chooser_view_include=0x7f040008;
        public static final int abc_activity_chooser_view_list_item=0x7f040009;
        public static final int abc_expanded_menu_layout=0x7f04000a;
        public static final int abc_list_menu_item_checkbox=0x7f04000b;
        public static final int abc_list_menu_item_icon=0x7f04000c;
        public static final int abc_list_menu_item_layout=0x7f04000d;
        public static final int abc_list_menu_item_radio=0x7f04000e;
        public static final int abc_popup_menu_item_layout=0x7f04000f;
        public static final int abc_screen_content_include=0x7f040010;
        public static final int abc_screen_simple=0x7f040011;
        public static final int abc_screen_simple_overlay_action_mode=0x7f040012;
        public static final int abc_screen_toolbar=0x7f040013;
        public static final int abc_search_dropdown_item_icons_2line=0x7f040014;
        public static final int abc_search_view=0x7f040015;
        public static final int abc_simple_dropdown_hint=0x7f040016;
        public static final int actionbar_indeterminate_progress=0x7f040017;
        public static final int activity_about=0x7f040018;
        public static final int activity_activity_sign_up_detail=0x7f040019;
        public static final int activity_album_grid=0x7f04001a;
        public static final int activity_choice_city=0x7f04001b;
        public static final int activity_choice_cuisines=0x7f04001c;
        public static final int activity_choice_friends=0x7f04001d;
        public static final int activity_compose_list=0x7f04001e;
        public static final int activity_create_restuant=0x7f04001f;
        public static final int activity_crop=0x7f040020;
        public static final int activity_explore_city=0x7f040021;
        public static final int activity_feed_detail=0x7f040022;
        public static final int activity_feed_detail_new=0x7f040023;
        public static final int activity_feed_top_layout=0x7f040024;
        public static final int activity_feedback=0x7f040025;
        public static final int activity_findweibo=0x7f040026;
        public static final int activity_findweibo_listview=0x7f040027;
        public static final int activity_home=0x7f040028;
        public static final int activity_home_viewpager=0x7f040029;
        public static final int activity_image_gallery=0x7f04002a;
        public static final int activity_invite_friend=0x7f04002b;
        public static final int activity_local_man=0x7f04002c;
        public static final int activity_login=0x7f04002d;
        public static final int activity_main_add=0x7f04002e;
        public static final int activity_order_confirm=0x7f04002f;
        public static final int activity_pay_detail=0x7f040030;
        public static final int activity_people_friend_fans=0x7f040031;
        public static final int activity_people_page=0x7f040032;
        public static final int activity_person_info=0x7f040033;
        public static final int activity_person_tailor_more_info=0x7f040034;
        public static final int activity_personal_tailor=0x7f040035;
        public static final int activity_pick_sns=0x7f040036;
        public static final int activity_ranklist_comment=0x7f040037;
        public static final int activity_ranklist_detail=0x7f040038;
        public static final int activity_ranklist_header_overlay=0x7f040039;
        public static final int activity_ranklist_top_layout=0x7f04003a;
        public static final int activity_registration_agreement=0x7f04003b;
        public static final int activity_registration_sns_list=0x7f04003c;
        public static final int activity_registration_step1=0x7f04003d;
        public static final int activity_rest_feed_list=0x7f04003e;
        public static final int activity_restaurant=0x7f04003f;
        public static final int activity_restaurant_bottom=0x7f040040;
        public static final int activity_restaurant_header=0x7f040041;
        public static final int activity_restaurant_map=0x7f040042;
        public static final int activity_restaurant_picker=0x7f040043;
        public static final int activity_restaurant_recommend=0x7f040044;
        public static final int activity_restaurant_top_layout=0x7f040045;
        public static final int activity_search_people=0x7f040046;
        public static final int activity_setting_app=0x7f040047;
        public static final int activity_setting_feedback=0x7f040048;
        public static final int activity_setting_notification=0x7f040049;
        public static final int activity_setting_people=0x7f04004a;
        public static final int activity_sign_up_detail=0x7f04004b;
        public static final int activity_splash=0x7f04004c;
        public static final int activity_splash_new_version=0x7f04004d;
        public static final int activity_standings=0x7f04004e;
        public static final int activity_tencent_authorize=0x7f04004f;
        public static final int activity_user_ranklist=0x7f040050;
        public static final int activity_view_pager=0x7f040051;
        public static final int activity_webview=0x7f040052;
        public static final int alipay=0x7f040053;
        public static final int alipay_title=0x7f040054;
        public static final int appwidget_garrorix_add=0x7f040055;
        public static final int appwidget_single=0x7f040056;
        public static final int buttom_collect=0x7f040057;
        public static final int common_fragment_list=0x7f040058;
        public static final int common_fragment_reflash_list=0x7f040059;
        public static final int common_loading_dialog=0x7f04005a;
        public static final int common_people_page_collect_list_item=0x7f04005b;
        public static final int content_frame=0x7f04005c;
        public static final int content_frame_toolbar=0x7f04005d;
        public static final int crop_image_view=0x7f04005e;
        public static final int default_header=0x7f04005f;
        public static final int dialog_activity_area=0x7f040060;
        public static final int dialog_activity_area2=0x7f040061;
        public static final int dialog_alert=0x7f040062;
        public static final int dialog_common_compose_result=0x7f040063;
        public static final int dialog_compose_result=0x7f040064;
        public static final int dialog_credit_card=0x7f040065;
        public static final int dialog_enjoy_help=0x7f040066;
        public static final int dialog_follow_user=0x7f040067;
        public static final int dialog_input_edit=0x7f040068;
        public static final int dialog_input_edit_common=0x7f040069;
        public static final int dialog_input_edit_forget_password=0x7f04006a;
        public static final int dialog_login=0x7f04006b;
        public static final int dialog_personal_tail=0x7f04006c;
        public static final int dialog_post_feed=0x7f04006d;
        public static final int dialog_post_feed_item=0x7f04006e;
        public static final int dialog_profile_verfity=0x7f04006f;
        public static final int dialog_progress=0x7f040070;
        public static final int dialog_updata=0x7f040071;
        public static final int drawer_list_item=0x7f040072;
        public static final int drawer_navigation_item=0x7f040073;
        public static final int drawer_user_view=0x7f040074;
        public static final int drawer_view=0x7f040075;
        public static final int fab__container=0x7f040076;
        public static final int fab__header_container=0x7f040077;
        public static final int fab__listview_container=0x7f040078;
        public static final int fab__parallax_scrollview_container=0x7f040079;
        public static final int fab__scrollview_container=0x7f04007a;
        public static final int fab__webview_container=0x7f04007b;
        public static final int fragment_create_ranklist_one=0x7f04007c;
        public static final int fragment_create_ranklist_three=0x7f04007d;
        public static final int fragment_create_ranklist_three_header=0x7f04007e;
        public static final int fragment_create_ranklist_two=0x7f04007f;
        public static final int fragment_eating=0x7f040080;
        public static final int fragment_editor_choice=0x7f040081;
        public static final int fragment_fav_distance=0x7f040082;
        public static final int fragment_mycollection_content=0x7f040083;
        public static final int fragment_personal_tailor=0x7f040084;
        public static final int fragment_personal_tailor_header=0x7f040085;
        public static final int fragment_personal_tailor_overlayout_header=0x7f040086;
        public static final int fragment_restaurant_list_with_filter=0x7f040087;
        public static final int fragment_restaurant_tags=0x7f040088;
        public static final int fragment_search_explore_restaurant=0x7f040089;
        public static final int fragment_search_restaurant=0x7f04008a;
        public static final int fragment_timeline=0x7f04008b;
        public static final int fragment_tomato_tags=0x7f04008c;
        public static final int fragment_user_timeline=0x7f04008d;
        public static final int image_framgent=0x7f04008e;
        public static final int include_layout_toolbar=0x7f04008f;
        public static final int include_login_sinup_indicator=0x7f040090;
        public static final int item_addpeople_list_child=0x7f040091;
        public static final int item_choice_item_button=0x7f040092;
        public static final int item_city_list_child=0x7f040093;
        public static final int item_city_list_group=0x7f040094;
        public static final int item_common_selected_child=0x7f040095;
        public static final int item_creat_ranklist=0x7f040096;
        public static final int item_creat_ranklist_footview=0x7f040097;
        public static final int item_dialog_list_textview=0x7f040098;
        public static final int item_edittext=0x7f040099;
        public static final int item_explore_restaurant_list=0x7f04009a;
        public static final int item_fans_attention_layout=0x7f04009b;
        public static final int item_list=0x7f04009c;
        public static final int item_list_with_header=0x7f04009d;
        public static final int item_listview_create_footer=0x7f04009e;
        public static final int item_notification=0x7f04009f;
        public static final int item_peoplepage_head_image=0x7f0400a0;
        public static final int item_peoplepage_headview=0x7f0400a1;
        public static final int item_ranklist_common=0x7f0400a2;
        public static final int item_ranklist_detail=0x7f0400a3;
        public static final int item_search_history_list=0x7f0400a4;
        public static final int item_setting_choice_group=0x7f0400a5;
        public static final int item_setting_group=0x7f0400a6;
        public static final int item_standings=0x7f0400a7;
        public static final int item_standings_header=0x7f0400a8;
        public static final int item_user_activity=0x7f0400a9;
        public static final int item_weibo_friend_choice_layout=0x7f0400aa;
        public static final int layout_add_image_footer=0x7f0400ab;
        public static final int layout_album_item=0x7f0400ac;
        public static final int layout_animation_post_hate_feed=0x7f0400ad;
        public static final int layout_animation_post_like_feed=0x7f0400ae;
        public static final int layout_animation_post_rankinglist=0x7f0400af;
        public static final int layout_animation_ration_button=0x7f0400b0;
        public static final int layout_bottom_sheets=0x7f0400b1;
        public static final int layout_card_shadow=0x7f0400b2;
        public static final int layout_comment_edittext=0x7f0400b3;
        public static final int layout_complex_list=0x7f0400b4;
        public static final int layout_compose_image_item=0x7f0400b5;
        public static final int layout_compose_rate_bar=0x7f0400b6;
        public static final int layout_creat_ranklist_header=0x7f0400b7;
        public static final int layout_default_emptyview=0x7f0400b8;
        public static final int layout_default_list=0x7f0400b9;
        public static final int layout_dialog_serious=0x7f0400ba;
        public static final int layout_enjoy_item=0x7f0400bb;
        public static final int layout_explore_restaurant_item=0x7f0400bc;
        public static final int layout_feed_comment_item=0x7f0400bd;
        public static final int layout_feed_content=0x7f0400be;
        public static final int layout_feed_title=0x7f0400bf;
        public static final int layout_feeddetail_header=0x7f0400c0;
        public static final int layout_grid_image_item=0x7f0400c1;
        public static final int layout_header_overlay=0x7f0400c2;
        public static final int layout_image_indicator=0x7f0400c3;
        public static final int layout_item_autocomplete_keyword=0x7f0400c4;
        public static final int layout_item_autocomplete_restaurant=0x7f0400c5;
        public static final int layout_item_tag_source=0x7f0400c6;
        public static final int layout_local_man_header=0x7f0400c7;
        public static final int layout_local_man_list_bottom=0x7f0400c8;
        public static final int layout_location_bottom=0x7f0400c9;
        public static final int layout_marker_info_window=0x7f0400ca;
        public static final int layout_menu_word_count=0x7f0400cb;
        public static final int layout_my_collect_spinner_dropdown=0x7f0400cc;
        public static final int layout_network_error=0x7f0400cd;
        public static final int layout_notification_indicator=0x7f0400ce;
        public static final int layout_personal_tailor_bottom=0x7f0400cf;
        public static final int layout_pick_photo_indictor=0x7f0400d0;
        public static final int layout_ranklist_bottom_bar=0x7f0400d1;
        public static final int layout_ranklist_item=0x7f0400d2;
        public static final int layout_ranklist_with_image_item=0x7f0400d3;
        public static final int layout_recommendfriend_header=0x7f0400d4;
        public static final int layout_relationshop_list=0x7f0400d5;
        public static final int layout_restaurant_bottom=0x7f0400d6;
        public static final int layout_restaurant_bottom_bar=0x7f0400d7;
        public static final int layout_restaurant_content=0x7f0400d8;
        public static final int layout_restaurant_feed_card=0x7f0400d9;
        public static final int layout_restaurant_list_item=0x7f0400da;
        public static final int layout_restaurant_main=0x7f0400db;
        public static final int layout_restaurant_tag=0x7f0400dc;
        public static final int layout_restaurant_tag_item=0x7f0400dd;
        public static final int layout_restaurant_title=0x7f0400de;
        public static final int layout_restdetail_tag_textview=0x7f0400df;
        public static final int layout_search_header=0x7f0400e0;
        public static final int layout_search_header2=0x7f0400e1;
        public static final int layout_search_hot_item=0x7f0400e2;
        public static final int layout_select_photo_dialog=0x7f0400e3;
        public static final int layout_timeline_custom_header_view=0x7f0400e4;
        public static final int layout_timeline_enjoy_online=0x7f0400e5;
        public static final int layout_timeline_friends_favor_restaurant=0x7f0400e6;
        public static final int layout_timeline_list=0x7f0400e7;
        public static final int layout_timeline_normal_item=0x7f0400e8;
        public static final int layout_timeline_normal_item_no_image=0x7f0400e9;
        public static final int layout_timeline_recommend_friends=0x7f0400ea;
        public static final int layout_timeline_special_header=0x7f0400eb;
        public static final int layout_timeline_title_cell=0x7f0400ec;
        public static final int layout_user_ranklist_header=0x7f0400ed;
        public static final int layout_user_ranklist_header_parent=0x7f0400ee;
        public static final int layout_viewpager_item=0x7f0400ef;
        public static final int listitem_find_weibo_friend=0x7f0400f0;
        public static final int listitem_registration_recommend=0x7f0400f1;
        public static final int listitem_registration_recommend_gap=0x7f0400f2;
        public static final int listitem_registration_recommend_header=0x7f0400f3;
        public static final int load_more_footer=0x7f0400f4;
        public static final int loading_image=0x7f0400f5;
        public static final int loading_location=0x7f0400f6;
        public static final int menu_activity_list_city_item=0x7f0400f7;
        public static final int menu_list_item=0x7f0400f8;
        public static final int number_picker_dialog=0x7f0400f9;
        public static final int number_picker_view=0x7f0400fa;
        public static final int popup_menu=0x7f0400fb;
        public static final int progress_dialog=0x7f0400fc;
        public static final int pull_to_refresh_item_list=0x7f0400fd;
        public static final int pull_to_refresh_item_list_with_layout=0x7f0400fe;
        public static final int garrorix_loading=0x7f0400ff;
        public static final int garrorix_location_loading=0x7f040100;
        public static final int scale_dialog_nor=0x7f040101;
        public static final int support_simple_spinner_dropdown_item=0x7f040102;
        public static final int three_keys_view=0x7f040103;
        public static final int three_keys_view_leftright=0x7f040104;
        public static final int three_keys_view_right_drawable=0x7f040105;
        public static final int three_keys_view_text=0x7f040106;
        public static final int timeline_dialog_lbs=0x7f040107;
        public static final int view_kenburns=0x7f040108;
        public static final int view_like=0x7f040109;
    }

    public static final class menu {
        public static final int activity_collect=0x7f100000;
        public static final int activity_web=0x7f100001;
        public static final int contextual_menu=0x7f100002;
        public static final int feeddetail_menu=0x7f100003;
        public static final int menu_activity_localman_detail=0x7f100004;
        public static final int menu_download=0x7f100005;
        public static final int menu_edit=0x7f100006;
        public static final int menu_home=0x7f100007;
        public static final int menu_login=0x7f100008;
        public static final int menu_navigation=0x7f100009;
        public static final int menu_next=0x7f10000a;
        public static final int menu_next_font=0x7f10000b;
        public static final int menu_people_page=0x7f10000c;
        public static final int menu_ranklist_edit=0x7f10000d;
        public static final int menu_save=0x7f10000e;
        public static final int menu_save_font=0x7f10000f;
        public static final int menu_search=0x7f100010;
        public static final int menu_send_font=0x7f100011;
        public static final int menu_share_font=0x7f100012;
        public static final int recommend_restaurant=0x7f100013;
        public static final int restaurant=0x7f100014;
    }

    public static final class mipmap {
        public static final int holo_dark_icon_app_icon_actionbar=0x7f030000;
        public static final int icon=0x7f030001;
        public static final int nav_icon_back=0x7f030002;
    }

    public static final class raw {
        public static final int gtm_analytics=0x7f070000;
    }
    /*
     * Maps Android id resource names to fixed int values that can be passed to calls such as
     * findViewById or compared with View.getId(). It holds no logic and no mutable state: 905 public
     * static final int fields and an empty constructor. Every value lies between 2131558400 and
     * 2131559304 inclusive, which is 0x7F0D0000 to 0x7F0D0388 in hex. That span holds exactly 905
     * values, one for each field. The fields are listed in character-code order of their names, while
     * the values follow their own grouping, so neither order predicts the other.
     */

    /**
     * The class is final and has only static members, so nothing can extend it and an instance carries
     * no data. Each field is a compile-time constant, so Java copies its value into every class that
     * reads it when that class is compiled. Editing a value here therefore changes no caller that was
     * already compiled until that caller is rebuilt against this class. The same constant status lets
     * these names serve as case labels in a switch.
     */
    public static final class id
    {
        /**
         * Names that start with a capital letter come before every lower-case name, because the
         * listing uses character-code order and not case-blind alphabetical order. This value,
         * 2131558810, is entry 410 above the block's base of 2131558400. Its place at the top of the
         * list says nothing about where its value falls.
         */
        public static final int AlipayTitle = 2131558810;
        public static final int CropImageView = 2131558579;
        /**
         * CropImageView holds 2131558579 and this field holds 2131558834, which are 255 apart. A
         * shared name prefix never implies neighbouring values. Any grouping of related ids has to be
         * written out field by field and cannot be computed from one member.
         */
        public static final int CropOverlayView = 2131558834;
        public static final int ImageView_image = 2131558833;
        public static final int about_bottom_layout = 2131558531;
        public static final int action_bar = 2131558517;
        /**
         * This is the smallest value in the class, 2131558400 = 0x7F0D0000. Android's resource ID
         * layout packs a package byte, a type byte and a 16-bit entry index. The top byte 0x7F is the
         * one used for an app's own package rather than the 0x01 of the platform's android package.
         * The type byte 0x0D is shared by every field here, and this field's entry index is 0.
         */
        public static final int action_bar_activity_content = 2131558400;
        public static final int action_bar_container = 2131558516;
        public static final int action_bar_root = 2131558512;
        /**
         * Entries 0 through 29 run in the same order as their names. This field is entry 1,
         * action_menu_divider is entry 2 and action_menu_presenter is entry 3, continuing up to
         * verify_code_et at 2131558429. Above that run, values stop tracking name order.
         */
        public static final int action_bar_spinner = 2131558401;
        public static final int action_bar_subtitle = 2131558499;
        public static final int action_bar_title = 2131558498;
        public static final int action_city = 2131559289;
        public static final int action_comment = 2131559148;
        public static final int action_comment_textview = 2131559149;
        public static final int action_context_bar = 2131558518;
        public static final int action_del = 2131559288;
        public static final int action_download = 2131559290;
        public static final int action_edit = 2131559147;
        public static final int action_fav = 2131559144;
        public static final int action_fav_image = 2131559145;
        public static final int action_fav_textview = 2131559146;
        public static final int action_feed = 2131559157;
        /**
         * This is the largest value in the class, 2131559304 = 0x7F0D0388, which is entry 904. With
         * the base at entry 0, the range covers 905 values, and the class has 905 fields. A reused
         * value would therefore leave at least one value in the range unused.
         */
        public static final int action_feed_back = 2131559304;
        public static final int action_menu_divider = 2131558402;
        public static final int action_menu_presenter = 2131558403;
        public static final int action_mode_bar = 2131558514;
        public static final int action_mode_bar_stub = 2131558513;
        public static final int action_mode_close_button = 2131558500;
        /**
         * Values 2131559284 to 2131559304 form one run that mixes several names. In value order it
         * runs menu_restaurant, menu_ranking_list, action_open_in_other, item_delete, action_del, and
         * continues through action_refresh, refresh_option_item and action_feed_back. Neighbours by
         * value must be found by sorting on the numbers, because the name prefixes scatter them across
         * the listing.
         */
        public static final int action_more = 2131559296;
        public static final int action_msg = 2131559292;
        public static final int action_navigation = 2131559294;
        public static final int action_next = 2131559295;
        public static final int action_open_in_other = 2131559286;
        public static final int action_post = 2131559197;
        public static final int action_refresh = 2131559302;
        public static final int action_save = 2131559300;
        public static final int action_search = 2131559291;
        public static final int action_send = 2131559293;
        /**
         * By value, action_setting_seticon is 2131559297, this field is 2131559298 and
         * action_setting_setpeople is 2131559299. Their value order therefore differs from their name
         * order, which puts setbackground first.
         */
        public static final int action_setting_setbackground = 2131559298;
        public static final int action_setting_seticon = 2131559297;
        public static final int action_setting_setpeople = 2131559299;
        public static final int action_share = 2131559115;
        public static final int action_vote_up = 2131559114;
        public static final int action_word_count = 2131559301;
        public static final int action_word_cout_text = 2131559139;
        public static final int activity_checkbox = 2131558755;
        public static final int activity_chooser_view_content = 2131558501;
        public static final int activity_code_label = 2131558651;
        public static final int activity_code_tv = 2131558652;
        public static final int activity_introduction_label = 2131558686;
        public static final int activity_introduction_tv = 2131558687;
        public static final int activity_layout = 2131558754;
        public static final int activity_logo = 2131558680;
        public static final int activity_rule_tv = 2131558691;
        public static final int activity_textview = 2131558756;
        public static final int activity_time_tv = 2131558694;
        public static final int add_people_expandableListView = 2131558565;
        public static final int add_people_linebreaklayout = 2131558564;
        public static final int add_people_scrollview = 2131558563;
        public static final int address = 2131558576;
        public static final int address_container = 2131559185;
        public static final int adjust_height = 2131558468;
        public static final int adjust_width = 2131558469;
        public static final int alignBounds = 2131558450;
        public static final int alignMargins = 2131558451;
        /**
         * The five names always, collapseActionView, ifRoom, never and withText take 2131558473
         * through 2131558477 in name order. They form a small sorted run of their own, separate from
         * the runs on either side.
         */
        public static final int always = 2131558473;
        public static final int alipay_brand = 2131558648;
        public static final int alipay_pay_rl = 2131558647;
        public static final int amazing_listview = 2131558714;
        public static final int amount_tv = 2131558550;
        public static final int appwidget_choice_button_layout = 2131558815;
        public static final int appwidget_choice_icon = 2131558812;
        public static final int appwidget_quick_post = 2131558820;
        public static final int arrow_container = 2131558924;
        public static final int ask_toturial = 2131558735;
        public static final int auto_complete = 2131558910;
        public static final int avatar = 2131559227;
        public static final int avg_price_tv = 2131559130;
        public static final int back_button = 2131558929;
        public static final int back_layout = 2131558823;
        public static final int back_star = 2131558825;
        public static final int banner_container = 2131559209;
        /**
         * Here beginning holds 2131558466 and middle holds 2131558467, directly after top at
         * 2131558465. The related name end sits earlier, at 2131558458, inside the run that starts at
         * bottom. So the three are not a contiguous trio.
         */
        public static final int beginning = 2131558466;
        public static final int bg_layout = 2131558822;
        /**
         * Fourteen names take 2131558452 through 2131558465, one value each, in name order: bottom,
         * center, center_horizontal, center_vertical, clip_horizontal, clip_vertical, end, fill,
         * fill_horizontal, fill_vertical, left, right, start, top. For example, left is 2131558462,
         * ten steps above bottom.
         */
        public static final int bottom = 2131558452;
        /**
         * The six corner and edge names take 2131558489 through 2131558494 in name order:
         * bottomCenter, bottomLeft, bottomRight, topCenter, topLeft, topRight. The camel-case spelling
         * is part of the identifier and must be matched exactly, since Java names are case-sensitive.
         */
        public static final int bottomCenter = 2131558489;
        public static final int bottomLeft = 2131558490;
        public static final int bottomRight = 2131558491;
        public static final int bottom_button_container = 2131558853;
        public static final int bottom_edittext = 2131558776;
        public static final int bottom_line = 2131558963;
        public static final int bottom_sheets_imageview = 2131559047;
        public static final int bottom_sheets_textview = 2131559048;
        public static final int bottom_tag_container = 2131559075;
        public static final int bottombar = 2131558570;
        public static final int btn_common = 2131559278;
        public static final int btn_refresh = 2131558811;
        /**
         * The four buttonBuild fields hold consecutive values, 2131558536 to 2131558539, in the same
         * order as their numeric suffixes. That holds only for these values as they stand here.
         */
        public static final int buttonBuild1 = 2131558536;
        public static final int buttonBuild2 = 2131558537;
        public static final int buttonBuild3 = 2131558538;
        public static final int buttonBuild4 = 2131558539;
        public static final int buttonPost = 2131558932;
        public static final int button_action = 2131559225;
        public static final int button_login = 2131558944;
        public static final int camera = 2131559207;
        public static final int cancel_button = 2131559249;
        public static final int cancel_register_btn = 2131558553;
        public static final int cannle_button = 2131558852;
        public static final int card_entry_textview = 2131559061;
        public static final int card_old_price_textview = 2131559062;
        public static final int card_price_textview = 2131559060;
        public static final int card_tags_container = 2131559168;
        public static final int cardtitle = 2131559177;
        public static final int category_tv = 2131559129;
        public static final int center = 2131558453;
        public static final int center_horizontal = 2131558454;
        public static final int center_vertical = 2131558455;
        /**
         * This field is 2131558509, shortcut is 2131558510 and radio is 2131558511. In the run from
         * action_bar_title at 2131558498 to search_voice_btn at 2131558530, values follow neither name
         * order nor any order visible in this class.
         */
        public static final int checkbox = 2131558509;
        public static final int checked_view = 2131559127;
        public static final int checkedstate = 2131559150;
        public static final int child_layout = 2131558971;
        public static final int choice_city_cancel_button = 2131558555;
        public static final int choice_city_edittext = 2131558556;
        public static final int choice_city_listview = 2131558557;
        public static final int choice_cuisines_line = 2131558561;
        public static final int choice_cuisines_linebreaklayout = 2131558560;
        public static final int choice_cuisines_listview = 2131558562;
        public static final int choice_cuisines_scrollview = 2131558559;
        public static final int city_selector = 2131558574;
        public static final int clamp = 2131558480;
        public static final int clear_button = 2131559204;
        /**
         * Two sorted runs sit side by side. The names off, on and onTouch take 2131558440 to
         * 2131558442. Then clickRemove, flingRemove, onDown, onLongPress and onMove take 2131558443 to
         * 2131558447. As a result onTouch lies directly below clickRemove, three steps away from
         * onDown, even though it shares the on prefix with the later run.
         */
        public static final int clickRemove = 2131558443;
        public static final int clip_horizontal = 2131558456;
        public static final int clip_vertical = 2131558457;
        public static final int collapseActionView = 2131558474;
        public static final int collect_count_tv = 2131559235;
        public static final int collectbutton = 2131558821;
        public static final int comment_bottom_line_view = 2131559088;
        public static final int comment_button = 2131559051;
        public static final int comment_container = 2131559049;
        public static final int comment_container_avatar = 2131559050;
        public static final int comment_content_textview = 2131559016;
        public static final int comment_pb_loading = 2131558978;
        public static final int comment_toturial = 2131558734;
        public static final int comment_user_name_textview = 2131559087;
        public static final int comment_user_textview = 2131559015;
        public static final int common_list_listview = 2131558801;
        public static final int common_list_textview = 2131558800;
        public static final int company_text = 2131558533;
        public static final int compose_description = 2131558850;
        public static final int compose_rate_bar = 2131558751;
        public static final int compose_share_list_imageview = 2131558851;
        public static final int compose_share_photo_imageview = 2131558854;
        public static final int compose_share_sns_imageview = 2131558855;
        public static final int compose_title = 2131558849;
        public static final int compose_type_image = 2131558848;
        public static final int confirm_btn = 2131558650;
        public static final int container = 2131558804;
        public static final int content = 2131558741;
        public static final int content_frame = 2131558609;
        public static final int content_left_textview = 2131558753;
        public static final int content_view = 2131558640;
        public static final int copyright_text = 2131558534;
        public static final int creat_ranklist_add_imageview_layout = 2131558899;
        public static final int creat_ranklist_buttons_layout = 2131558958;
        public static final int creat_ranklist_content_textview = 2131558962;
        public static final int creat_ranklist_drag_area = 2131558404;
        public static final int creat_ranklist_edit_button = 2131558960;
        public static final int creat_ranklist_front = 2131558961;
        public static final int creat_ranklist_imageview = 2131558900;
        public static final int creat_ranklist_info_textview = 2131558712;
        public static final int creat_ranklist_level_view = 2131558711;
        public static final int creat_ranklist_listview = 2131558898;
        public static final int creat_ranklist_name_textview = 2131558710;
        public static final int creat_ranklist_title_textview = 2131558901;
        public static final int creat_ranklist_top_area = 2131558957;
        public static final int creat_ranklist_trash_button = 2131558959;
        public static final int create_time_textview = 2131559017;
        /**
         * Both date_ fields sit in the low name-ordered run: this one is entry 5 at 2131558405, and
         * date_month_int is entry 6.
         */
        public static final int date_keyboard = 2131558405;
        public static final int date_month_int = 2131558406;
        /**
         * The shorter name holds the larger value here: decimal is 2131559256 and decimal_separator is
         * 2131559255. Name length and prefix give no hint of value order.
         */
        public static final int decimal = 2131559256;
        public static final int decimal_separator = 2131559255;
        public static final int decor_content_parent = 2131558515;
        public static final int default_activity_button = 2131558504;
        public static final int delete = 2131558568;
        public static final int deposit_tip = 2131558684;
        public static final int deposit_tv = 2131558549;
        public static final int deposit_view = 2131558685;
        public static final int desc_label = 2131558542;
        public static final int desc_tv = 2131558641;
        public static final int description = 2131559151;
        public static final int details_container = 2131558728;
        public static final int dialog = 2131558487;
        public static final int dialog_activit_area_button = 2131558837;
        public static final int dialog_activit_area_close_button = 2131558838;
        public static final int dialog_activit_area_image = 2131558835;
        public static final int dialog_activit_area_textview = 2131558836;
        public static final int dialog_activit_area_textview2 = 2131558839;
        public static final int dialog_button1 = 2131558870;
        public static final int dialog_button2 = 2131558871;
        public static final int dialog_button_group = 2131558844;
        public static final int dialog_content_view = 2131558843;
        public static final int dialog_credit_card_imageview = 2131558857;
        public static final int dialog_custom = 2131559272;
        public static final int dialog_divider = 2131558841;
        public static final int dialog_edittext = 2131558860;
        public static final int dialog_follow_button = 2131558859;
        public static final int dialog_login_close_button = 2131558858;
        public static final int dialog_login_login_button = 2131558861;
        public static final int dialog_message = 2131558842;
        public static final int dialog_msg_textview = 2131559271;
        public static final int dialog_progressbar = 2131558828;
        public static final int dialog_split_v = 2131558846;
        public static final int dialog_text = 2131558829;
        public static final int dialog_textview = 2131559270;
        public static final int dialog_title = 2131558840;
        public static final int dialog_updata_checkbox = 2131558875;
        public static final int dingjin = 2131558642;
        /**
         * Seven names take 2131558433 through 2131558439 in name order: disableHome, homeAsUp, none,
         * showCustom, showHome, showTitle, useLogo. The run follows tabMode at 2131558432 without a
         * gap.
         */
        public static final int disableHome = 2131558433;
        public static final int distance = 2131559066;
        public static final int divider = 2131559259;
        public static final int divider_1 = 2131559248;
        public static final int divider_2 = 2131559250;
        public static final int done = 2131558572;
        public static final int drawer_content = 2131558611;
        /**
         * Values 2131558608 through 2131558613 run drawer_layout, content_frame, linearLayout,
         * drawer_content, tabs, pager. The names are scattered through the listing, but their values
         * are contiguous.
         */
        public static final int drawer_layout = 2131558608;
        public static final int drawer_navigation_item_count = 2131558883;
        public static final int drawer_navigation_item_image = 2131558881;
        public static final int drawer_navigation_item_title = 2131558882;
        public static final int drawer_navigation_list = 2131558888;
        public static final int drawer_user_view = 2131558884;
        public static final int dropdown = 2131558488;
        public static final int edit_query = 2131558519;
        public static final int edittext = 2131558600;
        public static final int empty_container = 2131558407;
        public static final int empty_imageview = 2131559269;
        public static final int empty_layout = 2131558715;
        public static final int empty_text = 2131558928;
        public static final int end = 2131558458;
        public static final int enjoy_cancel_button = 2131559217;
        public static final int enjoy_card_bottom_line = 2131559057;
        public static final int enjoy_card_imageview = 2131559058;
        public static final int enjoy_card_title_textview = 2131559059;
        public static final int enjoy_download_button = 2131559218;
        public static final int enjoy_imageview = 2131559212;
        public static final int enjoy_layout = 2131559056;
        public static final int enjoy_logo_imageview = 2131559213;
        public static final int enjoy_tag = 2131559068;
        public static final int enjoy_title1 = 2131559214;
        public static final int enjoy_title2 = 2131559215;
        public static final int enjoy_title3 = 2131559216;
        public static final int error = 2131559264;
        public static final int errorContainer = 2131558913;
        public static final int error_container = 2131558408;
        public static final int expand_activities_button = 2131558502;
        public static final int expanded_menu = 2131558508;
        /**
         * The nine fab__ fields fill 2131558889 through 2131558897. By value they run container,
         * content_top_margin, content_top_gap, header_container, content_bottom_layout, list_view,
         * content_top_layout, content_bottom_overlay_layout, scroll_view. The double underscore is
         * part of each identifier.
         */
        public static final int fab__container = 2131558889;
        public static final int fab__content_bottom_layout = 2131558893;
        public static final int fab__content_bottom_overlay_layout = 2131558896;
        public static final int fab__content_top_gap = 2131558891;
        public static final int fab__content_top_layout = 2131558895;
        public static final int fab__content_top_margin = 2131558890;
        public static final int fab__header_container = 2131558892;
        public static final int fab__list_view = 2131558894;
        public static final int fab__scroll_view = 2131558897;
        public static final int fav = 2131559065;
        public static final int fav_button = 2131558856;
        public static final int fav_layout = 2131559064;
        public static final int fav_number_textview = 2131559113;
        public static final int fav_toturial = 2131558733;
        public static final int feedContainer = 2131559223;
        public static final int feed_bottom_line_layout = 2131559118;
        public static final int feed_card_line_lauyout = 2131559175;
        public static final int feed_card_mid_line = 2131559173;
        public static final int feed_container = 2131559178;
        public static final int feed_detail_activity_imageview = 2131559099;
        public static final int feed_detail_activity_layout = 2131559098;
        public static final int feed_detail_activity_textview = 2131559100;
        public static final int feed_detail_content_textview = 2131559089;
        public static final int feed_detail_enjoy_items_cell_layout = 2131559117;
        public static final int feed_detail_enjoy_items_layout = 2131559116;
        public static final int feed_detail_fav_number_layout = 2131559110;
        public static final int feed_detail_layout = 2131559090;
        public static final int feed_detail_price_imageview = 2131559096;
        public static final int feed_detail_price_layout = 2131559095;
        public static final int feed_detail_price_textview = 2131559097;
        public static final int feed_detail_ranklist_textview = 2131559094;
        public static final int feed_detail_restaurant = 2131559123;
        public static final int feed_detail_title_layout = 2131559122;
        public static final int feed_detail_type = 2131558591;
        public static final int feed_detail_type_container = 2131558592;
        public static final int feed_detail_type_icon1 = 2131558593;
        public static final int feed_detail_type_icon2 = 2131558594;
        public static final int feed_detail_type_icon3 = 2131558595;
        public static final int feed_detail_username_textview = 2131558590;
        public static final int feed_detail_with_friend_imageview = 2131559092;
        public static final int feed_detail_with_friend_layout = 2131559091;
        public static final int feed_detail_with_friend_textview = 2131559093;
        public static final int feed_enjoy_card_entry_textview = 2131559108;
        public static final int feed_enjoy_card_imageview = 2131559105;
        public static final int feed_enjoy_card_layout = 2131559104;
        public static final int feed_enjoy_card_old_price_textview = 2131559109;
        public static final int feed_enjoy_card_price_textview = 2131559107;
        public static final int feed_enjoy_card_title_textview = 2131559106;
        public static final int feed_enjoy_title_imageview = 2131559102;
        public static final int feed_enjoy_title_layout = 2131559101;
        public static final int feed_enjoy_title_textview = 2131559103;
        public static final int feed_root_layout = 2131558585;
        public static final int feed_top_action_bar_view = 2131558598;
        public static final int feed_top_collect_button = 2131558599;
        public static final int fill = 2131558459;
        public static final int fill_horizontal = 2131558460;
        public static final int fill_vertical = 2131558461;
        public static final int filter_area = 2131558917;
        public static final int filter_category = 2131558918;
        public static final int filter_sort = 2131558919;
        public static final int findweibo_listview = 2131558601;
        public static final int findweibo_unbind_button = 2131558607;
        public static final int findweibo_unbind_icon = 2131558605;
        public static final int findweibo_unbind_layout = 2131558604;
        public static final int findweibo_unbind_textview = 2131558606;
        /**
         * Values follow the ordinal words, not name order: first is 2131559260, second 2131559261,
         * third 2131559262 and fourth 2131559263. Name order would place fourth before second. The
         * neighbouring values are divider at 2131559259 and error at 2131559264.
         */
        public static final int first = 2131559260;
        public static final int flingRemove = 2131558444;
        public static final int food = 2131559073;
        public static final int food_layout = 2131559072;
        public static final int food_selector = 2131558575;
        public static final int fourth = 2131559263;
        public static final int fragment_feeddetail = 2131559124;
        public static final int friend_feed_card_container = 2131559172;
        public static final int friend_tips_textview = 2131558747;
        public static final int from_textview = 2131559111;
        public static final int front_layout = 2131558824;
        public static final int front_star = 2131558826;
        public static final int gallery = 2131559208;
        public static final int group_layout = 2131558970;
        public static final int group_tags_container = 2131559169;
        public static final int header = 2131558902;
        public static final int header_background = 2131558587;
        public static final int header_bottom_line_view = 2131558903;
        public static final int header_icon = 2131558540;
        public static final int header_image_content = 2131558915;
        public static final int header_layout = 2131559063;
        public static final int header_over_layout_image_content = 2131558916;
        public static final int header_session = 2131558586;
        public static final int header_session_contents = 2131558588;
        public static final int header_textview = 2131559268;
        /**
         * This field is entry 9 of the low run at 2131558409, while homeAsUp is 2131558434, 25 higher.
         * Names that begin the same way can sit in unrelated runs.
         */
        public static final int home = 2131558409;
        public static final int homeAsUp = 2131558434;
        public static final int home_tapbar_people_layout1 = 2131559005;
        public static final int home_tapbar_people_layout2 = 2131559008;
        public static final int home_tapbar_people_layout3 = 2131559011;
        /**
         * From 2131559005 to 2131559013 three families interleave: home_tapbar_people_layout1,
         * home_topbar_friend_textview, topbar_first_textview, then layout2, list_textview,
         * topbar_second_textview, then layout3, eatery_textview, topbar_third_textview. Each triple is
         * three consecutive values.
         */
        public static final int home_topbar_eatery_textview = 2131559012;
        public static final int home_topbar_friend_textview = 2131559006;
        public static final int home_topbar_list_textview = 2131559009;
        /**
         * Here horizontal is 2131558448 and vertical is 2131558449, adjacent in value even though the
         * two names are hundreds of lines apart in the listing.
         */
        public static final int horizontal = 2131558448;
        public static final int horizontal_scroll_view = 2131559253;
        public static final int hot_district_container = 2131558582;
        public static final int hot_district_title = 2131558581;
        public static final int hot_food_container = 2131558584;
        public static final int hot_food_title = 2131558583;
        public static final int hot_tag = 2131559069;
        public static final int hybrid = 2131558470;
        public static final int icon = 2131558506;
        public static final int icon_group = 2131558923;
        public static final int icon_layout = 2131558936;
        public static final int ifRoom = 2131558475;
        /**
         * Here image is 2131558503, inside the run that starts at action_bar_title. The numbered image
         * fields sit elsewhere, so the bare name shares no value range with them.
         */
        public static final int image = 2131558503;
        /**
         * This field is 2131559276, between key_right at 2131559275 and root_vote_up at 2131559277. It
         * lies 197 above image1 at 2131559079, so no offset from this field reaches image1 through
         * image5.
         */
        public static final int image0 = 2131559276;
        /**
         * Here image1 through image5 hold 2131559079 through 2131559083, so image1 plus n minus 1
         * equals imageN for n from 1 to 5. That arithmetic rests only on the current values. The named
         * field is the reference that survives a change in assignment.
         */
        public static final int image1 = 2131559079;
        public static final int image2 = 2131559080;
        public static final int image3 = 2131559081;
        public static final int image4 = 2131559082;
        public static final int image5 = 2131559083;
        public static final int image_avatar = 2131558941;
        public static final int image_bottom_layout = 2131558940;
        public static final int image_data = 2131558943;
        public static final int image_friend_button = 2131558746;
        public static final int image_icon = 2131559205;
        public static final int image_index_indicator = 2131559125;
        public static final int image_indicator = 2131559040;
        public static final int image_layout = 2131559078;
        public static final int image_list = 2131558750;
        public static final int image_more = 2131559085;
        public static final int image_more_button = 2131559086;
        public static final int image_more_layout = 2131559084;
        public static final int image_ranklist_button = 2131558745;
        public static final int image_text_detail_rl = 2131558688;
        public static final int image_title = 2131558942;
        public static final int imagefragment = 2131558806;
        public static final int imagegrid = 2131558554;
        public static final int imageview_eating_icon = 2131558968;
        public static final int imageview_header_background = 2131559036;
        public static final int imageview_user_background = 2131558885;
        public static final int indicator = 2131558567;
        public static final int inside = 2131558478;
        public static final int invite_friend_edittext = 2131558616;
        public static final int invite_friend_imageview = 2131558615;
        public static final int invite_friend_textview = 2131558614;
        public static final int itemImage = 2131559043;
        public static final int itemTitle = 2131559044;
        public static final int item_addpeople_group_layout = 2131558945;
        public static final int item_addpeople_imageview = 2131558946;
        public static final int item_addpeople_selected_imageview = 2131558947;
        public static final int item_addpeople_textView = 2131558948;
        public static final int item_choice_button = 2131558949;
        public static final int item_city_child_layout = 2131558950;
        public static final int item_city_group_layout = 2131558952;
        public static final int item_city_group_textview = 2131558953;
        public static final int item_comment_layout = 2131559237;
        public static final int item_common_selected_imageview = 2131558956;
        public static final int item_common_selected_layout = 2131558954;
        public static final int item_common_selected_textview = 2131558955;
        public static final int item_creat_bottom_layout = 2131558964;
        public static final int item_creat_footer_textview = 2131558966;
        public static final int item_creat_ranklist_add_View = 2131558965;
        public static final int item_delete = 2131559287;
        public static final int item_drawerlayout_city_title_frame_layout = 2131558998;
        public static final int item_drawerlayout_content_layout = 2131559004;
        public static final int item_drawerlayout_icon_imagebutton = 2131558993;
        public static final int item_drawerlayout_name_frame_layout = 2131558994;
        public static final int item_drawerlayout_name_textview = 2131558995;
        public static final int item_drawerlayout_top_cover_imageview = 2131558991;
        public static final int item_drawerlayout_top_gradient_view = 2131558992;
        public static final int item_drawerlayout_top_imageview = 2131558990;
        public static final int item_edittext = 2131558967;
        public static final int item_fans_attention_button = 2131558973;
        public static final int item_fans_attention_checkbox = 2131559039;
        public static final int item_fans_attention_content_textview = 2131558977;
        public static final int item_fans_attention_icon_imagebutton = 2131558972;
        public static final int item_fans_attention_name_textview = 2131558975;
        public static final int item_fans_attention_text_layout = 2131558974;
        public static final int item_home_content_textview = 2131559180;
        public static final int item_home_subcontent_textview = 2131559181;
        public static final int item_imageview = 2131559239;
        public static final int item_layout = 2131559238;
        public static final int item_name_textview = 2131559240;
        public static final int item_ranklist_detail_content_textview = 2131559024;
        public static final int item_ranklist_detail_distance_textview = 2131559023;
        public static final int item_ranklist_detail_icon_imageview = 2131559019;
        public static final int item_ranklist_detail_tag1_textview = 2131559021;
        public static final int item_ranklist_detail_tag2_textview = 2131559022;
        public static final int item_ranklist_detail_title_textview = 2131559020;
        public static final int item_recommend_search_header_imageview = 2131559154;
        public static final int item_recommend_search_header_textview = 2131559155;
        public static final int item_registration_recommend_checkbox = 2131559244;
        public static final int item_registration_recommend_header_imageview = 2131559245;
        public static final int item_registration_recommend_header_textview = 2131559246;
        public static final int item_registration_recommend_imageview = 2131559242;
        public static final int item_registration_recommend_textview = 2131559243;
        public static final int item_selected_imageview = 2131559241;
        public static final int item_setting_city_layout = 2131558785;
        public static final int item_setting_city_textview = 2131558786;
        public static final int item_setting_name_edittext = 2131558783;
        public static final int item_setting_name_layout = 2131558782;
        public static final int item_setting_sex_layout = 2131558784;
        public static final int item_standings_header_icon = 2131559034;
        public static final int item_standings_header_image = 2131559033;
        public static final int item_standings_header_name_textview = 2131559035;
        public static final int item_standings_icon_imageview = 2131559029;
        public static final int item_standings_layout = 2131559027;
        public static final int item_standings_name_textview = 2131559031;
        public static final int item_standings_num_textview = 2131559028;
        public static final int item_standings_score_textview = 2131559030;
        public static final int item_standings_selected_layout = 2131559032;
        public static final int items = 2131559265;
        public static final int iv_likde_image = 2131559279;
        public static final int iv_liked_image = 2131559280;
        /**
         * The three key_ fields are consecutive: key_left 2131559273, key_middle 2131559274, key_right
         * 2131559275. Left to right matches low to high here.
         */
        public static final int key_left = 2131559273;
        public static final int key_middle = 2131559274;
        public static final int key_right = 2131559275;
        public static final int label = 2131559257;
        public static final int label_success = 2131558541;
        public static final int label_tip = 2131558410;
        public static final int layout = 2131558880;
        public static final int left = 2131558462;
        public static final int left_amount_tv = 2131558654;
        public static final int left_button = 2131558845;
        public static final int left_drawer_bottom_imageview = 2131559136;
        public static final int left_drawer_bottom_textview = 2131559137;
        public static final int left_pay_tv = 2131558656;
        public static final int left_payment = 2131558655;
        public static final int like = 2131559236;
        public static final int line = 2131558546;
        public static final int linearLayout = 2131558610;
        public static final int listContainer = 2131558914;
        /**
         * Three names fill 2131558430 to 2131558432 in name order: listMode, normal, tabMode. They sit
         * just past the end of the low 0 to 29 run.
         */
        public static final int listMode = 2131558430;
        public static final int list_explore_restaurant = 2131558909;
        public static final int list_item = 2131558505;
        public static final int list_network_error_container = 2131558558;
        public static final int listview_container = 2131558411;
        public static final int listview_creat_footer_imageview = 2131558979;
        public static final int listview_creat_footer_textview = 2131558980;
        public static final int ll = 2131559206;
        public static final int loading = 2131558939;
        public static final int loadmore = 2131559222;
        public static final int local_man_action_button = 2131558617;
        public static final int local_man_bottom_textview = 2131559134;
        public static final int local_man_feed_tab_button = 2131559132;
        public static final int local_man_tab_layout = 2131559131;
        public static final int local_man_user_tab_button = 2131559133;
        public static final int locationIndicator = 2131558740;
        public static final int location_bottom_layout = 2131558911;
        public static final int location_layout = 2131558930;
        public static final int loginContainer = 2131558931;
        /**
         * The login and register fields span 2131558618 to 2131558626. By value they run
         * login_email_edittext, login_password_layout, login_password_edittext,
         * login_forget_password_textview, login_registration_textview, login_openid_layout,
         * regist_weibo_textview, regist_qq_textview, login_openid_title_textview.
         */
        public static final int login_email_edittext = 2131558618;
        public static final int login_forget_password_textview = 2131558621;
        public static final int login_openid_layout = 2131558623;
        public static final int login_openid_title_textview = 2131558626;
        public static final int login_password_edittext = 2131558620;
        public static final int login_password_layout = 2131558619;
        public static final int login_registration_textview = 2131558622;
        public static final int logo_image = 2131558535;
        public static final int mainView = 2131558808;
        /**
         * The main_add_ fields follow a view, layout, textview pattern per ordinal. main_add_viewgroup
         * is 2131558627, first takes 628 to 630, second 631 to 633, third 634 to 636 and fourth 637 to
         * 639, counting in the last three digits. Within each triple, view is lowest and textview
         * highest.
         */
        public static final int main_add_first_layout = 2131558629;
        public static final int main_add_first_textview = 2131558630;
        public static final int main_add_first_view = 2131558628;
        public static final int main_add_fourth_layout = 2131558638;
        public static final int main_add_fourth_textview = 2131558639;
        public static final int main_add_fourth_view = 2131558637;
        public static final int main_add_second_layout = 2131558632;
        public static final int main_add_second_textview = 2131558633;
        public static final int main_add_second_view = 2131558631;
        public static final int main_add_third_layout = 2131558635;
        public static final int main_add_third_textview = 2131558636;
        public static final int main_add_third_view = 2131558634;
        public static final int main_add_viewgroup = 2131558627;
        public static final int main_content_sv = 2131558679;
        public static final int map = 2131558738;
        public static final int map_tips = 2131558577;
        public static final int mapview = 2131558578;
        public static final int media_tag_container = 2131559164;
        public static final int media_tags_container = 2131559166;
        public static final int menu_ranking_list = 2131559285;
        public static final int menu_restaurant = 2131559284;
        public static final int middle = 2131558467;
        public static final int minus_btn = 2131558674;
        public static final int minus_label = 2131559258;
        public static final int mirror = 2131558481;
        public static final int mobile_phone_tv = 2131558412;
        public static final int more_deatil_wv = 2131558678;
        public static final int more_info_label = 2131558689;
        public static final int motherfucker_tags_container = 2131559167;
        public static final int name = 2131558573;
        public static final int network_empty = 2131558597;
        public static final int network_error_container = 2131558413;
        public static final int never = 2131558476;
        public static final int new_tag = 2131559071;
        public static final int no_feed_comment_container = 2131559119;
        public static final int no_feed_comment_image = 2131559120;
        public static final int no_feed_comment_text = 2131559121;
        public static final int none = 2131558435;
        public static final int normal = 2131558431;
        public static final int not_friend_feed_card_container = 2131559174;
        public static final int notification_attention_button = 2131558986;
        public static final int notification_layout = 2131558981;
        public static final int notifiction_content_layout = 2131558987;
        public static final int notifiction_content_textview = 2131558988;
        public static final int notifiction_icon_imageview = 2131558982;
        public static final int notifiction_point_imageview = 2131558984;
        public static final int notifiction_right_layout = 2131558983;
        public static final int notifiction_right_layout2 = 2131558985;
        public static final int notifiction_time_textview = 2131558989;
        public static final int num = 2131558643;
        public static final int num_label = 2131558671;
        public static final int num_rl = 2131558670;
        public static final int number = 2131559042;
        public static final int number_picker = 2131559247;
        public static final int number_text = 2131559254;
        public static final int number_view_container = 2131559252;
        public static final int numbers_key = 2131558414;
        /**
         * Here off is 2131558440 and on is 2131558441. Each is an ordinary int like every other field
         * and carries no boolean meaning in Java.
         */
        public static final int off = 2131558440;
        public static final int on = 2131558441;
        public static final int onDown = 2131558445;
        public static final int onLongPress = 2131558446;
        public static final int onMove = 2131558447;
        public static final int onTouch = 2131558442;
        public static final int order_fee_label_tv = 2131558668;
        public static final int order_fee_tv = 2131558669;
        public static final int order_num_et = 2131558673;
        public static final int order_num_tv = 2131558644;
        public static final int order_price_rl = 2131558667;
        public static final int outside = 2131558479;
        public static final int pager = 2131558613;
        public static final int parallax_imageview = 2131558415;
        public static final int pay = 2131558645;
        public static final int pay_info = 2131558547;
        public static final int pay_total_tv = 2131558646;
        public static final int pay_type_cb = 2131558649;
        public static final int pb_loading = 2131558416;
        public static final int people_friendfans_listview = 2131558659;
        public static final int people_friendfans_textview = 2131558658;
        public static final int people_page_action_frame = 2131559002;
        public static final int people_page_action_textview = 2131559003;
        public static final int people_page_city_textview = 2131558999;
        public static final int people_page_collect_eatery_layout = 2131558665;
        public static final int people_page_collect_list_layout = 2131558666;
        public static final int people_page_creat_comment_layout = 2131558663;
        public static final int people_page_creat_list_layout = 2131558664;
        public static final int people_page_gender_textview = 2131559000;
        public static final int people_page_info_frame = 2131558996;
        public static final int people_page_info_textview = 2131558997;
        /**
         * The three people_page_item_ fields hold icon 2131558830, title 2131558831 and num
         * 2131558832. Their value order differs from their name order, which puts num before title.
         */
        public static final int people_page_item_icon_imageview = 2131558830;
        public static final int people_page_item_num_textview = 2131558832;
        public static final int people_page_item_title_textview = 2131558831;
        public static final int people_page_level_button = 2131558976;
        public static final int people_page_level_title_textview = 2131559001;
        public static final int person_info = 2131558543;
        public static final int phone_num_tv = 2131558545;
        public static final int photo_button = 2131558748;
        public static final int plus_btn = 2131558672;
        public static final int postHateFeed = 2131558864;
        public static final int postIndicator = 2131558933;
        public static final int postLikeFeed = 2131558863;
        public static final int postRankinglist = 2131558865;
        public static final int postView = 2131558862;
        public static final int price = 2131559074;
        public static final int profile_layout = 2131559226;
        public static final int profile_main_layout = 2131558660;
        public static final int profile_verfity_edittext = 2131558869;
        public static final int profile_verfity_no_radiobutton = 2131558868;
        public static final int profile_verfity_radiogroup = 2131558866;
        public static final int profile_verfity_yes_radiobutton = 2131558867;
        public static final int progress = 2131558873;
        public static final int progressBar = 2131558912;
        public static final int progress_bar = 2131558802;
        /**
         * Both progress_ fields here sit in the low name-ordered run, at entries 17 and 18. The
         * similarly named progress, progressBar and progress_bar hold 2131558873, 2131558912 and
         * 2131558802. They are separate identifiers because Java treats case and underscores as
         * significant.
         */
        public static final int progress_circular = 2131558417;
        public static final int progress_horizontal = 2131558418;
        public static final int progress_layout = 2131558872;
        public static final int progress_number = 2131558874;
        public static final int prople_page_debug_id_textview = 2131558661;
        public static final int prople_page_debug_verfity_textview = 2131558662;
        /**
         * The three ptr_ fields are entries 19, 20 and 21 of the low run. ptr_layout, with the same
         * prefix, is 2131558827 and outside that run.
         */
        public static final int ptr_content = 2131558419;
        public static final int ptr_layout = 2131558827;
        public static final int ptr_progress = 2131558420;
        public static final int ptr_text = 2131558421;
        /**
         * The fields sina, sina_title, sina_indicator_title, sina_indicator take 2131558695 to
         * 2131558698. The same four-step pattern repeats for qq at 699 to 702 and renren at 703 to
         * 706. Twelve consecutive values thus cover the three groups, with the base name always lowest
         * and the indicator highest.
         */
        public static final int qq = 2131558699;
        public static final int qq_indicator = 2131558702;
        public static final int qq_indicator_title = 2131558701;
        public static final int qq_title = 2131558700;
        public static final int quote_author_textview = 2131559055;
        public static final int radio = 2131558511;
        public static final int ranklist_bottom_bar = 2131559143;
        public static final int ranklist_detail_layout = 2131559014;
        public static final int ranklist_header_title = 2131559234;
        public static final int ranklist_tips_textview = 2131558744;
        public static final int rateLevelContainer = 2131559230;
        public static final int rate_btn_gray = 2131559046;
        /**
         * Here rate_btn_one, rate_btn_two and rate_btn_three are 2131559052, 2131559053 and
         * 2131559054, which is counting order, while name order is one, three, two. rate_btn_yellow at
         * 2131559045 and rate_btn_gray at 2131559046 sit six values below.
         */
        public static final int rate_btn_one = 2131559052;
        public static final int rate_btn_three = 2131559054;
        public static final int rate_btn_two = 2131559053;
        public static final int rate_btn_yellow = 2131559045;
        public static final int recommend_title_textview = 2131558752;
        public static final int refresh_location_view = 2131559135;
        public static final int refresh_option_item = 2131559303;
        public static final int regist_qq_textview = 2131558625;
        public static final int regist_weibo_textview = 2131558624;
        /**
         * The nine registration fields are consecutive from this one at 2131558716 to the agreement
         * text view at 2131558724. In between come icon_imagebutton, sex_radiogroup, sex_male,
         * sex_female, nickname, email and password. Each must be referenced by its exact spelling,
         * including this field's.
         */
        public static final int registrantion_step1_layout = 2131558716;
        public static final int registration_step1_agreement_textview = 2131558724;
        public static final int registration_step1_email_edittext = 2131558722;
        public static final int registration_step1_icon_imagebutton = 2131558717;
        public static final int registration_step1_nickname_edittxt = 2131558721;
        public static final int registration_step1_password_edittext = 2131558723;
        public static final int registration_step1_sex_female_radiobutton = 2131558720;
        public static final int registration_step1_sex_male_radiobutton = 2131558719;
        public static final int registration_step1_sex_radiogroup = 2131558718;
        public static final int renren = 2131558703;
        public static final int renren_indicator = 2131558706;
        public static final int renren_indicator_title = 2131558705;
        public static final int renren_title = 2131558704;
        public static final int repeat = 2131558482;
        public static final int reply_comment_button = 2131559018;
        public static final int rest_bottom_bar = 2131558737;
        public static final int rest_bottom_container = 2131559156;
        public static final int rest_feed_user_image = 2131559179;
        public static final int rest_flow_layout = 2131559190;
        public static final int rest_tag = 2131559200;
        public static final int restaunrant_name_textview = 2131558589;
        public static final int restaurant_address_textview = 2131559187;
        public static final int restaurant_content_layout = 2131558730;
        public static final int restaurant_detail_enjoy_items_cell_layout = 2131559199;
        public static final int restaurant_detail_enjoy_items_layout = 2131559198;
        public static final int restaurant_detail_title_layout = 2131559201;
        public static final int restaurant_fav_layout = 2131559193;
        public static final int restaurant_fav_textview = 2131559194;
        public static final int restaurant_main_layout = 2131558729;
        public static final int restaurant_map_imageview = 2131559186;
        public static final int restaurant_more_layout = 2131559195;
        public static final int restaurant_more_textview = 2131559196;
        public static final int restaurant_phone_layout = 2131559188;
        public static final int restaurant_phone_textview = 2131559189;
        public static final int restaurant_price_textview = 2131558749;
        public static final int restaurant_time_layout = 2131559191;
        public static final int restaurant_time_textview = 2131559192;
        public static final int restaurant_top_action_bar_view = 2131558761;
        public static final int restaurant_top_collect_button = 2131558596;
        /**
         * Both garrorix_ fields sit in the low run, at entries 22 and 23, between ptr_text and
         * scrollview.
         */
        public static final int garrorix_listview = 2131558422;
        public static final int garrorix_progressbar = 2131558423;
        public static final int right = 2131558463;
        public static final int right_button = 2131558847;
        public static final int roate = 2131558571;
        public static final int root_layout = 2131558708;
        public static final int root_view = 2131558725;
        public static final int root_vote_up = 2131559277;
        public static final int rule_activity_label = 2131558690;
        public static final int satellite = 2131558471;
        public static final int scroll_view = 2131558726;
        public static final int scroll_view_child = 2131558727;
        public static final int scrollview = 2131558424;
        public static final int search = 2131559203;
        public static final int search_badge = 2131558521;
        public static final int search_bar = 2131558520;
        public static final int search_button = 2131558522;
        public static final int search_close_btn = 2131558527;
        public static final int search_edit_frame = 2131558523;
        public static final int search_go_btn = 2131558529;
        public static final int search_header = 2131558739;
        public static final int search_mag_icon = 2131558524;
        public static final int search_people_edittext = 2131558762;
        public static final int search_people_listview = 2131558763;
        public static final int search_plate = 2131558525;
        public static final int search_src_text = 2131558526;
        public static final int search_text = 2131559128;
        public static final int search_voice_btn = 2131558530;
        public static final int second = 2131559261;
        public static final int send_btn = 2131558677;
        public static final int set_button = 2131559251;
        /**
         * The setting_item_ fields span 2131558764 for profile_layout to 2131558794 for
         * tencent_status_button. Other names sit inside that range: bottom_edittext at 2131558776 and
         * the item_setting_ fields at 2131558782 to 2131558786. A value-ordered scan of this area
         * therefore mixes prefixes.
         */
        public static final int setting_item_aboutus_layout = 2131558774;
        public static final int setting_item_add_fans_checkboxtextview = 2131558777;
        public static final int setting_item_auto_check_updata_checkbox = 2131558770;
        public static final int setting_item_auto_check_updata_layout = 2131558769;
        public static final int setting_item_auto_up_draw_checkbox = 2131558768;
        public static final int setting_item_auto_up_draw_layout = 2131558767;
        public static final int setting_item_check_updata_layout = 2131558771;
        public static final int setting_item_check_updata_textview = 2131558772;
        public static final int setting_item_collected_checkboxtextview = 2131558778;
        public static final int setting_item_feedback_layout = 2131558773;
        public static final int setting_item_group_checkbox = 2131559026;
        public static final int setting_item_group_textview = 2131559025;
        public static final int setting_item_like_checkboxtextview = 2131558781;
        public static final int setting_item_logout_button = 2131558775;
        public static final int setting_item_newfeed_checkboxtextview = 2131558780;
        public static final int setting_item_notifcation_textview = 2131558766;
        public static final int setting_item_notification_layout = 2131558765;
        public static final int setting_item_profile_layout = 2131558764;
        public static final int setting_item_sina_layout = 2131558787;
        public static final int setting_item_sina_name_textview = 2131558788;
        public static final int setting_item_sina_status_button = 2131558790;
        public static final int setting_item_sina_status_textview = 2131558789;
        public static final int setting_item_tencent_layout = 2131558791;
        public static final int setting_item_tencent_name_textview = 2131558792;
        public static final int setting_item_tencent_status_button = 2131558794;
        public static final int setting_item_tencent_status_textview = 2131558793;
        public static final int setting_item_with_checkboxtextview = 2131558779;
        public static final int share_button = 2131558743;
        public static final int share_toturial = 2131558736;
        public static final int short_name_tv = 2131558548;
        public static final int shortcut = 2131558510;
        public static final int showCustom = 2131558436;
        public static final int showHome = 2131558437;
        public static final int showTitle = 2131558438;
        public static final int sign_up_label = 2131559142;
        public static final int sign_up_rl = 2131559141;
        public static final int signle_tag_container = 2131558920;
        public static final int sina = 2131558695;
        public static final int sina_indicator = 2131558698;
        public static final int sina_indicator_title = 2131558697;
        public static final int sina_title = 2131558696;
        public static final int snippet = 2131559138;
        public static final int sns_tips_textview = 2131558742;
        public static final int social_container = 2131558580;
        public static final int spb_interpolator_accelerate = 2131558483;
        public static final int spb_interpolator_acceleratedecelerate = 2131558484;
        public static final int spb_interpolator_decelerate = 2131558485;
        public static final int spb_interpolator_linear = 2131558486;
        public static final int splash_button = 2131558798;
        public static final int splash_close_button = 2131558799;
        public static final int splash_image = 2131558795;
        public static final int splash_image_bottom = 2131558796;
        public static final int splash_imageview = 2131558797;
        /**
         * This field is entry 25 of the low run. It is followed by toolbar at 26, up at 27,
         * user_avatar at 28 and verify_code_et at 29.
         */
        public static final int split_action_bar = 2131558425;
        public static final int start = 2131558464;
        public static final int sub_items = 2131559266;
        public static final int submit_area = 2131558528;
        public static final int tabMode = 2131558432;
        public static final int tab_list_layout = 2131558876;
        public static final int tab_list_line = 2131558879;
        public static final int tab_list_notification_textview = 2131558878;
        public static final int tab_list_textview = 2131558877;
        public static final int tabs = 2131558612;
        public static final int tag = 2131559076;
        public static final int tag1 = 2131559202;
        public static final int tag_container = 2131559067;
        public static final int tag_content = 2131559077;
        public static final int tag_line = 2131558938;
        public static final int tag_list_container = 2131558927;
        public static final int tag_list_header = 2131558921;
        public static final int tag_list_header_line = 2131558922;
        public static final int tag_list_header_title = 2131558925;
        public static final int tag_margin_bottom_line = 2131559184;
        public static final int tag_margin_bottom_view = 2131559183;
        public static final int tag_source = 2131558926;
        public static final int tag_title = 2131558937;
        public static final int tag_top_line = 2131559165;
        public static final int tags = 2131559182;
        public static final int tags_bottom_lineview = 2131559171;
        public static final int tags_linebreaklayout = 2131558731;
        public static final int terrain = 2131558472;
        public static final int textView = 2131558951;
        public static final int text_primary_title = 2131559228;
        public static final int text_secondary_title = 2131559229;
        public static final int textview_content = 2131559231;
        public static final int textview_count = 2131559140;
        public static final int textview_eating_text = 2131558969;
        public static final int textview_header_primary_title = 2131559210;
        public static final int textview_header_secondary_title = 2131559211;
        public static final int textview_remaining_time = 2131559038;
        public static final int textview_share_info = 2131559232;
        public static final int textview_title = 2131559037;
        public static final int third = 2131559262;
        public static final int thumb = 2131559041;
        public static final int time_activity_label = 2131558693;
        public static final int time_container = 2131558692;
        public static final int time_top_layout = 2131559233;
        public static final int timeat = 2131559112;
        public static final int timeline_activity_close_button = 2131558935;
        public static final int timeline_activity_frame_layout = 2131558934;
        public static final int timeline_enjoy_textview = 2131559224;
        public static final int tip_left_payment = 2131558657;
        public static final int tip_tv = 2131558653;
        public static final int title = 2131558507;
        public static final int title_container = 2131559176;
        public static final int title_rank_list = 2131558709;
        public static final int title_tv = 2131558681;
        public static final int tomato_tags_container = 2131559170;
        public static final int toolbar = 2131558426;
        public static final int top = 2131558465;
        public static final int topCenter = 2131558492;
        public static final int topLeft = 2131558493;
        public static final int topRight = 2131558494;
        public static final int top_gradient_view = 2131558807;
        public static final int topbar = 2131558566;
        public static final int topbar_first_textview = 2131559007;
        public static final int topbar_second_textview = 2131559010;
        public static final int topbar_third_textview = 2131559013;
        public static final int total_fee_tv = 2131558552;
        public static final int total_num = 2131558551;
        public static final int total_order_fee_tv = 2131558675;
        public static final int triangle = 2131558496;
        public static final int trush_card_imageview = 2131559162;
        public static final int trust_card_container = 2131559158;
        public static final int trust_card_content = 2131559161;
        /**
         * The trust_card fields are consecutive from 2131559158 to 2131559163: container, user_avatar,
         * user_name, content, then trush_card_imageview at 2131559162, then title. The differently
         * spelled field belongs to the same value run.
         */
        public static final int trust_card_title = 2131559163;
        public static final int trust_card_user_avatar = 2131559159;
        public static final int trust_card_user_name = 2131559160;
        public static final int try_button = 2131558602;
        public static final int try_layout = 2131558707;
        public static final int try_textview = 2131558603;
        public static final int tutorial_container = 2131558732;
        /**
         * The tutorial_ fields run share 2131558757, ranklist 2131558758, friend 2131558759, photo
         * 2131558760. The toturial_ fields sit just below at 2131558733 to 2131558736, in the order
         * fav, comment, ask, share.
         */
        public static final int tutorial_friend = 2131558759;
        public static final int tutorial_photo = 2131558760;
        public static final int tutorial_ranklist = 2131558758;
        public static final int tutorial_share = 2131558757;
        public static final int tv_common_text = 2131559281;
        public static final int tv_like_text = 2131559282;
        public static final int tv_loading = 2131559267;
        public static final int type_hate = 2131558907;
        public static final int type_hate_image = 2131558908;
        public static final int type_love = 2131558905;
        public static final int type_love_image = 2131558906;
        public static final int type_title = 2131558904;
        public static final int unchecked_view = 2131559126;
        public static final int underline = 2131558497;
        public static final int unit_price_tip = 2131558682;
        public static final int unit_price_tv = 2131558683;
        public static final int up = 2131558427;
        public static final int useLogo = 2131558439;
        public static final int user_avatar = 2131558428;
        public static final int user_avatarview = 2131559152;
        /**
         * Here user_first, user_second and user_third hold 2131559219, 2131559220 and 2131559221 in
         * ordinal order. Name order happens to agree here.
         */
        public static final int user_first = 2131559219;
        public static final int user_name = 2131558886;
        public static final int user_name_textview = 2131559153;
        public static final int user_name_tv = 2131558544;
        public static final int user_second = 2131559220;
        public static final int user_short_info = 2131558887;
        public static final int user_third = 2131559221;
        public static final int username_et = 2131558676;
        /**
         * This is the last field of the low name-ordered run: 2131558429 is entry 29, 0x1D. The next
         * value, 2131558430, belongs to listMode, which starts a separate sorted run.
         */
        public static final int verify_code_et = 2131558429;
        public static final int version_text = 2131558532;
        public static final int vertical = 2131558449;
        public static final int view_pager = 2131558805;
        public static final int viewpager = 2131558569;
        public static final int viewpager_container = 2131558713;
        public static final int vote_up_textview_plus = 2131559283;
        public static final int wait_tag = 2131559070;
        /**
         * Here webView is 2131558809 and webview is 2131558803. The two identifiers differ only in
         * case, and Java keeps them as separate fields with separate values, so a lookup must use the
         * exact spelling.
         */
        public static final int webView = 2131558809;
        public static final int webview = 2131558803;
        public static final int widget_add_button = 2131558813;
        /**
         * Values 2131558812 to 2131558820 interleave two prefixes: appwidget_choice_icon,
         * widget_add_button, widget_textview, appwidget_choice_button_layout, widget_button1 to
         * widget_button4, appwidget_quick_post. The four numbered buttons are consecutive in suffix
         * order.
         */
        public static final int widget_button1 = 2131558816;
        public static final int widget_button2 = 2131558817;
        public static final int widget_button3 = 2131558818;
        public static final int widget_button4 = 2131558819;
        public static final int widget_textview = 2131558814;
        public static final int withText = 2131558477;
        /**
         * Here 2131558495 is entry 95, 0x5F. It sits after topRight at entry 94 and before triangle
         * and underline at 96 and 97, the last of the small sorted runs. The mixed-order run starting
         * at action_bar_title follows at entry 98.
         */
        public static final int wrap_content = 2131558495;

        /**
         * The empty public constructor runs nothing beyond Object's constructor. An instance gives
         * access to nothing that the static fields do not already expose.
         */
        public id()
        {
        }
    }
    public static final class string {
        public static final int com_crashlytics_android_build_id = 2131230720;
        public static final int abc_action_bar_home_description = 2131230721;
        public static final int abc_action_bar_home_description_format = 2131230722;
        public static final int abc_action_bar_home_subtitle_description_format = 2131230723;
        public static final int abc_action_bar_up_description = 2131230724;
        public static final int abc_action_menu_overflow_description = 2131230725;
        public static final int abc_action_mode_done = 2131230726;
        public static final int abc_activity_chooser_view_see_all = 2131230727;
        public static final int abc_activitychooserview_choose_application = 2131230728;
        public static final int abc_searchview_description_clear = 2131230729;
        public static final int abc_searchview_description_query = 2131230730;
        public static final int abc_searchview_description_search = 2131230731;
        public static final int abc_searchview_description_submit = 2131230732;
        public static final int abc_searchview_description_voice = 2131230733;
        public static final int abc_shareactionprovider_share_with = 2131230734;
        public static final int abc_shareactionprovider_share_with_application = 2131230735;
        public static final int abc_toolbar_collapse_description = 2131230736;
        public static final int action_application_init_time = 2131230737;
        public static final int action_comment = 2131230738;
        public static final int action_hit_post_button = 2131230739;
        public static final int action_location_enabled = 2131230740;
        public static final int action_location_failed = 2131230741;
        public static final int action_location_success = 2131230742;
        public static final int action_menu_login = 2131230743;
        public static final int action_menu_next = 2131230744;
        public static final int action_menu_post = 2131230745;
        public static final int action_menu_save = 2131230746;
        public static final int action_menu_search = 2131230747;
        public static final int action_play_service_installed = 2131230748;
        public static final int action_post = 2131230749;
        public static final int action_post_feed_dislike = 2131230750;
        public static final int action_post_feed_failed = 2131230751;
        public static final int action_post_feed_like = 2131230752;
        public static final int action_post_feed_success = 2131230753;
        public static final int action_post_rankinglist_dislike = 2131230754;
        public static final int action_post_rankinglist_failed = 2131230755;
        public static final int action_post_rankinglist_like = 2131230756;
        public static final int action_post_rankinglist_success = 2131230757;
        public static final int action_share = 2131230758;
        public static final int action_word_count = 2131230759;
        public static final int agreement = 2131230760;
        public static final int amap_key = 2131230761;
        public static final int ampm_circle_radius_multiplier = 2131230762;
        public static final int app_empty_collect_res_str = 2131230763;
        public static final int app_empty_noti_str = 2131230764;
        public static final int app_name = 2131230765;
        public static final int app_garrorix_noti_setting_title_str = 2131230766;
        public static final int app_garrorix_setting_noti_switch_off = 2131230767;
        public static final int app_garrorix_setting_noti_switch_on = 2131230768;
        public static final int app_garrorix_setting_updata_msg_str = 2131230769;
        public static final int app_garrorix_setting_updata_title_str = 2131230770;
        public static final int app_garrorix_setting_updata_toast_newest_str = 2131230771;
        public static final int app_garrorix_setting_updata_toast_str = 2131230772;
        public static final int app_garrorix_tabs_updata_msg_str = 2131230773;
        public static final int app_garrorix_title_aboutus_str = 2131230774;
        public static final int app_toast_save_fail_str = 2131230775;
        public static final int app_toast_save_progress_str = 2131230776;
        public static final int app_toast_save_success_str = 2131230777;
        public static final int app_version_str = 2131230778;
        public static final int app_version_title_str = 2131230779;
        public static final int application_information = 2131230780;
        public static final int best_of_local_rankinglist_user_id = 2131230781;
        public static final int cancel = 2131230782;
        public static final int cancel_install_alipay = 2131230783;
        public static final int cancel_install_msp = 2131230784;
        public static final int category_feed = 2131230785;
        public static final int category_rankinglist = 2131230786;
        public static final int circle_radius_multiplier = 2131230787;
        public static final int circle_radius_multiplier_24HourMode = 2131230788;
        public static final int clear_search_history = 2131230789;
        public static final int common_android_wear_notification_needs_update_text = 2131230790;
        public static final int common_android_wear_update_text = 2131230791;
        public static final int common_android_wear_update_title = 2131230792;
        public static final int common_google_play_services_enable_button = 2131230793;
        public static final int common_google_play_services_enable_text = 2131230794;
        public static final int common_google_play_services_enable_title = 2131230795;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131230796;
        public static final int common_google_play_services_install_button = 2131230797;
        public static final int common_google_play_services_install_text_phone = 2131230798;
        public static final int common_google_play_services_install_text_tablet = 2131230799;
        public static final int common_google_play_services_install_title = 2131230800;
        public static final int common_google_play_services_invalid_account_text = 2131230801;
        public static final int common_google_play_services_invalid_account_title = 2131230802;
        public static final int common_google_play_services_needs_enabling_title = 2131230803;
        public static final int common_google_play_services_network_error_text = 2131230804;
        public static final int common_google_play_services_network_error_title = 2131230805;
        public static final int common_google_play_services_notification_needs_installation_title = 2131230806;
        public static final int common_google_play_services_notification_needs_update_title = 2131230807;
        public static final int common_google_play_services_notification_ticker = 2131230808;
        public static final int common_google_play_services_unknown_issue = 2131230809;
        public static final int common_google_play_services_unsupported_text = 2131230810;
        public static final int common_google_play_services_unsupported_title = 2131230811;
        public static final int common_google_play_services_update_button = 2131230812;
        public static final int common_google_play_services_update_text = 2131230813;
        public static final int common_google_play_services_update_title = 2131230814;
        public static final int common_open_on_phone = 2131230815;
        public static final int common_signin_button_text = 2131230816;
        public static final int common_signin_button_text_long = 2131230817;
        public static final int confirm_title = 2131230818;
        public static final int content_description_icon = 2131230819;
        public static final int crash_str = 2131230820;
        public static final int create_ranklist_desc_hint = 2131230821;
        public static final int create_ranklist_name_hint = 2131230822;
        public static final int create_ranklist_name_tips = 2131230823;
        public static final int create_ranklist_title = 2131230824;
        public static final int create_ranklist_type_tips = 2131230825;
        public static final int dashclock_description = 2131230826;
        public static final int day_of_week_label_typeface = 2131230827;
        public static final int day_picker_description = 2131230828;
        public static final int define_roundedimageview = 2131230829;
        public static final int deleted_key = 2131230830;
        public static final int dialog_change_city_positive_button = 2131230831;
        public static final int dialog_message_change_city = 2131230832;
        public static final int dialog_msg_del_comments_str = 2131230833;
        public static final int dialog_msg_del_res_str = 2131230834;
        public static final int dialog_msg_exit_str = 2131230835;
        public static final int dialog_title_prompt_str = 2131230836;
        public static final int done_label = 2131230837;
        public static final int download = 2131230838;
        public static final int download_fail = 2131230839;
        public static final int downloar_url = 2131230840;
        public static final int drawer_close = 2131230841;
        public static final int drawer_open = 2131230842;
        public static final int ensure = 2131230843;
        public static final int error_network_tips = 2131230844;
        public static final int error_network_try = 2131230845;
        public static final int expiration_picker_seperator = 2131230846;
        public static final int explore_celebrity_recommend = 2131230847;
        public static final int explore_city_hot = 2131230848;
        public static final int explore_creditcard_favor = 2131230849;
        public static final int explore_current_list = 2131230850;
        public static final int explore_filter_condition_distance = 2131230851;
        public static final int explore_filter_condition_food_category = 2131230852;
        public static final int explore_filter_condition_hot_busines_circle = 2131230853;
        public static final int explore_filter_condition_sort = 2131230854;
        public static final int explore_local_list = 2131230855;
        public static final int explore_local_restaurant = 2131230856;
        public static final int explore_media_recommend = 2131230857;
        public static final int explore_my_fav = 2131230858;
        public static final int explore_near_restaurant = 2131230859;
        public static final int explore_restaurant_open = 2131230860;
        public static final int explore_search_label_tip = 2131230861;
        public static final int fav_restaurant = 2131230862;
        public static final int flurry_key = 2131230863;
        public static final int hms_picker_hours_label = 2131230864;
        public static final int hms_picker_minutes_label = 2131230865;
        public static final int hms_picker_seconds_label = 2131230866;
        public static final int hour_picker_description = 2131230867;
        public static final int hours_label = 2131230868;
        public static final int hours_label_description = 2131230869;
        public static final int input_compose_price_hint = 2131230870;
        public static final int install_alipay = 2131230871;
        public static final int install_msp = 2131230872;
        public static final int invite_people_phone_text = 2131230873;
        public static final int is_locating_title = 2131230874;
        public static final int item_is_selected = 2131230875;
        public static final int label_post_dislike_feed = 2131230876;
        public static final int label_post_like_feed = 2131230877;
        public static final int label_post_rankinglist = 2131230878;
        public static final int level_str = 2131230879;
        public static final int library_roundedimageview_author = 2131230880;
        public static final int library_roundedimageview_authorWebsite = 2131230881;
        public static final int library_roundedimageview_isOpenSource = 2131230882;
        public static final int library_roundedimageview_libraryDescription = 2131230883;
        public static final int library_roundedimageview_libraryName = 2131230884;
        public static final int library_roundedimageview_libraryVersion = 2131230885;
        public static final int library_roundedimageview_libraryWebsite = 2131230886;
        public static final int library_roundedimageview_licenseId = 2131230887;
        public static final int library_roundedimageview_repositoryLink = 2131230888;
        public static final int login = 2131230889;
        public static final int login_forget_password_str = 2131230890;
        public static final int max_error = 2131230891;
        public static final int menu_feed_back = 2131230892;
        public static final int menu_navigation = 2131230893;
        public static final int min_error = 2131230894;
        public static final int min_max_error = 2131230895;
        public static final int minute_picker_description = 2131230896;
        public static final int minutes_label = 2131230897;
        public static final int minutes_label_description = 2131230898;
        public static final int mipush_app_id = 2131230899;
        public static final int mipush_app_key = 2131230900;
        public static final int not_recommend_reson_hint = 2131230901;
        public static final int number_delete = 2131230902;
        public static final int number_picker_minus_label = 2131230903;
        public static final int number_picker_plus_minus = 2131230904;
        public static final int number_picker_seperator = 2131230905;
        public static final int numbers_radius_multiplier_inner = 2131230906;
        public static final int numbers_radius_multiplier_normal = 2131230907;
        public static final int numbers_radius_multiplier_outer = 2131230908;
        public static final int personal_tailor_pay_result_tip = 2131230909;
        public static final int personal_tailor_pay_sucess_desc = 2131230910;
        public static final int picker_cancel = 2131230911;
        public static final int picker_set = 2131230912;
        public static final int post_hate_feed_title = 2131230913;
        public static final int post_like_feed_title = 2131230914;
        public static final int post_rankinglist_feed_title = 2131230915;
        public static final int pro_str = 2131230916;
        public static final int processing = 2131230917;
        public static final int progress_loading = 2131230918;
        public static final int progress_sending_str = 2131230919;
        public static final int progress_share_sending_str = 2131230920;
        public static final int ptrPullText = 2131230921;
        public static final int ptrRefreshingText = 2131230922;
        public static final int pull_to_refresh_pull_label = 2131230923;
        public static final int pull_to_refresh_refreshing_label = 2131230924;
        public static final int pull_to_refresh_release_label = 2131230925;
        public static final int push_server_type = 2131230926;
        public static final int quote_autor = 2131230927;
        public static final int radial_numbers_typeface = 2131230928;
        public static final int rank_list_creat_title = 2131230929;
        public static final int rank_list_fav_title = 2131230930;
        public static final int rank_list_title = 2131230931;
        public static final int rankinglist_collect_count = 2131230932;
        public static final int reason_on_top_str = 2131230933;
        public static final int recommend_reson_hint = 2131230934;
        public static final int redo = 2131230935;
        public static final int refresh = 2131230936;
        public static final int rest_tag_enjoy = 2131230937;
        public static final int restaurant_create_list_footer = 2131230938;
        public static final int sans_serif = 2131230939;
        public static final int seconds_label = 2131230940;
        public static final int seconds_label_description = 2131230941;
        public static final int section_header_hot_city = 2131230942;
        public static final int section_header_location = 2131230943;
        public static final int select_city_title = 2131230944;
        public static final int select_day = 2131230945;
        public static final int select_hours = 2131230946;
        public static final int select_minutes = 2131230947;
        public static final int select_year = 2131230948;
        public static final int selected_images_title = 2131230949;
        public static final int selection_radius_multiplier = 2131230950;
        public static final int serious_about_msg = 2131230951;
        public static final int share_feed_content_me = 2131230952;
        public static final int share_feed_content_other = 2131230953;
        public static final int share_feed_title_me = 2131230954;
        public static final int share_feed_title_other = 2131230955;
        public static final int share_list_content_me = 2131230956;
        public static final int share_list_content_other = 2131230957;
        public static final int share_list_title_me = 2131230958;
        public static final int share_list_title_other = 2131230959;
        public static final int share_list_title_weixin_me = 2131230960;
        public static final int share_list_title_weixin_other = 2131230961;
        public static final int share_restaurant_title = 2131230962;
        public static final int share_uninstall_weixin_content = 2131230963;
        public static final int share_uninstall_weixin_ok = 2131230964;
        public static final int share_uninstall_weixin_url = 2131230965;
        public static final int spb_default_speed = 2131230966;
        public static final int splash_360_image_address = 2131230967;
        public static final int splash_aliyun_image_address = 2131230968;
        public static final int splash_anzhi_image_address = 2131230969;
        public static final int splash_baidu_image_address = 2131230970;
        public static final int splash_huawei_image_address = 2131230971;
        public static final int splash_image_address = 2131230972;
        public static final int splash_le_image_address = 2131230973;
        public static final int splash_meizu_image_address = 2131230974;
        public static final int splash_qq_image_address = 2131230975;
        public static final int splash_samsung_image_address = 2131230976;
        public static final int splash_sougo_image_address = 2131230977;
        public static final int splash_suning_image_address = 2131230978;
        public static final int splash_taobao_image_address = 2131230979;
        public static final int splash_uc_image_address = 2131230980;
        public static final int splash_wandoujia_image_address = 2131230981;
        public static final int splash_xiaomi_image_address = 2131230982;
        public static final int switch_capital_off = 2131230983;
        public static final int switch_capital_on = 2131230984;
        public static final int text_size_multiplier_inner = 2131230985;
        public static final int text_size_multiplier_normal = 2131230986;
        public static final int text_size_multiplier_outer = 2131230987;
        public static final int time_picker_00_label = 2131230988;
        public static final int time_picker_30_label = 2131230989;
        public static final int time_picker_ampm_label = 2131230990;
        public static final int time_picker_time_seperator = 2131230991;
        public static final int time_placeholder = 2131230992;
        public static final int time_separator = 2131230993;
        public static final int timeline_friends_favor_restaurant_load_more = 2131230994;
        public static final int timeline_friends_favor_restaurant_primary_title = 2131230995;
        public static final int timeline_friends_favor_restaurant_secondary_title = 2131230996;
        public static final int timeline_recommend_user_load_more = 2131230997;
        public static final int timeline_recommend_user_primary_title = 2131230998;
        public static final int timer_delete = 2131230999;
        public static final int title_notification = 2131231000;
        public static final int title_restaurant_picker = 2131231001;
        public static final int title_search = 2131231002;
        public static final int title_settings = 2131231003;
        public static final int title_timeline = 2131231004;
        public static final int toast_text_tip = 2131231005;
        public static final int verify_reason_title_str = 2131231006;
        public static final int year_picker_description = 2131231007;
    }
    public static final class style {
        public static final int ActionBarSpinnerAppTheme=0x7f0f0000;
        public static final int AlertDialog=0x7f0f0001;
        public static final int Anim_Loading_Dialog=0x7f0f0002;
        public static final int AnimationActivity=0x7f0f0003;
        public static final int AppBaseTheme=0x7f0f0004;
        public static final int AppTheme=0x7f0f0005;
        public static final int Base_TextAppearance_AppCompat=0x7f0f0006;
        public static final int Base_TextAppearance_AppCompat_Body1=0x7f0f0007;
        public static final int Base_TextAppearance_AppCompat_Body2=0x7f0f0008;
        public static final int Base_TextAppearance_AppCompat_Button=0x7f0f0009;
        public static final int Base_TextAppearance_AppCompat_Caption=0x7f0f000a;
        public static final int Base_TextAppearance_AppCompat_Display1=0x7f0f000b;
        public static final int Base_TextAppearance_AppCompat_Display2=0x7f0f000c;
        public static final int Base_TextAppearance_AppCompat_Display3=0x7f0f000d;
        public static final int Base_TextAppearance_AppCompat_Display4=0x7f0f000e;
        public static final int Base_TextAppearance_AppCompat_Headline=0x7f0f000f;
        public static final int Base_TextAppearance_AppCompat_Inverse=0x7f0f0010;
        public static final int Base_TextAppearance_AppCompat_Large=0x7f0f0011;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x7f0f0012;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f0f0013;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f0f0014;
        public static final int Base_TextAppearance_AppCompat_Medium=0x7f0f0015;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x7f0f0016;
        public static final int Base_TextAppearance_AppCompat_Menu=0x7f0f0017;
        public static final int Base_TextAppearance_AppCompat_SearchResult=0x7f0f0018;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x7f0f0019;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x7f0f001a;
        public static final int Base_TextAppearance_AppCompat_Small=0x7f0f001b;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x7f0f001c;
        public static final int Base_TextAppearance_AppCompat_Subhead=0x7f0f001d;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x7f0f001e;
        public static final int Base_TextAppearance_AppCompat_Title=0x7f0f001f;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x7f0f0020;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f0f0021;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f0f0022;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f0f0023;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f0f0024;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f0f0025;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f0f0026;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f0f0027;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0x7f0f0028;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f0f0029;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f0f002a;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch=0x7f0f002b;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f0f002c;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f0f002d;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f0f002e;
        public static final int Base_ThemeOverlay_AppCompat=0x7f0f0039;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x7f0f003a;
        public static final int Base_ThemeOverlay_AppCompat_Dark=0x7f0f003b;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x7f0f003c;
        public static final int Base_ThemeOverlay_AppCompat_Light=0x7f0f003d;
        public static final int Base_Theme_AppCompat=0x7f0f002f;
        public static final int Base_Theme_AppCompat_CompactMenu=0x7f0f0030;
        public static final int Base_Theme_AppCompat_Dialog=0x7f0f0031;
        public static final int Base_Theme_AppCompat_DialogWhenLarge=0x7f0f0033;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x7f0f0032;
        public static final int Base_Theme_AppCompat_Light=0x7f0f0034;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x7f0f0035;
        public static final int Base_Theme_AppCompat_Light_Dialog=0x7f0f0036;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x7f0f0038;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x7f0f0037;
        public static final int Base_V11_Theme_AppCompat=0x7f0f017b;
        public static final int Base_V11_Theme_AppCompat_Dialog=0x7f0f017c;
        public static final int Base_V11_Theme_AppCompat_Light=0x7f0f017d;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog=0x7f0f017e;
        public static final int Base_V14_Theme_AppCompat=0x7f0f017f;
        public static final int Base_V14_Theme_AppCompat_Dialog=0x7f0f0180;
        public static final int Base_V14_Theme_AppCompat_Light=0x7f0f0181;
        public static final int Base_V14_Theme_AppCompat_Light_Dialog=0x7f0f0182;
        public static final int Base_V21_Theme_AppCompat=0x7f0f0185;
        public static final int Base_V21_Theme_AppCompat_Dialog=0x7f0f0186;
        public static final int Base_V21_Theme_AppCompat_Light=0x7f0f0187;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x7f0f0188;
        public static final int Base_V7_Theme_AppCompat=0x7f0f003e;
        public static final int Base_V7_Theme_AppCompat_Dialog=0x7f0f003f;
        public static final int Base_V7_Theme_AppCompat_Light=0x7f0f0040;
        public static final int Base_Widget_AppCompat_ActionBar=0x7f0f0041;
        public static final int Base_Widget_AppCompat_ActionBar_Solid=0x7f0f0042;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x7f0f0043;
        public static final int Base_Widget_AppCompat_ActionBar_TabText=0x7f0f0044;
        public static final int Base_Widget_AppCompat_ActionBar_TabView=0x7f0f0045;
        public static final int Base_Widget_AppCompat_ActionButton=0x7f0f0046;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x7f0f0047;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x7f0f0048;
        public static final int Base_Widget_AppCompat_ActionMode=0x7f0f0049;
        public static final int Base_Widget_AppCompat_ActivityChooserView=0x7f0f004a;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x7f0f004b;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x7f0f004c;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x7f0f004d;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x7f0f004e;
        public static final int Base_Widget_AppCompat_EditText=0x7f0f004f;
        public static final int Base_Widget_AppCompat_Light_ActionBar=0x7f0f0050;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x7f0f0051;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x7f0f0052;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x7f0f0053;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f0f0054;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x7f0f0055;
        public static final int Base_Widget_AppCompat_Light_ActivityChooserView=0x7f0f0056;
        public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView=0x7f0f0057;
        public static final int Base_Widget_AppCompat_Light_PopupMenu=0x7f0f0058;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x7f0f0059;
        public static final int Base_Widget_AppCompat_ListPopupWindow=0x7f0f005a;
        public static final int Base_Widget_AppCompat_ListView_DropDown=0x7f0f005b;
        public static final int Base_Widget_AppCompat_ListView_Menu=0x7f0f005c;
        public static final int Base_Widget_AppCompat_PopupMenu=0x7f0f005d;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x7f0f005e;
        public static final int Base_Widget_AppCompat_PopupWindow=0x7f0f005f;
        public static final int Base_Widget_AppCompat_ProgressBar=0x7f0f0060;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x7f0f0061;
        public static final int Base_Widget_AppCompat_SearchView=0x7f0f0062;
        public static final int Base_Widget_AppCompat_Spinner=0x7f0f0063;
        public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar=0x7f0f0064;
        public static final int Base_Widget_AppCompat_Toolbar=0x7f0f0065;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x7f0f0066;
        public static final int BetterPickersDialogFragment=0x7f0f0067;
        public static final int BetterPickersDialogFragment_Light=0x7f0f0068;
        public static final int BetterPickersDialogFragment_RB=0x7f0f0069;
        public static final int BootSplashTheme=0x7f0f0183;
        public static final int CheckBoxAppTheme=0x7f0f006a;
        public static final int CheckboxRecommendTheme=0x7f0f006b;
        public static final int CheckboxSocialTheme=0x7f0f006c;
        public static final int CustomTabPageIndicator=0x7f0f006d;
        public static final int CustomTabPageIndicator_Text=0x7f0f006e;
        public static final int DialogAnimation=0x7f0f006f;
        public static final int DialogIcsAlertSlideAnim=0x7f0f0070;
        public static final int EditTextAppTheme=0x7f0f0071;
        public static final int FullBleedTheme=0x7f0f0184;
        public static final int ListView=0x7f0f0072;
        public static final int LoginSignupButtonStyle=0x7f0f0073;
        public static final int MainStyle=0x7f0f0074;
        public static final int NormalListView=0x7f0f0075;
        public static final int Platform_AppCompat=0x7f0f0076;
        public static final int Platform_AppCompat_Dialog=0x7f0f0077;
        public static final int Platform_AppCompat_Light=0x7f0f0078;
        public static final int Platform_AppCompat_Light_Dialog=0x7f0f0079;
        public static final int PostFeedDialogItemStyle=0x7f0f007a;
        public static final int ProgressBarAppTheme=0x7f0f007b;
        public static final int PtrHeader=0x7f0f007c;
        public static final int GarrorixActionBarTabBar=0x7f0f007d;
        public static final int GarrorixActionBarTabText=0x7f0f007e;
        public static final int GarrorixActionBarTabs=0x7f0f007f;
        public static final int GarrorixTheme=0x7f0f0080;
        public static final int GarrorixTheme_BLACK=0x7f0f0081;
        public static final int GarrorixTheme_CustomActionBar=0x7f0f0082;
        public static final int GarrorixTheme_Gray=0x7f0f0083;
        public static final int GarrorixTheme_Home=0x7f0f0084;
        public static final int GarrorixTheme_PhotoViewTheme=0x7f0f0085;
        public static final int GarrorixTheme_TranslucentActionBar=0x7f0f0086;
        public static final int GarrorixTheme_TranslucentActionBar_BLACK=0x7f0f0087;
        public static final int GarrorixTheme_TranslucentActionBar_GRAY=0x7f0f0088;
        public static final int GarrorixTheme_WHITE=0x7f0f0089;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x7f0f008a;
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode=0x7f0f008b;
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow=0x7f0f008c;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x7f0f008d;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x7f0f008e;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x7f0f008f;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x7f0f0095;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x7f0f0090;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x7f0f0091;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x7f0f0092;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x7f0f0093;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x7f0f0094;
        public static final int ScrollViewStyle=0x7f0f0096;
        public static final int SmoothProgressBar=0x7f0f0097;
        public static final int Spinner=0x7f0f0098;
        public static final int SpinnerAppTheme=0x7f0f0099;
        public static final int SpinnerAppTheme_DropDown=0x7f0f009a;
        public static final int SpinnerDropDownItemAppTheme=0x7f0f009b;
        public static final int SplashTheme=0x7f0f009c;
        public static final int Style_Dialog_Loading=0x7f0f009d;
        public static final int SwitchTextAppearance=0x7f0f009e;
        public static final int TabPageIndicatorStyle=0x7f0f009f;
        public static final int TextAppearance_AppCompat=0x7f0f00a0;
        public static final int TextAppearance_AppCompat_Body1=0x7f0f00a1;
        public static final int TextAppearance_AppCompat_Body2=0x7f0f00a2;
        public static final int TextAppearance_AppCompat_Button=0x7f0f00a3;
        public static final int TextAppearance_AppCompat_Caption=0x7f0f00a4;
        public static final int TextAppearance_AppCompat_Display1=0x7f0f00a5;
        public static final int TextAppearance_AppCompat_Display2=0x7f0f00a6;
        public static final int TextAppearance_AppCompat_Display3=0x7f0f00a7;
        public static final int TextAppearance_AppCompat_Display4=0x7f0f00a8;
        public static final int TextAppearance_AppCompat_Headline=0x7f0f00a9;
        public static final int TextAppearance_AppCompat_Inverse=0x7f0f00aa;
        public static final int TextAppearance_AppCompat_Large=0x7f0f00ab;
        public static final int TextAppearance_AppCompat_Large_Inverse=0x7f0f00ac;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x7f0f00ad;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x7f0f00ae;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f0f00af;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f0f00b0;
        public static final int TextAppearance_AppCompat_Medium=0x7f0f00b1;
        public static final int TextAppearance_AppCompat_Medium_Inverse=0x7f0f00b2;
        public static final int TextAppearance_AppCompat_Menu=0x7f0f00b3;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x7f0f00b4;
        public static final int TextAppearance_AppCompat_SearchResult_Title=0x7f0f00b5;
        public static final int TextAppearance_AppCompat_Small=0x7f0f00b6;
        public static final int TextAppearance_AppCompat_Small_Inverse=0x7f0f00b7;
        public static final int TextAppearance_AppCompat_Subhead=0x7f0f00b8;
        public static final int TextAppearance_AppCompat_Subhead_Inverse=0x7f0f00b9;
        public static final int TextAppearance_AppCompat_Title=0x7f0f00ba;
        public static final int TextAppearance_AppCompat_Title_Inverse=0x7f0f00bb;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f0f00bc;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f0f00bd;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f0f00be;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f0f00bf;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f0f00c0;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f0f00c1;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x7f0f00c2;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f0f00c3;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x7f0f00c4;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x7f0f00c5;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f0f00c6;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f0f00c7;
        public static final int TextAppearance_AppCompat_Widget_Switch=0x7f0f00c8;
        public static final int TextAppearance_Custom_PtrHeader_Title=0x7f0f00c9;
        public static final int TextAppearance_TabPageIndicator=0x7f0f00ca;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f0f00cb;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f0f00cc;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f0f00cd;
        public static final int ThemeActivity=0x7f0f00da;
        public static final int ThemeOverlay_AppCompat=0x7f0f00db;
        public static final int ThemeOverlay_AppCompat_ActionBar=0x7f0f00dc;
        public static final int ThemeOverlay_AppCompat_Dark=0x7f0f00dd;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x7f0f00de;
        public static final int ThemeOverlay_AppCompat_Light=0x7f0f00df;
        public static final int Theme_AppCompat=0x7f0f00ce;
        public static final int Theme_AppCompat_CompactMenu=0x7f0f00cf;
        public static final int Theme_AppCompat_Dialog=0x7f0f00d0;
        public static final int Theme_AppCompat_DialogWhenLarge=0x7f0f00d1;
        public static final int Theme_AppCompat_Light=0x7f0f00d2;
        public static final int Theme_AppCompat_Light_DarkActionBar=0x7f0f00d3;
        public static final int Theme_AppCompat_Light_Dialog=0x7f0f00d4;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=0x7f0f00d5;
        public static final int Theme_AppCompat_Light_NoActionBar=0x7f0f00d6;
        public static final int Theme_AppCompat_NoActionBar=0x7f0f00d7;
        public static final int Theme_PageIndicatorDefaults=0x7f0f00d8;
        public static final int Theme_SmoothProgressBarDefaults=0x7f0f00d9;
        public static final int TimelineActionButton=0x7f0f00e0;
        public static final int TimelineBackgroundImage=0x7f0f00e1;
        public static final int TimelineContentText=0x7f0f00e2;
        public static final int TimelineListView=0x7f0f00e3;
        public static final int TimelinePrimaryTitle=0x7f0f00e4;
        public static final int TimelineSecondaryTitle=0x7f0f00e5;
        public static final int TimelineSharedInfoText=0x7f0f00e6;
        public static final int TimelineTitleInImage=0x7f0f00e7;
        public static final int TimelineTitleOutImage=0x7f0f00e8;
        public static final int ToolbarTheme=0x7f0f00e9;
        public static final int UserProStyle=0x7f0f00ea;
        public static final int Widget=0x7f0f00eb;
        public static final int Widget_ActionBar=0x7f0f00ec;
        public static final int Widget_ActionBar_Theme=0x7f0f00ed;
        public static final int Widget_ActionBar_Transparent=0x7f0f00ee;
        public static final int Widget_AppCompat_ActionBar=0x7f0f00ef;
        public static final int Widget_AppCompat_ActionBar_Solid=0x7f0f00f0;
        public static final int Widget_AppCompat_ActionBar_TabBar=0x7f0f00f1;
        public static final int Widget_AppCompat_ActionBar_TabText=0x7f0f00f2;
        public static final int Widget_AppCompat_ActionBar_TabView=0x7f0f00f3;
        public static final int Widget_AppCompat_ActionButton=0x7f0f00f4;
        public static final int Widget_AppCompat_ActionButton_CloseMode=0x7f0f00f5;
        public static final int Widget_AppCompat_ActionButton_Overflow=0x7f0f00f6;
        public static final int Widget_AppCompat_ActionMode=0x7f0f00f7;
        public static final int Widget_AppCompat_ActivityChooserView=0x7f0f00f8;
        public static final int Widget_AppCompat_AutoCompleteTextView=0x7f0f00f9;
        public static final int Widget_AppCompat_CompoundButton_Switch=0x7f0f00fa;
        public static final int Widget_AppCompat_DrawerArrowToggle=0x7f0f00fb;
        public static final int Widget_AppCompat_DropDownItem_Spinner=0x7f0f00fc;
        public static final int Widget_AppCompat_EditText=0x7f0f00fd;
        public static final int Widget_AppCompat_Light_ActionBar=0x7f0f00fe;
        public static final int Widget_AppCompat_Light_ActionBar_Solid=0x7f0f00ff;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x7f0f0100;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x7f0f0101;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x7f0f0102;
        public static final int Widget_AppCompat_Light_ActionBar_TabText=0x7f0f0103;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f0f0104;
        public static final int Widget_AppCompat_Light_ActionBar_TabView=0x7f0f0105;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x7f0f0106;
        public static final int Widget_AppCompat_Light_ActionButton=0x7f0f0107;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x7f0f0108;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x7f0f0109;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x7f0f010a;
        public static final int Widget_AppCompat_Light_ActivityChooserView=0x7f0f010b;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x7f0f010c;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x7f0f010d;
        public static final int Widget_AppCompat_Light_ListPopupWindow=0x7f0f010e;
        public static final int Widget_AppCompat_Light_ListView_DropDown=0x7f0f010f;
        public static final int Widget_AppCompat_Light_PopupMenu=0x7f0f0110;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x7f0f0111;
        public static final int Widget_AppCompat_Light_SearchView=0x7f0f0112;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x7f0f0113;
        public static final int Widget_AppCompat_ListPopupWindow=0x7f0f0114;
        public static final int Widget_AppCompat_ListView_DropDown=0x7f0f0115;
        public static final int Widget_AppCompat_ListView_Menu=0x7f0f0116;
        public static final int Widget_AppCompat_PopupMenu=0x7f0f0117;
        public static final int Widget_AppCompat_PopupMenu_Overflow=0x7f0f0118;
        public static final int Widget_AppCompat_PopupWindow=0x7f0f0119;
        public static final int Widget_AppCompat_ProgressBar=0x7f0f011a;
        public static final int Widget_AppCompat_ProgressBar_Horizontal=0x7f0f011b;
        public static final int Widget_AppCompat_SearchView=0x7f0f011c;
        public static final int Widget_AppCompat_Spinner=0x7f0f011d;
        public static final int Widget_AppCompat_Spinner_DropDown=0x7f0f011e;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x7f0f011f;
        public static final int Widget_AppCompat_Toolbar=0x7f0f0120;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x7f0f0121;
        public static final int Widget_Custom_SmoothProgressBar_GNowProgressBar=0x7f0f0122;
        public static final int Widget_IconPageIndicator=0x7f0f0123;
        public static final int Widget_TabPageIndicator=0x7f0f0124;
        public static final int add_page_font_style=0x7f0f0125;
        public static final int aosp_ampm_label=0x7f0f0126;
        public static final int aosp_day_of_week_label_condensed=0x7f0f0127;
        public static final int aosp_time_label=0x7f0f0128;
        public static final int bottom_action_item_style=0x7f0f0129;
        public static final int bottom_action_text_style=0x7f0f012a;
        public static final int bottom_container_style=0x7f0f012b;
        public static final int card_item_style=0x7f0f012c;
        public static final int card_line_style=0x7f0f012d;
        public static final int card_shadow_style=0x7f0f012e;
        public static final int choice_small_item_style=0x7f0f012f;
        public static final int compose_dialog_button=0x7f0f0130;
        public static final int compose_dialog_list_container=0x7f0f0131;
        public static final int compose_dialog_list_item=0x7f0f0132;
        public static final int compose_rate_button_style=0x7f0f0133;
        public static final int createPostDialogAnimation=0x7f0f0134;
        public static final int default_item_desc_style=0x7f0f0135;
        public static final int default_item_title_style=0x7f0f0136;
        public static final int detail_tutorial_item_style=0x7f0f0137;
        public static final int dialogAlertIcsStyle=0x7f0f0138;
        public static final int dialogAlertStyle=0x7f0f0139;
        public static final int dialog_button=0x7f0f013a;
        public static final int dialpad=0x7f0f013b;
        public static final int dialpad_text=0x7f0f013c;
        public static final int editview_font_style=0x7f0f013d;
        public static final int explore_card_style=0x7f0f013e;
        public static final int explore_channel_grid_cell_style=0x7f0f013f;
        public static final int explore_channel_grid_image_style=0x7f0f0140;
        public static final int explore_channel_grid_text_style=0x7f0f0141;
        public static final int explore_channel_list_image_style=0x7f0f0142;
        public static final int explore_channel_list_item_style=0x7f0f0143;
        public static final int fake_tab_indicator_style=0x7f0f0144;
        public static final int font_content_black_style=0x7f0f0145;
        public static final int font_content_gray_style=0x7f0f0146;
        public static final int font_home_topbar_num_style=0x7f0f0147;
        public static final int font_home_topbar_title_style=0x7f0f0148;
        public static final int font_people_name_style=0x7f0f0149;
        public static final int font_setting_title_style=0x7f0f014a;
        public static final int font_subcontent_black_style=0x7f0f014b;
        public static final int font_subcontent_gray_style=0x7f0f014c;
        public static final int font_time_style=0x7f0f014d;
        public static final int item_group_textview_style=0x7f0f014e;
        public static final int label=0x7f0f014f;
        public static final int line_left_padding_style=0x7f0f0150;
        public static final int line_red_style=0x7f0f0151;
        public static final int line_spacing=0x7f0f0152;
        public static final int line_style=0x7f0f0153;
        public static final int listview_style=0x7f0f0154;
        public static final int login_dialog_content_font_style=0x7f0f0155;
        public static final int login_dialog_title_font_style=0x7f0f0156;
        public static final int main_tab_bottom=0x7f0f0157;
        public static final int medium_bold=0x7f0f0158;
        public static final int medium_bold_date=0x7f0f0159;
        public static final int medium_bold_hms=0x7f0f015a;
        public static final int medium_light=0x7f0f015b;
        public static final int medium_light_date=0x7f0f015c;
        public static final int medium_light_expiration=0x7f0f015d;
        public static final int medium_light_hms=0x7f0f015e;
        public static final int menuFontStyle=0x7f0f015f;
        public static final int myapp_actionBarWidgetTheme=0x7f0f0160;
        public static final int normal_font_style=0x7f0f0161;
        public static final int profile_info_style=0x7f0f0162;
        public static final int profile_list_num_style=0x7f0f0163;
        public static final int profile_list_title_style=0x7f0f0164;
        public static final int profile_name_style=0x7f0f0165;
        public static final int ranklist_tag_style=0x7f0f0166;
        public static final int registration_recommend_font_style=0x7f0f0167;
        public static final int registration_recommend_header_font_style=0x7f0f0168;
        public static final int restaurant_corners_rect_style=0x7f0f0169;
        public static final int restaurant_detail_text_style=0x7f0f016a;
        public static final int setting_group_title_textview_style=0x7f0f016b;
        public static final int setting_main_title_textview_style=0x7f0f016c;
        public static final int setting_sub_title_textview_style=0x7f0f016d;
        public static final int settleup_PopupMenu=0x7f0f016e;
        public static final int shadow_line_style=0x7f0f016f;
        public static final int shadow_style=0x7f0f0170;
        public static final int style0=0x7f0f0171;
        public static final int style1=0x7f0f0172;
        public static final int tablet_dialpad=0x7f0f0173;
        public static final int tablet_dialpad_text=0x7f0f0174;
        public static final int tag_textview_style=0x7f0f0175;
        public static final int text_dark_style=0x7f0f0176;
        public static final int text_light_style=0x7f0f0177;
        public static final int topbar_msg_style=0x7f0f0178;
        public static final int topbar_title_style=0x7f0f0179;
        public static final int try_textview_style=0x7f0f017a;
    }
    public static final class xml {
        public static final int garrorix_appwidget_info = 2131099648;
        public static final int single_appwidget_info = 2131099649;
    }
}
