/*
 * Shows nationwide class home content as a pull-to-refresh list inside a ConstraintLayout. The
 * init block inflates the layout, attaches a lazily built adapter to the recycler view, and routes
 * the refresh layout's refresh and load-more callbacks to whatever listener
 * setOnRefreshLoadMoreListener last stored, so with no listener the events are dropped. setData
 * ties each HomeBean to this view's recycler view before handing it to the adapter for one item
 * type. onDestroy detaches the adapter, clears the listener and releases the last bean.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewNationwideClassHomeContainerBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeAdapter
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper

/**
 * 全国班首页内容
 */
class NationwideClassHomeContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val mBinding: CourseViewNationwideClassHomeContainerBinding by ViewCustomizeBinding(
        CourseViewNationwideClassHomeContainerBinding::class.java
    )
    /**
     * Built on first access, which happens in init when it is assigned to the recycler view.
     */
    private val mAdapter by lazy {

        NationwideClassHomeAdapter(mBinding.recyclerView).apply {

            //条目没有稳定的id
            setHasStableIds(false)
            // Each adviser click logs a tracking event and then requests adviser info for a fixed
            // channel; a null adviser or a context that is not an AppCompatActivity ends the flow
            // with no feedback, while a failure shows the error message as a toast.
            mOnAdviserClickListener = {

                //理财老师入口点击埋点
                TrackAgent.getInstance().track("click_eyVkDcfr")

                val requestBean = AdviserRequestBean().apply {
                    channelId = "4"
                }
                CommonCourseAdviserRequest.getAdviserInfo(requestBean,
                    object : CommonCourseAdviserRequest.CallBack {
                        override fun onSuccess(adviser: AdviserWechatBean?) {
                            adviser?.let {
                                (context as? AppCompatActivity)?.let { activity ->
                                    CommonCourseAdviserRequest.processClickRequestResult(activity,
                                        adviser)
                                }
                            }
                        }

                        override fun onFailure(errorMsg: String) {
                            ToastUtil.show(context, errorMsg)
                        }
                    }, true)
            }
        }
    }

    private var onRefreshLoadMoreListener: OnRefreshLoadMoreListener? = null
    private var homeBean: HomeBean? = null

    init {
        inflate(context, R.layout.course_view_nationwide_class_home_container, this)
        ScrollableViewTrackHelper.trackViewScroll(mBinding.recyclerView)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mBinding.refreshLayout.apply {
            // Load-more starts disabled, so only onRefresh reaches the forwarded listener unless
            // load-more is enabled elsewhere.
            setEnableLoadMore(false)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    onRefreshLoadMoreListener?.onLoadMore(refreshLayout)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    onRefreshLoadMoreListener?.onRefresh(refreshLayout)
                }

            })
        }

    }

    fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener?) {
        this.onRefreshLoadMoreListener = listener
    }

    fun setData(homeBean: HomeBean, itemType: NationwideClassHomeAdapter.NationPageItemType) {

        // The bean is pointed at this view's recycler view whenever it holds none or a different
        // one, so calling again with the same bean leaves it unchanged.
        if (homeBean.recyclerview == null || homeBean.recyclerview != mBinding.recyclerView) {
            homeBean.recyclerview = mBinding.recyclerView
        }
        this.homeBean = homeBean

        // The flag is stored in refreshMap before setData runs, so it is already present when the
        // adapter handles this item type.
        mAdapter.refreshMap[itemType] = true
        mAdapter.setData(homeBean, itemType)

    }

    fun refreshCityAndGrade() {
        mBinding.NationwideClassHeaderView.refreshCity()
        mBinding.NationwideClassHeaderView.refreshGrade()
    }

    /**
     * Only the bean from the most recent setData call is released; earlier beans are not tracked
     * here.
     */
    fun onDestroy() {
        mBinding.recyclerView.adapter = null
        if (onRefreshLoadMoreListener != null) {
            onRefreshLoadMoreListener = null
        }
        homeBean?.release()
    }

}
