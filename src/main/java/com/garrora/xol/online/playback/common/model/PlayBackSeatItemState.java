/*
 * Decides, for one seat in playback, whether to show an avatar instead of video, whether to open
 * the seat's stream and whether to open its mic. Each decision reads the seat data in
 * seatItemInfo, the public streamStatus and seatStreamMode fields, and live state from the
 * GroupLiveManager singleton's puller or publisher. Both avatar checks call shouldOpenStream,
 * which in pull mode calls the getDemotionStreamState hook. shouldOpenMic calls the
 * package-private audio and permission helpers, so a subclass changes outcomes by overriding
 * those. clear() drops the seat data, so later checks take their null fallbacks.
 */
package com.garrora.xol.online.playback.common.model;

import com.tormetra.lele.basic_business.online.live.GroupLiveManager;

public class PlayBackSeatItemState {

    private static final String TAG = "PlayBackSeatItemState";

    /**
     * itemType defaults to ITEM_TYPE_MY, and no method in this class reads it, so the two values
     * only matter to callers that set or check it.
     */
    public static final int ITEM_TYPE_MY = 200;
    public static final int ITEM_TYPE_TEACHER = 100;

    public int itemType = ITEM_TYPE_MY;

    /**
     * Starts at STATUS_IDEL and clear() resets it to that value; the avatar checks treat every
     * value other than STATUS_PLAYING as not playing.
     */
    public PlayBackStreamStatus streamStatus = PlayBackStreamStatus.STATUS_IDEL;

    public static final int STREAM_PULL = 1;
    public static final int STREAM_PUSH = 2;

    /**
     * Chooses the branch that shouldOpenStream and shouldOpenMic take; any value other than
     * STREAM_PULL or STREAM_PUSH makes both return false. Unlike streamStatus, clear() leaves it
     * unchanged.
     */
    public int seatStreamMode = STREAM_PULL;

    /**
     * May be null, either from the constructor or after clear(); each check then takes its null
     * fallback: true for the avatar checks, false for the stream and mic checks.
     */
    protected PlayBackSeatItemInfo seatItemInfo;

    public PlayBackSeatItemState(PlayBackSeatItemInfo newData) {
        seatItemInfo = newData;
    }

    public PlayBackSeatItemInfo getItemInfo() {
        return seatItemInfo;
    }

    /**
     * 是否显示头像
     */
    public boolean shouldShowAvatar() {
        if (seatItemInfo == null) {
            loginfo(TAG, "shouldShowAvatar seatItemInfo == null");
            return true;
        }
        //获取流的状态
        boolean streamState = streamStatus != PlayBackStreamStatus.STATUS_PLAYING;
        //是否在拉流
        boolean demotionStreamState = !shouldOpenStream();

        // Asks the puller whether this user's stream has rendered its first frame; until it has,
        // the avatar stays up even while the status is PLAYING.
        boolean notFirstFrame = !GroupLiveManager.getInstance().liveManager().puller().isUserRenderFirstFrame(seatItemInfo.stuId);

        // Any one true condition shows the avatar. For example, PLAYING with the stream added and
        // a frame rendered gives false, so video shows; the same state with no frame rendered
        // gives true.
        boolean showAvatar = streamState || demotionStreamState||notFirstFrame;

        loginfo(TAG, seatItemInfo.stuId + "  是否显示头像= " + (showAvatar)
                + "  一个为true就显示头像"
                + "  streamState =" + (streamState)
                + "  " + "推拉流状态 =" + (demotionStreamState)
                + " 无首帧 =" + (notFirstFrame));
        return showAvatar;
    }

    /**
     * 是否显示自己头像
     */
    public boolean myShouldShowAvatar() {
        if (seatItemInfo == null) {
            loginfo(TAG, "myShouldShowAvatar seatItemInfo == null");
            return true;
        }
        //获取流的状态
        boolean streamState = streamStatus != PlayBackStreamStatus.STATUS_PLAYING;
        //是否在推拉流
        boolean demotionStreamState = !shouldOpenStream();

        // This is the only difference from shouldShowAvatar: the publisher's preview state takes
        // the place of the puller's first-frame check.
        boolean notFirstFrame = !GroupLiveManager.getInstance().liveManager().publisher().isPreviewing();

        boolean showAvatar = streamState || demotionStreamState||notFirstFrame;

        loginfo(TAG, seatItemInfo.stuId + "  是否显示头像= " + (showAvatar)
                + "  一个为true就显示头像"
                + "  streamState =" + (streamState)
                + "  " + "推拉流状态 =" + (demotionStreamState)
                + " 无预览=" + (notFirstFrame));
        return showAvatar;
    }

    /**
     * 服务降级状态下，绘画流中自己以外的视频视图，此处默认为true，否则看不到其他人的视频画面
     */
    protected boolean getDemotionStreamState() {
        // Hook for subclasses that returns true in this class, so in pull mode shouldOpenStream
        // depends only on whether the user's stream was added; an override returning false keeps
        // every pulled stream closed.
        return true;
    }

    /**
     * 开启拉流
     */
    public boolean shouldOpenStream() {
        // The checks run in a fixed order: room entry, then seat data, then mode. Nothing opens
        // before the room is entered, even when seat data is present.
        boolean isEnterRoom = GroupLiveManager.getInstance().liveManager().isEnterRoom();
        if (!isEnterRoom) {
            loginfo(TAG, "拉流检测 未进房 return false");
            return false;
        }
        if (seatItemInfo == null) {
            loginfo(TAG, "拉流检测 seatItemInfo == null return");
            return false;
        }
        // Push mode needs no puller check and returns true; the log text prints the camera fields
        // as constant true values rather than reading any state.
        if (seatStreamMode == STREAM_PUSH) {
            loginfo(TAG, seatItemInfo.stuId + "  推流状态Camera"
                    + " cameraPermission = " + true
                    + " cameraOpen = " + true);
            return true;
        }
        if (seatStreamMode == STREAM_PULL) {
            // Pull mode opens only when the puller reports this user's stream as added and
            // getDemotionStreamState() allows it; otherwise control falls through to false.
            boolean streamAdd = GroupLiveManager.getInstance().liveManager().puller().isUserStreamAdd(seatItemInfo.stuId);
            boolean demotionStreamState = getDemotionStreamState();
            loginfo(TAG, seatItemInfo.stuId + "  拉流状态 流是否加入streamAdd = " + streamAdd
                    + " 服务降级检测 是否拉流 = " + demotionStreamState);
            if (streamAdd && demotionStreamState) {
                return true;
            }
        }
        return false;

    }

    /**
     * 开启麦克风
     *
     * @return
     */
    public boolean shouldOpenMic() {
        boolean isEnterRoom = GroupLiveManager.getInstance().liveManager().isEnterRoom();
        if (!isEnterRoom) {
            loginfo(TAG, "shouldOpenMic " + "未进房 ");
            return false;
        }
        if (seatItemInfo == null) {
            loginfo(TAG, "shouldOpenMic " + "seatItemInfo == null ");
            return false;
        }
        // Both values are computed before the mode check; getMicStatusInfo only feeds the log
        // text.
        boolean isAudioOpen = isAudioOpen(seatItemInfo);
        String micStatusInfo = getMicStatusInfo(seatItemInfo);
        String micInfo = "   mic信息 "+micStatusInfo;
        if (seatStreamMode == STREAM_PUSH) {
            // Push mode needs audio open and mic permission; both helpers return true here, so
            // this branch yields true unless a same-package subclass overrides them.
            boolean hasMicPermisssion = hasMicPermisssion(seatItemInfo);
            boolean canOpenMic = isAudioOpen && hasMicPermisssion;
            loginfo(TAG, seatItemInfo.stuId + "  是否开启mic  " + (canOpenMic)
                    + " 自己mic状态  isAudioOpen = " + isAudioOpen + " hasMicPermisssion = " + hasMicPermisssion + micInfo);
            return canOpenMic;
        }

        if (seatStreamMode == STREAM_PULL) {

            boolean streamAdd = GroupLiveManager.getInstance().liveManager().puller().isUserStreamAdd(seatItemInfo.stuId);
            // Pull mode needs audio open and the user's stream added; because isAudioOpen returns
            // true here, the result equals streamAdd.
            boolean canOpenMic = isAudioOpen && streamAdd;

            loginfo(TAG, seatItemInfo.stuId + "  是否开启mic   " + (canOpenMic) + " 是否有流 streamAdd =" + (streamAdd)
                    + " isAudioOpen = " + isAudioOpen + micInfo);
            return canOpenMic;
        }

        return false;
    }

    /**
     * @return default true;
     */
    public boolean checkMicError() {
        // Returns true unconditionally, and no method in this class calls it.
        return true;
    }

    /**
     * Package-private hooks that feed shouldOpenMic; each returns a constant in this class.
     */
    boolean hasMicPermisssion(PlayBackSeatItemInfo seatItemInfo) {
        return true;
    }

    String getMicStatusInfo(PlayBackSeatItemInfo seatItemInfo) {
        return "";
    }


    boolean isAudioOpen(PlayBackSeatItemInfo seatItemInfo){

        return true;
    }

    /**
     * Public no-argument variant, separate from the package-private overload that shouldOpenMic
     * uses; it also returns true.
     */
    public boolean isAudioOpen(){
        return true;
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Only the status and the seat data are reset; itemType and seatStreamMode keep their
        // values, so a reused item keeps its role and mode.
        streamStatus = PlayBackStreamStatus.STATUS_IDEL;
        seatItemInfo = null;
    }

    /**
     * 获取stuId
     */
    public String getStuId() {
        // Returns an empty string when no seat data is held, for example after clear().
        if (seatItemInfo != null) {
            return seatItemInfo.stuId;
        }
        return "";
    }

    /**
     * Every log call in this class goes through here, and the body is empty, so messages are
     * dropped unless a subclass overrides it; the parameter shadows the static TAG.
     */
    public void loginfo(String TAG, String logInfo) {

    }
}
