/*
 * Sends playback analytics events to TrackManager, one static method per user action or screen
 * state. Most methods build a HashMap of string properties, turning null input into "" or mapping
 * the exact string "true" to "1" and anything else to "0", then call TrackManager.track with a
 * fixed event id; events with nothing to describe pass null properties. trackSkipInteract alone
 * splits its data into dynamic and regular property maps, and trackView goes through viewTrack
 * instead.
 */
package com.garrora.xol.online.playback.common.model.logics;

import android.text.TextUtils;

import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.HashMap;

public class PlaybackTrackLogic {

    /**
     * Both values are sent as their Java string forms, e.g. 12 and 1.25f become "12" and "1.25".
     */
    public static void onPlayBack(int playback_hb_times, float mclSpeed) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("playback_hb_time", playback_hb_times + "");
        properties.put("playback_hb_speed", mclSpeed + "");
        TrackManager.track("146-90", properties);
    }


    //点击线路选项
    public static void trackPlayChangeLine(String currentLine) {
        // A null line is sent as an empty string so the property is always present.
        if (currentLine == null) {
            currentLine = "";
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("playback_line_select", currentLine);
        TrackManager.track("146-81", properties);
    }

    public static void trackPlayChangeSpeed(String speed) {
        if (speed == null) {
            speed = "";
        }
        // Copied into an effectively final local because the lambda below cannot capture the
        // reassigned parameter.
        String finalSpeed = speed;
        LogUtil.d(() -> "trackPlayChangeSpeed " + finalSpeed);
        HashMap<String, String> properties = new HashMap<>();
        properties.put("playback_speed_select", speed);
        TrackManager.track("146-82", properties);
    }

    public static void trackPlay() {
        TrackManager.track("146-83", null);
    }

    public static void trackPause() {
        TrackManager.track("146-84", null);
    }

    public static void tracePlaybackEnter(String isVideoMode) {
        HashMap<String, String> properties = new HashMap<>();
        // Only the exact string "true" maps to "1"; null, "TRUE" or "false" all map to "0". The
        // quit event below uses the same rule.
        properties.put("eyeprotection_playbackenter_state", "true".equals(isVideoMode) ? "1" : "0");
        TrackManager.track("146-1454", properties);
    }

    public static void tracePlaybackQuit(String isVideoMode) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("eyeprotection_playbackquit_state", "true".equals(isVideoMode) ? "1" : "0");
        TrackManager.track("146-1453", properties);
    }

    public static void trackEyeprotectionClickPlayBack(String status) {
        // A null status sends 146-1452 with no properties. Otherwise eyeprotection_classtype is
        // always "1".
        if (status == null) {
            TrackManager.track("146-1452", null);
        } else {
            //0：课堂 1：回放
            HashMap<String, String> properties = new HashMap<>();
            properties.put("eyeprotection_classtype", "1");
            // As with the enter and quit events, only the exact string "true" counts as switched
            // on.
            properties.put("eyeprotection_switch", "true".equals(status) ? "1" : "0");
            TrackManager.track("146-1452", properties);
        }
    }

    //回放更多入口点击埋点
    public static void trackClickMore() {
        TrackManager.track("146-79", null);
    }

    /**
     * 回放点播互动跳过埋点 146-85
     */
    public static void trackSkipInteract(String interactType, String actId, String isTimeUnlimitedType) {
        // The event is dropped with no tracking call when either the interaction type or the
        // activity id is null or empty; isTimeUnlimitedType is not checked and may be sent as
        // null.
        if (TextUtils.isEmpty(interactType)) {
            return;
        }
        if (TextUtils.isEmpty(actId)) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("playback_skip_func", interactType);
        properties.put("isTimeUnlimitedType", isTimeUnlimitedType);
        // The activity id travels in a separate dynamic-properties map passed to TrackManager
        // alongside the regular properties.
        HashMap<String, String> dynamicPro = new HashMap<>();
        dynamicPro.put("func_id", actId);
        TrackManager.track("146-85", dynamicPro, properties);
    }

    // 146-3533	回放回忆步点按钮
    public static void trackPlaybackPoint( ){
        TrackManager.track("146-3533", null);
    }

//    回放视频操作---播放暂停

    public static void trackPlayPause(String state_play, String event_from ) {
        // Values are stored as given, with no null normalization, unlike the line and speed
        // events.
        HashMap<String, String> properties = new HashMap<>();
        properties.put("state_play", state_play);// 播放状态   播放 暂停
        properties.put("play_click", event_from );//事件来源  点击 自动
        TrackManager.track("click_osGAY6SP", properties);
    }

//    回放视频操作--进度条---拖拽


    public static void trackPlayProgress(String form_drag, String start_time, String end_time, String duration_time) {
        // All four values go in unchanged; producing the drag span from start and end time is left
        // to the caller.
        HashMap<String, String> properties = new HashMap<>();
        properties.put("form_drag", form_drag);// 是否拖拽事件  是 否
        properties.put("start_time", start_time);// 拖拽开始播放时间  非空
        properties.put("end_time", end_time);// 拖拽结束播放时间  非空
        properties.put("duration_time", duration_time);// 拖拽开始到结束的跨度   非空
        TrackManager.track("click_TqunEHd2", properties);
    }

//    回放视频清晰度按钮点击

    public static void trackDefinitionButton( ) {
        TrackManager.track("click_TD7sRCd1", null);
    }
//    回放视频清晰度切换

    public static void trackDefinition(String definition) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("definition", definition);// 清晰度  流畅 高清
        TrackManager.track("click_tp6M1v6t", properties);
    }


//    回放视频播放音量设置

    public static void trackVolume( ) {
        TrackManager.track("click_BfGhOZcN", null);
    }
//    回放视频亮度滑动

    public static void trackLight( ) {
        TrackManager.track("click_dUOyOCY8", null);
    }






//    流量提醒授权弹窗

    public static void trackDataFlowPanel( ) {
        TrackManager.track("view_nlrdhCBX", null);
    }

//    流量提醒-继续播放按钮

    public static void trackDataFlowContinue( ) {
        TrackManager.track("click_zqsbgDdv", null);
    }

//    流量提醒-返回按钮

    public static void trackDataFlowBack( ) {
        TrackManager.track("click_MnHRBCga", null);
    }

//    播放异常弹窗显示

    public static void trackShowErrorPanel( ) {
        TrackManager.track("view_88UCwmk6", null);
    }

//    播放异常重试

    public static void trackPlayErrorRetry( ) {
        TrackManager.track("click_xxcsuJfA", null);
    }

//    视频播放成功

    public static void trackPlaySuccess( ) {
        TrackManager.track("view_6SqnnPGh", null);
    }


    public static void trackView(String value, HashMap<String, Object> param) {
        // Only the event id reaches viewTrack; the remaining arguments are fixed as null, null and
        // false.
        TrackManager.viewTrack(value,null,null,false);
    }

    public static void trackClick(String value, HashMap<String, String> param) {
        // Passes the caller's event id and map straight through to TrackManager.track.
        TrackManager.track(value,param);
    }

    public static void trackFirstFrameLoad() {
    }
}
