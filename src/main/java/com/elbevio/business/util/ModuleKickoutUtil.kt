/*
 * Tells the server when a student enters or leaves a scene, through CalendarApis moduleTurnIn and
 * moduleTurnOut, with sceneType set to one of the type constants. If the server denies entry,
 * moduleIn shows a KickoutPop. Confirming it re-sends the request with foreReject "1", and
 * cancelling it closes the activity. showKick handles the other direction: it shows a notice from
 * an OttoModuleKick and, once acknowledged, reports leaving and closes the activity.
 */
package com.elbevio.business.util

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonObject
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.elbevio.business.R
import com.elbevio.business.calendar.net.CalendarApis
import com.elbevio.business.calendar.net.CalendarNetManager
import com.elbevio.business.dialog.KickoutPop
import com.elbevio.business.model.ModuleTurnInBean
import com.elbevio.business.model.OttoModuleKick
import io.reactivex.subscribers.ResourceSubscriber

object ModuleKickoutUtil {

    //跨学科
    const val ModuleKickTypeCrossReport = "1"

    //诊断
    const val ModuleKickTypeDiagnose = "2"

    /**
     * 登场
     */
    fun moduleIn(activity: Activity?, type: String?, reject: String?) {
        // Nothing is sent when no student_id is stored in preferences.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            return
        }
        val param = JsonObject()
        param.addProperty("sceneType", type)
        param.addProperty("foreReject", reject)
        // When no API instance is available, the call ends silently.
        val api: CalendarApis = CalendarNetManager.getApi() ?: return
        NetHelper.getInstance().request(api.moduleTurnIn(param),
            object : ResourceSubscriber<BaseResponse<ModuleTurnInBean>>() {

                override fun onNext(t: BaseResponse<ModuleTurnInBean>?) {
                    // Only a response whose data has permission false opens the dialog; null data
                    // or permission true leaves the user in the scene.
                    if (t?.data != null && !t.data.permission) {
                        val pop = KickoutPop(activity)
                        pop.setTitle(activity!!.getString(R.string.sure_to_modulein) + "？")
                        pop.setMsg(t.msg)
                        pop.setStrN(activity.getString(R.string.hk_cancel))
                        pop.setStrY(activity.getString(R.string.btn_ok_str))
                        pop.setImg(R.mipmap.commonbusiness_popup_pic_tips)
                        // Confirming repeats moduleIn with foreReject "1". If the server still
                        // denies entry, this callback shows another dialog.
                        pop.setOnOkListener { moduleIn(activity, type, "1") }
                        pop.setOnCancelListener { activity.finish() }
                        pop.show()
                        return
                    }
                }

                // Failures are ignored, so a network error never shows a dialog.
                override fun onError(t: Throwable?) {}
                override fun onComplete() {}
            })
    }

    /**
     * 退场
     */
    fun moduleOut(type: String?) {
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            return
        }
        val param = JsonObject()
        param.addProperty("sceneType", type)
        val api: CalendarApis = CalendarNetManager.getApi() ?: return
        NetHelper.getInstance()
            .request(api.moduleTurnOut(param),
                object : ResourceSubscriber<BaseResponse<ModuleTurnInBean>>() {
                    override fun onNext(t: BaseResponse<ModuleTurnInBean>?) {}
                    override fun onError(t: Throwable?) {}
                    override fun onComplete() {}
                })
    }

    fun showKick(activity: Activity?, kick: OttoModuleKick?) {
        val pop = KickoutPop(activity)
        pop.setTitle(activity!!.getString(R.string.new_to_module_out) + "？")
        pop.setMsg(kick!!.msg)
        pop.setStrN(null)
        pop.setStrY(activity.getString(R.string.iknow))
        pop.setImg(R.mipmap.commonbusiness_popup_pic_quit)
        // The exit request is sent without waiting for its result, and the activity finishes right
        // away.
        pop.setOnOkListener(View.OnClickListener {
            moduleOut(kick.type)
            activity.finish()
        })
        pop.show()
    }
}
