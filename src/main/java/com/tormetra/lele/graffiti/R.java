package com.tormetra.lele.graffiti;

public final class R {
    private R() {}

    public static final class array {
        public static final int lele_graffiti_pen_colors = 2130903058;

        private array() {}
    }

    public static final class color {
        public static final int lele_black = 2131100722;
        public static final int lele_graffiti_bgcolor_pressed = 2131100836;
        public static final int lele_graffiti_pen_1 = 2131100837;
        public static final int lele_graffiti_pen_2 = 2131100838;
        public static final int lele_graffiti_pen_3 = 2131100839;
        public static final int lele_graffiti_pen_4 = 2131100840;
        public static final int lele_graffiti_pen_5 = 2131100841;
        public static final int lele_graffiti_pen_6 = 2131100842;
        public static final int lele_graffiti_pen_7 = 2131100843;
        public static final int lele_graffiti_pen_8 = 2131100844;
        public static final int lele_graffiti_pen_9 = 2131100845;
        public static final int lele_purple_200 = 2131100856;
        public static final int lele_purple_500 = 2131100857;
        public static final int lele_purple_700 = 2131100858;
        public static final int lele_teal_200 = 2131100863;
        public static final int lele_teal_700 = 2131100864;
        public static final int lele_transparent = 2131100866;
        public static final int lele_white = 2131100868;

        private color() {}
    }

    public static final class drawable {
        public static final int lele_laser = 2131233063;
        public static final int lele_lib_shape_graffiti_label_bg = 2131233067;
        public static final int lele_white_board_grant_toast_disable = 2131233532;
        public static final int lele_white_board_grant_toast_enable = 2131233533;
        public static final int lele_white_board_tools_bar_bg = 2131233534;
        public static final int lele_white_board_tools_bgcolor_selector = 2131233535;
        public static final int lele_white_board_tools_color_item_content = 2131233536;
        public static final int lele_white_board_tools_color_item_content_ring = 2131233537;
        public static final int lele_white_board_tools_colorpanel_bg = 2131233538;
        public static final int lele_white_board_tools_pens = 2131233539;
        public static final int lele_white_board_tools_undo_disable = 2131233540;
        public static final int lele_white_board_tools_undo_enable = 2131233541;
        public static final int lele_white_board_tools_undo_selector = 2131233542;

        private drawable() {}
    }

    public static final class id {
        public static final int board_recyclerView = 2131362365;
        public static final int board_tools_container = 2131362366;
        public static final int board_view_container = 2131362367;
        public static final int board_view_render_container = 2131362368;
        public static final int btn_color = 2131362498;
        public static final int btn_pen = 2131362557;
        public static final int btn_undo = 2131362621;
        public static final int divider_1 = 2131363673;
        public static final int divider_2 = 2131363674;
        public static final int layout_content = 2131365832;
        public static final int lele_white_board_component_like_live = 2131366042;
        public static final int lele_white_board_component_like_playback = 2131366043;
        public static final int placeHolder = 2131367247;
        public static final int section_bg = 2131368220;
        public static final int section_tools = 2131368225;
        public static final int view_color = 2131371301;
        public static final int view_ring = 2131371374;

        private id() {}
    }

    public static final class layout {
        public static final int lele_white_board_layout = 2131560170;
        public static final int lele_white_board_service_container = 2131560171;
        public static final int lele_white_board_tools_color_item_pad = 2131560172;
        public static final int lele_white_board_tools_pad = 2131560173;
        public static final int lele_white_board_tools_phone = 2131560174;
        public static final int lele_white_board_toolsbar_common = 2131560175;

        private layout() {}
    }

    public static final class string {
        public static final int lele_app_name = 2131954025;
        public static final int lele_whiteboard_init_error = 2131954274;

        private string() {}
    }

    public static final class style {
        public static final int Theme_OnlineStuPAD = 2132017697;

        private style() {}
    }
}
