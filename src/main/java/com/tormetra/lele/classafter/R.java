package com.tormetra.lele.classafter;

@SuppressWarnings("ALL")
public final class R {
    private R() {
    }

    public static final class animator {
        /**
         * card 反转动画
         **/
        public static final int lele_settlement_item_flip_back_animator = 0x7f02000c;
        public static final int lele_settlement_item_flip_front_animator = 0x7f02000d;

        private animator() {
        }
    }

    public static final class drawable {
        public static final int lele_classafter_icon_back = 0x7f080787;
        /**
         * 结算页中 背景
         **/
        public static final int lele_classafter_settlement_bg = 0x7f080788;
        public static final int lele_classafter_settlement_bottom_light = 0x7f080789;
        /**
         * 结算页中 中间背景
         **/
        public static final int lele_classafter_settlement_center = 0x7f08078a;
        public static final int lele_classafter_settlement_center1 = 0x7f08078b;
        public static final int lele_classafter_settlement_center_sub = 0x7f08078c;
        public static final int lele_classafter_settlement_center_sub1 = 0x7f08078d;
        public static final int lele_classafter_settlement_center_sub1_phone = 0x7f08078e;
        public static final int lele_classafter_settlement_center_sub_phone = 0x7f08078f;
        public static final int lele_classafter_settlement_close = 0x7f080790;
        public static final int lele_classafter_settlement_close_press = 0x7f080791;
        public static final int lele_classafter_settlement_feedback_close = 0x7f080792;
        public static final int lele_classafter_settlement_feedback_load_failure = 0x7f080793;
        public static final int lele_classafter_settlement_item_arrow = 0x7f080794;
        public static final int lele_classafter_settlement_item_back = 0x7f080795;
        public static final int lele_classafter_settlement_item_bujiao_bt = 0x7f080796;
        public static final int lele_classafter_settlement_item_cover = 0x7f080797;
        public static final int lele_classafter_settlement_item_icon_book_bean = 0x7f080798;
        public static final int lele_classafter_settlement_item_icon_star_bean = 0x7f080799;
        public static final int lele_classafter_settlement_item_pingjia_bt = 0x7f08079a;
        public static final int lele_classafter_settlement_item_received = 0x7f08079b;
        public static final int lele_classafter_settlement_item_received_bt = 0x7f08079c;
        public static final int lele_classafter_settlement_loading_ic = 0x7f08079d;
        public static final int lele_classafter_settlement_loading_pb_ic = 0x7f08079e;
        public static final int lele_classafter_settlement_mine_info_bg = 0x7f08079f;
        public static final int lele_classafter_settlement_star_icon_text = 0x7f0807a0;
        /**
         * 结算页 title 背景
         **/
        public static final int lele_classafter_settlement_title_bg_center = 0x7f0807a1;
        public static final int lele_classafter_settlement_title_bg_left = 0x7f0807a2;
        public static final int lele_classafter_settlement_title_bg_right = 0x7f0807a3;
        public static final int lele_shape_settlement_back_bg = 0x7f080a8d;
        public static final int lele_shape_settlement_close = 0x7f080a8e;
        /**
         * 加载失败，给出重试邀请
         **/
        public static final int lele_shape_settlement_error_button_bg = 0x7f080a8f;
        public static final int lele_shape_settlement_feedback_gradient_background = 0x7f080a90;
        public static final int lele_shape_settlement_loading_bg = 0x7f080a91;
        public static final int lele_shape_settlement_loading_pb = 0x7f080a92;
        public static final int lele_shape_settlement_title_left = 0x7f080a93;
        public static final int lele_shape_settlement_title_right = 0x7f080a94;

        private drawable() {
        }
    }

    public static final class id {
        public static final int after_evaluation_game = 0x7f0a010f;
        public static final int after_feedback = 0x7f0a0110;
        /**
         * evaluationGame 结算页 游评
         **/
        public static final int evaluation_game_iv_close = 0x7f0a0814;
        public static final int evaluation_game_iv_loading_failure = 0x7f0a0815;
        public static final int evaluation_game_iv_loading_ic = 0x7f0a0816;
        public static final int evaluation_game_pb_loading = 0x7f0a0817;
        public static final int evaluation_game_reloadBtn = 0x7f0a0818;
        public static final int evaluation_game_section_loading = 0x7f0a0819;
        public static final int evaluation_game_section_loading_error = 0x7f0a081a;
        public static final int evaluation_game_tv_error_text = 0x7f0a081b;
        public static final int evaluation_game_webView = 0x7f0a081c;
        public static final int evaluation_game_webView_container = 0x7f0a081d;
        public static final int feedback_close = 0x7f0a0868;
        public static final int feedback_webView = 0x7f0a086a;
        public static final int feedback_webView_container = 0x7f0a086b;
        public static final int finish_fragment_note = 0x7f0a08a4;
        public static final int finish_fragment_slogan = 0x7f0a08a5;
        public static final int iv_loading_failure = 0x7f0a0e05;
        public static final int iv_loading_ic = 0x7f0a0e06;
        /**
         * loading
         **/
        public static final int pb_loading = 0x7f0a14f4;
        public static final int reloadBtn = 0x7f0a16b5;
        public static final int section_loading = 0x7f0a191d;
        public static final int section_loading_error = 0x7f0a191e;
        public static final int settlement_bt_close = 0x7f0a197a;
        public static final int settlement_bt_leave = 0x7f0a197b;
        public static final int settlement_item_back = 0x7f0a197d;
        public static final int settlement_item_back_text = 0x7f0a197e;
        public static final int settlement_item_front = 0x7f0a197f;
        public static final int settlement_item_front_text = 0x7f0a1980;
        public static final int settlement_item_image = 0x7f0a1981;
        public static final int settlement_item_list = 0x7f0a1982;
        public static final int settlement_item_receive_bt = 0x7f0a1983;
        public static final int settlement_item_star_bean = 0x7f0a1984;
        public static final int settlement_list_receive_arrow = 0x7f0a1985;
        public static final int settlement_list_receive_container = 0x7f0a1986;
        public static final int settlement_list_receive_text = 0x7f0a1987;
        public static final int settlement_main_background = 0x7f0a1988;
        public static final int settlement_main_bg = 0x7f0a1989;
        public static final int settlement_main_center_arrow = 0x7f0a198a;
        public static final int settlement_main_center_arrow_container = 0x7f0a198b;
        public static final int settlement_main_center_bg = 0x7f0a198c;
        public static final int settlement_main_container = 0x7f0a198d;
        public static final int settlement_main_title = 0x7f0a198e;
        public static final int settlement_main_title_bg_center = 0x7f0a198f;
        public static final int settlement_main_title_bg_left = 0x7f0a1990;
        public static final int settlement_main_title_bg_right = 0x7f0a1991;
        public static final int settlement_main_title_text = 0x7f0a1992;
        public static final int settlement_mine_head = 0x7f0a1993;
        public static final int settlement_mine_head_cheer = 0x7f0a1994;
        public static final int settlement_mine_incentive_head = 0x7f0a1995;
        public static final int settlement_mine_info = 0x7f0a1996;
        public static final int settlement_mine_info_bg = 0x7f0a1997;
        public static final int settlement_mine_info_name = 0x7f0a1998;
        public static final int settlement_mine_info_pre_describe = 0x7f0a1999;
        public static final int settlement_mine_info_pre_describe_container = 0x7f0a199a;
        public static final int settlement_mine_info_star_bean = 0x7f0a199b;
        public static final int settlement_mine_info_star_bean_icon = 0x7f0a199c;
        public static final int settlement_slave_text = 0x7f0a199d;
        public static final int settlement_star_icon = 0x7f0a199e;
        public static final int settlement_star_icon_close = 0x7f0a199f;
        public static final int settlement_star_icon_lottie = 0x7f0a19a0;
        public static final int settlement_star_icon_title = 0x7f0a19a1;
        public static final int settlement_title_container = 0x7f0a19a2;
        public static final int tv_error_text = 0x7f0a1ff7;

        private id() {
        }
    }

    public static final class layout {
        public static final int lele_classafter_settlement_container = 0x7f0d058f;
        public static final int lele_classafter_settlement_evaluation_game = 0x7f0d0590;
        public static final int lele_classafter_settlement_feedback = 0x7f0d0591;
        public static final int lele_classafter_settlement_item = 0x7f0d0592;
        public static final int lele_classafter_settlement_layout = 0x7f0d0593;
        public static final int lele_classafter_settlement_main_backgroud = 0x7f0d0594;
        public static final int lele_classafter_settlement_main_head = 0x7f0d0595;
        public static final int lele_classafter_settlement_main_title = 0x7f0d0596;
        public static final int lele_classafter_settlement_mine_info = 0x7f0d0597;
        public static final int lele_classafter_settlement_star_icon = 0x7f0d0598;

        private layout() {
        }
    }

    public static final class raw {
        public static final int lele_settlement_flip = 0x7f120081;
        public static final int lele_settlement_star_bean = 0x7f120082;
        public static final int lele_settlement_title = 0x7f120083;

        private raw() {
        }
    }

    public static final class string {
        public static final int lele_aar_version = 0x7f130939;
        public static final int lele_finish_settlement_gold_receive_back = 0x7f1309aa;
        public static final int lele_finish_settlement_gold_receive_context = 0x7f1309ab;
        public static final int lele_finish_settlement_gold_receive_leave = 0x7f1309ac;
        public static final int lele_finish_settlement_gold_receive_tips = 0x7f1309ad;
        public static final int lele_settlement_leave_class = 0x7f130a40;

        private string() {
        }
    }
}
