/*
 * Routes the user into one of two online classrooms through ARouter, then logs the jump. Both
 * dispatch methods follow the same order: an emergencyUrl short-circuit to the scheme page, then
 * filling uid, token and userName from preferences when absent, then navigation, then a report.
 * The Lele path builds a query string and hands it to the SDK service, while the Ledu path passes
 * each param as a Postcard string extra. Every log goes through withoutToken, which removes the
 * token from a copy so the caller's map keeps it.
 */
package com.garrora.xes.app.common.ktx.utils

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.tormetra.lele.sdk.api.LeleSdkServiceApi
import com.garrora.saas.corebusiness.utils.AppLogReportManager
import com.garrora.xes.app.common.utils.EncodeUtil
import com.garrora.xes.app.common.utils.PreferenceUtil

object OnlineJumpUtils {

    //乐读路由地址
    const val LEDU_ROUTER_URL = "/online/dispatchActivity"
    //乐乐路由地址
    const val LELE_ROUTER_URL = "/lele/classroom/liveRouterUrl"


    /**
     * 乐乐路由跳转
     */
    fun dispatch2LeleClass(context: Activity, routerName: String = LELE_ROUTER_URL, params: HashMap<String, String>) {

        // A non-empty emergencyUrl wins over everything else, and the method returns before the
        // params are filled, navigated or reported.
        params["emergencyUrl"]?.apply {
            if (isNotEmpty()) {
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", this).navigation(context)
                return
            }
        }
        // These writes change the caller's map, so the filled values are visible to the caller
        // afterward.
        params["uid"] = params["uid"] ?: PreferenceUtil.getStr("uid")
        params["token"] = params["token"] ?: PreferenceUtil.getStr("token")
        params["userName"] = params["userName"] ?: PreferenceUtil.getStr("user_name")

        //构建乐乐路由地址
        val builder = StringBuilder()
        builder.append(routerName)
        // Pairs follow HashMap iteration order and each ends with &, so the URL has a trailing &;
        // empty values are written as key= without encoding, others go through
        // EncodeUtil.urlEncode.
        builder.append(if (params.isEmpty()) "" else "?")
        for ((key, value) in params) {
            if (!TextUtils.isEmpty(key)) {
                builder.append(key).append("=").append(if (TextUtils.isEmpty(value)) "" else EncodeUtil.urlEncode(value)).append("&")
            }
        }
        val leleUrl = builder.toString()

        val obtainLeleService = ARouter.getInstance().navigation(LeleSdkServiceApi::class.java)
        // If the service is missing or rejects the URL, only a failure log is sent; the jump
        // report below still runs.
        if (obtainLeleService != null && obtainLeleService.isSupportedClassRouter(leleUrl)) {
            obtainLeleService.routeToClass(context, leleUrl)
        } else {
            AppLogReportManager.log().addMainModule("跳转乐乐课堂失败").addSubModule("OnlineJumpUtils")
                .addContent("乐乐课堂 SDK 未找到").addMap(withoutToken(params)).report()
        }
        report(params, "乐乐课堂")
    }


    /**
     * 乐读路由跳转
     */
    fun dispatch2LeduClass(context: Activity,
                           routerName: String = LEDU_ROUTER_URL,
                            params: HashMap<String, String>) {
        // Same short-circuit as the Lele path; nothing after it runs when it fires.
        params["emergencyUrl"]?.apply {
            if (isNotEmpty()) {
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", this).navigation(context)
                return
            }
        }
        params["uid"] = params["uid"] ?: PreferenceUtil.getStr("uid")
        params["token"] = params["token"] ?: PreferenceUtil.getStr("token")
        params["userName"] = params["userName"] ?: PreferenceUtil.getStr("user_name")

        //构建乐读路由地址
        val postcard = ARouter.getInstance().build(routerName)
        for ((key, value) in params) {
            if (!TextUtils.isEmpty(key)) {
                postcard.withString(key, value)
            }
        }
        try {
            // Navigation errors are caught and logged instead of thrown, so the report below
            // always follows.
            postcard.navigation()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogReportManager.log().addMainModule("跳转失败").addSubModule("OnlineJumpUtils")
                .addContent("乐读课堂导航失败").addMap(withoutToken(params)).report()
        }

        report(params, "乐读课堂")
    }

    /**
     * 上报跳转课堂参数
     */
    private fun report(map: HashMap<String, String>, strType: String) {
        AppLogReportManager.log().addMainModule("APP跳转课堂")
            .addSubModule("OnlineJumpUtils")
            .addContent(strType)
            .addMap(withoutToken(map))
            .report()
    }

    /**
     * 上报日志前去掉用户 token
     */
    private fun withoutToken(map: HashMap<String, String>): HashMap<String, String> =
        HashMap(map).apply { remove("token") }

    /**
     * checkOnlineClassType compares against each entry's current code, which is a var and can be
     * reassigned.
     */
    enum class OnlineClassType(var code: String) {
        MAIN_ONLINE_CLASS("-1"), LELE_ONLINE_CLASS("110");

        companion object {
            //  110 为乐乐课堂，未匹配时返回 MAIN_ONLINE_CLASS
            fun checkOnlineClassType(code: String?): OnlineClassType {
                // Entries are scanned in declaration order; null or any unmatched code falls
                // through to MAIN_ONLINE_CLASS.
                values().forEach {
                    if (it.code == code) {
                        return it
                    }
                }
                return MAIN_ONLINE_CLASS
            }
        }


    }


}
