/*
 * Asks the shared network manager for one lesson's residual points and passes the outcome to a
 * callback the caller supplies: the response string on success, or the Throwable on failure.
 */
package com.garrora.xol.online.incentive.base.model.logic;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

public class ChannelResidualPointsNetLogic {

    /**
     * Keeps no state, and the call argument must be non-null because both subscriber methods
     * dereference it.
     */
    public static void getResidualPointsMessage(String lessonID, final ChannelResidualPointsCall call) {
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getResidualPointsMessage(lessonID),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String s) {
                        call.onResidualPointsSuccess(s);
                    }

                    @Override
                    public void onErr(Throwable throwable) {
                        call.onErr(throwable);
                    }
                }
        );
    }

    public interface ChannelResidualPointsCall {
        void onResidualPointsSuccess(String s);

        void onErr(Throwable throwable);

    }
}
