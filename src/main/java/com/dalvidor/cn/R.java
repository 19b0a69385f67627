package com.dalvidor.cn;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int reply_entries = 2130903040;
        public static final int reply_values = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static final int autoPlayDuration = 2130968644;
        public static final int delay = 2130968922;
        public static final int indicatorMargin = 2130969143;
        public static final int indicatorPosition = 2130969144;
        public static final int indicatorShape = 2130969145;
        public static final int indicatorSpace = 2130969147;
        public static final int isAutoPlay = 2130969152;
        public static final int loadingText = 2130969296;
        public static final int loadingTextAppearance = 2130969297;
        public static final int mvAnimDuration = 2130969399;
        public static final int mvDirection = 2130969400;
        public static final int mvFont = 2130969401;
        public static final int mvGravity = 2130969402;
        public static final int mvInterval = 2130969403;
        public static final int mvSingleLine = 2130969404;
        public static final int mvTextColor = 2130969405;
        public static final int mvTextSize = 2130969406;
        public static final int scrollDuration = 2130969545;
        public static final int selectedIndicatorColor = 2130969561;
        public static final int selectedIndicatorHeight = 2130969562;
        public static final int selectedIndicatorWidth = 2130969563;
        public static final int unSelectedIndicatorColor = 2130969832;
        public static final int unSelectedIndicatorHeight = 2130969833;
        public static final int unSelectedIndicatorWidth = 2130969834;

        private attr() {
        }
    }

    public static final class color {
        public static final int bg_dialog = 2131099681;
        public static final int black = 2131099682;
        public static final int bottom_selector = 2131099685;
        public static final int color_dell_pic_change_button = 2131099701;
        public static final int color_home_tab = 2131099702;
        public static final int color_video_tab = 2131099703;
        public static final int orange = 2131100227;
        public static final int picture_color_grey = 2131100228;
        public static final int purple_200 = 2131100238;
        public static final int purple_500 = 2131100239;
        public static final int purple_700 = 2131100240;
        public static final int teal_200 = 2131100254;
        public static final int teal_700 = 2131100255;
        public static final int transparent = 2131100261;
        public static final int vip_color1 = 2131100262;
        public static final int vip_color2 = 2131100263;
        public static final int vip_color3 = 2131100264;
        public static final int white = 2131100265;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_color_ffedbe73_ffffffff_radius_19 = 2131230807;
        public static final int bg_color_ffedbe73_radius_6 = 2131230808;
        public static final int bg_del_save = 2131230809;
        public static final int bg_del_share = 2131230810;
        public static final int bg_dell_pic_center = 2131230811;
        public static final int bg_dell_pic_change = 2131230812;
        public static final int bg_dell_pic_change_button = 2131230813;
        public static final int bg_home_class = 2131230814;
        public static final int bg_home_input = 2131230815;
        public static final int bg_home_order = 2131230816;
        public static final int bg_home_order_item_btn1 = 2131230817;
        public static final int bg_home_order_item_center = 2131230818;
        public static final int bg_home_order_item_channel = 2131230819;
        public static final int bg_home_tab = 2131230820;
        public static final int bg_line_color_ffcecece_ffffffff_radius_6 = 2131230821;
        public static final int bg_login_dialog = 2131230822;
        public static final int bg_login_dialog_wx = 2131230823;
        public static final int bg_message_item_receiver = 2131230824;
        public static final int bg_message_item_sender = 2131230825;
        public static final int bg_mine_button = 2131230826;
        public static final int bg_mine_order_item_state_button = 2131230827;
        public static final int bg_mine_vip = 2131230828;
        public static final int bg_mine_vip_item = 2131230829;
        public static final int bg_mine_vip_time1 = 2131230830;
        public static final int bg_mine_vip_txt = 2131230831;
        public static final int bg_sgj_home_bottom = 2131230832;
        public static final int bg_sgj_top = 2131230833;
        public static final int bg_sgj_top_button = 2131230834;
        public static final int bg_sgj_top_wright = 2131230835;
        public static final int bg_splash_text = 2131230836;
        public static final int bg_video_item_button = 2131230837;
        public static final int bg_video_item_button1 = 2131230838;
        public static final int bg_video_state = 2131230839;
        public static final int bg_vip_button = 2131230840;
        public static final int bg_vip_content = 2131230841;
        public static final int bg_vip_content_item = 2131230842;
        public static final int bg_vip_huiyuan_item_focus = 2131230843;
        public static final int bg_vip_huiyuan_item_line = 2131230844;
        public static final int bg_vip_paytype = 2131230845;
        public static final int bg_vip_quanxian_item_top2 = 2131230846;
        public static final int bg_vip_quanyi_item_top1 = 2131230847;
        public static final int ic_check = 2131230862;
        public static final int ic_launcher_background = 2131230865;
        public static final int ic_loading_placeholer = 2131230866;
        public static final int ic_sgj_video_top = 2131230874;
        public static final int ic_video_play = 2131230875;
        public static final int ic_vip_dui = 2131230876;
        public static final int loading = 2131230877;
        public static final int message_item_good_ll = 2131230896;
        public static final int shape_toast_background = 2131230921;
        public static final int tab_home = 2131230922;
        public static final int tab_mine = 2131230923;
        public static final int tab_video = 2131230924;

        private drawable() {
        }
    }

    public static final class id {
        public static final int about_us = 2131296289;
        public static final int about_us_version = 2131296290;
        public static final int arrow = 2131296359;
        public static final int bargain_button = 2131296366;
        public static final int bg = 2131296372;
        public static final int bottom_to_top = 2131296376;
        public static final int button = 2131296381;
        public static final int center = 2131296387;
        public static final int centerBottom = 2131296388;
        public static final int centerTop = 2131296391;
        public static final int check = 2131296397;
        public static final int checkbox = 2131296398;
        public static final int checkbox_tv = 2131296399;
        public static final int close = 2131296412;
        public static final int control_rl = 2131296423;
        public static final int copy = 2131296425;
        public static final int del_pic_change = 2131296438;
        public static final int del_pic_change_old = 2131296439;
        public static final int del_pic_change_year = 2131296440;
        public static final int del_success = 2131296441;
        public static final int del_success_save = 2131296442;
        public static final int del_success_share = 2131296443;
        public static final int delete = 2131296444;
        public static final int editContact = 2131296475;
        public static final int editTextContent = 2131296476;
        public static final int finish = 2131296494;
        public static final int finish_tv = 2131296495;
        public static final int first_pay = 2131296496;
        public static final int fragment_picture_contrast2_bottomDrag = 2131296509;
        public static final int fragment_picture_contrast2_layout = 2131296510;
        public static final int fragment_picture_contrast2_path = 2131296511;
        public static final int fragment_picture_contrast2_pathLayout = 2131296512;
        public static final int fragment_picture_contrast2_resultPath = 2131296513;
        public static final int fragment_picture_contrast2_resultPathLayout = 2131296514;
        public static final int framelayout = 2131296515;
        public static final int good_ll = 2131296522;
        public static final int good_ll_header = 2131296523;
        public static final int good_ll_img = 2131296524;
        public static final int good_ll_isread = 2131296525;
        public static final int good_ll_name = 2131296526;
        public static final int good_ll_price = 2131296527;
        public static final int header = 2131296534;
        public static final int home_menu = 2131296539;
        public static final int home_order = 2131296540;
        public static final int imgBack = 2131296550;
        public static final int iv = 2131296562;
        public static final int iv1 = 2131296563;
        public static final int iv2 = 2131296564;
        public static final int iv3 = 2131296565;
        public static final int iv4 = 2131296566;
        public static final int iv5 = 2131296567;
        public static final int iv6 = 2131296568;
        public static final int iv7 = 2131296569;
        public static final int iv8 = 2131296570;
        public static final int iv_dismiss = 2131296571;
        public static final int jc = 2131296572;
        public static final int layoutBottom = 2131296577;
        public static final int layoutContent = 2131296578;
        public static final int left = 2131296579;
        public static final int leftBottom = 2131296580;
        public static final int leftTop = 2131296582;
        public static final int left_to_right = 2131296583;
        public static final int ll = 2131296590;
        public static final int ll_content = 2131296591;
        public static final int loading_desc = 2131296592;
        public static final int loading_im = 2131296593;
        public static final int loading_ll = 2131296594;
        public static final int loading_price = 2131296595;
        public static final int loading_price_tv = 2131296596;
        public static final int login_out = 2131296598;
        public static final int menu_icon = 2131296623;
        public static final int menu_tv = 2131296624;
        public static final int message_rv = 2131296626;
        public static final int min_vip_title = 2131296628;
        public static final int min_vip_title1 = 2131296629;
        public static final int mine_header = 2131296630;
        public static final int mine_header_tologin = 2131296631;
        public static final int mine_lxkf = 2131296632;
        public static final int mine_userid = 2131296633;
        public static final int mine_username = 2131296634;
        public static final int mine_vip_str = 2131296635;
        public static final int mine_vip_time = 2131296636;
        public static final int mine_vip_time_ll = 2131296637;
        public static final int mine_yjfk = 2131296638;
        public static final int nav_view = 2131296671;
        public static final int navigation_2 = 2131296672;
        public static final int navigation_home = 2131296680;
        public static final int navigation_near = 2131296681;
        public static final int nextpage = 2131296685;
        public static final int nodata = 2131296688;
        public static final int old_del_desc = 2131296696;
        public static final int oval = 2131296703;
        public static final int pic = 2131296716;
        public static final int play = 2131296718;
        public static final int progress = 2131296724;
        public static final int radioGroup = 2131296729;
        public static final int rb_wopay = 2131296731;
        public static final int rb_wx = 2131296732;
        public static final int receive_header = 2131296733;
        public static final int receive_ll = 2131296734;
        public static final int receive_message = 2131296735;
        public static final int receiver_time = 2131296736;
        public static final int rect = 2131296737;
        public static final int right = 2131296741;
        public static final int rightBottom = 2131296742;
        public static final int rightTop = 2131296744;
        public static final int right_to_left = 2131296747;
        public static final int rv = 2131296751;
        public static final int scrollview = 2131296762;
        public static final int sender_header = 2131296778;
        public static final int sender_ll = 2131296779;
        public static final int sender_message = 2131296780;
        public static final int setting = 2131296781;
        public static final int small = 2131296793;
        public static final int small_tv = 2131296794;
        public static final int state_iv = 2131296817;
        public static final int state_rl = 2131296818;
        public static final int state_tv = 2131296819;
        public static final int stop_tv = 2131296823;
        public static final int surfaceview = 2131296828;
        public static final int surfaceview_iv = 2131296829;
        public static final int surfaceview_rl = 2131296830;
        public static final int time = 2131296868;
        public static final int title = 2131296869;
        public static final int to_dell = 2131296872;
        public static final int to_dell_pic = 2131296873;
        public static final int toastLayoutMessage = 2131296874;
        public static final int togo = 2131296876;
        public static final int tologin = 2131296877;
        public static final int top_to_bottom = 2131296881;
        public static final int tv = 2131296891;
        public static final int tv1 = 2131296892;
        public static final int tv10 = 2131296893;
        public static final int tv11 = 2131296894;
        public static final int tv12 = 2131296895;
        public static final int tv2 = 2131296896;
        public static final int tv22 = 2131296897;
        public static final int tv3 = 2131296898;
        public static final int tv33 = 2131296899;
        public static final int tv4 = 2131296900;
        public static final int tv5 = 2131296901;
        public static final int tv6 = 2131296902;
        public static final int tv7 = 2131296903;
        public static final int tv8 = 2131296904;
        public static final int tv9 = 2131296905;
        public static final int tv_pay = 2131296906;
        public static final int tv_price = 2131296907;
        public static final int txtBanQuan = 2131296908;
        public static final int txtBeiAn = 2131296909;
        public static final int txtCancel = 2131296910;
        public static final int txtConfirm = 2131296911;
        public static final int txtContent = 2131296912;
        public static final int txtDetail = 2131296913;
        public static final int txtPrice = 2131296914;
        public static final int txtPrivacy = 2131296915;
        public static final int txtSubmit = 2131296916;
        public static final int txtTitle = 2131296917;
        public static final int txtToast = 2131296918;
        public static final int txtUserAgree = 2131296919;
        public static final int txtVersion = 2131296920;
        public static final int user_order = 2131296926;
        public static final int video_tab1 = 2131296928;
        public static final int video_tab1_line = 2131296929;
        public static final int video_tab1_tv = 2131296930;
        public static final int video_tab2 = 2131296931;
        public static final int video_tab2_line = 2131296932;
        public static final int video_tab2_tv = 2131296933;
        public static final int videoview = 2131296934;
        public static final int view_top = 2131296936;
        public static final int viewpager = 2131296941;
        public static final int vip = 2131296942;
        public static final int vip_list = 2131296943;
        public static final int vip_quanyi = 2131296944;
        public static final int webView = 2131296947;
        public static final int webview = 2131296948;
        public static final int ysxy = 2131296957;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about_us = 2131492892;
        public static final int activity_dell = 2131492893;
        public static final int activity_detail = 2131492894;
        public static final int activity_feed_back = 2131492895;
        public static final int activity_launcher = 2131492896;
        public static final int activity_main = 2131492897;
        public static final int activity_setting = 2131492898;
        public static final int activity_vip = 2131492899;
        public static final int activity_vip_quanyi_item = 2131492900;
        public static final int actvity_webview = 2131492901;
        public static final int dialog_bargain = 2131492918;
        public static final int dialog_cancel_account = 2131492919;
        public static final int dialog_loading = 2131492920;
        public static final int dialog_login = 2131492921;
        public static final int dialog_open_vip = 2131492922;
        public static final int dialog_privacy = 2131492923;
        public static final int floating_layout = 2131492925;
        public static final int fragment_home = 2131492926;
        public static final int fragment_home_menu_item = 2131492927;
        public static final int fragment_home_order = 2131492928;
        public static final int fragment_home_order_item = 2131492929;
        public static final int fragment_mine = 2131492930;
        public static final int fragment_video = 2131492931;
        public static final int fragment_video_item_pic = 2131492932;
        public static final int fragment_video_item_video = 2131492933;
        public static final int item_order_product = 2131492935;
        public static final int layout_home_tab_item = 2131492936;
        public static final int message_item = 2131492955;
        public static final int mine_order_item = 2131492956;
        public static final int order_item_pic = 2131492993;
        public static final int order_item_video = 2131492994;
        public static final int toast_layout = 2131493031;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int arrow_left = 2131623936;
        public static final int bg_dell = 2131623937;
        public static final int bg_dialog_bargain = 2131623938;
        public static final int bg_dialog_bargain_button1 = 2131623939;
        public static final int bg_dialog_bargain_button2 = 2131623940;
        public static final int bg_mine = 2131623941;
        public static final int bg_mine_vip = 2131623942;
        public static final int bg_mine_vip_button = 2131623943;
        public static final int bg_mine_vip_time = 2131623944;
        public static final int bg_vip = 2131623945;
        public static final int bg_webview_bargain = 2131623946;
        public static final int del_pic_old = 2131623947;
        public static final int del_pic_old_after = 2131623948;
        public static final int del_pic_oldp = 2131623949;
        public static final int del_pic_oldp_after = 2131623950;
        public static final int del_pic_storage = 2131623951;
        public static final int del_pic_storage_after = 2131623952;
        public static final int del_pic_writer = 2131623953;
        public static final int del_pic_writer_after = 2131623954;
        public static final int home_tab1_focus = 2131623955;
        public static final int home_tab2_normal = 2131623956;
        public static final int home_video_bottom_bg = 2131623957;
        public static final int home_video_change_button = 2131623958;
        public static final int ic_about = 2131623959;
        public static final int ic_arrow_down = 2131623960;
        public static final int ic_arrow_left = 2131623961;
        public static final int ic_arrow_left_black = 2131623962;
        public static final int ic_arrow_right = 2131623963;
        public static final int ic_bargaining = 2131623964;
        public static final int ic_cha = 2131623965;
        public static final int ic_cha_black = 2131623966;
        public static final int ic_check_focus = 2131623967;
        public static final int ic_delete = 2131623968;
        public static final int ic_dell_down = 2131623969;
        public static final int ic_dell_loading = 2131623970;
        public static final int ic_dell_pic_center = 2131623971;
        public static final int ic_dell_video_center = 2131623972;
        public static final int ic_header_test = 2131623973;
        public static final int ic_home_class = 2131623974;
        public static final int ic_home_menu1 = 2131623975;
        public static final int ic_home_menu2 = 2131623976;
        public static final int ic_home_menu3 = 2131623977;
        public static final int ic_home_menu4 = 2131623978;
        public static final int ic_home_menu5 = 2131623979;
        public static final int ic_home_menu6 = 2131623980;
        public static final int ic_home_order_item_btn2 = 2131623981;
        public static final int ic_home_order_item_btn3 = 2131623982;
        public static final int ic_home_order_item_center = 2131623983;
        public static final int ic_home_order_nodate = 2131623984;
        public static final int ic_home_order_top = 2131623985;
        public static final int ic_home_top = 2131623986;
        public static final int ic_home_top1 = 2131623987;
        public static final int ic_home_top2 = 2131623988;
        public static final int ic_home_video = 2131623989;
        public static final int ic_launch = 2131623990;
        public static final int ic_launcher = 2131623991;
        public static final int ic_login_dialog_button = 2131623992;
        public static final int ic_login_dialog_top = 2131623993;
        public static final int ic_logo = 2131623994;
        public static final int ic_mine_header = 2131623995;
        public static final int ic_mine_lxkf = 2131623996;
        public static final int ic_mine_vip = 2131623997;
        public static final int ic_nodata = 2131623998;
        public static final int ic_setting = 2131623999;
        public static final int ic_sgj_home_top = 2131624000;
        public static final int ic_spalsh_top = 2131624001;
        public static final int ic_tab_home = 2131624002;
        public static final int ic_tab_home_normal = 2131624003;
        public static final int ic_tab_mine = 2131624004;
        public static final int ic_tab_mine_focus = 2131624005;
        public static final int ic_tab_video = 2131624006;
        public static final int ic_tab_video_focus = 2131624007;
        public static final int ic_toyear = 2131624008;
        public static final int ic_toyear_after = 2131624009;
        public static final int ic_video_start = 2131624010;
        public static final int ic_video_state_error = 2131624011;
        public static final int ic_video_state_finish = 2131624012;
        public static final int ic_video_state_tolook = 2131624013;
        public static final int ic_video_stop = 2131624014;
        public static final int ic_vip_dialog_cancel = 2131624015;
        public static final int ic_vip_dialog_open = 2131624016;
        public static final int ic_vip_dui_focus = 2131624017;
        public static final int ic_vip_dui_normal = 2131624018;
        public static final int ic_vip_item = 2131624019;
        public static final int ic_vip_private = 2131624020;
        public static final int ic_webview_bargain_ic = 2131624021;
        public static final int ic_webview_finish = 2131624022;
        public static final int ic_webview_small = 2131624023;
        public static final int ic_webview_stop = 2131624024;
        public static final int ic_webview_top = 2131624025;
        public static final int ic_wx = 2131624026;
        public static final int ic_yijianfankui = 2131624027;
        public static final int ic_yinsixieyi = 2131624028;
        public static final int ic_yonghuxieyi = 2131624029;
        public static final int ic_zbjc = 2131624030;
        public static final int ic_zhuxiaozhanghu = 2131624031;
        public static final int icon_cancle_circle = 2131624032;
        public static final int icon_pay_check_false = 2131624033;
        public static final int icon_search_back = 2131624034;
        public static final int loading = 2131624035;
        public static final int login_type_weixin = 2131624036;
        public static final int logo = 2131624037;
        public static final int open_vip_bg = 2131624038;
        public static final int pay_wx = 2131624039;
        public static final int pay_zfb = 2131624040;
        public static final int splash = 2131624041;
        public static final int test_home_order = 2131624042;
        public static final int test_home_top = 2131624043;
        public static final int test_order_pic = 2131624044;
        public static final int vertical_bar_icon = 2131624045;
        public static final int vip_cheap_btn = 2131624046;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int del_demo = 2131755008;
        public static final int video = 2131755009;
        public static final int video_home = 2131755010;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int attachment_summary_off = 2131820574;
        public static final int attachment_summary_on = 2131820575;
        public static final int attachment_title = 2131820576;
        public static final int hello_blank_fragment = 2131820590;
        public static final int messages_header = 2131820630;
        public static final int reply_title = 2131820674;
        public static final int signature_title = 2131820676;
        public static final int sync_header = 2131820679;
        public static final int sync_title = 2131820680;
        public static final int title_home = 2131820681;
        public static final int title_mine = 2131820682;
        public static final int title_video = 2131820683;

        private string() {
        }
    }

    public static final class style {
        public static final int AppSplashWindowTheme = 2131886088;
        public static final int ImmersiveDialog = 2131886355;
        public static final int Theme_MyApplication = 2131886719;
        public static final int mycheckbox = 2131887168;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BannerLayoutStyle_autoPlayDuration = 0;
        public static final int BannerLayoutStyle_indicatorMargin = 1;
        public static final int BannerLayoutStyle_indicatorPosition = 2;
        public static final int BannerLayoutStyle_indicatorShape = 3;
        public static final int BannerLayoutStyle_indicatorSpace = 4;
        public static final int BannerLayoutStyle_isAutoPlay = 5;
        public static final int BannerLayoutStyle_scrollDuration = 6;
        public static final int BannerLayoutStyle_selectedIndicatorColor = 7;
        public static final int BannerLayoutStyle_selectedIndicatorHeight = 8;
        public static final int BannerLayoutStyle_selectedIndicatorWidth = 9;
        public static final int BannerLayoutStyle_unSelectedIndicatorColor = 10;
        public static final int BannerLayoutStyle_unSelectedIndicatorHeight = 11;
        public static final int BannerLayoutStyle_unSelectedIndicatorWidth = 12;
        public static final int LoadingView_delay = 0;
        public static final int LoadingView_loadingText = 1;
        public static final int LoadingView_loadingTextAppearance = 2;
        public static final int MarqueeViewStyle_mvAnimDuration = 0;
        public static final int MarqueeViewStyle_mvDirection = 1;
        public static final int MarqueeViewStyle_mvFont = 2;
        public static final int MarqueeViewStyle_mvGravity = 3;
        public static final int MarqueeViewStyle_mvInterval = 4;
        public static final int MarqueeViewStyle_mvSingleLine = 5;
        public static final int MarqueeViewStyle_mvTextColor = 6;
        public static final int MarqueeViewStyle_mvTextSize = 7;
        public static final int[] BannerLayoutStyle = {attr.autoPlayDuration, attr.indicatorMargin, attr.indicatorPosition, attr.indicatorShape, attr.indicatorSpace, attr.isAutoPlay, attr.scrollDuration, attr.selectedIndicatorColor, attr.selectedIndicatorHeight, attr.selectedIndicatorWidth, attr.unSelectedIndicatorColor, attr.unSelectedIndicatorHeight, attr.unSelectedIndicatorWidth};
        public static final int[] LoadingView = {attr.delay, attr.loadingText, attr.loadingTextAppearance};
        public static final int[] MarqueeViewStyle = {attr.mvAnimDuration, attr.mvDirection, attr.mvFont, attr.mvGravity, attr.mvInterval, attr.mvSingleLine, attr.mvTextColor, attr.mvTextSize};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int network_security_config = 2132017155;
        public static final int root_preferences = 2132017156;

        private xml() {
        }
    }
}
