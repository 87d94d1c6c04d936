package com.tormetra.lele.courseware;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int lele_course_ware_end_bg_image = 2131232679;

        /**
         * pad-无课件时显示的背景图
         */
        public static final int lele_none_bind_courseware_pad = 2131233075;

        /**
         * phone-无课件时显示的背景图
         */
        public static final int lele_none_bind_courseware_phone = 2131233076;

        public static final int lele_courseware_load_failure = 2131232680;
        public static final int lele_shape_class_refresh_button_bg = 2131233371;
        public static final int lele_bg_progress_bar = 2131232612;
        public static final int finish_gradient_background = 2131232421;

        private drawable() {
        }
    }

    public static final class string {
        public static final int lele_course_load_failure_desc = 2131954042;
        public static final int lele_course_load_failure_btn = 2131954041;
        public static final int lele_course_load_loading_desc = 2131954043;

        public static final int lele_course_close_tip = 2131954040;
        public static final int lele_course_open_tip = 2131954044;

        private string() {
        }
    }

    public static final class layout {
        public static final int lele_pad_small_class_course_ware_layer = 2131560041;
        public static final int lele_pad_smallclass_courseware = 2131560046;
        public static final int lele_download_test = 2131559844;

        public static final int lele_none_bind_courseware = 2131560019;
        public static final int lele_pad_course_loading = 2131560029;
        public static final int lele_phone_course_loading = 2131560072;

        private layout() {
        }
    }

    public static final class dimen {
        public static final int lele_pad_fontsize_course_load_loading_desc = 2131166715;
        public static final int lele_phone_fontsize_course_load_loading_desc = 2131166726;

        private dimen() {
        }
    }

    public static final class id {
        public static final int course_web = 2131363416;

        public static final int im_slide = 2131364470;
        public static final int iv_loading_failure = 2131365381;
        public static final int reloadBtn = 2131367605;

        public static final int place_holder1 = 2131367248;
        public static final int place_holder2 = 2131367249;
        public static final int place_holder3 = 2131367250;

        public static final int course_ware_fragment = 2131363415;
        public static final int section_loading = 2131368221;
        public static final int section_loading_error = 2131368222;
        public static final int course_loading_container = 2131363386;
        public static final int tv_error_text = 2131369975;

        public static final int tv_ccc = 2131369728;
        public static final int tv_courseware_mode = 2131369856;

        public static final int fm_course_ware_root = 2131364117;
        public static final int iv_bg_view = 2131365131;

        public static final int cl_parent_web = 2131362912;
        public static final int tv_progress = 2131370469;
        public static final int pb_download_progress = 2131367155;
        public static final int tv_loading_desc = 2131370209;

        public static final int btn_start_download_pro = 2131362600;
        public static final int btn_check_download_ok = 2131362490;

        public static final int btn_force_online = 2131362532;

        public static final int btn_delete_zips = 2131362518;
        public static final int btn_action_visibility_nav = 2131362470;

        public static final int btn_retry_download = 2131362574;
        public static final int btn_test_refresh = 2131362615;
        public static final int btn_test_introductory_finish = 2131362614;
        public static final int btn_test_flipPage = 2131362613;

        private id() {
        }
    }

    public static final class style {
        public static final int lele_BaseDialog = 2132018103;

        private style() {
        }
    }

}
