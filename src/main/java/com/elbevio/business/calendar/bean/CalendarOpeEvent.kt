package com.elbevio.business.calendar.bean

/**
 * An event of the app's account in the system calendar: its id, title and start (ms).
 */
class CalendarOpeEvent {
    var id: Long = 0
    var title: String? = null
    var startTime: Long = 0
}
