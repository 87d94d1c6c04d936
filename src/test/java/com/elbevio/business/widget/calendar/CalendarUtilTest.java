/*
 * Checks the calendar helpers with fixed dates. It covers the days shown on a month page under
 * Monday-first and Sunday-first weeks, the first and last millisecond of a month, and the spans
 * placed over the square brackets of a label.
 */
package com.elbevio.business.widget.calendar;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;

import com.elbevio.business.widget.SquareBracketsSpan;
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils;
import com.elbevio.business.widget.calendar.utils.CalendarUtil;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilTest {

    @Test
    public void aMonthPageIsWholeWeeksStartingOnMonday() {
        // March 2026 starts on a Sunday and ends on a Tuesday: 6 rows, 23 Feb to 5 Apr
        List<LocalDate> days = CalendarUtil.getMonthDates(new LocalDate(2026, 3, 15), true);
        // 42 is six full weeks of seven days.
        assertEquals(42, days.size());
        assertEquals(new LocalDate(2026, 2, 23), days.get(0));
        assertEquals(new LocalDate(2026, 4, 5), days.get(41));
        // Sunday-first: 1 Mar .. 4 Apr, 5 rows
        assertEquals(35, CalendarUtil.getMonthDates(new LocalDate(2026, 3, 15), false).size());
    }

    @Test
    public void monthBoundsCoverTheWholeMonth() {
        long first = CalendarUtil.getMonthOfFirstDay(2024, 2, 1);
        long last = CalendarUtil.getMonthOfLastDay(2024, 2, 1);
        assertEquals(new LocalDate(2024, 2, 1).toDateTimeAtStartOfDay().getMillis(), first);
        // February 2024 has 29 days, so the last instant is one millisecond before 1 March starts,
        // in the default time zone.
        assertEquals(new LocalDate(2024, 3, 1).toDateTimeAtStartOfDay().getMillis() - 1, last);
    }

    @Test
    public void bracketsOfALabelGetANarrowingSpanEach() {
        SpannableString s = BracketsStringUtils.convert(null, "【语文】阅读课");
        SquareBracketsSpan[] spans = s.getSpans(0, s.length(), SquareBracketsSpan.class);
        assertEquals(2, spans.length);
        // The order getSpans returns is not relied on, hence the min and max: the opening bracket
        // sits at 0 and the closing one at 3, after the two characters between them.
        int a = s.getSpanStart(spans[0]);
        int b = s.getSpanStart(spans[1]);
        assertEquals(0, Math.min(a, b));
        assertEquals(3, Math.max(a, b));
        assertEquals("", BracketsStringUtils.convert(null, null).toString());
    }
}
