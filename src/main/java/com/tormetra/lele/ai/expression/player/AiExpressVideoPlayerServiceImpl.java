/*
 * Runs one PlaybackPlayerManager for two jobs: a full-screen preview video, whose path comes from
 * ResourcesLs and which plays before recording, and a small preview of the recorded video inside
 * the view that IAIExpressionSeatService supplies. The isFullView flag tells these jobs apart. It
 * picks the player's preview mode, keeps full-screen progress away from the timeline service, and
 * decides what happens when a video finishes. When the full-screen video ends, the overlay is torn
 * down and a start animation is shown; its ready callback starts the recording countdown. When the
 * small preview ends, the timeline, the game page, the player and the synced data are all reset so
 * the video can replay. handleQuesDetail should run before fullView and preloadView, and
 * preloadView must bind and prepare the player before fullView calls play.
 */
package com.tormetra.lele.ai.expression.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.player.fullanimal.AnimalFullView;
import com.tormetra.lele.ai.expression.record.manager.AiExpressMccDataManager;
import com.tormetra.lele.ai.expression.track.AiTrackReportLogic;
import com.tormetra.lele.basic_business.dialog.DialogUtil;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.basic_business.newclassroom.player.PlaybackPlayerModel;
import com.tormetra.lele.basic_business.newclassroom.player.manager.PlaybackPlayerManager;
import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.basic_business.online.utility.ActivityFinishUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.ai_express.AIExpressQuesDetailEntity;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.videoplayer.IVideoPlayerListener;
import com.tormetra.lele.lib_base.videoplayer.LeleVideoPlayerConfig;
import com.tormetra.lele.lib_base.videoplayer.VideoPlayerStatus;
import com.synenix.services.api.ai.IAICoursewareService;
import com.synenix.services.api.ai.IAIExpressionSeatService;
import com.synenix.services.api.ai.IAiCourseInfoService;
import com.synenix.services.api.ai.IAiCourseRecordTimeLineService;
import com.synenix.services.api.ai.IAiExpressionSettlementService;
import com.synenix.services.api.ai.IAiVideoPlayerService;
import com.garrora.service_provider.AbsService;

import java.util.ArrayList;
import java.util.List;

public class AiExpressVideoPlayerServiceImpl extends AbsService implements IAiVideoPlayerService {

    private static final String TAG = "VideoPlayerServiceImpl";

    private FragmentActivity activity;
    private final PlaybackPlayerManager mPlayerManager;
    /**
     * True from preloadView until finishVideoFullView or the settlement branch of fullView. While
     * true, bingView passes mode 1 instead of 2, onPlayProgress forwards nothing, and FINISH ends
     * the full-screen flow instead of replaying.
     */
    private boolean isFullView;
    private FrameLayout fullVideoFrameLayout;

    /**
     * Set by handlePreviewStatue when showWay is "fromSettlement". onPlayError uses it to choose
     * between the exit dialog and the re-record dialog.
     */
    private boolean isFromSettlementPreview = false;

    // 用于标记用户是否主动点击了暂停按钮
    private boolean mIsPausedManually = false;
    private Context mContext;
    /**
     * Stays null until handleQuesDetail is called. A null value or a task status of "NotSubmitted"
     * keeps the preview flow; any other status sends fullView to the settlement page and makes
     * preloadView do nothing.
     */
    private AIExpressQuesDetailEntity curQuesRetailEntity;

    private AnimalFullView animalFullView;
    private LinearLayout sectionTitle;
    private ImageView ivExit;

    private ViewGroup container;

    /**
     * The container's context is cast to FragmentActivity, so it must be one or the constructor
     * throws ClassCastException. The listener is registered here, before any video is loaded.
     */
    public AiExpressVideoPlayerServiceImpl(ViewGroup container) {
        super();
        this.container = container;
        mContext = container.getContext();
        activity = (FragmentActivity) (container.getContext());
        mPlayerManager = new PlaybackPlayerManager();
        mPlayerManager.initPlayer(container);
        setCallbackListener();
        installFullView();
    }

    private void installFullView() {
        // Inflated with attachToRoot false and then added to the container explicitly at the end
        // of installFullView.
        View view = LayoutInflater.from(activity).inflate(R.layout.lele_ai_expression_video_player_back_layout, container, false);
        fullVideoFrameLayout = view.findViewById(R.id.full_video_container);
        sectionTitle = view.findViewById(R.id.section_title);
        ivExit = view.findViewById(R.id.iv_exit);
        ivExit.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                ActivityFinishUtil.finishActivity(activity);
            }
        });
        animalFullView = view.findViewById(R.id.animal_full_view);
        // onReady runs once the user confirms the start animation. It hides the animation, asks
        // the courseware service to start the recording countdown, and reports a track event.
        // onRecordFinish only hides the view.
        animalFullView.setActionListener(new AnimalFullView.onActionListener() {
            @Override
            public void onReady() {
                animalFullView.setVisibility(View.GONE);
                IAICoursewareService iaiCoursewareService = findService(IAICoursewareService.class);
                if (iaiCoursewareService != null) {
                    iaiCoursewareService.startRecordingCountdown(false);
                }
                AiTrackReportLogic.readyClickTrack();
            }

            @Override
            public void onRecordFinish() {
                animalFullView.setVisibility(View.GONE);
            }
        });
        container.addView(view);
    }

    /**
     * 设置播放进度、状态、错误回调的监听
     */
    private void setCallbackListener() {
        mPlayerManager.setPlayerListener(new IVideoPlayerListener() {
            @Override
            public void onPlayProgress(float currentPosition, byte[] seiData, boolean seekByUser) {
                LogUtil.d(TAG, "[onPlayProgress] progress == " + currentPosition + ", seekByUser == " + seekByUser + ", seiData == " + (seiData == null ? null : seiData.length));
                IAiCourseRecordTimeLineService timeLineService = findService(IAiCourseRecordTimeLineService.class);
                if (timeLineService != null) {
                    // The duration is read before the isFullView check, but it is only used in
                    // small-preview mode. The float position is truncated to long, so 1500.7
                    // becomes 1500.
                    long totalDuration = getVideoTotalDuration();
                    if (isFullView) {
                        return;
                    }
                    timeLineService.handleUpdateProgress((long) currentPosition, totalDuration);
                }
            }

            @Override
            public void onPlayStatus(VideoPlayerStatus videoPlayStatus) {
                LogUtil.d(TAG, "[onPlayStatus] status ==  " + videoPlayStatus);
                switch (videoPlayStatus) {
                    // A newly initialised small preview puts the timeline back to position 0 with
                    // the current total duration. Full-screen mode leaves the timeline alone.
                    case INIT:
                        if (!isFullView) {
                            IAiCourseRecordTimeLineService timeLineService = findService(IAiCourseRecordTimeLineService.class);
                            if (timeLineService != null) {
                                timeLineService.handleUpdateProgress(0, getVideoTotalDuration());
                            }
                        }
                        break;
                    case FINISH:
                        // The full-screen video ending leads to the start animation and then
                        // recording. The small preview ending leads to resetPlayback, which
                        // prepares it to replay.
                        if (isFullView) {
                            // 全屏结束
                            finishVideoFullView();
                            shouDialogFullView();
                        } else {
                            //重播
                            resetPlayback();
                        }
                        break;
                }
            }

            @Override
            public void onPlayError(int what) {
                // Errors are ignored while the user has paused manually or while the player is not
                // playing. Otherwise the courseware service is told handlePauseOrPlayMedia(true)
                // before a dialog is shown.
                if (mIsPausedManually) {
                    // 用户主动暂停时不处理错误
                    return;
                }
                if (!isPlaying()) {
                    return;
                }
                IAICoursewareService coursewareService = findService(IAICoursewareService.class);
                if (coursewareService != null) {
                    coursewareService.handlePauseOrPlayMedia(true);
                }
                if (isFromSettlementPreview) {
                    showFromSettlementFailureDialog();
                } else {
                    showFailureDialog();
                }
            }
        });
    }

    /**
     * 重置时间轴的预览状态
     */
    private void initTimeLineSeek(boolean again) {
        LogUtil.e(TAG, "[initTimeLineSeek] again ==  " + again);
        IAiCourseRecordTimeLineService timeLineService = findService(IAiCourseRecordTimeLineService.class);
        // When again is false, nothing happens. When it is true, the timeline service gets empty
        // preview values, which clears its preview state.
        if (timeLineService == null || !again) {
            return;
        }
        timeLineService.handlePreviewStatue("", "");
    }

    /**
     * Steps in order: clear the timeline preview, take control away from the game and move it to
     * its preview page, reset and re-prepare the player, then reset the synced game data to 0.
     * This runs on a natural finish of the small preview and on retry in both failure dialogs.
     */
    private void resetPlayback() {
        initTimeLineSeek(true);
        handleChangeGamePage();
        reset();
        AiExpressMccDataManager.getInstance().resetSyncDataToGame(0);
    }

    /**
     * Wraps the URL in a single-entry list and hands it to changeLine. The fixed mediaId differs
     * from the one used in buildRecordVideoData.
     */
    private void buildVideoData(String videoUrl) {
        List<PlaybackPlayerModel> playerModelList = new ArrayList<PlaybackPlayerModel>();
        PlaybackPlayerModel playerModel = new PlaybackPlayerModel();
        playerModel.mediaId = "1234";
        playerModel.url = videoUrl;
        playerModelList.add(playerModel);
        mPlayerManager.changeLine(playerModelList);
    }

    private void buildRecordVideoData(String videoUrl) {
        List<PlaybackPlayerModel> playerModelList = new ArrayList<PlaybackPlayerModel>();
        PlaybackPlayerModel playerModel = new PlaybackPlayerModel();
        playerModel.mediaId = "12345";
        playerModel.url = videoUrl;
        playerModelList.add(playerModel);
        mPlayerManager.changeLine(playerModelList);
    }

    @Override
    public void initPlayerWithConfig(LeleVideoPlayerConfig config) {
        mPlayerManager.setConfig(config);
    }


    @Override
    public void fullView() {
        // With no preview path, the video is skipped and the flow goes straight to the start
        // animation. With a path, the frame and title are shown and play() starts the video that
        // preloadView already bound and prepared.
        if (curQuesRetailEntity == null || "NotSubmitted".equals(curQuesRetailEntity.getTaskStatus())) {
            //未提交才会往下走预览 提交的话走结算页预览
            if (TextUtils.isEmpty(ResourcesLs.getInstance().getPreVideoInfoPath())) {
                finishVideoFullView();
                shouDialogFullView();
            } else {
                LogUtil.d(TAG, "[fullView]");
                //全屏组件展示
                if (fullVideoFrameLayout != null) {
                    fullVideoFrameLayout.setVisibility(View.VISIBLE);
                }
                if (sectionTitle != null) {
                    sectionTitle.setVisibility(View.VISIBLE);
                }
                play();
            }
        } else {
            // A submitted task opens the settlement page for the current course task id. The
            // animation is hidden and isFullView is cleared so player callbacks behave as for the
            // small preview.
            String courseId = AppGlobal.getInstance().getCourseTask().taskId;
            //进结算页
            IAiExpressionSettlementService service = findService(IAiExpressionSettlementService.class);
            service.handResumeData("", courseId);
            animalFullView.setVisibility(View.GONE);
            isFullView = false;
        }
    }

    @Override
    public void preloadView() {
        LogUtil.d(TAG, "[preloadView]");
        if (curQuesRetailEntity != null && !"NotSubmitted".equals(curQuesRetailEntity.getTaskStatus())) {
            LogUtil.d(TAG, "[preloadView] = !NotSubmitted");
            //转去结算页不会再播放预览
            return;
        }
        String preVideoInfoPath = ResourcesLs.getInstance().getPreVideoInfoPath();
        if (TextUtils.isEmpty(preVideoInfoPath)) {
            return;
        }
        // isFullView has to be set before bingView so the player is bound in full-screen mode 1.
        // reset() then prepares the video without starting it; fullView starts it.
        isFullView = true;
        bingView(fullVideoFrameLayout);
        buildVideoData(preVideoInfoPath);
        reset();
    }

    @Override
    public void handleFinishRecord() {
        // Shows the finish animation. Its onRecordFinish callback hides it again.
        if (animalFullView != null) {
            animalFullView.setVisibility(View.VISIBLE);
            animalFullView.showFinishAnimal(true);
        }
    }

    @Override
    public void bingView(ViewGroup rootContainer) {
        mPlayerManager.bindView(rootContainer);
        // The mode comes from isFullView at the moment of binding, so callers set the flag first.
        mPlayerManager.setVideoPreviewMode(isFullView ? 1 : 2);
    }


    @Override
    public void seekToTime(long time) {
            mPlayerManager.seekTo(time);
    }

    @Override
    public void seekToNoPlay(long time) {
        mPlayerManager.seekToNoPlay(time);
    }

    @Override
    public long getVideoTotalDuration() {
        return mPlayerManager.getDuration();
    }

    @Override
    public boolean isPlayerFinish() {
        return mPlayerManager.isPlayerFinish();
    }

    @Override
    public boolean isPlaying() {
        return mPlayerManager.isPlaying();
    }

    @Override
    public void play() {
        // Clearing the manual-pause flag lets onPlayError react again. pause() sets the flag so
        // errors are ignored while paused.
        mIsPausedManually = false;
        mPlayerManager.play();
    }

    @Override
    public void pause() {
        mIsPausedManually = true;
        mPlayerManager.pause();
    }

    @Override
    public void reset() {
        // reset is followed at once by prepareAsync, so after each reset the player is ready but
        // not playing.
        mPlayerManager.reset();
        mPlayerManager.prepareAsync();
    }

    @Override
    public void setSpeed(float speed) {
        mPlayerManager.setSpeed(speed);
    }

    @Override
    public void setPlayerAudioStatus(boolean isUserClickOpen) {
        mPlayerManager.setVolume(isUserClickOpen);
    }

    @Override
    public void release() {
        // The manager is destroyed and the animation listener is detached, so no callback can
        // reach this object afterwards.
        super.release();
        mPlayerManager.destroy();
        animalFullView.setActionListener(null);
    }


    //！！！！ 仅业务内调用 ！！！
    private void finishVideoFullView() {
        if (fullVideoFrameLayout != null) {
            fullVideoFrameLayout.setVisibility(View.GONE);
            fullVideoFrameLayout.removeAllViews();
        }
        if (sectionTitle != null) {
            sectionTitle.setVisibility(View.GONE);
        }
        isFullView = false;
    }

    /**
     * Shows the start animation. The user's ready action on it fires onReady, which starts the
     * recording countdown.
     */
    private void shouDialogFullView() {
        if (animalFullView != null) {
            animalFullView.setVisibility(View.VISIBLE);
            animalFullView.showStartLottie();
        }
    }

    @Override
    public void handlePreviewStatue(String previewUrl, String showWay) {
        AiExpressionLog.logD(TAG, "预览-播放录制视频");
        LogUtil.d(TAG, "handlePreviewStatue fullHlsUrl = " + previewUrl);
        // An empty URL leaves the player and the flags unchanged.
        if (TextUtils.isEmpty(previewUrl)) {
            return;
        }
        // A running video is reset first so the switch to the recorded URL does not overlap it.
        if (isPlaying()) {
            reset();
        }
        //换视频地址
        IAIExpressionSeatService seatService = findService(IAIExpressionSeatService.class);
        if (seatService != null) {
            // The recorded video is bound to the seat's view, then loaded and prepared. The view
            // is made visible only after this succeeds.
            ViewGroup smallView = (ViewGroup) (seatService.getRecordVideoView());
            if (smallView != null) {
                bingView(smallView);
                buildRecordVideoData(previewUrl);
                reset();
                smallView.setVisibility(View.VISIBLE);
            } else {
                LogUtil.d(TAG, "[handlePreviewStatue] smallView ==  null");
            }
        }
        // Outside the settlement flow, the finish animation is shown and the error dialog will
        // offer re-recording. From settlement, errors lead to the exit dialog.
        if (!TextUtils.equals("fromSettlement", showWay)) {
            handleFinishRecord();
            isFromSettlementPreview = false;
        } else {
            isFromSettlementPreview = true;
        }
    }

    @Override
    public void handleReset(boolean isReset) {
        IAIExpressionSeatService seatService = findService(IAIExpressionSeatService.class);
        ViewGroup smallView = (ViewGroup) (seatService.getRecordVideoView());
        // Only a playing video is paused and reset. Because pause() marks a manual pause, later
        // errors are ignored until play() runs. When isReset is true the small view is hidden;
        // when false it is shown.
        if (isReset && isPlaying()) {
            pause();
            reset();
        }
        if (smallView != null) {
            smallView.setVisibility(isReset ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void handleQuesDetail(AIExpressQuesDetailEntity quesDetailEntity) {
        this.curQuesRetailEntity = quesDetailEntity;
    }

    /**
     * Hides the seat's record view without touching the player.
     */
    @Override
    public void initStatus() {
        IAIExpressionSeatService seatService = findService(IAIExpressionSeatService.class);
        if (seatService != null) {
            ViewGroup smallView = (ViewGroup) (seatService.getRecordVideoView());
            if (smallView != null) {
                smallView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 播放失败弹窗
     */
    private void showFailureDialog() {
        if (mContext == null) {
            return;
        }
        final String playExceptionMsg = mContext.getString(R.string.lele_ai_record_url_exception_dialog_message);
        final String title = mContext.getString(R.string.lele_ai_record_game_exception_dialog_title);
        final String leftBtnText = mContext.getString(R.string.lele_ai_record_game_exception_dialog_retry);
        final String rightBtnText = mContext.getString(R.string.lele_ai_record_dialog_right_btn);
        // Retry replays the recording through resetPlayback; the other button asks the course info
        // service to record again.
        DialogUtil.showDialogTip(activity, title, playExceptionMsg, leftBtnText, rightBtnText, new DialogUtil.IDialogListener() {
            @Override
            public void onReload() {
                resetPlayback();
            }

            @Override
            public void onFinish() {
                IAiCourseInfoService courseInfoService = findService(IAiCourseInfoService.class);
                if (courseInfoService != null) {
                    courseInfoService.reRecord();
                }
            }
        });
    }

    private void showFromSettlementFailureDialog() {
        if (mContext == null) {
            return;
        }
        final String playExceptionMsg = mContext.getString(R.string.lele_ai_record_play_exception_dialog_message);
        final String title = mContext.getString(R.string.lele_ai_record_game_exception_dialog_title);
        final String leftBtnText = mContext.getString(R.string.lele_ai_record_game_exception_dialog_retry);
        final String rightBtnText = mContext.getString(R.string.lele_ai_record_game_exception_dialog_exit);
        // Retry replays the recording; the other button closes the activity.
        DialogUtil.showDialogTip(activity, title, playExceptionMsg, leftBtnText, rightBtnText, new DialogUtil.IDialogListener() {
            @Override
            public void onReload() {
                resetPlayback();
            }

            @Override
            public void onFinish() {
                ActivityFinishUtil.finishActivity(activity);
            }
        });
    }

    /**
     * 通知游戏切换成非主控，并切换游戏到预览模式
     */
    private void handleChangeGamePage() {
        // Both calls pass false: the first gives up master control, and the second moves the game
        // to its preview, non-full-screen page.
        IAICoursewareService coursewareService = findService(IAICoursewareService.class);
        if (coursewareService != null) {
            //游戏切换到非主控状态
            coursewareService.handleSetIsMaster(false);
            //游戏切换到预览/非全屏状态
            coursewareService.handleChangeGamePage(false);
        }
    }


}
