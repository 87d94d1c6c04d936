/*
 * Shows one subject's course groups in a pull-to-refresh list, with an optional banner header and
 * anchor tabs that follow the scroll. initView reads the arguments, subscribes to four view-model
 * streams and starts one of two paths. It either asks for the diagnosis area first, when
 * params.bizType matches the companion constant, or loads the list directly through getData.
 * Results come back in onGetList, handleBannerListResult, getDiagnosisArea and
 * getContactConsultantData, which share mBean, currentAnchorName, showToast and
 * mRequestContactConsultant. Each result path sets height and reports it through
 * onViewHeightChanged when the fragment is resumed.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentSubjectModeBinding
import com.garrora.xes.business.course.mvvm.home.adapter.HomeSubjectModeAdapter
import com.garrora.xes.business.course.mvvm.home.adapter.HomeSubjectOperationBannerAdapter
import com.garrora.xes.business.course.mvvm.home.adapter.SubjectPagerAdapter
import com.garrora.xes.business.course.mvvm.home.entity.BannerNewBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectContactConsultantBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModelCityBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.garrora.xes.business.course.mvvm.home.event.HomeRefreshNewEvent
import com.garrora.xes.business.course.mvvm.home.event.SubjectChangeCityEvent
import com.garrora.xes.business.course.mvvm.home.event.SubjectsRefreshEvent
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.garrora.xes.business.course.mvvm.home.viewmodel.SubjectModeViewModel
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper
import com.elbevio.business.util.SceneStackManager
import com.elbevio.business.widget.banner.BannerView
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * 首页学科页
 * */
class SubjectModeFirstFragment : BaseMvvmFragment<CourseFragmentSubjectModeBinding, SubjectModeViewModel>(), SubjectPagerAdapter.Refreshable {
    companion object {
        /**
         * Compared with params.bizType to pick the diagnosis path at startup and the consultant
         * fallback when the list comes back empty.
         */
        const val bizType = "DIAGNOSIS"

        /**
         * Only params, type and sceneSource go into the arguments Bundle. The height callback is
         * assigned to the instance directly, so a fragment rebuilt from its arguments alone has no
         * callback.
         */
        fun newInstance(params: SubjectDataParamBean?, type: Int, sceneSource: String, onViewHeightChanged: BaseMvvmFragment.OnViewHeightChanged? = null): SubjectModeFirstFragment {
            val fragment = SubjectModeFirstFragment()
            val args = Bundle()
            args.putParcelable("params", params)
            args.putInt("type", type)
            args.putString("scene_source", sceneSource)
            fragment.arguments = args
            fragment.onViewHeightChanged = onViewHeightChanged
            return fragment
        }
    }

    /**
     * Request parameters read from the arguments. getData also writes scene, gradeId, lat and lng
     * into this object before each query.
     */
    var params: SubjectDataParamBean? = null

    /**
     * Overwritten in initView by getInt("type"), which yields 0 when the key is absent. A value of
     * 0 makes getData send scene "002".
     */
    var type = 1

    private lateinit var adapter: HomeSubjectModeAdapter
    private var mSourceClassId = ""


    /**
     * 诊断区域接口返回的城市
     * */
    private var mSelectCity = ""

    /**
     * Lazily built on first use by bannerView. handleBannerListResult replaces its banners list in
     * place.
     */
    private val bannerAdapter: HomeSubjectOperationBannerAdapter by lazy {
        HomeSubjectOperationBannerAdapter(mContext, arrayListOf())
    }

    /**
     * Arguments must be read before initAdapter, because the adapter takes type, sceneSource and
     * params fields as constructor values.
     */
    override fun initView() {
        arguments?.apply {
            sceneSource = getString("scene_source", "") ?: ""
            params = getParcelable<SubjectDataParamBean>("params")
            type = getInt("type")
        }

        // Routes the four view-model results to their handlers. Every list, banner, area and
        // consultant result arrives through these observers.
        observe(this, mViewModel.dataMode) { onGetList(it) }

        observe(this, mViewModel.diagnosisCity) { getDiagnosisArea(it) }

        observe(this, mViewModel.contactConsultant) {
            getContactConsultantData(it)
        }

        observe(this, mViewModel.bannerModel) {
            handleBannerListResult(it)
        }

        TrackAgent.getInstance().trackPageStartWithExtraData(this, mapOf("tab_name" to params?.subjectName))

        ScrollableViewTrackHelper.trackViewScroll(mBinding.rvHomeSubjectMode)

        // Uses the city passed in the params. The diagnosis city found later is kept in
        // mSelectCity and is not fed back into this adapter here.
        initAdapter(params?.selectCity)

        mBinding.rvHomeSubjectMode.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvHomeSubjectMode.setLoadingMoreEnabled(false)

        // Strategy value "2" turns off pull-to-refresh. onGetList checks the same value to post
        // HomeRefreshNewEvent.
        if (ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS == "2")
            mBinding.rvHomeSubjectMode.setPullRefreshEnabled(false)

        // When a height callback is present, the list wraps its content, so its measuredHeight in
        // onGetList reflects the items rather than the parent size.
        if (onViewHeightChanged != null) {
            mBinding.rvHomeSubjectMode.layoutParams.let {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mBinding.rvHomeSubjectMode.layoutParams = it
            }
        }

        // The diagnosis path shows a loading state and does not call getData unless the area
        // lookup fails or returns no usable city.
        if (params?.bizType == bizType) {
            requestDiagnosisArea()
        } else {
            getData(false, true)
        }
    }

    /**
     * Uses the user's saved area code, or a fixed fallback city's code when the saved one is
     * empty, along with the city chosen in params.
     */
    private fun requestDiagnosisArea() {
        showLoading()
        val schoolHallCity = XesCityUtils.City("0311", "石家庄市", "0311", true)
        val userCityInfo = XesCityUtils.getUserCityInfo()
        val areaCode = if (TextUtils.isEmpty(userCityInfo.areaCode)) schoolHallCity.areaCode else userCityInfo.areaCode
        val selectCity = params?.selectCity ?: ""
        mViewModel.getDiagnosisArea(areaCode, selectCity)
    }

    /**
     * A successful response with both area and areaName stores the city, posts
     * SubjectChangeCityEvent and returns without loading the list. Any other outcome, including
     * failure, null data or a blank field, falls through to getData(false, true).
     */
    internal fun getDiagnosisArea(response: BaseMvvmUiState<HomeSubjectModelCityBean>) {
        dismissLoading()
        if (response.isSuccess) {
            if (response.data != null) {
                response.data?.apply {
                    if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(areaName)) {
                        val city: String = area ?: ""
                        val cityName: String = areaName ?: ""
                        mSelectCity = city
                        EventBus.getDefault().post(SubjectChangeCityEvent(cityName, city))
                        return
                    }
                }
                getData(false, true)
                return
            }
        }
        getData(false, true)
    }

    /**
     * The flag records that the consultant request is the pending one, so the error view's retry
     * repeats it instead of the list request.
     */
    private fun requestContactConsultantQrCode() {
        mRequestContactConsultant = true
        mViewModel.getContactConsultantQrCode(mSelectCity)
    }

    private var mRequestContactConsultant = false

    /**
     * On success, a non-null bean shows the consultant card and null shows the no-data view. On
     * failure, the error view depends on connectivity. The flag is cleared only on success, so a
     * failed request keeps retries pointed here.
     */
    internal fun getContactConsultantData(response: BaseMvvmUiState<HomeSubjectContactConsultantBean>) {
        dismissLoading()
        if (response.isSuccess) {
            mRequestContactConsultant = false
            response.data?.let {
                mBinding.emptyHomeSubject.visibility = View.GONE
                mBinding.contactConsultant.visibility = View.VISIBLE
                mBinding.contactConsultant.setData(response.data!!)
            } ?: kotlin.run {
                mBinding.contactConsultant.visibility = View.GONE
                mBinding.emptyHomeSubject.visibility = View.VISIBLE
                mBinding.emptyHomeSubject.setNoDataView(getString(R.string.course_no_course_data), null)
            }
        } else {
            mBinding.contactConsultant.visibility = View.GONE
            mBinding.emptyHomeSubject.visibility = View.VISIBLE
            if (!NetworkUtil.isNetAvailable(requireContext())) {
                mBinding.emptyHomeSubject.noNetView
            } else {
                mBinding.emptyHomeSubject.systemErrorView
            }
        }
        // A toast appears only for user-triggered retries, because showToast is set only by the
        // retry, pull-refresh and refresh() paths.
        if (showToast && !response.isSuccess) {
            CenterToastUtil.showFail(context, getString(R.string.course_home_retry_later))
        }
    }

    /**
     * Retry sets showToast first, so a second failure produces a toast. getData(false, false)
     * skips the 500 ms delayed first load.
     */
    override fun setListener() {
        mBinding.emptyHomeSubject.clickListener = object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                showToast = true
                showLoading()
                if (mRequestContactConsultant) {
                    requestContactConsultantQrCode()
                } else {
                    getData(false, false)
                }
            }

        }


        // Keeps tab selection in step with the first visible group and toggles tab visibility by
        // the scrolled distance.
        mBinding.rvHomeSubjectMode.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var yOffset = 0

            // Sync turns on when a drag starts and off at idle. The settling state changes
            // nothing, so a fling that follows a drag keeps syncing until it stops.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        canListenerScroll = false
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        canListenerScroll = true
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 仅在用户拖拽列表时，按首个可见分组联动 tab 选中
                if (canListenerScroll) {
                    val layoutManager = mBinding.rvHomeSubjectMode.layoutManager as LinearLayoutManager
                    // 滑动RecyclerView时，通过滚动的第一个item位置，确定学科模块分组
                    val firstPos = layoutManager.findFirstVisibleItemPosition() - 1 - mBinding.rvHomeSubjectMode.getmHeaderViews().size
                    if (firstPos >= 0) {
                        if ((mBean?.courseGroups?.size ?: 0) >= 1) {
                            val anchorPointName = mBean?.courseGroups?.get(firstPos)?.anchorPointName
                            // The tab is reselected only when the anchor name changes. Groups that
                            // share a name therefore cause no repeated selectTab calls.
                            if (currentAnchorName != anchorPointName) {
                                currentAnchorName = anchorPointName
                                for (i in 0 until mBinding.tabHomeSubjectMode.tabCount) {
                                    val tab = mBinding.tabHomeSubjectMode.getTabAt(i)
                                    if (currentAnchorName == tab?.text) {
                                        mBinding.tabHomeSubjectMode.selectTab(tab)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }

                // yOffset is a running sum of dy since the listener was added. The tab bar shows
                // only when the list can still scroll up, tabs exist, the sum exceeds 34 px and
                // params has no serviceCenterId. Any other case hides it.
                this.yOffset += dy
                if (mBinding.rvHomeSubjectMode.canScrollVertically(-1) && mBinding.tabHomeSubjectMode.tabCount != 0) {
                    if (yOffset > 34) {
                        if (TextUtils.isEmpty(params?.serviceCenterId)) {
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
            }
        })

        // Pull-to-refresh reloads immediately with isRefresh true, which skips the startTime and
        // showTime timing in getData.
        mBinding.rvHomeSubjectMode.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                showToast = true
                getData(true, false)
            }

            override fun onLoadMore() {}
        })
    }

    /**
     * isFirst here is the parameter, not the field of the same name. Only a non-refresh load on a
     * visible fragment records startTime and, 500 ms later, showTime. A first load waits 500 ms on
     * a background timer and then queries the banner and list on the main thread. Other loads
     * query at once.
     */
    private fun getData(isRefresh: Boolean, isFirst: Boolean) {
        params?.apply {
            if (!isRefresh) {
                if (!isHidden) {
                    startTime = System.currentTimeMillis()
                    disposable = Flowable.just("delay")
                            .delay(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                showTime = System.currentTimeMillis()
                            }
                }
            }

            if (type == 0) {
                scene = "002"
            } else {
                scene = SceneStackManager.string()
            }

            // An empty gradeId is filled from HomeUtils. A gradeId that is already set is kept
            // across reloads.
            if (TextUtils.isEmpty(gradeId))
                gradeId = HomeUtils.getPYSelectCourseGradeId()
            lat = LatLngEncryptUtil.getLat(context)
            lng = LatLngEncryptUtil.getLng(context)
            // 学科列表数据请求
            if (isFirst) {
                // Kept so onDestroyView can dispose it. This stops the delayed queries from
                // running after the view is gone.
                disposable1 = Observable
                        .just("ModeFirstGroupList")
                        .delay(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            //条幅
                            mViewModel.queryBanner(this)
                            mViewModel.queryModeList(this, sceneSource)
                            if (isFirst) {
                                LogUtil.d("FirstPageModeFirstGroupList--" + System.currentTimeMillis())
                                val map: MutableMap<String, String> = HashMap()
                                map["FirstPageModeFirstGroupList"] = java.lang.String.valueOf(System.currentTimeMillis())

                                TrackAgent.getInstance().track("first_page_optimize_event", map)
                            }
                        }
            } else {
                mViewModel.queryBanner(this)
                mViewModel.queryModeList(this, sceneSource)
            }

        }
    }


    /**
     * Makes sure page-load APM tracking happens for the first list result only.
     */
    private var isFirst = true

    var disposable: Disposable? = null
    var disposable1: Disposable? = null
    /**
     * Set by user-triggered loads. onGetList clears it only for results that are not from the
     * network cache, so a cached result followed by a failed network result can still show the
     * toast.
     */
    var showToast: Boolean = false
    /**
     * Every list result ends up here. Success with groups shows the list, and success without
     * groups goes either to the consultant request on the diagnosis path or to the no-data view. A
     * failure keeps an already loaded list and only shows an error view when nothing was ever
     * loaded. The tail then runs for all outcomes: it rebuilds tabs, dismisses loading, records
     * timing and posts refresh events.
     */
    internal fun onGetList(uiState: BaseMvvmUiState<HomeSubjectModeBean>) {
        LogUtil.e("c", "onGetList==")
        if (isFirst) {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.FRAGMENT, uiState.isSuccess)
            isFirst = false
        }
        if (uiState.isSuccess) {
            if (uiState.data != null && (uiState.data?.courseGroups != null && !uiState.data?.courseGroups!!.isEmpty())) {
                mBean = uiState.data

                // 返回信息新增字段补充
                mBean?.apply {
                    // Copies iconType and serviceCenterId from params into every mode card and
                    // course card, because the response does not carry them.
                    courseGroups?.forEach { group ->
                        group.modeCards?.forEach { card ->
                            card.iconType = params?.iconType
                            card.serviceCenterId = params?.serviceCenterId
                        }
                        group.courseCards?.forEach { card ->
                            card.iconType = params?.iconType
                            card.serviceCenterId = params?.serviceCenterId
                        }
                    }
                }
                // The id lists are copied into new ArrayLists. Later changes to params therefore
                // do not reach the adapter through them.
                adapter.setData(uiState.data?.courseGroups, uiState.requestId, uiState.data?.strategyInfo, params?.sourceClassId, params?.classModeIds?.let { ArrayList(it) }, params?.classModelLevelIds?.let { ArrayList(it) })

                if ((uiState.data?.courseGroups?.size ?: 0) > 0) {
                    // Seeds the scroll sync with the first group's anchor, so the first drag only
                    // reselects a tab once a different group reaches the top.
                    currentAnchorName = uiState.data?.courseGroups?.get(0)?.anchorPointName
                }

                mBinding.emptyHomeSubject.visibility = View.GONE
                mBinding.contactConsultant.visibility = View.GONE
                mBinding.rvHomeSubjectMode.visibility = View.VISIBLE

                // Measured after layout, since measuredHeight is not final right after setData.
                // The extra 44 dp is added to the reported height. For example, 1200 px measured
                // on a density-3 screen gives about 1200 + 132 = 1332.
                mBinding.rvHomeSubjectMode.post {
                    height = mBinding.rvHomeSubjectMode.measuredHeight + ScreenUtil.dip2px(context, 44f)
                    LogUtil.d("rvHeight --> $height")

                    // 处于Resume状态时才回调高度
                    if (isResumed) {
                        params?.subjectId?.let { onViewHeightChanged?.onHeightChanged(it, height) }
                    }
                }
            } else if (params?.bizType == bizType) {
                mBinding.rvHomeSubjectMode.visibility = View.GONE
                requestContactConsultantQrCode()
            } else {
                mBinding.contactConsultant.visibility = View.GONE
                mBinding.emptyHomeSubject.visibility = View.VISIBLE
                mBinding.rvHomeSubjectMode.visibility = View.GONE
                mBinding.emptyHomeSubject.setNoDataView(getString(R.string.course_no_course_data), null)

                // Empty and error states report a fixed 360 dp height instead of the 380 dp
                // default.
                height = ScreenUtil.dip2px(context, 360f)

                if (isResumed) {
                    params?.subjectId?.let { onViewHeightChanged?.onHeightChanged(it, height) }
                }
            }
        } else {
            // mBean non-null means an earlier load succeeded. The old list and height stay in
            // place, and only the toast reports the failure.
            if (mBean == null) {
                mBinding.contactConsultant.visibility = View.GONE
                mBinding.emptyHomeSubject.visibility = View.VISIBLE
                mBinding.rvHomeSubjectMode.visibility = View.GONE
                if (!NetworkUtil.isNetAvailable(requireContext())) {
                    mBinding.emptyHomeSubject.noNetView
                } else {
                    mBinding.emptyHomeSubject.systemErrorView
                }

                height = ScreenUtil.dip2px(context, 360f)
            }

            if (isResumed) {
                params?.subjectId?.let { onViewHeightChanged?.onHeightChanged(it, height) }
            }
            if (showToast) {
                CenterToastUtil.showFail(context, getString(R.string.course_home_retry_later))
            }
        }

        // Tabs are rebuilt from the last successful bean, even when this result failed.
        mBean?.let { updateTab(it) }

        dismissLoading()
        hideTime = System.currentTimeMillis()
        apmLoadingTracker(ApmViewCountUtils.PageType.FRAGMENT, uiState.isSuccess)

        if (!uiState.isNetCache)
            showToast = false

        if (ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS == "2")
            EventBus.getDefault().post(HomeRefreshNewEvent())

        EventBus.getDefault().post(SubjectsRefreshEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * A LinkedHashSet drops repeated anchor names and keeps first-seen order. For anchors [A, A,
     * B], tabs A and B are built. With only one distinct name, no tabs are shown, which also keeps
     * the scroll listener hiding the tab bar.
     */
    private fun updateTab(bean: HomeSubjectModeBean) {
        val list: LinkedHashSet<String> = LinkedHashSet()
        bean.courseGroups?.apply {
            for (courseCardGroup in bean.courseGroups!!) {
                courseCardGroup.anchorPointName?.apply {
                    list.add(this)
                }
            }
        }
        mBinding.tabHomeSubjectMode.removeAllTabs()
        if (list.size > 1) {
            for (name in list) {
                mBinding.tabHomeSubjectMode.newTab().apply {
                    text = name
                    // Scrolls to the first group with this name. For name B in [A, A, B] with one
                    // header, index is 2 + 1 + 1 = 4. canListenerScroll is cleared so the
                    // programmatic scroll does not reselect tabs until the next drag.
                    view.setOnClickListener {
                        if (mBean?.courseGroups != null) {
                            for (i in 0 until mBean?.courseGroups!!.size) {
                                if (mBean?.courseGroups!![i].anchorPointName == name) {
                                    val index = i + 1 + mBinding.rvHomeSubjectMode.getmHeaderViews().size
                                    HomeUtils.smoothMoveToPosition(mBinding.rvHomeSubjectMode, index)
                                    canListenerScroll = false
                                    break
                                }
                            }
                        }
                    }
                    mBinding.tabHomeSubjectMode.addTab(this)
                }
            }
        }
    }

    /**
     * Replaces the adapter, so any data set before this call is dropped until the next onGetList.
     */
    fun initAdapter(selectCity: String?) {
        adapter = HomeSubjectModeAdapter(
                mContext,
                type,
                sceneSource,
                params?.tabType ?: "0",
                selectCity ?: "",
                params?.registId)
        mBinding.rvHomeSubjectMode.adapter = adapter
    }

    /**
     * Last anchor name selected by scrolling. Compared against tab text to avoid repeated
     * selectTab calls.
     */
    var currentAnchorName: String? = ""

    /**
     * Last successful list bean. It is never cleared on failure, which is what keeps stale data
     * visible after a failed reload.
     */
    var mBean: HomeSubjectModeBean? = null

    /**
     * 仅在用户拖拽列表时才根据滚动位置联动 tab
     */
    private var canListenerScroll = false

    /**
     * Re-sends the current height on every resume, because results that arrive while paused skip
     * the callback.
     */
    override fun onResume() {
        TrackAgent.getInstance().trackPageStartWithExtraData(this, mapOf("tab_name" to params?.subjectName))
        super.onResume()

        params?.subjectId?.let { onViewHeightChanged?.onHeightChanged(it, height) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        TrackAgent.getInstance().trackPageStartWithExtraData(this, mapOf("tab_name" to params?.subjectName))
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onPause() {
        TrackAgent.getInstance().trackPageStartWithExtraData(this, mapOf("tab_name" to params?.subjectName))
        super.onPause()
    }

    /**
     * Set in onVisible. onInvisible reports the elapsed time since then as the browse duration.
     */
    private var browseTime: Long = 0
    override fun onInvisible() {
        super.onInvisible()
        TrackAgent.getInstance().track("click", "129-3900", mapOf("tab_name" to params?.subjectName, "time" to  "${System.currentTimeMillis() - browseTime}"))
    }

    override fun onVisible() {
        super.onVisible()
        browseTime = System.currentTimeMillis()
    }

    var sceneSource: String = ""

    /**
     * 页面高度
     */
    var height: Int = ScreenUtil.dip2px(context, 380f)

    /**
     * Disposes both delayed subscriptions and tears down the list, so no callback touches mBinding
     * after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        disposable1?.dispose()
        mBinding.rvHomeSubjectMode.destroy()
        mBinding.rvHomeSubjectMode.recycledViewPool?.clear()
    }

    /**
     * Same as pull-to-refresh, triggered through the pager's Refreshable interface.
     */
    override fun refresh() {
        showToast = true
        getData(true, false)
    }

    /**
     * 添加Banner
     */
    internal fun handleBannerListResult(result: BaseMvvmUiState<BannerNewBean>) {
        // Computed before any change, so the header is added at most once and only removed when it
        // is present. Reading bannerView here creates it on the first result, even a failed one. A
        // failed result leaves the banner untouched.
        val isExist = mBinding.rvHomeSubjectMode.getmHeaderViews().indexOf(bannerView) != -1
        if (result.isSuccess) {
            if (result.data != null && !result.data?.bannerList.isNullOrEmpty()) {
                bannerAdapter.banners = result.data?.bannerList ?: arrayListOf()
                bannerAdapter.notifyDataSetChanged()
                if (!isExist) {
                    mBinding.rvHomeSubjectMode.addHeaderView(bannerView)
                    LogUtil.d("[banner]", "新增Header")
                }
            } else {
                //删除Header
                bannerAdapter.banners.clear()
                if (isExist) {
                    mBinding.rvHomeSubjectMode.getmHeaderViews().remove(bannerView)
                    LogUtil.d("[banner]", "删除Header")
                } else {
                    LogUtil.d("[banner]", "无Header")
                }
            }
        }
    }

    /**
     * A full-width banner with 10 dp side padding and 20 dp top and bottom padding, bound to
     * bannerAdapter. It is inserted as a list header by handleBannerListResult.
     */
    private val bannerView: BannerView by lazy {
        return@lazy BannerView(mContext).apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setAdapter(bannerAdapter)
            indicator.setIndicatorColor(Color.parseColor("#E0FFFFFF"))
            visible()
            setPadding(ScreenUtil.dip2px(mContext, 10f), ScreenUtil.dip2px(mContext, 20f), ScreenUtil.dip2px(mContext, 10f), ScreenUtil.dip2px(mContext, 20f))
        }
    }
}
