/*
 * Plays one video URL on a SurfaceView with a play or pause button, a seek bar and a position over
 * duration label, and reports a background tap to its owner. The constructor inflates the layout
 * before creating the player, because the listeners attached next read both the views and the
 * player. setContent sets the data source and starts asynchronous preparation; playback begins in
 * onPrepared, and the player draws into the surface once the surface exists. The player is stopped
 * and released when a background tap finds it playing, and whenever the view is detached from the
 * window.
 */
package com.garrora.xol.newclass.online.ui.preview.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.player.IPlayer;
import com.garrora.xol.newclass.online.player.OnlineIjkPlayer;
import com.garrora.xol.newclass.online.player.listener.IPlayerStateListener;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class VideoContentView extends ConstraintLayout {
    private View layoutRoot;
    private SurfaceView mSurfaceView;
    private ImageView ivPlay;
    private TextView tvTime;
    private SeekBar seekBar;
    private IPlayer mPlayer;
    private IVideoContentViewCallback mIVideoContentViewCallback;

    public VideoContentView(@NonNull Context context) {
        this(context, null);
    }

    public VideoContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Must follow initView, since setListener uses the surface view, button, seek bar and root
        // found there.
        initVideo();
    }

    public void setContent(String videoUrl) {
        // A null or empty URL leaves the player without a data source, so it is never prepared and
        // nothing plays.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        mPlayer.setDataSource(videoUrl);
        mPlayer.prepareAsync();
    }

    public void setCallback(IVideoContentViewCallback callback) {
        mIVideoContentViewCallback = callback;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_activity_pop_pre_video, this, true);
        layoutRoot = view.findViewById(R.id.layout_pop_pre);
        mSurfaceView = view.findViewById(R.id.sv_pre_video);
        ivPlay = view.findViewById(R.id.iv_play);
        tvTime = view.findViewById(R.id.tv_time);
        seekBar = view.findViewById(R.id.seek_play);
    }

    private void initVideo() {
        mPlayer = new OnlineIjkPlayer();
        setListener();
    }

    private void setListener() {
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d("flag", "surfaceCreated");
                // Binds the player's output to the surface as soon as the surface exists; the
                // change and destroy callbacks only log.
                mPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.d("flag", "surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d("flag", "surfaceDestroyed");
            }
        });

        layoutRoot.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // With no callback set, the tap does nothing, not even stopping the player. A paused
            // player is left for onDetachedFromWindow to stop and release.
            if (mIVideoContentViewCallback != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.release();
                }
                mIVideoContentViewCallback.clickBackgroud();
            }
        });

        ivPlay.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mPlayer != null) {
                // The icon shows the action the next tap will take: after pausing it shows play,
                // and after starting it shows stop.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    ivPlay.setImageResource(R.drawable.online_icon_pre_video_play);
                } else {
                    mPlayer.play();
                    ivPlay.setImageResource(R.drawable.online_icon_pre_video_stop);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by the user seek; calls with fromUser false are ignored.
                // Progress is read as a percentage of the duration, so 25 on a 200000 ms video
                // seeks to 50000 ms.
                if (fromUser) {
                    long seekTo = (long) ((((float) progress) / 100) * mPlayer.getDuration());
                    mPlayer.seekTo(seekTo);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mPlayer.setPlayerStateListener(new IPlayerStateListener() {
            @Override
            public void onPrepared() {
                // The preparation started by setContent ends here, so playback starts on its own
                // and the button shows stop.
                mPlayer.play();
                ivPlay.setImageResource(R.drawable.online_icon_pre_video_stop);
            }

            @Override
            public void onPlay() {

            }

            @Override
            public void onPercentChanged(double percent) {
                // The percent is truncated to an int for the secondary progress, so 42.7 shows as
                // 42. The time label is refreshed on the same event.
                seekBar.setSecondaryProgress((int) percent);
                tvTime.setText(dealTime(mPlayer.getCurrentPosition()) + "/" + dealTime(mPlayer.getDuration()));
            }

            @Override
            public void release() {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStartBuffer() {

            }

            @Override
            public void onEndBuffer() {

            }

            @Override
            public void onFirstFrameLoad() {

            }
        });
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from 60 minutes on. Under one second gives "00:00".
     * Example: 3725000 ms is 3725 s, or 62 min 5 s, giving "01:02:05". Exactly 60 minutes prints
     * as "01:00:00".
     */
    private String dealTime(long tsL) {
        StringBuilder sb = new StringBuilder();
        // Counts whole seconds, truncated, so 59999 ms gives 59 and prints as 00:59.
        int tsI = (int) (tsL / 1000);
        if (tsI < 1) {
            return "00:00";
        }
        int min = tsI / 60;
        int sec = tsI % 60;
        if (min >= 60) {
            int hour = min / 60;
            // Hours get a leading zero only below 10, so 100 hours print as 100:00:00.
            if (hour < 10) sb.append("0");
            sb.append(hour);
            sb.append(":");
            min = min % 60;
        }
        if (min < 10) sb.append("0");
        sb.append(min);
        sb.append(":");
        if (sec < 10) sb.append("0");
        sb.append(sec);
        return sb.toString();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This is the release path for a player that is paused or still preparing, since the
        // background tap releases only a playing one.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    public interface IVideoContentViewCallback {
        void clickBackgroud();
    }
}
