/*
 * Sizes the camera preview to a fixed aspect ratio inside the space its parent offers, so the
 * picture is not stretched; setAspectRatio stores the ratio and asks for a new layout, and
 * onMeasure fits the largest box of that ratio.
 */
package com.elbevio.cloudlearning.subjectivequestion.videorecorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The camera preview: a TextureView that keeps the preview's aspect ratio once told it (setAspectRatio).
 */
public class AutoFitTextureView extends TextureView {
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Until setAspectRatio gets two nonzero sides the view takes all the offered space, which
        // also keeps the divisions below from dividing by zero.
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height);
        } else if (width < height * ratioWidth / ratioHeight) {
            // Width is the tighter side: ratio 16:9 in 1080x2000 gives 1080x607 (1080*9/16,
            // integer division drops the fraction).
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        } else {
            // Height is the tighter side: ratio 16:9 in 2000x1080 gives 1920x1080.
            setMeasuredDimension(height * ratioWidth / ratioHeight, height);
        }
    }
}
