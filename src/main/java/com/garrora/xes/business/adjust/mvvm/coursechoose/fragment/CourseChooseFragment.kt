/*
 * Shows a paged list of candidate classes that a student can move a lesson to, and runs the
 * confirm flow for the chosen one. refresh builds the request bean, attaches the filter bar
 * through selectHelper, and requestData asks CourseChooseViewModel for a page. Each observed
 * result comes back to getChooseCourseCardListCallBack, which switches between card list, empty
 * and error views. Tapping a card's adjust button chains requestCourseDiff, adjustCourseDiff,
 * queryConflict, onClassConflict, the confirm dialog, an optional tips dialog and
 * requestConfirmAdjust, ending in confirmAdjustCourse. currentPage, isLoadMore, reqBean,
 * courseBale and secondaryConfirmTips are shared across these steps, so refresh has to run before
 * paging or filtering has a request to work on.
 */
package com.garrora.xes.business.adjust.mvvm.coursechoose.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.ext.isNetAvailableExt
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseFragmentCourseChooseBinding
import com.garrora.xes.business.adjust.entity.ConfirmAdjustRequestBean
import com.garrora.xes.business.adjust.entity.ConfirmAdjustResponse
import com.garrora.xes.business.adjust.entity.CourseBale
import com.garrora.xes.business.adjust.entity.CourseChooseCardListBean
import com.garrora.xes.business.adjust.entity.CourseChooseListReqBean
import com.garrora.xes.business.adjust.entity.CourseChooseTabBean
import com.garrora.xes.business.adjust.entity.CourseDetailResponse
import com.garrora.xes.business.adjust.entity.CourseDiffRequest
import com.garrora.xes.business.adjust.entity.CourseTimeConflictResponse
import com.garrora.xes.business.adjust.entity.FilterItem
import com.garrora.xes.business.adjust.entity.NoClassBean
import com.garrora.xes.business.adjust.ext.showEmptyView
import com.garrora.xes.business.adjust.mvvm.AdjustCourseSuccActivity
import com.garrora.xes.business.adjust.mvvm.coursechoose.adapter.CourseChooseAdapter
import com.garrora.xes.business.adjust.mvvm.coursechoose.adapter.NoClassAdapter
import com.garrora.xes.business.adjust.mvvm.coursechoose.dialog.AdjustCourseConfirmDialog
import com.garrora.xes.business.adjust.mvvm.coursechoose.dialog.NoClassDialog
import com.garrora.xes.business.adjust.mvvm.coursechoose.viewmodel.CourseChooseViewModel
import com.garrora.xes.business.adjust.utils.AdjustConditionRequestInitDataHelper

/**
 * mBinding and mViewModel come from BaseMvvmFragment through these two type arguments and are used
 * by every method below.
 */
class CourseChooseFragment : BaseMvvmFragment<AjcourseFragmentCourseChooseBinding, CourseChooseViewModel>() {
    /**
     * Holds the last successful conflict query result and is handed to the confirm dialog. A
     * failed query leaves the previous value in place.
     */
    private var conflictData: CourseTimeConflictResponse? = null
    /**
     * Filled from the diff response's adjustTipArrays, with the conflict tip put in front. A
     * non-empty entry here makes confirmation go through the tips dialog first.
     */
    private var secondaryConfirmTips: MutableList<String>? = null
    private lateinit var noClassAdapter: NoClassAdapter
    private lateinit var courseChooseAdapter: CourseChooseAdapter
    /**
     * Passed into CourseChooseAdapter's constructor, and it is the list that isHaveData checks.
     */
    private var mList = ArrayList<CourseBale>()
    /**
     * Host callback set through setAdjust. While it is null, the refreshView calls in
     * sendMsgToActivity do nothing.
     */
    private var iAdjust: IAdjust? = null
    private var reqBean: CourseChooseListReqBean? = null
    /**
     * Page number for the next request. It starts at 1 and goes up only after a successful
     * non-empty load, so after page 1 arrives it is 2. Refresh, pull-to-refresh and filter changes
     * reset it to 1.
     */
    var currentPage = 1
    /**
     * When false, the next successful page replaces the cards in the adapter. When true, the new
     * cards are appended.
     */
    var isLoadMore = false
    /**
     * The original class taken from the arguments. Its lessonId, classId and registerId feed every
     * list, diff, conflict and confirm request.
     */
    private var adjustRequestBean: CourseChooseTabBean? = null
    /**
     * Lets sendMsgToActivity report to the host once per successful first result. A failure sets
     * it back to true so the next result is reported again.
     */
    private var isFirst = true
    private var mType: Int? = 0
    /**
     * Last successful page data. showNoClassDialog builds its content from its targetListText.
     */
    private var emptyData: CourseChooseCardListBean? = null
    /**
     * Only the value "0" enables card-click navigation.
     */
    private var pageFormType = "0"
    private var mNoClassDialog: NoClassDialog? = null
    private var currentSelectedCities: List<String>? = null
    private var conflictTips: String? = ""
    private var confirmData: CourseDetailResponse? = null
    /**
     * The card whose adjust button was tapped. The diff, conflict and confirm requests all read
     * the target lessonId, classId and registerId from it.
     */
    private var courseBale: CourseBale? = null
    override fun getLayoutId() = R.layout.ajcourse_fragment_course_choose

    override fun initView() {
        mBinding.evNoData.setClickStyleLightRed()
        // These keys match the ones written in newInstance.
        adjustRequestBean = arguments?.getParcelable<CourseChooseTabBean?>("chooseCourseTabBean")
        mType = arguments?.getInt("chooseCourseClassState")
        // toString on a missing string gives the text "null", which then fails the "0" check in
        // onCardClick.
        pageFormType = arguments?.getString("pageFromType").toString()
        noClassAdapter = NoClassAdapter(context)
        mBinding.rvNoClass.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvNoClass.adapter = noClassAdapter
        courseChooseAdapter = CourseChooseAdapter(mList)
        courseChooseAdapter.setOnFooterClickListener(object : CourseChooseAdapter.OnFooterClickListener {
            override fun footerClick() {
                showNoClassDialog()
            }

            override fun onAdjustBtnClick(bean: CourseBale?) {
                TrackAgent.getInstance().track("click", "129-3970", null)
                // The second tracking event is sent only when the tapped card is marked as
                // original (isOriginal == 1).
                if (bean?.isOriginal == 1) {
                    TrackAgent.getInstance().track("click", "129-3964", null)
                }
                // Stored before the request so the later diff, conflict and confirm callbacks all
                // refer to the same card.
                courseBale = bean
                requestCourseDiff()
            }

            override fun onCardClick(bean: CourseBale?) {
                if (pageFormType == "0") {
                    // classId and categoryType are put into the URL through string templates, so a
                    // null field becomes the literal text "null" in the query.
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", "talxesapp://py_course_detail?classID=" + "${bean?.classId}" + "&" + "courseTypeID=" + "${bean?.categoryType}").navigation(this@CourseChooseFragment.context)
                }
            }
        })
        initListView()
        showCardList()
        // Each observer is bound to this fragment and sends view-model results to the matching
        // callback defined below.
        observe(this, mViewModel.chooseCourseListData, ::getChooseCourseCardListCallBack)
        observe(this, mViewModel.confirmAdjustViewData, ::confirmAdjustCourse)
        observe(this, mViewModel.courseDiffViewData, ::adjustCourseDiff)
        observe(this, mViewModel.conflictData, ::onClassConflict)
    }

    /**
     * Builds a new request bean, which discards any earlier filterItem. page and pageSize are left
     * unset here because requestData fills them in on every call.
     */
    fun requestBeanInit() {
        reqBean = CourseChooseListReqBean()
        reqBean?.lessonId = adjustRequestBean?.lessonId
        reqBean?.sellCities = currentSelectedCities
        reqBean?.classId = adjustRequestBean?.classId
        reqBean?.originalClassState = adjustRequestBean?.originClassState
        reqBean?.classState = mType
        reqBean?.registerId = adjustRequestBean?.registerId
        reqBean?.lat = LatLngEncryptUtil.getLat(mContext)
        reqBean?.lng = LatLngEncryptUtil.getLng(mContext)
        reqBean?.isAdjustAgain = adjustRequestBean?.isAdjustAgain
        // The preference flag becomes 1 or 0 for the request.
        reqBean?.isLocationOn = if (PreferenceUtil.getBoolTrue("privacy_recommend_location")) 1 else 0

    }

    override fun setListener() {
        mBinding.recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // The page is reset and a reload is made only when the network is reachable.
                // Otherwise the full error view is shown with state 1.
                isNetAvailableExt(mContext, {
                    currentPage = 1
                    isLoadMore = false
                    requestData()
                }, {
                    errorViewIsVisible("", 1)

                })
            }

            // currentPage is not changed here because it was already advanced by the last
            // successful load.
            override fun onLoadMore() {
                isLoadMore = true
                requestData()
            }

        })

    }

    private fun initListView() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = courseChooseAdapter
            setLoadingMoreEnabled(true)
            setLoadingMoreProgressStyle(22)
            setFootViewText(getString(R.string.ajcourse_footer_loading), getString(R.string.ajcourse_data_no_more))
            // Top and bottom padding are given in dp and converted to pixels for the footer view.
            footView.setPadding(0, ScreenUtil.dip2px(context, 20f), 0, ScreenUtil.dip2px(context, 35f))
        }
    }
    /**
     * A page shorter than pageSize is taken as the last one. Loading more is turned off and only
     * its final card gets isShowFooter, whose click opens the no-class dialog. For example, with
     * pageSize 20 and 7 cards, index 6 is flagged. A full page only ends the load-more indicator.
     * A null pageSize with a non-null list throws on the !! operator.
     */
    private fun onChooseCourseData(data: CourseChooseCardListBean) {
        data.targetList?.let { targetList ->
            if (targetList.size < data.pageSize!!) {
                mBinding.recyclerView.setNoMore(true)
                for (i in targetList.indices) {
                    if (i == targetList.size - 1) {
                        targetList[i].isShowFooter = true
                    }
                }
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
        }
    }
    /**
     * Handles every page result, whether first or later, success or failure.
     */
    internal fun getChooseCourseCardListCallBack(uiState: BaseMvvmUiState<CourseChooseCardListBean>) {
        apmPageLoadTimeTracker(ApmViewCountUtils.PageType.FRAGMENT, uiState.isSuccess)
        if (uiState.isSuccess) {
            // An empty or missing first page shows the empty layout and returns before currentPage
            // is advanced, so the next request asks for page 1 again.
            if (currentPage == 1) {
                if (uiState.data == null || ListUtils.isEmpty(uiState.data?.targetList)) {
                    emptyViewIsVisible(uiState.data)
                    sendMsgToActivity(uiState)
                    courseChooseAdapter.notifyDataSetChanged()
                    context?.resources?.getColor(R.color.COLOR_WHITE)?.apply {
                        mBinding.courseChooseRootRl.setBackgroundColor(this)
                    }
                    return
                }
            }
            mBinding.recyclerView.visible()
            mBinding.evNoData.gone()
            emptyData = uiState.data
            // The page advances only after a successful non-empty result, so a failed load-more
            // retries the same page.
            currentPage += 1
            mBinding.recyclerView.setLoadingMoreEnabled(true)
            // On a fresh load (not load-more), the pull indicator is stopped and the old cards are
            // dropped before the new page is added.
            if (!isLoadMore) {
                mBinding.recyclerView.refreshComplete()
                courseChooseAdapter.cardList.clear()
            }
            // The footer flag is set on the cards before they are handed to the adapter.
            uiState.data?.let { onChooseCourseData(it) }
            uiState.data?.targetList?.let { courseChooseAdapter.addData(it) }
            sendMsgToActivity(uiState)
            showCardList()
            courseChooseAdapter.notifyDataSetChanged()
        } else {
            context?.resources?.getColor(R.color.COLOR_WHITE)?.apply {
                mBinding.courseChooseRootRl.setBackgroundColor(this)
            }
            sendMsgToActivity(uiState)
            // A failure on the first page replaces the content with the error view (state 2). On
            // later pages only the load-more indicator stops, and the cards already shown stay.
            if (currentPage == 1) {
                errorViewIsVisible(uiState.errorMsg, 2)
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            courseChooseAdapter.notifyDataSetChanged()
        }
        dismissLoading()

    }

    /**
     * Shows only the card list container and hides the three other states.
     */
    private fun showCardList() {
        mBinding.llChoose.visible()
        mBinding.evChooseNewClasScreens.gone()
        mBinding.evChooseNewClass.gone()
        mBinding.llNoClass.gone()
    }

    /**
     * Shows the no-class layout in place of the list. Its title, subtitle and item list are filled
     * only when the data carries targetListText.
     */
    private fun emptyViewIsVisible(data: CourseChooseCardListBean?) {
        mBinding.llChoose.gone()
        mBinding.evChooseNewClasScreens.gone()
        mBinding.llNoClass.visible()
        mBinding.evChooseNewClass.apply {
            visible()
            //取当前布局是否有适用筛选组件
            setErrorImagePosition(if (mBinding.selectList.childCount > 0) 20 else 80)
            setNoDataView(resources.getString(R.string.ajcourse_provisional_no_class), null)
        }
        data?.apply {
            targetListText?.let {
                mBinding.tvNoClassTitle.text = it.mainTitle
                mBinding.tvNoClassSubTitle.text = it.subTitle
                val noClassBean = initNoClassBean(this)
                noClassAdapter.setData(noClassBean)
            }
        }
    }

    /**
     * Hides the list and both no-data layouts, then shows the error view with the given state.
     * Tapping it retries requestData with the current page and filters.
     */
    internal fun errorViewIsVisible(msg: String?, state: Int) {
        mBinding.llChoose.gone()
        mBinding.evChooseNewClass.gone()
        mBinding.llNoClass.gone()
        mBinding.evChooseNewClasScreens.showEmptyView(msg, state, object : EmptyView.ErrorClickListener {
            override fun onErrorClick(errorCode: Int) {
                requestData()
            }
        })
    }

    /**
     * Opens nothing unless the last successful page had targetListText. Here the bean is built
     * with the button shown and height 0.49f. Dismissing the dialog clears the reference.
     */
    private fun showNoClassDialog() {
        val noClassBean = initNoClassBean(emptyData, true, 0.49f) ?: return
        mNoClassDialog = NoClassDialog(noClassBean)
        mNoClassDialog?.setOnFragmentDialogDismissListener(object : BaseDialogFragment.OnFragmentDialogDismissListener {
            override fun onFragmentDismiss() {
                mNoClassDialog = null
            }

        })
        mNoClassDialog?.show(childFragmentManager, "")

    }

    /**
     * Does nothing but log when the view model is not ready. Otherwise it turns reqBean into a
     * condition bean and attaches the filter bar. A null condition bean skips the setup.
     */
    fun selectHelper() {
        if (!isVMInitialized()) {
            TrackAgent.getInstance().track("try-catch", mapOf("page" to "CourseChooseFragment", "msg" to "selectHelper方法", "error" to "viewModel没有初始化"))
            return
        }
        val conditionRequestBean = AdjustConditionRequestInitDataHelper.initConditionRequestBean(reqBean)
        conditionRequestBean?.apply {
            mViewModel.initCourseCondition(mBinding.selectList, this, object : CourseSelectDialog.OnRealSelectChangeListener {
                override fun onChange(classForm: MutableList<String>?,
                                      time: MutableList<TimeConditionRequestBean>?,
                                      city: MutableList<String>?,
                                      diffList: MutableList<DiffConditionRequestBean>?,
                                      subject: MutableList<String>?,
                                      teacher: MutableList<String>?,
                                      textBook: MutableList<String>?,
                                      school:  MutableList<String>?,
                                      grade: MutableList<String>?,
                                      adjustTeachers: MutableList<Teacher>?,
                                      adjustDifflist: MutableList<DiffConditionRequestBean>?,
                                      classCapacityLabelModel: MutableList<String>?,
                                      allSelected: MutableList<DataTypeChildBean>) {
                    // Filter results are written into the request's existing FilterItem, so the
                    // next requestData sends them.
                    val item = reqBean?.filterItem ?: FilterItem()
                    // Each time condition is expanded into "timeType time" strings and flattened.
                    // For example, timeType 1 with times ["09:00", "14:00"] gives ["1 09:00", "1
                    // 14:00"]. A condition with a null time list adds nothing.
                    val timeListData = time?.map { timeBean ->
                        timeBean.time?.map { "${timeBean.timeType} $it" }?.toMutableList() ?: mutableListOf()
                    }?.flatten()?.toMutableList()
                    // Only city, adjustTeachers, time, adjustDifflist and classCapacityLabelModel
                    // are forwarded. The other selections passed to onChange are not used here.
                    item.setData(city, adjustTeachers, timeListData, adjustDifflist, classCapacityLabelModel)
                    // A filter change restarts paging so the results replace the current list.
                    currentPage = 1
                    isLoadMore = false
                    requestData()
                }
            })
        }
    }

    /**
     * Sends the current page of reqBean to the view model. The result arrives in
     * getChooseCourseCardListCallBack.
     */
    fun requestData() {
        if (!isVMInitialized()) {
            TrackAgent.getInstance().track("try-catch", mapOf("page" to "CourseChooseFragment", "msg" to "requestData方法", "error" to "viewModel没有初始化"))
            return
        }
        reqBean?.page = currentPage
        // The fixed size of 20 is what onChooseCourseData compares against the response's pageSize
        // to detect the last page.
        reqBean?.pageSize = 20
        // Makes sure a filter object is always present in the request, even before any filter has
        // been chosen.
        if (reqBean?.filterItem == null) {
            reqBean?.filterItem = FilterItem()
        }
        mViewModel.getChooseCourseCardList(reqBean)
    }

    /**
     * On confirm, the adjust request is sent at once when there is no non-empty tip. Otherwise the
     * tips dialog is shown first.
     */
    private fun showConfirmDialog() {
        val confirmDialog = AdjustCourseConfirmDialog()
        confirmDialog.setConfirmListener {
            if (secondaryConfirmTips.isNullOrEmpty() || secondaryConfirmTips?.firstOrNull { it.isNotEmpty() } == null) {
                requestConfirmAdjust()
            } else {
                showTipsDialog()
            }
            val params = HashMap<String, Any>()
            TrackAgent.getInstance().track("click", "129-3969", params)
        }
        confirmDialog.show(childFragmentManager, "")
        confirmDialog.setConfirmData(confirmData, conflictData)
    }

    /**
     * Builds the tip text. When there are several entries, the non-empty ones are numbered from 1
     * and separated by line breaks, so ["a", "", "b"] gives "1.a" and "2.b" on two lines. A single
     * entry is shown as it is, without a number.
     */
    private fun showTipsDialog() {
        val dialog = CommonDialog(context)
        dialog.setTitle(resources.getString(R.string.ajcourse_dialog_confirm_tips_title))
        val msgBuilder = StringBuilder()
        secondaryConfirmTips?.size?.let { size ->
            if (size > 0) {
                if (size > 1) {
                    var index = 0
                    secondaryConfirmTips?.forEach { msg ->
                        if (msg.isNotEmpty()) {
                            if (index >= 1) {
                                msgBuilder.append("\n")
                            }
                            index += 1
                            msgBuilder.append(index).append(".").append(msg)
                        }
                    }
                } else {
                    msgBuilder.append(secondaryConfirmTips?.get(0))
                }
            }

        }
        dialog.setContent(msgBuilder.toString())
        // START alignment is used when there is more than one entry. Otherwise the constant value
        // shown is passed.
        dialog.setMessageTextGravity(if ((secondaryConfirmTips?.size ?: 0) > 1) Gravity.START else 8)
        dialog.setNegativeButton(resources.getString(R.string.ajcourse_dialog_confirm_tips_neg_btn), null)
        // Only the positive button sends the confirm request. The negative button has no listener
        // and only closes the dialog.
        dialog.setPositiveButton(resources.getString(R.string.ajcourse_dialog_confirm_tips_pos_btn)) {
            val params = HashMap<String, Any>()
            params["time"] = System.currentTimeMillis()
            TrackAgent.getInstance().track("click", "129-3968", params)
            requestConfirmAdjust()
        }
        dialog.show()
    }


    /**
     * Combines the original lesson, registerId and originClassId with the chosen card's lessonId
     * and classId. The result is kept in a field because confirmAdjustCourse forwards it to the
     * success screen. Nothing happens when courseBale is null.
     */
    private fun requestConfirmAdjust() {
        courseBale?.apply {
            showLoading()
            confirmAdjustRequestBean = ConfirmAdjustRequestBean(adjustRequestBean?.lessonId, lessonId, adjustRequestBean?.registerId, classId, adjustRequestBean?.originClassId)
            mViewModel.getConfirmAdjustData(confirmAdjustRequestBean)
        }
    }

    /**
     * Both lateinit fields throw if read before assignment. Each is assigned in the method that
     * sends its request.
     */
    private lateinit var courseDiffRequestBean: CourseDiffRequest
    private lateinit var confirmAdjustRequestBean: ConfirmAdjustRequestBean
    private fun requestCourseDiff() {
        courseBale?.apply {
            showLoading()
            // Original and target ids are joined with a comma, original first. For example,
            // lessonIds L1 and L2 give "L1,L2", and classIds are joined the same way.
            courseDiffRequestBean = CourseDiffRequest("${adjustRequestBean?.lessonId},$lessonId", "${adjustRequestBean?.classId},$classId", adjustRequestBean?.registerId)
            mViewModel.getCourseDiffData(courseDiffRequestBean)
        }
    }


    /**
     * Returns null when the data or its targetListText is missing, and callers treat that as
     * nothing to show.
     */
    private fun initNoClassBean(data: CourseChooseCardListBean?, isShowBtn: Boolean? = false, high: Float? = 0f
    ): NoClassBean? {
        data?.apply {
            targetListText?.apply {
                return NoClassBean(mainTitle, subTitle, text, highlight, isShowBtn, high, context?.resources?.getString(R.string.ajcourse_add_wx_tip_dialog_btn))
            }
        }
        return null
    }

    /**
     * 课程差异查询结果回调
     */
    internal fun adjustCourseDiff(uiState: BaseMvvmUiState<CourseDetailResponse>) {
        apmPageLoadTimeTracker(ApmViewCountUtils.PageType.DIALOG, uiState.isSuccess)
        if (uiState.isSuccess) {
            // A successful response without diffList entries is still shown as a failure toast,
            // using its errorMsg.
            if (uiState.data?.diffList.isNullOrEmpty()) {
                CenterToastUtil.showFail(context, uiState.errorMsg)
            } else {
                uiState.data?.let {
                    // The flow continues only when diffList has exactly two entries. With any
                    // other count, loading is just dismissed and no dialog opens.
                    if (it.diffList?.size == 2) {
                        confirmData = it
                        // Tips are replaced from each new response, so a conflict tip inserted for
                        // an earlier card does not carry over.
                        secondaryConfirmTips = it.adjustTipArrays?.toMutableList()
                        // The conflict check uses the target class and registerId, the original
                        // classId and the lessonId of the second diff entry. Missing values are
                        // sent as empty strings.
                        mViewModel.queryConflict(courseBale?.classId ?: "", courseBale?.registerId ?: "", adjustRequestBean?.classId ?: "", it.diffList?.get(1)?.lessonId ?: "")
                    }
                }
            }
        } else {
            CenterToastUtil.showFail(context, uiState.errorMsg)
        }
        dismissLoading()
    }

    /**
     * The confirm dialog opens whether or not the query succeeded. On failure, conflictData and
     * conflictTips keep their values from the last successful query.
     */
    internal fun onClassConflict(state: BaseMvvmUiState<CourseTimeConflictResponse>) {
        if (state.isSuccess) {
            conflictData = state.data
            // A conflict message is kept only when conflictFlag is 1. Any other flag clears it.
            conflictTips = if (conflictData?.conflictFlag == 1) {
                conflictData?.conflictTips
            } else {
                null
            }
        }
        updateSecondaryConfirmTipsContent()
        showConfirmDialog()
    }

    private fun updateSecondaryConfirmTipsContent() {
        // Creates the list when the diff response had no tips, so the conflict message can still
        // be inserted.
        secondaryConfirmTips = secondaryConfirmTips ?: ArrayList()
        // Inserts the conflict message at the front so it is numbered first in the tips dialog.
        // conflictTips is cleared by a successful query without a conflict, so nothing is inserted
        // then. Empty entries are skipped by the confirm check and by the numbering.
        conflictTips?.let { secondaryConfirmTips?.add(0, it) }
    }

    /**
     * 确认调剂课程回调
     */
    internal fun confirmAdjustCourse(uiState: BaseMvvmUiState<ConfirmAdjustResponse>) {
        // Loading is dismissed first, because every outcome below ends the confirm request.
        dismissLoading()
        apmPageLoadTimeTracker(ApmViewCountUtils.PageType.DIALOG, uiState.isSuccess)
        if (uiState.isSuccess) {
            // A call that succeeds but whose data does not have isSuccess equal to 1 is treated as
            // a failed adjustment.
            if (uiState.data?.isSuccess != 1) {
                CenterToastUtil.showFail(context, resources.getString(R.string.ajcourse_failed))
                dismissLoading()
                return
            }
            uiState.data?.let { data ->
                CenterToastUtil.showTips(context, resources.getString(R.string.ajcourse_rest_change_times, data.leftTime))
                // On success, the response, the original tab bean, the sent request and the origin
                // classId are passed to AdjustCourseSuccActivity, and the hosting activity is
                // closed.
                startActivity(Intent(context, AdjustCourseSuccActivity::class.java).apply {
                    putExtra("WX_CHAT_KEY", data.wechat)
                    putExtra("adjust_response_bean", data)
                    putExtra("choose_course_tab", adjustRequestBean)
                    putExtra("adjust_request_bean", confirmAdjustRequestBean)
                    putExtra("pageFromType", pageFormType)
                    putExtra("originClassId", adjustRequestBean?.classId)
                })
                activity?.finish()
            }
        } else {
            CenterToastUtil.showFail(context, uiState.errorMsg)
        }
    }

    /**
     * Registers the host that receives refreshView calls from sendMsgToActivity.
     */
    fun setAdjust(iAdjust: IAdjust) {
        this.iAdjust = iAdjust
    }

    //是否有数据
    fun isHaveData(): Boolean? {
        // Returns true when mList has at least one element.
        return !ListUtils.isEmpty(mList)
    }

    /**
     * Reports the first result to the host. A failure gives (mType, true, false) and allows
     * another report. A success with no cards gives (mType, false, false). A success with cards
     * gives (mType, false, true). Later results are not reported.
     */
    private fun sendMsgToActivity(uiState: BaseMvvmUiState<CourseChooseCardListBean>?) {
        if (!isFirst) {
            return
        }
        isFirst = false
        if (uiState == null || !uiState.isSuccess) {
            isFirst = true
            iAdjust?.refreshView(mType, true, false)
            return
        }
        if (ListUtils.isEmpty(uiState.data?.targetList)) {
            iAdjust?.refreshView(mType, false, false)
            return
        }
        iAdjust?.refreshView(mType, false, true)
    }

    /**
     * Public entry point for a new city selection. requestBeanInit must run before selectHelper
     * and requestData, because both read the new reqBean.
     */
    fun refresh(cityList: MutableList<String>?) {
        currentSelectedCities = cityList
        currentPage = 1
        isLoadMore = false
        requestBeanInit()
        selectHelper()
        requestData()
    }

    /**
     * Implemented by the host to update its view for a class type after the first list result.
     */
    interface IAdjust {
        fun refreshView(classType: Int?, error: Boolean, haveData: Boolean)
    }

    companion object {
        /**
         * Puts the tab bean, class state and page source into the arguments under the keys that
         * initView reads.
         */
        fun newInstance(paramBean: CourseChooseTabBean?, classState: Int, pageFormType: String): CourseChooseFragment {
            return CourseChooseFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("chooseCourseTabBean", paramBean)
                    putInt("chooseCourseClassState", classState)
                    putString("pageFromType", pageFormType)
                }
            }
        }
    }
}
