/*
 * Plays one video from a URL handed over by start(), with a cover image loaded into the player
 * controller. start() puts the URL and the thumbnail into the launch intent. onCreate then hides
 * the action bar, reads both extras, and builds an XesVideoView with a default PlayerConfig and a
 * VideoController. The lifecycle methods drive the player: start or resume in onResume, pause in
 * onPause, release in onDestroy. Back presses go to the player first.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.player.costomize_controller.VideoController;
import com.garrora.xes.app.player.player.PlayerConfig;
import com.garrora.xes.app.player.view.XesVideoView;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class LongVideoPreActivity extends BaseActionBarActivity {


    public static final String VIDEO_URL = "video_url";
    public static final String VIDEO_THUMB = "video_thumb";
    private XesVideoView xesVideoView;
    private String videoUrl;
    private String videoThumb;
    private ImageView ivBack;

    /**
     * Static launcher from a calling activity. These two extras are the only input the screen
     * reads.
     */
    static public void start( Activity activity , String videoUrl, String videoThumb ) {
        Intent intent = new Intent( activity , LongVideoPreActivity.class );
        intent.putExtra( VIDEO_URL , videoUrl );
        intent.putExtra( VIDEO_THUMB , videoThumb );
        activity.startActivity( intent );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_bcm_activtiy_long_video_pre);
        hideActionBar();
        // getIntentData must run before initView, because initView reads videoUrl and videoThumb.
        // In the reverse order the player and the cover loader would get null.
        getIntentData();
        initView();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity", "onCreate", false);
    }

    private void initView() {
        xesVideoView = (XesVideoView) findViewById(R.id.playerXvp);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        // A builder with no settings applied, so the player runs on PlayerConfig defaults.
        PlayerConfig config = new PlayerConfig.Builder()
                .build();
        xesVideoView.setPlayerConfig(config);
        xesVideoView.setUrl(videoUrl);
        VideoController videoController = new VideoController(this);
        ImageView thumb = videoController.getThumb();
        //加载封面图
        ImageLoaderManager.getInstance().loadImage( videoThumb , thumb );
        xesVideoView.setVideoOrAudioController(videoController);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                finish();
            }
        });
    }

    private void getIntentData() {
        videoUrl = getIntent().getStringExtra( VIDEO_URL );
        videoThumb = getIntent().getStringExtra( VIDEO_THUMB );
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity", "onResume", true);
        super.onResume();
        // The null check guards the case where initView has not assigned the view.
        if(xesVideoView != null){
            // 4: paused state
            if(xesVideoView.getCurrentPlayState() == 4){
                xesVideoView.resume();
            }else{
                xesVideoView.start();
            }
        }
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity", "onResume", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(xesVideoView != null){
            // Pausing here is what gives onResume the paused state it checks for.
            xesVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(xesVideoView != null){
            // Release runs after super.onDestroy and frees the player when the screen goes away
            // for good.
            xesVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. The default behaviour, which finishes the
        // activity, runs only when the player returns false.
        if(!xesVideoView.onBackPressed()){
            super.onBackPressed();
        }
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
