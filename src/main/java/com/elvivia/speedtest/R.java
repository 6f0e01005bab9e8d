package com.elvivia.speedtest;

public final class R {
    private R() {

    }

    public static final class color {

        public static final int color_alice_blue = 0x7f050033;

        public static final int color_azureish_white = 0x7f050034;

        public static final int color_baby_blue = 0x7f050035;

        public static final int color_bistre = 0x7f050036;

        public static final int color_black = 0x7f050037;

        public static final int color_black_coral = 0x7f050038;

        public static final int color_bottom_bar_item = 0x7f050039;

        public static final int color_boy_red = 0x7f05003a;

        public static final int color_bright_ube = 0x7f05003b;

        public static final int color_brilliant_azure = 0x7f05003c;

        public static final int color_chinese_silver = 0x7f05003d;

        public static final int color_cornflower_blue = 0x7f05003e;

        public static final int color_crayola_blue = 0x7f05003f;

        public static final int color_dark_cornflower_blue = 0x7f050040;

        public static final int color_dark_electric_blue = 0x7f050041;

        public static final int color_davys_grey = 0x7f050042;

        public static final int color_deep_saffron = 0x7f050043;

        public static final int color_dutch_white = 0x7f050044;

        public static final int color_eerie_black = 0x7f050045;

        public static final int color_independence = 0x7f050046;

        public static final int color_indigo = 0x7f050047;

        public static final int color_indigo_rainbow = 0x7f050048;

        public static final int color_jacarta = 0x7f050049;

        public static final int color_japanese_indigo = 0x7f05004a;

        public static final int color_lavender = 0x7f05004b;

        public static final int color_lavender_blush = 0x7f05004c;

        public static final int color_lust = 0x7f05004d;

        public static final int color_maastricht_blue = 0x7f05004e;

        public static final int color_maximum_blue_purple = 0x7f05004f;

        public static final int color_medium_jungle_green = 0x7f050050;

        public static final int color_pale_cornflower_blue = 0x7f050051;

        public static final int color_pastel_blue = 0x7f050052;

        public static final int color_pastel_pink = 0x7f050053;

        public static final int color_port_gore = 0x7f050055;

        public static final int color_pullman_green = 0x7f050056;

        public static final int color_purple_navy = 0x7f050057;

        public static final int color_queen_blue = 0x7f050058;

        public static final int color_quick_silver = 0x7f050059;

        public static final int color_rhythm = 0x7f05005a;

        public static final int color_rich_black = 0x7f05005b;

        public static final int color_rich_black_90 = 0x7f05005c;

        public static final int color_ruby = 0x7f05005d;

        public static final int color_russian_violet = 0x7f05005e;

        public static final int color_tristesse = 0x7f05005f;

        public static final int color_turquoise = 0x7f050060;

        public static final int color_ucla_blue = 0x7f050061;

        public static final int color_weldon_blue = 0x7f050062;

        public static final int color_white = 0x7f050063;

        public static final int color_wild_blue_yonder = 0x7f050064;

        public static final int color_yankees_blue = 0x7f050065;

        private color() {}
    }

    public static final class dimen {

        public static final int circle_indicator_radius = 0x7f060059;

        public static final int circle_indicator_spacing = 0x7f06005a;

        public static final int default_margin = 0x7f060064;

        public static final int default_padding = 0x7f060065;

        public static final int main_margin = 0x7f06022b;

        public static final int main_padding = 0x7f06022c;

        public static final int share_icon_size = 0x7f06032a;

        private dimen() {}
    }

    public static final class drawable {

        public static final int add_custom_location = 0x7f070078;

        public static final int away_location = 0x7f07007e;

        public static final int back = 0x7f07007f;

        public static final int cancel = 0x7f07008a;

        public static final int check_white = 0x7f07008b;

        public static final int close = 0x7f07008c;

        public static final int close_black = 0x7f07008d;

        public static final int compare_providers = 0x7f0700a2;

        public static final int contact = 0x7f0700a5;

        public static final int copy = 0x7f0700a6;

        public static final int delete = 0x7f0700a7;

        public static final int devices = 0x7f0700ad;

        public static final int download = 0x7f0700ae;

        public static final int dropdown_icon = 0x7f0700af;

        public static final int edit = 0x7f0700b0;

        public static final int email = 0x7f0700b1;

        public static final int error_icon = 0x7f0700b2;

        public static final int facebook = 0x7f0700b3;

        public static final int faq = 0x7f0700b4;

        public static final int five_g = 0x7f0700b5;

        public static final int forward = 0x7f0700b6;

        public static final int four_g = 0x7f0700b7;

        public static final int gradient_bg = 0x7f0700ba;

        public static final int header_logo = 0x7f0700bb;

        public static final int history_normal = 0x7f0700bc;

        public static final int home_location = 0x7f0700bd;

        public static final int ic_splash_logo = 0x7f0700d0;

        public static final int info = 0x7f0700d4;

        public static final int ip_address = 0x7f0700d5;

        public static final int linkedin = 0x7f0700d6;

        public static final int more_dots = 0x7f0700ec;

        public static final int more_normal = 0x7f0700ed;

        public static final int no_signal = 0x7f070114;

        public static final int placeholder_image = 0x7f070124;

        public static final int privacy = 0x7f070125;

        public static final int rating_bar_blue_selector = 0x7f070126;

        public static final int rating_bar_input_selector = 0x7f070127;

        public static final int rating_bar_selector = 0x7f070128;

        public static final int rating_bar_small_selector = 0x7f070129;

        public static final int rating_blue_star_fill = 0x7f07012a;

        public static final int rating_blue_star_half = 0x7f07012b;

        public static final int rating_blue_star_normal = 0x7f07012c;

        public static final int rating_star_fill = 0x7f07012d;

        public static final int rating_star_half = 0x7f07012e;

        public static final int rating_star_input_fill = 0x7f07012f;

        public static final int rating_star_input_half = 0x7f070130;

        public static final int rating_star_input_unfill = 0x7f070131;

        public static final int rating_star_normal = 0x7f070132;

        public static final int rating_star_small_fill = 0x7f070133;

        public static final int rating_star_small_half = 0x7f070134;

        public static final int rating_star_small_normal = 0x7f070135;

        public static final int rating_star_your_review = 0x7f070136;

        public static final int repeat = 0x7f070137;

        public static final int runtime_icon = 0x7f070139;

        public static final int search = 0x7f07013a;

        public static final int send_icon = 0x7f07013b;

        public static final int server = 0x7f07013c;

        public static final int shape_border_reviews = 0x7f07013d;

        public static final int shape_bottom_sheet = 0x7f07013e;

        public static final int shape_card_answer_results = 0x7f07013f;

        public static final int shape_card_answer_selected = 0x7f070140;

        public static final int shape_card_answer_unselected = 0x7f070141;

        public static final int shape_card_edit_text = 0x7f070142;

        public static final int shape_card_edit_text_error = 0x7f070143;

        public static final int shape_card_edit_text_old = 0x7f070144;

        public static final int shape_card_error_text = 0x7f070145;

        public static final int shape_card_on_primary = 0x7f070146;

        public static final int shape_card_primary = 0x7f070147;

        public static final int shape_card_primary_full_corner = 0x7f070148;

        public static final int shape_card_primary_full_corner_with_border = 0x7f070149;

        public static final int shape_card_primary_partial_corner = 0x7f07014a;

        public static final int shape_card_secondary_partial_corner = 0x7f07014b;

        public static final int shape_card_tag_list = 0x7f07014c;

        public static final int shape_card_tag_primary = 0x7f07014d;

        public static final int shape_card_video_test_details = 0x7f07014e;

        public static final int shape_card_warning = 0x7f07014f;

        public static final int shape_dotted_line = 0x7f070150;

        public static final int shape_oval_border = 0x7f070151;

        public static final int shape_oval_border_edit = 0x7f070152;

        public static final int shape_oval_border_tag_type = 0x7f070153;

        public static final int shape_rounded_border_cancel = 0x7f070154;

        public static final int shape_rounded_border_provider = 0x7f070155;

        public static final int shape_rounded_border_provider_type = 0x7f070156;

        public static final int shape_rounded_border_provider_type_selected = 0x7f070157;

        public static final int shape_rounded_border_retest = 0x7f070158;

        public static final int shape_rounded_border_video_test = 0x7f070159;

        public static final int shape_sort_by_bottom_sheet = 0x7f07015a;

        public static final int shape_tab_selected_first = 0x7f07015b;

        public static final int shape_tab_selected_last = 0x7f07015c;

        public static final int share_intent_icon = 0x7f07015d;

        public static final int share_others = 0x7f07015e;

        public static final int sharing = 0x7f07015f;

        public static final int sms = 0x7f070160;

        public static final int speed_test_normal = 0x7f070161;

        public static final int speed_test_tab = 0x7f070162;

        public static final int step_wizard_1_active = 0x7f070163;

        public static final int step_wizard_1_inactive = 0x7f070164;

        public static final int step_wizard_2_active = 0x7f070165;

        public static final int step_wizard_2_inactive = 0x7f070166;

        public static final int tag_location = 0x7f070167;

        public static final int three_g = 0x7f070169;

        public static final int thumbs_up = 0x7f07016a;

        public static final int two_g = 0x7f07016d;

        public static final int unidentified_network = 0x7f07016e;

        public static final int upload = 0x7f07016f;

        public static final int video_test_icon = 0x7f070170;

        public static final int whatsapp = 0x7f070171;

        public static final int wifi = 0x7f070172;

        public static final int x = 0x7f070173;

        private drawable() {}
    }

    public static final class id {

        public static final int action_downloadsFragment_to_shareByEmailFragment = 0x7f08005b;

        public static final int action_historyFragment_to_detailsFragment = 0x7f08005c;

        public static final int action_historyFragment_to_downloadsFragment = 0x7f08005d;

        public static final int action_historyFragment_to_videoTestDetailsFragment = 0x7f08005e;

        public static final int action_homeFragment_to_permissionRequestFragment = 0x7f08005f;

        public static final int action_homeFragment_to_speedTestFragment = 0x7f080060;

        public static final int action_homeFragment_to_surveyFragment = 0x7f080061;

        public static final int action_homeFragment_to_videoTestFragment = 0x7f080062;

        public static final int action_providerReviewsFragment_to_reviewFragment = 0x7f080069;

        public static final int action_reviewFragment_to_searchProviderFragment = 0x7f08006a;

        public static final int action_settingsFragment_to_helpFragment = 0x7f08006b;

        public static final int action_settingsFragment_to_inviteUserFragment = 0x7f08006c;

        public static final int action_settingsFragment_to_yourReviewsFragment = 0x7f08006d;

        public static final int action_shareByEmailFragment_to_surveyFragment = 0x7f08006e;

        public static final int action_speedTestDetailsFragment_to_providerReviewsFragment = 0x7f08006f;

        public static final int action_speedTestDetailsFragment_to_reviewFragment = 0x7f080070;

        public static final int action_speedTestDetailsFragment_to_shareByEmailFragment = 0x7f080071;

        public static final int action_speedTestDetailsFragment_to_speedTestFragment = 0x7f080072;

        public static final int action_speedTestDetailsFragment_to_surveyFragment = 0x7f080073;

        public static final int action_speedTestDetailsFragment_to_tagListFragment = 0x7f080074;

        public static final int action_speedTestFragment_to_detailsFragment = 0x7f080075;

        public static final int action_tagListFragment_to_tagFragment = 0x7f080076;

        public static final int action_videoTestDetailsFragment_to_providerReviewsFragment = 0x7f080078;

        public static final int action_videoTestDetailsFragment_to_reviewFragment = 0x7f080079;

        public static final int action_videoTestDetailsFragment_to_shareByEmailFragment = 0x7f08007a;

        public static final int action_videoTestDetailsFragment_to_surveyFragment = 0x7f08007b;

        public static final int action_videoTestDetailsFragment_to_tagListFragment = 0x7f08007c;

        public static final int action_videoTestDetailsFragment_to_videoTestFragment = 0x7f08007d;

        public static final int action_videoTestFragment_to_videoTestDetailsFragment = 0x7f08007e;

        public static final int action_yourReviewsFragment_to_reviewFragment = 0x7f08007f;

        public static final int ad_view = 0x7f080082;

        public static final int barrier = 0x7f0800a5;

        public static final int bt_continue = 0x7f0800b7;

        public static final int cb_answer = 0x7f0800c1;

        public static final int cb_selection = 0x7f0800c2;

        public static final int cb_send_copy = 0x7f0800c3;

        public static final int chartView = 0x7f0800cc;

        public static final int cl_answer_item = 0x7f0800d1;

        public static final int cl_answer_result_item = 0x7f0800d2;

        public static final int cl_average_ratings = 0x7f0800d3;

        public static final int cl_back_to_results = 0x7f0800d4;

        public static final int cl_bottom_view = 0x7f0800d5;

        public static final int cl_cancel = 0x7f0800d6;

        public static final int cl_compare_providers = 0x7f0800d7;

        public static final int cl_continue = 0x7f0800d8;

        public static final int cl_custom_tag = 0x7f0800d9;

        public static final int cl_details = 0x7f0800da;

        public static final int cl_dialog = 0x7f0800db;

        public static final int cl_done = 0x7f0800dc;

        public static final int cl_download = 0x7f0800dd;

        public static final int cl_dynamic_rating = 0x7f0800de;

        public static final int cl_error = 0x7f0800df;

        public static final int cl_invite_user = 0x7f0800e0;

        public static final int cl_leading_section = 0x7f0800e1;

        public static final int cl_no_connection = 0x7f0800e2;

        public static final int cl_post_review = 0x7f0800e3;

        public static final int cl_primary = 0x7f0800e4;

        public static final int cl_progress = 0x7f0800e5;

        public static final int cl_provider_type = 0x7f0800e6;

        public static final int cl_read_reviews = 0x7f0800e7;

        public static final int cl_recycler_loader = 0x7f0800e8;

        public static final int cl_review_content = 0x7f0800e9;

        public static final int cl_send = 0x7f0800ea;

        public static final int cl_share_by_email = 0x7f0800eb;

        public static final int cl_sort_by_dialog = 0x7f0800ec;

        public static final int cl_speed_test_details = 0x7f0800ed;

        public static final int cl_speed_test_item = 0x7f0800ee;

        public static final int cl_tag_details = 0x7f0800ef;

        public static final int cl_tag_name = 0x7f0800f0;

        public static final int cl_tag_title = 0x7f0800f1;

        public static final int cl_test_again = 0x7f0800f2;

        public static final int cl_time_section = 0x7f0800f3;

        public static final int cl_trailing_section = 0x7f0800f4;

        public static final int cl_verification = 0x7f0800f5;

        public static final int cl_verify = 0x7f0800f6;

        public static final int cl_video_test = 0x7f0800f7;

        public static final int cl_video_test_item = 0x7f0800f8;

        public static final int cl_write_review = 0x7f0800f9;

        public static final int cl_your_provider = 0x7f0800fa;

        public static final int container = 0x7f080106;

        public static final int cv_away = 0x7f080113;

        public static final int cv_bitrate = 0x7f080114;

        public static final int cv_device = 0x7f080115;

        public static final int cv_download = 0x7f080116;

        public static final int cv_download_speed_details = 0x7f080117;

        public static final int cv_downloads = 0x7f080118;

        public static final int cv_error_address = 0x7f080119;

        public static final int cv_error_comment = 0x7f08011a;

        public static final int cv_error_email = 0x7f08011b;

        public static final int cv_error_first_name = 0x7f08011c;

        public static final int cv_error_from_email = 0x7f08011d;

        public static final int cv_error_last_name = 0x7f08011e;

        public static final int cv_error_overall_rating = 0x7f08011f;

        public static final int cv_error_to_email = 0x7f080120;

        public static final int cv_error_zip_code = 0x7f080121;

        public static final int cv_history = 0x7f080122;

        public static final int cv_history_tabs = 0x7f080123;

        public static final int cv_home = 0x7f080124;

        public static final int cv_invite_user = 0x7f080125;

        public static final int cv_ip_address = 0x7f080126;

        public static final int cv_jitter = 0x7f080127;

        public static final int cv_latency_details = 0x7f080128;

        public static final int cv_network_details = 0x7f080129;

        public static final int cv_overall_rating = 0x7f08012a;

        public static final int cv_packet_loss = 0x7f08012b;

        public static final int cv_ping = 0x7f08012c;

        public static final int cv_playout_delay = 0x7f08012d;

        public static final int cv_provider = 0x7f08012e;

        public static final int cv_provider_types = 0x7f08012f;

        public static final int cv_reviews = 0x7f080130;

        public static final int cv_runtime = 0x7f080131;

        public static final int cv_search_provider = 0x7f080132;

        public static final int cv_speed_test_details = 0x7f080133;

        public static final int cv_speed_test_tab = 0x7f080134;

        public static final int cv_tag_details = 0x7f080135;

        public static final int cv_tag_title = 0x7f080136;

        public static final int cv_tags = 0x7f080137;

        public static final int cv_upload = 0x7f080138;

        public static final int cv_upload_speed_details = 0x7f080139;

        public static final int cv_user_reviews = 0x7f08013a;

        public static final int cv_verify_email = 0x7f08013b;

        public static final int cv_video_quality = 0x7f08013c;

        public static final int cv_video_test_details = 0x7f08013d;

        public static final int cv_video_test_tab = 0x7f08013e;

        public static final int cv_your_reviews = 0x7f08013f;

        public static final int et_address = 0x7f08016d;

        public static final int et_city = 0x7f08016e;

        public static final int et_comment = 0x7f08016f;

        public static final int et_descriptive_answer = 0x7f080170;

        public static final int et_email = 0x7f080171;

        public static final int et_first_name = 0x7f080172;

        public static final int et_from_email = 0x7f080173;

        public static final int et_last_name = 0x7f080174;

        public static final int et_provider = 0x7f080175;

        public static final int et_state = 0x7f080176;

        public static final int et_tag_name = 0x7f080177;

        public static final int et_to_email = 0x7f080178;

        public static final int et_zip_code = 0x7f080179;

        public static final int fl_ad = 0x7f080188;

        public static final int fl_ad_mob = 0x7f080189;

        public static final int fl_container = 0x7f08018a;

        public static final int horizontal_divider = 0x7f0801a2;

        public static final int iv_add_tag = 0x7f0801b6;

        public static final int iv_back = 0x7f0801b7;

        public static final int iv_cancel = 0x7f0801b8;

        public static final int iv_check = 0x7f0801b9;

        public static final int iv_clear = 0x7f0801ba;

        public static final int iv_close = 0x7f0801bb;

        public static final int iv_compare_providers = 0x7f0801bc;

        public static final int iv_continue = 0x7f0801bd;

        public static final int iv_copy_icon = 0x7f0801be;

        public static final int iv_delete = 0x7f0801bf;

        public static final int iv_delete_all = 0x7f0801c0;

        public static final int iv_done = 0x7f0801c1;

        public static final int iv_download = 0x7f0801c2;

        public static final int iv_download_icon = 0x7f0801c3;

        public static final int iv_edit = 0x7f0801c4;

        public static final int iv_email_icon = 0x7f0801c5;

        public static final int iv_error = 0x7f0801c6;

        public static final int iv_facebook_icon = 0x7f0801c7;

        public static final int iv_forward = 0x7f0801c8;

        public static final int iv_icon = 0x7f0801c9;

        public static final int iv_info = 0x7f0801ca;

        public static final int iv_invite_banner = 0x7f0801cb;

        public static final int iv_leading_icon = 0x7f0801cc;

        public static final int iv_linkedin_icon = 0x7f0801cd;

        public static final int iv_no_connection = 0x7f0801ce;

        public static final int iv_others_icon = 0x7f0801cf;

        public static final int iv_post_review = 0x7f0801d0;

        public static final int iv_primary = 0x7f0801d1;

        public static final int iv_section_icon = 0x7f0801d2;

        public static final int iv_send = 0x7f0801d3;

        public static final int iv_server_location_icon = 0x7f0801d4;

        public static final int iv_share_by_email = 0x7f0801d5;

        public static final int iv_sms_icon = 0x7f0801d6;

        public static final int iv_step_one = 0x7f0801d7;

        public static final int iv_step_two = 0x7f0801d8;

        public static final int iv_tag_icon = 0x7f0801d9;

        public static final int iv_test_again = 0x7f0801da;

        public static final int iv_thumbs_up = 0x7f0801db;

        public static final int iv_tip_image = 0x7f0801dc;

        public static final int iv_type = 0x7f0801dd;

        public static final int iv_verify = 0x7f0801de;

        public static final int iv_video_test = 0x7f0801df;

        public static final int iv_whatsapp_icon = 0x7f0801e0;

        public static final int iv_x_icon = 0x7f0801e1;

        public static final int layout_toolbar = 0x7f0801e6;

        public static final int lottie_line_loader = 0x7f0801f2;

        public static final int lottie_loader = 0x7f0801f3;

        public static final int lottie_view = 0x7f0801f4;

        public static final int lottie_view_verification = 0x7f0801f5;

        public static final int mobile_navigation = 0x7f080217;

        public static final int nav_host_fragment_activity_main = 0x7f08023a;

        public static final int nav_view = 0x7f08023c;

        public static final int navigation_dialog_survey = 0x7f080243;

        public static final int navigation_downloads = 0x7f080244;

        public static final int navigation_help = 0x7f080246;

        public static final int navigation_history = 0x7f080247;

        public static final int navigation_home = 0x7f080248;

        public static final int navigation_invite_user = 0x7f080249;

        public static final int navigation_permission_request = 0x7f08024a;

        public static final int navigation_provider_reviews = 0x7f08024b;

        public static final int navigation_review = 0x7f08024c;

        public static final int navigation_search_provider = 0x7f08024d;

        public static final int navigation_settings = 0x7f08024e;

        public static final int navigation_share_by_email = 0x7f08024f;

        public static final int navigation_speed_test = 0x7f080250;

        public static final int navigation_speed_test_details = 0x7f080251;

        public static final int navigation_tag = 0x7f080252;

        public static final int navigation_tag_list = 0x7f080253;

        public static final int navigation_video_test = 0x7f080254;

        public static final int navigation_video_test_details = 0x7f080255;

        public static final int navigation_your_reviews = 0x7f080256;

        public static final int pb_answer_result = 0x7f080282;

        public static final int progressBar = 0x7f08028a;

        public static final int rb_average_rating = 0x7f08028f;

        public static final int rb_average_review = 0x7f080290;

        public static final int rb_overall_rating = 0x7f080291;

        public static final int rb_rating = 0x7f080292;

        public static final int rb_review = 0x7f080293;

        public static final int rb_subrating = 0x7f080294;

        public static final int rv_answer = 0x7f0802a1;

        public static final int rv_answer_result = 0x7f0802a2;

        public static final int rv_app_content = 0x7f0802a3;

        public static final int rv_average_subratings = 0x7f0802a4;

        public static final int rv_provider = 0x7f0802a5;

        public static final int rv_sort_list = 0x7f0802a6;

        public static final int rv_speed_test = 0x7f0802a7;

        public static final int rv_subratings = 0x7f0802a8;

        public static final int rv_tag_list = 0x7f0802a9;

        public static final int rv_test = 0x7f0802aa;

        public static final int rv_tips = 0x7f0802ab;

        public static final int rv_user_reviews = 0x7f0802ac;

        public static final int rv_video_test = 0x7f0802ad;

        public static final int rv_your_reviews = 0x7f0802ae;

        public static final int speedView = 0x7f0802db;

        public static final int til_address = 0x7f080311;

        public static final int til_city = 0x7f080312;

        public static final int til_comment = 0x7f080313;

        public static final int til_descriptive_answer = 0x7f080314;

        public static final int til_email = 0x7f080315;

        public static final int til_first_name = 0x7f080316;

        public static final int til_from_email = 0x7f080317;

        public static final int til_last_name = 0x7f080318;

        public static final int til_provider = 0x7f080319;

        public static final int til_state = 0x7f08031a;

        public static final int til_tag_name = 0x7f08031b;

        public static final int til_to_email = 0x7f08031c;

        public static final int til_zip_code = 0x7f08031d;

        public static final int toolbar = 0x7f080323;

        public static final int tv_add_tag = 0x7f080332;

        public static final int tv_add_tag_help_text = 0x7f080333;

        public static final int tv_address = 0x7f080334;

        public static final int tv_ai_summary = 0x7f080335;

        public static final int tv_ai_summary_description = 0x7f080336;

        public static final int tv_ai_summary_helper = 0x7f080337;

        public static final int tv_answer_hint = 0x7f080338;

        public static final int tv_answer_name = 0x7f080339;

        public static final int tv_app_content_title = 0x7f08033a;

        public static final int tv_average_rating = 0x7f08033b;

        public static final int tv_back_to_results = 0x7f08033c;

        public static final int tv_bitrate = 0x7f08033d;

        public static final int tv_cancel = 0x7f08033e;

        public static final int tv_city = 0x7f08033f;

        public static final int tv_comment = 0x7f080340;

        public static final int tv_compare_providers = 0x7f080341;

        public static final int tv_continue = 0x7f080342;

        public static final int tv_date = 0x7f080343;

        public static final int tv_done = 0x7f080344;

        public static final int tv_download = 0x7f080345;

        public static final int tv_downloads_title = 0x7f080346;

        public static final int tv_edit_help_text = 0x7f080347;

        public static final int tv_email = 0x7f080348;

        public static final int tv_empty_provider = 0x7f080349;

        public static final int tv_empty_reviews = 0x7f08034a;

        public static final int tv_empty_tags = 0x7f08034b;

        public static final int tv_empty_test = 0x7f08034c;

        public static final int tv_error = 0x7f08034d;

        public static final int tv_first_name = 0x7f08034e;

        public static final int tv_from_email = 0x7f08034f;

        public static final int tv_help_content = 0x7f080350;

        public static final int tv_history_title = 0x7f080351;

        public static final int tv_intro_description = 0x7f080352;

        public static final int tv_intro_title = 0x7f080353;

        public static final int tv_invite_user_title = 0x7f080354;

        public static final int tv_last_name = 0x7f080355;

        public static final int tv_link = 0x7f080356;

        public static final int tv_name = 0x7f080357;

        public static final int tv_outro_description = 0x7f080358;

        public static final int tv_outro_title = 0x7f080359;

        public static final int tv_overall_rating = 0x7f08035a;

        public static final int tv_percentage = 0x7f08035b;

        public static final int tv_permission_text = 0x7f08035c;

        public static final int tv_post_review = 0x7f08035d;

        public static final int tv_primary = 0x7f08035e;

        public static final int tv_privacy_policy = 0x7f08035f;

        public static final int tv_progress = 0x7f080360;

        public static final int tv_provider = 0x7f080361;

        public static final int tv_provider_average = 0x7f080362;

        public static final int tv_provider_name = 0x7f080363;

        public static final int tv_provider_question = 0x7f080364;

        public static final int tv_question = 0x7f080365;

        public static final int tv_rate_provider = 0x7f080366;

        public static final int tv_rating = 0x7f080367;

        public static final int tv_read_reviews = 0x7f080368;

        public static final int tv_reset = 0x7f080369;

        public static final int tv_resolution = 0x7f08036a;

        public static final int tv_result_title = 0x7f08036b;

        public static final int tv_review = 0x7f08036c;

        public static final int tv_search_provider = 0x7f08036d;

        public static final int tv_section_details = 0x7f08036e;

        public static final int tv_section_title = 0x7f08036f;

        public static final int tv_select_latest = 0x7f080370;

        public static final int tv_selected_count = 0x7f080371;

        public static final int tv_selected_provider = 0x7f080372;

        public static final int tv_send = 0x7f080373;

        public static final int tv_send_copy = 0x7f080374;

        public static final int tv_server_location_details = 0x7f080375;

        public static final int tv_server_location_title = 0x7f080376;

        public static final int tv_services_type_title = 0x7f080377;

        public static final int tv_settings_title = 0x7f080378;

        public static final int tv_share = 0x7f080379;

        public static final int tv_share_by_email_description = 0x7f08037a;

        public static final int tv_share_by_email_title = 0x7f08037b;

        public static final int tv_show_more = 0x7f08037c;

        public static final int tv_skip_survey = 0x7f08037d;

        public static final int tv_sort_by = 0x7f08037e;

        public static final int tv_sort_item_name = 0x7f08037f;

        public static final int tv_sort_title = 0x7f080380;

        public static final int tv_start_test = 0x7f080381;

        public static final int tv_state = 0x7f080382;

        public static final int tv_step_one = 0x7f080383;

        public static final int tv_step_two = 0x7f080384;

        public static final int tv_submit = 0x7f080385;

        public static final int tv_subrating = 0x7f080386;

        public static final int tv_tag_list_title = 0x7f080387;

        public static final int tv_tag_name = 0x7f080388;

        public static final int tv_tag_title = 0x7f080389;

        public static final int tv_tag_type = 0x7f08038a;

        public static final int tv_tags_description = 0x7f08038b;

        public static final int tv_take_survey = 0x7f08038c;

        public static final int tv_test_again = 0x7f08038d;

        public static final int tv_time = 0x7f08038e;

        public static final int tv_tip_description = 0x7f08038f;

        public static final int tv_tip_title = 0x7f080390;

        public static final int tv_tips = 0x7f080391;

        public static final int tv_title = 0x7f080392;

        public static final int tv_to_email = 0x7f080393;

        public static final int tv_to_email_counter = 0x7f080394;

        public static final int tv_to_email_helper = 0x7f080395;

        public static final int tv_type = 0x7f080396;

        public static final int tv_type_internet = 0x7f080397;

        public static final int tv_type_mobile = 0x7f080398;

        public static final int tv_type_tv = 0x7f080399;

        public static final int tv_user_reviews = 0x7f08039a;

        public static final int tv_value = 0x7f08039b;

        public static final int tv_verification_description_part_one = 0x7f08039c;

        public static final int tv_verification_description_part_two = 0x7f08039d;

        public static final int tv_verification_title = 0x7f08039e;

        public static final int tv_verify = 0x7f08039f;

        public static final int tv_verify_email = 0x7f0803a0;

        public static final int tv_version = 0x7f0803a1;

        public static final int tv_vid = 0x7f0803a2;

        public static final int tv_video_test = 0x7f0803a3;

        public static final int tv_video_test_resolution = 0x7f0803a4;

        public static final int tv_video_test_subtext = 0x7f0803a5;

        public static final int tv_warning = 0x7f0803a6;

        public static final int tv_write_review = 0x7f0803a7;

        public static final int tv_your_reviews = 0x7f0803a8;

        public static final int tv_zip_code = 0x7f0803a9;

        public static final int videoView = 0x7f0803b1;

        public static final int view_posted_review = 0x7f0803b3;

        public static final int view_sort_item = 0x7f0803b4;

        public static final int view_underline = 0x7f0803ba;

        private id() {}
    }

    public static final class layout {

        public static final int activity_main = 0x7f0b001c;

        public static final int dialog_custom_loader = 0x7f0b0036;

        public static final int dialog_fragment_survey = 0x7f0b0037;

        public static final int fragment_app_content = 0x7f0b0038;

        public static final int fragment_bottom_sheet_dialog = 0x7f0b0039;

        public static final int fragment_bottom_sheet_sort_by = 0x7f0b003a;

        public static final int fragment_downloads = 0x7f0b003b;

        public static final int fragment_history = 0x7f0b003c;

        public static final int fragment_home = 0x7f0b003d;

        public static final int fragment_invite_user = 0x7f0b003e;

        public static final int fragment_permission_request = 0x7f0b003f;

        public static final int fragment_provider_reviews = 0x7f0b0040;

        public static final int fragment_review = 0x7f0b0041;

        public static final int fragment_search_provider = 0x7f0b0042;

        public static final int fragment_settings = 0x7f0b0043;

        public static final int fragment_share_by_email = 0x7f0b0044;

        public static final int fragment_speed_test = 0x7f0b0045;

        public static final int fragment_speed_test_details = 0x7f0b0046;

        public static final int fragment_tag = 0x7f0b0047;

        public static final int fragment_tag_list = 0x7f0b0048;

        public static final int fragment_verify_email = 0x7f0b0049;

        public static final int fragment_video_test = 0x7f0b004a;

        public static final int fragment_video_test_details = 0x7f0b004b;

        public static final int fragment_your_reviews = 0x7f0b004c;

        public static final int item_answer = 0x7f0b0050;

        public static final int item_answer_result = 0x7f0b0051;

        public static final int item_app_content = 0x7f0b0052;

        public static final int item_custom_tag_button = 0x7f0b0053;

        public static final int item_loading = 0x7f0b0054;

        public static final int item_provider = 0x7f0b0055;

        public static final int item_review = 0x7f0b0056;

        public static final int item_share_icon = 0x7f0b0057;

        public static final int item_sort = 0x7f0b0058;

        public static final int item_speed_test = 0x7f0b0059;

        public static final int item_subrating = 0x7f0b005a;

        public static final int item_tag = 0x7f0b005b;

        public static final int item_tips = 0x7f0b005c;

        public static final int item_video_test = 0x7f0b005d;

        public static final int layout_banner_ad_view = 0x7f0b005e;

        public static final int layout_error_section = 0x7f0b005f;

        public static final int layout_latency_details = 0x7f0b0060;

        public static final int layout_latency_section = 0x7f0b0061;

        public static final int layout_main_section = 0x7f0b0062;

        public static final int layout_network_details = 0x7f0b0063;

        public static final int layout_provider_type = 0x7f0b0064;

        public static final int layout_review_final_step = 0x7f0b0065;

        public static final int layout_review_first_step = 0x7f0b0066;

        public static final int layout_review_section = 0x7f0b0067;

        public static final int layout_speed_item_section = 0x7f0b0068;

        public static final int layout_speed_test_details = 0x7f0b0069;

        public static final int layout_speed_test_section = 0x7f0b006a;

        public static final int layout_sub_rating = 0x7f0b006b;

        public static final int layout_survey_content = 0x7f0b006c;

        public static final int layout_survey_intro = 0x7f0b006d;

        public static final int layout_survey_outro_with_results = 0x7f0b006e;

        public static final int layout_survey_outro_without_results = 0x7f0b006f;

        public static final int layout_tag_details = 0x7f0b0070;

        public static final int layout_tag_title_section = 0x7f0b0071;

        public static final int layout_text_ad_view = 0x7f0b0072;

        public static final int layout_toolbar = 0x7f0b0073;

        public static final int layout_video_test_data_section = 0x7f0b0074;

        public static final int layout_video_test_details = 0x7f0b0075;

        public static final int layout_warning_section = 0x7f0b0076;

        private layout() {}
    }

    public static final class menu {

        public static final int bottom_nav_menu = 0x7f0d0000;

        private menu() {}
    }

    public static final class mipmap {

        public static final int ic_launcher = 0x7f0e0000;

        public static final int ic_launcher_background = 0x7f0e0001;

        public static final int ic_launcher_foreground = 0x7f0e0002;

        public static final int ic_launcher_round = 0x7f0e0003;

        private mipmap() {}
    }

    public static final class navigation {

        public static final int mobile_navigation = 0x7f0f0000;

        private navigation() {}
    }

    public static final class raw {

        public static final int dash_static = 0x7f110000;

        public static final int dil_chahta_hai = 0x7f110001;

        private raw() {}
    }

    public static final class string {

        public static final int ad_mob_id = 0x7f12001b;

        public static final int add_tag_limit_exceeded_message = 0x7f12001c;

        public static final int address = 0x7f12001d;

        public static final int ai_summary_description = 0x7f12001e;

        public static final int ai_summary_helper = 0x7f12001f;

        public static final int app_name = 0x7f120021;

        public static final int average_rating = 0x7f120023;

        public static final int away = 0x7f120024;

        public static final int away_tag_description = 0x7f120025;

        public static final int away_tag_list_description = 0x7f120026;

        public static final int back_to_test_results = 0x7f120027;

        public static final int bitrate_title = 0x7f120028;

        public static final int cancel = 0x7f120036;

        public static final int cancel_message = 0x7f120037;

        public static final int cancel_test_title = 0x7f120038;

        public static final int cd_ad = 0x7f12003a;

        public static final int cd_cancel = 0x7f12003b;

        public static final int cd_check = 0x7f12003c;

        public static final int cd_clear = 0x7f12003d;

        public static final int cd_close = 0x7f12003e;

        public static final int cd_compare_providers = 0x7f12003f;

        public static final int cd_copy = 0x7f120040;

        public static final int cd_delete = 0x7f120041;

        public static final int cd_device = 0x7f120042;

        public static final int cd_download = 0x7f120043;

        public static final int cd_email = 0x7f120044;

        public static final int cd_error = 0x7f120045;

        public static final int cd_facebook = 0x7f120046;

        public static final int cd_forward = 0x7f120047;

        public static final int cd_header = 0x7f120048;

        public static final int cd_info = 0x7f120049;

        public static final int cd_linkedin = 0x7f12004a;

        public static final int cd_logo = 0x7f12004b;

        public static final int cd_more = 0x7f12004c;

        public static final int cd_network_type = 0x7f12004d;

        public static final int cd_no_connection = 0x7f12004e;

        public static final int cd_others = 0x7f12004f;

        public static final int cd_post_review = 0x7f120050;

        public static final int cd_send = 0x7f120051;

        public static final int cd_share = 0x7f120052;

        public static final int cd_share_icon = 0x7f120053;

        public static final int cd_sms = 0x7f120054;

        public static final int cd_tag = 0x7f120055;

        public static final int cd_test_again = 0x7f120056;

        public static final int cd_tips = 0x7f120057;

        public static final int cd_verify_email = 0x7f120058;

        public static final int cd_video_test = 0x7f120059;

        public static final int cd_whatsapp = 0x7f12005a;

        public static final int cd_x = 0x7f12005b;

        public static final int choose_provider = 0x7f12005f;

        public static final int city = 0x7f120060;

        public static final int close = 0x7f120062;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120063;

        public static final int comment_helper = 0x7f120064;

        public static final int compare_provider_link = 0x7f120077;

        public static final int compare_providers = 0x7f120078;

        public static final int continue_text = 0x7f120079;

        public static final int custom_location = 0x7f12007b;

        public static final int date = 0x7f12007c;

        public static final int default_web_client_id = 0x7f12007d;

        public static final int delete = 0x7f12007e;

        public static final int delete_all_speed_test_message = 0x7f12007f;

        public static final int delete_all_title = 0x7f120080;

        public static final int delete_all_video_test_message = 0x7f120081;

        public static final int delete_speed_test_message = 0x7f120082;

        public static final int delete_speed_test_title = 0x7f120083;

        public static final int delete_video_test_message = 0x7f120084;

        public static final int delete_video_test_title = 0x7f120085;

        public static final int device_title = 0x7f120087;

        public static final int discard = 0x7f120088;

        public static final int discard_review_message = 0x7f120089;

        public static final int done = 0x7f12008a;

        public static final int dont_show_again = 0x7f12008b;

        public static final int download = 0x7f12008c;

        public static final int download_report_title = 0x7f12008d;

        public static final int download_title = 0x7f12008e;

        public static final int downloads_title = 0x7f12008f;

        public static final int edit_tag_help_text = 0x7f120090;

        public static final int email_consent = 0x7f120091;

        public static final int email_message_counter = 0x7f120092;

        public static final int email_message_title = 0x7f120093;

        public static final int empty_field_message = 0x7f120094;

        public static final int empty_value = 0x7f120095;

        public static final int enable_internet_message = 0x7f120096;

        public static final int error = 0x7f120097;

        public static final int error_message_limit_exceeds = 0x7f12009a;

        public static final int error_message_share_by_email = 0x7f12009b;

        public static final int error_message_test = 0x7f12009c;

        public static final int error_title = 0x7f12009d;

        public static final int exceed_email_message = 0x7f12009e;

        public static final int exceed_length_message = 0x7f12009f;

        public static final int first_name_title = 0x7f1200a6;

        public static final int gcm_defaultSenderId = 0x7f1200a7;

        public static final int google_api_key = 0x7f1200a8;

        public static final int google_app_id = 0x7f1200a9;

        public static final int google_crash_reporting_api_key = 0x7f1200aa;

        public static final int google_storage_bucket = 0x7f1200ab;

        public static final int history = 0x7f1200ad;

        public static final int home = 0x7f1200ae;

        public static final int home_tag_description = 0x7f1200af;

        public static final int home_tag_list_description = 0x7f1200b0;

        public static final int info_bitrate = 0x7f1200b2;

        public static final int info_jitter = 0x7f1200b3;

        public static final int info_packet_loss = 0x7f1200b4;

        public static final int info_ping = 0x7f1200b5;

        public static final int info_playout_delay = 0x7f1200b6;

        public static final int info_runtime = 0x7f1200b7;

        public static final int info_tag = 0x7f1200b8;

        public static final int internet = 0x7f1200b9;

        public static final int invalid_email_message = 0x7f1200ba;

        public static final int invalid_multiple_email_message = 0x7f1200bb;

        public static final int invite_user = 0x7f1200bc;

        public static final int ip_address_title = 0x7f1200bd;

        public static final int jitter_title = 0x7f1200bf;

        public static final int last_name_title = 0x7f1200c0;

        public static final int link = 0x7f1200c1;

        public static final int mandatory_rating_message = 0x7f1200d2;

        public static final int minimum_zip_code_length = 0x7f1200e9;

        public static final int mobile = 0x7f1200ea;

        public static final int more = 0x7f1200ed;

        public static final int multiple_answer_hint = 0x7f12012c;

        public static final int no = 0x7f120132;

        public static final int no_network_message = 0x7f120133;

        public static final int no_provider = 0x7f120134;

        public static final int no_provider_reviews = 0x7f120135;

        public static final int no_reviews = 0x7f120136;

        public static final int no_speed_test_history = 0x7f120137;

        public static final int no_tags = 0x7f120138;

        public static final int no_video_test_history = 0x7f120139;

        public static final int okay = 0x7f120145;

        public static final int one = 0x7f120146;

        public static final int overall_rating = 0x7f120147;

        public static final int packet_loss_title = 0x7f120148;

        public static final int permission_request_description = 0x7f12014e;

        public static final int ping_title = 0x7f12014f;

        public static final int placeholder_answer_name = 0x7f120150;

        public static final int placeholder_app_content = 0x7f120151;

        public static final int placeholder_bitrate = 0x7f120152;

        public static final int placeholder_description = 0x7f120153;

        public static final int placeholder_device_id = 0x7f120154;

        public static final int placeholder_device_model = 0x7f120155;

        public static final int placeholder_email = 0x7f120156;

        public static final int placeholder_latency = 0x7f120157;

        public static final int placeholder_name = 0x7f120158;

        public static final int placeholder_percentage = 0x7f120159;

        public static final int placeholder_provider = 0x7f12015a;

        public static final int placeholder_provider_name = 0x7f12015b;

        public static final int placeholder_review_date = 0x7f12015c;

        public static final int placeholder_sort_item = 0x7f12015d;

        public static final int placeholder_speed = 0x7f12015e;

        public static final int placeholder_tag_name = 0x7f12015f;

        public static final int placeholder_time = 0x7f120160;

        public static final int placeholder_title = 0x7f120161;

        public static final int placeholder_version = 0x7f120162;

        public static final int placeholder_video_test = 0x7f120163;

        public static final int playout_delay_title = 0x7f120164;

        public static final int post_review = 0x7f120165;

        public static final int post_review_button = 0x7f120166;

        public static final int privacy_policy_link = 0x7f120167;

        public static final int project_id = 0x7f120168;

        public static final int provider_average = 0x7f120169;

        public static final int provider_question = 0x7f12016a;

        public static final int provider_reviews = 0x7f12016b;

        public static final int provider_title = 0x7f12016c;

        public static final int rate_provider = 0x7f12016d;

        public static final int rate_provider_helper = 0x7f12016e;

        public static final int read_reviews = 0x7f12016f;

        public static final int remind_later = 0x7f120170;

        public static final int required_overall_rating = 0x7f120171;

        public static final int reset = 0x7f120172;

        public static final int result = 0x7f120173;

        public static final int retry = 0x7f120174;

        public static final int review = 0x7f120175;

        public static final int review_failure_message = 0x7f120176;

        public static final int review_success_message = 0x7f120177;

        public static final int runtime_title = 0x7f120178;

        public static final int schema = 0x7f120180;

        public static final int search_provider = 0x7f120182;

        public static final int select_count = 0x7f120186;

        public static final int select_desc = 0x7f120187;

        public static final int send = 0x7f120188;

        public static final int send_a_copy = 0x7f120189;

        public static final int server_location_title = 0x7f12018a;

        public static final int services_helper = 0x7f12018b;

        public static final int share = 0x7f12018c;

        public static final int share_by_email_description = 0x7f12018d;

        public static final int share_by_email_title = 0x7f12018e;

        public static final int show_more = 0x7f12018f;

        public static final int single_answer_hint = 0x7f120192;

        public static final int sort_by = 0x7f120193;

        public static final int sort_title = 0x7f120194;

        public static final int speed_test = 0x7f120195;

        public static final int speed_test_results = 0x7f120196;

        public static final int start_test = 0x7f120197;

        public static final int start_video_test = 0x7f120198;

        public static final int state = 0x7f120199;

        public static final int sub_rating = 0x7f12019b;

        public static final int submit = 0x7f12019c;

        public static final int tag_away_title = 0x7f12019d;

        public static final int tag_home_title = 0x7f12019e;

        public static final int tag_list_title = 0x7f12019f;

        public static final int tag_name = 0x7f1201a0;

        public static final int tag_name_hint = 0x7f1201a1;

        public static final int take_survey = 0x7f1201a2;

        public static final int test_again = 0x7f1201a3;

        public static final int text_ad = 0x7f1201a4;

        public static final int tips = 0x7f1201a5;

        public static final int title_dash = 0x7f1201a6;

        public static final int title_help = 0x7f1201a7;

        public static final int title_history = 0x7f1201a8;

        public static final int title_home = 0x7f1201a9;

        public static final int title_permission_request = 0x7f1201aa;

        public static final int title_settings = 0x7f1201ab;

        public static final int title_speed_test = 0x7f1201ac;

        public static final int title_speed_test_details = 0x7f1201ad;

        public static final int title_survey = 0x7f1201ae;

        public static final int title_video_test_details = 0x7f1201af;

        public static final int to_email_counter = 0x7f1201b0;

        public static final int to_email_note = 0x7f1201b1;

        public static final int to_email_title = 0x7f1201b2;

        public static final int tv = 0x7f1201b3;

        public static final int two = 0x7f1201b4;

        public static final int type = 0x7f1201b5;

        public static final int upload = 0x7f1201b6;

        public static final int upload_title = 0x7f1201b7;

        public static final int verification_pending_status_description_part_one = 0x7f1201b8;

        public static final int verification_pending_status_description_part_two = 0x7f1201b9;

        public static final int verification_pending_status_title = 0x7f1201ba;

        public static final int verification_success_status_description_part_one = 0x7f1201bb;

        public static final int verification_success_status_description_part_two = 0x7f1201bc;

        public static final int verification_success_status_title = 0x7f1201bd;

        public static final int verify_email = 0x7f1201be;

        public static final int video_subtext = 0x7f1201bf;

        public static final int video_test = 0x7f1201c0;

        public static final int video_test_results = 0x7f1201c1;

        public static final int write_review = 0x7f1201c3;

        public static final int yes = 0x7f1201c4;

        public static final int your_email_title = 0x7f1201c5;

        public static final int your_reviews = 0x7f1201c6;

        public static final int zip_code = 0x7f1201c7;

        private string() {}
    }

    public static final class style {

        public static final int BottomSheetStyleWrapper = 0x7f13012b;

        public static final int CustomBottomSheetDialog = 0x7f13012f;

        public static final int CustomDialogTheme = 0x7f130130;

        public static final int GlassRating = 0x7f130140;

        public static final int Theme_CustomSplashScreenTheme = 0x7f130245;

        public static final int Theme_SpeedTestElviVia = 0x7f13029b;

        private style() {}
    }

    public static final class xml {

        public static final int backup_rules = 0x7f150000;

        public static final int data_extraction_rules = 0x7f150001;

        private xml() {}
    }
}
