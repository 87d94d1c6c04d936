package com.tormetra.lele.basic_business;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int lele_border_color = 2130969745;

        public static final int lele_centerProgressTextColor = 2130969755;

        public static final int lele_centerProgressTextSize = 2130969756;

        public static final int lele_circleAnimationDuration = 2130969757;

        public static final int lele_circleBgColor = 2130969758;

        public static final int lele_circleBgStrokeWidth = 2130969759;

        public static final int lele_circleIsDrawTip = 2130969760;

        public static final int lele_fromSmall2Large = 2130969767;

        public static final int lele_isForWard = 2130969774;

        public static final int lele_progressColor = 2130969776;

        public static final int lele_progressStrokeWidth = 2130969777;

        private attr() {
        }
    }

    public static final class color {
        public static final int lele_0F1114 = 2131100698;

        public static final int lele_00FFFFFF = 2131100697;

        public static final int lele_33000000 = 2131100700;

        public static final int lele_33FFFFFF = 2131100701;

        public static final int lele_525266 = 2131100705;

        public static final int lele_565D66 = 2131100706;

        public static final int lele_66000000 = 2131100707;

        public static final int lele_717184 = 2131100708;

        public static final int lele_b332E66 = 2131100720;

        public static final int lele_black = 2131100722;

        public static final int lele_black_25 = 2131100723;

        public static final int lele_color_50ffffff = 2131100818;

        public static final int lele_color_65000000 = 2131100819;

        public static final int lele_color_FF5D34 = 2131100829;

        public static final int lele_colorAccent = 2131100811;

        public static final int lele_colorPrimary = 2131100812;

        public static final int lele_colorPrimaryDark = 2131100813;

        public static final int lele_dialog_content_292933 = 2131100833;

        public static final int lele_dialog_title_080066 = 2131100834;

        public static final int lele_gray = 2131100846;

        public static final int lele_main_color = 2131100847;

        public static final int lele_nvg_bg = 2131100848;

        public static final int lele_small_navigation_text_color = 2131100862;

        public static final int lele_FFB310 = 2131100719;

        public static final int lele_transparent = 2131100866;

        public static final int lele_white = 2131100868;

        private color() {
        }
    }

    public static final class drawable {
        public static final int lele_bg_transparent_shade = 2131232614;

        public static final int lele_achievement_title_border_gaoshou = 2131232546;

        public static final int lele_achievement_title_border_shenwang = 2131232547;

        public static final int lele_achievement_title_border_xinshou = 2131232548;

        public static final int lele_achievement_title_border_xueba = 2131232549;

        public static final int lele_achievement_title_border_xueshen = 2131232550;

        public static final int lele_achievement_title_border_xuesheng = 2131232551;

        public static final int lele_bottom_sheet_background = 2131232615;

        public static final int lele_business_bg_title_accept_now = 2131232616;

        public static final int lele_class_after_exercise_close_camera = 2131232636;

        public static final int lele_class_after_exercise_reversal_camera = 2131232637;

        public static final int lele_class_after_exercise_take_photo = 2131232638;

        public static final int lele_class_after_tp_loading_bg_blue = 2131232641;

        public static final int lele_class_after_tp_loading_bg_red = 2131232642;

        public static final int lele_class_after_tp_loading_bg_yello = 2131232643;

        public static final int lele_class_after_tp_loading_view_bg = 2131232644;

        public static final int lele_count_down_timer_center_background = 2131232676;

        public static final int lele_course_area_bg = 2131232677;

        public static final int lele_device_alert_camera_error_ic = 2131232686;

        public static final int lele_device_alert_close_ic = 2131232687;

        public static final int lele_device_alert_degrade_ic = 2131232688;

        public static final int lele_device_alert_enter_ic = 2131232689;

        public static final int lele_device_alert_ethernet_bad_ic = 2131232690;

        public static final int lele_device_alert_mic_error_ic = 2131232691;

        public static final int lele_device_alert_mobile_bad_ic = 2131232692;

        public static final int lele_device_alert_network_error_ic = 2131232693;

        public static final int lele_device_alert_wifi_bad_ic = 2131232694;

        public static final int lele_encourage_small_header_notitle = 2131232721;

        public static final int lele_enlighten_answer_res_start_bean = 2131232726;

        public static final int lele_enlighten_load_express_titlle_001 = 2131232753;

        public static final int lele_enlighten_load_expression_bg = 2131232754;

        public static final int lele_enlighten_load_expression_bg_phone = 2131232755;

        public static final int lele_enlighten_nav_back = 2131232762;

        public static final int lele_enlighten_refresh = 2131232770;

        public static final int lele_enlighten_refresh_phone = 2131232771;

        public static final int lele_enlighten_reward_gift_lock = 2131232772;

        public static final int lele_enlighten_settlement_reload_icon = 2131232789;

        public static final int lele_et_ability_bg = 2131232802;

        public static final int lele_et_ability_tag_title = 2131232803;

        public static final int lele_et_back = 2131232808;

        public static final int lele_et_content_bg = 2131232809;

        public static final int lele_et_incentive_gift_bg = 2131232812;

        public static final int lele_et_incentive_stage_title = 2131232813;

        public static final int lele_et_incentive_title = 2131232814;

        public static final int lele_et_lottie = 2131232819;

        public static final int lele_et_pop_bottom_polygon = 2131232820;

        public static final int lele_et_practice_write_bg = 2131232821;

        public static final int lele_et_revised_red_bg = 2131232823;

        public static final int lele_et_reword_emp_url = 2131232827;

        public static final int lele_et_settlement_reload_btn_bg = 2131232828;

        public static final int lele_et_tag = 2131232833;

        public static final int lele_ic_launcher_background = 2131232893;

        public static final int lele_icon_answer_sheet_close = 2131232894;

        public static final int lele_icon_pad_update_head = 2131232898;

        public static final int lele_icon_phone_update_head = 2131232899;

        public static final int lele_icon_small_seat_mic_close = 2131232900;

        public static final int lele_icon_small_seat_mic_error = 2131232901;

        public static final int lele_icon_small_win_num_2 = 2131232902;

        public static final int lele_icon_small_win_num_3 = 2131232903;

        public static final int lele_icon_small_win_num_4 = 2131232904;

        public static final int lele_icon_small_win_num_5 = 2131232905;

        public static final int lele_icon_small_win_num_6 = 2131232906;

        public static final int lele_icon_small_win_num_max = 2131232907;

        public static final int lele_image_head_icon_default_circle = 2131232910;

        public static final int lele_image_head_icon_default_rect = 2131232911;

        public static final int lele_image_small_seat_stage_bg = 2131232923;

        public static final int lele_incentive_black_shape_root_view = 2131232926;

        public static final int lele_incentive_encourage_ball_dakuan = 2131232928;

        public static final int lele_incentive_encourage_lottie_black_bg = 2131232930;

        public static final int lele_incentive_team_point_ranking_four = 2131232935;

        public static final int lele_incentive_team_point_ranking_one = 2131232936;

        public static final int lele_incentive_team_point_ranking_three = 2131232937;

        public static final int lele_incentive_team_point_ranking_two = 2131232938;

        public static final int lele_incentive_title_gaoshou = 2131232962;

        public static final int lele_incentive_title_gaoshou_big = 2131232963;

        public static final int lele_incentive_title_gaoshou_dark = 2131232964;

        public static final int lele_incentive_title_gaoshou_frame = 2131232965;

        public static final int lele_incentive_title_shenwang = 2131232968;

        public static final int lele_incentive_title_shenwang_big = 2131232969;

        public static final int lele_incentive_title_shenwang_dark = 2131232970;

        public static final int lele_incentive_title_shenwang_frame = 2131232971;

        public static final int lele_incentive_title_xinshou = 2131232975;

        public static final int lele_incentive_title_xinshou_big = 2131232976;

        public static final int lele_incentive_title_xinshou_dark = 2131232977;

        public static final int lele_incentive_title_xinshou_frame = 2131232978;

        public static final int lele_incentive_title_xueba = 2131232979;

        public static final int lele_incentive_title_xueba_big = 2131232980;

        public static final int lele_incentive_title_xueba_dark = 2131232981;

        public static final int lele_incentive_title_xueba_frame = 2131232982;

        public static final int lele_incentive_title_xueshen = 2131232983;

        public static final int lele_incentive_title_xueshen_big = 2131232984;

        public static final int lele_incentive_title_xueshen_dark = 2131232985;

        public static final int lele_incentive_title_xueshen_frame = 2131232986;

        public static final int lele_incentive_title_xuesheng = 2131232987;

        public static final int lele_incentive_title_xuesheng_big = 2131232988;

        public static final int lele_incentive_title_xuesheng_dark = 2131232989;

        public static final int lele_incentive_title_xuesheng_frame = 2131232990;

        public static final int lele_interact_black_shape_root_view = 2131233003;

        public static final int lele_interact_class_take_photo_normal = 2131233016;

        public static final int lele_introductory_class_finish_bg_pad = 2131233054;

        public static final int lele_introductory_class_finish_bg_phone = 2131233055;

        public static final int lele_introductory_class_review_btn_pad = 2131233061;

        public static final int lele_introductory_class_review_btn_phone = 2131233062;

        public static final int lele_lele_pk_settle_account_finish_bg = 2131233064;

        public static final int lele_lele_pk_settle_account_finish_point = 2131233065;

        public static final int lele_network_pop_top_arrow_icon = 2131233074;

        public static final int lele_noteseal_image_photo_wall_camera_change_disable = 2131233122;

        public static final int lele_noteseal_image_photo_wall_camera_change_normal = 2131233123;

        public static final int lele_noteseal_image_photo_wall_camera_change_pressed = 2131233124;

        public static final int lele_noteseal_selector_photo_wall_cemera_change_status = 2131233131;

        public static final int lele_noteseal_selector_take_photo = 2131233132;

        public static final int lele_noteseal_shape_radius_25_50000000 = 2131233137;

        public static final int lele_noteseal_take_photo_normal = 2131233139;

        public static final int lele_noteseal_take_photo_pressed = 2131233140;

        public static final int lele_noteseal_take_view_close = 2131233141;

        public static final int lele_noteseal_take_view_gradient = 2131233142;

        public static final int lele_noteseal_take_view_loading = 2131233143;

        public static final int lele_noteseal_take_view_submit = 2131233144;

        public static final int lele_noteseal_take_view_switch = 2131233145;

        public static final int lele_notestamp_delete = 2131233146;

        public static final int lele_pad_shape_toast_bg = 2131233195;

        public static final int lele_pat_msg_icon_comment = 2131233212;

        public static final int lele_pat_negative_btn_bg = 2131233213;

        public static final int lele_pat_postive_btn_bg = 2131233214;

        public static final int lele_pat_teacher_avatar = 2131233217;

        public static final int lele_phone_class_navigation_top_all_bg = 2131233226;

        public static final int lele_phone_seat_point_icon = 2131233235;

        public static final int lele_pk_answer_title_icon = 2131233248;

        public static final int lele_pk_stu_mvp_icon = 2131233269;

        public static final int lele_pk_stu_mvp_new_icon = 2131233270;

        public static final int lele_playback_seat_boy_def = 2131233282;

        public static final int lele_playback_seek_loading_bg = 2131233283;

        public static final int lele_playback_seek_loading_ic = 2131233284;

        public static final int lele_playback_seek_loading_pb = 2131233285;

        public static final int lele_playback_seek_loading_pb_ic = 2131233286;

        public static final int lele_popup_device_alert_bg = 2131233298;

        public static final int lele_popup_device_three_alert_bg = 2131233299;

        public static final int lele_popup_network_small_alert_bg = 2131233300;

        public static final int lele_popup_network_small_alert_btn = 2131233301;

        public static final int lele_progress_bar_dk = 2131233336;

        public static final int lele_progressbar_line = 2131233337;

        public static final int lele_seat_default_transparent_bg = 2131233341;

        public static final int lele_seat_default_transparent_oval_bg = 2131233342;

        public static final int lele_seat_no_pepole_bg = 2131233345;

        public static final int lele_seat_robot_anim_bg = 2131233348;

        public static final int lele_seat_stage_bg = 2131233349;

        public static final int lele_seat_stage_frame_bg = 2131233350;

        public static final int lele_shape_bg_bottom_hint_view = 2131233363;

        public static final int lele_shape_bg_dialog = 2131233364;

        public static final int lele_shape_bg_voice_view = 2131233368;

        public static final int lele_shape_dialog_bg = 2131233373;

        public static final int lele_shape_dialog_btn_gray = 2131233374;

        public static final int lele_shape_dialog_button_important = 2131233375;

        public static final int lele_shape_dialog_button_important_phone = 2131233376;

        public static final int lele_shape_dialog_button_normal = 2131233377;

        public static final int lele_shape_image_confirm = 2131233381;

        public static final int lele_shape_image_selected = 2131233382;

        public static final int lele_shape_image_unselected = 2131233383;

        public static final int lele_shape_oval_c070ff = 2131233386;

        public static final int lele_shape_oval_fcff6b = 2131233387;

        public static final int lele_shape_phone_bg_dialog = 2131233391;

        public static final int lele_shape_progress_dk = 2131233409;

        public static final int lele_shape_progressbar_progress = 2131233410;

        public static final int lele_shape_propress_dk_bg = 2131233411;

        public static final int lele_shape_radius_12_ffffff = 2131233413;

        public static final int lele_shape_radius_4_f5f6f7 = 2131233415;

        public static final int lele_shape_radius_4_fa9e00 = 2131233416;

        public static final int lele_shape_toast_input = 2131233429;

        public static final int lele_shape_toast_top_left = 2131233430;

        public static final int lele_shape_version_bg_dialog = 2131233431;

        public static final int lele_tag_b_biaodaxiaodaren = 2131233441;

        public static final int lele_tag_b_bijixiaodaren = 2131233442;

        public static final int lele_tag_b_fayanjinbuxing = 2131233443;

        public static final int lele_tag_b_jijixiaonengshou = 2131233444;

        public static final int lele_tag_b_jiyilixiaonengshou = 2131233445;

        public static final int lele_tag_b_kongjianxiaodaren = 2131233446;

        public static final int lele_tag_b_luojixiaonengshou = 2131233447;

        public static final int lele_tag_b_shoushixiaodaren = 2131233448;

        public static final int lele_tag_b_shuganxiaodaren = 2131233449;

        public static final int lele_tag_b_sudaxiaonengshou = 2131233450;

        public static final int lele_tag_b_xiaoxiaoxinshou = 2131233451;

        public static final int lele_tag_b_xuexijinbuxing = 2131233452;

        public static final int lele_tag_b_zhuanzhuxiaobiaobing = 2131233453;

        public static final int lele_tag_b_zuozixiaobiaobing = 2131233454;

        public static final int lele_tag_crown_b_biaodaxiaodaren = 2131233455;

        public static final int lele_tag_crown_b_bijixiaodaren = 2131233456;

        public static final int lele_tag_crown_b_fayanjinbuxing = 2131233457;

        public static final int lele_tag_crown_b_jijixiaonengshou = 2131233458;

        public static final int lele_tag_crown_b_jiyixiaonengshou = 2131233459;

        public static final int lele_tag_crown_b_kongjianxiaodaren = 2131233460;

        public static final int lele_tag_crown_b_luojixiaonengshou = 2131233461;

        public static final int lele_tag_crown_b_shoushixiaodaren = 2131233462;

        public static final int lele_tag_crown_b_shuganxiaodaren = 2131233463;

        public static final int lele_tag_crown_b_sudaxiaonengshou = 2131233464;

        public static final int lele_tag_crown_b_xiaoxiaoxinshou = 2131233465;

        public static final int lele_tag_crown_b_xuexijinbuxing = 2131233466;

        public static final int lele_tag_crown_b_zhuanzhuxiaobiaobing = 2131233467;

        public static final int lele_tag_crown_b_zuozixiaobiaobing = 2131233468;

        public static final int lele_take_photo_radius_3_ffffff = 2131233471;

        public static final int lele_team_avatar_placeholder = 2131233473;

        public static final int lele_title_msg_gaoshou = 2131233481;

        public static final int lele_title_msg_shenwang = 2131233482;

        public static final int lele_title_msg_xinshou = 2131233483;

        public static final int lele_title_msg_xueba = 2131233484;

        public static final int lele_title_msg_xueshen = 2131233485;

        public static final int lele_title_msg_xuesheng = 2131233486;

        public static final int lele_title_rank_bg = 2131233487;

        public static final int lele_title_rank_me_bg = 2131233488;

        public static final int lele_title_seat_border_teacher = 2131233489;

        public static final int lele_title_seat_gaoshou = 2131233490;

        public static final int lele_title_seat_shenwang = 2131233491;

        public static final int lele_title_seat_xinshou = 2131233493;

        public static final int lele_title_seat_xueba = 2131233494;

        public static final int lele_title_seat_xueshen = 2131233495;

        public static final int lele_title_seat_xuesheng = 2131233496;

        public static final int lele_win_title_small_gaoshou = 2131233543;

        public static final int lele_win_title_small_shenwang = 2131233544;

        public static final int lele_win_title_small_xinshou = 2131233545;

        public static final int lele_win_title_small_xueba = 2131233546;

        public static final int lele_win_title_small_xueshen = 2131233547;

        public static final int lele_win_title_small_xuesheng = 2131233548;

        public static final int online_xolsc_pop_down_loss_icon = 2131235857;

        public static final int online_xolsc_pop_up_loss_icon = 2131235859;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_bg = 2131362390;

        public static final int bottom_space = 2131362404;

        public static final int btnBlue = 2131362437;

        public static final int btn_cancel = 2131362485;

        public static final int btn_review = 2131362575;

        public static final int btn_update = 2131362622;

        public static final int camera_right_space = 2131362660;

        public static final int con_root = 2131363146;

        public static final int cons_loading = 2131363180;

        public static final int dialog1_protect_1 = 2131363570;

        public static final int dialog5_protect_1 = 2131363573;

        public static final int dialog_bt_negative = 2131363582;

        public static final int dialog_bt_positive = 2131363583;

        public static final int dialog_iv_cover = 2131363599;

        public static final int dialog_ll_bt_wrapper = 2131363601;

        public static final int dialog_msg = 2131363604;

        public static final int dialog_title = 2131363607;

        public static final int dialog_tv_message = 2131363609;

        public static final int dialog_tv_title = 2131363611;

        public static final int dialog_view_top_margin = 2131363613;

        public static final int fluency_mode_tv = 2131364113;

        public static final int h_seek_bar = 2131364357;

        public static final int im_slide1 = 2131364471;

        public static final int im_slide2 = 2131364472;

        public static final int im_slide3 = 2131364473;

        public static final int image_camera = 2131364510;

        public static final int image_close_camera = 2131364515;

        public static final int image_reversal_camera = 2131364525;

        public static final int img_close = 2131364592;

        public static final int img_icon = 2131364639;

        public static final int img_show = 2131364714;

        public static final int incentive_title_image = 2131364766;

        public static final int incentive_title_image_head = 2131364767;

        public static final int iv_back = 2131365117;

        public static final int iv_dk_l = 2131365220;

        public static final int iv_dk_r = 2131365221;

        public static final int iv_icon = 2131365320;

        public static final int iv_image = 2131365328;

        public static final int iv_take_photo = 2131365643;

        public static final int iv_take_photo_closed = 2131365645;

        public static final int iv_take_photo_image = 2131365646;

        public static final int iv_take_photo_switch = 2131365647;

        public static final int lele_noteseal_box_iv_send_photo = 2131366021;

        public static final int lele_noteseal_box_iv_switch_camera = 2131366023;

        public static final int lele_noteseal_box_iv_take_photo = 2131366024;

        public static final int ll_content = 2131366225;

        public static final int lottie_animation_one = 2131366489;

        public static final int lottie_in_view = 2131366502;

        public static final int network_alert_content_tips = 2131366826;

        public static final int network_alert_fluency_tips = 2131366827;

        public static final int network_alert_root = 2131366828;

        public static final int network_alert_title = 2131366829;

        public static final int network_delay_normal_tips = 2131366830;

        public static final int network_delay_tips = 2131366831;

        public static final int network_delay_tips_icon = 2131366832;

        public static final int network_loss_normal_tips = 2131366833;

        public static final int network_loss_tips = 2131366834;

        public static final int network_loss_tips_icon = 2131366835;

        public static final int previewView = 2131367325;

        public static final int pv_image = 2131367417;

        public static final int right_space = 2131367690;

        public static final int rv_content = 2131368022;

        public static final int shadow_bg = 2131368355;

        public static final int shadow_bottom = 2131368356;

        public static final int shadow_text = 2131368357;

        public static final int shadow_top = 2131368358;

        public static final int space0 = 2131368478;

        public static final int space1 = 2131368479;

        public static final int space2 = 2131368480;

        public static final int space21 = 2131368481;

        public static final int space22 = 2131368482;

        public static final int take_photo_loading = 2131368763;

        public static final int top_arrow_img = 2131369059;

        public static final int top_space = 2131369070;

        public static final int tv_camera = 2131369705;

        public static final int tv_cancel = 2131369716;

        public static final int tv_check = 2131369748;

        public static final int tv_confirm = 2131369795;

        public static final int tv_content = 2131369802;

        public static final int tv_desc = 2131369914;

        public static final int tv_h_progress = 2131370087;

        public static final int tv_msg = 2131370274;

        public static final int tv_photo = 2131370394;

        public static final int tv_point_num = 2131370433;

        public static final int tv_point_tips = 2131370438;

        public static final int tv_time_down = 2131370798;

        public static final int tv_timer = 2131370805;

        public static final int tv_title = 2131370815;

        public static final int tv_toast = 2131370828;

        public static final int tv_tt = 2131370855;

        public static final int txt = 2131370933;

        public static final int view_lines = 2131371349;

        public static final int vp_content = 2131371498;

        public static final int animation_root = 2131362125;

        public static final int camerax_root = 2131362661;

        public static final int fl_root = 2131364077;

        public static final int fm_take_photo = 2131364137;

        public static final int ll_container = 2131366224;

        public static final int ll_update_layout = 2131366419;

        public static final int prepare_main_container = 2131367324;

        public static final int lele_noteseal_box_tv_re_photo = 2131366030;

        public static final int fl_take_photo_video = 2131364087;

        public static final int lele_noteseal_box_take_control = 2131366026;

        public static final int lele_noteseal_box_tv_close = 2131366027;

        public static final int lele_noteseal_box_tv_delete = 2131366029;

        public static final int lele_noteseal_box_fm_surface = 2131366019;

        public static final int lele_noteseal_pre_photo_rv = 2131366031;

        public static final int lele_noteseal_box_pre_photo = 2131366025;

        public static final int list_container = 2131366109;

        public static final int online_iv_pre_photo = 2131367021;

        public static final int lele_noteseal_box_iv_send_photo_loading = 2131366022;

        public static final int lele_noteseal_box_iv_photo_view = 2131366020;

        public static final int lele_noteseal_box_tv_continue_take_photo = 2131366028;

        public static final int online_pre_photo_root = 2131367030;

        private id() {
        }
    }

    public static final class layout {
        public static final int lele_business_incentive_title_head = 2131559810;

        public static final int lele_business_incentive_title_head_small = 2131559811;

        public static final int lele_business_view_toast_bottom_center = 2131559814;

        public static final int lele_business_view_toast_top_left = 2131559815;

        public static final int lele_class_after_tp_loading_view = 2131559818;

        public static final int lele_class_take_photo_all = 2131559821;

        public static final int lele_count_down_timer_center_layout = 2131559834;

        public static final int lele_count_down_timer_layout = 2131559835;

        public static final int lele_dialog_base1 = 2131559838;

        public static final int lele_dialog_base1_phone = 2131559839;

        public static final int lele_dialog_base5 = 2131559840;

        public static final int lele_dialog_base5_phone = 2131559841;

        public static final int lele_fragment_take_photo_layout = 2131559895;

        public static final int lele_h5_pad_camera_view_layout = 2131559899;

        public static final int lele_h5_phone_camera_view_layout = 2131559900;

        public static final int lele_h5_class_image_detail = 2131559897;

        public static final int lele_h5_class_image_picker = 2131559898;

        public static final int lele_horizontal_seek_progress_layout = 2131559908;

        public static final int lele_introductory_class_finish_container = 2131560007;

        public static final int lele_introductory_class_finish_pad = 2131560008;

        public static final int lele_introductory_class_finish_phone = 2131560009;

        public static final int lele_layout_bottom_sheet = 2131560017;

        public static final int lele_pad_dialog_custom_bus = 2131560030;

        public static final int lele_pad_toast_layer = 2131560050;

        public static final int lele_phone_dialog_custom = 2131560073;

        public static final int lele_popup_device_alert = 2131560108;

        public static final int lele_popup_device_alert_item = 2131560109;

        public static final int lele_popup_network_alert = 2131560110;

        public static final int lele_popup_network_alert_phone = 2131560111;

        public static final int lele_take_photo = 2131560147;

        public static final int lele_take_photo_all = 2131560148;

        public static final int lele_take_photo_item_img = 2131560149;

        public static final int lele_view_seat_item_point_anim = 2131560166;

        public static final int lele_view_small_bottom_hint = 2131560167;

        public static final int lele_view_small_bottom_hint_phone = 2131560168;

        public static final int lele_item_image = 2131560015;

        public static final int lele_item_image_detail = 2131560016;

        public static final int lele_pre_photo_grallery = 2131560114;

        private layout() {
        }
    }

    public static final class dimen {
        public static final int lele_message_view_border_corners_radius = 2131166714;

        public static final int lele_popup_device_alert_item_height = 2131166728;

        public static final int lele_popup_device_alert_item_space = 2131166729;

        public static final int lele_popup_device_alert_min_height = 2131166730;

        public static final int lele_seat_view_border_corners_radius = 2131166739;

        public static final int lele_subject_box_witdh = 2131166742;

        public static final int lele_view_border_corners_radius = 2131166750;

        private dimen() {
        }
    }

    public static final class raw {
        public static final int lele_class_bell_attend_class = 2131886119;

        public static final int lele_count_down_remind = 2131886121;

        public static final int lele_enlighten_reward_all_01 = 2131886143;

        public static final int lele_enlighten_reward_all_02 = 2131886144;

        public static final int lele_enlighten_reward_all_03 = 2131886145;

        public static final int lele_enlighten_reward_coin_1 = 2131886147;

        public static final int lele_enlighten_reward_coin_2 = 2131886148;

        public static final int lele_enlighten_reward_coin_3 = 2131886149;

        public static final int lele_lecture_absentminded = 2131886170;

        public static final int lele_point = 2131886177;

        public static final int lele_seat_get_point = 2131886206;

        public static final int lele_voice_on_win_num = 2131886212;

        private raw() {
        }
    }

    public static final class string {
        public static final int lele_app_name = 2131954025;

        public static final int lele_attention_set_desc = 2131954027;

        public static final int lele_classmate_seat_desc = 2131954037;

        public static final int lele_concentration_set_desc = 2131954039;

        public static final int lele_demotion_set_desc = 2131954046;

        public static final int lele_tv_text = 2131954254;

        public static final int lele_after_class_cancel_share = 2131953979;

        public static final int lele_after_class_uninstall_wechat = 2131953992;

        public static final int lele_after_image_confirm = 2131953993;

        public static final int lele_after_image_detail_title = 2131953994;

        public static final int lele_after_image_select_title = 2131953995;

        public static final int lele_after_class_share_have_copy = 2131953985;

        public static final int lele_after_class_share_success = 2131953986;

        public static final int lele_device_alert_degrade_desc = 2131954047;

        public static final int lele_device_alert_degrade_record_desc = 2131954048;

        public static final int lele_device_alert_degrade_title = 2131954049;

        public static final int lele_device_alert_network_none_title = 2131954050;

        public static final int lele_device_alert_permission_desc = 2131954051;

        public static final int lele_device_alert_permission_title = 2131954052;

        public static final int lele_device_alert_ping_desc = 2131954053;

        public static final int lele_device_alert_ping_title = 2131954054;

        public static final int lele_device_camera_desc = 2131954055;

        public static final int lele_device_change_camera_desc = 2131954056;

        public static final int lele_device_set_desc = 2131954057;

        public static final int lele_dispatch_progress_done = 2131954059;

        public static final int lele_eye_protect_desc = 2131954088;

        public static final int lele_finish_interact_desc = 2131954089;

        public static final int lele_guardian_dialog_agree = 2131954094;

        public static final int lele_guardian_dialog_camera_content = 2131954095;

        public static final int lele_guardian_dialog_camera_title = 2131954096;

        public static final int lele_guardian_dialog_disagree = 2131954097;

        public static final int lele_guardian_dialog_mike_content = 2131954098;

        public static final int lele_guardian_dialog_mike_title = 2131954099;

        public static final int lele_guardian_dialog_storage_content = 2131954100;

        public static final int lele_guardian_dialog_storage_title = 2131954101;

        public static final int lele_lele_pk_settle_account_finish_acquire_point = 2131954160;

        public static final int lele_lele_pk_settle_account_finish_answer_num = 2131954161;

        public static final int lele_lele_pk_settle_account_finish_group_rank = 2131954162;

        public static final int lele_lele_pk_settle_account_finish_received = 2131954163;

        public static final int lele_live_switch_err_tips = 2131954164;

        public static final int lele_look_student_set_desc = 2131954165;

        public static final int lele_more = 2131954167;

        public static final int lele_play_issue_report = 2131954202;

        public static final int lele_start_interact_desc = 2131954243;

        public static final int lele_take_photo_wall_submit_net_err = 2131954251;

        public static final int lele_take_photo_wall_success_feed_back = 2131954252;

        public static final int lele_version_desc = 2131954261;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomBottomSheetDialog = 2132017397;

        public static final int Theme_Leleclassroom = 2132017647;

        public static final int CustomBottomSheet = 2132017396;

        public static final int leleBaseDialog = 2132018102;

        public static final int lele_scaffold_style_full = 2132018112;

        public static final int lele_style_AppTheme = 2132018118;

        public static final int lele_style_no_action_bar = 2132018120;

        public static final int Base_Theme_Leleclassroom = 2132017244;

        public static final int lele_style_ui_my_dialog = 2132018122;

        private style() {
        }
    }

    public static final class styleable {
        public static final int lele_BorderTextView_lele_border_color = 0;

        public static final int lele_CircleProgressBarView_lele_centerProgressTextColor = 0;

        public static final int lele_CircleProgressBarView_lele_centerProgressTextSize = 1;

        public static final int lele_CircleProgressBarView_lele_circleAnimationDuration = 2;

        public static final int lele_CircleProgressBarView_lele_circleBgColor = 3;

        public static final int lele_CircleProgressBarView_lele_circleBgStrokeWidth = 4;

        public static final int lele_CircleProgressBarView_lele_circleIsDrawTip = 5;

        public static final int lele_CircleProgressBarView_lele_fromSmall2Large = 6;

        public static final int lele_CircleProgressBarView_lele_isForWard = 7;

        public static final int lele_CircleProgressBarView_lele_progressColor = 8;

        public static final int lele_CircleProgressBarView_lele_progressStrokeWidth = 9;

        public static final int[] lele_BorderTextView = {
                2130969745
        };

        public static final int[] lele_CircleProgressBarView = {
                2130969755, 2130969756, 2130969757, 2130969758, 2130969759,
                2130969760, 2130969767, 2130969774, 2130969776, 2130969777
        };

        private styleable() {
        }
    }
}
