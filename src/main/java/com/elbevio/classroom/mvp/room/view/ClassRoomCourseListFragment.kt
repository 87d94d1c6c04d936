/*
 * Shows the course list of the learning page inside a parent ClassRoomFragment and rebuilds it
 * from presenter callbacks. A page request takes its filters from the parent's filterSelectedData
 * map. Results merge into mTempCourseList and mTempFoldCourseList, and then become modules in
 * mAdapterDataList, an integer-keyed slot map that is handed whole to
 * ClassRoomAdapter.refreshView. Once a non-cached response for status 7 has loaded every course,
 * the callbacks run in a chain: not-started classes, then ended classes, then experience classes,
 * and the last step decides whether the empty view is shown. Results whose page or filters no
 * longer match the current state are dropped. Adapter callbacks for topping, collecting, folding
 * and marking a class complete call the presenter, and most of their successful results reload
 * page 1.
 */
package com.elbevio.classroom.mvp.room.view

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess
import com.garrora.saas.corebusiness.utils.CheckUserCompleteInfoUtils
import com.garrora.xes.app.common.ktx.utils.OnlineJumpUtils
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.base.MvpFragment
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.xesapm.TalApm
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager
import com.elbevio.classroom.R
import com.elbevio.classroom.mvp.room.adapter.ClassRoomAdapter
import com.elbevio.classroom.mvp.room.adapter.ClassRoomCourseAdapter
import com.elbevio.classroom.mvp.room.adapter.OnItemClickListener
import com.elbevio.classroom.mvp.room.model.ClassBean
import com.elbevio.classroom.mvp.room.model.ClassInfo
import com.elbevio.classroom.mvp.room.model.ClassListRequestBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseBean
import com.elbevio.classroom.mvp.room.model.ClassRoomPageCourseBean
import com.elbevio.classroom.mvp.room.model.ExperienceClassBean
import com.elbevio.classroom.mvp.room.model.NotStartedClassListRequestBean
import com.elbevio.classroom.mvp.room.model.OperationTopRequestBean
import com.elbevio.classroom.mvp.room.presenter.ClassRoomCourseContract
import com.elbevio.classroom.mvp.room.presenter.ClassRoomCoursePresenter
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskBean
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskRequestBean
import com.elbevio.classroom.view.model.ClassStatusModel
import com.elbevio.classroom.view.model.ClassSubjectModel
import com.elbevio.classroom.view.model.ClassTermModel
import com.elbevio.classroom.view.model.ClassYearModel
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Most behaviour relies on parentFragment being a ClassRoomFragment. Without one,
 * requestCourseListByPage sends nothing, the loading-dialog overrides do nothing and stale results
 * are never filtered out. The slot keys used in mAdapterDataList are: 2 for the course module, 3
 * for not-started groups, 4 for the empty view, 6 for the tip message, 7 for the ended-course
 * guide, 8 for ClassRoomNoneBean, 9 for experience classes and 10 for the fold module.
 */
class ClassRoomCourseListFragment:MvpFragment<ClassRoomCourseContract.Presenter>(),ClassRoomCourseContract.View , ClassRoomCourseAdapter.Callback{

    companion object{
        /**
         * These are boolean preference keys. onCourseItemOpen sets them to true, and after that
         * showLeftScrollGuide no longer shows the matching left-swipe guide. refreshUI skips
         * installing its listener when both the fold key and the topping key are already set.
         */
        private const val KEY_FOLD_GUIDE = "classroom_fold_guide"
        private const val KEY_TOPPING_GUIDE = "classroom_topping_guide"
        private const val KEY_STUDY_GUIDE = "classroom_study_guide"
        // 空视图类型
        const val NOT_LOGIN = 1 // 未登录
        const val NOT_NET = 2 // 无网络
        const val NO_COURSE = 3 // 无课程
        const val SYSTEM_ERROR = 4 // 系统错误
        const val FILTER_COURSE_EMPTY = 5 // 筛选课程为空
    }

    /** 刷新布局 */
    private var loadMoreLayout: SmartRefreshLayout? = null

    private var recyclerView: RecyclerView? = null
    private var tvGuideContent: TextView? = null
    /**
     * This overlay holds the left-swipe guide. showLeftScrollGuide sets its top margin and makes
     * it visible, and hideGuideView hides it again.
     */
    private var ivToppingGuide: FrameLayout? = null
    private var ivHighLight: ImageView? = null
    private var mAdapter: ClassRoomAdapter? = null
    /**
     * Holds the page most recently requested. Course-list responses carrying a different pageNo
     * are discarded. After a failed load-more, it is decremented so the next load-more asks for
     * the same page again.
     */
    private var pageNo: Int = 1
    /**
     * Holds totalCount from the latest response. When it equals mTempCourseList.size, paging stops
     * and, for status 7, the not-started request is sent.
     */
    private var courseTotal: Int = 0
    /**
     * Collects classes across pages. It is cleared when a response arrives with pageNo at most 1,
     * or when a request passes needClearOldData, so page 1 replaces the list and later pages
     * append to it.
     */
    private val mTempCourseList: ArrayList<ClassBean> = ArrayList()
    /**
     * Holds the fold classes from the latest response only. syncFoldList turns this list into the
     * single module in slot 10.
     */
    private val mTempFoldCourseList: ArrayList<ClassBean> = ArrayList()
    /**
     * This monitor is held while the result callbacks and onToppingBtnClick read and rewrite the
     * two temporary lists. requestCourseListByPage clears mTempCourseList without holding it.
     */
    private val sLock = Any()

    // 点击的课程
    private var clickClassInfo: ClassBean? = null

    // adapter数据集合
    private val mAdapterDataList = HashMap<Int, List<ClassRoomPageCourseBean>>()

    /**
     * The base class calls this to create the presenter. The callbacks in this fragment then reach
     * that presenter through mPresenter.
     */
    override fun initInject(): ClassRoomCourseContract.Presenter = ClassRoomCoursePresenter()

    override fun getLayoutId(): Int = R.layout.classroom_fragment_class_room_course_list

    /**
     * Guests get the NOT_LOGIN empty view straight away. Signed-in users get refreshUI, which may
     * install the swipe-guide listener. The isRegistered check matters because EventBus throws
     * when the same subscriber is registered twice.
     */
    override fun initEventAndData() {
        if (LoginSpiManager.getInstance().isGuest) {
            setEmptyUI(NOT_LOGIN)
        } else {
            refreshUI()
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Every view is looked up before super.onViewCreated, because the base reaches
     * initEventAndData from there and refreshUI needs mAdapter and the guide views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadMoreLayout = view.findViewById(R.id.loadMoreLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        tvGuideContent = view.findViewById(R.id.tvGuideContent)
        ivToppingGuide = view.findViewById(R.id.ivToppingGuide)
        ivHighLight = view.findViewById(R.id.ivHighLight)

        // Pull-to-refresh is disabled here; the parent's refreshLayout owns it. This layout is
        // only used for loading more.
        loadMoreLayout?.setEnableRefresh(false)
        loadMoreLayout?.setEnableLoadMore(true)
        // Load-more asks for the next page without clearing old data, without the loading dialog
        // and without the cache. Its result appends to mTempCourseList.
        loadMoreLayout?.setOnLoadMoreListener {
            requestCourseListByPage(pageNo + 1, false, false, false)
        }

        recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter is built only when an activity is attached. Otherwise mAdapter stays null,
        // and every later refreshView call is skipped through the safe call.
        recyclerView?.adapter = activity?.run {
            ClassRoomAdapter(this, MyItemClickListener(this@ClassRoomCourseListFragment), this@ClassRoomCourseListFragment).apply {
                // Clicking the ended-course guide in slot 7 asks the parent to switch its filter
                // to ended classes.
                mGuideEndClassClickListener = {
                    (parentFragment as? ClassRoomFragment)?.resetFilterAsEnded()
                }
                masterRecyclerView = this@ClassRoomCourseListFragment.recyclerView
                // Renders whatever slots mAdapterDataList already holds, so data kept across view
                // recreation shows at once.
                refreshView(mAdapterDataList)
                mAdapter = this
            }
        }
        // The base attaches the presenter and runs initEventAndData here, once the views above are found.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Guests re-fetch experience classes on every resume. Signed-in users re-query unfinished
     * tasks only for the class recorded by updateCourseTaskToLoading, so coming back from a class
     * refreshes just that card.
     */
    override fun onResume() {
        super.onResume()
        if (mAdapterDataList.containsKey(4)) {   // 显示空视图时回到顶部
            recyclerView?.scrollToPosition(0)
        }
        if (LoginSpiManager.getInstance().isGuest) {
            // The experience request uses emptyViewType 1, which is NOT_LOGIN. An empty answer for
            // a guest then leads to the login empty view in onGetExperienceClassListSuccess.
            mPresenter?.getExperienceClassList(1)
        } else {
            clickClassInfo?.let { classBean ->
                mPresenter?.getUnfinishedTasks(UnfinishedTaskRequestBean(mutableListOf(classBean)))
                // Cleared after use, so the unfinished-task query runs once for each click and not
                // on every later resume.
                clickClassInfo = null
            }
        }
        MethodAgent.onFragmentResume(this)
    }

    /**
     * 课程数据加载成功
     */
    override fun onCourseListResultSuccess(classListRequestBean: ClassListRequestBean, courseBean: ClassRoomCourseBean?, isCache: Boolean) {
        // Merges one page of courses into the temporary lists and publishes slots 2, 6 and 10. It
        // then decides whether paging stops, and for status 7 starts the not-started request. A
        // 200 ms delayed task queries unfinished tasks for the classes on this page.
        hideLoadingDialog()

        // Filter values are read again at response time. For example, if the user requests page 2
        // of one subject and then picks another subject, the late page-2 response fails the
        // subject check and is dropped. When the status filter has no selection, it counts as 7,
        // the same default requestCourseListByPage sends.
        val fragment = parentFragment
        // 筛选条件已改变的结果直接丢弃
        if (fragment is ClassRoomFragment) {
            fragment.filterSelectedData?.value?.let {
                val map = it

                // The page is compared against pageNo, which holds the latest request, so a
                // response to an older page request is ignored.
                if (classListRequestBean.pageNo != pageNo) { // 页数不同
                    return
                } else if (classListRequestBean.subjectId != map[ClassSubjectModel::class.java]?.filterItemId) { // 学科不同
                    return
                } else if (classListRequestBean.courseTermType != map[ClassTermModel::class.java]?.filterItemId) { // 课程类型不同
                    return
                } else if (classListRequestBean.year != map[ClassYearModel::class.java]?.filterItemId) { // 年份不同
                    return
                } else if (classListRequestBean.classStatus != (map[ClassStatusModel::class.java]?.filterItemId?.toInt()
                        ?: 7)) { // 状态不同
                    return
                }
            }
        }

        // An empty cached response returns before any state is touched, so it cannot clear the
        // list, end paging or bring up the empty view.
        if (isCache) { // 缓存的数据为空，直接丢弃
            if (courseBean == null || (ListUtils.isEmpty(courseBean.classInfo) && ListUtils.isEmpty(courseBean.zdClassInfo))) {
                return
            }
        }

        // 数据
        val dataList = courseBean?.classInfo ?: arrayListOf()
        // A null courseBean is treated as two empty lists. A null network response therefore still
        // runs the merge and can end paging.
        val foldDataList = courseBean?.zdClassInfo ?: arrayListOf()

        // 已结束课程引导
        mAdapterDataList.remove(7)

        // 提示消息
        courseBean?.apply {
            // A non-empty tip message only sets slot 6 here. The adapter shows it when
            // syncCourseList later calls refreshView.
            if (!tipsMsg.isNullOrEmpty()) {
                mAdapterDataList[6] = listOf(ClassRoomPageCourseBean.ClassRoomPageTipMessageBean(tipsMsg!!))
            } else {
                mAdapterDataList.remove(6)
                mAdapter?.refreshView(mAdapterDataList)
            }
        } ?: let {
            mAdapterDataList.remove(6)
            mAdapter?.refreshView(mAdapterDataList)
        }

        synchronized(sLock) {
            // Page 1 starts from an empty list, and later pages append. For example, with
            // totalCount 25 and pages of 10 classes, the list holds 10 after page 1 and 20 after
            // page 2, and paging continues.
            if (pageNo <= 1) {
                mTempCourseList.clear()
            }

            courseBean?.apply {
                // The total comes from this response, even when it is a cached response.
                courseTotal = totalCount
            }

            // The fold list is replaced, not appended, on every page. When a page brings none,
            // slot 10 is removed.
            mTempFoldCourseList.clear()
            mTempFoldCourseList.addAll(foldDataList)
            if (mTempFoldCourseList.isNotEmpty()) {
                syncFoldList()
            } else {
                mAdapterDataList.remove(10)
            }

            // syncCourseList publishes slot 2 and drops the empty view in slot 4 when either list
            // has classes.
            mTempCourseList.addAll(dataList)
            syncCourseList()

            // Posted to the RecyclerView so it runs after the adapter update. It logs when the
            // view or the parent has already gone.
            recyclerView?.post {
                if (recyclerView == null || parentFragment == null) {
                    TalApm.reportRealTimeLog(
                        mapOf(
                            "page" to "ClassRoomCourseList",
                            "error" to "activityFinished = ${activity?.isFinishing} recyclerView = $recyclerView ,parentFragment =$parentFragment",
                            "msg" to "检查以上两个变量的空指针是否发生"
                        )
                    )
                }

                // Only a page-1 result scrolls to the top, so appended pages keep the current
                // scroll position.
                if (classListRequestBean.pageNo == 1) {
                    recyclerView?.scrollToPosition(0)
                }

                val refreshFragment = parentFragment
                if (refreshFragment is ClassRoomFragment) {
                    // Pull-to-refresh on the parent is re-enabled after each successful merge.
                    // onCourseListResultError turns it off when it shows the empty view.
                    refreshFragment.refreshLayout?.setEnableRefresh(true)
                }
            }
            // Paging ends only when the collected count exactly equals totalCount. For example,
            // with total 20 and 20 classes collected, load-more is disabled.
            if (courseTotal == mTempCourseList.size) {
                if (classListRequestBean.classStatus == 7) {
                    // The not-started status argument is 3 when courseBean.showStatus is 2.
                    // Otherwise it is 5, and that includes a null courseBean, whose value defaults
                    // to 1.
                    if (!isCache) { // 非缓存数据才请求未开始课程
                        (parentFragment as? ClassRoomFragment)?.filterSelectedData?.value?.let { map ->
                            val status = if (courseBean?.showStatus ?: 1 == 2) {
                                3
                            } else {
                                5
                            }
                            // The not-started request reuses the current subject, term and year
                            // filters. onGetNoStartCourseListSuccess and
                            // onGetNoStartCourseListFail compare against these same three values.
                            mPresenter?.getNotStartedClassList(status,
                                map[ClassSubjectModel::class.java]?.filterItemId,
                                map[ClassTermModel::class.java]?.filterItemId,
                                map[ClassYearModel::class.java]?.filterItemId
                            )
                        }
                    }
                } else {
                    // For statuses other than 7, nothing in either list means the filter matched
                    // no classes, and the chain stops here with FILTER_COURSE_EMPTY.
                    if (mTempCourseList.size == 0 && mTempFoldCourseList.size == 0) {
                        setEmptyUI(FILTER_COURSE_EMPTY)
                    }
                }
                // resetNoMoreData runs before load-more is disabled, so the layout does not stay
                // in its no-more-data footer state.
                loadMoreLayout?.resetNoMoreData()
                loadMoreLayout?.setEnableLoadMore(false)
            }
            (parentFragment as? ClassRoomFragment)?.refreshLayout?.finishRefresh()
            // Both the parent's refresh spinner and this load-more spinner are stopped on every
            // merge, whether paging continues or not.
            loadMoreLayout?.finishLoadMore()
        }

        // The unfinished-task query uses this response's dataList and foldDataList, not the merged
        // list, so each page asks only about its own classes. Cached data is skipped.
        view?.postDelayed({
            if (!isCache) { // 非缓存数据才查询未完成任务
                if (dataList.size > 0 || foldDataList.size > 0) {
                    val detailList = ArrayList<ClassBean>()
                    detailList.addAll(dataList)
                    detailList.addAll(foldDataList)
                    mPresenter?.getUnfinishedTasks(UnfinishedTaskRequestBean(detailList))
                }
            }
        }, 200)

        // Build-time collection is reported with true only for network results.
        if (parentFragment is ClassRoomFragment && !isCache) {
            (parentFragment as ClassRoomFragment).collectFragmentBuildTime(true) // 收集学习页面的创建和请求时间
        }
    }

    /**
     * Slot 10 holds exactly one fold module while mTempFoldCourseList has classes, and is removed
     * otherwise. This method does not refresh the adapter; syncCourseList does.
     */
    private fun syncFoldList() {
        val module = ClassRoomPageCourseBean.FoldClassItemBean()
        module.foldClassList = mTempFoldCourseList
        if (ListUtils.isEmpty(mTempFoldCourseList)) {
            mAdapterDataList.remove(10)
        } else {
            mAdapterDataList[10] = listOf(module)
        }
    }

    /**
     * Slot 2 is written only when mTempCourseList has classes. An empty list leaves slot 2 as it
     * was, which may be the blank module placed there by setEmptyUI. This method always ends with
     * refreshView.
     */
    private fun syncCourseList() {
        if (!ListUtils.isEmpty(mTempCourseList)) {
            val module = ClassRoomPageCourseBean.ClassRoomPageClassBean()
            module.studyCourseList = mTempCourseList
            mAdapterDataList[2] = listOf(module)
        }

        if (mTempCourseList.size > 0 || mTempFoldCourseList.size > 0) {
            mAdapterDataList.remove(4)
        }

        // 刷新 mRecyclerView
        mAdapter?.refreshView(mAdapterDataList)
    }

    /**
     * 设置空视图和错误视图
     *
     * @param type
     */
    private fun setEmptyUI(type: Int) {
        // Shows the empty or error view for the given type. It clears the content slots 6, 2 and
        // 3, puts the empty module into slot 4, and switches load-more off. The swipe guide is
        // hidden first, because it points at course rows that are about to disappear.
        hideGuideView()

        // A guest has no timetable, so the parent's calendar selection is reset and its timetable
        // re-synced from cache.
        if (type == NOT_LOGIN) {
            (parentFragment as? ClassRoomFragment)?.calendarCourseView?.resetCalendarSelectDayInfo()
            (parentFragment as? ClassRoomFragment)?.calendarCourseView?.syncTimeTableWithCache()
        }

        mAdapterDataList.remove(6)
        mAdapterDataList.remove(2)
        mAdapterDataList.remove(3)
        // For NOT_NET, SYSTEM_ERROR, FILTER_COURSE_EMPTY and any other type, slot 2 gets a blank
        // class module. NOT_LOGIN and NO_COURSE leave slot 2 absent.
        if (!(type == NOT_LOGIN || type == NO_COURSE)) {
            mAdapterDataList[2] = listOf(ClassRoomPageCourseBean.ClassRoomPageClassBean())
        }

        val emptyModule = ClassRoomPageCourseBean.ClassRoomPageEmptyBean()
        var emptyBean: ClassRoomPageCourseBean.ClassRoomEmptyBean? = null
        when (type) {
            NOT_LOGIN -> {
                // Slot 7, the ended-course guide, is removed for login and error states. It stays
                // for NO_COURSE and FILTER_COURSE_EMPTY.
                mAdapterDataList.remove(7)

                val content = resources.getString(R.string.classroom_login_now_remark)
                val button = resources.getString(R.string.classroom_login_now)
                // The button opens the login screen through ARouter and records a click event.
                val listener = View.OnClickListener {
                    ARouter.getInstance().build("/xeslogin/LoginActivity")
                        .withString("fromType", "学习页_立即登录")
                        .withInt("login_user_type", 1)
                        .navigation()

                    TrackAgent.getInstance().track("click", "129-3277", null)
                }
                emptyBean = ClassRoomPageCourseBean.ClassRoomEmptyBean(R.mipmap.classroom_icon_empty, content, button, listener)
            }
            NOT_NET, SYSTEM_ERROR -> {
                mAdapterDataList.remove(7)

                val content = when (type) {
                    NOT_NET -> resources.getString(R.string.classroom_net_not_available)
                    else -> resources.getString(R.string.classroom_system_error_available)
                }

                val button = when (type) {
                    NOT_NET -> resources.getString(R.string.classroom_refresh_retry)
                    else -> resources.getString(R.string.classroom_retry_load)
                }
                // Retry reloads page 1, clears old data, shows the loading dialog and skips the
                // cache.
                val listener = View.OnClickListener {
                    requestCourseListByPage(1, true, true, false)

                    TrackAgent.getInstance().track("click", "129-3276", null)
                }

                emptyBean = ClassRoomPageCourseBean.ClassRoomEmptyBean(R.mipmap.classroom_icon_classroom_net_error, content, button, listener)
            }
            NO_COURSE, FILTER_COURSE_EMPTY -> {
                val content = when (type) {
                    NO_COURSE -> resources.getString(R.string.classroom_no_course)
                    else -> resources.getString(R.string.classroom_no_filter_course)
                }
                val button = resources.getString(R.string.classroom_to_select_course)
                // Opens the home activity at the course tab. The tab-change extra carries the
                // uniqueName of the first home tab, or null when no IHomeBaseInfoManager
                // implementation or tab is found.
                val listener = View.OnClickListener {
                    val intent =
                        ARouter.getInstance().build("/xes/app/HomeActivity").withString("intentStr", "course/selectedTab")
                    val iHomeBaseInfoManager = getImplementation(IHomeBaseInfoManager::class.java)
                    val uniqueName = iHomeBaseInfoManager?.homeTabs?.firstOrNull()?.uniqueName
                    intent.withString("tabChange_Item", uniqueName)
                    intent.navigation()

                    TrackAgent.getInstance().track("click", "129-3275", null)
                }
                emptyBean = ClassRoomPageCourseBean.ClassRoomEmptyBean(R.mipmap.classroom_icon_empty, content, button, listener)
            }
        }
        // A type outside the four handled branches, such as the 0 passed by
        // onCourseListResultError down the chain, leaves emptyBean null in the module.
        emptyModule.studyEmptyBean = emptyBean
        mAdapterDataList[4] = listOf(emptyModule)
        mAdapter?.refreshView(mAdapterDataList)

        // An empty page never pages further, so load-more is reset and disabled.
        loadMoreLayout?.resetNoMoreData()
        loadMoreLayout?.setEnableLoadMore(false)
        loadMoreLayout?.finishLoadMore()

    }

    /**
     * 请求课程列表数据
     *
     * @param page              第几页数据
     * @param needClearOldData  是否清空旧数据
     * @param showLoading       是否显示加载框
     * @param needCache         是否使用缓存
     */
    fun requestCourseListByPage(page: Int, needClearOldData: Boolean, showLoading: Boolean, needCache: Boolean) {
        // Page 1 switches load-more back on, because a finished or empty earlier run may have
        // disabled it.
        if (page == 1) {
            loadMoreLayout?.setEnableLoadMore(true)
        }
        // pageNo is updated before the request goes out, so the callbacks compare responses
        // against this newest page.
        pageNo = page
        if (needClearOldData) mTempCourseList.clear()

        if (showLoading) {
            showLoadingDialog()
        }
        val fragment = parentFragment

        // Until the parent has filter data, no request is made. The else branch only stops the
        // spinners.
        val map = (fragment as? ClassRoomFragment)?.filterSelectedData?.value
        if (map != null) {
            // Guests ignore the page and filters and fetch experience classes with type 1 instead.
            if (LoginSpiManager.getInstance().isGuest) {
                mPresenter?.getExperienceClassList(1)
            } else {
                // With no status selected, 7 is sent. The stale checks in both course-list
                // callbacks use the same default.
                mPresenter?.getCourseListByPage(pageNo,
                    map[ClassSubjectModel::class.java]?.filterItemId,
                    map[ClassTermModel::class.java]?.filterItemId,
                    map[ClassYearModel::class.java]?.filterItemId,
                    map[ClassStatusModel::class.java]?.filterItemId?.toInt() ?: 7,
                    needCache
                )
            }
        } else {
            // With no filter map, the parent's refresh is re-enabled and finished, and load-more
            // is stopped, so the spinners do not hang.
            if (fragment is ClassRoomFragment) {
                fragment.setRefreshEnable(true)
                fragment.finishRefresh()
                loadMoreLayout?.setEnableLoadMore(false)
                loadMoreLayout?.finishLoadMore()
            }
        }
    }

    /**
     * 课程数据加载失败
     */
    override fun onCourseListResultError(classListRequestBean: ClassListRequestBean, page: Int, serverError: Boolean) {
        // Handles a failed page request. Stale responses are dropped by the same checks as on
        // success. The method then shows an error view or a toast, and finally starts the
        // ended-course request, which leads into the experience-class chain.
        hideLoadingDialog()

        val fragment = parentFragment
        // 筛选条件已改变的结果直接丢弃
        if (fragment is ClassRoomFragment) {
            fragment.filterSelectedData?.value?.let {
                val map = it

                if (classListRequestBean.pageNo != pageNo) { // 页数不同
                    return
                } else if (classListRequestBean.subjectId != map[ClassSubjectModel::class.java]?.filterItemId) { // 学科不同
                    return
                } else if (classListRequestBean.courseTermType != map[ClassTermModel::class.java]?.filterItemId) { // 课程类型不同
                    return
                } else if (classListRequestBean.year != map[ClassYearModel::class.java]?.filterItemId) { // 年份不同
                    return
                } else if (classListRequestBean.classStatus != (map[ClassStatusModel::class.java]?.filterItemId?.toInt()
                        ?: 7)) { // 状态不同
                    return
                }
            }
        }

        // Connectivity is checked when the response arrives, not when the request was sent.
        val networkError = !NetworkUtil.isNetAvailable(mContext)
        synchronized(sLock) {
            // An error view is shown only when nothing has been collected yet. Priority is no
            // network, then server error, then FILTER_COURSE_EMPTY. For example, a failure with
            // the network up and serverError false shows the empty-filter view.
            if (mTempCourseList.size < 1 && mTempFoldCourseList.size < 1) {
                var errorType = FILTER_COURSE_EMPTY
                if (networkError) {
                    errorType = NOT_NET
                } else if (serverError) {
                    errorType = SYSTEM_ERROR
                }
                setEmptyUI(errorType)
                // In the empty state, pull-to-refresh on the parent is turned off. The view's
                // retry button is the way to reload.
                recyclerView?.post {
                    val fragment = parentFragment
                    if (fragment is ClassRoomFragment) {
                        fragment.refreshLayout?.setEnableRefresh(false)
                    }
                }
            } else {
                // When classes are already shown, the failure only raises a toast, and the list
                // stays as it is.
                ToastUtil.show(mContext, if (networkError) "网络不可用" else  "系统开小差")

                // Undoing the page increment makes the next load-more retry the same page. For
                // example, if page 3 fails, pageNo goes back to 2, and load-more asks for 3 again.
                if (pageNo > 1) {
                    pageNo--
                }
                recyclerView?.post {
                    val fragment = parentFragment
                    if (fragment is ClassRoomFragment) {
                        fragment.refreshLayout?.setEnableRefresh(true)
                    }
                    loadMoreLayout?.setEnableLoadMore(true)
                }
            }

            hideLoadingDialog()
            (parentFragment as? ClassRoomFragment)?.refreshLayout?.finishRefresh()
            // Load-more stays off while no course has been collected.
            if (mTempCourseList.isEmpty()) {
                loadMoreLayout?.resetNoMoreData()
                loadMoreLayout?.setEnableLoadMore(false)
            }
            loadMoreLayout?.finishLoadMore()
        }

        LogUtil.d("ClassRoomFragment . onCourseListResultError ")
        // The parent marks the first load as finished even on failure. The ended-course request
        // passes an empty string when no year is selected, and emptyViewType 0.
        if (fragment is ClassRoomFragment) {
            // step 2.接口请求失败，收集到请求时间
            fragment.setFirstLoadCourseFinish(true)
            fragment.collectFragmentBuildTime(false) // 收集学习页面的创建和请求时间
            fragment.firstCheck2PullPop()

            fragment.filterSelectedData.value?.let { map ->
                // step 3.请求已结束课程数据
                if (mPresenter != null) {
                    mPresenter?.getCourseEnded(map[ClassSubjectModel::class.java]?.filterItemId, map[ClassTermModel::class.java]?.filterItemId, map[ClassYearModel::class.java]?.filterItemId ?: "", 0)
                }
            }
        }
    }

    /**
     * 未完成的任务列表数据加载成功
     */
    override fun onUnfinishedTasksResult(unfinishedTaskList: ArrayList<UnfinishedTaskBean>?) {
        // Copies the card list onto each collected class whose classId appears in the response and
        // clears isFailed on those classes. Classes missing from the response keep their current
        // state. Both slots are then republished.
        hideLoadingDialog()
        unfinishedTaskList?.let { list ->
            synchronized(sLock) {
                // Tasks are indexed by classId, and a later task with the same classId replaces an
                // earlier one. Tasks with a null classId are skipped.
                HashMap<String, UnfinishedTaskBean>().let { map ->
                    list.forEach {
                        it?.classId?.let { classId -> map[classId] = it }
                    }
                    mTempCourseList.forEach {
                        it.classId?.let { classId ->
                            if (map.containsKey(classId)) {
                                map[classId]?.run {
                                    it.isFailed = false
                                    it.cardList = cardList
                                }
                            }
                        }
                    }
                    mTempFoldCourseList.forEach {
                        it.classId?.let { classId ->
                            if (map.containsKey(classId)) {
                                map[classId]?.run {
                                    it.isFailed = false
                                    it.cardList = cardList
                                }
                            }
                        }
                    }

                    // Fold first, because syncCourseList is the one that calls refreshView.
                    syncFoldList()
                    syncCourseList()
                }
            }
        }

        (parentFragment as? ClassRoomFragment)?.let {
            // The parent is told the first load is finished even when the task list is null.
            it.setFirstLoadCourseFinish(true)
            it.firstCheck2PullPop()
        }
    }

    /**
     * 未完成的任务列表数据加载失败
     */
    override fun onUnfinishedTasksError(body: UnfinishedTaskRequestBean) {
        // Marks the requested classes as failed, but only in mTempCourseList. A request with no
        // class ids returns without refreshing.
        hideLoadingDialog()
        synchronized(sLock) {
            val errorIdList = ArrayList<String?>()
            body.classInfo?.forEach {
                errorIdList.add(it.classId)
            }
            if (errorIdList.size < 1) {
                return
            }

            mTempCourseList.forEach {
                it.classId?.let { classId ->
                    if (errorIdList.contains(classId)) {
                        it.isFailed = true
                    }
                }
            }

            syncCourseList()
        }
    }

    /**
     * 置顶课程、取消置顶 刷新接口
     */
    override fun onOperationTopResult(operationType: Int, status: Boolean) {
        // Only operationType 0, cancel topping, is handled here. Topping with type 1 is already
        // applied locally in onToppingBtnClick, so its result changes nothing.
        hideLoadingDialog()

        // 取消置顶
        if (operationType == 0) {
            if (status) {
                // 重新刷新所有数据
                requestCourseListByPage(1, true, false, false)
            } else {
                ToastUtil.show(context, "取消置顶失败")
                hideLoadingDialog()
            }
        }
    }

    /**
     * 标记课程已完成 回调
     */
    override fun onMarkClassComplete(completeClassId: String, success: Boolean, errorMessage: String?) {
        // Any server message is shown whether or not the call succeeded. Only success reloads page
        // 1.
        hideLoadingDialog()

        if (!errorMessage.isNullOrEmpty()) {
            ToastUtil.show(context, errorMessage)
        }

        if (success) {
            // 重新刷新所有数据
            requestCourseListByPage(1, true, false, false)
        }
    }

    /*
     * 获取未开始课程
     * */
    override fun onGetNoStartCourseListSuccess(requestBean: NotStartedClassListRequestBean,
                                               data: List<ClassRoomPageCourseBean.ClassRoomPageClassBeanNotStartGroup>?,
                                               emptyViewType: Int) {
        // Publishes slot 3 with not-started groups and settles load-more. It then requests ended
        // classes, carrying emptyViewType on down the chain.
        hideLoadingDialog()

        val map = (parentFragment as? ClassRoomFragment)?.filterSelectedData?.value
        //  判断是否筛选条件改变过，没有改变才更新UI
        if (requestBean.subjectId != map?.get(ClassSubjectModel::class.java)?.filterItemId
            || requestBean.courseTermType != map?.get(ClassTermModel::class.java)?.filterItemId
            || requestBean.year != map?.get(ClassYearModel::class.java)?.filterItemId
        ) {
            return
        }

        // With no not-started groups, load-more stays open only when fewer classes were collected
        // than courseTotal.
        if (data.isNullOrEmpty()) {
            mAdapterDataList.remove(3)
            if (mTempCourseList.isNotEmpty()) {
                if (courseTotal <= mTempCourseList.size) {
                    loadMoreLayout?.resetNoMoreData()
                    loadMoreLayout?.setEnableLoadMore(false)
                } else {
                    loadMoreLayout?.setEnableLoadMore(true) // 否则允许加载更多，需要加载未开课数据
                }
            }
            loadMoreLayout?.finishLoadMore()
        } else {
            // Slot 3 is filled, the empty view is dropped and paging ends, because not-started
            // groups come after the last page.
            mAdapterDataList[3] = data
            if (mTempCourseList.size > 0 || data.isNotEmpty()) { // 有数据时移除空视图
                mAdapterDataList.remove(4)
            }
            loadMoreLayout?.resetNoMoreData()
            loadMoreLayout?.setEnableLoadMore(false)
        }
        mAdapter?.refreshView(mAdapterDataList)

        // Ended-course loading follows on both success and failure, passing emptyViewType to the
        // experience request.
        mPresenter?.getCourseEnded(map?.get(ClassSubjectModel::class.java)?.filterItemId, map?.get(ClassTermModel::class.java)?.filterItemId, map?.get(ClassYearModel::class.java)?.filterItemId, emptyViewType)
    }

    /*
     * 获取未开始课程失败
     * */
    override fun onGetNoStartCourseListFail(requestBean: NotStartedClassListRequestBean,
                                            code: Int,
                                            message: String?,
                                            emptyViewType: Int) {
        // On failure, slot 3 is left as it was. Load-more is settled by the same courseTotal
        // comparison as on success, and then the ended-course request follows.
        hideLoadingDialog()

        val map = (parentFragment as? ClassRoomFragment)?.filterSelectedData?.value
        //  判断是否筛选条件改变过，没有改变才更新UI
        if (requestBean.subjectId != map?.get(ClassSubjectModel::class.java)?.filterItemId
            || requestBean.courseTermType != map?.get(ClassTermModel::class.java)?.filterItemId
            || requestBean.year != map?.get(ClassYearModel::class.java)?.filterItemId
        ) {
            return
        }

        // With no collected classes there is nothing to page, so load-more is turned off.
        if (mTempCourseList.size <= 0) {
            loadMoreLayout?.resetNoMoreData()
            loadMoreLayout?.setEnableLoadMore(false)
        } else {
            if (courseTotal <= mTempCourseList.size) {
                loadMoreLayout?.resetNoMoreData()
                loadMoreLayout?.setEnableLoadMore(false)
            } else {
                loadMoreLayout?.setEnableLoadMore(true) // 否则允许加载更多，需要加载未开课数据
            }
        }
        loadMoreLayout?.finishLoadMore()

        mPresenter?.getCourseEnded(map?.get(ClassSubjectModel::class.java)?.filterItemId, map?.get(ClassTermModel::class.java)?.filterItemId, map?.get(ClassYearModel::class.java)?.filterItemId, emptyViewType)
    }

    // 已结束课程数据回调
    override fun onEndCourseListSuccess(classListRequestBean: ClassListRequestBean, data: ClassRoomCourseBean?, emptyViewType: Int) {
        // Slot 7 shows the ended-course guide only when at least one ended class exists. The
        // adapter is not refreshed here; the experience callback does that.
        if ((data?.classInfo?.size ?: 0) > 0) {
            mAdapterDataList[7] = listOf(ClassRoomPageCourseBean.ClassRoomPageBottomEndGuideClassBean())
        } else {
            mAdapterDataList.remove(7)
        }

        // Both outcomes pass emptyViewType on, so the experience step can choose the final empty
        // view.
        mPresenter?.getExperienceClassList(emptyViewType)
    }

    // 已结束课程数据回调
    override fun onEndCourseListFail(classListRequestBean: ClassListRequestBean, emptyViewType: Int) {
        // On failure, the ended-course guide is removed and the chain continues.
        mAdapterDataList.remove(7)

        mPresenter?.getExperienceClassList(emptyViewType)
    }

    // 请求体验课程数据
    fun getExperienceClassList(emptyViewType: Int) {

        // Lets code outside the presenter chain start the experience step directly.
        mPresenter?.getExperienceClassList(emptyViewType)
    }

    override fun onGetExperienceClassListSuccess(data: ExperienceClassBean?, emptyViewType: Int) {
        // Ends the chain. With experience classes it fills slot 9 and, in one layout case, slot 8.
        // Without them it shows the empty view when slots 2, 3 and 10 are all empty. In both cases
        // the parent's refresh is re-enabled and finished.
        hideLoadingDialog()

        if (data != null && data.classList?.isNotEmpty() == true) {
            mAdapterDataList.remove(8)
            mAdapterDataList.remove(4)
            // ClassRoomNoneBean goes into slot 8 only when slots 2, 3 and 7 are all empty and the
            // parent's filter view is visible.
            if ((mAdapterDataList[2]?.size ?: 0) == 0 && (mAdapterDataList[3]?.size ?: 0) == 0 &&
                (mAdapterDataList[7]?.size ?: 0) == 0 && (parentFragment as? ClassRoomFragment)?.isFilterViewVisible() == true) {
                mAdapterDataList[8] = listOf(ClassRoomPageCourseBean.ClassRoomNoneBean())
            }

            val experienceModelList = ClassRoomPageCourseBean.ExperienceClassItemBean()
            experienceModelList.gradeName = data.gradeName ?: ""
            experienceModelList.title = data.title ?: ""
            experienceModelList.titleNew = data.titleNew ?: ""
            experienceModelList.experienceClassList = data.classList
            // The experience module copies its strings from the response, with nulls replaced by
            // empty strings.
            mAdapterDataList[9] = listOf(experienceModelList)

            mAdapter?.refreshView(mAdapterDataList)

            // With experience classes but no courses or not-started groups, there is nothing to
            // page.
            if ((mAdapterDataList[2]?.size ?: 0) == 0 && (mAdapterDataList[3]?.size ?: 0) == 0) {
                loadMoreLayout?.resetNoMoreData()
                loadMoreLayout?.setEnableLoadMore(false)
            }
        } else {
            mAdapterDataList.remove(8)
            mAdapterDataList.remove(9)

            // The fold module in slot 10 also counts as content, so a user with only folded
            // classes does not get the empty view.
            if ((mAdapterDataList[2]?.size ?: 0) == 0 && (mAdapterDataList[3]?.size ?: 0) == 0 && (mAdapterDataList[10]?.size ?: 0) == 0) {
                // A guest always gets NOT_LOGIN, whatever emptyViewType was passed down.
                if (LoginSpiManager.getInstance().isGuest) {
                    setEmptyUI(NOT_LOGIN)
                } else {
                    setEmptyUI(emptyViewType)
                }
                loadMoreLayout?.resetNoMoreData()
                loadMoreLayout?.setEnableLoadMore(false)
            }
            mAdapter?.refreshView(mAdapterDataList)
        }

        (parentFragment as? ClassRoomFragment)?.let {
            it.setRefreshEnable(true)
            it.finishRefresh()
        }
    }

    /**
     * Failure handles the empty case the same way as an empty success, after removing slots 8 and
     * 9 and refreshing once.
     */
    override fun onGetExperienceClassListFail(emptyViewType: Int) {
        hideLoadingDialog()
        mAdapterDataList.remove(8)
        mAdapterDataList.remove(9)

        mAdapter?.refreshView(mAdapterDataList)

        if ((mAdapterDataList[2]?.size ?: 0) == 0 && (mAdapterDataList[3]?.size ?: 0) == 0 && (mAdapterDataList[10]?.size ?: 0) == 0) {
            if (LoginSpiManager.getInstance().isGuest) {
                setEmptyUI(NOT_LOGIN)
            } else {
                setEmptyUI(emptyViewType)
            }
            loadMoreLayout?.resetNoMoreData()
            loadMoreLayout?.setEnableLoadMore(false)
        }
        (parentFragment as? ClassRoomFragment)?.let {
            it.setRefreshEnable(true)
            it.finishRefresh()
        }
    }

    /**
     * 更新课程收藏
     */
    override fun onUpdateClassCollect(collectClassID: String, operType: Int, success: Boolean, errorMessage: String?) {

        // On success, the first matching class in mTempCourseList and in each not-started group of
        // slot 3 gets operType as its collectFlag. syncCourseList then redraws, and that redraw
        // includes the slot 3 objects changed in place.
        if (success) {
            if (operType == 1) {
                if (TextUtils.isEmpty(errorMessage)) {
                    // With operType 1 and no server message, a default hint is shown. Any other
                    // operType shows no toast on success.
                    ToastUtil.show(context, "可在课程筛选-我的收藏查看所有收藏的课程哦")
                } else {
                    ToastUtil.show(context, errorMessage)
                }
            }

            for (i in 0 until mTempCourseList.size) {
                val bean = mTempCourseList[i]
                if (bean.classId == collectClassID) {
                    bean.collectFlag = operType
                    break
                }
            }

            mAdapterDataList[3]?.forEach {
                (it as? ClassRoomPageCourseBean.ClassRoomPageClassBeanNotStartGroup)?.classInfoList?.let { cardList ->
                    for (classBean in cardList) {
                        if (classBean.classId == collectClassID) {
                            classBean.collectFlag = operType
                            break
                        }
                    }
                }
            }

            syncCourseList()
        } else {
            if (!errorMessage.isNullOrEmpty()) {
                ToastUtil.show(context, errorMessage)
            }
        }
    }

    /**
     * 更新课程折叠
     */
    override fun onUpdateClassFold(collectClassID: String, operType: Int, success: Boolean, errorMessage: String?) {
        // Every successful fold or unfold reloads page 1 with old data cleared, so both lists are
        // rebuilt from the server.
        if (success) {

            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtil.show(context, errorMessage)
            }

            // When no fold module exists yet and operType is 2, the adapter's foldStatus is set
            // before the reload, ahead of slot 10 appearing.
            if (mAdapterDataList[10].isNullOrEmpty()) {
                if (operType == 2) {
                    mAdapter?.foldStatus = true
                }
            }
            // 重新刷新所有数据
            requestCourseListByPage(1, true, false, false)
        } else {
            if (!errorMessage.isNullOrEmpty()) {
                ToastUtil.show(context, errorMessage)
            }
        }
    }

    /**
     * Runs from initEventAndData after onViewCreated has created mAdapter, so the listener is
     * installed on the live adapter. Once both guides have been recorded, the overlay is hidden
     * and no listener is installed.
     */
    private fun refreshUI() {
        // 置顶引导和折叠引导都已展示过时不再显示引导
        if (PreferenceUtil.getBoolFalse(KEY_TOPPING_GUIDE) && PreferenceUtil.getBoolFalse(KEY_FOLD_GUIDE)) {
            ivToppingGuide?.visibility = View.GONE
        } else {
            mAdapter?.mOnCourseContentShowingListener = object : ClassRoomAdapter.OnCourseContentShowingListener {
                override fun onCourseContentShowing(courseContentView: View) {
                    //  确定左滑引导的位置
                    val topMargin = courseContentView.top + ScreenUtil.dip2px(context, 120f)
                    showLeftScrollGuide(topMargin)
                }
            }
        }
    }

    /**
     * Classes without a classId are ignored. The click is recorded for the unfinished-task refresh
     * in onResume before the detail page opens with the first registId.
     */
    override fun onCourseItemClick(item: ClassBean) {
        item.classId?.let {
            updateCourseTaskToLoading(item)
            ARouter.getInstance().build("/ClassLearn/ClassLearnDetail")
                .withString("classId", item.classId)
                .withString("registId", item.registIdList?.get(0))
                .navigation(context)

            val track = HashMap<String?, String?>().apply {
                this["cla_id"] = item.classId
                this["status"] = item.classStatusName
                this["button_seizhi"] = "kecheng shouye "
            }
            TrackAgent.getInstance().track("click", "129-3278", track)
        }
    }

    /**
     * Topping is applied at once: the class moves from position to index 0 with topFlag 1, and the
     * server call runs alongside it. For example, position 3 in a list of 5 becomes index 0. A
     * position at or past the list size is only logged.
     */
    override fun onToppingBtnClick(classBean: ClassBean, position: Int) {
        TrackAgent.getInstance().track("click", "129-3273", null)
        mPresenter?.operationTop(OperationTopRequestBean(classBean.classId, 1))
        synchronized(sLock) {
            if (position < mTempCourseList.size) {
                mTempCourseList.removeAt(position)
                classBean.topFlag = 1
                mTempCourseList.add(0, classBean)
                syncCourseList()
            } else {
                TalApm.reportRealTimeLog(mapOf("page" to "ClassRoomFragment", "error" to "IndexOutOfBoundsException", "message" to "position > mTempCourseList.size is IndexOutOfBoundsException"))
            }
        }
    }

    /**
     * Cancelling waits for the server. The loading dialog stays up until onOperationTopResult
     * reloads page 1 or shows a failure toast.
     */
    override fun onCancelToppingBtnClick(classBean: ClassBean, position: Int) {
        TrackAgent.getInstance().track("click", "129-3274", null)
        showLoadingDialog()
        mPresenter?.operationTop(OperationTopRequestBean(classBean.classId, 0))
    }

    /**
     * Joining goes straight into a classroom only when videoStateNew is set, classStatus is 7 and
     * the reminder status is ongoing or starting_soon. Every other case, apart from the
     * ledu_classroom return below, only records the click through updateCourseTaskToLoading.
     */
    override fun onJoinClassClick(item: ClassBean) {
        item.classId?.let {

            val status = item.classTimeRemind?.videoStateNew
            if (status != null) {
                // 直播中 或者 即将开课的时候
                if (item.classStatus == 7 &&
                    (TextUtils.equals("ongoing", item.classTimeRemind?.classRemindStatus)
                            || TextUtils.equals("starting_soon", item.classTimeRemind?.classRemindStatus))
                ) {
                    val onlineClassType = OnlineJumpUtils.OnlineClassType.checkOnlineClassType(item.classWay)
                    when (onlineClassType) {
                        OnlineJumpUtils.OnlineClassType.LELE_ONLINE_CLASS -> {
                            val paramsMap = HashMap<String, String>()
                            paramsMap["courseId"] = item.claCourseId.toString()
                            paramsMap["chapterId"] = item.chapterId.toString()
                            paramsMap["curriculumNo"] = item.nextCurriculumNo.toString()
                            paramsMap["emergencyUrl"] = item.classTimeRemind?.emergencyUrl ?: ""
                            // The mode depends on videoStateNew: 61 gives studyHall, 51 gives
                            // record, 3, 52 and 53 give playback, and any other value gives live.
                            // For example, 52 opens playback.
                            when(status) {
                                61 -> paramsMap["stdClassroomMode"] = "studyHall"
                                51 -> paramsMap["stdClassroomMode"] = "record"
                                3, 52, 53 -> paramsMap["stdClassroomMode"] = "playback"
                                else -> paramsMap["stdClassroomMode"] = "live"
                            }
                            OnlineJumpUtils.dispatch2LeleClass(activity!!, OnlineJumpUtils.LELE_ROUTER_URL, paramsMap)
                        }
                        OnlineJumpUtils.OnlineClassType.MAIN_ONLINE_CLASS -> {
                            // The ledu_classroom scene uses its own mode mapping, in which 51 is
                            // playback and also sets videoClassType. It returns early, so this
                            // path never records the click for onResume.
                            if ("ledu_classroom" == item.jumpScene) {
                                // 跳转乐读，调用乐读的SDK
                                val bundle = HashMap<String, String>().apply {
                                    this["stdCourseId"] = item.claCourseId.toString()
                                    this["liveId"] = item.chapterId.toString()
                                    this["curriculumNo"] = item.nextCurriculumNo.toString()
                                    this["stdClassId"] = item.classId.toString()
                                    this["curriculumId"] = item.nextCurriculumId.toString()
                                    this["emergencyUrl"] = item.classTimeRemind?.emergencyUrl ?: ""
                                    this["stdClassroomMode"] = when (status) {
                                        3, 51, 52, 53 -> "playback"
                                        else -> "live"
                                    }
                                    this["videoClassType"] = if (status == 51) "record_class_sku" else ""
                                }

                                OnlineJumpUtils.dispatch2LeduClass(activity!!, OnlineJumpUtils.LEDU_ROUTER_URL, bundle)
                                return
                            }
                        }
                        else ->{
                        }
                    }
                }
            }
            updateCourseTaskToLoading(item)
        }
    }

    /**
     * Records the class for the unfinished-task refresh only when it has no classStatusName.
     * onResume consumes the record and then clears it.
     */
    private fun updateCourseTaskToLoading(item: ClassBean) {
        // 有状态名称时不记录点击的课程
        if (!TextUtils.isEmpty(item.classStatusName)) {
            return
        }
        clickClassInfo = item
    }

    /**
     * Each flag is set only under the same test showLeftScrollGuide uses to pick its guide.
     */
    override fun onCourseItemOpen() {
        // 展开后记录折叠引导已展示
        if ((mTempFoldCourseList.isNotEmpty() || (mTempCourseList.isNotEmpty() && mTempCourseList.first().classStatus == 1))
            && !PreferenceUtil.getBoolFalse(KEY_FOLD_GUIDE)) {
            PreferenceUtil.put(KEY_FOLD_GUIDE, true)
        }

        // 展开后记录置顶引导已展示
        if (mTempFoldCourseList.isEmpty() && mTempCourseList.isNotEmpty() && mTempCourseList.first().classStatus == 7
            && !PreferenceUtil.getBoolFalse(KEY_TOPPING_GUIDE)) {
            PreferenceUtil.put(KEY_TOPPING_GUIDE, true)
        }
        // Opening a course item hides the guide overlay after any flags are recorded.
        hideGuideView()
    }

    /**
     * 点击收藏按钮
     */
    override fun onClickCollectBtn(classBean: ClassBean) {
        // The presenter's result comes back through onUpdateClassCollect, which updates
        // collectFlag in place.
        mPresenter?.updateClassRoomCourseCollect(classBean)
    }

    /**
     * 点击折叠按钮
     */
    override fun onClickFoldBtn(classBean: ClassBean) {
        // The result comes back through onUpdateClassFold, which reloads page 1 on success.
        mPresenter?.updateClassRoomCourseFold(classBean)
    }

    /**
     * 标记课程已完成
     */
    override fun onMarkComplete(classBean: ClassBean) {
        // Classes without a classId are ignored. The tracked event differs for status 7 and other
        // statuses, and the result comes back through onMarkClassComplete.
        classBean.classId?.let {
            if (classBean.classStatus != 7) {
                val track = mapOf<String?, String?>(
                    "group_name" to classBean.productType.toString(),
                    "classid" to classBean.classId
                )
                TrackAgent.getInstance().track("click", "click_TfiY5179", track)
            } else {
                val track = mapOf<String?, String?>(
                    "group_name" to classBean.productType.toString(),
                    "classid" to classBean.classId
                )
                TrackAgent.getInstance().track("click", "click_CdcDlCLX", track)
            }
            mPresenter?.markClassComplete(classBean)
        }
    }

    /**
     * 课程的未完成任务信息按钮点击事件
     */
    override fun onCourseItemUnfinishedTaskClick(classBean: ClassBean) {
        // An empty jump URL does nothing. lesson_id is the curriculumId query parameter of that
        // URL, or null when the parameter is absent, and the URL itself is opened through the
        // scheme manager route.
        if (TextUtils.isEmpty(classBean.noFinishJumpUrl)) return
        // lesson_id 取自跳转url中的curriculumId
        val lessonId = classBean.noFinishJumpUrl?.let { Uri.parse(it) }
            ?.getQueryParameter("curriculumId")
        val trackMap = mapOf<String?, String?>(
            "class_id" to classBean.classId.toString(), "lesson_id" to lessonId,
            "student_name" to PreferenceUtil.getStr("user_name"),
            "user_num" to PreferenceUtil.getStr("user_card_id"))
        TrackAgent.getInstance().track("click", "click_47Xa8J2H", trackMap)

        ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", classBean.noFinishJumpUrl).navigation()
    }

    /**
     * 控制引导条件
     *
     * @param topMargin
     */
    private fun showLeftScrollGuide(topMargin: Int) {
        // Picks at most one guide. Fold classes, or a first course with classStatus 1, get the
        // fold text if that guide was not yet recorded. A first course with classStatus 7 and no
        // fold classes gets the topping text. Any other case hides the overlay.
        if (mTempCourseList.size > 0 || mTempFoldCourseList.size > 0) {
            var shouldShowTopGuide = false
            var shouldShowStudyGuide = false
            // 判断引导类型：折叠引导或置顶引导
            if (mTempFoldCourseList.size > 0 || (mTempCourseList.size > 0 && mTempCourseList[0].classStatus == 1)) {
                if (!PreferenceUtil.getBoolFalse(KEY_FOLD_GUIDE)) {
                    shouldShowTopGuide = true
                    tvGuideContent?.text = resources.getText(R.string.classroom_left_scroll_fold_guider)
                }
            } else if (mTempCourseList.size > 0 && mTempCourseList[0].classStatus == 7) {
                if (!PreferenceUtil.getBoolFalse(KEY_TOPPING_GUIDE)) {
                    shouldShowStudyGuide = true
                    tvGuideContent?.text = resources.getText(R.string.classroom_left_scroll_guider)
                }
            }
            // 显示引导
            if (shouldShowTopGuide || shouldShowStudyGuide) {
                // The overlay is only placed while it is GONE, so repeated content-showing
                // callbacks do not move it or restart the animation.
                if (ivToppingGuide != null && ivToppingGuide?.visibility == View.GONE) {
                    val layoutParams = (ivToppingGuide?.layoutParams as ViewGroup.MarginLayoutParams)
                    layoutParams.topMargin = topMargin
                    ivToppingGuide?.layoutParams = layoutParams
                    ivToppingGuide?.visibility = View.VISIBLE

                    // 加载平移动画
                    ivHighLight?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.classroom_anim_left_scroll_guilder))
                }
            } else {
                hideGuideView()
            }
        } else {
            hideGuideView()
        }
    }

    /**
     * The animation is cleared only when the overlay was visible, which is the only state in which
     * showLeftScrollGuide starts it.
     */
    private fun hideGuideView() {
        if (ivToppingGuide?.visibility == View.VISIBLE) {
            ivToppingGuide?.visibility = View.GONE
            ivHighLight?.clearAnimation()
        }
    }

    /**
     * Both loading-dialog calls act through the parent. Hiding uses the parent's delayed hide, and
     * without a ClassRoomFragment parent both do nothing.
     */
    override fun showLoadingDialog() {
        val fragment = parentFragment
        if (fragment is ClassRoomFragment) {
            (parentFragment as ClassRoomFragment).showLoadingDialog()
        }
    }

    override fun hideLoadingDialog() {
        val fragment = parentFragment
        if (fragment is ClassRoomFragment) {
            (parentFragment as ClassRoomFragment).delayHideLoadingDialog()
        }
    }

    /**
     * 展示列表内容之前，清空旧的内容
     */
    fun clearList() {
        // Removes every content slot but leaves the temporary lists and the adapter untouched. The
        // next refreshView shows the result.
        mAdapterDataList.let {
            it.remove(4)
            it.remove(2)
            it.remove(3)
            it.remove(8)
            it.remove(6)
            it.remove(7)
            it.remove(9)
            it.remove(10)
        }
    }

    /** The presenter, for the helpers beside this fragment (mPresenter is protected in the Java base). */
    internal val presenter: ClassRoomCourseContract.Presenter? get() = mPresenter

    /**
     * 学习列表中是否有数据存在（未显示空视图）
     * @return
     */
    fun hasListData(): Boolean {
        // Returns true whenever slot 4, the empty view, is absent or empty, including before any
        // data has loaded.
        return mAdapterDataList[4].isNullOrEmpty()
    }

    /**
     * The fragment is held through a WeakReference, so this listener does not keep it reachable.
     * If the fragment has been collected, the ordering step is skipped.
     */
    class MyItemClickListener(fragment: ClassRoomCourseListFragment) : OnItemClickListener<ClassInfo> {
        var weakReferenceFragment: WeakReference<ClassRoomCourseListFragment> = WeakReference(fragment)

        override fun onItemClick(bean: ClassInfo) {

            HashMap<String, String>().apply {
                this["is_guest"] = LoginSpiManager.getInstance().isGuest.toString()
                this["class_id"] = bean.classId ?: ""
                TrackAgent.getInstance().track("click", "click_y7mYcisp", this)

                //  课程详情页面和预约页面提到上面处理，减少不必要的判断
                val buttonType = bean.buttonType
                // buttonType 1 opens the class detail page for any user. Other values send guests
                // to login, send signed-in users to the city and grade check, and then order the
                // experience class.
                when (buttonType) {
                    1 -> {
                        val courseDetailIntent = ARouter.getInstance().build("/course/ClassDetailActivity")
                            .withString("classId", bean.classId)
                            .withString("classType", bean.classType)
                            .withInt("experienceSourceType", 1)
                        courseDetailIntent.navigation()
                    }
                    else -> {
                        if (LoginSpiManager.getInstance().isGuest) {
                            ARouter.getInstance().build("/xeslogin/LoginActivity")
                                .withInt("login_user_type", 1)
                                .withString("fromType", "学习页_")
                                .navigation()
                        } else {
                            // When the check returns true, nothing further happens for this click.
                            if (CheckUserCompleteInfoUtils.checkAndNavigateToSelectCityAndGrade("学习页_")) {
                                return
                            }

                            val fragment = weakReferenceFragment.get()
                            fragment?.run {
                                mPresenter?.apply {

                                    // The first callback passed to orderExperienceClass ignores
                                    // its arguments, and the second hides the loading dialog.
                                    orderExperienceClass(bean, { _, _ -> }, { fragment.hideLoadingDialog() })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 登录成功后回到顶部
     */
    @Subscribe
    fun onEventLogin(event: EventLoginSuccess) {
        (parentFragment as? ClassRoomFragment)?.scrollToTop()
        // 回顶后，把adapter保存的listView的列表回顶
        recyclerView?.scrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from EventBus on destroy, pairing with the guarded register in
        // initEventAndData.
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MethodAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        MethodAgent.onFragmentPause(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        MethodAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }
}
