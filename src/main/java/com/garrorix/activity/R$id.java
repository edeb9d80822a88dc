/*
 * Maps Android id resource names to fixed int values that can be passed to calls such as
 * findViewById or compared with View.getId(). It holds no logic and no mutable state: 905 public
 * static final int fields and an empty constructor. Every value lies between 2131558400 and
 * 2131559304 inclusive, which is 0x7F0D0000 to 0x7F0D0388 in hex. That span holds exactly 905
 * values, one for each field. The fields are listed in character-code order of their names, while
 * the values follow their own grouping, so neither order predicts the other.
 */
package com.garrorix.activity;

/**
 * The class is final and has only static members, so nothing can extend it and an instance carries
 * no data. Each field is a compile-time constant, so Java copies its value into every class that
 * reads it when that class is compiled. Editing a value here therefore changes no caller that was
 * already compiled until that caller is rebuilt against this class. The same constant status lets
 * these names serve as case labels in a switch.
 */
public final class R$id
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
    public R$id()
    {
    }
}
