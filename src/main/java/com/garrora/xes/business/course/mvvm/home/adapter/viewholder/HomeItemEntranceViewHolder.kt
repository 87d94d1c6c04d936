/*
 * Binds the entrance section of the home list, deciding whether a placeholder frame is shown and
 * laying out entrance items in a grid. The grid's column count depends on the number of items. On
 * every bind the spacing decoration is replaced to match that column count. The entrance adapter
 * is created once and then given new data. When the A/B strategy value is "2", a different frame
 * image is used.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseHomeItemLayoutEntranceBinding
import com.garrora.xes.business.course.mvvm.home.adapter.HomeEntranceAdapter
import com.garrora.xes.business.course.mvvm.home.adapter.VerticalBottomSpaceItemDecoration
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.elbevio.business.abtet.ABTestConfig

class HomeItemEntranceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mBinding by ViewHolderViewBinding(CourseHomeItemLayoutEntranceBinding::class.java)
    private var homeEntranceAdapter: HomeEntranceAdapter? = null
    /**
     * This field keeps the decoration that was last added, so the next bind can remove it.
     */
    var verticalBottomSpaceItemDecoration: VerticalBottomSpaceItemDecoration? = null

    fun bindData(fragment: Fragment, homeBean: HomeBean) {
        //新策略，替换入口占位图
        if (ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS == "2") {
            mBinding.ivHomeEntranceFrame.setImageResource(R.mipmap.ns_course_home_entrance_frame_new)
        }
        /**
         * 横幅、资源位、入口都没有数据时才显示占位图
         * */
        if (!homeBean.newBanners.isNullOrEmpty()
                || !homeBean.resourceLocList.isNullOrEmpty()
                || (!homeBean.entranceItems.isNullOrEmpty())) {
            mBinding.ivHomeEntranceFrame.setVisibility(View.GONE);
        } else {
            mBinding.ivHomeEntranceFrame.setVisibility(View.VISIBLE);
        }
        // A non-null entrance list, even an empty one, hides the frame here, which overrides the
        // check above.
        homeBean.entranceItems?.let { items ->
            //有入口数据时隐藏占位图
            mBinding.ivHomeEntranceFrame.gone()
            if (items.isEmpty()) {
                mBinding.rvHomeEntrance.gone()
            } else {
                mBinding.rvHomeEntrance.visible()
                //只有一个或者不少于5个时按5列排布
                val size = (if (items.size == 1 || items.size >= 5) 5 else items.size)
                mBinding.rvHomeEntrance.layoutManager =
                        GridLayoutManager(fragment.context, size)
                // The old decoration must be removed first, or the spacing would build up on each
                // bind.
                verticalBottomSpaceItemDecoration?.let {
                    mBinding.rvHomeEntrance.removeItemDecoration(it)
                }
                verticalBottomSpaceItemDecoration = VerticalBottomSpaceItemDecoration(size, ScreenUtil.dip2px(fragment.requireContext(), 8f))
                mBinding.rvHomeEntrance.addItemDecoration(verticalBottomSpaceItemDecoration!!)
                if (homeEntranceAdapter == null) {
                    homeEntranceAdapter = HomeEntranceAdapter(fragment, items, homeBean.liveBean, homeBean.rowsStyle, homeBean.entranceMore)
                    mBinding.rvHomeEntrance.adapter = homeEntranceAdapter
                } else {
                    homeEntranceAdapter?.entranceItems = items
                    homeEntranceAdapter?.liveBean = homeBean.liveBean
                    homeEntranceAdapter?.entranceMore = homeBean.entranceMore
                }
            }
        } ?: let {
            mBinding.rvHomeEntrance.gone()
        }
    }
}
