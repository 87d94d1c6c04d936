/*
 * Wraps the BasewebApi endpoints for callers. Each method asks APIObj for a BasewebApi proxy bound
 * to the current base URL, calls one endpoint to get a Flowable, and hands it to NetHelper.request
 * together with an anonymous LoadingNetSubscriber that carries the caller's callback. The
 * subscriber is typed on both the BaseResponse wrapper and its payload, so the callback is
 * declared on the payload type alone. The object keeps no state of its own and only reads ClConfig
 * and ClUserInfo at the moment of each call.
 */
package com.elbevio.cloudlearning.basewebview.request

import com.garrora.camera.bean.PreHandlerBean
import com.garrora.xes.app.net.NetHelper
import com.elbevio.cloudlearning.basewebview.bean.FullSearchRequestBean
import com.elbevio.cloudlearning.basewebview.bean.FullSearchReturnBean
import com.elbevio.cloudlearning.basewebview.bean.HomeWorkShareBean
import com.elbevio.cloudlearning.basewebview.bean.NPSRequestBean
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.APIObj
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse
import com.elbevio.cloudlearning.bcmpt.net.LoadingNetSubscriber
import com.elbevio.cloudlearning.bcmpt.net.NetCallback
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback

object BaseWebRequest {


    /**
     * getBaseUrl
     */
    private val baseUrl: String
        get() = ClConfig.NEW_BASE_URL

    /**
     * queryWordInfoByPaperId
     *
     * @param classId classId
     */
    fun queryWordInfoByPaperId(classId: String?, curriculumId: String?, netCallback: NetDialogCallback<HomeWorkShareBean>?) {
        // The student ID comes from the ClUserInfo singleton at call time rather than from the
        // caller; null classId or curriculumId values are passed straight through to the form
        // fields.
        NetHelper.getInstance().request(APIObj.getInstance(BasewebApi::class.java, baseUrl).homeWorkShare(classId, ClUserInfo.getInstance().studentId, curriculumId),
                object : LoadingNetSubscriber<BaseResponse<HomeWorkShareBean>, HomeWorkShareBean>(netCallback) {})
    }


    /**
     * 搜题调用prehandler接口
     *
     * @param imageUrl    imageUrl
     * @param netCallback netCallback
     */
    fun preHandlerRequest(imageUrl: String?, netCallback: NetCallback<PreHandlerBean>?) {
        // The image URL travels as a query parameter of a GET request, not in a body.
        NetHelper.getInstance().request(APIObj.getInstance(BasewebApi::class.java, baseUrl).preHandler(imageUrl),
                object : LoadingNetSubscriber<BaseResponse<PreHandlerBean>, PreHandlerBean>(netCallback) {})
    }

    /**
     * fullSearchRequest
     *
     * @param jsonBody    jsonBody
     * @param netCallback netCallback
     */
    fun fullSearchRequest(jsonBody: FullSearchRequestBean?, netCallback: NetCallback<FullSearchReturnBean>?) {
        // The request bean is sent as the JSON body; the callback receives only the unwrapped
        // FullSearchReturnBean.
        NetHelper.getInstance().request(APIObj.getInstance(BasewebApi::class.java, baseUrl).fullSearchRequest(jsonBody),
                object : LoadingNetSubscriber<BaseResponse<FullSearchReturnBean>, FullSearchReturnBean>(netCallback) {})
    }


    /**
     * 完整搜题并提交接口
     * @param jsonBody    jsonBody
     * @param netCallback netCallback
     */
    fun fullSearchAndSubmitRequest(jsonBody: FullSearchRequestBean?, netCallback: NetCallback<FullSearchReturnBean>?) {
        // Takes the same request bean and yields the same result type as fullSearchRequest; only
        // the endpoint differs.
        NetHelper.getInstance().request(APIObj.getInstance(BasewebApi::class.java, baseUrl).fullSearchAndSubmitRequest(jsonBody),
                object : LoadingNetSubscriber<BaseResponse<FullSearchReturnBean>, FullSearchReturnBean>(netCallback) {})
    }

    /**
     * npsGetUrl
     *
     * @param bodyJson    bodyJson
     * @param netCallback netCallback
     */
    fun npsGetUrl(bodyJson: NPSRequestBean, netCallback: NetCallback<String>?) {
        // Here the payload is a plain String, so the callback is typed NetCallback<String>.
        NetHelper.getInstance()
                .request(APIObj.getInstance(BasewebApi::class.java, baseUrl).npsGetUrl(bodyJson),
                        object : LoadingNetSubscriber<BaseResponse<String>, String>(netCallback) {})
    }
}
