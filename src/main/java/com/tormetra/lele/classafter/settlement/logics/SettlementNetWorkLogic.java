/*
 * Wraps two settlement requests, each sent to either a live-class or a playback endpoint depending
 * on the isCourseReplay flag. getFinishSettlementInfo fetches the settlement data and parses it
 * with Gson into a SettlementBean. acceptFinishSettlement posts a settlementId and hands back the
 * raw response string. Both report results only through their callbacks, and a failed parse or
 * request ends in onError with a message.
 */
package com.tormetra.lele.classafter.settlement.logics;

import com.google.gson.JsonObject;
import com.tormetra.lele.classafter.settlement.model.SettlementBean;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import io.reactivex.Flowable;

public class SettlementNetWorkLogic {

    private static final String TAG = "SettlementNetWorkLogic";


    public interface FinishSettlementCallBack {
        void onSuccess(SettlementBean response);

        void onError(String msg);
    }



    /**
     * false selects the live endpoint and true the playback one. The callback must be non-null
     * because both outcomes invoke it.
     */
    public static void getFinishSettlementInfo(final FinishSettlementCallBack callback, boolean isCourseReplay) {

        Flowable noteFinishSettlement = null;
        if (!isCourseReplay) {
            noteFinishSettlement = AnyNetWorkManager.getInstance().
                    getApi().finishLiveSettlementGiveLike();
            LogUtil.d(TAG, "request直播:" + noteFinishSettlement);
        } else {
            noteFinishSettlement = AnyNetWorkManager.getInstance().
                    getApi().finishPlaybackSettlementGiveLike();
            LogUtil.d(TAG, "request回放:" + noteFinishSettlement);
        }

        // The Flowable is raw here, so the subscriber's String type is not checked against the
        // request at compile time.
        AnyNetWorkManager.getInstance().request(noteFinishSettlement,
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {

                        SettlementBean settlementBean = GsonUtils
                                .parseJsonWithGson(response, SettlementBean.class);

                        // A null parse result becomes onError with "model is null", and the raw
                        // response is logged online so the bad payload can be seen.
                        if (settlementBean != null) {
                            callback.onSuccess(settlementBean);
                        } else {
                            callback.onError("model is null");
                            OnlineLog.logI(TAG, "exception", "model is null, response:" + response);
                        }
                    }

                    @Override
                    public void onErr(Throwable e) {
                        // The message may be null when the throwable carries none.
                        callback.onError(e.getMessage());
                        OnlineLog.logI(TAG, "exception", "error message:" + e.getMessage());
                    }
                });
    }

    public static void acceptFinishSettlement(boolean isCourseReplay, String eid,
                                                    AcceptSettlementCallBack callBack) {

        JsonObject jsonBody = new JsonObject();
        // The request body is a single-field JSON object, settlementId set to eid.
        jsonBody.addProperty("settlementId", eid);

        Flowable<String> request;
        // The branch order is the reverse of getFinishSettlementInfo, but the meaning is the same:
        // true still means playback.
        if (isCourseReplay) {
            //回放
            request = AnyNetWorkManager.getInstance().
                    getApi().acceptPlaybackSettlement(jsonBody);

        } else {
            //直播
            request = AnyNetWorkManager.getInstance().
                    getApi().acceptLiveSettlement(jsonBody);
        }

        AnyNetWorkManager.getInstance().request(request,
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onErr(Throwable e) {
                        callBack.onError(e.getMessage());
                    }
                });
    }

    public interface AcceptSettlementCallBack {
        void onSuccess(String response);

        void onError(String msg);
    }
}
