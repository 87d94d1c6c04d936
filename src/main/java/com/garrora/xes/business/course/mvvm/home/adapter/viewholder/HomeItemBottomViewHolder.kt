/*
 * Binds the home page's bottom entrance area. When the local AB strategy status is "2", it only
 * shows or hides the whole item by whether course groups exist and stores no new bean, so the view
 * report uses whatever an earlier bind stored, or sends nothing. Otherwise the entrance bean is
 * also required to show the inner layout, its optional description and a click that opens the
 * entrance link after a login check. onVisibleFromInvisible reports the entrance as viewed using
 * the stored bean.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.databinding.CourseHomeBottomAreaBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.recyclerview.track.ItemVisibleObserver

class HomeItemBottomViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), ItemVisibleObserver {

    private var homeBean: HomeBean? = null

    private val mBinding: CourseHomeBottomAreaBinding by ViewHolderViewBinding(
        CourseHomeBottomAreaBinding::class.java
    )

    fun bindData(fragment: Fragment, homeBean: HomeBean) {
        if (ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS == "2") {
            if (homeBean.coursesGroups.isNullOrEmpty()) {
                itemView.setVisibility(View.GONE)
            } else {
                itemView.setVisibility(View.VISIBLE)
            }
            return
        }
        this.homeBean = homeBean
        // Null and empty course groups both hide the item and stop, leaving the inner layout and
        // click handler from any earlier bind in place.
        if (homeBean.coursesGroups == null || homeBean.coursesGroups?.isEmpty() == true) {
            itemView.setVisibility(View.GONE)
            return
        } else {
            itemView.setVisibility(View.VISIBLE)
        }

        // A missing entrance hides only the inner layout; the outer item stays visible.
        if (homeBean.bottomEntranceItemBean == null) {
            mBinding.layoutHomeBottom.setVisibility(View.GONE)
            return
        }
        mBinding.layoutHomeBottom.setVisibility(View.VISIBLE)

        val iconDescribe = homeBean.bottomEntranceItemBean?.iconDescribe
        // TextUtils.isEmpty is true for both null and empty text, so either one hides the
        // description.
        if (TextUtils.isEmpty(iconDescribe)) {
            mBinding.tvHomeBottomAreaDesc.setVisibility(View.GONE)
        } else {
            mBinding.tvHomeBottomAreaDesc.setVisibility(View.VISIBLE)
            mBinding.tvHomeBottomAreaDesc.text = iconDescribe
        }

        // The click event is tracked even when the login check stops navigation.
        mBinding.layoutHomeBottom.onNoDoubleClick {
            gotoServer(fragment, homeBean.bottomEntranceItemBean?.href)
            TrackAgent.getInstance().track("click", "129-3228", mapOf<String,Any>("function_ID" to "${homeBean.bottomEntranceItemBean?.iconKey}"))
        }
    }

    fun gotoServer(fragment: Fragment, href: String?) {
        // Navigates only when the login check returns true; a null href is passed on unchanged.
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            ARouter.getInstance()
                .build("/xes/app/SchemeManagerActivity")
                .withString(
                    "xes_url",
                    href
                )
                .navigation(fragment.context)
        }
    }

    override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
        super.onVisibleFromInvisible(byFirstShowOrScroll)

        // Nothing is reported before a full bind stores a bean, or when that bean has no entrance.
        homeBean?.bottomEntranceItemBean?.let {
            TrackAgent.getInstance().track("view", "129-3229", mapOf<String,Any>(
                "function_ID" to "${it.iconKey}"
            ))
        }

    }
}
