/*
 * Holds one shared in-memory cache of calendar data for a student: the dates that have courses,
 * each date's course list and each date's summary reminder. The getters and syncCourseData first
 * call check2ClearData, which empties all three stores when the user is a guest or the stored
 * student ids no longer match the last ones seen. syncCalendarTimeTableList and
 * getTimePointNeedRefresh skip that check and edit the date list directly; the latter adds or
 * removes one date to match fresh course data.
 */
package com.elbevio.classroom.cache

import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.elbevio.business.spi.login.LoginSpiManager
import com.elbevio.business.widget.calendar.utils.TimeUtils
import com.elbevio.classroom.view.model.ClassSimpleChildModel
import com.elbevio.classroom.view.model.ClassSimpleModel
import com.elbevio.classroom.view.model.ClassSummaryRemindModel

class CalendarDataCache private constructor() {

    private val calendarTimeTableList = ArrayList<String>()
    private val calendarCourseCache = HashMap<String, ArrayList<ClassSimpleChildModel>>()
    private val calendarCourseSummaryRemindModelCache = HashMap<String, ClassSummaryRemindModel>()  //课程汇总提醒

    /**
     * Both ids are read from preferences once, at construction, and form the baseline that
     * check2ClearData compares against.
     */
    private var cacheStudentId: String? = PreferenceUtil.getStr("student_id")
    private var studentIds: String? = PreferenceUtil.getStr("schedule_student_item")

    companion object {
        val instance: CalendarDataCache = SingletonHolder.holder

        // Its callers ask for it as getInstance().
        @JvmName("instanceOf")
        fun getInstance(): CalendarDataCache = instance
    }

    /**
     * Holds the only instance; the private constructor leaves no other way to create one.
     */
    private object SingletonHolder {
        val holder = CalendarDataCache()
    }

    /**
     * Returns true when course data was dropped. Summary reminders are dropped with it. A
     * guest nulls cacheStudentId, so the next signed-in call with a stored id clears again.
     */
    fun check2ClearData(): Boolean {
        if (LoginSpiManager.instance.isGuest) {
            LogUtil.d("ClassRoomFragment . CalendarDataCache . isGuest , clear data .")
            cacheStudentId = null
            calendarCourseCache.clear()
            calendarCourseSummaryRemindModelCache.clear()
            calendarTimeTableList.clear()
            return true
        } else {
            val newStudentId = PreferenceUtil.getStr("student_id")
            val newStudentIds = PreferenceUtil.getStr("schedule_student_item")
            // If either stored value differs from the baseline, null included, the new values are
            // adopted and the data is cleared; two nulls count as equal.
            if (newStudentId != cacheStudentId || newStudentIds != studentIds) {
                cacheStudentId = newStudentId
                studentIds = newStudentIds
                LogUtil.d("ClassRoomFragment . CalendarDataCache . id is diff , clear data .")
                calendarCourseCache.clear()
                calendarCourseSummaryRemindModelCache.clear()
                calendarTimeTableList.clear()
                return true
            } else {
                return false
            }
        }
    }

    fun getCalendarTimeTableList(): ArrayList<String> {
        check2ClearData()
        LogUtil.d("ClassRoomFragment . CalendarDataCache . calendarTimeTableList = " + calendarTimeTableList + " .")
        // Returns the live list, so a caller that changes it changes the cache.
        return calendarTimeTableList
    }

    fun syncCalendarTimeTableList(list: List<String>?) {
        LogUtil.d("ClassRoomFragment . CalendarDataCache . syncCalendarTimeTableList .")
        // The list is cleared first, so a null argument leaves the timetable empty.
        calendarTimeTableList.clear()
        if (list != null) {
            calendarTimeTableList.addAll(list)
        }
    }

    /**
     * Returns null for a date that was never synced, which differs from an empty list synced for a
     * date with no courses.
     */
    fun getCalendarCourseCache(date: String): ArrayList<ClassSimpleChildModel>? {
        check2ClearData()
        return calendarCourseCache[date]
    }

    fun getCalendarCourseRemindCache(date: String): ClassSummaryRemindModel? {
        check2ClearData()
        return calendarCourseSummaryRemindModelCache[date]
    }

    /**
     * The timetable is brought in line with whether list has entries. Example: date missing and
     * list holding 2 courses means date is added and the call returns true. When they already
     * agree, it returns false.
     */
    fun getTimePointNeedRefresh(date: String, list: List<ClassSimpleChildModel>?): Boolean {
        val contains = calendarTimeTableList.contains(date)
        val hasCourses = (list?.size ?: 0) > 0
        if (contains != hasCourses) {
            if (hasCourses) {
                LogUtil.d("ClassRoomFragment . CalendarDataCache . getTimePointNeedRefresh , add point .")
                if (!calendarTimeTableList.contains(date)) {
                    calendarTimeTableList.add(date)
                }
            } else {
                LogUtil.d("ClassRoomFragment . CalendarDataCache . getTimePointNeedRefresh , remove point .")
                if (calendarTimeTableList.contains(date)) {
                    calendarTimeTableList.remove(date)
                }
            }
            return true
        }
        return false
    }

    fun syncCourseData(curriculumList: ArrayList<ClassSimpleModel>?, updateAll: Boolean) {
        check2ClearData()
        // A full update drops every cached date's courses and all reminders except today's, which
        // is keyed by the local date as yyyy-MM-dd.
        if (updateAll) {
            calendarCourseCache.clear()
            val todayStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
            val todayClassSummaryRemindModel = calendarCourseSummaryRemindModelCache.get(todayStr)
            calendarCourseSummaryRemindModelCache.clear()
            if (todayClassSummaryRemindModel != null) {
                calendarCourseSummaryRemindModelCache[todayStr] = todayClassSummaryRemindModel
            }
        }
        // Without updateAll, dates missing from curriculumList keep their earlier entries.
        if (curriculumList != null) {
            for (model in curriculumList) {
                if (model != null) {
                    val curriculumDate = model.curriculumDate
                    if (curriculumDate != null) {
                        // An existing list for the date is reused and refilled, so a list returned
                        // earlier by getCalendarCourseCache shows the new courses. Example: date D
                        // cached as [a] and a model holding [b, c] leave that same list as [b, c].
                        val array = calendarCourseCache[curriculumDate] ?: ArrayList<ClassSimpleChildModel>()
                        array.clear()
                        if (model.curriculumList != null) {
                            array.addAll(model.curriculumList!!)
                        }
                        calendarCourseCache[curriculumDate] = array
                        // A null tipsMsg keeps the reminder already cached for that date.
                        if (model.tipsMsg != null) {
                            val tipsMsg = model.tipsMsg
                            if (tipsMsg != null) {
                                calendarCourseSummaryRemindModelCache[curriculumDate] = tipsMsg
                            }
                        }
                    }
                }
            }
        }
    }

}
