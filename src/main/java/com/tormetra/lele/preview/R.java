package com.tormetra.lele.preview;

public final class R {

  private R() {}

  public static final class color {

    public static final int lele_c_565D66 = 0x7f06044f;
    public static final int lele_c_AB93FF = 0x7f06045f;
    public static final int lele_c_BAA6FF = 0x7f060464;
    public static final int lele_c_D9D9D9 = 0x7f060468;
    public static final int lele_c_DED4FF = 0x7f06046a;
    public static final int lele_c_EFEAFF = 0x7f060470;
    public static final int lele_c_FFB310 = 0x7f06047c;

    private color() {}
  }

  public static final class dimen {

    public static final int lele_pad_fontsize_course_load_loading_desc = 0x7f0705fb;
    public static final int lele_phone_fontsize_course_load_loading_desc = 0x7f070606;
    public static final int lele_top_navigation_height_preview_scaffold_pad = 0x7f07061c;
    public static final int lele_top_navigation_height_preview_scaffold_phone = 0x7f07061d;
    public static final int lele_view_layer_model_line = 0x7f070620;
    public static final int lele_view_layer_model_line_bottom = 0x7f070621;
    public static final int lele_view_layer_phone_model_line = 0x7f070622;

    private dimen() {}
  }

  public static final class drawable {

    public static final int lele_preview_ic_back = 0x7f080a28;
    public static final int lele_preview_load_bg_titlle = 0x7f080a29;
    public static final int lele_preview_load_big_bg = 0x7f080a2a;
    public static final int lele_preview_load_big_bg_phone = 0x7f080a2b;

    private drawable() {}
  }

  public static final class id {

    public static final int ai_express_course_fl_all_view = 0x7f0a0113;
    public static final int ai_expression_root_view = 0x7f0a011c;
    public static final int content_layer_course = 0x7f0a05ac;
    public static final int content_layer_course_area = 0x7f0a05ad;
    public static final int content_layer_safe_area = 0x7f0a05b9;
    public static final int download_progress_view = 0x7f0a0767;
    public static final int holder_bottom = 0x7f0a0a3d;
    public static final int holder_left = 0x7f0a0a3e;
    public static final int holder_right = 0x7f0a0a40;
    public static final int iv_exit_preview = 0x7f0a0d7b;
    public static final int iv_loading_ic = 0x7f0a0e06;
    public static final int iv_refresh = 0x7f0a0ea6;
    public static final int layer_content = 0x7f0a0f94;
    public static final int lottie_animation_view = 0x7f0a125a;
    public static final int lottie_title = 0x7f0a127b;
    public static final int lottie_title_iv = 0x7f0a127c;
    public static final int nav_bar_view = 0x7f0a1392;
    public static final int pb_loading = 0x7f0a14f4;
    public static final int preview_class_iv_main_bg = 0x7f0a159e;
    public static final int preview_class_iv_main_bg_logo = 0x7f0a159f;
    public static final int preview_course_loading_mask = 0x7f0a15a0;
    public static final int preview_course_web = 0x7f0a15a1;
    public static final int section_loading = 0x7f0a191d;
    public static final int section_title_preview = 0x7f0a1920;
    public static final int system_ai_download_contain = 0x7f0a1b03;
    public static final int system_layer_course_area = 0x7f0a1b09;
    public static final int system_layer_full_loading = 0x7f0a1b0a;
    public static final int system_layer_navigation = 0x7f0a1b0e;
    public static final int system_layer_safe_area = 0x7f0a1b10;
    public static final int tv_title_preview = 0x7f0a2347;

    private id() {}
  }

  public static final class layout {

    public static final int lele_activity_preview_class = 0x7f0d0563;
    public static final int lele_fragment_preview_download_layout = 0x7f0d05d6;
    public static final int lele_preview_class_nav_bar_layout = 0x7f0d06b3;
    public static final int lele_preview_class_nav_bar_phone_layout = 0x7f0d06b4;
    public static final int lele_preview_class_system_layout = 0x7f0d06b5;
    public static final int lele_preview_class_system_nav_layout = 0x7f0d06b6;
    public static final int lele_preview_fragment_layout = 0x7f0d06b7;
    public static final int lele_preview_scaffold_content_layout = 0x7f0d06b8;
    public static final int lele_preview_seek_service_pad = 0x7f0d06b9;
    public static final int lele_preview_seek_service_phone = 0x7f0d06ba;

    private layout() {}
  }

  public static final class string {

    public static final int lele_preview_exception_desc = 0x7f130a1c;
    public static final int lele_preview_exception_dialog_exit = 0x7f130a1d;
    public static final int lele_preview_exception_dialog_message = 0x7f130a1e;
    public static final int lele_preview_exception_dialog_title = 0x7f130a1f;

    private string() {}
  }
}
