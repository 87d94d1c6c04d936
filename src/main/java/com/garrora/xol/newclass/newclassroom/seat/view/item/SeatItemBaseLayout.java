/*
 * Base frame for seat tiles. Subclasses supply the view setup, item view creation and cleanup; the
 * constructors here don't call initView. Two helpers are provided: a text form of a SeatItemInfo
 * for logs that copes with null, and a 200 ms alpha fade.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;

public abstract class SeatItemBaseLayout extends FrameLayout {

    public SeatItemBaseLayout(@NonNull Context context) {
        super(context);
    }

    public SeatItemBaseLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatItemBaseLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract void initView();

    protected abstract SeatBaseItemView createItemView();

    public abstract void clear();

    protected String itemInfoToStr(SeatItemInfo seatItemInfo) {
        // A null item logs as empty text instead of "null".
        if (seatItemInfo == null) {
            return "";
        }
        return seatItemInfo.toString();
    }

    /**
     * Fading in makes the view VISIBLE first, then animates alpha from 0 to 1. Fading out animates
     * from 1 to 0 and sets GONE when it ends.
     */
    protected void setAlphaView(View view, boolean show) {
        float start = 1.0f;
        float end = 0.0f;
        if (show) {
            view.setVisibility(View.VISIBLE);
            start = 0.0f;
            end = 1.0f;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", start, end);
        animator.setDuration(200);
        // Auto-cancel stops any running alpha animator on the same view, so quick toggles don't
        // fight each other.
        animator.setAutoCancel(true);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onAnimationEnd also fires after a cancel, so a fade-out that was superseded, for
                // example by a fade-in, must not hide the view.
                if (!show && !cancelled) {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }
}
