/*
 * Builds a rounded, semi-transparent dark TextView and adds it, hidden, at the top-left of the
 * seek bar's FrameLayout. show sets its text and moves it sideways with a translation. hide takes
 * it out of layout.
 */
package com.garrora.xes.app.player.seekbar;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The bubble over a VideoIndicatorSeekBar's thumb that shows the progress while the user drags it.
 */
public class Indicator {

    private final TextView bubble;

    Indicator(FrameLayout host) {
        bubble = new TextView(host.getContext());
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(12);
        // 4 dp in pixels. At density 2 this is 8 px, which gives 16 px side padding and a 16 px
        // corner radius.
        int pad = (int) (4 * host.getResources().getDisplayMetrics().density);
        bubble.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad * 2);
        bubble.setBackground(bg);
        bubble.setVisibility(View.GONE);
        // VideoIndicatorSeekBar adds its SeekBar before this, so the bubble draws above the bar.
        host.addView(bubble, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** Shows the text over the given x (the thumb's centre, in the bar's coordinates). */
    void show(CharSequence text, float x) {
        bubble.setText(text);
        bubble.setVisibility(View.VISIBLE);
        // Measuring right away gives the width before layout has run, which the centring needs.
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centred on x and kept from going past the left edge. x 100 with width 60 gives 70; x 20
        // gives 0.
        bubble.setTranslationX(Math.max(0, x - bubble.getMeasuredWidth() / 2f));
    }

    public boolean isShowing() {
        return bubble.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        bubble.setVisibility(View.GONE);
    }
}
