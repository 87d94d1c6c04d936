/*
 * BaseCalendar's week page is kept as it is: showsMonth stays false, so every page is one
 * seven-day row.
 */
package com.elbevio.business.widget.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** A calendar showing one week a page. */
public class WeekCalendar extends BaseCalendar {

    public WeekCalendar(Context context) {
        super(context);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
