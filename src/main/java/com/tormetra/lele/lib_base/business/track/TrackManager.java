/*
 * Builds analytics event payloads and sends them through TrackAgent. viewTrackNew and
 * clickTrackNew take the same steps. They copy the caller's params, wrap extraParams as one JSON
 * object under extra_param, and merge the user, course, live and class fields read from AppGlobal.
 * They can also merge the courseware and page ids, then track the event as view or click.
 * addCommonProperties registers a fixed set of common fields with the agent.
 */
package com.tormetra.lele.lib_base.business.track;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xes.app.trackersdk.TrackAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrackManager {

    /**
     * 新的 view 点位统计
     */
    public static void viewTrackNew(String action, HashMap<String, String> params, HashMap<String, String> extraParams, boolean hasCourseInfo) {
        // Any exception while building or sending is printed and swallowed, so the event is
        // dropped and the caller never sees the failure.
        try {
            HashMap<String, Object> eventParams = new HashMap<>();
            if (params != null && params.size() > 0) {
                eventParams.putAll(params);
            }
            if (extraParams != null) {
                eventParams.put("extra_param", new JSONObject(extraParams));
            }

            // Merged after the caller's params, so a caller key such as user_id or course_id is
            // replaced by the global value whenever that value exists.
            eventParams.putAll(getBaseInfo());

            if (hasCourseInfo) {
                // Merged last, so courseware_id and Page_id override any key of the same name
                // added earlier.
                eventParams.putAll(getCourseMap());
            }

            TrackAgent.getInstance().track("view", action, eventParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click version of viewTrackNew: it builds the payload the same way and sends it with event
     * type click.
     */
    public static void clickTrackNew(String action, HashMap<String, String> params, HashMap<String, String> extraParams, boolean hasCourseInfo) {
        try {
            HashMap<String, Object> eventParams = new HashMap<>();
            if (params != null && params.size() > 0) {
                eventParams.putAll(params);
            }
            if (extraParams != null) {
                eventParams.put("extra_param", new JSONObject(extraParams));
            }

            eventParams.putAll(getBaseInfo());

            if (hasCourseInfo) {
                eventParams.putAll(getCourseMap());
            }

            TrackAgent.getInstance().track("click", action, eventParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取基础公共参数，包含用户基础信息，班级信息、课程信息等
     */
    private static Map<String, String> getBaseInfo() {
        Map<String, String> basePMap = new HashMap<>();
        // Each group is added only when its source object exists, so missing user, course, live or
        // class state leaves those keys out of the payload.
        if (AppGlobal.getInstance().getUserInfo() != null) {
            basePMap.put("user_id", "" + AppGlobal.getInstance().getUserInfo().stuId);
        }
        if (AppGlobal.getInstance().getCourseInfo() != null) {
            basePMap.put("course_id", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        }
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            basePMap.put("live_id", AppGlobal.getInstance().getmLiveInfo().liveId);
            basePMap.put("live_type", AppGlobal.getInstance().getmLiveInfo().liveTypeString);
        }
        if (AppGlobal.getInstance().getmClassInfo() != null) {
            basePMap.put("class_id", AppGlobal.getInstance().getmClassInfo().stdClassId);
        }
        if (AppGlobal.getInstance().getCourseStatusType() != null) {
            basePMap.put("class_mode", AppGlobal.getInstance().getCourseStatusType().getName());
        }

        return basePMap;
    }

    private static HashMap<String, String> getCourseMap() {
        HashMap<String, String> coursePMap = new HashMap<>();
        //课件打点
        coursePMap.put("courseware_id", AppGlobal.getInstance().getCourseId());
        // The key is spelled Page_id with a capital P, unlike the other snake_case keys.
        coursePMap.put("Page_id", AppGlobal.getInstance().getPageId());

        LogUtil.d("TrackManager",coursePMap.toString());
        return coursePMap;
    }


    /**
     * 添加公用的track上报字段
     */
    public static void addCommonProperties() {
        // Every field is a constant literal, so each event carries the same common values whoever
        // is signed in.
        HashMap<String, String> params = new HashMap<>();
        params.put("gid", "");
        params.put("uid", "lele_class");
        params.put("province", "");
        params.put("city", "北京");
        params.put("city_code", "010");
        params.put("city_id", "010");
        params.put("age", "12");
        params.put("sex", "2");
        params.put("grade", "小学二年级");
        params.put("grade_id", "12");

        TrackAgent.getInstance().trackCommonProerties(params);
    }
}
