/*
 * Sends three attention-related requests through AnyNetWorkManager: switching attention
 * notifications off for a scope, starting an attention check for a room, and an acknowledge call
 * with no body. Each request logs the raw response, or the error message, through OnlineLog and
 * then forwards it to an optional NetWorkCallBack.
 */
package com.tormetra.lele.basic_business.online.logic;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.log.OnlineLog;

public class AttentionNotifyLogic {
    /**
     * Result callback for these requests; null may be passed, because every handler checks for it
     * before use.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T t);
        void onError(String message);
    }

    private static final String TAG="AttentionNotifyLogic";

    /**
     * notificationOffScope is sent under the key notificationScope, and action is passed through
     * unchanged.
     */
    public static void reportAttentionStopNotify(final NetWorkCallBack<String> callBack, String notificationOffScope, String action){
        // getUserInfo() is dereferenced directly, so user info must be set before this call. The
        // stringified id is used for both operatorId and stuId.
        String stuId = String.valueOf(AppGlobal.getInstance().getUserInfo().stuId);
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("notificationScope",notificationOffScope);
        jsonObject.addProperty("action",action);

        jsonObject.addProperty("operatorId",stuId);
        jsonObject.addProperty("stuId",stuId);

        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().attentionSwitchNotify(jsonObject)
                , new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {
                        OnlineLog.logI(TAG,"reportAttentionStopNotify",", 返回response:"+response);
                        if(callBack!=null){
                            // The response is passed on as the raw string, with no parsing or
                            // check of its content.
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onErr(Throwable t) {
                        OnlineLog.logI(TAG,"reportAttentionStopNotify","error message:"+t.getMessage());
                        if(callBack!=null){
                            // Throwable.getMessage can return null, so onError may receive null
                            // instead of text.
                            callBack.onError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends only roomId, and unlike reportAttentionStopNotify reads no student id from AppGlobal.
     */
    public static void reportAttentionCheckStart(final NetWorkCallBack<String> callBack,String roomId){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("roomId",roomId);
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().attentionCheckStart(jsonObject)
                        , new CustomResourceSubscriber<String>() {
                            @Override
                            public void onResponse(String response) {
                                OnlineLog.logI(TAG,"reportAttentionCheckStart",", 返回response:"+response);
                                if(callBack!=null){
                                    callBack.onSuccess(response);
                                }
                            }

                            @Override
                            public void onErr(Throwable t) {
                                OnlineLog.logI(TAG,"reportAttentionCheckStart","error message:"+t.getMessage());
                                if(callBack!=null){
                                    callBack.onError(t.getMessage());
                                }
                            }
                        });
    }

    /**
     * Takes no request parameters and builds no JSON body; the response string is forwarded
     * untouched.
     */
    public static void reportAttentionAcknowledge(final NetWorkCallBack<String> callBack){
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().attentionAcknowledge()
                        , new CustomResourceSubscriber<String>() {
                            @Override
                            public void onResponse(String response) {
                                OnlineLog.logI(TAG,"reportAttentionCheckStart",", 返回response:"+response);
                                if(callBack!=null){
                                    callBack.onSuccess(response);
                                }
                            }

                            @Override
                            public void onErr(Throwable t) {
                                OnlineLog.logI(TAG,"reportAttentionCheckStart","error message:"+t.getMessage());
                                if(callBack!=null){
                                    callBack.onError(t.getMessage());
                                }
                            }
                        });
    }

}
