/*
 * Fetches an upload policy from the new base URL for the current user's area and passes the
 * AliYunPolicyBean to a NetCallback. The area code comes from the ClUserInfo singleton at enqueue
 * time, and the common headers from HttpCommonHeader are added to the same params object.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.AliYunPolicyBean;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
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
public class QueryAliYunPolicyRequest {

    public void enqueue(final NetCallback<AliYunPolicyBean> netCallback) {

        // QueryAliYunPolicyRequestErrorBook calls the same endpoint with the fixed areaCode
        // "errorbook" instead of the user's area code, so keep the two in step when changing
        // parameters.
        HttpParams params = new HttpParams()
                .headers(HttpCommonHeader.commonHeaders())
                .put("areaCode", ClUserInfo.getInstance().getAreaCode());

        NetHelper.getInstance().request(APIObj.getInstance(BcmptAPI.class,
                getBaseUrl()).queryAliYunPolicyRequest(params.getStringParams()),
                new NetSubscriber<BaseResponse<AliYunPolicyBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AliYunPolicyBean> response) {
                        netCallback.onSuccess(response.data);
                    }

                    @Override
                    public void onFailed(ClHttpException e, String message) {
                        netCallback.onError(e, message);
                    }
                });
    }

    /**
     * Uses ClConfig.NEW_BASE_URL, unlike the exercise requests in this package, which use
     * ClConfig.BASE_URL.
     */
    protected String getBaseUrl() {
        return ClConfig.NEW_BASE_URL;
    }

}
