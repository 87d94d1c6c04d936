/*
 * Emits full-link tracking events for the interaction lifecycle (start, show, stop or finish, and
 * restored show) through FullLinkLogManager. All events share the trace id held in
 * InteractEventAliLogLogic.trackId. Each event is an "event_content" map nested under "content"
 * with an event name, an event point, the fixed code "200" and the interaction id. Separate
 * helpers write debug lines and server logs and turn objects into log strings.
 */
package com.tormetra.lele.interact.base.utility;

import android.util.ArrayMap;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.logic.InteractEventAliLogLogic;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

import java.util.HashMap;

public class InteractUtility {
    private final static boolean DEBUG = false;
    private final static String TAG = "【InteractUtility】";
    public final static String ALI_INTERACT_TRACK_KEY_START = "ali_interact_start";
    private InteractUtility() {
    }


    /**
     * A null model is logged and skipped. Otherwise, the model's text is also written to the
     * server log under ALI_INTERACT_TRACK_KEY_START.
     */
    public static void trackInteractStart(InteractModel interactModel) {
        if (interactModel == null) {
            LogUtil.e(TAG, " : your InteractModel should not be null.");
            return;
        }
        LogUtil.d(TAG, ": public static void trackInteractStart(InteractModel interactModel) : interactModel = \n" + interactModel.toString());
        HashMap<String, String> paramMap = new HashMap<>();
        HashMap<String, String> tagMap = new HashMap<>();
        tagMap.put("type", interactModel.getInteractEventType().getType());
        paramMap.put("func_id", interactModel.getActId());
        alLog(ALI_INTERACT_TRACK_KEY_START, interactModel.toString());

        ArrayMap<String, Object> content=new ArrayMap<>();
        content.put("event_name","interact_start");

        ArrayMap<String, Object> event_content=new ArrayMap<>();
        // Event point 6 marks an interaction that carries a revert message, i.e. a restored
        // interaction, and 3 marks a normal start.
        event_content.put("event_point",interactModel.getRevertInteractMessage()==null?3:6);
        event_content.put("code","200");
        event_content.put("interaction_id",interactModel.getActId());
        event_content.put("act_type",interactModel.getInteractEventType().getType());
        content.put("event_content",event_content);
        // Business type 2 with log types "1"/"2" marks start-phase events, and the stop and finish
        // events below use first type "2" instead.
        FullLinkLogManager.logger()
                .setBusinessType(2)
                .setFirstLogType("1")
                .setSecondLogType("2")
                .setContent(content)
                .setTraceId(InteractEventAliLogLogic.trackId)
                .log();
    }

    /**
     * 互动显示
     */
    public static void trackInteractShow(InteractModel interactModel) {
        if (interactModel == null) {
            LogUtil.e(TAG, " : your InteractModel should not be null.");
            return;
        }
        LogUtil.d(TAG, ": public static void trackInteractShow(InteractModel interactModel) : interactModel = \n" + getLogString(interactModel));
        HashMap<String, String> paramMap = new HashMap<>();
        HashMap<String, String> tagMap = new HashMap<>();
        tagMap.put("type", interactModel.getInteractEventType().getType());
        paramMap.put("func_id", interactModel.getActId());

        ArrayMap<String, Object> content=new ArrayMap<>();
        content.put("event_name","interact_start");

        ArrayMap<String, Object> event_content=new ArrayMap<>();
        // The show event reuses the name "interact_start", is distinguished by event point 4, and
        // carries no act_type.
        event_content.put("event_point",4);
        event_content.put("code","200");
        event_content.put("interaction_id",interactModel.getActId());
        content.put("event_content",event_content);
        FullLinkLogManager.logger()
                .setBusinessType(2)
                .setFirstLogType("1")
                .setSecondLogType("2")
                .setContent(content)
                .setTraceId(InteractEventAliLogLogic.trackId)
                .log();
    }

    /**
     * Only the STOP and FINISH states emit an event; every other state returns without logging.
     * The model must be non-null, as it is used without a check.
     */
    public static void trackFullLink(InteractModel interactModel) {

        ArrayMap<String, Object> content=new ArrayMap<>();
        switch (interactModel.getInteractEventState()) {
            case STOP:
                content.put("event_name","interact_stop");
                break;

            case FINISH:
                content.put("event_name","interact_finish");
                break;
            default:
                return;

        }

        ArrayMap<String, Object> event_content=new ArrayMap<>();
        event_content.put("event_point",3);
        event_content.put("code","200");
        event_content.put("interaction_id",interactModel.getActId());
        event_content.put("act_type",interactModel.getInteractEventType().getType());
        content.put("event_content",event_content);
        FullLinkLogManager.logger()
                .setBusinessType(2)
                .setFirstLogType("2")
                .setSecondLogType("2")
                .setContent(content)
                .setTraceId(InteractEventAliLogLogic.trackId)
                .log();
    }

    /**
     * 恢复的互动显示
     */
    public static void trackRevertInteractShow(InteractModel interactModel) {
        // Sends the same payload as trackInteractShow, but without its null check, so the model
        // must be non-null.
        LogUtil.d(TAG, ": public static void trackRevertInteractShow(RevertInteractMessage revertInteractMessage) : revertInteractMessage = \n" + getLogString(interactModel));
        HashMap<String, String> paramMap = new HashMap<>();
        HashMap<String, String> tagMap = new HashMap<>();
        tagMap.put("type", interactModel.getInteractEventType().getType());
        paramMap.put("func_id", interactModel.getActId());

        ArrayMap<String, Object> content=new ArrayMap<>();
        content.put("event_name","interact_start");

        ArrayMap<String, Object> event_content=new ArrayMap<>();
        event_content.put("event_point",4);
        event_content.put("code","200");
        event_content.put("interaction_id",interactModel.getActId());
        content.put("event_content",event_content);
        FullLinkLogManager.logger()
                .setBusinessType(2)
                .setFirstLogType("1")
                .setSecondLogType("2")
                .setContent(content)
                .setTraceId( InteractEventAliLogLogic.trackId)
                .log();
    }

    /**
     * content.toString() runs before the try, so content must be non-null. Only failures inside
     * ServerLog are caught.
     */
    public static void alLog(String subModule, String content) {
        LogUtil.d(TAG, subModule + "---" + content.toString());
        try {
            ServerLog.log(TAG, subModule, content + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mainModule appears only in the debug line, while the server log records TAG and subModule.
     */
    public static void alLog(String mainModule, String subModule, Object content) {
        LogUtil.d(TAG, "mainModule==" + mainModule + ": subModule=" + subModule + "---" + content.toString());
        try {
            ServerLog.log(TAG, subModule, content + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never throws: it returns "null." for null and the exception text if toString fails.
     */
    public static String getLogString(Object interactModel) {
        try {
            if (interactModel == null) {
                return "null.";
            }
            return interactModel.toString();
        } catch (Exception e) {
            return e.toString();
        }
    }

}
