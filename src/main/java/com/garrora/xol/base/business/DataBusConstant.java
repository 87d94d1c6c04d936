/*
 * Declares only public static final String keys that other classes refer to by name, and holds no
 * state and no logic. A key is identified solely by its text, so two parts of the app agree only
 * when they reach the same constant or type the same exact, case-sensitive string. Each value is a
 * compile-time constant, so javac copies its text into every class that reads it, and a changed
 * value reaches a caller only after that caller is recompiled.
 */
package com.garrora.xol.base.business;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance carries
 * nothing, and every member is read statically. Two constants holding the same text could not be
 * told apart by any code that compares values, so a new key needs text not used elsewhere in this
 * class.
 */
public class DataBusConstant {

    /**
     * 发消息更新课件信息
     */
    public static final String COURSEWARE_CHANGE_INFO = "courseware_change_info";

    /**
     * 发送最后一条课件信息
     */
    public static final String COURSEWARE_LAST_INFO = "courseware_last_info";

    /**
     * 发送最后一条课件 ID和page
     */
    public static final String COURSEWARE_LAST_INFO_ID_AND_PAGE = "courseware_last_info_id_and_page";

    /**
     * PPT 画板变化
     */
    public static final String PPT_GRAFFITI_CHANGE_NOTIFY = "ppt_graffiti_change_notify";

    /**
     * PPT 画板SyncScreen变化
     */
    public static final String PPT_GRAFFITI_SYNCSCREEN_CHANGE_NOTIFY = "ppt_graffiti_syncscreen_change_notify";

    /**
     * 学情练习题互动 成绩接收
     */
    public static final String COMMON_ANSWER_RESULT_FEEDBACK = "common_answer_result_feedback";

    /**
     * 回放交互开启关闭状态
     */
    public static final String PLAYBACK_INTERACT_STATUE = "playback_interact_statue";

    /**
     * 回放交互实时更新状态
     */
    public static final String PLAYBACK_INTERACT_START_END_FLAG = "playback_interact_start_end_flag";

    /**
     * 回放答题框点击提交，消息推送
     */
    public static final String PLAYBACK_ANSWER_COMMIT_MSG = "playback_answer_commit_msg";

    /**
     * 音视频通话开启结束
     */
    public static final String NIM_TEACHER_TO_STUDENT_AUDIO_VIDEO_START_END = "nim_teacher_to_student_audio_video_start_end";

    /**
     * 音视频通话实时开始时间
     */
    public static final String NIM_TEACHER_TO_STUDENT_AUDIO_VIDEO_REALLY_START = "nim_teacher_to_student_audio_video_really_start";

    /**
     * 老师切换到学生麦克风，背景
     */
    public static final String NIM_TEACHER_TO_STUDENT_MICROPHONE_CHANGE_AND_BACKGROUND = "nim_teacher_to_student_microphone_change_and_background";

    /**
     * 老师切换到学生画面分享(屏幕)
     */
    public static final String NIM_TEACHER_TO_STUDENT_SCREEN_SHARING = "nim_teacher_to_student_screen_sharing";

    /**
     * 更换课件更新信息
     */
    public static final String COURSEWARE_PAGE_INFO_STRING = "courseware_page_info_string";


    /**
     * 课件加载，SDK是否加载完成
     */
    public static final String COURSEWARE_SDK_FINISH = "courseware_sdk_finish";

    /**
     * 限时，限次答题开关状态，及剩余答题次数
     */
    public static final String INTERACT_STATE_BOOLEAN = "interact_state_boolean";
    /**
     * 互动答题剩余答题次数
     */
    public static final String INTERACT_ANSWER_STATE_BOOLEAN = "interact_answer_state_boolean";
    /**
     * Like most keys here, the value is the constant name in lower case, but that is not true of
     * every key, so raw-string lookups must copy the value rather than derive it from the name.
     */
    public static final String CLOSE_SCREENSHOT_FRAGMENT ="close_screenshot_fragment";

    public static final String STAGE_UPDATE_INFO = "stage_update_info";

    /**
     * 跟更新的进度信息
     */
    public static final String VIDEO_SEEKBAR_TYPE_CHANGE = "video_seekbar_type_change";

    /**
     * 展示更新的进度信息
     */
    public static final String VIDEO_SEEKBAR_TYPE_SELECT_VIEW_SHOW = "video_seekbar_type_select_view_show";

    /**
     * x视频渲染
     */
    public static final String X_VIDEO_RENDER = "x_video_rendered";

    /**
     * x视频重试点击
     */
    public static final String X_VIDEO_RETRY_CLICK = "x_video_error_click";

    /**
     * 事件传递变量 是否隐藏本地主讲 老师  or 显示
     */
    public static final String CLASS_STREAM_SET_RTMP_BUNDLE = "class_stream_set_rtmp_bundle";

    /**
     * 事件传递变量 是否隐藏守护 小组课 老师  or 显示
     */
    public static final String GROUP_STREAM_SET_RTC_BUNDLE = "group_stream_set_rtc_bundle";

    /**
     * 主讲课，app是否退到后台 重新刷新主讲老师状态
     */
    public static final String RESTART_LIVE_TEACHER = "restart_live_teacher";

    /**
     * 发送给 NIM 教师端，处理白板点击事件
     */
    public static final String DEAL_WHITE_BOARD_CLICK = "deal_white_board_click";

    /**
     * InteractionManager Point Redraw
     */
    public static final String REDRAW_INTERACT_POINT = "redraw_interact_point";

    /**
     * Live-side match of PLAYBACK_ANSWER_COMMIT_MSG: the texts differ only in the leading word, so
     * a comparison on one never matches the other.
     */
    public static final String LIVE_ANSWER_COMMIT_MSG = "live_answer_commit_msg";

    /**
     * 学生区域操作
     */
    public static final String STUDENT_AREA_ACTIONS = "student_area_actions";

    /**
     * 进教室显示气泡
     */
    public static final String CLASS_ENTER_BUBBLE_MSG_AUTHORIZED = "class_enter_bubble_msg_authorized";

    /**
     * pomelo学生coins发生变化
     */
    public static final String POMELO_MESSAGE_PAT = "pomelo_message_pat";

    /**
     * pomelo回复底部栏送峰值数量+1
     */
    public static final String PAT_REPLY_MESSAGE_SUCCESS = "pat_reply_message_success";

    /**
     * pomelo不断送峰值及守护数量+1
     */
    public static final String ADD_POINTS_MESSAGE = "add_points_message";

    /**
     * The text begins "play_back_" where other playback keys begin "playback_", so a lookup built
     * on the "playback_" form will not match it.
     */
    public static final String PLAY_BACK_EVALUATE_SHOW = "play_back_evaluate_show";

    /**
     * 关注最新发言
     */
    public static final String POMELO_MESSAGE_FOCUS = "pomelo_message_focus";

    public static final String SEND_TUTOR_PRIVATE_MESSAGE = "send_tutor_private_message";

    public static final String CLASS_CUSTOMER_SERVICE = "class_customer_service";

    /**
     * 跟新学生圈的学生头衔与称号
     */
    public static final String PRAISE_LOCAL_TITLE_STORED = "praise_local_title_stored";
    public static final String PRAISE_MY_TITLE_UPGRADED = "praise_my_title_upgraded";
    /**
     * The text reads "top_praise_top_message", not the lower-cased name, so anything matching the
     * raw string must use that exact text.
     */
    public static final String TITLE_PRAISE_TOP_MESSAGE = "top_praise_top_message";

    /**
     * 学情直播流状态
     */
    public static final String LECTURE_LIVE_STREAM_STATE = "live_stream_state";

    /**
     * 保存教师端状态
     */
    public static final String NIM_TEACHER_STATUS_CHANGE = "nim_teacher_status_change";

    /**
     * 学生区域开麦人数
     */
    public static final String STUDENT_AREA_STICKY_OPEN_MIC_NUM_EVENT_INT = "student_area_sticky_open_mic_num_event_int";

    public static final String LIVE_CLASS_START_BUBBLE = "live_class_start_bubble";
    public static final String LIVE_CLASS_RIGHT_SIDEBAR = "live_class_right_sidebar";

    public static final String LIVE_CLASS_TAKE_MY_SEAT_STREAM = "live_class_take_my_seat_stream";


    /**
     * Its text mirrors the NIM_TEACHER_TO_STUDENT_* keys with the two roles swapped, and it shares
     * no full value with any of them.
     */
    public static final String NIM_STUDENT_TO_TEACHER_INFO = "nim_student_to_teacher_info";

    /**
     * 更新本地存储的笔记图片入口是否显示的状态
     */
    public static final String NOTE_SEAL_TEACHER_COMMENT_STATE = "note_seal_teacher_comment_state";

    public static final String RECOVER_CRASHED_WEBVIEW = "recover_crashed_webview";

    /**
     * 下课更新坐席组件组动态信息
     */
    public static final String CLASSMATE_SEAT_SHOW = "classmate_seat_show";

    /**
     * The value keeps a capital C, and Java string equality is case-sensitive, so
     * "change_chatclosed" would not match this key.
     */
    public static final String CHANGE_CHATCLOSED = "change_chatClosed";

    public static final String SHOW_IM_FRAGMENT = "show_im_fragment";

    public static final String NIM_START_OR_STOP_VIDEO_PLAY = "nim_start_or_stop_video_play";

    /**
     * 手写模式开关切换事件
     */
    public static final String HANDWRITING_FULL_SCREEN_ENABLE_SETTING = "handwriting_full_screen_enable_setting";

    /**
     * 因互动过程中关闭手写模式
     */
    public static final String HANDWRITING_MODE_CLOSE_DURING_INTERACT = "handwriting_mode_close_during_interact";


    /**
     * course_rtc的一些事件
     */
    public static final String COURSE_RTC_RTMP_ACTION = "course_rtmp_action";
    public static final String COURSEWARE_LOAD_PAGE_SUCCESS = "courseware_load_page_success";
    public static final String COURSEWARE_LOAD_PAGE_GAME_INFO = "courseware_game_info";//如果是互动答题的回访，携带一个游戏的bean过来

    public static final String COURSE_RESHESH_RESLUT = "course_reshesh_reslut";

    /**
     * NIM教学端的调起练情记录
     */
    public static final String NIM_SCREENSHOT_URL = "nim_screenshot_url";
    public static final String NIM_HAND_UP_STATE = "nim_hand_up_state";
    public static final String NIM_HAND_UP_SCREENSHOT = "nim_hand_up_screenshot";

    /**
     * 是否要显示评价星星
     */
    public static final String Comment_BreakBetweenClasses_IsClick ="comment_breakbetweenclasses_isclick";

    /**
     * 系统消息提醒
     */
    public static final String SYSTEM_BOTTOM_HINT_HIDE_BOOLEAN = "system_bottom_hint_hide_boolean";
    public static final String SYSTEM_BOTTOM_TOAST_HINT_STRING = "system_bottom_toast_hint_string";

    /**
     * 更新伴读讲师传送的coins
     */
    public static final String ACCOMPANY_TEACHER_ACTION_STATUS = "accompnay_teacher_action_status";
    /**
     * 开启关闭伴读老师的声音
     */
    public static final String ACCOMPANY_TEACHER_MIC_CAMERA_PRIVATECHAT_STATUS = "accompany_teacher_mic_camera_privatechat_status";
    public static final String ACCOMPANY_TEACHER_START_END = "accompany_teacher_start_end";

    /**
     * 教学课件，系方拿画板截图
     */
    public static final String REQUEST_COURSEWARE_CAPTURE = "request_courseware_capture";
    /**
     * The value is REQUEST_COURSEWARE_CAPTURE's text plus "_result"; an equality test keeps them
     * apart, but a startsWith test on the shorter key would also match this one.
     */
    public static final String REQUEST_COURSEWARE_CAPTURE_RESULT = "request_courseware_capture_result";


    /**
     * 管理喜报与预警
     */
    public static final String BOTTOM_HINT = "bottom_hint";

    /**
     * The text drops "untakeover" from the name and ends in capital FINISH, so a raw lookup must
     * use "study_classroom_recover_interact_FINISH" exactly, case included.
     */
    public static final String STUDY_CLASSROOM_UNTAKEOVER_RECOVER_INTERACT_FINISH = "study_classroom_recover_interact_FINISH";
    /**
     * Only this key of the three carries "takeover" in its text; the other two values read
     * "study_classroom_recover_interact_..." with no takeover word.
     */
    public static final String STUDY_CLASSROOM_TAKEOVER_RECOVER_INTERACT = "study_classroom_takeover_recover_interact";
    public static final String STUDY_CLASSROOM_UNTAKEOVER_RECOVER_INTERACT_DETAIL = "study_classroom_recover_interact_detail";

    public static final String STUDY_CLASSROOM_SPEEDMODE_BTN_CHANGE = "study_classroom_speedmode_btn_change";

    public static final String STUDY_CLASSROOM_GETRESOURCE_SUCCESS = "study_classroom_getresource_success";

    public static final String STUDY_CLASSROOM_ITS_COURSEWARE_INIT = "study_classroom_its_courseware_init";

    public static final String STUDY_CLASSROOM_SURPER_SIMPLE_MODE = "study_classroom_surper_simple_mode";

    public static final String STUDY_CLASSROOM_SURPER_VIDEO_CURRENTPOSITION = "study_classroom_surper_video_currentposition";

    /**
     * Three keys here differ by prefix and suffix: "super_speed_mode_open_button",
     * "speed_mode_open_button" and "speed_mode_open". Each is a separate key under equality,
     * though the last is a substring of both others.
     */
    public static final String SUPER_SPEED_MODE_OPEN_BUTTON = "super_speed_mode_open_button";

    public static final String STUDY_CLASSROOM_SURPER_INIT_COMPLETE = "study_classroom_surper_init_complete";

    public static final String  NAVIGATION_VISIBLE = "navigation_visible";

    public static final String TEACHER_HIDE_OR_SHOW_GRAFFITI="teacher_hide_or_show_graffiti";

    public static final String TEACHER_SET_WHITEBOARD_BACKGROUND="teacher_set_whiteboard_background";

    public static final String SUPER_EXP_CLASS_ACTOR_EVENT="super_exp_class_actor_event";

    public static final String SPEED_MODE_OPEN_BUTTON = "speed_mode_open_button";

    public static final String STUDY_ROOM_HANDWRITING_INTERACT_RECOVER = "study_room_handwriting_interact_recover";
    public static final String NAVIGATION_HEIGHT_INT = "navigation_height_int";

    public static final String NAVIGATION_ACHIEVEMENT_RANK = "navigation_achievement_rank";

    public static final String NAVIGATION_CHANGE_GRAFFITI_CHANNEL = "navigation_change_graffiti_channel";

    public static final String NAVIGATION_GRAFFITI_CHANNEL_FLUSH = "navigation_graffiti_channel_flush";

    public static final String NAVIGATION_OPEN_MORE_VIEW = "navigation_open_more_view";

    public static final String NAVIGATION_MIRACAST_ICON_STATE = "navigation_miracast_icon_state";

    /**
     * The value adds "_when_disabled" to the name, and HIDE_MICROPHONE_ICON_TIPS below adds
     * "_tips" to that same text.
     */
    public static final String HIDE_MICROPHONE_ICON = "hide_microphone_icon_when_disabled";

    public static final String HIDE_MICROPHONE_ICON_TIPS = "hide_microphone_icon_when_disabled_tips";

    public static final String SPEED_MODE_OPEN = "speed_mode_open";

    public static final String NAVIGATION_REFRESH_VOID = "navigation_refresh_void";

    public static final String RTC_INIT_INFO = "rtc_init_info";
    public static final String RTC_SWITCH_INFO = "rtc_switch_info";
    public static final String SEAT_AUTO_GROUP_STATUS = "seat_auto_group_status";

    /**
     * Live and playback learning-mark reports use separate texts that differ only in the leading
     * word; LEARNING_MARK_DELETED is a third, separate key.
     */
    public static final String LIVE_LEARNING_MARK_REPORT = "live_learning_mark_report";

    public static final String PLAYBACK_LEARNING_MARK_REPORT ="playback_learning_mark_report";

    /**
     * Both this value and NAVIGATION_STICKY_STUDENT_NUM_CHANGE_EVENT's end in "_bean", which the
     * constant names leave out.
     */
    public static final String NAVIGATION_STICKY_MY_STUDENT_STATE_EVENT = "navigation_sticky_my_student_state_event_bean";

    public static final String NAVIGATION_STICKY_SET_SPEED_BOOLEAN = "navigation_sticky_set_speed_boolean";

    public static final String NAVIGATION_STICKY_STUDENT_NUM_CHANGE_EVENT = "navigation_sticky_student_num_change_event_bean";

    /**
     * The text omits the "set" in the constant name: it is
     * "navigation_my_student_device_state_int".
     */
    public static final String NAVIGATION_MY_STUDENT_DEVICE_SET_STATE_INT = "navigation_my_student_device_state_int";

    public static final String LEARNING_MARK_DELETED = "learning_mark_deleted";

    /**
     * The value is "get_its_status_info", with a "status" word the name lacks.
     */
    public static final String GET_ITS_INFO = "get_its_status_info";

    public static final String INTERACTIVE_ALL_DESTROYED = "interactive_all_destroyed";

    public static final String INTERACT_STAGE_ON_LIST = "interact_stage_on_list";

    public static final String INTERACT_STAGE_START_END = "interact_stage_start_end";

    public static final String OPEN_MARK_OR_COURSE_KEYPOINT_LIST_VIEW = "open_mark_or_course_keypoint_list_view";

    public static final String LEARNING_MARK_AND_COURSE_KEYPOINT_VIDEO_JUMP = "learning_mark_and_course_keypiont_video_jump";

    public static final String START_COURSE_KEYPOINT_HIGHLIGHT_MONITOR = "start_course_keypoint_highlight_monitor";

    public static final String SHOW_IMAG_HAND_UP = "show_imag_hand_up";


    /**
     * 学习助手埋点开关
     */
    public static final String LEARNING_MARK_ENTRY_CLOUD_CONFIG = "leanring_mark_entry_cloud_config";

    public static final String SHOW_ASK_HELP_TOAST = "show_ask_help_toast";


    public static final String STAGE_GAME_STATE = "stage_game_state";

    public static final String SMALL_GROUP_CLASS_SETTLE_ACCOUNT_POINT = "small_group_class_settle_account_point";

    public static final String LIVE_POSITION = "live_position";
    public static final String COURSEWARE_POSITION = "courseware_position";
    public static final String COURSE_READY_OPERATION_AD_GET_COIN_SUCCESS = "course_ready_operation_ad_get_coin_success";

    public static final String RTC_PLAYBACK_INIT_SUCCESS = "rtc_playback_init_success";

    public static final String COURSEWARE_WEB_SERVER = "courseware_web_server";

    public static final String COURSEWARE_INIT_PARAM = "courseware_init_param";

    public static final String COURSEWARE_FILE_NAME = "courseware_file_name";

    public static final String COURSEWARE_RESET_HEART = "courseware_reset_heart";

    /**
     * The text is mixed-case "authorizePlay_Cancel" and includes a word the name does not, so
     * matching must keep that casing.
     */
    public static final String COMMAND_TYPE_AUTHORIZE_PLAY = "authorizePlay_Cancel";

    public static final String TEST_RECORD_COURSE_FIRST_FINISH = "test_record_course_first_finish";

    public static final String PLAYBACK_REVIEW_CATALOG_SHOW = "playback_review_catalog_show";

    public static final String COURSEWARE_STATE = "courseware_state";

    /**
     * This text is a prefix of CLASS_ENTER_BUBBLE_MSG_AUTHORIZED's, so only exact comparison tells
     * the two apart.
     */
    public static final String CLASS_ENTER_BUBBLE_MSG = "class_enter_bubble_msg";

    public static final String LIVE_SDK_REPORT_DEVICE_ERROR = "live_sdk_report_device_error";

    public static final String LIVE_SDK_REPORT_DEVICE_SUCCESS = "live_sdk_report_device_success";

    public static final String ENCOURAGE_DIRECT_POINT_BUNDLE = "encourage_direct_point_bundle";


    public static final String VIDEO_RESOLUTION_INFO = "video_resolution_info";
    public static final String COURSEWARE_LOADING_ERROR = "courseware_loading_error";

    public static final String COURSEWARE_LOADING_FINISH = "courseware_loading_finish";

    public static final String COURSEWARE_STICKY_PROGRESS_INT = "courseware_sticky_progress_int";

    /**
     * Its value is COURSEWARE_STICKY_PROGRESS_INT's text with "_100" appended; the two are
     * separate keys.
     */
    public static final String COURSEWARE_STICKY_PROGRESS_INT_100 = "courseware_sticky_progress_int_100";

    /**
     * COURSEWARE_LOADING_FINISH, COURSEWARE_LOADING_DONE and COURSEWARE_LOAD_PAGE_SUCCESS are
     * three distinct keys, and nothing in this class links them.
     */
    public static final String COURSEWARE_LOADING_DONE = "courseware_loading_done";

    /**
     * Live and playback leave-interact keys differ only in their leading word.
     */
    public static final String LIVE_LEAVE_INTERACT = "live_leave_interact";
    public static final String PLAYBACK_LEAVE_INTERACT = "playback_leave_interact";

    public static final String GROUP_STICKY_TIME_EVENT = "group_sticky_time_event";

    public static final String STAGE_GAME_TYPE = "stage_game_type";

    public static final String STAGE_GAME_ANSWER = "stage_game_answer";

    public static final String STAGE_GAME_FRAGMENT_READY = "stage_game_fragment_ready";

    public static final String STAGE_GAME_SDK_FINISH = "stage_game_sdk_finish";
    /**
     * The value shortens to "stage_game_err", unlike the other STAGE_GAME_* keys, whose text
     * matches their names.
     */
    public static final String STAGE_GAME_ERROR = "stage_game_err";
    public static final String STUDY_ROOM_RED_ANSWER = "study_room_red_answer";

    /**
     * The text drops the leading "get" and is "sdk_load_state", while GET_ITS_INFO keeps "get" in
     * its value.
     */
    public static final String GET_SDK_LOAD_STATE = "sdk_load_state";


    /**
     * Formed as "playback_" plus POMELO_MESSAGE_PAT's text, so the playback and live keys never
     * compare equal.
     */
    public static final String PLAYBACK_POMELO_MESSAGE_PAT = "playback_pomelo_message_pat";
    public static final String PLAYBACK_SELF_CAMERA_SWITCH = "playback_self_camera_switch";
    public static final String PLAYBACK_CAMERA_PERMISSION_GRANTED = "playback_camera_permission_granted";
    public static final String PLAYBACK_MIRROR_STATUS = "playback_mirror_status";
    /**
     * PLAYBACK_NEXT_LINE's text is a prefix of this one; they are separate keys under exact
     * comparison.
     */
    public static final String PLAYBACK_NEXT_LINE_REST = "playback_next_line_rest";
    public static final String PLAYBACK_NEXT_LINE = "playback_next_line";


    public static final String VIDEO_PLAY_COMPLETE = "video_play_complete";
    public static final String COURSEWARE_PERSONAL_AUTHORIZE_STATUS = "courseware_personal_authorize_status";

    /**
     * This text is a prefix of PLAYBACK_INTERACT_START_END_FLAG's value, declared further up, so
     * the two keys are distinct only under exact comparison.
     */
    public static final String PLAYBACK_INTERACT_START_END = "playback_interact_start_end";
    public static final String PLAYBACK_INTERACT_ANSWER_STATE = "playback_interact_answer_state";
    public static final String PLAYBACK_INTERACT_EXCITATION_MSG = "playback_interact_excitation_msg";


    /**
     * The name is mixed-case, but the value is all lower case: "parent_msg_change".
     */
    public static final String Parent_Msg_Change = "parent_msg_change";

}
