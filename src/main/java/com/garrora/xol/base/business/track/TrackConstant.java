/*
 * Declares a flat table of public static final String values and nothing else: no methods, no
 * instance fields and no logic. Values take one of two shapes: a numeric prefix and a number
 * joined by a hyphen, as in the 146- and 129- groups, or underscore-joined tokens, many starting
 * with click_ or view_. Each field is a compile-time constant, so the compiler copies its value
 * into every class that reads it. That leaves no shared runtime state and no required order of
 * access.
 */
package com.garrora.xol.base.business.track;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance holds no
 * state and every field is reached through the class name. Because each field is a constant
 * variable, it can serve as a case label in a switch on a String. A changed value reaches other
 * classes only when they are recompiled. The three its_down_load_ keys are the only ones under the
 * 129- prefix. Their suffixes 3982, 3983 and 3984 go with finish, pause and start, so the number
 * does not follow the order of the events.
 */
public class TrackConstant {
    /**
     * 直播间第一个界面显示
     */
    public static final String preloading_enterlive = "146-2243";
    /**
     * 直播间加载
     */
    public static final String its_loading_page = "146-2244";
    /**
     * 直播间加载音频
     */
    public static final String its_loading_audio = "146-2245";
    /**
     * 直播间加载视频
     */
    public static final String its_loading_video = "146-2246";
    /**
     * 直播间进入loading
     */
    public static final String its_loading = "146-2247";
    /**
     * ITS资源下载完成
     */
    public static final String its_down_load_finish = "129-3982";
    /**
     * ITS资源下载暂停
     */
    public static final String its_down_load_pause = "129-3983";
    /**
     * ITS资源下载开始
     */
    public static final String its_down_load_start = "129-3984";
    /**
     * 权限部分
     */
    public static final String prepare_pageopen = "146-2717";
    /**
     * The Javadoc above attaches only to prepare_pageopen. The uncommented keys that follow, down
     * to enterclassroom_storagestate, use 146- suffixes from single digits up to 3915, in no order
     * tied to where they are declared. A new number should be checked against the whole class,
     * since 146- numbers are spread across unrelated groups.
     */
    public static final String prepare_clickexit = "146-2739";
    /**
     * The three sign keys take 146-4 to 146-6, while the permission keys declared after them take
     * 146-1 to 146-3. Declaration order here is the reverse of numeric order.
     */
    public static final String signin_pageopen = "146-4";
    public static final String sign_regroup = "146-5";
    public static final String sign_enter = "146-6";
    public static final String permission_pageopen = "146-1";
    public static final String permission_toset = "146-2";
    public static final String permission_close = "146-3";
    /**
     * permission_state sits far outside the 146-1 to 146-3 run of the other permission_ keys, at
     * 146-1687.
     */
    public static final String permission_state = "146-1687";
    /**
     * State keys and click keys share this preparepage_ block. The state keys are numbered 2720,
     * 2718, 2719, 2725, 2726, 2727, 2724 in declaration order, so a suffix cannot be used to find
     * a key's position.
     */
    public static final String preparepage_performance = "146-2720";
    public static final String preparepage_ITSstate = "146-2718";
    public static final String preparepage_avatarstate = "146-2719";
    public static final String preparepage_camerastate = "146-2725";
    public static final String preparepage_micstate = "146-2726";
    public static final String preparepage_networkstate = "146-2727";
    public static final String preparepage_storagestate = "146-2724";
    public static final String preparepage_coursewareresult = "146-2742";
    public static final String preparepage_clickcustomerservice = "146-2740";
    public static final String preparepage_clickchangeavatar = "146-2741";
    public static final String preparepage_clicktaskopencamera= "146-2743";
    public static final String preparepage_clicktaskopenmic = "146-2744";
    public static final String preparepage_clicktaskchangeavatar = "146-2745";
    public static final String preparepage_network_retest = "146-2746";
    /**
     * The three _mobile result keys form a consecutive run, 146-2747 to 146-2749, declared in the
     * same order as their numbers.
     */
    public static final String preparepage_storageresult_mobile = "146-2747";
    public static final String preparepage_cameraresult_mobile = "146-2748";
    public static final String preparepage_micresult_mobile = "146-2749";
    /**
     * portrait_ and sign_ keys interleave in this run of 146-1716 to 146-1733. portrait_clickuse
     * jumps to 146-2424, and integralcard_show follows at 146-1735.
     */
    public static final String portrait_clickclose = "146-1717";
    public static final String portrait_clickcartoon = "146-1716";
    public static final String sign_selectionportrait = "146-1718";
    public static final String sign_change_group = "146-1721";
    public static final String portrait_clickphotograph = "146-1733";
    public static final String portrait_clickalbum = "146-1732";
    public static final String portrait_clickuse = "146-2424";
    public static final String integralcard_show = "146-1735";
    /**
     * The other enterclassroom_ keys sit between 146-2728 and 146-2736, but this one uses
     * 146-3915.
     */
    public static final String enterclassroom_init_courseware = "146-3915";//开始预加载课件
    public static final String enterclassroom_ITSstate = "146-2736";
    public static final String enterclassroom_avatarstate = "146-2728";
    public static final String enterclassroom_clickenter = "146-2729";
    public static final String enterclassroom_micstate = "146-2735";
    public static final String enterclassroom_camerastate = "146-2734";
    public static final String enterclassroom_storagestate = "146-2733";
    public static final String exit_ITSstate = "146-2738";//退出时ITS状态
    /**
     * The field name class_click_enterClass and its value click_enterClass differ. Code or data
     * that holds only the string will not contain the field name, so a text search must use both.
     */
    public static final String class_click_enterClass = "click_enterClass";//点击进入教室
    /**
     * The part after view_ or click_ is an opaque token that this class gives no structure to. It
     * must be copied exactly, including case, because Java String equality is case-sensitive.
     */
    public static final String student_enter_room = "view_VuF5Glfh";//学生进入教室
    public static final String device_alert_hide = "click_eo1C7ihs";//切麦摄像头异常弹窗隐藏
    public static final String device_alert_show = "view_yXAJgF5D";//切麦摄像头异常弹窗显示

    /**
     * 课件面板
     */
    public static final String courseware_received = "146-1281";//课件收到
    /**
     * The courseware keys on 146-1278 to 146-1281 are declared in an order unrelated to their
     * numbers. courseware_result, courseware_participated and courseware_statistic_data fall
     * outside that run.
     */
    public static final String courseware_result = "146-1650";//课件测试结果
    public static final String courseware_participated = "146-1651";//课件参与
    public static final String courseware_statistic_data = "146-5247";//课件测试统计数据
    public static final String courseware_loaded = "146-1279";//课件加载结束
    public static final String courseware_dismissed = "146-1278";//点击关闭课件面板
    public static final String courseware_startload = "146-1280";//课件准备开始加载

    /**
     * The six download-popup keys, 146-3489 through 146-3494, are consecutive and declared in
     * numeric order, one per line.
     */
    public static final String courseware_downloaded_popup = "146-3489";//课件下载ppt完成弹窗展示

    public static final String courseware_enter_classroom = "146-3490";//课件下载ppt完成，点击进入教室

    public static final String courseware_continue_download = "146-3491";//课件下载ppt完成，点击继续下载

    public static final String courseware_failed_popup = "146-3492";//课件下载ppt失败进入教室原因弹出

    public static final String courseware_failed_enter_classroom = "146-3493";//课件下载ppt失败原因弹窗—— 进入教室

    public static final String courseware_failed_continue_download = "146-3494";//课件下载ppt失败原因弹窗—— 继续下载
    /**
     * 聊天区
     */
    public static final String tutorchat_open = "146-14";//聊天区打开
    /**
     * The tutorchat_ keys run 146-14 to 146-17 in declaration order, directly above the chatbox_
     * keys at 146-12 and 146-13 declared further down.
     */
    public static final String tutorchat_msg = "146-15";//消息提交
    public static final String tutorchat_record = "146-16";//语音录制
    public static final String tutorchat_keyboard = "146-17";//键盘弹起
    /**
     * photo_received to photo_dismissed cover 146-55 to 146-60 in order. photo_submited and
     * photo_answersubmit jump to 146-1647 and 146-1646, with the higher number declared first.
     */
    public static final String photo_received = "146-55";//拍照收到
    public static final String photo_totake = "146-56";//拍照-去拍照
    public static final String photo_take = "146-57";//拍照-拍照结束
    public static final String photo_retake = "146-58";//拍照-重拍
    public static final String photo_submit = "146-59";//拍照-提交答案
    public static final String photo_submited = "146-1647";//拍照提交答案结束
    public static final String photo_dismissed = "146-60";//拍照撤销
    public static final String photo_answersubmit = "146-1646";//提交答案

    /**
     * 点赞
     */
    public static final String panel_photoopen = "146-1645";
    /**
     * One Javadoc heads a block that mixes panel_, redpacket_, teamscore_, personalscore_ and hb_
     * keys. The panel_ keys are not contiguous: 146-1645, 146-66, 146-67 and then 146-1648 and
     * 146-65 further down.
     */
    public static final String panel_photolike = "146-66";
    public static final String panel_photodislike = "146-67";
    /**
     * redpacket_ uses 146-41 to 146-44 in order. The score keys take 146-68 to 146-72, and hb_true
     * takes 146-73.
     */
    public static final String redpacket_received = "146-41";
    public static final String redpacket_open = "146-42";
    public static final String redpacket_show = "146-43";
    public static final String redpacket_close = "146-44";
    public static final String panel_bulletopen = "146-1648";
    public static final String panel_bulletcommend = "146-65";
    public static final String teamscore_pageopen = "146-68";
    public static final String teamscore_reserve = "146-69";
    public static final String personalscore_pageopen = "146-70";
    public static final String personalscore_boxopen = "146-71";
    public static final String personalscore_close = "146-72";
    public static final String hb_true = "146-73";

    /**
     * 导航
     */
    public static final String nav_line = "146-9";
    /**
     * nav_line, nav_lowsetting and nav_refresh count down from 146-9 to 146-7, and nav_support and
     * nav_quit follow with 146-10 and 146-11.
     */
    public static final String nav_lowsetting = "146-8";
    public static final String nav_refresh = "146-7";
    public static final String nav_support = "146-10";
    public static final String nav_quit = "146-11";
    public static final String nav_device_setting = "146-2611";
    public static final String nav_more = "146-2612";
    public static final String nav_leave_func = "146-2762";
    public static final String nav_back2func = "146-2763";
    /**
     * The nav_recoverfunc_ trio uses 146-1479 to 146-1481, right after the fullscreen_ keys on
     * 146-1477 and 146-1478 declared lower down.
     */
    public static final String nav_recoverfunc_show = "146-1479";
    public static final String nav_recoverfunc_click = "146-1480";
    public static final String nav_recoverfunc_close = "146-1481";
    //用户可以在教室选择画面质量标清/高清/超清
    public static final String switch_definition = "click_tp6M1v6t";
    //教室播放暂停和倍速切换
    public static final String switch_play_speed = "click_Yg0tpzhZ";
    //点击页面转向的次数
    public static final String page_turning = "click_8OtcGP45";
    //点击退出教室按钮
    public static final String click_exit_room = "click_gDxRSILn";
    //点击播放暂停按钮
    public static final String click_play_pause = "click_osGAY6SP";
    //显示播放中3秒
    public static final String show_playing_3_seconds = "view_6SqnnPGh";
    //拖动进度条
    public static final String drag_play_progress = "click_TqunEHd2";
    //切换线路
    public static final String switch_room_line = "click_dT3Gjw6P";
    //打开eye_protect
    public static final String click_eye_protect = "click_dTy3Ks1O";
    //当前播放进度的显示或者缓存点的显示
    public static final String show_playing_progress = "click_BcUoHiKP";
    //打开clarity
    public static final String click_line_definition = "click_TD7sRCd1";
    //打开room_setting
    public static final String click_room_setting = "click_JRixPFUW";
    //显示clarity
    public static final String show_definition_panel = "view_n0a3De8f";
    /**
     * The four guardian_dialog_ keys form agree and disagree pairs for the mike and the camera,
     * each pair with two unrelated tokens.
     */
    public static final String guardian_dialog_mike_agree = "click_f725uLXz";
    public static final String guardian_dialog_mike_disagree = "click_RuYdlgfP";
    public static final String guardian_dialog_camera_agree = "click_YH1KayG0";
    public static final String guardian_dialog_camera_disagree = "click_gEO4Dv5v";
    /**
     * show_data_flow_panel holds a view_ value, while the cancel and continue keys next to it hold
     * click_ values.
     */
    public static final String show_data_flow_panel = "view_nlrdhCBX";
    public static final String click_cancel_data_flow_play = "click_MnHRBCga";
    public static final String click_continue_data_flow_play = "click_zqsbgDdv";
    public static final String show_setting_panel = "view_YMx2SbkC";//打开setting
    public static final String update_volume = "click_BfGhOZcN";//打开setting下拉改变声音
    public static final String update_light = "click_dUOyOCY8";//打开setting下拉改变亮度
    public static final String click_error_panel_retry = "click_xxcsuJfA";//点击反馈弹窗的重试按钮
    public static final String show_error_panel = "view_88UCwmk6";//出现反馈弹窗
    public static final String attention_guide_show = "view_XNCGkB1c";  //教室内部首次打开时，点击【重要通知】展示，由于不能确认该通知是否展示，所以需要由手势提前引导一下，提示用户可以通过点击【重要通知】进行随时查阅
    public static final String attention_guide_exit = "click_n99AHy7D"; //用户点击手势引导中的【我知道了】
    /**
     * self_room_attention_click and playback_attention_click share the same trailing comment but
     * hold different tokens, so they remain two separate keys.
     */
    public static final String self_room_attention_click = "click_kau6eWwx";//app注意事项更新
    public static final String playback_attention_click = "click_NJbu4GZp";//app注意事项更新

    /**
     * 考试
     * 答题
     */
    public static final String exercise_box_icon_click = "146-3478";//翻题
    /**
     * The four exercise_ keys fall within 146-3478 to 146-3483, declared out of numeric order.
     * Neither 146-3479 nor 146-3480 appears anywhere in this class.
     */
    public static final String exercise_picture_click = "146-3482";//题目卷大图展示
    public static final String exercise_picture_rotate_click = "146-3483";//题目卷大图旋转
    public static final String exercise_correcting_feedback = "146-3481";//智能批改反馈
    /**
     * 课件面板
     */
    public static final String choices_received = "146-31";
    /**
     * This block covers choices_, blank_, concentration_, tests_, voicebullet_, ques_ and
     * speech_act_ keys, even though its Javadoc repeats the heading used before
     * courseware_received.
     */
    public static final String choices_submit = "146-32";
    public static final String choices_dismissed = "146-33";
    public static final String blank_submit = "146-2962";//填空提交
    public static final String concentration_click = "146-2965";//专注度点击
    /**
     * The ten tests_ keys run 146-45 to 146-54 in declaration order with no gaps.
     */
    public static final String tests_received = "146-45";
    public static final String tests_start = "146-46";
    public static final String tests_submit = "146-47";
    public static final String tests_commit = "146-48";
    public static final String tests_cardopen = "146-49";
    public static final String tests_toques = "146-50";
    public static final String tests_toanswer = "146-51";
    public static final String tests_recordstart = "146-52";
    public static final String tests_recordagain = "146-53";
    public static final String tests_recordplay = "146-54";
    /**
     * The first seven voicebullet_ keys run 146-34 to 146-40, just below the tests_ run. The two
     * submit-result keys jump to 146-1643 and 146-1644.
     */
    public static final String voicebullet_received = "146-34";
    public static final String voicebullet_recordstart = "146-35";
    public static final String voicebullet_recordagain = "146-36";
    public static final String voicebullet_recordplay = "146-37";
    public static final String voicebullet_submit = "146-38";
    public static final String voicebullet_sensitive = "146-39";
    public static final String voicebullet_dismissed = "146-40";
    public static final String voicebullet_answersubmit = "146-1643";
    public static final String voicebullet_submited = "146-1644";
    /**
     * The six ques_ keys run 146-25 to 146-30 in declaration order.
     */
    public static final String ques_received = "146-25";
    public static final String ques_select = "146-26";
    public static final String ques_unselect = "146-27";
    public static final String ques_submit = "146-28";
    public static final String ques_soundtrue = "146-29";
    public static final String ques_dismissed = "146-30";
    /**
     * The speech_act_ numbers skip 1655, 1658, 1659 and 1663. speech_act_scoreback_2, at 146-1658,
     * is declared much lower in the class.
     */
    public static final String speech_act_subject_received = "146-1654";
    public static final String speech_act_score = "146-1656";
    public static final String speech_act_judg_esucceed = "146-1657";
    public static final String speech_act_sdk_succeed = "146-1660";
    public static final String speech_act_submit = "146-1661";
    public static final String speech_act_voicefinished = "146-1662";
    public static final String speech_act_soundtrue_1 = "146-1664";

    /**
     * 打开gallery弹窗时机
     */
    public static final String gallery_assembly_receiver = "146-1780";

    /**
     * 聊天框
     */
    public static final String chatbox_send = "146-12";

    /**
     * 快捷短语
     */
    public static final String chatbox_script = "146-13";
    /**
     * The seven tab_ keys run 146-18 to 146-24 in declaration order, continuing from chatbox_send
     * at 146-12 and chatbox_script at 146-13 through the tutorchat_ range.
     */
    public static final String tab_phrase = "146-18";
    public static final String tab_emoji = "146-19";
    public static final String tab_invi = "146-20";
    public static final String tab_show = "146-21";
    public static final String tab_block = "146-22";
    public static final String tab_report = "146-23";
    public static final String tab_reportsend = "146-24";
    /**
     * quick_emotion_click and ask_help_click carry readable words after click_ rather than opaque
     * tokens, yet they sit among 146- keys in the same block.
     */
    public static final String quick_emotion_click = "click_quickSendmmNew";//快捷表情点击
    public static final String service_click = "146-1528";
    public static final String ask_help_click = "click_helpbutton";//求助按钮点击
    /**
     * evaluate_label_click at 146-1636 belongs to the evaluate_ range even though it is declared
     * above the evaluation heading.
     */
    public static final String evaluate_label_click = "146-1636";

    /**
     * 评价
     */
    public static final String evaluate_submit_click = "146-1635";
    /**
     * Two sets of keys share suffix words: evaluate_ keys on 146-1632 to 146-1640 and estimate_
     * keys on 146-2866 to 146-2871. Choosing the wrong prefix records under a different value.
     * finishclass_message_get then takes 146-1641.
     */
    public static final String evaluate_type_click = "146-1637";
    public static final String evaluate_page_launchfail = "146-1638";
    public static final String evaluate_loading_success = "146-1639";
    public static final String evaluate_page_request = "146-1640";
    public static final String evaluate_submit_fail = "146-1633";
    public static final String evaluate_submit_success = "146-1634";
    public static final String estimate_submit_fail = "146-2871";
    public static final String estimate_submit_success = "146-2870";
    public static final String estimate_type_click = "146-2869";
    public static final String estimate_page_request = "146-2866";
    public static final String estimate_page_launchfail = "146-2868";
    public static final String estimate_loading_success = "146-2867";
    /**
     * evaluate_close holds the lowest evaluate_ number, 146-1632, but is declared last.
     */
    public static final String evaluate_close = "146-1632";

    /**
     * 老师下课消息/后台定时发送主动评价消息时接受消息时
     */
    public static final String finishclass_message_get = "146-1641";

    /**
     * 画中画模式
     */
    public static final String fullscreen_mode_open = "146-1477";
    /**
     * The fullscreen_ pair takes 146-1477 and 146-1478, one below the nav_recoverfunc_ keys.
     */
    public static final String fullscreen_close_click = "146-1478";

    /**
     * 网络崩断
     */
    public static final String pomelo_connect = "146-796";//connect成功时
    public static final String pomelo_heartbeat = "146-793";//心跳
    /**
     * pomelo_hblost uses 146-78, while the other pomelo_ keys sit in 146-793 to 146-796, so this
     * block is not one contiguous numeric range.
     */
    public static final String pomelo_hblost = "146-78";//心跳丢失
    public static final String pomelo_timeout = "146-794";//network-state-changed，timeout
    public static final String pomelo_reconnect = "146-795";//reconnect事件时

    /**
     * 互动数据
     */
    public static final String interaction_sei = "146-797";
    /**
     * interaction_sei and interaction_pomelo take 146-797 and 146-798, directly after the highest
     * pomelo_ number.
     */
    public static final String interaction_pomelo = "146-798";

    /**
     * stage
     */
    public static final String stage_window_move = "146-2225";
    /**
     * The two stage_ keys use 146-2225 and 146-2226, and seat_mic in the mic block below takes the
     * next number, 146-2227.
     */
    public static final String stage_window_receive_msg = "146-2226";

    /**
     * gallery-assembly/连麦
     */
    public static final String gallery_micon_received = "146-2056";
    /**
     * gallery_micon_received is declared before gallery_micoff_received but has the higher suffix.
     */
    public static final String gallery_micoff_received = "146-2055";
    /**
     * The gallery_assembly_ keys here cover 146-1775 to 146-1779. gallery_assembly_receiver,
     * declared earlier, takes 146-1780.
     */
    public static final String gallery_assembly_dismissed = "146-1775";
    public static final String gallery_assembly_rtmp_connected_fail = "146-1776";
    public static final String gallery_assembly_rtmp_connected = "146-1777";
    public static final String gallery_assembly_rtc_connected_fail = "146-1778";
    public static final String gallery_assembly_rtc_connected = "146-1779";

    /**
     * answer_room/上麦
     */
    public static final String onmic_dismissed = "146-1283";//弹窗消失
    /**
     * The onmic_ keys near the top of this block use 146-1282 to 146-1287, declared out of numeric
     * order. Later onmic_ keys jump to 146-1788 through 146-1795 and to 146-2012 and 146-2013.
     */
    public static final String onmic_received = "146-1282";// 接收到收到上麦邀请 触发弹窗
    public static final String onmic_start_received = "146-1795";//同意上麦邀请
    public static final String onmic_rtmp_connected = "146-1788";//上麦连接rtmp
    public static final String onmic_rtc_connected = "146-1794";//上麦声网连接
    public static final String onmic_connect_fail = "146-1286";
    public static final String onmic_connected = "146-1287";// gallery-assembly下麦资源切换到onmic-connected上麦
    public static final String onmic_camera_on = "146-1285"; //当老师或主播发起上麦时 + 学生自己打开摄像头打开时(耳机模式)
    public static final String onmic_camera_off = "146-1284"; //当学生主动关闭摄像头时 + 主播用户关闭摄像头时
    public static final String seat_mic = "146-2227"; //连麦入座状态触发埋点
    public static final String onmic_micon_received = "146-2013"; //老师（辅导老师、小班老师、1v5 老师）开启麦克风
    public static final String onmic_micoff_received = "146-2012"; //老师（辅导老师、小班老师、1v5 老师）关闭麦克风
    public static final String onmic_dismiss_received = "146-1789";//用户同意onmick或onmic-connected消息,主动下麦
    /**
     * The six online_mic_ keys use 146-2909 to 146-2914 in declaration order. They are a separate
     * set from the onmic_ keys above despite the similar names.
     */
    public static final String online_mic_dismiss = "146-2909";//连麦弹窗消失
    public static final String online_mic_connect_rtc_fail = "146-2910";
    public static final String online_mic_connect_rtc_suc = "146-2911";
    public static final String online_mic_connect_rtc = "146-2912";//连麦状态入座成功
    public static final String online_mic_receive_ack= "146-2913";
    public static final String online_mic_receive = "146-2914";
    /**
     * answer_one at 146-3931 falls in the 146-3928 to 146-3941 range used by the paper_, commit,
     * judge and act_ keys near the end of the class.
     */
    public static final String answer_one = "146-3931";

    /**
     * camera-assembly
     */
    public static final String camera_switch = "146-2708";
    /**
     * camera_switch, mirror_mode and camera_close cover 146-2708 to 146-2710, with mirror_mode
     * holding the middle number.
     */
    public static final String camera_close = "146-2710";
    public static final String mirror_mode = "146-2709";

    /**
     * 主观题拍照
     */
    public static final String subjective_photo_received = "146-5307";
    /**
     * The subjective_photo_ keys use 146-5307 to 146-5314 except 146-5309, and the last four are
     * declared out of numeric order.
     */
    public static final String subjective_photo_totake = "146-5308";
    public static final String subjective_photo_delete = "146-5311";
    public static final String subjective_photo_submit = "146-5312";
    public static final String subjective_photo_submited = "146-5314";
    public static final String subjective_photo_dismissed = "146-5313";
    public static final String subjective_photo_continue = "146-5310";

    public static final String notsupport_pageopen = "146-2754";

    /**
     * 投屏
     */
    public static final String mirroring_home_click = "146-5345";
    /**
     * The seven mirroring_ keys run 146-5345 to 146-5351 in declaration order.
     */
    public static final String mirroring_device_connect = "146-5346";
    public static final String mirroring_device_refresh = "146-5347";
    public static final String mirroring_device_how = "146-5348";
    public static final String mirroring_connect_success = "146-5349";
    public static final String mirroring_connect_fail = "146-5350";
    public static final String mirroring_connect_break = "146-5351";

    /**
     * 授权弹窗 课件
     */
    public static final String Authorized_courseware_end = "146-3435";
    /**
     * In each end/start pair here, and in the graffiti_authorize_ pair further down, the end key
     * holds the lower number.
     */
    public static final String Authorized_courseware_start = "146-3436";
    public static final String privatechat_end = "146-3363";
    public static final String privatechat_start = "146-3364";
    /**
     * message_get, playback_message_get and finishclass_message_get are three distinct values, so
     * the prefix decides which one a caller records.
     */
    public static final String message_get = "146-2865";
    public static final String poke_receive = "146-3072";
    public static final String thumbs_up_receive = "146-3073";
    /**
     * 护眼模式
     */
    public static final String eyeprotection_click = "146-1452";
    /**
     * 回放
     */
    public static final String playback_firstpage_show = "146-1616";
    /**
     * playback_setting at 146-79 is declared after playback_res at 146-80. From playback_line to
     * playback_skip, 146-81 to 146-85, the numbers follow declaration order.
     */
    public static final String playback_enter = "146-1454";
    public static final String playback_quit = "146-1453";
    public static final String playback_res = "146-80";
    public static final String playback_setting = "146-79";
    public static final String playback_line = "146-81";
    public static final String playback_speed = "146-82";
    public static final String playback_play = "146-83";
    public static final String playback_pause = "146-84";
    public static final String playback_skip = "146-85";
    public static final String playback_hb = "146-90";
    public static final String playback_message_get = "146-3899";
    /**
     * From here the playback_ keys switch to the click_ form. The issue-report pair uses readable
     * words after click_.
     */
    public static final String playback_accompany_handup = "click_nCRvJZ6p";//回放陪伴举手
    public static final String playback_accompany_handup_cancel = "click_1ir6ITIx";//回放陪伴取消举手
    public static final String playback_accompany_im_show = "click_wgox9G9B";//回放陪伴聊天展示
    public static final String playback_issue_report_entry_click = "click_qabutton";//回放问题反馈入口点击
    public static final String playback_issue_report_submit_click = "click_qasubmitbtn";//回放问题反馈提交点击

    /**
     * 练习本埋点
     */
    public static final String graffiti_received = "146-2864";
    /**
     * graffiti_received at 146-2864 sits one below message_get at 146-2865.
     */
    public static final String graffiti_authorize_end = "146-3361";
    public static final String graffiti_authorize_start = "146-3362";

    /**
     *课堂提问埋点
     */
    public static final String question_load_success = "146-1582";
    /**
     * The three question_ keys take 146-1582 to 146-1584, directly above the question_test_ run
     * declared further down.
     */
    public static final String question_receive_info = "146-1583";
    public static final String question_receive = "146-1584";

    /**
     * 学霸卡片弹出插桩
     */
    public static final String pointCard_close = "146-4782";
    /**
     * The pointCard_ keys cover 146-4782 to 146-4784, declared in order as close, open, received.
     */
    public static final String pointCard_open = "146-4783";
    public static final String pointCard_received = "146-4784";

    //首张图片加载时长
    public static final String first_pic_load = "146-2390";
    //图片加载时长
    public static final String get_pic = "146-2391";

    /**
     * The seven question_test_ keys run 146-1575 to 146-1581 in declaration order, ending one
     * below question_load_success.
     */
    public static final String question_test_departure = "146-1575"; //离开当前课件（不管是主动点击返回课件还是被推走均被算为退出）
    public static final String question_test_finish = "146-1576"; //测验中的右上角X提前交卷按钮点击
    public static final String question_test_judge = "146-1577"; //判分页-查看所有题目
    public static final String question_test_submit_success = "146-1578";//成功弹窗-关闭
    public static final String question_test_submit_forward = "146-1579";
    public static final String question_test_submit = "146-1580";
    public static final String question_test_answered = "146-1581";

    //答案页顶部tab切换
    public static final String choices_in1screen_change = "146-5335";
    //至少完成全部题目的1/2，点击【完成】按钮
    public static final String choices_in1screen_done = "146-5336";
    //至少完成全部题目的1/2，点击【看看他们选择】按钮
    public static final String choices_in1screen_result = "146-5337";
    //点击底部【更多同学的选择】按钮,收起底部的"更多同学的选择"面板
    public static final String choices_in1screen_morestudent = "146-5338";

    /**
     * This speech_act_ key fills 146-1658, a gap in the speech_act_ run declared far above.
     */
    public static final String speech_act_scoreback_2 = "146-1658";

    /**
     * 白板加载成功
     */
    public static final String load_sucess = "view_d0I0UG7q";

    /**
     * 游戏
     */
    public static final String game_load_start = "click_FEen84Ao";//游戏开始加载
    /**
     * Each of the four game keys holds a click_ value, including those whose names carry no click
     * word.
     */
    public static final String game_load_complete = "click_T6PV1dBg";//游戏加载完成
    public static final String game_start_event = "click_6tERDqJe";//游戏开始
    public static final String endgame_click = "click_80bRFTAE";//结束游戏点击

    /**
     * 本地课堂
     */
    public static final String localclass_correction_click = "146-4682";
    /**
     * The two localclass_ keys are consecutive, 146-4682 and 146-4683.
     */
    public static final String localclass_makeup_click = "146-4683";


    /**
     * 课堂菜单相关打点
     */
    public static final String CLICK_TO_CLASSMENU_CLICK = "classmenu_click";

    /**
     * Upper-case field names begin in this region, but the values stay lower-case words, so a
     * name's case says nothing about its value.
     */
    public static final String CLICK_TO_CLASSMENU_CARD_CLICK = "classmenu_card_click";

    /**
     * 课堂菜单关闭手写是打点项
     */
    public static final String CLICK_TO_CLOSE_HANDWRITING = "click_htxlZhtq";

    /**
     * 课堂菜单使用手写进入课堂打点项
     */
    public static final String CLICK_USE_HANDWRITING_TO_CLASS = "click_z4trdDm4";

    /**
     * 点击手写相关高亮提示
     */
    public static final String VIEW_HANDWRITING_GUIDE = "view_D2rDnBCQ";

    /**
     * 切换标注相关打点
     */
    public static final String CLICK_SPMOVPSZ = "click_SPmOVPSz";

    /**
     * For each of these token-named fields, the name is the upper-cased value, while the value
     * keeps its mixed case. Because comparison is case-sensitive, the value cannot be rebuilt from
     * the name.
     */
    public static final String CLICK_PWFRQ7RC = "click_PWFRq7rC";

    public static final String VIEW_QRHOLWH6 = "view_QrHOlWH6";

    public static final String VIEW_M6KTC79N = "view_m6kTc79n";


    /**
     * PhoneNC
     */
    public static final String act_report_card = "146-3938";//通用型，学霸卡片提交
    /**
     * act_to_analysis at 146-3941 is declared before act_to_ques at 146-3940, and act_to_classroom
     * at 146-3500 lies outside the 3938 to 3941 run.
     */
    public static final String act_to_classroom = "146-3500";//现场直播、专题直播、公益直播
    public static final String act_departure = "146-3939";//典型题，离开当前题目
    public static final String act_to_analysis = "146-3941";//练习题，跳转解析卡点击
    public static final String act_to_ques = "146-3940";//练习题，跳转试卷卡点击
    /**
     * As with the token-named fields above, the name VIEW_OBNFGB5G is the upper-cased form of the
     * mixed-case value.
     */
    public static final String VIEW_OBNFGB5G = "view_ObnFGb5G";//本条题型无视频，展示图片表情
    public static final String VIEW_TO_PLAYBACK_VIEW = "playback_view";//直播间回放总时长
    public static final String CLICK_TO_LIST_SWITCH_CLICK = "listswithch_click";//回放列表切换点击
    /**
     * noteswitch_click and mynote_click are different values, even though both line comments
     * describe clicking into the notes.
     */
    public static final String CLICK_TO_NOTESWITCH_CLICK = "noteswitch_click";//回放我的笔记点击
    public static final String CLICK_TO_MYNOTE_VIEW_CLICK = "mynote_view_click";//回放我的笔记曝光打点
    public static final String CLICK_TO_KEYPOINT_VIEW_CLICK = "keypoint_view_click";//回放知识点轨迹曝光打点
    public static final String CLICK_TO_MYNOTE_CLICK = "mynote_click";//回放我的笔记点击打点
    public static final String CLICK_TO_KEYPOINT_CLICK = "keypoint_click";//回放知识点轨迹点击打点
    public static final String CLICK_TO_LONG_PRESS_CLICK = "longpress_click";//长按点击打点
    public static final String CLICK_SMALL_OPERATION_IMG = "click_pretest_Notice";//点击预习图片
    public static final String CLICK_LARGE_OPERATION_CLOSE = "click_pretest_closenotice";//点击预习图片提交时的关闭弹窗
    public static final String CLICK_TO_WTW_COMMIT = "click_qaMxWiIl";//直播间点击文字题目输入框，看到键盘后，点击键盘回车，提交文字题目
    public static final String CLICK_TO_WTW_TOOL = "click_SknM0oNV";//直播间点击文字题目输入框，进入数理化、生物的文字题目输入键盘中，点击小键盘进入数理化 tab
    public static final String CLICK_TO_PHOTO_WALL_COMMIT = "click_VJBThPR2";//直播间对照选中的图片后再次点击确定，预览图片，点击提交，提交拍照类题目
    public static final String NAVIGATION_CLOSE_CAMERA = "click_HlEBhfdk";//点击关闭摄像头
    /**
     * The three exit-class values share the click_exitClass stem, and the cancel and confirm
     * values extend it. A prefix match on the stem would catch all three, while equals tells them
     * apart.
     */
    public static final String NAVIGATION_CLICK_EXIT_CLASS = "click_exitClass";//点击退出教室，从H5中获得退出教室的回调
    public static final String NAVIGATION_CLICK_EXIT_CLASS_CANCEL = "click_exitClassCancel";//点击退出教室弹窗中的取消
    public static final String NAVIGATION_CLICK_EXIT_CLASS_CONFIRM = "click_exitClassConfirm";//点击退出教室弹窗中的确定
    public static final String NAVIGATION_MORE_CLICK_SEEOTHERS = "click_seeothers";//更多面板中点击查看他人

    /**
     * The two update-window values differ only in their view_ or click_ prefix.
     */
    public static final String VIEW_CLASSIN_UPDATE_WINDOW = "view_classin_updatewindow";//看到classin升级弹窗
    public static final String CLICK_CLASSIN_UPDATE_WINDOW = "click_classin_updatewindow";//点击classin升级弹窗

    //点击举报回复弹框的举报按钮
    public static final String CLICK_CHAT_REPORT = "click_reportMessage";

    /**
     * The field name ends with an underscore, and references must include it. The NOTE_STAMP_ keys
     * that follow mix view_ and click_ values.
     */
    public static final String NOTE_STAMP_MAIN_CLICK_OTHER_ = "click_UfxRPguT";//点击他人的印章，打开列表区域

    public static final String NOTE_STAMP_OTHER_STUDENT_LIST = "view_8WjVTkaT";//查看他人当前面板看所有学生，辅导老师在里面标记学生印章的详情

    public static final String NOTE_STAMP_OTHER_LIST_TIME = "view_uijIoNJj";//查看他人的印章下的每个列表关闭的时间

    public static final String NOTE_STAMP_OTHER_STUDENT_LIST_CLOSE = "click_MQcKE2vv";//他人的印章，列表区域关闭

    public static final String NOTE_STAMP_OTHER_DETAIL = "click_bWZx0q0s";//点击他人的印章，打开每个同学的详情

    public static final String NOTE_STAMP_TEACHER_STAMP = "view_KLQMC90l";//老师下标的印章

    public static final String NOTE_STAMP_MINE_DETAIL = "click_TKS4zmea";//点击自己的印章


    public static final String NOTE_STAMP_TAKE_PHOTO = "click_sdeaOqTe";//拍照打点
    /**
     * From here the commit and judge keys cover 146-3932 to 146-3937, declared out of numeric
     * order.
     */
    public static final String judge_success = "146-3937";//判分提交成功打点
    public static final String switch_question = "146-3932";//测验题切换打点
    public static final String start_judge = "146-3936";//判分按钮点击打点
    public static final String commit_all_button = "146-3934";//全部提交按钮点击
    public static final String commit_all_success = "146-3935";//全部答完提交点
    public static final String commit_all = "146-3933";//全部提交

    //试卷打点
    public static final String paper_load_finish = "146-3928";//试卷加载完成
    /**
     * paper_load_finish holds the lowest of the three paper_ numbers, 146-3928, above
     * paper_begin_load at 146-3929.
     */
    public static final String paper_begin_load = "146-3929";//试卷开始加载
    public static final String paper_render_finish = "146-3930";//试卷渲染完成

    //答题卡打点
    public static final String outline_click = "click_OutLine";//结构展开事件
    /**
     * The two outline keys carry readable words after click_, and neither value repeats its field
     * name.
     */
    public static final String outline_item_click = "click_OutLineJump";//结构树跳转打点

    //抢答打点
    public static final String competitive_interact_click = "click_studgrab";//抢答互动按钮点击

    //学习标记打点
    public static final String learning_mark_click = "click_Learningmarker";//标记按钮点击
    /**
     * The learning_mark_ keys combine two click_ values with one view_ value.
     */
    public static final String learning_mark_list_item_click = "click_TagPlay";//列表项点击
    public static final String learning_mark_list_view = "view_LabelResult";//标记列表曝光

    /**
     * Both values here are identical to their field names.
     */
    public static final String view_error_inform = "view_error_inform";//答疑送图谱弹窗曝光
    public static final String view_errorinform_interaction = "view_errorinform_interaction";//所有曝光来源
    //回放评价打点
    public static final String  playback_evaluate_submit_fail = "146-3893";//回放评价提交失败
    /**
     * The seven playback_evaluate_ keys cover 146-3892 to 146-3898 out of declaration order, a
     * third evaluation set beside evaluate_ and estimate_. playback_message_get takes the next
     * number, 146-3899.
     */
    public static final String playback_evaluate_close = "146-3892";//回放评价页关闭事件
    public static final String playback_evaluate_submit_success = "146-3894";//回放评价成功事件
    public static final String playback_evaluate_page_launchfail = "146-3896";//回放评价加载失败事件
    public static final String playback_evaluate_submit_click = "146-3895";//回放评价提交点击
    public static final String playback_evaluate_loading_success = "146-3897";//回放评价加载成功
    public static final String playback_evaluate_page_request = "146-3898";//回放评价接口请求

    /**
     * Each of the three class_photo_ values is a readable click_ word. The trailing equals sign in
     * the comments is not part of any value.
     */
    public static final String  class_photo_goto_capture_click = "click_takePhotoIn";//进入教室-点击“拍摄”=
    public static final String  class_photo_recapture_click = "click_reTakePhoto";//上课-重新拍摄=
    public static final String  class_photo_submit_click = "click_submitPhoto";//上课-提交照片=

    /**
     * For all four pretest keys, the value equals the field name.
     */
    public static final String click_pretest_pic_confirm = "click_pretest_pic_confirm";//点击考试图片提交弹窗的确定按钮
    public static final String click_pretest_name_confirm = "click_pretest_name_confirm";//点击输入姓名提交弹窗的确定按钮
    public static final String view_pretest_namepic = "view_pretest_namepic";//预习考试图片输入框曝光打点项
    public static final String click_pretest_namepic = "click_pretest_namepic";//预习考试输入姓名输入框左侧图标点击打点项
    //排行榜打点
    public static final String badge_get = "show_JD1PWhSD";//排行榜勋章打点
    /**
     * badge_get and badge_error are the only values in this class that begin with show_.
     */
    public static final String badge_error = "show_DDIKRprd";//排行榜勋章打点
    public static final String click_group_achievement_rank = "click_EsMY94cz";//查看分组成绩排行按钮打点
    /**
     * The settlement_ values mix readable view_ and click_ words with one opaque click_ token on
     * settlement_click_BoxReceiveReward.
     */
    public static final String settlement_view_SettlemenTexposure = "view_SettlemenTexposure";
    public static final String settlement_click_SettleShot = "click_SettleShot";// 点击分享打点
    public static final String settlement_click_SettleReceiveReward = "click_SettleReceiveReward";
    public static final String settlement_click_BoxReceiveReward = "click_USyoxXue";// 领奖按钮
    /**
     * rest_class_receive holds the only value in this class that begins with receive_.
     */
    public static final String rest_class_receive = "receive_BreakTime";// 收到课间休息
    public static final String settlement_view_RecessSettlemenTexposure = "view_RecessSettlemenTexposure";// 休息页面曝光打点
    public static final String settlement_click_RecessSettleAccountOff = "click_RecessSettleAccountOff";// 休息阶段点击关闭
    /**
     * Its click_ token is opaque like the others, and nothing in the class derives it.
     */
    public static final String settlement_click_self_board = "click_9f07244e";// 分享页面，点击下一步到自定义工房
}
