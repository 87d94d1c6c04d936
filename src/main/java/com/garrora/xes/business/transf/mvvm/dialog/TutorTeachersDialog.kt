/*
 * A bottom dialog that loads a paged list of tutor teachers through NewClassChooseViewModel and
 * shows it in a load-more list. initView builds the list, subscribes onTutorTeachers to the view
 * model's LiveData and sends the first request. Reaching the end of the list calls
 * createTutorsBodyAndReq(true) for the next page. The shared pageInfo decides whether results
 * replace or extend the list: it is reset on a fresh load and advanced only after a full page
 * arrives. The request body and the item-click reaction both come from the ITutorTeacherCreateReq
 * given to setTutorTeachersReq, which must be set before initView for the first request to be
 * sent.
 */
package com.garrora.xes.business.transf.mvvm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.PageInfo
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfTutorTeachersDialogLayoutBinding
import com.garrora.xes.business.transf.entity.TutorTeachersReq
import com.garrora.xes.business.transf.entity.TutorTeachersRes
import com.garrora.xes.business.transf.ext.showEmptyView
import com.garrora.xes.business.transf.mvvm.adapter.TutorTeachersAdapter
import com.garrora.xes.business.transf.mvvm.transferinterface.ITutorTeacherCreateReq
import com.garrora.xes.business.transf.mvvm.viewmodel.NewClassChooseViewModel

/**
 * 底部弹窗：分页展示可选的辅导老师列表
 */
class TutorTeachersDialog(
    //班级形态：6 助教
    var classWay: String = ""
) : MVVMBottomAnimDialog<NewClassChooseViewModel>(), TutorTeachersAdapter.OnTutorsItemClickListener {

    /**
     * Null until setTutorTeachersReq is called; the load and click paths check it and return early
     * while it is null, so nothing is requested or forwarded.
     */
    private var _tutorTeachersReq: ITutorTeacherCreateReq? = null

    /**
     * Throws the same exception as an unset lateinit when called too early, which is why internal
     * callers test _tutorTeachersReq first.
     */
    fun getTutorTeachersReq(): ITutorTeacherCreateReq = _tutorTeachersReq
        ?: throw UninitializedPropertyAccessException("lateinit property _tutorTeachersReq has not been initialized")
    fun setTutorTeachersReq(tutorTeachersReq: ITutorTeacherCreateReq) {
        _tutorTeachersReq = tutorTeachersReq
    }

    private var tutorTeachersAdapter: TutorTeachersAdapter? = null

    private lateinit var vBinding: TransfTutorTeachersDialogLayoutBinding

    /**
     * The page size of 10 is also the threshold in onTutorTeachers: a response shorter than 10
     * items marks the list as having no more pages.
     */
    private val pageInfo: PageInfo = PageInfo().apply {
        this.pageSize = 10
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vBinding = TransfTutorTeachersDialogLayoutBinding.inflate(layoutInflater)
        return vBinding.root
    }

    override fun initView() {
        super.initView()
        vBinding.maxLL.setMaxRatio(0.88f)
        vBinding.maxLL.setMinRatio(0.5f)
        // Called after both ratios are set so the container applies the 0.5 to 0.88 bounds
        // together.
        vBinding.maxLL.resetView()
        vBinding.emptyView.setErrorImagePosition(45)
        // Class way "6" selects the assistant-teacher title; any other value, including the
        // default empty string, uses the tutors title.
        vBinding.tvTutorTeachersTitle.setText(getString(if ("6" == classWay)  R.string.transf_select_assistant_teacher else R.string.transf_select_tutors))
        initTeachersView()

        vBinding.ivDialogClose.setOnClickListener {
            dismiss()
        }
        observe(mViewModel.tutorTeachersLiveData, ::onTutorTeachers)
        createTutorsBodyAndReq(false)
    }

    private fun initTeachersView() {
        vBinding.rvTutorTeachers.layoutManager = LinearLayoutManager(context)
        tutorTeachersAdapter = TutorTeachersAdapter().apply {
            onTutorsItemClickListener = this@TutorTeachersDialog
        }
        vBinding.rvTutorTeachers.adapter = tutorTeachersAdapter
        vBinding.rvTutorTeachers.setLoadingMoreEnabled(true)
        // Pull refresh is off, so onRefresh stays empty and only load-more drives paging.
        vBinding.rvTutorTeachers.setPullRefreshEnabled(false)
        vBinding.rvTutorTeachers.setLoadingMoreProgressStyle(22)
        vBinding.rvTutorTeachers.setFootViewText(getString(R.string.common_ktx_footer_loading), getString(R.string.common_ktx_no_more))
        vBinding.rvTutorTeachers.footView.setPadding(0, ScreenUtil.dip2px(context, 30f), 0, ScreenUtil.dip2px(context, 90f))
        vBinding.rvTutorTeachers.setLoadingListener(object : XRecyclerView.LoadingListener{
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // pageInfo is not reset here, so the page already advanced by nextPage is the one
                // requested.
                createTutorsBodyAndReq(true)
            }

        })
    }

    /**
     * With isLoadingMore false it starts over from the first page: it shows loading and resets
     * both pageInfo and the list's load-more state. When offline it shows a network error whose
     * retry starts over the same way.
     */
    fun createTutorsBodyAndReq(isLoadingMore: Boolean) {
        if (!NetworkUtil.isNetAvailable(context)) {
            vBinding.rvTutorTeachers.gone()
            vBinding.emptyView.showEmptyView(getString(R.string.common_ktx_net_error), 1, object :
                EmptyView.ErrorClickListener {
                override fun onErrorClick(option: Int) {
                    createTutorsBodyAndReq(false)
                }

            })
            return
        }
        vBinding.emptyView.gone()
        if (!isLoadingMore) {
            showLoading()
            pageInfo.reset()
            vBinding.rvTutorTeachers.reset()
        }
        if(_tutorTeachersReq == null) {
            return
        }
        mViewModel.requestTutorTeachersData(getTutorTeachersReq().tutorTeacherReq(TutorTeachersReq(pageInfo.page, pageInfo.pageSize)))

    }

    internal fun onTutorTeachers(response: BaseMvvmUiState<TutorTeachersRes>) {
        dismissLoading()
        // On a failed first page the list is replaced by an error view whose retry reloads from
        // page one; on a later page only the load-more footer is finished, so shown items stay and
        // the page number is unchanged for the next attempt.
        if (!response.isSuccess) {
            if (pageInfo.isFirstPage) {
                vBinding.rvTutorTeachers.gone()
                vBinding.emptyView.showEmptyView(response.errorMsg, 2,
                    object : EmptyView.ErrorClickListener {
                        override fun onErrorClick(option: Int) {
                            createTutorsBodyAndReq(false)
                        }
                    })
            } else {
                vBinding.rvTutorTeachers.loadMoreComplete()
            }
            return
        }
        val data: TutorTeachersRes? = response.data
        // Null data or an empty list on the first page shows the no-tutors message without a
        // retry. On a later page an empty list falls through, appends nothing, and because 0 < 10
        // marks no more.
        if (data == null && pageInfo.isFirstPage) {
            vBinding.rvTutorTeachers.gone()
            vBinding.emptyView.showEmptyView(getString(R.string.transf_no_tutor_teachers), 0)
            return
        }
        var tutorList = data?.tutorList ?: arrayListOf()
        if (tutorList.isNullOrEmpty() && pageInfo.isFirstPage) {
            vBinding.rvTutorTeachers.gone()
            vBinding.emptyView.showEmptyView(getString(R.string.transf_no_tutor_teachers), 0)
            return
        }
        if (pageInfo.isFirstPage) {
            vBinding.rvTutorTeachers.visible()
            tutorTeachersAdapter?.setData(tutorList)
        } else {
            tutorTeachersAdapter?.addData(tutorList)
        }
        // With page size 10, a page of 10 items advances pageInfo and re-enables loading more; a
        // page of 7 sets no-more instead and leaves the page number as it was.
        if (tutorList.size < pageInfo.pageSize) {
            vBinding.rvTutorTeachers.setNoMore(true)
        } else {
            pageInfo.nextPage()
            vBinding.rvTutorTeachers.loadMoreComplete()
        }
    }

    /**
     * The clicked class id is passed on only once the request object has been set.
     */
    override fun onTutorsItemClick(classId: String) {
        if(_tutorTeachersReq == null) {
            return
        }
        getTutorTeachersReq().tutorTeacherItemClick(classId)
    }

    override fun getLayoutHeight(): Float {
        return 0f
    }
}
