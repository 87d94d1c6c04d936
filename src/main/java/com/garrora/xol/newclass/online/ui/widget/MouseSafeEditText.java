package com.garrora.xol.newclass.online.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The chat input's edit box. Its owner blocks copy and paste (no action mode, no long click); a
 * mouse's secondary button, which would open the same menu, is not handed on either.
 */
public class MouseSafeEditText extends AppCompatEditText {
    public MouseSafeEditText(Context context) {
        super(context);
    }

    public MouseSafeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.isFromSource(android.view.InputDevice.SOURCE_MOUSE)
                && (event.getButtonState() & MotionEvent.BUTTON_SECONDARY) != 0) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
