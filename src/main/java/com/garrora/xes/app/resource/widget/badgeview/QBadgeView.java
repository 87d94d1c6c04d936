package com.garrora.xes.app.resource.widget.badgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A small red badge with white text (an unread count), hidden while it has no text.
 */
public class QBadgeView extends TextView {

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
}
