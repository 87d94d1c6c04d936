/*
 * Drives one seat tile in the classroom: it holds the seat's state in a SeatItemState and its live
 * audio/video pull in a SeatItemStream built on that same state, and it publishes every field the
 * tile shows through MutableLiveData. updateItemInfo stores new data, emits it to the LiveData
 * fields and then re-runs checkStream, which decides from online status, visibility, group,
 * attention mode and device type whether to pull video, audio, both or neither. A separate path,
 * setVideoView with a PlaybackPlayerView, plays recorded seat or stage videos from the global URL
 * list. The players it creates are kept in two static maps shared by every instance, so releasing
 * a student's player from one instance affects all of them.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.viewmodel;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.base.business.global.SeatStudentVideoUrl;
import com.garrora.xol.base.business.utility.AppListerenUtil;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.player.LiveVideoPlayerModel;
import com.garrora.xol.newclass.newclassroom.player.PlaybackPlayerView;
import com.garrora.xol.newclass.newclassroom.player.player.IPlaybackPlayerListener;
import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig;
import com.garrora.xol.newclass.newclassroom.seat.item.model.SeatItemState;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemAutoGroup;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemCamera;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemCoverStatus;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemHandsUp;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemMic;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemOnline;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemPoint;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemWin;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 座位帽itemVM
 */
public class SeatItemVM {
    private final String TAG = "SeatItemVM";

    /**
     * Re-read from the SeatViewModel on every setIntraCityStatus call; stays null when the view
     * model has no config.
     */
    protected ISeatFunctionConfig seatFunctionConfig;
    /**
     * Playback position in milliseconds, copied from AppGlobal on each playback setVideoView call
     * and clamped to the seat video's length before the player is built.
     */
    public long currentPosition = 0;
    /**
     * Static and shared by all instances, keyed by student id; holds the seat-video player so it
     * can be released before a new one is built for that student, and in removeVideoView and
     * clear.
     */
    public static Map<String, PlaybackPlayerView> mapSeat = new HashMap<>();
    /**
     * Static and shared by all instances; keyed by the stage video's videoId rather than by
     * student, and filled only by creatPlayer for on-stage players.
     */
    public static Map<String, PlaybackPlayerView> mapStage = new HashMap<>();
    public final SeatViewModel seatViewModel;
    /**
     * 数据总量
     */
    public SeatItemState seatItemState;
    /**
     * 数据流处理
     */
    public SeatItemStream seatItemStream;

    /**
     * Written only through showVideo; false on any missing URL, error, completion or downgraded
     * device, true once a playback player reports onPlay.
     */
    public MutableLiveData<Boolean> videoShowLiveData = new MutableLiveData<>();
    public MutableLiveData<String> nameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> headImgLiveData = new MutableLiveData<>();
    public MutableLiveData<ItemOnline> onlineLiveData = new MutableLiveData<>();//在线
    public MutableLiveData<ItemMic> micLiveData = new MutableLiveData<>();//麦克风
    public MutableLiveData<String> micUpdateLiveData = new MutableLiveData<>();//麦克风
    public MutableLiveData<ItemMic> micInteractLiveData = new MutableLiveData<>();//麦克风
    public MutableLiveData<ItemCamera> cameraLiveData = new MutableLiveData<>();//摄像头
    public MutableLiveData<ItemPoint> pointLiveData = new MutableLiveData<>();//课币
    public MutableLiveData<ItemPoint> pointsLiveData = new MutableLiveData<>();//课币
    public MutableLiveData<ItemWin> winNumLiveData = new MutableLiveData<>();//胜利数
    public MutableLiveData<EnergyInfo> energyLiveData = new MutableLiveData<>();//能量值
    public MutableLiveData<ItemHandsUp> handUpLiveData = new MutableLiveData<>();//举手
    public MutableLiveData<ItemCoverStatus> coverStatusLiveData = new MutableLiveData<>();//手机关闭
    public MutableLiveData<String> firstFrameLiveData = new MutableLiveData<>();//首帧回调
    public MutableLiveData<Integer> audioVolumeLiveData = new MutableLiveData<>();//音量
    public MutableLiveData<String> initInfoLiveData = new MutableLiveData<>();//初始化播放器
    public MutableLiveData<Boolean> answeringLiveData = new MutableLiveData<>();//是否是作答状态
    public MutableLiveData<Boolean> graffitiLiveData = new MutableLiveData<>();//涂鸦
    public MutableLiveData<Boolean> courseWareLiveData = new MutableLiveData<>();//课件
    public MutableLiveData<ItemAutoGroup> itemAutoGroupLiveData = new MutableLiveData<>();//分组
    public MutableLiveData<String> autoGroupStatusLiveData = new MutableLiveData<>();//分组
    public MutableLiveData<Integer> enterDiscussData = new MutableLiveData<>();//进入小组讨论
    public MutableLiveData<String> updateView = new MutableLiveData<>();//更新后数据层
    public MutableLiveData<String> clearLiveData = new MutableLiveData<>();//清空数据

    /**
     * 专注模式
     */
    public boolean isAttentionMode = false;
    // 视频可见性
    protected boolean videoStreamState = false;

    /**
     * Taken from the config's isTutorTeaching; when the config is null the previous value is kept.
     */
    protected boolean isIntraCity;//是否是同城模式


    /**
     * The state must exist before the stream because SeatItemStream is built on it;
     * createSeatItemState runs inside this constructor, so a subclass override runs before the
     * subclass's own fields are initialised.
     */
    public SeatItemVM(SeatViewModel viewModel) {
        LogUtil.e(TAG, () -> "我被创建了");
        this.seatViewModel = viewModel;
        seatItemState = createSeatItemState();
        seatItemStream = new SeatItemStream(seatItemState);
        if (AppGlobal.getInstance().isSuperClass()) {
            // The global util holds a single listener, so each instance built in this mode
            // replaces the previous one; the listener only logs the position it receives.
            AppListerenUtil.getInstance().setmPlayerListeren(createPlayerListener());
        }
    }

    private static AppListerenUtil.PlayerListeren createPlayerListener() {
        return new AppListerenUtil.PlayerListeren() {
            @Override
            public void setCurrentPostion(long currentPostion) {
                LogUtil.e("SeatItemVM", () -> currentPostion + "");
            }
        };
    }

    /**
     * 生成
     */
    protected SeatItemState createSeatItemState() {
        // Override point for subclasses that need their own SeatItemState type.
        return new SeatItemState();
    }

    /**
     * 数据插入/更新
     */
    public void updateItemInfo(SeatItemInfo newItemInfo) {//刷新信息
        // The intra-city flag is refreshed first, then the state is updated, so the mic merge and
        // checkStream below see the new item info.
        setIntraCityStatus();
        seatItemState.updateItemInfo(newItemInfo);
        // Emitted before the other fields so the mic LiveData carries the merged native mic state.
        updateMicInfo(newItemInfo);
        nameLiveData.setValue(newItemInfo.stuName);
        headImgLiveData.setValue(newItemInfo.avatar);
        onlineLiveData.setValue(newItemInfo.online);
        cameraLiveData.setValue(newItemInfo.cameraStatus);
        handUpLiveData.setValue(newItemInfo.handsUp);
        pointLiveData.setValue(newItemInfo.points);
        winNumLiveData.setValue(newItemInfo.winNum);
        // Energy is wrapped in a fresh EnergyInfo on every update, with its source field fixed at
        // 2.
        EnergyInfo energyInfo = new EnergyInfo();
        energyInfo.energy = newItemInfo.energy;
        energyInfo.energyFrom = 2;
        energyLiveData.setValue(energyInfo);
        itemAutoGroupLiveData.setValue(newItemInfo.itemAutoGroup);//分组
        // The discussion id comes from global state, not from the item, so every seat tile
        // re-emits the same value on each update.
        enterDiscussData.setValue(AppGlobal.getInstance().getEnterDiscussId());
        // Runs last so the pull decision uses the state stored above and the last known
        // visibility.
        checkStream();
    }

    public void setIntraCityStatus() {
        seatFunctionConfig =seatViewModel.getSeatConfig();
        if(seatFunctionConfig!=null){
            isIntraCity=seatFunctionConfig.isTutorTeaching();
        }
    }

    /**
     * Copies micNativeState from whatever item info the state returns now onto the incoming mic
     * status; when the stored info has a mic status, newItemInfo.micStatus must be non-null.
     */
    private void updateMicInfo(SeatItemInfo newItemInfo) {
        SeatItemInfo seatItemInfo = getSeatItemInfo();
        if (seatItemInfo != null && seatItemInfo.micStatus != null) {
            newItemInfo.micStatus.micNativeState = seatItemInfo.micStatus.micNativeState;
        }
        micLiveData.setValue(newItemInfo.micStatus);
    }

    /*************************** 数据管理接口 ************************/

    /**
     * 获取数据
     */
    public SeatItemInfo getSeatItemInfo() {
        return seatItemState.getItemInfo();
    }

    /**
     * 视频状态
     */
    public boolean isLoseView() {
        return seatItemState.isLoseView;
    }

    /**
     * 设置视频状态
     */
    public void setLoseViewState(boolean isLoseView) {
        this.seatItemState.isLoseView = isLoseView;
    }

    public SeatItemState getSeatItemState() {
        return seatItemState;
    }

    /*************************** 流接口处理 ************************/

    public void checkStream(boolean isVisible) {
        // Visibility is stored before any early return, so a later no-argument checkStream still
        // uses it even when this call does nothing.
        videoStreamState = isVisible;
        // No pull decision is made until the item has data and the stream reports it has entered
        // the room; the call only logs in that case.
        if (seatItemState.getItemInfo() == null || !seatItemStream.isEnterRoom()) {
            SeatLog.info(TAG, getStuId(), "检测拉流  checkStream itemInfo = " + CommonUtils.nullableToString(seatItemState.getItemInfo()) + " 是否进房成功：" + seatItemStream.isEnterRoom());
            return;
        }

        // Group filter: in group mode a non-teacher seat from another group is stopped. Example:
        // my group 3 and this seat in group 5 stops the stream; my group 0 means no group is
        // assigned, so nothing is filtered.
        if (AppGlobal.getInstance().isGroupMode() && getSeatItemInfo()!=null && getSeatItemInfo().itemAutoGroup!=null
                && (!isTeacherByUserID(getSeatItemInfo().stuId))) {

            int autoTeamId = getSeatItemInfo().itemAutoGroup.groupId;
            int myTemId = AppGlobal.getInstance().getMineAutoGroupId();//自己的分组信息
            if (myTemId != 0 && myTemId != autoTeamId) {
                SeatLog.info(TAG, getStuId(), "检测拉流 checkStream 分组模式下，不拉取其他组学生流");
                stopStream();
                return;
            }
        }
        changePullState(isVisible);
    }

    /**
     * Seats whose stuRole is "actor" are skipped entirely; with no item info the call still goes
     * through and checkStream(boolean) returns early after logging.
     */
    public void checkStream() {
        if (getSeatItemInfo() != null) {
            if (!TextUtils.equals("actor", getSeatItemInfo().stuRole)) {//判断是否是演员
                checkStream(videoStreamState);
            }
        } else {
            checkStream(videoStreamState);
        }
    }

    /**
     * 通过id判断是否是老师
     *
     * @param stuId
     * @return
     */
    private boolean isTeacherByUserID(String stuId) {
        // A user counts as teacher when the id matches either the lecturer or the tutor id in the
        // global teacher info.
        return TextUtils.equals(stuId, AppGlobal.getInstance().getmTeacherInfo().lecturerId
        ) || TextUtils.equals(stuId, AppGlobal.getInstance().getmTeacherInfo().tutorId);
    }


    /**
     * 专注模式下是否拉视频
     */
    protected boolean attentionModeVideoState() {
        // Video is allowed only if attention mode is off or the seat is in lose-view state, and
        // also if the device is not a phone, or the seat is in lose-view state, or cell-grid mode
        // is on. Example: a phone with attention mode off, not lose-view and not grid gives false.
        return ((!isAttentionMode || isLoseView()) &&
                (AppGlobal.getInstance().getmDeviceType() != DeviceType.PHONE || isLoseView() || AppGlobal.getInstance().isCellGridMode()));
    }

    protected void changePullState(boolean isVisible) {
        if (seatItemState.getItemInfo() == null) {
            SeatLog.info(TAG, getStuId(), "检测拉流  getItemInfo == null return");
            return;
        }

        // Stops early when the live layer's user list lacks this student, since there is nothing
        // to pull yet.
        if (!seatItemStream.isInPlayList()) {
            SeatLog.info(TAG, getStuId(), "检测拉流，但是直播底层用户列表中没有这个学生 return");
            return;
        }

        //在线
        boolean isLiveingOrReplay = !seatItemState.getItemInfo().online.isUserOffLine();
        String stuName = seatItemState.getItemInfo().stuName;
        // Video needs the user online, the tile visible, the attention/device rule and the state's
        // stream flag; audio needs only online plus the state's mic flag, so a hidden tile can
        // still pull audio.
        boolean isPullStreamVideo = isLiveingOrReplay && isVisible && attentionModeVideoState() && seatItemState.shouldOpenStream();
        boolean isPullStreamAudio = isLiveingOrReplay && seatItemState.shouldOpenMic();
        SeatLog.info(TAG, getStuId(), "座位帽item 拉流检测 stuId = " + seatItemState.getItemInfo().stuId + " isOnline =" + isLiveingOrReplay + " view 是否可见 = " + isVisible + " 专注模式 是否拉视频 = " + attentionModeVideoState() + " 是否拉视频 = " + isPullStreamVideo + " 是否拉音频 =" + isPullStreamAudio);

        // When neither track is wanted the whole pull is closed instead of muting each track.
        if (!isPullStreamVideo && !isPullStreamAudio) {
            seatItemStream.closePullStream();
            SeatLog.info(TAG, getStuId(), " 视频 false 音频 false return");
            return;
        }

        SeatLog.info(TAG, getStuId(), "seatStreamState 开始拉流 openPullStream");
        // The pull is opened first and each track's status is then pushed only where the stream's
        // current playing state differs from the wanted one, which avoids repeat calls on every
        // update.
        seatItemStream.openPullStream(isPullStreamVideo, isPullStreamAudio);

        if (seatItemStream.isPlayingVideo() != isPullStreamVideo) {
            loginfo(TAG, "设置用户视频状态 video = " + isPullStreamVideo);
            seatItemStream.setPullVideoStatus(isPullStreamVideo);
        }

        if (seatItemStream.isPlayingAudio() != isPullStreamAudio) {
            loginfo(TAG, "设置用户音频状态 audio = " + isPullStreamAudio);
            seatItemStream.setPullAudioStatus(isPullStreamAudio);
        }
    }

    public boolean shouldOpenMic() {
        return seatItemState.shouldOpenMic();
    }

    public boolean shouldShowAvatar() {
        if (seatItemState != null) {
            return seatItemState.shouldShowAvatar();
        } else {
            return false;
        }
    }

    public boolean teacherHasCamera() {
        if (seatItemState != null) {
            return seatItemState.teacherShowCamera();
        } else {
            return false;
        }
    }

    /*************************** 流操作接口 ************************/

    /**
     * 更新视频窗口
     */
    public void setVideoView(FrameLayout videoView, IStreamLiveManager.PlayViewKey key) {
        // Requires item info to be set first; without it the view is not attached and only an
        // error is logged.
        if (seatItemState.getItemInfo() == null) {
            SeatLog.error(TAG, getStuId(), " setVideoView error ItemInfo == null 检查调用时序");
            return;
        }

        seatItemStream.setVideoView(videoView, key);
    }
    /**
     * 移除视频窗口
     */
    public void removeVideoView(IStreamLiveManager.PlayViewKey key) {
        if (seatItemState.getItemInfo() == null) {
            SeatLog.error(TAG, getStuId(), " removeVideoView error ItemInfo == null");
            return;
        }
        // After the view is detached the stream is stopped unless the seat is in lose-view state,
        // is the local user, or is the teacher; those keep pulling without a tile.
        seatItemStream.removeVideoView(key);
        if(!isLoseView()&&!isMy()&&!isTeacher()){
            LogUtil.e(TAG, () -> "SeatItemVM 移除videoView，不在上台也不在连麦互动中，主动停止拉流 uid: " + getStuId() + ", name: " + getStuName());
            stopStream();
        }
        // Also releases and drops this student's seat playback player from the shared map.
        if (mapSeat.get(getStuId()) != null) {
            LogUtil.e(TAG, () -> "removeVideoView移除seatview");
            mapSeat.get(getStuId()).release();
            mapSeat.remove(getStuId());
        }
    }

    /**
     * 停止流
     */
    public void stopStream() {
        // Stopping a stream clears the whole SeatItemStream rather than muting its tracks.
        seatItemStream.clear();
    }

    public void clear() {
        loginfo(TAG, "座位帽 item 清空数据 clear ");
        // Order matters: the stream is stopped before the state is cleared, and the seat player is
        // then looked up by the id getStuId returns at that point.
        stopStream();
        seatItemState.clear();
        PlaybackPlayerView playerView = mapSeat.get(getStuId());
        if (playerView != null) {
            playerView.release();
            mapSeat.remove(getStuId());
        }
    }

    /**
     * 获取学生id
     */
    public String getStuId() {
        // Returns an empty string, never null, when no item info is set, so map lookups and logs
        // get "" instead.
        SeatItemInfo seatItemInfo = seatItemState.getItemInfo();
        return seatItemInfo != null ? seatItemInfo.stuId : "";
    }

    public String getStuName() {
        SeatItemInfo seatItemInfo = seatItemState.getItemInfo();
        return seatItemInfo != null ? seatItemInfo.stuName : "";
    }

    public void loginfo(String event, String msg) {
        SeatLog.info(event, getStuId(), msg);
    }

    @Override
    public String toString() {
        SeatItemInfo item = getSeatItemInfo();
        if (null != item) {
            return "name : " + item.stuName + ", id: " + item.stuId;
        } else {
            return "seatItemInfo 为null";
        }
    }

    public boolean isMy() {
        // Both checks delegate to the view model's helper using this seat's current student id.
        return seatViewModel.getVmHelper().isMy(getStuId());
    }

    public boolean isTeacher() {
        return seatViewModel.getVmHelper().isTeacher(getStuId());
    }

    /**
     * 是否是座位学生
     *
     * @param stuId
     * @return
     */
    public boolean isSeatStu(String stuId) {
        // Asks the shared SeatViewModel, so the answer covers any student id, not just this
        // seat's.
        return seatViewModel.isSeatStu(stuId);
    }

    @Deprecated
    public SeatBaseItemView getSeatBaseItemView() {
        return null;
    }

    /**
     * Playback path: hides the video and returns when the view or id is missing, when the global
     * URL list is empty, or in the isTutorTea mode, which also releases the player. It then scans
     * the list for this student: a "seat" entry gives its first URL, so its urls must be
     * non-empty, and a "stage" entry gives the first URL filed under videoId. When several entries
     * match, the last one wins.
     */
    public void setVideoView(PlaybackPlayerView playbackPlayerView, String studId, String videoId, boolean isScrolling, boolean isTutorTea, String showType) {
        LogUtil.e(TAG,()->studId+"----"+playbackPlayerView+"-----"+isScrolling);
        if (playbackPlayerView == null || TextUtils.isEmpty(studId)) {
            showVideo(false);
            return;
        }
        currentPosition = AppGlobal.getInstance().currentPosition;
        List<SeatStudentVideoUrl> studentVideoUrls = AppGlobal.getInstance().getmSeatStudentVideoUrl();
        if (studentVideoUrls == null || studentVideoUrls.size() == 0) {
            showVideo(false);
            return;
        }

        //【极速模式】
        if (isTutorTea) {
            aliyunLog("creatPlayer", "【极速模式】");
           showVideo(false);

            playbackPlayerView.release();
            return;
        }

        String studentUrl = "";
        SeatStudentVideoUrl studentSeatVideoUrl = null;
        SeatStudentVideoUrl studentStageVideoUrl = null;
        String studentStageUrl = "";
        for (SeatStudentVideoUrl item : studentVideoUrls) {
            if (TextUtils.equals(studId, item.stuId)) {
                if (TextUtils.equals(item.type, "seat")) {
                    studentUrl = item.urls.get(0);
                    studentSeatVideoUrl = item;
                } else if (TextUtils.equals(item.type, "stage") && item.urlByVideoId != null) {
                    List<String> urls = item.urlByVideoId.get(videoId);
                    if (urls != null && urls.size() > 0) {
                        studentStageUrl = urls.get(0);
                        studentStageVideoUrl = item;
                    }
                }
            }
        }
        // "onStage" plays the stage video from offset 0 and routes it through the stage branch of
        // creatPlayer; any other showType plays the seat video.
        if (TextUtils.equals("onStage", showType)) {
            //上台了景中显示台上视频
            creatPlayer(studId, playbackPlayerView, studentStageUrl, studentStageVideoUrl, 0L, true);
        } else {
            //景中不在台上
            LogUtil.e(TAG, () -> "show studId:" + studId + "mapSize:" + mapSeat.size());
            // Any earlier seat player for this student is released and removed before a new one is
            // built, so the shared map holds at most one per student.
            PlaybackPlayerView oldplaybackPlayerView = mapSeat.get(studId);
            if (oldplaybackPlayerView != null) {
                oldplaybackPlayerView.release();
                mapSeat.remove(studId);
                LogUtil.e(TAG, () -> "delete studId:" + studId + "mapSize:" + mapSeat.size());
            }
            if (studentSeatVideoUrl != null) {
                // Duration is in seconds and the position in milliseconds. Example: duration 120
                // and position 150000 clamps to 120000, so playback starts at the last frame
                // rather than past the end.
                if(currentPosition>studentSeatVideoUrl.duration*1000L){
                    currentPosition=studentSeatVideoUrl.duration*1000L;
                }
                creatPlayer(studId, playbackPlayerView, studentUrl, studentSeatVideoUrl, currentPosition, false);
                LogUtil.e(TAG, () -> "creat studId:" + studId + "mapSize:" + mapSeat.size());
            } else {
                showVideo(false);
            }
        }
    }

    /**
     * The last flag marks a stage player: it is muted and stored in mapStage by videoId, while a
     * seat player plays sound and is stored in mapSeat by student id. A null entry or empty URL
     * hides the video.
     */
    private void creatPlayer(String studId, PlaybackPlayerView playbackPlayerView, String studentUrl, SeatStudentVideoUrl studentVideoUrl, long offset, boolean isScrolling) {
        aliyunLog("creatPlayer", "【创建播放器studentStageVideoUrl：】" + studentVideoUrl + "【offset】：" + offset);
        LogUtil.e("creatPlayer", () -> "【创建播放器studentStageVideoUrl：】" + studentVideoUrl + "【offset】：" + offset);
        if ((studentVideoUrl == null || TextUtils.isEmpty(studentUrl))) {
            aliyunLog("creatPlayer", "【播放资源出错studentStageVideoUrl：】" + studentVideoUrl);
           showVideo(false);
            return;
        }
        // Downgraded devices get no playback: the player is stopped and the video hidden.
        if (AppGlobal.getInstance().isSimpleDevice()) {
            //【降级设备】
            aliyunLog("creatPlayer", "【学员】" + getStuId() + "【降级设备】");
            playbackPlayerView.stop();
            showVideo(false);
        } else {
            // The view stays GONE until onPlay, so a player that fails or never starts is never
            // shown.
            playbackPlayerView.setVisibility(View.GONE);
            playbackPlayerView.initPlayer(2);
            // Built as a one-item playlist that starts at the given offset; the duration is
            // converted from seconds to milliseconds.
            LiveVideoPlayerModel videoPlayerModel = new LiveVideoPlayerModel(studentUrl, offset, studentVideoUrl.duration * 1000L, studentVideoUrl.videoId, "", "", studentVideoUrl.playStatus);
            List<LiveVideoPlayerModel> videoPlayerModels_seat = new ArrayList<>();
            videoPlayerModels_seat.add(videoPlayerModel);
            playbackPlayerView.setDataSource(videoPlayerModels_seat);
            // The same offset is passed again when preparing, so playback starts there rather than
            // at zero.
            playbackPlayerView.prepareAsync(offset, true);
            playbackPlayerView.setVolume(!isScrolling);
            if (!isScrolling) {
                mapSeat.put(studId, playbackPlayerView);
            } else {
                mapStage.put(studentVideoUrl.videoId, playbackPlayerView);
                LogUtil.e(TAG, ()->"mapStage size == " + mapStage.size());
            }
            playbackPlayerView.setPlayerStateListener(new IPlaybackPlayerListener() {
                @Override
                public void onPlay() {
                    playbackPlayerView.setVisibility(View.VISIBLE);
                    showVideo(true);
                }

                @Override
                public void onPlayError(String error) {
                    // Errors and completion both hide the video; only onPlay shows it.
                    LogUtil.e(TAG,()->error+"出错了");
                    aliyunLog("creatPlayer", "【学员】" + getStuId() + "【播放器报错 error：】" + error);
                   showVideo(false);
                }

                @Override
                public void onFirstFrameLoad() {

                }

                @Override
                public void onComplete() {
                    LogUtil.e(TAG,()->"播放完成");
                    aliyunLog("creatPlayer", "【学员】" + getStuId() + "【视频播放完成】");
                   showVideo(false);
                }

                @Override
                public void onStartBuffer() {

                }

                @Override
                public void onEndBuffer() {

                }

                @Override
                public void onEndLoading() {

                }
            });

        }
    }

    private void showVideo(boolean show){
        // Must run where MutableLiveData.setValue is allowed, the main thread.
        videoShowLiveData.setValue(show);
    }


    private void aliyunLog(String subModule, String content) {
        // Every log entry uses this class's TAG as the main module and the caller's label as the
        // sub-module.
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }

}
