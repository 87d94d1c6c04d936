package com.garrora.xol.newclass.newclassroom.showimage;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.photo.logic.widget.photoview.PhotoView;

/**
 * The image viewer's picture, zoomed by pinching: the app's zoomable picture view ({@link PhotoView}).
 */
public class PinchImageView extends PhotoView {
    public PinchImageView(Context context) {
        super(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
