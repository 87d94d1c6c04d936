package com.tormetra.lele.incentive;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int maxHeight = 2130969891;

        private attr() {
        }
    }

    public static final class color {
        public static final int lele_black = 2131100722;
        public static final int lele_transparent = 2131100866;
        public static final int lele_white = 2131100868;

        private color() {
        }
    }

    public static final class dimen {
        public static final int lele_achievement_rank_width = 2131166710;
        public static final int lele_class_rank_witdh = 2131166711;
        public static final int lele_head_border_width = 2131166712;
        public static final int lele_message_box_top_margin = 2131166713;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int lele_current_group_grant_award = 2131232681;
        public static final int lele_current_group_grant_award_title = 2131232682;
        public static final int lele_early_gold_bg_efficacy = 2131232706;
        public static final int lele_early_gold_bg_pad = 2131232707;
        public static final int lele_early_gold_bg_phone = 2131232708;
        public static final int lele_early_gold_bg_title1_pad = 2131232709;
        public static final int lele_early_gold_bg_title1_phone = 2131232710;
        public static final int lele_early_gold_bg_title2_pad = 2131232711;
        public static final int lele_early_gold_bg_title2_phone = 2131232712;
        public static final int lele_incentive_early_case_bg = 2131232927;
        public static final int lele_incentive_encourage_ball_tips_bg = 2131232929;
        public static final int lele_incentive_team_point_first_rank_bg = 2131232931;
        public static final int lele_incentive_team_point_first_rank_coloured = 2131232932;
        public static final int lele_incentive_team_point_first_rank_phone_bg = 2131232933;
        public static final int lele_incentive_team_point_first_rank_phonecoloured = 2131232934;
        public static final int lele_incentive_team_treasure_box_get_bg = 2131232939;
        public static final int lele_incentive_team_treasure_box_get_box_light = 2131232940;
        public static final int lele_incentive_team_treasure_box_get_box_one = 2131232941;
        public static final int lele_incentive_team_treasure_box_get_box_one_big = 2131232942;
        public static final int lele_incentive_team_treasure_box_get_box_three = 2131232943;
        public static final int lele_incentive_team_treasure_box_get_box_three_big = 2131232944;
        public static final int lele_incentive_team_treasure_box_get_box_two = 2131232945;
        public static final int lele_incentive_team_treasure_box_get_box_two_big = 2131232946;
        public static final int lele_incentive_team_treasure_box_get_close = 2131232947;
        public static final int lele_incentive_team_treasure_box_item_bg = 2131232948;
        public static final int lele_incentive_team_treasure_box_notget_bg = 2131232949;
        public static final int lele_incentive_team_treasure_box_progress_bar = 2131232950;
        public static final int lele_incentive_team_treasure_box_progress_bg = 2131232951;
        public static final int lele_incentive_team_treasure_box_progress_get = 2131232952;
        public static final int lele_incentive_team_treasure_box_progress_no_get = 2131232953;
        public static final int lele_incentive_team_treasure_box_slide_left_tips = 2131232954;
        public static final int lele_incentive_team_treasure_box_slide_right_tips = 2131232955;
        public static final int lele_incentive_team_treasure_ranking_crown = 2131232956;
        public static final int lele_incentive_team_treasure_ranking_crown_1 = 2131232957;
        public static final int lele_incentive_team_treasure_ranking_crown_2 = 2131232958;
        public static final int lele_incentive_team_treasure_ranking_crown_3 = 2131232959;
        public static final int lele_incentive_team_treasure_ranking_current_team_tag = 2131232960;
        public static final int lele_incentive_team_treasure_ranking_current_team_tag_bg = 2131232961;
        public static final int lele_interact_team_pk_item_1 = 2131233043;
        public static final int lele_interact_team_pk_item_2 = 2131233044;
        public static final int lele_interact_team_pk_item_3 = 2131233045;
        public static final int lele_interact_team_pk_item_bg = 2131233046;
        public static final int lele_interact_team_pk_item_self_bg = 2131233047;
        public static final int lele_interact_team_task_publish_item_border_bottom = 2131233048;
        public static final int lele_interact_team_task_publish_item_border_middle = 2131233049;
        public static final int lele_interact_team_task_publish_item_border_top = 2131233050;
        public static final int lele_lele_pk_settle_account_finish_text = 2131233066;
        public static final int lele_note_business_bg_title_accept_now = 2131233077;
        public static final int lele_note_note_stamp_finish_corner_black_bg = 2131233078;
        public static final int lele_note_shape_note_stamp_finish_content_bg = 2131233110;
        public static final int lele_note_shape_note_stamp_finish_point = 2131233111;
        public static final int lele_note_shape_note_stamp_finish_stamp_bg = 2131233112;
        public static final int lele_note_shape_note_stamp_finish_stamp_high = 2131233113;
        public static final int lele_note_shape_note_stamp_finish_stamp_low = 2131233114;
        public static final int lele_note_shape_note_stamp_finish_stamp_middle = 2131233115;
        public static final int lele_pad_image_encourage_class_bell = 2131233169;
        public static final int lele_pad_image_encourage_class_bell_class_begin = 2131233170;
        public static final int lele_pad_image_encourage_class_bell_class_over = 2131233171;
        public static final int lele_pad_image_encourage_class_bell_class_rest = 2131233172;
        public static final int lele_shape_bg_incentive_title_tip = 2131233365;
        public static final int lele_shape_circle_33ffffff = 2131233369;
        public static final int lele_shape_circle_660f0f1a = 2131233370;
        public static final int lele_shape_radius_12_e60f0f1a = 2131233412;
        public static final int lele_shape_radius_20_cc0f0f1a = 2131233414;
        public static final int lele_team_task_award_grant_bg = 2131233474;
        public static final int lele_team_task_award_grant_border = 2131233475;
        public static final int lele_team_task_not_receive_box_bg = 2131233476;
        public static final int lele_team_task_not_receive_box_dakuan = 2131233477;
        public static final int lele_team_task_not_receive_box_text = 2131233478;
        public static final int lele_voice_score_level_image_a = 2131233523;
        public static final int lele_voice_score_level_image_b = 2131233524;
        public static final int lele_voice_score_level_image_e = 2131233525;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_space = 2131362404;
        public static final int bottom_space_d = 2131362406;
        public static final int bottom_space_outer_h = 2131362407;
        public static final int bottom_space_outer_h_1 = 2131362408;
        public static final int cl_parent = 2131362911;
        public static final int class_bell_image = 2131362994;
        public static final int class_bell_image_content = 2131362995;
        public static final int class_bell_lottie = 2131362996;
        public static final int class_bell_root = 2131362997;
        public static final int cons_content_left = 2131363169;
        public static final int cons_content_right = 2131363170;
        public static final int cons_left = 2131363179;
        public static final int cons_progress = 2131363184;
        public static final int cons_rank_root = 2131363186;
        public static final int cons_root = 2131363188;
        public static final int constraint_root = 2131363199;
        public static final int early_animal = 2131363704;
        public static final int early_bg = 2131363705;
        public static final int early_bg_efficacy = 2131363706;
        public static final int early_bg_efficacy_point = 2131363707;
        public static final int early_bg_point_text = 2131363708;
        public static final int early_bg_text_bottom = 2131363709;
        public static final int early_bg_text_top = 2131363710;
        public static final int early_bg_title = 2131363711;
        public static final int early_close_btn = 2131363712;
        public static final int early_data_contain = 2131363713;
        public static final int encourage_layer_course_area = 2131363772;
        public static final int encourage_right_view = 2131363774;
        public static final int fl_encourage_fragment = 2131364053;
        public static final int fl_note_stamp = 2131364067;
        public static final int fl_team_award_full_screen = 2131364091;
        public static final int fl_team_award_grant_content = 2131364092;
        public static final int fl_team_box = 2131364093;
        public static final int fl_team_first = 2131364094;
        public static final int fl_team_pk_ranking = 2131364095;
        public static final int fl_team_task_publish = 2131364096;
        public static final int fragment_enter_classroom_message_box = 2131364163;
        public static final int grant_view_title = 2131364248;
        public static final int image_box_one = 2131364504;
        public static final int image_box_one_bg = 2131364505;
        public static final int image_box_three = 2131364506;
        public static final int image_box_three_bg = 2131364507;
        public static final int image_box_two = 2131364508;
        public static final int image_box_two_bg = 2131364509;
        public static final int image_circle_one = 2131364511;
        public static final int image_circle_three = 2131364512;
        public static final int image_circle_two = 2131364513;
        public static final int image_close = 2131364514;
        public static final int image_dakuan = 2131364516;
        public static final int img_award = 2131364568;
        public static final int img_bg = 2131364572;
        public static final int img_box = 2131364581;
        public static final int img_content_bg = 2131364597;
        public static final int img_dk = 2131364614;
        public static final int img_encourage_bg = 2131364617;
        public static final int img_header = 2131364636;
        public static final int img_point = 2131364686;
        public static final int img_rank_bg = 2131364693;
        public static final int img_rank_crown1 = 2131364694;
        public static final int img_rank_crown2 = 2131364695;
        public static final int img_rank_crown3 = 2131364696;
        public static final int img_slide_tips = 2131364715;
        public static final int img_team_crown = 2131364732;
        public static final int img_team_header = 2131364734;
        public static final int img_team_tag = 2131364736;
        public static final int img_title = 2131364739;
        public static final int item_bg_self_tag_view = 2131364825;
        public static final int item_view = 2131364912;
        public static final int item_view_background1 = 2131364913;
        public static final int item_view_background2 = 2131364914;
        public static final int item_view_background3 = 2131364915;
        public static final int item_view_bg = 2131364916;
        public static final int item_view_space = 2131364917;
        public static final int iv_line1 = 2131365363;
        public static final int iv_line2 = 2131365364;
        public static final int iv_line3 = 2131365365;
        public static final int iv_line4 = 2131365366;
        public static final int iv_line5 = 2131365367;
        public static final int iv_line6 = 2131365368;
        public static final int iv_title1 = 2131365667;
        public static final int iv_title2 = 2131365668;
        public static final int iv_title3 = 2131365669;
        public static final int iv_title4 = 2131365670;
        public static final int iv_title5 = 2131365671;
        public static final int iv_title_msg_left = 2131365673;
        public static final int iv_title_msg_right = 2131365674;
        public static final int iv_total_gold = 2131365680;
        public static final int layer_content = 2131365780;
        public static final int left_guide = 2131365963;
        public static final int left_point = 2131365968;
        public static final int lele_group_item_image = 2131365995;
        public static final int lele_group_item_name = 2131365996;
        public static final int lele_group_item_score = 2131365997;
        public static final int lele_group_my_item_image = 2131365998;
        public static final int lele_group_my_item_name = 2131365999;
        public static final int lele_group_my_item_score = 2131366000;
        public static final int lele_group_rank_load_error = 2131366001;
        public static final int lele_group_rank_loading = 2131366002;
        public static final int lele_group_rank_recycler = 2131366003;
        public static final int lele_group_root_view = 2131366004;
        public static final int lele_load_error_btn = 2131366015;
        public static final int lele_load_error_image = 2131366016;
        public static final int lele_load_error_text = 2131366017;
        public static final int lele_score_item_image = 2131366034;
        public static final int lele_score_my_item_image = 2131366035;
        public static final int lele_score_title = 2131366036;
        public static final int lottie_bottom_space = 2131366492;
        public static final int lottie_dk = 2131366498;
        public static final int lottie_empty_view = 2131366499;
        public static final int notice_container = 2131366965;
        public static final int notice_full_screen_container = 2131366967;
        public static final int open_box_lottie = 2131367062;
        public static final int pro_percent_bar = 2131367349;
        public static final int pro_percent_bg = 2131367351;
        public static final int pro_percent_guideline = 2131367352;
        public static final int recycler_award = 2131367548;
        public static final int recycler_box_view = 2131367549;
        public static final int rel_student_header = 2131367600;
        public static final int right_point = 2131367688;
        public static final int tal_animattion_view = 2131368775;
        public static final int tal_coloured_ribbon = 2131368778;
        public static final int tal_engery_lottie_animation_view = 2131368781;
        public static final int tal_lottie = 2131368782;
        public static final int team_box_progress_view = 2131368860;
        public static final int team_my_view = 2131368861;
        public static final int team_point_ranking_recycler = 2131368863;
        public static final int team_recycler_view = 2131368864;
        public static final int team_recycler_view_crown = 2131368865;
        public static final int team_task_one = 2131368866;
        public static final int team_task_three = 2131368867;
        public static final int team_task_two = 2131368868;
        public static final int title_animation_view = 2131368990;
        public static final int treasure_box_progress = 2131369137;
        public static final int tv_answer_num = 2131369622;
        public static final int tv_answer_space = 2131369630;
        public static final int tv_award_title = 2131369655;
        public static final int tv_box_name = 2131369688;
        public static final int tv_close = 2131369779;
        public static final int tv_close_anim = 2131369780;
        public static final int tv_eve_point = 2131369981;
        public static final int tv_get_box_condition = 2131370040;
        public static final int tv_get_box_name = 2131370041;
        public static final int tv_note_stamp_num = 2131370321;
        public static final int tv_point_num = 2131370433;
        public static final int tv_point_title = 2131370439;
        public static final int tv_question_num = 2131370488;
        public static final int tv_success_close = 2131370734;
        public static final int tv_task_award_grant = 2131370760;
        public static final int tv_team_name = 2131370780;
        public static final int tv_team_question_num = 2131370781;
        public static final int tv_team_rank = 2131370782;
        public static final int tv_team_rank_left_tips = 2131370783;
        public static final int tv_team_rank_right_tips = 2131370784;
        public static final int tv_team_task_name = 2131370785;
        public static final int tv_upgrade_msg = 2131370871;
        public static final int tv_upgrade_tip = 2131370872;
        public static final int view_bg = 2131371278;
        public static final int view_empty = 2131371316;
        public static final int view_lottie_dk = 2131371351;
        public static final int view_pager = 2131371363;
        public static final int view_point_image = 2131371369;
        public static final int view_team_pk_ranking = 2131371396;
        public static final int view_team_point_ranking = 2131371397;
        public static final int view_title = 2131371399;
        public static final int viewstub_encourage_msg_box = 2131371421;

        private id() {
        }
    }

    public static final class layout {
        public static final int lele_business_answer_feedback_pad = 2131559808;
        public static final int lele_business_fragment_encourage_card_pad = 2131559809;
        public static final int lele_business_view_incentive_title_pad = 2131559812;
        public static final int lele_business_view_incentive_title_step_pad = 2131559813;
        public static final int lele_incentive_congratulations_on_winning = 2131559910;
        public static final int lele_incentive_congratulations_on_winning_item = 2131559911;
        public static final int lele_incentive_speach_eva_feed_back_view = 2131559912;
        public static final int lele_incentive_team_accomplish_task_box_item = 2131559913;
        public static final int lele_incentive_team_first_rank_view = 2131559914;
        public static final int lele_incentive_team_pk_ranking_item_stu_header_view = 2131559915;
        public static final int lele_incentive_team_pk_ranking_item_view = 2131559916;
        public static final int lele_incentive_team_pk_ranking_view = 2131559917;
        public static final int lele_incentive_team_pk_ranking_view_phone = 2131559918;
        public static final int lele_incentive_team_point_ranking_pager_view = 2131559919;
        public static final int lele_incentive_team_progress_panel_view = 2131559920;
        public static final int lele_incentive_team_task_award_grant_view = 2131559921;
        public static final int lele_incentive_team_treasure_box_pager_view = 2131559922;
        public static final int lele_interact_team_task_publish_item_view = 2131559991;
        public static final int lele_interact_team_task_publish_view = 2131559992;
        public static final int lele_note_pad_view_early_glod = 2131560020;
        public static final int lele_note_pad_view_note_stamp_finish = 2131560021;
        public static final int lele_note_phone_view_early_glod = 2131560022;
        public static final int lele_note_phone_view_note_stamp_finish = 2131560023;
        public static final int lele_pad_incentive_team_get_box_view = 2131560033;
        public static final int lele_pad_incentive_team_point_progress_view = 2131560034;
        public static final int lele_pad_incentive_team_treasure_box_progress_view = 2131560035;
        public static final int lele_pad_small_class_encourage_layer = 2131560042;
        public static final int lele_pad_team_pk_ranking_adapter_self_view = 2131560047;
        public static final int lele_pad_team_pk_ranking_adapter_view = 2131560048;
        public static final int lele_pad_team_point_ranking_adapter_item_root_holder = 2131560049;
        public static final int lele_pad_view_encourage_class_bell_view = 2131560052;
        public static final int lele_phone_incentive_team_treasure_box_progress_view = 2131560075;
        public static final int lele_phone_view_encourage_class_bell_view = 2131560081;
        public static final int lele_team_point_ranking_item_view_mine_pad = 2131560150;
        public static final int lele_team_point_ranking_item_view_mine_phone = 2131560151;
        public static final int lele_team_point_ranking_item_view_others_pad = 2131560152;
        public static final int lele_team_point_ranking_item_view_others_phone = 2131560153;
        public static final int lele_team_task_not_receive_box = 2131560154;
        public static final int lele_view_intentive_team_treasure_progress_widget = 2131560162;
        public static final int lele_viewstub_enter_classroom_msg_box = 2131560169;
        public static final int lele_xolosc_lele_pk_settle_account_finish_item = 2131560176;
        public static final int lele_xolosc_lele_pk_settle_account_finish_view = 2131560177;

        private layout() {
        }
    }

    public static final class raw {
        public static final int lele_choose = 2131886118;
        public static final int lele_incentice_early = 2131886160;
        public static final int lele_incentive_class_bell_attend_class = 2131886161;
        public static final int lele_incentive_class_bell_finish_class = 2131886162;
        public static final int lele_incentive_congratulations_on_winning = 2131886163;
        public static final int lele_incentive_on_time = 2131886164;
        public static final int lele_incentive_open_box_one = 2131886165;
        public static final int lele_incentive_open_box_three = 2131886166;
        public static final int lele_incentive_open_box_two = 2131886167;
        public static final int lele_note_finish_level_one = 2131886171;
        public static final int lele_note_finish_level_three = 2131886172;
        public static final int lele_note_finish_level_two = 2131886173;
        public static final int lele_point = 2131886177;

        private raw() {
        }
    }

    public static final class string {
        public static final int lele_business_auto_group_get = 2131954029;
        public static final int lele_business_emblem_get = 2131954030;
        public static final int lele_enter_room_bubble_high_title = 2131954075;
        public static final int lele_enter_room_bubble_leave_room = 2131954076;
        public static final int lele_enter_room_bubble_low_title = 2131954077;
        public static final int lele_enter_room_bubble_low_title_me = 2131954078;
        public static final int lele_enter_room_bubble_no_title = 2131954079;
        public static final int lele_incentive_team_congratulation_close = 2131954116;
        public static final int lele_incentive_team_pk_title = 2131954117;
        public static final int lele_incentive_team_point_progress_title = 2131954118;
        public static final int lele_incentive_team_task_award_grant_title = 2131954119;
        public static final int lele_incentive_team_task_award_grant_title_one = 2131954120;
        public static final int lele_incentive_team_task_award_grant_title_three = 2131954121;
        public static final int lele_incentive_team_task_award_grant_title_two = 2131954122;
        public static final int lele_incentive_team_task_publish_point_tips = 2131954123;
        public static final int lele_incentive_team_task_publish_title = 2131954124;
        public static final int lele_incentive_team_treasure_box_get_tips = 2131954125;
        public static final int lele_incentive_team_treasure_box_not_get_tips = 2131954126;
        public static final int lele_incentive_team_treasure_box_progress_title = 2131954127;
        public static final int lele_lele_encourage_ball_answer_correct = 2131954158;
        public static final int lele_lele_encourage_ball_num_tips = 2131954159;
        public static final int lele_person_integral = 2131954201;
        public static final int lele_tutor_bubble_no_answer_text = 2131954253;
        public static final int lele_voice_score_level_a = 2131954268;
        public static final int lele_voice_score_level_b = 2131954269;
        public static final int lele_voice_score_level_e = 2131954270;

        private string() {
        }
    }

    public static final class style {
        public static final int lele_pad_team_treasure_box_bg_icon_style = 2132018108;
        public static final int lele_pad_team_treasure_box_icon_style = 2132018109;
        public static final int lele_phone_team_treasure_box_bg_icon_style = 2132018110;
        public static final int lele_phone_team_treasure_box_icon_style = 2132018111;
        public static final int lele_teamTaskPublishItemStyle = 2132018123;
        public static final int lele_teamTreasureBoxCircleBgStyle = 2132018124;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] lele_MaxHeightRecyclerView = {2130969891};
        public static final int lele_MaxHeightRecyclerView_maxHeight = 0;

        private styleable() {
        }
    }
}
