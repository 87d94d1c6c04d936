/*
 * Produces JSON log texts for the long-connection client and writes them to the full-link log and
 * the debug log. The event builders wrap a payload as {"event_name": name, "event_content":
 * payload}, and getPomeloBaseLogContent returns a flat object of connection parameters. The log*
 * methods take such a string plus a first-level type. Base info is filed with SECOND_BASE at both
 * levels, while events use the given first type with SECOND_EVENT. When a JsonIOException is
 * caught, a builder returns a short message string instead of JSON.
 */
package com.garrora.xol.base.business.pomelo.logic;

import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.utility.LogUtil;

public class PomeloLog {
    public static final String BASE_SERVICE_CHAT = "chat";
    public static final String BASE_SERVICE_GATE = "gate";

    // 公共事件
    private static final String GET_CON_NAME = "get_con";
    private static final String ENTER_CON_NAME = "enter_con";
    private static final String KICK_NAME = "kick";
    private static final String HEART_NAME = "heart";
    private static final String DISCONECT_NAME = "disconect";
    private static final String RECOVER_NAME = "recover";
    private static final String CON_STATE_NAME = "constate";

    // 业务事件
    private static final String SEND_NAME = "send";
    private static final String RECEIVE_NAME = "receive";


    /**
     * First-level type codes for logPomeloEventContent, passed through unchanged as the first log
     * type.
     */
    public static final String FIRST_CON = "1";
    public static final String FIRST_SEND = "3";
    public static final String FIRST_RECEIVE = "4";
    public static final String FIRST_D_SEND = "5";
    public static final String FIRST_D_RECEIVE = "6";

    /**
     * Second-level codes: event entries are filed under SECOND_EVENT, and base entries use
     * SECOND_BASE at both levels.
     */
    private static final String SECOND_EVENT = "2";
    private static final String SECOND_BASE = "1";


    private static final String TAG = "PomeloLog";

    public static void logPomeloBaseContent(String content) {
        // 一级日志分类
        FullLinkLogManager.logger()
                // 全链路详细日志
                .setBusinessType(8)
                // 基础信息
                .setFirstLogType(SECOND_BASE)
                .setSecondLogType(SECOND_BASE)
                .setContent(content)
                .log();
        LogUtil.d(TAG, () -> content);
    }

    public static void logPomeloEventContent(String content, String firstLocType) {
        // 二级日志分类
        FullLinkLogManager.logger()
                // 全链路详细日志
                .setBusinessType(8)
                // 事件
                .setFirstLogType(firstLocType)
                .setSecondLogType(SECOND_EVENT)
                .setContent(content)
                .log();

        LogUtil.d(TAG, () -> content);
    }

    /**
     * With a non-empty trace id, the entry carries that id and goes only to the full-link logger,
     * not to LogUtil. A null or empty id falls back to the two-argument overload.
     */
    public static void logPomeloEventContent(String content, String firstLocType, String traceId) {
        if (TextUtils.isEmpty(traceId)){
            logPomeloEventContent(content, firstLocType);
            return;
        }
        // 二级日志分类
        FullLinkLogManager.logger()
                // 全链路详细日志
                .setBusinessType(8)
                // 事件
                .setFirstLogType(firstLocType)
                .setSecondLogType(SECOND_EVENT)
                .setContent(content)
                .setTraceId(traceId)
                .log();
    }

    /**
     * Flat JSON without the event wrapper, with role always written as 1; e.g. ("gate", 2, "h",
     * 80, 1, "r") gives
     * {"server_t":"gate","retrytime":2,"host":"h","port":80,"rtype":1,"rid":"r","role":1}.
     */
    public static String getPomeloBaseLogContent(String serverType, int retry,
                                                 String host, int port, int userType, String roomId){
        JsonObject jsonObject = new JsonObject();
        try{
            jsonObject.addProperty("server_t", serverType);
            jsonObject.addProperty("retrytime", retry);
            jsonObject.addProperty("host", host);
            jsonObject.addProperty("port", port);
            jsonObject.addProperty("rtype", userType);
            jsonObject.addProperty("rid", roomId);
            jsonObject.addProperty("role", 1);
        }catch (JsonIOException e){
            e.printStackTrace();
            return "pomelo base info exception"+e.getMessage();
        }

        return jsonObject.toString();
    }

    public static final int ERR = 3101;
    public static final int SUCCESS = 3100;
    public static final int TIME_OUT = 3102;

    public static String getPomeloConLogContent(String uriStr, int errCode){
        JsonObject jsonObject = new JsonObject();
        // A code of 200 is written as 0 and any other code passes through; e.g. uriStr "u" with
        // 200 yields {"event_name":"get_con","event_content":{"url":"u","result":0}}.
        if (errCode == 200){
            errCode = 0;
        }
        try {
            jsonObject.addProperty("url", uriStr);
            jsonObject.addProperty("result", errCode);
        }catch (JsonIOException e){
            e.printStackTrace();
            return "pomelo getCon info exception"+e.getMessage();
        }

        return getLogContent(GET_CON_NAME, jsonObject);
    }

    public static String getPomeloEnterLogContent(String uriStr, int errCode){
        JsonObject jsonObject = new JsonObject();
        // Same 200-to-0 mapping as the connect log, filed under the enter_con event name.
        if (errCode == 200){
            errCode = 0;
        }
        try {
            jsonObject.addProperty("url", uriStr);
            jsonObject.addProperty("result", errCode);
        }catch (JsonIOException e){
            e.printStackTrace();
            return "pomelo enter info exception"+e.getMessage();
        }
        return getLogContent(ENTER_CON_NAME, jsonObject);
    }

    /**
     * Events without a payload produce only the name, e.g. {"event_name":"kick"}.
     */
    public static String getKickLogContent(){
        return getLogContent(KICK_NAME, null);
    }

    public static String getPomeloStateContent(int state){
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("code", state);
        }catch (JsonIOException e){
            e.printStackTrace();
            return "pomelo state exception"+e.getMessage();
        }

        return getLogContent(CON_STATE_NAME, jsonObject);
    }

    public static String getPomeloRecoverContent(){
        return getLogContent(RECOVER_NAME, null);
    }

    public static String getPomeloDisContent(){
        return getLogContent(DISCONECT_NAME, null);
    }

    public static String getPomeloSend(JsonObject jsonObject){
        return getLogContent(SEND_NAME, jsonObject);
    }

    public static String getPomeloReceiver(JsonObject jsonObject){
        return getLogContent(RECEIVE_NAME, jsonObject);
    }

    /**
     * Yields the same event name as getPomeloSend, so D-send and send entries can differ only by
     * the first-level type given when logging.
     */
    public static String getPomeloDSend(JsonObject jsonObject){
        return getLogContent(SEND_NAME, jsonObject);
    }

    /**
     * Likewise shares the receive event name with getPomeloReceiver.
     */
    public static String getPomeloDReceive(JsonObject jsonObject){
        return getLogContent(RECEIVE_NAME, jsonObject);
    }


    /**
     * Shared wrapper for all event builders. The payload is embedded as a nested JSON object
     * rather than a string, and a null payload leaves out event_content.
     */
    private static String getLogContent(String name, JsonObject jsonObject){
        JsonObject result = new JsonObject();
        try{
            result.addProperty("event_name", name);
            if (jsonObject != null){
                result.add("event_content", jsonObject);
            }
        }catch (JsonIOException e){
            return "exception" + e.getMessage();
        }

        return result.toString();
    }
}
