/*
 * Speed picker that builds one clickable row for each entry of PLAYBACK_SPEEDS_TEXTS inside the
 * inflated container. A tap reports to OnSpeedListener the speed and whether it differs from the
 * current choice, hides the picker and records the new index. switchSpeedView and hideSpeedView
 * drive visibility through isSpeedViewHide, and getCurrentSpeed reads the recorded index.
 */
package com.tormetra.lele.playback.timeline.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.playback.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间线-速度
 *
 */
public class TimeLineSpeedView extends ConstraintLayout {
    private OnSpeedListener onSpeedListener;

    private LinearLayout mSpeedLayout;

    /**
     * Parallel arrays: the same index gives a speed value and its label, so both must keep the
     * same length and order.
     */
    private final float[] PLAYBACK_SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    private final String[] PLAYBACK_SPEEDS_TEXTS = {"0.75x", "1.0x", "1.25x", "1.5x", "2.0x"};

    /**
     * -1 means no size set yet; rows built later only take a size above 0.
     */
    private int textSize = -1;

    /**
     * Tracks visibility for switchSpeedView and starts as hidden; switchSpeedView and
     * hideSpeedView update it.
     */
    private boolean isSpeedViewHide = true;

    private final List<TextView> speedTexts = new ArrayList<>();

    /**
     * Index into PLAYBACK_SPEEDS of the current choice; 1 selects 1.0f at start.
     */
    private int selectedIndex = 1;

    public interface OnSpeedListener {
        /**
         * change is false when the tapped row is already the selected one, and the call is still
         * made.
         */
        void onSpeedChange(boolean change, float speed, String speedText);
    }

    public TimeLineSpeedView(@NonNull Context context) {
        super(context);
        init();
    }

    public TimeLineSpeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeLineSpeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_playback_timeline_speed, this, true);
        mSpeedLayout = findViewById(R.id.layout_play_speed_container);

        // On phones the container gets a different background drawable.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            adapterPhoneLayout();
        }

        initData();
    }

    private void adapterPhoneLayout() {
        mSpeedLayout.setBackgroundResource(R.drawable.lele_playback_time_line_speed_bg_phone);
    }

    private void initData() {
        // Rows are built in the constructor while textSize is still -1, so their size comes later
        // from setTextSize, which walks speedTexts.
        for (int i = 0; i < PLAYBACK_SPEEDS_TEXTS.length; i++) {
            TextView textView = getTextView(i, PLAYBACK_SPEEDS_TEXTS[i]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mSpeedLayout.addView(textView, params);

            speedTexts.add(textView);
        }
    }

    private TextView getTextView(int position, String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        // The padding is 15 raw pixels above and below and is not scaled by density.
        textView.setPadding(0, 15, 0, 15);
        textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.lele_playback_time_line_speed_item));

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }

                // Compared before selectedIndex is updated: with 1.0x selected, tapping index 3
                // gives onSpeedChange(true, 1.5f, "1.5x"), and then selectedIndex becomes 3.
                boolean isChanged = position != selectedIndex;

                if (onSpeedListener != null) {
                    onSpeedListener.onSpeedChange(isChanged, PLAYBACK_SPEEDS[position], PLAYBACK_SPEEDS_TEXTS[position]);
                }

                hideSpeedView();

                selectedIndex = position;
            }
        });

        if (textSize > 0) {
            textView.setTextSize(textSize);
        }
        return textView;
    }

    public void setOnSpeedListener(OnSpeedListener listener) {
        this.onSpeedListener = listener;
    }

    public float getCurrentSpeed() {
        // Any index outside the array falls back to 1.0f.
        if (selectedIndex > -1 && selectedIndex < PLAYBACK_SPEEDS.length) {
            return PLAYBACK_SPEEDS[selectedIndex];
        }

        return 1.0f;
    }

    public void switchSpeedView() {
        // Toggles between shown and hidden based on the flag, not on the view's actual visibility.
        if (isSpeedViewHide) {
            setVisibility(VISIBLE);
            isSpeedViewHide = false;
        } else {
            hideSpeedView();
        }
    }

    public void hideSpeedView() {
        setVisibility(GONE);
        isSpeedViewHide = true;
    }

    public void setTextSize(int textSize) {
        // Stored so rows added afterwards get the size, and applied at once to the existing rows.
        this.textSize = textSize;
        for (TextView textView : speedTexts) {
            textView.setTextSize(textSize);
        }
    }
}
