/*
 * Per-seat view model that turns `SeatItemInfo` updates into LiveData values for the seat view and
 * decides whether this student's stream should be pulled. The constructor builds the
 * `SeatItemState` through an overridable factory and hands that same object to a `SeatItemStream`.
 * Both therefore read one shared state. `updateItemInfo` stores the new info, refreshes the
 * LiveData fields and ends with `checkStream`. `checkStream` remembers the last visibility flag,
 * and once the room is entered it passes to `changePullState`, which opens or closes the pull.
 * `clear` stops the stream before clearing the state.
 */
package com.tormetra.lele.seats.item.viewmodel;

import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemCamera;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemCoverStatus;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemHandsUp;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemMic;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemOnline;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemPoint;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemTitleLevel;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.viewmodel.UnPeekLiveData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig;
import com.tormetra.lele.seats.item.model.SeatItemState;
import com.tormetra.lele.seats.messagebox.ChatMessageBundle;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;

public class SeatItemVM {
    /**
     * Public and shared with `seatItemStream`. Assigning a new object here does not update the
     * reference the stream already holds.
     */
    public SeatItemState seatItemState;
    public MutableLiveData<String> nameLiveData = new MutableLiveData<>();
    public MutableLiveData<ItemOnline> onlineLiveData = new MutableLiveData<>();
    public MutableLiveData<ItemMic> micLiveData = new MutableLiveData<>();
    public MutableLiveData<ItemMic> micInteractLiveData = new MutableLiveData<>();
    public MutableLiveData<ItemCamera> cameraLiveData = new MutableLiveData<>();
    public MutableLiveData<ItemPoint> pointLiveData = new MutableLiveData<>();
    public MutableLiveData<ItemPoint> pointsLiveData = new MutableLiveData<>();
    public MutableLiveData<ItemTitleLevel> powerTitleLiveData = new MutableLiveData<>();
    public MutableLiveData<ItemHandsUp> handUpLiveData = new MutableLiveData<>();
    public MutableLiveData<ItemCoverStatus> coverStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> studyHallLoadingStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<String> firstFrameLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> audioVolumeLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> studyHallAudioVolumeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> initInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> answeringLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> graffitiLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> courseWareLiveData = new MutableLiveData<>();
    public UnPeekLiveData<ChatMessageBundle> teacherChatMessageBundle = new UnPeekLiveData<>();
    public UnPeekLiveData<ChatMessageBundle> stuChatMessageBundle = new UnPeekLiveData<>();
    public UnPeekLiveData<String> showMvpIconLiveData = new UnPeekLiveData<>();
    public MutableLiveData<String> showRobotEnterLiveData = new MutableLiveData<>();
    public MutableLiveData<String> showRobotQuitLiveData = new MutableLiveData<>();

    protected ISeatFunctionConfig seatFunctionConfig;
    /**
     * 是否同城专属辅导老师教学
     */
    protected boolean isIntraCity;

    public final SeatViewModel seatViewModel;
    public SeatItemStream seatItemStream;

    private final String TAG = "SeatItemVM";

    public SeatItemVM(SeatViewModel seatViewModel) {
        this.seatViewModel = seatViewModel;
        // The factory runs from this constructor, so a subclass override executes before that
        // subclass's own field initializers. The state must exist before the stream, which keeps a
        // reference to it.
        this.seatItemState = createSeatItemState();
        seatItemStream = new SeatItemStream(seatItemState);
    }

    /**
     * 创建 item 数据
     */
    protected SeatItemState createSeatItemState() {
        return new SeatItemState();
    }


    /**
     * 设置用户信息
     */
    public void updateItemInfo(SeatItemInfo seatItemInfo) {
        setIntraCityStatus();
        // Runs before the state is updated, so `getSeatItemInfo` still returns the info held
        // before this call and its `micNativeState` can be carried over.
        updateMicInfo(seatItemInfo);

        seatItemState.updateItemInfo(seatItemInfo);

        nameLiveData.setValue(seatItemInfo.stuName);
        onlineLiveData.setValue(seatItemInfo.online);
        cameraLiveData.setValue(seatItemInfo.cameraStatus);
        handUpLiveData.setValue(seatItemInfo.handsUp);
        pointLiveData.setValue(seatItemInfo.points);
        powerTitleLiveData.setValue(seatItemInfo.titleLevel);
        // Only the current user's own seat posts its info to the group info event.
        if (seatViewModel.isMy(seatItemInfo.stuId)) {
            seatViewModel.getSeatsInnerLiveDatas().getSeatGroupInfoEvent().setValue(seatItemInfo);
        }
        String robotId = String.valueOf(seatItemInfo.replaceRobotId);
        // When `replaceRobotId`, as a string, is an id currently seated, that id is posted to
        // `showRobotQuitLiveData`.
        if (seatViewModel.getVmHelper().isSeatStu(robotId)) {
            SeatLog.info(TAG, getStuId(), "[updateItemInfo] 机器人replaceRobotId == " + robotId);
            showRobotQuitLiveData.setValue(robotId);
        }
        // True only for an exact match with "authorized"; a null state gives false.
        graffitiLiveData.setValue(TextUtils.equals("authorized", seatItemInfo.whiteBoardAuthState));
        // Uses the remembered visibility flag, so an info update re-evaluates the pull without
        // changing visibility.
        checkStream();
    }

    /**
     * 同城专属跟辅导老师教学的状态
     */
    public void setIntraCityStatus() {
        seatFunctionConfig = seatViewModel.getSeatConfig();
        if (seatFunctionConfig != null) {
            isIntraCity = seatFunctionConfig.isTutorTeaching();
        }
    }

    /**
     * 更新麦克风状态
     */
    private void updateMicInfo(SeatItemInfo seatItemInfo) {
        // Keeps the old `micNativeState` and takes every other mic field from the new info. When
        // old mic status exists, the new `micStatus` must be non-null.
        SeatItemInfo oldItemInfo = getSeatItemInfo();
        if (null != oldItemInfo && oldItemInfo.micStatus != null) {
            seatItemInfo.micStatus.micNativeState = oldItemInfo.micStatus.micNativeState;
        }
        micLiveData.setValue(seatItemInfo.micStatus);
    }


    /**
     * 获取座位信息
     */
    public SeatItemInfo getSeatItemInfo() {
        return seatItemState.getItemInfo();
    }

    /**
     * 是否 view 丢失
     */
    public boolean isLoseView() {
        return seatItemState.isLoseView;
    }

    /**
     * 设置 view 是否丢失
     *
     * @param loseView true 表示丢失；false 表示 view 未被移除
     */
    public void setLoseViewState(boolean loseView) {
        this.seatItemState.isLoseView = loseView;
    }

    /**
     * 获取 seat 数据类
     */
    public SeatItemState getSeatItemState() {
        return seatItemState;
    }

    /**
     * Starts as true, so a `checkStream()` before any `checkStream(boolean)` treats the seat as
     * visible.
     */
    private boolean videoStreamState = true;

    /**
     * item 展示view
     */
    public void checkStream(boolean onView) {
        // Stored before the guard below, so a visibility change made before entering the room is
        // applied by the next `checkStream()`.
        videoStreamState = onView;
        if (seatItemState.getItemInfo() == null || !seatItemStream.isEnterRoom()) {
            SeatLog.info(TAG, getStuId(), "检测拉流  checkStream itemInfo =" + CommonUtils.nullableToString(seatItemState.getItemInfo()) + " 是否进房成功：" + seatItemStream.isEnterRoom());
            return;
        }

        changePullState(onView);
    }

    public void checkStream() {
        checkStream(videoStreamState);
    }


    private boolean isTeacherByUserID(String userID) {
        return TextUtils.equals(userID, AppGlobal.getInstance().getmTeacherInfo().lecturerId)
                || TextUtils.equals(userID, AppGlobal.getInstance().getmTeacherInfo().tutorId);
    }

    /**
     * False only when attention mode is on and the view is not lost. For example, attention mode
     * on with `isLoseView` false gives false, so video is not pulled.
     */
    protected boolean attentionModeVideoState() {
        return !seatViewModel.isAttentionMode() || isLoseView();
    }

    /**
     * 开始拉流
     *
     * @param onView 是否可视
     */
    protected void changePullState(boolean onView) {
        if (seatItemState.getItemInfo() == null) {
            SeatLog.info(TAG, getStuId(), "检测拉流  getItemInfo == null return");
            return;
        }

        if (!seatItemStream.isInPlayList()) {
            SeatLog.info(TAG, getStuId(), "检测拉流，但是直播底层用户列表中没有这个学生 return");
            return;
        }

        // Example: an online student, visible, with attention mode off and `shouldOpenStream` true
        // gives video true. Audio ignores visibility and attention mode, so a hidden seat can
        // still pull audio. An offline student gets false for both.
        boolean isOnline = !seatItemState.getItemInfo().online.isUserOffLine();
        String stuName = seatItemState.getItemInfo().stuName;
        boolean isOpenStream = isOnline && onView && attentionModeVideoState() && seatItemState.shouldOpenStream();
        boolean isOpenMic = isOnline && seatItemState.shouldOpenMic();

        SeatLog.info(TAG, getStuId(), "座位席item 拉流检测 stuId = " + seatItemState.getItemInfo().stuId + " isOnline =" + isOnline + " view 是否可见 = " + onView + " 专注模式 是否拉视频 = " + attentionModeVideoState() + " 是否拉视频 = " + isOpenStream + " 是否拉音频 =" + isOpenMic);

        // With neither track wanted, the pull is stopped (status becomes `STATUS_STOP`) and both
        // play flags are turned off explicitly.
        if (!isOpenStream && !isOpenMic) {
            seatItemStream.closePullStream();
            seatItemStream.setPullVideoStatus(false);
            seatItemStream.setPullAudioStatus(false);
            SeatLog.info(TAG, getStuId(), " 视频 false 音频 false return");
            return;
        }

        // Each play flag is changed only when it differs from the puller's current state, which
        // avoids redundant calls.
        if (seatItemStream.isPlayingVideo() != isOpenStream) {
            loginfo(TAG, "设置用户视频状态 video = " + isOpenStream);
            seatItemStream.setPullVideoStatus(isOpenStream);
        }

        if (seatItemStream.isPlayingAudio() != isOpenMic) {
            loginfo(TAG, "设置用户音频状态 audio = " + isOpenMic);
            seatItemStream.setPullAudioStatus(isOpenMic);
        }

        SeatLog.info(TAG, getStuId(), "seatStreamState 开始拉流 openPullStream");

        // Called on every check that wants at least one track, even if the user is already
        // playing.
        seatItemStream.openPullStream(isOpenStream, isOpenMic);
    }


    /**
     * 是否打开麦克风
     */
    public boolean shouldOpenMic() {
        return seatItemState.shouldOpenMic();
    }

    /**
     * 是否应该显示默认头像而不显示视频画面
     *
     * @return true: 显示
     */
    public boolean shouldShowAvatar() {
        if (seatItemState != null) {
            return seatItemState.shouldShowAvatar();
        }
        return false;
    }

    /**
     * 讲台是否有主摄像头
     *
     * @return true 有摄像头画面，false 只音频
     */
    public boolean teacherHasCamera() {
        if (seatItemState != null) {
            return seatItemState.teacherShowCamera();
        }
        return false;
    }


    /**
     * 设置 view
     */
    public void setVideoView(FrameLayout videoView, IStreamLiveManager.PlayViewKey key) {
        if (seatItemState.getItemInfo() == null) {
            SeatLog.error(TAG, getStuId(), " setVideoView error ItemInfo == null 检查调用时序");
            return;
        }

        seatItemStream.setVideoView(videoView, key);
    }

    /**
     * 移除 view
     */
    public void removeVideoView(IStreamLiveManager.PlayViewKey key) {
        if (seatItemState.getItemInfo() == null) {
            SeatLog.error(TAG, getStuId(), " removeVideoView error ItemInfo == null");
            return;
        }

        seatItemStream.removeVideoView(key);
    }

    /**
     * 停止拉流
     */
    public void stopStream() {
        seatItemStream.clear();
    }


    /**
     * 清空数据
     */
    public void clear() {
        loginfo(TAG, "座位席 item 清空数据 clear, stuId == " + seatItemState.getStuId());

        stopStream();
        seatItemState.clear();

    }

    /**
     * 获取 学生ID
     */
    public String getStuId() {
        SeatItemInfo itemInfo = seatItemState.getItemInfo();

        return itemInfo != null ? itemInfo.stuId : "";
    }

    /**
     * 获取 学生姓名
     */
    public String getStuName() {
        SeatItemInfo itemInfo = seatItemState.getItemInfo();

        return itemInfo != null ? itemInfo.stuName : "";
    }

    /**
     * The `TAG` parameter shadows the field, so callers choose the tag; the student id is always
     * added.
     */
    public void loginfo(String TAG, String msg) {
        SeatLog.info(TAG, getStuId(), msg);
    }

    @Override
    public String toString() {
        SeatItemInfo itemInfo = getSeatItemInfo();
        if (null != itemInfo) {
            return "name : " + itemInfo.stuName + ", id: " + itemInfo.stuId;
        } else {
            return "seatItemInfo 为null";
        }
    }

    public boolean isMy() {
        return seatViewModel.getVmHelper().isMy(getStuId());
    }

    public boolean isTeacher() {
        return seatViewModel.getVmHelper().isTeacher(getStuId());
    }
}
