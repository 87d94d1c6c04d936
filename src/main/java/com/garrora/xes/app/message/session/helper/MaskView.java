package com.garrora.xes.app.message.session.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The shade laid over the chat's input bar while nothing may be sent (the input panel's gap
 * status): shown, it takes every touch, so the bar's buttons and text box under it get none.
 */
public class MaskView extends View {

    public MaskView(Context context) {
        super(context);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
