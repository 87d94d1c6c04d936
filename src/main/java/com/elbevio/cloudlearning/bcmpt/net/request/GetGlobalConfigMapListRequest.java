/*
 * Sends one config request with an empty HttpParams to getBaseUrl(). On success it stores the
 * answer's data both in a static field and in ClUserInfo. A failure is ignored and leaves the
 * previous value in place, and getGlobalConfig returns null until the first success.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.GlobalConfigBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.HttpParams;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

/** Fetches the app's global config map (BcmptInitor.getAppConfig) and keeps the last answer. */
public class GetGlobalConfigMapListRequest {
    /**
     * volatile, so a value written on the callback's thread is visible to getGlobalConfig callers
     * on other threads.
     */
    private static volatile GlobalConfigBean globalConfig;

    public static GlobalConfigBean getGlobalConfig() {
        return globalConfig;
    }

    public void enqueue() {
        HttpParams params = new HttpParams();
        NetHelper.getInstance().request(APIObj.getInstance(BcmptAPI.class,
                getBaseUrl()).getGlobalConfigMapListRequest(params.getStringParams()),
                new NetSubscriber<BaseResponse<GlobalConfigBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GlobalConfigBean> response) {
                        // Unlike the front config list request, null data is stored as is, which
                        // clears the earlier value in both places.
                        globalConfig = response.data;
                        ClUserInfo.getInstance().setConfigMap(response.data);
                    }

                    @Override
                    public void onFailed(ClHttpException e, String message) {
                    }
                });
    }

    /**
     * Protected so a subclass can point the request at another host; ClConfig.BASE_URL stays empty
     * until ClConfig.init runs.
     */
    protected String getBaseUrl() {
        return ClConfig.BASE_URL;
    }
}
