/*
 * Implements a playback control bar with a play/pause button, a speed picker and a seek bar, and
 * reports user actions to a host through TimeLineListener. The host pushes the duration with
 * setTotalDuration and the current position with setProgress. When setProgress is called with
 * check true, the whole bar is hidden while the position lies inside one of the interaction ranges
 * given by setTimeLineNodes, and shown again outside them. Seeks that land inside a range snap to
 * that range's start. Auto-hide timing is delegated to TimeLineDisplayManager, whose timer is
 * reset after each user action. Until setTotalDuration sets a positive value, play/pause toggles
 * are ignored and positions greater than the duration are dropped.
 */
package com.tormetra.lele.playback.timeline.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.playback.R;
import com.tormetra.lele.playback.timeline.TimeLineLog;
import com.tormetra.lele.playback.timeline.model.TimeLineNodeModel;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class TimeLineView extends ConstraintLayout {

    private static final String TAG = "TimeLineView";
    private ConstraintLayout mContainerView;
    private SeekBar mSeekBar;
    private ImageView mPlayControl;
    private TimeLineSpeedView mPlaySpeed;
    private TimeLineTimeView mPlayPosition;
    private TimeLineTimeView mPlayDuration;
    private TimeLineSpeedTextView mPlaySpeedText;
    private TimeLineListener mTimeLineListener;
    private TextView mInteractName;

    /**
     * True while the user drags the seek bar, so that setProgress ignores host position updates
     * and the thumb does not jump under the finger.
     */
    private boolean mScrubbing = false;
    /**
     * Mirrors the icon currently shown on the play control; only switchPlayPauseView writes it.
     */
    private boolean playing = false;
    /**
     * Stays 0 until setTotalDuration is called; the comparisons below unbox it.
     */
    private Long mDuration = 0L;

    private ComponentListener mComponentListener;
    private TimeLineDisplayManager mTimeLineDisplayManager;


    public TimeLineView(Context context) {
        super(context);
        // Inflates with attachToRoot true so that the findViewById calls in initLayout find the
        // children; this must run before initLayout.
        LayoutInflater.from(context).inflate(R.layout.lele_playback_timeline_layout, this, true);
        // Both helpers are created before initListener registers them as callbacks.
        mComponentListener = new ComponentListener();
        mTimeLineDisplayManager = new TimeLineDisplayManager(this);
        initLayout();
        initListener();
    }


    private void initLayout() {
        mContainerView = findViewById(R.id.layout_play_container);
        mInteractName = findViewById(R.id.layout_play_interact_name);
        mSeekBar = findViewById(R.id.layout_play_progress_bar);
        mPlayControl = findViewById(R.id.layout_play_control);
        mPlayPosition = findViewById(R.id.layout_play_position_time);
        mPlayDuration = findViewById(R.id.layout_play_total_time);
        mPlaySpeedText = findViewById(R.id.layout_play_speed_text);
        mPlaySpeed = findViewById(R.id.layout_play_speed);

        if (AppGlobal.getInstance().isPhoneDevice()) {
            adapterPhoneLayout();
        }

        // Deferred to a posted message so that width and height are read after layout rather than
        // as the zeros available in the constructor.
        post(() -> {
            int height = getHeight();
            int width = getWidth();
            mTimeLineDisplayManager.initContainerSize();
            adjustTextSize(height);
            setSpeedLocation(width);

        });


    }

    private void adapterPhoneLayout() {
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mContainerView.getLayoutParams();
        // Phone layout uses a width:height ratio of 473:44 for the container.
        layoutParams.dimensionRatio = "473:44";
        mContainerView.setLayoutParams(layoutParams);
        // Insets the track by half the thumb width on each side so the thumb stays fully inside
        // the bar at 0 and at max.
        int offset = mSeekBar.getThumb().getIntrinsicWidth() / 2;
        mSeekBar.setPadding(offset, 0, offset, 0);

    }


    private void initListener() {
        mTimeLineDisplayManager.setOnDisplayListener(mComponentListener);
        mPlaySpeedText.setOnClickListener(mComponentListener);
        mPlayControl.setOnClickListener(mComponentListener);
        mPlaySpeed.setOnSpeedListener(mComponentListener);


        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d(TAG, "onProgressChanged:" + progress + " fromUser:" + fromUser);
                // Only user drags update the position text here; programmatic progress already
                // sets it in setProgress.
                if (fromUser) {
                    mPlayPosition.setTextTime(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.d(TAG, "onStartTrackingTouch");
                // playing is forced to true so that switchPlayPause flips it to false, which
                // pauses playback and reports false to the listener when a duration is set.
                mScrubbing = true;
                playing = true;
                switchPlayPause();
                // Cancels auto-hide so the bar cannot disappear mid-drag.
                mTimeLineDisplayManager.removeHideCallbacks();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mInteractName.setVisibility(GONE);
                LogUtil.d(TAG, "onStopTrackingTouch:" + seekBar.getProgress());
                mScrubbing = false;
                // local false makes seekToTime reject targets beyond the duration; needPlay false
                // is passed through to the listener.
                seekToTime(seekBar.getProgress(), false, false);
            }
        });


    }


    private void adjustTextSize(int height) {
        // Text sizes scale with the bar height minus 8dp, at 28% for times and 32% for speed. For
        // example, 84px left over gives 84 * 0.28 = 23.52, truncated to 23px before conversion to
        // sp.
        double containerHeight = height - com.tormetra.lele.lib_base.business.utility.DensityUtil.dip2px(getContext(), 8);
        int timeTextSize = com.tormetra.lele.lib_base.business.utility.DensityUtil.px2sp(getContext(), (int) (containerHeight * 0.28));
        int speedTextSize = com.tormetra.lele.lib_base.business.utility.DensityUtil.px2sp(getContext(), (int) (containerHeight * 0.32));
        mPlayDuration.setTextSize(timeTextSize);
        mPlayPosition.setTextSize(timeTextSize);
        mPlaySpeedText.setTextSize(speedTextSize);
        mPlaySpeed.setTextSize(speedTextSize);
    }

    private void setSpeedLocation(int width) {
        int containerWidth = width - com.tormetra.lele.lib_base.business.utility.DensityUtil.dip2px(getContext(), 16);
        float start = mPlaySpeedText.getX() + mPlayControl.getWidth();
        float startWidth = mPlaySpeedText.getWidth();
        float speedWidthParent = AppGlobal.getInstance().isPhoneDevice() ? 0.1f : 0.08f;
        // Computes a ConstraintLayout horizontal bias that centres the speed popup, whose width is
        // speedWidthParent of the container, over a segment startWidth wide beginning at start.
        // The popup's left edge is divided by the free space. Example: container 1000, phone 0.1
        // gives a popup of 100; start 600 and startWidth 60 give (600 + (60 - 100) / 2) / 900 =
        // 580 / 900 ≈ 0.644.
        float bias = (start + (startWidth - containerWidth * speedWidthParent) / 2) / (containerWidth - containerWidth * speedWidthParent);
        LogUtil.e(TAG, "bis:" + bias);
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mPlaySpeed.getLayoutParams();
        layoutParams.horizontalBias = bias;
        layoutParams.matchConstraintPercentWidth = speedWidthParent;
        mPlaySpeed.setLayoutParams(layoutParams);

    }

    /**
     * A single object that handles button clicks, the display manager's show/hide callback and
     * speed picker selections.
     */
    private final class ComponentListener implements View.OnClickListener, TimeLineDisplayManager.OnDisplayListener, TimeLineSpeedView.OnSpeedListener {
        @Override
        public void onClick(View v) {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // When MethodAgent.trackSwitch is true, the click is not handled any further.
            if (MethodAgent.trackSwitch) return;
            mTimeLineDisplayManager.resetHideCallbacks();
            if (v == mPlaySpeedText) {
                // While the bar is hidden, tapping the speed text only closes the picker;
                // otherwise it toggles the picker.
                if (mTimeLineDisplayManager.isTimeLineHide()) {
                    mPlaySpeed.hideSpeedView();
                } else {
                    mPlaySpeed.switchSpeedView();
                }
            } else if (v == mPlayControl) {
                switchPlayPause();
            }
        }

        @Override
        public void onSpeedChange(boolean change, float speed, String speedText) {
            mTimeLineDisplayManager.resetHideCallbacks();
            // change false means the same speed was picked again, so only the hide timer is reset.
            if (change) {
                if (mTimeLineListener != null) {
                    mTimeLineListener.onSpeedChange(speed);
                }
                mPlaySpeedText.setText(speedText);
            }
        }

        @Override
        public void onTimeLineStatus(boolean isShow) {
            // Any show or hide of the bar closes the speed picker.
            mPlaySpeed.hideSpeedView();
        }
    }


    /**
     * Interaction ranges, each half-open as [start, finish). The gap lookup expects them in
     * ascending start order. The list may be set to null; every lookup checks for that.
     */
    List<TimeLineNodeModel> timeLineNodes = new ArrayList<>();

    /**
     * preMatchIndex is the last interaction node the position fell into, or -1. preNoMatchIndex is
     * the gap index from matchNoInteractRangeIndex, or -1.
     */
    private int preMatchIndex = -1;
    private int preNoMatchIndex = -1;

    public void setTimeLineNodes(List<TimeLineNodeModel> nodes) {
        // Replaces the list without resetting the match indices; the bounds check in
        // switchVisibility keeps a stale preMatchIndex from reading past a shorter list.
        this.timeLineNodes = nodes;
    }


    public void setProgress(Long position, boolean check) {
        TimeLineLog.logD(TAG, "setProgress mScrubbing:" + mScrubbing + " position:" + position);
        if (mScrubbing) return;
        // Positions beyond the duration are dropped, so while the duration is 0 every positive
        // position is ignored.
        if(position > mDuration){
            return;
        }
        if (check) {
            switchVisibility(position.intValue());
        }
        mPlayPosition.setTextTime(position);
        mSeekBar.setProgress(position.intValue());
    }


    public void seekToTime(int time, boolean local, boolean needPlay) {
        if (!local && time > mDuration) {
            TimeLineLog.serverLog(TAG, "seekToTime position:" + time + " mDuration:" + mDuration);
            return;
        }
        // Snaps into an interaction's start. For example, with a node [5000, 8000), a seek to 6500
        // becomes 5000.
        int offset = matchInteractRangeIndex(time);
        if (offset > -1) {
            time = (int) timeLineNodes.get(offset).getStartOffset();
        }
        if (mTimeLineListener != null) {
            // This view always passes false as the check argument.
            mTimeLineListener.seekToPosition(time, needPlay, false);
        }
        mTimeLineDisplayManager.resetHideCallbacks();
    }


    public void setTotalDuration(Long duration) {
        LogUtil.d(TAG, "setTotalDuration:" + duration.intValue());
        mDuration = duration;
        // SeekBar progress uses the same units as positions, truncated to int.
        mSeekBar.setMax(duration.intValue());
        mPlayDuration.setTextTime(duration);
    }


    public void setTimeLineListener(TimeLineListener listener) {
        mTimeLineListener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getPlaySpeed() {
        return mPlaySpeed.getCurrentSpeed();
    }

    public void switchPlayPauseView(boolean playing) {
        if (playing) {
            mPlayControl.setImageResource(R.drawable.lele_playback_time_line_pause);
        } else {
            mPlayControl.setImageResource(R.drawable.lele_playback_time_line_play);
        }
        // Updates only the icon and the flag, with no listener call, so the host can sync the
        // state without an echo.
        this.playing = playing;
    }

    private void switchPlayPause() {
        // With no duration the toggle is ignored, including the pause triggered by starting a
        // drag.
        if (mDuration <= 0) {
            TimeLineLog.serverLog(TAG, "switchPlayPause mDuration <= 0");

            return;
        }
        // Flips the state first, then reports the new value to the listener.
        switchPlayPauseView(!playing);
        if (mTimeLineListener != null) {
            mTimeLineListener.onPlayingChange(playing);
        }
    }

    private void switchVisibility(int position) {
        LogUtil.d(TAG, "switchVisibility：preMatchIndex：" + preMatchIndex + " preNoMatchIndex：" + preNoMatchIndex);
        if (timeLineNodes == null || timeLineNodes.isEmpty()) {
            LogUtil.d(TAG, "timeLineNodes：isEmpty");
            return;
        }

        // Fast path: while the position is still inside the previously matched node, nothing
        // changes, which avoids repeating the hide and the speed callback on every tick.
        if (preMatchIndex > -1 && preMatchIndex < timeLineNodes.size()) {
            TimeLineNodeModel nodeModel = timeLineNodes.get(preMatchIndex);
            if (position < nodeModel.getFinishOffset() && position >= nodeModel.getStartOffset()) {
                LogUtil.d(TAG, "当前在互动中：" + preMatchIndex);
                return;
            }
        }
        int index = matchInteractRangeIndex(position);
        // Inside an interaction, the bar is hidden and the speed is forced to 1. Outside, the bar
        // is shown and the speed chosen in the picker is restored.
        if (index > -1) {
            preNoMatchIndex = -1;
            preMatchIndex = index;
            mTimeLineDisplayManager.setInVisibility();
            setVisibility(GONE);
            if (mTimeLineListener != null) mTimeLineListener.onSpeedChange(1f);
        } else {
            preMatchIndex = -1;
            preNoMatchIndex = matchNoInteractRangeIndex(position);
            mTimeLineDisplayManager.setVisibility();
            setVisibility(VISIBLE);
            if (mTimeLineListener != null) mTimeLineListener.onSpeedChange(mPlaySpeed.getCurrentSpeed());
        }

    }

    /**
     * 返回互动的索引
     */
    public int matchInteractRangeIndex(int value) {
        if (LogUtil.isOpenLog()) {
            LogUtil.d(TAG, "matchInteractRangeIndex:" + timeLineNodes + " position:" + value);
        }
        if (timeLineNodes == null || timeLineNodes.isEmpty()) return -1;
        for (int i = 0; i < timeLineNodes.size(); i++) {
            TimeLineNodeModel nodeModel = timeLineNodes.get(i);
            // The finish offset is exclusive, so a position equal to finish does not match; if
            // ranges overlap, the first one wins.
            if (value < nodeModel.getFinishOffset() && value >= nodeModel.getStartOffset()) {
                LogUtil.d(TAG, "matchInteractRangeIndex:" + i);
                return i;
            }
        }
        return -1;
    }

    /**
     * 返回非互动区间的索引
     */
    private int matchNoInteractRangeIndex(int value) {
        if (LogUtil.isOpenLog()) {
            LogUtil.d(TAG, "matchNoInteractRangeIndex:" + timeLineNodes + " position:" + value);
        }
        if (timeLineNodes == null || timeLineNodes.isEmpty()) return -1;
        for (int i = 0; i < timeLineNodes.size(); i++) {
            // Returns the first node starting after value. For example, with [1000,2000) and
            // [5000,6000), 500 gives 0, 3000 gives 1 and 7000 gives 2.
            if (value < timeLineNodes.get(i).getStartOffset()) {
                LogUtil.d(TAG, "matchNoInteractRangeIndex:" + i);
                return i;
            }
        }
        //比最后一个互动节点大
        return timeLineNodes.size();
    }

    /**
     * Tests whether value lies in gap preNoMatchIndex. Gap 0 lies before the first start, gap i
     * lies strictly between node i-1's finish and node i's start, and gap size() lies after the
     * last finish.
     */
    private boolean isMatchNoInteractRange(int value) {
        if (preNoMatchIndex == 0) {
            return value < timeLineNodes.get(preNoMatchIndex).getStartOffset();
        } else if (preNoMatchIndex < timeLineNodes.size()) {
            return value > timeLineNodes.get(preNoMatchIndex - 1).getFinishOffset() && value < timeLineNodes.get(preNoMatchIndex).getStartOffset();
        } else {
            //比最后一个互动节点大
            return value > timeLineNodes.get(timeLineNodes.size() - 1).getFinishOffset();
        }
    }

    /**
     * Callbacks through which the host carries out play/pause, speed and seek requests made in
     * this bar.
     */
    public interface TimeLineListener {

        void onPlayingChange(boolean playing);

        void onSpeedChange(float speed);

        void seekToPosition(long position, boolean needPlay, boolean check);
    }
}
