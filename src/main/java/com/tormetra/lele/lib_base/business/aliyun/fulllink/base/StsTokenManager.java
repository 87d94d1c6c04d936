/*
 * Fetches temporary STS log credentials from the backend and validates them, and caches them in
 * app storage. fetchToken sends one request tagged with a trace id and parses the JSON reply into
 * StsTokenModel. On success it first re-anchors LogTimeManager to the server time, then passes the
 * data to the caller's callback; every failure path reports through onError instead.
 * isNeedFetchToken throttles refetches using SyncTimerManager's clock. saveSecurityTokenToCache
 * and getCachedSecurityTokenData share one storage key.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.base;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.model.StsTokenModel;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.http.GsonManager;

public class StsTokenManager {
    /**
     * Compared against SyncTimerManager's second-based timestamp in isNeedFetchToken.
     */
    private static final long TOKEN_FETCH_INTERVAL_SECONDS = 30;


    /**
     * The callback may be null; every call site checks this before invoking it.
     */
    public interface FetchTokenCallBack {
        void onError();

        void onSuccess(StsTokenModel.DataBean dataBean);
    }

    //请求token，出错的时候回调onError
    public static void fetchToken(final FetchTokenCallBack callBack) {
        // Built from wall-clock milliseconds. It is sent with the request and included in the
        // failure log, so a bad reply can be matched to its request.
        String trace_id = "Android-" + System.currentTimeMillis();
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().getLogStsToken(trace_id), new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (null == result) {
                            if (null != callBack) {
                                callBack.onError();
                            }
                            return;
                        }
                        StsTokenModel stsTokenModel;
                        // Everything up to the success callback sits in this try. An exception
                        // thrown by onSuccess itself is therefore caught below and also leads to
                        // onError.
                        try {
                            stsTokenModel = GsonManager.getModel(StsTokenModel.class, result);

                            // Any non-zero code counts as failure, even when data is present.
                            if (null == stsTokenModel || 0 != stsTokenModel.getCode()) {
                                if (null != callBack) {
                                    callBack.onError();
                                }
                                return;
                            }
                            // Server time is in seconds and is multiplied by 1000L to get
                            // milliseconds in long arithmetic; for example, 1000 s becomes
                            // 1,000,000 ms. This runs only for a reply with code 0, before the
                            // caller sees the token.
                            LogTimeManager.getInstance().setmCurrentServiceTime(stsTokenModel.getServer_unix_time() * 1000L);
                            if (null != callBack) {
                                //成功
                                callBack.onSuccess(stsTokenModel.getData());
                            }
                        } catch (Exception e) {
                            // A parse failure logs the raw reply with the trace id, then reports
                            // an error.
                            AliyunLogManager.logger()
                                    .addMainModule("StsTokenManager")
                                    .addSubModule("fetchToken")
                                    .addObjContent("traceid=" + trace_id + ", 获取的json串：" + result)
                                    .log();
                            if (null != callBack) {
                                //出错
                                callBack.onError();
                            }
                            return;
                        }

                    }

                    @Override
                    public void onErr(Throwable error) {
                        if (null != callBack) {
                            //出错
                            callBack.onError();
                        }
                    }
                });
    }

    //校验token的合法性
    public static boolean isTokenLegal(StsTokenModel.DataBean stsTokenData) {
        // A token is usable only when all three fields are non-empty. TextUtils.isEmpty treats
        // both null and "" as empty.
        if (null == stsTokenData) {
            return false;
        }
        if (TextUtils.isEmpty(stsTokenData.getSecurity_token())) {
            return false;
        }
        if (TextUtils.isEmpty(stsTokenData.getAccess_key_id())) {
            return false;
        }
        if (TextUtils.isEmpty(stsTokenData.getAccess_key_secret())) {
            return false;
        }
        return true;
    }

    //传入请求Token的时间，和Token本身，校验是是否需要重新请求，距上次请求不足间隔时判断不需要重新请求
    public static boolean isNeedFetchToken(StsTokenModel.DataBean stsTokenData, long time) {
        long currentSecondTimeStamp = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
        // Within 30 seconds of the last request, this returns false even if the token is missing
        // or empty. Example: time=100 and now=120 give 20 < 30, so false. At now=130 the token
        // fields are checked. A time later than now gives a negative difference, which also
        // returns false.
        if (currentSecondTimeStamp - time < TOKEN_FETCH_INTERVAL_SECONDS) {
            return false;
        }
        // Once the interval has passed, the result is true exactly when isTokenLegal would be
        // false.
        boolean result = false;
        if (null == stsTokenData) {
            result = result || true;
            return result;
        }
        if (TextUtils.isEmpty(stsTokenData.getSecurity_token())) {
            result = result || true;
        }

        if (TextUtils.isEmpty(stsTokenData.getAccess_key_id())) {
            result = result || true;
        }

        if (TextUtils.isEmpty(stsTokenData.getAccess_key_secret())) {
            result = result || true;
        }
        return result;

    }

    //保存token数据到缓存
    public static void saveSecurityTokenToCache(StsTokenModel.DataBean data) {
       // Stored as JSON under a fixed key, which must match the key that
       // getCachedSecurityTokenData reads.
       AppGlobalUtil.saveObjectJson("online_preference_key_app_global_sts_token",data);
    }

    //从缓存读取token数据
    public static StsTokenModel.DataBean getCachedSecurityTokenData() {
        return AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_sts_token",StsTokenModel.DataBean.class);
    }


}
