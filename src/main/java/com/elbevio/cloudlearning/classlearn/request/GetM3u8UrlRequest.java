/*
 * Sends a stored m3u8 URL to ClassLearnApi's getM3U8videoUrl at NEW_BASE_URL. It returns the
 * string in response.data to the callback, and on failure it passes the exception and message on.
 */
package com.elbevio.cloudlearning.classlearn.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

import io.reactivex.Flowable;

public class GetM3u8UrlRequest {
    private String m3u8Url;

    public GetM3u8UrlRequest(String m3u8Url) {
        this.m3u8Url=m3u8Url;
    }

    public void enqueue(final NetCallback<String> netCallback) {
        // m3u8Url goes out as it was given; no empty or null check is done here.
        Flowable<BaseResponse<String>> request = APIObj.getInstance(ClassLearnApi.class, ClConfig.NEW_BASE_URL).getM3U8videoUrl(m3u8Url);
        NetHelper.getInstance().request(request, new NetSubscriber<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                netCallback.onSuccess(response.data);
            }

            @Override
            public void onFailed(ClHttpException e, String error) {
                netCallback.onError(e, error);
            }
        });
    }
}
