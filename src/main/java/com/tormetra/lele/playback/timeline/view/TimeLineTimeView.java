/*
 * Playback-position display built from an inflated layout with a placeholder text and a time text.
 * setTextTime formats a millisecond position through TimeUtil.getStringForTime into the time text;
 * setTextSize resizes both texts alike.
 */
package com.tormetra.lele.playback.timeline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormetra.lele.lib_base.utility.TimeUtil;
import com.tormetra.lele.playback.R;

/**
 * 时间线-当前时间（当前播放到视频的某个位置）
 *
 */
public class TimeLineTimeView extends FrameLayout {

    private TextView textView;
    private TextView placeHolderText;

    public TimeLineTimeView(@NonNull Context context) {
        super(context);
        init();
    }

    public TimeLineTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeLineTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_playback_timeline_time, this, true);
        placeHolderText = findViewById(R.id.layout_time_placeholder);
        textView = findViewById(R.id.layout_time);
    }

    public void setTextTime(long timeMs) {
        // Takes a position in milliseconds and leaves the placeholder text untouched.
        textView.setText(TimeUtil.getStringForTime(timeMs));
    }

    public void setTextSize(int textSize) {
        // Both texts get the same size so the placeholder and the time text match.
        placeHolderText.setTextSize(textSize);
        textView.setTextSize(textSize);
    }
}
