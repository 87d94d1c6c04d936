/*
 * Fetches the OSS upload configuration for a file size and forwards the result to an IOssCallBack.
 * The size is sent in whole megabytes. Both success handlers forward response.getData(), which is
 * passed through even when null. Both failure handlers log the serialized response and forward its
 * message. A null callback is allowed, and the result is then dropped.
 */
package com.garrora.saas.corebusiness.net.oss;

import com.garrora.saas.corebusiness.bean.OssConfigModel;
import com.garrora.saas.corebusiness.net.AppNetManager;
import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;

public class OssConfig {

    private static final String TAG = "[OSS配置]";

    public void getOssConfig(long fileLenght, IOssCallBack mIOssCallBack) {

        // Integer division truncates twice. For example, 1,500,000 bytes becomes 1464 KB and then
        // 1 MB, and any file under 1,048,576 bytes is sent as 0.
        int size= (int) (((fileLenght/1024)/1024));

        NetHelper.getInstance().request(AppNetManager.INSTANCE.getApi().getOssConfig(size), new NetSubscriber<BaseResponse<OssConfigModel>>(null) {

            @Override
            public void onDataWithoutView(BaseResponse<OssConfigModel> response) {
                super.onDataWithoutView(response);
                // 响应中包含临时凭证，不写入日志
                LogUtil.d(TAG, "请求OSS配置成功onDataWithoutView");
                if (mIOssCallBack != null) {
                    mIOssCallBack.success(response.getData());
                }
            }

            @Override
            public void onDataFailWithoutView(BaseResponse<OssConfigModel> response) {
                super.onDataFailWithoutView(response);
                // Unlike the success paths, failures log the whole serialized response.
                LogUtil.e(TAG, "请求OSS配置失败：" + GsonUtil.gson().toJson(response));
                if (mIOssCallBack != null) {
                    mIOssCallBack.failed(response.getMsg());
                }
            }

            @Override
            public void onDataSuccess(BaseResponse<OssConfigModel> response) {
                super.onDataSuccess(response);
                // 响应中包含临时凭证，不写入日志
                LogUtil.d(TAG, "请求OSS配置成功");
                if (mIOssCallBack != null) {
                    mIOssCallBack.success(response.getData());
                }
            }

            @Override
            public void onDataFailed(BaseResponse response) {
                // This handler and onDataFailWithoutView report failures in the same way.
                super.onDataFailed(response);
                LogUtil.e(TAG, "请求OSS配置失败：" + GsonUtil.gson().toJson(response));
                if (mIOssCallBack != null) {
                    mIOssCallBack.failed(response.getMsg());
                }
            }
        });
    }

    /**
     * success may receive a null model, which OSSService treats as a failed configuration fetch.
     */
    public interface IOssCallBack {
        void success(OssConfigModel model);

        void failed(String msg);
    }
}
