/*
 * Shows paged search results for one or more query tags, with a row of suggested queries and a
 * filter panel above the list. The query text, the filter selections, the tag list and the paging
 * state all feed requestSearch, which sends a request through SearchViewModel. The answer comes
 * back through the observed searchViewData into onSearchResult. That method fills or extends the
 * list, updates paging and the footer, and refreshes the suggestion row. Tags can be added from
 * suggestion clicks or from see-more events, and removed through the tag adapter; each change
 * restarts at the first page and re-syncs the filter panel with updateSift.
 */
package com.garrora.xes.business.search.mvvm

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.app.resource.widget.xrecyclerview.LoadingMoreFooter
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.databinding.SearchActivitySearchResultLayoutBinding
import com.garrora.xes.business.search.entity.FilterItem
import com.garrora.xes.business.search.entity.PageInfo
import com.garrora.xes.business.search.entity.SearchResultRequestModel
import com.garrora.xes.business.search.entity.SearchResultResponse
import com.garrora.xes.business.search.entity.TrackerData
import com.garrora.xes.business.search.event.SearchResultSeeMoreEvent
import com.garrora.xes.business.search.mvvm.adapter.OnQueryTagDeletedListener
import com.garrora.xes.business.search.mvvm.adapter.QueryListViewShow
import com.garrora.xes.business.search.mvvm.adapter.QueryTagListAdapter
import com.garrora.xes.business.search.mvvm.adapter.SearchRecQueryAdapter
import com.garrora.xes.business.search.mvvm.adapter.SearchResultMultiAdapter
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.util.SceneStackManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchResultActivity : BaseMvvmActivity<SearchActivitySearchResultLayoutBinding, SearchViewModel>() {

    /**
     * Query from the launching intent; it is replaced on each new intent and seeds the first tag.
     */
    private lateinit var searchQuery: String
    /**
     * Filter choices sent with every request; null until the filter panel first reports a change,
     * and cleared again on a new intent.
     */
    private var filterItem: FilterItem? = null
    private val recommendQueryList = ArrayList<String>()
    /**
     * Backing list for queryTagAdapter; its first entry is always the view model's query at set-up
     * or reset.
     */
    private val queryTagList: MutableList<String> = ArrayList()
    private lateinit var queryTagAdapter: QueryTagListAdapter
    private lateinit var recQueryAdapter: SearchRecQueryAdapter
    private lateinit var resultAdapter: SearchResultMultiAdapter
    /**
     * Set once an upward swipe has hidden the suggestion row, so gone or visible is applied only
     * on a change of direction.
     */
    private var isScrollUp = false
    /**
     * Paging state shared by the scroll listener, requestSearch and onSearchResult; isLoadingData
     * stops overlapping load-more requests.
     */
    private val pageInfo = PageInfo()
    /**
     * Assigned only on a successful result and then sent with suggestion-click tracking and stored
     * per page in the adapter's tracker data.
     */
    private lateinit var requestId: String
    /**
     * True while the last result had no suggestions; it disables the hide and show on scroll.
     */
    private var isRecQueryEmpty = true
    private var queryListViewShow: QueryListViewShow? = null
    /**
     * Set by any move during a touch on the tag list, so that a drag ending in the right edge zone
     * is not taken as a tap.
     */
    var isMove = false

    /**
     * Time at which a filter change was confirmed; zero means no filter timing is pending.
     */
    private var siftCallbackApmTimestamp: Long = 0

    override fun getLayout(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the query is already in place when the view set-up reads
        // it.
        searchQuery = intent.getStringExtra("SEARCH_QUERY").toString()
        filterItem = null
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        //本地scene场景栈保存当前入栈页面
        SceneStackManager.push(PAGE_NUMBER)
        // requestSearch and initCourseCondition both read queryTagAdapter, which is created during
        // the view set-up, so they come after super.onCreate.
        requestSearch(false)
        initCourseCondition()
    }

    override fun initView() {
        // The view model's query must be set before setQueryTagView, which takes it as the first
        // tag.
        mViewModel.updateQuery(searchQuery)
        //自定义ToolBar
        setHasToolBar(false)
        setQueryTagView()
        initRecommendQueryView()
        initSearchDataList()
        // Every search response, whether first page or load-more, is routed to onSearchResult.
        observe(this, mViewModel.searchViewData, ::onSearchResult)
    }

    override fun setListener() {
        mBinding.ivResultBack.onNoDoubleClick {
            val map: MutableMap<String, String> = HashMap()
            map["query_word"] = mViewModel.query
            TrackAgent.getInstance().track("click", "129-3525", map)
            onBackPressed()
        }
        mBinding.clSearchResultInput.onNoDoubleClick {
            goToSearchActivity()
        }
        val areaSize = ScreenUtil.dip2px(this, 56f)
        // A tap with no movement in the rightmost 56 dp of the tag list opens the search page. For
        // example, if the list is 1000 px wide and areaSize is 168 px, an up event at x=900 opens
        // it and one at x=800 does not.
        mBinding.rvQueryTagList.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_MOVE) {
                isMove = true
            }
            if (event?.action == MotionEvent.ACTION_UP) {
                val eventX = event.x
                val width = v?.width ?: 0
                if (isMove.not() && eventX > width - areaSize) {
                    goToSearchActivity()
                }
                // Cleared on every up event so the next touch starts as a tap.
                isMove = false
            }
            // Returning false leaves the event to the RecyclerView, so scrolling and tag clicks
            // still work.
            false
        }

        RecyclerTrackHelper.addRecyclerShowListener(mBinding.rvRecommendQuery, queryListViewShow)
    }

    override fun finish() {
        // Pops the scene entry pushed in onCreate, keeping the scene stack in step with this page.
        SceneStackManager.pop()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the show listener registered in setListener.
        RecyclerTrackHelper.addRecyclerShowListener(null, null)
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updating the stored intent makes later getIntent calls see the new query.
        setIntent(intent)
        if (intent != null) {
            searchQuery = intent.getStringExtra("SEARCH_QUERY").toString()
            mViewModel.updateQuery(searchQuery)
            filterItem = null
            // Runs after updateQuery so the single remaining tag is the new query; then the first
            // page and the filter panel are rebuilt from it.
            reSetQueryTagList()
            requestSearch(false)
            initCourseCondition()
        }
    }

    private fun setQueryTagView() {
        mBinding.rvQueryTagList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        queryTagList.add(mViewModel.query)
        queryTagAdapter = QueryTagListAdapter(queryTagList)
        queryTagAdapter.setOnQueryTagDeletedListener(object : OnQueryTagDeletedListener {
            // When size is 1, the search page is opened with an empty query and no request is made
            // here. Otherwise qStr becomes the query, page one is requested and the filter panel
            // gets the remaining tags.
            override fun onTagDeleted(qStr: String, size: Int) {
                if (size == 1) {
                    startActivity(Intent(this@SearchResultActivity, SearchActivity::class.java).putExtra("SEARCH_QUERY", ""))
                } else {
                    mViewModel.updateQuery(qStr)
                    requestSearch(false)
                    mViewModel.updateSift(queryTagAdapter.data)
                }
            }
        })
        mBinding.rvQueryTagList.adapter = queryTagAdapter
        // Posted so the scroll runs after layout, bringing the newest tag into view.
        mBinding.rvQueryTagList.post { mBinding.rvQueryTagList.smoothScrollToPosition(queryTagAdapter.data.size - 1) }
    }

    private fun initSearchDataList() {
        mBinding.xrvSearchResultList.layoutManager = LinearLayoutManager(this)
        // Load-more is also driven by the scroll listener below, which only starts a request when
        // the list comes to rest on its last item.
        mBinding.xrvSearchResultList.setLoadingMoreEnabled(true)
        mBinding.xrvSearchResultList.setPullRefreshEnabled(false)
        resultAdapter = SearchResultMultiAdapter()
        mBinding.xrvSearchResultList.adapter = resultAdapter
        mBinding.xrvSearchResultList.setLoadingMoreProgressStyle(22)
        mBinding.xrvSearchResultList.setFootViewText(getString(R.string.search_footer_loading), getString(R.string.search_data_no_more))
        mBinding.xrvSearchResultList.footView.setPadding(0, ScreenUtil.dip2px(this, 20f), 0, ScreenUtil.dip2px(this, 35f))
        mBinding.xrvSearchResultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Skipped while a request is in flight, so a second idle event cannot start a
                // duplicate page request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !pageInfo.isLoadingData) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val extent = layoutManager.findLastCompletelyVisibleItemPosition()
                    val range = layoutManager.itemCount
                    // Fires when the last fully visible position is the final item. For example,
                    // with 21 items, positions 0 to 20, a last visible index of 20 passes because
                    // 20 >= 20.
                    if ((extent >= range - 1) && !pageInfo.isNoMore) {
                        (mBinding.xrvSearchResultList.footView as LoadingMoreFooter).mText.setTextColor(ContextCompat.getColor(this@SearchResultActivity, R.color.COLOR_TEXT_HINT))
                        // Set before the request so that onSearchResult, or another idle event,
                        // sees the load as in progress until it resets the flag.
                        pageInfo.isLoadingData = true
                        (mBinding.xrvSearchResultList.footView as LoadingMoreFooter).setState(0)
                        requestSearch(true)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //dy > 0是上拉，dy < 0是下拉
                LogUtil.i("dy --> $dy")
                if (!isRecQueryEmpty) {
                    // The 5 px dead band keeps small jitter from toggling the suggestion row; only
                    // swipes faster than 5 px per callback hide or show it.
                    if (dy > 5) {
                        if (!isScrollUp) {
                            mBinding.rvRecommendQuery.gone()
                        }
                        isScrollUp = true
                    } else if (dy < -5) {
                        if (isScrollUp) {
                            mBinding.rvRecommendQuery.visible()
                        }
                        isScrollUp = false
                    }
                }
            }
        })
    }

    private fun initCourseCondition() {
        mViewModel.initCourseCondition(mBinding.csilSift, queryTagAdapter.data, object : CourseSelectDialog.OnRealSelectChangeListener {
            override fun onChange(classFormList: MutableList<String>?, timeList: MutableList<TimeConditionRequestBean>?,
                                  siteList: MutableList<String>?, diffList: MutableList<DiffConditionRequestBean>?,
                                  subjectList: MutableList<String>?, teacherList: MutableList<String>?,
                                  bookList: MutableList<String>?, schoolList: MutableList<String>?,
                                  termList: MutableList<String>?, classTeachers: MutableList<Teacher>?,
                                  adjustDiffList: MutableList<DiffConditionRequestBean>?,
                                  classCapacityLabelModel: MutableList<String>?, allSelect: MutableList<DataTypeChildBean>) {
                // The filter object is created on the first change and then reused, so later
                // callbacks overwrite only the categories they carry.
                if (filterItem == null) {
                    filterItem = FilterItem()
                }
                // A null list leaves the earlier value for that category in place, while an empty
                // list replaces it.
                diffList?.let {
                    filterItem?.classDiffs = diffList
                }
                classFormList?.let {
                    filterItem?.classStates = classFormList
                }
                timeList?.let {
                    filterItem?.classTimes = timeList
                }
                schoolList?.let {
                    filterItem?.schools = schoolList
                }
                subjectList?.let {
                    filterItem?.subjects = subjectList
                }
                bookList?.let {
                    filterItem?.teacherMaterials = bookList
                }
                teacherList?.let {
                    filterItem?.teachers = teacherList
                }
                termList?.let {
                    filterItem?.terms = termList
                }
                siteList?.let {
                    filterItem?.venues = siteList
                }
                classCapacityLabelModel?.let {
                    filterItem?.classCapacityLabels = classCapacityLabelModel
                }

                // Stamped just before the request so onSearchResult can report the time from the
                // filter confirmation to the result.
                siftCallbackApmTimestamp = System.currentTimeMillis()
                requestSearch(false)
            }
        })
    }

    private fun initRecommendQueryView() {
        mBinding.rvRecommendQuery.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recQueryAdapter = SearchRecQueryAdapter(recommendQueryList)
        recQueryAdapter.setOnItemClickListener { adapter, _, position ->
            val qStr = adapter.data[position] as String
            val map = HashMap<String, Any>()
            map["query_word"] = qStr
            map["request_id"] = requestId
            map["strategy_info"] = mapOf<String, String>()
            TrackAgent.getInstance().track("click", "129-3527", map)
            //去重
            if (queryTagList.contains(qStr)) return@setOnItemClickListener

            queryTagAdapter.addData(qStr)
            mBinding.rvQueryTagList.post {
                mBinding.rvQueryTagList.smoothScrollToPosition(queryTagAdapter.data.size - 1)
            }
            // The adapter's live list, which now holds the new tag, is what becomes the query and
            // is sent to the filter panel.
            val newQueryStrList: MutableList<String> = queryTagAdapter.data
            mViewModel.updateQuery(newQueryStrList)
            // Restarts at page one because the combined query has changed.
            requestSearch(false)
            mViewModel.updateSift(newQueryStrList)
        }
        mBinding.rvRecommendQuery.adapter = recQueryAdapter
        // Created after recQueryAdapter exists, since setListener then attaches it for exposure
        // tracking of the suggestion row.
        queryListViewShow = QueryListViewShow(
                recQueryAdapter, recommendQueryList, "129-3526"
        )
    }

    @Subscribe
    fun onSeeMoreEvent(moreEvent: SearchResultSeeMoreEvent) {
        // Null or empty query strings from the event are ignored.
        if (!TextUtils.isEmpty(moreEvent.createdQueryStr)) {
            queryTagAdapter.addData(moreEvent.createdQueryStr)
            mBinding.rvQueryTagList.post { mBinding.rvQueryTagList.smoothScrollToPosition(queryTagAdapter.data.size - 1) }
            val newQueryStrList: MutableList<String> = queryTagAdapter.data
            mViewModel.updateQuery(newQueryStrList)
            requestSearch(false)
            mViewModel.updateSift(newQueryStrList)
        }
    }

    private fun reSetQueryTagList() {
        queryTagList.clear()
        queryTagList.add(mViewModel.query)
        // Hands the same list back to the adapter, so the tag row shows only the current query.
        queryTagAdapter.setNewData(queryTagList)
    }

    private fun requestSearch(isLoadMore: Boolean) {
        // Without a network the empty view is shown and nothing is sent; the paging state is left
        // as it was.
        if (!NetworkUtil.isNetAvailable(this)) {
            showEmptyView(getString(R.string.search_result_no_net), NO_NET)
            return
        }
        // A fresh search shows the loading dialog, resets paging and resets the list's load-more
        // footer. A load-more keeps the current page.
        if (!isLoadMore) {
            showLoading(resources.getString(R.string.dialog_loading_msg))
            pageInfo.reset()
            mBinding.xrvSearchResultList.reset()
        }
        val searchResultRequestModel = SearchResultRequestModel()
        searchResultRequestModel.page = pageInfo.page
        searchResultRequestModel.pageSize = pageInfo.pageSize
        // All current tags are merged into one query string by the view model.
        searchResultRequestModel.query = mViewModel.getQueryToSearchApi(queryTagAdapter.data)
        searchResultRequestModel.filterItem = filterItem
        searchResultRequestModel.scene = SceneStackManager.string()
        searchResultRequestModel.lat = LatLngEncryptUtil.getLat(2)
        searchResultRequestModel.lng = LatLngEncryptUtil.getLng(2)
        // Throws if no IHomeBaseInfoManager implementation is registered, because of the non-null
        // assertion.
        searchResultRequestModel.tabType = getImplementation(IHomeBaseInfoManager::class.java)!!.homeTab4Request.id.toString() + ""
        mViewModel.getSearchResultData(searchResultRequestModel)
    }

    fun onSearchResult(uiState: BaseMvvmUiState<SearchResultResponse>) {
        // Reports load time for every response, success or failure.
        apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, uiState.isSuccess)
        //筛选项点击确定埋点
        if (siftCallbackApmTimestamp > 0) {
            LogUtil.e("siftCallbackApmTime : " + (System.currentTimeMillis() - siftCallbackApmTimestamp))
            ApmViewCountUtils.uploadViewCount(ApmViewCountUtils.PageType.DIALOG,
                    this.javaClass.name, "搜索结果页", System.currentTimeMillis() - siftCallbackApmTimestamp, uiState.isSuccess)
            // Cleared so each filter change is reported once.
            siftCallbackApmTimestamp = 0
        }
        if (uiState.isSuccess) {
            requestId = uiState.requestId.toString()
            val response = uiState.data
            //view曝光埋点事件
            TrackAgent.getInstance().track(
                    "view",
                    "view_w3NRm4bV",
                    mapOf(
                            "requestInfo" to if (response == null) ""
                            else GsonUtil.gson().toJson(response),
                            "content" to mViewModel.getQueryToSearchApi(queryTagAdapter.data)
                    )
            )
            // The converted items depend on the page being loaded, which is passed in with the
            // response.
            val searchResultDataTypeList = response?.getNormativeData(pageInfo.page)
            if (ListUtils.isEmpty(searchResultDataTypeList)) {
                //结果为空
                if (pageInfo.isFirstPage) {
                    val noDataStr = resources.getString(R.string.search_result_no_data)
                    val format = String.format(noDataStr, mViewModel.query)
                    showEmptyView(format, NO_DATA)
                } else {
                    //如果是二次加载更多，没有更多数据
                    mBinding.xrvSearchResultList.setNoMore(true)
                    pageInfo.isNoMore = true
                    (mBinding.xrvSearchResultList.footView as LoadingMoreFooter).mText.setTextColor(ContextCompat.getColor(this, R.color.COLOR_TEXT_UNABLE))
                }
                // The early return skips the shared tail, so loading is dismissed and the flag
                // cleared here.
                dismissLoading()
                pageInfo.isLoadingData = false
                return
            }
            if (pageInfo.isFirstPage) {
                // A first page replaces the list and starts fresh tracker data. Its request id is
                // keyed by page so that later pages can add their own ids.
                resultAdapter.setData(searchResultDataTypeList!!)
                val trackerData = TrackerData()
                trackerData.queryWord = mViewModel.query
                trackerData.requestId[pageInfo.page] = requestId
                trackerData.displayPositionAnchor = 0
                resultAdapter.trackerData = trackerData
            } else {
                resultAdapter.addData(searchResultDataTypeList!!)
                resultAdapter.trackerData.requestId[pageInfo.page] = requestId
            }

            //没有加载更多直接设置footerNoMore状态
            if (mViewModel.isFooterNoMoreState(response, pageInfo.pageSize)) {
                mBinding.xrvSearchResultList.setNoMore(true)
                pageInfo.isNoMore = true
                (mBinding.xrvSearchResultList.footView as LoadingMoreFooter).mText.setTextColor(ContextCompat.getColor(this, R.color.COLOR_TEXT_UNABLE))
            } else {
                mBinding.xrvSearchResultList.loadMoreComplete()
                pageInfo.isNoMore = false
                pageInfo.nextPage()
            }
            pageInfo.isLoadingData = false
            setRecommendQueryData(response!!)
            //结果第一页 或者 第二页数据回来后回普通滚动到顶部
            if (pageInfo.page <= 2) {
                mBinding.xrvSearchResultList.post { mBinding.xrvSearchResultList.scrollToPosition(0) }
            }
            // This shows the list again; the suggestion row's visibility was already set by
            // setRecommendQueryData.
            emptyViewGone()
        } else {
            // A failed load-more leaves the loaded rows on screen, and clearing isLoadingData lets
            // the next idle scroll retry.
            if (pageInfo.isFirstPage) {
                showEmptyView(uiState.errorMsg, NET_ERROR)
            }
            pageInfo.isLoadingData = false
        }
        dismissLoading()
    }

    private fun setRecommendQueryData(response: SearchResultResponse) {
        // With suggestions, the row is filled, shown and scrolled to its start, and the result
        // list gets 66 dp of top padding. Without them, the row is hidden and the padding drops to
        // 10 px.
        if (response.recommendQuery != null) {
            recQueryAdapter.setNewData(response.recommendQuery)
            response.recommendTips?.let {
                recQueryAdapter.addHeader(this, it)
            }
            // Exposure tracking is given the new items together with the current request id.
            queryListViewShow?.apply { setItems(response.recommendQuery!!, requestId, mapOf()) }
            isRecQueryEmpty = false
            mBinding.rvRecommendQuery.visible()
            mBinding.rvRecommendQuery.post { mBinding.rvRecommendQuery.scrollToPosition(0) }
            mBinding.xrvSearchResultList.setPadding(0, ScreenUtil.dip2px(this, 66f), 0, 0)
        } else {
            isRecQueryEmpty = true
            mBinding.rvRecommendQuery.gone()
            mBinding.xrvSearchResultList.setPadding(0, 10, 0, 0)
        }
    }

    private fun goToSearchActivity() {
        // The tags are merged into the view model's query first, so the search page receives the
        // full combined text.
        mViewModel.updateQuery(queryTagAdapter.data)
        startActivity(Intent(this@SearchResultActivity, SearchActivity::class.java).putExtra("SEARCH_QUERY", mViewModel.query))
    }

    //空页面控制
    private fun showEmptyView(msg: String?, state: Int) {
        // The list, the suggestion row and the divider are hidden together; emptyViewGone shows
        // the list and divider again.
        mBinding.xrvSearchResultList.gone()
        mBinding.rvRecommendQuery.gone()
        mBinding.vDividerSiftAndRecQuery.gone()
        mBinding.emptyView.visible()
        when (state) {
            NO_DATA -> {
                mBinding.emptyView.setNoDataView(msg, null)
            }
            NO_NET -> {
                mBinding.emptyView.setNetUnAvailableView(msg)
            }
            NET_ERROR -> {
                mBinding.emptyView.systemErrorView
            }
        }
        // A retry from the empty view restarts at page one and also resends the tags to the filter
        // panel.
        mBinding.emptyView.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                requestSearch(false)
                mViewModel.updateSift(queryTagAdapter.data)
            }
        })
    }

    private fun emptyViewGone() {
        mBinding.xrvSearchResultList.visible()
        mBinding.vDividerSiftAndRecQuery.visible()
        mBinding.emptyView.gone()
    }

    companion object {
        /**
         * Pushed onto the scene stack in onCreate and popped in finish.
         */
        const val PAGE_NUMBER: String = "008"
        const val PAGE_TITLE: String = "搜索结果页"

        /**
         * State codes passed to showEmptyView to choose which empty view to show.
         */
        const val NO_DATA: Int = 0
        const val NO_NET: Int = 1
        const val NET_ERROR: Int = 2
    }
}
