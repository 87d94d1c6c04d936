/*
 * Static helpers for interaction analytics and for shared playback state. Each track method builds
 * an ArrayMap with an event name and an event_content map, then logs it through FullLinkLogManager
 * with business type 2. The submit_answer event takes its trace id from the caller; every other
 * track method uses InteractEventAliLogLogic.trackId. The alLog overloads write to the Aliyun log
 * with the logger call inside a try block. Three static fields hold the last interaction event and
 * the playback revert message and state, read and written through plain accessors.
 */
package com.garrora.xol.newclass.interact.utility;

import android.util.ArrayMap;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractEvent;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.InteractRevertState;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventAliLogLogic;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.HashMap;
import java.util.Map;

public class InteractUtility {
    //===============埋点Key==============

    /**
     * Interact展示
     */
    public static final String INTERACT_TRACK_KEY_SHOW = "146-3249";
    /**
     * 互动启动
     */
    public static final String INTERACT_TRACK_KEY_START = "146-3250";

    //===============阿里日志key===============
    public static final String ALI_INTERACT_TRACK_KEY_START = "ali_interact_start";
    private static final boolean DEBUG = false;
    private static final String TAG = "InteractUtility";
    /**
     * 最后一次触发的event
     */
    private static InteractEvent mLastInteract;
    /**
     * 回放互动信息
     */
    private static RevertInteractMessage mInteractMessage;
    /**
     * 回放互动状态
     */
    private static InteractRevertState mRevertState;

    /**
     * The constructor is private because the class is used only through its static members.
     */
    private InteractUtility() {

    }

    /**
     * Logs the start twice: to Aliyun under ali_interact_start with the model's toString, and as a
     * full-link interact_start event. A null model logs nothing.
     */
    public static void trackInteractStart(InteractModel model) {
        if (model == null) {
            return;
        }
        Map<String, Object> indexMap = new HashMap<>();
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("type", model.getInteractEventType().getType());
        indexMap.put("func_id", model.getActId());
        InteractUtility.alLog(ALI_INTERACT_TRACK_KEY_START, model.toString());
        //新链路埋点
        ArrayMap<String, Object> fullLinkParams = new ArrayMap<>();
        fullLinkParams.put("event_name", "interact_start");
        ArrayMap<String, Object> contentMaps = new ArrayMap<>();
        // event_point is 3 when the model has no revert message and 6 when it has one, so the two
        // kinds of start are logged under different points.
        contentMaps.put("event_point", model.getRevertInteractMessage() == null ? 3 : 6);
        contentMaps.put("code", "200");
        contentMaps.put("interaction_id", model.getActId());
        contentMaps.put("act_type", model.getInteractEventType().getType());
        fullLinkParams.put("event_content", contentMaps);
        FullLinkLogManager.logger()
                .setBusinessType(2)
                .setFirstLogType("1")
                .setSecondLogType("2")
                .setContent(fullLinkParams)
                .setTraceId(InteractEventAliLogLogic.trackId)
                .log();
    }

    /**
     * The show event reuses the interact_start name and differs only by event_point 4. Unlike
     * start, it records no act_type and writes nothing to Aliyun. A null model logs nothing.
     */
    public static void trackInteractShow(InteractModel model) {
        if (model == null) {
            return;
        }
        Map<String, Object> indexMap = new HashMap<>();
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("type", model.getInteractEventType().getType());
        indexMap.put("func_id", model.getActId());
        //新链路埋点
        ArrayMap<String, Object> fullLinkParams = new ArrayMap<>();
        fullLinkParams.put("event_name", "interact_start");
        ArrayMap<String, Object> contentMaps = new ArrayMap<>();
        contentMaps.put("event_point", 4);
        contentMaps.put("code", "200");
        contentMaps.put("interaction_id", model.getActId());
        fullLinkParams.put("event_content", contentMaps);
        FullLinkLogManager.logger()
                .setBusinessType(2)
                .setFirstLogType("1")
                .setSecondLogType("2")
                .setContent(fullLinkParams)
                .setTraceId(InteractEventAliLogLogic.trackId)
                .log();
    }

    /**
     * 互动结束上报全链路数据
     *
     * @param model
     */
    public static void trackFullLink(InteractModel model) {
        // Only the STOP and FINISH states produce an event; any other state returns before
        // anything is logged. The first log type is 2 here, against 1 for start and show events,
        // and the model must not be null.
        ArrayMap<String, Object> fullLinkParams = new ArrayMap<>();
        switch (model.getInteractEventState()) {
            case STOP:
                fullLinkParams.put("event_name", "interact_stop");
                break;
            case FINISH:
                fullLinkParams.put("event_name", "interact_finish");
                break;
            default:
                return;
        }
        ArrayMap<String, Object> contentMaps = new ArrayMap<>();
        contentMaps.put("event_point", 3);
        contentMaps.put("code", "200");
        contentMaps.put("interaction_id", model.getActId());
        contentMaps.put("act_type", model.getInteractEventType().getType());
        fullLinkParams.put("event_content", contentMaps);
        FullLinkLogManager.logger()
                .setBusinessType(2)
                .setFirstLogType("2")
                .setSecondLogType("2")
                .setContent(fullLinkParams)
                .setTraceId(InteractEventAliLogLogic.trackId)
                .log();
    }

    /**
     * 线上互动上报GET_DATA事件
     */
    public static void trackFullLinkGetData(boolean success, String actId) {
        // code is the number 0 on success and 1 on failure, rather than the string 200 used by the
        // start and show events. The first log type is 4.
        ArrayMap<String, Object> fullLinkParams = new ArrayMap<>();
        fullLinkParams.put("event_name", "get_data");
        ArrayMap<String, Object> contentMaps = new ArrayMap<>();
        contentMaps.put("code", success ? 0 : 1);
        contentMaps.put("interaction_id", actId);
        fullLinkParams.put("event_content", contentMaps);
        FullLinkLogManager.logger()
                .setBusinessType(2)
                .setFirstLogType("4")
                .setSecondLogType("2")
                .setContent(fullLinkParams)
                .setTraceId(InteractEventAliLogLogic.trackId)
                .log();
    }

    /**
     * 线上互动上报SUBMIT_ANSWER事件
     */
    public static void trackFullLinkSubmitAnswer(boolean success, String actId, String act_type, String traceId, String submitMessage) {
        // The trace id comes from the caller. The answer paths pass the per-submission
        // online_trace_id, which is empty when it could not be read from the message. The whole
        // submitted JSON is nested under ext.submitMessage. code follows the same 0 for success, 1
        // for failure rule as get_data.
        ArrayMap<String, Object> fullLinkParams = new ArrayMap<>();
        fullLinkParams.put("event_name", "submit_answer");

        ArrayMap<String, Object> contentMaps = new ArrayMap<>();
        ArrayMap<String, Object> contentExt = new ArrayMap<>();
        contentMaps.put("code", success ? 0 : 1);
        contentMaps.put("interaction_id", actId);
        contentMaps.put("act_type", act_type);
        contentExt.put("submitMessage", submitMessage);
        contentMaps.put("ext", contentExt);
        fullLinkParams.put("event_content", contentMaps);
        FullLinkLogManager.logger()
                .setBusinessType(2)
                .setFirstLogType("4")
                .setSecondLogType("2")
                .setContent(fullLinkParams)
                .setTraceId(traceId)
                .log();
    }

    /**
     * 回退数据二次弹出
     */
    public static void trackRevertInteractShow(InteractModel model) {
        // Logs the same content as trackInteractShow: event name interact_start and event_point 4.
        // Unlike that method it has no null guard, so model must not be null.
        Map<String, Object> indexMap = new HashMap<>();
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("type", model.getInteractEventType().getType());
        indexMap.put("func_id", model.getActId());
        //新链路埋点
        ArrayMap<String, Object> fullLinkParams = new ArrayMap<>();
        fullLinkParams.put("event_name", "interact_start");
        ArrayMap<String, Object> contentMaps = new ArrayMap<>();
        contentMaps.put("event_point", 4);
        contentMaps.put("code", "200");
        contentMaps.put("interaction_id", model.getActId());
        fullLinkParams.put("event_content", contentMaps);
        FullLinkLogManager.logger()
                .setBusinessType(2)
                .setFirstLogType("1")
                .setSecondLogType("2")
                .setContent(fullLinkParams)
                .setTraceId(InteractEventAliLogLogic.trackId)
                .log();
    }

    /**
     * 阿里ilog日志打点
     *
     * @param aliTag 二级Tag
     * @param msg    内容
     */
    public static void alLog(String aliTag, String msg) {
        // Exceptions from the Aliyun logger are caught and printed, so a logging failure does not
        // reach the caller.
        try {
            AliyunLogManager.logger().addMainModule("InteractUtility").addSubModule(aliTag).addObjContent(msg).log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 阿里ilog日志打点
     *
     * @param aliRoom 一级Tag，类名
     * @param aliTag  二级Tag，方法
     * @param value   参数
     */
    public static void alLog(String aliRoom, String aliTag, Object value) {
        // Echoes the tag and value to the local log as tag---value before the Aliyun write. This
        // line sits outside the try block.
        LogUtil.e(aliRoom, () -> aliTag + "---" + value.toString());
        try {
            AliyunLogManager.logger().addMainModule(aliRoom).addSubModule(aliTag).addObjContent(value).log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void alLog(String aliRoom, String aliTag, Object key, Object value) {
        try {
            AliyunLogManager.logger().addMainModule(aliRoom).addSubModule(aliTag).addObjContent(key, value).log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each map entry becomes one key-value pair on a single log record. A null or empty map still
     * logs a record that carries only the module tags.
     */
    public static void alLog(String aliRoom, String aliTag, Map<Object, Object> map) {
        try {
            AliyunLogManager.AliyunLogLogger logger = AliyunLogManager.logger().addMainModule(aliRoom).addSubModule(aliTag);
            if (map != null && map.size() > 0) {
                for (Map.Entry entry : map.entrySet()) {
                    logger.addObjContent(entry.getKey(), entry.getValue());
                }
            }
            logger.log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These accessors expose process-wide static state with no synchronization. Each getter
     * returns null until its setter is called, and each setter replaces the previous value.
     */
    public static InteractEvent getLastInteract() {
        return mLastInteract;
    }

    public static void setLastInteract(InteractEvent lastInteract) {
        mLastInteract = lastInteract;
    }

    public static InteractRevertState getInteractRevertState() {
        return mRevertState;
    }

    public static void setInteractRevertState(InteractRevertState state) {
        mRevertState = state;
    }

    public static RevertInteractMessage getRevertInteractMessage() {
        return mInteractMessage;
    }

    public static void setRevertInteractMessage(RevertInteractMessage message) {
        mInteractMessage = message;
    }

    /**
     * Returns "null." for a null object and the object's toString otherwise. If toString throws,
     * the exception's own text is returned instead, so this method itself does not throw.
     */
    public static String getLogString(Object obj) {
        String msg = "";
        try {
            if (obj == null) {
                msg = "null.";
            } else {
                msg = obj.toString();
            }
        } catch (Exception e) {
            msg = e.toString();
        }
        return msg;
    }

    /**
     * 是否应该向阿里云记录互动启动时机日志
     *
     * @param model model
     * @return 消息来源类型不是2、3、4时返回true
     */
    public static boolean isShouldWriteStartLog(InteractModel model) {
        // True only for a non-null model whose message source type is none of playback,
        // playback-to-live and revert.
        return model != null && model.getMessageSourceType() != InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK
                && model.getMessageSourceType() != InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK_TO_LIVE
                && model.getMessageSourceType() != InteractModel.MESSAGE_SOURCE_TYPE_REVERT;
    }

    /**
     * 是否是需要进行过滤的互动
     *
     * @param interact interact
     * @return 如果是需要进行过滤的互动则返回true
     */
    public static boolean isFilterInteract(InteractStatus interact) {
        // Matches the RESTCLASS or ATTENDANCEPRAISE type strings by equals on the enum side. A
        // null actType yields false, and a null interact throws.
        return InteractEventType.RESTCLASS.getType().equals(interact.actType)
                || InteractEventType.ATTENDANCEPRAISE.getType().equals(interact.actType);
    }

    /**
     * 是否是在线考试
     *
     * @param interact interact
     */
    public static boolean isOnlineExamInteract(InteractStatus interact) {
        //在线考试
        if (InteractEventType.QUESTION_ONLINE_EXAM.getType().equals(interact.actType)) {
            // Only QUESTION_ONLINE_EXAM matches; any other type, or a null actType, returns false.
            return true;
        }
        return false;
    }
}
