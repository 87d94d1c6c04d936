/*
 * A SeekBar that ignores user touches until setSlide(true) is called, so the thumb can be moved
 * programmatically only.
 */
package com.garrora.xol.newclass.interact.ui.challenge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class PkSeekBar extends SeekBar {
    public PkSeekBar(Context context) {
        this(context, null);
    }

    public PkSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isSlide = false;


    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSlide) {
            return super.onTouchEvent(event);
        } else {
            // Returning true consumes the touch without passing it to SeekBar, so the thumb and
            // progress stay put.
            return true;
        }
    }
}
