package com.tormetra.lele.lele_sdk;

public final class R {

  private R() {
  }

  public static final class color {

    private color() {
    }

    public static final int lele_00FFFFFF = 0x7f060419;

    public static final int lele_0F1114 = 0x7f06041a;

    public static final int lele_38325C = 0x7f06041f;

    public static final int lele_40FFFFFF = 0x7f060420;

    public static final int lele_C_33000000 = 0x7f060428;

    public static final int lele_C_FF621F = 0x7f060429;

    public static final int lele_C_FF8064 = 0x7f06042a;

    public static final int lele_c_FFB310 = 0x7f06047c;

    public static final int lele_ffffff = 0x7f0604a3;

    public static final int lele_main_color = 0x7f0604af;

    public static final int lele_nvg_bg = 0x7f0604b0;

    public static final int lele_progress_load_fail_FF9898 = 0x7f0604b5;

    public static final int lele_progress_loading_00FFA2 = 0x7f0604b6;

    public static final int lele_progress_loading_36F3FF = 0x7f0604b7;

    public static final int lele_settings_item_divider_color = 0x7f0604bd;

    public static final int lele_text_handup_selector = 0x7f0604c1;
  }

  public static final class dimen {

    private dimen() {
    }

    public static final int lele_pad_icon_margin_end = 0x7f0705fc;

    public static final int lele_pad_icon_width_height = 0x7f0705fd;

    public static final int lele_pad_nav_icon_width_height = 0x7f0705fe;

    public static final int lele_pad_nav_set_font_size = 0x7f0705ff;

    public static final int lele_pad_nav_set_small_font_size = 0x7f070600;

    public static final int lele_pad_switch_height = 0x7f070604;

    public static final int lele_pad_switch_width = 0x7f070605;

    public static final int lele_phone_nav_icon_width_height = 0x7f070607;

    public static final int lele_scaffold_pad_icon_margin_end = 0x7f07060b;

    public static final int lele_scaffold_pad_icon_width_height = 0x7f07060c;

    public static final int lele_settings_item_height = 0x7f070614;

    public static final int lele_settings_item_margin_left = 0x7f070615;

    public static final int lele_time_tip_size = 0x7f070617;

    public static final int lele_view_bottom_strip_height = 0x7f07061f;

    public static final int lele_view_layer_model_line = 0x7f070620;

    public static final int lele_view_layer_model_line_bottom = 0x7f070621;

    public static final int lele_view_layer_phone_model_line = 0x7f070622;

    public static final int lele_view_top_navigation_height = 0x7f070623;

    public static final int lele_view_top_navigation_height_phone = 0x7f070624;

    public static final int lele_view_top_navigation_height_scaffold = 0x7f070625;
  }

  public static final class drawable {

    private drawable() {
    }

    public static final int lele_class_after_exercise_back = 0x7f08077b;

    public static final int lele_class_after_pad_download_bg = 0x7f08077f;

    public static final int lele_class_after_phone_download_bg = 0x7f080780;

    public static final int lele_class_main_bg_pad = 0x7f080785;

    public static final int lele_class_main_bg_phone = 0x7f080786;

    public static final int lele_customer_service_bg = 0x7f0807ab;

    public static final int lele_device_no_wifi_icon = 0x7f0807b7;

    public static final int lele_device_no_wifi_icon_pad = 0x7f0807b8;

    public static final int lele_device_wifi_bad_icon = 0x7f0807b9;

    public static final int lele_device_wifi_bad_icon_pad = 0x7f0807ba;

    public static final int lele_device_wifi_good_icon = 0x7f0807bb;

    public static final int lele_device_wifi_good_icon_pad = 0x7f0807bc;

    public static final int lele_device_wifi_normal_icon = 0x7f0807bd;

    public static final int lele_device_wifi_normal_icon_pad = 0x7f0807be;

    public static final int lele_emotes_1 = 0x7f0807c9;

    public static final int lele_emotes_2 = 0x7f0807ca;

    public static final int lele_emotes_3 = 0x7f0807cb;

    public static final int lele_emotes_4 = 0x7f0807cc;

    public static final int lele_emotes_5 = 0x7f0807cd;

    public static final int lele_emotes_6 = 0x7f0807ce;

    public static final int lele_emotes_7 = 0x7f0807cf;

    public static final int lele_emotes_8 = 0x7f0807d0;

    public static final int lele_help_feedback_btn_ask_submit_bg = 0x7f080862;

    public static final int lele_help_feedback_btn_option_bg = 0x7f080863;

    public static final int lele_help_feedback_btn_option_bg_select = 0x7f080864;

    public static final int lele_help_feedback_btn_submit_bg = 0x7f080865;

    public static final int lele_help_feedback_btn_submit_bg_close = 0x7f080866;

    public static final int lele_help_feedback_btn_submit_bg_close_ask = 0x7f080867;

    public static final int lele_help_feedback_popup_bg = 0x7f080868;

    public static final int lele_help_pop_top_arrow_icon = 0x7f080869;

    public static final int lele_icon_handup_live = 0x7f08087f;

    public static final int lele_icon_handup_live_pressed = 0x7f080880;

    public static final int lele_icon_handup_selector = 0x7f080881;

    public static final int lele_icon_speak_selector = 0x7f08088c;

    public static final int lele_image_caret_up_mask_white = 0x7f08088d;

    public static final int lele_image_icon_concentration = 0x7f080890;

    public static final int lele_image_icon_demotion = 0x7f080891;

    public static final int lele_image_icon_eye = 0x7f080892;

    public static final int lele_image_icon_version = 0x7f080893;

    public static final int lele_image_switch_close = 0x7f08089c;

    public static final int lele_image_switch_open = 0x7f08089d;

    public static final int lele_introductory_class_ic_exit_normal_pad = 0x7f080920;

    public static final int lele_introductory_class_ic_exit_normal_phone = 0x7f080921;

    public static final int lele_introductory_class_ic_refresh_pad = 0x7f080922;

    public static final int lele_introductory_class_ic_refresh_phone = 0x7f080923;

    public static final int lele_introductory_class_navigation_top_left_bg = 0x7f080924;

    public static final int lele_navigation_log_upload_border = 0x7f080931;

    public static final int lele_pad_class_navigation_top_all_bg = 0x7f08097c;

    public static final int lele_pad_help_icon_enable_selector = 0x7f08098f;

    public static final int lele_pad_ic_nav_alert_normal = 0x7f080990;

    public static final int lele_pad_image_small_class_exit_normal = 0x7f080995;

    public static final int lele_pad_image_small_class_more_normal = 0x7f080996;

    public static final int lele_pad_image_small_class_refresh_normal = 0x7f080997;

    public static final int lele_pad_image_small_class_support_normal = 0x7f080998;

    public static final int lele_pad_image_small_class_support_selected = 0x7f080999;

    public static final int lele_pad_intr_jump_view = 0x7f08099c;

    public static final int lele_pad_small_calss_navigation_title = 0x7f0809ac;

    public static final int lele_pad_small_calss_navigation_title_aaa = 0x7f0809ad;

    public static final int lele_pad_small_class_navigation_alert = 0x7f0809ae;

    public static final int lele_pad_small_class_navigation_starbean_bg = 0x7f0809af;

    public static final int lele_pat_bg_comment = 0x7f0809b8;

    public static final int lele_pat_bg_discipline = 0x7f0809b9;

    public static final int lele_pat_bg_encourage = 0x7f0809ba;

    public static final int lele_pat_heart = 0x7f0809bb;

    public static final int lele_pat_smile = 0x7f0809bf;

    public static final int lele_pat_speaker = 0x7f0809c0;

    public static final int lele_phone_help_icon_enable_selector = 0x7f0809cc;

    public static final int lele_phone_image_small_class_exit_normal = 0x7f0809cd;

    public static final int lele_phone_image_small_class_more_normal = 0x7f0809ce;

    public static final int lele_phone_image_small_class_refresh_normal = 0x7f0809cf;

    public static final int lele_phone_image_small_class_support_normal = 0x7f0809d0;

    public static final int lele_phone_image_small_class_support_selected = 0x7f0809d1;

    public static final int lele_phone_small_class_navigation_alert = 0x7f0809d4;

    public static final int lele_phone_small_class_navigation_starbean_bg = 0x7f0809d5;

    public static final int lele_progress_bar_dk = 0x7f080a38;

    public static final int lele_selector_rectangle_gray_bg = 0x7f080a4a;

    public static final int lele_selector_rectangle_gray_white = 0x7f080a4b;

    public static final int lele_selector_switch_eye = 0x7f080a4c;

    public static final int lele_shape_progressbar_progress = 0x7f080a82;

    public static final int lele_shape_propress_dk_bg = 0x7f080a83;

    public static final int lele_shape_rectangle_cc_gray_bg = 0x7f080a89;

    public static final int lele_shape_rectangle_gray_bg = 0x7f080a8a;

    public static final int lele_shape_rectangle_gray_disable_bg = 0x7f080a8b;

    public static final int lele_shape_rectangle_gray_pressed_bg = 0x7f080a8c;

    public static final int lele_speak_icon = 0x7f080a99;

    public static final int lele_speak_icon_disable = 0x7f080a9a;

    public static final int lele_switch_disenable_close = 0x7f080a9d;

    public static final int lele_switch_disenable_open = 0x7f080a9e;

    public static final int lele_switch_enable_selector = 0x7f080a9f;

    public static final int lele_switch_selector = 0x7f080aa0;
  }

  public static final class id {

    private id() {
    }

    public static final int ask_btn = 0x7f0a01ad;

    public static final int bottomHint = 0x7f0a024f;

    public static final int btn_img_view = 0x7f0a02f0;

    public static final int btn_text_view = 0x7f0a0338;

    public static final int button_option_item = 0x7f0a0353;

    public static final int cl_pat_root = 0x7f0a0462;

    public static final int class_bell_view = 0x7f0a04b6;

    public static final int class_root_view = 0x7f0a04d7;

    public static final int class_take_photo = 0x7f0a04d8;

    public static final int click_span = 0x7f0a0502;

    public static final int concentration_tips_guideline_bottom_height = 0x7f0a054b;

    public static final int cons_root = 0x7f0a0574;

    public static final int container = 0x7f0a058d;

    public static final int content_container = 0x7f0a05a2;

    public static final int content_layer_course = 0x7f0a05ac;

    public static final int content_layer_course_area = 0x7f0a05ad;

    public static final int content_layer_course_key_point = 0x7f0a05b2;

    public static final int content_layer_interaction = 0x7f0a05b4;

    public static final int content_layer_interaction_griffiti = 0x7f0a05b6;

    public static final int content_layer_safe_area = 0x7f0a05b9;

    public static final int courseware_container = 0x7f0a065b;

    public static final int download_container = 0x7f0a0765;

    public static final int download_loading_view = 0x7f0a0766;

    public static final int download_progress_view = 0x7f0a0767;

    public static final int download_root_view = 0x7f0a0768;

    public static final int encourage_layer_safe_area = 0x7f0a07bd;

    public static final int feedback_title = 0x7f0a0869;

    public static final int fl_content = 0x7f0a08ca;

    public static final int fl_download = 0x7f0a08d4;

    public static final int fl_feed_back_root = 0x7f0a08d6;

    public static final int fl_message_view = 0x7f0a08e0;

    public static final int fl_root = 0x7f0a08ed;

    public static final int fl_seat_toast = 0x7f0a08f0;

    public static final int fl_take_photo = 0x7f0a08f6;

    public static final int full_emotes_lottie_view = 0x7f0a0960;

    public static final int group_concentration = 0x7f0a09bf;

    public static final int group_demotion = 0x7f0a09c0;

    public static final int group_eye = 0x7f0a09c3;

    public static final int group_version = 0x7f0a09ef;

    public static final int holder_bottom = 0x7f0a0a3d;

    public static final int holder_left = 0x7f0a0a3e;

    public static final int holder_right = 0x7f0a0a40;

    public static final int im_slide = 0x7f0a0a76;

    public static final int iv_alert = 0x7f0a0cdf;

    public static final int iv_back = 0x7f0a0cfd;

    public static final int iv_class_main_bg = 0x7f0a0d30;

    public static final int iv_concentration_switch = 0x7f0a0d3c;

    public static final int iv_course_ready_back = 0x7f0a0d48;

    public static final int iv_custom_service = 0x7f0a0d51;

    public static final int iv_demotion_switch = 0x7f0a0d54;

    public static final int iv_exit = 0x7f0a0d7a;

    public static final int iv_eyes_switch = 0x7f0a0d80;

    public static final int iv_ic_concentration = 0x7f0a0dc4;

    public static final int iv_ic_demotion = 0x7f0a0dc5;

    public static final int iv_ic_eye = 0x7f0a0dc6;

    public static final int iv_ic_version = 0x7f0a0dc7;

    public static final int iv_loading_failure = 0x7f0a0e05;

    public static final int iv_more = 0x7f0a0e34;

    public static final int iv_more_caret = 0x7f0a0e35;

    public static final int iv_msg_icon = 0x7f0a0e38;

    public static final int iv_network_detect = 0x7f0a0e47;

    public static final int iv_refresh = 0x7f0a0ea6;

    public static final int iv_root_bg = 0x7f0a0ebf;

    public static final int iv_speak = 0x7f0a0ee8;

    public static final int iv_speak_layout = 0x7f0a0ee9;

    public static final int iv_speak_text = 0x7f0a0eea;

    public static final int iv_teacher_avatar = 0x7f0a0f18;

    public static final int layer_content = 0x7f0a0f94;

    public static final int layer_graffiti_iv_hand_up_hand = 0x7f0a0f97;

    public static final int layer_graffiti_iv_hand_up_hand_text = 0x7f0a0f98;

    public static final int layer_graffiti_tv_hand_up_tips = 0x7f0a0f99;

    public static final int layout_hand_up = 0x7f0a0fdb;

    public static final int lele_concentration_tips_bg = 0x7f0a1059;

    public static final int lele_concentration_tips_lottie_view = 0x7f0a105a;

    public static final int lele_concentration_tips_tv_content = 0x7f0a105b;

    public static final int lele_concentration_tips_tv_know = 0x7f0a105c;

    public static final int lele_concentration_tips_tv_no_tips = 0x7f0a105d;

    public static final int lele_timer_widget = 0x7f0a1097;

    public static final int ll_container = 0x7f0a1150;

    public static final int ll_title = 0x7f0a120c;

    public static final int log_upload_empty = 0x7f0a1241;

    public static final int message_layer_hand_up = 0x7f0a1300;

    public static final int message_layer_pat_view = 0x7f0a1302;

    public static final int message_layer_speaker = 0x7f0a1303;

    public static final int more_title = 0x7f0a132e;

    public static final int nav_top_container = 0x7f0a139b;

    public static final int place_holder1 = 0x7f0a1550;

    public static final int place_holder2 = 0x7f0a1551;

    public static final int place_holder3 = 0x7f0a1552;

    public static final int prepare_main_container = 0x7f0a159c;

    public static final int recyclerView = 0x7f0a1673;

    public static final int reloadBtn = 0x7f0a16b5;

    public static final int rl_reply = 0x7f0a17a5;

    public static final int rv_content = 0x7f0a1856;

    public static final int section_loading = 0x7f0a191d;

    public static final int section_loading_error = 0x7f0a191e;

    public static final int section_title = 0x7f0a191f;

    public static final int space_top = 0x7f0a1a38;

    public static final int speed_open = 0x7f0a1a3d;

    public static final int speed_start = 0x7f0a1a3f;

    public static final int submit_button = 0x7f0a1acf;

    public static final int system_container = 0x7f0a1b05;

    public static final int system_layer_concentration_view = 0x7f0a1b07;

    public static final int system_layer_course_area = 0x7f0a1b09;

    public static final int system_layer_full_view = 0x7f0a1b0b;

    public static final int system_layer_navigation = 0x7f0a1b0e;

    public static final int system_layer_safe_area = 0x7f0a1b10;

    public static final int tools_layer_course_area = 0x7f0a1c54;

    public static final int tools_layer_safe_area = 0x7f0a1c56;

    public static final int top_arrow_img = 0x7f0a1c63;

    public static final int top_nav_bg = 0x7f0a1c6b;

    public static final int tv_concentration = 0x7f0a1f42;

    public static final int tv_confirm = 0x7f0a1f43;

    public static final int tv_demotion = 0x7f0a1fb5;

    public static final int tv_error_text = 0x7f0a1ff7;

    public static final int tv_eye_describe = 0x7f0a2011;

    public static final int tv_live_title = 0x7f0a20db;

    public static final int tv_loading_desc = 0x7f0a20e1;

    public static final int tv_negative_btn = 0x7f0a213d;

    public static final int tv_pat_msg = 0x7f0a2185;

    public static final int tv_postive_btn = 0x7f0a21d2;

    public static final int tv_progress = 0x7f0a21e5;

    public static final int tv_student_num = 0x7f0a22cc;

    public static final int tv_take_photo = 0x7f0a2301;

    public static final int tv_tips = 0x7f0a233c;

    public static final int tv_upload_log = 0x7f0a2379;

    public static final int tv_version = 0x7f0a2390;

    public static final int tv_version_desc = 0x7f0a2391;

    public static final int view_bg = 0x7f0a250e;

    public static final int view_line_more = 0x7f0a2551;

    public static final int view_more_set = 0x7f0a255e;

    public static final int view_press_bg = 0x7f0a256a;

    public static final int view_touch_close = 0x7f0a258e;

    public static final int vp_content = 0x7f0a25ea;

    public static final int web_view = 0x7f0a2600;
  }

  public static final class layout {

    private layout() {
    }

    public static final int lele_activity_class_after_exercise = 0x7f0d055b;

    public static final int lele_activity_introductory_class = 0x7f0d055e;

    public static final int lele_activity_live_class = 0x7f0d055f;

    public static final int lele_activity_playback = 0x7f0d0562;

    public static final int lele_concentration_tips_layout = 0x7f0d0599;

    public static final int lele_fragment_class_after_exercise_download_container = 0x7f0d05c3;

    public static final int lele_fragment_class_after_exercise_download_pad = 0x7f0d05c4;

    public static final int lele_fragment_class_after_exercise_download_phone = 0x7f0d05c5;

    public static final int lele_fragment_class_after_exercise_image_picker = 0x7f0d05c6;

    public static final int lele_fragment_class_after_exercise_take_photo = 0x7f0d05c7;

    public static final int lele_fragment_image_detail = 0x7f0d05d0;

    public static final int lele_fragment_introductory_class_download_container = 0x7f0d05d1;

    public static final int lele_fragment_introductory_class_download_pad = 0x7f0d05d2;

    public static final int lele_fragment_introductory_class_download_phone = 0x7f0d05d3;

    public static final int lele_full_screen_emotes_layout = 0x7f0d05d8;

    public static final int lele_help_fragment_feedback_popupwindow_item = 0x7f0d05df;

    public static final int lele_help_fragment_feedback_popupwindow_pad = 0x7f0d05e0;

    public static final int lele_help_fragment_feedback_popupwindow_phone = 0x7f0d05e1;

    public static final int lele_introductory_scaffold_navigation_view_top_layout_pad = 0x7f0d064a;

    public static final int lele_introductory_scaffold_navigation_view_top_layout_phone = 0x7f0d064b;

    public static final int lele_introductory_system_nav = 0x7f0d064c;

    public static final int lele_pad_class_after_exercise_download_view = 0x7f0d065c;

    public static final int lele_pad_fragment_customer_fragment = 0x7f0d065f;

    public static final int lele_pad_fragment_customer_service = 0x7f0d0660;

    public static final int lele_pad_introductory_class_download = 0x7f0d0664;

    public static final int lele_pad_layer_message_layout = 0x7f0d0665;

    public static final int lele_pad_press_speak = 0x7f0d0668;

    public static final int lele_pad_small_class_hand_up = 0x7f0d066b;

    public static final int lele_pad_small_class_pat = 0x7f0d066c;

    public static final int lele_pad_small_class_system_message_layer = 0x7f0d066d;

    public static final int lele_phone_class_after_exercise_download_view = 0x7f0d0687;

    public static final int lele_phone_fragment_customer_service = 0x7f0d068a;

    public static final int lele_phone_introductory_class_download = 0x7f0d068c;

    public static final int lele_scaffold_content_encourage_layout = 0x7f0d06bd;

    public static final int lele_scaffold_content_system_layout = 0x7f0d06be;

    public static final int lele_scaffold_content_tools_layout = 0x7f0d06bf;

    public static final int lele_scaffold_live_content_layout = 0x7f0d06c0;

    public static final int lele_scaffold_navigation_more_set_view = 0x7f0d06c1;

    public static final int lele_scaffold_pad_navigation_view_top_layout = 0x7f0d06c2;

    public static final int lele_scaffold_phone_navigation_view_top_layout = 0x7f0d06c3;
  }

  public static final class raw {

    private raw() {
    }

    public static final int lele_attention_voice = 0x7f120019;

    public static final int lele_emotes_sound_1 = 0x7f12002d;

    public static final int lele_emotes_sound_2 = 0x7f12002e;

    public static final int lele_emotes_sound_3 = 0x7f12002f;

    public static final int lele_emotes_sound_4 = 0x7f120030;

    public static final int lele_emotes_sound_5 = 0x7f120031;

    public static final int lele_emotes_sound_6 = 0x7f120032;

    public static final int lele_emotes_sound_7 = 0x7f120033;

    public static final int lele_emotes_sound_8 = 0x7f120034;

    public static final int lele_hold_down_speek = 0x7f12004f;
  }

  public static final class string {

    private string() {
    }

    public static final int lele_after_class_cancel_btn = 0x7f13093a;

    public static final int lele_after_class_download_fail_left_btn = 0x7f13093c;

    public static final int lele_after_class_download_fail_left_title = 0x7f13093d;

    public static final int lele_after_class_download_fail_right_btn = 0x7f13093e;

    public static final int lele_after_class_download_loading = 0x7f13093f;

    public static final int lele_after_class_question_camera_permission = 0x7f130940;

    public static final int lele_after_class_small_teacher_camera_and_permission = 0x7f130943;

    public static final int lele_after_class_small_teacher_camera_permission = 0x7f130944;

    public static final int lele_after_class_small_teacher_permission_dialog = 0x7f130945;

    public static final int lele_after_class_small_teacher_record_permission = 0x7f130946;

    public static final int lele_after_class_storage_permission = 0x7f130947;

    public static final int lele_aar_version = 0x7f130939;

    public static final int lele_ask_help = 0x7f13096a;

    public static final int lele_avatar_edit = 0x7f13096c;

    public static final int lele_class_exit = 0x7f130971;

    public static final int lele_class_next = 0x7f130972;

    public static final int lele_discuss = 0x7f13098a;

    public static final int lele_enter_class = 0x7f13099a;

    public static final int lele_handsup = 0x7f1309b6;

    public static final int lele_hello_blank_fragment = 0x7f1309c2;

    public static final int lele_img_load_failed = 0x7f1309c3;

    public static final int lele_introductory_class_download_failure = 0x7f1309e8;

    public static final int lele_introductory_class_download_failure_btn = 0x7f1309e9;

    public static final int lele_introductory_class_download_ing = 0x7f1309ea;

    public static final int lele_introductory_title_name = 0x7f1309eb;

    public static final int lele_mark = 0x7f1309f6;

    public static final int lele_navigation_log_upload_button = 0x7f1309f8;

    public static final int lele_navigation_log_upload_toast = 0x7f1309f9;

    public static final int lele_press_speak = 0x7f130a1b;

    public static final int lele_retract = 0x7f130a22;

    public static final int lele_seat_teacher_stream_ended_tips = 0x7f130a27;

    public static final int lele_seat_teacher_stream_loading = 0x7f130a28;

    public static final int lele_sum_subject_complete_subject = 0x7f130a48;

    public static final int lele_sys_help_config_title = 0x7f130a49;

    public static final int lele_sys_help_continue = 0x7f130a4a;

    public static final int lele_utility_permission_camera = 0x7f130a4f;

    public static final int lele_utility_permission_mike = 0x7f130a51;

    public static final int lele_utility_permission_storage = 0x7f130a53;
  }
}
