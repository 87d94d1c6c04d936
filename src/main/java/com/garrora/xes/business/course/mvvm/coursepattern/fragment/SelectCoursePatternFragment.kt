/*
 * Shows a paged list of course classes for one request bean and lets the user narrow it through a
 * condition selector. initView reads the request from the arguments and starts loading page 1
 * through the view model. Every response comes back through getCourseListSucc, which fills or
 * clears the adapter and advances currentPage. Filter changes, pull-to-refresh and the error retry
 * all start again from page 1. Load-more asks for whatever page currentPage points at. The filters
 * mutate the shared coursePkgCardListReqBean, so every later request carries them, and
 * getFilterJson turns the same state into JSON that a long press copies to the clipboard.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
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
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentCourseListBinding
import com.garrora.xes.business.course.entity.CoursePkgCardListBean
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.FilterItem
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.AbstractSelectCoursePatternAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.SelectCoursePatternAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.SelectExperienceCoursePatternAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ClassType
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseTime
import com.garrora.xes.business.course.mvvm.coursepattern.entity.FilterBean
import com.garrora.xes.business.course.mvvm.coursepattern.entity.FilterKeyMap
import com.garrora.xes.business.course.mvvm.coursepattern.entity.LevelDegree
import com.garrora.xes.business.course.mvvm.coursepattern.entity.LiveFilterBean
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ServiceVenue
import com.garrora.xes.business.course.mvvm.coursepattern.entity.TeacherFilter
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.SelectCoursePatternViewModel
import com.garrora.xes.business.course.mvvm.detail.ClassDetailActivity
import com.garrora.xes.business.course.utils.ConditionRequestInitDataHelper
import com.cytato.commonutils.display.ToastUtils
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper
import com.elbevio.business.util.SceneStackManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 选择课程形态列表
 */
class SelectCoursePatternFragment :
    BaseMvvmFragment<CourseFragmentCourseListBinding, SelectCoursePatternViewModel>() {

    /**
     * Handle for the delayed loading indicator. Each list response disposes it, so a response that
     * arrives within the 500 ms delay cancels the timer and the indicator never appears.
     */
    var disposable: Disposable? = null
    /**
     * Next page to request. It starts at 1, rises by one after each successful response and goes
     * back to 1 on refresh or a filter change. For example, after page 1 succeeds it holds 2,
     * which is the page onLoadMore then requests.
     */
    internal var currentPage: Int = 1
    /**
     * Request parameters read from the arguments. Filter changes write filterItem into this bean
     * in place, so every later request carries the current selection.
     */
    internal var coursePkgCardListReqBean: CoursePkgCardListReqBean? = null
    internal var sceneSource: String = ""

    /**
     * True while a load-more request is pending. getCourseListSucc uses it to choose between
     * appending to the list and replacing it.
     */
    internal var isLoadMore = false

    /**
     * The concrete type depends on isExperience and is chosen once in initView. Since it is
     * lateinit, getCourseListSucc must not run before initView has assigned it.
     */
    private lateinit var selectCoursePatternAdapter: AbstractSelectCoursePatternAdapter<*>

    private var conditionRequestHelper: ConditionRequestHelper? = null

    /**
     * Every option the selector reported in its last change, used by getFilterJson to look up
     * display names by id. It stays null until the first filter change, and until then those names
     * come out as null.
     */
    private var allSelectFilter: List<DataTypeChildBean>? = null


    override fun initView() {
        // These keys must match the ones written by newInstance.
        coursePkgCardListReqBean = arguments?.getParcelable("cardListReqBean")
        sceneSource = arguments?.getString("scene_source") ?: ""

        // The coordinates are stored on the request before the first call so the first page
        // already includes them.
        coursePkgCardListReqBean?.lat = LatLngEncryptUtil.getLat(2)
        coursePkgCardListReqBean?.lng = LatLngEncryptUtil.getLng(2)

        // startTime, showTime and hideTime bracket the request, the moment the loading indicator
        // appears and the moment the list is handled, for the APM trackers in getCourseListSucc.
        startTime = System.currentTimeMillis()
        // The loading dialog is shown only if no response has arrived after 500 ms, so fast loads
        // do not flash a dialog.
        disposable = Flowable.just("delay").delay(500, TimeUnit.MILLISECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe {
            val loadingMsg = context?.resources?.getString(R.string.common_ktx_loading) ?: "加载中"
            showLoading(loadingMsg)
            showTime = System.currentTimeMillis()
        }

        // Page 1 is requested before the adapter exists. The result comes back through the
        // observer registered further down in initView.
        mViewModel.getPkgCardListInfo(
            context,
            currentPage,
            coursePkgCardListReqBean,
            true,
            sceneSource
        )

        // isExperience == 1 selects the experience adapter. Its item callback tracks the click and
        // opens the class detail screen. Any other value, null included, selects the standard
        // adapter.
        selectCoursePatternAdapter =
            if (coursePkgCardListReqBean?.isExperience == 1) {//体验课-选择班级
                SelectExperienceCoursePatternAdapter(coursePkgCardListReqBean?.groupType,
                    "课态优先-班级列表", { bean, index ->
                        val map = HashMap<String, Any?>()
                        // bean is nullable, so each field can be null. strategy_info falls back to
                        // an empty map, but request_id can still be null.
                        map["cla_id"] = bean?.classId
                        map["page_name"] = "体验课-班级列表"
                        map["num"] = index.toString()
                        map["status"] = bean?.quotaStatus
                        map["request_id"] = bean?.strategyInfo?.get("requestId")?.toString()
                        map["strategy_info"] = bean?.strategyInfo ?: emptyMap<Any, Any>()
                        TrackAgent.getInstance()
                            .track("129-3390", map)

                        // Navigation is skipped if the fragment no longer has a context.
                        context?.let {
                            ClassDetailActivity.startWithIntent(
                                it,
                                bean?.classId,
                                selectCity = coursePkgCardListReqBean?.selectCity
                            )
                        }
                    })
            } else {
                SelectCoursePatternAdapter(coursePkgCardListReqBean?.groupType,
                    selectCity = coursePkgCardListReqBean?.selectCity)
            }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        ScrollableViewTrackHelper.trackViewScroll(mBinding.recyclerView)
        mBinding.recyclerView.adapter = selectCoursePatternAdapter
        // Load-more stays off until the first successful response turns it on in
        // getCourseListSucc.
        mBinding.recyclerView.setLoadingMoreEnabled(false)

        // The helper drives the condition list and result views. onChange receives the confirmed
        // selections, and onEventTrigger receives the tracking events.
        conditionRequestHelper = ConditionRequestHelper(
            sceneSource,
            selectCity = coursePkgCardListReqBean?.selectCity
        ).apply {
            setUpWithCourseSelectListView(
                0,
                mBinding.selectList,
                mBinding.selectResult,
                ConditionRequestInitDataHelper.initConditionRequestBean(coursePkgCardListReqBean),
                object : CourseSelectDialog.OnRealSelectChangeListener {
                    override fun onChange(
                        checkedClassForms: MutableList<String>?,
                        checkedClassTimes: MutableList<TimeConditionRequestBean>?,
                        checkedVenueIds: MutableList<String>?,
                        checkedDiffConditions: MutableList<DiffConditionRequestBean>?,
                        checkedGroupSubjectIds: MutableList<String>?,
                        checkGroupTeacherIds: MutableList<String>?,
                        checkedTeacherMaterialIds: MutableList<String>?,
                        checkedSchoolIds: MutableList<String>?,
                        checkedUnitIds: MutableList<String>?,
                        checkedClassTeachers: MutableList<Teacher>?,
                        checkedAdjustDiffConditions: MutableList<DiffConditionRequestBean>?,
                        classCapacityLabelModel: MutableList<String>?,
                        allSelectBean: MutableList<DataTypeChildBean>
                    ) {
                        // Reuses the request's existing FilterItem, or creates one when it is
                        // null. The write-back after setData is what attaches a newly created item
                        // to the request.
                        val filter = coursePkgCardListReqBean?.filterItem ?: FilterItem()

                        // Kept so getFilterJson can later resolve names for the selected ids.
                        this@SelectCoursePatternFragment.allSelectFilter = allSelectBean
                        // checkedClassTeachers and checkedAdjustDiffConditions are not passed to
                        // setData, so they do not reach the request.
                        filter.setData(checkedClassForms,
                            checkedClassTimes,
                            checkedVenueIds,
                            checkedDiffConditions,
                            checkedGroupSubjectIds,
                            checkGroupTeacherIds,
                            checkedTeacherMaterialIds,
                            checkedSchoolIds,
                            checkedUnitIds,
                            classCapacityLabelModel)
                        coursePkgCardListReqBean?.filterItem = filter


                        // A new selection starts from page 1 with isLoadMore false, so
                        // getCourseListSucc replaces the list instead of appending to it.
                        currentPage = 1
                        isLoadMore = false
                        mViewModel.getPkgCardListInfo(context, currentPage,
                            coursePkgCardListReqBean,
                            true, sceneSource)
                    }
                },
                object : OnDialogEventListener {
                    override fun onEventTrigger(dialogEventType: Int,
                                                eventType: String,
                                                selectType: Boolean,
                                                isTeacherImgAndNameClick: Boolean,
                                                filterType: String?,
                                                filterCondition: String?,
                                                request_id: String?,
                                                strategy_info: Map<Any, Any>?) {
                        // Each dialogEventType maps to its own tracking event. Values other than 1
                        // to 5 are ignored.
                        when (dialogEventType) {
                            1 -> {
                                // Type 1 tracks clicks and views. Any other eventType sends
                                // nothing.
                                if ("click" == eventType) {
                                    val map = HashMap<String, Any?>()
                                    map["request_id"] = request_id
                                    map["strategy_info"] = strategy_info
                                    map["button_name"] = filterType
                                    map["page_name"] = "课态优先-班级列表"
                                    TrackAgent.getInstance()
                                        .track("click", "129-3384", map)
                                } else if ("view" == eventType) {
                                    val map = HashMap<String, Any?>()
                                    map["request_id"] = request_id
                                    map["strategy_info"] = strategy_info
                                    map["page_name"] = "课态优先-班级列表"
                                    map["from"] = filterType
                                    TrackAgent.getInstance()
                                        .track("view", "129-3385",
                                            map)
                                }
                            }
                            2 -> {
                                val map = HashMap<String, Any?>()
                                map["filter_type"] = filterType
                                map["page_name"] = "课态优先-班级列表"
                                map["label_from"] = filterType
                                // Group, grade and subject names come from the request bean and
                                // are simply absent when the bean is null.
                                coursePkgCardListReqBean?.apply {
                                    map["group_name"] = groupName
                                    map["grade_name"] = gradeName
                                    map["subject_name"] = subjectName
                                }
                                TrackAgent.getInstance()
                                    .track("click", "129-3374", map)
                            }
                            3 -> {
                                val map = HashMap<String, Any?>()
                                map["request_id"] = request_id
                                map["strategy_info"] = strategy_info
                                map["filter_type"] = filterType
                                map["page_name"] = "课态优先-班级列表"
                                TrackAgent.getInstance()
                                    .track("click", "129-3386",
                                        map)
                            }
                            4 -> {
                                // A teacher avatar or name click takes precedence over selectType.
                                // When both are false, nothing is tracked.
                                if (isTeacherImgAndNameClick) {
                                    //点击老师头像
                                    val map = HashMap<String, Any?>()
                                    map["request_id"] = request_id
                                    map["strategy_info"] = strategy_info
                                    map["page_name"] = "课态优先-班级列表"
                                    TrackAgent.getInstance()
                                        .track("click", "129-3388",
                                            map)
                                } else if (selectType) {
                                    val map = HashMap<String, Any?>()
                                    map["request_id"] = request_id
                                    map["strategy_info"] = strategy_info
                                    map["filter_type"] = filterType
                                    map["page_name"] = "课态优先-班级列表"
                                    map["filter_condition"] = filterCondition
                                    TrackAgent.getInstance()
                                        .track("click", "129-3387",
                                            map)
                                }
                            }
                            5 -> {
                                val map = HashMap<String, Any?>()
                                map["request_id"] = request_id
                                map["strategy_info"] = strategy_info
                                map["button_name"] = filterCondition
                                map["page_name"] = "课态优先-班级列表"
                                TrackAgent.getInstance()
                                    .track("click",
                                        "129-3389",
                                        map)
                            }
                        }
                    }
                }
            )
        }

        // Every list result, success or failure, is delivered to getCourseListSucc.
        observe(this, mViewModel.coursePkgCourseBean, this::getCourseListSucc)

        // A long press on the condition list copies the current filters as JSON.
        mBinding.selectList.setLongClickListener(object : LongClickListener {
            override fun onLongClick() {
                // The copy and toast only happen while a context is attached.
                context?.let {
                    ClipboardUtil.clipboardCopyText(it, getFilterJson())
                    ToastUtils.show(context, "复制成功")
                }
            }

        })
    }

    /**
     * Handles one list response for whichever page was requested. On success, page 1 with null
     * data or an empty classList shows the no-data view and returns early. In that case
     * currentPage does not advance, and setItemSize and the APM loading tracker are skipped.
     * Otherwise it advances the page and enables load-more. If the request was not a load-more, it
     * clears the adapter before adding the rows. On failure, only page 1 shows the error view, so
     * a failed load-more keeps the rows already shown.
     */
    internal fun getCourseListSucc(bean: BaseMvvmUiState<CoursePkgCardListBean>) {
        // Cancels the delayed loading indicator if it has not fired yet. After the first response
        // this does nothing more.
        disposable?.let {
            it.dispose()
        }
        if (bean.isSuccess) {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, true)
            // The empty checks run only for page 1. An empty later page still passes through and
            // advances currentPage.
            if (currentPage == 1) {
                if (bean.data == null) {
                    mBinding.recyclerView.refreshComplete()
                    setNoDataView()
                    dismissLoading()
                    return
                }
                if (ListUtils.isEmpty(bean.data?.classList)) {
                    mBinding.recyclerView.refreshComplete()
                    setNoDataView()
                    dismissLoading()
                    return
                }
            }
            mBinding.recyclerView.visible()
            mBinding.evNoData.gone()
            currentPage++
            mBinding.recyclerView.setLoadingMoreEnabled(true)
            // Refreshes and filter changes replace the content. Load-more appends to the existing
            // cardList.
            if (!isLoadMore) {
                mBinding.recyclerView.refreshComplete()
                selectCoursePatternAdapter.cardList.clear()
            }
            bean.data?.classList?.let {
                // The strategy status from the request goes along with the rows to the adapter.
                selectCoursePatternAdapter.addData(it, coursePkgCardListReqBean?.courseStrategyStatus)
            }

            mBinding.llDifficult.visible()
            mBinding.evDifficultCourse.gone()
        } else {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, false)
            // Stops the refresh indicator for failed refreshes. A failed load-more leaves the
            // indicator alone.
            if (!isLoadMore) {
                mBinding.recyclerView.refreshComplete()
            }
            if (currentPage == 1) {
                setEmptyView()
            }
        }

        // Tells the recycler view the adapter's current item count after both success and failure.
        // The early page-1 returns skip it.
        mBinding.recyclerView.setItemSize(selectCoursePatternAdapter.itemCount)

        dismissLoading()
        hideTime = System.currentTimeMillis()
        apmLoadingTracker(ApmViewCountUtils.PageType.FRAGMENT, bean.isSuccess)
    }

    fun setNoDataView() {
        mBinding.recyclerView.gone()
        mBinding.evNoData.visible()
        mBinding.evNoData.noDataView
    }

    /**
     * Hides the list area and shows the system error view. A tap on it requests currentPage again
     * and reloads the helper's condition data. This view is shown only when page 1 failed, so the
     * retry requests page 1.
     */
    fun setEmptyView() {
        mBinding.llDifficult.gone()
        mBinding.evDifficultCourse.visible()
        mBinding.evDifficultCourse.systemErrorView
        mBinding.evDifficultCourse.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                mViewModel.getPkgCardListInfo(context, currentPage,
                    coursePkgCardListReqBean,
                    true, sceneSource)
                conditionRequestHelper?.refreshData()
            }

        })
    }

    /**
     * Builds a JSON snapshot of the request's current filters. Class states, terms and group type
     * come from the request's defaults. Times and difficulties are copied from filterItem. Venues,
     * teachers, schools, materials and capacity labels are matched by id and dataType against
     * allSelectFilter to find their names. For example, venue id "12" takes the name of the
     * allSelectFilter entry with id "12" and dataType TYPE_SITE, or null when there is none.
     */
    fun getFilterJson(): String {
        val cla = arrayListOf<ClassType>()
        coursePkgCardListReqBean?.defaultScene?.classStates?.forEach {
            cla.add(ClassType(it, coursePkgCardListReqBean?.label))
        }
        val classTime = arrayListOf<CourseTime>()
        coursePkgCardListReqBean?.filterItem?.classTimes?.forEach {
            classTime.add(CourseTime(it.timeType, it.timeTypeName, it.time))
        }

        val classDiff = arrayListOf<LevelDegree>()
        coursePkgCardListReqBean?.filterItem?.classDiffs?.forEach {
            // The id and name lists are converted with toMutableList, and stay null if they were
            // null.
            classDiff.add(LevelDegree(it.classModelId, it.classModelLevelId?.toMutableList(), it.names?.toMutableList()))
        }

        val serviceVenue = arrayListOf<ServiceVenue>()
        coursePkgCardListReqBean?.filterItem?.venues?.forEach {
            // firstOrNull takes the first entry with the same id and type. When allSelectFilter is
            // null or has no match, the name is null.
            val name =
                allSelectFilter?.firstOrNull { v -> v.id == it && v.dataType == DataType.TYPE_SITE }?.name
            serviceVenue.add(ServiceVenue(it, name))
        }

        val teacherFilterBean = arrayListOf<TeacherFilter>()
        coursePkgCardListReqBean?.filterItem?.teachers?.forEach {
            val name =
                allSelectFilter?.firstOrNull { v -> v.id == it && v.dataType == DataType.TYPE_TEACHER }?.name
            teacherFilterBean.add(TeacherFilter(name, it))
        }

        val terms = arrayListOf<FilterKeyMap>()
        coursePkgCardListReqBean?.defaultScene?.terms?.forEach {
            terms.add(FilterKeyMap(it, coursePkgCardListReqBean?.termName))
        }

        val schools = arrayListOf<FilterKeyMap>()
        coursePkgCardListReqBean?.filterItem?.schools?.forEach {
            val name =
                allSelectFilter?.firstOrNull { v -> v.id == it && v.dataType == DataType.TYPE_SCHOOL }?.name
            schools.add(FilterKeyMap(it, name))
        }

        val books = arrayListOf<FilterKeyMap>()
        coursePkgCardListReqBean?.filterItem?.teacherMaterials?.forEach {
            val name =
                allSelectFilter?.firstOrNull { v -> v.id == it && v.dataType == DataType.TYPE_BOOK }?.name
            books.add(FilterKeyMap(it, name))
        }

        val labels = arrayListOf<FilterKeyMap>()
        coursePkgCardListReqBean?.filterItem?.classCapacityLabels?.forEach {
            val name =
                allSelectFilter?.firstOrNull { v -> v.id == it && v.dataType == DataType.TYPE_CLASS_CAPACTITY_LABEL }?.name
            labels.add(FilterKeyMap(it, name))
        }

        val groupType = arrayListOf<FilterKeyMap>()
        // A null groupType becomes a single entry built from an empty string, not an empty list.
        groupType.add(FilterKeyMap(coursePkgCardListReqBean?.groupType?.toString() ?: ""))

        val filterBean = FilterBean(classTypes = cla,
            courseTimes = classTime,
            levelDegrees = classDiff,
            serviceVenues = serviceVenue,
            teachers = teacherFilterBean,
            terms = terms,
            schools = schools,
            teacherMaterials = books,
            classCapacityLabels = labels,
            groupType = groupType)
        val gradeId = coursePkgCardListReqBean?.gradeId
        val gradeName = coursePkgCardListReqBean?.gradeName
        // The user's chosen city and the current local city are stored separately.
        val areaCode = XesCityUtils.getUserCity().cityCode//用户
        val localAreaCode = XesCityUtils.getLocalCity().cityCode//当前城市
        // If subjects is null or an empty list, this gives null.
        val subjectId = coursePkgCardListReqBean?.defaultScene?.subjects?.firstOrNull()
        val subjectName = coursePkgCardListReqBean?.subjectName
        // The filter JSON is serialized first and stored as a string field, so the final output
        // contains it as an escaped string nested inside the outer JSON.
        val classFilters = GsonUtil.gson().toJson(filterBean)
        val appVersion = AppUtils.getAppVersionName(context)
        val years = coursePkgCardListReqBean?.years
        val groupType2 = coursePkgCardListReqBean?.groupType?.toString()
        val page_stack = SceneStackManager.string()
        val liveFilterBean = LiveFilterBean(
            gradeId,
            gradeName,
            areaCode,
            localAreaCode,
            subjectId,
            subjectName,
            classFilters,
            appVersion,
            years,
            groupType2,
            page_stack
        )
        return GsonUtil.gson().toJson(liveFilterBean)
    }

    override fun setListener() {
        // Pull-to-refresh and load-more both go through the same view model request. Only refresh
        // resets the paging state.
        mBinding.recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // With a network connection, refresh reloads page 1 and replaces the list. Without
                // one, it stops the refresh indicator and shows the no-network view in place of
                // the list area.
                isNetAvailableExt(mContext, {
                    currentPage = 1
                    isLoadMore = false
                    mViewModel.getPkgCardListInfo(context, currentPage,
                        coursePkgCardListReqBean,
                        scene_source = sceneSource)
                }, {
                    mBinding.recyclerView.refreshComplete()
                    mBinding.llDifficult.gone()
                    mBinding.evDifficultCourse.visible()
                    mBinding.evDifficultCourse.noNetView
                })
            }

            // Requests currentPage, which the last successful response already advanced.
            // isLoadMore makes the result append to the list.
            override fun onLoadMore() {
                isLoadMore = true
                mViewModel.getPkgCardListInfo(context, currentPage,
                    coursePkgCardListReqBean,
                    scene_source = sceneSource)
            }
        })
    }

    /**
     * Disposing here stops the delayed loading dialog from firing after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.let {
            it.dispose()
        }
    }

    /**
     * Hidden changes are passed on to MethodAgent after the superclass handles them.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MethodAgent.onFragmentHiddenChanged(this, hidden)
    }

    /**
     * onPause, onResume and setUserVisibleHint forward to MethodAgent in the same way, each after
     * the superclass call.
     */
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

    companion object {
        /**
         *
         * @param cardListReqBean CoursePkgCardListReqBean
         * @return SelectCoursePatternFragment
         */
        fun newInstance(cardListReqBean: CoursePkgCardListReqBean,
                        sceneSource: String): SelectCoursePatternFragment {
            val args = Bundle()
            args.putParcelable("cardListReqBean", cardListReqBean)
            args.putString("scene_source", sceneSource)
            val fragment = SelectCoursePatternFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
