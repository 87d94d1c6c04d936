/*
 * Asks the server for an adviser WeChat QR code and acts on the result when a user taps it.
 * getAdviserInfo fills the caller's request bean with a fixed type, the stored uid, a completeness
 * flag, a grade and a city. The grade and city come from preferences, login state and the
 * home-info service. It then sends the bean through NetHelper and reports back through CallBack.
 * processClickRequestResult takes a returned bean and either opens a scheme page or launches a
 * WeChat mini program. getGrade4Request supplies the fallback grade chain used by the guest and
 * incomplete-profile paths.
 */
package com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net

import android.content.Context
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.saas.corebusiness.utils.CheckUserCompleteInfoUtils
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.utils.CompleType
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesCompleteInfo
import com.garrora.xes.app.common.utils.XesGradeBean
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.web.WXLaunchMiniUtil
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager

import io.reactivex.subscribers.ResourceSubscriber

import com.garrora.xes.app.netbusiness.model.BaseResponse

object CommonCourseAdviserRequest {


    /**
     * Changes the passed bean in place. When request4Click is true, isComplete is "1", and a
     * logged-in user with an incomplete profile is sent to the completion page with no network
     * call and no callback.
     */
    fun getAdviserInfo(adviserRequestBean :AdviserRequestBean, callBack: CallBack,request4Click:Boolean=false){
        val androidId = PreferenceUtil.getStr("uid")
        adviserRequestBean.type = "2"
        adviserRequestBean.uid = androidId
        adviserRequestBean.isComplete = if (request4Click)"1" else "0"
        var grade_id: String?
        var grade_name: String?
        // 游客模式，传空或者传选课页年级（由于游课，默认选课页的年级等同）
        if (!LoginSpiManager.instance.isGuest()) {
            // A logged-in user whose stored profile lacks a grade (ALL or COMPLE_FOR_GRADE) gets
            // the same fallback chain as a guest; otherwise the stored user grade is used.
            if (XesCompleteInfo.getUnComplteType() == CompleType.ALL || XesCompleteInfo.getUnComplteType() == CompleType.COMPLE_FOR_GRADE) {
                val select_grade = getGrade4Request()
                grade_id = select_grade?.grade_id
                grade_name = select_grade?.grade_name
            } else {
                grade_id = PreferenceUtil.getStr("user_grade_id")
                grade_name = PreferenceUtil.getStr("user_grade_name")
            }
        } else {
            val select_grade = getGrade4Request()
            grade_id = select_grade?.grade_id
            grade_name = select_grade?.grade_name
        }

        // A missing grade is sent as an empty string rather than null. For example, a guest with
        // nothing stored in any grade key gets gradeId "" and gradeName "".
        grade_id = grade_id ?: ""
        grade_name = grade_name ?: ""
        adviserRequestBean.gradeId = grade_id
        adviserRequestBean.gradeName = grade_name

        // 游客模式传口圈首页定位城市一级二级地区code
        var cityId: String? = ""
        var cityName: String? = ""
        if (!LoginSpiManager.instance.isGuest()) {
            // A logged-in user with a stored city name uses their own city. Anyone else uses the
            // city shown by the home info manager, and gets empty strings if no implementation is
            // registered.
            if (CheckUserCompleteInfoUtils.getUserCityName().isNotEmpty()) {
                val cityBean = XesCityUtils.getUserCity()
                cityId = cityBean.cityCode
                cityName = cityBean.cityName
            }else{
                val manager = getImplementation(IHomeBaseInfoManager::class.java)
                val city = manager?.getSpecificTypeShowCity()
                cityId = city?.cityCode?:""
                cityName = city?.cityName?:""
            }
        } else {
            val manager = getImplementation(IHomeBaseInfoManager::class.java)
            val city = manager?.getSpecificTypeShowCity()
            cityId = city?.cityCode?:""
            cityName = city?.cityName?:""
        }
        // Covers the branch that copies XesCityUtils values, the only branch without its own ?:
        // fallback.
        cityId = cityId ?: ""
        cityName = cityName ?: ""
        adviserRequestBean.city = cityId
        adviserRequestBean.cityName = cityName
        // This runs after the bean is filled, so the early return still leaves grade and city
        // written into the caller's bean.
        if (!CheckLoginUtils.isGuest() && CheckUserCompleteInfoUtils.userIncompleteInfo() && request4Click) {
            CheckUserCompleteInfoUtils.targetCompleteInfoActivity("")
            return
        }
        NetHelper.getInstance().request(AdviserWechatNetManager.getApi()?.consultantTeacherQRCode(adviserRequestBean), object : ResourceSubscriber<BaseResponse<AdviserWechatBean>>() {
            override fun onNext(response: BaseResponse<AdviserWechatBean>?) {
                // Success needs a non-null response with isSuccess set; data can still be null,
                // which is why onSuccess takes a nullable bean.
                if (response!=null && response.isSuccess) {
                    callBack.onSuccess(response.data)
                }else{
                    callBack.onFailure(response?.msg?:"")
                }
            }

            /**
             * Method invoked when the Flowable has finished sending all its
             * emissions.
             */
            override fun onComplete() {
            }

            // A throwable with no message reaches onFailure as an empty string.
            override fun onError(t: Throwable?) {
                callBack.onFailure(t?.message?:"")
            }
        })
    }


    /**
     * Tries three key pairs in order: select-course page, user grade, then default grade. The
     * first non-empty id wins together with its paired name, which may itself be null. If all
     * three ids are empty, it returns null.
     */
    private fun getGrade4Request(): XesGradeBean? {

        // 先选课页年级
        var grade_id = PreferenceUtil.getStr("py_select_cource_grade_id")
        var grade_name = PreferenceUtil.getStr("py_select_cource_grade_name")
        // 如果选课页年级信息为空，则查询用户信息。
        if (grade_id.isNullOrEmpty()) {
            grade_id = PreferenceUtil.getStr("user_grade_id")
            grade_name = PreferenceUtil.getStr("user_grade_name")
        }

        if (grade_id.isNullOrEmpty()) {
            grade_id = PreferenceUtil.getStr("default_user_grade_id")
            grade_name = PreferenceUtil.getStr("default_user_grade_name")
        }

        return if (grade_id.isNullOrEmpty()) null else XesGradeBean(grade_id, grade_name)

    }

    /**
     * A null consultantType counts as 0, which matches no branch, so nothing happens. For type 1,
     * a click event is tracked first; bean.type 2 then opens customerUrl, and any other value
     * tries the mini program.
     */
    fun processClickRequestResult(context: Context,bean: AdviserWechatBean){
        val type = bean.consultantType?:0
        if(type ==1){
            TrackAgent.getInstance().track("click_IQnV5zuw", mapOf("adviser_empNo" to bean.teacherNo, "channel_adviser_add" to "1"))
            when (bean.type) {
                2 -> {
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", bean.customerUrl).withString("tracker_from","加微").navigation(context)
                }
                else -> {
                    if(!XesShareTool.isShareAppInstalled(context, SHARE_MEDIA.WEIXIN)){
                        ToastUtil.show(context,context.getString(R.string.common_ktx_adviser_wechat_unbind))
                    }else if(TextUtils.isEmpty(bean.jumpUrl)
                        || TextUtils.isEmpty(bean.miniProgramId)
                        || TextUtils.isEmpty(bean.miniProgramType)
                    ){
                        ToastUtil.show(context,context.getString(R.string.common_ktx_adviser_wechat_failure))
                    }else{
                        //打开小程序链接
                        WXLaunchMiniUtil(context).sendReq(bean.miniProgramId!!, bean.jumpUrl!!, bean.miniProgramType!!)
                    }
                }
            }

        } else if (type == 2) {
            // consultantType 2 opens jumpUrl rather than customerUrl, uses a different
            // tracker_from label and sends no click event.
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", bean.jumpUrl).withString("tracker_from","首页-列表客服").navigation(context)
        }
    }








    /**
     * onFailure receives the server msg or the exception message, and an empty string when neither
     * is present.
     */
    interface CallBack{
        fun onSuccess(bean: AdviserWechatBean?)

        fun onFailure(errorMsg:String)
    }

}
