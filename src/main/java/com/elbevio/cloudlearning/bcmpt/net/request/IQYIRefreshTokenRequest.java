/*
 * Asks the IQYI oauth2/token endpoint for a new QiYiTokenBean, sending the configured client key
 * together with the refresh token currently held in ClUserInfo, and forwards the result or failure
 * to a NetCallback. It keeps no fields, so one instance can be enqueued repeatedly.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.QiYiTokenBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.HttpParams;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

public class IQYIRefreshTokenRequest {

    public void enqueue(final NetCallback<QiYiTokenBean> netCallback) {
        // The refresh token is read when enqueue runs, so the request carries whatever token
        // ClUserInfo holds at that moment; a null from getQiYiToken() would throw here before
        // anything is sent.
        HttpParams params = new HttpParams()
                .put("client_id", ClConfig.IQYI_APP_KEY)
                .put("grant_type", ClUserInfo.getInstance().getQiYiToken().getRefreshToken());

        NetHelper.getInstance().request(APIObj.getInstance(BcmptAPI.class,
                getBaseUrl()).iqyiRefreshTokenRequest(params.getStringParams()),
                new NetSubscriber<BaseResponse<QiYiTokenBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<QiYiTokenBean> response) {
                        netCallback.onSuccess(response.data);
                    }

                    @Override
                    public void onFailed(ClHttpException e, String message) {
                        netCallback.onError(e, message);
                    }
                });
    }

    protected String getBaseUrl() {
        return ClConfig.IQYI_BASE_URL;
    }

}
