/*
 * Obtains, checks and caches the temporary STS credentials used for log upload. fetchToken
 * requests a token under a fresh trace id. On a response with code 0 it re-anchors LogTimeManager
 * to the server's time and passes the data to onSuccess; a null body, another code or a parse
 * exception ends in onError instead. isNeedFetchToken limits refetches to one per 30 seconds,
 * measured on SyncTimerManager's second clock, so callers must record the last fetch time on that
 * same clock. The save and load methods share one preference key.
 */
package com.garrora.xol.base.business.aliyun.fulllink.base;

import android.text.TextUtils;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.model.StsTokenModel;
import com.garrora.xol.base.business.global.AppGlobalUtil;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.http.GsonManager;

public class StsTokenManager {

    public interface FetchTokenCallBack {
        void onSuccess(StsTokenModel.DataBean dataBean);

        void onError();
    }

    /**
     * token更新的最短间隔（秒）
     */
    private static final long TOKEN_FETCH_INTERVAL_SECONDS = 30;

    /**
     * 获取sts token
     */
    public static void fetchToken(FetchTokenCallBack callBack) {
        // The millisecond trace id goes with the request and is logged with the raw body on a
        // parse failure, so the two can be matched.
        String traceId = "Android-" + System.currentTimeMillis();
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getLogStsToken(traceId), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String res) {
                if (res != null) {
                    try {
                        StsTokenModel stsTokenModel = GsonManager.getModel(StsTokenModel.class, res);
                        if (stsTokenModel != null && stsTokenModel.getCode() == 0) {
                            // Server time arrives in seconds; the L suffix makes the multiply to
                            // milliseconds run in long arithmetic.
                            LogTimeManager.getInstance().setmCurrentServiceTime(stsTokenModel.getServer_unix_time() * 1000L);
                            if (callBack != null) {
                                callBack.onSuccess(stsTokenModel.getData());
                            }
                            // Returning here keeps the fall-through onError from also firing after
                            // a success.
                            return;
                        }
                    } catch (Exception e) {
                        // The exception is only logged; control then reaches the onError call
                        // below.
                        AliyunLogManager.logger().addMainModule("StsTokenManager").addSubModule("fetchToken")
                                .addObjContent("traceid=" + traceId + ", 获取的json串：" + res)
                                .log();
                    }
                }
                if (callBack != null) {
                    callBack.onError();
                }
            }

            @Override
            public void onErr(Throwable t) {
                if (callBack != null) {
                    callBack.onError();
                }
            }
        });
    }

    /**
     * 判断sts token 是否合法
     *
     * @param mData
     * @return
     */
    public static boolean isTokenLegal(StsTokenModel.DataBean mData) {
        // TextUtils.isEmpty treats both null and "" as empty, so all three credential fields must
        // hold text.
        if (mData != null) {
            if (!TextUtils.isEmpty(mData.getSecurity_token()) &&
                    !TextUtils.isEmpty(mData.getAccess_key_id()) &&
                    !TextUtils.isEmpty(mData.getAccess_key_secret())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断token是否需要更新（距离上次更新已超过最短间隔，且sts token不合法）
     *
     * @param mData
     * @param mLastFetchTimeStamp
     * @return
     */
    public static boolean isNeedFetchToken(StsTokenModel.DataBean mData, long mLastFetchTimeStamp) {
        // Example: at 1000 s with the last fetch at 980 s the gap is 20 < 30, so no fetch even
        // with a missing token; at 960 s the gap is 40 and the token is then checked.
        if ((SyncTimerManager.getInstance().getCurrentSecondTimeStamp() - mLastFetchTimeStamp) < TOKEN_FETCH_INTERVAL_SECONDS) {
            return false;
        }
        if (mData == null) {
            return true;
        } else {
            // Same three-field test as isTokenLegal, inverted: a single empty field triggers a
            // refetch.
            if (TextUtils.isEmpty(mData.getSecurity_token()) || TextUtils.isEmpty(mData.getAccess_key_id()) || TextUtils.isEmpty(mData.getAccess_key_secret())) {
                return true;
            }
            return false;
        }
    }

    /**
     * 将用户可用的sts token 存入本地
     *
     * @param mData
     */
    public static void saveSecurityTokenToCache(StsTokenModel.DataBean mData) {
        // This key must match the one in getCachedSecurityTokenData, or cached credentials are
        // never found.
        AppGlobalUtil.saveObjectJson("online_preference_key_app_global_sts_token", mData);
    }

    /**
     * 获取缓存中的可用sts token
     *
     * @return
     */
    public static StsTokenModel.DataBean getCachedSecurityTokenData() {
        return AppGlobalUtil.recoveryObjectFromJson("online_preference_key_app_global_sts_token", StsTokenModel.DataBean.class);
    }
}
