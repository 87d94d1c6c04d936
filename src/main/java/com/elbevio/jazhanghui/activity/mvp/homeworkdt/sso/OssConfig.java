package com.elbevio.jazhanghui.activity.mvp.homeworkdt.sso;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.OssConfigModel;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

/**
 * Asks the app's server for the upload settings (the temporary OSS key, bucket and endpoint) of a
 * file of the given length, through the app's own API (getOssConfig: the size in whole megabytes),
 * and tells the callback (OSSService, the homework answers' upload).
 */
public class OssConfig {

    public void getOssConfig(long fileLength, IOssCallBack callBack) {
        // Whole megabytes: 1,572,864 bytes give 1, anything under 1 MB gives 0.
        int size = (int) ((fileLength / 1024) / 1024);
        XesAPPComponent.INSTANCE.getAppComponent().retrofitHelper().getOssConfig(size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<OssConfigModel>>(null, 0) {
                    @Override
                    public void onDataWithoutView(BaseResponse<OssConfigModel> response) {
                        if (callBack != null) {
                            callBack.success(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(int status, String message) {
                        if (callBack != null) {
                            callBack.failed(message);
                        }
                    }
                });
    }

    public interface IOssCallBack {
        void success(OssConfigModel model);

        void failed(String reason);
    }
}
