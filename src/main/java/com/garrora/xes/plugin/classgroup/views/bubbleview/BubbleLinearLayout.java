/*
 * Shows a LinearLayout as a bubble whose arrow sits on the left or right, and pads the content
 * away from the arrow. Each setter stores its value and calls applyBubble again, which resets the
 * side padding and builds a new background drawable.
 */
package com.garrora.xes.plugin.classgroup.views.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn as a chat bubble (BubbleDrawable): its colour and the side of its arrow are set by the message's
 * view holder; the arrow's side keeps clear of the content.
 */
public class BubbleLinearLayout extends LinearLayout {

    private BubbleDrawable.ArrowLocation mArrowLocation = BubbleDrawable.ArrowLocation.LEFT;
    private int bubbleColor = 0xFFFFFFFF;
    private final float arrowWidth;
    private final float arrowHeight;
    private final float arrowTop;
    private final float radius;
    private final int basePaddingLeft;
    private final int basePaddingRight;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns the bubble's dp sizes into pixels. For example, at density 2 the arrow is 12 px
        // wide and the corner radius is 12 px.
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = 6 * density;
        arrowHeight = 10 * density;
        arrowTop = 12 * density;
        radius = 6 * density;
        // The base padding is read once, before any arrow is added, so calling applyBubble again
        // never adds the arrow width twice.
        basePaddingLeft = getPaddingLeft();
        basePaddingRight = getPaddingRight();
        applyBubble();
    }

    public void setmArrowLocation(BubbleDrawable.ArrowLocation arrowLocation) {
        this.mArrowLocation = arrowLocation;
        applyBubble();
    }

    public void setBubbleColor(int color) {
        this.bubbleColor = color;
        applyBubble();
    }

    private void applyBubble() {
        int arrow = (int) arrowWidth;
        boolean left = mArrowLocation == BubbleDrawable.ArrowLocation.LEFT;
        // Only the arrow's side gets the extra padding. With base padding 10 and a 12 px arrow,
        // LEFT gives 22 on the left and 10 on the right. Top and bottom padding keep their current
        // values.
        setPadding(basePaddingLeft + (left ? arrow : 0), getPaddingTop(), basePaddingRight + (left ? 0 : arrow),
                getPaddingBottom());
        setBackground(new BubbleDrawable(mArrowLocation, bubbleColor, arrowWidth, arrowHeight, arrowTop, radius));
    }
}
