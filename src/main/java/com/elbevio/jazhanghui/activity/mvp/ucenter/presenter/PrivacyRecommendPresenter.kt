/*
 * Implements the recommendation-switch presenter over injected API calls, each sent through
 * NetHelper with a NetSubscriber bound to the current view. Results reach the view only if it is
 * still attached, which every callback checks.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter

import com.garrora.xes.app.net.NetHelper
import com.elbevio.jazhanghui.activity.base.RxPresenter
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber
import com.elbevio.jazhanghui.activity.common.http.api.API
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PrivacySwitchBean
import com.garrora.xes.app.netbusiness.model.BaseResponse

import javax.inject.Inject

class PrivacyRecommendPresenter @Inject constructor(val API: API?) :
    RxPresenter<PrivacyRecommendContract.View>(), PrivacyRecommendContract.Presenter {
    /**
     * Echoes param and switch back to the view so it can tell which change succeeded or failed,
     * since the response body is not read.
     */
    override fun updateSwitch(param: PrivacySwitchBean, switch: Int) {
         NetHelper.getInstance()
            .request(API?.updatePrivacySwitch(param),
                object : NetSubscriber<BaseResponse<Any>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    override fun onDataSuccess(response: BaseResponse<Any>?) {
                        super.onDataSuccess(response)
                        // Stops here if the view became null while the request was in flight.
                        mView?:return
                        mView?.onSwitch(param, switch, true)
                    }

                    override fun onFailed(code: Int, message: String?) {
                        super.onFailed(code, message)
                        mView?:return
                        mView?.onSwitch(param, switch, false)
                    }
                })
    }

    override fun getSwitch() {
        NetHelper.getInstance()
            .request(API?.privacySwitch,
                object : NetSubscriber<BaseResponse<PrivacySwitchBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    override fun onDataSuccess(response: BaseResponse<PrivacySwitchBean>?) {
                        super.onDataSuccess(response)
                        mView?:return
                        mView?.onGetSwitch(response?.data)
                    }

                    // Failure is reported as a null model, the same value onGetSwitch would get
                    // from a success that carries no data.
                    override fun onFailed(code: Int, message: String?) {
                        mView?:return
                        mView?.onGetSwitch(null)
                    }
                })
    }


}
