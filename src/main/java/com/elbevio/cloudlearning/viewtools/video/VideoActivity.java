/*
 * Full-screen video player screen that takes its URL and title from the launching Intent. onCreate
 * inflates the layout, registers a call-state listener that pauses playback while the phone rings,
 * then configures a DefinitionController and starts playback immediately in full screen. Playback
 * is paused in onPause, the player is released in onDestroy, and the call listener is unregistered
 * there too.
 */
package com.elbevio.cloudlearning.viewtools.video;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garrora.xes.app.player.costomize_controller.DefinitionController;
import com.garrora.xes.app.player.view.DefinitionIjkVideoView;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.viewtools.R;

/**
 * 视频播放页面
 *
 */
public class VideoActivity extends BaseActivity {

    /**
     * 播放器
     */
    DefinitionIjkVideoView videoPlayerNew;

    /**
     * 电话
     */
    private TelephonyManager telephonyManager;

    /**
     * 来电监听
     */
    private PhoneStateListener phoneListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewtools_activity_videoplayer);
        // Assigned before initComeTelephoneListener and init, which both use this player.
        videoPlayerNew = (DefinitionIjkVideoView) findViewById(R.id.cl_video_player);
        initComeTelephoneListener();
        init();
    }

    /**
     * 来电处理
     */
    private void initComeTelephoneListener() {
        // The listener's constructor assigns telephonyManager, so it must be created before listen
        // is called on the next line.
        phoneListener = new CLPhoneStateListener();
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Only the ringing state is handled; idle and off-hook are ignored, so playback is not resumed
     * when a call ends.
     */
    private class CLPhoneStateListener extends PhoneStateListener {
        CLPhoneStateListener() {
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING://来电响铃
                    videoPlayerNew.pause();
                    break;
            }
        }
    }

    private void init() {
        String url = getIntent().getStringExtra("VIDEO_URL");//传递的视频地址
        String videoTitle = getIntent().getStringExtra("VIDEO_TITLE");//传递的视频名称
        // A missing or empty title falls back to a fixed default label.
        if (TextUtils.isEmpty(videoTitle)) videoTitle = "视频";

        DefinitionController definitionController = new DefinitionController(this);
        //是否开启结束播放状态保留功能
        definitionController.setPlayCompletedUnchangeStatus(true);
        //视频完成播放后是否显示返回按钮
        definitionController.setPlayCompletedShowBack(true);

        videoPlayerNew.setUrl(url);
        definitionController.setVideoTitleText(videoTitle);
        // The controller's back button closes the activity, which triggers onDestroy and releases
        // the player.
        definitionController.setGoBackListener(v -> finish());

        videoPlayerNew.setVideoOrAudioController(definitionController);
        // Leads to initTransition, so playback begins with no user action.
        enablePlay();
    }

    /**
     * 默认播放
     */
    private void enablePlay() {
        initTransition();
    }

    /**
     * 初始化过度场景
     */
    private void initTransition() {
        videoPlayerNew.start();
        // Playback starts before the switch to full screen.
        videoPlayerNew.startFullScreen();
    }

    @Override
    public void onBackPressed() {
        // On Lollipop and later, the default back handling is used; on older versions finishing is
        // delayed 500 ms and given a fade animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback whenever the screen leaves the foreground; nothing in
        // onResume restarts it.
        videoPlayerNew.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked in case onCreate did not reach the view lookup.
        if (videoPlayerNew != null) videoPlayerNew.release();

        if (telephonyManager != null) {
            // Passing LISTEN_NONE unregisters the call listener; the fields are then nulled so
            // this block runs only once.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            telephonyManager = null;
            phoneListener = null;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
