package com.elbevio.classroom.mvp.room.model

/**
 * equals and hashCode still compare all five properties, including hasTrack and calendarPageList.
 */
data class InviteNewBean(
    var hasTrack: Boolean = false,
    var showSwitch: Boolean?,
    var couponPage: CouponPage?,
    var calendarPage: CouponPage?,
    var calendarPageList: ArrayList<CouponPage>?
) {
    // Only the switch and the two pages are printed
    override fun toString(): String {
        return "InviteNewBean(showSwitch=$showSwitch, couponPage=$couponPage, calendarPage=$calendarPage)"
    }
}
