package com.elbevio.business.widget.calendar.listener;

import com.elbevio.business.widget.calendar.calendar.BaseCalendar;
import com.elbevio.business.widget.calendar.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Told after each change of page or selected day: the page's year and month, the selected day
 * (null when none is selected) and what made the change.
 */
public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
