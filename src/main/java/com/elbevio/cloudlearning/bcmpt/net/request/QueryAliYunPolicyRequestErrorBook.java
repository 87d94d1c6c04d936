/*
 * Fetches an upload policy from the same endpoint as QueryAliYunPolicyRequest but always passes
 * the literal areaCode "errorbook", so the query does not depend on the user's area. The
 * AliYunPolicyBean, or the failure, goes straight to the NetCallback.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.AliYunPolicyBean;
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
 * <p>
 * 重做本上传图片获取
 */
public class QueryAliYunPolicyRequestErrorBook {

    public void enqueue(final NetCallback<AliYunPolicyBean> netCallback) {

        // Because areaCode is a constant, the only inputs that vary between calls are the common
        // headers; changing the string changes which policy the server is asked for.
        HttpParams params = new HttpParams()
                .headers(HttpCommonHeader.commonHeaders())
                .put("areaCode", "errorbook");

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
     * Same host as the user-area variant.
     */
    protected String getBaseUrl() {
        return ClConfig.NEW_BASE_URL;
    }

}
