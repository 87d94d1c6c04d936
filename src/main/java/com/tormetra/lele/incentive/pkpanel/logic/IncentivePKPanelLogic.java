/*
 * Requests one group's PK ranking for an activity and reports the result to a listener that the
 * caller passes in. The response string is logged and parsed as a JSON array of answer records. A
 * non-empty list goes to onPkRankSuccess, with the caller's isRevert passed back unchanged. A null
 * or empty parse result and any request error both go to onPkDataEmpty, so callers only ever see
 * these two outcomes.
 */
package com.tormetra.lele.incentive.pkpanel.logic;

import com.tormetra.lele.incentive.pkpanel.PKPanelLog;
import com.tormetra.lele.incentive.pkpanel.model.IncentivePkAnswerData;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.util.List;

public class IncentivePKPanelLogic {

    private static final String TAG = "IncentivePKPanelLogic";

    /**
     * isRevert is never sent to the server. It is only carried through to the listener, so the
     * caller knows which path started the request.
     */
    public static void getPkRankData(String actId, String groupId, final boolean isRevert, final IncentivePKPanelResultListener listener) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getIncentivePkRankData(actId, groupId), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String result) {
                PKPanelLog.serverLog(TAG, "getIncentivePkRankData:" + result);
                List<IncentivePkAnswerData> pkRankDataList = GsonUtils.parseJsonArrayWithGson(result, IncentivePkAnswerData.class);
                if (pkRankDataList != null && pkRankDataList.size() > 0) {
                    listener.onPkRankSuccess(pkRankDataList, isRevert);
                } else {
                    listener.onPkDataEmpty();
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                // A failed request is reported the same way as an empty result, so the listener
                // cannot tell the two apart.
                listener.onPkDataEmpty();
                PKPanelLog.serverLog(TAG, "getIncentivePkRankData===error:" + throwable.toString());
            }
        });
    }

    /**
     * Each request ends in exactly one of these two callbacks.
     */
    public interface IncentivePKPanelResultListener {
        void onPkRankSuccess(List<IncentivePkAnswerData> pkRankDataList, boolean isRevert);

        void onPkDataEmpty();
    }
}
