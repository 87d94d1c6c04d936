/*
 * Custom ConstraintLayout that draws the playback bar: a play/pause button, current and total time
 * labels, a progress bar and a speed label. It inflates either the phone layout or the default
 * layout, and reset() leaves it hidden at first. After that it is driven from outside through
 * updateProgress, setPlayState, previewStatue and reset. Tapping the play button flips the
 * button's selected state and notifies onActionListener, which performs the actual playback
 * change. Touches on the seek bar are consumed, so the bar only shows progress. The listener is
 * dropped when the view is detached from its window.
 */
package com.tormetra.lele.ai.expression.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class CourseRecordTimeLineView extends ConstraintLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Last total duration in milliseconds that updateProgress accepted (it accepts only
     * non-negative values).
     */
    private Long mDuration = 0L;
    private TextView tvCurrentTime, tvTotalTime, tvSpeed;
    private ImageView ivPlayPause, ivPreview;
    private SeekBar seekBar;
    private ConstraintLayout timeLineContainer, ivPreviewBtnContainer;
    /**
     * Receives play, pause and seek requests. It is cleared on detach, so later events are
     * ignored.
     */
    private onActionListener actionListener;

    public CourseRecordTimeLineView(Context context) {
        super(context);
        initView(context);
    }

    public CourseRecordTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseRecordTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // 加载布局文件
        LayoutInflater.from(context).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_ai_expression_time_line_view_layout_phone : R.layout.lele_ai_expression_time_line_view_layout, this, true);
        // 拦截内部点击事件，不向上传递touches
        ConstraintLayout parent = findViewById(R.id.time_line_container_parent);
        parent.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                AiExpressionLog.logD("CourseRecordTimeLineView", "预览点击拦截");
            }
        });
        // 初始化视图
        ivPlayPause = findViewById(R.id.iv_play_pause);
        tvCurrentTime = findViewById(R.id.tv_current_time);
        seekBar = findViewById(R.id.seekBar);
        tvTotalTime = findViewById(R.id.tv_total_time);
        tvSpeed = findViewById(R.id.tv_speed);
        ivPreview = findViewById(R.id.iv_preview_btn);
        timeLineContainer = findViewById(R.id.time_line_container);
        ivPreviewBtnContainer = findViewById(R.id.iv_preview_btn_container);

        // 配置点击事件
        ivPlayPause.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        // 进度条不响应拖动
        seekBar.setOnTouchListener((v, event) -> true);

        // Called last, so the view starts hidden with the time line visible, the preview container
        // hidden and the play icon shown.
        reset();
    }


    /**
     * Changes the icon first and then asks the listener to play or pause the media. setPlayState,
     * by contrast, only changes the icon.
     */
    public void updatePlayState(boolean play) {
        setPlayState(play);
        if (actionListener != null) {
            if (play) {
                actionListener.onVideoPlay();
            } else {
                actionListener.onVideoPause();
            }
        }
    }

    public void setPlayState(boolean play) {
        ivPlayPause.setImageResource(play ? R.drawable.lele_ai_expression_player_pause_state : R.drawable.lele_ai_expression_player_play_state);
        // The selected flag records the displayed state. updatePlayStateInner reads it to toggle,
        // so the icon and the flag must always change together.
        ivPlayPause.setSelected(play);
    }

    public void previewStatue() {
        setVisibility(View.VISIBLE);
        if (ivPreviewBtnContainer != null) {
            ivPreviewBtnContainer.setVisibility(View.VISIBLE);
        }
        setPlayState(false);
    }

    public void reset() {
        setVisibility(View.GONE);
        if (timeLineContainer != null) {
            timeLineContainer.setVisibility(View.VISIBLE);
        }
        if (ivPreviewBtnContainer != null) {
            ivPreviewBtnContainer.setVisibility(View.GONE);
        }
        setPlayState(false);
    }

    public void updateProgress(long currentPosition, long mDuration) {
        LogUtil.d("CourseRecordTimeLineView", "currentPosition = " + currentPosition + "totalDuration = " + mDuration);
        // A negative duration such as -1 leaves the bar's maximum and progress untouched, but both
        // labels still update and show 00:00 for negative values.
        if (mDuration >= 0) {
            seekBar.setMax((int) mDuration);
            seekBar.setProgress((int) currentPosition);
            this.mDuration = mDuration;
        }
        tvCurrentTime.setText(formatTime(currentPosition));
        tvTotalTime.setText(formatTime(mDuration));
    }

    /**
     * For example, 125400 ms gives 125 s, which is shown as "02:05". Minutes do not roll over into
     * hours, so 3725000 ms is shown as "62:05".
     */
    private String formatTime(long ms) {
        int totalSeconds = (int) ((ms < 0 ? 0 : ms) / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is true, the click is only passed to MethodAgent and
        // playback is not toggled.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.iv_play_pause) {
            updatePlayStateInner();
        } else if (v.getId() == R.id.iv_preview_btn) {
        }
    }

    private void updatePlayStateInner() {
        // Toggles the current state: a selected (playing) button requests a pause, and an
        // unselected one requests play.
        updatePlayState(!ivPlayPause.isSelected());
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starting a drag pauses playback through the listener.
        updatePlayState(false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A progress of 0 sets the current-time label to 00:00 before the seek.
        if (seekBar.getProgress() == 0) {
            tvCurrentTime.setText(formatTime(0));
        }
        // Seeks without playback, then resumes through updatePlayState(true), which also restores
        // the pause icon.
        seekToTime(seekBar.getProgress(), false, false);
        updatePlayState(true);
    }

    private void seekToTime(int progress, boolean userSeek, boolean needToPlay) {
        if (actionListener != null) {
            actionListener.seekToPosition(progress, needToPlay);
        }
    }

    public void switchTimeLine(boolean isFromLandscape) {
        // Shows the time line and hides the preview button container without changing this view's
        // own visibility.
        if (timeLineContainer != null) {
            timeLineContainer.setVisibility(View.VISIBLE);
        }
        if (ivPreviewBtnContainer != null) {
            ivPreviewBtnContainer.setVisibility(View.GONE);
        }
    }

    public void setActionListener(onActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener on detach stops clicks from reaching the service after the view
        // leaves the window.
        this.actionListener = null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Playback requests raised by the bar; AiRecordTimeLineService implements them against the
     * video player and the courseware.
     */
    public interface onActionListener {

        void seekToPosition(long position, boolean needToPlay);

        void onVideoPlay();

        void onVideoPause();

        void onStartPreview();
    }

}
