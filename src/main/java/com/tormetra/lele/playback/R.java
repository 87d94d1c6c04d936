package com.tormetra.lele.playback;

/**
 * 变量名对照表
 */
public final class R {
    private R() {
    }

    /**
     * id.
     */
    public static final class id {
        private id() {
        }

        public static final int layout_play_container = 2131365894;
        public static final int layout_play_content = 2131365895;
        public static final int layout_play_interact_name = 2131365903;
        public static final int lele_playback_timeline = 2131366033;

        public static final int layout_play_control = 2131365896;
        public static final int layout_play_control_line = 2131365899;
        public static final int layout_play_control_show_text = 2131365902;
        public static final int layout_play_control_show_icon = 2131365901;
        public static final int layout_play_control_hide_text = 2131365898;
        public static final int layout_play_control_hide_icon = 2131365897;
        public static final int layout_play_control_show_hide = 2131365900;
        public static final int layout_play_speed = 2131365906;
        public static final int layout_play_speed_container = 2131365908;
        public static final int layout_play_speed_text = 2131365909;
        public static final int layout_play_speed_arrow = 2131365907;
        public static final int layout_play_position_time = 2131365904;
        public static final int layout_play_progress_bar = 2131365905;
        public static final int layout_play_total_time = 2131365910;

        public static final int pb_loading = 2131367156;
        public static final int layout_time = 2131365934;
        public static final int layout_time_placeholder = 2131365935;
        public static final int layout_speed_text = 2131365928;
        public static final int layout_speed_text_placeholder = 2131365929;

        public static final int iv_loading_ic = 2131365382;
        public static final int item_icon = 2131364849;
        public static final int item_icon_placeholder = 2131364851;
        public static final int item_indicator = 2131364852;
        public static final int item_name = 2131364865;
        public static final int item_time = 2131364907;
        public static final int item_select = 2131364880;
        public static final int section_loading = 2131368221;

        public static final int item_loading_container = 2131364858;
        public static final int item_loading_background = 2131364857;
        public static final int item_bottom_guideline = 2131364826;
        public static final int item_loading_guideline = 2131364859;

        public static final int layer_content = 2131365780;

        public static final int course_important_empty_icon = 2131363367;
        public static final int course_important_empty_text = 2131363368;
        public static final int course_important_interact = 2131363369;
        public static final int course_important_interact_close = 2131363370;
        public static final int course_important_interact_name = 2131363371;
        public static final int course_important_interact_result_image = 2131363372;
        public static final int course_important_interact_result_mark = 2131363373;
        public static final int course_important_interact_result_title = 2131363374;
        public static final int course_important_list = 2131363375;
        public static final int course_important_title = 2131363376;
    }

    /**
     * layout.
     */
    public static final class layout {
        private layout() {
        }

        public static final int lele_playback_timeline_time = 2131560107;
        public static final int lele_playback_seek_service_pad = 2131560101;
        public static final int lele_playback_timeline_layout = 2131560104;
        public static final int lele_playback_timeline_display = 2131560103;
        public static final int lele_playback_timeline_speed = 2131560105;
        public static final int lele_playback_timeline_speed_text = 2131560106;

        public static final int lele_playback_course_important_layout = 2131560100;
        public static final int lele_playback_course_important_item = 2131560098;
        public static final int lele_playback_course_important_item_indicator = 2131560099;

        public static final int lele_playback_course_important_interact_detail = 2131560097;

        public static final int lele_playback_seek_service_phone = 2131560102;
    }

    /**
     * drawable.
     */
    public static final class drawable {
        private drawable() {
        }

        public static final int lele_playback_time_line_bg = 2131233287;
        public static final int lele_playback_time_line_pause = 2131233289;
        public static final int lele_playback_time_line_play = 2131233290;
        public static final int lele_playback_time_line_progress = 2131233291;
        public static final int lele_playback_time_line_thumb = 2131233297;
        public static final int lele_playback_time_line_show = 2131233292;
        public static final int lele_playback_time_line_hide = 2131233288;
        public static final int lele_playback_time_line_speed_bg = 2131233294;
        public static final int lele_playback_time_line_speed_arrow = 2131233293;
        public static final int lele_playback_time_line_speed_bg_phone = 2131233295;
        public static final int lele_playback_time_line_speed_item = 2131233296;

        public static final int lele_playback_course_important_bg = 2131233271;
        public static final int lele_playback_course_important_chapter = 2131233272;
        public static final int lele_playback_course_important_close_bg = 2131233273;
        public static final int lele_playback_course_important_empty = 2131233274;
        public static final int lele_playback_course_important_interact_blank = 2131233275;
        public static final int lele_playback_course_important_interact_blank_mark = 2131233276;
        public static final int lele_playback_course_important_interact_error = 2131233277;
        public static final int lele_playback_course_important_interact_error_mark = 2131233278;
        public static final int lele_playback_course_important_interact_right = 2131233279;
        public static final int lele_playback_course_important_interact_right_mark = 2131233280;
        public static final int lele_playback_course_important_loading_bg = 2131233281;
    }
}
