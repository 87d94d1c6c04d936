/*
 * Draws its text twice on a vertically skewed canvas: first flat with an offset shadow, then again
 * with a white-to-cyan gradient shader when one exists. The gradient is built once, at the first
 * size change with a non-zero height, from the measured size, and later size changes do not
 * rebuild it.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SettlementTextView extends AppCompatTextView {
    private int viewWidth;
    private int viewHeight;
    private LinearGradient linearGradient;

    public SettlementTextView(Context context) {
        super(context);
    }

    public SettlementTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettlementTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (viewHeight == 0) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            if (viewHeight > 0) {
                int gradientColor = Color.parseColor("#6EFFE1");
                // The stops keep the top 60% white. The gradient axis runs from 45% to 50% of the
                // width across the full height, so it is nearly vertical.
                linearGradient = new LinearGradient(viewWidth * 0.45f, 0, viewWidth * 0.5f, viewHeight, new int[]{Color.WHITE, Color.WHITE, gradientColor}, new float[]{0f, 0.6f, 1f}, Shader.TileMode.CLAMP);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        //扭曲
        canvas.skew(0, -0.15f);
        TextPaint paint = getPaint();

        // Clearing the shader makes the first pass a flat-color copy with the shadow. The gradient
        // pass is then drawn over it without a shadow.
        paint.setShader(null);
        paint.setShadowLayer(0.1f, 5, 5, Color.parseColor("#40C4FD"));
        super.onDraw(canvas);
        paint.clearShadowLayer();
        if (linearGradient != null) {
            paint.setShader(linearGradient);
        }
        super.onDraw(canvas);

        canvas.restore();
    }
}
