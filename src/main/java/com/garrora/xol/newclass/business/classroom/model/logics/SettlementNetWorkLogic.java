/*
 * Wraps the settlement, energy and title endpoints so that each call sends one request through
 * AnyNetWorkManager, parses the raw response string with GsonUtils into a bean and hands it to the
 * caller's callback. Every method issues its request and returns at once; results arrive only
 * through onSuccess or onError. The methods differ in how they treat a response that parses to
 * null: some turn it into onError with "model is null" and log the raw response, one passes it to
 * onSuccess and logs it, and one passes it on unchecked.
 */
package com.garrora.xol.newclass.business.classroom.model.logics;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.model.ChargeEnergyBean;
import com.garrora.xol.newclass.business.classroom.model.FinishCurrentTitleBean;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.model.SettlementAmount;
import com.garrora.xol.newclass.business.classroom.model.SettlementBean;

public class SettlementNetWorkLogic {
    private static final String TAG = "SettlementNetWorkLogic";

    /**
     * Callback pairs for the specific beans; NetworkCallBack is the generic form used by the
     * energy and title requests. Error text is the exception message, which may be null.
     */
    public interface SettlementNetWorkCallBack {
        void onSuccess(SettlementBean settlementBean);

        void onError(String errorMsg);
    }

    public interface AllSettlementCallBack {
        void onSuccess(SettlementAmount allSettlementBean);

        void onError(String errorMsg);
    }

    public interface FinishSettlementCallBack {
        void onSuccess(FinishSettlementBean allSettlementBean);

        void onError(String errorMsg);
    }

    public interface NetworkCallBack<T> {
        void onSuccess(T t);

        void onError(String errorMsg);
    }

    /**
     * Requests the end-of-live settlement for the curriculum id and number taken from AppGlobal,
     * so both must be set before calling. A null parse result becomes onError and is logged with
     * the raw response.
     */
    public static void getFinishSettlementInfo(FinishSettlementCallBack finishSettlementCallBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().finishLiveSettlement(AppGlobal.getInstance().getCurriculumId(), AppGlobal.getInstance().getCurriculumNo()), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String responseResult) {
                FinishSettlementBean settlementBean = GsonUtils.parseJsonWithGson(responseResult, FinishSettlementBean.class);
                if (settlementBean != null) {
                    finishSettlementCallBack.onSuccess(settlementBean);
                } else {
                    finishSettlementCallBack.onError("model is null");
                    OnlineLog.logI(TAG, "exception", "model is null, response:" + responseResult);
                }
            }

            @Override
            public void onErr(Throwable exception) {
                finishSettlementCallBack.onError(exception.getMessage());
                OnlineLog.logI(TAG, "exception", "error message:" + exception.getMessage());
            }
        });
    }

    /**
     * Parsing and the success callback share one try block, so an exception thrown inside
     * onSuccess is caught and followed by an onError call carrying its message.
     */
    public static void getFullEnergy(NetworkCallBack<ChargeEnergyBean> networkCallBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCurrentEnergyLive(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String responseResult) {
                try {
                    LogUtil.e("getFullEnergy", () -> responseResult);
                    ChargeEnergyBean chargeEnergyBean = GsonUtils.parseJsonWithGson(responseResult, ChargeEnergyBean.class);
                    if (chargeEnergyBean != null) {
                        networkCallBack.onSuccess(chargeEnergyBean);
                    } else {
                        networkCallBack.onError("model is null");
                    }
                } catch (Exception e) {
                    networkCallBack.onError(e.getMessage());
                }

            }

            @Override
            public void onErr(Throwable exception) {
                networkCallBack.onError(exception.getMessage());
            }
        });
    }

    /**
     * Here the callback may be null and is then skipped. onSuccess receives the parse result even
     * when it is null, so implementations must accept a null bean; the null case is only logged.
     */
    public static void getFinishCurrentTitle(NetworkCallBack<FinishCurrentTitleBean> networkCallBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCurrentTitleLive(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String responseResult) {
                FinishCurrentTitleBean finishCurrentTitleBean = GsonUtils.parseJsonWithGson(responseResult, FinishCurrentTitleBean.class);
                if (networkCallBack != null) networkCallBack.onSuccess(finishCurrentTitleBean);
                if (finishCurrentTitleBean == null) {
                    OnlineLog.logI(TAG, "exception", "model is null, response:" + responseResult);
                }

            }

            @Override
            public void onErr(Throwable exception) {
                if (networkCallBack != null) networkCallBack.onError(exception.getMessage());
                OnlineLog.logI(TAG, "exception", "error message:" + exception.getMessage());
            }
        });
    }

    /**
     * Requests the caller's own settlement; a null parse result becomes onError("model is null")
     * and is logged with the raw response.
     */
    public static void getSettlementInfo(SettlementNetWorkCallBack settlementNetWorkCallBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().personSettlement(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String responseResult) {
                SettlementBean settlementBean = GsonUtils.parseJsonWithGson(responseResult, SettlementBean.class);
                if (settlementBean != null) {
                    settlementNetWorkCallBack.onSuccess(settlementBean);
                } else {
                    settlementNetWorkCallBack.onError("model is null");
                    OnlineLog.logI(TAG, "exception", "model is null, response:" + responseResult);
                }
            }


            @Override
            public void onErr(Throwable exception) {
                settlementNetWorkCallBack.onError(exception.getMessage());
                OnlineLog.logI(TAG, "exception", "error message:" + exception.getMessage());
            }
        });
    }

    /**
     * Passes the parse result straight to onSuccess without a null check, so a response that
     * parses to null reaches onSuccess as null; errors reach the callback but are not logged.
     */
    public static void getAllSettlementInfo(AllSettlementCallBack allSettlementCallBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().allPersonSettlement(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String responseResult) {
                SettlementAmount settlementBean = GsonUtils.parseJsonWithGson(responseResult, SettlementAmount.class);
                allSettlementCallBack.onSuccess(settlementBean);
            }

            @Override
            public void onErr(Throwable exception) {
                allSettlementCallBack.onError(exception.getMessage());
            }
        });
    }
}
