/*
 * Shows a paginated list of course classes inside a dialog, filtered by conditions the user picks
 * in a selection bar. initDialogView builds the adapter and reads the request bean from the
 * arguments, then wires a ConditionRequestHelper whose change callback writes the chosen filters
 * back into that bean and reloads page 1. Each load goes through the view model, whose LiveData
 * results flow into onGetCourseListSuccess. That method uses the shared currentPage and isLoadMore
 * fields to decide between replacing and appending rows. Follow and unfollow actions also go
 * through the view model and reload the list after success.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.fragment

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.ext.isNetAvailableExt
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnDialogEventListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.ConditionRequestHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList.LongClickListener
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.ClipboardUtil
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.AppUtils
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.dialog.AdapterDialog
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentCourseListDialogBinding
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.entity.CoursePkgCardListBean
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.FilterItem
import com.garrora.xes.business.course.entity.MsgCodeMode
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.CourseClassListAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ClassType
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseTime
import com.garrora.xes.business.course.mvvm.coursepattern.entity.FilterBean
import com.garrora.xes.business.course.mvvm.coursepattern.entity.FilterKeyMap
import com.garrora.xes.business.course.mvvm.coursepattern.entity.LevelDegree
import com.garrora.xes.business.course.mvvm.coursepattern.entity.LiveFilterBean
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ServiceVenue
import com.garrora.xes.business.course.mvvm.coursepattern.entity.TeacherFilter
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.SelectCoursePatternViewModel
import com.garrora.xes.business.course.mvvm.detail.util.DetailEncapsulationUtil
import com.garrora.xes.business.course.utils.ConditionRequestInitDataHelper
import com.cytato.commonutils.display.ToastUtils
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper
import com.elbevio.business.spi.login.LoginSpiManager
import com.elbevio.business.util.SceneStackManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * titleName and sceneSource are only read during initDialogView, so they must be set before the
 * dialog view is created for them to take effect.
 */
class SelectCourseClassDialogFragment :
    BaseMvvmDialogFragment<CourseFragmentCourseListDialogBinding, SelectCoursePatternViewModel>() {

    /**
     * Tells onGetCourseListSuccess whether the last request was a pull-to-refresh or a load-more.
     * This decides which completion call the recycler gets and whether old rows are cleared. Only
     * refreshList resets it to false.
     */
    var isLoadMore = false
    /**
     * Holds the page to request next. It starts at 1, refreshList puts it back to 1, and each
     * successful response adds one. For example, refresh requests page 1 and success moves it to
     * 2, so the next load-more asks for page 2.
     */
    var currentPage = 1
    /**
     * Applied to the title view once in initDialogView; changing it later has no effect on the
     * shown title.
     */
    var titleName: String? = null
    /**
     * Shared request state: the list requests, the condition helper's initial data, filter changes
     * and getFilterJson all read or mutate this one object. initDialogView replaces it with the
     * "cardListReqBean" argument.
     */
    var coursePkgCardListReqBean: CoursePkgCardListReqBean? = null
    private var courseClassAdapter: CourseClassListAdapter? = null

    private var conditionRequestHelper: ConditionRequestHelper? = null

    /**
     * Handle for the delayed loading indicator; it is disposed when the first list response
     * arrives or the view is destroyed.
     */
    private var disposable: Disposable? = null
    /**
     * Last full selection reported by the condition helper, kept so getFilterJson can turn
     * selected ids back into display names. It stays null until the first filter change.
     */
    private var allSelectFilter: List<DataTypeChildBean?>? = null

    override fun initDialogView() {
        //start计时
        startTime = System.currentTimeMillis()
        // The loading indicator only appears if no response has arrived within 500 ms.
        // onGetCourseListSuccess disposes this subscription, so fast responses never flash the
        // loader, and showTime is set only when the loader is really shown.
        disposable = Flowable.just("delay")
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showLoading(context?.resources?.getString(R.string.common_ktx_loading) ?: "加载中")
                showTime = System.currentTimeMillis()
            }
        titleName?.let { mBinding.tvTitle.text = it }
        // Any value assigned to the field before this point is overwritten by the argument, or by
        // null if the argument is absent.
        coursePkgCardListReqBean =
            arguments?.getParcelable("cardListReqBean")
        courseClassAdapter = CourseClassListAdapter(
            CourseClassListAdapter.PageInfo.SelectCourseClassDialog,
            coursePkgCardListReqBean?.selectCity
        )
        // The adapter is created here and later dereferenced with !!, so list results must not be
        // delivered before initDialogView has run.
        courseClassAdapter!!.groupType = coursePkgCardListReqBean?.groupType
        // 关注点击事件
        courseClassAdapter!!.setAttentionClickListener { coursePkgCardBean: CoursePkgCardBean, isAttention: Boolean ->
            if (isAttention) {// 添加关注时直接去添加，无需检验用户个人信息
                mViewModel.requestAttentionAdd(coursePkgCardBean)
            } else {
                // Unfollowing asks for confirmation first: only the positive button calls
                // requestAttentionCancel, and the negative button just closes the dialog.
                val dialog = CommonDialog(context)
                dialog.setTitle(context?.resources?.getString(R.string.course_cancel_attention_title))
                dialog.setContent(context?.resources?.getString(R.string.course_cancel_attention_remark))
                dialog.setPosButtonColor(R.color.COURSE_COLOR_FF4B4B)
                dialog.setPositiveButton(
                    context?.resources?.getString(R.string.course_confirm_cancellation)
                ) {
                    mViewModel.requestAttentionCancel(coursePkgCardBean)
                }
                dialog.setNegButtonColor(R.color.COLOR_565D66)
                dialog.setNegativeButton(
                    context?.resources?.getString(R.string.course_continue_attention)
                ) { dialog.dismiss() }
                dialog.show()
            }
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        ScrollableViewTrackHelper.trackViewScroll(mBinding.recyclerView)
        mBinding.recyclerView.adapter = courseClassAdapter
        // Load-more stays off until the first successful page, so an empty or failed first load
        // cannot trigger paging.
        mBinding.recyclerView.setLoadingMoreEnabled(false)
        // Location is written into the shared request bean here, so every later list request
        // carries it; nothing happens when the bean is null.
        coursePkgCardListReqBean?.lat = LatLngEncryptUtil.getLat(2)
        coursePkgCardListReqBean?.lng = LatLngEncryptUtil.getLng(2)

        // The helper is created after the request bean is populated, because its initial selection
        // is built from that bean.
        initConditionRequestHelper()
    }

    /**
     * Wires the filter bar (selectList) and the selected-result strip (selectResult) to a
     * ConditionRequestHelper, starting from the conditions already in the request bean. Filter
     * changes come back through onChange, and tracking events come back through onEventTrigger.
     * sceneSource and the city are captured when the helper is constructed.
     */
    private fun initConditionRequestHelper() {
        val currentClassDiffs = coursePkgCardListReqBean?.filterItem?.classDiffs
        val helper = ConditionRequestHelper(
            sceneSource,
            coursePkgCardListReqBean?.selectCity
        )
        // Passes the class difficulty selections already in the request so the helper starts with
        // them.
        helper.currentClassDiffs = currentClassDiffs

        helper.setUpWithCourseSelectListView(0,
            mBinding.selectList,
            mBinding.selectResult,
            ConditionRequestInitDataHelper.initConditionRequestBean(coursePkgCardListReqBean),
            object : CourseSelectDialog.OnRealSelectChangeListener {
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
                    classTeachers: MutableList<Teacher>?,
                    adjustDiffList: MutableList<DiffConditionRequestBean>?,
                    classCapacityLabelModel: MutableList<String>?,
                    allSelect: MutableList<DataTypeChildBean>
                ) {
                    // Creates a FilterItem when the request has none and attaches it to the bean,
                    // so the following setData call writes into the object the list request will
                    // send.
                    val filterItem = coursePkgCardListReqBean?.filterItem ?: FilterItem()
                    coursePkgCardListReqBean?.filterItem = filterItem
                    // Stored before the reload so getFilterJson can map ids such as site, teacher
                    // or school back to names.
                    allSelectFilter = allSelect
                    // The difficulty argument is the classDiffs already on the filter item, so
                    // this callback leaves the difficulty selection unchanged; diffList,
                    // adjustDiffList and classTeachers are not used here.
                    filterItem.setData(
                        classFormList,
                        timeList,
                        siteList,
                        coursePkgCardListReqBean?.filterItem?.classDiffs,
                        subjectList,
                        teacherList,
                        bookList,
                        schoolList,
                        termList,
                        classCapacityLabelModel
                    )
                    // Every filter change restarts from page 1 with the updated bean.
                    refreshList()
                }
            },
            object : OnDialogEventListener {
                override fun onEventTrigger(
                    dialogEventType: Int,
                    eventType: String,
                    selectType: Boolean,
                    isTeacherImgAndNameClick: Boolean,
                    filterType: String?,
                    filterCondition: String?,
                    request_id: String?,
                    strategy_info: Map<Any, Any>?
                ) {
                    // Maps the helper's dialog event type to one tracking event, and every branch
                    // tags it with the same page_name. Unlisted types send nothing.
                    when (dialogEventType) {
                        1 -> {
                            if ("click" == eventType) {
                                val paramsClick: MutableMap<String, Any?> = HashMap()
                                paramsClick["request_id"] = request_id
                                paramsClick["strategy_info"] = strategy_info
                                paramsClick["button_name"] = filterType
                                paramsClick["page_name"] = "课态优先-班级列表"
                                TrackAgent.getInstance()
                                    .track("click", "129-3384", paramsClick)
                            } else if ("view" == eventType) {
                                val paramsView: MutableMap<String, Any?> = HashMap()
                                paramsView["request_id"] = request_id
                                paramsView["strategy_info"] = strategy_info
                                paramsView["page_name"] = "课态优先-班级列表"
                                paramsView["from"] = filterType
                                TrackAgent.getInstance()
                                    .track("view", "129-3385", paramsView)
                            }
                        }
                        3 -> {
                            val params: MutableMap<String, Any?> = HashMap()
                            params["request_id"] = request_id
                            params["strategy_info"] = strategy_info
                            params["filter_type"] = filterType
                            params["page_name"] = "课态优先-班级列表"
                            TrackAgent.getInstance().track("click", "129-3386", params);
                        }
                        4 -> {
                            // Type 4 tracks a click on the teacher image or name. Otherwise it
                            // tracks a selection only when selectType is true, and deselection
                            // sends no event.
                            if (isTeacherImgAndNameClick) {
                                val params: MutableMap<String, Any?> = HashMap()
                                params["request_id"] = request_id
                                params["strategy_info"] = strategy_info
                                params["page_name"] = "课态优先-班级列表"
                                TrackAgent.getInstance().track("click", "129-3388", params);
                            } else {
                                if (selectType) {
                                    val params: MutableMap<String, Any?> = HashMap()
                                    params["request_id"] = request_id
                                    params["strategy_info"] = strategy_info
                                    params["filter_type"] = filterType
                                    params["page_name"] = "课态优先-班级列表"
                                    params["filter_condition"] = filterCondition
                                    TrackAgent.getInstance()
                                        .track("click", "129-3387", params);
                                }
                            }
                        }
                        5 -> {
                            val params: MutableMap<String, Any?> = HashMap()
                            params["request_id"] = request_id
                            params["strategy_info"] = strategy_info
                            params["button_name"] = filterCondition
                            params["page_name"] = "课态优先-班级列表"
                            TrackAgent.getInstance().track("click", "129-3389", params);
                        }
                        // Type 2 sends filterType under both filter_type and label_from, and adds
                        // group, grade and subject names only when the request bean exists.
                        2 -> {
                            val paramsLabel: MutableMap<String, Any?> = HashMap()
                            paramsLabel["filter_type"] = filterType
                            paramsLabel["page_name"] = "课态优先-班级列表"
                            paramsLabel["label_from"] = filterType
                            val requestBean = coursePkgCardListReqBean
                            requestBean?.let {
                                paramsLabel["group_name"] = it.groupName
                                paramsLabel["grade_name"] = it.gradeName
                                paramsLabel["subject_name"] = it.subjectName
                            }
                            TrackAgent.getInstance()
                                .track("click", "129-3374", paramsLabel)
                        }
                    }

                }
            }
        )



        conditionRequestHelper = helper
    }

    /**
     * Subscribes to the view model's three result streams and attaches UI listeners; each LiveData
     * update goes to the matching handler below.
     */
    override fun setListener() {
        observe(mViewModel.coursePkgCourseBean) { onGetCourseListSuccess(it) }
        observe(mViewModel.attentionAddResult) { onRequestAttentionAddResult(it) }
        observe(mViewModel.attentionCancelResult) { onRequestAttentionCancelResult(it) }

        // A long press on the filter bar copies the current filter state as JSON to the clipboard.
        mBinding.selectList.setLongClickListener(object : LongClickListener {
            override fun onLongClick() {
                context?.let {
                    ClipboardUtil.clipboardCopyText(
                        it,
                        getFilterJson()
                    )
                    ToastUtils.show(context, "复制成功")
                }
            }
        })
        mBinding.closeDialog.setOnClickListener { dismiss() }
        mBinding.exceptionInfoView.setErrorClickListener(object :
            EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                // Retries with the current currentPage. After a first-page failure that is still
                // 1, because currentPage only advances on success. The filter data is also
                // reloaded, since the error view hides the filter bar for no-network and system
                // errors.
                mViewModel.getPkgCardListInfo(
                    context,
                    currentPage,
                    coursePkgCardListReqBean,
                    true, sceneSource
                )
                conditionRequestHelper?.refreshData()
            }
        })
        mBinding.recyclerView.addLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                //下拉刷新
                context?.let {
                    // Without a network connection, pull-to-refresh shows the no-network error
                    // view instead of requesting.
                    isNetAvailableExt(it, { refreshList() }, { showErrorView(0) })
                }
            }

            override fun onLoadMore() {
                context?.let {
                    isNetAvailableExt(it, {
                        // Set before the request so the response handler appends rows and calls
                        // loadMoreComplete instead of clearing the list.
                        this@SelectCourseClassDialogFragment.isLoadMore = true
                        mViewModel.getPkgCardListInfo(
                            it,
                            this@SelectCourseClassDialogFragment.currentPage,
                            coursePkgCardListReqBean,
                            scene_source = sceneSource
                        )
                    }, {
                        // A failed load-more keeps the current list and only shows a toast.
                        ToastUtil.show(it, R.string.network_connect_error)
                    })
                }
            }
        })
    }

    /**
     * Restores the list and filter bar after an error view. The result strip is shown again only
     * when it holds at least one selection, so an empty strip stays hidden.
     */
    private fun showContentView() {
        mBinding.selectList.visible()
        if (mBinding.selectResult.data != null && mBinding.selectResult.data!!.isNotEmpty()) {
            mBinding.selectResult.visible()
        }
        mBinding.recyclerView.visible()
        mBinding.exceptionInfoView.gone()
    }

    //0  无网絡  1  系統錯誤  2 無數據
    fun showErrorView(error: Int) {
        // Error codes used here: 0 and 1 hide the filter bar and result strip as well as the list.
        // Code 2 (no data) keeps the filters visible so the user can change conditions. Any other
        // value hides the list and shows the exception view without choosing a variant.
        mBinding.recyclerView.gone()
        mBinding.exceptionInfoView.visible()
        when (error) {
            0 -> {
                mBinding.selectList.gone()
                mBinding.selectResult.gone()
                mBinding.exceptionInfoView.noNetView
            }
            1 -> {
                mBinding.selectList.gone()
                mBinding.selectResult.gone()
                mBinding.exceptionInfoView.systemErrorView
            }
            // Reached only from a successful but empty first page.
            2 -> mBinding.exceptionInfoView.noDataView
        }
    }

    /**
     * Handles every list response, first page or later. It records APM timings, cancels the
     * pending loader, closes whichever recycler animation is active, then shows an error, replaces
     * rows or appends rows depending on success, currentPage and isLoadMore.
     */
    internal fun onGetCourseListSuccess(uiState: BaseMvvmUiState<CoursePkgCardListBean>) {
        //记录页面数据加载结束时间
        hideTime = System.currentTimeMillis()
        //页面load time埋点
        apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, uiState.isSuccess)
        //页面loading time埋点
        apmLoadingTracker(ApmViewCountUtils.PageType.FRAGMENT, uiState.isSuccess)

        // If the response arrives before the 500 ms delay ends, this prevents the loader from ever
        // showing. dismissLoading below covers the case where it already appeared.
        disposable?.dispose()

        // Closes the recycler animation that matches the request type; the refresh/load-more state
        // comes from isLoadMore.
        if (!isLoadMore)
            mBinding.recyclerView.refreshComplete()
        else
            mBinding.recyclerView.loadMoreComplete()

        dismissLoading()

        if (uiState.isSuccess) {
            // Emptiness is only an error on page 1. An empty later page still advances currentPage
            // and simply adds nothing.
            if (currentPage == 1) {
                //无数据
                if (uiState.data == null || ListUtils.isEmpty(uiState.data?.classList)) {
                    showErrorView(2)
                    return
                }
            }

            // Returning early for empty data skips the setItemSize call at the end of this method.
            showContentView()

            //刷新成功
            currentPage++
            mBinding.recyclerView.setLoadingMoreEnabled(true)
            // A refresh replaces the list, while a load-more appends. For example, after page 1
            // (10 rows) and page 2 (10 rows) the adapter holds 20, but a pull-to-refresh then
            // leaves only the new page 1 rows.
            if (!isLoadMore) {
                courseClassAdapter!!.clearData()
            }
            // Rows are appended only when classList is non-null.
            uiState.data?.classList?.let { courseClassAdapter!!.addData(it) }
        } else {
            if (currentPage == 1) {
                showErrorView(1)
            } else {
                context?.let {
                    ToastUtil.show(it, R.string.network_connect_error)
                }
            }
        }
        // Receives the size of this response's page only, not the adapter total, and 0 when data
        // or classList is null.
        mBinding.recyclerView.setItemSize(uiState.data?.classList?.size ?: 0)
    }


    /**
     * 请求关注结果
     */
    internal fun onRequestAttentionAddResult(uiState: BaseMvvmUiState<MsgCodeMode>) {
        // On success, shows a two-button dialog whose title, text, OK label and copy code come
        // from the server popup when present and from string resources otherwise. On failure, a
        // specific message code routes to check2CompleteInfo, and all other failures show the
        // server message or a default one.
        if (uiState.isSuccess) {
            val dialog = AdapterDialog(activity)
            //设置默认值
            dialog.setDialogTitleStr(getString(R.string.course_add_attention_success))
            dialog.setDialogContentStr(getString(R.string.course_have_add_attention_success_remark))
            val wechat = uiState.data
            var okStr = getString(R.string.course_detail_ok)
            var wxCode = ""
            if (null != wechat?.popup) {
                dialog.setDialogTitleStr(wechat.popup?.title)
                dialog.setDialogContentStr(wechat.popup?.content)
                // With a popup present but no button text, the OK label becomes an empty string
                // rather than the default resource.
                okStr = wechat.popup?.button ?: ""
                wxCode = wechat.popup?.officialAccount ?: ""

            }
            val okAdapter = AdapterDialog.AdapterBean()
            okAdapter.buttonText = okStr
            // Uses the literal fallback color only when the fragment is no longer attached to an
            // activity.
            okAdapter.buttonColor =
                if (activity != null) ContextCompat.getColor(
                    activity!!,
                    R.color.COLOR_TEXT_BRAND
                ) else Color.parseColor("#F09000")

            // OK handling: non-guest users get a notification prompt, and then, if a code was
            // provided, it is copied to the clipboard. The user is told to install WeChat when it
            // is absent, or else a web view route is opened. The dialog closes in every case.
            okAdapter.listener = View.OnClickListener { v ->
                if (!LoginSpiManager.instance.isGuest()) {
                    DetailEncapsulationUtil.getNotification(
                        activity as Activity,
                        getString(R.string.course_add_attention_success),
                        null
                    )
                }
                if (!TextUtils.isEmpty(wxCode)) {
                    activity?.let {
                        ClipboardUtil.clipboardCopyText(it, wxCode)
                    }
                    if (!XesShareTool.isShareAppInstalled(context, SHARE_MEDIA.WEIXIN)) {
                        CenterToastUtil.showTips(
                            activity,
                            resources.getString(R.string.wx_not_install)
                        )
                    } else {
                        ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                            .withString("url", "https://st.link.example/Hf2R").navigation()
                    }
                }
                dialog.dismiss()
            }

            val cancelAdapterBean = AdapterDialog.AdapterBean()
            cancelAdapterBean.buttonText = resources.getString(R.string.course_i_know)
            cancelAdapterBean.buttonColor = if (context != null) ContextCompat.getColor(
                context!!,
                R.color.COLOR_TEXT_MINOR
            ) else Color.parseColor(
                "#565D66"
            )
            cancelAdapterBean.listener = View.OnClickListener { dialog.dismiss() }

            val list: ArrayList<AdapterDialog.AdapterBean> = ArrayList()
            list.add(okAdapter)
            list.add(cancelAdapterBean)
            dialog.setDialogAdapterButtonList(list)

            dialog.show()
            // Reloads page 1 so the followed state of the cards reflects the server after a
            // successful follow.
            refreshList()
        } else {
            if (uiState.data != null && uiState.data?.msgCode == 400002001) {
                check2CompleteInfo(null)
            } else {
                // Falls back to the default failure text when the server error message is empty.
                CenterToastUtil.showTips(
                    activity,
                    if (TextUtils.isEmpty(uiState.errorMsg)) resources.getString(R.string.course_add_attention_fail) else uiState.errorMsg
                )
            }
        }
    }

    /**
     * A successful unfollow shows a tip and reloads page 1, and a failure shows the server message
     * or a default text.
     */
    internal fun onRequestAttentionCancelResult(uiState: BaseMvvmUiState<MsgCodeMode>) {
        if (uiState.isSuccess) {
            // 取消关注成功
            CenterToastUtil.showTips(
                activity,
                resources.getString(R.string.course_cancel_attention_success)
            )
            refreshList()
        } else {
            CenterToastUtil.showTips(
                activity,
                if (TextUtils.isEmpty(uiState.errorMsg)) resources.getString(R.string.course_cancel_attention_fail) else uiState.errorMsg
            )
        }
    }


    /**
     * 添加完善信息对话框
     */
    private fun check2CompleteInfo(nextTask: Runnable?) {
        // Runs the given task only when one is passed; with null it does nothing.
        nextTask?.run()
    }


    /**
     * 课程筛选条件转为 JSON，供复制到粘贴板
     */
    private fun getFilterJson(): String {
        // Converts the current request bean and allSelectFilter into a LiveFilterBean JSON string.
        // The FilterBean is serialized first and embedded as a string field, so the result carries
        // the filter JSON as an escaped string inside the outer JSON. Every category produces an
        // empty list when the bean or its field is null.
        var filterJson = ""
        // Each class state is paired with the request's single label, not a per-state name.
        val classTypeList = mutableListOf<ClassType>()
        if (coursePkgCardListReqBean != null && coursePkgCardListReqBean!!.defaultScene != null) {
            val classStates = coursePkgCardListReqBean!!.defaultScene!!.classStates
            if (classStates != null)
                for (item in classStates) {
                    classTypeList.add(
                        ClassType(
                            item, coursePkgCardListReqBean?.label
                        )
                    )
                }
        }
        val classTimeList = mutableListOf<CourseTime>()
        if (coursePkgCardListReqBean != null && coursePkgCardListReqBean!!.filterItem != null && coursePkgCardListReqBean!!.filterItem?.classTimes != null) {
            coursePkgCardListReqBean!!.filterItem?.classTimes?.let {
                for (item in it) {
                    classTimeList.add(
                        CourseTime(
                            item?.timeType, item?.timeTypeName, item?.time
                        )
                    )
                }
            }
        }
        val levelDegree = mutableListOf<LevelDegree>()
        if (coursePkgCardListReqBean != null && coursePkgCardListReqBean!!.filterItem != null && coursePkgCardListReqBean!!.filterItem?.classDiffs != null) {
            coursePkgCardListReqBean?.filterItem?.classDiffs?.let {
                for (item in it) {
                    levelDegree.add(
                        LevelDegree(
                            item?.classModelId, item?.classModelLevelId?.toMutableList(), item?.names?.toMutableList()
                        )
                    )
                }
            }
        }
        // Venue, teacher, school, book and capacity names are found by matching id and dataType in
        // allSelectFilter. For example, teacher id "t1" with an entry (id "t1", TYPE_TEACHER, name
        // "A") yields TeacherFilter("A", "t1"), and the name is null if no entry matches or no
        // filter change has happened yet.
        val serviceVenue = mutableListOf<ServiceVenue>()
        if (coursePkgCardListReqBean != null && coursePkgCardListReqBean!!.filterItem != null && coursePkgCardListReqBean!!.filterItem?.venues != null) {
            coursePkgCardListReqBean?.filterItem?.venues?.let {
                for (item in it) {
                    serviceVenue.add(
                        ServiceVenue(
                            item,
                            allSelectFilter?.firstOrNull { it -> item == it?.id && it.dataType == DataType.TYPE_SITE }?.name
                        )
                    )
                }
            }
        }
        // TeacherFilter takes the name first and the id second, which is the reverse of the other
        // categories.
        val teacherList = mutableListOf<TeacherFilter>()
        if (coursePkgCardListReqBean != null && coursePkgCardListReqBean!!.filterItem != null && coursePkgCardListReqBean!!.filterItem?.teachers != null) {
            coursePkgCardListReqBean!!.filterItem?.teachers?.let {
                for (item in it) {
                    teacherList.add(
                        TeacherFilter(
                            allSelectFilter?.firstOrNull { it -> item == it?.id && it.dataType == DataType.TYPE_TEACHER }?.name,
                            item
                        )
                    )
                }
            }
        }
        // Every term is paired with the same termName from the request.
        val termList = mutableListOf<FilterKeyMap>()
        if (coursePkgCardListReqBean != null && coursePkgCardListReqBean!!.defaultScene != null && coursePkgCardListReqBean!!.defaultScene!!.terms != null)
            coursePkgCardListReqBean!!.defaultScene!!.terms?.let {
                for (item in it) {
                    termList.add(
                        FilterKeyMap(
                            item,
                            coursePkgCardListReqBean?.termName
                        )
                    )
                }
            }

        val schoolList = mutableListOf<FilterKeyMap>()
        if (coursePkgCardListReqBean != null && coursePkgCardListReqBean!!.filterItem != null && coursePkgCardListReqBean!!.filterItem?.schools != null) {
            coursePkgCardListReqBean!!.filterItem?.schools?.let {
                for (item in it) {
                    schoolList.add(
                        FilterKeyMap(
                            item,
                            allSelectFilter?.firstOrNull { it -> item == it?.id && it.dataType == DataType.TYPE_SCHOOL }?.name
                        )
                    )
                }
            }
        }
        val bookList = mutableListOf<FilterKeyMap>()
        if (coursePkgCardListReqBean != null && coursePkgCardListReqBean!!.filterItem != null && coursePkgCardListReqBean!!.filterItem?.teacherMaterials != null) {
            coursePkgCardListReqBean!!.filterItem?.teacherMaterials?.let {
                for (item in it) {
                    bookList.add(
                        FilterKeyMap(
                            item,
                            allSelectFilter?.firstOrNull { it -> item == it?.id && it.dataType == DataType.TYPE_BOOK }?.name
                        )
                    )
                }
            }
        }
        val classCapacityLabels = mutableListOf<FilterKeyMap>()
        if (coursePkgCardListReqBean != null && coursePkgCardListReqBean!!.filterItem != null && coursePkgCardListReqBean!!.filterItem?.classCapacityLabels != null) {
            coursePkgCardListReqBean!!.filterItem?.classCapacityLabels?.let {
                for (item in it) {
                    classCapacityLabels.add(
                        FilterKeyMap(
                            item,
                            allSelectFilter?.firstOrNull { it -> item == it?.id && it.dataType == DataType.TYPE_CLASS_CAPACTITY_LABEL }?.name
                        )
                    )
                }
            }
        }
        // Always holds exactly one entry, and uses an empty string when groupType is null.
        val groupTypeList = mutableListOf<FilterKeyMap>()
        groupTypeList.add(
            FilterKeyMap(
                coursePkgCardListReqBean?.groupType?.toString()
                    ?: ""
            )
        )

        val filterBean = FilterBean(
            classTypes = classTypeList,
            courseTimes = classTimeList,
            levelDegrees = levelDegree,
            serviceVenues = serviceVenue,
            teachers = teacherList,
            terms = termList,
            schools = schoolList,
            teacherMaterials = bookList,
            classCapacityLabels = classCapacityLabels,
            groupType = groupTypeList
        )
        // Only the first subject of the default scene is exported. The user city and the local
        // city are read from XesCityUtils at copy time.
        val liveFilterBean = LiveFilterBean(
            coursePkgCardListReqBean?.gradeId,
            coursePkgCardListReqBean?.gradeName,
            XesCityUtils.getUserCity().cityCode,
            XesCityUtils.getLocalCity().cityCode,
            coursePkgCardListReqBean?.defaultScene?.subjects?.firstOrNull(),
            coursePkgCardListReqBean?.subjectName,
            GsonUtil.gson().toJson(filterBean),
            AppUtils.getAppVersionName(context),
            coursePkgCardListReqBean?.years,
            coursePkgCardListReqBean?.groupType?.toString(),
            SceneStackManager.string()
        )
        filterJson = GsonUtil.gson().toJson(liveFilterBean)

        return filterJson
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops the delayed loader callback from touching views that no longer
        // exist.
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads page 1, which also provides the first list load: initDialogView
        // itself sends no list request.
        refreshList()
    }

    internal fun refreshList() {
        // Both paging fields are reset before the request so the response replaces the list
        // instead of appending.
        currentPage = 1
        isLoadMore = false
        mViewModel.getPkgCardListInfo(context, currentPage, coursePkgCardListReqBean, true, sceneSource)
    }

    override fun getLayoutHeight(): Float = 0.88f
    /**
     * Read when the condition helper is constructed and on each list request; a value set after
     * initDialogView reaches list requests but not the helper.
     */
    var sceneSource: String = ""
        set(value) {
            field = value
        }
}
