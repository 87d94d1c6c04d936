/*
 * Decides, for one seat, whether to show the avatar instead of video and whether to open its video
 * stream and mic. The decisions read the current SeatItemInfo, the stream mode, and the live
 * manager's room and stream state. updateItemInfo sets the info every check reads. Both avatar
 * checks call shouldOpenStream, which in pull mode also consults the downgrade switches through
 * getDemotionStreamState. clear resets the stream status and drops the info.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.model;

import android.text.TextUtils;

import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.seats.model.StreamStatus;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.online.functionlist.ServerPlanStatus;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;

public class SeatItemState {
    public static final int STREAM_PULL = 1;
    public static final int STREAM_PUSH = 2;
    private static final String TAG = "SeatItemState";
    protected SeatItemInfo seatItemInfo;

    /***
     * 老师
     */
    public static final int ITEM_TYPE_TEACHER = 100;
    /***
     * 我的画面
     */
    public static final int ITEM_TYPE_MY = 200;
    /*****
     * 其他学生
     */
    public static final int ITEM_TYPE_OTHER = 300;

    /**
     * Defaults to ITEM_TYPE_OTHER; only that type is subject to the switches in
     * getDemotionStreamState.
     */
    public int itemType = ITEM_TYPE_OTHER;

    public StreamStatus streamStatus = StreamStatus.STATUS_IDEL;


    /**
     * Push mode checks this seat's own camera and mic permission and skips the entered-room
     * requirement. Pull mode checks whether the user's stream has been added.
     */
    public int seatStreamMode = STREAM_PULL;

    /**
     * When true, other-type seats follow the stage stream switch instead of the seat stream
     * switch.
     */
    public boolean isLoseView = false;
    
    

    /**********************
     ***** public ********
     *********************/
    public void updateItemInfo(SeatItemInfo seatItemInfo) {
        this.seatItemInfo = seatItemInfo;
    }


    public SeatItemInfo getItemInfo() {
        return seatItemInfo;
    }

    public boolean shouldShowAvatar() {
        if (seatItemInfo == null) {
            loginfo(TAG, "shouldShowAvatar seatItemInfo == null");
            return true;
        }
        boolean streamState = streamStatus != StreamStatus.STATUS_PLAYING;
        boolean streamPull = !shouldOpenStream();
        boolean isShield = isShield();
        boolean offLine = seatItemInfo.online.isUserOffLine();
        boolean hasFirstFrame = !GroupLiveManager.getInstance().liveManager().puller().isUserRenderFirstFrame(seatItemInfo.stuId);
        boolean background = seatItemInfo.cameraStatus.background;
        // Any single true condition forces the avatar, so video shows only when all are false. For
        // example, a playing stream with its first frame rendered still shows the avatar if the
        // user is in the background.
        boolean show = streamState || streamPull || isShield || offLine || hasFirstFrame || background;
        loginfo(TAG, seatItemInfo.stuId + "  是否显示头像= " + show + "  一个为true就显示头像"
                + " streamState =" + streamState + " isShield=" + isShield
                + "  推拉流状态 =" + streamPull + " 离线中 =" + offLine
                + " 无首帧 =" + hasFirstFrame + "  在后台=" + background
        );
        return show;
    }

    /**
     * 老师渲染判断
     * @return
     */
    public boolean teacherShowCamera() {
        // Dereferences seatItemInfo without a check, so updateItemInfo must come first. True,
        // meaning show the avatar, when the user is offline or the camera is shielded.
        loginfo("SeatBaseItemView", "是否离线===" + seatItemInfo.online.isUserOffLine() + "摄像头是否关闭===" + isShield());
        return seatItemInfo.online.isUserOffLine() || isShield();// 这里为true显示头像
    }

    /**
     * 是否为学生角色
     * @return
     */
    public boolean isActor() {
        if (seatItemInfo == null) {
            return false;
        }
        return "student".equals(seatItemInfo.stuRole);
    }

    /*****
     * 自己的画面走的独立逻辑
     * @return
     */
    public boolean myShouldShowAvatar() {
        if (seatItemInfo == null) {
            loginfo(TAG, "myShouldShowAvatar seatItemInfo == null");
            return true;
        }
        boolean streamState = streamStatus != StreamStatus.STATUS_PLAYING;
        boolean streamPull = !shouldOpenStream();
        boolean isShield = isShield();
        // For the local seat, not online counts as offline, and the publisher's preview replaces
        // the first-frame check. The avatar therefore stays until previewing starts.
        boolean offLine = !seatItemInfo.online.isOnline();
        boolean hasPre = !GroupLiveManager.getInstance().liveManager().publisher().isPreviewing();
        boolean background = seatItemInfo.cameraStatus.isBackground();

        boolean show = streamState || streamPull || isShield || offLine || hasPre || background;
        loginfo(TAG, seatItemInfo.stuId + "  是否显示头像= " + show + "  一个为true就显示头像"
                + " streamState =" + streamState + " isShield=" + isShield
                + "  推拉流状态 =" + streamPull + " 离线中 =" + offLine
                + " 无预览=" + hasPre + "  在后台=" + background
        );
        return show;
    }


    public boolean shouldOpenStream() { //判断是否需要拉流
        // Outside the room only push mode continues; pull mode returns false.
        if ((GroupLiveManager.getInstance().liveManager().isEnterRoom() || STREAM_PUSH == seatStreamMode)) {

            if (seatItemInfo == null) {
                loginfo(TAG, "拉流检测 seatItemInfo == null return");
                return false;
            }
            boolean streamAdd = false;
            boolean openable = false;
            // Push mode requires an open, permitted camera. Pull mode needs the stream added and
            // the downgrade switch on; any other mode leaves streamAdd false.
            if (STREAM_PUSH == seatStreamMode) {
                openable = seatItemInfo.deviceState.cameraOpen;
                boolean cameraPermission = seatItemInfo.cameraStatus.hasCameraPermissison();
                loginfo(TAG, seatItemInfo.stuId + "  推流状态Camera" + " cameraPermission = " + cameraPermission + " cameraOpen = " + openable);
                return openable && cameraPermission;
            } else if (STREAM_PULL == seatStreamMode) {
                streamAdd = GroupLiveManager.getInstance().liveManager().puller().isUserStreamAdd(seatItemInfo.stuId);
                openable = getDemotionStreamState();
                loginfo(TAG, seatItemInfo.stuId + "  拉流状态 流是否加入streamAdd = " + streamAdd + " 服务降级检测 是否拉流 = " + openable);
            }

            return streamAdd && openable;

        } else {
            loginfo(TAG, "拉流检测 未进房 return false");
            return false;
        }
    }

    /*****
     * 观看端，降级控制
     * @return
     */
    protected boolean getDemotionStreamState() {
        // Non-other seats always return true. An other seat with isLoseView true returns the stage
        // stream status.
        if (itemType == SeatItemState.ITEM_TYPE_OTHER) {
            if (isLoseView) {
                return ServerPlanStatus.getStageStreamStatus();
            } else {
                return ServerPlanStatus.getSeatStreamStatus();
            }
        } else {
            return true;
        }
    }

    public boolean checkMicError() { //是否弹麦克风申请界面
        // True for any micLimit other than "permission", including null; seatItemInfo must be set.
        return !TextUtils.equals(seatItemInfo.micStatus.micLimit, "permission");
    }


    /******
     * shouldDisplayCameraClosedInteraction
     * @return true 展示头像， false 展示对方正在关闭视频
     */
    public boolean isShield() {
        // Reads cameraStatus directly; both avatar checks call it only after their own null
        // checks.
        boolean isShied = seatItemInfo.cameraStatus.isShied();
        return isShied;
    }

    public boolean shouldOpenMic() {
        if ((GroupLiveManager.getInstance().liveManager().isEnterRoom() || STREAM_PUSH == seatStreamMode)) {

            if (seatItemInfo == null) {
                loginfo(TAG, "shouldOpenMic seatItemInfo == null ");
                return false;
            }

            boolean status = isAudioOpen(seatItemInfo);
            String power = ("   mic信息 " + getMicStatusInfo(seatItemInfo));
            boolean result = false;

            // Push mode needs the mic open and permitted; pull mode needs the mic open and the
            // stream added; any other mode gives false.
            if (STREAM_PUSH == seatStreamMode) {
                boolean mic = hasMicPermisssion(seatItemInfo);
                result = (status && mic);
                loginfo(TAG, seatItemInfo.stuId + "  是否开启mic  " + result + " 自己mic状态 "
                        + " isAudioOpen = " + status
                        + " hasMicPermisssion = " + mic
                        + power);
            } else if (STREAM_PULL == seatStreamMode) {
                boolean streamAdd = GroupLiveManager.getInstance().liveManager().puller().isUserStreamAdd(seatItemInfo.stuId);
                result = (status && streamAdd);
                loginfo(TAG, seatItemInfo.stuId + "  是否开启mic   " + result + " 是否有流 streamAdd =" + streamAdd
                        + " isAudioOpen = " + status
                        + power

                );
            }

            return result;
        } else {
            loginfo(TAG, "shouldOpenMic 未进房 ");
            return false;
        }
    }

    public boolean isAudioOpen() {
        if (seatItemInfo != null) {
            return seatItemInfo.micStatus.isMicOpen();
        }
        return false;
    }

    /**
     * Each of these helpers returns false, or an empty string, when the info is null.
     */
    boolean isAudioOpen(SeatItemInfo seatItemInfo) {
        if (seatItemInfo != null) {
            return seatItemInfo.micStatus.isMicOpen();
        }
        return false;
    }

    boolean hasMicPermisssion(SeatItemInfo seatItemInfo) {
        if (seatItemInfo != null) {
            return seatItemInfo.micStatus.hasMicPermisssion();
        }
        return false;
    }

    String getMicStatusInfo(SeatItemInfo seatItemInfo) {
        if (seatItemInfo != null && seatItemInfo.micStatus != null) {
            return CommonUtils.nullableToString(seatItemInfo.micStatus);
        }
        return "";
    }

    /**
     * itemType, seatStreamMode and isLoseView are kept.
     */
    public void clear() {
        streamStatus = StreamStatus.STATUS_IDEL;
        seatItemInfo = null;
    }

    public String getStuId() {
        String stuId = "";
        if (seatItemInfo != null) {
            stuId = seatItemInfo.stuId;
        }
        return stuId;
    }

    /**
     * Logs are tagged with the current student ID, which is empty before updateItemInfo.
     */
    public void loginfo(String tag, String msg) {
        SeatLog.info(tag, getStuId(), msg);
    }
}
