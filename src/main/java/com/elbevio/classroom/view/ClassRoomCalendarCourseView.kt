/*
 * Week-strip calendar widget that shows a one-line summary for the selected day and toggles a
 * drop-down popup listing that day's courses, with all data read from CalendarDataCache keyed by
 * the selected date's string form. Each constructor inflates the layout, seeds the calendar
 * painter with the cached timetable points and registers the date-change listener. Date changes
 * update selectLocalDate, refresh the summary through resetCalendarSelectDayInfo and are then
 * forwarded to the host Callback. The popup is created lazily on first show, and its item clicks
 * either launch a live class, show a toast or open a course-detail page. The cache must already
 * hold the day's courses and summary, otherwise the view only shows the no-course text.
 */
package com.elbevio.classroom.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.entity.HighlightEntity
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.ktx.utils.OnlineJumpUtils
import com.garrora.xes.app.common.ktx.utils.OnlineJumpUtils.OnlineClassType
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.business.widget.calendar.calendar.BaseCalendar
import com.elbevio.business.widget.calendar.enumeration.CheckModel
import com.elbevio.business.widget.calendar.enumeration.DateChangeBehavior
import com.elbevio.business.widget.calendar.painter.InnerPainter
import com.elbevio.business.widget.calendar.utils.TimeUtils
import com.elbevio.classroom.R
import com.elbevio.classroom.cache.CalendarDataCache
import com.elbevio.classroom.view.model.ClassSimpleChildModel
import com.elbevio.classroom.view.model.ClassSummaryRemindModel
import kotlinx.android.synthetic.main.classroom_view_course_week_calendar.view.*
import org.joda.time.LocalDate

class ClassRoomCalendarCourseView : LinearLayout {
    /**
     * Guards the lazy creation of calendarCourseView in initSelectDayCourseInfoWindow.
     */
    private val sLock = Object()
    /**
     * Null until the first call to initSelectDayCourseInfoWindow. Once created it is reused for
     * every later show, and the indicator tap, date clicks and onDetachedFromWindow all check its
     * isShowing state.
     */
    var calendarCourseView: CalendarCoursePopWindow? = null
    //选中某天
    var selectLocalDate: LocalDate? = null
    //某一周的第一个日期
    var firstLocalDate: LocalDate? = null

    /**
     * Receives date changes and popup show and dismiss events. It is optional, and every call on
     * it is skipped while it is null.
     */
    var callback: Callback? = null

    /**
     * Set in each constructor by casting weekCalendar's painter. The cast throws
     * ClassCastException if the layout's calendar uses any other painter type.
     */
    private var calendarPainter: InnerPainter? = null

    /**
     * All three constructors run the same setup: inflate, take the painter, seed its points,
     * configure the calendar, then wire the day-indicator tap.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.classroom_view_course_week_calendar, this)
        calendarPainter = weekCalendar.calendarPainter as InnerPainter
        calendarPainter?.setPointList(CalendarDataCache.getInstance().getCalendarTimeTableList())
        initWeekCalendar()
        // The tap toggles the popup. If it is open, the tap closes it with animation. Otherwise it
        // opens only when the selected day has cached courses and a non-empty summary, and a click
        // event is tracked for either outcome.
        layoutDayIndicate!!.setOnClickListener {
            if (null != calendarCourseView && calendarCourseView!!.isShowing) {
                calendarCourseView!!.dismissWithAnim()

                //点击收起课表
                val trackMap = HashMap<String, String>()
                trackMap["status"] = "收起"
                TrackAgent.getInstance().track(
                    "click", "129-3272", trackMap)
            } else {
                // Kotlin's toString on a null LocalDate yields the text "null", so before any date
                // is selected the lookup uses that key and normally finds nothing, giving a count
                // of 0.
                var count: Int = CalendarDataCache.getInstance().getCalendarCourseCache(selectLocalDate.toString())?.size ?: 0
                var calendarCourseRemind: ClassSummaryRemindModel? = CalendarDataCache.getInstance().getCalendarCourseRemindCache(selectLocalDate.toString())
                // Both conditions are required. For example, with 2 cached courses but an empty
                // summaryInfo, the tap does nothing, which matches resetCalendarSelectDayInfo
                // hiding the arrow in that case.
                if (count > 0 && !calendarCourseRemind?.summaryInfo.isNullOrEmpty()) {
                    ivDayInfoTriangle.visibility = View.VISIBLE
                    // The up arrow marks the popup as open; the popup's dismiss listener sets it
                    // back to the down arrow.
                    ivDayInfoTriangle!!.setImageResource(R.mipmap.classroom_calendar_triangle_up)
                    //显示课表
                    showSelectDayCourseInfoWindow(false, true)

                    //点击展开课表
                    val trackMap = HashMap<String, String>()
                    trackMap["status"] = "展开"
                    TrackAgent.getInstance().track(
                        "click", "129-3272", trackMap)
                }
            }
        }
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.classroom_view_course_week_calendar, this)
        calendarPainter = weekCalendar.calendarPainter as InnerPainter
        calendarPainter?.setPointList(CalendarDataCache.getInstance().getCalendarTimeTableList())
        initWeekCalendar()
        layoutDayIndicate!!.setOnClickListener {
            if (null != calendarCourseView && calendarCourseView!!.isShowing) {
                calendarCourseView!!.dismissWithAnim()

                //点击收起课表
                val trackMap = HashMap<String, String>()
                trackMap["status"] = "收起"
                TrackAgent.getInstance().track(
                    "click", "129-3272", trackMap)
            } else {
                var count: Int = CalendarDataCache.getInstance().getCalendarCourseCache(selectLocalDate.toString())?.size ?: 0
                var calendarCourseRemind: ClassSummaryRemindModel? = CalendarDataCache.getInstance().getCalendarCourseRemindCache(selectLocalDate.toString())
                if (count > 0 && !calendarCourseRemind?.summaryInfo.isNullOrEmpty()) {
                    ivDayInfoTriangle.visibility = View.VISIBLE
                    ivDayInfoTriangle!!.setImageResource(R.mipmap.classroom_calendar_triangle_up)
                    //显示课表
                    showSelectDayCourseInfoWindow(false, true)


                    //点击展开课表
                    val trackMap = HashMap<String, String>()
                    trackMap["status"] = "展开"
                    TrackAgent.getInstance().track(
                        "click", "129-3272", trackMap)
                }
            }
        }
    }

    /**
     * Same setup again, for inflation with a default style attribute.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.classroom_view_course_week_calendar, this)
        calendarPainter = weekCalendar.calendarPainter as InnerPainter
        calendarPainter?.setPointList(CalendarDataCache.getInstance().getCalendarTimeTableList())
        initWeekCalendar()
        layoutDayIndicate!!.setOnClickListener {
            if (null != calendarCourseView && calendarCourseView!!.isShowing) {
                calendarCourseView!!.dismissWithAnim()

                //点击收起课表
                val trackMap = HashMap<String, String>()
                trackMap["status"] = "收起"
                TrackAgent.getInstance().track(
                    "click", "129-3272", trackMap)
            } else {
                var count: Int = CalendarDataCache.getInstance().getCalendarCourseCache(selectLocalDate.toString())?.size ?: 0

                var calendarCourseRemind: ClassSummaryRemindModel? = CalendarDataCache.getInstance().getCalendarCourseRemindCache(selectLocalDate.toString())
                if (count > 0 && !calendarCourseRemind?.summaryInfo.isNullOrEmpty()) {
                    ivDayInfoTriangle.visibility = View.VISIBLE
                    ivDayInfoTriangle!!.setImageResource(R.mipmap.classroom_calendar_triangle_up)
                    //显示课表
                    showSelectDayCourseInfoWindow(false, true)


                    //点击展开课表
                    val trackMap = HashMap<String, String>()
                    trackMap["status"] = "展开"
                    TrackAgent.getInstance().track(
                        "click", "129-3272", trackMap)
                }
            }
        }

    }

    /**
     * The popup drops down from this view, so it is closed without animation here and does not
     * stay on screen after its anchor leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (null != calendarCourseView && calendarCourseView!!.isShowing) {
            calendarCourseView!!.dismiss()
        }
    }

    /**
     * Configures the week calendar once, during construction.
     */
    private fun initWeekCalendar() {
        val map = hashMapOf<String, String>()
        // Keys the current day in yyyy-MM-dd format so the painter replaces that day's number with
        // the today label. The key is computed only once, here.
        map[TimeUtils.millis2String(System.currentTimeMillis(), CALENDAR_FORMAT_PATTEN)] =
            resources.getString(R.string.classroom_today_single)
        calendarPainter?.setReplaceSolarStr(map)

        weekCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED)
        // Every change, whatever its behavior, first records the first date of the displayed week
        // in firstLocalDate.
        weekCalendar.setOnCalendarChangedListener { calendar, year, month, localDate, behavior ->
            firstLocalDate = calendar.firstDate
            when (behavior) {
                // Initial selection and programmatic changes refresh the summary and re-read the
                // timetable points, but never open the popup.
                DateChangeBehavior.INITIALIZE,
                DateChangeBehavior.API -> {
                    //日历初始化或接口切换日期时，记录选中的日期
                    selectLocalDate = localDate
                    //重置描述
                    LogUtil.d("ClassRoomFragment . initWeekCalendar(calendar INITIALIZE or API) , resetCalendarSelectDayInfo .")

                    resetCalendarSelectDayInfo()

                    syncTimeTableWithCache()
                }
                // A user tap on a date refreshes the summary and opens the popup whenever that
                // date has cached courses, even if its summary is empty. The indicator tap, by
                // contrast, also requires a summary.
                DateChangeBehavior.CLICK -> {
                    selectLocalDate = localDate
                    //重置描述
                    LogUtil.d("ClassRoomFragment . initWeekCalendar(calendar CLICK) , resetCalendarSelectDayInfo .")
                    resetCalendarSelectDayInfo()
                    //点击触发
                    val calendarCourseCache = CalendarDataCache.getInstance().getCalendarCourseCache(selectLocalDate.toString())
                    val count = calendarCourseCache?.size ?: 0
                    if (count > 0) {
                        showSelectDayCourseInfoWindow(false, true)
                    }
                }
                else -> {
                }
            }
            // Runs after the view's own handling for every behavior, including those that take the
            // empty branch, so the host sees the already-updated selectLocalDate.
            callback?.onCalendarChanged(calendar, localDate, behavior)
        }
    }

    /**
     * Public so the host can push refreshed timetable points to the painter after it updates the
     * cache.
     */
    public fun syncTimeTableWithCache() {
        calendarPainter?.setPointList(CalendarDataCache.getInstance().getCalendarTimeTableList())
    }

    /**
     * Redraws the arrow, summary text and background for selectLocalDate from the cache. It does
     * nothing when no date is selected.
     */
    public fun resetCalendarSelectDayInfo() {
        if (selectLocalDate == null) {
            return
        }

        var count: Int = CalendarDataCache.getInstance().getCalendarCourseCache(selectLocalDate.toString())?.size ?: 0
        LogUtil.d("ClassRoomFragment . resetCalendarSelectDayInfo ，selectLocalDate = $selectLocalDate")
        var calendarCourseRemind: ClassSummaryRemindModel? = CalendarDataCache.getInstance().getCalendarCourseRemindCache(selectLocalDate.toString())
        //显隐箭头
        var isCalendarListShowing = calendarCourseView?.isShowing ?: false
        // Same condition as the indicator tap, so the arrow is visible exactly when a tap can open
        // the popup.
        if (count > 0 && !calendarCourseRemind?.summaryInfo.isNullOrEmpty()) {
            ivDayInfoTriangle.visibility = View.VISIBLE
            // The arrow direction follows the popup state, so a refresh while the popup is open
            // keeps the up arrow.
            ivDayInfoTriangle!!.setImageResource(if (isCalendarListShowing) R.mipmap.classroom_calendar_triangle_up else R.mipmap.classroom_calendar_triangle_down)
            //显示课表信息
            if (calendarCourseRemind != null) {
                val highlightList = mutableListOf<HighlightEntity>()
                // Every highlight word is given the same colour string before HighlightStrUtil
                // matches the words against summaryInfo.
                for (word in calendarCourseRemind.heightLightWords) {
                    highlightList.add(HighlightEntity(word, "#FF565D66", true))
                }
                tvDayInfo.text = HighlightStrUtil.matchHighlight(calendarCourseRemind.summaryInfo, highlightList)
            }
            //重置背景色
            layoutDayIndicate!!.background = ColorDrawable(Color.TRANSPARENT)
        } else {
            // A day without courses, or without a summary, closes an open popup with animation and
            // shows the no-course text. The dismiss listener then also hides the arrow.
            if (isCalendarListShowing) {
                calendarCourseView?.dismissWithAnim()
            }
            ivDayInfoTriangle.visibility = View.GONE
            tvDayInfo!!.text = resources.getString(R.string.classroom_select_day_no_course)
            layoutDayIndicate!!.background = ColorDrawable(Color.TRANSPARENT)
        }
    }


    /**
     * Convenience overload used by the indicator tap and date clicks. It always passes
     * showIfAllFinish as true, the current time as startTime and popFirst as false, so the
     * finished-course check in the full overload never suppresses these calls.
     */
    fun showSelectDayCourseInfoWindow(netStatus: Boolean, isCache: Boolean) {
        showSelectDayCourseInfoWindow(true, System.currentTimeMillis(), netStatus, isCache, false)
    }

    /**
     * Creates the popup at most once. The outer null check skips the lock on later calls, and the
     * inner check stops a second instance if two callers pass the outer check together.
     */
    fun initSelectDayCourseInfoWindow() {
        if (null != calendarCourseView) {
            return
        }
        if (null == context) {
            return
        }
        synchronized(sLock) {
            if (null == calendarCourseView) {
                calendarCourseView = CalendarCoursePopWindow(context)
                calendarCourseView!!.listener = (object : CalendarCoursePopWindow.ViewInterface {
                    override fun onChildClick(item: ClassSimpleChildModel) {
                        if (item != null) {
                            //无用户信息或为当前学员时可点击
                            if (item.userInfo == null || item.userInfo.isCurrentStudent == 1) {
                                // Action 2 launches a live class by liveType, action 3 only shows
                                // the item's toast, and any other value opens the course-detail
                                // route.
                                when (item.action) {
                                    2 -> {
                                        // checkOnlineClassType receives liveType as a string.
                                        // Types it does not return as one of the two handled
                                        // values fall to the empty branch, so the click does
                                        // nothing.
                                        val type =
                                            OnlineClassType.checkOnlineClassType(item.liveType.toString())
                                        when (type) {
                                            OnlineClassType.MAIN_ONLINE_CLASS -> {
                                                //对接主直播间
                                                var param = hashMapOf<String, String>()
                                                param["uid"] = PreferenceUtil.getStr("uid")
                                                param["token"] = PreferenceUtil.getStr("token")
                                                param["userName"] = PreferenceUtil.getStr("user_name")
                                                param["stdCourseId"] = item.sourceId
                                                param["liveId"] = item.chapterId
                                                param["curriculumNo"] = item.curriculumNo.toString()
                                                param["curriculumId"] = item.curriculumId.toString()
                                                param["stdClassroomMode"] = item.stdClassroomMode
                                                param["stdClassId"] = item.classId
                                                // A missing emergencyUrl is sent as an empty string,
                                                // so the map holds no null values.
                                                param["emergencyUrl"] = item.emergencyUrl ?: ""
                                                OnlineJumpUtils.dispatch2LeduClass(
                                                    context as Activity,
                                                    params = param
                                                )
                                            }
                                            OnlineClassType.LELE_ONLINE_CLASS -> {
                                                // The second class type uses its own key set:
                                                // courseId and chapterId instead of stdCourseId and
                                                // liveId, and no credentials.
                                                OnlineJumpUtils.dispatch2LeleClass(context as Activity,
                                                    params = hashMapOf<String, String>().apply {
                                                        put("courseId",item.sourceId.toString())
                                                        put("chapterId",item.chapterId.toString())
                                                        put("emergencyUrl",item.emergencyUrl.orEmpty())
                                                        put("curriculumNo",item.curriculumNo.toString())
                                                        put("stdClassroomMode",item.stdClassroomMode)
                                                    }
                                                )
                                            }
                                            else -> {
                                            }
                                        }
                                    }
                                    3 -> {
                                        // An item with an empty toast text produces no feedback at
                                        // all.
                                        if (!TextUtils.isEmpty(item.toast)) {
                                            ToastUtil.show(
                                                context,
                                                item.toast
                                            )
                                        }
                                    }
                                    else -> {
                                        // The popup is dismissed without animation before
                                        // navigating, which also runs the dismiss listener and
                                        // resets the arrow.
                                        calendarCourseView?.dismiss()
                                        //点击科目时跳转到科目详情
                                        val postcard = ARouter.getInstance().build("/ClassLearn/ClassLearnDetail")
                                        postcard.withString(
                                                "classId",
                                                item.classId
                                            ).withString("curriculumId", item.curriculumId)
                                            .withString("registId", item.registId)
                                        // registType and registTypeName are optional extras; each
                                        // is added only when non-null, so the detail page receives
                                        // only the values that exist.
                                        if (item.registType != null) {
                                            postcard.withInt(
                                                "registType",
                                                item.registType!!.toInt()
                                            )
                                        }
                                        if (item.registTypeName != null) {
                                            postcard.withString(
                                                "registTypeName",
                                                item.registTypeName
                                            )
                                        }
                                        postcard.navigation(context)
                                    }
                                }
                            } else {
                                ToastUtil.show(
                                    context,
                                    resources.getString(R.string.classroom_calendar_course_item_click_disable_remind)
                                )
                            }

                            //点击课表
                            val trackMap = HashMap<String, String>()
                            trackMap["cuc_id"] = item.curriculumId
                            trackMap["cla_id"] = item.classId
                            trackMap["time"] = item.curriculumTime
                            trackMap["button_weizhi"] = "课表弹窗"
                            // A null registType is tracked as "0".
                            trackMap["course_type"] =
                                (item.registType ?: 0).toString()
                            TrackAgent.getInstance().track(
                                "click",
                                "129-3266", trackMap)
                        }
                    }
                })
                // Runs on every dismissal, animated or not. Arrow visibility is decided by
                // comparing the current summary text with the no-course string, so a day showing
                // that text keeps the arrow hidden.
                calendarCourseView!!.setOnDismissListener {
                    ivDayInfoTriangle.setImageResource(R.mipmap.classroom_calendar_triangle_down)
                    if (tvDayInfo.text == resources.getString(R.string.classroom_select_day_no_course)) {
                        ivDayInfoTriangle.visibility = View.GONE
                    } else {
                        ivDayInfoTriangle.visibility = View.VISIBLE
                    }
                    callback?.onCalendarCourseViewDismiss()
                }
            }
        }
    }

    /**
     * Shows or refreshes the popup for selectLocalDate. startTime, netStatus, isCache and popFirst
     * are passed unchanged to showAsDropDown.
     */
    fun showSelectDayCourseInfoWindow(
        showIfAllFinish: Boolean,
        startTime: Long,
        netStatus: Boolean,
        isCache: Boolean,
        popFirst: Boolean
    ) {
        // Creation can fail silently, for example when no context is available, so the null check
        // after it guards every later step.
        initSelectDayCourseInfoWindow()
        if (calendarCourseView == null) {
            return
        }
        // Null when no date is selected or the cache has no entry for that date.
        val data = selectLocalDate?.let { CalendarDataCache.getInstance().getCalendarCourseCache(it.toString()) }
        //课程均已结课且不要求全部结课时也展示，则不弹出
        if (!showIfAllFinish && data != null && data.size > 0 && data[0].classEndingStatus == 1) {
            return
        }
        // The data is replaced even when it is null or empty, and even when the popup is already
        // open, so an open popup is refreshed in place.
        calendarCourseView!!.setData(data)
        calendarCourseView!!.scrollToTop()
        // An already-open popup is not shown again, so a refresh fires neither the show callback
        // nor the view tracking.
        if (!calendarCourseView!!.isShowing) {
            calendarCourseView!!.showAsDropDown(
                this,
                startTime,
                netStatus,
                isCache,
                popFirst
            )
            // The show callback and tracking run only for non-empty data. For example, 3 courses
            // send num as "3", while an empty list shows the popup silently.
            if (data != null && data.size > 0) {
                //展示 弹窗
                callback?.onCalendarCourseViewShow()

                //展示课表
                val trackMap = HashMap<String, String>()
                trackMap["num"] = "${data.size}"
                TrackAgent.getInstance().track(
                    "view", "129-3268", trackMap)
            }
        }
    }

    companion object {
        /**
         * Format of the today key built in initWeekCalendar.
         */
        const val CALENDAR_FORMAT_PATTEN = "yyyy-MM-dd"
    }

    /**
     * Any date change this causes reaches the listener registered in initWeekCalendar, and through
     * it the Callback.
     */
    fun toToday() {
        weekCalendar.toToday()
    }

    /**
     * Implemented by the host to follow calendar selection and the popup's visibility.
     */
    interface Callback {
        fun onCalendarChanged(
            baseCalendar: BaseCalendar,
            localDate: LocalDate?,
            dateChangeBehavior: DateChangeBehavior
        )

        fun onCalendarCourseViewShow()

        fun onCalendarCourseViewDismiss()
    }
}
