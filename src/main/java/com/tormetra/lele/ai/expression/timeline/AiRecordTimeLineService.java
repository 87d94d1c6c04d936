/*
 * Connects a playback time-line bar with the video player service and the courseware service while
 * a recorded AI course is previewed. The constructor adds a hidden CourseRecordTimeLineView to the
 * container and registers itself as the MCC data manager's listener. Progress from the manager
 * moves the bar and is passed back to the manager through onProgressUpdate. Play, pause and seek
 * requests from the bar go to the video player and are mirrored on the courseware. Seeks are
 * clamped to the range [0, duration] and then resync the MCC data to the new position. Peer
 * services are looked up on every call, and a call is skipped when its service is absent.
 * release() clears the manager's listener.
 */
package com.tormetra.lele.ai.expression.timeline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Constraints;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.record.manager.AiExpressMccDataManager;
import com.tormetra.lele.lib_base.model.ai_express.AIExpressQuesDetailEntity;
import com.synenix.services.api.ai.IAICoursewareService;
import com.synenix.services.api.ai.IAiCourseRecordTimeLineService;
import com.synenix.services.api.ai.IAiVideoPlayerService;
import com.garrora.service_provider.AbsService;

import org.json.JSONObject;

public class AiRecordTimeLineService extends AbsService implements IAiCourseRecordTimeLineService, AiExpressMccDataManager.MccDataHandleListener, CourseRecordTimeLineView.onActionListener {
    private static final String TAG = "AiRecordTimeLineService";
    private ViewGroup mContainer;
    private CourseRecordTimeLineView timeLineView;
    private Context mContext;


    public AiRecordTimeLineService(ViewGroup mContainer) {
        this.mContainer = mContainer;
        this.mContext = mContainer.getContext();
        initView(mContainer);
        // Registration happens after the view is built, so manager callbacks always find
        // timeLineView set until release() nulls it.
        AiExpressMccDataManager.getInstance().setMccDataHandleListener(this);
    }


    private void initView(ViewGroup mContainer) {
        timeLineView = new CourseRecordTimeLineView(mContext);
        timeLineView.setActionListener(this);
        // The view fills the container in both directions and starts GONE until
        // handlePreviewStatue shows it.
        mContainer.addView(timeLineView, new Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT, Constraints.LayoutParams.MATCH_PARENT));
        timeLineView.setVisibility(View.GONE);
    }


    /**
     * 更新进度条的进度
     */
    @Override
    public void handleUpdateProgress(long currentPosition, long totalDuration) {
        if (timeLineView != null) {
            timeLineView.updateProgress(currentPosition, totalDuration);
        }
        // The position is passed to the MCC data manager even when the view is gone or already
        // released.
        AiExpressMccDataManager.getInstance().onProgressUpdate(currentPosition);
    }


    @Override
    public void handleSeekToPosition(long position, boolean neeToPlay) {
        // Pausing after the seek leaves both the video and the courseware paused, even when
        // neeToPlay asked the player to seek with playback.
        seekToPosition(position, neeToPlay);
        onVideoPause();
    }

    /**
     * 只是暂停
     */
    @Override
    public void onVideoPause() {
        // The courseware is paused even when the video player service is missing.
        IAiVideoPlayerService videoPlayerService = findService();
        if (videoPlayerService != null) {
            videoPlayerService.pause();
        }
        handleCoursewarePauseOrPlay(true);
    }

    @Override
    public void onVideoPlay() {
        IAiVideoPlayerService videoPlayerService = findService();
        // Play is skipped when the player is already playing or reports a total duration of -1.
        // The courseware is told to resume either way.
        if (videoPlayerService != null && !videoPlayerService.isPlaying() && videoPlayerService.getVideoTotalDuration() != -1) {
            videoPlayerService.play();
        }
        handleCoursewarePauseOrPlay(false);
    }

    /**
     * 处理课件暂停和开始播放
     */
    private void handleCoursewarePauseOrPlay(boolean isPause) {
        IAICoursewareService videoPlayerService = findService(IAICoursewareService.class);
        if (videoPlayerService != null) videoPlayerService.handlePauseOrPlayMedia(isPause);
    }


    @Override
    public void seekToPosition(long position, boolean neeToPlay) {
        AiExpressionLog.logD(TAG, "seekToPosition -> position = " + position + " neeToPlay = " + neeToPlay);
        IAiVideoPlayerService videoPlayerService = findService();
        if (videoPlayerService == null) {
            AiExpressionLog.serverLog(TAG, "seekToPosition -> videoPlayerService == null");
            return;
        }
        long videoTotalDuration = videoPlayerService.getVideoTotalDuration();
        long mPosition = position;
        // Out-of-range positions are clamped and logged. With a duration of 60000, a position of
        // 75000 becomes 60000 and a position of -500 becomes 0.
        if (position < 0 || position > videoTotalDuration) {
            AiExpressionLog.serverLog(TAG, "seekToPosition -> position == " + position);
            mPosition = position < 0 ? 0 : videoTotalDuration;
        }
        // neeToPlay selects between the player's seek-and-play call and its seek-without-play
        // call.
        if (neeToPlay) {
            videoPlayerService.seekToTime(mPosition);
        } else {
            videoPlayerService.seekToNoPlay(mPosition);
        }
        //重新初始化时间和mcc保持一致性
        AiExpressMccDataManager.getInstance().resetSyncDataToGame((int) mPosition);
    }


    /**
     * 根据进度触发的动作
     */
    @Override
    public void sendSeekDataMsgToJS(JSONObject sendJSONObject) {
        AiExpressionLog.logD(TAG, "seek sendMsgToJS " + sendJSONObject);
        // Sends position-triggered data to the courseware game; nothing is sent when the
        // courseware service is absent.
        IAICoursewareService videoPlayerService = findService(IAICoursewareService.class);
        if (videoPlayerService != null) videoPlayerService.handleGameSeek(sendJSONObject);
    }


    @Override
    public void onStartPreview() {
    }

    @Override
    public void sendAllSyncDataMsgToJS(JSONObject sendJSONObject) {
        AiExpressionLog.logD(TAG, "sendAllSyncDataMsgToJS " + sendJSONObject);
        IAICoursewareService videoPlayerService = findService(IAICoursewareService.class);
        if (videoPlayerService != null) videoPlayerService.handleSetAllSyncData(sendJSONObject);
    }


    @Override
    public void release() {
        // The MCC data is reset before the listener is cleared. After this, timeLineView is null,
        // so any later progress, preview or reset callbacks do nothing to the view.
        super.release();
        AiExpressMccDataManager.getInstance().resetMccData();
        AiExpressMccDataManager.getInstance().setMccDataHandleListener(null);
        timeLineView = null;
    }

    /**
     * Looks up the video player and logs when it is absent, so callers only need a null check.
     */
    private IAiVideoPlayerService findService() {
        IAiVideoPlayerService videoPlayerService = findService(IAiVideoPlayerService.class);
        if (videoPlayerService == null) {
            AiExpressionLog.serverLog(TAG, "seekToPosition -> videoPlayerService == null");
        }
        return videoPlayerService;
    }

    @Override
    public void handlePreView() {

    }

    @Override
    public void handleQuesDetail(AIExpressQuesDetailEntity quesRetailEntity) {

    }

    @Override
    public void handlePreviewStatue(String fullHlsUrl, String mCoursewareUrl) {
        AiExpressionLog.logD(TAG, "预览-显示播放按钮");
        if (timeLineView != null) {
            // Shows this outer view here, and previewStatue then shows the preview container and
            // sets the icon to the paused state.
            timeLineView.setVisibility(View.VISIBLE);
            timeLineView.previewStatue();
        }
    }

    @Override
    public void handleReset(boolean isShowRecordView) {
        if (timeLineView != null) {
            // reset() hides the view again, restores the time-line container and clears the play
            // state.
            timeLineView.reset();
        }
    }

    @Override
    public void initStatus() {
        // Hides only the outer view, unlike handleReset, which also resets the containers and the
        // play icon.
        if (timeLineView != null) {
            timeLineView.setVisibility(View.GONE);
        }
    }
}
