package com.tormetra.lele.seats;

public final class R {

    private R() {
    }

    public static final class anim {

        public static final int lele_anim_seat_hand_up_show = 0x7f010074;

        public static final int lele_loading_rotate = 0x7f010075;

        private anim() {
        }
    }

    public static final class dimen {

        public static final int lele_pad_seat_item_auto_group_normal_size = 0x7f070601;

        public static final int lele_pad_seat_item_auto_group_small_size = 0x7f070602;

        public static final int lele_pad_seat_item_card_width = 0x7f070603;

        public static final int lele_seat_focus_mode_container_margin_left = 0x7f07060d;

        public static final int lele_seat_focus_mode_container_margin_right = 0x7f07060e;

        public static final int lele_seat_focus_mode_container_margin_top = 0x7f07060f;

        public static final int lele_seat_focus_mode_viewgroup_margin_left = 0x7f070610;

        public static final int lele_seat_pad_focus_mode_viewgroup_margin_top = 0x7f070611;

        public static final int lele_seat_phone_focus_mode_viewgroup_margin_top = 0x7f070612;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int lele_bg_seat_item_border = 0x7f080765;

        public static final int lele_business_icon_small_seat_video_close = 0x7f080769;

        public static final int lele_pad_course_toast_close = 0x7f08097d;

        public static final int lele_pad_course_toast_open = 0x7f08097e;

        public static final int lele_pad_explain_toast_audio = 0x7f08098b;

        public static final int lele_pad_explain_toast_screen = 0x7f08098c;

        public static final int lele_pad_graffiti_toast_close = 0x7f08098d;

        public static final int lele_pad_graffiti_toast_open = 0x7f08098e;

        public static final int lele_pad_image_teacher_seat_loading_cover = 0x7f08099a;

        public static final int lele_pad_image_teacher_seat_stream_cover = 0x7f08099b;

        public static final int lele_pad_seat_course = 0x7f0809a0;

        public static final int lele_pad_seat_focus_mode_bg = 0x7f0809a1;

        public static final int lele_pad_seat_focus_mode_head_shape = 0x7f0809a2;

        public static final int lele_pad_seat_graffiti = 0x7f0809a3;

        public static final int lele_pad_seat_group_bg = 0x7f0809a4;

        public static final int lele_pad_seat_private_chat_bg = 0x7f0809a5;

        public static final int lele_pad_seat_private_chat_open = 0x7f0809a6;

        public static final int lele_pad_seat_toast_camera_close = 0x7f0809a7;

        public static final int lele_pad_seat_toast_camera_open = 0x7f0809a8;

        public static final int lele_pad_seat_toast_mic_close = 0x7f0809a9;

        public static final int lele_pad_seat_toast_mic_open = 0x7f0809aa;

        public static final int lele_pad_sound_00000 = 0x7f0809b0;

        public static final int lele_pad_sound_00001 = 0x7f0809b1;

        public static final int lele_pad_sound_00002 = 0x7f0809b2;

        public static final int lele_pad_sound_00003 = 0x7f0809b3;

        public static final int lele_pad_sound_00004 = 0x7f0809b4;

        public static final int lele_pad_sound_00005 = 0x7f0809b5;

        public static final int lele_pad_sound_00006 = 0x7f0809b6;

        public static final int lele_pad_sound_animation_list = 0x7f0809b7;

        public static final int lele_seat_answering = 0x7f080a3b;

        public static final int lele_seat_content_group_bg = 0x7f080a3c;

        public static final int lele_seat_enlighten_group_mode_bg = 0x7f080a3f;

        public static final int lele_seat_focus_mode_bg = 0x7f080a40;

        public static final int lele_seat_one_shied_close = 0x7f080a42;

        public static final int lele_seat_private_chat_open = 0x7f080a43;

        public static final int lele_seat_teacher_close_camera = 0x7f080a47;

        public static final int lele_seat_teacher_hint_bg = 0x7f080a48;

        public static final int lele_student_area_gradient_bg = 0x7f080a9c;

        public static final int lele_title_seat_teacher = 0x7f080ad4;

        public static final int lele_xolsc_image_seat_hand_up = 0x7f080b20;

        private drawable() {
        }
    }

    public static final class id {

        public static final int camera_close_cover = 0x7f0a035e;

        public static final int cons_teacher_seat_cover_root = 0x7f0a057a;

        public static final int content_layer_course_area = 0x7f0a05ad;

        public static final int content_layer_safe_area = 0x7f0a05b9;

        public static final int content_layer_seat_cl_group_mode_view = 0x7f0a05bb;

        public static final int content_layer_seat_group = 0x7f0a05bc;

        public static final int content_layer_seat_group_area = 0x7f0a05bd;

        public static final int content_layer_seat_group_chat_icon = 0x7f0a05be;

        public static final int content_layer_seat_group_icon = 0x7f0a05bf;

        public static final int content_layer_seat_group_name = 0x7f0a05c0;

        public static final int content_layer_seat_iv_group_mode_icon = 0x7f0a05c1;

        public static final int content_layer_seat_ll_im_box_view = 0x7f0a05c2;

        public static final int content_layer_seat_my_area = 0x7f0a05c3;

        public static final int content_layer_seat_rv_im_box = 0x7f0a05c4;

        public static final int content_layer_seat_teacher_area = 0x7f0a05c5;

        public static final int fl_seat_animation = 0x7f0a08ef;

        public static final int group_state_container = 0x7f0a09ea;

        public static final int guideline = 0x7f0a09f9;

        public static final int img_seat_top_cover = 0x7f0a0b64;

        public static final int itemBgView = 0x7f0a0bca;

        public static final int itemStageText = 0x7f0a0bcd;

        public static final int itemView = 0x7f0a0bcf;

        public static final int item_stage_image = 0x7f0a0c11;

        public static final int iv_answering = 0x7f0a0ceb;

        public static final int iv_background = 0x7f0a0d00;

        public static final int iv_camera_state = 0x7f0a0d18;

        public static final int iv_course_ware_state = 0x7f0a0d49;

        public static final int iv_graffiti_state = 0x7f0a0d97;

        public static final int iv_hand_up = 0x7f0a0dab;

        public static final int iv_head = 0x7f0a0db2;

        public static final int iv_head_bg = 0x7f0a0db3;

        public static final int iv_head_icon = 0x7f0a0db4;

        public static final int iv_im_box_emoji = 0x7f0a0dcf;

        public static final int iv_invisible_state = 0x7f0a0dd5;

        public static final int iv_logo = 0x7f0a0e0a;

        public static final int iv_mic_state = 0x7f0a0e29;

        public static final int iv_seat_private_chat_icon = 0x7f0a0ec3;

        public static final int iv_stu_stage_mvp = 0x7f0a0ef6;

        public static final int iv_winNum = 0x7f0a0f5e;

        public static final int iv_winNum_border = 0x7f0a0f5f;

        public static final int lav_head = 0x7f0a0f88;

        public static final int layer_content = 0x7f0a0f94;

        public static final int lele_seat_list_view_holder = 0x7f0a1095;

        public static final int layout_head_container = 0x7f0a0fdd;

        public static final int layout_head_container_reference = 0x7f0a0fde;

        public static final int lele_seats_power_iv_lightning = 0x7f0a1096;

        public static final int lottie_animation = 0x7f0a1258;

        public static final int mic_volume_change = 0x7f0a130c;

        public static final int my_bg_view = 0x7f0a1378;

        public static final int my_item = 0x7f0a137e;

        public static final int my_playback_item = 0x7f0a1382;

        public static final int my_seats_chat_message_image = 0x7f0a1384;

        public static final int my_seats_chat_message_image_bg = 0x7f0a1385;

        public static final int my_seats_chat_message_tips = 0x7f0a1386;

        public static final int my_seats_chat_message_view = 0x7f0a1387;

        public static final int point_icon = 0x7f0a156f;

        public static final int rl_seat_private_chat_view = 0x7f0a17ae;

        public static final int seat_hint_text = 0x7f0a1908;

        public static final int seat_power_strip_rv_list = 0x7f0a190b;

        public static final int seat_study_hall_teacher_stream_cover = 0x7f0a190f;

        public static final int seat_teacher_shade = 0x7f0a1913;

        public static final int seat_teacher_stream_cover = 0x7f0a1914;

        public static final int stu_seats_pad_chat_message_image = 0x7f0a1a98;

        public static final int stu_seats_pad_chat_message_view = 0x7f0a1a99;

        public static final int stu_seats_phone_chat_message_image = 0x7f0a1a9a;

        public static final int stu_seats_phone_chat_message_view = 0x7f0a1a9b;

        public static final int study_room_mic_volume_change = 0x7f0a1abd;

        public static final int teacher_bg_view = 0x7f0a1b70;

        public static final int teacher_border_label = 0x7f0a1b71;

        public static final int teacher_item = 0x7f0a1b84;

        public static final int teacher_playback_item = 0x7f0a1b8a;

        public static final int teacher_seats_chat_message_image = 0x7f0a1b8d;

        public static final int teacher_seats_chat_message_image_bg = 0x7f0a1b8e;

        public static final int teacher_seats_chat_message_text = 0x7f0a1b8f;

        public static final int teacher_seats_chat_message_view = 0x7f0a1b90;

        public static final int teacher_shade = 0x7f0a1b91;

        public static final int teacher_winNum = 0x7f0a1b98;

        public static final int teacher_winNumText = 0x7f0a1b99;

        public static final int tv_bottom_text = 0x7f0a1ed2;

        public static final int tv_group_hint = 0x7f0a2054;

        public static final int tv_head_name = 0x7f0a206e;

        public static final int tv_points_num = 0x7f0a21c9;

        public static final int tv_seat_private_chat_text = 0x7f0a224e;

        public static final int tv_study_room_video = 0x7f0a22d1;

        public static final int tv_teacher_video_status = 0x7f0a2317;

        public static final int tv_title = 0x7f0a233f;

        public static final int tv_video = 0x7f0a2393;

        public static final int v_area_gradient_bg = 0x7f0a24b7;

        public static final int view_float_layer = 0x7f0a2539;

        public static final int view_group_order = 0x7f0a253f;

        public static final int view_speaker_border = 0x7f0a2576;

        public static final int win_end_lottie_animation = 0x7f0a2618;

        public static final int win_start_lottie_animation = 0x7f0a261b;

        private id() {
        }
    }

    public static final class layout {

        public static final int lele_pad_view_focus_mode_seat_my_item_view = 0x7f0d0675;

        public static final int lele_pad_view_seat_item_layout_anim = 0x7f0d0676;

        public static final int lele_pad_view_seat_item_layout_cover = 0x7f0d0677;

        public static final int lele_pad_view_seat_item_layout_head = 0x7f0d0678;

        public static final int lele_pad_view_seat_item_layout_label = 0x7f0d0679;

        public static final int lele_pad_view_seat_item_layout_video = 0x7f0d067a;

        public static final int lele_pad_view_seat_item_my_message_layout = 0x7f0d067b;

        public static final int lele_pad_view_seat_item_my_message_tips = 0x7f0d067c;

        public static final int lele_pad_view_seat_item_stream_teacher_focus_cover = 0x7f0d067d;

        public static final int lele_pad_view_seat_item_stu_message_layout = 0x7f0d067e;

        public static final int lele_pad_view_seat_item_study_room_video = 0x7f0d067f;

        public static final int lele_pad_view_seat_item_teacher_message_layout = 0x7f0d0680;

        public static final int lele_pad_view_seat_item_view = 0x7f0d0681;

        public static final int lele_pad_view_seat_my_item_view = 0x7f0d0682;

        public static final int lele_pad_view_seat_my_layout = 0x7f0d0683;

        public static final int lele_pad_view_seat_student_item = 0x7f0d0684;

        public static final int lele_pad_view_seat_teacher_layout = 0x7f0d0685;

        public static final int lele_pad_view_teacher_free_rtc_view = 0x7f0d0686;

        public static final int lele_phone_view_seat_item_stu_message_layout = 0x7f0d0692;

        public static final int lele_phone_view_seat_item_view = 0x7f0d0693;

        public static final int lele_phone_view_seat_student_item = 0x7f0d0694;

        public static final int lele_seat_content_layout = 0x7f0d06c4;

        public static final int lele_seat_playback_content_layout = 0x7f0d06c5;

        public static final int lele_seats_im_box_pop_itme = 0x7f0d06c6;

        public static final int lele_seats_power_strip_item = 0x7f0d06c7;

        public static final int lele_view_auto_group_flag = 0x7f0d06e1;

        public static final int lele_view_seat_item_layout_mask = 0x7f0d06e4;

        public static final int lele_view_seat_item_layout_status = 0x7f0d06e5;

        private layout() {
        }
    }

    public static final class mipmap {

        public static final int lele_chat_message_box_bg_top_corners = 0x7f0f0149;

        public static final int lele_chat_message_bubble_bg = 0x7f0f014a;

        public static final int lele_custom_emoji_baibai = 0x7f0f014b;

        public static final int lele_custom_emoji_bixin = 0x7f0f014c;

        public static final int lele_custom_emoji_biye = 0x7f0f014d;

        public static final int lele_custom_emoji_chonga = 0x7f0f014e;

        public static final int lele_custom_emoji_dacall = 0x7f0f014f;

        public static final int lele_custom_emoji_daku = 0x7f0f0150;

        public static final int lele_custom_emoji_daxiao = 0x7f0f0151;

        public static final int lele_custom_emoji_dianzan = 0x7f0f0152;

        public static final int lele_custom_emoji_fanu = 0x7f0f0153;

        public static final int lele_custom_emoji_hai = 0x7f0f0154;

        public static final int lele_custom_emoji_haobang = 0x7f0f0155;

        public static final int lele_custom_emoji_jiayou = 0x7f0f0156;

        public static final int lele_custom_emoji_kouer = 0x7f0f0157;

        public static final int lele_custom_emoji_kouyi = 0x7f0f0158;

        public static final int lele_custom_emoji_liuhan = 0x7f0f0159;

        public static final int lele_custom_emoji_liuliuliu = 0x7f0f015a;

        public static final int lele_custom_emoji_manfen = 0x7f0f015b;

        public static final int lele_custom_emoji_meidong = 0x7f0f015c;

        public static final int lele_custom_emoji_ok = 0x7f0f015d;

        public static final int lele_custom_emoji_qiuzhu = 0x7f0f015e;

        public static final int lele_custom_emoji_wulianku = 0x7f0f015f;

        public static final int lele_custom_emoji_xinsui = 0x7f0f0160;

        public static final int lele_custom_emoji_yihuo = 0x7f0f0161;

        public static final int lele_power_dark = 0x7f0f0162;

        public static final int lele_power_lingting = 0x7f0f0163;

        public static final int lele_seat_enlighten_group_mode_pad = 0x7f0f0164;

        public static final int lele_seat_enlighten_group_mode_phone = 0x7f0f0165;

        public static final int lele_seat_group_icon_chat = 0x7f0f0166;

        public static final int lele_seat_group_icon_chat_forbid = 0x7f0f0167;

        public static final int lele_seat_group_icon_chat_select = 0x7f0f0168;

        public static final int lele_seat_group_icon_default = 0x7f0f0169;

        public static final int lele_seats_power_strip_bg = 0x7f0f016a;

        private mipmap() {
        }
    }

    public static final class raw {

        public static final int lele_seat_course_close = 0x7f12007c;

        public static final int lele_seat_course_open = 0x7f12007d;

        public static final int lele_seat_upstage = 0x7f12007f;

        private raw() {
        }
    }

    public static final class string {

        public static final int lele_seat_send_message_tips = 0x7f130a23;

        public static final int lele_seat_stage_text = 0x7f130a24;

        public static final int lele_seat_teacher_label = 0x7f130a25;

        public static final int lele_seat_teacher_private_chat_tips = 0x7f130a26;

        public static final int lele_seat_teacher_stream_ended_tips = 0x7f130a27;

        public static final int lele_seat_teacher_stream_loading = 0x7f130a28;

        public static final int lele_seat_tutor_teacher_private_chat_tips = 0x7f130a29;

        public static final int lele_sum_subject_complete_subject = 0x7f130a48;

        private string() {
        }
    }

    public static final class style {

        public static final int lele_seat_chat_bg_style = 0x7f1403c1;

        public static final int lele_seat_chat_style = 0x7f1403c2;

        public static final int lele_seat_handle_up_style = 0x7f1403c3;

        public static final int lele_seat_icon_style = 0x7f1403c4;

        public static final int lele_seat_icon_style_47px = 0x7f1403c5;

        private style() {
        }
    }
}
