package com.tormetra.lele.enlighten;

public final class R {
  private R() {}

  public static final class attr {
    public static final int abilityColor = 0x7f040007;

    public static final int abilityScore = 0x7f040008;

    public static final int abilityText = 0x7f040009;

    public static final int abilityTextBgColor = 0x7f04000a;

    public static final int abilityTextColor = 0x7f04000b;

    public static final int backgroundColor = 0x7f040062;

    public static final int cornerRadius = 0x7f04020d;

    public static final int moveDuration = 0x7f040564;

    public static final int progressColor = 0x7f0405d9;

    public static final int shakeDuration = 0x7f040651;

    public static final int thumbImage = 0x7f04078d;

    public static final int thumbSize = 0x7f04078f;

    public static final int trackHeight = 0x7f0407cb;

    private attr() {}
  }

  public static final class color {
    public static final int lele_33000000 = 0x7f06041c;

    public static final int lele_AAAAAA;

    public static final int lele_FA9E00;

    public static final int lele_FF6A4D = 0x7f06042e;

    public static final int lele_D9D9D9;

    public static final int lele_practice_title_color = 0x7f0604b4;

    public static final int lele_FFB310;

    public static final int lele_F56A58;

    public static final int lele_14CC70;

    public static final int lele_565D66;

    public static final int lele_969CA3;

    public static final int lele_practice_result_bg = 0x7f0604b3;

    static {
      lele_AAAAAA = 0x7f060427;
      lele_FA9E00 = 0x7f06042d;
      lele_D9D9D9 = 0x7f06042b;
      lele_FFB310 = 0x7f06042f;
      lele_F56A58 = 0x7f06042c;
      lele_14CC70 = 0x7f06041b;
      lele_565D66 = 0x7f060422;
      lele_969CA3 = 0x7f060426;
    }

    private color() {}
  }

  public static final class dimen {
    public static final int lele_pad_fontsize_course_load_loading_desc = 0x7f0705fb;

    public static final int lele_phone_fontsize_course_load_loading_desc = 0x7f070606;

    public static final int lele_top_navigation_height_enlighten_scaffold_phone = 0x7f07061b;

    public static final int lele_top_navigation_height_enlighten_scaffold_pad;

    static {
      lele_top_navigation_height_enlighten_scaffold_pad = 0x7f07061a;
    }

    private dimen() {}
  }

  public static final class drawable {
    public static final int lele_enlighten_settlement_base_bg_leve_2;

    public static final int lele_et_ans_no;

    public static final int lele_et_level_stage_nane_bg_1;

    public static final int lele_et_level_nane_bg_2;

    public static final int lele_enlighten_advance_answer_big_bg_logo_phone;

    public static final int lele_seekbar_line = 0x7f080a49;

    public static final int lele_enlighten_correction_big_bg = 0x7f0807e6;

    public static final int lele_et_history_coin_icon = 0x7f08082b;

    public static final int lele_enlighten_settlement_anwert_right_act;

    public static final int lele_enlighten_load_base_level_3bg_phone;

    public static final int lele_enlighten_settlement_title_right;

    public static final int lele_et_settlement_stage_white_scroller_bar = 0x7f080840;

    public static final int lele_enlighten_load_stage_bg_phone;

    public static final int lele_et_reward_bean_pop_bg = 0x7f080838;

    public static final int lele_enlighten_exit_full_screen;

    public static final int lele_enlighten_nav_refresh_button_bg = 0x7f0807fb;

    public static final int lele_enlighten_enter_full_screen;

    public static final int lele_enlighten_load_graded_title_002;

    public static final int lele_enlighten_base_answer_big_bg_phone;

    public static final int lele_enlighten_advance_answer_big_bg_phone;

    public static final int lele_enlighten_nav_seek_thumb_stage;

    public static final int lele_et_go_stage_ext_btn_bg = 0x7f08082a;

    public static final int lele_enlighten_base_answer_big_bg;

    public static final int lele_settlement_retention_title_stage;

    public static final int lele_enlighten_settlement_base_bg_leve_1;

    public static final int lele_et_ans_err;

    public static final int lele_enlighten_nav_seek_thumb_base;

    public static final int lele_et_ans_haf_right;

    public static final int lele_enlighten_advance_answer_big_bg_logo;

    public static final int lele_settlement_reword_coin_icon = 0x7f080a50;

    public static final int lele_enlighten_answer_video_icon = 0x7f0807d7;

    public static final int lele_enlighten_correction_big_bg_phone;

    public static final int lele_courseware_load_failure = 0x7f0807a8;

    public static final int lele_enlighten_settlement_recived_star = 0x7f080814;

    public static final int lele_et_level_nane_bg_3;

    public static final int lele_et_level_nane_bg_1;

    public static final int lele_enlighten_error_que_retry_flag = 0x7f0807e9;

    public static final int lele_et_tip_pop_bg = 0x7f080842;

    public static final int lele_enlighten_nav_seek_thumb_advance;

    public static final int lele_enlighten_base_answer_big_bg_logo_phone;

    public static final int lele_et_reward_history_coin_bg = 0x7f08083a;

    public static final int lele_enlighten_settlement_answer_corrected_status = 0x7f080806;

    public static final int lele_enlighten_nav_seek_thumb_adventure = 0x7f0807fe;

    public static final int lele_enlighten_nav_seek_thumb;

    public static final int lele_enlighten_stage_answer_big_bg_logo;

    public static final int lele_enlighten_correction_answer_big_bg_logo_phone;

    public static final int lele_et_result_detail_background = 0x7f080836;

    public static final int lele_settlement_retention_lottie_bg = 0x7f080a4d;

    public static final int lele_et_ans_right;

    public static final int lele_enlighten_settlement_base_bg_leve_1_rt;

    public static final int lele_settlement_reword_g_icon = 0x7f080a51;

    public static final int lele_enlighten_load_graded_title_001;

    public static final int lele_et_settlement_stage_base_tittle_bg = 0x7f08083d;

    public static final int lele_enlighten_settlement_base_bg_leve_3;

    public static final int lele_enlighten_load_base_level_1bg;

    public static final int lele_enlighten_stage_answer_big_bg_logo_phone;

    public static final int lele_enlighten_settlement_stage_bg_rb;

    public static final int lele_enlighten_settlement_base_bg_leve_3_rt;

    public static final int lele_enlighten_load_graded_title_003;

    public static final int lele_settlement_retention_title_1;

    public static final int lele_enlighten_settlement_base_phone_bg = 0x7f080813;

    public static final int lele_enlighten_challenge_answer_big_bg_logo;

    public static final int lele_enlighten_correction_answer_big_bg_logo;

    public static final int lele_enlighten_load_stage_title_001;

    public static final int lele_enlighten_settlement_anwert_no_right_act;

    public static final int lele_enlighten_advance_answer_big_bg;

    public static final int lele_enlighten_settlement_available_star = 0x7f08080a;

    public static final int lele_et_settlement_stage_bg;

    public static final int lele_enlighten_base_answer_big_bg_logo;

    public static final int lele_enlighten_challenge_answer_big_bg;

    public static final int lele_enlighten_settlement_base_bg_leve_2_rb;

    public static final int lele_enlighten_settlement_title_all_wrong_phone;

    public static final int lele_enlighten_settlement_base_bg_leve_1_rb;

    public static final int lele_enlighten_stage_answer_big_bg_phone;

    public static final int lele_enlighten_settlement_stage_bg_rt;

    public static final int lele_enlighten_challenge_answer_big_bg_phone;

    public static final int lele_enlighten_challenge_answer_big_bg_logo_phone;

    public static final int lele_enlighten_settlement_base_bg_leve_2_rt;

    public static final int lele_enlighten_load_base_level_2bg_phone;

    public static final int lele_enlighten_stage_answer_big_bg;

    public static final int lele_enlighten_load_base_level_1bg_phone;

    public static final int lele_enlighten_seekbar_line = 0x7f080805;

    public static final int lele_enlighten_settlement_title_right_phone;

    public static final int lele_enlighten_load_base_level_3bg;

    public static final int lele_enlighten_correction_answer_big_bg;

    public static final int lele_et_settlement_stage_ext_tittle_bg = 0x7f08083f;

    public static final int lele_enlighten_correction_answer_big_bg_phone;

    public static final int lele_et_tip_pop_bg_phone = 0x7f080843;

    public static final int lele_enlighten_settlement_title_all_wrong;

    public static final int lele_enlighten_settlement_stage_bg = 0x7f080816;

    public static final int lele_enlighten_arrow_left_gray = 0x7f0807d8;

    public static final int lele_enlighten_arrow_right_gray = 0x7f0807d9;

    public static final int lele_enlighten_load_base_level_2bg;

    public static final int lele_enlighten_load_stage_bg;

    public static final int lele_enlighten_practice_stage_bg = 0x7f080801;

    public static final int lele_enlighten_settlement_answer_corrected_status_phone = 0x7f080807;

    public static final int lele_enlighten_video_jump_bg = 0x7f080821;

    public static final int lele_et_reward_btn_bg = 0x7f080839;

    static {
      lele_enlighten_advance_answer_big_bg = 0x7f0807d2;
      lele_enlighten_advance_answer_big_bg_logo = 0x7f0807d3;
      lele_enlighten_advance_answer_big_bg_logo_phone = 0x7f0807d4;
      lele_enlighten_advance_answer_big_bg_phone = 0x7f0807d5;
      lele_enlighten_base_answer_big_bg = 0x7f0807da;
      lele_enlighten_base_answer_big_bg_logo = 0x7f0807db;
      lele_enlighten_base_answer_big_bg_logo_phone = 0x7f0807dc;
      lele_enlighten_base_answer_big_bg_phone = 0x7f0807dd;
      lele_enlighten_challenge_answer_big_bg = 0x7f0807de;
      lele_enlighten_challenge_answer_big_bg_logo = 0x7f0807df;
      lele_enlighten_challenge_answer_big_bg_logo_phone = 0x7f0807e0;
      lele_enlighten_challenge_answer_big_bg_phone = 0x7f0807e1;
      lele_enlighten_correction_answer_big_bg = 0x7f0807e2;
      lele_enlighten_correction_answer_big_bg_logo = 0x7f0807e3;
      lele_enlighten_correction_answer_big_bg_logo_phone = 0x7f0807e4;
      lele_enlighten_correction_answer_big_bg_phone = 0x7f0807e5;
      lele_enlighten_correction_big_bg_phone = 0x7f0807e7;
      lele_enlighten_enter_full_screen = 0x7f0807e8;
      lele_enlighten_exit_full_screen = 0x7f0807ea;
      lele_enlighten_load_base_level_1bg = 0x7f0807eb;
      lele_enlighten_load_base_level_1bg_phone = 0x7f0807ec;
      lele_enlighten_load_base_level_2bg = 0x7f0807ed;
      lele_enlighten_load_base_level_2bg_phone = 0x7f0807ee;
      lele_enlighten_load_base_level_3bg = 0x7f0807ef;
      lele_enlighten_load_base_level_3bg_phone = 0x7f0807f0;
      lele_enlighten_load_graded_title_001 = 0x7f0807f4;
      lele_enlighten_load_graded_title_002 = 0x7f0807f5;
      lele_enlighten_load_graded_title_003 = 0x7f0807f6;
      lele_enlighten_load_stage_bg = 0x7f0807f7;
      lele_enlighten_load_stage_bg_phone = 0x7f0807f8;
      lele_enlighten_load_stage_title_001 = 0x7f0807f9;
      lele_enlighten_nav_seek_thumb = 0x7f0807fc;
      lele_enlighten_nav_seek_thumb_advance = 0x7f0807fd;
      lele_enlighten_nav_seek_thumb_base = 0x7f0807ff;
      lele_enlighten_nav_seek_thumb_stage = 0x7f080800;
      lele_enlighten_settlement_anwert_no_right_act = 0x7f080808;
      lele_enlighten_settlement_anwert_right_act = 0x7f080809;
      lele_enlighten_settlement_base_bg_leve_1 = 0x7f08080b;
      lele_enlighten_settlement_base_bg_leve_1_rb = 0x7f08080c;
      lele_enlighten_settlement_base_bg_leve_1_rt = 0x7f08080d;
      lele_enlighten_settlement_base_bg_leve_2 = 0x7f08080e;
      lele_enlighten_settlement_base_bg_leve_2_rb = 0x7f08080f;
      lele_enlighten_settlement_base_bg_leve_2_rt = 0x7f080810;
      lele_enlighten_settlement_base_bg_leve_3 = 0x7f080811;
      lele_enlighten_settlement_base_bg_leve_3_rt = 0x7f080812;
      lele_enlighten_settlement_stage_bg_rb = 0x7f080817;
      lele_enlighten_settlement_stage_bg_rt = 0x7f080818;
      lele_enlighten_settlement_title_all_wrong = 0x7f080819;
      lele_enlighten_settlement_title_all_wrong_phone = 0x7f08081a;
      lele_enlighten_settlement_title_right = 0x7f08081b;
      lele_enlighten_settlement_title_right_phone = 0x7f08081c;
      lele_enlighten_stage_answer_big_bg = 0x7f08081d;
      lele_enlighten_stage_answer_big_bg_logo = 0x7f08081e;
      lele_enlighten_stage_answer_big_bg_logo_phone = 0x7f08081f;
      lele_enlighten_stage_answer_big_bg_phone = 0x7f080820;
      lele_et_ans_err = 0x7f080824;
      lele_et_ans_haf_right = 0x7f080825;
      lele_et_ans_no = 0x7f080826;
      lele_et_ans_right = 0x7f080827;
      lele_et_level_nane_bg_1 = 0x7f08082f;
      lele_et_level_nane_bg_2 = 0x7f080830;
      lele_et_level_nane_bg_3 = 0x7f080831;
      lele_et_level_stage_nane_bg_1 = 0x7f080832;
      lele_et_settlement_stage_bg = 0x7f08083e;
      lele_settlement_retention_title_1 = 0x7f080a4e;
      lele_settlement_retention_title_stage = 0x7f080a4f;
    }

    private drawable() {}
  }

  public static final class id {
    public static final int coin_image;

    public static final int baseLine;

    public static final int answer_history_list_cl;

    public static final int tv_error_text;

    public static final int progress_tip;

    public static final int iv_exit;

    public static final int correction_tv_title;

    public static final int stage_correction_transition_layout;

    public static final int ability_text;

    public static final int go_stage_ext_tip;

    public static final int cl_parent_web = 0x7f0a0460;

    public static final int retention_cl;

    public static final int result_use_time;

    public static final int retention_btn_cl;

    public static final int reward_lottie_bg;

    public static final int lottie_title_iv;

    public static final int result_total;

    public static final int place_holder3;

    public static final int go_stage_ext;

    public static final int answer_lottie_animation_view;

    public static final int part_1;

    public static final int ability_tag_g;

    public static final int gift_cl;

    public static final int holder_left;

    public static final int nav_bar_view;

    public static final int answer_result_view;

    public static final int course_tv_jump;

    public static final int ability_tag_f;

    public static final int content_gl;

    public static final int iv_course_error_que_retry_flag;

    public static final int recyclerView;

    public static final int holder_right;

    public static final int practice_tv;

    public static final int content;

    public static final int ability_cl;

    public static final int ability_tags;

    public static final int ability_tags_cl;

    public static final int course_loading_mask;

    public static final int fl_message_view;

    public static final int result_right_accuracy;

    public static final int tips;

    public static final int enlighten_middle_class_iv_main_bg_logo;

    public static final int retention_title;

    public static final int stage_fl_all_view = 0x7f0a1a68;

    public static final int hold_right;

    public static final int div_3;

    public static final int pb_loading;

    public static final int bean_tv;

    public static final int level_revised_tv;

    public static final int reloadBtn;

    public static final int place_holder1;

    public static final int container_retention;

    public static final int bean_iv;

    public static final int reward_name_tv;

    public static final int answer_transition_tv_continue;

    public static final int empty_ability_tip;

    public static final int ability_tag_h;

    public static final int coin_tv;

    public static final int level_revised_stage_challenge_cl;

    public static final int coin_action_tv;

    public static final int course_iv_full_screen;

    public static final int reward_gift_lock_iv;

    public static final int right_tip;

    public static final int retention_lottie;

    public static final int div_2;

    public static final int res;

    public static final int stage_challenge_basic_list;

    public static final int answer_status_icon;

    public static final int tv_live_title;

    public static final int v_2;

    public static final int place_holder2;

    public static final int incentive_gift_cl;

    public static final int ability_tag_a;

    public static final int section_loading_error;

    public static final int correction_lottie_animation_view;

    public static final int enlighten_root_view;

    public static final int level_result_icon;

    public static final int corrected_tv;

    public static final int iv_retention_exit;

    public static final int level_result_tv;

    public static final int answer_transition_cl_all_layout;

    public static final int lottie_title;

    public static final int left_tip;

    public static final int section_title;

    public static final int answer_index;

    public static final int lottie_animation_view;

    public static final int score_text;

    public static final int div_1;

    public static final int course_loading_container;

    public static final int revised_tv;

    public static final int guideline_da_phone;

    public static final int go_back_tv;

    public static final int ability_tag_e;

    public static final int ability_tag_c;

    public static final int answer_tv_words;

    public static final int coin_num_tv;

    public static final int answer_video_analysis;

    public static final int download_progress_view;

    public static final int hold_top;

    public static final int enlighten_middle_class_iv_main_bg;

    public static final int settlement_bg;

    public static final int bean_add_tv;

    public static final int level_revised_icon;

    public static final int reward_gift_iv;

    public static final int nav_ll;

    public static final int reword_pop_view_right;

    public static final int seekbar_cl;

    public static final int content_layer_course;

    public static final int container_coin;

    public static final int reward_leave_title_iv;

    public static final int nav_retention_ll;

    public static final int system_layer_safe_area;

    public static final int lottie_cl;

    public static final int answer_guideline_bottom_height;

    public static final int coin_lottie;

    public static final int answer_history_list;

    public static final int iv_loading_failure;

    public static final int go_stage_ext_cl;

    public static final int bean_cl;

    public static final int lottie;

    public static final int answer_transition_tv_not_continue;

    public static final int pop_bottom_polygon;

    public static final int level_revised_cl;

    public static final int coin_title_tv;

    public static final int tv_progress;

    public static final int title_cl;

    public static final int reward_cl;

    public static final int iv_loading_ic;

    public static final int v_3;

    public static final int answer_action_bg;

    public static final int vertical_80;

    public static final int part_4;

    public static final int part_3;

    public static final int result_right;

    public static final int root_bg = 0x7f0a17dd;

    public static final int safetyArea;

    public static final int answer_stage_btn_group;

    public static final int section_loading;

    public static final int ability_tag_b;

    public static final int holder_bottom;

    public static final int settlement_emp;

    public static final int reword_pop_view_left;

    public static final int system_layer_correction;

    public static final int v_1;

    public static final int pro_seek_bar;

    public static final int reload_image_contain;

    public static final int settlement_bg_r_b;

    public static final int ability_tag_d;

    public static final int v_0;

    public static final int download_contain;

    public static final int reload_tip;

    public static final int stage_challenge_ext_list;

    public static final int system_layer_navigation;

    public static final int settlement_bg_r_t;

    public static final int v_4;

    public static final int content_cl;

    public static final int level_revised_stage_challenge_basic;

    public static final int part_4_tag;

    public static final int bar1;

    public static final int challenge_basic_icon;

    public static final int guideline_da;

    public static final int iv_leve_tag;

    public static final int challenge_basic_ex;

    public static final int im_slide;

    public static final int btn_cl;

    public static final int system_layer_course_area;

    public static final int content_layer_course_area;

    public static final int system_layer_all_questions;

    public static final int answer_action_tv;

    public static final int content_layer_safe_area;

    public static final int content_layer_stage_challenge;

    public static final int course_web;

    public static final int iv_refresh;

    public static final int iv_settlent_exit;

    public static final int layer_content = 0x7f0a0f94;

    public static final int level_cl_parent_web = 0x7f0a10a8;

    public static final int level_revised_stage_challenge_ext;

    public static final int level_revised_stage_challenge_sv;

    public static final int part_2;

    public static final int reload_et_btn;

    public static final int reload_image;

    public static final int result_beans;

    public static final int system_layer_full_loading;

    public static final int system_layer_full_view;

    public static final int tv_loading_desc;

    static {
      ability_cl = 0x7f0a008b;
      ability_tag_a = 0x7f0a008c;
      ability_tag_b = 0x7f0a008d;
      ability_tag_c = 0x7f0a008e;
      ability_tag_d = 0x7f0a008f;
      ability_tag_e = 0x7f0a0090;
      ability_tag_f = 0x7f0a0091;
      ability_tag_g = 0x7f0a0092;
      ability_tag_h = 0x7f0a0093;
      ability_tags = 0x7f0a0094;
      ability_tags_cl = 0x7f0a0095;
      ability_text = 0x7f0a0096;
      answer_action_bg = 0x7f0a0169;
      answer_action_tv = 0x7f0a016a;
      answer_guideline_bottom_height = 0x7f0a0170;
      answer_history_list = 0x7f0a0171;
      answer_history_list_cl = 0x7f0a0172;
      answer_index = 0x7f0a0174;
      answer_lottie_animation_view = 0x7f0a0178;
      answer_result_view = 0x7f0a018c;
      answer_stage_btn_group = 0x7f0a0190;
      answer_status_icon = 0x7f0a0191;
      answer_transition_cl_all_layout = 0x7f0a019a;
      answer_transition_tv_continue = 0x7f0a019b;
      answer_transition_tv_not_continue = 0x7f0a019c;
      answer_tv_words = 0x7f0a019d;
      answer_video_analysis = 0x7f0a019e;
      bar1 = 0x7f0a01fc;
      baseLine = 0x7f0a020a;
      bean_add_tv = 0x7f0a021b;
      bean_cl = 0x7f0a021c;
      bean_iv = 0x7f0a021d;
      bean_tv = 0x7f0a021e;
      btn_cl = 0x7f0a02bb;
      challenge_basic_ex = 0x7f0a03b5;
      challenge_basic_icon = 0x7f0a03b6;
      coin_action_tv = 0x7f0a0521;
      coin_image = 0x7f0a0522;
      coin_lottie = 0x7f0a0523;
      coin_num_tv = 0x7f0a0524;
      coin_title_tv = 0x7f0a0525;
      coin_tv = 0x7f0a0526;
      container_coin = 0x7f0a058f;
      container_retention = 0x7f0a0590;
      content = 0x7f0a0591;
      content_cl = 0x7f0a05a0;
      content_gl = 0x7f0a05a4;
      content_layer_course = 0x7f0a05ac;
      content_layer_course_area = 0x7f0a05ad;
      content_layer_safe_area = 0x7f0a05b9;
      content_layer_stage_challenge = 0x7f0a05c9;
      corrected_tv = 0x7f0a05e3;
      correction_lottie_animation_view = 0x7f0a05e4;
      correction_tv_title = 0x7f0a05e5;
      course_iv_full_screen = 0x7f0a0633;
      course_loading_container = 0x7f0a063a;
      course_loading_mask = 0x7f0a063b;
      course_tv_jump = 0x7f0a0653;
      course_web = 0x7f0a0658;
      div_1 = 0x7f0a0744;
      div_2 = 0x7f0a0745;
      div_3 = 0x7f0a0746;
      download_contain = 0x7f0a0764;
      download_progress_view = 0x7f0a0767;
      empty_ability_tip = 0x7f0a07b1;
      enlighten_middle_class_iv_main_bg = 0x7f0a07c6;
      enlighten_middle_class_iv_main_bg_logo = 0x7f0a07c7;
      enlighten_root_view = 0x7f0a07c8;
      fl_message_view = 0x7f0a08e0;
      gift_cl = 0x7f0a0978;
      go_back_tv = 0x7f0a0982;
      go_stage_ext = 0x7f0a0983;
      go_stage_ext_cl = 0x7f0a0984;
      go_stage_ext_tip = 0x7f0a0985;
      guideline_da = 0x7f0a09fa;
      guideline_da_phone = 0x7f0a09fb;
      hold_right = 0x7f0a0a39;
      hold_top = 0x7f0a0a3a;
      holder_bottom = 0x7f0a0a3d;
      holder_left = 0x7f0a0a3e;
      holder_right = 0x7f0a0a40;
      im_slide = 0x7f0a0a76;
      incentive_gift_cl = 0x7f0a0b9d;
      iv_course_error_que_retry_flag = 0x7f0a0d47;
      iv_exit = 0x7f0a0d7a;
      iv_leve_tag = 0x7f0a0dee;
      iv_loading_failure = 0x7f0a0e05;
      iv_loading_ic = 0x7f0a0e06;
      iv_refresh = 0x7f0a0ea6;
      iv_retention_exit = 0x7f0a0eaa;
      iv_settlent_exit = 0x7f0a0ee1;
      left_tip = 0x7f0a1054;
      level_result_icon = 0x7f0a10ab;
      level_result_tv = 0x7f0a10ad;
      level_revised_cl = 0x7f0a10ae;
      level_revised_icon = 0x7f0a10af;
      level_revised_stage_challenge_basic = 0x7f0a10b0;
      level_revised_stage_challenge_cl = 0x7f0a10b1;
      level_revised_stage_challenge_ext = 0x7f0a10b2;
      level_revised_stage_challenge_sv = 0x7f0a10b3;
      level_revised_tv = 0x7f0a10b4;
      lottie = 0x7f0a1252;
      lottie_animation_view = 0x7f0a125a;
      lottie_cl = 0x7f0a125f;
      lottie_title = 0x7f0a127b;
      lottie_title_iv = 0x7f0a127c;
      nav_bar_view = 0x7f0a1392;
      nav_ll = 0x7f0a1398;
      nav_retention_ll = 0x7f0a139a;
      part_1 = 0x7f0a14d1;
      part_2 = 0x7f0a14d2;
      part_3 = 0x7f0a14d3;
      part_4 = 0x7f0a14d4;
      part_4_tag = 0x7f0a14d5;
      pb_loading = 0x7f0a14f4;
      place_holder1 = 0x7f0a1550;
      place_holder2 = 0x7f0a1551;
      place_holder3 = 0x7f0a1552;
      pop_bottom_polygon = 0x7f0a1578;
      practice_tv = 0x7f0a1583;
      pro_seek_bar = 0x7f0a15ba;
      progress_tip = 0x7f0a15d0;
      recyclerView = 0x7f0a1673;
      reloadBtn = 0x7f0a16b5;
      reload_et_btn = 0x7f0a16b6;
      reload_image = 0x7f0a16b7;
      reload_image_contain = 0x7f0a16b8;
      reload_tip = 0x7f0a16b9;
      res = 0x7f0a16c5;
      result_beans = 0x7f0a16cd;
      result_right = 0x7f0a16d3;
      result_right_accuracy = 0x7f0a16d4;
      result_total = 0x7f0a16d6;
      result_use_time = 0x7f0a16d7;
      retention_btn_cl = 0x7f0a16d8;
      retention_cl = 0x7f0a16d9;
      retention_lottie = 0x7f0a16da;
      retention_title = 0x7f0a16db;
      revised_tv = 0x7f0a16e1;
      reward_cl = 0x7f0a16e6;
      reward_gift_iv = 0x7f0a16e7;
      reward_gift_lock_iv = 0x7f0a16e8;
      reward_leave_title_iv = 0x7f0a16ea;
      reward_lottie_bg = 0x7f0a16eb;
      reward_name_tv = 0x7f0a16ec;
      reword_pop_view_left = 0x7f0a16ee;
      reword_pop_view_right = 0x7f0a16ef;
      right_tip = 0x7f0a170e;
      safetyArea = 0x7f0a189f;
      score_text = 0x7f0a18c2;
      section_loading = 0x7f0a191d;
      section_loading_error = 0x7f0a191e;
      section_title = 0x7f0a191f;
      seekbar_cl = 0x7f0a192f;
      settlement_bg = 0x7f0a1977;
      settlement_bg_r_b = 0x7f0a1978;
      settlement_bg_r_t = 0x7f0a1979;
      settlement_emp = 0x7f0a197c;
      stage_challenge_basic_list = 0x7f0a1a64;
      stage_challenge_ext_list = 0x7f0a1a65;
      stage_correction_transition_layout = 0x7f0a1a66;
      system_layer_all_questions = 0x7f0a1b06;
      system_layer_correction = 0x7f0a1b08;
      system_layer_course_area = 0x7f0a1b09;
      system_layer_full_loading = 0x7f0a1b0a;
      system_layer_full_view = 0x7f0a1b0b;
      system_layer_navigation = 0x7f0a1b0e;
      system_layer_safe_area = 0x7f0a1b10;
      tips = 0x7f0a1c0e;
      title_cl = 0x7f0a1c24;
      tv_error_text = 0x7f0a1ff7;
      tv_live_title = 0x7f0a20db;
      tv_loading_desc = 0x7f0a20e1;
      tv_progress = 0x7f0a21e5;
      v_0 = 0x7f0a24b0;
      v_1 = 0x7f0a24b1;
      v_2 = 0x7f0a24b2;
      v_3 = 0x7f0a24b3;
      v_4 = 0x7f0a24b4;
      vertical_80 = 0x7f0a24de;
    }

    private id() {}
  }

  public static final class layout {
    public static final int lele_enlighten_pad_course_loading;

    public static final int lele_enlighten_nav_bar_phone_layout;

    public static final int lele_settlement_stage_answer_history_item;

    public static final int lele_settlement_ability_tag_contain_layout_phone;

    public static final int lele_enlighten_nav_bar_layout;

    public static final int lele_enlighten_settlement_reword_layout;

    public static final int lele_activity_enlighten_middle_class;

    public static final int lele_enlighten_allques_layout;

    public static final int lele_enlighten_scaffold_content_layout;

    public static final int lele_settlement_stage_answer_history_item_phone;

    public static final int lele_enlighten_settlement_percent_view;

    public static final int lele_settlement_ability_tag_contain_layout;

    public static final int lele_enlighten_stage_layout;

    public static final int lele_settlement_answer_history_item;

    public static final int lele_enlighten_courseware_layout;

    public static final int lele_settlement_answer_history_stage_view;

    public static final int lele_enlighten_settlement_emp_layout_phone;

    public static final int lele_enlighten_load_err_layout;

    public static final int lele_settlement_layout;

    public static final int lele_fragment_enlighten_download_layout;

    public static final int lele_enlighten_seek_service_phone;

    public static final int lele_enlighten_reward_pop_layout_phone;

    public static final int lele_settlement_layout_phone;

    public static final int lele_enlighten_scaffold_system_layout;

    public static final int lele_enlighten_reward_history_layout;

    public static final int lele_enlighten_phone_course_loading;

    public static final int lele_enlighten_settlement_emp_layout;

    public static final int lele_settlement_answer_history_contain_view;

    public static final int lele_enlighten_seek_service_pad;

    public static final int lele_enlighten_reward_pop_layout;

    public static final int lele_enlighten_system_nav;

    public static final int lele_enlighten_settlement_ability_item_view;

    public static final int lele_enlighten_reward_history_layout_phone;

    public static final int lele_enlighten_answer_transition_layout;

    public static final int lele_enlighten_settlement_reword_layout_phone;

    public static final int lele_enlighten_correction_transition_layout;

    public static final int lele_enlighten_settlement_retention_layout;

    public static final int lele_enlighten_settlement_retention_layout_phone;

    public static final int lele_settlement_answer_history_view;

    public static final int lele_enlighten_settlement_answer_result_layout;

    public static final int lele_enlighten_settlement_answer_result_layout_phone;

    public static final int lele_settlement_answer_history_item_phone;

    static {
      lele_activity_enlighten_middle_class = 0x7f0d055d;
      lele_enlighten_allques_layout = 0x7f0d05a5;
      lele_enlighten_answer_transition_layout = 0x7f0d05a6;
      lele_enlighten_correction_transition_layout = 0x7f0d05a7;
      lele_enlighten_courseware_layout = 0x7f0d05a8;
      lele_enlighten_load_err_layout = 0x7f0d05a9;
      lele_enlighten_nav_bar_layout = 0x7f0d05aa;
      lele_enlighten_nav_bar_phone_layout = 0x7f0d05ab;
      lele_enlighten_pad_course_loading = 0x7f0d05ac;
      lele_enlighten_phone_course_loading = 0x7f0d05ad;
      lele_enlighten_reward_history_layout = 0x7f0d05ae;
      lele_enlighten_reward_history_layout_phone = 0x7f0d05af;
      lele_enlighten_reward_pop_layout = 0x7f0d05b0;
      lele_enlighten_reward_pop_layout_phone = 0x7f0d05b1;
      lele_enlighten_scaffold_content_layout = 0x7f0d05b2;
      lele_enlighten_scaffold_system_layout = 0x7f0d05b3;
      lele_enlighten_seek_service_pad = 0x7f0d05b4;
      lele_enlighten_seek_service_phone = 0x7f0d05b5;
      lele_enlighten_settlement_ability_item_view = 0x7f0d05b6;
      lele_enlighten_settlement_answer_result_layout = 0x7f0d05b7;
      lele_enlighten_settlement_answer_result_layout_phone = 0x7f0d05b8;
      lele_enlighten_settlement_emp_layout = 0x7f0d05b9;
      lele_enlighten_settlement_emp_layout_phone = 0x7f0d05ba;
      lele_enlighten_settlement_percent_view = 0x7f0d05bb;
      lele_enlighten_settlement_retention_layout = 0x7f0d05bc;
      lele_enlighten_settlement_retention_layout_phone = 0x7f0d05bd;
      lele_enlighten_settlement_reword_layout = 0x7f0d05be;
      lele_enlighten_settlement_reword_layout_phone = 0x7f0d05bf;
      lele_enlighten_stage_layout = 0x7f0d05c0;
      lele_enlighten_system_nav = 0x7f0d05c1;
      lele_fragment_enlighten_download_layout = 0x7f0d05cf;
      lele_settlement_ability_tag_contain_layout = 0x7f0d06c8;
      lele_settlement_ability_tag_contain_layout_phone = 0x7f0d06c9;
      lele_settlement_answer_history_contain_view = 0x7f0d06ca;
      lele_settlement_answer_history_item = 0x7f0d06cb;
      lele_settlement_answer_history_item_phone = 0x7f0d06cc;
      lele_settlement_answer_history_stage_view = 0x7f0d06cd;
      lele_settlement_answer_history_view = 0x7f0d06ce;
      lele_settlement_layout = 0x7f0d06cf;
      lele_settlement_layout_phone = 0x7f0d06d0;
      lele_settlement_stage_answer_history_item = 0x7f0d06d1;
      lele_settlement_stage_answer_history_item_phone = 0x7f0d06d2;
    }

    private layout() {}
  }

  public static final class raw {
    public static final int lele_enlighten_dk_challenge_voice;

    public static final int lele_enlighten_dk_correction_transition = 0x7f120036;

    public static final int lele_enlighten_dk_transition_001;

    public static final int lele_enlighten_dk_transition_002;

    public static final int lele_enlighten_dk_transition_003;

    public static final int lele_enlighten_dk_transition_004;

    public static final int lele_enlighten_dk_transition_005;

    public static final int lele_enlighten_dk_transition_006;

    public static final int lele_enlighten_dk_transition_007;

    public static final int lele_enlighten_dk_transition_008;

    public static final int lele_enlighten_reward_all_stage;

    public static final int lele_enlighten_settlement_retention;

    public static final int lele_enlighten_settlement_retention_stage;

    static {
      lele_enlighten_dk_challenge_voice = 0x7f120035;
      lele_enlighten_dk_transition_001 = 0x7f120037;
      lele_enlighten_dk_transition_002 = 0x7f120038;
      lele_enlighten_dk_transition_003 = 0x7f120039;
      lele_enlighten_dk_transition_004 = 0x7f12003a;
      lele_enlighten_dk_transition_005 = 0x7f12003b;
      lele_enlighten_dk_transition_006 = 0x7f12003c;
      lele_enlighten_dk_transition_007 = 0x7f12003d;
      lele_enlighten_dk_transition_008 = 0x7f12003e;
      lele_enlighten_reward_all_stage = 0x7f120042;
      lele_enlighten_settlement_retention = 0x7f120046;
      lele_enlighten_settlement_retention_stage = 0x7f120047;
    }

    private raw() {}
  }

  public static final class string {
    public static final int lele_enlighten_answer_challenge_dk_word;

    public static final int lele_et_practice = 0x7f1309a1;

    public static final int lele_enlighten_answer_transition_tv_003;

    public static final int lele_et_settlement_an_result_used_time = 0x7f1309a7;

    public static final int lele_enlighten_answer_transition_tv_002;

    public static final int lele_et_settlement_an_result_beans = 0x7f1309a5;

    public static final int lele_enlighten_answer_transition_tv_008;

    public static final int lele_enlighten_settlement_practice_more = 0x7f130999;

    public static final int lele_enlighten_settlement_empty_ability_tip = 0x7f130998;

    public static final int lele_et_settlement_an_result_accuracy = 0x7f1309a4;

    public static final int lele_enlighten_answer_transition_tv_004;

    public static final int lele_et_revised;

    public static final int lele_et_settlement_an_result_queNum = 0x7f1309a6;

    public static final int lele_enlighten_answer_transition_tv_005;

    public static final int lele_et_practice_res_detail = 0x7f1309a2;

    public static final int lele_course_load_loading_desc = 0x7f13097b;

    public static final int lele_course_load_failure_btn = 0x7f130979;

    public static final int lele_enlighten_answer_transition_tv_001;

    public static final int lele_enlighten_answer_transition_tv_006;

    public static final int lele_et_analysis;

    public static final int lele_course_load_failure_desc = 0x7f13097a;

    public static final int lele_sum_process;

    public static final int lele_enlighten_answer_transition_tv_007;

    static {
      lele_enlighten_answer_challenge_dk_word = 0x7f13098f;
      lele_enlighten_answer_transition_tv_001 = 0x7f130990;
      lele_enlighten_answer_transition_tv_002 = 0x7f130991;
      lele_enlighten_answer_transition_tv_003 = 0x7f130992;
      lele_enlighten_answer_transition_tv_004 = 0x7f130993;
      lele_enlighten_answer_transition_tv_005 = 0x7f130994;
      lele_enlighten_answer_transition_tv_006 = 0x7f130995;
      lele_enlighten_answer_transition_tv_007 = 0x7f130996;
      lele_enlighten_answer_transition_tv_008 = 0x7f130997;
      lele_et_analysis = 0x7f1309a0;
      lele_et_revised = 0x7f1309a3;
      lele_sum_process = 0x7f130a47;
    }

    private string() {}
  }

  public static final class styleable {
    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#abilityColor}
     * attribute's value can be found in the {@link #AbilityView} array.
     *
     * @attr name com.tormetra.lele.enlighten:abilityColor
     */
    public static final int AbilityView_abilityColor;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#abilityScore}
     * attribute's value can be found in the {@link #AbilityView} array.
     *
     * @attr name com.tormetra.lele.enlighten:abilityScore
     */
    public static final int AbilityView_abilityScore;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#abilityText}
     * attribute's value can be found in the {@link #AbilityView} array.
     *
     * @attr name com.tormetra.lele.enlighten:abilityText
     */
    public static final int AbilityView_abilityText;

    public static final int[] AbilityView;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#abilityTextBgColor}
     * attribute's value can be found in the {@link #AbilityView} array.
     *
     * @attr name com.tormetra.lele.enlighten:abilityTextBgColor
     */
    public static final int AbilityView_abilityTextBgColor;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#abilityTextColor}
     * attribute's value can be found in the {@link #AbilityView} array.
     *
     * @attr name com.tormetra.lele.enlighten:abilityTextColor
     */
    public static final int AbilityView_abilityTextColor;

    public static final int[] BarView;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#backgroundColor}
     * attribute's value can be found in the {@link #BarView} array.
     *
     * @attr name com.tormetra.lele.enlighten:backgroundColor
     */
    public static final int BarView_backgroundColor = 0;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#cornerRadius}
     * attribute's value can be found in the {@link #BarView} array.
     *
     * @attr name com.tormetra.lele.enlighten:cornerRadius
     */
    public static final int BarView_cornerRadius = 1;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#progressColor}
     * attribute's value can be found in the {@link #BarView} array.
     *
     * @attr name com.tormetra.lele.enlighten:progressColor
     */
    public static final int BarView_progressColor = 2;

    public static final int[] ImageThumbSeekBar;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#moveDuration}
     * attribute's value can be found in the {@link #ImageThumbSeekBar} array.
     *
     * @attr name com.tormetra.lele.enlighten:moveDuration
     */
    public static final int ImageThumbSeekBar_moveDuration;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#shakeDuration}
     * attribute's value can be found in the {@link #ImageThumbSeekBar} array.
     *
     * @attr name com.tormetra.lele.enlighten:shakeDuration
     */
    public static final int ImageThumbSeekBar_shakeDuration;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#thumbImage}
     * attribute's value can be found in the {@link #ImageThumbSeekBar} array.
     *
     * @attr name com.tormetra.lele.enlighten:thumbImage
     */
    public static final int ImageThumbSeekBar_thumbImage;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#thumbSize}
     * attribute's value can be found in the {@link #ImageThumbSeekBar} array.
     *
     * @attr name com.tormetra.lele.enlighten:thumbSize
     */
    public static final int ImageThumbSeekBar_thumbSize;

    /**
     * <p>This symbol is the offset where the {@link com.tormetra.lele.enlighten.R.attr#trackHeight}
     * attribute's value can be found in the {@link #ImageThumbSeekBar} array.
     *
     * @attr name com.tormetra.lele.enlighten:trackHeight
     */
    public static final int ImageThumbSeekBar_trackHeight;

    static {
      AbilityView_abilityColor = 0;
      AbilityView_abilityScore = 1;
      AbilityView_abilityText = 2;
      AbilityView_abilityTextBgColor = 3;
      AbilityView_abilityTextColor = 4;
      ImageThumbSeekBar_moveDuration = 0;
      ImageThumbSeekBar_shakeDuration = 1;
      ImageThumbSeekBar_thumbImage = 2;
      ImageThumbSeekBar_thumbSize = 3;
      ImageThumbSeekBar_trackHeight = 4;
      AbilityView = new int[]{0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b};
      BarView = new int[]{0x7f040062, 0x7f04020d, 0x7f0405d9};
      ImageThumbSeekBar = new int[]{0x7f040564, 0x7f040651, 0x7f04078d, 0x7f04078f, 0x7f0407cb};
    }

    private styleable() {}
  }
}
