package com.tormetra.lele.classbefore;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }
        /**
         * 硬件检测
         */
        public static final int lele_course_ready_check_name = 0x7f03000e;
        /**
         * 不给权限的话的提示文案
         */
        public static final int lele_course_ready_permissions_denied_desc = 0x7f03000f;
        /**
         * 不给权限的话的提示title
         */
        public static final int lele_course_ready_permissions_denied_title = 0x7f030010;
        public static final int lele_course_ready_permissions_name = 0x7f030011;
        /**
         * 权限提示描述
         */
        public static final int lele_permission_dialog_desc = 0x7f030013;
        /**
         * 权限提示标题
         */
        public static final int lele_permission_dialog_title = 0x7f030014;
    }

    public static final class attr {
        private attr() {
        }

        /**
         * 背景圆角的度数
         */
        public static final int camera_pre_radius = 0x7f0400ef;
        /**
         * icon的背景文件
         */
        public static final int icon_bg = 0x7f040381;
    }

    public static final class color {
        private color() {
        }

        public static final int lele_38325C = 0x7f06041f;
        public static final int lele_back_color_CC0F0F1A = 0x7f060431;
        public static final int lele_ffffff = 0x7f0604a3;
        /**
         * 失败
         */
        public static final int lele_progress_load_fail_FF9898 = 0x7f0604b5;
        public static final int lele_progress_loading_00FFA2 = 0x7f0604b6;
        /**
         * 加载中
         */
        public static final int lele_progress_loading_36F3FF = 0x7f0604b7;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int lele_auth_avatar_frane = 0x7f08075b;
        /**
         * 下一步
         */
        public static final int lele_auth_next = 0x7f08075c;
        /**
         * 下一步 手机版
         */
        public static final int lele_auth_next_phone = 0x7f08075d;
        /**
         * 拍摄头像
         */
        public static final int lele_auth_take_photo = 0x7f08075e;
        /**
         * 拍摄头像 手机版
         */
        public static final int lele_auth_take_photo_phone = 0x7f08075f;
        public static final int lele_authentication_fail_title = 0x7f080760;
        public static final int lele_authentication_ing_title = 0x7f080761;
        public static final int lele_authentication_ok_title = 0x7f080762;
        public static final int lele_authentication_title = 0x7f080763;
        public static final int lele_camera_decora_bg = 0x7f080772;
        public static final int lele_camera_placeholder = 0x7f080773;
        /**
         * 扫描线
         */
        public static final int lele_camera_scan_line = 0x7f080774;
        public static final int lele_camera_tip_ll = 0x7f080775;
        public static final int lele_camera_tip_rr = 0x7f080776;
        public static final int lele_check_camera_preview = 0x7f080777;
        public static final int lele_check_first_finish = 0x7f080778;
        public static final int lele_check_first_title = 0x7f080779;
        public static final int lele_check_item_next_icon = 0x7f08077a;
        public static final int lele_course_prepare_back = 0x7f0807a6;
        public static final int lele_dakuan_vc_selector = 0x7f0807ac;
        public static final int lele_dakuan_vc_tip_right_icon = 0x7f0807ad;
        public static final int lele_download_tip_image = 0x7f0807bf;
        /**
         * 下载窗口标题
         */
        public static final int lele_download_title = 0x7f0807c0;
        public static final int lele_download_title_phone = 0x7f0807c1;
        /**
         * 进入教室
         */
        public static final int lele_go_class_room_btn = 0x7f08085a;
        /**
         * 进入教室 手机版
         */
        public static final int lele_go_class_room_btn_phone = 0x7f08085b;
        /**
         * 开始组队
         */
        public static final int lele_go_pick_team_btn = 0x7f08085c;
        public static final int lele_group_first_icon = 0x7f08085d;
        /**
         * a-pad 硬件图标
         */
        public static final int lele_hard_check_a_pad_icon = 0x7f08085e;
        /**
         * ipad 硬件图标
         */
        public static final int lele_hard_check_ipad_icon = 0x7f08085f;
        /**
         * mac 硬件图标
         */
        public static final int lele_hard_check_mac_icon = 0x7f080860;
        /**
         * win 硬件图标
         */
        public static final int lele_hard_check_win_icon = 0x7f080861;
        public static final int lele_loading_progress_restart_icon = 0x7f08092c;
        public static final int lele_loading_progress_success_icon = 0x7f08092d;
        public static final int lele_main_bg = 0x7f08092e;
        public static final int lele_main_content_bg = 0x7f08092f;
        public static final int lele_main_content_playback_bg = 0x7f080930;
        public static final int lele_on_avatar_update_btn = 0x7f08097b;
        public static final int lele_pad_csready_avatar = 0x7f08097f;
        public static final int lele_pad_csready_avatar_c = 0x7f080980;
        public static final int lele_pad_csready_camera = 0x7f080981;
        public static final int lele_pad_csready_courseware = 0x7f080982;
        public static final int lele_pad_csready_courseware_c = 0x7f080983;
        public static final int lele_pad_csready_hardware = 0x7f080984;
        public static final int lele_pad_csready_hardware_c = 0x7f080985;
        public static final int lele_pad_csready_mike = 0x7f080986;
        public static final int lele_pad_csready_mike_c = 0x7f080987;
        public static final int lele_pad_csready_network = 0x7f080988;
        public static final int lele_pad_csready_network_c = 0x7f080989;
        public static final int lele_pad_csready_status_warning = 0x7f08098a;
        /**
         * 跳过视图
         */
        public static final int lele_pad_intr_jump_view = 0x7f08099c;
        public static final int lele_pad_ready_camera_c = 0x7f08099d;
        public static final int lele_pad_ready_load_icon = 0x7f08099e;
        public static final int lele_pad_ready_status_right = 0x7f08099f;
        public static final int lele_phone_authentication_fail_title = 0x7f0809c2;
        public static final int lele_phone_authentication_ing_title = 0x7f0809c3;
        public static final int lele_phone_authentication_ok_title = 0x7f0809c4;
        public static final int lele_phone_authentication_title = 0x7f0809c5;
        public static final int lele_phone_bg = 0x7f0809c6;
        public static final int lele_phone_camera_btn = 0x7f0809c7;
        public static final int lele_phone_check_first_finish = 0x7f0809c8;
        public static final int lele_phone_check_first_title = 0x7f0809c9;
        public static final int lele_phone_go_pick_team_btn = 0x7f0809cb;
        /**
         * 手机后退按钮
         */
        public static final int lele_phone_prepare_back = 0x7f0809d2;
        /**
         * 手机端 开始组队
         */
        public static final int lele_phone_start_pick_team_btn = 0x7f0809d6;
        /**
         * 手机版组队 标题
         */
        public static final int lele_phone_team_title = 0x7f0809d7;
        public static final int lele_phone_time_down_view = 0x7f0809d8;
        public static final int lele_ready_shape_judge_err_bg = 0x7f080a3a;
        public static final int lele_shape_bg_radius_22_80ffffff = 0x7f080a56;
        public static final int lele_shape_bg_radius_22_ffe047 = 0x7f080a57;
        public static final int lele_shape_dakuan_vc_tip_bg = 0x7f080a5c;
        public static final int lele_shape_hard_no_support_btn_bg = 0x7f080a62;
        public static final int lele_shape_hard_no_support_content_bg = 0x7f080a63;
        public static final int lele_shape_hard_no_support_layout_full_bg = 0x7f080a64;
        public static final int lele_shape_lele_dakuan_pop_bg = 0x7f080a69;
        /**
         * 进度背景
         */
        public static final int lele_shape_propress_dk_bg = 0x7f080a83;
        /**
         * 开始组队
         */
        public static final int lele_start_pick_team_btn = 0x7f080a9b;
        /**
         * 组队 标题
         */
        public static final int lele_team_title = 0x7f080ac7;
        public static final int lele_vc_icon_default = 0x7f080ad9;
        public static final int lele_vc_icon_selected = 0x7f080ada;
    }

    public static final class id {
        private id() {
        }

        public static final int action_authenticationFragment_to_courseDownloadFragment = 0x7f0a00c9;
        public static final int action_authenticationFragment_to_teamFragment = 0x7f0a00ca;
        public static final int action_courseDownloadFragment_to_teamFragment = 0x7f0a00d6;
        public static final int action_detectFragment_to_authenticationFragment = 0x7f0a00d7;
        public static final int action_detectFragment_to_courseDownloadFragment = 0x7f0a00d8;
        public static final int action_detectFragment_to_teamFragment = 0x7f0a00d9;
        public static final int action_tipFragment_to_detectFragment = 0x7f0a00e5;
        public static final int animation_parent_view = 0x7f0a014c;
        public static final int authenticationFragment = 0x7f0a01bd;
        public static final int authentication_content = 0x7f0a01be;
        public static final int bg_div = 0x7f0a022f;
        public static final int camera_read_view = 0x7f0a0362;
        public static final int camera_ready_view_root = 0x7f0a0363;
        public static final int camerax_root = 0x7f0a0365;
        public static final int check_camera = 0x7f0a03d2;
        public static final int check_camera_view = 0x7f0a03d3;
        public static final int check_hardware = 0x7f0a03d4;
        public static final int check_mike = 0x7f0a03d5;
        public static final int check_net = 0x7f0a03d6;
        public static final int cl_animation_layout = 0x7f0a0421;
        public static final int cl_animation_parent_layout = 0x7f0a0422;
        public static final int cl_camera_layout = 0x7f0a042e;
        public static final int cl_check_content = 0x7f0a0430;
        public static final int cl_content = 0x7f0a0436;
        public static final int cl_content_dec = 0x7f0a0439;
        public static final int cl_course_ready_title = 0x7f0a043d;
        public static final int cl_ipad = 0x7f0a0450;
        public static final int cl_time_view = 0x7f0a048c;
        public static final int cl_vc_parent = 0x7f0a0497;
        public static final int cl_window_pc = 0x7f0a049f;
        public static final int content_area = 0x7f0a059d;
        public static final int courseDownloadFragment = 0x7f0a060d;
        public static final int course_progress_view = 0x7f0a0642;
        public static final int course_time_view = 0x7f0a064c;
        public static final int da_kuan = 0x7f0a06c7;
        public static final int dakuan_late = 0x7f0a06c8;
        public static final int dakuan_layout_left = 0x7f0a06c9;
        public static final int dakuan_layout_right = 0x7f0a06ca;
        public static final int detectFragment = 0x7f0a06eb;
        public static final int dialog_bt_negative = 0x7f0a06fe;
        public static final int dialog_bt_positive = 0x7f0a06ff;
        public static final int dialog_iv_cover = 0x7f0a070f;
        public static final int dialog_ll_bt_wrapper = 0x7f0a0711;
        public static final int dialog_tv_message = 0x7f0a0719;
        public static final int dialog_tv_title = 0x7f0a071b;
        public static final int dialog_view_top_margin = 0x7f0a071d;
        public static final int div = 0x7f0a0737;
        public static final int div_h = 0x7f0a074a;
        public static final int div_v = 0x7f0a0751;
        public static final int dk_layout = 0x7f0a075d;
        public static final int fl_go_class = 0x7f0a08d7;
        public static final int fl_task_icon_root = 0x7f0a08f8;
        public static final int group_logo_lottie = 0x7f0a09cd;
        public static final int group_name = 0x7f0a09d4;
        public static final int h_seek_bar = 0x7f0a0a05;
        public static final int horizontal_seek_bar = 0x7f0a0a51;
        public static final int iv_a_pad = 0x7f0a0cd8;
        public static final int iv_avatar = 0x7f0a0cfa;
        public static final int iv_avatar_frane = 0x7f0a0cfc;
        public static final int iv_camera_btn = 0x7f0a0d13;
        public static final int iv_camera_l = 0x7f0a0d16;
        public static final int iv_camera_r = 0x7f0a0d17;
        public static final int iv_check_item_next_icon_1 = 0x7f0a0d28;
        public static final int iv_check_item_next_icon_2 = 0x7f0a0d29;
        public static final int iv_check_item_next_icon_3 = 0x7f0a0d2a;
        public static final int iv_course_ready_back = 0x7f0a0d48;
        public static final int iv_dk_l = 0x7f0a0d64;
        public static final int iv_dk_r = 0x7f0a0d65;
        public static final int iv_group_logo = 0x7f0a0da4;
        public static final int iv_ipad = 0x7f0a0dd6;
        public static final int iv_mac = 0x7f0a0e0b;
        public static final int iv_next = 0x7f0a0e4a;
        public static final int iv_scan_line = 0x7f0a0ec1;
        public static final int iv_task_icon = 0x7f0a0f14;
        public static final int iv_task_load_icon = 0x7f0a0f15;
        public static final int iv_task_status = 0x7f0a0f16;
        public static final int iv_title = 0x7f0a0f22;
        public static final int iv_update_avatar = 0x7f0a0f39;
        public static final int iv_vc_left_icon = 0x7f0a0f3e;
        public static final int iv_vc_off = 0x7f0a0f3f;
        public static final int iv_windows = 0x7f0a0f65;
        public static final int ll_content = 0x7f0a1151;
        public static final int ll_csready_task_progress = 0x7f0a1165;
        public static final int ll_horizontal_seek_bar = 0x7f0a1185;
        public static final int ll_loading_restart = 0x7f0a119c;
        public static final int ll_vc_tip = 0x7f0a1215;
        public static final int load_rv_root = 0x7f0a122e;
        public static final int load_waiting_lottie_view = 0x7f0a1231;
        public static final int lottie_camera_view = 0x7f0a125e;
        public static final int lottie_da_kuan = 0x7f0a1260;
        public static final int lottie_div = 0x7f0a1261;
        public static final int lottie_group_view = 0x7f0a1264;
        public static final int lottie_match_parent = 0x7f0a126b;
        public static final int nav_graph = 0x7f0a1394;
        public static final int nav_graph_special = 0x7f0a1395;
        public static final int nav_host_fragment = 0x7f0a1396;
        public static final int nav_page_root = 0x7f0a1399;
        public static final int not_support_style_tv1 = 0x7f0a13ed;
        public static final int not_support_style_tv_a_pad = 0x7f0a13ee;
        public static final int not_support_style_tv_mac = 0x7f0a13ef;
        public static final int not_support_style_tv_window = 0x7f0a13f0;
        public static final int pb_task_courseware_progress = 0x7f0a14f8;
        public static final int prepare_bg = 0x7f0a159b;
        public static final int prepare_main_container = 0x7f0a159c;
        public static final int previewView = 0x7f0a159d;
        public static final int rl_pop_root = 0x7f0a17a0;
        public static final int root_view = 0x7f0a17e1;
        public static final int rv_root = 0x7f0a187d;
        public static final int safety_area = 0x7f0a18a0;
        public static final int space0 = 0x7f0a1a1e;
        public static final int space1 = 0x7f0a1a1f;
        public static final int space2 = 0x7f0a1a20;
        /**
         * 左侧空间占比
         */
        public static final int space_left = 0x7f0a1a35;
        /**
         * 右侧空间占比
         */
        public static final int space_right = 0x7f0a1a36;
        public static final int stub_hardware_not_support = 0x7f0a1a9d;
        public static final int teamFragment = 0x7f0a1b9a;
        public static final int tipFragment = 0x7f0a1c0b;
        public static final int title = 0x7f0a1c10;
        public static final int tiv_csready_task_icon = 0x7f0a1c39;
        public static final int tv_csready_task_desc_success = 0x7f0a1f8a;
        public static final int tv_csready_task_restart = 0x7f0a1f8f;
        public static final int tv_csready_task_start = 0x7f0a1f90;
        public static final int tv_csready_task_title = 0x7f0a1f91;
        public static final int tv_csready_time = 0x7f0a1f92;
        public static final int tv_csready_tip = 0x7f0a1f93;
        public static final int tv_dakuan_content = 0x7f0a1fa0;
        public static final int tv_dakuan_content_p = 0x7f0a1fa1;
        public static final int tv_go_class = 0x7f0a2045;
        public static final int tv_h_progress = 0x7f0a2067;
        public static final int tv_judge_err = 0x7f0a20a8;
        public static final int tv_jump = 0x7f0a20a9;
        public static final int tv_loading_err = 0x7f0a20e2;
        public static final int tv_online_hard_no_back = 0x7f0a2163;
        /**
         * 倒计时时间
         */
        public static final int tv_take_phone_count_time = 0x7f0a2300;
        public static final int tv_task_courseware_progress_desc = 0x7f0a2309;
        /**
         * 提示 话术
         */
        public static final int tv_tip_title = 0x7f0a233b;
        public static final int tv_title = 0x7f0a233f;
        public static final int tv_vc_content = 0x7f0a238f;
        public static final int v_apad_div = 0x7f0a24b6;
        public static final int v_ipad_div = 0x7f0a24c7;
        public static final int v_mac_div = 0x7f0a24cc;
        public static final int v_windows_div = 0x7f0a24d8;
        /**
         * 分割线
         */
        public static final int vc_div = 0x7f0a24d9;
        public static final int welcome_lottie = 0x7f0a260f;
    }

    public static final class layout {
        private layout() {
        }

        public static final int lele_activity_dispatch = 0x7f0d055c;
        public static final int lele_activity_pad_prepare = 0x7f0d0560;
        public static final int lele_activity_phone_prepare = 0x7f0d0561;
        public static final int lele_camera_ready_view_layout = 0x7f0d0588;
        public static final int lele_check_task_icon = 0x7f0d0589;
        public static final int lele_dakuan_pad_pop_tip_item = 0x7f0d059c;
        public static final int lele_dakuan_view_layout = 0x7f0d059d;
        public static final int lele_dialog_pad_custom = 0x7f0d05a2;
        public static final int lele_fragment_content_authentication = 0x7f0d05c8;
        public static final int lele_fragment_content_authentication_phone = 0x7f0d05c9;
        public static final int lele_fragment_content_check_tesk = 0x7f0d05ca;
        public static final int lele_fragment_content_check_tesk_phone = 0x7f0d05cb;
        public static final int lele_fragment_content_load = 0x7f0d05cc;
        public static final int lele_fragment_content_load_phone = 0x7f0d05cd;
        public static final int lele_fragment_content_team = 0x7f0d05ce;
        public static final int lele_fragment_nav_page = 0x7f0d05d4;
        public static final int lele_fragment_nav_page_phone = 0x7f0d05d5;
        public static final int lele_hardware_no_supper_pad_layout = 0x7f0d05dd;
        public static final int lele_hardware_no_supper_phone_layout = 0x7f0d05de;
        public static final int lele_horizontal_seek_progress_layout = 0x7f0d05e4;
        public static final int lele_horizontal_vc_layout = 0x7f0d05e5;
        public static final int lele_nav_lottie_fragment_view_layout = 0x7f0d0652;
        public static final int lele_pad_layout_csready_task_item_courseware = 0x7f0d0666;
        public static final int lele_pad_layout_csready_task_item_permission = 0x7f0d0667;
        public static final int lele_pad_view_course_time = 0x7f0d0673;
        public static final int lele_phone_layout_csready_task_item_courseware = 0x7f0d068d;
        public static final int lele_phone_layout_csready_task_item_permission = 0x7f0d068e;
        public static final int lele_phone_nav_lottie_fragment_view_layout = 0x7f0d068f;
        public static final int lele_phone_view_course_time = 0x7f0d0690;
    }

    public static final class navigation {
        private navigation() {
        }

        public static final int lele_nav_graph = 0x7f100000;
        public static final int lele_nav_graph_playback = 0x7f100001;
    }

    public static final class raw {
        private raw() {
        }

        public static final int lele_auth_photo_tip = 0x7f12001a;
        public static final int lele_auth_take_photo_c = 0x7f12001b;
        public static final int lele_authentication_camera_ok_p = 0x7f12001c;
        public static final int lele_authentication_camera_ok_waiting = 0x7f12001d;
        public static final int lele_authentication_camera_permission = 0x7f12001e;
        public static final int lele_authentication_reject_p = 0x7f12001f;
        public static final int lele_camera_click = 0x7f120024;
        public static final int lele_checking_ship = 0x7f120025;
        public static final int lele_download_tip = 0x7f12002a;
        public static final int lele_download_waiting = 0x7f12002b;
        public static final int lele_download_waiting_finish = 0x7f12002c;
        public static final int lele_first_reword = 0x7f120048;
        public static final int lele_group_init_show = 0x7f12004b;
        public static final int lele_group_loop = 0x7f12004c;
        public static final int lele_group_selected = 0x7f12004d;
        public static final int lele_inspection_all_pass = 0x7f120058;
        public static final int lele_inspection_no_pass = 0x7f120059;
        public static final int lele_select_group = 0x7f120080;
        public static final int lele_hold_down_speek = 0x7f12004f;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f1300ad;
        public static final int lele_30_tip_content = 0x7f130937;
        public static final int lele_30_tip_title = 0x7f130938;
        public static final int lele_aar_version = 0x7f130939;
        public static final int lele_app_mismatch_content = 0x7f130968;
        public static final int lele_check_task_no_pass_desc = 0x7f130970;
        public static final int lele_compile_info = 0x7f130976;
        public static final int lele_course_ready = 0x7f13097d;
        public static final int lele_dispatch_progress_done = 0x7f13098b;
        public static final int lele_emg_bad_str = 0x7f13098c;
        public static final int lele_emg_good_str = 0x7f13098d;
        public static final int lele_emg_pu_str = 0x7f13098e;
        public static final int lele_hard_no_back = 0x7f1309b7;
        public static final int lele_hard_no_support_title = 0x7f1309b8;
        public static final int lele_hard_no_support_title_dec = 0x7f1309b9;
        public static final int lele_hard_no_support_type_a_pad_recommend = 0x7f1309ba;
        public static final int lele_hard_no_support_type_apad = 0x7f1309bb;
        public static final int lele_hard_no_support_type_ipad = 0x7f1309bc;
        public static final int lele_hard_no_support_type_ipad_recommend = 0x7f1309bd;
        public static final int lele_hard_no_support_type_mac = 0x7f1309be;
        public static final int lele_hard_no_support_type_mac_recommend = 0x7f1309bf;
        public static final int lele_hard_no_support_type_windows_pc = 0x7f1309c0;
        public static final int lele_hard_no_support_type_windows_pc_recommend = 0x7f1309c1;
        public static final int lele_iv_judge_err = 0x7f1309ec;
        public static final int lele_jump_btn_str = 0x7f1309ed;
        public static final int lele_no_avatar = 0x7f1309fa;
        public static final int lele_no_avatar_desc = 0x7f1309fb;
        public static final int lele_no_camera_permission = 0x7f1309fc;
        public static final int lele_no_nickname = 0x7f1309fd;
        public static final int lele_no_record_audio_permission = 0x7f1309fe;
        public static final int lele_no_user_info = 0x7f1309ff;
        public static final int lele_set_avatar = 0x7f130a2a;
        public static final int lele_set_avatar_and_nickname = 0x7f130a2b;
        public static final int lele_set_avatar_display = 0x7f130a2c;
        public static final int lele_set_courseware_desc = 0x7f130a2d;
        public static final int lele_set_courseware_download = 0x7f130a2e;
        public static final int lele_set_courseware_download_waiting_desc = 0x7f130a2f;
        public static final int lele_set_courseware_load_done = 0x7f130a30;
        public static final int lele_set_courseware_name = 0x7f130a31;
        public static final int lele_set_courseware_progress = 0x7f130a32;
        public static final int lele_set_courseware_redownload = 0x7f130a33;
        public static final int lele_set_courseware_title = 0x7f130a34;
        public static final int lele_set_courseware_uncompress = 0x7f130a35;
        public static final int lele_set_hardware = 0x7f130a36;
        public static final int lele_set_hardware_function_close = 0x7f130a37;
        public static final int lele_set_hardware_low = 0x7f130a38;
        public static final int lele_set_hardware_mobile = 0x7f130a39;
        public static final int lele_set_network_checking = 0x7f130a3a;
        public static final int lele_set_network_good = 0x7f130a3b;
        public static final int lele_set_network_low = 0x7f130a3c;
        public static final int lele_set_network_name = 0x7f130a3d;
        public static final int lele_set_network_reset = 0x7f130a3e;
        public static final int lele_set_nickname = 0x7f130a3f;
        public static final int lele_show_check_confirmation_msg = 0x7f130a41;
        public static final int lele_show_check_confirmation_title = 0x7f130a42;
        public static final int lele_start_permission = 0x7f130a44;
        public static final int lele_started_camera_permission = 0x7f130a45;
        public static final int lele_started_record_audio_permission = 0x7f130a46;
        public static final int lele_utility_permission_camera = 0x7f130a4f;
        public static final int lele_utility_permission_camera_message = 0x7f130a50;
        public static final int lele_utility_permission_mike = 0x7f130a51;
        public static final int lele_utility_permission_mike_message = 0x7f130a52;
        public static final int lele_utility_permission_storage = 0x7f130a53;
        public static final int lele_utility_permission_storage_message = 0x7f130a54;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_Leleclassroom = 0x7f1401ef;
        public static final int lele_not_support_style_pad_tv1 = 0x7f1403b8;
        public static final int lele_not_support_style_pad_tv2 = 0x7f1403b9;
        public static final int lele_not_support_style_phone_tv1 = 0x7f1403ba;
        public static final int lele_not_support_style_phone_tv2 = 0x7f1403bb;
        public static final int lele_timer_text = 0x7f1403cd;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] lele_CameraReadyViewRadius = {0x7f0400ef};
        public static final int lele_CameraReadyViewRadius_camera_pre_radius = 0;
        public static final int[] lele_TaskIconView = {0x7f040381};
        public static final int lele_TaskIconView_icon_bg = 0;
    }
}
