/*
 * Builds params from the common headers and the current student id, sends them to the score
 * endpoint at getBaseUrl(), and forwards the answer's data or the failure to the caller's
 * NetCallback. No state is kept between calls.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.ScoreNumberBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader;
import com.elbevio.cloudlearning.bcmpt.net.HttpParams;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

/**
 * The logged-in student's score (queryStudentHonor), asked by the student id as the other bcmpt requests do.
 */
public class QueryScoreNumberRequest {

    /**
     * netCallback must not be null, because both outcomes call it without a check, unlike
     * LoadingNetSubscriber. Only onSuccess(data) and onError(e, msg) are called, never the
     * onStart, onSuccess() or onError() hooks.
     */
    public void enqueue(final NetCallback<ScoreNumberBean> netCallback) {
        // The student id is read from ClUserInfo at the time of the call, so whatever it holds
        // then is what gets sent.
        HttpParams params = new HttpParams()
                .headers(HttpCommonHeader.commonHeaders())
                .put("studentId", ClUserInfo.getInstance().getStudentId());

        NetHelper.getInstance().request(APIObj.getInstance(BcmptAPI.class,
                getBaseUrl()).getScoreNumberRequest(params.getStringParams()),
                new NetSubscriber<BaseResponse<ScoreNumberBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ScoreNumberBean> response) {
                        // response.data is passed through as is and may be null, for example when
                        // the answer carries no data.
                        netCallback.onSuccess(response.data);
                    }

                    @Override
                    public void onFailed(ClHttpException e, String message) {
                        netCallback.onError(e, message);
                    }
                });
    }

    /**
     * Protected so a subclass can target another host; ClConfig.BASE_URL stays empty until
     * ClConfig.init runs.
     */
    protected String getBaseUrl() {
        return ClConfig.BASE_URL;
    }
}
