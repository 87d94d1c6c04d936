/*
 * Submits a lecturer's answer bean to the lecturer API and reports the outcome through a
 * NetCallback. The constructor stores the bean. enqueue then builds the call from a LecturerApi
 * service obtained for getBaseUrl(), hands it to NetHelper, and forwards either the response's
 * data or the failure with its error code.
 */
package com.elbevio.cloudlearning.subjectivequestion.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;
import com.elbevio.cloudlearning.subjectivequestion.bean.CommitAnswerBean;
import com.elbevio.cloudlearning.subjectivequestion.bean.CommitAnswerResult;

public class CommitLecturerAnswerRequest {
    private CommitAnswerBean commitAnswerBeans;

    public CommitLecturerAnswerRequest(CommitAnswerBean commitAnswerBeans){
        this.commitAnswerBeans=commitAnswerBeans;
    }
    public void enqueue(final NetCallback<CommitAnswerResult> netCallback) {
        // Only baseResponse.data reaches the caller, so no other field of BaseResponse is passed
        // on to the callback.
        NetHelper.getInstance().request(APIObj.getInstance(LecturerApi.class, getBaseUrl()).commitLecturerAnswerRequest(commitAnswerBeans), new NetSubscriber<BaseResponse<CommitAnswerResult>>() {
            @Override
            public void onSuccess(BaseResponse<CommitAnswerResult> baseResponse) {
                netCallback.onSuccess(baseResponse.data);
            }

            @Override
            public void onFailed(ClHttpException e, String errorCode) {
                netCallback.onError(e, errorCode);
            }
        });
    }
    /**
     * Subclasses can override this to target another host, because the service lookup in enqueue
     * uses whatever this returns.
     */
    protected String getBaseUrl() {
        return ClConfig.NEW_BASE_URL;
    }
}
