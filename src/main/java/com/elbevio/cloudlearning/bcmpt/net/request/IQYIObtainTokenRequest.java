/*
 * Requests a QiYi access token from the IQYI base URL by sending the configured client key and
 * secret as query values, then hands the response's data to the caller's NetCallback. Each enqueue
 * call issues one request, and failures are passed through as the ClHttpException and message that
 * NetSubscriber reports.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.QiYiTokenBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.HttpParams;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

public class IQYIObtainTokenRequest {

    public void enqueue(final NetCallback<QiYiTokenBean> netCallback) {
        HttpParams params = new HttpParams()
                .put("client_id", ClConfig.IQYI_APP_KEY)
                .put("client_secret", ClConfig.IQYI_APP_SECRET);

        // NetHelper subscribes to the Flowable, and the callback is reached only from
        // NetSubscriber's onSuccess or onFailed; enqueue itself never calls it.
        NetHelper.getInstance().request(APIObj.getInstance(BcmptAPI.class,
                getBaseUrl()).iqyiObtainTokenRequest(params.getStringParams()),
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

    /**
     * Protected so a subclass can point the same call at another host.
     */
    protected String getBaseUrl() {
        return ClConfig.IQYI_BASE_URL;
    }
}
