/*
 * Two dates make up the page state, pageDate for the shown page and selectedDate, and everything
 * else is derived from them. getPageDates builds the grid through CalendarUtil, and onMeasure
 * counts rows from it. onDraw and getDateAt both map list index to cell through cellRect, so what
 * is drawn and what is hit line up. Taps, horizontal swipes, jumpDate and turnPage each change the
 * dates, invalidate, then call notifyChanged. Subclasses pick week or month through showsMonth,
 * and the first default selection waits for a post after the view is attached.
 */
package com.elbevio.business.widget.calendar.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.elbevio.business.R;
import com.elbevio.business.widget.calendar.enumeration.CheckModel;
import com.elbevio.business.widget.calendar.enumeration.DateChangeBehavior;
import com.elbevio.business.widget.calendar.listener.OnCalendarChangedListener;
import com.elbevio.business.widget.calendar.listener.OnClickDisableDateListener;
import com.elbevio.business.widget.calendar.painter.CalendarPainter;
import com.elbevio.business.widget.calendar.painter.InnerPainter;
import com.elbevio.business.widget.calendar.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * A calendar page of seven columns drawn by its CalendarPainter: one week, or (showsMonth) the
 * whole weeks of one month. A tap selects a day inside the date interval (a day outside it goes
 * to the OnClickDisableDateListener); a horizontal swipe or toLastPager/toNextPager turns the
 * page, never to a page wholly outside the interval. Each change is told to the
 * OnCalendarChangedListener with what caused it; the first showing is told as INITIALIZE.
 * Weeks start on Monday (cb_firstDayOfWeek 301, the default) or Sunday.
 */
public class BaseCalendar extends View {

    /**
     * These bounds hold until setDateInterval is called, and also whenever it gets an end it
     * cannot parse.
     */
    private static final LocalDate DEFAULT_START = new LocalDate(1901, 1, 1);
    private static final LocalDate DEFAULT_END = new LocalDate(2099, 12, 31);

    /**
     * This flag is passed to every CalendarUtil grid call, so the rows always match the column
     * order.
     */
    private final boolean mondayFirst;
    /**
     * The same 48dp height sizes the rows in onMeasure and the cells in cellRect, and half of it
     * is the threshold for a vertical swipe.
     */
    private final float cellHeight;
    private final int touchSlop;
    private final InnerPainter painter;

    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private boolean defaultCheckedFirstDate;
    private LocalDate startDate = DEFAULT_START;
    private LocalDate endDate = DEFAULT_END;
    /** Any day of the shown page. */
    protected LocalDate pageDate;
    private LocalDate selectedDate;
    /**
     * This flag is set only by the posted block in onAttachedToWindow; until then, setCheckMode
     * leaves the default selection to that block.
     */
    private boolean initialized;

    private OnCalendarChangedListener onCalendarChangedListener;
    private OnClickDisableDateListener onClickDisableDateListener;

    /**
     * These hold where the gesture started; only ACTION_UP reads them.
     */
    private float downX;
    private float downY;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CB_NCalendar);
        mondayFirst = a.getInt(R.styleable.CB_NCalendar_cb_firstDayOfWeek, 301) == 301;
        a.recycle();
        cellHeight = 48 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        painter = new InnerPainter(context, this);
        // This value is not clamped until setDateInterval is called.
        pageDate = CalendarUtil.getTodayDate();
    }

    /** Whether the page shows the whole month rather than one week. */
    protected boolean showsMonth() {
        return false;
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        // Switching to SINGLE_DEFAULT_CHECKED after the first showing picks a day at once, but no
        // listener is told of it.
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && selectedDate == null && initialized) {
            selectedDate = defaultSelection(null);
            invalidate();
        }
    }

    /** With true, turning the page selects its first day rather than the same day of the month. */
    public void setDefaultCheckedFirstDate(boolean defaultCheckedFirstDate) {
        this.defaultCheckedFirstDate = defaultCheckedFirstDate;
    }

    /** The days that can be selected and paged to, both yyyy-MM-dd and both included. */
    public void setDateInterval(String start, String end) {
        LocalDate parsedStart = CalendarUtil.parse(start);
        LocalDate parsedEnd = CalendarUtil.parse(end);
        // An unparsable or short end keeps its default, so passing null for one end leaves that
        // side open.
        startDate = parsedStart != null ? parsedStart : DEFAULT_START;
        endDate = parsedEnd != null ? parsedEnd : DEFAULT_END;
        // The page is always pulled into the interval, but the selection moves only when it falls
        // outside. For example, 2024-03-20 with an interval of 2024-04-01..2024-04-30 becomes
        // 2024-04-01. No listener is told.
        pageDate = clamp(pageDate);
        if (selectedDate != null && !isAvailable(selectedDate)) {
            selectedDate = clamp(selectedDate);
        }
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
    }

    public void setOnClickDisableDateListener(OnClickDisableDateListener listener) {
        this.onClickDisableDateListener = listener;
    }

    public LocalDate getSelectedDate() {
        return selectedDate;
    }

    /** The first day of the shown page. */
    public LocalDate getFirstDate() {
        if (showsMonth()) {
            // This is the 1st of the month, not the first cell, which may belong to the previous
            // month.
            return pageDate.withDayOfMonth(1);
        }
        return getPageDates().get(0);
    }

    public List<LocalDate> getPageDates() {
        return showsMonth() ? CalendarUtil.getMonthDates(pageDate, mondayFirst)
                : CalendarUtil.getWeekDates(pageDate, mondayFirst);
    }

    public boolean isAvailable(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    public void toToday() {
        jumpDate(CalendarUtil.getTodayDate());
    }

    /** Shows and selects a yyyy-MM-dd day; a day outside the interval or text without a date does nothing. */
    public void jumpDate(String date) {
        LocalDate d = CalendarUtil.parse(date);
        if (d != null) {
            jumpDate(d);
        }
    }

    private void jumpDate(LocalDate date) {
        if (!isAvailable(date)) {
            return;
        }
        // On a month page any day of the month serves as pageDate.
        pageDate = date;
        selectedDate = date;
        invalidate();
        notifyChanged(DateChangeBehavior.API);
    }

    public void toLastPager() {
        turnPage(-1);
    }

    public void toNextPager() {
        turnPage(1);
    }

    private void turnPage(int direction) {
        // plusMonths falls back to the month's last day when needed, so 31 January plus one month
        // gives the end of February.
        LocalDate target = showsMonth() ? pageDate.plusMonths(direction) : pageDate.plusWeeks(direction);
        List<LocalDate> dates = showsMonth() ? CalendarUtil.getMonthDates(target, mondayFirst)
                : CalendarUtil.getWeekDates(target, mondayFirst);
        // A month is bounded by its own days, not the padding days from the neighbouring months,
        // while a week is bounded by its first and last cells.
        LocalDate first = showsMonth() ? target.withDayOfMonth(1) : dates.get(0);
        LocalDate last = showsMonth() ? target.dayOfMonth().withMaximumValue() : dates.get(dates.size() - 1);
        // The page is refused only when it lies wholly outside the interval, so a partly available
        // week or month can still be shown.
        if (last.isBefore(startDate) || first.isAfter(endDate)) {
            return;
        }
        // The previous selection lets defaultSelection carry the day over. In
        // SINGLE_DEFAULT_UNCHECKED the selection is left as it is, even when it is no longer on
        // the page.
        LocalDate previous = selectedDate;
        pageDate = target;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            selectedDate = defaultSelection(previous);
        }
        invalidate();
        notifyChanged(DateChangeBehavior.PAGE);
    }

    /** The day a SINGLE_DEFAULT_CHECKED page selects: today when shown, else its first day or the previous day of the month. */
    private LocalDate defaultSelection(LocalDate previous) {
        LocalDate today = CalendarUtil.getTodayDate();
        LocalDate first = getFirstDate();
        // A month ends on its own last day, so padding days never become the default selection.
        LocalDate last = showsMonth() ? pageDate.dayOfMonth().withMaximumValue() : first.plusDays(6);
        if (!today.isBefore(first) && !today.isAfter(last) && isAvailable(today)) {
            return today;
        }
        LocalDate pick = first;
        if (!defaultCheckedFirstDate && previous != null && showsMonth()) {
            // The day of the month is kept, capped at the new month's length: paging from 31 March
            // to April gives 30 April.
            int day = Math.min(previous.getDayOfMonth(), last.getDayOfMonth());
            pick = first.withDayOfMonth(day);
        } else if (!defaultCheckedFirstDate && previous != null) {
            // The weekday is kept by counting from the first cell. In a week starting on Monday
            // (1), a previous Thursday (4) gives (4-1+7)%7 = 3; in a week starting on Sunday (7),
            // it gives (4-7+7)%7 = 4. Both land on Thursday.
            pick = first.plusDays((previous.getDayOfWeek() - first.getDayOfWeek() + 7) % 7);
        }
        // turnPage only shows pages that reach the interval, so clamping moves the pick to the
        // nearest available day while keeping it on the page.
        return clamp(pick);
    }

    private LocalDate clamp(LocalDate date) {
        if (date.isBefore(startDate)) {
            return startDate;
        }
        if (date.isAfter(endDate)) {
            return endDate;
        }
        return date;
    }

    protected void notifyChanged(DateChangeBehavior behavior) {
        if (onCalendarChangedListener == null) {
            return;
        }
        // A week page reports the selected day's month when that day is on the page, and otherwise
        // the month of its first cell. A week from 29 April to 5 May reports April unless a May
        // day is selected.
        LocalDate monthOf = showsMonth() ? pageDate : (selectedDate != null && getPageDates().contains(selectedDate) ? selectedDate : getFirstDate());
        onCalendarChangedListener.onCalendarChange(this, monthOf.getYear(), monthOf.getMonthOfYear(), selectedDate, behavior);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!initialized) {
            // The setup is posted so that setters called right after attaching apply first. The
            // inner check stops a second post, queued by a detach and re-attach, from running the
            // setup twice.
            post(() -> {
                if (initialized) {
                    return;
                }
                initialized = true;
                if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && selectedDate == null) {
                    selectedDate = defaultSelection(null);
                }
                invalidate();
                notifyChanged(DateChangeBehavior.INITIALIZE);
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A week has 1 row and a month has 4 to 6, so the height changes with the page.
        int rows = getPageDates().size() / 7;
        int height = (int) (rows * cellHeight) + getPaddingTop() + getPaddingBottom();
        // The width is whatever the parent gives; the height is the row count times cellHeight
        // plus padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private RectF cellRect(int index, RectF out) {
        // Columns split the padded width evenly, while the row height stays fixed at cellHeight.
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        int row = index / 7;
        int col = index % 7;
        float left = getPaddingLeft() + col * w;
        float top = getPaddingTop() + row * cellHeight;
        out.set(left, top, left + w, top + cellHeight);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LocalDate> dates = getPageDates();
        RectF rect = new RectF();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate d = dates.get(i);
            // On a week page every cell counts as in the page, even when the week crosses a month
            // boundary.
            boolean inPage = !showsMonth() || CalendarUtil.isEqualsMonth(d, pageDate);
            painter.onDrawDay(canvas, cellRect(i, rect), d, inPage, d.equals(selectedDate), isAvailable(d));
        }
    }

    /** The day drawn at a point of the view, null outside the cells. */
    public LocalDate getDateAt(float x, float y) {
        List<LocalDate> dates = getPageDates();
        RectF rect = new RectF();
        for (int i = 0; i < dates.size(); i++) {
            // Points in the padding match no cell and return null, which onClickDate ignores.
            if (cellRect(i, rect).contains(x, y)) {
                return dates.get(i);
            }
        }
        return null;
    }

    /** Taps (or selects as a tap would) the day at a point. */
    public void onClickDate(LocalDate date) {
        if (date == null) {
            return;
        }
        if (!isAvailable(date)) {
            if (onClickDisableDateListener != null) {
                onClickDisableDateListener.onClickDisableDate(date);
            }
            return;
        }
        selectedDate = date;
        // Tapping a padding day of a neighbouring month moves the page to that month.
        if (showsMonth() && !CalendarUtil.isEqualsMonth(date, pageDate)) {
            pageDate = date;
        }
        invalidate();
        notifyChanged(DateChangeBehavior.CLICK);
    }

    /** A vertical swipe: up by more than half a row when negative. Folding calendars act on it. */
    protected void onVerticalSwipe(float dy) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so that ACTION_UP reaches this view. Only the down and up points
        // are compared, not the path between them.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Movement within the touch slop on both axes counts as a tap. Otherwise the
                // larger axis decides, and a left swipe (dx < 0) goes to the next page.
                if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    onClickDate(getDateAt(event.getX(), event.getY()));
                    // performClick runs after onClickDate, so a click listener already sees the
                    // new selection.
                    performClick();
                } else if (Math.abs(dx) > Math.abs(dy)) {
                    turnPage(dx < 0 ? 1 : -1);
                } else if (Math.abs(dy) > cellHeight / 2) {
                    onVerticalSwipe(dy);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
