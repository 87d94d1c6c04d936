/*
 * Retrofit interface with a single GET call. It sends dataSize as a query parameter and emits the
 * wrapped OSS upload configuration as a Flowable.
 */
package com.garrora.saas.corebusiness.net.api;

import com.garrora.saas.corebusiness.bean.OssConfigModel;
import com.garrora.xes.app.netbusiness.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CoreBusinessAPI {


    /**
     * OSS上传配置
     */
    @GET("/xes/common/aliOss/queryResource")
    Flowable<BaseResponse<OssConfigModel>> getOssConfig(@Query("dataSize") int dataSize);

}
