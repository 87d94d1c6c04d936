package com.elbevio.business.widget.calendar.enumeration;

/** What changed the calendar's page or selected day. */
public enum DateChangeBehavior {
    /** the calendar was first shown */
    INITIALIZE,
    /** the user or the code turned the page */
    PAGE,
    /** the user tapped a day */
    CLICK,
    /** the code set the day (toToday, jumpDate) */
    API
}
