/*
 * Holds calendar sync results, where timetable maps keys to lists of EventItem. Each item turns
 * itself into a map keyed by CalendarContract Events column names.
 */
package com.elbevio.business.calendar.bean

import android.provider.CalendarContract.Events
import java.util.TimeZone

class CalendarResultBean {

    class EventItem {
        /**
         * 班级ID
         */
        var classId: String? = null
        /**
         * 班级名称
         */
        var className: String? = null
        /**
         * 地址
         */
        var address: String? = null
        /**
         * 上课日期
         */
        var startTime: String? = null
        /**
         * 下课日期
         */
        var endTime: String? = null
        /**
         * 课表ID
         */
        var curriculumId: String? = null
        /**
         * 课次
         */
        var curriculumNum: Int? = null
        /**
         * 课程名字
         */
        var curriculumName: String? = null
        /**
         * 学生ID
         */
        var studentUid: String? = null
        /**
         * 学生姓名
         */
        var studentName: String? = null

        /**
         * Times are supplied as millisecond values rather than parsed from startTime and endTime.
         * dtend and eventLocation are left out when null, and title falls back to a fixed
         * placeholder. The description joins the curriculum and student names with a space, so two
         * null names give a lone space.
         */
        fun getCalendarInfo(startTimeMillis: Long, endTimeMillis: Long?): HashMap<String, Any> {
            val values = HashMap<String, Any>()
            values["dtstart"] = startTimeMillis
            if (endTimeMillis != null) {
                values["dtend"] = endTimeMillis
            }
            values["title"] = className ?: "(乐读课程)"
            values["description"] = (curriculumName ?: "") + " " + (studentName ?: "")
            if (address != null) {
                values["eventLocation"] = address!!
            }
            // Uses the device's default time zone id at the time of the call.
            values["eventTimezone"] = TimeZone.getDefault().id
            // 访问级别：默认
            values["accessLevel"] = Events.ACCESS_DEFAULT
            // “暂定”事件
            values["eventStatus"] = Events.STATUS_TENTATIVE
            // 是否开启提醒
            values["hasAlarm"] = 1
            // 是否显示为空闲
            values["availability"] = Events.AVAILABILITY_BUSY
            return values
        }
    }

    var timetable: HashMap<String, ArrayList<EventItem>>? = null
}
