/*
 * Draws a thirds grid, two evenly spaced horizontal and two vertical lines, in a semi-transparent
 * light color, recomputed from the current size on every draw.
 */
package com.evrirex.jiuzhang.modules.camera;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 绘制拍摄网格线
 */
public class CameraGridLineView extends View {
    private int horizontalLines = 2; // 水平线条数
    private int verticalLines = 2;   // 垂直线条数
    private int lineColor = Color.BLACK; // 线条颜色
    private int lineWidth = 1;       // 线条宽度
    private Paint linePaint;

    public CameraGridLineView(Context context) {
        super(context);
        init();
    }

    public CameraGridLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // These values replace the field defaults, so the line width becomes 1 dp converted to
        // pixels.
        lineColor = Color.parseColor("#80FAFAFA");
        lineWidth = DensityUtils.dpToPx(1);
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        float height = getHeight();

        // 画水平线
        float horizontalSpace = height / (float) (horizontalLines + 1);
        // Dividing by lines + 1 leaves equal gaps at both edges, so a view 1200 px tall gets lines
        // at 400 and 800.
        for (int i = 1; i <= horizontalLines; i++) {
            float lineY = i * horizontalSpace;
            canvas.drawLine(0, lineY, width, lineY, linePaint);
        }

        // 画垂直线
        float verticalSpace = width / (float) (verticalLines + 1);
        // Uses the same spacing across the width, so a view 900 px wide gets lines at 300 and 600.
        for (int i = 1; i <= verticalLines; i++) {
            float lineX = i * verticalSpace;
            canvas.drawLine(lineX, 0, lineX, height, linePaint);
        }
    }

    /**
     * Updates the field and the paint together, then invalidates so the next draw uses the new
     * color.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(lineColor);
        invalidate();
    }
}
