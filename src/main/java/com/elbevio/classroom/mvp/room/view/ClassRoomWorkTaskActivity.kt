/*
 * Shows a list of classroom homework tasks that can be filtered by subject, course term, work
 * status and time. initView shows a loading dialog and requests the filter conditions. The
 * condition result is passed to ClassRoomWorkTaskFilterPresenter, which draws its filters into the
 * views that this activity returns from its IView getters. The callback initDefaultConditionData
 * and each filter click copy the presenter's selection into the view model and request the list.
 * The list result closes the loading dialog, ends any pull-to-refresh, and shows the adapter rows,
 * an empty view or an error view.
 */
package com.elbevio.classroom.mvp.room.view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.classroom.R
import com.elbevio.classroom.databinding.ActivityClassRoomWorkTaskBinding
import com.elbevio.classroom.mvp.room.adapter.ClassRoomWorkTaskAdapter
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseFilterBean
import com.elbevio.classroom.mvp.room.model.ClassRoomSubjectFilterBean
import com.elbevio.classroom.mvp.room.model.ClassRoomTimeFilterBean
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkBoxListBean
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkBoxListBeanItem
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkStatusConditionBean
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkStatusFilterBean
import com.elbevio.classroom.mvp.room.presenter.ClassRoomWorkListFilterIView
import com.elbevio.classroom.mvp.room.presenter.ClassRoomWorkTaskFilterPresenter
import com.elbevio.classroom.mvp.room.viewmodel.ClassRoomWorkTaskViewModel
import com.elbevio.classroom.view.inter.FilterImpl

class ClassRoomWorkTaskActivity : BaseMvvmActivity<ActivityClassRoomWorkTaskBinding, ClassRoomWorkTaskViewModel>(),
    ClassRoomWorkListFilterIView {

    /**
     * Assigned in setListener and used by the condition observer and updateWorkListDataParameter,
     * so a condition result that arrives before setListener runs would hit an uninitialized
     * lateinit.
     */
    private lateinit var workTaskFilterPresenter: ClassRoomWorkTaskFilterPresenter

    /**
     * Set only by pull-to-refresh, so getWortTaskListData calls refreshComplete just for those
     * loads and then clears the flag; filter and retry loads leave it false.
     */
    private var isRefresh = false
    /**
     * Only a status filter click changes this value, so the initial default load always shows the
     * not-submitted empty text.
     */
    private var workStatusType = ""
    /**
     * When workStatusType equals this value, showEmptyView uses the not-corrected message instead
     * of the not-submitted one.
     */
    private val emptyViewTipsTag = "wait_check"
    private val mAdapter = ClassRoomWorkTaskAdapter()

    override fun initView() {
        setToolbarLineVisibly(View.GONE)

        setTitle(resources.getString(R.string.classroom_top_title_work_task))

        // This dialog closes when the list result arrives, or directly when the condition request
        // fails.
        showLoadingDialog()
        mViewModel.getClassRoomWorkBoxConditionList()

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Only pull-to-refresh is used, which is why onLoadMore is empty.
        mBinding.recyclerView.setLoadingMoreEnabled(false)
        mBinding.recyclerView.addLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isRefresh = true
                // A refresh sends the filter values already stored in the view model and does not
                // read the presenter again.
                mViewModel.getClassRoomWorkBoxList()
            }

            override fun onLoadMore() {}

        })
        mBinding.recyclerView.adapter = mAdapter

    }

    override fun setListener() {
        // The conditions feed the presenter, and the list feeds the adapter or the empty and error
        // views.
        observe(this, mViewModel.workBoxConditionBean, ::getWorkTaskConditionData)
        observe(this, mViewModel.workBoxListData, ::getWortTaskListData)

        // The activity is passed both as the context and as the IView that supplies the filter
        // views, and each FilterImpl callback reloads the list with tracking turned on.
        workTaskFilterPresenter = ClassRoomWorkTaskFilterPresenter(
            this,
            this, object : FilterImpl() {

                override fun onClassRoomSubjectClick(subjectModel: ClassRoomSubjectFilterBean?) {
                    updateWorkListDataParameter(true)
                    showLoadingDialog()
                    mViewModel.getClassRoomWorkBoxList()
                }

                override fun onClassRoomCourseTypeClick(courseTypeModel: ClassRoomCourseFilterBean?) {
                    updateWorkListDataParameter(true)
                    showLoadingDialog()
                    mViewModel.getClassRoomWorkBoxList()
                }

                override fun onClassRoomWorkStatusClick(workStateModel: ClassRoomWorkStatusFilterBean?) {
                    // A null model or null statusType becomes "", so the empty view falls back to
                    // the not-submitted text.
                    workStatusType = workStateModel?.statusType ?: ""
                    updateWorkListDataParameter(true)
                    showLoadingDialog()
                    mViewModel.getClassRoomWorkBoxList()
                }

                override fun onClassRoomTimeClick(timeModel: ClassRoomTimeFilterBean) {
                    updateWorkListDataParameter(true)
                    showLoadingDialog()
                    mViewModel.getClassRoomWorkBoxList()
                }

            }
        )


        mAdapter.onItemClickListener = (object : ClassRoomWorkTaskAdapter.OnItemClickListener() {
            override fun onBtnClick(item: ClassRoomWorkBoxListBeanItem) {
                // The click is tracked even when navigation below is skipped.
                val map = HashMap<String, String?>()
                map["action"] = item.buttonText
                map["course_id"] = item.courseId
                map["course_name"] = item.className
                TrackAgent.getInstance().track("click", "click_yuLhjMxg", map)
                // Without a classId the tap is only tracked and no detail page opens.
                if (!TextUtils.isEmpty(item.classId)) {
                    ARouter.getInstance().build("/ClassLearn/ClassLearnDetailPhone")
                        .withString("classId", item.classId)
                        .withString("curriculumId", item.curriculumId)
                        .withString("sourceCode", item.routeSource)
                        .navigation()
                }
            }

        })

    }


    /**
     * Each presenter getter that returns null is stored as "", so the view model never receives
     * null filter values.
     */
    private fun updateWorkListDataParameter(isDefault: Boolean) {
        mViewModel.subjectId = workTaskFilterPresenter.getSelectSubjectId() ?: ""
        mViewModel.courseTermType = workTaskFilterPresenter.getSelectCourseId() ?: ""
        mViewModel.statusType = workTaskFilterPresenter.getWorkStatusType() ?: ""
        mViewModel.timeType = workTaskFilterPresenter.getTimeType() ?: ""
        // Filter clicks pass true, so the filter track event is sent for them.
        // initDefaultConditionData passes false, so it only copies the selection into the view
        // model.
        if (!isDefault) {
            return
        }
        val map = HashMap<String, String?>()
        map["course_type"] = workTaskFilterPresenter.getSelectCourseName() ?: ""
        map["setup_length"] = workTaskFilterPresenter.getTimeName() ?: ""
        map["status"] = workTaskFilterPresenter.getWorkStatusName() ?: ""
        map["subject_choise"] = workTaskFilterPresenter.getSelectSubjectName() ?: ""
        TrackAgent.getInstance().track("click", "click_tINnWmMS", map)
    }


    // 作业条件数据
    private fun getWorkTaskConditionData(data: BaseMvvmUiState<ClassRoomWorkStatusConditionBean>) {
        // A success that carries no data is treated as a failure here. On success the presenter is
        // initialized before it receives data, and the loading dialog stays open until the list
        // result arrives.
        if (data.isSuccess && data.data != null) {
            //筛选条件初始化
            workTaskFilterPresenter.initClassRoomFilter()
            workTaskFilterPresenter.setSourceData(data.data)
            mBinding.errorView.visibility = View.GONE
        } else {
            // After a failure the filter bar stays hidden, because only this branch changes its
            // visibility.
            mBinding.rootFilterView.visibility = View.GONE
            hideLoadingDialog()
            showErrorView()
        }
    }


    // 作业列表数据
    private fun getWortTaskListData(data: BaseMvvmUiState<ClassRoomWorkBoxListBean>) {
        hideLoadingDialog()
        // This runs before the success check, so the refresh spinner stops even when the request
        // fails.
        if (isRefresh) mBinding.recyclerView.refreshComplete()
        if (data.isSuccess) {
            // A successful result with null data is shown as empty, just like an empty
            // curriculumInfos list.
            data.data?.let {
                if (ListUtils.isEmpty(it.curriculumInfos)) {
                    showEmptyView()
                } else {
                    mBinding.errorView.visibility = View.GONE
                    mAdapter.setData(it)
                }
            } ?: showEmptyView()
        } else {
            showErrorView()
        }
        // Cleared after every result, so a later filter load does not call refreshComplete.
        isRefresh = false
    }

    private fun showEmptyView() {
        // For example, workStatusType "wait_check" selects classroom_work_tast_not_correct_empty,
        // while "" or any other status selects classroom_work_tast_not_submit_empty.
        mBinding.errorView.setNoDataView(
            resources.getString(
                if (emptyViewTipsTag == workStatusType) R.string.classroom_work_tast_not_correct_empty
                else R.string.classroom_work_tast_not_submit_empty
            ),
            ""
        )
        mBinding.errorView.visibility = View.VISIBLE
        // Replacing the adapter data with an empty bean removes rows left over from an earlier
        // filter.
        mAdapter.setData(ClassRoomWorkBoxListBean())
    }

    /**
     * These IView getters give the presenter the bound views it uses to draw each filter.
     */
    override fun getRootView(): View {
        return mBinding.rootFilterView
    }

    override fun getSubjectFilterItemView(): View {
        return mBinding.subjectLayout
    }

    override fun getSubjectTvView(): TextView {
        return mBinding.subjectText
    }

    override fun getSubjectIvView(): ImageView {
        return mBinding.subjectImg
    }

    override fun getCourseTermFilterItemView(): View {
        return mBinding.courseLayout
    }

    override fun getCourseTermTvView(): TextView {
        return mBinding.termText
    }

    override fun getCourseTermIvView(): ImageView {
        return mBinding.termImg
    }

    override fun getTimeFilterItemView(): View {
        return mBinding.timeLayout
    }

    override fun getTimeIvIVew(): ImageView {
        return mBinding.timeImg
    }

    override fun getTimeTvView(): TextView {
        return mBinding.timeText
    }

    override fun getWorkStateItemView(): View {
        return mBinding.taskLayout
    }

    override fun getWorkStateIvView(): ImageView {
        return mBinding.taskImg
    }

    override fun getWorkStateTvView(): TextView {
        return mBinding.taskText
    }

    /**
     * Loads the first list with the presenter's default selection. This call does not track the
     * filter values.
     */
    override fun initDefaultConditionData() {
        // Passing false updates the view model without sending the filter click event.
        updateWorkListDataParameter(false)
        mViewModel.getClassRoomWorkBoxList()
    }


    /**
     * Retrying requests the conditions again instead of the list, so the presenter is set up again
     * and the whole load sequence repeats.
     */
    private fun showErrorView() {
        val resId = R.drawable.common_ktx_shape_radius_8_ff4b4b
        mBinding.errorView.setClickStyle(resId, R.color.COLOR_FFFFFF)
        mBinding.errorView.setNetUnAvailableView("")
        mBinding.errorView.setErrorClickListener(object : EmptyView.ErrorClickListener {
            // The int argument is not used, so every error click triggers the same retry.
            override fun onErrorClick(i: Int) {
                showLoadingDialog()
                mViewModel.getClassRoomWorkBoxConditionList()
            }
        })
        mBinding.errorView.visibility = View.VISIBLE
    }


    override fun onResume() {
        super.onResume()
        // A view event is sent on each resume, including the first one.
        TrackAgent.getInstance().track("view", "view_INCGNEAr", null)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, and it releases the recycler view's own resources.
        mBinding.recyclerView.destroy()
    }

}
