/*
 * Builds analytics event payloads and passes them to TrackAgent, either as a plain event or
 * labelled "view" or "click". Each public method copies caller properties into one map and wraps a
 * second caller map as a JSONObject under "extra_param". It then merges context read from
 * AppGlobal: the deprecated path uses getUserInfoMap, getTerminalInfoMap and getClassInfoMap,
 * while viewTrackNew and clickTrackNew use getBaseInfo, and getCourseMap is added when requested.
 * Context maps are merged after caller data with putAll, so a caller key such as "user_id" or
 * "class_id" is replaced by the global value. Any exception while building or sending is printed
 * and that event is dropped.
 */
package com.garrora.xol.base.business.track;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.elbevio.cloudlearning.bcmpt.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrackManager {


    @Deprecated
    public static void track(String eventname, HashMap<String, String> properties) {
        try {
            HashMap<String, Object> all = new HashMap<>();
            // Here the caller map goes only into "extra_param". A null map still yields an empty
            // JSONObject, so every event from this method carries that key.
            if (properties != null) {
                all.put("extra_param", new JSONObject(properties));
            } else {
                all.put("extra_param", new JSONObject());
            }
            all.putAll(getUserInfoMap());
            all.putAll(getTerminalInfoMap());
            all.putAll(getClassInfoMap());
            all.putAll(getCourseMap());
            TrackAgent.getInstance().track(eventname, all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static void track(String eventname, HashMap<String, String> properties, Map<String, String> extraParam) {
        try {
            HashMap<String, Object> all = new HashMap<>();
            // Caller properties go in first, so the "extra_param" entry and the context maps below
            // replace any caller key with the same name.
            if (properties != null && properties.size() > 0) {
                all.putAll(properties);
            }
            if (extraParam != null) {
                all.put("extra_param", new JSONObject(extraParam));
            } else {
                all.put("extra_param", new JSONObject());
            }
            all.putAll(getUserInfoMap());
            all.putAll(getTerminalInfoMap());
            all.putAll(getClassInfoMap());
            all.putAll(getCourseMap());
            TrackAgent.getInstance().track(eventname, all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static void track(String eventname, HashMap<String, String> properties, HashMap<String, String> extraParam, boolean isHasCourseInfo) {
        try {
            HashMap<String, Object> all = new HashMap<>();
            if (properties != null && properties.size() > 0) {
                all.putAll(properties);
            }
            if (extraParam != null) {
                all.put("extra_param", new JSONObject(extraParam));
            } else {
                all.put("extra_param", new JSONObject());
            }
            all.putAll(getUserInfoMap());
            all.putAll(getTerminalInfoMap());
            all.putAll(getClassInfoMap());
            // A false flag leaves out only courseware_id and Page_id. User, terminal and class
            // context are still attached.
            if (isHasCourseInfo) {
                all.putAll(getCourseMap());
            }
            TrackAgent.getInstance().track(eventname, all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static void viewTrack(String eventname, HashMap<String, String> properties, boolean isHasCourseInfo) {
        try {
            HashMap<String, Object> all = new HashMap<>();
            if (properties != null) {
                all.put("extra_param", new JSONObject(properties));
            } else {
                all.put("extra_param", new JSONObject());
            }
            all.putAll(getUserInfoMap());
            all.putAll(getTerminalInfoMap());
            all.putAll(getClassInfoMap());
            if (isHasCourseInfo) {
                all.putAll(getCourseMap());
            }
            // Passes "view" ahead of the event name to TrackAgent. The two-argument track calls
            // above pass the event name alone.
            TrackAgent.getInstance().track("view", eventname, all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void viewTrackNew(String eventname, HashMap<String, String> properties, HashMap<String, String> extraParam, boolean isHasCourseInfo) {
        try {
            HashMap<String, Object> all = new HashMap<>();
            if (properties != null && properties.size() > 0) {
                all.putAll(properties);
            }
            // Unlike the deprecated methods, a null extraParam leaves "extra_param" out instead of
            // sending an empty object.
            if (extraParam != null) {
                all.put("extra_param", new JSONObject(extraParam));
            }
            // getBaseInfo supplies only user, course, live and class fields. No terminal, version,
            // user_role or tal_id fields are added on this path.
            all.putAll(getBaseInfo());
            if (isHasCourseInfo) {
                all.putAll(getCourseMap());
            }
            TrackAgent.getInstance().track("view", eventname, all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clickTrackNew(String eventname, HashMap<String, String> properties, HashMap<String, String> extraParam, boolean isHasCourseInfo) {
        try {
            HashMap<String, Object> all = new HashMap<>();
            if (properties != null && properties.size() > 0) {
                all.putAll(properties);
            }
            if (extraParam != null) {
                all.put("extra_param", new JSONObject(extraParam));
            }
            all.putAll(getBaseInfo());
            if (isHasCourseInfo) {
                all.putAll(getCourseMap());
            }
            // Assembled the same way as viewTrackNew; only the "click" label passed to TrackAgent
            // differs.
            TrackAgent.getInstance().track("click", eventname, all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each id is added only when its AppGlobal object is non-null, so an event sent before those
     * objects are set lacks those keys. The live type goes under "live_type" here, while
     * getClassInfoMap puts the same value under "class_type".
     */
    private static Map<String, String> getBaseInfo() {
        Map<String, String> infoMap = new HashMap<>();
        if (AppGlobal.getInstance().getUserInfo() != null) {
            // String concatenation turns stuId into text whatever its type.
            infoMap.put("user_id", "" + AppGlobal.getInstance().getUserInfo().stuId);
        }
        if (AppGlobal.getInstance().getCourseInfo() != null) {
            infoMap.put("course_id", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        }
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            infoMap.put("live_id", AppGlobal.getInstance().getmLiveInfo().liveId);
            infoMap.put("live_type", AppGlobal.getInstance().getmLiveInfo().liveTypeString);
        }
        if (AppGlobal.getInstance().getmClassInfo() != null) {
            infoMap.put("class_id", AppGlobal.getInstance().getmClassInfo().stdClassId);
        }
        return infoMap;
    }

    /**
     * Unlike the other viewTrack, viewMap entries go to the top level of the payload, and its
     * Object values are kept as they are rather than turned into strings.
     */
    public static void viewTrack(String eventname, HashMap<String, Object> viewMap, HashMap<String, String> properties, boolean isHasCourseInfo) {
        try {
            HashMap<String, Object> all = new HashMap<>();
            if (viewMap != null && viewMap.size() > 0) {
                all.putAll(viewMap);
            }
            if (properties != null) {
                all.put("extra_param", new JSONObject(properties));
            } else {
                all.put("extra_param", new JSONObject());
            }
            all.putAll(getUserInfoMap());
            all.putAll(getTerminalInfoMap());
            all.putAll(getClassInfoMap());
            if (isHasCourseInfo) {
                all.putAll(getCourseMap());
            }
            TrackAgent.getInstance().track("view", eventname, all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    private static HashMap<String, String> getUserInfoMap() {
        HashMap<String, String> userInfoMap = new HashMap<>();
        // "user_role" is always "1" in this payload.
        userInfoMap.put("user_role", "1");
        if (AppGlobal.getInstance().getmClassInfo() != null) {
            userInfoMap.put("class_id", AppGlobal.getInstance().getmClassInfo().stdClassId);
        }
        if (AppGlobal.getInstance().getUserInfo() != null) {
            userInfoMap.put("user_id", "" + AppGlobal.getInstance().getUserInfo().stuId);
        }
        // If reading the stored tal_id throws, the key is still present and holds an empty string.
        try {
            userInfoMap.put("tal_id", PreferenceUtil.getStr("tal_id"));
        } catch (Exception e) {
            userInfoMap.put("tal_id", "");
        }

        return userInfoMap;
    }

    @Deprecated
    private static HashMap<String, String> getTerminalInfoMap() {
        HashMap<String, String> terminalInfoMap = new HashMap<>();
        // Only the PAD and PHONE device types set "terminal"; any other type sends just
        // "terminal_version".
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PAD:
                terminalInfoMap.put("terminal", "云学习HD 安卓");
                break;
            case PHONE:
                terminalInfoMap.put("terminal", "云学习 安卓手机");
                break;
            default:
                break;
        }
        terminalInfoMap.put("terminal_version", SystemUtils.getVersionName(OnlineApplication.APPLICATION));
        return terminalInfoMap;
    }

    @Deprecated
    private static HashMap<String, String> getClassInfoMap() {
        HashMap<String, String> classInfoMap = new HashMap<>();

        // Values are read from AppGlobal at call time, so each event reflects the live, course,
        // task and accompany objects set at that moment. Absent objects leave their keys out.
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            classInfoMap.put("live_id", AppGlobal.getInstance().getmLiveInfo().liveId);
            classInfoMap.put("class_type", AppGlobal.getInstance().getmLiveInfo().liveTypeString);
        }
        if (AppGlobal.getInstance().getCourseInfo() != null) {
            classInfoMap.put("course_id", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        }
        if (AppGlobal.getInstance().getmTaskInfo() != null) {
            classInfoMap.put("task_id", AppGlobal.getInstance().getmTaskInfo().taskId);
        }
        if (AppGlobal.getInstance().getAccompanyInfoBean() != null) {
            classInfoMap.put("accompanyId", AppGlobal.getInstance().getAccompanyInfoBean().accompanyId);
        }
        return classInfoMap;
    }

    private static HashMap<String, String> getCourseMap() {
        HashMap<String, String> map = new HashMap<>();
        // Both keys are put even when AppGlobal returns null, since HashMap accepts null values.
        // The finished map is also logged on every call.
        map.put("courseware_id", AppGlobal.getInstance().getCourseId());
        map.put("Page_id", AppGlobal.getInstance().getPageId());
        LogUtil.d("TrackManager", () -> map.toString());
        return map;
    }

    /**
     * Hands TrackAgent a fixed set of string-literal common properties through
     * trackCommonProerties, using a raw HashMap.
     */
    public static void addCommonProperties() {
        HashMap commonProperties = new HashMap();
        commonProperties.put("gid", "");
        commonProperties.put("uid", "");
        commonProperties.put("province", "");
        commonProperties.put("city", "北京");
        commonProperties.put("city_code", "010");
        commonProperties.put("city_id", "010");
        commonProperties.put("age", "12");
        commonProperties.put("sex", "2");
        commonProperties.put("grade", "小学二年级");
        commonProperties.put("grade_id", "12");
        TrackAgent.getInstance().trackCommonProerties(commonProperties);
    }

    /**
     * Returns a one-entry map whose "class_live_playback" value is "1" when isLive is true and "0"
     * otherwise. A raw map is returned under the String-typed signature.
     */
    public static HashMap<String, String> getMiraCastMap(boolean isLive) {
        HashMap map = new HashMap();
        map.put("class_live_playback", "" + (isLive ? 1 : 0));
        return map;
    }
}
