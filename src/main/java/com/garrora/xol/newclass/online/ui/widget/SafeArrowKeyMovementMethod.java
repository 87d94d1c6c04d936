package com.garrora.xol.newclass.online.ui.widget;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * The chat input's cursor movement: an arrow-key movement that never lets a selection end fall
 * outside the text (a touch or key after the text shrank would otherwise throw).
 */
public class SafeArrowKeyMovementMethod extends ArrowKeyMovementMethod {
    private static SafeArrowKeyMovementMethod sInstance;

    public static SafeArrowKeyMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new SafeArrowKeyMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        clampSelection(buffer);
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (IndexOutOfBoundsException e) {
            Selection.setSelection(buffer, buffer.length());
            return true;
        }
    }

    private static void clampSelection(Spannable buffer) {
        int length = buffer.length();
        int start = Selection.getSelectionStart(buffer);
        int end = Selection.getSelectionEnd(buffer);
        if (start > length || end > length) {
            Selection.setSelection(buffer, Math.min(Math.max(start, 0), length), Math.min(Math.max(end, 0), length));
        }
    }
}
