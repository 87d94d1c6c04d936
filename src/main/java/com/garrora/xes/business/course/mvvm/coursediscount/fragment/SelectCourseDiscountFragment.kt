/*
 * Shows a paged list of discounted course-package cards for one subject, narrowed by user-chosen
 * filters, and sends list exposures and filter-bar interactions to TrackAgent. initView builds the
 * request from the fragment arguments and asks the view model for the first page. It then wires
 * the adapter, the exposure listener and the filter bar, and observes the view model's list
 * LiveData. Every response goes to getPkgDiscountCourseListCallBack, which uses the shared
 * currentPage and isLoadMore values to replace or append rows, or to show the no-data or error
 * view. Filter changes, pull-to-refresh, load-more and the error retry each set that state before
 * they request another page.
 */
package com.garrora.xes.business.course.mvvm.coursediscount.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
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
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentCourseListBinding
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.entity.CoursePkgCardListBean
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.FilterItem
import com.garrora.xes.business.course.mvvm.coursediscount.adapter.SelectCourseDiscountAdapter
import com.garrora.xes.business.course.mvvm.coursediscount.viewmodel.SelectCourseDiscountViewModel
import com.garrora.xes.business.course.utils.ConditionRequestInitDataHelper

class SelectCourseDiscountFragment :
    BaseMvvmFragment<CourseFragmentCourseListBinding, SelectCourseDiscountViewModel>() {

    /**
     * Page number sent with the next request. It starts at 1 and rises only after a successful
     * response, so it names a page not yet loaded, and a failed request is retried with the same
     * number.
     */
    var currentPage = 1
    /**
     * Set to true by onLoadMore and back to false by refresh and filter changes; the callback
     * keeps the existing rows only while it is true.
     */
    var isLoadMore: Boolean = false
    private var mSubjectId: String? = null

    private lateinit var selectCourseDiscountAdapter: SelectCourseDiscountAdapter

    /**
     * Handed to the adapter when it is built; later reads and clears go through the adapter's
     * cardList.
     */
    private val mList = ArrayList<CoursePkgCardBean>()

    /**
     * One request object reused for every page and retry. onChange writes the chosen filters into
     * its filterItem, so later pages carry the current filters.
     */
    var reqBean: CoursePkgCardListReqBean? = null

    private var conditionRequestHelper: ConditionRequestHelper? = null

    companion object {
        /**
         * Stores the subject id under "subjectId" and the request under "bean" in the arguments
         * bundle; initView reads them back under the same keys.
         */
        fun newInstance(
            cardListReqBean: CoursePkgCardListReqBean,
            subjectId: String?
        ): SelectCourseDiscountFragment {
            val args = Bundle()
            args.putString("subjectId", subjectId)
            args.putParcelable("bean", cardListReqBean)
            val fragment = SelectCourseDiscountFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.course_fragment_course_list
    }

    override fun initView() {
        mSubjectId = arguments?.getString("subjectId")
        // A missing "bean", or a parcelable of another type under that key, gives null here, which
        // leads to a default request below.
        val cardListReqBean: CoursePkgCardListReqBean? =
            if (arguments?.getParcelable<Parcelable>("bean") !is CoursePkgCardListReqBean) {
                null
            } else arguments?.getParcelable("bean")
        reqBean = if (cardListReqBean == null) {
            CoursePkgCardListReqBean()
        } else {
            // The request this fragment changes is made with copy, and its filterItem is copied as
            // well.
            cardListReqBean.copy(filterItem = cardListReqBean.filterItem?.copy())
        }
        //若默认场景为空，则设置单科id到默认场景
        if (reqBean?.defaultScene == null) {
            // Both branches leave subjects with exactly one entry; a null subject id becomes a
            // single empty string, not an empty list.
            reqBean?.defaultScene = FilterItem(subjects = mutableListOf(mSubjectId ?: ""))
        } else {
            reqBean?.defaultScene?.subjects = mutableListOf(mSubjectId ?: "")
        }
        // Location is set once before the first request, so every later page sends the same
        // values.
        reqBean?.lat = LatLngEncryptUtil.getLat(context)
        reqBean?.lng = LatLngEncryptUtil.getLng(context)
        // Sent before the observer is registered at the end of initView; LiveData hands its latest
        // value to a newly added observer.
        mViewModel.getPkgDiscountCourseList(currentPage, reqBean, true)
        // The adapter gets the same promotion, coupon, subject and city values that are sent with
        // the request.
        selectCourseDiscountAdapter = SelectCourseDiscountAdapter(
            mList,
            reqBean?.promotionId,
            reqBean?.couponType,
            reqBean?.couponClassType,
            reqBean?.couponId,
            mSubjectId,
            reqBean?.selectCity
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = selectCourseDiscountAdapter
        //关闭加载更多
        mBinding.recyclerView.setLoadingMoreEnabled(false)
        mBinding.evDifficultCourse.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.COMMON_KTX_COLOR_F7F9FA
            )
        )

        // The listener receives indexes of rows that came into view, and each index sends one view
        // event built from that card and from reqBean's promotion and coupon fields. An exception
        // from any index, for example an index outside cardList, ends the loop for that batch
        // without crashing.
        RecyclerTrackHelper.addRecyclerShowListener(mBinding.recyclerView) {
            if (it != null) {
                try {
                    for (index in it) {
                        val bean: CoursePkgCardBean = selectCourseDiscountAdapter.cardList[index]
                        val map: MutableMap<String, Any?> = HashMap()
                        map["cla_id"] = bean.classId
                        map["page_name"] = "优惠列表页"
                        map["status"] = bean.quotaStatus
                        // Null when strategyInfo or its "requestId" entry is missing, while
                        // strategy_info falls back to an empty map.
                        map["request_id"] = bean.strategyInfo?.get("requestId")?.toString()
                        map["strategy_info"] = bean.strategyInfo ?: emptyMap<String, String>()

                        map["activity_id"] = reqBean?.promotionId
                        map["coupon_type"] = reqBean?.couponType
                        map["coupon_classtype"] = reqBean?.couponClassType
                        map["coupon_id"] = reqBean?.couponId

                        map["subject_id"] = bean.subjectId
                        map["term_id"] = bean.termId
                        TrackAgent.getInstance().track("view", "129-3391", map)
                    }
                } catch (e: Exception) {

                }
            }
        }

        // The filter helper gets the same city as the request.
        conditionRequestHelper = ConditionRequestHelper(selectCity = reqBean?.selectCity)

        // Selections derived from reqBean, passed to the filter bar as its starting data.
        val initConditionRequestBean: Map<String, String>? =
            ConditionRequestInitDataHelper.initConditionRequestBean(reqBean)
        conditionRequestHelper?.setUpWithCourseSelectListView(
            1,
            mBinding.selectList,
            withData = initConditionRequestBean,
            onRealSelectChangeListener = object : CourseSelectDialog.OnRealSelectChangeListener {
                // Runs when the user changes filters. It copies ten of the lists into filterItem,
                // then restarts at page 1 with isLoadMore false, so the callback clears the old
                // rows. classTeachers, adjustDiffList and allSelect are not used. If filterItem is
                // null, nothing is stored, but the reload still happens.
                override fun onChange(
                    courseTypeList: MutableList<String>?,
                    courseTimeList: MutableList<TimeConditionRequestBean>?,
                    siteList: MutableList<String>?,
                    diffList: MutableList<DiffConditionRequestBean>?,
                    subjectList: MutableList<String>?,
                    teacherList: MutableList<String>?,
                    bookList: MutableList<String>?,
                    schoolList: MutableList<String>?,
                    termList: MutableList<String>?,
                    classTeachers: MutableList<Teacher>?,
                    adjustDiffList: MutableList<DiffConditionRequestBean>?,
                    capacityList: MutableList<String>?,
                    allSelect: MutableList<DataTypeChildBean>
                ) {
                    reqBean?.filterItem?.let {
                        it.setData(courseTypeList,
                            courseTimeList,
                            siteList,
                            diffList,
                            subjectList,
                            teacherList,
                            bookList,
                            schoolList,
                            termList,
                            capacityList)
                    }
                    currentPage = 1
                    isLoadMore = false
                    mViewModel.getPkgDiscountCourseList(currentPage,
                        reqBean,
                        true)
                }
            },
            onDialogEventListener = object : OnDialogEventListener {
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
                    // Each branch sends a different tracking event, and all of them carry the same
                    // page_name; any type other than 1 to 5 sends nothing.
                    when (dialogEventType) {
                        1 -> {
                            // Type 1 sends an event only when eventType is "click" or "view"; any
                            // other value sends nothing.
                            if ("click" == eventType) {
                                val map = HashMap<String, Any?>()
                                map["request_id"] = request_id
                                map["strategy_info"] = strategy_info
                                map["button_name"] = filterType
                                map["page_name"] = "优惠列表页"
                                TrackAgent.getInstance().track("click", "129-3384", map)
                            } else if ("view" == eventType) {
                                val map = HashMap<String, Any?>()
                                map["request_id"] = request_id
                                map["strategy_info"] = strategy_info
                                map["page_name"] = "优惠列表页"
                                map["from"] = filterType
                                TrackAgent.getInstance().track("view", "129-3385", map)
                            }
                        }
                        2 -> {
                            val map = HashMap<String, Any?>()
                            map["filter_type"] = filterType
                            map["page_name"] = "优惠列表页"
                            TrackAgent.getInstance()
                                .track("click", "129-3374", map)
                        }
                        3 -> {
                            val map = java.util.HashMap<String, Any?>()
                            map["request_id"] = request_id
                            map["strategy_info"] = strategy_info
                            map["filter_type"] = filterType
                            map["page_name"] = "优惠列表页"
                            TrackAgent.getInstance()
                                .track("click", "129-3386", map)
                        }
                        4 -> {
                            // A teacher image or name click always sends its own event; any other
                            // type-4 event is sent only when selectType is true.
                            if (isTeacherImgAndNameClick) {
                                val map = java.util.HashMap<String, Any?>()
                                map["request_id"] = request_id
                                map["strategy_info"] = strategy_info
                                map["page_name"] = "优惠列表页"
                                TrackAgent.getInstance()
                                    .track("click", "129-3388", map)
                            } else {
                                if (selectType) {
                                    val map = java.util.HashMap<String, Any?>()
                                    map["request_id"] = request_id
                                    map["strategy_info"] = strategy_info
                                    map["filter_type"] = filterType
                                    map["page_name"] = "优惠列表页"
                                    map["filter_condition"] = filterCondition
                                    TrackAgent.getInstance()
                                        .track("click", "129-3387", map)
                                }
                            }
                        }
                        5 -> {
                            val map: MutableMap<String, Any?> = java.util.HashMap()
                            map["request_id"] = request_id
                            map["strategy_info"] = strategy_info
                            map["button_name"] = filterCondition
                            map["page_name"] = "优惠列表页"
                            TrackAgent.getInstance()
                                .track("click", "129-3389", map)
                        }
                    }
                }
            })

        // Registered after the adapter is set, because the callback reads the lateinit adapter.
        observe(this, mViewModel.courseListLiveData, this::getPkgDiscountCourseListCallBack)
    }

    /**
     * Example: with currentPage 1 and isLoadMore false, a success with 10 cards shows the list and
     * moves currentPage to 2. It clears cardList, adds the 10 cards and enables load-more. A
     * load-more success then appends without clearing and moves currentPage to 3. A failure leaves
     * currentPage as it is, and only a failure on page 1 shows the error view. Both paths update
     * the item size and dismiss loading.
     */
    fun getPkgDiscountCourseListCallBack(uiState: BaseMvvmUiState<CoursePkgCardListBean>) {
        if (uiState.isSuccess) {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, true)
            // A null or empty first page shows the no-data view and returns before currentPage++,
            // so the next request is still page 1.
            if (currentPage == 1) {
                if (uiState.data == null) {
                    mBinding.recyclerView.refreshComplete()
                    setNoDataView()
                    dismissLoading()
                    return
                }
                if (ListUtils.isEmpty(uiState.data?.classList)) {
                    mBinding.recyclerView.refreshComplete()
                    setNoDataView()
                    dismissLoading()
                    return
                }
            }
            mBinding.recyclerView.visible()
            mBinding.evNoData.gone()
            // On later pages a null or empty result also reaches this point: the page number still
            // advances and nothing is appended.
            currentPage++
            mBinding.recyclerView.setLoadingMoreEnabled(true)
            // Refresh and filter reloads replace the rows; load-more appends to them.
            if (!isLoadMore) {
                mBinding.recyclerView.refreshComplete()
                selectCourseDiscountAdapter.cardList.clear()
            }
            uiState.data?.classList?.let {
                selectCourseDiscountAdapter.addData(it)
            }
            mBinding.llDifficult.visible()
            mBinding.evDifficultCourse.gone()
        } else {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, true)
            // Only a refresh or a filter reload ends the refresh indicator here.
            if (!isLoadMore) {
                mBinding.recyclerView.refreshComplete()
            }
            if (currentPage == 1) {
                setEmptyView()
            }
        }
        // Runs after both the success and the failure path, so the item count matches the adapter
        // after every response.
        mBinding.recyclerView.setItemSize(selectCourseDiscountAdapter.itemCount)

        dismissLoading()
    }

    /**
     * 设置空数据布局
     */
    fun setNoDataView() {
        // Only the list and evNoData change; llDifficult and evDifficultCourse keep their state.
        mBinding.recyclerView.gone()
        mBinding.evNoData.visible()
        mBinding.evNoData.noDataView
    }

    /**
     * 设置空布局
     */
    fun setEmptyView() {
        // Hides the whole list area in favour of the error view. Its retry button requests
        // currentPage again and also refreshes the filter helper's data.
        mBinding.llDifficult.gone()
        mBinding.evDifficultCourse.visible()
        mBinding.evDifficultCourse.systemErrorView
        mBinding.evDifficultCourse.setErrorClickListener(object :
            EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                mViewModel.getPkgDiscountCourseList(currentPage, reqBean, true)
                if (conditionRequestHelper != null) {
                    conditionRequestHelper?.refreshData()
                }
            }
        })
    }

    override fun setListener() {
        /**
         * 课包列表
         */
        mBinding.recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // The request is made only when the network is available. Otherwise the refresh
                // ends at once and the no-network view replaces the list area. This call leaves
                // out the third argument that initView, onChange and the retry button pass.
                isNetAvailableExt(mContext, success = {
                        currentPage = 1
                        isLoadMore = false
                        mViewModel.getPkgDiscountCourseList(currentPage, reqBean)
                    }) {
                    mBinding.recyclerView.refreshComplete()
                    mBinding.llDifficult.gone()
                    mBinding.evDifficultCourse.visible()
                    mBinding.evDifficultCourse.noNetView
                }
            }

            override fun onLoadMore() {
                // Reuses currentPage, which already names the page after the last one loaded; the
                // callback then appends because isLoadMore is true.
                isLoadMore = true
                mViewModel.getPkgDiscountCourseList(currentPage, reqBean)
            }
        })
    }
}
