package com.tormetra.lele.lib_base.business;

/**
 * 全局事件常量
 */
public class DataBusConstant {
    /**
     * 学生权限提示给老师
     */
    public final static String STUDENT_AREA_ACTIONS = "student_area_actions";

    /**
     * 接收从弹幕发过来的关注事件
     */
    public final static String POMELO_MESSAGE_FOCUS = "pomelo_message_focus";
    /**
     * 接收猫窝拍了拍消息
     */
    public final static String POMELO_MESSAGE_PAT = "pomelo_message_pat";

    /**
     * rtc初始化消息
     */
    public final static String RTC_INIT_INFO = "rtc_init_info";

    /**
     * PPT涂鸦状态变化
     */
    public final static String PPT_GRAFFITI_CHANGE_NOTIFY = "ppt_graffiti_change_notify";

    /**
     * 打开或关闭导航的更多页面
     */
    public final static String NAVIGATION_OPEN_MORE_VIEW = "navigation_open_more_view";

    /**
     * 更改导航的状态，我的学生更改状态，粘性事件
     */
    public final static String NAVIGATION_STICKY_MY_STUDENT_STATE_EVENT = "navigation_sticky_my_student_state_event_bean";

    /**
     * 通知课件容器当前的空容器加载完毕
     */
    public final static String COURSEWARE_LOADING_DONE = "courseware_loading_done";

    /**
     * 增加德分
     */
    public final static String ADD_POINTS_MESSAGE = "add_points_message";

    /**
     * 课件容器已经装载服务并启动完毕通知，回放的时候也需要
     */
    public final static String COURSEWARE_READY = "courseware_ready";

    /**
     * 跳转到回放客观题下一题事件
     */
    public final static String PLAYBACK_NEXT_LINE = "playback_next_line";


    /**
     * 课件容器切换进度，粘性事件
     */
    public final static String COURSEWARE_STICKY_PROGRESS_INT = "courseware_sticky_progress_int";

    /**
     * 手写快速回放：是否开启手写功能
     */
    public final static String INTERACT_STATE_BOOLEAN = "interact_state_boolean";

    /**
     * 手写快速回放：是否开启全员屏
     */
    public final static String INTERACT_STAGE_ON_LIST = "interact_stage_on_list";

    /**
     * sdk加载状态获取
     */
    public final static String GET_SDK_LOAD_STATE = "sdk_load_state";
    /**
     * 全部销毁
     */
    public final static String INTERACTIVE_ALL_DESTROYED = "interactive_all_destroyed";
    /**
     * 系统底部提示是否隐藏
     */
    public final static String SYSTEM_BOTTOM_HINT_HIDE_BOOLEAN = "system_bottom_hint_hide_boolean";
    /**
     * 系统底部Tos提示
     */
    public final static String SYSTEM_BOTTOM_TOAST_HINT_STRING = "system_bottom_toast_hint_string";

    /**
     * 课件变化
     */
    public final static String COURSEWARE_CHANGE_INFO = "courseware_change_info";
    /**
     * 隐藏麦克风图标时，谁点击通信
     */
    public final static String HIDE_MICROPHONE_ICON = "hide_microphone_icon_when_disabled";
    /**
     * 隐藏麦克风图标时，谁点击通信—文字和icon
     */
    public final static String HIDE_MICROPHONE_ICON_TIPS = "hide_microphone_icon_when_disabled_tips";
    /**
     *  重要通知 View显示通知内容
     */
    public static final String BOTTOM_HINT = "bottom_hint";



}
