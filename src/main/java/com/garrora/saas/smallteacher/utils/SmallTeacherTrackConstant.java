package com.garrora.saas.smallteacher.utils;

/**
 * Tracking event keys. The constant names can change freely, but each string value is the event
 * key itself, so editing a value reports a different event.
 */
public class SmallTeacherTrackConstant {

    //点击 "开始录制" 按钮的埋点事件
    public static final String SMALL_TEACHER_CLICK_BEGIN_RECORD = "click_beginRecord";

    //点击 "返回" 按钮弹窗的埋点事件
    public static final String SMALL_TEACHER_CLICK_BACK_DIALOG = "click_WYcPLcVg";
    //点击 "预览" 按钮的埋点事件
    public static final String SMALL_TEACHER_CLICK_PREVIEW = "click_AXimjl9Y";

    //点击 "再录一次" 按钮的埋点事件
    public static final String SMALL_TEACHER_CLICK_AGAIN_RECORD = "click_QSTCmZke";

    //点击 "分享" 按钮的埋点事件
    public static final String SMALL_TEACHER_CLICK_SHARE = "click_u3MSM0a8";

    //点击 "再看一遍" 按钮的埋点事件
    public static final String SMALL_TEACHER_CLICK_SHARE_VIEW_AGAIN = "click_AR788jjx";

    //点击 "提交" 按钮的埋点事件
    public static final String SMALL_TEACHER_CLICK_SUBMIT = "click_sGn4jzOh";

    //进入页面 "view_homeworkLTPage"
    public static final String SMALL_TEACHER_VIEW_HOMEWORK_LT_PAGE = "view_homeworkLTPage";

    // 点击 “跳过新手指导” 按钮的埋点事件
    public static final String SMALL_TEACHER_CLICK_SKIP_BEGIN_TUTORIAL = "click_skipBeginTutorial";

    // 点击 “右上角的刷新游戏按钮” 按钮的埋点事件
    public static final String SMALL_TEACHER_CLICK_RIGHT_REFRESH = "click_m3wJ3Z0Y";
}
