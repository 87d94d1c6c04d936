/*
 * Wraps a PlaybackPlayerManager as the playback video service and fans player events out to other
 * services looked up at call time. The constructor prepares the player on the container, loads a
 * single line from ResourcesLs, installs the listener and registers the kick-out consumer. release
 * tears down the manager and the consumer. Progress callbacks feed the timeline, course-important
 * and signal-simulator services. Status changes pause or resume courseware and interactions and
 * drive settlement. A lookup that returns null simply skips that target.
 */
package com.tormetra.lele.playback.player.service;

import android.view.ViewGroup;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.basic_business.newclassroom.player.PlaybackPlayerModel;
import com.tormetra.lele.basic_business.newclassroom.player.manager.PlaybackPlayerManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.videoplayer.IVideoPlayerListener;
import com.tormetra.lele.lib_base.videoplayer.LeleVideoPlayerConfig;
import com.tormetra.lele.lib_base.videoplayer.VideoPlayerStatus;
import com.synenix.services.api.abs.InteractService;
import com.synenix.services.api.courseware.CoursewareService;
import com.synenix.services.api.playback.ICourseImportantService;
import com.synenix.services.api.playback.ISignalSimulatorService;
import com.synenix.services.api.playback.ITimeLineService;
import com.synenix.services.api.playback.IVideoPlayerService;
import com.synenix.services.api.seats.SeatPlaybackService;
import com.synenix.services.api.system.SettlementService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放服务
 */
public class VideoPlayerServiceImpl extends AbsService implements IVideoPlayerService {

    private static final String TAG = "VideoPlayerServiceImpl";

    /**
     * The manager is owned by this service and is destroyed in release.
     */
    private final PlaybackPlayerManager mPlayerManager = new PlaybackPlayerManager();

    private PlayerKickOutSignalConsumer mKickOutSignalConsumer;


    public VideoPlayerServiceImpl(ViewGroup container) {
        // The player is first initialised on the container, and the line list and listener then go
        // to that same manager. The kick-out consumer, which calls back into this service, is
        // registered last.
        this.mPlayerManager.initPlayer(container);
        this.buildVideoData();
        this.setCallbackListener();
        this.initConsumers();
    }

    private void initConsumers() {
        // The consumer holds a reference to this service until it is unregistered in release.
        mKickOutSignalConsumer = new PlayerKickOutSignalConsumer(this);
        mKickOutSignalConsumer.register();
    }

    private void setCallbackListener() {
        mPlayerManager.setPlayerListener(new IVideoPlayerListener() {
            @Override
            public void onPlayProgress(float currentPosition, byte[] SEI, boolean seekByUser) {
                // The float position is truncated to long (1234.9 becomes 1234) and passed with
                // seekByUser to the timeline, course-important and signal-simulator services, in
                // that order. The SEI bytes are only logged by length and are not forwarded.
                LogUtil.d(TAG, "[onPlayProgress] progress == " + currentPosition + ", seekByUser == " + seekByUser + ", seiData == " + (SEI == null ? null : SEI.length));
                ITimeLineService timelineService = findService(ITimeLineService.class);
                if (timelineService != null) {
                    timelineService.onPlayPosition((long) currentPosition, seekByUser);
                }
                ICourseImportantService importantService = findService(ICourseImportantService.class);
                if (importantService != null) {
                    importantService.onPlayPosition((long) currentPosition, seekByUser);
                }
                ISignalSimulatorService signalSimulatorService = findService(ISignalSimulatorService.class);
                if (signalSimulatorService != null) {
                    // dispatchSEI takes the seek flag first and the position second, the reverse
                    // of onPlayPosition.
                    signalSimulatorService.dispatchSEI(seekByUser, (long) currentPosition);
                }
            }

            @Override
            public void onPlayStatus(VideoPlayerStatus status) {
                LogUtil.d(TAG, "[onPlayStatus] status ==  " + status);


                // The timeline sees every status before the per-status handling below. Statuses
                // with no case only reach the timeline.
                ITimeLineService timelineService = findService(ITimeLineService.class);
                if (timelineService != null) {
                    timelineService.onPlayerStatus(status);
                }

                switch (status) {

                    case INIT:
                        // Only INIT reaches the seat playback service, and it passes true.
                        SeatPlaybackService seatPlaybackService = findService(SeatPlaybackService.class);
                        if (seatPlaybackService != null) {
                            seatPlaybackService.handlePlayerStatus(true);
                        }
                        break;

                    case PLAYING:
                        // On PLAYING, settlement is reset before courseware media and games resume
                        // and interactions learn the video is playing.
                        SettlementService settlementService = findService(SettlementService.class);
                        if (settlementService != null) {
                            settlementService.resetPlaybackSettlement();
                        }

                        handleCoursewarePauseOrPlay(false);

                        handleInteractPlaying(true);
                        break;

                    case PAUSE:
                        // PAUSE and FINISH both pause courseware. Only PAUSE tells interactions
                        // the video stopped, and only FINISH shows settlement.
                        handleCoursewarePauseOrPlay(true);

                        handleInteractPlaying(false);
                        break;

                    case FINISH:
                        handleCoursewarePauseOrPlay(true);

                        // This reuses the local declared in the PLAYING case, because all cases of
                        // a switch share one scope.
                        settlementService = findService(SettlementService.class);
                        if (settlementService != null) {
                            settlementService.showPlaybackSettlement();
                        }
                        break;
                }
            }

            @Override
            public void onPlayError(int errorCode) {
                // The error code is not passed on; the timeline is only told that an error
                // happened.
                ITimeLineService timelineService = findService(ITimeLineService.class);
                if (timelineService != null) {
                    timelineService.onPlayErrorInfo();
                }
            }
        });
    }

    /**
     * 课件 处理 暂停/播放
     */
    private void handleCoursewarePauseOrPlay(boolean isPause) {
        // One flag drives both media and games: true pauses, false plays or resumes.
        CoursewareService coursewareService = findService(CoursewareService.class);
        if (coursewareService != null) {
            coursewareService.handlePauseOrPlayMedia(isPause);
            coursewareService.handlePauseOrResumeGame(isPause);
        }
    }

    /**
     * 互动处理 播放 暂停
     */
    private void handleInteractPlaying(boolean isPlaying) {
        // Every registered service implementing InteractService is notified, not just the first
        // match.
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            if (service instanceof InteractService) {
                ((InteractService) service).handleVideoPlaying(isPlaying);
            }
        }
    }

    private void buildVideoData() {
        // Builds a one-element line list whose URL is the path ResourcesLs returns. changeLine
        // receives it once, at construction.
        List<PlaybackPlayerModel> lines = new ArrayList<>();
        PlaybackPlayerModel model = new PlaybackPlayerModel();
        model.mediaId = "1234";
        String likePlaybackVideoPath = ResourcesLs.getInstance().getLikePlaybackVideoPath();
        model.url = likePlaybackVideoPath;
        lines.add(model);

        mPlayerManager.changeLine(lines);
    }

    @Override
    public void initPlayerWithConfig(LeleVideoPlayerConfig config) {
        mPlayerManager.setConfig(config);
    }

    @Override
    public void bingView(ViewGroup parent) {
        // bingView forwards the parent to the manager's bindView.
        mPlayerManager.bindView(parent);
    }

    @Override
    public void seekToTime(long positionMs) {
        mPlayerManager.seekTo(positionMs);
    }

    @Override
    public void seekToNoPlay(long positionMs){
        mPlayerManager.seekToNoPlay(positionMs);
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
        mPlayerManager.play();
    }

    @Override
    public void pause() {
        mPlayerManager.pause();
    }

    @Override
    public void reset() {
        mPlayerManager.reset();
    }

    @Override
    public void setSpeed(float speed) {
        mPlayerManager.setSpeed(speed);
    }

    @Override
    public void setPlayerAudioStatus(boolean isOpenAudio) {
        // The audio flag maps straight onto the manager's setVolume, true meaning audio on.
        mPlayerManager.setVolume(isOpenAudio);
    }

    @Override
    public void release() {
        // The base service is released first, then the manager is destroyed and the kick-out
        // consumer registered in the constructor is unregistered.
        super.release();
        mPlayerManager.destroy();

        if (mKickOutSignalConsumer != null) {
            mKickOutSignalConsumer.unregister();
        }
    }
}
