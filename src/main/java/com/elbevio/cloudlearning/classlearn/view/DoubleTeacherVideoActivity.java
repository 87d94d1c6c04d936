/*
 * Plays a list of selectable videos full screen with knowledge points set on the player, and
 * reports taps on those points as tracking events. onCreate sets the layout, then getData reads
 * the title, video list, point list and point-track list from serializable intent extras, and
 * initVideo builds a DefinitionController, attaches it and starts playback. The player is paused,
 * resumed and released in step with onPause, onResume and onDestroy, and a back press goes to the
 * player first.
 */
package com.elbevio.cloudlearning.classlearn.view;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.player.costomize_controller.DefinitionController;
import com.garrora.xes.app.player.costomize_controller.VideoController;
import com.garrora.xes.app.player.model.VideoPointModel;
import com.garrora.xes.app.player.model.VideoSelectModel;
import com.garrora.xes.app.player.view.DefinitionIjkVideoView;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.utils.TrackUtil;
import com.elbevio.cloudlearning.classlearn.R;
import com.elbevio.cloudlearning.classlearn.bean.HighLights;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoubleTeacherVideoActivity extends BaseActivity {

    private DefinitionIjkVideoView ijkVideoView;

    /**
     * These lists may be null when the caller leaves out the matching extra; the casts in getData
     * are unchecked.
     */
    private ArrayList<VideoSelectModel> videoSelectList;

    private String title;
    private ArrayList<VideoPointModel> videoPointModels;
    /**
     * Read by index in pointClick, so entries must line up with the clicked point's index.
     */
    private List<HighLights> trackList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.DoubleTeacherVideoActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classlearn_activity_video_double_teacher);
        getData();
        initVideo();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.DoubleTeacherVideoActivity", "onCreate", false);
    }

    private void getData() {
        title = getIntent().getStringExtra("title");
        videoSelectList = (ArrayList<VideoSelectModel>) getIntent().getSerializableExtra("videoList");
        videoPointModels = (ArrayList<VideoPointModel>) getIntent().getSerializableExtra("videoPointList");
        trackList = (ArrayList<HighLights>) getIntent().getSerializableExtra("videoPointTrack");
    }

    private void initVideo() {
        ijkVideoView = findViewById(R.id.double_teacher_video_player);
        DefinitionController controller = new DefinitionController(this);
        //设置标题
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(title)) {
            controller.setVideoTitleText(title);
        }

        ijkVideoView.setSelectionVideos(videoSelectList);

        controller.setGoBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                finish();
            }
        });

        // These two controller flags only affect what the controller shows after playback
        // completes.
        controller.setPlayCompletedUnchangeStatus(true);
        controller.setPlayCompletedShowBack(true);

        // 设置封面图片
        if (videoSelectList != null && videoSelectList.size() > 0) {
            if (videoSelectList.get(0).videoThumb != null) {
                ImageLoaderManager.getInstance().loadImage(videoSelectList.get(0).videoThumb, controller.getThumb());
            }
        }

        // The controller is attached before the points are set and before playback starts.
        ijkVideoView.setVideoOrAudioController(controller);

        //设置知识点
        ijkVideoView.setVideoPoints(videoPointModels);
        ijkVideoView.setVideoPointPopDismissTime(5000);

        ijkVideoView.start();
        ijkVideoView.startFullScreen();

        //知识点点击事件
        controller.setVideoPointClick(new VideoController.VideoPointClick() {
            @Override
            public void pointClick(int index, int type) {
                // Any exception while building or sending the event is printed and swallowed, so a
                // point tap does not crash the screen.
                try {
                    // The size check skips tracking when the track list is missing or shorter than
                    // the clicked index, instead of throwing.
                    if (null != trackList && trackList.size() > index) {
                        Map<String, String> param = new HashMap<>();
                        // Begin time and type are turned into strings by concatenation because the
                        // parameter map holds only strings.
                        param.put("start_time", trackList.get(index).getBeginTime() + "");
                        param.put("title", trackList.get(index).getTitle());
                        param.put("type", type + "");
                        TrackUtil.track("129-990$0.0.5", param);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused after super.onPause; onResume resumes the same player.
        ijkVideoView.pause();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.DoubleTeacherVideoActivity", "onResume", true);
        super.onResume();
        ijkVideoView.resume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.DoubleTeacherVideoActivity", "onResume", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy; nothing uses ijkVideoView after this.
        ijkVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player handles the back press first; only when it returns false does the activity's
        // default back handling run.
        if (!ijkVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.DoubleTeacherVideoActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.DoubleTeacherVideoActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.DoubleTeacherVideoActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.DoubleTeacherVideoActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.DoubleTeacherVideoActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
