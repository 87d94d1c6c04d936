package com.garrora.saas.smallteacher.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 */
public class AutoFitTextureView extends TextureView {

    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public AutoFitTextureView(final Context context) {
        this(context, null);
    }

    public AutoFitTextureView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio calculated from the parameters.
     * Note that the actual sizes of parameters don't matter, that is, calling setAspectRatio(2, 3) and setAspectRatio(4, 6)
     * make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    public void setAspectRatio(final int width, final int height) {
        // Zero is allowed and turns the ratio off; only negatives are rejected.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // A zero in either ratio part means no ratio, so the given sizes are used unchanged.
        if ((0 == mRatioWidth) || (0 == mRatioHeight)) {
            setMeasuredDimension(width, height);
        } else {
            // Fit inside the available box by fixing the limiting side and deriving the other. For
            // example, 1080x1920 at 3:4 gives 1080 < 1440, so the result is 1080x1440.
            if (width < (height * mRatioWidth / mRatioHeight)) {
                setMeasuredDimension(width, (width * mRatioHeight) / mRatioWidth);
            } else {
                setMeasuredDimension((height * mRatioWidth) / mRatioHeight, height);
            }
        }
    }
}
