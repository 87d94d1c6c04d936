/*
 * Fetches the seat playback data from the server and hands the result to a caller-supplied
 * callback. querySeatsData starts the request, and the private subscriber turns the raw string
 * body into a SeatPlaybackEntity for onSuccess, or into an error message for onError.
 */
package com.tormetra.lele.seats.playback.logics;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.playback.model.SeatPlaybackEntity;

/**
 * 查询座位回看的网络请求封装
 */
public class SeatPlaybackNetLogic {

    private static final String TAG = "SeatPlaybackNetLogic";

    /**
     * The result callback for querySeatsData; onError may receive null when the failure carries no
     * throwable.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T t);
        void onError(String msg);
    }

    /**
     * 查询座位播放数据
     */
    public static void querySeatsData(NetWorkCallBack<SeatPlaybackEntity> callBack) {
        // The API call comes from the same AnyNetWorkManager singleton that runs it, and the
        // subscriber below receives the body as a String.
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().querySeatsData(), new CustomResourceSubscriberImpl(callBack));
    }

    /**
     * Adapts the network subscriber's callbacks to NetWorkCallBack; a null callBack is allowed,
     * and results are then only logged.
     */
    private static class CustomResourceSubscriberImpl extends CustomResourceSubscriber<String> {

        private final NetWorkCallBack<SeatPlaybackEntity> callBack;

        CustomResourceSubscriberImpl(NetWorkCallBack<SeatPlaybackEntity> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s) {
            LogUtil.d("[querySeatsData] s == " + s);
            // An empty body is reported to the caller through onError.
            if(TextUtils.isEmpty(s)) {
                if(callBack != null) {
                    callBack.onError("empty response");
                }
                return;
            }
            // The parsed entity goes to onSuccess with no further check, so callers handle a null
            // result themselves.
            SeatPlaybackEntity seatPlaybackEntity = GsonUtils.parseJsonWithGson(s, SeatPlaybackEntity.class);
            if(callBack != null) {
                callBack.onSuccess(seatPlaybackEntity);
            }
        }

        @Override
        public void onErr(Throwable t) {
            SeatLog.error(TAG, "[querySeatsData] t == " + t);
            if(callBack != null) {
                // A null throwable becomes a null message rather than an error string.
                callBack.onError(null != t ? t.getMessage() : null);
            }
        }
    }
}
