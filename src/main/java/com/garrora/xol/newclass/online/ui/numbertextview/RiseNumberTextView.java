package com.garrora.xol.newclass.online.ui.numbertextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that counts up to a number: withNumber(...) sets the range, start() runs the count
 * and leaves the last number (with its suffix) shown.
 */
public class RiseNumberTextView extends AppCompatTextView {
    private static final long DURATION = 1000;
    private int fromNumber;
    private int toNumber;
    private String suffix = "";
    private boolean suffixFirst;
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Counts from 0 to number. */
    public RiseNumberTextView withNumber(int number) {
        return withNumber(0, number, "", false);
    }

    /**
     * Counts from from to to, each number shown with suffix after it, or before it when
     * suffixFirst.
     */
    public RiseNumberTextView withNumber(int from, int to, String suffix, boolean suffixFirst) {
        this.fromNumber = from;
        this.toNumber = to;
        this.suffix = suffix == null ? "" : suffix;
        this.suffixFirst = suffixFirst;
        return this;
    }

    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        show(fromNumber);
        animator = ValueAnimator.ofInt(fromNumber, toNumber);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> show((int) a.getAnimatedValue()));
        animator.start();
    }

    private void show(int number) {
        setText(suffixFirst ? suffix + number : number + suffix);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
