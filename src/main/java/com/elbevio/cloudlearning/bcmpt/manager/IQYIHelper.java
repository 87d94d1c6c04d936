/*
 * Gets a playable video URL for one file id and passes it to a callback, starting as soon as the
 * helper is constructed. It reuses the access token cached on the ClUserInfo singleton and
 * requests one first when none is cached. A new or refreshed token is stored back there before the
 * URL request runs. The URL request picks the best available stream, and on one specific error
 * code it refreshes the token and asks again. Other failures hide the loading indicator and show a
 * toast instead of calling back.
 */
package com.elbevio.cloudlearning.bcmpt.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.garrora.xes.log.L;
import com.elbevio.cloudlearning.bcmpt.R;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.IQYIVideoFormat;
import com.elbevio.cloudlearning.bcmpt.bean.QiYiTokenBean;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.net.request.IQYIObtainTokenRequest;
import com.elbevio.cloudlearning.bcmpt.net.request.IQYIObtainVideoUrlRequest;
import com.elbevio.cloudlearning.bcmpt.net.request.IQYIRefreshTokenRequest;
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog;

public class IQYIHelper {
    private Activity mActivity;
    private VideoURlCallback mVideoURlCallback;
    private String mFileId;
    public interface VideoURlCallback {
        void getVideoUrl(String videoUrl);
    }

    public IQYIHelper(Activity activity, VideoURlCallback callback, String fileId) {
        mActivity = activity;
        mFileId = fileId;
        mVideoURlCallback = callback;
        QiYiTokenBean token = ClUserInfo.getInstance().getQiYiToken();
        // A token object whose access token is empty counts as missing, so a new token is fetched
        // rather than sending an empty one.
        if (ClUserInfo.getInstance().getQiYiToken() == null || TextUtils.isEmpty(token.getAccessToken())) {
            getToken();
        } else {
            getVideoUrl();
        }
    }

    private void getToken() {
        new IQYIObtainTokenRequest().enqueue(new NetDialogCallback<QiYiTokenBean>(mActivity, true, false, true) {
            @Override
            public void onSuccess(QiYiTokenBean bean) {
                L.tag("IQIYIActivity-----getToken").e("token=" + bean);
                // A null token ends the flow here, and the callback is never called.
                if (bean != null) {
                    ClUserInfo.getInstance().setQiYiToken(bean);
                    getVideoUrl();
                }
            }

            @Override
            public void onError(ClHttpException e, String msg) {
                LoadingHelper.getInstance().hideLoading(mActivity);
                setEror(e, msg);
            }
        });
    }

    private void getRefreshToken() {
        new IQYIRefreshTokenRequest().enqueue(new NetDialogCallback<QiYiTokenBean>(mActivity, true, false, true) {
            @Override
            public void onSuccess(QiYiTokenBean bean) {
                L.tag("IQIYIActivity-----getRefreshToken").e("token=" + bean);
                if (bean != null) {
                    ClUserInfo.getInstance().setQiYiToken(bean);
                    getVideoUrl();
                }
            }

            @Override
            public void onError(ClHttpException e, String msg) {
                LoadingHelper.getInstance().hideLoading(mActivity);
                setEror(e, msg);
            }
        });
    }

    private void getVideoUrl() {
        new IQYIObtainVideoUrlRequest(mFileId).enqueue(new NetDialogCallback<IQYIVideoFormat>(mActivity, false, true, true) {
            @Override
            public void onSuccess(IQYIVideoFormat iqiyiVideoPageinfo) {
                // A null response or a missing stream set returns without calling back and without
                // hiding the loading indicator.
                if (iqiyiVideoPageinfo == null || iqiyiVideoPageinfo.getMu() == null) {
                    return;
                }
                // Takes the first non-empty value of high definition, fluency and speed. When all
                // three are empty, the callback still runs, with "".
                String videoUrl = "";
                if (!TextUtils.isEmpty(iqiyiVideoPageinfo.getMu().getHighDefinition())) {
                    videoUrl = iqiyiVideoPageinfo.getMu().getHighDefinition();
                } else if (!TextUtils.isEmpty(iqiyiVideoPageinfo.getMu().getFluency())) {
                    videoUrl = iqiyiVideoPageinfo.getMu().getFluency();
                } else if (!TextUtils.isEmpty(iqiyiVideoPageinfo.getMu().getSpeed())) {
                    videoUrl = iqiyiVideoPageinfo.getMu().getSpeed();
                }
                if (mVideoURlCallback != null) {
                    mVideoURlCallback.getVideoUrl(videoUrl);
                }
            }

            @Override
            public void onError(ClHttpException e, String msg) {
                // This code is handled by refreshing the token, whose success path runs this
                // request again with the new token.
                if ("A21324".equals(e.getCode())) {
                    getRefreshToken();
                } else {
                    LoadingHelper.getInstance().hideLoading(mActivity);
                    ToastDialog.getInstance().showSimpleTextToast(mActivity, msg + "(" + e.getCode() + ")", false);
                }
            }
        });
    }

    /**
     * The toast text is the exception message, or a fixed resource string when the message is
     * empty, followed by the code in parentheses when present. For example, message "timeout" with
     * code "1002" gives "timeout(1002)".
     */
    private void setEror(ClHttpException e, String msg) {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(e.getMessage())) {
            sb.append(e.getMessage());
        } else {
            sb.append(BcmptInitor.context.getString(R.string.bcm_obtain_video_fail));
        }
        if (!TextUtils.isEmpty(e.getCode())) {
            sb.append("(" + e.getCode() + ")");
        }
        ToastDialog.getInstance().showSimpleTextToast(mActivity, sb.toString(), false);
    }

}
