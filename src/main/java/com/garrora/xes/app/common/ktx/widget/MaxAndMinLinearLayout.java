package com.garrora.xes.app.common.ktx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A LinearLayout whose height stays between minRatio and maxRatio of the screen's height (a ratio of 0 sets no
 * bound), e.g. a bottom dialog that is at least half and at most 80% of the screen. After changing the ratios,
 * resetView lays it out again. Callers set the ratios through setMinRatio/setMaxRatio and as the Kotlin properties
 * minRatio/maxRatio.
 */
public class MaxAndMinLinearLayout extends LinearLayout {

    private float minRatio = 0f;
    private float maxRatio = 0f;

    public MaxAndMinLinearLayout(Context context) {
        this(context, null);
    }

    public MaxAndMinLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxAndMinLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getMinRatio() {
        return minRatio;
    }

    public void setMinRatio(float minRatio) {
        this.minRatio = minRatio;
    }

    public float getMaxRatio() {
        return maxRatio;
    }

    public void setMaxRatio(float maxRatio) {
        this.maxRatio = maxRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int minHeight = (int) (screenHeight * minRatio);
        int maxHeight = (int) (screenHeight * maxRatio);
        int height = getMeasuredHeight();
        if (maxRatio > 0f && height > maxHeight) {
            height = maxHeight;
        }
        if (minRatio > 0f && height < minHeight) {
            height = minHeight;
        }
        if (height != getMeasuredHeight()) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** Measures and lays the view out again under the current ratios. */
    public void resetView() {
        requestLayout();
        invalidate();
    }
}
