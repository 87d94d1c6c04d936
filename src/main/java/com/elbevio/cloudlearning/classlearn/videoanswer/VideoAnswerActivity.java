/*
 * Plays a course task video and settles its reward. onCreate parses the task JSON from the intent.
 * If the task is done but its points are unclaimed, a dialog offers to claim them. Otherwise
 * playback is prepared, first resolving an SD m3u8 address when the task carries one. The playback
 * position is read from preferences at start, updated on player pause and completion, and written
 * back in onDestroy, so a later visit seeks to where the last one stopped. Finishing the video, or
 * claiming from the dialog, posts the completion request, adds the returned points to the cached
 * score and shows a result dialog; every error dialog closes the activity when dismissed.
 */
package com.elbevio.cloudlearning.classlearn.videoanswer;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.player.costomize_controller.DefinitionController;
import com.garrora.xes.app.player.listener.OnPlayerStateListener;
import com.garrora.xes.app.player.listener.OnVideoViewStateChangeListener;
import com.garrora.xes.app.player.view.DefinitionIjkVideoView;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.EventBusBean;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.classlearn.R;
import com.elbevio.cloudlearning.classlearn.bean.M3u8VideoInfoBean;
import com.elbevio.cloudlearning.classlearn.bean.VideoAndGameParamBean;
import com.elbevio.cloudlearning.classlearn.bean.VideoCompleteBean;
import com.elbevio.cloudlearning.classlearn.request.CompleteVideoAnswerRequest;
import com.elbevio.cloudlearning.classlearn.request.GetM3u8UrlRequest;
import com.elbevio.cloudlearning.classlearn.util.ClasslearnSensorsBuriedPoint;
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil;
import com.elbevio.cloudlearning.classlearn.util.DialogNewUtils;
import com.elbevio.cloudlearning.classlearn.util.NpsIdUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程视频页
 */
public class VideoAnswerActivity extends BaseActivity {

    /**
     * Player view, looked up in onCreate before getIntentData runs, since that call can already
     * reach initVideoPlayer or showErrorDialog, and both use it.
     */
    DefinitionIjkVideoView mVideoPlayer;

    private Context mContext;
    /**
     * Playlist address returned by GetM3u8UrlRequest. It stays empty until that request succeeds,
     * and initVideoPlayer only uses it when the task has no direct video URL.
     */
    private String m3u8Url = ""; //须实际请求接口
    private VideoAndGameParamBean videoBean; //视频播放实体数据
    private PhoneStateListener phoneListener;
    private TelephonyManager telephonyManager;
    /**
     * Name passed to PreferenceUtil for the saved playback positions of each student and video.
     */
    private String SP_VIDEO_TASK_PROGRESS = "sp_video_task_progress";
    /**
     * Position passed to seekTo on every onPlay. It is refreshed from the player on onPause, reset
     * to 0 on completion and saved in onDestroy.
     */
    private Long videoProgress = 0L;
    /**
     * Guards the error handler in initVideoPlayer so the reload with the original URL happens at
     * most once, and a second failure does not loop.
     */
    private boolean originalUrlReloaded = false;
    /**
     * Set in onPause from the player's state, so that onResume resumes only a video that was
     * playing when the activity left the foreground.
     */
    private boolean wasPlayingBeforePause = false;


    /**
     * The player must be bound before getIntentData, because that call may start the video or show
     * an error synchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classlearn_activity_video_answer);
        mVideoPlayer = findViewById(R.id.video_player);
        mContext = this;
        getIntentData();
        // On bad data, getIntentData has already shown the error dialog. Returning here skips the
        // reports and the phone listener, and onDestroy then skips unregistering because
        // telephonyManager stays null.
        if (videoBean == null || videoBean.getVideoPaperBean() == null
                || videoBean.getVideoPaperBean().getVideoInfo() == null) {
            // 数据异常时只显示错误弹窗
            return;
        }
        ClasslearnSensorsBuriedPoint.getInstance().sensorsVideoAnswer("页面",
                "视频播放页","展示",videoBean.getTaskId(),videoBean.getCurriculumId(),videoBean.getTaskPackageName(),videoBean.getVideoPaperBean().getVideoInfo().getId(),videoBean.getContentDetailName());
        DataReportUtil.sensorsVideoTaskView(videoBean.getClassId(),videoBean.getCurriculumId(),
                videoBean.getTaskId(),videoBean.getTaskType(),videoBean.getTaskName());
        // Runs last, so a call can pause a player that getIntentData may already have set up.
        initComeTelephoneListener();
    }

    /**
     * 获取视频页面信息
     */
    private void getIntentData() {
        String stringExtra = getIntent().getStringExtra("videoAnswer");
        // A missing or empty extra ends with an error dialog that finishes the activity.
        if (StringUtils.isNullOrEmpty(stringExtra)) {
            showErrorDialog(getString(R.string.classlearn_data_error_and_refresh));
            return;
        }
        videoBean = new Gson().fromJson(stringExtra, VideoAndGameParamBean.class);
        if (videoBean == null || videoBean.getVideoPaperBean() == null
                || videoBean.getVideoPaperBean().getVideoInfo() == null) {
            showErrorDialog(getString(R.string.classlearn_data_error_and_refresh));
            return;
        }
        // The saved position is looked up by the student id combined with this video's id, so each
        // student keeps a separate position for each video. The value written back in onDestroy is
        // read here on the next visit.
        videoProgress = PreferenceUtil.getLong(this, SP_VIDEO_TASK_PROGRESS, ClUserInfo.getInstance().getStudentId() +
                videoBean.getVideoPaperBean().getVideoInfo().getId());
        playOrShowDialog();
    }

    /**
     * 显示弹框或者直接播放
     */
    private void playOrShowDialog() {
        // A task with status "1" and point status "0" is finished but its reward has not been
        // claimed, so the dialog is shown instead of starting playback.
        if ("1".equals(videoBean.getTaskStatus()) && "0".equals(videoBean.getPointStatus())) {
            showVideoDialog();
        } else {
            clickStart();
        }
    }

    /**
     * 视频完成请求
     */
    private void videoComplete() {
        // Called both from the player's onComplete and from the reward button in showVideoDialog.
        // The loading dialog stays up until either callback hides it.
        showLoadingDialog();
        ClasslearnSensorsBuriedPoint.getInstance().sensorsVideoAnswer("弹窗",
                "播放完成弹窗","展示",videoBean.getTaskId(),videoBean.getCurriculumId(),videoBean.getTaskPackageName(),videoBean.getVideoPaperBean().getVideoInfo().getId(),videoBean.getContentDetailName());
        // Ids are turned into strings by appending "", so a null id is sent as the text "null".
        CompleteVideoAnswerRequest completeVideoAnswerRequest =
                new CompleteVideoAnswerRequest(
                        videoBean.getTaskId() + "", videoBean.getVideoPaperBean().getVideoInfo()
                        .getId() + "", videoBean.getVideoPaperBean().getVideoInfo().getTrOrder() + "",
                        videoBean.getVideoPaperBean().getVideoInfo().getPaperId() + "", videoBean.getClassId());
        completeVideoAnswerRequest.enqueue(new NetCallback<VideoCompleteBean>() {
            @Override
            public void onSuccess(VideoCompleteBean data) {
                hideLoadingDialog();
                String msg = "";
                boolean isWin = false;
                boolean pointSuccess = data.isPointSuccess();
                // Only a successful claim posts the code-0 event and marks the dialog as a win. A
                // failure shows the server message, or the default text when the server sends
                // none.
                if (pointSuccess) {
                    // 当前任务标记为已完成
                    EventBusBean eventBusBean = new EventBusBean();
                    eventBusBean.setCode(0);
                    EventBus.getDefault().post(eventBusBean);
                    isWin = true;
                } else {
                    if (!StringUtils.isNullOrEmpty(data.getMessage())) {
                        msg = data.getMessage();
                    } else {
                        msg = "啊哦，获取积分失败，请退出重试";
                    }
                }
                int score = 0;
                if (!TextUtils.isEmpty(ClUserInfo.getInstance().getScore())) {
                    score = Integer.parseInt(ClUserInfo.getInstance().getScore());
                }
                // The returned points are added to the cached score in both branches. For example,
                // a cached "120" with 5 points gives 125, stored back as "125". An empty cached
                // score counts as 0. The total is shown in the dialog only on a win.
                int totalScore = score + data.getPoint();
                ClUserInfo.getInstance().setScore(totalScore + "");
                DialogNewUtils.getInstance().showDialogYouWin(
                        VideoAnswerActivity.this, 3, isWin, "" + data.getPoint(),
                        isWin ? totalScore + "" : "", msg, null, false, "", "完成", view -> {
                            // Only the right or center button acts. It closes this page, reports
                            // the click, then opens the survey page with the video-finish occasion
                            // id and the task's class, curriculum and task ids.
                            if (view.getId() == R.id.tv_right_or_center_button) {
                                finish();
                                ClasslearnSensorsBuriedPoint.getInstance().sensorsVideoAnswer("按钮",
                                        "完成按钮","点击",videoBean.getTaskId(),videoBean.getCurriculumId(),
                                        videoBean.getTaskPackageName(),videoBean.getVideoPaperBean().getVideoInfo().getId(),videoBean.getContentDetailName());
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("sceneId", NpsIdUtil.INSTANCE.getSceneId());
                                jsonObject.addProperty("occasionId", NpsIdUtil.INSTANCE.getOccasionIdVideoFinish());
                                jsonObject.addProperty("classId", videoBean.getClassId());
                                jsonObject.addProperty("curriculumId", videoBean.getCurriculumId());
                                jsonObject.addProperty("taskId", videoBean.getTaskId());
                                jsonObject.addProperty("bizPlatform", NpsIdUtil.INSTANCE.getBizPlatform());
                                RouteManager.build("/basewebview/NPSActivity")
                                        .withString("npsData", jsonObject.toString())
                                        .navigation(VideoAnswerActivity.this);
                            }
                        });
            }

            @Override
            public void onError(ClHttpException ex, String des) {
                // The error dialog's dismiss handler finishes the activity, so a failed completion
                // request ends the page.
                showErrorDialog(ex.getMessage());
                hideLoadingDialog();
            }
        });
    }


    /**
     * 显示错误弹窗
     *
     * @param errorMsg
     */
    private void showErrorDialog(String errorMsg) {
        // The player is paused before the dialog appears, so the video cannot keep playing behind
        // it. Dismissing the dialog always finishes the activity.
        pauseVideo();
        mVideoPlayer.pause();
        DialogNewUtils.getInstance().showSimpleMutipleLineTextToast(this, errorMsg, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }


    /**
     *
     * 显示弹窗
     */
    private void showVideoDialog() {
        boolean hasReward = false;
        String secondBtn = getString(R.string.classlearn_start_play);
        // Repeats the check from playOrShowDialog. When it holds, the second button claims the
        // reward instead of starting playback.
        if ("1".equals(videoBean.getTaskStatus()) && "0".equals(videoBean.getPointStatus())) {
            hasReward = true;
            secondBtn = "领取奖励";
        }
        ClasslearnSensorsBuriedPoint.getInstance().sensorsVideoAnswer("弹窗",
                "开始播放弹窗","展示",videoBean.getTaskId(),videoBean.getCurriculumId(),videoBean.getTaskPackageName(),videoBean.getVideoPaperBean().getVideoInfo().getId(),videoBean.getContentDetailName());
        boolean finalHasReward = hasReward;
        DialogNewUtils.getInstance().showDialogOneOrDoublebtn(
                this, "还有奖励未领取", videoBean.getContentDetailName(), hasReward, true,
                getString(R.string.classlearn_start_play), secondBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a network connection, every button leads to the error dialog and
                        // then closes the page, including the close button.
                        if (!CommonUtils.isNetWorkAvailable(mContext)) {
                            showErrorDialog(getString(R.string.classlearn_no_net));
                            return;
                        }
                        //点击事件
                        int clickedId = view.getId();
                        if (clickedId == R.id.tv_btn_first) {//开始播放
                            clickStart();
                        } else if (clickedId == R.id.tv_btn_second) {//领取奖励或者开始播放
                            if (finalHasReward) {
                                ClasslearnSensorsBuriedPoint.getInstance().sensorsVideoAnswer("按钮",
                                        "领取奖励","点击",videoBean.getTaskId(),videoBean.getCurriculumId(),videoBean.getTaskPackageName(),videoBean.getVideoPaperBean().getVideoInfo().getId(),videoBean.getContentDetailName());
                                videoComplete();
                            } else {
                                clickStart();
                            }
                        } else if (clickedId == R.id.btn_close) {
                            finish();
                        }
                    }
                }, dialog -> {
                }
        );
    }

    /**
     * 点击开始播放
     */
    private void clickStart() {
        // No m3u8 JSON means the player uses the task's direct URL. Otherwise the JSON is parsed
        // and its SD entry is resolved into a playable address first.
        if (StringUtils.isNullOrEmpty(videoBean.getVideoPaperBean().getVideoInfo().getVideoM3u8Url())) {
            initVideoPlayer();
        } else {
            M3u8VideoInfoBean m3u8Info = GsonUtil.gson().fromJson(videoBean.getVideoPaperBean().getVideoInfo().getVideoM3u8Url(), M3u8VideoInfoBean.class);
            if (m3u8Info.getVideoUrlList() != null && m3u8Info.getVideoUrlList().size() > 0) {
                // This local variable shadows the field of the same name, so the callback must
                // write the result through VideoAnswerActivity.this.
                String m3u8Url = getM3u8Url(m3u8Info.getVideoUrlList());
                showLoadingDialog();
                GetM3u8UrlRequest getM3u8UrlRequest = new GetM3u8UrlRequest(m3u8Url);
                getM3u8UrlRequest.enqueue(new NetCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        hideLoadingDialog();
                        VideoAnswerActivity.this.m3u8Url = data;
                        // Set up only after the request returns, so m3u8Url is already filled when
                        // initVideoPlayer chooses its URL.
                        initVideoPlayer();
                    }

                    @Override
                    public void onError(ClHttpException ex, String des) {
                        showErrorDialog(ex.getMessage());
                        hideLoadingDialog();
                    }
                });
            } else {
                // An m3u8 JSON with an empty or null URL list falls back to the direct URL, the
                // same as having no JSON.
                initVideoPlayer();
            }
        }
    }

    /**
     * Returns the URL of the first entry coded "SD", or else the first entry's URL. For example,
     * [HD, SD] gives the SD URL and [HD, FHD] gives the HD URL. The caller makes sure the list is
     * not empty.
     */
    private String getM3u8Url(List<M3u8VideoInfoBean.VideoUrlBean> videoUrlBeanList) {
        for (int i = 0; i < videoUrlBeanList.size(); i++) {
            M3u8VideoInfoBean.VideoUrlBean videoUrlBean = videoUrlBeanList.get(i);
            if (videoUrlBean.getCode().equals("SD")) {
                return videoUrlBean.getUrl();
            }
        }
        return videoUrlBeanList.get(0).getUrl();
    }

    private void enablePlay() {
        ClasslearnSensorsBuriedPoint.getInstance().sensorsVideoAnswer("按钮",
                this.getString(R.string.classlearn_start_play) + "（视频任务）", "点击", videoBean.getTaskId() + "",
                videoBean.getCurriculumId() + "", videoBean.getTaskPackageName() + "",
                videoBean.getVideoPaperBean().getVideoInfo().getId() + "", videoBean.getContentDetailName() + "");
        // Reports the start-play click, then starts the player.
        initTransition();
    }

    private void initTransition() {
        // Playback starts before the switch to full screen.
        mVideoPlayer.start();
        mVideoPlayer.startFullScreen();
    }

    private void initComeTelephoneListener() {
        // Constructing CLPhoneStateListener assigns telephonyManager, so the listener must be
        // created before listen is called on the manager.
        phoneListener = new CLPhoneStateListener();
        telephonyManager.listen(phoneListener,
                PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void pauseVideo() {
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    private void initVideoPlayer() {
        // The fetched m3u8 address is used when the original URL is null or empty.
        String videoUrl = videoBean.getVideoPaperBean().getVideoInfo().getTrVideoUrl() + "";
        if ((videoBean.getVideoPaperBean().getVideoInfo().getTrVideoUrl() == null
                || StringUtils.isNullOrEmpty(videoUrl)) && !StringUtils.isNullOrEmpty(m3u8Url)) {
            videoUrl = m3u8Url;
        }
        String videoName = videoBean.getContentDetailName() + "";

        DefinitionController definitionController = new DefinitionController(this);
        // Both completion flags are set on the controller before it is attached to the player
        // below.
        definitionController.setPlayCompletedUnchangeStatus(true);
        definitionController.setPlayCompletedShowBack(true);

        mVideoPlayer.setUrl(videoUrl);
        definitionController.setVideoTitleText(videoName);
        // Back from the player's title bar follows the same rule as the system back key: a playing
        // video asks for confirmation, anything else closes at once.
        definitionController.setGoBackListener(v -> {
            if (mVideoPlayer.isPlaying()) {
                backDialog();
            } else {
                finish();
            }
        });
        mVideoPlayer.setVideoOrAudioController(definitionController);
        // Playback starts here, after the URL and controller are set, while the state listeners
        // are registered just after it.
        enablePlay();

        mVideoPlayer.setOnPlayerStateLinstner(new OnPlayerStateListener() {
            @Override
            public void onPlay() {
                // Seeking on every onPlay means a resume also jumps to videoProgress. onPause
                // keeps that value current, so the jump lands near the same spot.
                if(null != mVideoPlayer){
                    mVideoPlayer.seekTo(videoProgress);
                }
            }

            @Override
            public void onPause() {
                videoProgress = mVideoPlayer.getCurrentPosition();
            }

            @Override
            public void onPlayNext() {

            }

            @Override
            public void onComplete() {
                // The position is reset before the completion request, so the next visit starts
                // from the beginning.
                videoProgress = 0L;
                videoComplete();
            }

            @Override
            public void onResume() {

            }

            @Override
            public void release() {

            }

            @Override
            public void onPercentChanged(double percent) {
                //百分百回调
                Log.d("[视频播放器]", "onPercentChanged: " + percent);
            }
        });

        /**
         * 播放器状态监听
         */
        mVideoPlayer.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 播放出错时改用原视频地址重新加载
                if (playState == -1 && !originalUrlReloaded) {
                    originalUrlReloaded = true;
                    String videoUrl = videoBean.getVideoPaperBean().getVideoInfo().getTrVideoUrl() + "";
                    mVideoPlayer.setUrl(videoUrl);
                    mVideoPlayer.refresh();
                }
            }
        });
    }

    /**
     * Handles only the ringing state, which pauses the video. Other call states are ignored, so
     * playback is not resumed after the call.
     */
    private class CLPhoneStateListener extends PhoneStateListener {
        public CLPhoneStateListener() {
            // Looks up the system telephony service here, which is the field that
            // initComeTelephoneListener and onDestroy rely on.
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    mVideoPlayer.pause();
                    break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (wasPlayingBeforePause) {
            wasPlayingBeforePause = false;
            mVideoPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records whether the video was playing before pausing it, so onResume does not start a
        // video the user had paused.
        wasPlayingBeforePause = mVideoPlayer.isPlaying();
        mVideoPlayer.pause();
    }

    @Override
    public void onBackPressed() {
        ClasslearnSensorsBuriedPoint.getInstance().sensorsVideoAnswer("按钮",
                "中途返回","点击",videoBean.getTaskId(),videoBean.getCurriculumId(),videoBean.getTaskPackageName(),videoBean.getVideoPaperBean().getVideoInfo().getId(),videoBean.getContentDetailName());
        // The system back key is reported first, then either confirms the exit or leaves by the
        // default back handling.
        if (mVideoPlayer.isPlaying()) {
            backDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void backDialog() {
        // Pauses before asking. Cancel resumes playback; confirm finishes the page.
        pauseVideo();
        DialogNewUtils.getInstance().showDialogContentsTwoButton(this, "视频还未看完，确定要退出吗？", "确定", "取消", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                int clickedId = v.getId();
                if (clickedId == R.id.dialog_cancle_txv) {//取消退出
                    ClasslearnSensorsBuriedPoint.getInstance().sensorsVideoAnswer("按钮",
                            "取消退出","点击",videoBean.getTaskId(),videoBean.getCurriculumId(),videoBean.getTaskPackageName(),videoBean.getVideoPaperBean().getVideoInfo().getId(),videoBean.getContentDetailName());
                    resumeVideo();
                } else if (clickedId == R.id.dialog_sure_txv) {//确定退出
                    // Confirming closes this page, reports the exit, then opens the survey page
                    // with the video-exit occasion id and the same ids that the finish dialog
                    // uses.
                    finish();//直接退出
                    ClasslearnSensorsBuriedPoint.getInstance().sensorsVideoAnswer("按钮",
                            "确定退出","点击",videoBean.getTaskId(),videoBean.getCurriculumId(),videoBean.getTaskPackageName(),videoBean.getVideoPaperBean().getVideoInfo().getId(),videoBean.getContentDetailName());
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("sceneId", NpsIdUtil.INSTANCE.getSceneId());
                    jsonObject.addProperty("occasionId", NpsIdUtil.INSTANCE.getOccasionIdVideoExit());
                    jsonObject.addProperty("classId", videoBean.getClassId());
                    jsonObject.addProperty("curriculumId", videoBean.getCurriculumId());
                    jsonObject.addProperty("taskId", videoBean.getTaskId());
                    jsonObject.addProperty("bizPlatform", NpsIdUtil.INSTANCE.getBizPlatform());
                    RouteManager.build("/basewebview/NPSActivity")
                            .withString("npsData", jsonObject.toString())
                            .navigation(VideoAnswerActivity.this);
                }
            }
        }, true, null);
    }

    private void resumeVideo() {
        if (mVideoPlayer != null) {
            mVideoPlayer.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The position is saved only when the task data was valid, using the same key that
        // getIntentData reads, so the next visit seeks to it.
        if (videoBean != null && videoBean.getVideoPaperBean() != null
                && videoBean.getVideoPaperBean().getVideoInfo() != null) {
            PreferenceUtil.put(this,SP_VIDEO_TASK_PROGRESS,ClUserInfo.getInstance().getStudentId() +
                    videoBean.getVideoPaperBean().getVideoInfo().getId(),videoProgress);
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        // Non-null only if the phone listener was registered. LISTEN_NONE stops call-state
        // callbacks before the references are dropped.
        if (telephonyManager != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            telephonyManager = null;
            phoneListener = null;
        }
    }

    /**
     * This and the next two overrides only defer to the superclass.
     */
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
