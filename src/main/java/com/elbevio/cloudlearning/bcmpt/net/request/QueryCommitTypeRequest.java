/*
 * Fetches the list of commit types from the main base URL with no parameters and hands the list to
 * a NetCallback. Unlike the other requests here, it builds no HttpParams, so this class attaches
 * neither common headers nor user fields.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.CommitTypeBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

import java.util.List;

/**
 * PackageName: com.elbevio.cloudlearning.bcmpt.net.request
 */
public class QueryCommitTypeRequest {

    public void enqueue(final NetCallback<List<CommitTypeBean>> netCallback) {

        // Failures arrive through onFailed as a ClHttpException and message and are passed to
        // onError unchanged.
        NetHelper.getInstance().request(APIObj.getInstance(BcmptAPI.class,
                getBaseUrl()).queryCommitTypeRequest(),
                new NetSubscriber<BaseResponse<List<CommitTypeBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CommitTypeBean>> response) {
                        netCallback.onSuccess(response.data);
                    }

                    @Override
                    public void onFailed(ClHttpException e, String message) {
                        netCallback.onError(e, message);
                    }
                });
    }

    protected String getBaseUrl() {
        return ClConfig.BASE_URL;
    }

}
