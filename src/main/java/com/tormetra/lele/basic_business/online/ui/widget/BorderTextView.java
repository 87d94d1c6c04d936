/*
 * Draws single-line text with an outline. The text is first stroked in a border color, then the
 * superclass draws the normal filled text over it, so only the stroke edge around each glyph stays
 * visible. The border color comes from a styled attribute and falls back to a white color
 * resource.
 */
package com.tormetra.lele.basic_business.online.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class BorderTextView extends AppCompatTextView {

    /**
     * Read once in the constructor; the white color resource is the default when the layout does
     * not set the attribute.
     */
    private final int borderColor;

    private static final String TAG = "BorderTextView";

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderTextView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lele_BorderTextView);
        borderColor = a.getColor(R.styleable.lele_BorderTextView_lele_border_color,getContext().getColor(com.tormetra.lele.common_ui.R.color.lele_c_white));
        // A TypedArray must be recycled only after all reads, since it cannot be read afterwards.
        a.recycle();

        // With a single line, getBaseline() gives the one baseline the outline in onDraw is drawn
        // on.
        setLines(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtil.d(TAG, "onDraw");

        // This is the same paint the superclass draws with, so the style changed here must be put
        // back before super.onDraw.
        TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(5f);
        String life = getText().toString();
        // The outline is centered horizontally: x = width / 2 - textWidth / 2, so a 200 px view
        // with 80 px of text starts it at x = 60.
        canvas.drawText(life, getWidth() / 2f - paint.measureText(life) / 2, getBaseline(), paint);

        // FILL is restored so the superclass draws solid text over the stroke; left at STROKE, the
        // fill pass would also be an outline.
        paint.setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
