/*
 * Shows one subject's course groups as a vertical list, with an optional test or diagnosis header
 * and an anchor tab bar that both follows the scroll and drives it. initView reads the parcelled
 * params and type, registers for bus events, observes two view-model streams and starts the first
 * load through retry. retry writes scene, grade and location into the shared params before
 * querying the group list and the diagnosis info. onGetList rebuilds the adapter and the tabs and
 * reports a content height through onViewHeightChanged, while onGetDiagnosis rebuilds the header.
 * The scroll listener and the tab clicks share curTabClickPos, canListenerScroll and startScroll,
 * so a user drag selects tabs but a scroll started by a tab tap does not.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.CourseIntroduceView
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.resource.widget.xrecyclerview.XesRefreshHeader
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentSubjectModeBinding
import com.garrora.xes.business.course.mvvm.coursedifficult.activity.SelectCourseDifficultActivity
import com.garrora.xes.business.course.mvvm.coursedifficult.adapter.LongDifficultSecondItemAdapter
import com.garrora.xes.business.course.mvvm.coursedifficult.entity.SubCard
import com.garrora.xes.business.course.mvvm.home.adapter.HomeSubjectDifficultAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseDifficultBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeDifficultGroupBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.garrora.xes.business.course.mvvm.home.event.SelectCourseChangeCityEvent
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.garrora.xes.business.course.mvvm.home.viewmodel.SubjectModeViewModel
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.util.SceneStackManager
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 学科下的课程标签
 */
class SubjectDifficultFirstFragment : BaseMvvmFragment<CourseFragmentSubjectModeBinding, SubjectModeViewModel>() {

    /**
     * Assigned in initView; setListener and onGetList use it, so reading it before initView has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: HomeSubjectDifficultAdapter
    /**
     * Set when the list enters SETTLING and cleared on IDLE; it decides whether an idle list
     * should hide the tab bar after a tab-driven scroll.
     */
    private var startScroll = false
    /**
     * True only while the user drags. It is cleared on IDLE and by tab taps, so a programmatic
     * smooth scroll does not reselect tabs on its way to the target.
     */
    private var canListenerScroll = false

    /**
     * First visible row that is not the refresh header, captured while scrolling; its visible rect
     * drives tab bar visibility. Pull-to-refresh resets it to null so it is captured again.
     */
    private var firstView: View? = null
    private var topView: LinearLayout? = null
    /**
     * Makes sure the page load time is tracked only for the first list result.
     */
    private var isFirst = true

    /**
     * 500 ms loading timer started by retry; it is disposed when a list result arrives or when the
     * view is destroyed.
     */
    var disposable: Disposable? = null
    /**
     * Handle for the delayed first request, disposed in onDestroyView.
     */
    var disposable1: Disposable? = null
    /**
     * Last successful response; a failed load leaves it unchanged, so the tabs and the
     * scroll-to-group mapping keep using the previous data.
     */
    var mBean: HomeCourseDifficultBean? = null
    /**
     * Anchor name that the tab selection currently reflects; onScrolled calls selectTab only when
     * the anchor under the top row differs from it.
     */
    var currentAnchorName: String? = ""
    var sceneSource: String = ""

    var params: SubjectDataParamBean? = null

    private val pageName = "难度优先-班级列表"
    var type = 1

    /**
     * Last height reported through onViewHeightChanged; onGetList replaces it with a measured or
     * fixed value, and onResume sends it again.
     */
    var height = ScreenUtil.dip2px(context, 380f)

    /**
     * Index in courseGroups of the last tapped tab, or -1 once scrolling stops; index 0 keeps the
     * tab bar hidden during that scroll.
     */
    private var curTabClickPos: Int = -1; //tab栏点击的锚点位置

    /**
     * 重试或下拉刷新后请求失败时弹出toast
     */
    var showToast = false

    override fun initView() {
        params = arguments?.getParcelable("params")
        // getInt returns 0 for a missing key, so the fallback of 1 applies only when arguments is
        // null.
        type = arguments?.getInt("type") ?: 1
        TrackAgent.getInstance().trackPageStartWithExtraData(this, mapOf("tab_name" to params?.subjectName))
        // EventBus throws if the same subscriber registers twice; unregistering happens only in
        // onDestroy, while this runs during view setup.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        observe(this, mViewModel.dataDifficult, ::onGetList)
        observe(this, mViewModel.dataDiagnosis, ::onGetDiagnosis)
        adapter = HomeSubjectDifficultAdapter(requireContext(), mBinding.rvHomeSubjectMode, type, sceneSource)
        mBinding.rvHomeSubjectMode.adapter = adapter
        mBinding.rvHomeSubjectMode.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        mBinding.rvHomeSubjectMode.setLoadingMoreEnabled(false)
        // With a height callback, the list wraps its content so its measured height follows the
        // rows, which onGetList then reports to the parent.
        if (onViewHeightChanged != null) {
            val params = mBinding.rvHomeSubjectMode.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.rvHomeSubjectMode.layoutParams = params
        }
        // First load: the loading timer runs and the request is delayed by 500 ms.
        retry(false, true)
    }

    /**
     * Inflated lazily on the first diagnosis result and added as a list header once; later results
     * reuse the same container.
     */
    private fun initHeaderView() {
        topView = LinearLayout.inflate(context, R.layout.course_home_layout_subject_top, null) as LinearLayout
        topView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding.rvHomeSubjectMode.addHeaderView(topView)
    }

    /**
     * Rebuilds the header on every diagnosis result: it clears the old children and adds an
     * introduce view only when havingTest is 1. havingDiagnose 1 selects mode 1 and 0 selects mode
     * 3; any other value leaves initView uncalled.
     */
    private fun setTopView(requestId: String, bean: CoursePkgHeaderBean) {
        if (topView == null) {
            initHeaderView()
        }
        topView?.removeAllViews()
        if (bean.havingTest == 1) { //课程包是否有测试，0-无、1-有
            val cv = CourseIntroduceView(requireContext())
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.topMargin = ScreenUtil.dip2px(context, 24f)
            lp.marginStart = ScreenUtil.dip2px(context, 20f)
            lp.marginEnd = ScreenUtil.dip2px(context, 20f)
            cv.layoutParams = lp
            cv.listener = object : CourseIntroduceView.TrackListener {
                override fun click(map: Map<*, *>?) {
                    CommonTrackUtil.track("129-3423", mapOf("type" to map?.get("type"), "page_name" to pageName, "request_id" to map?.get("request_id")))
                }

                override fun show(map: Map<*, *>?) {
                    CommonTrackUtil.track("view", "129-3424", mapOf("type" to map?.get("type"), "page_name" to pageName, "request_id" to map?.get("request_id")))
                }

            }
            if (bean.havingDiagnose == 1) {
                cv.initView(1)
            } else if (bean.havingDiagnose == 0) {
                cv.initView(3)
            }
            cv.visible()
            cv.setData(bean, requestId)
            topView?.addView(cv)
        }
        // A full refresh lets the list lay out the header again after its children change.
        adapter.notifyDataSetChanged()
    }

    override fun setListener() {
        mBinding.emptyHomeSubject.clickListener = object : EmptyView.ErrorClickListener {
            // The error-view retry turns showToast on, so if the retry fails while rows are
            // already shown, a toast appears; it shows loading and requests with no delay.
            override fun onErrorClick(option: Int) {
                showToast = true
                showLoading()
                retry(false, false)
            }
        }

        mBinding.rvHomeSubjectMode.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // DRAGGING enables tab syncing and SETTLING marks startScroll. IDLE clears both flags
            // and the tapped index, and hides the tab bar if the finished fling or tab scroll had
            // targeted the first group.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        //停止滚动
                        canListenerScroll = false
                        if (startScroll) {
                            if (curTabClickPos == 0) {
                                mBinding.tabHomeSubjectMode.gone()
                            }
                        }
                        curTabClickPos = -1
                        startScroll = false
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        //正在滾動
                        canListenerScroll = true
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        //正在滾動
                        startScroll = true
                    }
                }
            }

            private val viewRect: Rect = Rect()
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Position counts the leading rows too, so it is converted to a group index
                // further down.
                val itemPos = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                var firstItemView: View? = recyclerView.layoutManager?.findViewByPosition(itemPos)

                // Captures the first non-refresh-header row once. After that the header replaces
                // it whenever the header is the visible top row.
                if (firstView == null) {
                    if (firstItemView != null) {
                        if (firstItemView !is XesRefreshHeader) {
                            firstView = firstItemView
                        }
                    }
                } else {
                    if (topView != null) {
                        if (topView == firstItemView && topView?.visibility == View.VISIBLE) {
                            firstView = firstItemView
                        }
                    }
                }

                // viewRect is refreshed only while the tracked row is at the top; otherwise it
                // keeps its last value for the visibility check.
                if ( firstItemView == firstView) {
                    firstView?.getLocalVisibleRect(viewRect)
                }

                if (canListenerScroll) {
                    val bean: HomeDifficultGroupBean?
                    var anchorPointName: String?
                    var pos: Int = itemPos - 1 - mBinding.rvHomeSubjectMode.getmHeaderViews().size
                    // When courseGroups is null the range is 0..0, so pos 0 passes but the safe
                    // calls give a null bean and a null anchor name.
                    if (pos in 0..(mBean?.courseGroups?.lastIndex
                                    ?: 0)) {
                        bean = mBean?.courseGroups?.get(pos)
                        anchorPointName = bean?.anchorPointName
                        if (anchorPointName != currentAnchorName) {
                            currentAnchorName = anchorPointName
                            var tab: TabLayout.Tab?
                            for (i in 0 until mBinding.tabHomeSubjectMode.tabCount) {
                                tab = mBinding.tabHomeSubjectMode.getTabAt(i)
                                if (currentAnchorName == tab?.text) {
                                    mBinding.tabHomeSubjectMode.selectTab(tab)
                                    break
                                }
                            }
                        }
                    }
                }
            
                // The tab bar is shown only when the list is scrolled away from the top, tabs
                // exist, the tracked row's visible top exceeds 34 px, serviceCenterId is empty and
                // the last tapped tab is not index 0; every other case hides it.
                if (mBinding.rvHomeSubjectMode.canScrollVertically(-1) && mBinding.tabHomeSubjectMode.tabCount != 0) {
                    //内容向上滑动=>控件向下
                    if (viewRect.top > 34) {
                        if (TextUtils.isEmpty(params?.serviceCenterId)) {
                            if (curTabClickPos != 0) {
                                mBinding.tabHomeSubjectMode.visible()
                            } else {
                                mBinding.tabHomeSubjectMode.gone()
                            }
                        } else {
                            mBinding.tabHomeSubjectMode.gone()
                        }
                    } else {
                        mBinding.tabHomeSubjectMode.gone()
                    }
                } else {
                    //内容向下滑动=>控件向上
                    mBinding.tabHomeSubjectMode.gone()
                }
            }
        })

        adapter.setLongDifficultSecondItemAdapterOnClickListener(object : LongDifficultSecondItemAdapter.ClickListener {
            // Tapping a sub-card tracks the click and then opens the course selection screen, with
            // the term, subject, class level and year each passed as a single-element list.
            override fun onClick(subCard: SubCard) {
                val subject = subCard.subject
                val grade = subCard.grade
                val term = subCard.term
                CommonTrackUtil.track("129-3295", mapOf(
                            "course_type" to subCard.subCardName,
                            "subject_name" to subject?.name,
                            "grade_name" to grade?.name,
                            "page_name" to pageName,
                            "request_id" to subCard.requestId,
                            "term" to (term?.name ?: ""),
                            "term_id" to (term?.id ?: ""),
                            "strategy_info" to subCard.strategyInfo,
                            "status" to if (subCard.diagnosisType == 2 && subCard.diagnosisTypeName?.isNotEmpty() == true) {
                                1
                            } else {
                                0
                            }))
                val intent = Intent(requireContext(), SelectCourseDifficultActivity::class.java)
                intent.putStringArrayListExtra("terms", arrayListOf(term?.id))
                intent.putExtra("term_name", term?.name)
                intent.putStringArrayListExtra("subject_id", arrayListOf<String?>(subject?.id))
                intent.putExtra("subject_name", subject?.name)
                intent.putStringArrayListExtra("class_diffs", arrayListOf<String?>(subCard.classModelLevelId))
                intent.putExtra("class_diffs_name", subCard.classModelLevelName)
                intent.putExtra("class_states_name", subCard.classModeName)
                intent.putExtra("grade_name", grade?.name)
                intent.putExtra("grade_id", grade?.id)
                intent.putExtra("group_type", "2")
                intent.putStringArrayListExtra("year", arrayListOf<String?>(subCard.year))
                intent.putExtra("diff_id", subCard.classModelId)
                intent.putExtra("icon_type", params?.iconType?.toString())
                // The service center extra is added only when params carries a non-empty id.
                if (!TextUtils.isEmpty(params?.serviceCenterId)) {
                    intent.putExtra("service_center_id", params?.serviceCenterId)
                }
                intent.putExtra("selectCity", params?.selectCity)
                intent.putExtra("registId", params?.registId)
                startActivity(intent)
            }
        })
        mBinding.rvHomeSubjectMode.setLoadingListener(object : XRecyclerView.LoadingListener {
            // Pull-to-refresh clears firstView so it is captured again and enables the failure
            // toast; refresh=true skips the loading timer.
            override fun onRefresh() {
                firstView = null
                showToast = true
                retry(true, false)
            }

            override fun onLoadMore() {}
        })
    }

    /***
     * 获取课程列表数据
     */
    private fun retry(refresh: Boolean, condition: Boolean) {
        // Without params nothing is requested, and the loading state stays as it was.
        val paramBean = params ?: return
        // The loading timer runs only for non-refresh loads while the fragment is visible. It
        // records startTime and, after 500 ms, showTime; a response within 500 ms disposes it
        // before showTime is set.
        if (!refresh && !isHidden) {
            startTime = System.currentTimeMillis()
            disposable = Flowable.just("delay")
                .delay(500, TimeUnit.MILLISECONDS) //延时显示loading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showTime = System.currentTimeMillis()
                }
        }
        // The scene is written into the shared params, so every later request carries it: type 0
        // always uses the fixed scene and other types use the current scene stack.
        if (type == 0) {
            paramBean.scene = "002"
        } else {
            paramBean.scene = SceneStackManager.string()
        }
        // Filled only when empty and stored back into params, so later retries keep that first
        // grade rather than reading it again.
        if (TextUtils.isEmpty(paramBean.gradeId)) {
            paramBean.gradeId = HomeUtils.getPYSelectCourseGradeId()
        }
        // Location is read again on every request, so it follows the device between loads.
        paramBean.lat = LatLngEncryptUtil.getLat(context)
        paramBean.lng = LatLngEncryptUtil.getLng(context)
        // 首次加载延时500ms后再请求
        if (condition) {
            disposable1 = Observable.just("DifficultyFirstGroupList")
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mViewModel.queryHomeDifficultFirstList(paramBean)
                    // Single ids are wrapped in one-element lists; a null subjectId or year
                    // becomes an empty-string entry, and a null gradeType becomes "0".
                    mViewModel.queryDiagnosisInfo(listOf(paramBean.subjectId ?: ""),
                        paramBean.classModelLevelIds,
                        paramBean.termIds,
                        listOf(paramBean.year ?: ""),
                        paramBean.gradeType?.toString() ?: "0",
                        paramBean.gradeId ?: "",
                        sceneSource, paramBean.selectCity)

                    // Logs and tracks the time the first-page request fires.
                    LogUtil.d("FirstPageDifficultyFirstGroupList--" + System.currentTimeMillis())
                    val firstPageDifficultyFirstGroupList: MutableMap<String, String> = HashMap()
                    firstPageDifficultyFirstGroupList["FirstPageDifficultyFirstGroupList"] = System.currentTimeMillis().toString()
                    TrackAgent.getInstance().track("first_page_optimize_event", firstPageDifficultyFirstGroupList)
                }
        } else {
            mViewModel.queryHomeDifficultFirstList(paramBean)
            mViewModel.queryDiagnosisInfo(listOf(paramBean.subjectId ?: ""),
                paramBean.classModelLevelIds,
                paramBean.termIds,
                listOf(paramBean.year ?: ""),
                paramBean.gradeType?.toString() ?: "0",
                paramBean.gradeId ?: "",
                sceneSource, paramBean.selectCity)
        }


    }

    fun onGetList(uiState: BaseMvvmUiState<HomeCourseDifficultBean>) {
        disposable?.dispose()
        // Once real groups are shown, a cached emission is dropped so it cannot overwrite fresher
        // data.
        if (this.mBean?.courseGroups != null && uiState.isNetCache) {
            return
        }
        if (isFirst) {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.FRAGMENT, uiState.isSuccess)
            isFirst = false
        }

        if (uiState.isSuccess) {
            mBean = uiState.data
            val listData = uiState.data?.courseGroups
            if (!listData.isNullOrEmpty()) {
                mBinding.emptyHomeSubject.gone()
                mBinding.rvHomeSubjectMode.visible()
                // Copies iconType and serviceCenterId from params onto every difficulty and course
                // card before binding, so the adapters can read them per card.
                listData.forEach { beanCard ->
                    beanCard?.difficultyCards?.forEach { difficultyCard -> difficultyCard.iconType = params?.iconType ; difficultyCard.serviceCenterId = params?.serviceCenterId}
                    beanCard?.courseCards?.forEach { difficultyCard -> difficultyCard.iconType = params?.iconType ; difficultyCard.serviceCenterId = params?.serviceCenterId}
                }
                // Clears before setting so rows from the previous response do not remain.
                adapter.cleanData()
                adapter.setData(uiState.data?.courseGroups, uiState.requestId)
                // The list is non-empty here, so the tab tracking starts at the first group's
                // anchor.
                currentAnchorName = if(listData.size > 0) listData[0]?.anchorPointName else null

                // Posting waits for layout so measuredHeight reflects the new rows, and 44 dp is
                // then added. For example, 1000 px measured at density 3 gives 1000 + 132 = 1132.
                mBinding.rvHomeSubjectMode.post(Runnable {
                    height = mBinding.rvHomeSubjectMode.measuredHeight + ScreenUtil.dip2px(context, 44f)
                    // Only a resumed fragment reports its height; a fragment that is not resumed
                    // reports it later from onResume.
                    if (isResumed) {
                        params?.subjectId?.let {
                            onViewHeightChanged?.onHeightChanged(it, height)
                        }
                    }

                })
            } else {
                mBinding.emptyHomeSubject.visible()
                mBinding.rvHomeSubjectMode.gone()
                mBinding.emptyHomeSubject.setNoDataView(getString(R.string.course_no_course_data), null)
                // An empty result reports a fixed 360 dp height.
                height = ScreenUtil.dip2px(context, 360f)
                if (isResumed) {
                    params?.subjectId?.let {
                        onViewHeightChanged?.onHeightChanged(it, height)
                    }
                }
            }
        } else {
            // The error view replaces the list only when nothing is displayed. Otherwise the old
            // rows stay, and a toast appears only for user-started retries.
            if (adapter.data.isNullOrEmpty()) {
                mBinding.emptyHomeSubject.visible()
                mBinding.rvHomeSubjectMode.gone()
                mBinding.emptyHomeSubject.setSystemErrorView(uiState.errorMsg)
            } else {
                if (showToast){
                    CenterToastUtil.showFail(context, getString(R.string.course_home_retry_later))
                }
            }
            height = ScreenUtil.dip2px(context, 360f)
            if (isResumed) {
                params?.subjectId?.let {
                    onViewHeightChanged?.onHeightChanged(it, height)
                }
            }
        }
        // Tabs are rebuilt from mBean even after a failure, so they keep matching the rows still
        // shown.
        mBean?.let { updateTab(it) }
        dismissLoading()
        hideTime = System.currentTimeMillis()
        apmLoadingTracker(ApmViewCountUtils.PageType.FRAGMENT, uiState.isSuccess)
        // Reset so reloads triggered by events or the first load fail without a toast.
        showToast = false
        mBinding.rvHomeSubjectMode.refreshComplete()
    }

    /**
     * Only a successful diagnosis with data rebuilds the header; a failure leaves the current
     * header in place.
     */
    fun onGetDiagnosis(uiState: BaseMvvmUiState<CoursePkgHeaderBean>) {
        if (uiState.isSuccess) {
            uiState.data?.let { setTopView(uiState.requestId?:"", it) }
        }
    }

    /**
     * 这里的数据 是没有重复的锚点
     */
    private fun updateTab(bean: HomeCourseDifficultBean) {
        // LinkedHashSet keeps first-appearance order and drops repeated anchor names, so groups A,
        // A, B produce the tabs A and B.
        val tabSet = LinkedHashSet<String>()
        // Returning before removeAllTabs leaves the previous tabs when the response has no groups.
        if (bean.courseGroups.isNullOrEmpty()) {
            return
        }
        bean.courseGroups?.forEach { cardBean ->
            cardBean?.anchorPointName?.let { tabSet.add(it) }
        }
        var tab: TabLayout.Tab
        mBinding.tabHomeSubjectMode.removeAllTabs()
        // With one distinct anchor or none, the bar stays empty, and the scroll logic then keeps
        // it hidden because tabCount is 0.
        if (tabSet.size <= 1) {
            //如果集合不超过1个，直接return
            return
        }
        tabSet.forEach { title ->
            tab = mBinding.tabHomeSubjectMode.newTab()
            tab.text = title
            // A tap scrolls to the first group with this anchor. For example, i = 2 with one
            // header gives position 4. It turns scroll syncing off so the passing rows do not
            // change the selection, and records the tapped index.
            tab.view.setOnClickListener(View.OnClickListener {
                if (mBean?.courseGroups == null) return@OnClickListener
                for (i in mBean!!.courseGroups!!.indices) {
                    if (mBean?.courseGroups!![i].anchorPointName == title) {
                        val position = i + 1 + mBinding.rvHomeSubjectMode.getmHeaderViews().size
                        HomeUtils.smoothMoveToPosition(mBinding.rvHomeSubjectMode, position)
                        canListenerScroll = false
                        curTabClickPos = i
                        return@OnClickListener
                    }
                }
            })
            mBinding.tabHomeSubjectMode.addTab(tab)
        }
    }

    companion object {
        /**
         * Type and params travel in the arguments bundle that initView reads.
         */
        fun newInstance(params: SubjectDataParamBean?, type: Int) = SubjectDifficultFirstFragment().apply {
            arguments = Bundle().apply {
                putParcelable("params", params)
                putInt("type", type)
            }
        }

        /**
         * The height callback is set directly on the new instance, next to the same arguments as
         * the other factory.
         */
        fun newInstance(params: SubjectDataParamBean?, type: Int, onViewHeightChanged: BaseMvvmFragment.OnViewHeightChanged?) = SubjectDifficultFirstFragment().apply {
            arguments = Bundle().apply {
                putParcelable("params", params)
                putInt("type", type)
            }
            this.onViewHeightChanged = onViewHeightChanged
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing both timers stops delayed callbacks from touching the binding after the view
        // is gone.
        disposable?.dispose()
        disposable1?.dispose()
    }

    @Subscribe
    fun onChangeCityGrade(eventCity: EventHomeCityGradeChange) {
        // A city or grade change reloads with the loading timer and no request delay.
        retry(false, false)
    }

    /**
     * 选择地址后刷新数据
     */
    @Subscribe
    fun refreshSubjects(event: SelectCourseChangeCityEvent) {
        // The new city is stored in params so this request and every later one use it;
        // refresh=true skips the loading timer.
        params?.selectCity = event.selectCity
        retry(true, false)
    }

    override fun onResume() {
        // Page tracking with the subject name as the tab name, repeated on visibility and pause
        // changes.
        TrackAgent.getInstance().trackPageStartWithExtraData(this, mapOf("tab_name" to params?.subjectName))
        super.onResume()
        // Sends the stored height again on every resume, so the parent can size the container for
        // this subject.
        params?.subjectId?.let {
            onViewHeightChanged?.onHeightChanged(it, height)
        }
        MethodAgent.onFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        TrackAgent.getInstance().trackPageStartWithExtraData(this, mapOf("tab_name" to params?.subjectName))
        super.setUserVisibleHint(isVisibleToUser)
        // Forwards the visibility change to the method agent after the default handling.
        MethodAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }

    override fun onPause() {
        TrackAgent.getInstance().trackPageStartWithExtraData(this, mapOf("tab_name" to params?.subjectName))
        super.onPause()
        // Forwards the pause to the method agent after the default handling.
        MethodAgent.onFragmentPause(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwards the hidden state to the method agent; retry reads isHidden to decide whether to
        // start the loading timer.
        MethodAgent.onFragmentHiddenChanged(this, hidden)
    }
}
