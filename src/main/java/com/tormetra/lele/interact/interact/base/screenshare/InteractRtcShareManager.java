/*
 * Shows a screen-share stream or video inside a container the caller supplies, driven by action
 * messages. The constructor inflates the share layout into the container, hides it, and picks a
 * live or playback IRtcScreenShare from the course status at that moment. handleScreenShareMessage
 * dispatches each message. Start builds an IRtcSharingModel and shows the container, stop ends
 * sharing and hides it, and the play and audio actions forward flags to the same player. The last
 * started model is kept so later stop and audio changes refer to it, and release tears everything
 * down.
 */
package com.tormetra.lele.interact.interact.base.screenshare;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.basic_business.newclassroom.rtcshare.IRtcScreenShare;
import com.tormetra.lele.basic_business.newclassroom.rtcshare.IRtcSharingModel;
import com.tormetra.lele.basic_business.newclassroom.rtcshare.RtcSharingLiveManager;
import com.tormetra.lele.basic_business.newclassroom.rtcshare.RtcSharingPlaybackManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.screenshare.ScreenShareLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.FileUtil;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.io.File;
import java.util.List;

/**
 * 屏幕共享容器
 */
public class InteractRtcShareManager {

    private static final String TAG = "InteractRtcShareManager";

    /**
     * 共享屏幕的布局空间
     */
    private FrameLayout screenShareView;
    /**
     * 外层容器布局
     */
    private ViewGroup screenShareContainer;

    /**
     * Model of the current share; it is null until the first start and again after release, and
     * stop and audio changes skip the player while it is null.
     */
    private IRtcSharingModel rtcSharingModel;
    private IRtcScreenShare rtcScreenShare;

    /**
     * 屏幕共享的资源映射
     **/
    private List<InteractScreenShareMapperModel> screenShareMapperModels;


    public InteractRtcShareManager(ViewGroup screenShareContainer) {
        // Passing the container as root attaches the inflated layout to it, so screen_share_view
        // can be found on the container right after.
        LayoutInflater.from(screenShareContainer.getContext()).inflate(R.layout.lele_interact_screen_share, screenShareContainer);
        this.screenShareContainer = screenShareContainer;
        screenShareView = screenShareContainer.findViewById(R.id.screen_share_view);
        // Starts hidden; only a start action makes it visible.
        screenShareContainer.setVisibility(View.GONE);
        initRtcSharingManager(screenShareContainer);
    }

    private void initRtcSharingManager(ViewGroup screenShareContainer) {
        AppGlobal appGlobal = AppGlobal.getInstance();
        //直播课
        if (appGlobal.getCourseStatusType().isLiveOrStudyHallLesson()) {
            // The implementation is fixed here for the manager's lifetime: live and study-hall
            // lessons get the live player, and every other course type gets the playback player.
            rtcScreenShare = new RtcSharingLiveManager();
        } else {
            //回放课
            rtcScreenShare = new RtcSharingPlaybackManager(screenShareContainer.getContext());
        }
    }

    /********************************************* 处理 Service 回传的消息 *******************************************************/
    /**
     * 处理通知 通知信息
     *
     * @param interactRtcShareModel 屏幕共享的model
     */
    public void handleScreenShareMessage(InteractRtcShareModel interactRtcShareModel) {
        ScreenShareLog.serverLog(TAG, "handleScreenShareMessage->" + interactRtcShareModel);
        // Any exception during dispatch, including a null model or a null action reaching the
        // string switch, is logged and swallowed, so one bad message does not stop later ones.
        try {
            String stateAction = interactRtcShareModel.getAction();
            switch (stateAction) {
                case InteractRtcShareModel.Action.ACTION_START:
                    //开始共享
                    startScreenShare(interactRtcShareModel);
                    break;
                case InteractRtcShareModel.Action.ACTION_STOP:
                    //停止共享
                    stopScreenShare();
                    // After ending the share, stop also forwards this message's playing flag to
                    // the player.
                    changePlayStatus(interactRtcShareModel);
                    break;
                case InteractRtcShareModel.Action.ACTION_PLAYING:
                    changePlayStatus(interactRtcShareModel);
                    break;
                case InteractRtcShareModel.Action.ACTION_CHANGE_AUDIO_STATUS:
                    changeAudioStatus(interactRtcShareModel);
                    break;
                // Unknown actions are ignored.
                default:
                    break;
            }
        } catch (Exception e) {
            ScreenShareLog.serverLog(TAG, "handleScreenShareMessage->Exception:" + e.getMessage());
        }
    }

    /**
     * 开始屏幕共享
     *
     * @param interactRtcShareModel 数据模型
     */
    private void startScreenShare(InteractRtcShareModel interactRtcShareModel) {
        // A fresh model replaces any earlier one on every start; the previous model is not passed
        // to onSharingStop here.
        rtcSharingModel = new IRtcSharingModel();
        AppGlobal appGlobal = AppGlobal.getInstance();
        // Live lessons read the room and lecturer stream from the global RTC info, and streamAudio
        // is the inverse of the teacher mic flag: mic open (true) gives streamAudio false.
        if (appGlobal.getCourseStatusType().isLiveOrStudyHallLesson()) {
            //直播课
            rtcSharingModel.roomId = AppGlobal.getInstance().getRtcInfo().getRtcScreenRoom().getRoomId();
            rtcSharingModel.streamId = AppGlobal.getInstance().getRtcInfo().getRtcScreenRoom().getLecturerStreamId();
            rtcSharingModel.teacherName = AppGlobal.getInstance().getmTeacherInfo().lecturerName;
            //流音频的状态 true 播放，false 不播放
            rtcSharingModel.streamAudio = !interactRtcShareModel.isTeacherOpenMic();
        } else {
            //回放课
            InteractScreenShareMapperModel mapper = getScreenShareMapper(interactRtcShareModel.getScreenShareId());
            // Playback resolves the local video by the mapper's file MD5; if no mapping is found,
            // the model still goes to onSharingStart without mediaId or playbackUrl.
            if (mapper != null) {
                ScreenShareLog.serverLog(TAG, "mapper:" + mapper);
                rtcSharingModel.mediaId = mapper.getFileMd5();
                String resourcePath = ResourcesLs.getInstance().getScreenShareVideoPath(mapper.getFileMd5());
                rtcSharingModel.playbackUrl = resourcePath;
            } else {
                ScreenShareLog.serverLog(TAG, "mapper == null " + interactRtcShareModel.getScreenShareId());
            }
        }

        if (rtcScreenShare != null) {
            rtcScreenShare.onSharingStart(screenShareView, rtcSharingModel);
        }
        if (screenShareContainer != null) {
            screenShareContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 结束屏幕共享
     */
    private void stopScreenShare() {
        // Before any start, or after release, rtcSharingModel is null, so only the container is
        // hidden.
        if (rtcScreenShare != null && rtcSharingModel != null) {
            rtcScreenShare.onSharingStop(rtcSharingModel);
        }
        if (screenShareContainer != null) {
            screenShareContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 改变播放标识
     *
     * @param request 播放状态
     */
    private void changePlayStatus(InteractRtcShareModel request) {
        if (rtcScreenShare != null) {
            ScreenShareLog.serverLog(TAG, "改变播放状态 " + request.isPlaying());
            rtcScreenShare.changePlayStatus(request.isPlaying());
        }
    }

    /**
     * 改变音频状态
     *
     * @param request 改变音频状态的请求
     */
    private void changeAudioStatus(InteractRtcShareModel request) {
        // Uses the same inversion as at start, so a true mic flag turns stream audio off; before
        // any start this is ignored because no model exists yet.
        if (rtcScreenShare != null && rtcSharingModel != null) {
            ScreenShareLog.serverLog(TAG, "改变音频状态 " + request.isTeacherOpenMic());
            rtcSharingModel.streamAudio = !request.isTeacherOpenMic();
            rtcScreenShare.changeAudioStatus(rtcSharingModel);
        }
    }

    /**
     * 根据 screenShareId 找到对应的 映射对象，添加缓存，避免重复读取映射文件
     *
     * @param screenShareId 屏幕共享的id
     * @return 对应的映射对象，找不到时为 null
     */
    private InteractScreenShareMapperModel getScreenShareMapper(String screenShareId) {
        // The mapping list is read once and cached; if the path or the file contents are empty it
        // stays null and the file is tried again on the next lookup.
        if (screenShareMapperModels == null) {
            String screenShareMapperPath = ResourcesLs.getInstance().getScreenShareMapperPath();
            ScreenShareLog.serverLog(TAG, "resourcePath:" + screenShareMapperPath);
            if (!TextUtils.isEmpty(screenShareMapperPath)) {
                String loadData = FileUtil.readUTFFileToString(new File(screenShareMapperPath));
                ScreenShareLog.serverLog(TAG, "loadData:" + loadData);
                if (!TextUtils.isEmpty(loadData)) {
                    screenShareMapperModels = GsonUtils.parseJsonArrayWithGson(loadData, InteractScreenShareMapperModel.class);
                }
            }
        }

        if (screenShareMapperModels != null) {
            // Linear search that returns the first entry whose id matches, so with duplicate ids
            // the earlier entry wins; a null id matches an entry whose id is also null.
            for (InteractScreenShareMapperModel item : screenShareMapperModels) {
                if (TextUtils.equals(item.getScreenShareId(), screenShareId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /********************************************* 销毁 *******************************************************/

    /**
     * 释放资源
     */
    public void release() {
        // Stops first so that onSharingStop reaches the player before it is released.
        stopScreenShare();
        if (rtcScreenShare != null) {
            rtcScreenShare.release();
        }
        rtcSharingModel = null;
        // Clearing the cache makes any later lookup re-read the mapping file.
        screenShareMapperModels = null;
    }
}
