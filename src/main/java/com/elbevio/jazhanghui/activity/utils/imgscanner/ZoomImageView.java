package com.elbevio.jazhanghui.activity.utils.imgscanner;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.photo.logic.widget.photoview.PhotoView;

/**
 * The scanner's picture that the user can pinch to zoom and drag: the photo module's zoomable image view under
 * the name the scanner's layout gives it.
 */
public class ZoomImageView extends PhotoView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
