/*
 * Opens a customer-service page for a given channel. It shows a loading indicator on the calling
 * screen, then requests an access URL, sending the user ids stored in preferences and the device
 * id as query parameters. It then routes to the app web view with that URL. The indicator is
 * hidden again on next, error and completion, so one request may hide it more than once.
 * showAndHideDialog matches the context against several base activity and fragment types, so the
 * same entry works from each of them; any other context gets no indicator.
 */
package com.garrora.xes.app.common.ktx.utils

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.app.common.ktx.base.BaseAppLayoutActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.NetBusinessHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.BaseMvpActivity
import com.garrora.xes.app.resource.base.MvpFragment
import io.reactivex.Flowable
import io.reactivex.subscribers.ResourceSubscriber
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

object CustomerServiceManager {

    /**
     * Overload callable from Java that sends empty from and unread values.
     */
    @JvmStatic
    fun getCustomerUrl(mContext: Context, sourceCode: CustomerChannel, courseId: String?, ingress: String?) {
        getCustomerUrl(mContext, sourceCode, courseId, ingress, "", "")
    }

    /**
     * 根据渠道来源code获取对应客服的接入url
     * @param mContext 当前页面上下文
     * @param sourceCode 渠道来源
     * @param ingress 接入入口
     */
    @JvmStatic
    fun getCustomerUrl(mContext: Context, sourceCode: CustomerChannel, courseId: String?, ingress: String?, from: String, unread: String) {
        // Shown before the request starts; every subscriber callback below hides it again.
        showAndHideDialog(mContext, true)
        // The stored uid is sent twice, under both studentUid and uid; courseId and ingress go
        // through as the caller gave them.
        val map = mapOf(
                "sourceCode" to sourceCode.param,
                "studentUid" to PreferenceUtil.getStr("uid"),
                "stuId" to PreferenceUtil.getStr("student_id"),
                "uid" to PreferenceUtil.getStr("uid"),
                "user_name" to PreferenceUtil.getStr("user_name"),
                "courseId" to courseId,
                "ingress" to ingress,
                "from" to from,
                "unread" to unread,
                "devid" to XesSafeSystemUtils.xesAppOnlyDv(NetBusinessHelper.getContext(), false)
        )
        // The request carries the removeDv20230615 header with an empty value on every call.
        NetHelper.getInstance().request(CustomerServiceNetManager.api.getCustomerUrl(map, ""), object : ResourceSubscriber<BaseResponse<Any?>>() {
            override fun onNext(t: BaseResponse<Any?>) {
                showAndHideDialog(mContext, false)
                // data is re-serialized with Gson so its url field can be read as JSON. A response
                // without data or url opens nothing.
                val url = try {
                    JSONObject(GsonUtil.gson().toJson(t.data)).optString("url")
                } catch (e: Exception) {
                    ""
                }
                if (url.isEmpty()) return
                // Navigation is by route path, and the target page receives the URL as the "url"
                // string extra.
                ARouter.getInstance().build("/xes/app/AppWebViewActivity").withString("url", url).navigation()
            }

            override fun onError(t: Throwable?) {
                showAndHideDialog(mContext, false)
            }

            override fun onComplete() {
                showAndHideDialog(mContext, false)
            }
        })
    }

    /**
     * A null context does nothing. An activity is only touched while it is neither finishing nor
     * destroyed, so no dialog is shown on or removed from a closing window.
     */
    private fun showAndHideDialog(context: Context?, showDialog: Boolean) {
        context?.let {
            when (it) {
                is BaseMvpActivity<*> -> {
                    if (!it.isFinishing && !it.isDestroyed) {
                        if (showDialog) it.showLoadingDialog() else it.hideLoadingDialog()
                    }
                }
                is BaseMvvmActivity<*, *> -> {
                    if (!it.isFinishing && !it.isDestroyed) {
                        if (showDialog) it.showLoading() else it.dismissLoading()
                    }
                }
                is BaseAppLayoutActivity -> {
                    if (!it.isFinishing && !it.isDestroyed) {
                        if (showDialog) it.showLoading() else it.dismissLoading()
                    }
                }
                is BaseMvvmFragment<*, *> -> {
                    // A fragment is checked through its host activity's finishing state rather
                    // than its own.
                    if (!it.activity?.isFinishing!! && !it.activity?.isFinishing!!) {
                        if (showDialog) it.showLoading() else it.dismissLoading()
                    }
                }
                is MvpFragment<*> -> {
                    if (!it.activity?.isFinishing!! && !it.activity?.isFinishing!!) {
                        if (showDialog) it.showLoadingDialog() else it.hideLoadingDialog()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * A separate NetManager singleton bound to the API interface declared below, not to the
     * teacher API.
     */
    object CustomerServiceNetManager : NetManager<API>()

    interface API {
        /**
         * The response's data is expected to hold a url field, which getCustomerUrl reads after
         * re-serializing it.
         */
        @GET("/cc-aggregation/cc/im/get/url")
        fun getCustomerUrl(@QueryMap map: Map<String, String?>, @Header("removeDv20230615") header: String): Flowable<BaseResponse<Any?>>
    }

    /**
     * 客服渠道来源
     */
    enum class CustomerChannel(val param: String, val desc: String) {
        //积分商城
        INTEGRAL("INTEGRAL", "积分商城"),

        //调课
        CHANGE_COURSE("CHANGE_COURSE", "调课"),

        //转班
        CHANGE_CLASS("CHANGE_CLASS", "转班"),

        //退费
        REFUND("REFUND", "退费"),

        //讲义邮寄
        HANDOUTS_MAIL("HANDOUTS_MAIL", "讲义邮寄"),

        /**
         * param is the value sent as the sourceCode query parameter; desc is not read in this
         * file.
         */
        OTHER("OTHER", "其他")
    }
}
