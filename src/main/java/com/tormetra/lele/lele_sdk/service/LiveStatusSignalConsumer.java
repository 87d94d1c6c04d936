/*
 * Handles two signal types from the signal dispatcher on behalf of InitServiceImpl. A
 * message-received signal restores class state and class function state, but only while the
 * service reports front state. Other signals are parsed as live status updates that set the global
 * class liveStatus to start or end. The consumer keeps no state beyond the service reference.
 */
package com.tormetra.lele.lele_sdk.service;

import com.tormetra.lele.basic_business.online.base.ClassStateRecover;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONException;
import org.json.JSONObject;

class LiveStatusSignalConsumer extends AbsSignalMessageConsumer {

    private static final String TAG = "LiveStatusSignalConsumer";
    private final InitServiceImpl service;

    public LiveStatusSignalConsumer(InitServiceImpl service){
        this.service = service;
    }

    @Override
    public void consumeMessage(JSONObject jsonObject,
                               String signalType, String channel) {
        // Without a service nothing is handled, since the front-state check depends on it.
        if(service == null){
            return;
        }

        OnlineLog.logD(TAG, "[consumeMessage] signalType == "+ signalType);
        if ("_type_onGetMessage".equals(signalType)) {
            if (!service.isInFrontState()) {
                return;
            }

            // Class state is recovered before class function state.
            ClassStateRecover.getInstance().recoverClassState();
            ClassStateRecover.getInstance().recoverClassFunctionState();
        }else {
            // Every signal type other than the message-received one ends up here, including
            // liveStatus.
            toRefreshClassStatus(jsonObject);
        }
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"_type_onGetMessage",
                "liveStatus"};
    }

    private void toRefreshClassStatus(JSONObject data){
        if(data==null) {
            return;
        }
        String type = data.optString("type");
        JSONObject body = null;
        try {
            // The body may arrive as JSON text or as an already parsed object; text that cannot be
            // parsed leaves body null after the error is printed, and any other type is ignored.
            Object bodyObject = data.opt("body");
            if (bodyObject instanceof String) {
                body = new JSONObject(bodyObject.toString());
            } else if (bodyObject instanceof JSONObject) {
                body = (JSONObject) bodyObject;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // optString gives an empty string for a missing type, so that case fails the liveStatus
        // check below rather than this one.
        if(type == null || body == null){
            return;
        }
        //课堂状态变化消息
        if(type.equals("liveStatus")) {
            String liveStatus = body.optString("status");
            OnlineLog.logD(TAG, "toRefreshClassStatus 课堂状态："+liveStatus);
            ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
            // Without a loaded classStatus the update is dropped, and statuses other than start
            // and end leave it unchanged.
            if (classStatusAndConf.classStatus != null) {
                if("start".equals(liveStatus)){
                    classStatusAndConf.classStatus.liveStatus =
                            "start";

                    AppGlobal.getInstance().setClassStatus(classStatusAndConf);
                } else if("end".equals(liveStatus)){
                    classStatusAndConf.classStatus.liveStatus =
                            "end";
                    AppGlobal.getInstance().setClassStatus(classStatusAndConf);
                }
            }
        }
    }
}
