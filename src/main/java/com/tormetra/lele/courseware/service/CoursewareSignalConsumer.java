/*
 * Routes courseware signals by type. itsMessage bodies may be synced to the ViewModel's recovery
 * manager and are then forwarded to the JS side. watchScreen bodies are wrapped and forwarded.
 * coursewareChange posts the live id on LiveDataBus, and a liveStatus of end triggers the
 * service's end-of-class handling. It relies on CoursewareServiceImpl for both the ViewModel and
 * message dispatch.
 */
package com.tormetra.lele.courseware.service;

import android.text.TextUtils;

import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.components.webview.api.ToJsMessageComposer;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课件信令
 */
public class CoursewareSignalConsumer extends AbsSignalMessageConsumer {

    private CoursewareServiceImpl service;

    public CoursewareSignalConsumer(CoursewareServiceImpl impl) {
        service = impl;
    }


    @Override
    public void consumeMessage(JSONObject jsonObject, String type, String roomId) {
        SmallClassCourseWareViewModel courseWareViewModel = service.getCourseWareViewModel();
        JSONObject bodyJson = jsonObject.optJSONObject("body");
        if ("itsMessage".equals(type)) {
            CourseWareLog.logD("SignalConsumer", "SmallClassViewModel onMessageReceive ");
            if (bodyJson != null) {
                // Only messages with _from_offline_file equal to -1 get recovery sync and format
                // checks. Others, including those without the key (optInt returns 0), go straight
                // to dispatch.
                if (-1 == jsonObject.optInt("_from_offline_file")) {
                    String command = bodyJson.optString("command");
                    Object messageParam = bodyJson.opt("param");
                    JSONObject paramJson = null;
                    // param may arrive as a JSON string or as an object. A string that fails to
                    // parse leaves paramJson null, so the checks below are skipped.
                    if (messageParam instanceof String) {
                        try {
                            paramJson = new JSONObject(messageParam.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (messageParam instanceof JSONObject) {
                        paramJson = (JSONObject) messageParam;
                    }

                    //单指令消息需要做的处理
                    if (paramJson != null) {
                        if (courseWareViewModel.recoveryMgr != null) {
                            // For a seekFakeAction command, or any param whose messageType is
                            // stateMessage, the whole body, not just param, is stored by the
                            // recovery manager.
                            if ("seekFakeAction".equals(command)) {
                                courseWareViewModel.recoveryMgr.syncData(bodyJson);
                            } else if ("stateMessage".equals(paramJson.optString("messageType"))) {
                                courseWareViewModel.recoveryMgr.syncData(bodyJson);
                            }
                        }
                    }
                    // For the three state-sending commands, a param without messageType only logs
                    // an error; the message is still dispatched.
                    if (("sendCwState".equals(command)
                            || "sendRoomItsMessage".equals(command)
                            || "sendGameState".equals(command))
                            && paramJson != null) {
                        if (!paramJson.has("messageType")) {
                            CourseWareLog.logE("SignalConsumer", "<< mcc升级了信令同步方案，请重新录课！！>>");
                        }
                    }
                }

                //下发到js，兼容信令和离线文件
                service.dispatchPomeloMessage(bodyJson, type, roomId);
            }

        } else if ("watchScreen".equals(type)) {
            // Unlike itsMessage, the body is wrapped with its type first, and a null body is still
            // passed on.
            JSONObject message = ToJsMessageComposer.wrapperMessage(type, bodyJson);
            service.dispatchPomeloMessage(message, type, roomId);


        } else if ("coursewareChange".equals(type)) {
            CourseWareLog.logD("SignalConsumer", "SmallClassViewModel coursewareChange ");
            if (bodyJson != null) {
                // A missing liveId returns early. Otherwise the value is cast to Double and
                // truncated, so 1234.0 is posted as "1234".
                Object liveIdObject = bodyJson.opt("liveId");
                if (liveIdObject == null) return;
                int liveId = ((Double) liveIdObject).intValue();
                LiveDataBus.get().with("courseware_change_info", String.class)
                        .setValue(String.valueOf(liveId));
            }

        } else if ("liveStatus".equals(type)) {
            // Only live or study-hall lessons react to liveStatus.
            if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
                if (bodyJson == null) return;
                String status = bodyJson.optString("status");
                CourseWareLog.serverLog("CoursewareSignalConsumer", "课堂状态通知:" + status);
                if (TextUtils.isEmpty(status)) {
                    return;
                }
                // Only the status end has an effect; any other non-empty status is just logged.
                if (status.equals("end")) {
                    service.handleEndClassStatus();
                }
            }

        }
    }


    //处理课件信息
    private void processCourseWareInfo(JSONObject paramJson) {
        // getString throws when itsId or currentIndex is missing, and the exception is caught
        // before setCourseId runs, so the course id stays unchanged.
        if (paramJson == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            String itsId = paramJson.getString("itsId");
            String curIndex = paramJson.getString("currentIndex");
            jsonObject.put("itsId", itsId);
            jsonObject.put("currentIndex", curIndex);
            AppGlobal.getInstance().setCourseId(itsId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public String[] configConsumedSignalType() {
        // consumeMessage handles itsMessage, watchScreen, coursewareChange and liveStatus; any
        // other listed type matches no branch and has no effect.
        return new String[]{"itsMessage"
                , "watchScreen"
                , "coursewareChange"
                , "coursewareAuthorized"
                , "allAuthorized"
                , "interactionGame"
                , "liveStatus"};
    }
}
