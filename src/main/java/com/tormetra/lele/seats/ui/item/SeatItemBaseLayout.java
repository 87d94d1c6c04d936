/*
 * Base for seat layouts with two shared helpers: a fade that shows or hides a view, and a capture
 * of a view's window position and size into an ItemViewDataBus. Every constructor calls initView,
 * so subclasses build their children there. That call runs inside the superclass constructor,
 * before subclass field initializers, which then overwrite anything initView stored in an
 * initialized field.
 */
package com.tormetra.lele.seats.ui.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;

public abstract class SeatItemBaseLayout extends ConstraintLayout {
    public SeatItemBaseLayout(Context context) {
        super(context);
        initView();
    }

    public SeatItemBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeatItemBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract void initView();

    protected abstract SeatBaseItemView createItemView();
    public abstract void clear();

    /**
     * Null-safe text for log lines; a null info yields an empty string.
     */
    protected String itemInfoToStr(SeatItemInfo seatItemInfo) {
        return seatItemInfo == null ? "" : seatItemInfo.toString();
    }

    /**
     * Fades alpha over 200 ms. Showing makes the view visible first so the fade-in can be seen;
     * hiding sets GONE only when the fade-out ends without being cancelled.
     */
    protected void setAlphaView(final View view, final boolean isShow) {
        float start = 1;
        float end = 0;
        if (isShow) {
            start = 0;
            end = 1;
            view.setVisibility(VISIBLE);
        }
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "alpha", start, end);
        oa.setDuration(200);
        // Auto-cancel stops a running alpha animator on the same view when this one starts, so a
        // show right after a hide cancels the fade-out, and its listener then leaves the view
        // visible.
        oa.setAutoCancel(true);
        oa.start();
        oa.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isShow && !cancelled) {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Writes the given view's window coordinates and size into the bus; a view that is not VISIBLE
     * reports position 0,0 but keeps its width and height.
     */
    protected void setSeatLocation(View itemBaseLayout, ItemViewDataBus itemViewDataBus) {
        int[] location = new int[2];
        itemBaseLayout.getLocationInWindow(location);
        itemViewDataBus.x = location[0];
        itemViewDataBus.y = location[1];
        itemViewDataBus.height = itemBaseLayout.getHeight();
        itemViewDataBus.width = itemBaseLayout.getWidth();
        if (itemBaseLayout.getVisibility() != View.VISIBLE) {
            itemViewDataBus.x = 0;
            itemViewDataBus.y = 0;
        }
    }
}
