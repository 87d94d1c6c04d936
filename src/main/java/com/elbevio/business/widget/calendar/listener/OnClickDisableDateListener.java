package com.elbevio.business.widget.calendar.listener;

import org.joda.time.LocalDate;

/** Told when a day outside the calendar's date interval is tapped. */
public interface OnClickDisableDateListener {
    void onClickDisableDate(LocalDate localDate);
}
