/*
 * Shows the home page's entrance items as a swipeable grid: ViewPager2 pages of ten items each,
 * laid out in rows of five, with one pager Fragment per page. bindData runs only while the
 * TYPE_ENTRANCE refresh flag is true, and it clears that flag, so repeated binds do nothing until
 * the flag is set again. During that refresh it splits dataList into pages with getPageData,
 * reuses, trims or appends fragments, and hands them to the pager adapter. A single row height is
 * measured after layout and stored in singleLineHeight. The page-change callback then uses it to
 * blend the pager height between pages while swiping and to set the exact height once scrolling
 * stops.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.databinding.CourseItemNationwideClassHomeEntranceBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeAdapter.NationPageItemType
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeEntrancePagerAdapter
import com.garrora.xes.business.course.mvvm.nationwidehome.fragment.NationwideClassHomeEntrancePagerFragment
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper
import kotlin.math.ceil

/**
 * 教材专区holder
 */
class NationwideClassHomeEntranceViewHolder(itemView: View) :
    NationwideClassBaseViewHolder(itemView) {
    companion object {
        const val COLUMN_COUNT = 5 //一行5个
        const val PAGE_SIZE = 10   //一页双行，10个
    }

    /**
     * Binding for the item layout; it holds the pager, the page indicator, the placeholder image
     * and the refresh button.
     */
    val mBinding: CourseItemNationwideClassHomeEntranceBinding by ViewHolderViewBinding(
        CourseItemNationwideClassHomeEntranceBinding::class.java
    )

    /**
     * Copy of the entrance items that every page slice and height calculation reads; onRecycle
     * sets it to null.
     */
    private var dataList: List<HomeEntranceItemBean>? = null
    /**
     * Height in pixels of one grid row, excluding its top margin; 0 until the post block in
     * bindData measures it, and every height update is skipped while it is 0.
     */
    private var singleLineHeight = 0
    private val itemMarginTop = ScreenUtil.dip2px(itemView.context, 12f)

    // 保存所有的 Fragment 实例，避免重复创建
    private val fragmentList = ArrayList<NationwideClassHomeEntrancePagerFragment>()
    /**
     * Null when the item's context is not a FragmentActivity; then fragmentAdapter is also null
     * and the pager gets no adapter and no callback.
     */
    private val fragmentActivity: FragmentActivity? =
        if (itemView.context is FragmentActivity)
            itemView.context as FragmentActivity
        else null
    private val fragmentAdapter = fragmentActivity?.let {
        NationwideClassHomeEntrancePagerAdapter(it)
    }

    // ViewPager2 的页面切换监听器
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The indicator always gets offset 0, so its dot moves only when the page position
            // changes, not smoothly with the swipe.
            mBinding.indicator.onPageScrolled(position, 0f, 0)

            if (singleLineHeight > 0) {
                // 获取当前页和下一页的高度
                val currentHeight = calculatePageHeight(position)
                val nextHeight = calculatePageHeight(position + 1)

                // 根据滚动进度计算插值高度
                val interpolatedHeight = currentHeight + ((nextHeight - currentHeight) * positionOffset).toInt()

                updateViewPagerHeight(interpolatedHeight)
            }
        }

        override fun onPageSelected(position: Int) {
            MethodAgent.onViewPagerPageSelected(position)
            mBinding.indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            mBinding.indicator.onPageScrollStateChanged(state)

            // 滚动停止后，确保高度准确
            if (state == ViewPager2.SCROLL_STATE_IDLE && singleLineHeight > 0) {
                val currentHeight = calculatePageHeight(mBinding.viewPager.currentItem)
                updateViewPagerHeight(currentHeight)
            }
        }
    }

    init {
        mBinding.imgEntrancePlace.visibility = View.VISIBLE
        mBinding.indicator.setIndicatorColor(Color.parseColor("#ffebeb"))
        mBinding.indicator.setIndicatorSelectorColor(Color.parseColor("#ff4b4b"))

        ScrollableViewTrackHelper.trackViewScroll(mBinding.viewPager)

        // Preloads up to five pages on each side, registers the height-tracking callback and sets
        // the adapter, all only when an adapter exists.
        fragmentAdapter?.let { adapter ->
            mBinding.viewPager.apply {
                // 增大预加载页面数量，让左右的 Fragment 提前创建好
                offscreenPageLimit = 5
                setAdapter(adapter)

                // 监听页面滚动，实时调整高度
                registerOnPageChangeCallback(pageChangeCallback)
            }
        }

        // Re-notifies the adapter with its current fragments; it does not re-slice the data or
        // rebuild pages.
        mBinding.btnRefresh.setOnClickListener {
            fragmentAdapter?.notifyDataSetChanged()
        }
    }

    fun onRecycle() {
        dataList = null
    }

    /**
     * 动态计算每个页面的高度
     * @param pageIndex 页面索引
     * @return 该页面的高度（像素）
     */
    private fun calculatePageHeight(pageIndex: Int): Int {
        // Returns 0 before the row height is known; updateViewPagerHeight ignores 0, so the layout
        // stays as it is.
        if (singleLineHeight <= 0) return 0

        val pageData = getPageData(dataList, pageIndex)
        val itemCount = pageData?.size ?: 0

        // An empty or out-of-range page, including every page after onRecycle nulls dataList, is
        // sized as one row.
        if (itemCount == 0) {
            return singleLineHeight + itemMarginTop
        }

        // 计算行数（每行5个）
        val rowCount = ceil(itemCount / 5.0).toInt()

        // 计算总高度 = 行数 * (单行高度 + 上边距)
        return rowCount * singleLineHeight + rowCount * itemMarginTop
    }

    /**
     * 更新 ViewPager2 的高度
     */
    private fun updateViewPagerHeight(height: Int) {
        // Ignores non-positive heights so an unmeasured row height never collapses the pager.
        if (height <= 0) return
        mBinding.viewPager.layoutParams = (mBinding.viewPager.layoutParams as? ViewGroup.LayoutParams)?.apply {
            this.height = height
        }
    }

    override fun bindData(
        homeBean: HomeBean?,
        refreshMap: MutableMap<NationPageItemType, Boolean>
    ) {
        super.bindData(homeBean, refreshMap)
        homeBean ?: return
        val uiDataList = homeBean.entranceItems ?: return
        if (refreshMap[NationPageItemType.TYPE_ENTRANCE] == true) {
            refreshMap[NationPageItemType.TYPE_ENTRANCE] = false
            // Jumps back to the first page without animation before the pages are replaced, so the
            // indicator and height start from page 0.
            mBinding.viewPager.setCurrentItem(0, false)
            dataList = ArrayList(uiDataList)

            // 获取页面总数
            val pageCount = ceil(uiDataList.size / PAGE_SIZE.toDouble()).toInt()

            // 清理多余的 Fragment
            while (fragmentList.size > pageCount) {
                fragmentList.removeAt(fragmentList.lastIndex)
            }

            // 刷新或复用 Fragment，避免重新创建
            for (pageIndex in 0 until pageCount) {
                val pageData = getPageData(dataList, pageIndex)
                // Existing fragments get the new slice and index; only missing positions get new
                // fragments.
                if (fragmentList.size > pageIndex) {
                    // 复用已有的 Fragment，只刷新数据
                    fragmentList[pageIndex].refreshData(pageIndex, pageData ?: emptyList())
                } else {
                    // 创建新的 Fragment
                    fragmentList.add(NationwideClassHomeEntrancePagerFragment.newInstance(pageData ?: emptyList()))
                }
            }

            // 根据页数调整指示器显示
            mBinding.indicator.visibility = if (pageCount > 1) View.VISIBLE else View.GONE

            // 更新 Adapter
            fragmentAdapter?.let {
                // The adapter gets this holder's own fragment list, not a copy.
                it.mFragmentList = fragmentList
                it.list = dataList
                it.notifyDataSetChanged()
            }

            // 隐藏占位图，显示ViewPager
            mBinding.imgEntrancePlace.visibility = View.GONE

            // 计算第一页的行数
            val firstPageData = getPageData(dataList, 0)
            val firstPageItemCount = firstPageData?.size ?: 0
            val rowCount = ceil(firstPageItemCount / COLUMN_COUNT.toDouble()).toInt()

            // 等待 ViewPager2 布局完成后计算单行高度
            mBinding.viewPager.post {
                val totalDivideHeight = mBinding.viewPager.height
                if (totalDivideHeight > 0 && rowCount > 0) {
                    // 总高度减去所有间距，得到实际内容高度，再除以行数得到单行高度
                    singleLineHeight = (totalDivideHeight - itemMarginTop * rowCount) / rowCount
                }
            }

            // 已知单行高度时，按第一页的高度设置
            if (singleLineHeight > 0) {
                val initialHeight = calculatePageHeight(0)
                updateViewPagerHeight(initialHeight)
            }

            // One indicator dot per page, starting on the first page.
            mBinding.indicator.initIndicatorCount(fragmentList.size, 0)
            mBinding.indicator.onPageScrolled(0, 0f, 0)
        }
    }

    /**
     * 根据页码获取该页的数据
     * @param list 原始数据列表
     * @param pageIndex 页码（从0开始）
     * @return 该页的数据列表，如果列表为空或页码超出范围则返回null
     */
    private fun getPageData(
        list: List<HomeEntranceItemBean>?,
        pageIndex: Int
    ): List<HomeEntranceItemBean>? {
        if (list.isNullOrEmpty()) return null

        // Page 2 of 23 items spans indexes 20 to 22; pages past the end, or an empty list, return
        // null.
        val startIndex = pageIndex * PAGE_SIZE
        if (startIndex >= list.size) return null

        val endIndex = minOf(startIndex + PAGE_SIZE, list.size)
        // Returns a new list, so the page fragments never hold a view into dataList.
        return ArrayList(list.subList(startIndex, endIndex))
    }


}
