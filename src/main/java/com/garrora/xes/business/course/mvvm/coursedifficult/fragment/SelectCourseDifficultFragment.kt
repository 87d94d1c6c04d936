/*
 * Shows a paged list of course class cards loaded through SelectCourseDifficultViewModel, with a
 * filter bar whose selections restart the list from page one. initView reads the request bean from
 * the arguments, fills in coordinates, requests the first page and wires the adapter, filter
 * helper and tracking listeners; every response is delivered to getCourseListSucc through the
 * observed view-model state. The filter callback, pull-to-refresh, load-more and the error retry
 * all set currentPage and isLoadMore before they request, and the result handler reads both to
 * choose between replacing the list and appending to it. Item exposures and filter-dialog events
 * are reported through TrackAgent with a fixed page name.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.isNetAvailableExt
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnDialogEventListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.ConditionRequestHelper
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.databinding.CourseFragmentCourseListBinding
import com.garrora.xes.business.course.entity.CoursePkgCardListBean
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.FilterItem
import com.garrora.xes.business.course.mvvm.coursedifficult.activity.SelectCourseDifficultActivity
import com.garrora.xes.business.course.mvvm.coursedifficult.adapter.SelectCourseDifficultAdapter
import com.garrora.xes.business.course.mvvm.coursedifficult.viewmodel.SelectCourseDifficultViewModel
import com.garrora.xes.business.course.utils.ConditionRequestInitDataHelper
import com.garrora.xes.business.course.widget.courseview.CourseSelectGoTestView
import com.elbevio.basedatasupport.asm.MethodAgent

class SelectCourseDifficultFragment :
    BaseMvvmFragment<CourseFragmentCourseListBinding, SelectCourseDifficultViewModel>() {

    /**
     * Read from the arguments in initView, then changed in place: coordinates are set there, and
     * the filter callback writes selections into its filterItem. If the arguments lack it, null is
     * passed on to every request.
     */
    private var coursePkgCardListReqBean: CoursePkgCardListReqBean?=null
    private lateinit var selectCourseDifficultAdapter: SelectCourseDifficultAdapter
    /**
     * Turned true after the first successful non-empty page, whether or not a header was actually
     * added, so the header check runs at most once for this fragment.
     */
    var isAddHeader: Boolean = false
    private var sceneSource = ""
    /**
     * True only while a load-more request is pending; when false, the next successful response
     * clears the adapter before adding data instead of appending.
     */
    private var isLoadMore: Boolean = false
    /**
     * The page the next request asks for. It is reset to 1 before refresh or filter requests and
     * raised after each successful response that is not an empty first page. For example, after
     * page 1 succeeds it becomes 2, so the next onLoadMore requests page 2.
     */
    private var currentPage = 1
    private var conditionRequestHelper: ConditionRequestHelper? = null

    companion object {
        /**
         * The bean is stored under "cardListReqBean", the same key initView reads back, so both
         * keys must stay equal.
         */
        fun newInstance(cardListReqBean: CoursePkgCardListReqBean) =
            SelectCourseDifficultFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("cardListReqBean", cardListReqBean)
                }
            }
    }

    override fun initView() {
        coursePkgCardListReqBean = arguments?.getParcelable("cardListReqBean")
        // The coordinates are overwritten on every initView call, so values carried in the
        // argument bean are replaced before the first request.
        coursePkgCardListReqBean?.lat = LatLngEncryptUtil.getLat(2)
        coursePkgCardListReqBean?.lng = LatLngEncryptUtil.getLng(2)
        // startTime and showTime surround the first request; hideTime is set when a response has
        // been handled.
        startTime = System.currentTimeMillis()
        // Only the first request, the filter callback and the error retry pass true as the third
        // argument; refresh and load-more leave it at its default.
        mViewModel.getPkgCardListInfo(
            currentPage,
            coursePkgCardListReqBean,
            true,
            sceneSource
        )
        showTime = System.currentTimeMillis()
        selectCourseDifficultAdapter =
            SelectCourseDifficultAdapter(selectCity = coursePkgCardListReqBean?.selectCity)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = selectCourseDifficultAdapter
        // Load-more stays off until a successful non-empty page turns it on in getCourseListSucc.
        mBinding.recyclerView.isLoadingMoreEnabled = false
        // Each reported position is used directly as an index into the adapter's cardList. Any
        // exception from the lookup or the tracking call is caught and dropped, so one bad
        // position stops the rest of that batch without affecting the list.
        RecyclerTrackHelper.addRecyclerShowListener(mBinding.recyclerView) {
            if (it != null) {
                try {
                    for (position in it){
                        val dataBean = selectCourseDifficultAdapter.cardList[position]
                        TrackAgent.getInstance().track("view", "129-3391", HashMap<String, Any?>().run {
                            put("cla_id", dataBean.classId)
                            put("page_name", "难度优先-班级列表")
                            // request_id is taken from the card's strategyInfo map and is null
                            // when that key or the map is missing; strategy_info falls back to an
                            // empty map.
                            put("request_id", dataBean.strategyInfo?.get("requestId")?.toString())
                            put("strategy_info", dataBean.strategyInfo ?: mapOf<String, Any>())
                            this
                        })
                    }
                }catch (exception: Exception){
                }
            }
        }

        // Built with the same selectCity as the adapter.
        conditionRequestHelper = ConditionRequestHelper(
            selectCity = coursePkgCardListReqBean?.selectCity
        )
        // Binds the select list and result views. Its initial conditions come from the request
        // bean, so filters already in the bean appear selected.
        conditionRequestHelper?.setUpWithCourseSelectListView(
            3,
            mBinding.selectList,
            mBinding.selectResult,
            ConditionRequestInitDataHelper.initConditionRequestBean(coursePkgCardListReqBean),
            CourseSelectDialog.OnRealSelectChangeListener { classFormList,
                                                            timeList,
                                                            siteList,
                                                            diffList,
                                                            subjectList,
                                                            teacherList,
                                                            bookList,
                                                            schoolList,
                                                            termList,
                                                            classTeachers,
                                                            adjustDiffList,
                                                            classCapacityLabelModel,
                                                            allSelect ->
                (coursePkgCardListReqBean?.filterItem ?: FilterItem()).setData(
                    classFormList,
                    timeList,
                    siteList,
                    diffList,
                    subjectList,
                    teacherList,
                    bookList,
                    schoolList,
                    termList,
                    classCapacityLabelModel
                )
                // Resetting both fields makes the handler clear the old cards and count pages
                // again from 1 for the new filter.
                isLoadMore = false
                currentPage = 1
                mViewModel.getPkgCardListInfo(
                    currentPage,
                    coursePkgCardListReqBean,
                    true,
                    sceneSource
                )
            },
            //上报
            object : OnDialogEventListener { override fun onEventTrigger(dialogEventType: Int,
                                    eventType: String,
                                    selectType: Boolean,
                                    isTeacherImgAndNameClick: Boolean,
                                    filterType: String?,
                                    filterCondition: String?,
                                    request_id: String?,
                                    strategy_info: Map<Any, Any>?) {
                // Type 1 is split by eventType into a view or a click event and then returns;
                // other event types for type 1 report nothing.
                if (dialogEventType == 1) {
                    if ("view" == eventType) {
                        TrackAgent.getInstance().track("view", "129-3385", HashMap<String, Any?>().run {
                            put("request_id", request_id)
                            put("strategy_info", strategy_info)
                            put("page_name", "难度优先-班级列表")
                            put("from", filterType)
                            this
                        })
                    } else if ("click" == eventType) {
                        TrackAgent.getInstance().track("click", "129-3384", HashMap<String, Any?>().run {
                            put("request_id", request_id)
                            put("strategy_info", strategy_info)
                            put("button_name", filterType)
                            put("page_name", "难度优先-班级列表")
                            this
                        })
                    }
                    return
                }
                // Types 2 to 5 each map to one click event; any other value reports nothing.
                when (dialogEventType) {
                    2 -> {
                        TrackAgent.getInstance().track("click", "129-3374", HashMap<String, Any?>().run {
                            put("filter_type", filterType)
                            put("page_name", "难度优先-班级列表")
                            this
                        })
                    }
                    3 -> {
                        TrackAgent.getInstance().track("click", "129-3386", HashMap<String, Any?>().run {
                            put("request_id", request_id)
                            put("strategy_info", strategy_info)
                            put("filter_type", filterType)
                            put("page_name", "难度优先-班级列表")
                            this
                        })
                    }
                    4 -> {
                        // A tap on a teacher's image or name takes priority; otherwise type 4 is
                        // reported only when selectType is true.
                        if (isTeacherImgAndNameClick) {
                            TrackAgent.getInstance().track("click", "129-3388", HashMap<String, Any?>().run {
                                put("request_id", request_id)
                                put("strategy_info", strategy_info)
                                put("page_name", "难度优先-班级列表")
                                this
                            })
                        } else {
                            if (selectType) {
                                TrackAgent.getInstance().track("click", "129-3387", HashMap<String, Any?>().run {
                                    put("request_id", request_id)
                                    put("strategy_info", strategy_info)
                                    put("filter_type", filterType)
                                    put("page_name", "难度优先-班级列表")
                                    put("filter_condition", filterCondition)
                                    this
                                })
                            }
                        }
                    }
                    5 -> {
                        TrackAgent.getInstance().track("click", "129-3389", HashMap<String, Any?>().run {
                            put("request_id", request_id)
                            put("strategy_info", strategy_info)
                            put("button_name", filterCondition)
                            put("page_name", "难度优先-班级列表")
                            this
                        })
                    }
                }
            } })
        // Registered last in initView; every response to getPkgCardListInfo reaches the fragment
        // through this observer.
        observe(mViewModel.coursePkgCourseBean,::getCourseListSucc)
    }

    /**
     * 获取课程成功
     */
    private fun getCourseListSucc(bean: BaseMvvmUiState<CoursePkgCardListBean>) {
        if (bean.isSuccess) {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, true)
            // Only an empty first page (null data or empty classList) shows the no-data view. An
            // empty later page still runs the rest of this branch: it raises currentPage and adds
            // nothing.
            if (currentPage == 1) {
                if (bean.data == null) {
                    mBinding.recyclerView.refreshComplete()
                    setNoDataView()
                    dismissLoading()
                    return
                } else if (ListUtils.isEmpty(bean.data?.classList)) {
                    mBinding.recyclerView.refreshComplete()
                    setNoDataView()
                    dismissLoading()
                    return
                }
            }
            mBinding.recyclerView.visible()
            mBinding.evNoData.gone()
            // Raised before the cards are added, so a following onLoadMore asks for the next page;
            // for example, 3 becomes 4.
            currentPage++
            mBinding.recyclerView.isLoadingMoreEnabled = true
            // Refresh and filter responses replace the cards. Load-more responses append to them.
            if (!isLoadMore) {
                mBinding.recyclerView.refreshComplete()
                selectCourseDifficultAdapter.cardList.clear()
            }
            bean.data?.classList?.let {
                selectCourseDifficultAdapter.addData(
                    it,
                    coursePkgCardListReqBean?.courseStrategyStatus
                )
            }

            if (!isAddHeader) {
                // Casts the host to SelectCourseDifficultActivity, so this fragment needs that
                // activity as its host; the activity's flag and header data decide whether the
                // header view is added.
                if ((activity as SelectCourseDifficultActivity).isListShouldAddHeader) {
                    val goTestView = CourseSelectGoTestView(mContext)
                    (activity as SelectCourseDifficultActivity).mAddListHeaderData?.let {
                        goTestView.setViewText(it)
                    }
                    mBinding.recyclerView.addHeaderView(goTestView)
                }
                isAddHeader = true
            }
            mBinding.llDifficult.visible()
            mBinding.evDifficultCourse.gone()
        } else {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, false)
            if (!isLoadMore) {
                mBinding.recyclerView.refreshComplete()
            }
            if (currentPage == 1) {
                setEmptyView()
            }
        }
        // Runs for every success and failure path except the early no-data returns, keeping the
        // recycler's item count in line with the adapter.
        mBinding.recyclerView.setItemSize(selectCourseDifficultAdapter.itemCount)
        dismissLoading()
        hideTime = System.currentTimeMillis()
        apmLoadingTracker(ApmViewCountUtils.PageType.FRAGMENT, bean.isSuccess)
    }

    /**
     * 没有数据
     */
    fun setNoDataView() {
        mBinding.recyclerView.gone()
        mBinding.evNoData.visible()
        mBinding.evNoData.noDataView
    }

    /**
     * 接口请求失败的View
     */
    fun setEmptyView() {
        mBinding.llDifficult.gone()
        mBinding.evDifficultCourse.visible()
        mBinding.evDifficultCourse.systemErrorView
        mBinding.evDifficultCourse.setErrorClickListener(object : EmptyView.ErrorClickListener { override fun onErrorClick(option: Int) {
            mViewModel.getPkgCardListInfo(
                currentPage,
                coursePkgCardListReqBean,
                true,
                sceneSource
            )
            conditionRequestHelper?.refreshData()
        } })
    }

    override fun setListener() {
        mBinding.recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // With a network, refresh restarts from page 1 and replaces the list. Without one,
                // it only stops the refresh indicator and shows the no-network view in place of
                // the list area.
                isNetAvailableExt(mContext, {
                    currentPage = 1
                    isLoadMore = false
                    mViewModel.getPkgCardListInfo(
                        currentPage,
                        coursePkgCardListReqBean,
                        scene_source = sceneSource
                    )
                }, {
                    mBinding.recyclerView.refreshComplete()
                    mBinding.llDifficult.gone()
                    mBinding.evDifficultCourse.visible()
                    mBinding.evDifficultCourse.noNetView
                })
            }
            override fun onLoadMore() {
                // Setting this before the request makes the handler append the response;
                // currentPage already holds the next page number.
                isLoadMore = true
                mViewModel.getPkgCardListInfo(
                    currentPage,
                    coursePkgCardListReqBean,
                    scene_source = sceneSource
                )
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each lifecycle and visibility callback calls super first and then passes the same event
        // to MethodAgent.
        MethodAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        MethodAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        MethodAgent.onFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        MethodAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }
}
