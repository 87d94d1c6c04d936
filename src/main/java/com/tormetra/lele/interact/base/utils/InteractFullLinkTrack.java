/*
 * Builds interaction tracking events and sends them to the classroom log. The start, pomelo-start
 * and commit reporters each fill a string map with the interaction type, mode and id. They hand
 * that map to flTrackReport, which wraps it as event_name plus event_content and logs it under the
 * category interaction. A start report gives the model a fresh trace id, and for types that need
 * no answer it is followed at once by a success commit. On recovery, interactRevertTrackReport
 * either repeats the start report or only renews the trace id, depending on the recovered down
 * messages.
 */
package com.tormetra.lele.interact.base.utils;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class InteractFullLinkTrack {

    private static final String TAG = "InteractFullLinkTrack";

    /**
     * Reports a pomelo start without a trace id; the mode is looked up from the type string.
     */
    public static void interactPomeloTrackReport(String type, String actId, String pageId){
        HashMap<String, String> eventContentMap = new HashMap<>();
        eventContentMap.put("interaction_type", type);
        eventContentMap.put("interaction_mode", InteractEventType.getInteractType(type).getMode());
        eventContentMap.put("interaction_id", actId);
        eventContentMap.put("pageId", pageId);
        flTrackReport(InteractFKTrackEvent.INTERACTION_START_POMELO.getSubRankName(), eventContentMap);
    }

    public static void interactStartTrackReport(InteractModel interactModel) {
        // The trace id is written onto the model before it is copied into the map, so the model
        // and the start event carry the same value.
        interactModel.interactTraceId = getTrackUUID();
        HashMap<String, String> eventContentMap = new HashMap<>();
        InteractEventType type = interactModel.getInteractEventType();
        eventContentMap.put("interaction_type", type.getType());
        eventContentMap.put("interaction_mode", type.getMode());
        eventContentMap.put("interaction_id", interactModel.getActId());
        eventContentMap.put("interaction_trace_id", interactModel.interactTraceId);
        eventContentMap.put("pageId", InteractModelHelper.getPageID(interactModel));
        flTrackReport(InteractFKTrackEvent.INTERACTION_START.getSubRankName(), eventContentMap);
        //非答题互动直接commit
        if (!type.isNeedAnswer()) {
            // flTrackReport has already turned the map into its own JSONObject, so removing keys
            // here only shapes the commit event, which carries type, mode, id and the result
            // fields.
            eventContentMap.remove("pageId");
            eventContentMap.remove("interaction_trace_id");
            interactCommitTrackReport(eventContentMap, "0", "success");
        }
    }

    public static void interactRevertTrackReport(InteractModel interactModel){
        // Only recovered interactions in the START state are re-reported; models in other states
        // are left untouched.
        if(interactModel.getInteractEventState() == InteractEventState.START ){
            RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
            if(revertInteractMessage.downMessage == null
                    || (!revertInteractMessage.downMessage.containsKey("STOP")
                    && !revertInteractMessage.downMessage.containsKey("ANSWER"))){
                //互动未停止：重新上报开始事件
                interactStartTrackReport(interactModel);
            }else {
                //互动已停止或已答题：只重新生成trackid
                interactModel.interactTraceId = getTrackUUID();
            }
        }
    }

    /**
     * Always adds result_code, adds result_msg only when it is non-empty, then sends the commit
     * event; the caller's map is modified in place.
     */
    public static void interactCommitTrackReport(HashMap<String, String> eventContentMap, String resultCode, String resultMsg) {
        eventContentMap.put("result_code", resultCode);
        if(!TextUtils.isEmpty(resultMsg)){
            eventContentMap.put("result_msg", resultMsg);
        }
        flTrackReport(InteractFKTrackEvent.INTERACTION_COMMIT.getSubRankName(), eventContentMap);
    }

    public static void flTrackReport(String eventName,
                                     final HashMap<String, String> eventContentMap) {
        LogUtil.d(TAG,  "eventName:" + eventName
                + " eventContentMap:" + eventContentMap);
        // A null or empty map is written to the debug log but never sent.
        if (eventContentMap != null && eventContentMap.size() > 0) {
            try {
                JSONObject eventContent = new JSONObject(eventContentMap);
                JSONObject jsonData = new JSONObject();
                jsonData.put("event_name", eventName);
                jsonData.put("event_content", eventContent);
                LeleAliyunLogManager.getInstance().classRoomLog("interaction", jsonData);
            } catch (Exception e) {
                InteractLog.log(TAG, "flTrackReport" + e.toString());
            }
        }
    }

    /**
     * Yields a 32-character hex string with the dashes removed, or an empty string if generation
     * throws.
     */
    private static String getTrackUUID(){
        String uuid = "";
        try {
            uuid = UUID.randomUUID().toString().replace("-","");
        }catch (Exception e){

        }
        return uuid;
    }

}
