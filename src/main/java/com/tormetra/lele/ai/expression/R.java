package com.tormetra.lele.ai.expression;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int aiAbilityColor = 2130968629;
        public static final int aiAbilityScore = 2130968630;
        public static final int aiAbilityText = 2130968631;
        public static final int aiAbilityTextBgColor = 2130968632;
        public static final int aiAbilityTextColor = 2130968633;

        private attr() {
        }
    }

    public static final class color {
        public static final int lele_14CC70 = 2131100699;
        public static final int lele_33000000 = 2131100700;
        public static final int lele_373737 = 2131100702;
        public static final int lele_565D66 = 2131100706;
        public static final int lele_969CA3 = 2131100710;
        public static final int lele_AAAAAA = 2131100711;
        public static final int lele_D9D9D9 = 2131100715;
        public static final int lele_F56A58 = 2131100716;
        public static final int lele_FA9E00 = 2131100717;
        public static final int lele_FF6A4D = 2131100718;
        public static final int lele_FFB310 = 2131100719;
        public static final int lele_c_77D1FF = 2131100756;
        public static final int lele_c_B4E7FF = 2131100770;
        public static final int lele_c_E6F7FF = 2131100781;
        public static final int lele_practice_result_bg = 2131100851;
        public static final int lele_practice_title_color = 2131100852;

        private color() {
        }
    }

    public static final class dimen {
        public static final int lele_pad_fontsize_course_load_loading_desc = 2131166715;
        public static final int lele_phone_fontsize_course_load_loading_desc = 2131166726;
        public static final int lele_top_navigation_height_ai_scaffold_pad = 2131166744;
        public static final int lele_top_navigation_height_ai_scaffold_phone = 2131166745;
        public static final int lele_view_layer_model_line = 2131166752;
        public static final int lele_view_layer_model_line_bottom = 2131166753;
        public static final int lele_view_layer_phone_model_line = 2131166754;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int lele_ai_card_shadow_right_bottom = 2131232552;
        public static final int lele_ai_et_tip_pop_bg = 2131232553;
        public static final int lele_ai_et_tip_pop_bg_phone = 2131232554;
        public static final int lele_ai_expression_animal_start_btn_bg = 2131232555;
        public static final int lele_ai_expression_answer_com_title_image = 2131232556;
        public static final int lele_ai_expression_answer_com_title_image_round = 2131232557;
        public static final int lele_ai_expression_answer_result_cc_bg = 2131232558;
        public static final int lele_ai_expression_answer_result_uncomment_da_ai = 2131232559;
        public static final int lele_ai_expression_answer_result_uncomment_da_ai_play_icon = 2131232560;
        public static final int lele_ai_expression_big_bg_logo = 2131232561;
        public static final int lele_ai_expression_big_bg_logo_phone = 2131232562;
        public static final int lele_ai_expression_course_info_bg = 2131232563;
        public static final int lele_ai_expression_course_info_content = 2131232564;
        public static final int lele_ai_expression_course_info_sub_num_bg = 2131232565;
        public static final int lele_ai_expression_course_info_title = 2131232566;
        public static final int lele_ai_expression_logo_slogan = 2131232567;
        public static final int lele_ai_expression_player_pause_hover = 2131232568;
        public static final int lele_ai_expression_player_pause_normal = 2131232569;
        public static final int lele_ai_expression_player_pause_press = 2131232570;
        public static final int lele_ai_expression_player_pause_state = 2131232571;
        public static final int lele_ai_expression_player_play_press = 2131232572;
        public static final int lele_ai_expression_player_play_state = 2131232573;
        public static final int lele_ai_expression_player_progress = 2131232574;
        public static final int lele_ai_expression_player_progress_thumb_14 = 2131232575;
        public static final int lele_ai_expression_player_time_line_shape = 2131232576;
        public static final int lele_ai_expression_recoding_icon = 2131232577;
        public static final int lele_ai_expression_settlement_base_bg = 2131232578;
        public static final int lele_ai_expression_settlement_bg = 2131232579;
        public static final int lele_ai_expression_settlement_bg_r_b = 2131232580;
        public static final int lele_ai_expression_settlement_bg_r_t = 2131232581;
        public static final int lele_ai_expression_settlement_lab_nane_bg = 2131232582;
        public static final int lele_ai_expression_settlement_star_0 = 2131232583;
        public static final int lele_ai_expression_settlement_star_1 = 2131232584;
        public static final int lele_ai_expression_settlement_star_2 = 2131232585;
        public static final int lele_ai_expression_settlement_star_3 = 2131232586;
        public static final int lele_ai_expression_settlement_star_4 = 2131232587;
        public static final int lele_ai_expression_settlement_star_5 = 2131232588;
        public static final int lele_ai_expression_settlement_title_right = 2131232589;
        public static final int lele_ai_expression_settlement_title_right_phone = 2131232590;
        public static final int lele_ai_expression_shape_record = 2131232591;
        public static final int lele_ai_expression_shape_submit = 2131232592;
        public static final int lele_ai_expression_shape_title_dk = 2131232593;
        public static final int lele_ai_reward_bean_pop_bg = 2131232594;
        public static final int lele_ai_settlement_level_corrected = 2131232595;
        public static final int lele_ai_settlement_level_nane_bg_1 = 2131232596;
        public static final int lele_ai_settlement_result_detail_background = 2131232597;
        public static final int lele_ai_settlement_shape_bg_radius_35 = 2131232598;
        public static final int lele_ai_settlement_shape_bg_radius_40 = 2131232599;
        public static final int lele_ai_settlement_shape_uncomment_tip_contain_bg = 2131232600;
        public static final int lele_ai_settlement_teacher_comment_text_bg = 2131232601;
        public static final int lele_ai_settlement_teacher_comment_voice = 2131232602;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ability_cl = 2131361931;
        public static final int ability_tag_a = 2131361932;
        public static final int ability_tag_b = 2131361933;
        public static final int ability_tag_c = 2131361934;
        public static final int ability_tag_d = 2131361935;
        public static final int ability_tag_e = 2131361936;
        public static final int ability_tag_f = 2131361937;
        public static final int ability_tag_g = 2131361938;
        public static final int ability_tag_h = 2131361939;
        public static final int ability_tags = 2131361940;
        public static final int ability_tags_cl = 2131361941;
        public static final int ability_text = 2131361942;
        public static final int action_tv = 2131362022;
        public static final int ai_express_course_fl_all_view = 2131362067;
        public static final int ai_express_course_loading_mask = 2131362068;
        public static final int ai_express_course_web = 2131362069;
        public static final int ai_express_record_video = 2131362070;
        public static final int ai_express_rtc_recoding = 2131362071;
        public static final int ai_express_rtc_video = 2131362072;
        public static final int ai_express_tv_stu_name = 2131362073;
        public static final int ai_expression_practice_iv_main_bg = 2131362074;
        public static final int ai_expression_practice_iv_main_bg_logo = 2131362075;
        public static final int ai_expression_root_view = 2131362076;
        public static final int ai_ready_anina_view = 2131362081;
        public static final int animal_full_view = 2131362117;
        public static final int answer_comment_star = 2131362156;
        public static final int answer_result_comment = 2131362171;
        public static final int answer_result_comment_check = 2131362172;
        public static final int answer_result_comment_cl = 2131362173;
        public static final int answer_result_comment_content_contain = 2131362174;
        public static final int answer_result_comment_scroll_contain = 2131362175;
        public static final int answer_result_comment_teacher_avatar = 2131362176;
        public static final int answer_result_comment_teacher_name = 2131362177;
        public static final int answer_result_comment_title_cc = 2131362178;
        public static final int answer_result_comment_title_image = 2131362179;
        public static final int answer_result_comment_title_time = 2131362180;
        public static final int answer_result_comment_title_tv = 2131362181;
        public static final int answer_result_parent_view_cl = 2131362182;
        public static final int answer_result_uncomment_cl = 2131362183;
        public static final int answer_result_uncomment_da_ai_bg = 2131362184;
        public static final int answer_result_uncomment_da_ai_lottie = 2131362185;
        public static final int answer_result_uncomment_da_ai_play_icon = 2131362186;
        public static final int answer_result_uncomment_da_ai_tip = 2131362187;
        public static final int answer_result_view = 2131362188;
        public static final int answer_result_view_cl = 2131362189;
        public static final int answer_teacher_comment_voice_1 = 2131362196;
        public static final int answer_teacher_comment_voice_2 = 2131362197;
        public static final int answer_teacher_comment_voice_3 = 2131362198;
        public static final int answer_teacher_comment_voice_contain = 2131362199;
        public static final int answer_teacher_comment_voice_view = 2131362200;
        public static final int bean_add_tv = 2131362331;
        public static final int bean_cl = 2131362332;
        public static final int bean_iv = 2131362333;
        public static final int bean_tv = 2131362334;
        public static final int btn_cl = 2131362491;
        public static final int coin_action_tv = 2131363105;
        public static final int coin_image = 2131363106;
        public static final int coin_lottie = 2131363107;
        public static final int coin_num_tv = 2131363108;
        public static final int coin_title_tv = 2131363109;
        public static final int container_coin = 2131363215;
        public static final int content = 2131363217;
        public static final int content_cl = 2131363232;
        public static final int content_gl = 2131363236;
        public static final int content_layer_course = 2131363244;
        public static final int content_layer_course_area = 2131363245;
        public static final int content_layer_course_info = 2131363249;
        public static final int content_layer_interaction = 2131363252;
        public static final int content_layer_safe_area = 2131363257;
        public static final int content_layer_seat_area = 2131363258;
        public static final int course_btn_cl = 2131363352;
        public static final int course_hand_anima = 2131363365;
        public static final int course_reword_view = 2131363395;
        public static final int course_title_content_tv = 2131363406;
        public static final int course_title_sub_number_tv = 2131363407;
        public static final int course_title_tv = 2131363408;
        public static final int div_2 = 2131363653;
        public static final int div_3 = 2131363654;
        public static final int download_progress_view = 2131363687;
        public static final int empty_ability_tip = 2131363761;
        public static final int fl_message_view = 2131364064;
        public static final int full_container_dialog = 2131364190;
        public static final int full_lottie_container = 2131364193;
        public static final int full_video_container = 2131364195;
        public static final int gift_cl = 2131364216;
        public static final int guideline_da = 2131364346;
        public static final int guideline_da_phone = 2131364347;
        public static final int holder_bottom = 2131364413;
        public static final int holder_left = 2131364414;
        public static final int holder_right = 2131364416;
        public static final int incentive_gift_cl = 2131364765;
        public static final int iv_dk_l = 2131365220;
        public static final int iv_dk_r = 2131365221;
        public static final int iv_exit = 2131365242;
        public static final int iv_exit_preview = 2131365243;
        public static final int iv_fullscreen = 2131365261;
        public static final int iv_leve_tag = 2131365358;
        public static final int iv_leve_tag_preview = 2131365359;
        public static final int iv_play_pause = 2131365504;
        public static final int iv_preview_btn = 2131365520;
        public static final int iv_preview_btn_container = 2131365521;
        public static final int iv_refresh = 2131365542;
        public static final int iv_retention_exit = 2131365546;
        public static final int iv_settlement_exit = 2131365587;
        public static final int layer_content = 2131365780;
        public static final int lele_logo_slogan = 2131366018;
        public static final int level_result_icon = 2131366059;
        public static final int level_result_icon_corrected = 2131366060;
        public static final int level_result_tv = 2131366061;
        public static final int lottie = 2131366482;
        public static final int lottie_animation_view = 2131366490;
        public static final int lottie_cl = 2131366495;
        public static final int lottie_title = 2131366523;
        public static final int lottie_title_iv = 2131366524;
        public static final int nav_bar_view = 2131366802;
        public static final int nav_ll = 2131366808;
        public static final int nav_retention_ll = 2131366810;
        public static final int part_1 = 2131367121;
        public static final int part_2 = 2131367122;
        public static final int part_3 = 2131367123;
        public static final int part_4 = 2131367124;
        public static final int part_4_tag = 2131367125;
        public static final int pop_bottom_polygon = 2131367288;
        public static final int practice_tv = 2131367299;
        public static final int record_tv = 2131367518;
        public static final int reload_et_btn = 2131367606;
        public static final int reload_image = 2131367607;
        public static final int reload_image_contain = 2131367608;
        public static final int reload_tip = 2131367609;
        public static final int res = 2131367621;
        public static final int result_beans = 2131367629;
        public static final int result_right_accuracy = 2131367636;
        public static final int result_use_time = 2131367639;
        public static final int revised_tv = 2131367649;
        public static final int reward_cl = 2131367654;
        public static final int reward_gift_iv = 2131367655;
        public static final int reward_gift_lock_iv = 2131367656;
        public static final int reward_leave_title_iv = 2131367658;
        public static final int reward_lottie_bg = 2131367659;
        public static final int reward_name_tv = 2131367660;
        public static final int root_bg = 2131367901;
        public static final int safetyArea = 2131368095;
        public static final int score_text = 2131368130;
        public static final int section_title = 2131368223;
        public static final int section_title_preview = 2131368224;
        public static final int seekBar = 2131368227;
        public static final int settlement_bg = 2131368311;
        public static final int settlement_bg_r_b = 2131368312;
        public static final int settlement_bg_r_t = 2131368313;
        public static final int settlement_emp = 2131368316;
        public static final int start_image_lottie = 2131368572;
        public static final int start_stop_lottie = 2131368576;
        public static final int submit_tv = 2131368660;
        public static final int system_ai_download_contain = 2131368707;
        public static final int system_ai_settlement_full_view = 2131368708;
        public static final int system_layer_concentration_view = 2131368711;
        public static final int system_layer_course_area = 2131368713;
        public static final int system_layer_full_view = 2131368715;
        public static final int system_layer_navigation = 2131368718;
        public static final int system_layer_safe_area = 2131368720;
        public static final int time_line_container = 2131368961;
        public static final int time_line_container_parent = 2131368962;
        public static final int tip_tv = 2131368973;
        public static final int tips = 2131368974;
        public static final int title_cl = 2131368996;
        public static final int tv_current_time = 2131369882;
        public static final int tv_live_title = 2131370203;
        public static final int tv_speed = 2131370652;
        public static final int tv_title_preview = 2131370823;
        public static final int tv_total_time = 2131370850;
        public static final int v_0 = 2131371184;
        public static final int v_1 = 2131371185;
        public static final int v_2 = 2131371186;
        public static final int v_3 = 2131371187;
        public static final int v_4 = 2131371188;
        public static final int vertical_80 = 2131371230;
        public static final int view1 = 2131371254;
        public static final int view2 = 2131371256;
        public static final int view3 = 2131371257;
        public static final int view4 = 2131371258;
        public static final int view5 = 2131371259;
        public static final int voice_1 = 2131371445;
        public static final int voice_2 = 2131371446;
        public static final int voice_3 = 2131371447;
        public static final int voice_iv_1 = 2131371470;
        public static final int voice_iv_2 = 2131371471;
        public static final int voice_iv_3 = 2131371472;

        private id() {
        }
    }

    public static final class layout {
        public static final int lele_activity_ai_expression_practice = 2131559770;
        public static final int lele_ai_express_fragment_layout = 2131559780;
        public static final int lele_ai_express_seat_item_view = 2131559781;
        public static final int lele_ai_expression_answer_course_info_layout = 2131559782;
        public static final int lele_ai_expression_answer_course_info_layout_phone = 2131559783;
        public static final int lele_ai_expression_full_anina_layout = 2131559784;
        public static final int lele_ai_expression_full_anina_layout_phone = 2131559785;
        public static final int lele_ai_expression_nav_bar_layout = 2131559786;
        public static final int lele_ai_expression_nav_bar_phone_layout = 2131559787;
        public static final int lele_ai_expression_reward_pop_layout = 2131559788;
        public static final int lele_ai_expression_reward_pop_layout_phone = 2131559789;
        public static final int lele_ai_expression_settlement_ability_item_view = 2131559790;
        public static final int lele_ai_expression_settlement_ability_tag_contain_layout = 2131559791;
        public static final int lele_ai_expression_settlement_ability_tag_contain_layout_phone = 2131559792;
        public static final int lele_ai_expression_settlement_answer_result_layout = 2131559793;
        public static final int lele_ai_expression_settlement_answer_result_layout_phone = 2131559794;
        public static final int lele_ai_expression_settlement_emp_layout = 2131559795;
        public static final int lele_ai_expression_settlement_emp_layout_phone = 2131559796;
        public static final int lele_ai_expression_settlement_layout = 2131559797;
        public static final int lele_ai_expression_settlement_layout_phone = 2131559798;
        public static final int lele_ai_expression_settlement_reword_layout = 2131559799;
        public static final int lele_ai_expression_settlement_reword_layout_phone = 2131559800;
        public static final int lele_ai_expression_system_layout = 2131559801;
        public static final int lele_ai_expression_system_nav_layout = 2131559802;
        public static final int lele_ai_expression_time_line_view_layout = 2131559803;
        public static final int lele_ai_expression_time_line_view_layout_phone = 2131559804;
        public static final int lele_ai_expression_video_player_back_layout = 2131559805;
        public static final int lele_ai_expression_voice_commend_layout = 2131559806;
        public static final int lele_ai_expression_voice_commend_layout_phone = 2131559807;
        public static final int lele_fragment_ai_expression_download_layout = 2131559874;
        public static final int lele_scaffold_ai_content_layout = 2131560124;

        private layout() {
        }
    }

    public static final class raw {
        public static final int lele_ai_express_dk_guide = 2131886103;
        public static final int lele_ai_expression_record_start = 2131886104;

        private raw() {
        }
    }

    public static final class string {
        public static final int lele_ai_re_record_dialog_title = 2131953996;
        public static final int lele_ai_record_animal_start_btn = 2131953997;
        public static final int lele_ai_record_animal_start_tip = 2131953998;
        public static final int lele_ai_record_background_dialog_message = 2131953999;
        public static final int lele_ai_record_btn_text_again = 2131954000;
        public static final int lele_ai_record_btn_text_submit = 2131954001;
        public static final int lele_ai_record_commit_exception_dialog_message = 2131954002;
        public static final int lele_ai_record_dialog_left_btn = 2131954003;
        public static final int lele_ai_record_dialog_right_btn = 2131954004;
        public static final int lele_ai_record_fail_permission = 2131954005;
        public static final int lele_ai_record_game_back_dialog_left_btn = 2131954006;
        public static final int lele_ai_record_game_back_dialog_recording = 2131954007;
        public static final int lele_ai_record_game_back_dialog_right_btn = 2131954008;
        public static final int lele_ai_record_game_back_dialog_title = 2131954009;
        public static final int lele_ai_record_game_back_dialog_un_submit_content = 2131954010;
        public static final int lele_ai_record_game_exception_dialog_exit = 2131954011;
        public static final int lele_ai_record_game_exception_dialog_message = 2131954012;
        public static final int lele_ai_record_game_exception_dialog_retry = 2131954013;
        public static final int lele_ai_record_game_exception_dialog_title = 2131954014;
        public static final int lele_ai_record_max_second_tip = 2131954015;
        public static final int lele_ai_record_play_exception_dialog_message = 2131954016;
        public static final int lele_ai_record_start_api_exception_dialog_message = 2131954017;
        public static final int lele_ai_record_start_net_exception_dialog_message = 2131954018;
        public static final int lele_ai_record_stop_api_exception_dialog_message = 2131954019;
        public static final int lele_ai_record_url_exception_dialog_message = 2131954020;
        public static final int lele_ai_settlement_an_result_accuracy = 2131954021;
        public static final int lele_ai_settlement_an_result_beans = 2131954022;
        public static final int lele_ai_settlement_an_result_used_time = 2131954023;
        public static final int lele_course_load_failure_btn = 2131954041;
        public static final int lele_course_load_failure_desc = 2131954042;
        public static final int lele_course_load_loading_desc = 2131954043;
        public static final int lele_enlighten_answer_challenge_dk_word = 2131954063;
        public static final int lele_enlighten_answer_transition_tv_001 = 2131954064;
        public static final int lele_enlighten_answer_transition_tv_002 = 2131954065;
        public static final int lele_enlighten_answer_transition_tv_003 = 2131954066;
        public static final int lele_enlighten_answer_transition_tv_004 = 2131954067;
        public static final int lele_enlighten_answer_transition_tv_005 = 2131954068;
        public static final int lele_enlighten_answer_transition_tv_006 = 2131954069;
        public static final int lele_enlighten_answer_transition_tv_007 = 2131954070;
        public static final int lele_enlighten_answer_transition_tv_008 = 2131954071;
        public static final int lele_enlighten_settlement_empty_ability_tip = 2131954072;
        public static final int lele_enlighten_settlement_practice_more = 2131954073;
        public static final int lele_et_analysis = 2131954080;
        public static final int lele_et_practice = 2131954081;
        public static final int lele_et_practice_res_detail = 2131954082;
        public static final int lele_et_revised = 2131954083;
        public static final int lele_sum_process = 2131954247;

        private string() {
        }
    }

    public static final class styleable {
        public static final int AiAbilityView_aiAbilityColor = 0;
        public static final int AiAbilityView_aiAbilityScore = 1;
        public static final int AiAbilityView_aiAbilityText = 2;
        public static final int AiAbilityView_aiAbilityTextBgColor = 3;
        public static final int AiAbilityView_aiAbilityTextColor = 4;
        public static final int[] AiAbilityView = {2130968629, 2130968630, 2130968631, 2130968632, 2130968633};

        private styleable() {
        }
    }
}
