/*
 * A ConstraintLayout header for the nationwide course home screen. On construction it inflates its
 * layout, sizes a status-bar spacer, fills the search hint from preferences, shows the current
 * city and grade, and wires the click handlers. City and grade come from whatever
 * IHomeBaseInfoManager implementation getImplementation returns at that moment. The host can call
 * refreshCity and refreshGrade again after a selection changes. Search goes either to an H5 page
 * built from a configured URL or to a native search activity, and the cart goes through a login
 * check and check2CompleteInfo before routing.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewNationwideClassHomeHeaderBinding
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abstraction.home.ISelectGradeOrCity
import com.elbevio.business.spi.getImplementation

/**
 * Description:全国优课头部UI
 */
class NationwideClassHomeHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only read after init has inflated the layout into this view, so the bound child views exist
     * by then.
     */
    private val mBinding: CourseViewNationwideClassHomeHeaderBinding by ViewCustomizeBinding(CourseViewNationwideClassHomeHeaderBinding::class.java)

    ////  视图来源打标 ，视图来源所属Tab  + 视图来源（点击的ViewClicke所属区域）
    private var loginSource = ""

    init {
        inflate(context, R.layout.course_view_nationwide_class_home_header, this)

        val statusHight = ScreenUtil.getStatusBarHeight(context)
        // viewStatusBar is nullable in the binding, so the safe call skips the resize when that
        // view is absent; when present it gets exactly the system status bar height.
        mBinding.viewStatusBar?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, statusHight)

        mBinding.tvSearch.text = PreferenceUtil.getStr("config_psearch_tips")
        refreshCity()
        refreshGrade()

        TrackAgent.getInstance().track("view", "view_LEpVAlwm", null)
        mBinding.imgCustom.onNoDoubleClick {
            TrackAgent.getInstance().track("click_OBjS4PZn")
            CustomerServiceManager.getCustomerUrl(
                context,
                CustomerServiceManager.CustomerChannel.OTHER,
                "",
                "43"
            )
        }

        mBinding.imgShopping.onNoDoubleClick {
            TrackAgent.getInstance().track("click_2PM0FXIo")
            loginSource = "全国优课_购课单"
            goShopCart()

        }

        mBinding.tvSearch.onNoDoubleClick {
            // A missing setting reads as null and still selects the H5 branch. For example, 1
            // opens H5 and 0 opens native search.
            val schemeNum = PreferenceUtil.getInt("config_search_h5_switch")
            // The H5 search page is used unless the switch is explicitly 0
            if (schemeNum == null || schemeNum != 0) {
                val closeSchemeUrl = Uri.parse(PreferenceUtil.getStr("config_search_h5_url"))
                // If no manager implementation is found, tabType is sent as the literal text
                // "null", because toString is called on a null id.
                val resultSchemeUrl =
                    closeSchemeUrl.buildUpon()
                        .appendQueryParameter("tabType", getImplementation(IHomeBaseInfoManager::class.java)?.homeTab4Request?.id.toString())
                        .appendQueryParameter("localCity", getImplementation(IHomeBaseInfoManager::class.java)?.nationwideTypeShowCity?.areaCode)
                        .appendQueryParameter("selectGrade", getImplementation(IHomeBaseInfoManager::class.java)?.nationwideTypeShowGrade?.grade_id)
                        .build()
                // The H5 route receives the whole built URL as one xes_url string and navigates
                // with this view's context.
                ARouter.getInstance()
                    .build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", resultSchemeUrl.toString())
                    .navigation(context)
            } else {
                // The native search always starts on tabType "1" and navigates without passing a
                // context.
                ARouter.getInstance().build("/search/SearchActivity")
                    .withString("tabType", "1")
                    .navigation()
            }
            TrackAgent.getInstance().track("click_8DJmyRW4")

        }

        mBinding.tvGrade.onNoDoubleClick {
            TrackAgent.getInstance().track("click_jATPbb78")
            // Unless the hosting context implements ISelectGradeOrCity and a city is set, the tap
            // only sends the tracking event.
            if (context is ISelectGradeOrCity) {
                getImplementation(IHomeBaseInfoManager::class.java)?.nationwideTypeShowCity?.let {
                    context.showSelectGradeDialog(it)
                }
            }
        }

        // A city tap sends the same event and opens the same grade dialog as a grade tap.
        mBinding.tvCity.onNoDoubleClick {
            TrackAgent.getInstance().track("click_jATPbb78")
            if (context is ISelectGradeOrCity) {
                getImplementation(IHomeBaseInfoManager::class.java)?.nationwideTypeShowCity?.let {
                    context.showSelectGradeDialog(it)
                }
            }
        }
        refreshCity()
        refreshGrade()
    }

    /**
     * If no manager implementation is found, the city text and visibility are left unchanged.
     */
    fun refreshCity() {
        getImplementation(IHomeBaseInfoManager::class.java)?.let { info ->
            mBinding.tvCity.text = info.nationwideTypeShowCity?.cityName
            // Only a count of exactly 5 hides the selector; any other count, such as 4, shows it.
            if (info.homeTabs.size == 5) {//如果是五个tab的时候直接隐藏 城市选择器
                mBinding.tvCity.gone()
            } else {
                mBinding.tvCity.visible()
            }
        }
    }

    /**
     * A null grade leaves the text view empty; a missing manager changes nothing.
     */
    fun refreshGrade() {
        getImplementation(IHomeBaseInfoManager::class.java)?.let { info ->
            mBinding.tvGrade.text = info.nationwideTypeShowGrade?.grade_name
        }
    }

    ///点击 去购物车
    //判断登录然后跳转购物车
    private fun goShopCart() {
        // loginSource is set by the cart click just before this call, and the cart opens only when
        // the check returns true.
        if (CheckLoginUtils.checkAndNavigateToLogin(loginSource, "")) {
            check2CompleteInfo {
                // 进入购物车
                ARouter.getInstance().build("/course/CourseCartActivity")
                    .withString("JumpSource", "firstpage")
                    .navigation()
                TrackAgent.getInstance().track("129-3245")
            }
        }
    }

    /**
     * 检查完善信息
     *
     * The check itself is woven around this method by ToCompleteInfoAspect.
     */
    private fun check2CompleteInfo(nextTask: Runnable?) {
        // A null nextTask does nothing; otherwise it runs at once on the calling thread.
        nextTask?.run()
    }
}
