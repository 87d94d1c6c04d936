/*
 * Drives the class calendar through selection, paging, taps and jumps, with the check mode and
 * date interval the class schedule uses, starting today. The listener records each change's
 * behavior and date in two parallel lists. Index 0 holds the selection made on first show, and
 * later indices follow the calls in each test. Taps on dates outside the interval go to a separate
 * list.
 */
package com.elbevio.business.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Looper;

import com.elbevio.business.widget.calendar.calendar.ClassCalendar;
import com.elbevio.business.widget.calendar.enumeration.CalendarState;
import com.elbevio.business.widget.calendar.enumeration.CheckModel;
import com.elbevio.business.widget.calendar.enumeration.DateChangeBehavior;
import com.elbevio.business.widget.calendar.utils.CalendarUtil;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassCalendarTest {

    private ClassCalendar calendar;
    private final List<DateChangeBehavior> behaviors = new ArrayList<>();
    private final List<LocalDate> selected = new ArrayList<>();
    private final List<LocalDate> disabledTaps = new ArrayList<>();
    /**
     * Read once when the test object is built; the interval and every expected date are based on
     * it.
     */
    private final LocalDate today = CalendarUtil.getTodayDate();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendar = new ClassCalendar(activity);
        // as the class schedule sets it up: nothing before today
        calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        calendar.setDateInterval(today.toString("yyyy-MM-dd"), "2099-12-31");
        calendar.setDefaultCheckedFirstDate(true);
        calendar.setOnCalendarChangedListener((c, year, month, date, behavior) -> {
            behaviors.add(behavior);
            selected.add(date);
        });
        calendar.setOnClickDisableDateListener(disabledTaps::add);
        activity.setContentView(calendar);
        // Runs posted work so the INITIALIZE selection has been reported before each test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstShowingSelectsTodayAndPagingSelectsTheFirstDayOfTheMonth() {
        assertEquals(DateChangeBehavior.INITIALIZE, behaviors.get(0));
        assertEquals(today, selected.get(0));

        calendar.toNextPager();
        assertEquals(DateChangeBehavior.PAGE, behaviors.get(1));
        assertEquals(today.plusMonths(1).withDayOfMonth(1), selected.get(1));
    }

    @Test
    public void noPageBeforeTheIntervalAndItsDaysAreNotSelectable() {
        calendar.toLastPager();
        // The interval begins today, so there is no earlier month to turn to and no new change is
        // reported.
        assertEquals(1, behaviors.size());

        calendar.onClickDate(today.minusDays(1));
        assertEquals(today.minusDays(1), disabledTaps.get(0));
        assertEquals(today, calendar.getSelectedDate());

        calendar.onClickDate(today.plusDays(2));
        assertEquals(DateChangeBehavior.CLICK, behaviors.get(1));
        assertEquals(today.plusDays(2), calendar.getSelectedDate());
    }

    @Test
    public void jumpDateShowsThatMonthAndFoldingShowsOneWeek() {
        // The 10th exists in every month, so the target is a valid date whatever today is.
        LocalDate target = today.plusMonths(3).withDayOfMonth(10);
        calendar.jumpDate(target.toString("yyyy-MM-dd") + " 08:00:00");
        assertEquals(DateChangeBehavior.API, behaviors.get(1));
        assertEquals(target, selected.get(1));
        // In month view the page's first date is the 1st of the target's month.
        assertEquals(target.withDayOfMonth(1), calendar.getFirstDate());

        calendar.toWeek();
        assertSame(CalendarState.WEEK, calendar.getCalendarState());
        assertEquals(7, calendar.getPageDates().size());
        // Folded, the page is the target's week, starting on the day getFirstDayOfWeek gives for
        // it with the flag set to true.
        assertEquals(CalendarUtil.getFirstDayOfWeek(target, true), calendar.getFirstDate());

        calendar.jumpDate("not a date");
        // An unparsable string reports nothing, so the count stays at the INITIALIZE and API
        // entries.
        assertEquals(2, behaviors.size());
    }
}
