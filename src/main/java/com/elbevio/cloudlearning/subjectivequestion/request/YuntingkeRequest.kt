/*
 * Sends reports and queries for class videos through the shared network helper, building each
 * Retrofit client for YuntingkeApi against the current base URL. The exit report and the
 * statistics upload pass a null callback, so their callers get nothing back. The playback-info
 * query hands its parsed result to the caller's callback.
 */
package com.elbevio.cloudlearning.subjectivequestion.request

import com.garrora.xes.app.net.NetHelper
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.APIObj
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse
import com.elbevio.cloudlearning.bcmpt.net.LoadingNetSubscriber
import com.elbevio.cloudlearning.bcmpt.net.NetCallback
import com.elbevio.cloudlearning.subjectivequestion.bean.YuntingkeOnlineParam

object YuntingkeRequest {

    /**
     * 获取环境
     */
    private fun getBaseUrl(): String {
        // Read on every call, so each request uses whatever base URL the config holds at that
        // moment.
        val baseUrl: String = ClConfig.NEW_BASE_URL
        return baseUrl
    }

    /**
     * 退出视频播放上报
     */
    fun quitVideoPlayRequest(classId: String, curriculumNo: String) {
        NetHelper.getInstance().request(
            APIObj.getInstance(YuntingkeApi::class.java, getBaseUrl()).
                quitVideoPlay(classId, curriculumNo),
            object : LoadingNetSubscriber<BaseResponse<Any>, Any>(null){

            }
        )
    }

    /**
     * 获取点播视频信息
     */
    fun queryVideoPlayInfo(classId: String?, videoStatus: Int?, curriculumNo: String?, classAreaCode: String?, netCallback: NetCallback<YuntingkeOnlineParam>?) {
        NetHelper.getInstance().request(
            APIObj.getInstance(YuntingkeApi::class.java, getBaseUrl()).
                queryVideoPlayInfo(classId,videoStatus,curriculumNo,classAreaCode),
            object : LoadingNetSubscriber<BaseResponse<YuntingkeOnlineParam>, YuntingkeOnlineParam>(netCallback){

            }
        )
    }

    /**
     * Posts an arbitrary key-value map as statistics; a null map is passed straight through to the
     * API method.
     */
    fun yuntingkeH5Statistic(bodyJson: Map<String,Any>? ) {
        NetHelper.getInstance().request(
            APIObj.getInstance(YuntingkeApi::class.java, getBaseUrl())
                .yuntingkeH5Statistic(bodyJson),
            object : LoadingNetSubscriber<BaseResponse<Any>, Any>(null) {

            }
        )
    }
}
