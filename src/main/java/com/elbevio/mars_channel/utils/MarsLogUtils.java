/*
 * Builds one-line JSON log strings for channel events. Each public method packs its arguments into
 * an event-specific object, and getLogContent wraps that object as {"event_name": name,
 * "event_content": object} and serializes it. The methods are static and share no state, so they
 * can be called in any order and from any thread. When filling the inner object throws, most
 * builders return a short plain-text message made of the event name and " exception" instead of
 * JSON, so callers get a string either way.
 */
package com.elbevio.mars_channel.utils;

import com.elbevio.base_channel.model.RtmModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarsLogUtils {

    private static final String FIRST_CLIENT_TYPE = "1";
    private static final String SECOND_EVENT_TYPE = "2";
    private static final String FIRST_SERVICE_CLIENT_TYPE = "3";
    /**
     * Values for the event_name field. Each public builder uses exactly one of these eleven names.
     */
    private static final String INIT_NAME = "init";
    private static final String UN_INIT_NAME = "uninit";
    private static final String LINE_INFO_NAME = "setliveinfo";
    private static final String LOGIN_NAME = "login";
    private static final String LOGIN_OUT_NAME = "logout";
    private static final String JOIN_ROOM_NAME = "joinrooms";
    private static final String KICK_NAME = "kick";
    private static final String NET_STATUS_NAME = "netstatus";
    private static final String ON_LOGIN_NAME = "onlogin";
    private static final String ON_LOGOUT_NAME = "onlogout";
    private static final String ON_JOIN_NAME = "onjoin";


    /**
     * Records appId, appKey and the result code under "init". If a put throws, it returns the
     * fixed text "init exception" and no JSON.
     */
    public static String getInitContent(String appId, String appKey, int result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appid", appId);
            jsonObject.put("appkey", appKey);
            jsonObject.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
            return "init exception";
        }
        return getLogContent(INIT_NAME, jsonObject);
    }


    public static String getUnInitContent(int result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
            return "uninit exception";
        }
        return getLogContent(UN_INIT_NAME, jsonObject);
    }

    /**
     * With a null liveInfo only the result is recorded. This method catches any Exception, not
     * only JSONException, and appends the exception message to the returned text.
     */
    public static String getMarsLiveInfo(RtmModel.LiveInfo liveInfo, int result) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (liveInfo != null) {
                jsonObject.put("nickname", liveInfo.nickname);
                jsonObject.put("liveid", liveInfo.liveId);
                jsonObject.put("businessid", liveInfo.businessId);
                jsonObject.put("classid", liveInfo.classId);
                jsonObject.put("location", "location");
            }
            jsonObject.put("result", result);
        } catch (Exception e) {
            return "setliveinfo exception" + e.getMessage();
        }
        return getLogContent(LINE_INFO_NAME, jsonObject);
    }


    /**
     * In the org.json API a put with a null value drops the key. So a null userId or a null
     * password leaves that key out, and any non-null password becomes the mask.
     */
    public static String getMarsLoginInfo(String userID, String password, int result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userID);
            // the password itself is never written to the log
            jsonObject.put("password", password == null ? null : "******");
            jsonObject.put("result", result);
        } catch (JSONException e) {
            return "login exception" + e.getMessage();
        }

        return getLogContent(LOGIN_NAME, jsonObject);
    }

    public static String getMarsLoginOut(int result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result);
        } catch (JSONException e) {
            return "logout exception" + e.getMessage();
        }
        return getLogContent(LOGIN_OUT_NAME, jsonObject);
    }


    /**
     * An empty list gives "roomids": []. A null list throws NullPointerException inside the loop,
     * which the broad catch turns into "joinrooms exception" followed by the message.
     */
    public static String getJoinRoomsInfo(List<String> roomIds, int result) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (String id : roomIds) {
                array.put(id);
            }
            jsonObject.put("roomids", array);
            jsonObject.put("result", result);
        } catch (Exception e) {
            return "joinrooms exception" + e.getMessage();
        }
        return getLogContent(JOIN_ROOM_NAME, jsonObject);
    }


    public static String getNetStatus(int netStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("netstatus", netStatus);
        } catch (JSONException e) {
            return "netstatus exception" + e.getMessage();
        }
        return getLogContent(NET_STATUS_NAME, jsonObject);
    }

    /**
     * The content key is added only when content is non-null, so "result" is the only key that is
     * always present.
     */
    public static String getKickInfo(int result, String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result);
            if (content != null) {
                jsonObject.put("content", content);
            }
        } catch (JSONException e) {
            return "kick exception" + e.getMessage();
        }
        return getLogContent(KICK_NAME, jsonObject);
    }

    /**
     * Shares the inner object with getOnLoginOutResponse. The two outputs differ only in
     * event_name, "onlogin" versus "onlogout".
     */
    public static String getOnLoginResponse(int code, String content, String nickname, String psid) {
        return getLogContent(ON_LOGIN_NAME, getOnLoginJsonResponse(code, content, nickname, psid));
    }

    public static String getOnLoginOutResponse(int code, String content, String nickname, String psid) {
        return getLogContent(ON_LOGOUT_NAME, getOnLoginJsonResponse(code, content, nickname, psid));
    }

    /**
     * Unlike the other builders, a JSONException here is only printed. The object built up to that
     * point is still returned and logged, so a failure yields a partial event rather than error
     * text.
     */
    private static JSONObject getOnLoginJsonResponse(int code, String content, String nickname, String psid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);

            jsonObject.put("nickname", nickname);
            jsonObject.put("psid", psid);
            if (content != null) {
                jsonObject.put("content", content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the same keys as the login responses, plus "roomid".
     */
    public static String getOnJoinResponse(int code, String content, String roomId, String nickname, String psid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("roomid", roomId);
            jsonObject.put("nickname", nickname);
            jsonObject.put("psid", psid);
            if (content != null) {
                jsonObject.put("content", content);
            }
        } catch (JSONException e) {
            return "onjoin exception" + e.getMessage();
        }
        return getLogContent(ON_JOIN_NAME, jsonObject);
    }

    /**
     * Example: getUnInitContent(0) yields {"event_name":"uninit","event_content":{"result":0}}. A
     * null jsonObject yields only the event_name key. A JSONException is printed, and whatever was
     * already put is still serialized.
     */
    private static String getLogContent(String logName, JSONObject jsonObject) {
        JSONObject logObject = new JSONObject();
        try {
            logObject.put("event_name", logName);
            if (jsonObject != null) {
                logObject.put("event_content", jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return logObject.toString();
    }
}
