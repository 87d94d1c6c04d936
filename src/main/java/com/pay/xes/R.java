package com.pay.xes;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int allMenuGroupTitle = 2131100158;
        public static final int allMenuTitle = 2131100159;
        public static final int black = 2131100198;
        public static final int black_common_bg = 2131100200;
        public static final int black_honour_bg = 2131100201;
        public static final int black_honour_msgcounttext = 2131100202;
        public static final int blue = 2131100203;
        public static final int blue_common_processbar = 2131100204;
        public static final int cameraHint = 2131100214;
        public static final int category_divider_color = 2131100219;
        public static final int category_list_bg = 2131100220;
        public static final int category_name_gray = 2131100221;
        public static final int category_text_color = 2131100222;
        public static final int category_vertival_line = 2131100223;
        public static final int choose_text_color = 2131100247;
        public static final int colorAccent = 2131100418;
        public static final int colorE = 2131100420;
        public static final int colorGuideBackground = 2131100421;
        public static final int colorLightGray = 2131100422;
        public static final int colorPrimary = 2131100423;
        public static final int colorPrimaryDark = 2131100424;
        public static final int colorRed = 2131100425;
        public static final int colorWhite = 2131100429;
        public static final int contents_text = 2131100494;
        public static final int crimson = 2131100495;
        public static final int dark_red = 2131100496;
        public static final int encode_view = 2131100558;
        public static final int font_gray = 2131100619;
        public static final int font_red = 2131100620;
        public static final int gold_honour_processbar = 2131100624;
        public static final int gold_honour_text_color = 2131100625;
        public static final int gray = 2131100626;
        public static final int gray_38 = 2131100630;
        public static final int gray_92 = 2131100631;
        public static final int gray_EE = 2131100632;
        public static final int gray_f4 = 2131100633;
        public static final int gray_test = 2131100634;
        public static final int heave_gold_honour = 2131100639;
        public static final int help_button_view = 2131100640;
        public static final int help_view = 2131100641;
        public static final int light_blue = 2131100871;
        public static final int light_gold_honour = 2131100872;
        public static final int light_gray = 2131100873;
        public static final int lightblack = 2131100874;
        public static final int limit_buy_border_bg = 2131100875;
        public static final int limit_buy_green = 2131100876;
        public static final int limit_buy_text_bg = 2131100877;
        public static final int limit_buy_title_bg = 2131100878;
        public static final int limit_buy_title_border_bg = 2131100879;
        public static final int menuItemBg = 2131100917;
        public static final int menuItemHonorBg = 2131100918;
        public static final int orange_line = 2131101266;
        public static final int picassistant_mask = 2131101336;
        public static final int popWinBg = 2131101339;
        public static final int popmenu_list_diver_color = 2131101340;
        public static final int possible_result_points = 2131101341;
        public static final int product_even_row = 2131101351;
        public static final int product_odd_row = 2131101352;
        public static final int product_options_active = 2131101353;
        public static final int product_options_passive = 2131101354;
        public static final int pull_tips_text_color = 2131101370;
        public static final int qrcode_failed = 2131101390;
        public static final int red = 2131101393;
        public static final int red_common_msgcounttext = 2131101394;
        public static final int result_image_border = 2131101395;
        public static final int result_minor_text = 2131101396;
        public static final int result_points = 2131101397;
        public static final int result_text = 2131101398;
        public static final int result_view = 2131101399;
        public static final int sbc_header_text = 2131101404;
        public static final int sbc_header_view = 2131101405;
        public static final int sbc_layout_view = 2131101406;
        public static final int sbc_list_item = 2131101407;
        public static final int sbc_page_number_text = 2131101408;
        public static final int sbc_snippet_text = 2131101409;
        public static final int share_text = 2131101429;
        public static final int status_text = 2131101443;
        public static final int status_view = 2131101444;
        public static final int tranparent = 2131101471;
        public static final int transparent = 2131101472;
        public static final int unchoose_text_color = 2131101473;
        public static final int viewfinder_ar = 2131101474;
        public static final int viewfinder_frame = 2131101475;
        public static final int viewfinder_laser = 2131101476;
        public static final int viewfinder_mask = 2131101477;
        public static final int white = 2131101604;
        public static final int white_30 = 2131101607;

        private color() {
        }
    }

    public static final class drawable {
        public static final int back = 2131230839;
        public static final int progressbar = 2131236206;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 2131362273;
        public static final int progressBar = 2131367358;
        public static final int title = 2131368976;
        public static final int titleBar = 2131368977;
        public static final int webview1 = 2131371522;

        private id() {
        }
    }

    public static final class layout {
        public static final int cmbtitlebar = 2131558943;
        public static final int cmbwebview = 2131558944;

        private layout() {
        }
    }


    public static final class raw {
        public static final int errorpage = 2131886096;

        private raw() {
        }
    }


    public static final class string {
        public static final int app_name = 2131951789;

        private string() {
        }
    }
}
