/*
 * Runs the screen where a student records a video of themselves next to a courseware game shown in
 * a web view, then plays it back in the camera panel. The bottom panel reports record status
 * changes through a listener. The view turns them into camera start and stop, a countdown
 * animation with an audio cue, and game commands sent through the SmallTeacherMccDataHandleManager
 * singleton. Playback is driven through PlayerEventBus: requests are posted there, and player
 * state events come back in onEvent to keep the game paused, playing, muted and in step with the
 * video position. initStructure lays out the panels for phone or pad and then loads the web view,
 * and detaching tears everything down.
 */
package com.garrora.saas.smallteacher.view.record;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.saas.base.permission.PadCustomDialog;
import com.garrora.saas.base.scaffold.LayerSizeAdapterUtil;
import com.garrora.saas.base.scaffold.PaScaffoldSizePadAdapter;
import com.garrora.saas.base.scaffold.PhScaffoldSizePhoneAdapter;
import com.garrora.saas.base.scaffold.ScaffoldSizeAdapter;
import com.garrora.saas.base.scaffold.ScaffoldStructureCalculator;
import com.garrora.saas.base.utils.AudioPlayerManager;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.climbgame.databinding.CommonBusinessClimbGameSmallTeacherRecordLayoutBinding;
import com.garrora.saas.smallteacher.callback.SmallTeacherExerciseActivityAction;
import com.garrora.saas.smallteacher.callback.SmallTeacherViewInitStructureListener;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.record.SmallTeacherCameraController;
import com.garrora.saas.smallteacher.record.SmallTeacherMediaStorageManager;
import com.garrora.saas.smallteacher.record.SmallTeacherRecordStatus;
import com.garrora.saas.smallteacher.record.SmallTeacherVideoUtils;
import com.garrora.saas.smallteacher.utils.SmallTeacherMccDataHandleManager;
import com.garrora.saas.smallteacher.view.player.PlayerEvent;
import com.garrora.saas.smallteacher.view.player.PlayerEventBus;
import com.garrora.saas.smallteacher.webview.SmallTeacherWebView;
import com.garrora.saas.smallteacher.webview.SmallTeacherWebViewDataHandler;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.utils.ClickUtils;
import com.garrora.xes.app.trackersdk.TrackAgent;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Root view that receives status callbacks from the bottom panel, player events from the bus and
 * outgoing game messages from the data-handle manager, and acts as the hub between them.
 */
public class SmallTeacherRecordRootView extends ConstraintLayout implements SmallTeacherViewInitStructureListener, PlayerEventBus.EventListener,
        SmallTeacherMccDataHandleManager.MccDataHandleListener {

    private static final String TAG = "SmallTeacherRecordRootView";

    /**
     * Created in initView from the constructor, so every other method may use it without a null
     * check.
     */
    private CommonBusinessClimbGameSmallTeacherRecordLayoutBinding mBinding;

    /**
     * Host callbacks for back, refresh and load error. The field stays null until
     * setSmallTeacherActivityAction is called.
     */
    private SmallTeacherExerciseActivityAction mSmallTeacherExerciseActivityAction;

    /**
     * Set only by the first setCameraController call. While it is null, the status listener stops
     * after handling INIT.
     */
    private SmallTeacherCameraController mCameraController;

    /**
     * Used by setCameraController only if it was set before that call, to give the controller its
     * recording folder.
     */
    private SmallTeacherMediaStorageManager mediaStorageManager;

    /**
     * Created lazily by loadRtcWebView and reset to null by destroyWebView. sendMsgToJS drops
     * messages while it is null.
     */
    private SmallTeacherWebView classAfterExerciseWebView;

    //录制状态
    private SmallTeacherRecordStatus mSmallTeacherRecordStatus = SmallTeacherRecordStatus.INIT;

    /**
     * Countdown animation shown on START. Camera recording begins at its end, not when the status
     * changes.
     */
    private LottieAnimationView smallTeacherStartRecordLottie;

    /**
     * Plays the start-record cue. It is stopped and released on INIT status and in releaseView.
     */
    private AudioPlayerManager audioPlayerManager;

    public SmallTeacherRecordRootView(Context context) {
        this(context, null);
    }

    public SmallTeacherRecordRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so initView runs exactly once per instance, including
     * when the view is inflated from XML.
     */
    public SmallTeacherRecordRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Inflates the layout into this view, hides the playback player and registers this view with
     * the player bus and the data-handle manager. The player's visibility is used later as the
     * "playback in progress" flag.
     */
    private void initView() {
        mBinding = CommonBusinessClimbGameSmallTeacherRecordLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Clipping to the outline keeps child content inside each panel's outline shape.
        mBinding.safeAreaView.setClipToOutline(true);
        mBinding.coursewareAreaView.setClipToOutline(true);
        mBinding.consBottomRoot.setClipToOutline(true);
        mBinding.smallTeacherRecordCameraRecordView.setClipToOutline(true);
        mBinding.progressController.setVisibleFullScreen(GONE);
        // The player stays hidden until the first play. The refresh button, the volume listener
        // and onEvent all test this visibility.
        mBinding.smallTeacherRecordCameraRecordView.getPlayer().setVisibility(GONE);
        // Undone only in onDetachedFromWindow.
        PlayerEventBus.getInstance().register(this);

        // The bottom panel is the single source of record status changes, and this listener maps
        // each change onto the camera, the countdown and the game.
        mBinding.consBottomRoot.setOnSmallTeacherRecordStatusListener(new SmallTeacherRecordRightBottomRootView.OnSmallTeacherRecordStatusListener() {
            @Override
            public void smallTeacherRecordStatusListener(SmallTeacherRecordStatus smallTeacherRecordStatus) {
                // The status is stored before the null check below, so the back dialog reflects it
                // even when no camera is attached yet.
                mSmallTeacherRecordStatus = smallTeacherRecordStatus;
                SmallTeacherMccDataHandleManager.getInstance().setSmallTeacherRecordStatus(smallTeacherRecordStatus);
                if (SmallTeacherRecordStatus.INIT.equals(smallTeacherRecordStatus)) {
                    // INIT cancels a running countdown and its audio whether or not a camera is
                    // set.
                    cancelLottie();
                }

                if (mCameraController == null || mediaStorageManager == null) {
                    return;
                }
                // START and INIT both reset playback: stop the player, send empty seek data, make
                // the game master and unmute it, then hide and reset the progress bar. Only START
                // also runs the countdown.
                if (smallTeacherRecordStatus.equals(SmallTeacherRecordStatus.START) ||
                        smallTeacherRecordStatus.equals(SmallTeacherRecordStatus.INIT)) {
                    stopPlay();
                    SmallTeacherMccDataHandleManager.getInstance().seekDataToGame(new JSONObject());
                    SmallTeacherMccDataHandleManager.getInstance().setMasterToGame(true);
                    SmallTeacherMccDataHandleManager.getInstance().setMccMute(false);
                    if (smallTeacherRecordStatus.equals(SmallTeacherRecordStatus.START)) {
                        startStartRecordLottie();
                    }
                    mBinding.consProgressRoot.setVisibility(INVISIBLE);
                    mBinding.progressController.reset();
                } else if (smallTeacherRecordStatus.equals(SmallTeacherRecordStatus.COMPLETE)) {
                    mCameraController.stopRecordingVideo();
                    SmallTeacherMccDataHandleManager.getInstance().seekDataToGame(new JSONObject());
                }
            }

            @Override
            public void smallTeacherPlayPreView() {
                //进入预览状态
                if (mBinding.smallTeacherRecordCameraRecordView.getPlayer().isPlaying()) return;
                // Resumes without reloading the source and posts a play request to the bus.
                startPlay(false, true);
            }

            @Override
            public void smallTeacherPlayPause() {
                //进入暂停状态
                SmallTeacherMccDataHandleManager.getInstance().setGamePauseOrPlay(true);
                // The game is paused first, then the player is asked to pause through the bus.
                pausePlay();

            }

            @Override
            public void smallTeacherFirstPlay() {
                //第一次点击播放按钮
                mBinding.smallTeacherRecordCameraRecordView.getPlayer().setVisibility(VISIBLE);
                // Made visible first so player events are treated as playback. startPlay(true, …)
                // starts the game preview and loads the recorded file.
                startPlay(true, true);
                mBinding.consProgressRoot.setVisibility(VISIBLE);
            }

            @Override
            public void smallTeacherStopPlay() {
                // Pauses the game, then hides and stops the player.
                SmallTeacherMccDataHandleManager.getInstance().setGamePauseOrPlay(true);
                stopPlay();
            }

            @Override
            public boolean checkVideoDuration() {
                // The limit is 5 * 60 * 1000 + 1000 = 301000 ms, so a clip of 300500 ms passes and
                // one of 302000 ms fails. The check reads the path of the controller's current
                // video.
                return SmallTeacherVideoUtils.getVideoDurationInMillis(mCameraController.mCurrentVideoPath) <= 5 * 60 * 1000 + 1000;
            }
        });

        // The back dialog opens only when ClickUtils.isFastClick() returns true.
        mBinding.classAfterNavigationView.getBackView().setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                showRecordBackDialog();
            }
        });

        // Refresh is ignored while the player is visible. Otherwise the game gets empty seek data
        // and a "refresh" event before the host reloads.
        mBinding.classAfterNavigationView.getRefreshView().setOnClickListener((v) -> {
            if (ClickUtils.isFastClick()) {
                TrackAgent.getInstance().track("click", "click_m3wJ3Z0Y", null);
                //右上角刷新
                if (mBinding.smallTeacherRecordCameraRecordView.getPlayer().getVisibility() == VISIBLE) {
                    return;
                }
                SmallTeacherMccDataHandleManager.getInstance().seekDataToGame(new JSONObject());
                //刷新前给游戏发一个refresh
                SmallTeacherMccDataHandleManager.getInstance().updateMccEventData(new JSONObject(), "refresh");

                // The host action may be unset, so refresh then stops after notifying the game.
                if (mSmallTeacherExerciseActivityAction != null) {
                    mSmallTeacherExerciseActivityAction.onRightTopRefresh();
                }
            }
        });
        smallTeacherStartRecordLottie = mBinding.lottieRecordStart;
        audioPlayerManager = new AudioPlayerManager();
        // Cleared again in destroyWebView, after which game messages no longer reach this view.
        SmallTeacherMccDataHandleManager.getInstance().setMccDataHandleListener(this);
    }


    public void setSmallTeacherActivityAction(SmallTeacherExerciseActivityAction smallTeacherExerciseActivityAction) {
        this.mSmallTeacherExerciseActivityAction = smallTeacherExerciseActivityAction;
    }

    /**
     * Builds a scaffold calculator over consRoot that picks the phone or pad size adapter. When
     * the calculation ends, it sizes every panel and loads the web view.
     * handleAttentionModeChanged starts the calculation.
     */
    @Override
    public void initStructure() {
        new ScaffoldStructureCalculator(mBinding.consRoot, null) {

            @Override
            protected ScaffoldSizeAdapter configScaffoldSizeAdapter() {
                if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE) {
                    return new PhScaffoldSizePhoneAdapter();
                } else {
                    return new PaScaffoldSizePadAdapter();
                }
            }

            @Override
            protected void onCalculateEnd() {
                super.onCalculateEnd();
                // True on phone. Every size choice below branches on it.
                boolean equals = AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE);
                //安全区域
                mBinding.safeAreaView.updateSafetyAreaRectF(getSafetyAreaRectFResult());
                //直播课件
                mBinding.coursewareAreaView.updateCoursewareAreaRectF(getCourseWareRectFResult(), getSafeMargin());
                //更新右侧整体
                mBinding.flRightContent.updateRightView(getSafeMargin());
                //左上背景
                ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mBinding.imgViewBg.getLayoutParams();
                layoutParams.width = getImageViewBgWidth();
                layoutParams.height = getImageViewBgHeight();
                layoutParams.topMargin = getImageBgOffset();
                //顶部导航栏
                mBinding.classAfterNavigationView.initStructure();
                //录制bottom
                ConstraintLayout.LayoutParams bottomLayoutParams = (LayoutParams) mBinding.consBottomRoot.getLayoutParams();
                // Phone uses ratio 158:221 with a 4 ratio-px top margin, and pad uses 212:441 with
                // 8. The widths 158 and 212 match the camera panel ratios below, so the stacked
                // panels share a width.
                if (equals) {
                    bottomLayoutParams.dimensionRatio = "158:221";
                    bottomLayoutParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(4);
                } else {
                    bottomLayoutParams.dimensionRatio = "212:441";
                    bottomLayoutParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(8);
                }
                mBinding.consBottomRoot.setLayoutParams(bottomLayoutParams);
                //摄像头
                ConstraintLayout.LayoutParams cameraViewLayoutParams = (LayoutParams) mBinding.smallTeacherRecordCameraRecordView.getLayoutParams();
                // Camera panel ratio is 158:106 on phone or 212:142 on pad, the same width units
                // as the bottom panel.
                if (equals) {
                    cameraViewLayoutParams.dimensionRatio = "158:106";
                } else {
                    cameraViewLayoutParams.dimensionRatio = "212:142";
                }
                mBinding.smallTeacherRecordCameraRecordView.setLayoutParams(cameraViewLayoutParams);
                // Children compute their own structure only after their layout params have been
                // applied above.
                mBinding.smallTeacherRecordCameraRecordView.initStructure();
                mBinding.consBottomRoot.initStructure();
                // Width MATCH_PARENT with height 0 lets ConstraintLayout derive the height from
                // the same ratio as the camera panel, so playback covers the preview exactly.
                ConstraintLayout.LayoutParams viewPlayerLp = (LayoutParams) (mBinding.smallTeacherRecordCameraRecordView.getPlayer().getLayoutParams());
                viewPlayerLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                viewPlayerLp.height = 0;
                if (equals) {
                    viewPlayerLp.dimensionRatio = "158:106";
                } else {
                    viewPlayerLp.dimensionRatio = "212:142";
                }
                //进度条
                ConstraintLayout.LayoutParams progressLayoutParams = (LayoutParams) mBinding.progressController.getLayoutParams();
                // Height is 32 dp on phone or 44 dp on pad. The side and bottom margins are 8 or
                // 14 ratio px.
                progressLayoutParams.height = ScreenUtil.dip2px(getContext(), equals ? 32 : 44);

                progressLayoutParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(equals ? 8 : 14);
                progressLayoutParams.rightMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(equals ? 8 : 14);
                progressLayoutParams.bottomMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(equals ? 8 : 14);
                mBinding.progressController.setLayoutParams(progressLayoutParams);

                // Loaded only after sizes are known. loadRtcWebView returns at once if a web view
                // exists, so a repeated calculation does not reload the game.
                loadRtcWebView();

            }
        }.handleAttentionModeChanged();

    }

    /**
     * Creates the game web view once, fills flContent with it and loads the index path from
     * SmallTeacherWebViewDataHandler.
     */
    public void loadRtcWebView() {
        //加载webView
        if (classAfterExerciseWebView != null) return;
        // Clears any earlier children so the container holds only the new web view.
        mBinding.flContent.removeAllViews();
        classAfterExerciseWebView = new SmallTeacherWebView(getContext());
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mBinding.flContent.getLayoutParams();
        // Both dimensions are set to MATCH_PARENT so the web view fills the container.
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        classAfterExerciseWebView.setLayoutParams(layoutParams);
        mBinding.flContent.addView(classAfterExerciseWebView);

        String MCCIndexPath = SmallTeacherWebViewDataHandler.getAfterMccIndexPath();
        // With an empty path, the error is logged and reported to the host. The web view stays
        // attached but loads nothing.
        if (TextUtils.isEmpty(MCCIndexPath)) {
            SmallTeacherLog.logE(TAG, "url===null");
            mSmallTeacherExerciseActivityAction.onLoadError();
            return;
        }
        SmallTeacherLog.logD(TAG, "url==" + MCCIndexPath);
        classAfterExerciseWebView.loadingUrl(MCCIndexPath);
    }

    /**
     * Title text of the top navigation bar.
     */
    public TextView getTitleView() {
        return mBinding.classAfterNavigationView.getTitleView();
    }

    /**
     * Student name label inside the camera panel.
     */
    public TextView getStuNameView() {
        return mBinding.smallTeacherRecordCameraRecordView.getStuNameTextView();
    }

    /**
     * Camera panel, which owns the texture view, mic volume indicator and playback player.
     */
    public SmallTeacherRecordRightCameraView getCameraTextureView() {
        return mBinding.smallTeacherRecordCameraRecordView;
    }

    /**
     * Bottom record-control panel that reports status changes.
     */
    public SmallTeacherRecordRightBottomRootView getBottomRootView() {
        return mBinding.consBottomRoot;
    }

    /**
     * Only the first controller passed in is kept and wired. Every call, including later ones,
     * re-initialises the camera of the kept controller on the panel's texture view.
     */
    public void setCameraController(SmallTeacherCameraController cameraController) {
        if (mCameraController == null) {
            mCameraController = cameraController;
            if (mediaStorageManager != null) {
                mCameraController.setFolderPath(mediaStorageManager.createVideoFile());
            }
            // During playback the mic indicator is held at 1 instead of following live volume.
            mCameraController.setOnVolumeChangeListener(volume -> {
                if (mBinding.smallTeacherRecordCameraRecordView.getPlayer().getVisibility() == VISIBLE) {
                    getCameraTextureView().getMicVolumeChangeView().setVolume(1);
                } else {
                    getCameraTextureView().getMicVolumeChangeView().setVolume(volume);
                }
            });
        }
        mCameraController.initCamera(getCameraTextureView().getTextureView());
    }

    public void setMediaStorageManager(SmallTeacherMediaStorageManager mediaStorageManager) {
        this.mediaStorageManager = mediaStorageManager;
    }

    /**
     * In INIT or READY status the host is told to leave at once. In other statuses a dialog asks
     * first.
     */
    public void showRecordBackDialog() {
        if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.INIT) || mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.READY)) {
            if (mSmallTeacherExerciseActivityAction != null) {
                mSmallTeacherExerciseActivityAction.onActivityBack();
            }
        } else {
            new PadCustomDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.common_business_climb_game_back_dialog_title))
                    .setMessage(getBackDialogMessage())
                    .setPositiveButton(getContext().getString(R.string.common_business_climb_game_back_dialog_right_btn), (dialog, which) -> {
                        HashMap params = new HashMap<>();
                        params.put("button_name", "1");
                        TrackAgent.getInstance().track("click", "click_WYcPLcVg", params);
                    }).setNegativeButton(getContext().getString(R.string.common_business_climb_game_back_dialog_left_btn), (dialog, which) -> {
                        HashMap params = new HashMap<>();
                        params.put("button_name", "2");
                        TrackAgent.getInstance().track("click", "click_WYcPLcVg", params);
                        if (mSmallTeacherExerciseActivityAction != null) {
                            mSmallTeacherExerciseActivityAction.onActivityBack();
                        }
                    }).setCanceledOnTouchOutside(false)
                    .create().show();
        }
    }

    /**
     * START and STOP get the un-submitted warning text. Every other non-INIT/READY status, such as
     * COMPLETE, gets the general text.
     */
    private String getBackDialogMessage() {
        if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.START) || mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.STOP)) {
            return getContext().getString(R.string.common_business_climb_game_back_dialog_un_submit_content);
        } else {
            return getContext().getString(R.string.common_business_climb_game_back_dialog_content);
        }
    }

    /**
     * Restarts the countdown from the beginning. Earlier listeners are removed so only the one
     * added here starts recording.
     */
    private void startStartRecordLottie() {
        smallTeacherStartRecordLottie.setVisibility(VISIBLE);
        if (smallTeacherStartRecordLottie != null) {
            smallTeacherStartRecordLottie.cancelAnimation();
            smallTeacherStartRecordLottie.removeAllAnimatorListeners();
            smallTeacherStartRecordLottie.playAnimation();

            smallTeacherStartRecordLottie.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end of the countdown, recording starts, the manager is flagged as
                    // recording, the bottom panel starts its record state and the start time is
                    // saved for the game.
                    mCameraController.startRecordingVideo();
                    SmallTeacherMccDataHandleManager.getInstance().isStartRecord = true;
                    mBinding.consBottomRoot.startRecord();
                    SmallTeacherMccDataHandleManager.getInstance().setStartRecordTime(System.currentTimeMillis());

                    smallTeacherStartRecordLottie.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // The audio cue plays alongside the countdown.
            playCurrentStepAudio();
        }
    }

    /**
     * Passes the submit result to the bottom panel.
     */
    public void setCommitAnswerResult(JSONObject jsonObject) {
        mBinding.consBottomRoot.setCommitAnswerResult(jsonObject);
    }

    /**
     * The camera panel shows camera and mic permission state from these two flags.
     */
    public void setPermissionView(boolean permissionCamera, boolean permissionAudio) {
        mBinding.smallTeacherRecordCameraRecordView.setPermissionView(permissionCamera, permissionAudio);
    }

    private void playCurrentStepAudio() {
        // Stopped first so repeated starts never overlap the cue.
        audioPlayerManager.stop();
        audioPlayerManager.playLocal(getContext(), R.raw.sm_record_start_audio);
    }

    /**
     * Hiding the player also switches the refresh, volume and onEvent checks back to non-playback
     * mode.
     */
    private void stopPlay() {
        mBinding.smallTeacherRecordCameraRecordView.getPlayer().setVisibility(GONE);
        mBinding.smallTeacherRecordCameraRecordView.getPlayer().stop();
    }

    private void pausePlay() {
        // Requests a pause through the bus rather than calling the player directly.
        PlayerEventBus.getInstance().post(new PlayerEvent.ControllerPlayPauseEvent(false));
    }

    /**
     * isInit starts the game preview and loads the recorded file. Every call un-pauses and mutes
     * the game. isNotifyPlayPause posts a play request, and onEvent passes false because the
     * player is already playing.
     */
    private void startPlay(boolean isInit, boolean isNotifyPlayPause) {
        if (isInit) {
            SmallTeacherMccDataHandleManager.getInstance().startPreviewGame();
            initPlay();
        }
        SmallTeacherMccDataHandleManager.getInstance().setGamePauseOrPlay(false);
        SmallTeacherMccDataHandleManager.getInstance().setMccMute(true);
        if (isNotifyPlayPause) {
            PlayerEventBus.getInstance().post(new PlayerEvent.ControllerPlayPauseEvent(true));
        }
    }

    /**
     * 初始化本地视频播放
     */
    private void initPlay() {
        // The path comes from the camera controller. If the file is missing, a toast and log are
        // shown and the player gets no source.
        String videoPath = mCameraController.mCurrentVideoPath;
        SmallTeacherLog.logD(TAG, "videoPath:" + videoPath);
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            SmallTeacherLog.logD(TAG, "videoPathUri===:" + videoFile.getAbsolutePath());
            mBinding.smallTeacherRecordCameraRecordView.getPlayer().setLocalVideoSource(videoFile);
        } else {
            ToastUtil.showLong(getContext(), "视频文件不存在");
            SmallTeacherLog.logE(TAG, "视频文件不存在" + videoPath);
        }
    }

    @Override
    public void sendMsgToJS(JSONObject jsonObject) {
        if (classAfterExerciseWebView != null) {
            classAfterExerciseWebView.postMessageToJs(jsonObject);
        }
    }

    @Override
    public void onEvent(PlayerEvent event) {
        if (event.type == PlayerEvent.Type.STATE_UPDATE) {
            PlayerEvent.PlayerStateUpdateEvent playerStateUpdateEvent = (PlayerEvent.PlayerStateUpdateEvent) event;
            PlayerEvent.PlayState playStatus = playerStateUpdateEvent.getState();
            if (playStatus == PlayerEvent.PlayState.ENDED) {
                //播放完毕
                if (mBinding.smallTeacherRecordCameraRecordView.getPlayer().getVisibility() == VISIBLE) {
                    //正在播放中
                    SmallTeacherMccDataHandleManager.getInstance().setGamePauseOrPlay(true);
                }
                // The bottom panel switches to PLAY_COMPLETE, which makes the next PLAYING event
                // reload the file.
                mBinding.consBottomRoot.updateBottomLeftBtnStatus(SmallTeacherRecordStatus.PLAY_COMPLETE);
            } else if (playStatus == PlayerEvent.PlayState.UPDATE) {
                //播放中进度更新
                long currentMs = playerStateUpdateEvent.getCurrentPosMs();
                playerStateUpdateEvent.getTotalPosMs();
                //传递进度给游戏 通过mcc
                SmallTeacherMccDataHandleManager.getInstance().onProgressUpdate((int) currentMs);
            } else if (playStatus == PlayerEvent.PlayState.PLAYING) {
                // A full init runs only if the panel's play status is INIT (first play) or
                // PLAY_COMPLETE (replay after the end). Otherwise the game is just resumed. No
                // play request is posted because the player is already playing.
                startPlay(mBinding.consBottomRoot.getSmallTeacherPlayStatus().equals(SmallTeacherRecordStatus.INIT) ||
                        mBinding.consBottomRoot.getSmallTeacherPlayStatus().equals(SmallTeacherRecordStatus.PLAY_COMPLETE), false);
                mBinding.consBottomRoot.updateBottomLeftBtnStatus(SmallTeacherRecordStatus.PREVIEW);

            } else if (playStatus == PlayerEvent.PlayState.PAUSED) {
                //播放暂停

                if (mBinding.smallTeacherRecordCameraRecordView.getPlayer().getVisibility() == VISIBLE) {
                    //正在播放中
                    SmallTeacherMccDataHandleManager.getInstance().setGamePauseOrPlay(true);
                }
                // The bottom panel shows the paused state.
                mBinding.consBottomRoot.updateBottomLeftBtnStatus(SmallTeacherRecordStatus.PAUSE);
            }
        } else if (event.type == PlayerEvent.Type.SEEK) {
            PlayerEvent.ControllerSeekEvent controllerSeekEvent = (PlayerEvent.ControllerSeekEvent) event;
            // After a seek, the game state is rebuilt for the new position, cast to int
            // milliseconds.
            SmallTeacherMccDataHandleManager.getInstance().resetSyncDataToGame((int) controllerSeekEvent.getPositionMs());
        }
    }

    /**
     * The countdown is hidden only if it is still animating. The cue audio is always stopped and
     * released.
     */
    private void cancelLottie() {
        if (smallTeacherStartRecordLottie != null && smallTeacherStartRecordLottie.isAnimating()) {
            smallTeacherStartRecordLottie.cancelAnimation();
            smallTeacherStartRecordLottie.setVisibility(GONE);
        }

        if (audioPlayerManager != null) {
            audioPlayerManager.stop();
            audioPlayerManager.release();
        }
    }

    /**
     * Releases the web view, detaches it, clears the field and unhooks this view from the
     * data-handle manager so no more game messages are routed here.
     */
    private void destroyWebView() {
        if (classAfterExerciseWebView == null) {
            return;
        }
        classAfterExerciseWebView.release();
        ViewParent viewParent = classAfterExerciseWebView.getParent();
        if (null != viewParent && viewParent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) viewParent;
            vg.removeView(classAfterExerciseWebView);
        }
        classAfterExerciseWebView = null;
        SmallTeacherMccDataHandleManager.getInstance().setMccDataHandleListener(null);
    }

    /**
     * Frees the web view, the cue audio and the playback player.
     */
    public void releaseView() {
        destroyWebView();
        if (audioPlayerManager != null) {
            audioPlayerManager.stop();
            audioPlayerManager.release();
        }
        mBinding.smallTeacherRecordCameraRecordView.getPlayer().release();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
        PlayerEventBus.getInstance().unregister(this);
        mBinding.progressController.release();
    }
}
