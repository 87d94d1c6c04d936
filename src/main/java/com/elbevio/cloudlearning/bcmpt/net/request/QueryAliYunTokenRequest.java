/*
 * Requests upload credentials for one policy: the policyId given to the constructor is sent with
 * the common headers to the new base URL, and the AliYunTokenBean reply is forwarded to a
 * NetCallback. The same instance sends the same policyId on every enqueue.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.AliYunTokenBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader;
import com.elbevio.cloudlearning.bcmpt.net.HttpParams;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

/**
 * PackageName: com.elbevio.cloudlearning.bcmpt.net.request
 */
public class QueryAliYunTokenRequest {

    /**
     * Set once by the constructor and never changed, so each enqueue asks for the same policy.
     */
    private String policyId;

    public QueryAliYunTokenRequest(String policyId) {
        this.policyId = policyId;
    }

    public void enqueue(final NetCallback<AliYunTokenBean> netCallback) {

        HttpParams params = new HttpParams()
                .headers(HttpCommonHeader.commonHeaders())
                .put("policyId", policyId);

        // onSuccess forwards response.data without any check, so whatever the payload holds,
        // including null, is what the callback receives.
        NetHelper.getInstance().request(APIObj.getInstance(BcmptAPI.class,
                getBaseUrl()).queryAliYunTokenRequest(params.getStringParams()),
                new NetSubscriber<BaseResponse<AliYunTokenBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AliYunTokenBean> response) {
                        netCallback.onSuccess(response.data);
                    }

                    @Override
                    public void onFailed(ClHttpException e, String message) {
                        netCallback.onError(e, message);
                    }
                });
    }

    protected String getBaseUrl() {
        return ClConfig.NEW_BASE_URL;
    }

}
