package com.elbevio.business.widget.calendar.utils;

import android.text.TextUtils;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/** Date arithmetic of the calendar widget. */
public class CalendarUtil {

    public static LocalDate getTodayDate() {
        return new LocalDate();
    }

    public static boolean isToday(LocalDate date) {
        return date != null && date.equals(getTodayDate());
    }

    public static boolean isEqualsMonth(LocalDate a, LocalDate b) {
        return a != null && b != null && a.getYear() == b.getYear() && a.getMonthOfYear() == b.getMonthOfYear();
    }

    /** Whether a yyyy-MM-dd date (longer text is cut to its date) lies in this month. */
    public static boolean isCurrentMonth(String date) {
        LocalDate d = parse(date);
        return d != null && isEqualsMonth(d, getTodayDate());
    }

    /** The yyyy-MM-dd date at the start of text, null when there is none. */
    public static LocalDate parse(String date) {
        if (TextUtils.isEmpty(date) || date.length() < 10) {
            return null;
        }
        try {
            return new LocalDate(date.substring(0, 10));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Start (local time, ms) of the first day of the month of year-month-day. */
    public static long getMonthOfFirstDay(int year, int month, int day) {
        return new LocalDate(year, month, day).dayOfMonth().withMinimumValue()
                .toDateTimeAtStartOfDay().getMillis();
    }

    /** Last millisecond (local time) of the last day of the month of year-month-day. */
    public static long getMonthOfLastDay(int year, int month, int day) {
        return new LocalDate(year, month, day).dayOfMonth().withMaximumValue().plusDays(1)
                .toDateTimeAtStartOfDay().getMillis() - 1;
    }

    /** First day of the week holding date; weeks start on Monday, or on Sunday when mondayFirst is false. */
    public static LocalDate getFirstDayOfWeek(LocalDate date, boolean mondayFirst) {
        int dow = date.getDayOfWeek(); // 1 Monday .. 7 Sunday
        int back = mondayFirst ? dow - 1 : dow % 7;
        return date.minusDays(back);
    }

    public static List<LocalDate> getWeekDates(LocalDate date, boolean mondayFirst) {
        LocalDate first = getFirstDayOfWeek(date, mondayFirst);
        List<LocalDate> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            days.add(first.plusDays(i));
        }
        return days;
    }

    /** The whole weeks that hold the month of date (4 to 6 rows of 7 days). */
    public static List<LocalDate> getMonthDates(LocalDate date, boolean mondayFirst) {
        LocalDate firstOfMonth = date.withDayOfMonth(1);
        LocalDate lastOfMonth = date.dayOfMonth().withMaximumValue();
        List<LocalDate> days = new ArrayList<>(42);
        LocalDate d = getFirstDayOfWeek(firstOfMonth, mondayFirst);
        while (!d.isAfter(lastOfMonth) || days.size() % 7 != 0) {
            days.add(d);
            d = d.plusDays(1);
        }
        return days;
    }
}
