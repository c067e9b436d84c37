package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

public final class R {

    public static final class color {
        public static final int black = 2131034145;
        public static final int end_color = 2131034216;
        public static final int half_white = 2131034235;
        public static final int purple_200 = 2131034721;
        public static final int purple_500 = 2131034722;
        public static final int purple_700 = 2131034723;
        public static final int red = 2131034725;
        public static final int reddark = 2131034726;
        public static final int start_color = 2131034733;
        public static final int teal_200 = 2131034740;
        public static final int teal_700 = 2131034741;
        public static final int text_color = 2131034745;
        public static final int white = 2131034748;

        private color() {
        }
    }

    public static final class drawable {
        public static final int add = 2131165271;
        public static final int arrowgo = 2131165274;
        public static final int back = 2131165277;
        public static final int back_input = 2131165278;
        public static final int btn_background = 2131165280;
        public static final int button_background2 = 2131165289;
        public static final int button_background3 = 2131165290;
        public static final int button_corner = 2131165291;
        public static final int chat = 2131165292;
        public static final int chat_c = 2131165293;
        public static final int circle = 2131165294;
        public static final int close_red = 2131165295;
        public static final int control = 2131165315;
        public static final int copy = 2131165316;
        public static final int corner_g = 2131165317;
        public static final int delete = 2131165318;
        public static final int edit = 2131165324;
        public static final int expand_less = 2131165325;
        public static final int expand_more = 2131165326;
        public static final int forward = 2131165327;
        public static final int forward_ios = 2131165328;
        public static final int help = 2131165333;
        public static final int ic_baseline_close_24 = 2131165334;
        public static final int ic_launcher_background = 2131165337;
        public static final int ic_launcher_foreground = 2131165338;
        public static final int keyboard = 2131165346;
        public static final int left = 2131165347;
        public static final int link = 2131165348;
        public static final int link_c = 2131165349;
        public static final int logonob = 2131165350;
        public static final int open = 2131165392;
        public static final int premium = 2131165393;
        public static final int premium_quality = 2131165394;
        public static final int reload = 2131165395;
        public static final int replay = 2131165396;
        public static final int right = 2131165397;
        public static final int search = 2131165398;
        public static final int settings = 2131165399;
        public static final int share = 2131165400;
        public static final int stop_draw = 2131165401;
        public static final int webs = 2131165406;

        private drawable() {
        }
    }

    public static final class font {
        public static final int bahnschrift = 2131230720;
        public static final int baloo = 2131230721;
        public static final int franklin_gothic_regular = 2131230722;
        public static final int roboto_bold = 2131230723;
        public static final int roboto_light = 2131230724;
        public static final int roboto_medium = 2131230725;
        public static final int roboto_regular = 2131230726;

        private font() {
        }
    }

    public static final class id {
        public static final int appdate = 2131296340;
        public static final int appicon = 2131296341;
        public static final int appnames = 2131296342;
        public static final int appsize = 2131296343;
        public static final int btn_add_new = 2131296370;
        public static final int btn_app = 2131296371;
        public static final int btn_cancel = 2131296372;
        public static final int btn_delete = 2131296373;
        public static final int btn_openapp = 2131296374;
        public static final int btn_save = 2131296375;
        public static final int btn_sub = 2131296376;
        public static final int btn_web = 2131296377;
        public static final int btn_web2 = 2131296378;
        public static final int collapse_view = 2131296407;
        public static final int cv_bus = 2131296424;
        public static final int cv_buy_pro = 2131296425;
        public static final int cv_dialog = 2131296426;
        public static final int cv_planfour = 2131296427;
        public static final int cv_planone = 2131296428;
        public static final int cv_planthree = 2131296429;
        public static final int cv_plantwo = 2131296430;
        public static final int cv_web = 2131296431;
        public static final int edt_limit = 2131296471;
        public static final int edt_link = 2131296472;
        public static final int edt_proposal = 2131296473;
        public static final int edt_time = 2131296474;
        public static final int edt_title = 2131296475;
        public static final int edt_url = 2131296476;
        public static final int fragementsLayout = 2131296499;
        public static final int header_layout = 2131296514;
        public static final int img_back = 2131296529;
        public static final int img_close = 2131296530;
        public static final int img_copy = 2131296531;
        public static final int img_delete = 2131296532;
        public static final int img_edit = 2131296533;
        public static final int img_expend = 2131296534;
        public static final int img_forward = 2131296535;
        public static final int img_go = 2131296536;
        public static final int img_go_re = 2131296537;
        public static final int img_gopro = 2131296538;
        public static final int img_help = 2131296539;
        public static final int img_keyboard = 2131296540;
        public static final int img_keyboard_x = 2131296541;
        public static final int img_left = 2131296542;
        public static final int img_logo = 2131296543;
        public static final int img_more = 2131296544;
        public static final int img_open = 2131296545;
        public static final int img_reload = 2131296546;
        public static final int img_reload_x = 2131296547;
        public static final int img_settings = 2131296548;
        public static final int img_share = 2131296549;
        public static final int img_start = 2131296550;
        public static final int ll_app_info = 2131296571;
        public static final int ll_control = 2131296572;
        public static final int ll_four = 2131296573;
        public static final int ll_input = 2131296574;
        public static final int ll_list = 2131296575;
        public static final int ll_main = 2131296576;
        public static final int ll_one = 2131296577;
        public static final int ll_select_app = 2131296578;
        public static final int ll_three = 2131296579;
        public static final int ll_two = 2131296580;
        public static final int nofile = 2131296657;
        public static final int r_app = 2131296687;
        public static final int r_mint = 2131296688;
        public static final int r_sec = 2131296689;
        public static final int r_video = 2131296690;
        public static final int r_web = 2131296691;
        public static final int radioGroup = 2131296693;
        public static final int recyclerview = 2131296697;
        public static final int rl_app_close_reload = 2131296705;
        public static final int rl_btn = 2131296706;
        public static final int rl_button = 2131296707;
        public static final int rl_custom_reload = 2131296708;
        public static final int rl_feedback = 2131296709;
        public static final int rl_limit = 2131296710;
        public static final int rl_moreapp = 2131296711;
        public static final int rl_privacy = 2131296712;
        public static final int rl_pro_ver = 2131296713;
        public static final int rl_random_reload = 2131296714;
        public static final int rl_rate_us = 2131296715;
        public static final int rl_sec = 2131296716;
        public static final int rl_share_app = 2131296717;
        public static final int rl_third = 2131296718;
        public static final int rl_toolbar = 2131296719;
        public static final int rl_url = 2131296720;
        public static final int rl_web1 = 2131296721;
        public static final int rl_web2 = 2131296722;
        public static final int rl_webzoom = 2131296723;
        public static final int root_container = 2131296724;
        public static final int search_view = 2131296747;
        public static final int stop_btn = 2131296788;
        public static final int sw_app_reload = 2131296793;
        public static final int sw_custom = 2131296794;
        public static final int sw_limit = 2131296795;
        public static final int sw_limit_di = 2131296796;
        public static final int sw_random = 2131296797;
        public static final int sw_random_di = 2131296798;
        public static final int sw_web_zoom = 2131296799;
        public static final int tab = 2131296800;
        public static final int tabLayout = 2131296801;
        public static final int title = 2131296837;
        public static final int tt1 = 2131296852;
        public static final int txt1 = 2131296853;
        public static final int txt_app = 2131296854;
        public static final int txt_app_select = 2131296855;
        public static final int txt_app_version = 2131296856;
        public static final int txt_category = 2131296857;
        public static final int txt_contect = 2131296858;
        public static final int txt_custom_reload = 2131296859;
        public static final int txt_feed = 2131296860;
        public static final int txt_head_title = 2131296861;
        public static final int txt_heading = 2131296862;
        public static final int txt_heading2 = 2131296863;
        public static final int txt_heading3 = 2131296864;
        public static final int txt_heading4 = 2131296865;
        public static final int txt_info = 2131296866;
        public static final int txt_info2 = 2131296867;
        public static final int txt_info3 = 2131296868;
        public static final int txt_info4 = 2131296869;
        public static final int txt_keyboard = 2131296870;
        public static final int txt_limit = 2131296871;
        public static final int txt_link = 2131296872;
        public static final int txt_price_four = 2131296873;
        public static final int txt_price_one = 2131296874;
        public static final int txt_price_three = 2131296875;
        public static final int txt_price_two = 2131296876;
        public static final int txt_proposal = 2131296877;
        public static final int txt_random_reload = 2131296878;
        public static final int txt_reload_count = 2131296879;
        public static final int txt_reload_limit = 2131296880;
        public static final int txt_reload_status = 2131296881;
        public static final int txt_selected = 2131296882;
        public static final int txt_title = 2131296883;
        public static final int txt_url = 2131296884;
        public static final int txt_url_info = 2131296885;
        public static final int txt_web_zoom = 2131296886;
        public static final int versioncode = 2131296892;
        public static final int viewpager = 2131296900;
        public static final int web_view = 2131296903;

        private id() {
        }
    }

    public static final class layout {
        public static final int about_layout = 2131492892;
        public static final int activity_help = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int activity_show_all_apps = 2131492895;
        public static final int activity_splash = 2131492896;
        public static final int button_background = 2131492899;
        public static final int dialog_add_update_link = 2131492916;
        public static final int dialog_add_update_proposal = 2131492917;
        public static final int dialog_custom_time = 2131492918;
        public static final int dialog_deleting = 2131492919;
        public static final int dialog_limit = 2131492920;
        public static final int dialog_random = 2131492921;
        public static final int dialog_sub = 2131492922;
        public static final int dialog_url1 = 2131492923;
        public static final int fragment_keeplinks = 2131492924;
        public static final int fragment_offer_proposal = 2131492925;
        public static final int fragment_settings = 2131492926;
        public static final int fragment_settings1 = 2131492927;
        public static final int fragment_settings2 = 2131492928;
        public static final int noti_big = 2131492982;
        public static final int noti_layout = 2131492983;
        public static final int overlay = 2131492990;
        public static final int overlay2 = 2131492991;
        public static final int row_all_apps = 2131492992;
        public static final int row_link = 2131492993;
        public static final int row_proposal = 2131492994;
        public static final int settings_activity = 2131492998;
        public static final int sub_activity = 2131492999;
        public static final int tab_layout = 2131493001;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int delete = 2131689472;
        public static final int paid = 2131689473;
        public static final int reload = 2131689474;
        public static final int reload_g = 2131689475;

        private raw() {
        }
    }

    public static final class string {
        public static final int accountName = 2131755035;
        public static final int app_Id = 2131755037;
        public static final int app_name = 2131755038;
        public static final int app_open_id = 2131755039;
        public static final int banner_Id = 2131755041;
        public static final int emaiID = 2131755068;
        public static final int error_google_play_library = 2131755069;
        public static final int error_invalid_purchase = 2131755071;
        public static final int error_item_not_found = 2131755072;
        public static final int error_pending_purchase = 2131755073;
        public static final int error_purchase_cancelled = 2131755074;
        public static final int error_purchase_status_unknown = 2131755075;
        public static final int fb_emai = 2131755082;
        public static final int interstitial_Id = 2131755085;
        public static final int nativeAd_Id = 2131755159;
        public static final int privacy = 2131755172;

        private string() {
        }
    }

    public static final class style {
        public static final int MySearchView = 2131820836;
        public static final int OverlayTheme = 2131820837;
        public static final int Theme_AutoReloadWebsiteAndApp = 2131821072;
        public static final int Theme_FlotButton = 2131821079;

        private style() {
        }
    }

    public static final class xml {
        public static final int accessibility_config = 2131951616;

        private xml() {
        }
    }

    private R() {
    }
}
