/*
 * Loads a list of course difficulty cards for the filters passed in the fragment arguments and
 * shows it in a recycler view, or shows an empty or error view instead. initView copies the
 * arguments into fields, sets up the adapter, registers the observer on viewData and starts the
 * first load through retry. retry hands the filters, the coordinates and viewData to the view
 * model. queryLongDifficultClassListResult then receives each result and switches between the
 * list, empty and error states. setListener reads rvAdapter, so it depends on initView having run
 * first; it wires retries, click and exposure tracking, and navigation to
 * SelectCourseDifficultActivity.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.fragment

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.business.course.databinding.CourseFragmentLongDifficultSecondBinding
import com.garrora.xes.business.course.mvvm.coursedifficult.activity.SelectCourseDifficultActivity
import com.garrora.xes.business.course.mvvm.coursedifficult.adapter.LongDifficultSecondItemAdapter
import com.garrora.xes.business.course.mvvm.coursedifficult.adapter.LongDifficultSecondListItemAdapter
import com.garrora.xes.business.course.mvvm.coursedifficult.entity.SubCard
import com.garrora.xes.business.course.mvvm.coursedifficult.viewmodel.LongDifficultSecondViewModel
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseDifficultBean
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.util.SceneStackManager

class LongDifficultSecondFragment : BaseMvvmFragment<CourseFragmentLongDifficultSecondBinding, LongDifficultSecondViewModel>() {

    /**
     * Assigned in initView; setListener and the result handler both use it and would throw if they
     * ran before that assignment.
     */
    private lateinit var rvAdapter: LongDifficultSecondListItemAdapter
    /**
     * The same instance goes to the view model on every retry, so one observer registration in
     * initView receives the result of each reload.
     */
    private val viewData: MutableLiveData<BaseMvvmUiState<HomeCourseDifficultBean>> = MutableLiveData()
    private val pageName = "首页-二级列表"
    /**
     * Cleared after the first result, so the APM page-load and loading trackers fire once, whether
     * that first result succeeded or failed.
     */
    private var isFirst = true

    /**
     * Only the first element is used, as subjectId; the rest of the list is kept but never sent.
     */
    private val subjects = arrayListOf<String?>()
    /**
     * Read once when the fragment is constructed and reused for every request.
     */
    private val scene = SceneStackManager.string()
    private val termIds = arrayListOf<String>()
    private val classModelLevelIds = arrayListOf<String>()
    private var groupType = ""
    private var serviceCenterId = ""
    private var pageSource = ""
    private var gradeId = ""
    private var gradeType = ""
    private var year = ""
    private var subjectId = ""

    override fun initView() {
        // The list arguments are appended to the existing lists, and a missing key leaves its list
        // empty.
        arguments?.getStringArrayList("subject_id")?.let { subjects.addAll(it) }
        arguments?.getStringArrayList("terms")?.let { termIds.addAll(it) }
        arguments?.getStringArrayList("class_diffs")?.let { classModelLevelIds.addAll(it) }
        // The default "2" is the same group type that the result handler requires before it shows
        // cards.
        groupType = arguments?.getString("group_type") ?: "2"
        serviceCenterId = arguments?.getString("service_center_id") ?: ""
        pageSource = arguments?.getString("page_source") ?: ""
        gradeId = arguments?.getString("grade_id") ?: ""
        gradeType = arguments?.getString("grade_type") ?: "1"
        year = arguments?.getString("year") ?: ""
        // For example, subject_id ["7","9"] gives subjectId "7", and a missing or empty list gives
        // "".
        subjectId = subjects.firstOrNull() ?: ""

        mBinding.rv.layoutManager = LinearLayoutManager(activity)

        // The adapter shares the recycler view's recycled view pool.
        rvAdapter = LongDifficultSecondListItemAdapter(requireActivity(), mBinding.rv.recycledViewPool, mBinding.rv, true)
        mBinding.rv.adapter = rvAdapter
        // Pull-to-refresh stays off until a successful result with cards turns it on in
        // queryLongDifficultClassListResult.
        mBinding.rv.setPullRefreshEnabled(false)
        mBinding.rv.setLoadingMoreEnabled(false)

        observe(viewData, ::queryLongDifficultClassListResult)
        // true here enables loading tracking for the first load; the retries from the error view
        // and from pull-to-refresh pass false.
        retry(true)
    }

    private fun retry(isNeedLoadingTrack: Boolean) {
        showLoading(isNeedLoadingTrack = isNeedLoadingTrack)
        // The coordinates are fetched again on every retry and sent with the other filters.
        val latitude = LatLngEncryptUtil.getLat(context)
        val longitude = LatLngEncryptUtil.getLng(context)
        mViewModel.queryHomeDifficultFirstList(subjectId, termIds, classModelLevelIds, scene, groupType, serviceCenterId, pageSource, gradeId, gradeType, year, latitude, longitude, viewData)
    }

    private fun queryLongDifficultClassListResult(uiState: BaseMvvmUiState<HomeCourseDifficultBean>) {
        dismissLoading()
        // hideTime is inherited and is set to the moment the result arrived.
        hideTime = System.currentTimeMillis()
        // This ends the pull indicator when the load was started by onRefresh.
        mBinding.rv.refreshComplete()
        if (isFirst) {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.FRAGMENT, uiState.isSuccess)
            isFirst = false
            apmLoadingTracker(ApmViewCountUtils.PageType.FRAGMENT,uiState.isSuccess)
        }

        if (uiState.isSuccess) {
            // Only the first course group is checked. Cards show only when its groupType is "2"
            // and its difficultyCards are non-empty. For example, a first group with groupType "1"
            // goes to the empty branch even if it has cards.
            if (uiState.data?.courseGroups?.firstOrNull()?.groupType == "2" && !uiState.data?.courseGroups?.firstOrNull()?.difficultyCards.isNullOrEmpty()) {
                mBinding.emptyView.gone()
                mBinding.rv.visible()
                // Old rows are cleared before the new cards are set, and the result's requestId is
                // passed along with the cards.
                rvAdapter.clearData()
                rvAdapter.setData(uiState.data?.courseGroups?.firstOrNull()?.difficultyCards, uiState.requestId)
                mBinding.rv.setPullRefreshEnabled(true)
            } else {
                mBinding.rv.setPullRefreshEnabled(false)
                mBinding.emptyView.noDataView
                mBinding.rv.gone()
            }
        } else {
            // On failure the error view shows errorMsg, and clicking it triggers retry(false)
            // through setListener.
            mBinding.rv.setPullRefreshEnabled(false)
            mBinding.emptyView.setSystemErrorView(uiState.errorMsg)
            mBinding.rv.gone()
        }
    }

    override fun setListener() {
        // The option argument is ignored; any error click reloads without loading tracking.
        mBinding.emptyView.clickListener = object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                retry(false)
            }
        }
        mBinding.rv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                retry(false)
            }

            override fun onLoadMore() {
            }
        })

        // A click first sends tracking event 129-3295 with the card's fields, then opens the
        // selection screen.
        rvAdapter.onClickListener = object : LongDifficultSecondItemAdapter.ClickListener {
            override fun onClick(subCard: SubCard) {
                val subject = subCard.subject
                val grade = subCard.grade
                val term = subCard.term
                val termName = term?.name ?: ""
                val termId = term?.id ?: ""
                // status is 1 only when diagnosisType is 2 and diagnosisTypeName is non-empty. For
                // example, type 2 with a null name gives 0.
                val status = if (subCard.diagnosisType == 2 && subCard.diagnosisTypeName.isNullOrEmpty().not()) 1 else 0
                CommonTrackUtil.track("129-3295", mapOf("course_type" to subCard.subCardName,
                        "subject_name" to subject?.name,
                        "grade_name" to grade?.name,
                        "page_name" to pageName,
                        "request_id" to subCard.requestId,
                        "term" to termName,
                        "term_id" to termId,
                        "strategy_info" to subCard.strategyInfo,
                        "status" to status))
                // terms, subject_id and class_diffs are sent as one-element lists under the same
                // keys initView reads, so the next screen receives a single-value filter.
                // groupType is forwarded from this fragment unchanged.
                startActivity(Intent(requireContext(), SelectCourseDifficultActivity::class.java)
                        .putStringArrayListExtra("terms", arrayListOf(subCard.term?.id))
                        .putExtra("term_name", subCard.term?.name)
                        .putStringArrayListExtra("subject_id", arrayListOf(subCard.subject?.id))
                        .putExtra("subject_name", subCard.subject?.name)
                        .putStringArrayListExtra("class_diffs", arrayListOf(subCard.classModelLevelId))
                        .putExtra("class_diffs_name", subCard.classModelLevelName)
                        .putExtra("class_states_name", subCard.classModeName)
                        .putExtra("grade_name", subCard.grade?.name)
                        .putExtra("grade_id", subCard.grade?.id)
                        .putExtra("group_type", groupType)
                        .putExtra("diff_id", subCard.classModelId)
                        .putStringArrayListExtra("year", arrayListOf(subCard.year))
                )
            }
        }

        // The adapter calls this for card exposure, and it is tracked as a "view" event 129-3294
        // with the same fields as the click event.
        rvAdapter.trackCallBack = object : LongDifficultSecondListItemAdapter.TrackCallBack {
            override fun call(subCard: SubCard) {
                val term = subCard.term
                val termName = term?.name ?: ""
                val termId = term?.id ?: ""
                val subject = subCard.subject
                val grade = subCard.grade
                val status = if (subCard.diagnosisType == 2 && subCard.diagnosisTypeName.isNullOrEmpty().not()) 1 else 0
                CommonTrackUtil.track("view", "129-3294", mapOf("course_type" to subCard.subCardName,
                        "term" to termName,
                        "term_id" to termId,
                        "subject_name" to subject?.name,
                        "grade_name" to grade?.name,
                        "page_name" to pageName,
                        "request_id" to subCard.requestId,
                        "strategy_info" to subCard.strategyInfo,
                        "status" to status))

            }
        }
    }

    /**
     * Each lifecycle override below calls super first and then forwards the event to MethodAgent.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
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
