package com.callevex.Jewels3;

/**
 * Contains all the resources this game use
 */
public final class R {
	/** Integer resources **/
	public static final class integer {
		public static final int google_play_services_version = 0x7f0b0000;
	}

	/** String resources **/
	public static final class string {

		public static final int place_autocomplete_clear_button = 0x7f070029;

		public static final int place_autocomplete_search_hint = 0x7f070028;

		public static final int common_google_play_services_enable_button = 0x7f07000f;

		public static final int common_google_play_services_enable_text = 0x7f07000e;

		public static final int common_google_play_services_enable_title = 0x7f07000d;

		public static final int common_google_play_services_install_button = 0x7f07000c;

		public static final int common_google_play_services_install_text_phone = 0x7f07000a;

		public static final int common_google_play_services_install_text_tablet = 0x7f07000b;

		public static final int common_google_play_services_install_title = 0x7f070009;

		public static final int common_google_play_services_updating_title = 0x7f070013;

		public static final int common_google_play_services_wear_update_text = 0x7f070012;

		public static final int create_calendar_message = 0x7f070005;

		public static final int create_calendar_title = 0x7f070004;

		public static final int store_picture_message = 0x7f070001;

		public static final int store_picture_title = 0x7f070000;

		public static final int common_google_play_services_network_error_text = 0x7f070016;

		public static final int common_google_play_services_network_error_title = 0x7f070015;

		public static final int common_google_play_services_sign_in_failed_title = 0x7f07001e;

		public static final int common_google_play_services_unknown_issue = 0x7f070027;

		public static final int common_signin_button_text = 0x7f070022;

		public static final int common_signin_button_text_long = 0x7f070023;

		public static final int app_name = 0x7f07002e;

		public static final int exit_the_application_title = 0x7f070030;

		public static final int lock1 = 0x7f070033;

		public static final int lock2 = 0x7f070034;

		public static final int lock3 = 0x7f070035;

		public static final int begin_a_new_game_title = 0x7f070031;

		public static final int begin_a_new_game_message = 0x7f070032;

		public static final int exit_the_application_message = 0x7f070036;

		public static final int exit_the_application_yes = 0x7f070037;

		public static final int exit_the_application_no = 0x7f070038;

		public static final int dm_featured_games = 0x7f070039;

		public static final int dm_profileIconLabel = 0x7f07003a;

		public static final int dm_leaderboardIconLabel = 0x7f07003b;

		public static final int dm_moregamesIconLabel = 0x7f07003c;

		public static final int dm_friendsIconLabel = 0x7f07003d;

		public static final int dm_myscore = 0x7f07003e;

		public static final int dm_everyone = 0x7f07003f;

		public static final int dm_friends = 0x7f070057;

		public static final int dm_allgame = 0x7f070044;

		public static final int dm_nickname = 0x7f070041;

		public static final int dm_username = 0x7f070040;

		public static final int dm_score = 0x7f070042;

		public static final int dm_onlinetime = 0x7f070043;

		public static final int dm_photoPickerNotFoundText = 0x7f070045;

		public static final int dm_facebook_friend_title = 0x7f070046;

		public static final int dm_facebook_friend_desc = 0x7f070047;

		public static final int dm_facebook_alreadybind = 0x7f070048;

		public static final int dm_manageraccount = 0x7f070049;

		public static final int dm_home = 0x7f07004a;

		public static final int dm_change_icon = 0x7f07004b;

		public static final int dm_choose_from_device = 0x7f07004c;

		public static final int dm_takePicture = 0x7f07004d;

		public static final int dm_addPicture = 0x7f07004e;

		public static final int dm_removePicture = 0x7f070050;

		public static final int dm_changePicture = 0x7f070051;

		public static final int dm_attachToContact = 0x7f070052;

		public static final int dm_noIntentHandleCamera = 0x7f070053;

		public static final int dm_noIntentHandleGallery = 0x7f070054;

		public static final int dm_friends_not_play_the_same_game_title = 0x7f070055;

		public static final int dm_games_played = 0x7f070056;

		public static final int dm_add_friend_title = 0x7f070058;

		public static final int dm_add_friend_msg = 0x7f070059;

		public static final int dm_remove_friend_title = 0x7f07005a;

		public static final int dm_remove_friend_msg = 0x7f07005b;

		public static final int dm_love_doodle_mobile = 0x7f07005c;

		public static final int dm_get_start = 0x7f07005d;

		public static final int dm_getting_start = 0x7f07005e;

		public static final int dm_submit_score_title = 0x7f07005f;

		public static final int dm_submit_score_text = 0x7f070060;

		public static final int dm_first_open_title = 0x7f070061;

		public static final int dm_first_open_text = 0x7f070062;

		public static final int dm_change_username = 0x7f070063;

		public static final int dm_change_username_title = 0x7f070064;

		public static final int dm_change_username_text = 0x7f070065;

		public static final int dm_change_headicon_title = 0x7f070066;

		public static final int dm_change_headicon_text = 0x7f070067;

		public static final int dm_commit_facebookid_title = 0x7f070068;

		public static final int dm_commit_facebookid_text = 0x7f070069;

		public static final int dm_update_facebookfriends_title = 0x7f07006a;

		public static final int dm_update_facebookfriends_text = 0x7f07006b;

		public static final int facebook_logout_title = 0x7f07006c;

		public static final int facebook_logout_text = 0x7f07006d;

		public static final int dm_help_text = 0x7f07006f;

		public static final int dm_notavabilenetwork = 0x7f07006e;

		public static final int dm_dialog_download = 0x7f070070;

		public static final int dm_dialog_close = 0x7f070071;

		public static final int accept = 0x7f070002;

		public static final int decline = 0x7f070003;

		public static final int auth_google_play_services_client_google_display_name = 0x7f070006;

		public static final int auth_google_play_services_client_facebook_display_name = 0x7f070007;

		public static final int common_google_play_services_notification_ticker = 0x7f070008;

		public static final int common_google_play_services_update_title = 0x7f070010;

		public static final int common_google_play_services_update_text = 0x7f070011;

		public static final int common_google_play_services_updating_text = 0x7f070014;

		public static final int common_google_play_services_invalid_account_title = 0x7f070017;

		public static final int common_google_play_services_invalid_account_text = 0x7f070018;

		public static final int common_google_play_services_unsupported_title = 0x7f070019;

		public static final int common_google_play_services_unsupported_text = 0x7f07001a;

		public static final int common_google_play_services_update_button = 0x7f07001b;

		public static final int common_open_on_phone = 0x7f07001c;

		public static final int common_google_play_services_api_unavailable_text = 0x7f07001d;

		public static final int common_google_play_services_sign_in_failed_text = 0x7f07001f;

		public static final int common_google_play_services_restricted_profile_title = 0x7f070020;

		public static final int common_google_play_services_restricted_profile_text = 0x7f070021;

		public static final int cast_notification_connecting_message = 0x7f070024;

		public static final int cast_notification_connected_message = 0x7f070025;

		public static final int cast_notification_disconnect = 0x7f070026;

		public static final int wallet_buy_button_place_holder = 0x7f07002a;

		public static final int hello = 0x7f07002b;

		public static final int wallpaper_desc = 0x7f07002c;

		public static final int wallpaper_cube1 = 0x7f07002d;

		public static final int submitting = 0x7f07002f;

		public static final int dm_usePicture = 0x7f07004f;

	}

	/** Raw resources **/
	public static final class raw {
		public static final int sound_hint = 0x7f05000a;

		public static final int sound_hyper_f = 0x7f05000b;

		public static final int sound_hyper_v = 0x7f05000c;

		public static final int sound_fire_f = 0x7f050008;

		public static final int sound_fire_v = 0x7f050009;

		public static final int sound_light_f = 0x7f05000e;

		public static final int sound_light_v = 0x7f05000f;

		public static final int sound_rotate = 0x7f050011;

		public static final int sound_drop = 0x7f050007;

		public static final int sound_vanishing_1 = 0x7f050014;

		public static final int sound_vanishing_2 = 0x7f050015;

		public static final int sound_vanishing_3 = 0x7f050016;

		public static final int sound_vanishing_4 = 0x7f050017;

		public static final int sound_vanishing_5 = 0x7f050018;

		public static final int sound_touch = 0x7f050013;

		public static final int sound_lose = 0x7f050010;

		public static final int sound_levelup = 0x7f05000d;

		public static final int sound_target = 0x7f050012;

		public static final int bgm2mono = 0x7f050001;

		public static final int whitehint = 0x7f050019;

		public static final int activate = 0x7f050000;

		public static final int redbomb = 0x7f050006;

		public static final int purplrbomb = 0x7f050005;

		public static final int greensuper = 0x7f050002;

		public static final int light = 0x7f050004;

		public static final int gtm_analytics = 0x7f050003;
	}

	/** Layout resources **/
	public static final class layout {
		public static final int main = 0x7f03000c;

		public static final int game_layout = 0x7f03000b;

		public static final int alert_content = 0x7f030000;

		public static final int alert_content2 = 0x7f030001;

		public static final int place_autocomplete_fragment = 0x7f03000d;

		public static final int place_autocomplete_item_powered_by_google = 0x7f03000e;

		public static final int place_autocomplete_item_prediction = 0x7f03000f;

		public static final int place_autocomplete_progress = 0x7f030010;

		public static final int dm_feature_bar = 0x7f030002;

		public static final int dm_featurescreen_layout = 0x7f030003;

		public static final int dm_featureview = 0x7f030004;

		public static final int dm_featureview_layout = 0x7f030005;

		public static final int dm_featureview_layout_icon = 0x7f030006;

		public static final int dm_featureview_layout_small = 0x7f030007;

		public static final int dm_fullscreen_small = 0x7f030008;

		public static final int featureview = 0x7f030009;

		public static final int featureview_icon = 0x7f03000a;

	}

	/** Drawable resources **/
	public static final class drawable {
		public static final int icon = 0x7f0200d3;

		public static final int bg1 = 0x7f020012;

		public static final int b1 = 0x7f020006;

		public static final int b2 = 0x7f020007;

		public static final int b3 = 0x7f020008;

		public static final int b4 = 0x7f020009;

		public static final int b5 = 0x7f02000a;

		public static final int b6 = 0x7f02000b;

		public static final int b7 = 0x7f02000c;

		public static final int b_star = 0x7f02000d;

		public static final int j1 = 0x7f0200d4;

		public static final int j2 = 0x7f0200d5;

		public static final int j3 = 0x7f0200d6;

		public static final int j4 = 0x7f0200d7;

		public static final int j5 = 0x7f0200d8;

		public static final int j6 = 0x7f0200d9;

		public static final int j7 = 0x7f0200da;

		public static final int nomoremove = 0x7f0200f4;

		public static final int bb = 0x7f020010;

		public static final int bbb = 0x7f020011;

		public static final int g1 = 0x7f020095;

		public static final int g2 = 0x7f020096;

		public static final int g3 = 0x7f020097;

		public static final int g4 = 0x7f020098;

		public static final int g5 = 0x7f020099;

		public static final int g6 = 0x7f02009a;

		public static final int g7 = 0x7f02009b;

		public static final int y1 = 0x7f02014b;

		public static final int y2 = 0x7f02014c;

		public static final int y3 = 0x7f02014d;

		public static final int y4 = 0x7f02014e;

		public static final int y5 = 0x7f02014f;

		public static final int y6 = 0x7f020150;

		public static final int y7 = 0x7f020151;

		public static final int y_star = 0x7f020152;

		public static final int s1 = 0x7f02012c;

		public static final int s2 = 0x7f02012d;

		public static final int s3 = 0x7f02012e;

		public static final int s4 = 0x7f02012f;

		public static final int ts3 = 0x7f020145;

		public static final int ts33 = 0x7f020146;

		public static final int ostar = 0x7f0200ff;

		public static final int forming_magiccube2 = 0x7f020094;

		public static final int dot = 0x7f020090;

		public static final int back1 = 0x7f02000e;

		public static final int back2 = 0x7f02000f;

		public static final int golden = 0x7f0200a0;

		public static final int blueeffect1 = 0x7f020014;

		public static final int blueeffect2 = 0x7f020015;

		public static final int blueeffect3 = 0x7f020016;

		public static final int blueeffect4 = 0x7f020017;

		public static final int blueeffect5 = 0x7f020018;

		public static final int blueeffect6 = 0x7f020019;

		public static final int blueeffect7 = 0x7f02001a;

		public static final int blueeffect9 = 0x7f02001b;

		public static final int yelloweffect1 = 0x7f020153;

		public static final int yelloweffect2 = 0x7f020154;

		public static final int yelloweffect3 = 0x7f020155;

		public static final int yelloweffect4 = 0x7f020156;

		public static final int yelloweffect5 = 0x7f020157;

		public static final int yelloweffect6 = 0x7f020158;

		public static final int yelloweffect7 = 0x7f020159;

		public static final int yelloweffect9 = 0x7f02015a;

		public static final int purpleeffect1 = 0x7f020112;

		public static final int purpleeffect2 = 0x7f020113;

		public static final int purpleeffect3 = 0x7f020114;

		public static final int purpleeffect4 = 0x7f020115;

		public static final int purpleeffect5 = 0x7f020116;

		public static final int purpleeffect6 = 0x7f020117;

		public static final int purpleeffect7 = 0x7f020118;

		public static final int purpleeffect9 = 0x7f020119;

		public static final int redeffect1 = 0x7f02011d;

		public static final int redeffect2 = 0x7f02011e;

		public static final int redeffect3 = 0x7f02011f;

		public static final int redeffect4 = 0x7f020120;

		public static final int redeffect5 = 0x7f020121;

		public static final int redeffect6 = 0x7f020122;

		public static final int redeffect7 = 0x7f020123;

		public static final int redeffect9 = 0x7f020124;

		public static final int greeneffect1 = 0x7f0200a2;

		public static final int greeneffect2 = 0x7f0200a3;

		public static final int greeneffect3 = 0x7f0200a4;

		public static final int greeneffect4 = 0x7f0200a5;

		public static final int greeneffect5 = 0x7f0200a6;

		public static final int greeneffect6 = 0x7f0200a7;

		public static final int greeneffect7 = 0x7f0200a8;

		public static final int greeneffect9 = 0x7f0200a9;

		public static final int orangeeffect1 = 0x7f0200f7;

		public static final int orangeeffect2 = 0x7f0200f8;

		public static final int orangeeffect3 = 0x7f0200f9;

		public static final int orangeeffect4 = 0x7f0200fa;

		public static final int orangeeffect5 = 0x7f0200fb;

		public static final int orangeeffect6 = 0x7f0200fc;

		public static final int orangeeffect7 = 0x7f0200fd;

		public static final int orangeeffect9 = 0x7f0200fe;

		public static final int greyeffect1 = 0x7f0200aa;

		public static final int greyeffect2 = 0x7f0200ab;

		public static final int greyeffect3 = 0x7f0200ac;

		public static final int greyeffect4 = 0x7f0200ad;

		public static final int greyeffect5 = 0x7f0200ae;

		public static final int greyeffect6 = 0x7f0200af;

		public static final int greyeffect7 = 0x7f0200b0;

		public static final int greyeffect9 = 0x7f0200b1;

		public static final int pausewords = 0x7f020106;

		public static final int remove1 = 0x7f02012b;

		public static final int pause_words = 0x7f020105;

		public static final int number = 0x7f0200f5;

		public static final int tap_to_continue = 0x7f02013e;

		public static final int mark = 0x7f0200ec;

		public static final int white = 0x7f020148;

		public static final int white2 = 0x7f020149;

		public static final int white3 = 0x7f02014a;

		public static final int glimmer = 0x7f02009c;

		public static final int redvanishing0 = 0x7f020126;

		public static final int redvanishing1 = 0x7f020127;

		public static final int redvanishing2 = 0x7f020128;

		public static final int redvanishing3 = 0x7f020129;

		public static final int redvanishing4 = 0x7f02012a;

		public static final int ovanishing0 = 0x7f020100;

		public static final int ovanishing1 = 0x7f020101;

		public static final int ovanishing2 = 0x7f020102;

		public static final int ovanishing3 = 0x7f020103;

		public static final int ovanishing4 = 0x7f020104;

		public static final int hand = 0x7f0200b2;

		public static final int arcade = 0x7f020004;

		public static final int magiccube = 0x7f0200eb;

		public static final int excellent = 0x7f020092;

		public static final int good = 0x7f0200a1;

		public static final int endless = 0x7f020091;

		public static final int perfect = 0x7f020107;

		public static final int numbershow = 0x7f0200f6;

		public static final int score_arrow = 0x7f020131;

		public static final int score_arrow_l = 0x7f020132;

		public static final int score_date = 0x7f020133;

		public static final int score_number = 0x7f020137;

		public static final int advance_choosed = 0x7f020000;

		public static final int classic = 0x7f02002e;

		public static final int alchemy = 0x7f020003;

		public static final int timeout = 0x7f020143;

		public static final int score_infinite = 0x7f020135;

		public static final int score_normal = 0x7f020136;

		public static final int arcade2 = 0x7f020005;

		public static final int score_score = 0x7f020138;

		public static final int unbelievable = 0x7f020147;

		public static final int hand2 = 0x7f0200b3;

		public static final int combo = 0x7f020030;

		public static final int hintball = 0x7f0200cb;

		public static final int levelup = 0x7f0200e0;

		public static final int hintarrow = 0x7f0200ca;

		public static final int advance_touched = 0x7f020002;

		public static final int advance_grey = 0x7f020001;

		public static final int classic_grey = 0x7f02002f;

		public static final int yy = 0x7f02015d;

		public static final int timebackground = 0x7f020142;

		public static final int timer = 0x7f020144;

		public static final int rate1 = 0x7f02011b;

		public static final int rate2 = 0x7f02011c;

		public static final int quest = 0x7f02011a;

		public static final int cancel1 = 0x7f020026;

		public static final int check = 0x7f02002d;

		public static final int sound1 = 0x7f02013a;

		public static final int sound2 = 0x7f02013b;

		public static final int music1 = 0x7f0200ef;

		public static final int music2 = 0x7f0200f0;

		public static final int logout = 0x7f0200e8;

		public static final int login = 0x7f0200e4;

		public static final int next = 0x7f0200f2;

		public static final int next2 = 0x7f0200f3;

		public static final int play = 0x7f02010a;

		public static final int stars_shine = 0x7f02013c;

		public static final int coming = 0x7f020032;

		public static final int button_lose_menu = 0x7f020024;

		public static final int dm_alert_dialog_icon = 0x7f020061;

		public static final int continue1 = 0x7f02005d;

		public static final int button_lose_again = 0x7f020023;

		public static final int dbackground = 0x7f02005e;

		public static final int help = 0x7f0200b4;

		public static final int help_arcade_pic = 0x7f0200b8;

		public static final int help_arcade_text = 0x7f0200b9;

		public static final int help_normal_pic = 0x7f0200be;

		public static final int help_normal_text = 0x7f0200bf;

		public static final int help_pic2 = 0x7f0200c1;

		public static final int help1 = 0x7f0200b5;

		public static final int help2 = 0x7f0200b6;

		public static final int help_number = 0x7f0200c0;

		public static final int leader = 0x7f0200dd;

		public static final int hintbt2fs8 = 0x7f0200cc;

		public static final int hintbtfs8 = 0x7f0200cd;

		public static final int targeted = 0x7f02013f;

		public static final int targeted2 = 0x7f020140;

		public static final int stratamax = 0x7f02013d;

		public static final int power_fire = 0x7f02010c;

		public static final int power_light_star = 0x7f02010d;

		public static final int power_light_star2 = 0x7f02010e;

		public static final int power_magiccube = 0x7f02010f;

		public static final int redstar = 0x7f020125;

		public static final int combonumber = 0x7f020031;

		public static final int dm_bar = 0x7f020063;

		public static final int dm_black = 0x7f020065;

		public static final int divide = 0x7f020060;

		public static final int dm_bg = 0x7f020064;

		public static final int dm_facebook_icon = 0x7f02006e;

		public static final int dm_button_facebook = 0x7f020066;

		public static final int score = 0x7f020130;

		public static final int dm_ttl = 0x7f02008f;

		public static final int dm_featured_game_48 = 0x7f020070;

		public static final int dm_featured_game = 0x7f02006f;

		public static final int dm_tab_selected = 0x7f020086;

		public static final int dm_tab_selected_bar_left = 0x7f020087;

		public static final int dm_tab_selected_bar_right = 0x7f020088;

		public static final int dm_tab_unselected = 0x7f02008a;

		public static final int dm_top_pressed = 0x7f02008d;

		public static final int dm_divider = 0x7f02006d;

		public static final int dm_register_username_bg = 0x7f02007c;

		public static final int dm_arrows = 0x7f020062;

		public static final int dm_tab_indicator = 0x7f020082;

		public static final int dm_top_tab_indicator = 0x7f02008e;

		public static final int dm_head_icon_1 = 0x7f020074;

		public static final int dm_head_icon_2 = 0x7f020075;

		public static final int dm_featured_game_bg = 0x7f020071;

		public static final int dm_top_button = 0x7f02008b;

		public static final int dm_shape = 0x7f02007d;

		public static final int dm_progressbar_bg = 0x7f020078;

		public static final int dm_progress_color = 0x7f020076;

		public static final int border = 0x7f02001c;

		public static final int logo = 0x7f0200e7;

		public static final int cancel2 = 0x7f020027;

		public static final int help_infinite_text = 0x7f0200bd;

		public static final int help_time = 0x7f0200c6;

		public static final int help_classic = 0x7f0200bb;

		public static final int help_time_pic = 0x7f0200c7;

		public static final int help_time_text = 0x7f0200c8;

		public static final int help_stratamax = 0x7f0200c3;

		public static final int help_character = 0x7f0200ba;

		public static final int help_endless = 0x7f0200bc;

		public static final int help_alchemy = 0x7f0200b7;

		public static final int help_quest = 0x7f0200c2;

		public static final int ic_plusone_medium_off_client = 0x7f0200cf;

		public static final int ic_plusone_small_off_client = 0x7f0200d0;

		public static final int ic_plusone_standard_off_client = 0x7f0200d1;

		public static final int ic_plusone_tall_off_client = 0x7f0200d2;

		public static final int cast_ic_notification_on = 0x7f02002c;

		public static final int cast_ic_notification_0 = 0x7f020028;

		public static final int cast_ic_notification_1 = 0x7f020029;

		public static final int cast_ic_notification_2 = 0x7f02002a;

		public static final int cast_ic_notification_connecting = 0x7f02002b;

		public static final int dialog_divider_horizontal_light = 0x7f02005f;

		public static final int common_full_open_on_phone = 0x7f020033;

		public static final int powered_by_google_dark = 0x7f020110;

		public static final int powered_by_google_light = 0x7f020111;

		public static final int ic_dialog_info = 0x7f0200ce;

		public static final int places_ic_search = 0x7f020109;

		public static final int places_ic_clear = 0x7f020108;

		public static final int popup_full_dark = 0x7f02010b;

		public static final int common_ic_googleplayservices = 0x7f020048;

		public static final int common_plus_signin_btn_icon_light_normal = 0x7f020051;

		public static final int common_plus_signin_btn_icon_light_focused = 0x7f020050;

		public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020052;

		public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02004f;

		public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02004c;

		public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02004b;

		public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02004d;

		public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f02004a;

		public static final int common_plus_signin_btn_icon_light = 0x7f02004e;

		public static final int common_plus_signin_btn_icon_dark = 0x7f020049;

		public static final int common_plus_signin_btn_text_light_normal = 0x7f02005b;

		public static final int common_plus_signin_btn_text_light_focused = 0x7f02005a;

		public static final int common_plus_signin_btn_text_light_pressed = 0x7f02005c;

		public static final int common_plus_signin_btn_text_light_disabled = 0x7f020059;

		public static final int common_plus_signin_btn_text_dark_normal = 0x7f020056;

		public static final int common_plus_signin_btn_text_dark_focused = 0x7f020055;

		public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020057;

		public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020054;

		public static final int common_plus_signin_btn_text_light = 0x7f020058;

		public static final int common_plus_signin_btn_text_dark = 0x7f020053;

		public static final int common_google_signin_btn_icon_light_normal = 0x7f02003c;

		public static final int common_google_signin_btn_icon_light_focused = 0x7f02003b;

		public static final int common_google_signin_btn_icon_light_pressed = 0x7f02003d;

		public static final int common_google_signin_btn_icon_light_disabled = 0x7f02003a;

		public static final int common_google_signin_btn_icon_dark_normal = 0x7f020037;

		public static final int common_google_signin_btn_icon_dark_focused = 0x7f020036;

		public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020038;

		public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020035;

		public static final int common_google_signin_btn_icon_light = 0x7f020039;

		public static final int common_google_signin_btn_icon_dark = 0x7f020034;

		public static final int common_google_signin_btn_text_light_normal = 0x7f020046;

		public static final int common_google_signin_btn_text_light_focused = 0x7f020045;

		public static final int common_google_signin_btn_text_light_pressed = 0x7f020047;

		public static final int common_google_signin_btn_text_light_disabled = 0x7f020044;

		public static final int common_google_signin_btn_text_dark_normal = 0x7f020041;

		public static final int common_google_signin_btn_text_dark_focused = 0x7f020040;

		public static final int common_google_signin_btn_text_dark_pressed = 0x7f020042;

		public static final int common_google_signin_btn_text_dark_disabled = 0x7f02003f;

		public static final int common_google_signin_btn_text_light = 0x7f020043;

		public static final int common_google_signin_btn_text_dark = 0x7f02003e;

		public static final int bg_loading = 0x7f020013;

		public static final int button1 = 0x7f02001d;

		public static final int button1_touched = 0x7f02001e;

		public static final int button2 = 0x7f02001f;

		public static final int button2_touched = 0x7f020020;

		public static final int button3 = 0x7f020021;

		public static final int button4 = 0x7f020022;

		public static final int cancel = 0x7f020025;

		public static final int dm_dialog_bg = 0x7f020067;

		public static final int dm_dialog_bg_normal = 0x7f020068;

		public static final int dm_dialog_bg_pressed = 0x7f020069;

		public static final int dm_dialog_button = 0x7f02006a;

		public static final int dm_dialog_button_normal = 0x7f02006b;

		public static final int dm_dialog_button_pressed = 0x7f02006c;

		public static final int dm_frame1 = 0x7f020072;

		public static final int dm_fullscreen_frame = 0x7f020073;

		public static final int dm_progressbar = 0x7f020077;

		public static final int dm_promote_bg = 0x7f020079;

		public static final int dm_promote_bule_dialog_bg = 0x7f02007a;

		public static final int dm_promote_download_arraw = 0x7f02007b;

		public static final int dm_tab_bottom_left = 0x7f02007e;

		public static final int dm_tab_bottom_right = 0x7f02007f;

		public static final int dm_tab_focus_bar_left = 0x7f020080;

		public static final int dm_tab_focus_bar_right = 0x7f020081;

		public static final int dm_tab_press = 0x7f020083;

		public static final int dm_tab_press_bar_left = 0x7f020084;

		public static final int dm_tab_press_bar_right = 0x7f020085;

		public static final int dm_tab_selected_bar_v4 = 0x7f020089;

		public static final int dm_top_normal = 0x7f02008c;

		public static final int featuredgame = 0x7f020093;

		public static final int gold = 0x7f02009d;

		public static final int gold2 = 0x7f02009e;

		public static final int gold3 = 0x7f02009f;

		public static final int help_text1 = 0x7f0200c4;

		public static final int help_text2 = 0x7f0200c5;

		public static final int hint = 0x7f0200c9;

		public static final int j_cancel_button = 0x7f0200db;

		public static final int j_ok_button = 0x7f0200dc;

		public static final int left = 0x7f0200de;

		public static final int level = 0x7f0200df;

		public static final int loading1 = 0x7f0200e1;

		public static final int loading2 = 0x7f0200e2;

		public static final int lock = 0x7f0200e3;

		public static final int login_button = 0x7f0200e5;

		public static final int login_down = 0x7f0200e6;

		public static final int logout_button = 0x7f0200e9;

		public static final int logout_down = 0x7f0200ea;

		public static final int moregame1 = 0x7f0200ed;

		public static final int moregame2 = 0x7f0200ee;

		public static final int new1 = 0x7f0200f1;

		public static final int score_frame = 0x7f020134;

		public static final int score_time = 0x7f020139;

		public static final int time = 0x7f020141;

		public static final int yes1 = 0x7f02015b;

		public static final int yes2 = 0x7f02015c;

	}

	/** ID resources **/
	public static final class id {
		public static final int buttons = 0x7f09002f;

		public static final int buyButton = 0x7f090014;

		public static final int selectionDetails = 0x7f090015;

		public static final int match_parent = 0x7f090016;

		public static final int wrap_content = 0x7f090017;

		public static final int book_now = 0x7f090018;

		public static final int buy_now = 0x7f090019;

		public static final int buy_with = 0x7f09001a;

		public static final int buy_with_google = 0x7f09001b;

		public static final int donate_with = 0x7f09001c;

		public static final int donate_with_google = 0x7f09001d;

		public static final int classic = 0x7f090022;

		public static final int google_wallet_classic = 0x7f090023;

		public static final int google_wallet_grayscale = 0x7f090024;

		public static final int google_wallet_monochrome = 0x7f090025;

		public static final int grayscale = 0x7f090026;

		public static final int monochrome = 0x7f090027;

		public static final int android_pay_dark = 0x7f09001f;

		public static final int android_pay_light = 0x7f090020;

		public static final int android_pay_light_with_border = 0x7f090021;

		public static final int logo_only = 0x7f09001e;

		public static final int slide = 0x7f090029;

		public static final int header = 0x7f09002a;

		public static final int content = 0x7f09002e;

		public static final int alertTitle = 0x7f09002c;

		public static final int titleDivider = 0x7f09002d;

		public static final int icon = 0x7f09002b;

		public static final int cancel = 0x7f090031;

		public static final int ok = 0x7f090030;

		public static final int GamePlay = 0x7f090040;

		public static final int GameView = 0x7f090041;

		public static final int adjust_height = 0x7f090007;

		public static final int adjust_width = 0x7f090008;

		public static final int none = 0x7f090009;

		public static final int normal = 0x7f09000b;

		public static final int satellite = 0x7f09000c;

		public static final int terrain = 0x7f09000d;

		public static final int holo_dark = 0x7f09000e;

		public static final int holo_light = 0x7f09000f;

		public static final int cast_notification_id = 0x7f090000;

		public static final int icon_only = 0x7f090001;

		public static final int standard = 0x7f090002;

		public static final int wide = 0x7f090003;

		public static final int dark = 0x7f090005;

		public static final int light = 0x7f090006;

		public static final int auto = 0x7f090004;

		public static final int place_autocomplete_progress = 0x7f090048;

		public static final int place_autocomplete_search_button = 0x7f090043;

		public static final int place_autocomplete_search_input = 0x7f090044;

		public static final int place_autocomplete_clear_button = 0x7f090045;

		public static final int hybrid = 0x7f09000a;

		public static final int production = 0x7f090010;

		public static final int sandbox = 0x7f090011;

		public static final int strict_sandbox = 0x7f090012;

		public static final int test = 0x7f090013;

		public static final int place_autocomplete_separator = 0x7f090046;

		public static final int dm_fullscreen_framelayout = 0x7f09003e;

		public static final int dm_fullscreen_imagelayout = 0x7f09003c;

		public static final int dm_fullscreen_image = 0x7f09003d;

		public static final int dm_fullscreen_mask = 0x7f09003a;

		public static final int dm_fullscreen_relativelayout = 0x7f09003b;

		public static final int location = 0x7f090039;

		public static final int featurescreen_image = 0x7F090037;

		public static final int feature_companyname = 0x7F090036;

		public static final int feature_gamename = 0x7F090035;

		public static final int feature_image = 0x7F090034;

		public static final int featurebar = 0x7F090033;

		public static final int fetturegame_text = 0x7F090032;

		public static final int featureviewa = 0x7F09003f;

		public static final int featureview = 0x7F090038;

		public static final int android_pay = 0x7f090028;

		public static final int adView = 0x7f090042;

		public static final int place_autocomplete_powered_by_google = 0x7f090047;

		public static final int place_autocomplete_prediction_primary_text = 0x7f090049;

		public static final int place_autocomplete_prediction_secondary_text = 0x7f09004a;

	}

	/** Styleable resources **/
	public static final class styleable {
		public static final int AdsAttrs_adSize = 0;

		public static final int AdsAttrs_adSizes = 1;

		public static final int AdsAttrs_adUnitId = 2;

		public static final int CustomWalletTheme_windowTransitionStyle = 0;

		public static final int LoadingImageView_circleCrop = 2;

		public static final int LoadingImageView_imageAspectRatio = 1;

		public static final int LoadingImageView_imageAspectRatioAdjust = 0;

		public static final int MapAttrs_ambientEnabled = 16;

		public static final int MapAttrs_cameraBearing = 1;

		public static final int MapAttrs_cameraTargetLat = 2;

		public static final int MapAttrs_cameraTargetLng = 3;

		public static final int MapAttrs_cameraTilt = 4;

		public static final int MapAttrs_cameraZoom = 5;

		public static final int MapAttrs_liteMode = 6;

		public static final int MapAttrs_mapType = 0;

		public static final int MapAttrs_uiCompass = 7;

		public static final int MapAttrs_uiMapToolbar = 15;

		public static final int MapAttrs_uiRotateGestures = 8;

		public static final int MapAttrs_uiScrollGestures = 9;

		public static final int MapAttrs_uiTiltGestures = 10;

		public static final int MapAttrs_uiZoomControls = 11;

		public static final int MapAttrs_uiZoomGestures = 12;

		public static final int MapAttrs_useViewLifecycle = 13;

		public static final int MapAttrs_zOrderOnTop = 14;

		public static final int SignInButton_buttonSize = 0;

		public static final int SignInButton_colorScheme = 1;

		public static final int SignInButton_scopeUris = 2;

		public static final int WalletFragmentOptions_appTheme = 0;

		public static final int WalletFragmentOptions_environment = 1;

		public static final int WalletFragmentOptions_fragmentMode = 3;

		public static final int WalletFragmentOptions_fragmentStyle = 2;

		public static final int WalletFragmentStyle_buyButtonAppearance = 3;

		public static final int WalletFragmentStyle_buyButtonHeight = 0;

		public static final int WalletFragmentStyle_buyButtonText = 2;

		public static final int WalletFragmentStyle_buyButtonWidth = 1;

		public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;

		public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;

		public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;

		public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;

		public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;

		public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;

		public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;

		public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };

		public static final int[] CustomWalletTheme = { 0x7f010029 };

		public static final int[] LoadingImageView = { 0x7f010006, 0x7f010007, 0x7f010008 };

		public static final int[] MapAttrs = { 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
				0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
				0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019 };

		public static final int[] SignInButton = { 0x7f010003, 0x7f010004, 0x7f010005 };

		public static final int[] WalletFragmentOptions = { 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d };

		public static final int[] WalletFragmentStyle = { 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
				0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028 };

	}

	/** Style resources **/
	public static final class style {
		public static final int DM_PROGRESSBAR = 0x7f060008;

		public static final int NobackDialog = 0x7f060009;

		public static final int TabWidget = 0x7f060007;

		public static final int Theme_AppInvite_Preview = 0x7f060002;

		public static final int Theme_AppInvite_Preview_Base = 0x7f060001;

		public static final int Theme_CustomDialog = 0x7f06000a;

		public static final int Theme_IAPTheme = 0x7f060000;

		public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f060005;

		public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f060004;

		public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f060003;

		public static final int WalletFragmentDefaultStyle = 0x7f060006;

	}

	/** Dimension resources **/
	public static final class dimen {
		public static final int place_autocomplete_button_padding = 0x7f0a0000;

		public static final int place_autocomplete_powered_by_google_height = 0x7f0a0008;

		public static final int place_autocomplete_powered_by_google_start = 0x7f0a0009;

		public static final int place_autocomplete_prediction_height = 0x7f0a0003;

		public static final int place_autocomplete_prediction_horizontal_margin = 0x7f0a0004;

		public static final int place_autocomplete_prediction_primary_text = 0x7f0a0005;

		public static final int place_autocomplete_prediction_secondary_text = 0x7f0a0006;

		public static final int place_autocomplete_progress_horizontal_margin = 0x7f0a0002;

		public static final int place_autocomplete_progress_size = 0x7f0a0001;

		public static final int place_autocomplete_separator_start = 0x7f0a0007;

	}

	/** Color resources **/
	public static final class color {
		public static final int common_action_bar_splitter = 0x7f080008;

		public static final int common_google_signin_btn_text_dark = 0x7f080030;

		public static final int common_google_signin_btn_text_dark_default = 0x7f080009;

		public static final int common_google_signin_btn_text_dark_disabled = 0x7f08000b;

		public static final int common_google_signin_btn_text_dark_focused = 0x7f08000c;

		public static final int common_google_signin_btn_text_dark_pressed = 0x7f08000a;

		public static final int common_google_signin_btn_text_light = 0x7f080031;

		public static final int common_google_signin_btn_text_light_default = 0x7f08000d;

		public static final int common_google_signin_btn_text_light_disabled = 0x7f08000f;

		public static final int common_google_signin_btn_text_light_focused = 0x7f080010;

		public static final int common_google_signin_btn_text_light_pressed = 0x7f08000e;

		public static final int common_plus_signin_btn_text_dark = 0x7f080032;

		public static final int common_plus_signin_btn_text_dark_default = 0x7f080000;

		public static final int common_plus_signin_btn_text_dark_disabled = 0x7f080002;

		public static final int common_plus_signin_btn_text_dark_focused = 0x7f080003;

		public static final int common_plus_signin_btn_text_dark_pressed = 0x7f080001;

		public static final int common_plus_signin_btn_text_light = 0x7f080033;

		public static final int common_plus_signin_btn_text_light_default = 0x7f080004;

		public static final int common_plus_signin_btn_text_light_disabled = 0x7f080006;

		public static final int common_plus_signin_btn_text_light_focused = 0x7f080007;

		public static final int common_plus_signin_btn_text_light_pressed = 0x7f080005;

		public static final int dm_black = 0x7f080025;

		public static final int dm_blue = 0x7f080026;

		public static final int dm_divider = 0x7f08002c;

		public static final int dm_drak_blue = 0x7f080028;

		public static final int dm_frame1 = 0x7f08002a;

		public static final int dm_frame2 = 0x7f08002b;

		public static final int dm_gray = 0x7f080029;

		public static final int dm_little_gray = 0x7f08002d;

		public static final int dm_me = 0x7f08002e;

		public static final int dm_no_back = 0x7f08002f;

		public static final int dm_promote_blue = 0x7f080027;

		public static final int dm_white = 0x7f080024;

		public static final int place_autocomplete_prediction_primary_text = 0x7f080013;

		public static final int place_autocomplete_prediction_primary_text_highlight = 0x7f080014;

		public static final int place_autocomplete_prediction_secondary_text = 0x7f080015;

		public static final int place_autocomplete_search_hint = 0x7f080012;

		public static final int place_autocomplete_search_text = 0x7f080011;

		public static final int place_autocomplete_separator = 0x7f080016;

		public static final int wallet_bright_foreground_disabled_holo_light = 0x7f08001c;

		public static final int wallet_bright_foreground_holo_dark = 0x7f080017;

		public static final int wallet_bright_foreground_holo_light = 0x7f08001d;

		public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f080019;

		public static final int wallet_dim_foreground_holo_dark = 0x7f080018;

		public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f08001b;

		public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f08001a;

		public static final int wallet_highlighted_text_holo_dark = 0x7f080021;

		public static final int wallet_highlighted_text_holo_light = 0x7f080020;

		public static final int wallet_hint_foreground_holo_dark = 0x7f08001f;

		public static final int wallet_hint_foreground_holo_light = 0x7f08001e;

		public static final int wallet_holo_blue_light = 0x7f080022;

		public static final int wallet_link_text_light = 0x7f080023;

		public static final int wallet_primary_text_holo_light = 0x7f080034;

		public static final int wallet_secondary_text_holo_dark = 0x7f080035;

	}

	/** Attribute resources **/
	public static final class attr {
		public static final int adSize = 0x7f010000;

		public static final int adSizes = 0x7f010001;

		public static final int adUnitId = 0x7f010002;

		public static final int ambientEnabled = 0x7f010019;

		public static final int appTheme = 0x7f01001a;

		public static final int buttonSize = 0x7f010003;

		public static final int buyButtonAppearance = 0x7f010021;

		public static final int buyButtonHeight = 0x7f01001e;

		public static final int buyButtonText = 0x7f010020;

		public static final int buyButtonWidth = 0x7f01001f;

		public static final int cameraBearing = 0x7f01000a;

		public static final int cameraTargetLat = 0x7f01000b;

		public static final int cameraTargetLng = 0x7f01000c;

		public static final int cameraTilt = 0x7f01000d;

		public static final int cameraZoom = 0x7f01000e;

		public static final int circleCrop = 0x7f010008;

		public static final int colorScheme = 0x7f010004;

		public static final int environment = 0x7f01001b;

		public static final int fragmentMode = 0x7f01001d;

		public static final int fragmentStyle = 0x7f01001c;

		public static final int imageAspectRatio = 0x7f010007;

		public static final int imageAspectRatioAdjust = 0x7f010006;

		public static final int liteMode = 0x7f01000f;

		public static final int mapType = 0x7f010009;

		public static final int maskedWalletDetailsBackground = 0x7f010024;

		public static final int maskedWalletDetailsButtonBackground = 0x7f010026;

		public static final int maskedWalletDetailsButtonTextAppearance = 0x7f010025;

		public static final int maskedWalletDetailsHeaderTextAppearance = 0x7f010023;

		public static final int maskedWalletDetailsLogoImageType = 0x7f010028;

		public static final int maskedWalletDetailsLogoTextColor = 0x7f010027;

		public static final int maskedWalletDetailsTextAppearance = 0x7f010022;

		public static final int scopeUris = 0x7f010005;

		public static final int uiCompass = 0x7f010010;

		public static final int uiMapToolbar = 0x7f010018;

		public static final int uiRotateGestures = 0x7f010011;

		public static final int uiScrollGestures = 0x7f010012;

		public static final int uiTiltGestures = 0x7f010013;

		public static final int uiZoomControls = 0x7f010014;

		public static final int uiZoomGestures = 0x7f010015;

		public static final int useViewLifecycle = 0x7f010016;

		public static final int windowTransitionStyle = 0x7f010029;

		public static final int zOrderOnTop = 0x7f010017;

	}

	/** Animation resources **/
	public static final class anim {
		public static final int dm_promo_fade_in = 0x7f040000;
	}

}
