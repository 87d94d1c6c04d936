package com.garrora.xes.app.message.session.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The chat's background picture behind the message list: it fills the list's area, cropped, and keeps the height it
 * had at its widest when the area shrinks for the keyboard, so the picture is not squeezed.
 */
public class MsgBkImageView extends ImageView {

    private int lastWidth;
    private int fullHeight;

    public MsgBkImageView(Context context) {
        this(context, null);
    }

    public MsgBkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width != lastWidth) {
            lastWidth = width;
            fullHeight = height;
        } else if (height > fullHeight) {
            fullHeight = height;
        }
        setMeasuredDimension(width, Math.max(height, fullHeight));
    }
}
