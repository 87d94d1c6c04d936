/*
 * Connects a courseware web page to the native app through JSON messages. handleJsMessage parses
 * each incoming string, reads its "command" and optional "id", and routes it to one of several
 * paths: data requests answered by network calls or file checks, "onEvent" notifications that
 * publish LiveDataBus values or feed tracking, speech-evaluation control on the view model, or
 * updates to the global MccDesData. Replies go out through sendMessageToJs, which wraps command,
 * id and a "param" payload and passes it to IJsCallBack; without a callback, replies are logged
 * and dropped. Game answer events are turned into an upload bean and posted over Pomelo, tagged
 * with the authorizeId kept from the last authorization event. Progress and failures are also
 * written to Aliyun logs through aliyunLog.
 */
package com.garrora.xol.online.courseware.webview;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.MccDesData;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.courseware.CourseWareTrackLogic;
import com.garrora.xol.newclass.newclassroom.courseware.load.GameResourceManager;
import com.tormetra.lele.courseware.components.viewmodel.AnswerBean;
import com.tormetra.lele.courseware.components.viewmodel.Content;
import com.tormetra.lele.courseware.components.viewmodel.InnerBody;
import com.tormetra.lele.courseware.components.viewmodel.InteractiveGameExt;
import com.tormetra.lele.courseware.components.viewmodel.OutBody;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.components.viewmodel.UploadInteractiveGameBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CourseJsInteractionManager {

    /**
     * Used as the Android log tag and as the mainModule of every Aliyun log entry built in
     * aliyunLog.
     */
    private static final String TAG = "CourseJsInteractionManager";

    private static final Logger log = LoggerFactory.getLogger(CourseJsInteractionManager.class);
    /** 课件位置 **/
    private volatile String coursePath;
    /** its初始化参数 **/
    private volatile String itsParam;
    /** 课件状态 */
    private volatile String state;
    /** js消息通信 **/
    private IJsCallBack iJsCallBack;

    /**
     * Optional; every use in this class checks it for null first, so leaving it unset only
     * disables catalogue lookups, speech evaluation and WebGL reload signalling.
     */
    private SmallClassCourseWareViewModel smallClassCourseWareViewModel;

    //授权Id用于上报
    private String authorizeId ;


    public void setSmallClassCourseWareViewModel(SmallClassCourseWareViewModel smallClassCourseWareViewModel) {
        this.smallClassCourseWareViewModel = smallClassCourseWareViewModel;
    }

    /**
     * Must be set before any reply can reach the page; sendMessageToJs and the sendRoomItsMessage
     * route both log an error and drop the message while it is null.
     */
    public void setIJsCallBack(IJsCallBack iJsCallBack) {
        this.iJsCallBack = iJsCallBack;
    }

    /**
     * Must hold the text of a JSON object before the page sends getInitParam, because that command
     * parses it as-is; otherwise no init reply is sent.
     */
    public void setItsParam(String itsParam) {
        this.itsParam = itsParam;
    }

    /**
     * Root directory for non-game checkResource lookups; while it is empty, getPathExist reports
     * every path as missing.
     */
    public void setCoursePath(String coursePath) {
        this.coursePath = coursePath;
    }

    /**
     * Also overwritten by each getAllStoredData response, so it holds the most recent stored state
     * fetched from the server.
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * The three getters turn a null field into "", so callers never see null.
     */
    public String getItsParam() {
        return itsParam == null ? "" : itsParam;
    }

    public String getCoursePath() {
        return coursePath == null ? "" : coursePath;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    /**
     * 处理js发来的信息
     * @param commonType
     * @param msg
     */
    private void processJsMessage(String commonType, String id, JSONObject msg) {
        // commonType is never null here because handleJsMessage returns early when it is; commands
        // without a case fall to the default and get no reply.
        switch (commonType) {
            case "getInitParam": // 获取its初始化参数
                try {
                    // If itsParam is unset or does not parse as a JSON object, the catch logs the
                    // failure and neither the reply nor the loaded signal is sent.
                    JSONObject jsonObject = new JSONObject(itsParam);
                    aliyunLog("课件JS消息", "getInitParam初始化 " + jsonObject);
                    sendMessageToJs("getInitParam", id, jsonObject);
                    // Signals "loaded" only after the init parameters have been handed to the
                    // page.
                    LiveDataBus.get().with("sdk_load_state").setValue("loaded");
                } catch (Exception e){
                    aliyunLog("课件JS消息","getInitParam初始化 error " + Log.getStackTraceString(e));
                    e.printStackTrace();
                }
                break;
            case "getCatalogueInfo": // 获取目录信息
                LogUtil.d(TAG, () -> "处理getCatalogueInfo指令");
                aliyunLog("课件JS消息","getCatalogueInfo");
                getCourseWareCatalogueInfo(id, commonType);
                break;
            case "getAllStoredData":
                LogUtil.d(TAG, () -> "处理getAllStoredData指令");
                // Fetches all stored courseware state from the server, caches it in state, and
                // answers the page with the same command and id so it can match the reply.
                AnyNetWorkManager.getInstance()
                        .request(AnyNetWorkManager.getInstance().getApi().getCourseWareState(), new CustomResourceSubscriber<String>() {
                            @Override
                            public void onResponse(String jsonObject) {
                                LogUtil.d(TAG, () -> "getCourseWareState onResponse  " + jsonObject);
                                setState(jsonObject);
                                JSONObject jsonObject1 = null;
                                try {
                                    // An empty response skips parsing, leaving jsonObject1 null,
                                    // so the raw string is sent instead; for example "" comes back
                                    // to the page as param "".
                                    if (!TextUtils.isEmpty(state))
                                        jsonObject1 = new JSONObject(state);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    aliyunLog("课件JS消息","getAllStoredDataERROR " + state);
                                }

                                if (jsonObject1 != null) {
                                    sendMessageToJs(commonType, id, jsonObject1);
                                } else {
                                    LogUtil.e(TAG, () -> "getAllStoredData... state = " + state);
                                    // Invalid JSON is still returned as the raw string so the
                                    // page's request is always answered.
                                    sendMessageToJs(commonType, id, state);
                                }
                            }

                            @Override
                            public void onErr(Throwable t) {
                                // A failed request is answered with an empty string, so the page
                                // still receives a reply for this id.
                                sendMessageToJs(commonType, id, "");
                            }
                        });

                break;
            case "getStoredDataByKey":
                LogUtil.d(TAG, () -> "处理getAllStoredDataByKey指令");
                // When "param" is missing, pageId stays null and getCourseWareStateByKey is still
                // called with null.
                String pageId = null;
                try {
                    pageId = msg.getString("param");
                } catch (JSONException e) {
                    aliyunLog("processJsMessage","处理getAllStoredDataByKey指令 error " + Log.getStackTraceString(e));
                    e.printStackTrace();
                }
                aliyunLog("课件JS消息","getStoredDataByKey  "+pageId);
                getCourseWareStateByKey(pageId, id, commonType);
                break;
            case "checkResource":
                // Expects param {"isGame": bool, "urlList": [paths]}. If "isGame" is missing,
                // getBoolean throws before urlList is read, so isGame stays false, list stays null
                // and the reply is an empty array.
                JSONArray callResponse = new JSONArray();
                JSONArray list = null;
                boolean isGame = false;
                try {
                    JSONObject paramObj  = msg.getJSONObject("param");
                    if(paramObj != null){
                        isGame = paramObj.getBoolean("isGame");
                        list = paramObj.getJSONArray("urlList");
                    }
                } catch (JSONException e) {
                    aliyunLog("processJsMessage","COMMAND_TYPE_CHECK_RESOURCE error " + Log.getStackTraceString(e));
                    e.printStackTrace();
                }
                // Game paths are checked under GameResourceManager.gameSourcePath, all others
                // under coursePath.
                if(isGame){
                    callResponse = processCheckGameResource(list);
                }else{
                    callResponse = processCheckResource(list);
                }
                aliyunLog("课件JS消息","checkResource callback "+callResponse);
                sendMessageToJs(commonType, id, callResponse);
                break;
            default:

                break;
        }
    }

    /**
     * 处理事件
     * @param msg
     */
    private void processOnEvent(JSONObject msg) {
        // service defaults to "" so a message without param.code falls to the default case and
        // does nothing.
        String service = "";
        JSONObject extra = null;
        try {
            service = msg.getJSONObject("param").getString("code");
            // If "msg" is missing, service is already set but extra stays null, so the matching
            // case still runs with a null extra; a non-object msg also leaves extra null.
            Object msgObj = msg.getJSONObject("param").get("msg");
            if (msgObj instanceof  JSONObject)
            extra = (JSONObject) msgObj;
        } catch (JSONException e) {
            aliyunLog("课件JS消息","processOnEvent  JSONException   "+Log.getStackTraceString(e)+" code "+service);
            e.printStackTrace();
        }
        switch (service) {
            case "game_over": // 游戏结束通知
                aliyunLog("课件JS消息","game_over  "+extra);
                // Game over uploads with answer type "2"; the result list sits directly in extra.
                sendMessageToServer(extra, "2");
                break;
            case "answer_sync_send": // 答案同步；
                aliyunLog("课件JS消息","answer_sync_send  "+extra);
                // Answer sync uses answer type "1"; sendMessageToServer reads the results from the
                // nested answer_data object.
                sendMessageToServer(extra, "1");
                break;
            case "coursewareLoad": //// 加载状态监听(开始)
                LogUtil.d(TAG, () -> "收到js CoursewareLoad 指令");
                // Routes to the generic loading tracker because the type is "coursewareLoad".
                processCourseLoadData("coursewareLoad", extra);
                break;
            case "mediaPlay": //// 音视频播放
                LogUtil.d(TAG, () -> "收到js onMediaPlay指令");
                aliyunLog("课件JS消息","mediaPlay  " + extra);
                processCourseLoadData("mediaPlay", extra);
                break;
            case "currentPageChange": //// 反馈当前课件页码
                // The global page id is updated before the page info string is published, so
                // observers of the bus can read the new id.
                processCurrentPageId(extra);
                aliyunLog("课件JS消息","currentPageChange  "+extra);
                LiveDataBus.get().with("courseware_page_info_string").setValue(extra !=null ?extra.toString() : "");
                break;

            case "SDKInitProgress": //// 课件 SDK 初始化进度
                try {
                    // A null extra or missing "progress" throws here and is only logged, so no
                    // progress value is published.
                    int progress = extra.getInt("progress");
                    LiveDataBus.get().with("courseware_sticky_progress_int").setValue(progress);
                    LogUtil.e("progress", () -> progress + "");
                } catch (Exception e) {
                    LogUtil.d(TAG, () -> "收到js加载真实进度异常" + Log.getStackTraceString(e));
                }

                break;

            case "statusChange": //// 课件 SDK 进度来源 离线 link  在线 online
                // A null extra returns from the whole method, so the later debug log for this
                // event is skipped too.
                if (extra == null){
                    aliyunLog("课件JS消息","statusChange error  msg "+extra);
                    return;
                }
                try {
                    String status = extra.getString("status");

                    String mode = "";
                    // mode stays "" when there is no "data" object, which setCourseFullLog then
                    // reports as an offline load.
                    if (extra.has("data")) {
                        JSONObject itsStatus = extra.getJSONObject("data");
                        mode = itsStatus.getString("cwStatus");
                    }


                    aliyunLog("课件JS消息","statusChange  "+extra);
                    // Only the "ready" status publishes; any other status is just logged. The mode
                    // is posted before the finish status.
                    if ("ready".equals(status)) {
                        //课件加载完毕
                        LiveDataBus.get().with("courseware_loading_done").setValue(mode);
                        LiveDataBus.get().with("courseware_loading_finish").setValue(status);
                        setCourseFullLog( mode);
                    }
                } catch (JSONException e) {
                    aliyunLog("课件JS消息","*****课件状态变更"+Log.getStackTraceString(e));
                    e.printStackTrace();
                }

                LogUtil.d(TAG, () -> "收到onStatusChange指令");
                break;
            case "getPersonalAuthorizeStatus"://个性化互动授权状态
                aliyunLog("课件JS消息","getPersonalAuthorizeStatus  "+extra);
                LiveDataBus.get().with("courseware_personal_authorize_status").setValue(extra);
                break;
            case "gameAuthorizeSuccess":// 游戏授权成功
                LogUtil.d(TAG, () -> "收到js授权 gameAuthorizeSuccess 指令");
                // processCourseLoadData only tracks this event when extra carries a "type" of
                // "video" or "audio".
                processCourseLoadData("gameAuthorizeSuccess", extra);
                if(null!=extra)
                {
                    // Saved for later uploads as the ability id; optString stores "" when the key
                    // is missing.
                    authorizeId = extra.optString("authorizeId");
                }
                // Authorization success and cancellation publish on the same channel, so observers
                // tell them apart by the payload.
                LiveDataBus.get().with("authorizePlay_Cancel").setValue(extra);
                break;
            case "cancelAuthorizeSuccess"://取消授权
                LogUtil.d(TAG, () -> "收到js取消授权 cancelAuthorizeSuccess 指令");
                aliyunLog("课件JS消息","cancelAuthorizeSuccess  "+extra);
                processCourseLoadData("cancelAuthorizeSuccess", extra);
                LiveDataBus.get().with("authorizePlay_Cancel").setValue(extra);
                // Upload with answer type "3" and no answers; it must run before authorizeId is
                // cleared on the next line, because sendMessageToServer reads the current value.
                sendMessageToServer(null,"3");
                authorizeId = "";
                break;
            case "error":
                // Publishes the error text, or "error" when there is no payload, then records a
                // load-failure entry with code 1002.
                LiveDataBus.get().with("courseware_loading_error").setValue(extra !=null ? extra.toString() : "error");
                LogUtil.d(TAG, () -> "收到onError指令");
                aliyunLog("课件JS消息","error  "+extra);

                CourseFullLinkUtils.setFullLinkLog(1002, extra !=null ? extra.toString() : "", "10", "2", "cw_load_failed");
                break;
            case "pageRendered":
            {
                LiveDataBus.get().with("courseware_load_page_success").setValue(extra);
                break;
            }
            case "E_GAME_ERROR":
            {
                aliyunLog("E_GAME_ERROR", "mcc报错：" + extra);
                break;
            }
            // Refreshes the last-modified time of the named game zip; a missing or empty name
            // changes nothing.
            case "useLocalGame":{
                    if(null!= extra){
                        String gameZipName = extra.optString("gameZipName");
                        if(!TextUtils.isEmpty(gameZipName)){
                            GameResourceManager.updateGameLastModified(gameZipName);
                        }
                    }
                }
                break;
            case "currentPageGameInfo":
                aliyunLog("课件JS消息", "currentPageGameInfo  " + extra);
                LiveDataBus.get().with("courseware_game_info").setValue(extra);
                break;
            default:

                break;
        }
    }

    /**
     * 互动数据上报给服务器
     * @param extra
     */
    private void sendMessageToServer(JSONObject extra,String answerType){

        // Builds a three-level upload: outBody carries sender, channel and source; content carries
        // the class ids and a body string; innerBody carries timestamp, ability id, answer type,
        // answer list and extension data.
        LogUtil.e(()->"sendMessageToServer = " +extra+" /answerType="+answerType);

        UploadInteractiveGameBean uploadMessage = new UploadInteractiveGameBean();
        OutBody outBody = new OutBody();
        Content content = new Content();

        InnerBody innerBody = new InnerBody();
        InteractiveGameExt interactiveGameExt = new InteractiveGameExt();
        List<AnswerBean> answerList = new ArrayList<>();


        // Falls back to student id "0" when no user info is loaded; the same rule is repeated for
        // content below.
        outBody.setFrom(AppGlobal.getInstance().getUserInfo() == null? "0":AppGlobal.getInstance().getUserInfo().stuId + "");//学生id

        // The channel id joins lecturer id and live id with an underscore, for example lecturer 12
        // and live 34 give "12_34".
        outBody.setChannelId(AppGlobal.getInstance().getmTeacherInfo().lecturerId + "_" + AppGlobal.getInstance().getmLiveInfo().liveId );//lecturerId_liveId
        outBody.setSource(OnlineApplication.TERMINAL);//消息来源

        // Each upload gets a fresh unique trace id.
        content.setOnline_trace_id(IDGeneratorUtil.getUniqueId());//用户行为流水号
        content.setLiveId(AppGlobal.getInstance().getmLiveInfo().liveId);
        content.setClassId(AppGlobal.getInstance().getmClassInfo().stdClassId);
        content.setLecturerId(AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        content.setTutorId(AppGlobal.getInstance().getmTeacherInfo().tutorId);
        content.setStuId(AppGlobal.getInstance().getUserInfo() == null? "0":AppGlobal.getInstance().getUserInfo().stuId + "");


        /****************************************Content   innerBody answer_data******************************/
        innerBody.setTimestamp(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp()+ "");//timestamp 打包时间
        // Null until a gameAuthorizeSuccess event has set it, and "" after a cancellation.
        innerBody.setAbilityId(authorizeId);
        innerBody.setAnswerType(answerType);//答案类型 "1"答案同步 "2"游戏结束 "3"取消授权

        // With a null extra, as for cancellation, the answer list stays empty and the extension
        // object keeps its defaults.
        if (extra != null) {
            JSONObject answer_data = extra;
            // 答案同步时数据在 answer_data 中
            if("1".equals(answerType)){
               // For answer sync the payload is nested under "answer_data"; if that key is absent,
               // answer_data becomes null and nothing is read.
               answer_data = extra.optJSONObject("answer_data");
            }
            JSONObject data = answer_data;
            LogUtil.e(TAG, ()->"返回数据======"+data);
            if (answer_data != null) {
                // Each result entry supplies id, question_info, answer_res and answer_time;
                // entries whose answer_res is "no_answer" are left out of the list.
                JSONArray result = answer_data.optJSONArray("result");
                if (result != null) {
                    for (int i = 0; i < result.length(); i++) {
                        AnswerBean answerBean = new AnswerBean();
                        JSONObject dataI = result.optJSONObject(i);
                        String answerRes = dataI.optString("answer_res");
                        //上传答案时，不填答案，则不上传数据到服务端
                        if (TextUtils.equals(answerRes, "no_answer")) {
                            //无答案跳过
                            continue;
                        }
                        answerBean.setQueId(dataI.optString("id"));
                        answerBean.setAnswer(dataI.optString("question_info"));
                        // The score is a string taken from the result code, for example
                        // "answer_right" gives "100".
                        answerBean.setScore(getScoreByAnswerRes(answerRes));
                        answerBean.setAnswerTime(dataI.optString("answer_time"));
                        answerList.add(answerBean);
                    }
                }
                //结果为空时传空集合
                interactiveGameExt.setCheckPointCount(answer_data.optString("index"));//检查点
                interactiveGameExt.setInfo(answer_data.optJSONObject("ext"));//info中扩展字段
            }
        }

        /****************************************Content   innerBody******************************/
        innerBody.setAnswerList(answerList);
        innerBody.setExt(interactiveGameExt);

        //转换成json字符串
        content.setBody(new Gson().toJson(innerBody));

        outBody.setContent(content);
        uploadMessage.setBody(outBody);

        String InteractiveGson = new Gson().toJson(uploadMessage);

        LogUtil.e(TAG, ()->"InteractiveGson = " +InteractiveGson);

        // Serializing with Gson and parsing back yields the JsonObject form that
        // postInteractMessage takes.
        JsonObject interactiveJsonObject  = new JsonParser().parse(InteractiveGson).getAsJsonObject();

        aliyunLog("sendMessageToServer","interactiveJsonObject = "+interactiveJsonObject);
        // Both the reply and a connection error are only logged; the upload is not retried.
        TutorPomeloManager.getInstance().postInteractMessage(interactiveJsonObject, new PomeloConnectManager.IPostMessageCallback() {

            @Override
            public void haveResponseMessage(PomeloMessage.Message msg) {
                LogUtil.e(TAG, ()->"继续玩 msg" +msg);
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                LogUtil.e(TAG, ()->"继续玩 error  "+ error);
                aliyunLog("postMessage","上报继续玩数据操作数据error "+ error);
            }
        });
    }

    /**
     * 获取得分
     * @param answerRes
     * @return
     */
    private String getScoreByAnswerRes(String answerRes) {
        // Maps a result code to a score string: "answer_right" gives "100", "answer_half" and
        // "no_answer" give "10", "answer_error" gives "0", anything else "-1".
        String answer = "";
        switch (answerRes) {
            case "answer_right":
                answer = "100";
                break;
            case "answer_half":
                answer = "10";
                break;
            case "answer_error":
                answer = "0";
                break;
            case "no_answer":
                answer = "10";
                break;
            default:
                answer = "-1";
        }
        return answer;
    }

    /**
     * js埋点
     * @param msg
     */
    private void processSetDataPoint(JSONObject msg){
        // Tracking events are dropped unless the server config chain down to courseSendLog exists
        // and enableSendCourseLog() returns true.
        if(AppGlobal.getInstance().getServerConfig() == null || AppGlobal.getInstance().getServerConfig().mClassConfig == null || AppGlobal.getInstance().getServerConfig().mClassConfig.courseSendLog == null)
            return;
        if((AppGlobal.getInstance().getServerConfig().mClassConfig.courseSendLog.enableSendLog.enableSendCourseLog()) == false)
            return;
        if(msg != null){
            try {
                // Both event_name and event_content are required; if either is missing the
                // JSONException is logged and neither tracker is called.
                JSONObject param = msg.getJSONObject("param");
                if(param != null)
                {
                    String event_name = param.getString("event_name");
                    JSONObject event_content = param.getJSONObject("event_content");
                    // The same event goes to both the full-link log and the track logic.
                    CourseFullLinkUtils.setJsLogFullLinkTag(event_name,event_content);
                    CourseWareTrackLogic.gameCourseLoad(event_name,event_content);
                }

            } catch (JSONException e) {
                aliyunLog("processSetDataPoint","*****课件数据到端上传埋点 error"+Log.getStackTraceString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * "online" reports the remote URL list only; any other mode, including "", reports an offline
     * success with the web server URL as code and the local URL as message.
     */
    private void setCourseFullLog( String mode) {
        LogUtil.d(TAG, () -> "setCourseFullLog mode " + mode);
        if("online".equals(mode)){
            CourseFullLinkUtils.setFullLinkLog("", "", smallClassCourseWareViewModel == null? new JsonArray(): smallClassCourseWareViewModel.getJsonRemoteUrl(), "10", "2", "cw_load_online_success");
        }else{
            String code = smallClassCourseWareViewModel == null? " ":smallClassCourseWareViewModel.getWebServerUrl();
            String message = smallClassCourseWareViewModel == null? "":smallClassCourseWareViewModel.getLocalUrl(false);
            CourseFullLinkUtils.setFullLinkLog(code, message, smallClassCourseWareViewModel == null? new JsonArray(): smallClassCourseWareViewModel.getJsonRemoteUrl(), "10", "2", "cw_load_offline_success");
        }

    }

    /**
     *
     * 处理课件
     */
    private void processCourseLoadData(String commiteType, JSONObject extra) {
        // A null payload records nothing; missing keys become "" through optString.
        if (extra == null) {
            return;
        }
        String loadTime;
        String loadStatus;
        String urlType;
        String mediaType;
        try {
            loadTime = extra.optString("loadTimes");
            loadStatus = extra.optString("status");
            urlType = extra.optString("urlType");
            mediaType = extra.optString("type");
            // The tracking map always has the same three keys, for example
            // {"ITS_loading_result":"ok","ITS_loading_type":"local","ITS_loading_time":"120"}.
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("ITS_loading_result", loadStatus);
            hashMap.put("ITS_loading_type", urlType);
            hashMap.put("ITS_loading_time",loadTime);
            LogUtil.d(TAG, () -> "processCourseLoadData ：hashMap "+hashMap);
            // "coursewareLoad" always goes to itsLoading; any other event type is tracked only
            // when its "type" is "video" or "audio", so other media types are ignored.
            if (commiteType.equals("coursewareLoad"))
                CourseWareTrackLogic.itsLoading(hashMap);
            else {
                if ("video".equals(mediaType))
                    CourseWareTrackLogic.itsLoadingVideo(hashMap);
                else if ("audio".equals(mediaType))
                    CourseWareTrackLogic.itsLoadingAudio(hashMap);
            }
        } catch (Exception e) {
            aliyunLog("processSetDataPoint","*****课件数据埋点processCourseLoadData error"+Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    /**
     * 处理js发来的信息
     *
     * @param msg
     */
    public void handleJsMessage(String msg) {
        // Entry point for every page message. The JSON must contain a string "command"; "id" is
        // optional and is echoed in replies so the page can pair answers with requests.
        JSONObject jsonObject = null;
        String commonType = null;
        String id = null;
        try {
            jsonObject = new JSONObject(msg);
            // A missing or non-string command throws here, is logged, and leaves commonType null,
            // which stops processing below.
            commonType = (String) jsonObject.get("command");
            if(jsonObject.has("id")){
                // A non-string id throws after commonType is set, so the message is still routed,
                // but with a null id.
                id =  (String) jsonObject.get("id");
            }
        } catch (Exception e) {
            aliyunLog("handleJsMessage","Exception "+Log.getStackTraceString(e));
            LogUtil.e(TAG, () -> "处理js消息 Exception " +Log.getStackTraceString(e));
        }

        if (commonType == null) {
            aliyunLog("handleJsMessage","commonType is null");
            LogUtil.e(TAG, () -> "处理js消息 commonType is null" );
            return;
        }


        // Request-style commands go through processJsMessage; events, tracking and native actions
        // are handled directly.
        switch (commonType) {
            case "getInitParam":
                LogUtil.d(TAG, () -> "收到js getInitParam指令");
                processJsMessage(commonType, id, jsonObject);
                break;
            case "getAllStoredData":
                LogUtil.d(TAG, () -> "收到js getAllStoredData 指令");
                processJsMessage(commonType, id, jsonObject);
                break;
            case "getStoredDataByKey":
                LogUtil.d(TAG, () -> "收到js getStoredDataByKey指令");
                processJsMessage(commonType, id, jsonObject);
                break;
            case "checkResource":
                LogUtil.d(TAG, () -> "收到js checkResource 的指令 " + msg);
                processJsMessage(commonType, id, jsonObject);
                break;
            case "getCatalogueInfo":
                LogUtil.d(TAG, () -> "收到js getCatalogueInfo指令");
                processJsMessage(commonType, id, jsonObject);
                break;
            case "setDataPoint":
                LogUtil.d(TAG, () -> "收到js setDataPoint");
                processSetDataPoint(jsonObject);
                break;
            case "onEvent":
                processOnEvent(jsonObject);
                break;
            // The whole parsed message, not just its param, is passed to the callback for
            // forwarding to the server.
            case "sendRoomItsMessage": {
                if (iJsCallBack == null) {
                    LogUtil.e(TAG, () -> "收到js sendRoomItsMessage的指令 iJsCallBack is null error");
                    aliyunLog("sendRoomItsMessage", "收到js sendRoomItsMessage的指令 iJsCallBack is null error");
                } else {
                    iJsCallBack.sendItsMessageToServer(jsonObject);
                }
            }
            break;
            case "startSpeechEvaluator": //开始评测
                aliyunLog("课件JS消息", "SPEECHEVALUATOR_START" + jsonObject);
                if (smallClassCourseWareViewModel != null) {
                    try {
                        // The request id is copied into param so the recording result can be tied
                        // back to this request. A missing param throws, is logged, and is rethrown
                        // as a RuntimeException to the caller of handleJsMessage.
                        JSONObject param = jsonObject.getJSONObject("param");
                        if (param != null)
                            if (!TextUtils.isEmpty(id))
                                param.put("id", id);
                        smallClassCourseWareViewModel.startRecordNew(param);
                    } catch (JSONException e) {
                        aliyunLog("课件JS消息", "SPEECHEVALUATOR_START_ERROR:" + e);
                        throw new RuntimeException(e);
                    }
                }
                break;
            case "stopSpeechEvaluator"://停止评测
                aliyunLog("课件JS消息", "SPEECHEVALUATOR_STOP" + jsonObject);
                if (smallClassCourseWareViewModel != null)
                    smallClassCourseWareViewModel.stopRecord();
                break;
            case "cancelSpeechEvaluator"://取消评测
                aliyunLog("课件JS消息", "SPEECHEVALUATOR_CANCEL" + jsonObject);
                if (smallClassCourseWareViewModel != null)
                    smallClassCourseWareViewModel.cancelRecord();
                break;
            case "itsStatusInfo":
                LiveDataBus.get().with("get_its_status_info").setValue(jsonObject);
                break;
            // Stores the page's quota data in the global MccDesData. An empty or missing param
            // resets lastDestroyTime to -1, which lets the next WebGL loss record a fresh time.
            case "storeMccQuota": {
                MccDesData mccDesData = AppGlobal.getInstance().getMccDesData();
                JSONObject data = jsonObject.optJSONObject("param");
                mccDesData.data = data;
                if(data == null || data.length() == 0 || data.keys().next() == null) {
                    mccDesData.lastDestroyTime = -1;
                }
                aliyunLog("mcc", "COMMAND_TYPE_DESTROYED_BEAN:" + mccDesData.toString());
                AppGlobal.getInstance().setMccDesData(mccDesData);
                break;
            }
            // The loss is recorded in MccDesData first, then the view model is told whether the
            // page allows a reload; confirmEnable defaults to false.
            case "onWebglContextLost":
                //记录webgl销毁数据
                updateMccData();
                if(smallClassCourseWareViewModel != null)
                {
                    try {
                        JSONObject msgObj = jsonObject.optJSONObject("param");
                        if(msgObj != null)
                        {
                            boolean confirmEnable = msgObj.optBoolean("confirmEnable",false);
                            smallClassCourseWareViewModel.webGLReLoad.setValue(confirmEnable);
                        }
                        aliyunLog("课件JS消息","webgl重启webview "+msgObj);
                    }catch (Exception e)
                    {
                        aliyunLog("课件JS消息","webgl重启webview error " + Log.getStackTraceString(e));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送消息给js
     * @param command
     * @param json
     */
    public <T> void sendMessageToJs(String command, String id, T json) {
        // Builds {"command", "id", "param"}; an empty command sends nothing, an empty id omits
        // "id", and a null payload omits "param". For example command "getCatalogueInfo", id "7"
        // and an array gives {"command":"getCatalogueInfo","id":"7","param":[...]}.
        if (TextUtils.isEmpty(command)) {
            aliyunLog("sendMessageToJs", "command error return");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("command", command);
            if (!TextUtils.isEmpty(id))
                jsonObject.put("id", id);
            if (json != null) {
                jsonObject.put("param", json);
            }
            // The callback is checked only after the envelope is built; without it the message is
            // logged and lost.
            if (iJsCallBack == null) {
                LogUtil.e(TAG, () -> "发送H5消息 error iJsCallBack is null");
                aliyunLog("sendMessageToJs", "发送H5消息 error iJsCallBack is null");
                return;
            }
            iJsCallBack.sendMessageToJs(jsonObject);
        } catch (JSONException e) {
            aliyunLog("sendMessageToJs","JSONException "+Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    /**
     * Same envelope as the method above, with an optional "eventName" key added when it is
     * non-empty.
     */
    public <T> void sendMessageToJs(String command, String id,String eventName, T json) {
        if (TextUtils.isEmpty(command)) {
            aliyunLog("sendMessageToJs", "command error return");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("command", command);
            if (!TextUtils.isEmpty(id))
                jsonObject.put("id", id);
            if (!TextUtils.isEmpty(eventName))
                jsonObject.put("eventName", eventName);

            if (json != null) {
                jsonObject.put("param", json);
            }
            if (iJsCallBack == null) {
                LogUtil.e(TAG, () -> "发送H5消息 error iJsCallBack is null");
                aliyunLog("sendMessageToJs", "发送H5消息 error iJsCallBack is null");
                return;
            }
            iJsCallBack.sendMessageToJs(jsonObject);
        } catch (JSONException e) {
            aliyunLog("sendMessageToJs","JSONException "+Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }


    /**
     * 设置课件页码
     * @param msg
     */
    private void processCurrentPageId(JSONObject msg) {
        // A null payload keeps the current page id, but a payload without "newId" sets the global
        // page id to "".
        if (msg == null) {
            return;
        }
        String newId = "";
        try {
            newId = msg.getString("newId");
        } catch (JSONException e) {
            aliyunLog("processCurrentPageId","*****processCurrentPageId error"+Log.getStackTraceString(e));
        }
        AppGlobal.getInstance().setPageId(newId);
    }

    /**
     * 课件检查文件是否存在
     * @param msg
     * @return
     */
    private JSONArray processCheckResource(JSONArray msg) {
        // Returns one {"path", "exist"} entry per requested path, in order; a null list gives an
        // empty array. If reading an entry fails, the entries checked so far are returned.
        JSONArray callResponse = new JSONArray();
        if (msg == null)
            return callResponse;
        try {
            for (int i = 0; i < msg.length(); i++) {
                boolean b = getPathExist(msg.getString(i));
                JSONObject pathJson = new JSONObject();
                pathJson.put("path", msg.getString(i));
                pathJson.put("exist", b);
                callResponse.put(pathJson);
            }
        } catch (JSONException e) {
            aliyunLog("processCheckResource","*****processCurrentPageId error"+Log.getStackTraceString(e));
        }
        return callResponse;
    }

    /**
     * 课件检查文件是否存在
     * @param msg
     * @return
     */
    private JSONArray processCheckGameResource(JSONArray msg) {
        // Same as processCheckResource, but each path is resolved under the game resource
        // directory.
        JSONArray callResponse = new JSONArray();
        if (msg == null)
            return callResponse;
        try {
            for (int i = 0; i < msg.length(); i++) {
                boolean b = getGamePathExist(msg.getString(i));
                JSONObject pathJson = new JSONObject();
                pathJson.put("path", msg.getString(i));
                pathJson.put("exist", b);
                callResponse.put(pathJson);
            }
        } catch (JSONException e) {
            aliyunLog("processCheckResource","*****processCurrentPageId error"+Log.getStackTraceString(e));
        }
        return callResponse;
    }

    /**
     * 获取课件页码状态
     * @param msg
     * @param id
     */
    private void getCourseWareStateByKey(String msg, String id, String commonType) {
        // The server response is returned as the raw string, unlike getAllStoredData, and the
        // state field is not updated.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCourseWareState(msg), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String json) {
                LogUtil.d(TAG, () -> "获取服务端课件页码状态：onResponse  " + json);
                sendMessageToJs(commonType, id, json);
            }

            @Override
            public void onErr(Throwable t) {
                sendMessageToJs(commonType, id, "");
            }
        });
    }

    /**
     * 获取课件服务端目录信息
     * @param commonType
     */
    private void getCourseWareCatalogueInfo(String id, String commonType) {
        // Without a resource check model id, the page is answered with "" at once and no request
        // is made.
        String courseWareID = smallClassCourseWareViewModel == null ? "" : smallClassCourseWareViewModel.getResourceCheckModelId();
        if(TextUtils.isEmpty(courseWareID))
        {
            aliyunLog("getCourseWareCatalogueInfo", commonType +" courseWareID is "+courseWareID);
            sendMessageToJs(commonType, id, "");
            return;
        }
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCatalogueInfo(courseWareID), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    aliyunLog("getCourseWareCatalogueInfo", commonType+ " "+json);
                    LogUtil.d(TAG, () -> "获取服务端目录信息：onResponse  " + json);
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject result = jsonObject.getJSONObject("result");
                    // Only result.coursewareCatalogPageList is returned; if any level is missing,
                    // the catch replies with "".
                    JSONArray pageList = result.getJSONArray("coursewareCatalogPageList");
                    LogUtil.d(TAG, () -> "获取服务端目录信息：sendToJS  " + pageList.toString());
                    sendMessageToJs(commonType, id, pageList);
                } catch (Exception e) {
                    sendMessageToJs(commonType, id, "");
                    LogUtil.d(TAG, () -> "获取服务端目录信息：Exception  " + e.getMessage());
                    aliyunLog("getCourseWareCatalogueInfo", commonType+" Exception "+e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onErr(Throwable t) {
                aliyunLog("getCourseWareCatalogueInfo", commonType+" onErr "+t.toString());
                // Network failures are also answered with "", so the page's request for this id
                // always ends.
                sendMessageToJs(commonType, id, "");
            }
        });
    }


    /**
     * 检测 文件是否存在
     * @param path
     * @return
     */
    private boolean getPathExist(String path) {
        // Joins coursePath and the relative path with "/", for example "/data/cw" and "img/a.png"
        // give "/data/cw/img/a.png"; an empty coursePath reports false without touching the file
        // system.
        if (TextUtils.isEmpty(coursePath))
            return false;
        String pathStr = coursePath + "/" + path;
        LogUtil.d(TAG, () -> "getPathExist path " + path + " ---" + pathStr);
        File file = new File(pathStr);
        return file.exists();
    }

    private boolean getGamePathExist(String path) {
        // gameSourcePath is read on each call, so a change in GameResourceManager takes effect on
        // the next check.
        String gameSourcePath = GameResourceManager.gameSourcePath;
        if (TextUtils.isEmpty(gameSourcePath))
            return false;
        String pathStr = gameSourcePath + "/" + path;
        LogUtil.d(TAG, () -> "getPathExist path " + path + " ---" + pathStr);
        File file = new File(pathStr);
        return file.exists();
    }

    /**
     * The destroy time is set only when it is -1, so repeated WebGL losses keep the first time
     * recorded since the last reset; the reason is always set to "gl_lost".
     */
    private void updateMccData() {
        MccDesData mccDesData = AppGlobal.getInstance().getMccDesData();
        if(mccDesData.lastDestroyTime == -1)
        {
            mccDesData.lastDestroyTime = System.currentTimeMillis();
        }
        aliyunLog("mcc", "gl_lost:"+mccDesData.toString());
        mccDesData.reason = "gl_lost";
        AppGlobal.getInstance().setMccDesData(mccDesData);
    }

    /**
     * Writes the entry to the local error log under subModule and to Aliyun with TAG as the main
     * module.
     */
    private void aliyunLog(String subModule, String content) {
        LogUtil.e(subModule , () -> content);

        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }

}
