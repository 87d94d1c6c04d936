package com.garrora.xes.app.resource.widget.badgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A small red badge with white text (an unread count), hidden while it has no text.
 */
public class QBadgeView extends TextView implements Badge {

    private View target;
    private OnDragStateChangedListener dragListener;
    private float downX, downY;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(10);
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setColor(0xFFFF3B30);
        bg.setCornerRadius(100f);
        setBackground(bg);
        setVisibility(GONE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    /** The count shown; 0 or less hides the badge. */
    public QBadgeView setBadgeNumber(int number) {
        setText(number > 0 ? String.valueOf(number) : "");
        return this;
    }

    /** Where the badge's text sits in it (a Gravity). */
    public QBadgeView setBadgeGravity(int gravity) {
        setGravity(gravity);
        return this;
    }

    /** The text size, in dp when isDpValue (else px). */
    public QBadgeView setBadgeTextSize(float size, boolean isDpValue) {
        setTextSize(isDpValue ? android.util.TypedValue.COMPLEX_UNIT_DIP : android.util.TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        if (getBackground() instanceof android.graphics.drawable.GradientDrawable) {
            ((android.graphics.drawable.GradientDrawable) getBackground()).setColor(color);
        }
        return this;
    }

    /** The space around the text, in dp when isDpValue (else px). */
    public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
        int px = (int) (isDpValue ? padding * getResources().getDisplayMetrics().density : padding);
        setPadding(px, px, px, px);
        return this;
    }

    /** This badge draws no shadow either way. */
    public QBadgeView setShowShadow(boolean showShadow) {
        return this;
    }
    /**
     * Shows this badge over target, in target's parent with target's layout; a badge bound before to the same target
     * is taken away.
     */
    public QBadgeView bindTarget(View target) {
        this.target = target;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                if (child instanceof QBadgeView && ((QBadgeView) child).target == target) {
                    parent.removeViewAt(i);
                }
            }
            parent.addView(this, parent.indexOfChild(target) + 1, target.getLayoutParams());
        }
        return this;
    }

    /** Told when the badge is dragged away (STATE_SUCCEED, it hides) or let go where it was (STATE_CANCELED). */
    public QBadgeView setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        this.dragListener = listener;
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Dragged farther than twice its own size: dropped off the target.
                float limit = 2 * Math.max(getWidth(), getHeight());
                boolean away = dx * dx + dy * dy > limit * limit;
                if (away) {
                    setBadgeNumber(0);
                }
                dragListener.onDragStateChanged(away ? STATE_SUCCEED : STATE_CANCELED, this, target);
                return true;
            default:
                return true;
        }
    }
}
