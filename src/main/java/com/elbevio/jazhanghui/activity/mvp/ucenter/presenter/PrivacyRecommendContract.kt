/*
 * Defines the view and presenter pair for the personalized recommendation switch: the presenter
 * queries or updates the switch and reports each outcome back through the view's callbacks.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter

import com.garrora.xes.app.resource.base.BasePresenter
import com.garrora.xes.app.resource.base.BaseView
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PrivacySwitchBean

/**
 * @desc： 个性化推荐
 */
interface PrivacyRecommendContract {
    interface View : BaseView {
        fun onSwitch(param: PrivacySwitchBean, switch: Int, success: Boolean)//更新开关结果

        /**
         * Receives null when the query fails.
         */
        fun onGetSwitch(model: PrivacySwitchBean?) //返回查询
    }

    interface Presenter : BasePresenter<View> {
        /**
         * 更新个性化推荐开关
         */
        fun updateSwitch(param: PrivacySwitchBean, switch: Int)

        /**
         * 获取开关状态
         */
        fun getSwitch()
    }
}
