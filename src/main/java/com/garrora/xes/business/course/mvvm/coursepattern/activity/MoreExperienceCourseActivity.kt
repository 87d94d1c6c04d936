/*
 * Shows a second-level list of experience courses, paged 20 cards at a time, whose query filters
 * all come from the launching intent's extras. The first query is sent when event and data setup
 * runs, and each later one comes from pull-to-refresh, load-more or a tap on the error view. Each
 * query goes through the view model together with the shared viewData LiveData, and its result
 * comes back to onQueryCourseList. The page field is shared by both paths: refresh sets it back to
 * 1, load-more raises it, and a failed result resets it. A collapsing app bar fades in the title
 * bar and switches the back icon as it scrolls.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.activity

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.isNetAvailableExt
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.resource.widget.xrecyclerview.XesRefreshHeader
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityExperienceCourseSecondBinding
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.ExperienceCourseSecondAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ShortListResultBean
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.ShortTermClassSecondViewModel
import com.garrora.xes.business.course.widget.AppLoadMoreFooter
import com.elbevio.business.util.SceneStackManager

/***
 * Description: 课程体验 第二个界面
 */
class MoreExperienceCourseActivity :
    BaseMvvmActivity<CourseActivityExperienceCourseSecondBinding,
            ShortTermClassSecondViewModel>(), ICidTracker {
    /**
     * Page number sent with each query. Page 1 means a refresh, which replaces the list, and any
     * higher page means load-more, which appends to it.
     */
    private var page: Int = 1
    private var scrollY = 0
    var selectCity: String? = null
    /**
     * Shared channel for query results. The activity gives it to the view model in queryCourseList
     * and observes it in initEventAndData.
     */
    private val viewData = MutableLiveData<BaseMvvmUiState<ShortListResultBean>>()

    override fun initEventAndData() {
        super.initEventAndData()
        val imageUrl = intent.getStringExtra("group_more_bg_img")
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoaderManager.getInstance()
                .loadImage(imageUrl, R.mipmap.course_experience_pattern_default, mBinding.ivTopBg)
        }
        // The observer is registered before the first queryCourseList call below, so the first
        // result is delivered to onQueryCourseList.
        observe(this, viewData) { onQueryCourseList(it) }
        mBinding.tvCourseListTitle.text = intent?.extras?.getString("group_more_title") ?: ""
        queryCourseList()
    }

    override fun initView() {
        setFullScreen(true)
        setHasToolBar(false)
        initRecyclerView()
        ImmersionBar.setTitleBar(this, mBinding.tbHomeTitle)
    }

    private fun initRecyclerView() {
        // Read here because the same city value goes to the adapter and to every course query.
        selectCity = intent?.extras?.getString("selectCity")
        mBinding.recyclerView.run {
            XesRefreshHeader(this@MoreExperienceCourseActivity).apply {
                setRefreshHeaderMargin(40, 0)
            }.let {
                setRefreshHeader(it)
            }
            this.setPullRefreshEnabled(true)
            this.setLoadingMoreEnabled(true)
            this.setFootView(AppLoadMoreFooter(this@MoreExperienceCourseActivity))
            this.layoutManager = LinearLayoutManager(this@MoreExperienceCourseActivity)
            this.adapter = ExperienceCourseSecondAdapter(
                intent?.extras?.getString("group_name") ?: "",
                intent?.extras?.getString("scene_source") ?: "",
                selectCity
            )
        }
        // Fade in the title bar as the header collapses
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = Math.abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            // Alpha is the fraction of the scroll range that has collapsed. For example, an offset
            // of -60 with a range of 120 gives 0.5, so the background alpha is (255 * 0.5).toInt()
            // = 127.
            mBinding.tbHomeTitle.setBackgroundColor(Color.argb((255 * alpha).toInt(), 255, 255, 255))
            mBinding.tvCourseListTitle.alpha = alpha
            // At half collapsed or more, the back icon changes to the variant for the white bar.
            // Below half, the other variant is shown.
            if (alpha >= 0.5f) {
                mBinding.ivToolBarBack.setImageResource(R.mipmap.common_ktx_icon_back)
            } else {
                mBinding.ivToolBarBack.setImageResource(R.mipmap.course_cart_back)
            }
        }
    }

    override fun getCid(): String {
        return "169_103"
    }

    override fun setListener() {
        mBinding.ivToolBarBack.setOnClickListener { finish() }
        mBinding.emptyView.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                mBinding.recyclerView.refresh()
            }
        })
        mBinding.recyclerView.addLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // The first lambda starts a new page-1 query. The second lambda stops the refresh
                // spinner and shows the empty view without sending a query.
                isNetAvailableExt(mContext, {
                    page = 1
                    queryCourseList()
                }, {
                    mBinding.recyclerView.refreshComplete()
                    mBinding.emptyView.visible()
                    mBinding.emptyView.noNetView
                })
            }

            override fun onLoadMore() {
                // Only page is raised here. If this page fails, the error branch of
                // onQueryCourseList sets page back to 1.
                page += 1
                queryCourseList()
            }
        })
    }

    /**
     * 查询课程列表
     */
    internal fun queryCourseList() {
        showLoading()
        val extras = intent?.extras ?: Bundle()
        // Takes the first "terms" entry, or "" if the list is empty and null if the extra is
        // missing. The "subject_id" list is sent twice: once as its first element and once whole.
        // Results arrive asynchronously on viewData.
        mViewModel.queryShortClassList(
            extras.getStringArrayList("terms")?.let { it.firstOrNull() ?: "" },
            extras.getString("icon_type"),
            extras.getString("service_center_id") ?: "",
            extras.getString("group_id") ?: "",
            extras.getString("grade_id") ?: "",
            extras.getString("page_source") ?: "",
            page, 20,
            extras.getStringArrayList("subject_id")?.let { it.firstOrNull() ?: "" },
            extras.getStringArrayList("subject_id") ?: arrayListOf(),
            extras.getStringArrayList("class_states") ?: arrayListOf(),
            SceneStackManager.string(),
            LatLngEncryptUtil.getLat(this),
            LatLngEncryptUtil.getLng(this),
            selectCity,
            viewData
        )
    }

    internal fun onQueryCourseList(uiState: BaseMvvmUiState<ShortListResultBean>) {
        dismissLoading()

        // The page number tells whether this result answers a refresh or a load-more, so that only
        // the matching indicator is stopped.
        if (this.page == 1) {
            mBinding.recyclerView.refreshComplete()
        } else {
            mBinding.recyclerView.loadMoreComplete()
        }

        if (uiState.isSuccess) {
            val courseList = uiState.data?.courseCards
            if (!courseList.isNullOrEmpty()) {
                mBinding.emptyView.gone()
                val adapter = mBinding.recyclerView.adapter as ExperienceCourseSecondAdapter
                // A page-1 result replaces the list, and any later page is appended to it.
                if (this.page == 1) {
                    adapter.clearData()
                }
                // Each card is stamped with the response's request id before it is handed to the
                // adapter.
                uiState.data?.courseCards?.forEach {
                    it.requestId = uiState.requestId
                }
                adapter.appendDataList(courseList)
            } else {
                // An empty page after the first one marks the end of the list. An empty first page
                // shows the no-data view instead.
                if (this.page != 1) {
                    mBinding.recyclerView.setNoMore(true)
                } else {
                    mBinding.emptyView.noDataView.visible()
                }
            }
        } else {
            // Any failure, on refresh or on load-more, resets paging to 1 and clears the adapter,
            // so the next load-more asks for page 2.
            page = 1

            // 展示报错页面
            mBinding.emptyView.setSystemErrorView(uiState.errorMsg)
            // 清空一下recyclerView
            mBinding.recyclerView.scrollTo(0, 0)
            scrollY = 0
            val adapter = mBinding.recyclerView.adapter as ExperienceCourseSecondAdapter
            adapter.clearData()
        }
    }

}
