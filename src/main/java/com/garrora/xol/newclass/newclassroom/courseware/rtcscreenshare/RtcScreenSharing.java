/*
 * Turns screen-share commands into stream playback inside a given FrameLayout. command dispatches
 * on the action string. A start has the group live puller show and play the stream, and a stop
 * tears it down and hides the container. An audio change toggles sound only while sharing.
 * mIsStart and the stored action form the shared state. updateRectF resizes the container
 * independently of playback.
 */
package com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

public class RtcScreenSharing implements IRtcScreenSharingHolder {
    private final FrameLayout mFrameLayoutContainer;
    /**
     * Last START or STOP action; it is only read after mIsStart is true or right after being
     * stored, so its initial null is never dereferenced.
     */
    private RtcScreenShareAction rtcScreenShareAction;
    private static final String TAG = "RtcScreenSharing";
    // 当前是否在屏幕共享中
    private boolean mIsStart;

    public RtcScreenSharing(FrameLayout screenShareView) {
        mFrameLayoutContainer = screenShareView;
    }

    @Override
    public void command(RtcScreenShareAction rtcScreenShareAction) {
        if (rtcScreenShareAction == null) {
            return;
        }
        String action = rtcScreenShareAction.getAction();
        LogUtil.e(TAG, () -> "收到老师屏幕共享command == " + action);
        if (action == null) {
            return;
        }
        switch (action) {
            case RtcScreenShareAction.Action.ACTION_START: {
                // When stream B arrives while A plays, stopCommand tears down the stored A first.
                // It then sets mIsStart from A's start action, which is true, so the flag is
                // cleared here. A repeated start for the same stream skips this and restarts it.
                if (mIsStart && !TextUtils.equals(this.rtcScreenShareAction.getStreamId(), rtcScreenShareAction.getStreamId())) {
                    stopCommand();
                    mIsStart = false;
                }
                this.rtcScreenShareAction = rtcScreenShareAction;
                startCommand();
                break;
            }
            case RtcScreenShareAction.Action.ACTION_STOP: {
                // Stored before teardown, so stopCommand uses the stop message's own stream id,
                // which must name the stream being played, and ends with mIsStart false.
                this.rtcScreenShareAction = rtcScreenShareAction;
                stopCommand();
                break;
            }
            case RtcScreenShareAction.Action.ACTION_CHANGE_AUDIO_STATUS: {
                changeAudioStatus(rtcScreenShareAction);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses the audio action's own stream id and does not replace the stored action; ignored when
     * nothing is shared.
     */
    private void changeAudioStatus(RtcScreenShareAction rtcScreenShareAction) {
        if (mIsStart) {
            RtcScreenShareLog.logI(TAG, "改变音频状态 " + rtcScreenShareAction);
            String streamId = rtcScreenShareAction.getStreamId();
            GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(streamId, rtcScreenShareAction.isOpenMic());
        }

    }

    @Override
    public void updateRectF(RectF rectF) {
        if (mFrameLayoutContainer == null) {
            return;
        }
        // Float edges are truncated: RectF(10.5, 20.9, 330.2, 200.0) gives width 319, height 179,
        // leftMargin 10, topMargin 20.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFrameLayoutContainer.getLayoutParams();
        layoutParams.width = (int) rectF.width();
        layoutParams.height = (int) rectF.height();
        layoutParams.leftMargin = (int) rectF.left;
        layoutParams.topMargin = (int) rectF.top;
        mFrameLayoutContainer.setLayoutParams(layoutParams);
    }

    private void stopCommand() {
        if (!mIsStart) {
            RtcScreenShareLog.logI(TAG, "当前不在共享状态");
            return;
        }
        String streamId = rtcScreenShareAction.getStreamId();
        String teacherName = rtcScreenShareAction.getTeacherName();
        String roomId = rtcScreenShareAction.getRoomId();
        RtcScreenShareLog.logI(TAG, "停止屏幕共享 " + rtcScreenShareAction);
        // Stops playback, pops the view queued under RtcScreenShareView and removes the user, then
        // hides the container.
        GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(streamId);
        GroupLiveManager.getInstance().liveManager().puller().doQueuePop(streamId, IStreamLiveManager.PlayViewKey.RtcScreenShareView);
        GroupLiveManager.getInstance().liveManager().puller().removeUser(streamId, false);
        mIsStart = rtcScreenShareAction.isSharing();
        mFrameLayoutContainer.setVisibility(View.GONE);
    }


    private void startCommand() {
        if (!rtcScreenShareAction.isSharing()) {
            RtcScreenShareLog.logI(TAG, "startCommand 当前已经结束共享");
            return;
        }
        String role;
        // A tutor role is passed to addUser as assistant; any other value, null included, as
        // teacher.
        role = TextUtils.equals(rtcScreenShareAction.getRole(), "tutor") ? "assistant" : "teacher";
        String streamId = rtcScreenShareAction.getStreamId();
        String teacherName = rtcScreenShareAction.getTeacherName();
        String roomId = rtcScreenShareAction.getRoomId();
        RtcScreenShareLog.logI(TAG, "开始屏幕共享 " + rtcScreenShareAction);
        // The container is shown and queued before the user is added and playback starts.
        mFrameLayoutContainer.setVisibility(View.VISIBLE);
        GroupLiveManager.getInstance().liveManager().puller().doQueuePush(streamId, IStreamLiveManager.PlayViewKey.RtcScreenShareView, mFrameLayoutContainer, 1);
        GroupLiveManager.getInstance().liveManager().puller().addUser(
                role, streamId, teacherName, streamId, roomId, true, false);
        GroupLiveManager.getInstance().liveManager().puller().startUserPlay(streamId);
        GroupLiveManager.getInstance().liveManager().puller().setUserVideoPlayStatus(streamId, true);
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(streamId, rtcScreenShareAction.isOpenMic());
        // Set last, so an exception in a puller call above leaves mIsStart unchanged.
        mIsStart = rtcScreenShareAction.isSharing();
    }


}
