/*
 * Shows the user's collected classes as a paged list that can be filtered by subject and course
 * type. The flow starts by requesting the filter conditions. Once they arrive,
 * ClassRoomCollectFilterPresenter receives them, and initDefaultConditionData copies the default
 * selection into the view model and loads page 1. Each page result is gathered in mTempCourseList,
 * and unfinished-task data is then requested and merged by classId before the adapter is updated.
 * Cancelling a collect or marking a class complete reloads from page 1. The paging fields are
 * shared between the recycler's loading listener and the list observer.
 */
package com.elbevio.classroom.mvp.room.view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.classroom.R
import com.elbevio.classroom.databinding.ActivityClassRoomCollectBinding
import com.elbevio.classroom.mvp.room.adapter.ClassRoomCourseAdapter
import com.elbevio.classroom.mvp.room.model.ClassBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCollectConditionBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseFilterBean
import com.elbevio.classroom.mvp.room.model.ClassRoomSubjectFilterBean
import com.elbevio.classroom.mvp.room.presenter.ClassRoomCollectFilterIView
import com.elbevio.classroom.mvp.room.presenter.ClassRoomCollectFilterPresenter
import com.elbevio.classroom.mvp.room.viewmodel.ClassRoomCollectViewModel
import com.elbevio.classroom.mvp.room.widget.ClassRoomMoreFooter
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskBean
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskRequestBean
import com.elbevio.classroom.view.inter.FilterImpl

class ClassRoomCollectActivity : BaseMvvmActivity<ActivityClassRoomCollectBinding,
        ClassRoomCollectViewModel>(), ClassRoomCollectFilterIView, ClassRoomCourseAdapter.Callback {

    /**
     * Assigned in setListener; reading it before then throws UninitializedPropertyAccessException,
     * so filter callbacks and the condition observer depend on setListener having run.
     */
    private lateinit var classRoomFilterPresenter: ClassRoomCollectFilterPresenter
    /**
     * Page last requested; after a successful load it is overwritten with the server's pageNo, and
     * stepped back by one when a load-more page comes back empty.
     */
    private var pageNum = 1
    /**
     * Set only by pull-to-refresh so the next list result ends the refresh animation instead of
     * hiding the loading dialog.
     */
    private var isRefresh = false
    /**
     * Set by load-more and read once, then cleared, at the start of onCollectListData.
     */
    private var isLoadMore = false
    /**
     * Classes accumulated across pages; read and replaced only inside synchronized(sLock).
     */
    private val mTempCourseList = ArrayList<ClassBean>()
    private val sLock = Any()

    /**
     * Only the filter conditions are requested here; the list itself is loaded later through
     * initDefaultConditionData or the filter callbacks.
     */
    override fun initView() {
        setToolbarLineVisibly(View.GONE)
        setTitle(resources.getString(R.string.classroom_top_title_collect))
        mViewModel.getClassRoomCollectConditionList()
        showLoadingDialog()
        // 设置加载更多的尾布局
        val footer = ClassRoomMoreFooter(context)
        footer.setState(2)
        mBinding.recyclerView.setFootView(footer)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = ClassRoomCourseAdapter().apply {
            this.itemCallback = this@ClassRoomCollectActivity
            this.isHiddenTopBtn = true
        }
        mBinding.recyclerView.setLoadingMoreEnabled(true)
        mBinding.recyclerView.addLoadingListener(object : XRecyclerView.LoadingListener {
            // Pull-to-refresh restarts from the first page and cancels any pending load-more
            // state.
            override fun onRefresh() {
                pageNum = 1
                isRefresh = true
                isLoadMore = false
                mViewModel.getClassRoomCollectList(pageNum)
            }

            override fun onLoadMore() {
                // The page is advanced before the request; if that page turns out empty,
                // onCollectListData steps pageNum back so the next load-more asks for the same
                // page again.
                pageNum++
                isLoadMore = true
                mViewModel.getClassRoomCollectList(pageNum)
            }

        })
    }

    override fun setListener() {
        observe(mViewModel.collectConditionBean, this@ClassRoomCollectActivity::onCollectConditionData)
        observe(mViewModel.collectListData, this@ClassRoomCollectActivity::onCollectListData)
        observe(mViewModel.cancelCollect, this@ClassRoomCollectActivity::onCancelClassCollect)
        observe(mViewModel.operateFinishFlg, this@ClassRoomCollectActivity::onMarkStudyStatus)
        observe(mViewModel.unfinishedTaskList, this@ClassRoomCollectActivity::getUnfinishedTaskList)

        // Both filter callbacks follow the same steps: re-read the selection with tracking, go
        // back to page 1, show the dialog, re-enable load-more and reload.
        classRoomFilterPresenter = ClassRoomCollectFilterPresenter(this, this, object : FilterImpl() {
            override fun onClassRoomSubjectClick(subjectModel: ClassRoomSubjectFilterBean) {
                updateCollectListDataParameter(false)
                pageNum = 1
                showLoadingDialog()
                // 复原加载更多状态
                mBinding.recyclerView.setNoMore(false)
                mViewModel.getClassRoomCollectList(pageNum)
            }

            override fun onClassRoomCourseTypeClick(courseTypeModel: ClassRoomCourseFilterBean) {
                updateCollectListDataParameter(false)
                pageNum = 1
                showLoadingDialog()
                // 复原加载更多状态
                mBinding.recyclerView.setNoMore(false)
                mViewModel.getClassRoomCollectList(pageNum)

            }

        })
    }

    /**
     * A null selection becomes an empty string in the view model; isDefault true skips the click
     * tracking because no user choice was made.
     */
    private fun updateCollectListDataParameter(isDefault: Boolean) {
        mViewModel.subjectId = classRoomFilterPresenter.getSelectSubjectId() ?: ""
        mViewModel.courseTermType = classRoomFilterPresenter.getSelectCourseId() ?: ""
        if (!isDefault) {
            val map = HashMap<String, String>()
            map["subject_choise"] = classRoomFilterPresenter.getSelectSubjectName() ?: ""
            map["course_type"] = classRoomFilterPresenter.getSelectCourseName() ?: ""
            TrackAgent.getInstance().track("click", "click_ESc8KuoL", map)
        }
    }

    /**
     * On failure the filter bar is hidden and the error view is shown, and its retry button starts
     * again from the condition request.
     */
    private fun onCollectConditionData(data: BaseMvvmUiState<ClassRoomCollectConditionBean>) {
        if (data.isSuccess) {
            classRoomFilterPresenter.initClassRoomFilter()
            classRoomFilterPresenter.setSourceData(data.data)
            mBinding.errorView.visibility = View.GONE
        } else {
            mBinding.rootFilterView.visibility = View.GONE
            hideLoadingDialog()
            showErrorView()
        }
    }

    private fun onCollectListData(data: BaseMvvmUiState<ClassRoomCourseBean>) {
        // The flag is copied and cleared first so it cannot carry over to a later refresh or
        // filter response.
        val wasLoadMore = isLoadMore
        isLoadMore = false
        // A refresh response stops the refresh header; every other response hides the loading
        // dialog instead.
        if (isRefresh) {
            isRefresh = false
            mBinding.recyclerView.refreshComplete()
        } else {
            hideLoadingDialog()
        }

        if (data.isSuccess) {
            // A missing pageNo counts as 1, which makes the step below clear the accumulated list.
            pageNum = data.data?.pageNo ?: 1
            val beanList =
                if (data.data?.classInfo.isNullOrEmpty()) ArrayList() else data.data?.classInfo!!
            synchronized(sLock) {
                // For example, a response with pageNo 1 replaces the list, while pageNo 3 appends
                // to it.
                if (pageNum <= 1) {
                    mTempCourseList.clear()
                }
                if (wasLoadMore) {
                    // Example: page 3 returned empty gives pageNum 2 plus the no-more footer, so
                    // pages 1–2 stay shown.
                    if (beanList.isEmpty()) {
                        pageNum--
                        mBinding.recyclerView.setNoMore(true)
                    } else {
                        mBinding.recyclerView.loadMoreComplete()
                    }
                }

                mTempCourseList.addAll(beanList)

                // With items, the adapter is not updated here; it waits for the unfinished-task
                // response. With no items, the empty list is set right away and the no-data view
                // is shown.
                if (mTempCourseList.isNotEmpty()) {
                    mBinding.errorView.visibility = View.GONE
                    requestUnfinishedTask(mTempCourseList)
                } else {
                    (mBinding.recyclerView.adapter as ClassRoomCourseAdapter).data = mTempCourseList
                    mBinding.errorView.setNoDataView(
                        resources.getString(R.string.classroom_collect_empty), "")
                }
            }
        } else {
            hideLoadingDialog()
            showErrorView()
        }
    }

    /**
     *  请求未完成任务
     */
    private fun requestUnfinishedTask(beanList: MutableList<ClassBean>) {
        val bean = UnfinishedTaskRequestBean(beanList)
        mViewModel.getUnfinishedTaskList(bean)
    }

    /**
     * Tasks are indexed by classId, and a later task with a repeated classId overwrites the
     * earlier one. Matching ClassBean objects are changed in place through apply, so
     * mTempCourseList itself gains cardList and isFailed = false. Classes without a match stay
     * unchanged.
     */
    private fun getUnfinishedTaskList(data: BaseMvvmUiState<ArrayList<UnfinishedTaskBean>>) {
        hideLoadingDialog()
        data.data?.let { list ->
            synchronized(sLock) {
                val map = HashMap<String, UnfinishedTaskBean>()
                for (task in list) {
                    task.classId?.let { map[it] = task }
                }
                val newList = mTempCourseList.map {
                    val classId = it.classId
                    if (classId != null && map.containsKey(classId)) {
                        val bean = map[classId]
                        it.apply {
                            isFailed = false
                            cardList = bean?.cardList
                        }
                    } else {
                        it
                    }
                }

                (mBinding.recyclerView.adapter as ClassRoomCourseAdapter).data = newList
            }
        } ?: synchronized(sLock) {
            (mBinding.recyclerView.adapter as ClassRoomCourseAdapter).data = mTempCourseList
        }

    }

    /**
     * 取消收藏 callback
     */
    private fun onCancelClassCollect(data: BaseMvvmUiState<String>) {
        // A successful cancel reloads from page 1 with the second argument true and re-enables
        // load-more, so the removed class disappears.
        if (data.isSuccess) {
            pageNum = 1
            mBinding.recyclerView.setNoMore(false)
            mViewModel.getClassRoomCollectList(pageNum, true)
        }
    }

    /**
     * 标记课程学习完成状态 callback
     */
    private fun onMarkStudyStatus(data: BaseMvvmUiState<JsonObject>) {
        // Same reload as after a cancel, so the new study status is fetched from the server rather
        // than patched locally.
        if (data.isSuccess) {
            pageNum = 1
            mBinding.recyclerView.setNoMore(false)
            mViewModel.getClassRoomCollectList(pageNum, true)
        }
    }

    /**
     *  错误提示View
     */
    private fun showErrorView() {
        mBinding.errorView.setClickStyle(R.drawable.common_ktx_shape_radius_8_ff4b4b,
            R.color.COLOR_FFFFFF)
        mBinding.errorView.setNetUnAvailableView("")
        mBinding.errorView.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(nDataType: Int) {
                showLoadingDialog()
                mViewModel.getClassRoomCollectConditionList()
            }
        })
        mBinding.errorView.visibility = View.VISIBLE
    }

    /**
     * These getters give the filter presenter the views it drives for the subject and course-term
     * filters.
     */
    override fun getRootView(): View {
        return mBinding.rootFilterView
    }

    override fun getSubjectFilterItemView(): View {
        return mBinding.subjectLayout
    }

    override fun getCourseTermFilterItemView(): View {
        return mBinding.courseLayout
    }

    override fun getSubjectTvView(): TextView {
        return mBinding.subjectText
    }

    override fun getSubjectIvView(): ImageView {
        return mBinding.subjectImg
    }

    override fun getCourseTermTvView(): TextView {
        return mBinding.termText
    }

    override fun getCourseTermIvView(): ImageView {
        return mBinding.termImg
    }

    /**
     * Called through ClassRoomCollectFilterIView; it sets the default filter values without
     * tracking and loads the current pageNum, which is 1 at first.
     */
    override fun initDefaultConditionData() {
        updateCollectListDataParameter(true)
        mViewModel.getClassRoomCollectList(pageNum)
    }

    /**
     * Only classes with a classId open the detail page; the first registId is passed, or null if
     * there is none.
     */
    override fun onCourseItemClick(item: ClassBean) {
        if (item.classId != null) {
            ARouter.getInstance().build("/ClassLearn/ClassLearnDetail")
                .withString("classId", item.classId)
                .withString("registId", item.registIdList?.firstOrNull()).navigation(context)
            val map = HashMap<String, String?>()
            map["course_id"] = item.classId
            TrackAgent.getInstance().track("click", "click_XUp9KWzk", map)
        }
    }

    override fun onCourseItemOpen() {
    }

    /**
     * A class without an id is ignored; the result of marking it arrives in onMarkStudyStatus.
     */
    override fun onMarkComplete(classBean: ClassBean) {
        if (classBean.classId == null) {
            return
        }
        mViewModel.markClassComplete(classBean)
    }

    override fun onJoinClassClick(item: ClassBean) {
    }

    override fun onToppingBtnClick(classBean: ClassBean, position: Int) {
        // 置顶课程
    }
    override fun onCancelToppingBtnClick(classBean: ClassBean, position: Int) {
        // 取消置顶课程
    }

    /**
     * Navigation happens only when the jump URL is neither null nor empty.
     */
    override fun onCourseItemUnfinishedTaskClick(classBean: ClassBean) {
        if (!TextUtils.isEmpty(classBean.noFinishJumpUrl)) {
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", classBean.noFinishJumpUrl)
                .navigation()
        }
    }


    /**
     * The click is tracked before the cancel request; the result is handled by
     * onCancelClassCollect.
     */
    override fun onClickCollectBtn(classBean: ClassBean) {
        val map = HashMap<String, String>()
        map["action"] = "取消收藏"
        map["from"] = "课程筛选页收藏"
        TrackAgent.getInstance().track("click", "click_bVaWyadg", map)

        mViewModel.cancelClassCollect(classBean)
    }

    override fun onClickFoldBtn(classBean: ClassBean) {
    }


    override fun onResume() {
        super.onResume()
        TrackAgent.getInstance().track("view", "view_Dn3ZV96Q", null)
    }

    /**
     * The recycler view's destroy is called after the base class has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.recyclerView.destroy()
    }
}
