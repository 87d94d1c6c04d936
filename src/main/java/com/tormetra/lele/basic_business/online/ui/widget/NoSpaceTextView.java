/*
 * Trims the blank space that font metrics leave above the first line and below the last line of
 * text. After each measure, it raises the top padding by the gap between the font's top and the
 * first line's actual glyph top, and it reduces the measured height by the gap below the last
 * line's glyphs. After setText it measures once more so that the new padding is taken into
 * account.
 */
package com.tormetra.lele.basic_business.online.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NoSpaceTextView extends AppCompatTextView {

    /**
     * Set by setText and cleared before the extra measure, so that call runs once per text change
     * and does not recurse through onMeasure.
     */
    private boolean refreshMeasure = false;

    // Top padding before the trim, and the trimmed value last applied to the view.
    private int baseTopPadding = 0;
    /**
     * Integer.MIN_VALUE means no trim has been applied yet, so the first measure takes the current
     * padding as its base.
     */
    private int trimmedTopPadding = Integer.MIN_VALUE;

    public NoSpaceTextView(Context context) {
        super(context);
    }

    public NoSpaceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSpaceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        removeSpace(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        refreshMeasure = true;
    }

    /**
     * 删函数来去除text中文本上下的空白
     */
    private void removeSpace(int widthspc, int heightspc) {
        String[] texts = getLinesText();
        TextPaint textPaint = this.getPaint();//获取TextView的Paint对象
        Rect r = new Rect();
        String topMostLineText = texts[0];//获取第一行的内容
        textPaint.getTextBounds(topMostLineText, 0, topMostLineText.length(), r);
        Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();// 创建一个Paint.FontMetricsInt对象
        textPaint.getFontMetricsInt(fontMetricsInt);
        int topSpc = (fontMetricsInt.top - r.top);//上面空白行距
        // A padding different from the last value set here means it was changed from outside, so
        // it becomes the new base. Otherwise the old base is reused, so the trim is not added
        // again on every measure.
        if (this.getPaddingTop() != trimmedTopPadding) {
            baseTopPadding = this.getPaddingTop();
        }
        // fontMetrics.top is at or above the glyph top, so topSpc is usually zero or negative: a
        // top of -30 and a glyph top of -22 give -8, and a base padding of 10 becomes 2.
        trimmedTopPadding = baseTopPadding + topSpc;
        this.setPadding(this.getPaddingLeft(), trimmedTopPadding, this.getPaddingRight(), this.getPaddingBottom());
        String bottomMostLineText = texts[texts.length - 1];//获取最后一行的内容
        textPaint.getTextBounds(bottomMostLineText, 0, bottomMostLineText.length(), r);
        int bottomSpc = fontMetricsInt.bottom - r.bottom;//底部空白行距
        // A font bottom of 8 and a glyph bottom of 3 make the view 5 px shorter.
        int newHeight = getMeasuredHeight() - bottomSpc;
        this.setMeasuredDimension(this.getMeasuredWidth(), newHeight);

        // 修改后再次提交
        if (refreshMeasure) {
            refreshMeasure = false;
            measure(widthspc, heightspc);
        }
    }

    /**
     * Splits the text at each layout line end, so consecutive entries cover the text in order;
     * this needs getLayout() to have been built by the preceding measure.
     */
    private String[] getLinesText() {
        String[] lines = new String[this.getLineCount()];
        String text = this.getText().toString();
        Layout layout = this.getLayout();

        int start = 0;
        for (int i = 0; i < this.getLineCount(); ++i) {
            int end = layout.getLineEnd(i);
            lines[i] = text.substring(start, end);
            start = end;
        }

        return lines;
    }
}
