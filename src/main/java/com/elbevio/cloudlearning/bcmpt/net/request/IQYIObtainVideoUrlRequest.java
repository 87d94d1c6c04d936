/*
 * Looks up video URLs for one file by sending the stored QiYi access token and the file id to the
 * IQYI base URL, then delivers the IQYIVideoFormat payload to a NetCallback. The file id is fixed
 * at construction, while the token is read from the ClUserInfo singleton each time enqueue runs.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.IQYIVideoFormat;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.HttpParams;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

public class IQYIObtainVideoUrlRequest {

    private String fileId;

    public IQYIObtainVideoUrlRequest(String fileId) {
        this.fileId = fileId;
    }

    public void enqueue(final NetCallback<IQYIVideoFormat> netCallback) {
        // Reading the token here rather than in the constructor means a newer token held by
        // ClUserInfo is used on the next enqueue. getQiYiToken() must return a token object, or
        // this line throws before any request is made.
        HttpParams params = new HttpParams()
                .put("access_token", ClUserInfo.getInstance().getQiYiToken().getAccessToken())
                .put("file_id", fileId);

        NetHelper.getInstance().request(APIObj.getInstance(BcmptAPI.class,
                getBaseUrl()).iqyiObtainVideoUrlRequest(params.getStringParams()),
                new NetSubscriber<BaseResponse<IQYIVideoFormat>>() {
                    @Override
                    public void onSuccess(BaseResponse<IQYIVideoFormat> response) {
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
