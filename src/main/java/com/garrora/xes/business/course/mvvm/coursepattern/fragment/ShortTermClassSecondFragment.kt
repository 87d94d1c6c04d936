/*
 * Shows a paged list of short-term course cards with a subject and class-mode filter bar above it,
 * all driven by query values taken from the fragment arguments. initView copies the arguments into
 * fields, sets up the recycler view and its observers, then calls retry, which asks the view model
 * for the filter data (until one usable result has arrived) and for the current page of cards. The
 * two LiveData fields are passed along with each query, and the observers route whatever is posted
 * to them into queryFilterList and queryShortClassList. The isRefresh and isLoadMore flags are set
 * before a request and read once when its result arrives, which decides whether cards are replaced
 * or appended. Filter clicks restart from page 1, and a card tap logs a tracking event and opens
 * SelectCourseClassActivity with that card's values.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.fragment

import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentShortTremClassSecondBinding
import com.garrora.xes.business.course.mvvm.coursepattern.activity.MoreShortTermCourseActivity
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectCourseClassActivity
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.ShortTermClassSecondAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ShortListResultBean
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.ShortTermClassSecondViewModel
import com.garrora.xes.business.course.widget.RefreshXRecycleView
import com.garrora.xes.business.course.widget.screening.ClassFilterModel
import com.garrora.xes.business.course.widget.screening.ClassMode
import com.garrora.xes.business.course.widget.screening.FilterImpl
import com.garrora.xes.business.course.widget.screening.Subject
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.util.SceneStackManager

 class ShortTermClassSecondFragment:BaseMvvmFragment<CourseFragmentShortTremClassSecondBinding,ShortTermClassSecondViewModel>() {
    private var iconType: String? = null
    private var isNationSpecialStyle: Boolean = false
    private var sceneSource: String = ""
    private var selectCity: String = ""
    private lateinit var adapter: ShortTermClassSecondAdapter
    /**
     * Both flags are set just before a request and cleared at the end of queryShortClassList, so
     * each one describes only the request in flight.
     */
    private var isRefresh = false
    private var isLoadMore = false
    /**
     * Becomes true once filter data with a non-empty subject list has been applied; after that,
     * retry stops asking for the filter list.
     */
    private var hasFilter = false
    /**
     * Makes sure the page load time is recorded only for the first list result, whether it
     * succeeded or failed.
     */
    private var isFirst = true
    /**
     * Besides feeding the list observer, its latest value supplies the group id reported when a
     * card is clicked.
     */
    val viewData = MutableLiveData<BaseMvvmUiState<ShortListResultBean>>()
    private val viewFilterData = MutableLiveData<BaseMvvmUiState<ClassFilterModel>>()
    /**
     * Last subject picked in the filter bar, starting empty, so a first click on a subject whose
     * id is empty sends no request.
     */
    private var subjectId = ""
    /**
     * Taken once from the first subject argument and sent with every query unchanged, even after
     * the filter bar replaces the subjects list.
     */
    private var subjectDef = ""
    private var modeId = ""
    private var pageSource = ""
    private val terms = ArrayList<String>()
    private var scene = SceneStackManager.string()
    private var groupId = ""
    private var groupName = ""
    private var gradeId = ""
    private val subjects = ArrayList<String>()
    private val classModes = ArrayList<String>()
    private var serviceCenterId = ""
    private var termId = ""
    /**
     * Next page to request. It is reset to 1 on refresh or filter change and advanced after each
     * successful list result, so after the first successful load page is 2 and load-more asks for
     * the second page.
     */
    private var page = 1
    private val pageSize = 20

    /**
     * Looked up from the root view on each access; the !! throws if it is used before the view
     * exists or after it is destroyed.
     */
    private val rv: RefreshXRecycleView
        get() = view!!.findViewById(R.id.rv)

    override fun initView() {
        // Arguments are appended to the lists, so the fields keep whatever was already in them.
        arguments?.getStringArrayList("subject_id")?.let {
            subjects += it
            subjectDef = subjects.firstOrNull() ?: ""
        }
        arguments?.getStringArrayList("terms")?.let {
            terms += it
        }
        arguments?.getStringArrayList("class_states")?.let {
            classModes += it
        }
        gradeId = arguments?.getString("grade_id") ?: ""
        pageSource = arguments?.getString("page_source") ?: ""
        groupId = arguments?.getString("group_id") ?: ""
        groupName = arguments?.getString("group_name") ?: ""
        iconType = arguments?.getString("icon_type")
        serviceCenterId = arguments?.getString("service_center_id") ?: ""
        sceneSource = arguments?.getString("scene_source") ?: ""
        // Only a style_type of exactly "1" turns on the national special style; a missing argument
        // becomes "" and leaves it off.
        isNationSpecialStyle = TextUtils.equals(arguments?.getString("style_type") ?: "", "1")
        selectCity = arguments?.getString("select_city") ?: ""

        // Every query uses only the first term from the arguments, or "" when none was passed.
        termId = terms.firstOrNull() ?: ""

        adapter = ShortTermClassSecondAdapter(mContext)
        //国特样式
        if (isNationSpecialStyle) {
            // National style gets 16dp top padding, 10dp side margins and a two-column grid
            // instead of the default layout.
            rv.setPadding(0, ScreenUtil.dip2px(activity, 16f), 0, 0)
            rv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                marginStart = ScreenUtil.dip2px(activity, 10f)
                marginEnd = ScreenUtil.dip2px(activity, 10f)
            }
            rv.layoutManager = GridLayoutManager(context, 2)
        }
        ScrollableViewTrackHelper.trackViewScroll(rv)
        rv.adapter = adapter
        // Pull-to-refresh starts off and is switched on only after a non-empty list has been
        // shown; load-more is switched off here.
        rv.setPullRefreshEnabled(false)
        rv.setLoadingMoreEnabled(false)
        rv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isRefresh = true
                // A pull refresh always restarts from the first page.
                page = 1
                mViewModel.queryShortClassList(termId, iconType, serviceCenterId, groupId, gradeId, pageSource,page,pageSize,subjectDef,subjects,classModes, scene,
                    LatLngEncryptUtil.getLat(context), LatLngEncryptUtil.getLng(context),selectCity,viewData)
            }

            override fun onLoadMore() {
                isLoadMore = true
                // Load-more reuses the current page, which was already advanced by the previous
                // successful result.
                mViewModel.queryShortClassList(termId, iconType, serviceCenterId, groupId, gradeId, pageSource,page,pageSize,subjectDef,subjects,classModes, scene,
                    LatLngEncryptUtil.getLat(context), LatLngEncryptUtil.getLng(context),selectCity,viewData)
            }
        })
        observe(this, viewData){
            queryShortClassList(it)
        }
        observe(this, viewFilterData){
            queryFilterList(it)
        }
        // Starts the first load with page 1 and the argument values.
        retry()
        // The filter bar stays disabled until a non-empty card list has arrived.
        mBinding.classFilterView.isEnabled = false
        mBinding.classFilterView.pageName = "短期班二级页"
    }

    /**
     * Shared by the first load, the error view's click and both filter clicks, so it always uses
     * the current field values.
     */
    private fun retry() {
        showLoading()
        if (!hasFilter) {
            mViewModel.queryFilterList(termId, iconType, serviceCenterId, groupId, gradeId, pageSource, subjectDef,
                LatLngEncryptUtil.getLat(context), LatLngEncryptUtil.getLng(context),
                getImplementation<IHomeBaseInfoManager>()?.getUserSelectedSpecificTypeCity()?.cityCode,selectCity,viewFilterData)
        }
        mViewModel.queryShortClassList(termId, iconType, serviceCenterId, groupId, gradeId, pageSource,page,pageSize,subjectDef,subjects,classModes, scene,
            LatLngEncryptUtil.getLat(context), LatLngEncryptUtil.getLng(context),selectCity,viewData)
    }

    fun queryFilterList(uiState: BaseMvvmUiState<ClassFilterModel>) {
        // A failed result or an empty subject list is ignored, leaving hasFilter false so the next
        // retry asks for the filter list again.
        if (uiState.isSuccess && !uiState.data?.subjectList.isNullOrEmpty()) {
            uiState.data?.let {
                mBinding.classFilterView.setSourceData(it, uiState.requestId ?: "")
                hasFilter = true
            }
        }
    }

    /**
     * Handles every list result, whether from the first load, a refresh, a filter change or
     * load-more.
     */
    fun queryShortClassList(uiState: BaseMvvmUiState<ShortListResultBean>) {
        dismissLoading()
        (activity as? MoreShortTermCourseActivity)?.reSetTitle(uiState.data?.groupName)

        if (isRefresh) {
            rv.refreshComplete()
        }
        if (isLoadMore) {
            rv.loadMoreComplete()
        }
        if (isFirst) {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.FRAGMENT, uiState.isSuccess)
            isFirst = false
        }
        // Any success advances the page, even one with no cards.
        if (uiState.isSuccess) {
            page++
        }


        // Load-more results are appended without an emptiness check; a failure only shows a toast
        // and keeps the cards already shown.
        if (isLoadMore) {
            if (uiState.isSuccess) {
                mBinding.emptyView.gone()
                adapter.setData(
                    uiState.data?.courseCards,
                    uiState.data?.groupId,
                    uiState.requestId,
                    isNationSpecialStyle
                )
                rv.setItemSize(adapter.itemCount)
            } else {
                CenterToastUtil.showTips(mContext, uiState.errorMsg)
            }
        } else {
            // First load and refresh path: an error here replaces the list area with the system
            // error view instead of a toast.
            if (uiState.isSuccess) {
                if (!uiState.data?.courseCards.isNullOrEmpty()) {
                    mBinding.emptyView.gone()
                    rv.setPullRefreshEnabled(true)
                    if (isRefresh) {
                        // On a refresh the old cards are cleared before setData, so the new
                        // filter's results replace them.
                        adapter.mList.clear()
                    }
                    adapter.setData(
                        uiState.data?.courseCards,
                        uiState.data?.groupId,
                        uiState.requestId,
                        isNationSpecialStyle
                    )
                    rv.setItemSize(adapter.itemCount)
                    mBinding.classFilterView.isEnabled = true
                } else {
                    // An empty refresh drops the cards of the earlier filter, so only the empty view
                    // is left.
                    if (isRefresh) {
                        adapter.mList.clear()
                        adapter.notifyDataSetChanged()
                    }
                    mBinding.emptyView.noDataView
                }
            } else {
                // Clicking this error view calls retry through the listener set in setListener.
                mBinding.emptyView.setSystemErrorView(uiState.errorMsg)
            }
        }
        // Cleared only here, so a request that never returns a result leaves its flag set for the
        // next result.
        isRefresh = false
        isLoadMore = false
    }

    override fun setListener() {
        // Reruns the whole load with the current filters and page.
        mBinding.emptyView.clickListener = object :EmptyView.ErrorClickListener{
            override fun onErrorClick(option: Int) {
                retry()
            }
        }
        mBinding.classFilterView.setmIFilter(object : FilterImpl() {
            override fun subjectClick(subjectModel: Subject) {
                // Clicking the subject that is already selected does nothing. An empty id clears
                // the subjects list and sends it empty.
                if (subjectId != subjectModel.subjectId) {
                    subjectId = subjectModel.subjectId
                    subjects.clear()
                    if (subjectId.isNotEmpty()) {
                        subjects.add(subjectId)
                    }
                    // Marks the reload as a refresh so queryShortClassList clears the old cards,
                    // and restarts from page 1.
                    isRefresh = true
                    page = 1
                    retry()
                }
            }

            override fun typeClick(model: ClassMode) {
                // Same rule as the subject click, applied to the class-mode list.
                if (modeId != model.classModeId) {
                    modeId = model.classModeId
                    classModes.clear()
                    if (modeId.isNotEmpty()) {
                        classModes.add(modeId)
                    }
                    isRefresh = true
                    page = 1
                    retry()
                }
            }
        })
        adapter.shortTermClassSecondAdapterClickListener = object :
            ShortTermClassSecondAdapter.ShortTermClassSecondAdapterClickListener {
            override fun onClick(courseCard: CourseCard) {
                // Falls back to "" when no list result has been received yet.
                val groupId: Any = viewData.value?.data?.groupId ?: ""
                //埋点
                if (isNationSpecialStyle) {
                    // The national special style logs a different event with fewer fields than the
                    // default style.
                    CommonTrackUtil.track("click_1Uj3l0m4", mapOf(
                        "Course_group_ID" to groupId,
                        "subject_id" to courseCard.subject?.id,
                        "subject_name" to courseCard.subject?.name,
                        "grade_name" to courseCard.grade?.name,
                        "term" to (courseCard.term?.name ?: ""),
                        "term_id" to (courseCard.term?.id ?: "")
                    ))
                } else {
                    CommonTrackUtil.track("129-3230", mapOf<String, Any?>(
                        "course_id" to courseCard.cardId,
                        "page_name" to "短期班二级页",
                        "Course_group_ID" to groupId,
                        "request_id" to courseCard.requestId,
                        "term" to (courseCard.term?.name ?: ""),
                        "term_id" to (courseCard.term?.id ?: ""),
                        "grade_name" to courseCard.grade?.name,
                        "subject_name" to courseCard.subject?.name,
                        "strategy_info" to courseCard.strategyInfo
                    ))
                }
                // Each card value is wrapped in a one-element list for the list extras; the group
                // type is always "3", and the group name, scene source and city come from this
                // fragment's arguments.
                val intent = Intent(requireContext(), SelectCourseClassActivity::class.java)
                intent.putStringArrayListExtra("terms", arrayListOf(courseCard.term?.id))
                intent.putExtra("term_name", courseCard.term?.name)
                intent.putStringArrayListExtra("subject_id", arrayListOf(courseCard.subject?.id))
                intent.putExtra("subject_name", courseCard.subject?.name)
                intent.putExtra("class_diffs_name", courseCard.classModelLevelName)
                intent.putExtra("class_states_name", courseCard.classModeName)
                intent.putExtra("grade_name", courseCard.grade?.name)
                intent.putExtra("grade_id", courseCard.grade?.id)
                intent.putExtra("group_type", "3")
                intent.putExtra("group_name", groupName)
                intent.putExtra("scene_source", sceneSource)
                intent.putExtra("selectCity", selectCity)
                // Icon type and service center id are added only when non-empty, so the next
                // screen sees no extra at all instead of an empty one.
                if (!iconType.isNullOrEmpty()) {
                    intent.putExtra("icon_type", iconType)
                }

                intent.putStringArrayListExtra("curriculum_ids", arrayListOf(courseCard.curriculumId))
                intent.putExtra("curriculum_name", courseCard.curriculumName)
                intent.putStringArrayListExtra("year", arrayListOf(courseCard.year))
                intent.putStringArrayListExtra("class_states", arrayListOf(courseCard.classModeId))
                if (!TextUtils.isEmpty(serviceCenterId)) {
                    intent.putExtra("service_center_id", serviceCenterId)
                }
                startActivity(intent)
            }
        }
    }
}
