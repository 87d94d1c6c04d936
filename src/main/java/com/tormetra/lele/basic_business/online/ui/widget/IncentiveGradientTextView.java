/*
 * Paints the text of a SkewTextView with a horizontal linear gradient across the view's measured
 * width. The shader is rebuilt when new colors are set and after each layout that changes the
 * bounds, so it keeps spanning the current width.
 */
package com.tormetra.lele.basic_business.online.ui.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

public class IncentiveGradientTextView extends SkewTextView {

    private int[] colors;

    public IncentiveGradientTextView(Context context) {
        super(context);
    }

    public IncentiveGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncentiveGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient's end point is the measured width, so it is rebuilt only when the bounds
        // actually change.
        if (changed) {
            refreshGradientPaint();
        }
    }

    public void setGradientColor(int[] colors){
        this.colors = colors;
        refreshGradientPaint();
    }

    /**
     * Does nothing while colors is null or the text is empty, and the previous shader stays in
     * place. A null positions array spreads the colors evenly, and CLAMP repeats the edge colors
     * past the ends.
     */
    private void refreshGradientPaint() {
        if (colors != null && !TextUtils.isEmpty(getText())) {
            TextPaint paint = getPaint();
            Shader mShader = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                    colors, null, Shader.TileMode.CLAMP);
            paint.setShader(mShader);

        }
    }
}
