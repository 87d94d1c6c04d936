package com.garrora.xes.app.message.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

/** The IM kit's picture viewer image (pinch to zoom, drag): the album picker's zoomable image view, which it joins. */
public class MultiTouchZoomableImageView extends com.garrora.xes.app.picker.album.ui.widget.MultiTouchZoomableImageView {

    public MultiTouchZoomableImageView(Context context) {
        super(context);
    }

    public MultiTouchZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
