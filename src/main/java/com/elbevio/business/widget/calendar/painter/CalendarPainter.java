package com.elbevio.business.widget.calendar.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

/** Draws one day cell of a calendar page. */
public interface CalendarPainter {

    /**
     * @param inPage   false for the days of the neighbouring months that fill a month page
     * @param selected the calendar's selected day
     * @param enabled  false outside the calendar's date interval
     */
    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean selected, boolean enabled);
}
