package com.garrora.xol.newclass.newclassroom.showimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * One page of the image viewer: the zoomable picture and its loading indicator, which the device's subclass lays
 * out in {@link #initView()}.
 */
public abstract class ImageShowView extends FrameLayout {
    public PinchImageView touch_view;
    public ProgressBar loading_image;

    public ImageShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract void initView();
}
