/*
 * Binds the home page adviser card and reports its exposure to the tracker. bindData stores the
 * HomeBean, sets up the card for the home source page with the consultant type, and hands the card
 * the current click callback. onVisibleFromInvisible, from ItemVisibleObserver, then reads the
 * stored bean to decide whether to send a view event.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.view.CommonCourseAdviserCardView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.databinding.CourseHomeItemLayoutAdviserBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.elbevio.business.recyclerview.track.ItemVisibleObserver

class HomeItemAdviserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    ItemVisibleObserver {

    private val mBinding: CourseHomeItemLayoutAdviserBinding by ViewHolderViewBinding(
        CourseHomeItemLayoutAdviserBinding::class.java
    )
    private var homeBean: HomeBean? = null

    /**
     * The callback is copied into the card at bind time, so it must be assigned before bindData
     * for the card to receive it.
     */
    var mItemClickListener: ((AdviserWechatBean) -> Unit)? = null

    fun bindData(homeBean: HomeBean) {
        this.homeBean = homeBean
        mBinding.courseAdviserView.visibility = View.VISIBLE
        // adviserWechatBean must be non-null here, because the !! throws otherwise.
        mBinding.courseAdviserView.initView(CommonCourseAdviserCardView.SourcePage.TYPE_HOME,homeBean.adviserWechatBean!!.consultantType.toString())
        mBinding.courseAdviserView.setData(homeBean.adviserWechatBean)
        mBinding.courseAdviserView.mOnViewClickListener = mItemClickListener
    }

    override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
        super.onVisibleFromInvisible(byFirstShowOrScroll)
        // hasTracked is set to true before the event is sent, and consultantType goes out as
        // Module_status.
        if (homeBean?.adviserWechatBeanTrackable?.needTrack() == true) {
            homeBean?.adviserWechatBeanTrackable?.hasTracked = true
            TrackAgent.getInstance().track("view", "view_ehx57p9g", mapOf("Module_status" to homeBean?.adviserWechatBean?.consultantType));
        }
    }

}
