/*
 * Draws seven weekday names in equal-width columns across the padded width of the view, centering
 * each one horizontally and vertically. The constructor reads the first-day-of-week attribute and
 * sets the paint to center alignment. onDraw then uses that attribute value to pick which name
 * goes in each column.
 */
package com.elbevio.business.widget.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elbevio.business.R;

public class WeekBar extends AppCompatTextView {

    public  String[] days = {"一","二","三","四","五","六","日"};//周几

    private TextPaint textPaint;

    private int type;

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CB_NCalendar);
        // 301 (the default) starts the week on Monday, as BaseCalendar does; any other value on Sunday.
        type = typedArray.getInt(R.styleable.CB_NCalendar_cb_firstDayOfWeek, 301);
        typedArray.recycle();

        textPaint = getPaint();
        // Center alignment makes the x passed to drawText the middle of each column.
        textPaint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        int w = this.getMeasuredWidth() - right - left;
        int h = this.getMeasuredHeight() - top - bottom;

        for(int i=0;i<days.length;i++){
            int t = i+1;

            // Integer division spreads the leftover pixels across columns. With w = 100, the
            // column edges are 0, 14, 28, 42, 57, 71, 85 and 100, each shifted by the left
            // padding.
            Rect rect = new Rect(i*w/days.length+left,top,t*w/days.length+left,top+h);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float ftop = fontMetrics.top;
            float fbottom = fontMetrics.bottom;
            // Subtracting the average of the font's top and bottom metrics centers the full text
            // height on the column's vertical middle.
            int baseLineY = (int) (rect.centerY() - ftop / 2 - fbottom / 2);

            // With 301 the columns follow the array (Monday first); otherwise the first column
            // shows days[days.length - 1] (Sunday) and column i shows days[i - 1].
            int dayIndex = type == 301 ? i : (i + days.length - 1) % days.length;
            canvas.drawText(days[dayIndex], rect.centerX(), baseLineY, textPaint);
        }
    }
}
