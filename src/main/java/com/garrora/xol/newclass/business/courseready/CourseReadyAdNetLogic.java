/*
 * Wraps two ad requests: fetching the operation ad list and requesting the coin reward for one ad.
 * Each sends its call through AnyNetWorkManager, parses the string response with Gson into a bean
 * and hands it to a callback. A network error, or any exception while parsing or inside onSuccess,
 * is reported as onError with an empty message.
 */
package com.garrora.xol.newclass.business.courseready;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.courseready.bean.OperationAdListBean;
import com.garrora.xol.newclass.business.courseready.bean.ViewOperationAdResult;

public class CourseReadyAdNetLogic {
    public final static String TAG = "CourseReadyAdNetLogic";

    public static void getOperationAdsList(
            boolean isM1, boolean isSelfStudyRoom,
            OperationAdsListCallBack callBack) {
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().getMyAds(isM1, isSelfStudyRoom), new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.e(TAG, () -> "getOperationAdsList: " + response);
                        try {
                            OperationAdListBean bean = GsonUtils.parseJsonWithGson(response, OperationAdListBean.class);
                            // onSuccess runs inside the try, so an exception thrown by the
                            // caller's handler also ends up in onError.
                            callBack.onSuccess(bean);
                        } catch (Exception e) {
                            callBack.onError("");
                        }

                    }

                    @Override
                    public void onErr(Throwable th) {
                        callBack.onError("");
                    }
                });
    }

    public static void getOperationAdCoin(
            String sceneId, int layerNo, boolean isM1, boolean isSelfStudyRoom,
            GetAdCoinCallBack callBack) {
        // The request body holds a fixed scene of "beforeClassReading", the sceneId, the layer
        // number sent as point, and the two room flags.
        JsonObject object = new JsonObject();
        object.addProperty("scene", "beforeClassReading");
        object.addProperty("sceneId", sceneId);
        object.addProperty("point", layerNo);
        object.addProperty("isM1", isM1);
        object.addProperty("isSelfStudyRoom", isSelfStudyRoom);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getAdCoin(object), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, () -> "getOperationAdCoin: " + response);
                try {
                    ViewOperationAdResult result = GsonUtils.parseJsonWithGson(response, ViewOperationAdResult.class);
                    // The bean is tagged with the sceneId that was sent, so the callback gets the
                    // ad id alongside the result.
                    result.adId = sceneId;
                    callBack.onSuccess(result);
                } catch (Exception e) {
                    callBack.onError("");
                }
            }

            @Override
            public void onErr(Throwable th) {
                callBack.onError("");
            }
        });
    }

    /**
     * Both methods here pass an empty errMsg on every failure.
     */
    public interface GetAdCoinCallBack {
        void onSuccess(ViewOperationAdResult viewOperationAdResult);

        void onError(String errMsg);
    }

    public interface OperationAdsListCallBack {
        void onSuccess(OperationAdListBean bean);

        void onError(String errMsg);
    }
}
