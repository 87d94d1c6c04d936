/*
 * Study page with a week calendar, filter bar and entry links above a child list fragment.
 * initEventAndData binds the views, wires listeners, attaches or reuses the list, observes
 * filterSelectedData and then requests all page data through the presenter. Each value set on
 * filterSelectedData reloads the list from page one. The presenter replies through the View
 * callbacks, which fill the calendar cache and show or hide the entries. The one-time course
 * pop-up needs both setFirstLoadCourseFinish(true) and cached classes for the selected day. The
 * build-time report is also sent only once.
 */
package com.elbevio.classroom.mvp.room.view

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.resource.base.MvpFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.elbevio.business.widget.calendar.calendar.BaseCalendar
import com.elbevio.business.widget.calendar.enumeration.DateChangeBehavior
import com.elbevio.classroom.R
import com.elbevio.classroom.cache.CalendarDataCache
import com.elbevio.classroom.databinding.ClassroomFragmentClassRoomBinding
import com.elbevio.classroom.mvp.room.model.ClassRoomParentsAttendingModel
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkBoxNoticeBean
import com.elbevio.classroom.mvp.room.model.EvaluateResultBean
import com.elbevio.classroom.mvp.room.model.InviteNewBean
import com.elbevio.classroom.mvp.room.presenter.ClassRoomContract
import com.elbevio.classroom.mvp.room.presenter.ClassRoomPresenter
import com.elbevio.classroom.mvp.schedule.model.TimetableListRequestBean
import com.elbevio.classroom.util.ClassRoomApm
import com.elbevio.classroom.view.ClassRoomCalendarCourseView
import com.elbevio.classroom.view.ClassRoomFilterView
import com.elbevio.classroom.view.model.ClassFilterModel
import com.elbevio.classroom.view.model.ClassSimpleModel
import com.elbevio.classroom.view.model.ClassStatusModel
import com.elbevio.classroom.view.model.ClassSubjectModel
import com.elbevio.classroom.view.model.ClassTermModel
import com.elbevio.classroom.view.model.ClassYearModel
import com.elbevio.classroom.view.model.FilterItem
import org.joda.time.LocalDate

/**
 * 学习页（路由 /classroom/ClassRoomFragment）：顶部的周课表、筛选条件和入口，下面是课程列表
 * （ClassRoomCourseListFragment，作为子页面）。筛选条件放在 filterSelectedData 里，列表按它请求课程；
 * 下拉刷新属于本页的 refreshLayout，列表自己只加载更多。
 */
class ClassRoomFragment : MvpFragment<ClassRoomContract.Presenter>(), ClassRoomContract.View {

    companion object {
        /** 课程状态：已完成（ClassBean.classStatus 的取值） */
        private const val STATUS_ENDED = "8"
    }

    /**
     * Cleared in onDestroyView, so replies that arrive after the view is gone change nothing.
     */
    private var binding: ClassroomFragmentClassRoomBinding? = null

    /** 当前选中的筛选条件，每种条件（FilterItem 的子类）一个 */
    val filterSelectedData = MutableLiveData<HashMap<Class<out FilterItem>, FilterItem>>()

    var refreshLayout: SmartRefreshLayout? = null
    var calendarCourseView: ClassRoomCalendarCourseView? = null
    private var filterView: ClassRoomFilterView? = null
    private var courseListFragment: ClassRoomCourseListFragment? = null

    /**
     * Set only from outside through setFirstLoadCourseFinish; until it is true, firstCheck2PullPop
     * does nothing.
     */
    private var firstLoadCourseFinish = false
    private var firstPullPopChecked = false
    private var buildTimeCollected = false
    /**
     * 0 means the view has not been created yet, so collectFragmentBuildTime skips reporting until
     * initEventAndData has stamped it.
     */
    private var viewStartTime = 0L
    /** 单独打开本页的界面（AndroidFragmentActivity）显示左上角返回键，点它关掉那个界面 */
    private var visibleLeftBack = false

    override fun initInject(): ClassRoomContract.Presenter = ClassRoomPresenter()

    override fun getLayoutId(): Int = R.layout.classroom_fragment_class_room

    override fun initEventAndData() {
        // Start of the interval that collectFragmentBuildTime reports.
        viewStartTime = System.currentTimeMillis()
        val b = ClassroomFragmentClassRoomBinding.bind(mView)
        binding = b
        refreshLayout = b.refreshLayout
        calendarCourseView = b.calendarCourseView
        filterView = b.filterView
        // Applies a value that setVisibleLeftBack may have stored before the view existed.
        b.imgBack.visibility = if (visibleLeftBack) View.VISIBLE else View.GONE
        b.imgBack.setOnClickListener { activity?.finish() }

        // Only pull-to-refresh belongs to this layout; loading more pages is left to the child
        // list.
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setOnRefreshListener {
            // Pull is turned off while the page reloads and stays off until setRefreshEnable(true)
            // is called.
            setRefreshEnable(false)
            loadPageData()
        }
        // Each change rebuilds the whole map from the filter bar's current selections, which
        // reloads the list.
        filterView?.setOnSelectChangedListener { view, _ -> filterSelectedData.value = selectedFilters(view) }
        calendarCourseView?.callback = object : ClassRoomCalendarCourseView.Callback {
            override fun onCalendarChanged(baseCalendar: BaseCalendar, localDate: LocalDate?, dateChangeBehavior: DateChangeBehavior) {
                // A tap only changes the selected day within the shown week, so only other
                // changes, such as moving to another week, fetch the week again.
                if (dateChangeBehavior != DateChangeBehavior.CLICK) {
                    requestWeek(calendarCourseView?.firstLocalDate)
                }
            }

            override fun onCalendarCourseViewShow() {}

            override fun onCalendarCourseViewDismiss() {}
        }

        b.tvClassSchedule.setOnClickListener { ARouter.getInstance().build("/classroom/ClassScheduleActivity").navigation(context) }
        b.tvMineCollect.setOnClickListener { ARouter.getInstance().build("/classroom/ClassRoomCollectActivity").navigation(context) }
        b.tvClassAfterTask.setOnClickListener { ARouter.getInstance().build("/classroom/ClassRoomWorkTaskActivity").navigation(context) }

        // Container chosen: the layout names no frame for the list, so it goes into the
        // coordinator below the header.
        val list = childFragmentManager.findFragmentById(R.id.coordinatorLayout) as? ClassRoomCourseListFragment
            ?: ClassRoomCourseListFragment().also {
                // Committed at once, so courseListFragment is attached before the observer below
                // can reach it; findFragmentById reuses a restored list instead of adding a second
                // one.
                childFragmentManager.beginTransaction().add(R.id.coordinatorLayout, it).commitNowAllowingStateLoss()
            }
        courseListFragment = list

        // Each new set of filters reloads the list from its first page.
        filterSelectedData.observe(viewLifecycleOwner) { courseListFragment?.requestCourseListByPage(1, true, true, true) }

        // Runs after the observer is set up, so filter replies from the presenter reach the list.
        loadPageData()
    }

    /** 请求筛选条件、作业提醒、邀请、评价、家长旁听，以及当前周的课表 */
    private fun loadPageData() {
        // Null on the first load, before any filter has been chosen.
        mPresenter?.requestDimensionData(filterSelectedData.value)
        mPresenter?.getWorkBoxNotice()
        mPresenter?.inviteNew()
        mPresenter?.getEvaluateInfo()
        mPresenter?.getParentParentsAttending()
        // Falls back to today when the calendar has no first date yet.
        requestWeek(calendarCourseView?.firstLocalDate ?: LocalDate.now())
    }

    private fun requestWeek(firstDate: LocalDate?) {
        // Without a first date nothing is requested.
        firstDate ?: return
        val start = firstDate.toDateTimeAtStartOfDay().millis
        // The range runs from midnight of the first day to 1 ms before midnight seven days later,
        // covering seven whole days in the default time zone.
        val end = firstDate.plusDays(7).toDateTimeAtStartOfDay().millis - 1
        // The same range goes to both requests: the days that have classes and the class list that
        // fills CalendarDataCache.
        mPresenter?.getTimetableList(longArrayOf(start, end), true)
        mPresenter?.getCurriculumList(TimetableListRequestBean().apply {
            startTime = start
            endTime = end
        }, true)
    }

    /**
     * Each selection that is present is stored under its model's class; any that are absent are
     * left out, so the map can be empty.
     */
    private fun selectedFilters(view: ClassRoomFilterView): HashMap<Class<out FilterItem>, FilterItem> {
        val map = HashMap<Class<out FilterItem>, FilterItem>()
        view.selectedSubject?.let { map[ClassSubjectModel::class.java] = it }
        view.selectedType?.let { map[ClassTermModel::class.java] = it }
        view.selectedYear?.let { map[ClassYearModel::class.java] = it }
        view.selectedStatus?.let { map[ClassStatusModel::class.java] = it }
        return map
    }

    override fun onGetClassFilterModelSuccess(classFilterModel: ClassFilterModel?, hiddenFlag: Boolean) {
        val view = filterView ?: return
        view.setSourceData(classFilterModel)
        // The server can hide the filter bar, but its selections still drive the list request
        // below.
        view.visibility = if (hiddenFlag) View.GONE else View.VISIBLE
        filterSelectedData.value = selectedFilters(view)
    }

    /** Without filters the list still loads, with the server's defaults. */
    override fun onGetClassFilterModelFail(classFilterModel: ClassFilterModel?, code: Int, message: String?) {
        LogUtil.d("ClassRoomFragment . onGetClassFilterModelFail , code = $code , message = $message")
        // An empty map still counts as a new value and reloads the list.
        filterSelectedData.value = filterView?.let { selectedFilters(it) } ?: HashMap()
    }

    override fun onGetWorkBoxNoticeSuccess(haveWorkFlag: ClassRoomWorkBoxNoticeBean) {
        // Shows the red dot on the after-class task entry only when the reply says there is work.
        binding?.tvClassAfterRedTips?.visibility = if (haveWorkFlag.haveWorkFlag) View.VISIBLE else View.GONE
    }

    override fun onGetParentsAttendingResult(classRoomParentsAttendingModel: ClassRoomParentsAttendingModel?) {
        // A null model or a missing inClass hides the floating view.
        binding?.liveFloatView?.visibility = if (classRoomParentsAttendingModel?.inClass == true) View.VISIBLE else View.GONE
    }

    override fun onInviteNewSuccess(inviteNewBean: InviteNewBean?) {
        binding?.inviteNew?.visibility = if (inviteNewBean?.showSwitch == true) View.VISIBLE else View.GONE
    }

    override fun onEvaluateInfoResult(resultBean: EvaluateResultBean) {
        binding?.btnEvaluate?.visibility = if (resultBean.display == 1) View.VISIBLE else View.GONE
    }

    override fun onCurriculumListResult(requestBean: TimetableListRequestBean, curriculumList: ArrayList<ClassSimpleModel>?, isCache: Boolean) {
        // The cache is refreshed before the calendar re-reads the selected day and before the
        // pop-up check reads it.
        CalendarDataCache.getInstance().syncCourseData(curriculumList, true)
        calendarCourseView?.resetCalendarSelectDayInfo()
        firstCheck2PullPop()
    }

    override fun onCalendarTimeTableResult(times: ArrayList<String>?, isCache: Boolean) {
        CalendarDataCache.getInstance().syncCalendarTimeTableList(times)
        // The calendar re-reads the days with classes from the cache just filled.
        calendarCourseView?.syncTimeTableWithCache()
    }

    /** 切到"已完成"的课程（列表里"查看已结课"的引导） */
    fun resetFilterAsEnded() {
        val view = filterView ?: return
        val ended = filterSelectedData.value?.get(ClassStatusModel::class.java) as? ClassStatusModel
        // Returns early when "ended" is already selected, so the list is not reloaded for nothing.
        if (ended?.status == STATUS_ENDED) return
        // Changes the bar's selection first, so selectedFilters picks up the new status.
        view.setSelectedStatus(ClassStatusModel(STATUS_ENDED, getString(R.string.classroom_end_class)))
        filterSelectedData.value = selectedFilters(view)
    }

    fun setVisibleLeftBack(visible: Boolean) {
        // Stored so initEventAndData can apply it if the view does not exist yet.
        visibleLeftBack = visible
        binding?.imgBack?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** 课表引导：首页的学习引导看过之后，在本页显示一次课表引导，点关闭收起 */
    fun showScheduleGuide() {
        // Does nothing when called before the view exists or after it is destroyed.
        val b = binding ?: return
        b.layoutScheduleGuide.visibility = View.VISIBLE
        b.tvGuideClose.setOnClickListener { b.layoutScheduleGuide.visibility = View.GONE }
    }

    fun setRefreshEnable(enable: Boolean) {
        refreshLayout?.setEnableRefresh(enable)
    }

    fun finishRefresh() {
        refreshLayout?.finishRefresh()
    }

    fun setFirstLoadCourseFinish(finish: Boolean) {
        firstLoadCourseFinish = finish
    }

    /** 收集学习页面从创建到课程请求结束的时间，只报一次 */
    fun collectFragmentBuildTime(isSuccess: Boolean) {
        // The flag is set before reporting, so later calls send nothing.
        if (buildTimeCollected || viewStartTime == 0L) return
        buildTimeCollected = true
        // Elapsed time is measured from the moment initEventAndData ran.
        ClassRoomApm.reportRoomApm(ClassRoomApm.PageType.FRAGMENT, javaClass.name, System.currentTimeMillis() - viewStartTime, true, isSuccess)
    }

    /** 课程首次加载完成后，所选日期有课时弹出一次当天的课表 */
    fun firstCheck2PullPop() {
        // Runs only once, and only after the first course load has been marked finished.
        if (firstPullPopChecked || !firstLoadCourseFinish) return
        val date = calendarCourseView?.selectLocalDate ?: return
        // Returns without setting the flag when the selected day has no classes, so a later cache
        // update can still show the pop-up.
        if (CalendarDataCache.getInstance().getCalendarCourseCache(date.toString()).isNullOrEmpty()) return
        // Marked before showing, so calls made while the window opens cannot open it again.
        firstPullPopChecked = true
        calendarCourseView?.showSelectDayCourseInfoWindow(false, viewStartTime, true, false, true)
    }

    fun isFilterViewVisible(): Boolean = filterView?.visibility == View.VISIBLE

    fun scrollToTop() {
        // Expands the app bar, bringing the header back into view.
        binding?.appbarLayout?.setExpanded(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so callbacks use null-safe access and do not touch views that are
        // gone.
        binding = null
    }
}
