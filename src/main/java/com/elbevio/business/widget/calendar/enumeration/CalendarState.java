package com.elbevio.business.widget.calendar.enumeration;

/** What a folding calendar shows: one week or the whole month. */
public enum CalendarState {
    WEEK, MONTH
}
