/*
 * Binds the adviser card for the nationwide home list and logs a view event each time the item
 * turns visible. The card is set up only when the TYPE_WECHAT_ADVISER refresh flag is true, and
 * bindData clears that flag.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder

import android.view.View
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.view.CommonCourseAdviserCardView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.databinding.CourseItemNationwideClassHomeWechatAdviserBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeAdapter
import com.elbevio.business.recyclerview.track.ItemVisibleObserver

class NationwideClassWechatAdviserViewHolder(itemView: View) :
    NationwideClassBaseViewHolder(itemView), ItemVisibleObserver {

    val mBinding: CourseItemNationwideClassHomeWechatAdviserBinding by ViewHolderViewBinding(CourseItemNationwideClassHomeWechatAdviserBinding::class.java)
    /**
     * Copied onto the card only during a flagged bind, so it must be assigned before that bind;
     * later changes reach the card only on the next flagged bind.
     */
    var mItemClickListener: ((AdviserWechatBean) -> Unit)? = null

    override fun bindData(
        homeBean: HomeBean?,
        refreshMap: MutableMap<NationwideClassHomeAdapter.NationPageItemType, Boolean>
    ) {
        super.bindData(homeBean, refreshMap)
        homeBean ?: return
        val uiBean = homeBean.adviserWechatBean ?: return
        if (refreshMap[NationwideClassHomeAdapter.NationPageItemType.TYPE_WECHAT_ADVISER] == true) {
            refreshMap[NationwideClassHomeAdapter.NationPageItemType.TYPE_WECHAT_ADVISER] = false
            mBinding.courseAdviserView.visibility = View.VISIBLE
            // The consultant type is passed as a string, together with the fixed nationwide source
            // page.
            mBinding.courseAdviserView.initView(CommonCourseAdviserCardView.SourcePage.TYPE_NATION, uiBean.consultantType.toString())
            mBinding.courseAdviserView.setData(uiBean)
            mBinding.courseAdviserView.mOnViewClickListener = mItemClickListener
        }
    }

    /**
     * Runs each time the item goes from hidden to visible, whether on first show or after
     * scrolling, and sends one view event with no extra parameters.
     */
    override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
        super.onVisibleFromInvisible(byFirstShowOrScroll)
        TrackAgent.getInstance().track("view", "view_jePNpudq", null)
    }
}
