/*
 * Handles touches on a TextView with clickable spans. Lifting the finger over a span fires that
 * span, and pressing down on it selects the span's text. Touches anywhere else clear the selection
 * and go to the framework's Touch scrolling. When the view is a TextViewFixTouchConsume with
 * isLongPress set, lifting the finger does not fire the link. getInstance hands out one shared
 * instance.
 */
package com.garrora.xes.app.message.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garrora.xes.app.message.common.ui.widget.TextViewFixTouchConsume;

public class LinkMovementClickMethod extends LinkMovementMethod {

    private static LinkMovementClickMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // The touch point is moved into layout coordinates by removing padding and adding
            // scroll; a tap at y=40 with 10 px of top padding and 100 px scrolled maps to y=130.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Only spans that cover the exact character offset count; when several do, the first
            // one returned is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    if (widget instanceof TextViewFixTouchConsume) {

                        if (!((TextViewFixTouchConsume)widget).isLongPress) {
                            link[0].onClick(widget);
                        }
                    } else {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // Returning true consumes both the press and the release over a link.
                return true;
            } else {
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                // Touch still scrolls the text here, but false is returned whatever Touch reports.
                return false;
            }
        }

        return Touch.onTouchEvent(widget, buffer, event);
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null)
            sInstance = new LinkMovementClickMethod();

        return sInstance;
    }

}
