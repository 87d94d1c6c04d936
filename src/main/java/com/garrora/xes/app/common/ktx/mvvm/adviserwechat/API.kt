/*
 * Declares a Retrofit service that posts an AdviserRequestBean as the request body and returns the
 * adviser WeChat QR code result, wrapped in BaseResponse, as an RxJava Flowable.
 */
package com.garrora.xes.app.common.ktx.mvvm.adviserwechat

import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.netbusiness.model.BaseResponse

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

interface API {

    /**
     * 课程规划师微信二维码接口
     */
    @POST("backstage/xes/common/teacher/consultantTeacherQRCode")
    fun consultantTeacherQRCode(@Body adviserRequestBean: AdviserRequestBean): Flowable<BaseResponse<AdviserWechatBean>>

}
