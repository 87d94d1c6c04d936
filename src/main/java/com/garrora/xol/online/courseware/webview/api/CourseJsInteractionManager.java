/*
 * Bridges a WebView courseware page and the app. handleJsMessage parses each JSON command string
 * from the page. Request-style commands are answered through sendMessageToJs, echoing the same
 * command and id. Event-style commands become LiveDataBus posts, tracking logs and interaction
 * uploads. The setters must supply the course path, saved state, init parameters, view model and
 * callback before the page asks for them; coursePath, state and itsParam are volatile, so a value
 * set on one thread is seen by the thread handling messages. authorizeId is the only field written
 * by page events, and it is stamped as abilityId on every upload built by sendMessageToServer.
 */
package com.garrora.xol.online.courseware.webview.api;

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
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.courseware.CourseWareTrackLogic;
import com.garrora.xol.online.courseware.viewmodel.AnswerBean;
import com.garrora.xol.online.courseware.viewmodel.Content;
import com.garrora.xol.online.courseware.viewmodel.InnerBody;
import com.garrora.xol.online.courseware.viewmodel.InteractiveGameExt;
import com.garrora.xol.online.courseware.viewmodel.OutBody;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;
import com.garrora.xol.online.courseware.viewmodel.UploadInteractiveGameBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:  课件和App交互
 */

public class CourseJsInteractionManager {
    /**
     * Also used as the main module name in every aliyunLog record, so entries from this class
     * group together.
     */
    private static final String TAG = "CourseJsInteractionManager";
    /**
     * Root folder for checkResource lookups; when it is null or empty, every requested path is
     * reported as missing.
     */
    private volatile String coursePath;//课件下载路径
    /**
     * Handed back on getAllStoredData: as a nested JSON object when it parses, as the raw string
     * otherwise, and with no param at all when null.
     */
    private volatile String state;//课件状态数据，用于恢复课件页码
    /**
     * Must hold JSON object text; getInitParam replies only when it parses.
     */
    private volatile String itsParam;//课件默认配置参数

    /**
     * Set from gameAuthorizeSuccess and sent as abilityId in each upload. It is reset to empty
     * after the cancel upload and starts null, so uploads made before any authorization carry a
     * null ability id.
     */
    private String authorizeId;//授权ID

    /**
     * Only read by setCourseFullLog, which substitutes placeholders when it is null.
     */
    private SmallClassCourseWareViewModel smallClassCourseWareViewModel;//课件信息
    /**
     * Outlet for replies to the page and for room messages bound for the server; while null,
     * replies are logged and dropped.
     */
    private IJsCallBack iJsCallBack;

    public void setSmallClassCourseWareViewModel(SmallClassCourseWareViewModel smallClassCourseWareViewModel) {
        this.smallClassCourseWareViewModel = smallClassCourseWareViewModel;
    }

    public void setIJsCallBack(IJsCallBack iJsCallBack) {
        this.iJsCallBack = iJsCallBack;
    }

    public void setItsParam(String itsParam) {
        this.itsParam = itsParam;
    }

    public void setCoursePath(String coursePath) {
        this.coursePath = coursePath;
    }

    public void setState(String state) {
        this.state = state;
    }


    private static final String COMMAND_TYPE_GET_INIT_PARAM = "getInitParam";//H5 初始化时调用app获取初始化参数
    private static final String COMMAND_TYPE_GET_ALL_STORED_DATA = "getAllStoredData";//H5初始化调用getAllDataKey之后再调用的接口
    private static final String COMMAND_TYPE_ON_EVENT = "onEvent";  //H5回调app事件通知
    private static final String COMMAND_TYPE_SEND_ROOM_ITS_MESSAGE = "sendRoomItsMessage"; //H5发送给app校验后再发送给server
    private static final String COMMAND_TYPE_CHECK_RESOURCE = "checkResource";//H5 判断给定的资源列表是否存在
    private static final String COMMAND_TYPE_GET_STORED_DATA_BY_KEY = "getStoredDataByKey";//H5通过key 获取关卡状态信息
    private static final String COMMAND_TYPE_SET_DATA_POINT = "setDataPoint";//课件数据上传埋点
    /**
     * Not answered; the whole message object is posted on the "get_its_status_info" bus channel.
     */
    private static final String COMMAND_GET_ITS_STATUS_INFO = "itsStatusInfo";

    /**
     * 处理H5消息
     *
     * @param data
     */
    public void handleJsMessage(String data) {


        String commandType = null;
        String id = null;
        JSONObject object = null;


        // Parsing is best effort: if "command" parses but "id" is not a String, the cast throws
        // after commandType is already set. The command then still runs with a null id, and its
        // reply carries no id.
        try {
            object = new JSONObject(data);
            commandType = (String) object.get("command");

            if (object.has("id")) {
                id = (String) object.get("id");

            }
        } catch (Exception e) {
            aliyunLog("handleJsMessage", "Exception " + Log.getStackTraceString(e));
            LogUtil.e(TAG, "处理js消息 Exception " + Log.getStackTraceString(e));

        }


        // Covers both unparseable text and a missing or non-string command; nothing is sent back
        // to the page in either case.
        if (commandType == null) {
            aliyunLog("handleJsMessage", "commonType is null");
            LogUtil.e(TAG, "处理js消息 commonType is null");

            return;
        }


        // Request commands go to processJsMessage with the id so the page can match the reply.
        // onEvent and setDataPoint are one-way and get no reply, and unknown commands are ignored.
        switch (commandType) {
            case COMMAND_TYPE_GET_INIT_PARAM:

                LogUtil.d(TAG, "收到js getInitParam指令");


                processJsMessage(commandType, id, object);

                break;

            case COMMAND_TYPE_CHECK_RESOURCE:
                LogUtil.d(TAG, "收到js checkResource 的指令 " + data);
                processJsMessage(commandType, id, object);
                break;

            case COMMAND_TYPE_GET_ALL_STORED_DATA:
                LogUtil.d(TAG, "收到js getAllStoredData 指令");
                processJsMessage(commandType, id, object);
                break;

            case COMMAND_TYPE_ON_EVENT:

                LogUtil.d(TAG, "收到js onEvent 的指令：" + object);

                processOnEvent(object);
                break;

            case COMMAND_TYPE_SET_DATA_POINT:
                LogUtil.d(TAG, "收到js setDataPoint");
                processSetDataPoint(object);
                break;


            // The whole message, including command and id, is handed on unchanged; any checks
            // before it reaches the server happen inside the callback.
            case COMMAND_TYPE_SEND_ROOM_ITS_MESSAGE:
                LogUtil.d(TAG, "收到js sendRoomItsMessage 的指令：" + object);
                if (iJsCallBack == null) {
                    LogUtil.e(TAG, "收到js sendRoomItsMessage的指令 iJsCallBack is null error");
                    aliyunLog("sendRoomItsMessage", "收到js sendRoomItsMessage的指令 iJsCallBack is null error");
                    return;
                }
                iJsCallBack.sendItsMessageToServer(object);
                break;

            case COMMAND_TYPE_GET_STORED_DATA_BY_KEY:
                LogUtil.d(TAG, "收到js getStoredDataByKey指令");
                processJsMessage(commandType, id, object);
                break;
            case COMMAND_GET_ITS_STATUS_INFO:
                LogUtil.d(TAG, "收到 itsStatusInfo" + object);
                LiveDataBus.get().with("get_its_status_info").setValue(object);

                break;

            default:
                break;
        }
    }

    /**
     * 处理来自js的消息
     *
     * @param commonType
     * @param id
     * @param object
     */
    private void processJsMessage(String commonType, String id, JSONObject object) {


        // Each case ends in at most one sendMessageToJs that echoes commonType and id, except
        // getStoredDataByKey, whose reply comes later from the network callback.
        switch (commonType) {
            case COMMAND_TYPE_GET_INIT_PARAM:
                try {
                    // Throws for null or malformed itsParam; the catch then skips both the reply
                    // and the "loaded" post, so the page gets no init parameters.
                    JSONObject jsonObject = new JSONObject(itsParam);
                    aliyunLog("课件JS消息", "getInitParam初始化 " + jsonObject);

                    sendMessageToJs(commonType, id, jsonObject);
                    // Posted only after the reply was handed off, so listeners see "loaded" once
                    // the parameters have gone out.
                    LiveDataBus.get().with("sdk_load_state").setValue("loaded");
                } catch (Exception e) {
                    aliyunLog("课件JS消息", "getInitParam初始化 error " + Log.getStackTraceString(e));
                    e.printStackTrace();
                }

                break;


            case COMMAND_TYPE_CHECK_RESOURCE:
                JSONArray list = null;
                try {
                    // If param is missing or not an array, list stays null and
                    // processCheckResource returns an empty array, so the page still gets a reply.
                    list = object.getJSONArray("param");
                } catch (JSONException e) {
                    aliyunLog("processJsMessage", "COMMAND_TYPE_CHECK_RESOURCE error " + Log.getStackTraceString(e));
                    e.printStackTrace();
                }

                JSONArray checkList = processCheckResource(list);
                aliyunLog("课件JS消息", "checkResource callback " + checkList);
                sendMessageToJs(commonType, id, checkList);
                break;
            case COMMAND_TYPE_GET_ALL_STORED_DATA:
                LogUtil.d(TAG, "处理getAllStoredData指令");

                JSONObject jsonObject = null;

                aliyunLog("课件JS消息", "getAllStoredData " + state);
                try {
                    // Example: state {"page":3} is sent as a nested object, while state abc fails
                    // to parse and goes out as the plain string "abc".
                    if (!TextUtils.isEmpty(state))
                        jsonObject = new JSONObject(state);
                } catch (JSONException e) {
                    e.printStackTrace();
                    aliyunLog("课件JS消息", "getAllStoredDataERROR " + state);
                }


                if (jsonObject != null) {
                    sendMessageToJs(commonType, id, jsonObject);
                } else
                    sendMessageToJs(commonType, id, state);


                // Posted after the reply whether or not state parsed.
                LiveDataBus.get().with("courseware_state")
                        .setValue("getAllStoredData");

                break;

            case COMMAND_TYPE_GET_STORED_DATA_BY_KEY:
                LogUtil.d(TAG, "处理getAllStoredDataByKey指令");

                String result = null;
                try {
                    // A missing param leaves result null, and that null is still passed on to the
                    // state request.
                    result = object.getString("param");
                } catch (JSONException e) {
                    aliyunLog("processJsMessage", "处理getAllStoredDataByKey指令 error " + Log.getStackTraceString(e));
                    e.printStackTrace();
                }
                aliyunLog("课件JS消息", "getStoredDataByKey  " + result);
                //课件状态同步接口
                getCourseWareStateByKey(result, id, commonType);

                break;
            default:
                break;
        }
    }


    /**
     * 处理js回调的事件
     *
     * @param object
     */
    private void processOnEvent(JSONObject object) {
        // Starting from a non-null value lets a failed parse fall through the switch without
        // matching any case, instead of switching on null.
        String code = "";
        JSONObject msg = null;
        String codeError = "error";

        //js回调的事件
        try {
            code = object.getJSONObject("param").getString("code");
            // If msg is absent, the exception comes after code is set, so the event is still
            // dispatched with a null msg. msg also stays null when it is present but not an
            // object, for example a plain string.
            Object obj = object.getJSONObject("param").get("msg");


            if (obj instanceof JSONObject) {
                msg = (JSONObject) obj;
            }
        } catch (JSONException e) {
            aliyunLog("课件JS消息", "processOnEvent  JSONException   " + Log.getStackTraceString(e) + " code " + code);
            e.printStackTrace();
        }


        LogUtil.d(TAG, "processOnEvent code " + code + " msg " + msg);





        switch (code) {
            case "currentPageChange":
                // The global page id is updated before the page info is broadcast; a null msg
                // broadcasts an empty string.
                processCurrentPageId(msg);
                aliyunLog("课件JS消息", "currentPageChange  " + msg);
                LiveDataBus.get().with("courseware_page_info_string")
                        .setValue(msg != null ? msg.toString() : "");

                break;

            case "statusChange":
                if (msg == null) {
                    aliyunLog("课件JS消息", "statusChange error  msg " + msg);
                    return;
                }
                try {

                    // status is required, and data.cwStatus is required when data exists. A
                    // missing one throws, and the catch skips every post below.
                    String status = msg.getString("status");
                    String mode = "";
                    if (msg.has("data")) {
                        JSONObject data = msg.getJSONObject("data");
                        mode = data.getString("cwStatus");
                    }

                    aliyunLog("课件JS消息", "statusChange  " + msg);

                    // Only "ready" triggers the posts. mode is empty when data is absent, and
                    // setCourseFullLog then logs an offline load.
                    if ("ready".equals(status)) {
                        LogUtil.d("GraffitiHolderFacade", "courseRead: " + msg);

                        LiveDataBus.get().with("courseware_loading_done")
                                .setValue(mode);
                        LiveDataBus.get().with("courseware_loading_finish").setValue(status);

                        setCourseFullLog(mode);

                    }

                } catch (JSONException e) {
                    aliyunLog("课件JS消息", "*****课件状态变更" + Log.getStackTraceString(e));

                    e.printStackTrace();
                }
                LogUtil.d(TAG, "收到onStatusChange指令");
                break;


            // Listeners receive the message text, or the string "error" when msg is null.
            case "error":
                //加载失败
                LiveDataBus.get().with("courseware_loading_error")
                        .setValue((msg != null ? msg.toString() : codeError));
                LogUtil.d(TAG, "收到onError指令");
                aliyunLog("课件JS消息", "error  " + msg);

                //埋点: 课件加载失败
                CourseFullLinkUtils.setFullLinkLog(1002, msg != null ? msg.toString() : "", "3", "2", "cw_load_failed");


                break;
            case "mediaPlay":
                LogUtil.d(TAG, "收到js onMediaPlay指令");

                aliyunLog("课件JS消息", "mediaPlay  " + msg);

                processCourseLoadData(code, msg);
                break;

            case "coursewareLoad":
                LogUtil.d(TAG, "收到js CoursewareLoad 指令");
                processCourseLoadData(code, msg);
                break;

            // Grant and cancel both post on the "authorizePlay_Cancel" channel. optString leaves
            // authorizeId empty when msg lacks the key.
            case "gameAuthorizeSuccess":
                LogUtil.d(TAG, "收到js授权 gameAuthorizeSuccess 指令");
                processCourseLoadData(code, msg);

                LiveDataBus.get().with("authorizePlay_Cancel").setValue(msg);
                if (msg != null) {
                    authorizeId = msg.optString("authorizeId");
                }

                break;
            case "cancelAuthorizeSuccess":
                LogUtil.d(TAG, "收到js取消授权 cancelAuthorizeSuccess 指令");
                processCourseLoadData(code, msg);

                LiveDataBus.get().with("authorizePlay_Cancel").setValue(msg);

                // The upload reads authorizeId before the next line clears it, so the cancel
                // record carries the id of the authorization it ends.
                sendMessageToServer(null, "3");

                authorizeId = "";
                break;
            // Answer type codes passed to sendMessageToServer: "1" for answers, "2" for game over
            // and "3" for cancellation.
            case "answer_sync_send":
                //提交答案
                sendMessageToServer(msg, "1");
                break;
            case "game_over":
                //提交结束状态
                sendMessageToServer(msg, "2");
                break;

            case "SDKInitProgress":
                if (msg == null) {
                    LogUtil.d(TAG, "收到js加载真实进度异常 msg is null");
                    break;
                }
                try {
                    // A missing or non-numeric progress throws, and the catch then posts nothing.
                    int progress = msg.getInt("progress");
                    LiveDataBus.get().with("courseware_sticky_progress_int")
                            .setValue(progress);
                } catch (JSONException e) {
                    LogUtil.d(TAG, "收到js加载真实进度异常" + Log.getStackTraceString(e));
                }

                break;
            case "pageRendered":
                LogUtil.d(TAG, "收到js翻页成功指令" + msg);
                LiveDataBus.get().with("courseware_load_page_success")
                        .setValue(msg);
                break;

            default:
                break;
        }


    }

    /**
     * Builds UploadInteractiveGameBean > OutBody > Content, with InnerBody serialized by Gson into
     * Content's body as a string. The whole upload is then serialized, reparsed into a Gson
     * JsonObject and posted through TutorPomeloManager; the response is only logged.
     */
    private void sendMessageToServer(JSONObject msg, String answerType) {
        LogUtil.e("sendMessageToServer = " + msg + " /answerType=" + answerType);
        UploadInteractiveGameBean upload = new UploadInteractiveGameBean();
        OutBody outBody = new OutBody();
        Content content = new Content();
        InnerBody body = new InnerBody();
        InteractiveGameExt ext = new InteractiveGameExt();
        List<AnswerBean> answerList = new ArrayList<>();

        // Falls back to "0" when no user info is set, the same fallback used for stuId below.
        outBody.setFrom(AppGlobal.getInstance().getUserInfo() == null ? "0" : AppGlobal.getInstance().getUserInfo().stuId + "");
        // Joins the lecturer id and live id with an underscore; lecturer 12 and live 34 give
        // "12_34".
        outBody.setChannelId(AppGlobal.getInstance().getmTeacherInfo().lecturerId + "_" + AppGlobal.getInstance().getmLiveInfo().liveId);
        outBody.setSource(OnlineApplication.TERMINAL);


        content.setOnline_trace_id(IDGeneratorUtil.getUniqueId());
        content.setLiveId(AppGlobal.getInstance().getmLiveInfo().liveId);
        content.setClassId(AppGlobal.getInstance().getmClassInfo().stdClassId);
        content.setLecturerId(AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        content.setTutorId(AppGlobal.getInstance().getmTeacherInfo().tutorId);
        content.setStuId(AppGlobal.getInstance().getUserInfo() == null ? "0" : AppGlobal.getInstance().getUserInfo().stuId + "");
        // Uses SyncTimerManager's synchronized time rather than the device clock.
        body.setTimestamp(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");//需要转化为同步时间戳
        body.setAbilityId(authorizeId);
        body.setAnswerType(answerType);

        // For answers, the result list sits under answer_data. If that key is missing, msg becomes
        // null and the upload carries an empty answer list and an empty ext.
        if (msg != null && "1".equals(answerType)) {
            msg = msg.optJSONObject("answer_data");
        }
        if (msg != null) {
            JSONArray result = msg.optJSONArray("result");
            if (result != null) {

                // Each result entry becomes one AnswerBean, and the score is binary:
                // "answer_right" gives "100", and anything else, including a missing answer_res,
                // gives "0". Two entries, one right and one wrong, give scores "100" and "0".
                for (int i = 0; i < result.length(); i++) {
                    AnswerBean answerBean = new AnswerBean();
                    JSONObject jsonObject = result.optJSONObject(i);
                    answerBean.setQueId(jsonObject.optString("id"));
                    answerBean.setAnswer(jsonObject.optString("question_info"));
                    String answer_res = jsonObject.optString("answer_res");
                    if ("answer_right".equals(answer_res)) {
                        answerBean.setScore("100");
                    } else {
                        answerBean.setScore("0");
                    }
                    answerBean.setAnswerTime(jsonObject.optString("answer_time"));
                    answerList.add(answerBean);
                }
            }
            // index is stored as a string checkpoint count, and the ext object is passed along as
            // it is.
            ext.setCheckPointCount(msg.optString("index"));
            ext.setInfo(msg.optJSONObject("ext"));
        }
        body.setAnswerList(answerList);
        body.setExt(ext);
        Gson gson = new Gson();
        // The body becomes a JSON string inside content, so the receiver gets it as text nested in
        // the outer message rather than as an object.
        String s1 = gson.toJson(body);
        content.setBody(s1);
        outBody.setContent(content);
        upload.setBody(outBody);

        Gson gson1 = new Gson();
        String s2 = gson1.toJson(upload);
        LogUtil.e("InteractiveGson = " + s2);


        // Reparsing the serialized upload yields the Gson JsonObject type that postInteractMessage
        // takes.
        JsonObject jsonObject = new JsonParser().parse(s2).getAsJsonObject();

        // Both callbacks only log; there is no retry and nothing is reported back to the page.
        TutorPomeloManager.getInstance().postInteractMessage(jsonObject, new PomeloConnectManager.IPostMessageCallback() {

            @Override
            public void haveResponseMessage(PomeloMessage.Message msg) {
                LogUtil.e(TAG, "继续玩 msg" + msg);

            }

            @Override
            public void connectError(EPomeloConnectError error) {
                LogUtil.e(TAG, "继续玩 error  " + error);
                aliyunLog("postMessage", "上报继续玩数据操作数据error " + error);
            }
        });


    }

    /**
     * 日志埋点
     *
     * @param object
     */
    private void processSetDataPoint(JSONObject object) {
        // Does nothing unless the server config enables course logs, and that check runs again on
        // every call.
        if (AppGlobal.getInstance().getServerConfig() == null
                || AppGlobal.getInstance().getServerConfig().mClassConfig == null
                || AppGlobal.getInstance().getServerConfig().mClassConfig.courseSendLog == null
                || !AppGlobal.getInstance().getServerConfig().mClassConfig.courseSendLog.enableSendLog.enableSendCourseLog() ||
                object == null) {
            return;
        }
        String eventName;
        JSONObject jsonObject;
        try {
            jsonObject = object.getJSONObject("param");
            if (jsonObject == null) return;
            // event_name and event_content are both required; if either is missing, the catch
            // skips both forwardings below.
            eventName = jsonObject.getString("event_name");
            JSONObject event_content = jsonObject.getJSONObject("event_content");


            // Full-link tagging runs before the courseware track logic, and both receive the same
            // name and content.
            CourseFullLinkUtils.setJsLogFullLinkTag(eventName, event_content);
            //JS课件打点
            CourseWareTrackLogic.gameCourseLoad(eventName, event_content);
        } catch (JSONException e) {
            aliyunLog("processSetDataPoint", "*****课件数据到端上传埋点 error" + Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    /**
     * 设置课件加载来源
     *
     * @param mode
     */
    private void setCourseFullLog(String mode) {
        LogUtil.d(TAG, "setCourseFullLog mode " + mode);

        // "online" logs only the remote URL list. Any other mode, including an empty one, logs an
        // offline load with the server and local URLs as well.
        if ("online".equals(mode)) {
            CourseFullLinkUtils.setFullLinkLog("", "", smallClassCourseWareViewModel == null ? new JsonArray() : smallClassCourseWareViewModel.getJsonRemoteUrl(), "3", "2", "cw_load_online_success");
        } else {
            // With no view model, the server URL is a single space, the client URL is empty and
            // the URL list is an empty JsonArray.
            final String webServerUrl = smallClassCourseWareViewModel == null ? " " : smallClassCourseWareViewModel.getWebServerUrl();
            final String webClientUrl = smallClassCourseWareViewModel == null ? "" : smallClassCourseWareViewModel.getLocalUrl(false);
            CourseFullLinkUtils.setFullLinkLog(webServerUrl, webClientUrl, smallClassCourseWareViewModel == null ? new JsonArray() : smallClassCourseWareViewModel.getJsonRemoteUrl(), "3", "2", "cw_load_offline_success");
        }
    }

    /**
     * 处理加载课件的相关事件
     * 处理课件真正加载
     * 处理视频音频加载
     *
     * @param code
     * @param msg
     */
    private void processCourseLoadData(String code, JSONObject msg) {
        if (msg == null) {
            return;
        }
        String itsLoadingTime = null;
        String itsLoadingResult = null;
        String itsLoadingType = null;
        String mediaType = null;
        try {
            // All four keys are required; if any is missing, the event is logged and tracking is
            // skipped.
            itsLoadingTime = msg.getString("loadTimes");
            itsLoadingResult = msg.getString("status");
            itsLoadingType = msg.getString("urlType");
            mediaType = msg.getString("type");
        } catch (JSONException e) {
            aliyunLog("processSetDataPoint", "*****课件数据埋点processCourseLoadData error" + Log.getStackTraceString(e));
            e.printStackTrace();
            return;
        }
        // mediaType is not stored in the map; it only selects which tracker receives it.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITS_loading_result", itsLoadingResult);
        hashMap.put("ITS_loading_type", itsLoadingType);
        hashMap.put("ITS_loading_time", itsLoadingTime);
        LogUtil.d(TAG, "processCourseLoadData ：hashMap " + hashMap);

        // Only coursewareLoad goes to itsLoading. mediaPlay, gameAuthorizeSuccess and
        // cancelAuthorizeSuccess are tracked as video or audio by type, and any other type records
        // nothing.
        if (code.equals("coursewareLoad")) {
            //课件加载
            CourseWareTrackLogic.itsLoading(hashMap);
        } else {
            //视频加载
            if ("video".equals(mediaType)) {
                CourseWareTrackLogic.itsLoadingVideo(hashMap);
            }
            //音频加载
            else if ("audio".equals(mediaType)) {
                CourseWareTrackLogic.itsLoadingAudio(hashMap);
            }
        }
    }

    /**
     * 更新PageId
     *
     * @param msg
     */
    private void processCurrentPageId(JSONObject msg) {
        if (msg == null) {
            return;
        }


        String newPageId = "";

        try {
            // When newId is missing, the global page id is still set, to an empty string.
            newPageId = msg.getString("newId");
        } catch (JSONException e) {
            aliyunLog("processCurrentPageId", "*****processCurrentPageId error" + Log.getStackTraceString(e));
        }

        AppGlobal.getInstance().setPageId(newPageId);
    }

    /**
     * 处理H5检查资源，判断课件包里面的资源是否完整
     *
     * @param array
     * @return
     */
    private JSONArray processCheckResource(JSONArray array) {
        JSONArray result = new JSONArray();
        if (array == null) {
            return result;
        }


        try {
            // Output keeps input order with one path/exist object per entry; ["a.png"] with a.png
            // present gives [{"path":"a.png","exist":true}]. A failure partway returns only the
            // entries already built.
            for (int i = 0; i < array.length(); i++) {
                boolean has = getPathExist(array.getString(i));

                JSONObject object = new JSONObject();
                object.put("path", array.getString(i));
                object.put("exist", has);
                result.put(object);
            }
        } catch (JSONException e) {
            aliyunLog("processCheckResource", "*****processCurrentPageId error" + Log.getStackTraceString(e));
        }

        return result;
    }

    /**
     * 向服务端请求课件状态并回传给H5
     *
     * @param result
     * @param id
     * @param commonType
     */
    private void getCourseWareStateByKey(String result, final String id, final String commonType) {

        // Asynchronous: the reply is sent from the callback using the captured id and command, so
        // the page can match it to its request. The response text is forwarded as a string param.
        AnyNetWorkManager.getInstance()
                .request(
                        AnyNetWorkManager.getInstance().getApi()
                                .getCourseWareState(result),
                        new CustomResourceSubscriber<String>() {
                            @Override
                            public void onResponse(String data) {
                                LogUtil.d(TAG, "获取服务端课件页码状态：onResponse  " + data);
                                aliyunLog("获取服务端课件页码状态", commonType + " " + data);
                                sendMessageToJs(commonType, id, data);
                            }

                            // Errors are logged, and H5 gets a reply for this id without param.
                            @Override
                            public void onErr(Throwable t) {
                                LogUtil.e(TAG, "获取服务端课件页码状态：onErr  " + Log.getStackTraceString(t));
                                aliyunLog("获取服务端课件页码状态", commonType + " error " + Log.getStackTraceString(t));
                                sendMessageToJs(commonType, id, null);
                            }
                        });

    }

    /**
     * 判断路径是否存在
     *
     * @param relativePath
     * @return
     */
    private boolean getPathExist(String relativePath) {
        if (TextUtils.isEmpty(this.coursePath)) {
            return false;
        }
        // coursePath /data/cw and relative img/a.png give /data/cw/img/a.png, so relative paths
        // must not start with a slash to avoid a doubled separator.
        String path = coursePath + "/" + relativePath;
        LogUtil.d(TAG, "getPathExist path " + relativePath + " ---" + path);
        File file = new File(path);
        return file.exists();
    }

    /**
     * Wraps each record with TAG as main module so callers pass only a sub-module and text.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }

    /**
     * 发送消息
     *
     * @param commonType
     * @param id
     * @param result     data这里是在网络请求时响应时的结果
     *                   param   object 这里是根据data来组装一下 在直接转换成String
     *                   param不光是string，在这里改为泛型，传啥过去，前端接到后就能解析一般都是  key/value 这两个字段，key --> 如果命令，剩下的如果没有数据就写 "" 来做占位
     */
    public <T> void sendMessageToJs(String commonType, final String id, T result) {

        // A reply without a command is dropped before any JSON is built.
        if (TextUtils.isEmpty(commonType)) {
            aliyunLog("sendMessageToJs", "command error return");
            return;
        }
        JSONObject object = new JSONObject();

        try {
            object.put("command", commonType);
            // The id is included only when non-empty, so one-way messages and failed id parses
            // produce replies without an id.
            if (!TextUtils.isEmpty(id)) {
                object.put("id", id);
            }
            // A null result omits param entirely, which is how the page is told there is no data,
            // for example after a failed state request.
            if (result != null) {
                // JSONObject and JSONArray values are nested as structures, while a String, such
                // as server response text, is nested as a string value.
                object.put("param", result);
            }
            // Checked after the message is built; with no callback, the message is logged as an
            // error and discarded.
            if (iJsCallBack == null) {
                LogUtil.e(TAG, "发送H5消息 error iJsCallBack is null");
                aliyunLog("sendMessageToJs", "发送H5消息 error iJsCallBack is null");
                return;
            }
            iJsCallBack.sendMessageToJs(object);
        } catch (JSONException e) {
            aliyunLog("sendMessageToJs", "JSONException " + Log.getStackTraceString(e));

            e.printStackTrace();
        }
    }
}
