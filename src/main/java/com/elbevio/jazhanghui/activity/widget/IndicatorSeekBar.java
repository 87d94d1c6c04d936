/*
 * Wraps the given listener in a platform seek bar listener that passes on the three callbacks and
 * adds progress / max to onProgressChanged. Each call replaces the previous wrapper on the bar. A
 * call to the platform's own setter with a plain listener also replaces it, since both go through
 * the same setter.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The audio player's progress bar: a seek bar whose listener is also told the progress as a fraction of the
 * bar (0-1), for the time indicator over the thumb.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    /**
     * The same three callbacks as the platform's listener, with the fraction progressFloat added
     * to the progress callback.
     */
    public interface OnIndicatorSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser, float progressFloat);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(final OnIndicatorSeekBarChangeListener listener) {
        if (listener == null) {
            // Null removes whatever listener was set before.
            super.setOnSeekBarChangeListener(null);
            return;
        }
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int max = seekBar.getMax();
                // A max of zero or less gives 0 instead of dividing by it. For example, a progress
                // of 30 out of a max of 120 gives 0.25.
                listener.onProgressChanged(seekBar, progress, fromUser, max <= 0 ? 0f : (float) progress / max);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }
}
