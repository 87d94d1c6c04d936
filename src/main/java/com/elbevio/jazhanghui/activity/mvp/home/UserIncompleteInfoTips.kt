/*
 * A home-screen bar asks signed-in users to complete their profile. showTips decides whether it is
 * visible, checking the rules in order. Each time it is shown, the current day is saved under a
 * per-uid key and an exposure event is tracked. Closing it saves the day under a second per-uid
 * key. shouldCloseTips hides the bar while both saved days match. No show day is written while the
 * bar is hidden, so once they match it stays hidden.
 */
package com.elbevio.jazhanghui.activity.mvp.home

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.saas.corebusiness.utils.CheckUserCompleteInfoUtils
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.location.LocationTrackPageType
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.ViewHomeUserIncompleteInfoTipsBinding
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class UserIncompleteInfoTips @JvmOverloads constructor(context: Context,
    attrs: AttributeSet?=null): ConstraintLayout(context, attrs) {

    companion object {
        const val USER_INCOMPLETE_INFO_TIPS_LAST_SHOW_TIME = "user_incomplete_info_tips_last_show_time"
        const val USER_INCOMPLETE_INFO_TIPS_CLOSE_TIME = "user_incomplete_info_tips_close_time"
    }

    private val mViewBinding by ViewCustomizeBinding(ViewHomeUserIncompleteInfoTipsBinding::class.java)

    init {
        // Inflating with this as the root makes the layout's views children of this
        // ConstraintLayout, which the handlers below reach through mViewBinding.
        LayoutInflater.from(context).inflate(R.layout.view_home_user_incomplete_info_tips,this)

        mViewBinding.tvSettingUserInfo.onNoDoubleClick {
            //用户个人信息
            val params = HashMap<String, String>().apply {
                put("buttontype", "1")
            }
            // Both buttons send the same click event, and buttontype tells them apart: 1 for
            // setting and 2 for close.
            TrackAgent.getInstance().track("click", "click_I9aEddJm", params)
            // A true result means the helper took over, so the name screen is not opened as well.
            if (CheckUserCompleteInfoUtils.checkAndNavigateToSelectCityAndGrade(
                    LocationTrackPageType.HOME_BOTTOM_COMPLETE_INFO_TIPS.locationPageType)) {
                return@onNoDoubleClick
            }
            if (PreferenceUtil.getBoolFalse("user_is_default_name")) {
                // The cast requires this view to live in a HomeActivity; any other context throws
                // ClassCastException.
                val intent = Intent(context as HomeActivity, UserNameActivity::class.java)
                intent.putExtra("name", PreferenceUtil.getStr("user_name"))
                intent.putExtra("fromPage", LocationTrackPageType.HOME_BOTTOM_COMPLETE_INFO_TIPS.locationPageType)
                context.startActivity(intent)
            }
        }
        mViewBinding.imgClose.onNoDoubleClick {
            val params = HashMap<String, String>().apply {
                put("buttontype", "2")
            }
            TrackAgent.getInstance().track("click", "click_I9aEddJm", params)
            // The close day is saved before hiding, so later showTips calls see it in
            // shouldCloseTips.
            markCloseTime()
            showTips(false) }
    }

    /**
     * The first matching rule wins: a false argument, a guest user, a closed tip, incomplete info,
     * then a default name. Only the last two show the bar.
     */
    fun showTips(isShow: Boolean) {
        if (!isShow) {
            mViewBinding.consUserIncompleteInfoRoot.visibility = View.GONE
            return
        }
        if (LoginSpiManager.getInstance().isGuest()) {
            mViewBinding.consUserIncompleteInfoRoot.visibility = View.GONE
            return
        }
        //关闭过提示的不再展示
        if (shouldCloseTips()){
            mViewBinding.consUserIncompleteInfoRoot.visibility = View.GONE
            return
        }
        if (CheckUserCompleteInfoUtils.userIncompleteInfo()) {
            mViewBinding.consUserIncompleteInfoRoot.visibility = View.VISIBLE
            // Every visible call resaves the day and tracks the exposure again. Calls on the same
            // day keep the same day string.
            markShowTime()
            return
        }
        if (PreferenceUtil.getBoolFalse("user_is_default_name")) {
            mViewBinding.consUserIncompleteInfoRoot.visibility = View.VISIBLE
            markShowTime()
            return
        }
        mViewBinding.consUserIncompleteInfoRoot.visibility = View.GONE
    }

    private fun shouldCloseTips(): Boolean {
        // Prefixing the uid gives each account its own pair of days.
        val uid = PreferenceUtil.getStr("uid")
        val tagShowTime = "${uid}_$USER_INCOMPLETE_INFO_TIPS_LAST_SHOW_TIME"
        val tagCloseTime = "${uid}_$USER_INCOMPLETE_INFO_TIPS_CLOSE_TIME"
        val lastDateStr = PreferenceUtil.getStr(tagShowTime)
        val closeDateStr = PreferenceUtil.getStr(tagCloseTime)
        val lastTime  = lastDateStr
        val closeTime = closeDateStr
        // A user who never closed the tip is never blocked by this check.
        if (closeTime.isEmpty()) {
            return false
        }
        // Suppose the bar is shown and then closed on the same day. Both keys then hold that day's
        // string, so this returns true. If the bar was shown on one day and closed on the next,
        // the strings differ and the tip can appear again.
        return lastTime == closeTime
    }

    private fun markShowTime() {
        // A missing implementation or any other tab keeps the national default page name.
        val homeSelectedTab = getImplementation(IHomeBaseInfoManager::class.java)?.homeSelectedTab
        var locationPageName = LocationTrackPageType.NATIONAL_EXCELLENT_COURSE.locationPageName
        if (homeSelectedTab == IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND) {
            locationPageName = LocationTrackPageType.LOCAL_PREMIUM.locationPageName
        }
        var params = HashMap<String, String>().apply {
            put("exposure_page", locationPageName)
        }
        TrackAgent.getInstance().track("view", "view_SsjFz9wM", params)
        val uid = PreferenceUtil.getStr("uid")
        val tag = "${uid}_$USER_INCOMPLETE_INFO_TIPS_LAST_SHOW_TIME"
        PreferenceUtil.put(tag,getCurrentData())

    }

    private fun markCloseTime() {
        val uid = PreferenceUtil.getStr("uid")
        val tag = "${uid}_$USER_INCOMPLETE_INFO_TIPS_CLOSE_TIME"
        PreferenceUtil.put(tag,getCurrentData())
    }

    private fun getCurrentData():String {
        val currentTimeMillis = System.currentTimeMillis()
        val date = Date(currentTimeMillis)
        // Saving only the day means two events compare equal whenever they fall on the same
        // calendar day in the device's time zone.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.format(date)
    }

}
