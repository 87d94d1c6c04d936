/*
 * Thin wrappers over three fault-report endpoints: one submits a report, one fetches report data
 * for a live mode, and one sends a follow-up report for a function id. Each hands the raw response
 * string to NetResult.onSuccess and, on failure, the throwable's message with null replaced by "".
 * Each tolerates a null callback by dropping the result.
 */
package com.garrora.xol.base.business.classdispatch.model.logics;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultReportLogic {
    /**
     * The arguments become a request map; the key for networdDelay is spelled "networkDelay".
     * Primitive values are boxed, and null strings go in as null values.
     */
    public static void FaultReport(List<String> msgList, String stdCourseId, int pos, long liveStartTime, long liveEndTime, String picUrl, String playMode, String
            liveMode, Number pressType, String ingressId, String networdDelay, final NetResult<String> netResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("msgList", msgList);
        map.put("stdCourseId", stdCourseId);
        map.put("pos", pos);
        map.put("liveStartTime", liveStartTime);
        map.put("liveEndTime", liveEndTime);
        map.put("picUrl", picUrl);
        map.put("playMode", playMode);
        map.put("liveMode", liveMode);
        map.put("networkDelay", networdDelay);
        map.put("ingressId", ingressId);
        map.put("pressType", pressType);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().FaultReport(map), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String json) {
                if (netResult != null) {
                    netResult.onSuccess(json);
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                if (netResult != null) {
                    String s = throwable.getMessage();
                    // A null throwable message becomes "", so receivers always get a non-null
                    // string.
                    if (s == null) {
                        s = "";
                    }
                    netResult.onErr(s);
                }
            }
        });
    }

    /**
     * liveMode is passed straight to the endpoint, and the response body goes to the callback
     * unparsed.
     */
    public static void getFaultReport(String liveMode, final NetResult<String> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getFaultReport(liveMode), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String json) {
                if (callBack != null) {
                    callBack.onSuccess(json);
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                if (callBack != null) {
                    String s = throwable.getMessage();
                    if (s == null) {
                        s = "";
                    }
                    callBack.onErr(s);
                }
            }
        });
    }

    /**
     * The type parameter is not used: onSuccess always gets the raw JSON string, whatever T is.
     */
    public interface NetResult<T> {
        void onSuccess(String json);

        void onErr(String errMsg);
    }

    /**
     * Sends functionId to the follow-up report endpoint, with the same success and error handling
     * as the other two methods.
     */
    public static void stuAfterReport(String functionId, final NetResult<String> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().stuAfterReport(functionId), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String json) {
                if (callBack != null) {
                    callBack.onSuccess(json);
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                if (callBack != null) {
                    String s = throwable.getMessage();
                    if (s == null) {
                        s = "";
                    }
                    callBack.onErr(s);
                }
            }
        });
    }
}
