/*
 * Plays the single video whose URL arrives in the launching Intent, full screen and immersive, and
 * reports its playback state through EventBusAidl.sendEventWebViewVideoPlayer. Each report carries
 * a status code (1 play or resume, 2 pause, 3 release, 4 seek), a progress value in whole seconds
 * that is nonzero only for seeks, and a text label. initEventAndData creates the player and its
 * DefinitionController, and setListener then attaches listeners to both, so setListener needs
 * initEventAndData to have run first. The activity lifecycle callbacks forward pause, resume, back
 * and destroy to the player, and onDestroy clears the field so later null checks skip it.
 */
package com.garrora.saas.corebusiness.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.saas.corebusiness.R;
import com.garrora.saas.corebusiness.utils.EventBusAidl;
import com.garrora.xes.app.player.costomize_controller.DefinitionController;
import com.garrora.xes.app.player.listener.OnPlayerStateListener;
import com.garrora.xes.app.player.player.PlayerConfig;
import com.garrora.xes.app.player.view.DefinitionIjkVideoView;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.math.BigDecimal;

public class CommonVideoPlayerActivity extends BaseActivity {

    private DefinitionController controller;
    private DefinitionIjkVideoView player;
    private ImageView imgBack;

    /**
     * Becomes true on the first onPlay and is never reset, so a pause that arrives before playback
     * has ever started sends no event.
     */
    private boolean isStarPlay =false;
    @Override
    protected void initEventAndData() {

        Intent intent = getIntent();
        // Defaults to landscape when the extra is absent. The same flag decides below whether
        // auto-rotation and the full-screen button stay enabled.
        boolean isLandscape = intent.getBooleanExtra("isLandscape", true);
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        setHasToolBar(false);
        setFullScreen(true);

        player = findViewById(R.id.player);
        imgBack = findViewById(R.id.normal_video_player_back_iv);
        // The activity draws under the status bar, so the back button is pushed down by the bar's
        // height to keep it visible and tappable.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        ((ViewGroup.MarginLayoutParams)imgBack.getLayoutParams()).topMargin = statusBarHeight;

        String url = getIntent().getStringExtra("videoUrl");
        controller = new DefinitionController(this);
        // Auto-rotation is switched on here, and landscape launches switch it off again below, so
        // only portrait launches follow the device's rotation.
        player.setPlayerConfig(new PlayerConfig.Builder()
                .autoRotate()
            .build()
            );
        controller.setPlayCompletedUnchangeStatus(true);
        controller.setPlayCompletedShowBack(true);
        controller.setPlayerState(10);
        controller.setOnSelectionsStateListener(aBoolean -> {

        });

        if (isLandscape) {
            controller.setIsShowFullScreenButton(false);
            player.getConfig().mAutoRotate = false;
        }
        // The URL, controller and popup dismiss time are all set before start(), which is the last
        // call of the setup.
        player.setUrl(url);
        player.setVideoOrAudioController(controller);
        player.setVideoPointPopDismissTime(5000);
        player.start();
    }

    @Override
    protected void setListener() {
        // Every callback sends 0 as progress because only seeks carry a position. onResume and
        // onPlay both send code 1 and differ only in their label.
        player.setOnPlayerStateLinstner(new OnPlayerStateListener() {
            @Override
            public void onResume() {
                //通知视频播放状态-播放
                EventBusAidl.sendEventWebViewVideoPlayer(1,0,"重复播放");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onPause() {
                if (!isStarPlay){
                    return;
                }
                //通知视频播放状态-暂停
                EventBusAidl.sendEventWebViewVideoPlayer(2,0,"暂停播放");
            }

            @Override
            public void release() {
                //通知视频播放状态-退出
                EventBusAidl.sendEventWebViewVideoPlayer(3,0,"播放器退出");
            }

            @Override
            public void onPlay() {
                isStarPlay=true;
                //通知视频播放状态-播放
                EventBusAidl.sendEventWebViewVideoPlayer(1,0,"开始播放");
            }

            @Override
            public void onPercentChanged(double percent) {

            }

            @Override
            public void onPlayNext() {

            }
        });
        imgBack.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            onBackPressed();
        });
        // The value is divided by 1000 and truncated, so 12345 becomes 12. A zero or negative
        // value reports 0. For a value like 12, the Math.round and BigDecimal round trip returns
        // the same number.
        controller.setSeekBarChangedListener(sec -> {
            long seekProgressSec = 0;
            if (sec > 0){
                seekProgressSec =  (int) (sec / 1000);
                BigDecimal time = new BigDecimal(Math.round(seekProgressSec));
                seekProgressSec = Long.parseLong(time.toString());
            }
            //通知视频播放状态-进度拖动
            EventBusAidl.sendEventWebViewVideoPlayer(4,seekProgressSec,"进度条移动");
        });
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and the activity closes only when the player
        // returns false. When player is null, the press does nothing.
        if (player != null && !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Keeps playback in step with the activity: it pauses here and resumes in onResume.
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        // onTrace brackets the superclass call with true before it and false after it. onCreate,
        // onRestart and onStart use the same pattern.
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonVideoPlayerActivity", "onResume", true);
        super.onResume();
        if (player != null) {
            player.resume();
        }
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonVideoPlayerActivity", "onResume", false);
    }

    @Override
    protected int getLayout() {
        return R.layout.cb_activity_common_video_player_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releases the player and nulls the field, so the null checks in onBackPressed,
            // onPause and onResume skip it after destruction.
            player.release();
            player = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonVideoPlayerActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        // Reapplied on every focus change because the system clears these flags when the user
        // reveals the bars. The sticky immersive flag lets revealed bars hide again on their own.
        int mUIFlag = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏导航栏
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // 设置粘性沉浸式
        decorView.setSystemUiVisibility(mUIFlag);
    }


    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonVideoPlayerActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonVideoPlayerActivity", "onCreate", false);
    }


    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonVideoPlayerActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonVideoPlayerActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonVideoPlayerActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.saas.corebusiness.activity.CommonVideoPlayerActivity", "onStart", false);
    }


}
