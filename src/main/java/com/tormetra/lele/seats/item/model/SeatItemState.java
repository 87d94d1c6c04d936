/*
 * Holds the display state of one classroom seat view and decides from it whether the seat shows an
 * avatar, opens a video stream or opens the microphone. Callers set the seat data with
 * updateItemInfo and set itemType, seatStreamMode, streamStatus and isLoseView directly. The
 * decision methods combine that data with room, puller and publisher state read from
 * GroupLiveManager. The avatar checks build on shouldOpenStream and isShield, and in pull mode
 * shouldOpenStream builds on getDemotionStreamState.
 */
package com.tormetra.lele.seats.item.model;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.seats.model.StreamStatus;

public class SeatItemState {
    private final static String TAG = "SeatItemState";
    // 视图类型
    public int itemType = ITEM_TYPE_OTHER;

    /**
     * Type codes for itemType; in this class only ITEM_TYPE_OTHER changes a result, through
     * getDemotionStreamState.
     */
    public static final int ITEM_TYPE_TEACHER = 100;

    public static final int ITEM_TYPE_MY = 200;

    public static final int ITEM_TYPE_OTHER = 300;

    public StreamStatus streamStatus = StreamStatus.STATUS_IDEL;
    // 座位视图的推拉流状态
    public int seatStreamMode = STREAM_PULL;
    // 数据信息
    protected SeatItemInfo seatItemInfo;
    // 拉流
    public static final int STREAM_PULL = 1;
    // 推流
    public static final int STREAM_PUSH = 2;
    // 代表该视图此区域数据失效了
    public boolean isLoseView = false;

    public void updateItemInfo(SeatItemInfo newData) {
        this.seatItemInfo = newData;
    }

    public SeatItemInfo getItemInfo() {
        return seatItemInfo;
    }

    /**
     * Returns true when the avatar should cover the video: seat data is missing, or any one of six
     * conditions holds (stream not playing, stream not to be opened, camera shielded, user
     * offline, no first frame rendered, app in background). A playing, unshielded, online seat
     * whose first frame has not yet arrived still shows the avatar.
     */
    public boolean shouldShowAvatar() {
        if (seatItemInfo == null) {
            loginfo(TAG, "shouldShowAvatar seatItemInfo == null");
            return true;
        }
        boolean streamState = streamStatus != StreamStatus.STATUS_PLAYING;
        boolean shouldOpenStream = !shouldOpenStream();

        boolean isShield;
        // When this area's data is marked lost, the lecturer-side shield flag replaces the seat's
        // own shield flag.
        if (isLoseView) {
            isShield = seatItemInfo.cameraStatus.isLecturerShied();
        } else {
            isShield = isShield();
        }
        boolean offline = seatItemInfo.online.isUserOffLine();
        // 无首帧
        boolean noFirstFrame = !GroupLiveManager.getInstance().liveManager().puller().isUserRenderFirstFrame(seatItemInfo.stuId);
        boolean isBackground = seatItemInfo.cameraStatus.background;

        boolean find = streamState || shouldOpenStream || isShield || offline || noFirstFrame || isBackground;

        loginfo(TAG, seatItemInfo.stuId + "  " + "是否显示头像= " + find + "  一个为true就显示头像 " +
                " streamState =" + streamState +
                " isShield=" + isShield +
                "  推拉流状态 =" + shouldOpenStream +
                " 离线中 =" + offline +
                " 无首帧 =" + noFirstFrame +
                "  在后台=" + isBackground
        );
        return find;
    }


    /**
     * Returns true when the user is offline or the camera is shielded; seatItemInfo must already
     * be set, because it is read without a null check.
     */
    public boolean teacherShowCamera() {
        loginfo("SeatBaseItemView",
                "是否离线===" + seatItemInfo.online.isUserOffLine() +
                        "摄像头是否关闭===" + isShield()
        );
        return seatItemInfo.online.isUserOffLine()
                || isShield();
    }


    /**
     * Variant of shouldShowAvatar for the local user's own seat: online state comes from isOnline,
     * and the first-frame check is replaced by whether the local publisher is previewing.
     */
    public boolean myShouldShowAvatar() {
        if (seatItemInfo == null) {
            loginfo(TAG, "myShouldShowAvatar seatItemInfo == null");
            return true;
        }
        boolean streamState = streamStatus != StreamStatus.STATUS_PLAYING;
        boolean shouldOpenStream = !shouldOpenStream();
        boolean isShield = isShield();
        boolean offline = !seatItemInfo.online.isOnline();
        boolean noPublish = !GroupLiveManager.getInstance().liveManager().publisher().isPreviewing();

        boolean isBackground = seatItemInfo.cameraStatus.isBackground();
        boolean find = streamState || shouldOpenStream || isShield || offline || noPublish || isBackground;


        loginfo(TAG, seatItemInfo.stuId + "  " + "myShouldShowAvatar，是否显示头像= " + find + "  一个为true就显示头像 " +
                " streamState =" + streamState +
                " isShield=" + isShield +
                "  推拉流状态 =" + shouldOpenStream +
                " 离线中 =" + offline +
                " 无预览=" + noPublish +
                "  在后台=" + isBackground
        );
        return find;
    }

    /**
     * 是否需要拉流或者推流
     * seatStreamMode 代表需要用拉流还是推流
     *
     * @return
     */
    public boolean shouldOpenStream() {
        // Room entry is checked first; until then no stream is opened in any mode.
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            loginfo(TAG, "拉流检测 未进房 return false");
            return false;
        }
        if (seatItemInfo == null) {
            loginfo(TAG, "拉流检测 seatItemInfo == null return");
            return false;
        }
        // Push mode needs the camera both switched on and permitted. Pull mode needs the puller to
        // have added the user's stream and the demotion check to allow it. Any other mode value
        // yields false.
        if (seatStreamMode == STREAM_PUSH) {
            boolean cameraOpen = seatItemInfo.deviceState.cameraOpen;
            boolean cameraPermission = seatItemInfo.cameraStatus.hasCameraPermissison();
            loginfo(TAG, seatItemInfo.stuId + "  " + "推流状态Camera cameraPermission = " + cameraPermission + " cameraOpen = " + cameraOpen);
            return (cameraOpen && cameraPermission);
        } else if (seatStreamMode == STREAM_PULL) {
            boolean addStream = GroupLiveManager.getInstance().liveManager().puller().isUserStreamAdd(seatItemInfo.stuId);
            boolean degrade = getDemotionStreamState();
            loginfo(TAG, seatItemInfo.stuId + "  " + "拉流状态 流是否加入streamAdd = " + addStream + "" +
                    " 服务降级检测 是否拉流 = " + degrade);
            return addStream && degrade;
        }
        return false;
    }

    // 降级设备上其他学生的视图不拉流
    protected boolean getDemotionStreamState() {
        // Only ITEM_TYPE_OTHER seats are affected, returning false on a demotion device so pull
        // mode opens no stream for them; teacher and own seats always get true.
        if (itemType == ITEM_TYPE_OTHER) {
            if (isLoseView) {
                return !AppGlobal.getInstance().isDemotionDevice();
            } else {
                return !AppGlobal.getInstance().isDemotionDevice();
            }
        }
        return true;
    }

    /**
     * Returns false only when the mic limit text equals "permission"; seatItemInfo is read without
     * a null check.
     */
    public boolean checkMicError() {
        if (TextUtils.equals(seatItemInfo.micStatus.micLimit, "permission")) {
            return false;
        }
        return true;
    }

    public boolean isShield() {
        return seatItemInfo.cameraStatus.isShied();
    }

    /**
     * Uses the same room and null guards as shouldOpenStream. In push mode the mic must be both
     * switched on and permitted; in pull mode the switch alone decides.
     */
    public boolean shouldOpenMic() {
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            loginfo(TAG, "shouldOpenMic 未进房 ");
            return false;
        }
        if (seatItemInfo == null) {
            loginfo(TAG, "shouldOpenMic seatItemInfo == null ");
            return false;
        }
        boolean micOpen = isAudioOpen(seatItemInfo);
        String info = "   ,mic信息 " + getMicStatusInfo(seatItemInfo);
        if (seatStreamMode ==
                STREAM_PUSH) {
            boolean micPermisssion = hasMicPermisssion(seatItemInfo);
            boolean shouldOpen = micOpen && micPermisssion;
            loginfo(TAG, seatItemInfo.stuId +
                    "  是否开启mic  " + shouldOpen +
                    " 自己mic状态  isAudioOpen = " + micOpen +
                    " hasMicPermisssion = " + micPermisssion + info);
            return shouldOpen;
        } else if (seatStreamMode == STREAM_PULL) {
            loginfo(TAG, seatItemInfo.stuId + "  是否开启mic = " + micOpen + " ,isAudioOpen = " + micOpen + info);
            return micOpen;
        }
        return false;
    }

    /**
     * A seat with no data counts as mic closed; the package-private overloads below apply the same
     * rule to a given info object.
     */
    public boolean isAudioOpen() {
        return seatItemInfo != null && seatItemInfo.micStatus.isMicOpen();
    }

    boolean isAudioOpen(SeatItemInfo itemInfo) {
        return itemInfo != null && itemInfo.micStatus.isMicOpen();
    }

    boolean hasMicPermisssion(SeatItemInfo itemInfo) {
        return itemInfo != null && itemInfo.micStatus.hasMicPermisssion();
    }

    String getMicStatusInfo(SeatItemInfo itemInfo) {
        if (itemInfo != null && itemInfo.micStatus != null) {
            return CommonUtils.nullableToString(itemInfo.micStatus);
        }
        return "";
    }

    /**
     * Resets only the stream status and the data; itemType, seatStreamMode and isLoseView keep
     * their values.
     */
    public void clear() {
        streamStatus = StreamStatus.STATUS_IDEL;
        seatItemInfo = null;
    }

    public String getStuId() {
        return seatItemInfo != null ? seatItemInfo.stuId : "";
    }

    public void loginfo(String tag, String msg) {
        SeatLog.info(tag, getStuId(), msg);
    }
}
