/*
 * Builds analytics events for consultation chats, hands them to TrackUtil.track and logs each one.
 * Every general track call adds a type entry and the stored online_consult_id, then lets caller
 * entries override them. The type is "online" when the stored adviser_type preference is 8 and
 * "home" otherwise. trackDispatch puts an op_source entry, read from the shared static
 * dispatchReason, under the caller's entries and then goes through the same path, so
 * dispatchReason has to be set before dispatch events are sent. trackAVConnectResult builds its
 * own map and picks one of two event IDs by the same adviser_type test; trackScreenSharingError
 * adds device and version fields and then calls track.
 */
package com.garrora.xes.app.message.utils;

import android.content.Context;
import android.media.AudioManager;

import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ConsultationTrack {
    public static final String TAG = "ConsultationTrack";

    public static final String EVENT_ID_USER_OFFLINE = "129-1586";//用户离线
    //屏幕共享
    public static final String EVENT_ID_SCREEN_SHARING_ERROR = "129-1954";//进入共享画板出现错误类型


    // 音视频
    public static final String EVENT_ID_AV_CHAT_CONNECT_RESULT_ONLINE = "129-1255";
    public static final String EVENT_ID_AV_CHAT_CONNECT_RESULT_HOME = "129-1473";
    //多聊屏幕共享统计
    public static final String EVENT_ID_SCREEN_SHARE_CLICK = "129-1467";//点击屏幕共享按钮
    public static final String EVENT_ID_SCREEN_SHARE_START = "129-1466";//实际执行了屏幕共享操作
    public static final String EVENT_ID_SCREEN_SHARE_RESULT = "129-1465";//屏幕共享操作结果
    //回看课程
    public static final String EVENT_ID_BROWSE_HISTORY_CLICK = "129-1548";//点击"浏览回看课程"按钮
    public static final String EVENT_ID_SEND_COURSE_HISTORY = "129-1547";//在聊天界面发回看课程卡片

    //课程卡片
    public static final String EVENT_ID_SEND_COURSE_CARD = "129-1545";//点击"发送"
    public static final String EVENT_ID_COURSE_CARD_PREVIEW = "129-1546";//课程卡片展现
    public static final String EVENT_ID_COURSE_CARD_COMMENTARY_CLICK = "129-1543";//评语点击 - 领取 课程课程中领取评语
    public static final String EVENT_ID_COURSE_CARD_COMMENTARY_PREVIEW = "129-1544";//评语点击 - 展现 课程课程中领取评语弹窗

    //分派逻辑
    public static final String EVENT_ID_TRY_TO_DISPATCH = "129-2116";//尝试分派
    public static final String EVENT_ID_DISPATCH_FAIL_PREVIEW = "129-1539";//分派失败弹窗展现
    public static final String EVENT_ID_DISPATCH_RESULT = "129-1540";//下线执行结果
    public static final String EVENT_ID_CONFIRM_DISPATCH_CLICK = "129-1541";//“我知道了”按钮点击
    public static final String EVENT_ID_CONFIRM_DISPATCH_PREVIEW = "129-1542";//确认分派弹窗展现


    /**
     * Shared and mutable, and read by every trackDispatch call; until it is assigned it is null,
     * and op_source is then sent as a null value.
     */
    public static String dispatchReason;//分派原因


    /**
     * The short forms default the event type to "click" and the extra map to null.
     */
    public static void track(String eventId) {
        track("click", eventId, null);
    }

    public static void track(String eventType, String eventId) {
        track(eventType, eventId, null);
    }

    public static void track(String eventId, Map<String, String> map) {
        track("click", eventId, map);
    }

    /**
     * Caller entries are added last, so a map holding "type" or "consult_id" replaces the computed
     * value; for example, adviser_type 8 with a map of {type=x} sends type=x.
     */
    public static void track(String eventType, String eventId, Map<String, String> map) {
        Map<String, String> params = new HashMap<>();
        if (PreferenceUtil.getInt("adviser_type") == 8) {
            params.put("type", "online");
        } else {
            params.put("type", "home");
        }
        params.put("consult_id", PreferenceUtil.getStr("online_consult_id"));
        if (map != null) {
            params.putAll(map);
        }
        TrackUtil.track(eventType, eventId, params);
        LogUtil.i(TAG, "eventType：" + eventType + "  evenId：" + eventId + "  params：" + params.toString());
    }

    public static void trackAVConnectResult(Map<String, String> map) {
        String eventId;
        Map<String, String> params = new HashMap<>();
        params.put("consult_id", PreferenceUtil.getStr("online_consult_id"));

        AudioManager audioManager = (AudioManager) NimHelper.getmContext().getSystemService(Context.AUDIO_SERVICE);
        // Volume is the voice-call stream's current level divided by its maximum, and multiplying
        // by 1f makes the division floating point. For example, level 5 of 7 gives about 0.714,
        // which is sent as "0.71" after HALF_UP rounding to two places.
        float realVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) * 1f / audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        BigDecimal bd = new BigDecimal(realVolume);
        params.put("volume", bd.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        // Identity types 1 and 2 each get their own label; every other value falls through to the
        // third label.
        params.put("adviser", AVChatProfile.getInstance().getAdviserBelongIdentityType() == 1 ? ("调度顾问")
                : AVChatProfile.getInstance().getAdviserBelongIdentityType() == 2 ? "委托顾问" : "绑定顾问");
        // Unlike track, this map gets no type entry; caller entries can still override consult_id,
        // volume or adviser.
        if (map != null) {
            params.putAll(map);
        }
        if (PreferenceUtil.getInt("adviser_type") == 8) {
            eventId = EVENT_ID_AV_CHAT_CONNECT_RESULT_ONLINE;
        } else {
            eventId = EVENT_ID_AV_CHAT_CONNECT_RESULT_HOME;
        }
        TrackUtil.track("click", eventId, params);
        LogUtil.i(TAG, "eventType：click  evenId：" + eventId + "  params：" + params.toString());
    }


    public static void trackScreenSharingError(String msg) {
        Map<String, String> params = new HashMap<>();
        params.put("app_version", AppUtils.getAppVersionName(NimHelper.getmContext()));
        // terminal joins the two system values with a comma; error_msg is stored as given, even
        // when it is null.
        params.put("terminal", XesSafeSystemUtils.xesAppOnlySm(null) + "," + XesSafeSystemUtils.xesAppOnlyV(null));
        params.put("error_msg", msg);
        track(ConsultationTrack.EVENT_ID_SCREEN_SHARING_ERROR, params);
    }

    public static void trackDispatch(String eventId) {
        trackDispatch("click", eventId, null);
    }

    public static void trackDispatch(String eventType, String eventId) {
        trackDispatch(eventType, eventId, null);
    }

    public static void trackDispatch(String eventId, Map<String, String> map) {
        trackDispatch("click", eventId, map);
    }

    /**
     * op_source goes in first and the caller map after it, so a caller-supplied op_source wins; in
     * track these entries are applied last as well, so they can also replace type and consult_id.
     */
    public static void trackDispatch(String eventType, String eventId, Map<String, String> map) {
        Map<String, String> params = new HashMap<>();
        params.put("op_source", dispatchReason);
        if (map != null) {
            params.putAll(map);
        }
        track(eventType, eventId, params);
    }
}
