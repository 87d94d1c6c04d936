package com.elbevio.business.widget.calendar.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The calendar's own day painter: the day number (or the text given for that date by
 * setReplaceSolarStr), a filled circle behind the selected day, today's number in the accent
 * colour, and a dot under each day of the point lists (a red one for a conflict day). Days
 * outside the date interval and the neighbouring months' days are drawn grey. Dates are keyed as
 * yyyy-MM-dd.
 */
public class InnerPainter implements CalendarPainter {

    private static final int COLOR_TEXT = Color.parseColor("#FF212121");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#FFBDBDBD");
    private static final int COLOR_DISABLED = Color.parseColor("#FFD6D6D6");
    private static final int COLOR_ACCENT = Color.parseColor("#FFFF7A00");
    private static final int COLOR_SELECTED_TEXT = Color.WHITE;
    private static final int COLOR_POINT = Color.parseColor("#FF42A5F5");
    private static final int COLOR_CONFLICT_POINT = Color.parseColor("#FFE53935");

    private final View calendar;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private final Map<String, String> replaceSolarStr = new HashMap<>();
    private final Set<String> points = new HashSet<>();
    private final Set<String> conflictPoints = new HashSet<>();

    public InnerPainter(Context context, View calendar) {
        this.calendar = calendar;
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * density);
    }

    /** Texts drawn instead of the day number, by yyyy-MM-dd date. */
    public void setReplaceSolarStr(Map<String, String> replace) {
        replaceSolarStr.clear();
        if (replace != null) {
            replaceSolarStr.putAll(replace);
        }
        calendar.invalidate();
    }

    /** Days (yyyy-MM-dd) that get a dot. */
    public void setPointList(List<String> pointList) {
        setPointList(pointList, null);
    }

    /** Days (yyyy-MM-dd) that get a dot, and those whose dot marks a conflict. */
    public void setPointList(List<String> pointList, List<String> conflictList) {
        points.clear();
        conflictPoints.clear();
        if (pointList != null) {
            points.addAll(pointList);
        }
        if (conflictList != null) {
            conflictPoints.addAll(conflictList);
        }
        calendar.invalidate();
    }

    public String getDayText(LocalDate date) {
        String replaced = replaceSolarStr.get(date.toString());
        return replaced != null ? replaced : String.valueOf(date.getDayOfMonth());
    }

    public boolean hasPoint(LocalDate date) {
        String key = date.toString();
        return points.contains(key) || conflictPoints.contains(key);
    }

    public boolean isConflict(LocalDate date) {
        return conflictPoints.contains(date.toString());
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean selected, boolean enabled) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        float radius = Math.min(rect.width(), rect.height()) / 2 - 3 * density;
        boolean today = date.equals(new LocalDate());
        if (selected) {
            shapePaint.setColor(COLOR_ACCENT);
            canvas.drawCircle(cx, cy, radius, shapePaint);
        }
        int color;
        if (selected) {
            color = COLOR_SELECTED_TEXT;
        } else if (!enabled) {
            color = COLOR_DISABLED;
        } else if (!inPage) {
            color = COLOR_OTHER_MONTH;
        } else if (today) {
            color = COLOR_ACCENT;
        } else {
            color = COLOR_TEXT;
        }
        textPaint.setColor(color);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(getDayText(date), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        if (hasPoint(date)) {
            shapePaint.setColor(isConflict(date) ? COLOR_CONFLICT_POINT : (selected ? COLOR_SELECTED_TEXT : COLOR_POINT));
            canvas.drawCircle(cx, cy + radius - 4 * density, 2 * density, shapePaint);
        }
    }
}
