/*
 * Asks the server whether the early gold reward is ready and reports the result through a
 * two-method callback. The request is handed to AnyNetWorkManager with a subscriber that forwards
 * the outcome to the callback without reading the response body.
 */
package com.tormetra.lele.incentive.newclass.logic;

import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

public class EarlyGlodLogic  {

    public interface EarlyGlodCallBack{
        void onSuccess();
        void onError();
    }

    /**
     * The callback must be non-null, because both subscriber branches call it without a check.
     */
    public static void EarlyGlodSupplement(EarlyGlodCallBack acceptFinishSettlementCallBack) {

        try {
            AnyNetWorkManager.getInstance().
                    request(AnyNetWorkManager.getInstance().getApi().earlyGlodReady(),
                            new CustomResourceSubscriber() {
                                @Override
                                public void onResponse(Object model) {
                                    acceptFinishSettlementCallBack.onSuccess();
                                }

                                @Override
                                public void onErr(Throwable e) {
                                    acceptFinishSettlementCallBack.onError();
                                }
                            });
        } catch (Exception e) {
            // If building or sending the request throws, the exception is only printed, so neither
            // onSuccess nor onError runs.
            e.printStackTrace();
        }
    }

}
