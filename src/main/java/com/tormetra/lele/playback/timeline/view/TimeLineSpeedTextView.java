/*
 * Speed label built from an inflated layout with a placeholder text and a visible text. setText
 * changes only the visible one; setTextSize resizes both alike.
 */
package com.tormetra.lele.playback.timeline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.playback.R;

/**
 * 时间线-当前播放速度显示
 *
 */
public class TimeLineSpeedTextView extends ConstraintLayout {

    private TextView textView;
    private TextView placeHolderText;

    public TimeLineSpeedTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public TimeLineSpeedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeLineSpeedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The views are looked up right after inflation, so setText and setTextSize work from
        // construction onward.
        LayoutInflater.from(getContext()).inflate(R.layout.lele_playback_timeline_speed_text, this, true);
        placeHolderText = findViewById(R.id.layout_speed_text_placeholder);
        textView = findViewById(R.id.layout_speed_text);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextSize(int textSize) {
        // The placeholder is resized along with the label, though this class never changes its
        // text.
        placeHolderText.setTextSize(textSize);
        textView.setTextSize(textSize);
    }
}
