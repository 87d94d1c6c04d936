/*
 * Shows the timeline's show/hide button as two text-and-icon pairs inflated into this view, and
 * setDisplayStatus leaves exactly one pair visible. TimeLineDisplayManager passes it its folded
 * state and sets its text size from the container height.
 */
package com.tormetra.lele.playback.timeline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.playback.R;

/**
 * 时间线-显示、隐藏
 *
 */
public class TimeLineDisplayView extends ConstraintLayout {

    private TextView mHideText;
    private ImageView mHideIcon;

    private TextView mShowText;
    private ImageView mShowIcon;

    public TimeLineDisplayView(@NonNull Context context) {
        super(context);
        init();
    }

    public TimeLineDisplayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeLineDisplayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children here, so the
     * findViewById calls below find them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_playback_timeline_display, this, true);

        mHideText = findViewById(R.id.layout_play_control_hide_text);
        mHideIcon = findViewById(R.id.layout_play_control_hide_icon);

        mShowText = findViewById(R.id.layout_play_control_show_text);
        mShowIcon = findViewById(R.id.layout_play_control_show_icon);
    }

    /**
     * Both texts get the same size so switching pairs does not change the label size; TextView
     * applies the int as sp.
     */
    public void setTextSize(int textSize) {
        mHideText.setTextSize(textSize);
        mShowText.setTextSize(textSize);
    }

    /**
     *
     * 设置按钮状态
     *
     * @param isShow true 显示按钮隐藏时间线 false 隐藏按钮显时间线
     */
    public void setDisplayStatus(boolean isShow) {
        // True, the folded state, shows the show pair and removes the hide pair; GONE takes the
        // hidden pair out of layout rather than leaving empty space.
        if (isShow) {
            mShowText.setVisibility(VISIBLE);
            mShowIcon.setVisibility(VISIBLE);
            mHideText.setVisibility(GONE);
            mHideIcon.setVisibility(GONE);
        } else {
            mHideText.setVisibility(VISIBLE);
            mHideIcon.setVisibility(VISIBLE);
            mShowText.setVisibility(GONE);
            mShowIcon.setVisibility(GONE);
        }
    }
}
