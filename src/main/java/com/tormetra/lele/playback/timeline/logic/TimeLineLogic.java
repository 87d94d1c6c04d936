/*
 * Reports and fetches the playback progress offset through the shared network manager's API, as
 * static calls whose results arrive through subscriber callbacks. reportPlaybackProgress sends the
 * offset and only logs the result. getPlaybackProgress ends every request by passing an offset to
 * the caller's TimeLineCallback, and falls back to 0 when the request fails or the body cannot be
 * parsed.
 */
package com.tormetra.lele.playback.timeline.logic;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.playback.timeline.TimeLineLog;

import org.json.JSONObject;

public class TimeLineLogic {

    private static final String TAG = "TimeLineLogic";

    /**
     * 上传回放进度
     */
    public static void reportPlaybackProgress(long offset) {

        // The request body is a single field, for example {"offset": 120000}.
        JsonObject params = new JsonObject();
        params.addProperty("offset", offset);

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi()
                        .reportPlaybackClassProgress(params),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onErr(Throwable throwable) {
                        // The failure is written to the local error log and also sent to the
                        // server log.
                        TimeLineLog.logE(TAG, new StringBuilder(40)
                                .append("异常 ERROR=")
                                .append(throwable.getMessage()).toString());
                        TimeLineLog.serverLog(TAG, new StringBuilder(40)
                                .append("异常 ERROR=")
                                .append(throwable.getMessage()).toString());
                    }

                    @Override
                    public void onResponse(String jsonObject) {
                        TimeLineLog.logD(TAG, "uploadProgress onResponse  " + jsonObject);
                    }
                });
    }


    /**
     * 获取回放进度
     */
    public static void getPlaybackProgress(TimeLineCallback callback) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getPlaybackClassProgress(), new CustomResourceSubscriber<String>() {
            @Override
            public void onErr(Throwable throwable) {
                TimeLineLog.serverLog(TAG, "异常 onErr=" + throwable.getMessage());
                // A network error is reported to the caller as progress 0, so playback starts from
                // the beginning rather than waiting.
                long mProgressTime = 0L;
                callback.onInitTime(mProgressTime);
            }

            @Override
            public void onResponse(String jsonObject) {
                TimeLineLog.serverLog(TAG, "onResponse=" + jsonObject);
                long mProgressTime = 0L;
                try {
                    JSONObject json = new JSONObject(jsonObject);
                    // optLong gives 0 when the offset key is missing; a parse exception also
                    // leaves mProgressTime at 0.
                    mProgressTime = json.optLong("offset");
                } catch (Exception e) {
                    TimeLineLog.serverLog(TAG, "异常 onResponse=" + e.getMessage());
                }
                callback.onInitTime(mProgressTime);
            }
        });
    }


    /**
     * Receives the starting offset exactly once per getPlaybackProgress call, on success or on
     * failure.
     */
    public interface TimeLineCallback {
        void onInitTime(long offset);
    }
}
