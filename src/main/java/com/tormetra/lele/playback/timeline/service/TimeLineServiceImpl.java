/*
 * Drives a playback timeline bar. It builds the bar view and attaches it, loads the timeline nodes
 * from a JSON file on an IO thread, and restores a saved start position. It then passes
 * play/pause, speed and seek requests to the video player and courseware services, which it looks
 * up with findService on each use. Playback starts only after the courseware, the signal simulator
 * and the graffiti board all report ready, and each of their readiness callbacks funnels into
 * tryPlayWhenInit. Player position ticks move the bar once per whole second, and onStop reports
 * the last position in milliseconds through TimeLineLogic.
 */
package com.tormetra.lele.playback.timeline.service;

import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.tormetra.lele.basic_business.base.global.KickOutManager;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.lib_base.business.utility.FileUtil;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.tormetra.lele.lib_base.videoplayer.VideoPlayerStatus;
import com.tormetra.lele.playback.R;
import com.tormetra.lele.playback.timeline.TimeLineLog;
import com.tormetra.lele.playback.timeline.logic.TimeLineLogic;
import com.tormetra.lele.playback.timeline.model.TimeLineNodeModel;
import com.tormetra.lele.playback.timeline.view.TimeLineView;
import com.synenix.services.api.courseware.CoursewareService;
import com.synenix.services.api.courseware.SubGraffitiServiceForLikePlayback;
import com.synenix.services.api.playback.ISignalSimulatorService;
import com.synenix.services.api.playback.ITimeLineService;
import com.synenix.services.api.playback.IVideoPlayerService;
import com.synenix.services.api.playback.SeekLoadingService;
import com.garrora.service_provider.AbsService;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * mLastPosition acts as a pending start position shared by loadData, tryPlayWhenInit,
 * onPlayerStatus, onStop and onCoursewarePageLoadEnd; -1 means nothing is pending.
 */
public class TimeLineServiceImpl extends AbsService implements ITimeLineService, TimeLineView.TimeLineListener {

    private static final String TAG = "TimeLineService";
    private TimeLineView mTimeLineView;
    /**
     * Holds whole seconds (nextPosition / 1000), so converting back loses the sub-second part: 12
     * 345 ms becomes 12, which becomes 12 000 ms.
     */
    private long currentPosition = 0;
    //播放时间精确到ms
    private Long currentPositionMs = 0L;
    /**
     * Set true only by a FINISH status, and cleared by every status callback; while true, a play
     * request resets the player and onStop reports 0.
     */
    private boolean isFinish = false;
    //待恢复的起始进度(ms)，-1 表示没有
    private long mLastPosition = -1;
    /**
     * 视频播放倍速
     */
    private float speed = 1;
    // isInFront => onResume  !isInFront => onStop
    private boolean isInFront = true;
    /**
     * Set by handleRefresh so the next onSpeedChange reapplies the speed even if it has not
     * changed; onSpeedChange then clears it.
     */
    private boolean isRefresh = false;
    //刷新前是否处于播放状态
    private boolean mLastRefreshPlaying = false;
    /**
     * While true, onCoursewarePageLoadEnd does nothing; it is cleared by the first
     * onCourseWareLoadDone or by release.
     */
    boolean isFistInit = true;
    /**
     * A Handler built with no Looper argument binds to the constructing thread's Looper, so the
     * constructor must run on a thread that has one.
     */
    private Handler loadTimeoutHandler = new Handler();

    private TimeLineProgressReportHelper mTimeLineProgressReportHelper = new TimeLineProgressReportHelper();

    /**
     * The view is attached synchronously, while the file read and JSON parsing run on an IO task
     * so they do not block the calling thread.
     */
    public TimeLineServiceImpl(ViewGroup contentContainer) {
        initTimeLineView(contentContainer);
        initMaskView(contentContainer);
        RunnableTask loadDataTask = new RunnableTask("loadTimeLineData") {
            @Override
            public void runTask() {
                loadData();
            }
        };
        AppTaskServiceMan.getInstance().getIOTaskService().execute(loadDataTask);
    }

    private void initTimeLineView(ViewGroup contentContainer) {
        mTimeLineView = new TimeLineView(contentContainer.getContext());
        mTimeLineView.setId(R.id.lele_playback_timeline);
        mTimeLineView.setTimeLineListener(this);
        // Width fills the parent and the bar is pinned to the parent's bottom and end edges.
        ConstraintLayout.LayoutParams params = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        contentContainer.addView(mTimeLineView, params);
    }

    private void initMaskView(ViewGroup contentContainer) {
        // Asks SeekLoadingService to show loading with withLoadingView false; if that service is
        // not found yet, nothing is shown.
        showLoading(false);
    }

    private void loadData() {
        String resourcePath = ResourcesLs.getInstance().getTimeLineMapperInfoPath();
        TimeLineLog.serverLog(TAG, "resourcePath:" + resourcePath);

        if (!TextUtils.isEmpty(resourcePath)) {
            String resourceInfoStr = FileUtil.readUTFFileToString(new File(resourcePath));
            TimeLineLog.serverLog(TAG, "loadData:" + resourceInfoStr);
            List<TimeLineNodeModel> adapterData = new ArrayList<>();
            // Empty file content leaves the empty list in place, so the view still receives a
            // (blank) node list.
            if (!TextUtils.isEmpty(resourceInfoStr)) {
                adapterData = GsonUtils.parseJsonArrayWithGson(resourceInfoStr, TimeLineNodeModel.class);
            }
            filterInteractType(adapterData);
            TimeLineLog.serverLog(TAG, "adapterData:" + adapterData);
            if (mTimeLineView != null) {
                final List<TimeLineNodeModel> nodes = adapterData;
                // The view is captured in a final local so the posted Runnable still has a target
                // even if release later nulls mTimeLineView.
                final TimeLineView timeLineView = mTimeLineView;
                // loadData runs on an IO thread, so the node list is handed to the view through
                // post, which runs it on the view's UI thread.
                timeLineView.post(new Runnable() {
                    @Override
                    public void run() {
                        timeLineView.setTimeLineNodes(nodes);
                    }
                });
            }
        }
        // This runs even when there is no mapper path. If courseware is already loaded, the saved
        // time is applied at once. Otherwise only the bar is moved and the time is stored in
        // mLastPosition, for tryPlayWhenInit or the INIT status to apply later.
        TimeLineLogic.getPlaybackProgress(new TimeLineLogic.TimeLineCallback() {
            @Override
            public void onInitTime(final long startTime) {
                CoursewareService coursewareService = findService(CoursewareService.class);
                if (coursewareService != null && coursewareService.isCourseWareLoadDone()) {
                    initStartTime(startTime);
                } else {
                    TimeLineLog.serverLog(TAG, "isCourseWareLoadSuccess:false");
                    getTotalDuration();
                    mTimeLineView.setProgress(startTime, false);
                    mLastPosition = startTime;
                }
            }
        });
    }

    /**
     * 过滤暂不支持的类型
     */
    public void filterInteractType(List<TimeLineNodeModel> timeLineNodeModels) {
        TimeLineLog.serverLog(TAG, "filterInteractType:" + timeLineNodeModels);
        try {
            // Keeps null items and any type supported by either TimeLineInteractType or
            // InteractEventType, and removes the rest in place. It uses iterator.remove to avoid a
            // ConcurrentModificationException. If an exception stops the loop, the removals
            // already made stay and the error is only logged.
            Iterator<TimeLineNodeModel> iterator = timeLineNodeModels.iterator();
            while (iterator.hasNext()) {
                TimeLineNodeModel item = iterator.next();
                if (item == null || TimeLineInteractType.isSupportInteract(item.getType()) || InteractEventType.isSupportTimeLine(item.getType())) {
                    continue;
                }
                TimeLineLog.serverLog(TAG, "不支持:" + item.getType());
                iterator.remove();
            }
        } catch (Exception e) {
            TimeLineLog.serverLog(TAG, "filterInteractType:Exception" + e.getMessage());
        }
    }

    private void initStartTime(Long startTime) {
        TimeLineLog.serverLog(TAG, "startTime:" + startTime);
        // Total duration is pushed to the view before the seek, so the seek is placed against the
        // current length; intValue keeps the millisecond value as an int.
        getTotalDuration();
        if (mTimeLineView != null) {
            mTimeLineView.seekToTime(startTime.intValue(), true, false);
        }
    }

    @Override
    public void onPlayerStatus(VideoPlayerStatus status) {
        TimeLineLog.serverLog(TAG, "onPlayerStatus:" + status.name());
        // Clearing the flag for every status means only the latest FINISH leaves isFinish true.
        isFinish = false;
        if (mTimeLineView == null) {
            return;
        }
        switch (status) {
            case INIT:
                getTotalDuration();
                // A pending start position takes priority; otherwise the last whole second is
                // converted back to milliseconds, for example 42 becomes 42 000.
                if (mLastPosition > 0) {
                    mTimeLineView.setProgress(mLastPosition, false);
                } else {
                    mTimeLineView.setProgress(currentPosition * 1000, true);
                }
                break;
            case PLAYING:
                mTimeLineView.switchPlayPauseView(true);
                break;
            case PAUSE:
                // The button shows the playing state saved at refresh time rather than simply
                // paused.
                mTimeLineView.switchPlayPauseView(mLastRefreshPlaying);
                //处于互动区间内被暂停时，在前台且未被踢出则继续播放
                if (mTimeLineView.matchInteractRangeIndex(currentPositionMs.intValue()) > -1) {
                    // Auto-resume is skipped when the pause came from a refresh, when the page is
                    // in the background, or after a kick-out.
                    if (!mLastRefreshPlaying && isInFront && !KickOutManager.isKickOut()) {
                        onPlayingChange(true);
                    }
                }
                break;
            case FINISH:
                isFinish = true;
                showLoading(true);
                break;
            default:
                break;
        }
    }

    private void getTotalDuration() {
        // Does nothing when no IVideoPlayerService is found, so the view keeps its previous total.
        IVideoPlayerService videoPlayerService = findService(IVideoPlayerService.class);
        LogUtil.d(TAG, "getPlayTotalDuration:" + videoPlayerService);
        if (videoPlayerService != null) {
            long totalDuration = videoPlayerService.getVideoTotalDuration();
            TimeLineLog.serverLog(TAG, "totalDuration:" + totalDuration);
            if (mTimeLineView != null) {
                mTimeLineView.setTotalDuration(totalDuration);
            }
        }
    }


    @Override
    public void onPlayPosition(long nextPosition, boolean seekByUser) {
        // The report helper receives every tick together with the current speed, before the
        // throttling below.
        if(mTimeLineProgressReportHelper != null){
            mTimeLineProgressReportHelper.onPlayPosition(nextPosition, speed);
        }

        // The millisecond position is stored on every tick, because the PAUSE handling reads it.
        currentPositionMs = nextPosition;
        long nextPositionInSecond = nextPosition / 1000;
        LogUtil.d("TimeLine_onPlayPosition", "nextPosition:" + nextPosition);
        //秒数变化时才刷新进度条
        if (currentPosition != nextPositionInSecond && mTimeLineView != null) {
            currentPosition = nextPositionInSecond;
            LogUtil.e("TimeLine_onPlayPosition", "position:" + nextPosition);
            mTimeLineView.setProgress(nextPosition, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isInFront = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isInFront = false;
        //上报毫秒进度，播放结束时上报 0
        long nowPositionMs = (mLastPosition > -1) ? mLastPosition : currentPosition * 1000;
        long needReportPosition = isFinish ? 0 : nowPositionMs;
        TimeLineLog.serverLog(TAG, "onStop:isFinish :" + isFinish + " currentPosition:" + currentPosition);
        TimeLineLogic.reportPlaybackProgress(needReportPosition);
    }

    /**
     * 课件刷新时记录刷新前的播放状态，正在播放则暂停
     *
     * @param reason 刷新课件原因
     */
    @Override
    public void handleRefresh(String reason) {
        TimeLineLog.logD(TAG, "handleRefresh:" + reason);
        // Forces the next onSpeedChange to reapply the speed to the player and courseware after
        // the refresh.
        isRefresh = true;
        showLoading(false);
        if (mTimeLineView != null) {
            // Saved before pausing, because the PAUSE status handler reads it to keep the play
            // button state and to skip auto-resume.
            mLastRefreshPlaying = mTimeLineView.isPlaying();
            if (mLastRefreshPlaying) {
                onPlayingChange(false);
            }
        }
    }

    @Override
    public void handleOnSignalSimulatorInitialized() {
        tryPlayWhenInit();
    }

    @Override
    public void onTEduBoardInitialized() {
        tryPlayWhenInit();
    }

    //课件加载完毕
    @Override
    public void onCourseWareLoadDone() {
        if (isFistInit) {
            // Cleared before tryPlayWhenInit, so later onCoursewarePageLoadEnd calls are no longer
            // ignored.
            isFistInit = false;
        }
        tryPlayWhenInit();
    }

    /**
     * 视频信令 课件页加载 涂鸦SDK加载 都完成的时候才去播放
     */
    private void tryPlayWhenInit() {
        // If any of the three services is not found, the method returns without showing loading or
        // playing.
        CoursewareService coursewareService = findService(CoursewareService.class);
        ISignalSimulatorService signalSimulatorService = findService(ISignalSimulatorService.class);
        SubGraffitiServiceForLikePlayback graffitiService = findService(SubGraffitiServiceForLikePlayback.class);
        if (coursewareService == null || signalSimulatorService == null || graffitiService == null) {
            return;
        }
        TimeLineLog.serverLog(TAG, "课件是否准备好=" + coursewareService.isCourseWareLoadDone());
        TimeLineLog.serverLog(TAG, "信令模拟器是否准备好=" + signalSimulatorService.isInitialized());
        TimeLineLog.serverLog(TAG, "涂鸦是否准备好=" + graffitiService.isTEduBoardReady());

        // When courseware is ready but the signal simulator or the board is not, loading stays
        // visible while the method waits for the next readiness callback.
        if (coursewareService.isCourseWareLoadDone() && (!signalSimulatorService.isInitialized() || !graffitiService.isTEduBoardReady())) {
            showLoading(true);
        }
        // Because three callbacks can reach this point, it can run more than once; each run with
        // all three ready issues play and hides loading.
        if (coursewareService.isCourseWareLoadDone() && signalSimulatorService.isInitialized() && graffitiService.isTEduBoardReady()) {
            if (mLastPosition > -1) {
                initStartTime(mLastPosition);
                // Resetting to -1 applies the pending start only once, and it also stops onStop
                // from reporting that stale value.
                mLastPosition = -1;
            }
            // Clears the refresh state so a later PAUSE in an interaction range may auto-resume
            // again.
            mLastRefreshPlaying = false;
            onPlayingChange(true);
            removeLoading();

        }
    }

    @Override
    public void onCoursewarePageLoadEnd() {
        TimeLineLog.serverLog(TAG, "onCoursewarePageLoadEnd");
        if (isFistInit) {
            return;
        }
        // Playback resumes only when no start position is still pending and the video has not
        // finished; loading is hidden in every case once first init is over.
        if (mLastPosition == -1 && !isFinish) {
            onPlayingChange(true);
        }
        removeLoading();
    }

    @Override
    public void onPlayingChange(boolean playing) {
        TimeLineLog.serverLog(TAG, "onPlayingChange:" + playing);
        IVideoPlayerService videoPlayerService = findService(IVideoPlayerService.class);
        if (videoPlayerService != null) {
            if (playing) {
                // After FINISH, a play request restarts the player through reset instead of play.
                if (isFinish) {
                    videoPlayerService.reset();
                } else {
                    videoPlayerService.play();
                }
            } else {
                videoPlayerService.pause();
            }
        }
    }

    @Override
    public void onSpeedChange(float speed) {
        TimeLineLog.serverLog(TAG, "onSpeedChange：" + speed + " this.speed:" + this.speed + ", isRefresh:" + isRefresh);
        // An unchanged speed is ignored unless a refresh happened, so the same value is not pushed
        // twice.
        if (this.speed == speed && !isRefresh) {
            return;
        }
        isRefresh = false;
        this.speed = speed;

        IVideoPlayerService videoPlayerService = findService(IVideoPlayerService.class);
        if (videoPlayerService != null) {
            videoPlayerService.setSpeed(speed);
        }
        CoursewareService coursewareService = findService(CoursewareService.class);
        if (coursewareService != null) {
            // The courseware gets the same speed, so its animations follow the video rate.
            coursewareService.handleResetPlaySpeed(speed);
        }
    }

    @Override
    public void seekToPosition(long position, boolean needToPlay, boolean fromCourseImportant) {
        IVideoPlayerService videoPlayerService = findService(IVideoPlayerService.class);
        if (videoPlayerService == null) {
            TimeLineLog.serverLog(TAG, "seekToPosition -> videoPlayerService == null");
            return;
        }
        long totalDuration = videoPlayerService.getVideoTotalDuration();
        // Out-of-range values are clamped. With a duration of 60 000, a position of 65 000 becomes
        // 60 000 only when fromCourseImportant is true, and 0 otherwise; a negative position
        // always becomes 0.
        if (position < 0 || position > totalDuration) {
            TimeLineLog.serverLog(TAG, "seekToPosition -> position err: " + position + " duration:" + totalDuration);
            if (position >= 0 && fromCourseImportant) {
                //超出总时长：置为总时长
                position = totalDuration;
            } else {
                position = 0;
            }
        }
        TimeLineLog.serverLog(TAG, "seekToPosition:" + position + " , " + needToPlay + " fromCourseImportant：" + fromCourseImportant);
        if (needToPlay) {
            videoPlayerService.seekToTime(position);
        } else {
            //定位但不播放，显示加载，最长 3s 后按课件页加载完成处理
            videoPlayerService.seekToNoPlay(position);
            showLoading(true);
            if (loadTimeoutHandler != null) {
                // The 3000 ms fallback calls onCoursewarePageLoadEnd unless removeLoading clears
                // it first; a null handler after release means no fallback is scheduled.
                loadTimeoutHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onCoursewarePageLoadEnd();
                    }
                }, 3000);
            }
        }
    }

    private void showLoading(boolean withLoadingView) {
        SeekLoadingService seekLoadingService = findService(SeekLoadingService.class);
        if (seekLoadingService != null) {
            seekLoadingService.showLoading(withLoadingView);
        }
    }

    /**
     * Hides the loading mask and drops every pending callback on loadTimeoutHandler, including any
     * seek fallbacks.
     */
    private void removeLoading() {
        SeekLoadingService seekLoadingService = findService(SeekLoadingService.class);
        if (seekLoadingService != null) {
            seekLoadingService.hideLoading();
        }
        if (loadTimeoutHandler != null) {
            loadTimeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPlayErrorInfo() {

    }

    @Override
    public void release() {
        // Pending fallbacks are removed and the handler is nulled, so later seeks schedule none.
        if (loadTimeoutHandler != null) {
            TimeLineLog.serverLog(TAG, "release:removeCallbacksAndMessages");
            loadTimeoutHandler.removeCallbacksAndMessages(null);
            loadTimeoutHandler = null;
        }
        if (mTimeLineProgressReportHelper != null) {
            mTimeLineProgressReportHelper = null;
        }
        isFistInit = false;
        super.release();
        // mTimeLineView is nulled last, so callbacks after release take the null-view branches and
        // skip view updates.
        mTimeLineView = null;
    }
}
