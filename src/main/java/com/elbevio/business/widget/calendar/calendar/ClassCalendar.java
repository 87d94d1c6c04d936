package com.elbevio.business.widget.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.elbevio.business.widget.calendar.enumeration.CalendarState;

/**
 * The class schedule's folding calendar: a month a page, folded to the selected day's week by a
 * swipe up and opened again by a swipe down or toMonth.
 */
public class ClassCalendar extends BaseCalendar {

    private CalendarState calendarState = CalendarState.MONTH;

    public ClassCalendar(Context context) {
        super(context);
    }

    public ClassCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean showsMonth() {
        return calendarState == CalendarState.MONTH;
    }

    public CalendarState getCalendarState() {
        return calendarState;
    }

    public boolean isInMonthMode() {
        return calendarState == CalendarState.MONTH;
    }

    public void toMonth() {
        setState(CalendarState.MONTH);
    }

    public void toWeek() {
        // The folded week is the selected day's, when there is one.
        if (getSelectedDate() != null) {
            pageDate = getSelectedDate();
        }
        setState(CalendarState.WEEK);
    }

    private void setState(CalendarState state) {
        if (calendarState != state) {
            calendarState = state;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onVerticalSwipe(float dy) {
        if (dy < 0) {
            toWeek();
        } else {
            toMonth();
        }
    }
}
