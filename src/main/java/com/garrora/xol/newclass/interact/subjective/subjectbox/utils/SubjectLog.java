/*
 * Logging and tracking helpers for the subject box, all tagged "subject_box". log writes a debug
 * line only. aliLog also writes to OnlineLog. The reportTrack overloads put the interaction id
 * under func_id, add optional extra data and swallow any tracking exception.
 */
package com.garrora.xol.newclass.interact.subjective.subjectbox.utils;

import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;

import java.util.HashMap;

public class SubjectLog {
    private final static String TAG = "subject_box";



    public static void log(String log) {
        // The message goes in as a lambda, so LogUtil can build the string only when it needs it.
        LogUtil.d(TAG, () -> {
            return log;
        });
    }

    public static void aliLog(String fromTag, String log) {
        LogUtil.d(TAG, () -> {
            return log;
        });
        OnlineLog.logI(TAG, fromTag, log);
    }

    /**
     * A BLANK status sends event 146-4683 with only the id and index. Any other status sends
     * 146-4682, with the correct-times count as "index" in the second map.
     */
    public static void trackCorrectClick(SubjectItem subjectItem) {
        HashMap<String,String> params = new HashMap<>();
        params.put("func_id", subjectItem.getInteractionId());
        params.put("ques_index", subjectItem.getIndex() + "");
        if("BLANK".equals(subjectItem.getStatus())){
            TrackManager.track("146-4683",params, null);
        }else{
            HashMap<String,String> params1 = new HashMap<>();
            params1.put("index", subjectItem.getCorrectTimes() + "");
            TrackManager.track("146-4682",params, params1);
        }
    }


    /**
     * A failure inside tracking is printed and never thrown, so callers in network callbacks are
     * not interrupted.
     */
    public static void reportTrack(String trackId, String interaction_id, HashMap<String, String> data) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("func_id", interaction_id);
            TrackManager.track(trackId, params, data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void reportTrack(String trackId, String interaction_id) {
        reportTrack(trackId,interaction_id,null);
    }

    /**
     * Turns the int source into a string under "trigger_time"; for example 2 becomes "2".
     */
    public static void reportTrack(String trackId, String interaction_id, int mFromSource) {
        HashMap<String,String> params = new HashMap<>();
        params.put("trigger_time", "" + mFromSource);
        reportTrack(trackId,interaction_id,params);
    }

}
