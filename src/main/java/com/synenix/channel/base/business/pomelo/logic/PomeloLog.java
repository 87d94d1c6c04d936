/*
 * Builds JSON strings that describe Pomelo connection activity and writes strings to the debug
 * log. Most builders put their fields in an event JsonObject and pass it, with a fixed event name,
 * to getLogContent, which wraps it as {"event_name":...,"event_content":...}.
 * getPomeloBaseLogContent instead returns a flat object of connection parameters. The builders
 * only return strings; writing happens through the logPomelo* methods, which call LogUtil.d under
 * TAG.
 */
package com.synenix.channel.base.business.pomelo.logic;

import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class PomeloLog {
    private static final String TAG = "PomeloLog";
    public static final int SUCCESS = 3100;
    public static final int ERR = 3101;
    public static final int TIME_OUT = 3102;

    public static final String FIRST_CON = "1";
    private static final String SECOND_BASE = "1";
    private static final String SECOND_EVENT = "2";

    public static final String FIRST_SEND = "3";
    public static final String FIRST_RECEIVE = "4";

    public static final String FIRST_D_SEND = "5";
    public static final String FIRST_D_RECEIVE = "6";

    /**
     * These are the values for the event_name field; each call to getLogContent passes one of
     * them.
     */
    private static final String ENTER_CON_NAME = "enter_con";
    private static final String GET_CON_NAME = "get_con";
    private static final String KICK_NAME = "kick";
    private static final String RECOVER_NAME = "recover";
    private static final String CON_STATE_NAME = "constate";
    private static final String HEART_NAME = "heart";
    private static final String DISCONECT_NAME = "disconect";
    private static final String SEND_NAME = "send";
    private static final String RECEIVE_NAME = "receive";

    public static void logPomeloBaseContent(String content) {
        LogUtil.d(TAG, content);
    }

    /**
     * The traceId overload also falls back to this method, so both paths print the same form when
     * no trace id is given.
     */
    public static void logPomeloEventContent(String event, String content){
        LogUtil.d(TAG,event);
    }

    public static void logPomeloEventContent(String event, String content,String traceId) {
        // A null or empty traceId falls back to the two-argument form. Otherwise the id is
        // prefixed with no separator: traceId "t1" and event "{...}" log as "traceId:t1{...}".
        if (TextUtils.isEmpty(traceId)){
            logPomeloEventContent(event,content);
        }else {
            LogUtil.d(TAG, "traceId:"+traceId+event);
        }
    }




    public final static String BASE_SERVICE_GATE = "gate";
    public final static String BASE_SERVICE_CHAT = "chat";
    /**
     * 获取rtm链接参数
     *
     * @param type      {@link #BASE_SERVICE_GATE}/{@link #BASE_SERVICE_CHAT}
     * @param rtryCount 重试次数
     * @param url       链接地址
     * @param port      链接地址端口
     */
    public static String getPomeloBaseLogContent(String type, int rtryCount, String url, int port, int rtype, String roomId) {
        // Produces a flat object that getLogContent does not wrap. For example, ("gate", 2, "h",
        // 80, 0, "r") gives
        // {"server_t":"gate","retrytime":2,"host":"h","port":80,"rtype":0,"rid":"r","role":1}.
        // role is 1 on every call.
        JsonObject baseJson = new JsonObject();
        try {
            baseJson.addProperty("server_t", type);
            baseJson.addProperty("retrytime", rtryCount);
            baseJson.addProperty("host", url);
            baseJson.addProperty("port", port);
            baseJson.addProperty("rtype", rtype);
            baseJson.addProperty("rid", roomId);
            baseJson.addProperty("role", 1);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return "pomelo base info exception" + e.getMessage();
        }
        return baseJson.toString();
    }

    public static String getPomeloConLogContent(String url, int result) {
        JsonObject eventJson = new JsonObject();
        int eventResult;
        // A result of 200 is reported as 0 and every other code passes through unchanged, so 200
        // gives "result":0 while 404 gives "result":404.
        if (result == 200) {
            eventResult = 0;
        } else {
            eventResult = result;
        }
        try {
            eventJson.addProperty("url", url);
            eventJson.addProperty("result", eventResult);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return "pomelo getCon info exception" + e.getMessage();
        }
        // The result has the form
        // {"event_name":"get_con","event_content":{"url":...,"result":...}}.
        return getLogContent(GET_CON_NAME, eventJson);
    }

    public static String getPomeloEnterLogContent(String url, int result) {
        JsonObject eventJson = new JsonObject();
        int eventResult;
        // Uses the same 200-to-0 mapping as getPomeloConLogContent, but files the result under
        // enter_con.
        if (result == 200) {
            eventResult = 0;
        } else {
            eventResult = result;
        }
        try {
            eventJson.addProperty("url", url);
            eventJson.addProperty("result", eventResult);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return "pomelo enter info exception" + e.getMessage();
        }
        return getLogContent(ENTER_CON_NAME, eventJson);
    }

    /**
     * With no event content the output carries only the name: {"event_name":"kick"}.
     */
    public static String getKickLogContent() {
        return getLogContent(KICK_NAME, null);
    }

    public static String getPomeloStateContent(int code) {
        JsonObject eventJson = new JsonObject();
        try {
            eventJson.addProperty("code", code);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return "pomelo state exception" + e.getMessage();
        }
        return getLogContent(CON_STATE_NAME, eventJson);
    }

    public static String getPomeloRecoverContent() {
        return getLogContent(RECOVER_NAME, null);
    }

    public static String getPomeloDisContent() {
        return getLogContent(DISCONECT_NAME, null);
    }


    /**
     * The given JsonObject becomes event_content. getPomeloDSend and getPomeloDReceive use the
     * same event names, so for the same event their output matches these two methods.
     */
    public static String getPomeloSend(JsonObject event) {
        return getLogContent(SEND_NAME, event);
    }

    public static String getPomeloReceiver(JsonObject event) {
        return getLogContent(RECEIVE_NAME, event);
    }

    public static String getPomeloDSend(JsonObject event) {
        return getLogContent(SEND_NAME, event);
    }

    public static String getPomeloDReceive(JsonObject event) {
        return getLogContent(RECEIVE_NAME, event);
    }

    /**
     * A null eventContent omits the event_content key instead of writing a JSON null. On
     * JsonIOException the method returns "exception" followed by the message.
     */
    private static String getLogContent(String baseName, JsonObject eventContent) {
        JsonObject logJson = new JsonObject();
        try {
            logJson.addProperty("event_name", baseName);
            if (eventContent != null) {
                logJson.add("event_content", eventContent);
            }
        } catch (JsonIOException e) {
            return "exception" + e.getMessage();
        }
        return logJson.toString();
    }
}
