/*
 * Shows a paged, filterable list of target classes a student can transfer into, and drives the
 * dialogs for that transfer. The pattern argument carries a request object that `createBodyAndReq`
 * fills with the page, cities and filters before handing it to the ViewModel.
 * `onTransferClassesData` renders each result and reports the outcome to the host over EventBus. A
 * reload is started by `refresh`, by the reload event, by pull-to-refresh and load-more, by a sift
 * change, and by `onResume` after a diagnose page. Each reload shares `pageInfo`,
 * `filterCondition`, `currentSelectedCities` and `transferClassData`.
 */
package com.garrora.xes.business.transf.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.PageInfo
import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfChooseNewClassFragmentLayoutBinding
import com.garrora.xes.business.transf.entity.ChooseClassesRes
import com.garrora.xes.business.transf.entity.CourseBale
import com.garrora.xes.business.transf.entity.FilterCondition
import com.garrora.xes.business.transf.entity.NoClassBean
import com.garrora.xes.business.transf.entity.TargetListTextBean
import com.garrora.xes.business.transf.entity.TransferClassPatternType
import com.garrora.xes.business.transf.entity.TransferClassSiftReq
import com.garrora.xes.business.transf.entity.TutorTeachersReq
import com.garrora.xes.business.transf.event.TransferClassDataEvent
import com.garrora.xes.business.transf.event.TransferClassDataReLoadEvent
import com.garrora.xes.business.transf.mvvm.adapter.ClassChooseListAdapter
import com.garrora.xes.business.transf.mvvm.dialog.NoClassDialog
import com.garrora.xes.business.transf.mvvm.dialog.TransferClassDialog
import com.garrora.xes.business.transf.mvvm.dialog.TutorTeachersDialog
import com.garrora.xes.business.transf.mvvm.transferinterface.ITutorTeacherCreateReq
import com.garrora.xes.business.transf.mvvm.viewmodel.NewClassChooseViewModel
import com.garrora.xes.business.transf.utils.TransferConditionReqDataInitHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChooseNewClassFragment : BaseMvvmFragment<TransfChooseNewClassFragmentLayoutBinding, NewClassChooseViewModel>(),
    ClassChooseListAdapter.OnChooseClassesItemClickListener, ITutorTeacherCreateReq {

    /**
     * Last successful response, kept even when it is null; `initNoClassBean` reads its
     * `targetListText` for the not-found dialog.
     */
    private var data: ChooseClassesRes? = null
    private lateinit var classChooseListAdapter: ClassChooseListAdapter
    /**
     * Page cursor shared by request and response: it is reset for every non-load-more request and
     * advanced only after a full page arrives.
     */
    private val pageInfo = PageInfo()
    /**
     * Class whose transfer button was pressed last; `tutorTeacherReq` needs it to build the tutor
     * list request.
     */
    private var transferClassData: CourseBale? = null

    /**
     * 当前选中的城市集合
     */
    private var currentSelectedCities: List<String>? = null

    /**
     * StudentClassPattern 班级数据
     */
    private var transferClassPatternType: TransferClassPatternType? = null
    /**
     * Held only while shown; the dismiss listener sets it back to null.
     */
    private var noClassDialog: NoClassDialog? = null
    private var tutorTeachersDialog: TutorTeachersDialog? = null

    /**
     * 条件筛选改变后，保存的全局对象
     */
    private var filterCondition: FilterCondition? = null

    //是否刷新
    private var needRefresh = false

    /**
     * 初始化
     *
     * @param params StudentClassPattern 实体
     */
    companion object {
        /**
         * The pattern goes under the key "params", the same key `initEventAndData` reads back.
         */
        fun newInstance(params: TransferClassPatternType?): ChooseNewClassFragment {
            val chooseNewClassFragment = ChooseNewClassFragment()
            val bundle = Bundle()
            bundle.putParcelable("params", params)
            chooseNewClassFragment.arguments = bundle
            return chooseNewClassFragment
        }

    }

    override fun initEventAndData() {
        super.initEventAndData()
        arguments?.let {
            // If the argument is absent this stays null, and every later `createBodyAndReq` ends
            // in the "参数错误" tip instead of a request.
            transferClassPatternType = it.getParcelable("params")
        }
        // Page size 10 is also the end-of-list test: a page with fewer than 10 items turns
        // load-more off.
        pageInfo.pageSize = 10
        // Paired with the unregister in `onDestroyView`, so reload events are handled only while
        // the view exists.
        EventBus.getDefault().register(this)
        // Every ViewModel result, success or failure, goes through `onTransferClassesData`.
        observe(mViewModel.transferClassesLiveData, ::onTransferClassesData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    override fun setListener() {
    }

    override fun initView() {
        //转班班级列表
        initClassListView()
    }

    /**
     * Cities are stored first so the sift request built next and the class request both carry
     * them; then the first page is loaded.
     */
    fun refresh(currentSelectedCity: List<String>?) {
        this.currentSelectedCities = currentSelectedCity
        initTransferCondition()
        createBodyAndReq(false)
    }

    /**
     * 初始化列表信息
     */
    private fun initClassListView() {
        mBinding.rvChooseClasses.layoutManager = LinearLayoutManager(context)
        mBinding.rvChooseClasses.isLoadingMoreEnabled = true
        mBinding.rvChooseClasses.setPullRefreshEnabled(true)
        classChooseListAdapter = ClassChooseListAdapter()
        classChooseListAdapter.setOnChooseClassesItemClickListener(this)
        mBinding.rvChooseClasses.adapter = classChooseListAdapter
        mBinding.rvChooseClasses.setLoadingMoreProgressStyle(22)
        mBinding.rvChooseClasses.setFootViewText(
            context?.resources?.getString(R.string.common_ktx_footer_loading),
            context?.resources?.getString(R.string.common_ktx_no_more)
        )
        mBinding.rvChooseClasses.footView
            .setPadding(0, ScreenUtil.dip2px(context, 20f), 0, ScreenUtil.dip2px(context, 35f))
        // Pull-to-refresh restarts from the first page; load-more asks for the page `pageInfo`
        // currently points at.
        mBinding.rvChooseClasses.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                createBodyAndReq(false)
            }

            override fun onLoadMore() {
                createBodyAndReq(true)
            }
        })
    }

    /**
     * Another screen can ask for a full reload: the sift options are rebuilt and the first page is
     * requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransferClassDataEvent(event: TransferClassDataReLoadEvent) {
        initTransferCondition()
        createBodyAndReq(false)
    }

    /**
     * 创建请求参数，请求网络
     */
    fun createBodyAndReq(isLoadingMore: Boolean) {
        // Without the ViewModel no request can be made, so the case is only tracked and nothing on
        // screen changes.
        if (!isVMInitialized()){
            TrackAgent.getInstance().track("try-catch", mapOf("page" to "ChooseNewClassFragment", "msg" to "createBodyAndReq方法", "error" to "viewModel没有初始化"))
            return
        }
        //判断有没有网络
        if (!NetworkUtil.isNetAvailable(context)) {
            // Offline case: state 1 error view whose retry reloads the first page, plus a type 1
            // event to the host. It returns before `pageInfo` is touched.
            mBinding.transferEmptyView.showEmptyView(
                msg = context?.resources?.getString(R.string.common_ktx_net_error),
                state = 1,
                listener = object : EmptyView.ErrorClickListener {
                    override fun onErrorClick(option: Int) {
                        createBodyAndReq(false)
                    }
                }
            )
            //发送事件给上层，更改是否有数据、是否请求出错、异常的状态数值
            postDataEvent(
                false,
                true,
                context?.resources?.getString(R.string.common_ktx_net_error) ?: "",
                1
            )
            dismissLoading()
            return
        }
        // Hides any earlier error or offline view before a new request.
        mBinding.transferEmptyView.gone()
        // For a fresh load, resetting `pageInfo` makes the response handler see the first page and
        // replace the adapter data rather than append.
        if (!isLoadingMore){
            //进行过刷新操作和第一次加载的时候，清除之前列表中的数据和页面位置
            pageInfo.reset()
            mBinding.rvChooseClasses.visibility = View.VISIBLE
            mBinding.rvChooseClasses.reset()
        }
        // The same request object from the pattern is updated in place and reused for every page.
        // `sellCities` is written only when a city list is set.
        transferClassPatternType?.classesReq?.let {
            it.page = pageInfo.page
            currentSelectedCities?.let { cities ->
                it.sellCities = cities
            }
            it.pageSize = pageInfo.pageSize
            it.filterItem = filterCondition
            it.classState = transferClassPatternType?.classState
            mViewModel.requestTransferClassesData(it)
        } ?: run {
            // Without a request object there is nothing to send, so the user sees a tip and the
            // loading indicator is closed.
            CenterToastUtil.showTips(mContext, "参数错误")
            dismissLoading()
        }
    }

    private fun onTransferClassesData(response: BaseMvvmUiState<ChooseClassesRes>) {
        // Page load time is tracked for every response, before it is rendered.
        apmPageLoadTimeTracker(ApmViewCountUtils.PageType.FRAGMENT, response.isSuccess)
        dismissLoading()
        if (response.isSuccess) {
            val data = response.data
            this.data = data
            // An empty result on the first page means no class can be taken. The host gets a type
            // 0 event with the server's `targetListText`, and the list is hidden. An empty later
            // page falls through with an empty list and ends load-more.
            if (data == null || data.targetList.isNullOrEmpty()) {
                if (pageInfo.isFirstPage) {
                    postDataEvent(
                        false,
                        false,
                        context?.resources?.getString(R.string.transf_no_class_transfer) ?: "",
                        0,
                        data?.targetListText
                    )
                    mBinding.rvChooseClasses.visibility = View.GONE
                    return
                }
            }
            // Treats a null response on a later page as an empty page.
            val list = data?.targetList ?: arrayListOf()
            if (pageInfo.isFirstPage) {
                //需要第一页做的事
                postDataEvent(true, false, "", -1)
                classChooseListAdapter.setData(list)
            } else {
                classChooseListAdapter.addData(list)
            }
            // Example with page size 10: the first page returns 10, so `setData` runs, the page
            // advances and load-more stays on. The next page returns 4, so `addData` runs and
            // `setNoMore(true)` stops further loads.
            if (list.size < pageInfo.pageSize) {
                mBinding.rvChooseClasses.setNoMore(true)
            } else {
                pageInfo.nextPage()
                mBinding.rvChooseClasses.loadMoreComplete()
            }
        } else {
            // A failed first page shows a state 2 error view with the server message and sends a
            // type 2 event. A failed later page only ends the loading footer; the page is not
            // advanced, so the next load-more asks for the same page again.
            if (pageInfo.isFirstPage) {
                mBinding.transferEmptyView.showEmptyView(
                    msg = response.errorMsg,
                    state = 2,
                    listener = object : EmptyView.ErrorClickListener {
                        override fun onErrorClick(option: Int) {
                            createBodyAndReq(false)
                        }
                    }
                )
                postDataEvent(false, true, response.errorMsg ?: "", 2)
            } else {
                mBinding.rvChooseClasses.loadMoreComplete()
            }
        }
    }

    /**
     * 发送事件给hostActivity，让其切换上层view
     */
    private fun postDataEvent(
        isHaveData: Boolean, isError: Boolean, msg: String, type: Int,
        targetListText: TargetListTextBean? = null
    ) {
        // The event carries the pattern's `classState`, so the host can tell which list it came
        // from. Types sent in this class: -1 data, 0 empty, 1 offline, 2 request error.
        EventBus.getDefault().post(
            TransferClassDataEvent(
                transferClassPatternType?.classState,
                isHaveData,
                isError,
                targetListText,
                msg,
                type
            )
        )
    }

    override fun onCardClick(classBale: CourseBale) {
        // Opens the course detail through the scheme router, with the class id and the
        // `categoryType` as course type.
        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
            .withString("xes_url", "talxesapp://py_course_detail?classID=" + classBale.classId + "&courseTypeID=" + classBale.categoryType).navigation()
    }

    /**
     * 列表按钮点击
     *
     * @param classBale 列表item 数据
     */
    override fun onTransferBtnClick(classBale: CourseBale) {
        //不能报名点击
        if (classBale.buttonType != 4) {
            //已报名,诊断按钮点埋点
            if (classBale.buttonType == 1) {
                // Button type 4 is ignored entirely. Type 1 only tracks and opens the diagnose
                // page. Every other type is treated as a transfer, where type 3 flips the two
                // context flags.
                TrackAgent.getInstance().track(
                    "129-40592",
                    mapOf(
                        "stu_id" to PreferenceUtil.getStr("student_id"),
                        "OriginalClassID" to (transferClassPatternType?.classesReq?.classId ?: ""),
                        "TargetClassID" to classBale.classId
                    )
                )
                if (!classBale.diagnoseUrl.isNullOrEmpty()) {
                    // Set before leaving for the web page, so that `onResume` reloads the first
                    // page when the user comes back.
                    needRefresh = true
                    //使用跳转h5
                    ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                        .withString("url", classBale.diagnoseUrl)
                        .withBoolean("isReadH5Title", true)
                        .navigation(context)
                }
            } else {
                // 转班按钮点击
                TrackAgent.getInstance().track(
                    "129-4059", mapOf(
                        "stu_id" to PreferenceUtil.getStr("student_id"),
                        "Context_Passed" to if (classBale.buttonType == 3) "0" else "1",
                        "Context_NotRequired" to if (classBale.buttonType == 3) "1" else "0",
                        "OriginalClassID" to (transferClassPatternType?.classesReq?.classId ?: ""),
                        "TargetClassID" to classBale.classId
                    )
                )
                // Stored before either dialog opens, because the tutor dialog later reads it
                // through `tutorTeacherReq`.
                this.transferClassData = classBale
                //是否显示课管列表
                if (classBale.isShowTutorList()) {
                    // A null `classWay` leaves the method here, so no dialog is shown.
                    showTutorTeachersDialog(classBale.classWay ?: return)
                } else {
                    // The dialog gets the original class, the target class and the register id;
                    // each missing value is passed as an empty string.
                    TransferClassDialog.showDialog(
                        childFragmentManager,
                        transferClassPatternType?.classesReq?.classId ?: "",
                        transferClassData?.classId ?: "", transferClassPatternType?.classesReq?.registerId ?: ""
                    )
                }
            }
        }
    }

    /**
     * 找不到班级按钮点击
     */
    override fun onNotFindBtnClick() {
        // The dialog texts come from the latest list response.
        showNoClassDialog()
    }


    /**
     *  展示课管选择
     */
    private fun showTutorTeachersDialog(classWay: String = "") {
        // The dialog gets this fragment as its request builder: it calls `tutorTeacherReq` for its
        // query and `tutorTeacherItemClick` when a tutor is picked.
        tutorTeachersDialog = TutorTeachersDialog(classWay)
        tutorTeachersDialog?.setOnFragmentDialogDismissListener(object : BaseDialogFragment.OnFragmentDialogDismissListener {
            override fun onFragmentDismiss() {
                tutorTeachersDialog = null
            }
        })
        tutorTeachersDialog?.setTutorTeachersReq(this@ChooseNewClassFragment)
        tutorTeachersDialog?.show(childFragmentManager, "")
    }

    private fun showNoClassDialog() {
        // A new dialog is built on each click, so it shows the texts of the newest response.
        noClassDialog = NoClassDialog(initNoClassBean())
        noClassDialog?.setOnFragmentDialogDismissListener(object : BaseDialogFragment.OnFragmentDialogDismissListener {
            override fun onFragmentDismiss() {
                noClassDialog = null
            }
        })
        noClassDialog?.show(childFragmentManager, "")
    }

    private fun initNoClassBean(): NoClassBean {
        // All four texts are null when no successful response has arrived yet.
        val mainTitle = data?.targetListText?.mainTitle
        val subTitle = data?.targetListText?.subTitle
        val text = data?.targetListText?.text
        val highlight = data?.targetListText?.highlight
        return NoClassBean(
            mainTitle, subTitle, text, highlight, true, 0.49f,
            context?.resources?.getString(R.string.transf_i_know)
        )
    }


    /**
     * 获取课管列表请求参数
     */
    override fun tutorTeacherReq(req: TutorTeachersReq): TutorTeachersReq {
        // With no pressed class, a fresh `TutorTeachersReq` is returned and the passed one is
        // dropped. Otherwise the passed request is filled and returned: the original class id, the
        // target's `aggLabel`, the target's `categoryType` as class state, the current filters and
        // cities.
        return transferClassData?.let {
            req.classId = transferClassPatternType?.classesReq?.classId
            req.aggLabel = transferClassData?.aggLabel
            req.classState = transferClassData?.categoryType
            req.filterItem = filterCondition
            currentSelectedCities?.let { cities ->
                req.sellCities = cities
            }
            return req
        } ?: TutorTeachersReq()
    }

    override fun tutorTeacherItemClick(
        classId: String
    ) {
        // The tutor dialog is closed first, then the transfer dialog opens with the picked class
        // id as the target.
        tutorTeachersDialog?.dismiss()
        TransferClassDialog.showDialog(
            childFragmentManager, transferClassPatternType?.classesReq?.classId ?: "",
            classId, transferClassPatternType?.classesReq?.registerId ?: ""
        )
    }

    /**
     * 可调班型条件筛选配置星期、时间等
     */
    private fun initTransferCondition() {
        // Same ViewModel guard as in `createBodyAndReq`; it is tracked and returns, and no sift
        // view is built.
        if (!isVMInitialized()){
            TrackAgent.getInstance().track("try-catch", mapOf("page" to "ChooseNewClassFragment", "msg" to "initTransferCondition方法", "error" to "viewModel没有初始化"))
            return
        }
        // sellCities is only passed when a city list has been set; otherwise the request is built
        // without it. The location-recommend switch goes in this version's isLocationOn (chosen: the
        // other version's recommendLocation is named nowhere else).
        val siftReq = currentSelectedCities?.let {
            TransferClassSiftReq(
                classId = transferClassPatternType?.classesReq?.classId,
                classState = transferClassPatternType?.classState,
                isLocationOn = if (PreferenceUtil.getBoolTrue("privacy_recommend_location")) 1 else 0,
                sellCities = it
            )
        } ?: kotlin.run {
            TransferClassSiftReq(
                classId = transferClassPatternType?.classesReq?.classId,
                classState = transferClassPatternType?.classState,
                isLocationOn = if (PreferenceUtil.getBoolTrue("privacy_recommend_location")) 1 else 0
            )
        }
        // When the helper returns null, the sift bar is not set up and filter changes cannot
        // trigger reloads.
        val conditionMap = TransferConditionReqDataInitHelper.initConditionReq(siftReq)
        conditionMap?.let {
            // The ViewModel fills the `csilSift` view from the condition map and calls the
            // listener whenever the real selection changes.
            mViewModel.initTransferCondition(
                siftView = mBinding.csilSift,
                data = it,
                onRealSelectChangeListener = object : CourseSelectDialog.OnRealSelectChangeListener {
                    override fun onChange(
                        classFormList: MutableList<String>?,
                        timeList: MutableList<TimeConditionRequestBean>?,
                        siteList: MutableList<String>?,
                        diffList: MutableList<DiffConditionRequestBean>?,
                        subjectList: MutableList<String>?,
                        teacherList: MutableList<String>?,
                        bookList: MutableList<String>?,
                        schoolList: MutableList<String>?,
                        termList: MutableList<String>?,
                        adjustTeachers: MutableList<Teacher>?,
                        adjustDiffList: MutableList<DiffConditionRequestBean>?,
                        classCapacityLabelModel: MutableList<String>?
                        , allSelect: MutableList<DataTypeChildBean>
                    ) {
                        // The filter object is created on the first change and kept for the life
                        // of the fragment. It is sent both with class requests and with tutor
                        // requests.
                        if (filterCondition == null) {
                            filterCondition = FilterCondition()
                        }
                        // Only lists that arrive non-null overwrite the stored filter, so a null
                        // list keeps the earlier choice. The class form, subject, teacher, book,
                        // school, term and plain difficulty lists are not used here.
                        if (adjustDiffList != null) {
                            filterCondition!!.transferClassDiffs = adjustDiffList
                        }
                        if (timeList != null) {
                            filterCondition!!.classTimes = timeList
                        }
                        if (adjustTeachers != null) {
                            filterCondition!!.transferTeachers = adjustTeachers
                        }
                        if (siteList != null) {
                            filterCondition!!.venues = siteList
                        }
                        if (classCapacityLabelModel != null) {
                            filterCondition!!.classCapacityLabels = classCapacityLabelModel
                        }
                        // Any filter change restarts the list from the first page.
                        createBodyAndReq(false)
                    }
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so only the first resume after the diagnose page
        // reloads. The list scrolls to the top because the first page replaces its data.
        if (needRefresh) {
            needRefresh = false
            mBinding.rvChooseClasses.scrollToPosition(0)
            showLoading()
            //刷新诊断数据
            createBodyAndReq(false)
        }
    }

}
