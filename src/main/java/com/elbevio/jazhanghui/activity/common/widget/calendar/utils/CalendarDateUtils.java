/*
 * Builds the day lists behind a month grid and a week strip, and offers helpers that compare,
 * count and reformat dates. Everything runs on Joda DateTime, where day-of-week runs from 1
 * (Monday) to 7 (Sunday). Every method that takes a firstdayofweek argument treats 0 as a
 * Sunday-first week and any other value as Monday-first. The week builder and getIntervalWeek both
 * find a week's start through getSunFirstDayOfWeek or getMonFirstDayOfWeek, so they always agree
 * on where a week begins. The month and week builders return their lists in an NCalendar.
 */
package com.elbevio.jazhanghui.activity.common.widget.calendar.utils;

import android.content.Context;

import com.garrora.xes.app.common.utils.LunarCalendarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Months;
import org.joda.time.Weeks;

/**
 * 时间日历工具(通过使用DateTime来实现)
 *
 * @see DateTime
 */
public class CalendarDateUtils {
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());

    /**
     * Holds a list of days and, optionally, a matching list of lunar labels at the same indexes.
     * The week builder fills both with 7 entries. The month builder sets only dateTimeList and
     * leaves lunarList null.
     */
    public static class NCalendar {
        public List<DateTime> dateTimeList;
        public List<String> lunarList;
    }

    /**
     * Every entry is built at midnight in the default zone, and only the year and month of
     * dateTime are read. plusMonths clamps the day, so March 31 minus one month gives Feb 28,
     * which does no harm here.
     */
    public static NCalendar getMonthCalendar2(DateTime dateTime, int firstdayofweek) {
        Objects.requireNonNull(dateTime, "DateTime can not be null");
        // The neighbouring months supply only their year, month and length. Going back from
        // January rolls to December of the year before.
        DateTime lastMonthDateTime = dateTime.plusMonths(-1);
        DateTime nextMonthDateTime = dateTime.plusMonths(1);
        //获取月天数
        int MonthDays = dateTime.dayOfMonth().getMaximumValue();
        //获取上个月天数
        int LastMonthDays = lastMonthDateTime.dayOfMonth().getMaximumValue();
        //当月第一天
        DateTime firstDateTime = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), 1, 0, 0, 0);
        //当月最后一天
        DateTime endDateTime = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), MonthDays, 0, 0, 0);
        //第一天是星期几
        int FirstDay = firstDateTime.getDayOfWeek();
        //最后一天是星期几
        int LastDay = endDateTime.getDayOfWeek();
        NCalendar dateTimeList = new NCalendar();
        List<DateTime> dateTimes = new ArrayList<>();
        if (firstdayofweek == 0) {
            // Sunday-first leading days: the loop adds FirstDay days from the previous month, and
            // a month that starts on Sunday (7) adds none. For example, a month starting on
            // Wednesday (3) after a 28-day month gets the 26th, 27th and 28th.
            if (FirstDay != 7) {
                for (int i = 0; i < FirstDay; i++) {
                    DateTime d = new DateTime(lastMonthDateTime.getYear(), lastMonthDateTime.getMonthOfYear(), LastMonthDays - (FirstDay - i - 1), 0, 0, 0);
                    dateTimes.add(d);
                }
            }
            for (int i = 0; i < MonthDays; i++) {
                DateTime d = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), i + 1, 0, 0, 0);
                dateTimes.add(d);
            }
            // Mapping Sunday to 0 lets 6 - LastDay fill the row up to Saturday. A month ending on
            // Sunday gets 6 days of the next month, while one ending on Saturday gets none.
            if (LastDay == 7) {
                LastDay = 0;
            }
            for (int i = 0; i < 6 - LastDay; i++) {
                DateTime d = new DateTime(nextMonthDateTime.getYear(), nextMonthDateTime.getMonthOfYear(), i + 1, 0, 0, 0);
                dateTimes.add(d);
            }
            dateTimeList.dateTimeList = dateTimes;
        } else {
            //获取firstdayofweek
            for (int i = 0; i < FirstDay - 1; i++) {
                // Monday-first leading days: the loop runs FirstDay - 1 times. A month starting on
                // Wednesday (3) after a 31-day month adds the 30th and 31st, and a month starting
                // on Monday adds none.
                DateTime d = new DateTime(lastMonthDateTime.getYear(), lastMonthDateTime.getMonthOfYear(), LastMonthDays - (FirstDay - i - 2), 0, 0, 0);
                dateTimes.add(d);
            }
            for (int i = 0; i < MonthDays; i++) {
                DateTime d = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), i + 1, 0, 0, 0);
                dateTimes.add(d);
            }
            //长度不够就填充
            for (int i = 0; i < 7 - LastDay; i++) {
                // Trailing days fill the row up to Sunday, 7 - LastDay of them. A month ending on
                // Friday (5) gains the 1st and 2nd of the next month.
                DateTime d = new DateTime(nextMonthDateTime.getYear(), nextMonthDateTime.getMonthOfYear(), i + 1, 0, 0, 0);
                dateTimes.add(d);
            }
            // A further seven days are always appended after the last entry, whatever day the
            // month ends on. For example, a list ending on the 2nd gains the 3rd through the 9th.
            // plusDays crosses month ends by itself.
            DateTime d = dateTimes.get(dateTimes.size() - 1);
            for (int i = 1; i < 8; i++) {
                //周日需要填满一行
                dateTimes.add(d.plusDays(i));
            }
            dateTimeList.dateTimeList = dateTimes;
        }
        return dateTimeList;
    }

    /**
     * Returns seven consecutive days from the start of the week containing dateTime, each with its
     * lunar label at the same index. The days keep dateTime's time of day, because neither the
     * week-start helpers nor plusDays reset it. The month grid, by contrast, is at midnight.
     */
    public static NCalendar getWeekCalendar2(Context context, DateTime dateTime, int firstdayofweek) {
        Objects.requireNonNull(dateTime, "DateTime can not be null");
        List<DateTime> dayList = new ArrayList<>();
        List<String> lunars = new ArrayList<>();
        DateTime oneDay;//当前星期的某一天
        List<String> days = new ArrayList<>();
        if (firstdayofweek == 0) {
            oneDay = getSunFirstDayOfWeek(dateTime);
        } else {
            oneDay = getMonFirstDayOfWeek(dateTime);
        }
        NCalendar NCalendar = new NCalendar();
        for (int i = 0; i < 7; i++) {
            DateTime d = oneDay.plusDays(i);
            // Each Gregorian day is converted to its lunar date first, and the label is then
            // formatted from both sets of fields.
            LunarCalendarUtils.Solar date = new LunarCalendarUtils.Solar(d.getYear(), d.getMonthOfYear(), d.getDayOfMonth());
            LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(date);
            String tex = LunarCalendarUtils.getLunarDayString(context, d.getYear(), d.getMonthOfYear(), d.getDayOfMonth(), lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay, lunar.isLeap);
            dayList.add(d);
            days.add(d.toLocalDate().toString());
            lunars.add(tex);
        }
        NCalendar.dateTimeList = dayList;
        NCalendar.lunarList = lunars;
        return NCalendar;
    }

    /**
     * 是否同年月
     *
     * @param date1 指定比较日期
     * @param date2 指定比较日期
     * @return boolean
     */
    public static boolean isEqualsMonth(DateTime date1, DateTime date2) {
        if (date1 == null || date2 == null) {
            throw new NullPointerException("DateTime can not be null");
        }
        return date1.getYear() == date2.getYear() && date1.getMonthOfYear() == date2.getMonthOfYear();
    }

    /**
     * 日期相比是否是上月
     *
     * @param date    被比较日期
     * @param nowDate 当前日期
     * @return 是否是上月
     */
    public static boolean isLastMonth(DateTime date, DateTime nowDate) {
        if (date == null || nowDate == null) {
            throw new NullPointerException("DateTime can not be null");
        }
        // The match uses month-of-year only, and the year is not compared. plusMonths(-1) turns
        // January into December of the year before.
        DateTime lastMonthDate = nowDate.plusMonths(-1);
        return date.getMonthOfYear() == lastMonthDate.getMonthOfYear();
    }

    /**
     * 日期相比是否是下月
     *
     * @param date    被比较日期
     * @param nowDate 当前日期
     * @return 是否是下月
     */
    public static boolean isNextMonth(DateTime date, DateTime nowDate) {
        if (date == null || nowDate == null) {
            throw new NullPointerException("DateTime can not be null");
        }
        // This also matches on month-of-year alone. December rolls over to January.
        DateTime lastMonthDate = nowDate.plusMonths(1);
        return date.getMonthOfYear() == lastMonthDate.getMonthOfYear();
    }

    /**
     * @param dateTime    被比较日期
     * @param baseDateTime 基准日期
     * @return 月差
     */
    public static int getIntervalMonths(DateTime dateTime, DateTime baseDateTime) {
        if (dateTime == null || baseDateTime == null) {
            throw new NullPointerException("DateTime can not be null");
        }
        // Moving both dates to the first of the month at start of day makes the day and time
        // irrelevant. For 2021-01-31 against base 2021-03-01 the result is 2, where the raw dates
        // would give 1. The result is positive when the base is later.
        DateTime monthStart = dateTime.withDayOfMonth(1).withTimeAtStartOfDay();
        DateTime baseMonthStart = baseDateTime.withDayOfMonth(1).withTimeAtStartOfDay();
        Months months = Months.monthsBetween(monthStart, baseMonthStart);
        return months.getMonths();
    }

    /**
     * @param dateTime    被比较日期
     * @param baseDateTime 基准日期
     * @return 周差
     */
    public static int getIntervalWeek(DateTime dateTime, DateTime baseDateTime, int firstdayofweek) {
        if (dateTime == null || baseDateTime == null) {
            throw new NullPointerException("DateTime can not be null");
        }
        DateTime weekStart;
        DateTime baseWeekStart;
        // Both dates are moved to the start of their week under the same rule, then to midnight.
        // With a Sunday-first week, Wednesday 2021-03-10 and Saturday 2021-03-20 become Mar 7 and
        // Mar 14, giving 1.
        if (firstdayofweek == 0) {
            weekStart = getSunFirstDayOfWeek(dateTime);
            baseWeekStart = getSunFirstDayOfWeek(baseDateTime);
        } else {
            weekStart = getMonFirstDayOfWeek(dateTime);
            baseWeekStart = getMonFirstDayOfWeek(baseDateTime);
        }
        Weeks weeks = Weeks.weeksBetween(weekStart.withTimeAtStartOfDay(), baseWeekStart.withTimeAtStartOfDay());
        return weeks.getWeeks();
    }

    /**
     * 判断给定日期是否为今天
     *
     * @param date 指定日期
     * @return 是否为今天
     */
    public static boolean isToday(final DateTime date) {
        Objects.requireNonNull(date, "DateTime can not be null");
        // DateTime.equals compares the instant and the chronology, including the zone. So this is
        // true only for today's midnight in the default zone, which matches the month-grid entries
        // but not week entries that carry a time.
        DateTime today = new DateTime().withTimeAtStartOfDay();
        return today.equals(date);
    }

    /**
     * 判断给定日期是否晚于当前时刻
     *
     * @param date 指定日期
     * @return 是否晚于当前时刻
     */
    public static boolean isAfterToday(final DateTime date) {
        Objects.requireNonNull(date, "DateTime can not be null");
        // This compares against the current instant, not the end of today. A date later today
        // returns true, and today's midnight returns false.
        return date.isAfterNow();
    }

    /**
     * 获取周日为一周第一天的日期
     * 即:若指定日期为周日则返回日期本身，
     * 否则返回前一个周日的日期
     *
     * @param localDate 指定日期
     * @return 上一个周日，用于区分上个月和当月
     */
    public static DateTime getSunFirstDayOfWeek(DateTime localDate) {
        Objects.requireNonNull(localDate, "DateTime can not be null");
        if (localDate.dayOfWeek().get() == DateTimeConstants.SUNDAY) {
            return localDate;
        } else {
            // Joda's ISO weeks run Monday to Sunday, so going back one week and then setting
            // Sunday lands on the Sunday just before. Wednesday 2021-03-10 goes to Wednesday Mar
            // 3, then to Sunday Mar 7. The time of day is kept.
            return localDate.minusWeeks(1).withDayOfWeek(DateTimeConstants.SUNDAY);
        }
    }

    /**
     * 获取周一为一周第一天的日期
     * 即:若指定日期为周一则返回日期本身，
     * 否则返回前一个周一的日期
     *
     * @param localDate 指定日期
     * @return 上一个周一，用于区分上个月和当月
     */
    public static DateTime getMonFirstDayOfWeek(DateTime localDate) {
        Objects.requireNonNull(localDate, "DateTime can not be null");
        // This sets day-of-week to its minimum, Monday, within the same ISO week, so Sunday
        // 2021-03-07 gives Monday 2021-03-01. The time of day is kept.
        return localDate.dayOfWeek().withMinimumValue();
    }


    /**
     * Parses oldTime with readFmt and writes it with writeFmt. On a ParseException it prints the
     * stack trace and returns an empty string.
     */
    public static String formateTime(String oldTime, SimpleDateFormat readFmt, SimpleDateFormat writeFmt) {
        String newTime = "";
        try {
            Date dateTime = readFmt.parse(oldTime);
            newTime = writeFmt.format(dateTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newTime;
    }

    /** As above, reading oldTime in the pattern readPattern (the app's DateUtil patterns). */
    public static String formateTime(String oldTime, String readPattern, SimpleDateFormat writeFmt) {
        // A new formatter with the default locale is built on every call.
        return formateTime(oldTime, new SimpleDateFormat(readPattern, Locale.getDefault()), writeFmt);
    }

    /** As above, with both sides given as patterns. */
    public static String formateTime(String oldTime, String readPattern, String writePattern) {
        return formateTime(oldTime, readPattern, new SimpleDateFormat(writePattern, Locale.getDefault()));
    }
}
