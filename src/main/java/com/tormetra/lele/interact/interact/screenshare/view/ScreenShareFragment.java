/*
 * Drives a screen-share view through the interaction's stages by turning interaction data into
 * actions for an RTC share manager. A data message with action start or stop becomes a
 * share-manager action and sets or clears the teacher video mute flag. Teacher mic changes and
 * countdown pause changes are also sent to the manager. Stop and finish release the manager and
 * unmute the video, and revert replays the first stored screen-share message. The manager is
 * created in initView, so each path checks it for null first.
 */
package com.tormetra.lele.interact.interact.screenshare.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.servicevm.SeatInteractServiceVM;
import com.tormetra.lele.interact.base.servicevm.VideoInteractServiceVM;
import com.tormetra.lele.interact.databinding.LeleInteractFragmentScreenShareBinding;
import com.tormetra.lele.interact.interact.base.countdown.BaseCountDownFragment;
import com.tormetra.lele.interact.interact.base.screenshare.InteractRtcShareManager;
import com.tormetra.lele.interact.interact.base.screenshare.InteractRtcShareModel;
import com.tormetra.lele.interact.interact.screenshare.ScreenShareLog;
import com.tormetra.lele.interact.interact.screenshare.vm.ScreenShareVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 屏幕共享
 */
public class ScreenShareFragment extends BaseCountDownFragment<LeleInteractFragmentScreenShareBinding, ScreenShareVM> {

    /**
     * Holds the share view inside binding.screenShareParent. It is released on stop and finish but
     * never set to null, so later calls still reach it.
     */
    private InteractRtcShareManager interactRtcShareManager;

    private static final String TAG = "ScreenShareFragment";

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ScreenShareVM.class);
    }

    @Override
    protected LeleInteractFragmentScreenShareBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleInteractFragmentScreenShareBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // A subclass that overrides initView must call super, or the manager stays null and every
        // share message is skipped.
        interactRtcShareManager = new InteractRtcShareManager(binding.screenShareParent);
    }

    @Override
    protected void initData() {
        super.initData();
        // The observer is owned by the activity, so it outlives this fragment's view; onDetach
        // removes it for that reason.
        getOuterVm(SeatInteractServiceVM.class).getTeacherMicStatus().observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (interactRtcShareManager != null) {
                    // The mic value is passed on unchanged, null included, inside an audio-state
                    // action.
                    interactRtcShareManager.handleScreenShareMessage(new InteractRtcShareModel("action_change_audio_state", aBoolean));
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // removeObservers with the activity as owner drops every mic-status observer owned by that
        // activity, not only this fragment's.
        getOuterVm(SeatInteractServiceVM.class).getTeacherMicStatus().removeObservers(getActivity());
    }

    @Override
    protected void start(InteractModel interactModel) {
        super.start(interactModel);
    }

    /**
     * 开始屏幕共享
     */
    @Override
    protected void screenShare(InteractModel interactModel) {
        try {
            JSONObject screenShareBody = interactModel.getData();
            // Data is handled only when it is present and the manager exists; otherwise the
            // message is ignored.
            if (screenShareBody != null && interactRtcShareManager != null) {
                dealScreenShareMessage(screenShareBody);
            }
        } catch (Exception e) {
            // Any exception from reading the data or handling it is caught here and reported to
            // the server log rather than passed up.
            ScreenShareLog.serverLog(TAG, "screenShare:Exception:" + e.getMessage());
        }
    }

    /**
     * 倒计时暂停状态发生变化的时候
     */
    @Override
    protected void onCountDownPauseStatus(Boolean aBoolean) {
        super.onCountDownPauseStatus(aBoolean);
        // A null pause status is ignored. Otherwise the value is sent to the manager, unchanged,
        // as the playing flag of an action_playing action.
        if (interactRtcShareManager != null && aBoolean != null) {
            InteractRtcShareModel interactRtcShareModel = new InteractRtcShareModel();
            interactRtcShareModel.setAction("action_playing");
            interactRtcShareModel.setPlaying(aBoolean);
            interactRtcShareManager.handleScreenShareMessage(interactRtcShareModel);
        }
    }

    /**
     * 处理屏幕共享
     */
    private void dealScreenShareMessage(JSONObject screenShareBody) {
        if (screenShareBody == null) {
            return;
        }
        ScreenShareLog.serverLog(TAG, "handleScreenShareMessage:" + screenShareBody);
        // Only "start" and "stop" set an action and change the mute flag. Any other value leaves
        // the model's action unset, but the model is still sent with the mic status and id.
        String action = screenShareBody.optString("action");
        InteractRtcShareModel interactRtcShareModel = new InteractRtcShareModel();
        if (TextUtils.equals(action, "start")) {
            interactRtcShareModel.setAction("action_start");
            // Starting a share mutes the teacher video; stopping it unmutes.
            setTeacherVideoMute(true);
        } else if (TextUtils.equals(action, "stop")) {
            interactRtcShareModel.setAction("action_stop");
            setTeacherVideoMute(false);
        }

        // Mic status is read at send time, and a null value counts as closed.
        interactRtcShareModel.setTeacherOpenMic(Boolean.TRUE.equals(getOuterVm(SeatInteractServiceVM.class).getTeacherMicStatus().getValue()));
        // A missing screenShareId becomes an empty string.
        interactRtcShareModel.setScreenShareId(screenShareBody.optString("screenShareId"));
        interactRtcShareManager.handleScreenShareMessage(interactRtcShareModel);
    }

    private void setTeacherVideoMute(boolean openOrClose) {
        ScreenShareLog.serverLog(TAG, "setTeacherVideoMute:" + openOrClose);
        try {
            // The mute flag is written only in playback or recorded lessons, and other lessons
            // leave it unchanged. An exception from reading the course status is logged rather
            // than thrown.
            if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
                getOuterVm(VideoInteractServiceVM.class).setVideoMute(openOrClose);
            }
        } catch (Exception e) {
            ScreenShareLog.serverLog(TAG, "setTeacherVideoMute:Exception:" + e.getMessage());
        }
    }

    /**
     * 停止屏幕共享
     */
    @Override
    protected void stop(InteractModel interactModel) {
        super.stop(interactModel);
        if (interactRtcShareManager != null) {
            interactRtcShareManager.release();
        }
        // The video is unmuted whichever action arrived last, so a share that never received
        // "stop" does not leave it muted.
        setTeacherVideoMute(false);
    }

    /**
     * 结束阶段
     *
     * @param interactModel 互动model
     */
    @Override
    protected void finish(InteractModel interactModel) {
        ScreenShareLog.logD(TAG, "finish interactModel:" + interactModel.toString());
        if (interactRtcShareManager != null) {
            interactRtcShareManager.release();
        }
        setTeacherVideoMute(false);
        // Unlike stop, finish does not call the parent's finish. It removes the fragment itself
        // after releasing the manager and unmuting.
        removeFragment();
    }

    /**
     * 中途服务重启的时候 或者 app进入前台的时候
     */
    @Override
    protected void revert(InteractModel interactModel) {
        super.revert(interactModel);
        ScreenShareLog.logD("revert", "interactModel:" + interactModel.toString());
        try {
            // Only an interaction still in the START state is restored; in any other state only
            // the parent's revert runs.
            if (interactModel.getInteractEventState() == InteractEventState.START) {
                // The countdown is restored before the stored messages are checked, so it resumes
                // even when there is no message to replay.
                revertCountDownTime(interactModel);
                RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
                if (revertInteractMessage == null
                        || revertInteractMessage.downMessage == null
                        || revertInteractMessage.downMessage.isEmpty()) {
                    return;
                }
                // Stored messages are nested: downMessage maps "SCREEN_SHARE" to a map whose own
                // "SCREEN_SHARE" key holds a list of message maps, each with a "body" JSON string.
                Map<String, List<Map<String, String>>> screenShareMessageList = (Map) revertInteractMessage.downMessage.get("SCREEN_SHARE");
                if (screenShareMessageList == null || screenShareMessageList.get("SCREEN_SHARE") == null) {
                    return;
                }
                List<Map<String, String>> screenShareMessages = screenShareMessageList.get("SCREEN_SHARE");
                if (screenShareMessages == null || screenShareMessages.isEmpty()) {
                    return;
                }

                if (interactRtcShareManager != null) {
                    // 说明服务断开过
                    String screenShareBodyString = screenShareMessages.get(0).get("body");
                    JSONObject screenShareBody = new JSONObject(screenShareBodyString);
                    dealScreenShareMessage(screenShareBody);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
