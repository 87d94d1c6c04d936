/*
 * Wraps a platform SeekBar in a FrameLayout together with an Indicator. The inner bar's callbacks
 * go to one OnSeekChangeListener, either as SeekParams or as this wrapper. While the user drags,
 * the bubble shows the raw progress number. The float max and progress are rounded to the inner
 * bar's ints.
 */
package com.garrora.xes.app.player.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * A video's seek bar with a progress bubble (getIndicator) over the thumb while it is dragged. The progress runs
 * from 0 to getMax() (1000 unless set: the short video controller's buffer progress is a percent times 10) and the
 * listener (OnSeekChangeListener) hears each change and the user's drags.
 */
public class VideoIndicatorSeekBar extends FrameLayout {

    private final SeekBar bar;
    private final Indicator indicator;
    /**
     * One SeekParams object is reused for every change. A listener that keeps it will see later
     * changes overwrite its values.
     */
    private final SeekParams params = new SeekParams(this);
    private OnSeekChangeListener listener;
    private float max = 1000f;

    public VideoIndicatorSeekBar(Context context) {
        this(context, null);
    }

    public VideoIndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new SeekBar(context);
        bar.setMax(Math.round(max));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        indicator = new Indicator(this);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bubble follows only the user's moves. Progress set by code still reaches the
                // listener, with fromUser false.
                if (fromUser) {
                    indicator.show(String.valueOf(progress), thumbX());
                }
                if (listener != null) {
                    params.progress = progress;
                    params.fromUser = fromUser;
                    listener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The bubble is also shown when a touch starts, so it appears before the first
                // move.
                indicator.show(String.valueOf(seekBar.getProgress()), thumbX());
                if (listener != null) {
                    listener.onStartTrackingTouch(VideoIndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                indicator.hide();
                if (listener != null) {
                    listener.onStopTrackingTouch(VideoIndicatorSeekBar.this);
                }
            }
        });
    }

    private float thumbX() {
        // The thumb's centre is the left padding plus the track width times progress/max. With
        // width 520, 10 px padding each side and progress 250 of 1000, that is 10 + 500 × 0.25 =
        // 135. A max of 0 gives the left padding and avoids a division by zero.
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        return bar.getPaddingLeft() + track * (bar.getMax() == 0 ? 0 : bar.getProgress() / (float) bar.getMax());
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public float getMax() {
        return max;
    }

    /**
     * The float is kept for getMax, but the bar gets a rounded value: 99.6 makes the bar's max
     * 100.
     */
    public void setMax(float max) {
        this.max = max;
        bar.setMax(Math.round(max));
    }

    public int getProgress() {
        return bar.getProgress();
    }

    public void setProgress(float progress) {
        // Math.round rounds half up, so 12.5 becomes 13.
        bar.setProgress(Math.round(progress));
    }

    public void setSecondaryProgress(float progress) {
        bar.setSecondaryProgress(Math.round(progress));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The inner SeekBar is also switched, so that a disabled wrapper's bar takes no touches.
        bar.setEnabled(enabled);
    }
}
