/*
 * On each text change while attached, the view rises by a quarter of its height and then falls
 * back to rest, each half taking 150 ms of the 300 ms dance.
 */
package com.tormetra.lele.classafter.settlement.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tormetra.lele.basic_business.online.ui.widget.SkewTextView;

/**
 * The slanted star-bean count of the settlement's own-info plate: a SkewTextView whose text bounces once when it
 * changes.
 */
public class SkewDancingTextView extends SkewTextView {
    private static final long DANCE_TIME = 300;

    public SkewDancingTextView(Context context) {
        this(context, null);
    }

    public SkewDancingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkewDancingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text set before the view is attached to a window changes without a bounce.
        if (isAttachedToWindow()) {
            // Cancelling the running bounce and resetting the offset first lets a quick second
            // change restart the bounce from rest rather than from mid-air.
            animate().cancel();
            setTranslationY(0);
            animate().translationY(-getHeight() / 4f).setDuration(DANCE_TIME / 2)
                    .withEndAction(() -> animate().translationY(0).setDuration(DANCE_TIME / 2));
        }
    }
}
