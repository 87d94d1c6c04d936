/*
 * Sends fault reports and related requests through the shared AnyNetWorkManager and passes each
 * result to an optional NetResult callback. Each static method builds one API call, hands it to
 * request with a CustomResourceSubscriber, and forwards either the response string or the
 * throwable's message. A null callback silently drops the outcome.
 */
package com.garrora.xol.newclass.newclassroom.navigation.mode;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultReportLogic {

    /**
     * The type parameter T is never used; both callbacks deliver plain strings.
     */
    public interface NetResult<T> {
        void onSuccess(String result);
        void onErr(String errMsg);
    }

    /**
     * 上传错误网络信息
     */
    public static void FaultReport(List<String> msgList, String stdCourseId, int pos, long liveStartTime, long liveEndTime, String picUrl, String playMode, String liveMode,
                            Number pressType, String ingress_id, String networdDelay, NetResult<String> netResult) {
        // Keys are the request field names; networdDelay and ingress_id are sent as networkDelay
        // and ingressId, and null arguments are put into the map as they are.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("msgList", msgList);
        paramsMap.put("stdCourseId", stdCourseId);
        paramsMap.put("pos", pos);
        paramsMap.put("liveStartTime", liveStartTime);
        paramsMap.put("liveEndTime", liveEndTime);
        paramsMap.put("picUrl", picUrl);
        paramsMap.put("playMode", playMode);
        paramsMap.put("liveMode", liveMode);
        paramsMap.put("networkDelay", networdDelay);
        paramsMap.put("ingressId", ingress_id);
        paramsMap.put("pressType", pressType);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().FaultReport(paramsMap), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                // Without this check a caller passing null would crash the subscriber on every
                // response.
                if (netResult != null) {
                    netResult.onSuccess(response);
                }
            }

            @Override
            public void onErr(Throwable t) {
                if (netResult != null) {
                    // A throwable with no message becomes an empty string, so onErr here never
                    // receives null.
                    netResult.onErr(t.getMessage() == null ? "" : t.getMessage());
                }
            }
        });
    }


    /**
     * Same request-and-relay pattern as FaultReport, keyed only by liveMode.
     */
    public static void getFaultReport(String liveMode, NetResult<String> netResult) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getFaultReport(liveMode), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                if (netResult != null) {
                    netResult.onSuccess(response);
                }
            }

            @Override
            public void onErr(Throwable t) {
                if (netResult != null) {
                    netResult.onErr(t.getMessage() == null ? "" : t.getMessage());
                }
            }
        });
    }

    /**
     * Same request-and-relay pattern, keyed only by functionId.
     */
    public static void stuAfterReport(String functionId, NetResult<String> netResult) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().stuAfterReport(functionId), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                if (netResult != null) {
                    netResult.onSuccess(response);
                }
            }

            @Override
            public void onErr(Throwable t) {
                if (netResult != null) {
                    netResult.onErr(t.getMessage() == null ? "" : t.getMessage());
                }
            }
        });
    }

}
