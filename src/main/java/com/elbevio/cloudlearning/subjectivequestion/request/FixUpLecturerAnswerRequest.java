/*
 * Sends a correction request bean to the lecturer API's fix-up endpoint and returns the result
 * through a NetCallback. The bean is stored by the constructor. enqueue builds the LecturerApi
 * call for getBaseUrl(), passes it to NetHelper, and maps success to the response data and failure
 * to onError with the error code.
 */
package com.elbevio.cloudlearning.subjectivequestion.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;
import com.elbevio.cloudlearning.subjectivequestion.bean.CorrectionRequestBean;
import com.elbevio.cloudlearning.subjectivequestion.bean.FixUpAnswerResult;

public class FixUpLecturerAnswerRequest {
    private CorrectionRequestBean correctionRequestJson;
    public FixUpLecturerAnswerRequest(CorrectionRequestBean correctionRequestJson){
        this.correctionRequestJson = correctionRequestJson;
    }
    public void enqueue(final NetCallback<FixUpAnswerResult> netCallback) {
        // The LecturerApi service comes from APIObj for the URL returned by getBaseUrl(), so
        // overriding that method changes which host receives the correction.
        NetHelper.getInstance().request(APIObj.getInstance(LecturerApi.class, getBaseUrl()).fixupLecturerAnswerRequest(correctionRequestJson), new NetSubscriber<BaseResponse<FixUpAnswerResult>>() {
            @Override
            public void onSuccess(BaseResponse<FixUpAnswerResult> baseResponse) {
                netCallback.onSuccess(baseResponse.data);
            }

            @Override
            public void onFailed(ClHttpException e, String errorCode) {
                netCallback.onError(e, errorCode);
            }
        });
    }
    protected String getBaseUrl() {
        return ClConfig.NEW_BASE_URL;
    }
}
