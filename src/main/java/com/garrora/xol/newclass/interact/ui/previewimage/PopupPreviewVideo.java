/*
 * A full-screen video preview for a "url" extra. It creates an OnlineIjkPlayer, prepares it
 * asynchronously and starts playback from onPrepared. The surface callback hands the holder to the
 * player once the surface exists. The play icon toggles pause and play, the seek bar maps its
 * progress to a position in the video, and buffering updates refresh the secondary progress and
 * the time label. The player is released in onDestroy, and close dismisses the screen the same way
 * as the image preview.
 */
package com.garrora.xol.newclass.interact.ui.previewimage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.player.IPlayer;
import com.garrora.xol.newclass.online.player.OnlineIjkPlayer;
import com.garrora.xol.newclass.online.player.listener.IPlayerStateListener;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class PopupPreviewVideo extends FragmentActivity {

    private View layoutRoot;
    private SurfaceView mSurfaceView;
    private ImageView ivPlay;
    private TextView tvTime;
    private SeekBar seekBar;

    private String url;

    private IPlayer mPlayer;
    private SurfaceHolder mSurfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle hook reports to MethodAgent before calling super, passing its own code.
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_xolsc_activity_pop_pre_video);
        url = getIntent().getStringExtra("url");

        // Finishing before the player exists leaves mPlayer null, which is why onDestroy checks
        // it.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        mPlayer = new OnlineIjkPlayer();
        mPlayer.setDataSource(url);
        // Preparation starts before the views are found and before setListener registers the state
        // listener that reacts to onPrepared.
        mPlayer.prepareAsync();//准备播放

        layoutRoot = findViewById(R.id.layout_pop_pre);
        mSurfaceView = findViewById(R.id.sv_pre_video);
        ivPlay = findViewById(R.id.iv_play);
        tvTime = findViewById(R.id.tv_time);
        seekBar = findViewById(R.id.seek_play);

        setListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String key = intent.getStringExtra("finish");
        // Only the "finish" marker closes the screen; any other new intent is ignored and the
        // video keeps its current source.
        if (TextUtils.equals(key, "finish")) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void setListener() {
        // The surface's own click handler keeps taps on the video from reaching the root's close
        // handler.
        mSurfaceView.setOnClickListener(view -> MethodAgent.onViewClicked(view));

        layoutRoot.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            finish();
            overridePendingTransition(0, 0);
        });

        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                Log.d("flag", "surfaceCreated");

                mSurfaceHolder = surfaceHolder;
                // The player draws only after this point; the holder reference is cleared again
                // when the surface is destroyed.
                mPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                Log.d("flag", "surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                Log.d("flag", "surfaceDestroyed");
                mSurfaceHolder = null;
            }
        });

        ivPlay.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (mPlayer != null) {
                // The icon shows the action the next tap will take: play while paused, stop while
                // playing.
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
                // Only user drags seek, so programmatic progress changes do not loop back into the
                // player. For example, progress 25 with a 200000 ms duration gives 0.25 × 200000 =
                // 50000 ms.
                if (fromUser) {
                    float videoTime = ((float) progress) / 100 * mPlayer.getDuration();
                    mPlayer.seekTo((long) videoTime);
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
            public void onStartBuffer() {

            }

            @Override
            public void onEndBuffer() {

            }

            @Override
            public void onPlay() {

            }

            @Override
            public void onPercentChanged(double percent) {
                // The percentage is truncated to an int for the buffered bar; the label is
                // refreshed on the same callback as position/duration.
                seekBar.setSecondaryProgress((int) percent);
                tvTime.setText(dealTime(mPlayer.getCurrentPosition()) + "/" + dealTime(mPlayer.getDuration()));
            }

            @Override
            public void onFirstFrameLoad() {

            }

            @Override
            public void onPrepared() {
                // Starts playback as soon as preparation completes and switches the icon to its
                // stop image.
                mPlayer.play();
                ivPlay.setImageResource(R.drawable.online_icon_pre_video_stop);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void release() {

            }
        });
    }

    /**
     * Relaunches this activity with the finish marker; the cast requires the caller's context to
     * be a FragmentActivity.
     */
    public static void close(Context context) {
        Intent intent = new Intent(context, PopupPreviewVideo.class);
        intent.putExtra("finish", "finish");
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPlayer is null when onCreate finished early on an empty url.
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * 处理时间转成 00:00
     *
     * @param time
     * @return
     */
    private String dealTime(long time) {
        // Milliseconds are truncated to whole seconds, and anything under 1 s shows 00:00. For
        // example, 75500 ms gives 75 s, which is 1 min 15 s, shown as "01:15". An hour field is
        // added only past 60 minutes: 3725000 ms gives 62 min 5 s, which becomes "01:02:05".
        StringBuilder stringBuilder = new StringBuilder();
        int videoDuration = (int) (time / 1000);
        if (videoDuration < 1) {
            return "00:00";
        }
        int minute = videoDuration / 60;
        int second = videoDuration % 60;

        // Minutes are reduced modulo 60 only after the hour is taken from them.
        if (minute > 60) {
            int hour = minute / 60;
            if (hour < 10) {
                stringBuilder.append("0");
            }
            stringBuilder.append(hour);
            stringBuilder.append(":");

            minute = minute % 60;
        }

        if (minute < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minute);
        stringBuilder.append(":");

        if (second < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    /*************************生命周期记录********************************/

    @Override
    protected void onResume() {
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
    }

    @Override
    protected void onStart() {
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }


}
