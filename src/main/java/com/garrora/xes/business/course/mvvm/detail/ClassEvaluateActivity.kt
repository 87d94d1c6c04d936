/*
 * Shows a course's evaluations as a paged list below a header that holds the total count and tag
 * filters. initView reads the intent extras and hands the teacher numbers and starting tag to
 * ClassEvaluateViewModel. It then builds the header and list, observes evaluateData and asks for
 * page one. Tag clicks, load-more and error retries all call back into the ViewModel, and every
 * result goes through onEvaluateResult. That method reads the ViewModel's requestPageNum and
 * requestTag to decide whether to replace or append rows, and lowers requestPageNum itself when a
 * later page fails.
 */
package com.garrora.xes.business.course.mvvm.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityClassEvaluateBinding
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailEvaluateAdapter
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailEvaluateLabelsAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean
import com.garrora.xes.business.course.mvvm.detail.view.ClassEvaluateHeaderView

/**
 * @desc 课程评价
 */
class ClassEvaluateActivity :
    BaseMvvmActivity<CourseActivityClassEvaluateBinding, ClassEvaluateViewModel>(), ICidTracker {

    private var evaluateInfoAdapter: DetailEvaluateAdapter? = null
    private var evaluateInfoLayoutManager: LinearLayoutManager? = null

    // 课程评价标签占位
    private var headerView: ClassEvaluateHeaderView? = null

    // 传递的课程评价标签
    private var transTagList: MutableList<EvaluateBean.TagItem>? = null

    // 传递的当前选中的评价标签
    private var transTagItem: EvaluateBean.TagItem? = null

    override fun getCid(): String = "61_016"

    override fun initView() {
        setHasToolBar(true)
        // A missing intent or extra gives 0 until an unfiltered first page updates the header.
        val total = intent?.getIntExtra(EXTRA_TOTAL_COUNT, 0) ?: 0
        transTagItem = intent?.getParcelableExtra<EvaluateBean.TagItem>(EXTRA_TAG)
        transTagList = intent?.getParcelableArrayListExtra<EvaluateBean.TagItem>(EXTRA_TAG_LIST)
        val teacherNo = intent?.getStringArrayListExtra(EXTRA_TEACHER_NOS)
        // This must run before requestFirstPage below, or the request bean is created without
        // teacher numbers.
        mViewModel.initParams(teacherNo, transTagItem)

        // Pull-to-refresh is turned off, so the list pages only through load-more.
        mBinding.recyclerView.setPullRefreshEnabled(false)
        headerView = ClassEvaluateHeaderView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        headerView?.setTotalCount(total)

        setTitle(getString(R.string.course_course_comment))
        if (transTagList.isNullOrEmpty()) {
            headerView?.getLabelsRv()?.visibility = View.GONE
        } else {
            headerView?.getLabelsRv()?.visibility = View.VISIBLE
            // The passed tag list is filled in only when a selected tag was passed too; with a
            // list but no tag, the label list is visible but left unfilled here.
            transTagItem?.run {
                headerView?.setData(transTagList, this)
            }
        }
        mBinding.recyclerView.addHeaderView(headerView)

        evaluateInfoLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.recyclerView.layoutManager = evaluateInfoLayoutManager
        evaluateInfoAdapter = DetailEvaluateAdapter(null)
        mBinding.recyclerView.adapter = evaluateInfoAdapter
        // Every request result arrives here, whether it is the first or a later page and whether
        // it succeeded or failed.
        observe(this, mViewModel.evaluateData) {
            onEvaluateResult(it)
        }
        mViewModel.requestFirstPage(transTagItem)
    }

    override fun setListener() {
        // A tag click reloads from page one with that tag, and position is unused; if headerView
        // is still null at this point, no click callback is installed.
        headerView?.callback = DetailEvaluateLabelsAdapter.OnItemClickListener {
                position, item ->
            showLoading(resources.getString(R.string.common_ktx_loading))
            mViewModel.requestFirstPage(item)
        }

        mBinding.recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {}
            override fun onLoadMore() {
                mViewModel.requestNextPage()
            }
        })

        mBinding.emptyView.clickListener = object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                showLoading(resources.getString(R.string.common_ktx_loading))
                // requestPageNum holds the last page tried, or the value restored after a failed
                // load-more. A value of 1 or below repeats page one with the current tag, and
                // anything higher asks for the following page.
                if (mViewModel.requestPageNum <= 1) {
                    mViewModel.requestFirstPage(mViewModel.requestTag)
                } else {
                    mViewModel.requestNextPage()
                }
            }
        }
    }

    private fun onEvaluateResult(uiState: BaseMvvmUiState<EvaluateBean>) {
        if (!uiState.isSuccess) {
            // 第一页请求失败情况
            if (mViewModel.requestPageNum <= 1) {
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.emptyView.systemErrorView
            } else {
                // This undoes the advance made by requestNextPage, so the next load-more asks for
                // the same page again; for example, a failed page 3 sets this back to 2 and the
                // retry requests 3.
                mViewModel.requestPageNum--
                mBinding.recyclerView.loadMoreComplete()
            }
            dismissLoading()
            return
        }

        mBinding.recyclerView.loadMoreComplete()
        val evaluateBean = uiState.data
        // 第一页特殊处理
        if (mViewModel.requestPageNum <= 1) {
            // 处理评价标签的逻辑, 只有在请求全部评价列表时会处理Header里面的标签
            if (mViewModel.requestTag?.id == null) {
                // 首次请求需要设置评论总数Header
                evaluateBean?.run {
                    val total = evaluateBean.totalCount
                    headerView?.setTotalCount(total)
                }
                val list = evaluateBean?.evaluateTags
                if (list.isNullOrEmpty()) {
                    headerView?.getLabelsRv()?.visibility = View.GONE
                } else {
                    headerView?.getLabelsRv()?.visibility = View.VISIBLE
                    // Null tags are dropped and no tag is preselected.
                    headerView?.setData(evaluateBean?.evaluateTags?.filterNotNull()?.toMutableList(), null)
                }
            }
            // 列表数据
            val evaluateList = evaluateBean?.evaluateList
            // A first page with no items shows the empty view with the no-evaluation text instead
            // of the list.
            if (evaluateBean != null && !evaluateList.isNullOrEmpty()) {
                mBinding.emptyView.visibility = View.GONE
                evaluateInfoAdapter?.setData(evaluateBean.evaluateList)
            } else {
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.emptyView.noDataView
                mBinding.emptyView.findViewById<TextView>(R.id.errorText)?.run {
                    this.text = resources.getString(R.string.course_detail_current_no_evaluate)
                }
            }
        } else {
            val evaluateList = evaluateBean?.evaluateList
            // An empty later page marks the end of the list and returns before the count check
            // below.
            if (evaluateBean == null || evaluateList.isNullOrEmpty()) {
                mBinding.recyclerView.setNoMore(true)
                return
            } else {
                evaluateInfoAdapter?.addData(evaluateBean.evaluateList)
            }
        }

        // Paging stops once the adapter's load count reaches the server total; for example, with a
        // total of 45 and pages of 20, page three brings the count to 45 and setNoMore(true) ends
        // load-more.
        if (evaluateBean != null) {
            val total = evaluateBean.totalCount
            evaluateInfoAdapter?.run {
                val loadCount = this.getLoadCount()
                mBinding.recyclerView.setNoMore(loadCount >= total)
            }
        }

        dismissLoading()
    }

    /**
     * These are the intent extra keys, and the caller that starts this activity must use the same
     * strings.
     */
    companion object {
        private const val EXTRA_TAG_LIST = "tagList"
        private const val EXTRA_TAG = "tagItem"
        private const val EXTRA_TEACHER_NOS = "teacherNos"
        private const val EXTRA_TOTAL_COUNT = "total"

    }
}
