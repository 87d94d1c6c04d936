/*
 * Turns stage (on-stage, off-stage, move) events into a single ActionModel that is published
 * through the seat view model's LiveData for the stage-window UI. Live events arrive as JSON on
 * the "stage" topic, are parsed into StageModel entries, and are attached to the matching teacher,
 * own or student seat item before publishing. A reconnect snapshot (ClassStateMessage) is rebuilt
 * into the same kind of entries and replayed once the live room has been entered, with on-stage
 * entries first and off-stage entries second. Attention-mode changes and off-stage commands
 * rebuild the list from the seat items' current stage state. One ActionModel instance is created
 * lazily and then reused and overwritten by every path.
 */
package com.tormetra.lele.seats.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemTitleLevel;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.stage.ActionModel;
import com.tormetra.lele.lib_base.model.stage.ActionModel.StageModel;
import com.tormetra.lele.lib_base.model.stage.StageWindow;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.stagewindow.model.StageWindowTrackLogic;
import com.tormetra.lele.seats.utils.SeatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not thread-confined by any lock, so every path reads and rewrites the shared actionModel
 * directly.
 */
public class SeatStageMessageModel {
    private static final String TAG = "SeatStageMessageModel";
    private final SeatViewModel seatViewModel;
    /**
     * Holds the pending "replay recovery after entering the room" listener, so a newer snapshot
     * can unregister the older one before registering its own.
     */
    private IStreamLiveManager.SimpleLiveRoomStatusListener simpleLiveRoomStatusListener;
    /**
     * Created lazily by whichever path runs first and then reused for every emission; each path
     * overwrites action and stages in place instead of making a new instance.
     */
    private ActionModel actionModel;
    public SeatStageMessageModel(SeatViewModel seatViewModel) {
        this.seatViewModel = seatViewModel;
    }

    /**
     * Entry point for push messages: anything whose topic is not exactly "stage" is ignored after
     * logging, and only the "body" object is passed on (null if absent, which dealPomeloMsg
     * ignores).
     */
    public void dealWithServerPomelo(JSONObject object, String topic, String what) {
        LogUtil.e(TAG, "[dealWithServerPomelo] channel == " + what);
        LogUtil.e(TAG, "[dealWithServerPomelo] object == " + object);
        if (!TextUtils.equals(topic, "stage")) {
            return;
        }
        JSONObject body = object.optJSONObject("body");
        aLiYunLog("StageWindowViewModel", "", "收到上台消息 message:" + body);
        dealPomeloMsg(body);
    }

    /**
     * Fills actionModel from one live message, updates each referenced seat item, reports each
     * entry for statistics and publishes the model. The publish runs after the try block, so it
     * happens even when parsing throws, carrying whatever was set before the failure.
     */
    private void dealPomeloMsg(JSONObject body) {
        if (body == null) {
            return;
        }
        aLiYunLog("收到Pomelo消息", "", body.toString());
        // Must exist before the action is written; updateStageCourseWareInfo would also create it,
        // but only after action has already been assigned.
        if (actionModel == null) {
            actionModel = ActionModel.createdInstance();
        }
        try {
            String action = body.getString("action");
            actionModel.action = action;
            // courseWareInfo, width and height are required: getJSONObject/getInt throw
            // JSONException when any is missing, which skips the stage list and keeps the previous
            // one.
            JSONObject courseWareInfo = body.getJSONObject("courseWareInfo");
            updateStageCourseWareInfo(courseWareInfo.getInt("width"),courseWareInfo.getInt("height"));
            JSONArray stageInfoList = body.getJSONArray("stageInfoList");
            List<ActionModel.StageModel> stageModels = new ArrayList<>();
            // The fresh list is attached before the loop, so if a later entry fails to parse the
            // entries already added stay in the published model.
            actionModel.stages = stageModels;
            for (int i = 0; i < stageInfoList.length(); i++) {
                JSONObject stageInfo = stageInfoList.getJSONObject(i);
                ActionModel.StageModel stageModel = parseStageModel(action, stageInfo);
                updateStageInfo(stageModel);
                // Role code for tracking is 3 for a teacher, 1 for the current user, 2 for any
                // other student; the teacher check wins first.
                StageWindowTrackLogic.receiveMsg(action, stageModel.isTeacher ? 3 : stageModel.isMyself ? 1 : 2);//统计
                stageModels.add(stageModel);
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "[dealPomeloMsg] Exception: " + e);
            aLiYunLog(TAG, "", "dealPomeloMsg exception :  " + Log.getStackTraceString(e));
        }
        // The "stage" branch always publishes; a message that failed early still republishes the
        // old stages with the new action.
        sendActionModelLiveData(actionModel);
    }

    /**
     * Rebuilds stage state from a reconnect snapshot: teacher first, then seat students, then
     * other students plus forced off-stage entries. Each builder also updates the matching seat
     * item right away, so seat items change even if nothing is published later.
     */
    public void dealStageRecoverInfo(ClassStateMessage groupInfo, LinkedHashMap<String, SeatItemVM> needStageOffList) {
        aLiYunLog(TAG, "", "dealStageRecoverInfo" + groupInfo);
        if (groupInfo == null) {
            return;
        }
        try {
            // Without courseware size nothing is rebuilt; this call also guarantees actionModel
            // exists before dealRecoverModel writes to it.
            if (groupInfo.getCourseWareInfo() != null) {
                updateStageCourseWareInfo(groupInfo.getCourseWareInfo().getWidth(),groupInfo.getCourseWareInfo().getHeight());
            }else {
                return;
            }
            List<ActionModel.StageModel> stages = new ArrayList<>();
            dealTeacherRecoverModel(stages, groupInfo);
            dealStudentsRecoverModel(stages, groupInfo);
            dealOtherStudentsRecoverModel(stages, groupInfo,needStageOffList);
            // An empty snapshot publishes nothing and leaves the previous model as it was.
            if (stages.size() > 0) {
                dealRecoverInfo(stages);
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "[dealStageRecoverInfo] e: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Stores the courseware width and height on the shared model, creating it first if needed;
     * both live and recovery paths call this before touching stages.
     */
    private void updateStageCourseWareInfo(int width, int height) {

        if (actionModel == null) {
            actionModel = ActionModel.createdInstance();
        }

        actionModel.setCourseWidth(width);
        actionModel.setCourseHeight(height);
    }

    /**
     * Sets isAttention just before each emission, so it always reflects the attention LiveData at
     * send time rather than any flag passed by a caller.
     */
    private void sendActionModelLiveData(ActionModel actionModel) {
        // True only when the current value equals ATTENTION; a null value counts as false.
        actionModel.isAttention = seatViewModel.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().getValue() == AttentionType.ATTENTION;
        seatViewModel.getSeatsInnerLiveDatas().getStageActionModelLiveData().setValue(actionModel);
    }

    /**
     * Emits the marker string "clear" on a separate LiveData; no stage entries are built for this.
     */
    private void sendClearStageLiveData() {
        seatViewModel.getSeatsInnerLiveDatas().getStageClearLiveData().setValue("clear");
    }


    /**
     * Attaches a StageModel to the seat item it belongs to, checked in order: the current user,
     * then the current teacher id, then a student seat looked up by id. Does nothing when the view
     * model helper is missing, and only logs when no student seat matches.
     */
    private void updateStageInfo(ActionModel.StageModel stageModel) {
        if (seatViewModel.getVmHelper() == null)
            return;

        if (seatViewModel.isMy(stageModel.stuId)) {
            seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo().stageModel = stageModel;
        } else if (TextUtils.equals(seatViewModel.getVmHelper().getTeacherItemVM().getCurrentTeacherId(), stageModel.stuId)) {
            seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo().stageModel = stageModel;
        } else {
            SeatItemVM vm = seatViewModel.getVmHelper().getStuVM(stageModel.stuId);
            if (vm != null && vm.getSeatItemInfo() != null) {
                // Entries without a student model, such as the needStageOffList ones, keep the
                // current titleLevel.
                if (stageModel.stageStudentModel != null){
                    // The title level is rebuilt from winNum; live on-stage messages and
                    // other-seat recovery set winNum from the title lookup, so for example a
                    // lookup result of 3 gives level 3.
                    vm.getSeatItemInfo().titleLevel = new ItemTitleLevel();
                    vm.getSeatItemInfo().titleLevel.level = stageModel.stageStudentModel.winNum;
                }
                vm.getSeatItemInfo().stageModel = stageModel;
            } else {
                // No seat item is created here; live messages create missing ones in
                // parseStageModel before this call.
                aLiYunLog(TAG, stageModel.stuId, "updateStageInfo 未找到对应的VM " + stageModel);
            }
        }
    }

    /**
     * Parses one stageInfoList entry; keys read with getString/getInt are required and throw
     * JSONException, while opt* keys fall back to 0 or an empty string when missing.
     */
    private StageModel parseStageModel(String action, JSONObject stageInfo) throws JSONException {
        StageModel stageModel = new ActionModel.StageModel();
        stageModel.stuId = stageInfo.getString("userId");
        JSONObject stageWindowObj = stageInfo.getJSONObject("stageWindow");
        StageWindow stageWindow = new StageWindow();
        stageWindow.setX(stageWindowObj.getInt("x"));
        stageWindow.setY(stageWindowObj.getInt("y"));
        stageWindow.setWidth(stageWindowObj.getInt("width"));
        stageWindow.setHeight(stageWindowObj.getInt("height"));
        stageWindow.setHorizontalResolution(stageWindowObj.getInt("horizontalResolution"));
        stageWindow.setVerticalResolution(stageWindowObj.getInt("verticalResolution"));
        stageWindow.setBitRate(stageWindowObj.getInt("bitRate"));
        // Any geometry other than "circle", including a missing one, gives the non-round window.
        stageModel.isRoundViewType = "circle".equals(stageWindowObj.optString("geometry"));
        stageModel.stageWindow = stageWindow;
        // Every entry in one message takes the message's action as its own status.
        stageModel.stageStatus = action;
        stageModel.onStageTime = stageInfo.optLong("onStageTime");
        stageModel.stageUpdateTime = stageInfo.optLong("stageUpdateTime");
        stageModel.streamId = stageInfo.optString("streamId");
        stageModel.roomId = stageInfo.optInt("roomId");
        stageModel.groupId = stageInfo.optInt("groupId");
        String role = stageInfo.optString("role");

        // Only the role "stu" marks a student; any other value, including a missing role, is
        // treated as the teacher and never as the current user.
        if ("stu".equals(role)) {
            stageModel.isTeacher = false;
            // The current user's numeric id is turned into a string for the comparison, for
            // example 1024 becomes "1024".
            stageModel.isMyself = TextUtils.equals(AppGlobal.getInstance().getUserInfo().stuId + "", stageModel.stuId);
        } else {
            stageModel.isTeacher = true;
            stageModel.isMyself = false;
        }

        // Seat details are parsed only for "onStage" messages that carry a non-null seat object;
        // other actions leave stageStudentModel null, so updateStageInfo keeps the seat's current
        // title level.
        if ("onStage".equals(action) && stageInfo.has("seat") && stageInfo.optJSONObject("seat") != null) {

            JSONObject seatObject = stageInfo.optJSONObject("seat");
            stageModel.stageStudentModel = new StageModel.StageStudentModel();
            if ("stu".equals(role)) {
                // A student's seat stuId is read as a number and truncated to int, so 12345.0
                // becomes "12345"; for the teacher it is read as a string as is.
                Double stuIdD = seatObject.getDouble("stuId");
                stageModel.stageStudentModel.stuId = String.valueOf(stuIdD.intValue());
            } else {
                stageModel.stageStudentModel.stuId = seatObject.getString("stuId");
            }
            stageModel.stageStudentModel.avatar = seatObject.getString("avatar");
            stageModel.stageStudentModel.likeNum = seatObject.getInt("likeNum");
            stageModel.stageStudentModel.micLimit = seatObject.getString("micLimit");
            stageModel.stageStudentModel.cameraLimit = seatObject.getString("cameraLimit");
            stageModel.stageStudentModel.onlineStatus = seatObject.getString("onlineStatus");
            stageModel.stageStudentModel.points = seatObject.getInt("points");
            stageModel.stageStudentModel.winNum = seatObject.getInt("winNum");
            stageModel.stageStudentModel.stuName = seatObject.getString("stuName");
            stageModel.stageStudentModel.micStatus = seatObject.getString("micStatus");
            stageModel.stageStudentModel.shieldStatus = seatObject.getString("shieldStatus");
            stageModel.stageStudentModel.whiteBoardAuthState = seatObject.getString("whiteBoardAuthState");

            // The winNum read above is replaced by the number derived from the title string, so
            // the title wins over the raw count.
            String titleLevelPin = seatObject.getString("totalWinPinYin");
            stageModel.stageStudentModel.winNum = TiredOutResUtils.getTitleNum(titleLevelPin);

            // A student who is not in the seat list gets an item created and added before
            // dealPomeloMsg calls updateStageInfo for the same model.
            if (!stageModel.isMyself && !stageModel.isTeacher && seatViewModel.getVmHelper() != null && seatViewModel.getVmHelper().getStuVM(stageModel.stuId) == null) {
                //非座位席学生上台时补建其条目
                SeatItemInfo seatItemInfo = SeatUtils.INSTANCE.createItemInfo(stageModel);
                seatItemInfo.streamId = stageModel.streamId;
                seatItemInfo.roomId = stageModel.roomId + "";
                aLiYunLog(TAG, stageModel.stuId, "非座位席学生上台，创建信息" + seatItemInfo.toString());
                seatViewModel.getVmHelper().addOtherStu(seatItemInfo);

            }
        }
        return stageModel;
    }

    /**
     * Replays recovered stages at once if the live room is already entered; otherwise it waits for
     * the room-entered callback, replacing any earlier pending listener so only the latest
     * snapshot is replayed.
     */
    private void dealRecoverInfo(List<ActionModel.StageModel> stages) {
        IStreamLiveManager liveManager = GroupLiveManager.getInstance().liveManager();
        if (liveManager.isEnterRoom()) {
            //已进房间  直接通知
            aLiYunLog(TAG, "", "上台恢复已进房");
            dealRecoverStage(stages);
        } else {
            //还没进房间  等进房回调后再通知
            if (simpleLiveRoomStatusListener != null) {
                // Unregistering the older listener drops its captured stage list, so two snapshots
                // never both replay.
                liveManager.removeLiveRoomStatusListener(simpleLiveRoomStatusListener);
            }
            // The anonymous listener captures this call's stages list and replays it through
            // dealRecoverStage when the room is entered.
            simpleLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
                @Override
                public void enterRoomSuccess() {
                    aLiYunLog(TAG, "", "上台恢复未进房间，回调进房成功");
                    LogUtil.d(TAG, "[dealRecoverInfo] actionModel111: " + actionModel);
                    dealRecoverStage(stages);
                    // Removes itself after the first successful enter, so a later re-entry does
                    // not replay the same snapshot again.
                    liveManager.removeLiveRoomStatusListener(this);
                }
            };
            liveManager.registLiveRoomStatusListener(simpleLiveRoomStatusListener);
        }
    }

    /**
     * Splits entries by status and publishes on-stage entries before off-stage ones; entries with
     * an empty or any other status (for example "moveStage") are dropped.
     */
    private void dealRecoverStage(List<ActionModel.StageModel> stages) {
        List<StageModel> offStages = new ArrayList<>();
        List<StageModel> onStages = new ArrayList<>();
        for (StageModel stage : stages) {
            if (TextUtils.isEmpty(stage.stageStatus)) {
                continue;
            }
            switch (stage.stageStatus) {
                case "onStage":
                    onStages.add(stage);
                    break;
                case "offStage":
                    offStages.add(stage);
                    break;
            }
        }
        aLiYunLog(TAG, "", "恢复消息 上台列表：" + onStages);
        aLiYunLog(TAG, "", "恢复消息 下台列表：" + offStages);

        // Both passes write into the same actionModel, so after this line its action and stages
        // reflect the off-stage pass whenever any off-stage entries exist.
        dealRecoverOnStage(onStages);
        dealRecoverOffStage(offStages);
    }

    /**
     * Sorts by stageUpdateTime ascending before publishing, for example update times 200 and 100
     * go out as 100, 200; an empty list publishes nothing.
     */
    private void dealRecoverOnStage(List<ActionModel.StageModel> onStages) {
        if (onStages.size() == 0) {
            return;
        }
        Collections.sort(onStages, new Comparator<StageModel>() {
            @Override
            public int compare(StageModel stageModel1, StageModel stageModel2) {
                return Long.compare(stageModel1.stageUpdateTime, stageModel2.stageUpdateTime);
            }
        });
        dealRecoverModel("onStage", onStages);
        aLiYunLog(TAG, "", "上台恢复");
        // Relies on actionModel having been created in dealStageRecoverInfo before the deferred
        // replay runs.
        sendActionModelLiveData(actionModel);
    }

    /**
     * Off-stage entries keep their collection order and are published as a separate emission; an
     * empty list publishes nothing.
     */
    private void dealRecoverOffStage(List<ActionModel.StageModel> offStages) {
        if (offStages.size() == 0) {
            return;
        }
        dealRecoverModel("offStage", offStages);
        sendActionModelLiveData(actionModel);
    }

    /**
     * Replaces the shared model's action and contents in place, reusing the existing list object
     * when there is one.
     */
    private void dealRecoverModel(String stageStatus, List<ActionModel.StageModel> stages) {
        actionModel.action = stageStatus;
        if (actionModel.stages == null) {
            actionModel.stages = new ArrayList<>();
        } else {
            actionModel.stages.clear();
        }
        actionModel.stages.addAll(stages);
    }

    /**
     * Builds entries for students outside the seat list from the snapshot, including full seat
     * details, then adds an off-stage entry for every key in needStageOffList that has a non-null
     * value.
     */
    private void dealOtherStudentsRecoverModel(List<ActionModel.StageModel> stages, ClassStateMessage groupInfo, LinkedHashMap<String, SeatItemVM> needStageOffList) {
        for (ClassStateMessage.OtherSeatStudentList student : groupInfo.getOtherSeatStudentList()) {
            // Students without stage info, a window or a status are skipped entirely and their
            // seat items are left unchanged.
            if (student.getStageInfo() == null || student.getStageInfo().getStageWindow() == null || TextUtils.isEmpty(student.getStageInfo().getStageStatus())) {
                continue;
            }

            ActionModel.StageModel stageModel = new ActionModel.StageModel();

            // Room and stream ids are filled only when RTC room data exists; otherwise they keep
            // the StageModel defaults.
            if (student.getRtcRoom() != null) {
                stageModel.roomId = student.getRtcRoom().getRoomId();
                stageModel.streamId = student.getRtcRoom().getStreamId();
            }
            stageModel.stageStudentModel = new StageModel.StageStudentModel();
            stageModel.stuId = student.getStuId() + "";
            stageModel.isMyself = AppGlobal.getInstance().getUserInfo().stuId== student.getStuId();
            stageModel.isTeacher = false;
            StageWindow stageWindow = new StageWindow();
            stageWindow.setX(student.getStageInfo().getStageWindow().getX());
            stageWindow.setY(student.getStageInfo().getStageWindow().getY());
            stageWindow.setWidth(student.getStageInfo().getStageWindow().getWidth());
            stageWindow.setHeight(student.getStageInfo().getStageWindow().getHeight());
            stageModel.stageWindow = stageWindow;
            stageModel.isRoundViewType = "circle".equals(student.getStageInfo().getStageWindow().getGeometry());
            stageModel.stageStatus = student.getStageInfo().getStageStatus();
            stageModel.stageUpdateTime = student.getStageInfo().getStageUpdateTime();
            stageModel.onStageTime = student.getStageInfo().getOnStageTime();

            stageModel.stageStudentModel.avatar = student.getAvatar();
            stageModel.stageStudentModel.cameraLimit = student.getCameraLimit();
            stageModel.stageStudentModel.likeNum = student.getLikeNum();
            stageModel.stageStudentModel.points = student.getPoints();
            stageModel.stageStudentModel.micStatus = student.getMicStatus();
            stageModel.stageStudentModel.onlineStatus = student.getOnlineStatus();
            stageModel.stageStudentModel.shieldStatus = student.getShieldStatus();
            stageModel.stageStudentModel.stuId = student.getStuId() + "";
            stageModel.stageStudentModel.stuName = student.getStuName();
            stageModel.stageStudentModel.micLimit = student.getMicLimit();
            stageModel.stageStudentModel.winNum = student.getWinNum();
            stageModel.stageStudentModel.whiteBoardAuthState = student.getWhiteBoardAuthState();

            // As in live messages, the title string overrides the raw winNum, but only when
            // statistics are present.
            if (student.getStatistics() != null) {
                String titleLevelPin = student.getStatistics().getTotalWinPinYin();
                stageModel.stageStudentModel.winNum = TiredOutResUtils.getTitleNum(titleLevelPin);

            }
            stages.add(stageModel);
            updateStageInfo(stageModel);
        }

        //needStageOffList 中的学生按下台处理
        if (needStageOffList != null && needStageOffList.size() > 0) {
            // Iterates in the LinkedHashMap's insertion order, so forced off-stage entries follow
            // that order.
            Set<Map.Entry<String, SeatItemVM>> entrySet = needStageOffList.entrySet();
            for (Map.Entry<String, SeatItemVM> entry : entrySet) {
                SeatItemVM seatItemVM = entry.getValue();
                if (seatItemVM == null) {
                    continue;
                }
                // These entries carry only an id and "offStage", with no window or student model,
                // so updateStageInfo keeps the seat's titleLevel.
                ActionModel.StageModel stageModel = new ActionModel.StageModel();
                stageModel.stuId = entry.getKey();
                stageModel.isMyself = false;
                stageModel.isTeacher = false;
                stageModel.stageStatus = "offStage";
                stages.add(stageModel);
                updateStageInfo(stageModel);
            }
        }
    }

    /**
     * Seat students from the snapshot get an entry with only position, size, shape, status and
     * times; resolution, bitrate and student details are not filled here.
     */
    private void dealStudentsRecoverModel(List<ActionModel.StageModel> stages, ClassStateMessage groupInfo) {
        // Entries lacking stage info, a window or a status are skipped, the same filter as for
        // other-seat students.
        for (ClassStateMessage.StudentInfo studentInfo : groupInfo.getInfoRecover()) {
            if (studentInfo.getStageInfo() == null || studentInfo.getStageInfo().getStageWindow() == null || TextUtils.isEmpty(studentInfo.getStageInfo().getStageStatus())) {
                continue;
            }
            ActionModel.StageModel stageModel = new ActionModel.StageModel();
            stageModel.stuId = studentInfo.getStuId() + "";
            stageModel.isMyself = AppGlobal.getInstance().getUserInfo().stuId == studentInfo.getStuId();
            stageModel.isTeacher = false;
            StageWindow stageWindow = new StageWindow();
            stageWindow.setX(studentInfo.getStageInfo().getStageWindow().getX());
            stageWindow.setY(studentInfo.getStageInfo().getStageWindow().getY());
            stageWindow.setWidth(studentInfo.getStageInfo().getStageWindow().getWidth());
            stageWindow.setHeight(studentInfo.getStageInfo().getStageWindow().getHeight());
            stageModel.stageWindow = stageWindow;
            stageModel.isRoundViewType = "circle".equals(studentInfo.getStageInfo().getStageWindow().getGeometry());
            stageModel.stageStatus = studentInfo.getStageInfo().getStageStatus();
            stageModel.stageUpdateTime = studentInfo.getStageInfo().getStageUpdateTime();
            stageModel.onStageTime = studentInfo.getStageInfo().getOnStageTime();
            stages.add(stageModel);
            updateStageInfo(stageModel);
        }
    }

    /**
     * The teacher entry uses the lecturer id from global teacher info as its id, which
     * updateStageInfo matches against the current teacher id.
     */
    private void dealTeacherRecoverModel(List<ActionModel.StageModel> stages, ClassStateMessage groupInfo) {
        ClassStateMessage.StageInfo lecturerStageInfo = groupInfo.getLecturerStageInfo();
        String lecturerId = AppGlobal.getInstance().getmTeacherInfo().lecturerId;
        // Only a missing stage info or window skips the teacher; an empty status is still added
        // here and later dropped by dealRecoverStage.
        if (lecturerStageInfo == null || lecturerStageInfo.getStageWindow() == null) {
            return;
        }
        ActionModel.StageModel stageModel = new ActionModel.StageModel();
        stageModel.stuId = lecturerId;
        stageModel.isMyself = false;
        stageModel.isTeacher = true;
        StageWindow stageWindow = new StageWindow();
        stageWindow.setX(lecturerStageInfo.getStageWindow().getX());
        stageWindow.setY(lecturerStageInfo.getStageWindow().getY());
        stageWindow.setWidth(lecturerStageInfo.getStageWindow().getWidth());
        stageWindow.setHeight(lecturerStageInfo.getStageWindow().getHeight());
        stageModel.stageWindow = stageWindow;
        stageModel.isRoundViewType = "circle".equals(lecturerStageInfo.getStageWindow().getGeometry());
        stageModel.stageStatus = lecturerStageInfo.getStageStatus();
        stageModel.stageUpdateTime = lecturerStageInfo.getStageUpdateTime();
        stageModel.onStageTime = lecturerStageInfo.getOnStageTime();
        stages.add(stageModel);
        updateStageInfo(stageModel);
    }

    /**
     * 专注模式刷新
     */
    public void onAttentionModeChanged(boolean attention) {
        // If no stage event has ever been handled there is nothing to redraw, so no event is sent.
        if (actionModel == null) {
            aLiYunLog(TAG, "", "专注模式，未上过台 ， return");
            return;
        }
        if (actionModel.stages == null) {
            actionModel.stages = new ArrayList<>();
        } else {
            actionModel.stages.clear();
        }
        // The current on-stage set is resent as "moveStage" so the UI can redraw windows; the
        // attention argument itself is not read, and isAttention is filled from LiveData in
        // sendActionModelLiveData.
        actionModel.action = "moveStage";
        getAllStages(actionModel);
        sendActionModelLiveData(actionModel);
    }

    /**
     * Collects stageModel from every seat item whose isStageOn() holds: teacher first, then the
     * current user, then all students in the helper's order. With no helper it returns before the
     * list is cleared here, and the caller has already emptied it.
     */
    private void getAllStages(ActionModel actionModel) {
        if (seatViewModel.getVmHelper() == null)
            return;
        SeatItemInfo teacherSeatItemInfo = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
        if (actionModel.stages == null) {
            actionModel.stages = new ArrayList<>();
        } else {
            actionModel.stages.clear();
        }

        // A null teacher seat info or one not on stage is simply left out, so the list can end up
        // empty.
        if (teacherSeatItemInfo != null && teacherSeatItemInfo.isStageOn()) {
            actionModel.stages.add(teacherSeatItemInfo.stageModel);
        }

        SeatItemInfo mySeatItemInfo = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
        if (mySeatItemInfo != null && mySeatItemInfo.isStageOn()) {
            actionModel.stages.add(mySeatItemInfo.stageModel);
        }

        // Null student view models are skipped instead of failing the whole rebuild.
        for (SeatItemVM vm : seatViewModel.getVmHelper().getAllStudents().values()) {
            if (vm == null) {
                continue;
            }
            SeatItemInfo itemInfo = vm.getSeatItemInfo();
            if (itemInfo != null && itemInfo.isStageOn()) {
                actionModel.stages.add(itemInfo.stageModel);
            }
        }
    }


    /**
     * 通知清空上台窗口
     */
    public void toOffStageAllStudents() {
        // Clears every stage window through the separate clear LiveData instead of listing
        // individual off-stage entries.
        sendClearStageLiveData();
    }

    /**
     * 老师  自己下台
     */
    public void toOffStageTeacherAndMine() {
        // Sends an "offStage" event for the teacher and the current user, including only those
        // currently on stage; if neither is, an empty offStage event is still published.
        if (actionModel == null) {
            actionModel = ActionModel.createdInstance();
        }
        if (actionModel.stages == null) {
            actionModel.stages = new ArrayList<>();
        } else {
            actionModel.stages.clear();
        }
        actionModel.action = "offStage";

        //获取老师下台信息
        SeatItemInfo teacherSeatItemInfo = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
        if (teacherSeatItemInfo != null && teacherSeatItemInfo.isStageOn()) {
            actionModel.stages.add(teacherSeatItemInfo.stageModel);
        }

        //获取我下台信息
        SeatItemInfo mySeatItemInfo = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
        if (mySeatItemInfo != null && mySeatItemInfo.isStageOn()) {
            actionModel.stages.add(mySeatItemInfo.stageModel);
        }

        sendActionModelLiveData(actionModel);
    }

    /**
     * Sends an "offStage" event for one user, resolved in order as teacher, current user, then
     * student seat. An unknown student id returns before publishing, but the shared model has
     * already been cleared and set to "offStage".
     */
    public void toOffStageByUserId(String userId) {
        if (actionModel == null) {
            actionModel = ActionModel.createdInstance();
        }
        if (actionModel.stages == null) {
            actionModel.stages = new ArrayList<>();
        } else {
            actionModel.stages.clear();
        }
        actionModel.action = "offStage";

        // The teacher check comes first, so an id matching both the teacher and the current user
        // is handled as the teacher.
        if (seatViewModel.getVmHelper().isTeacher(userId)) {
            //下老师
            SeatItemInfo teacherSeatItemInfo = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
            if (teacherSeatItemInfo != null && teacherSeatItemInfo.isStageOn()) {
                actionModel.stages.add(teacherSeatItemInfo.stageModel);
            }
        } else if (seatViewModel.getVmHelper().isMy(userId)) {
            //下自己
            SeatItemInfo mySeatItemInfo = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
            if (mySeatItemInfo != null && mySeatItemInfo.isStageOn()) {
                actionModel.stages.add(mySeatItemInfo.stageModel);
            }

        } else {
            SeatItemVM vm = seatViewModel.getVmHelper().getStuVM(userId);
            if (vm == null) {
                return;
            }
            SeatItemInfo itemInfo = vm.getSeatItemInfo();
            if (itemInfo != null && itemInfo.isStageOn()) {
                actionModel.stages.add(itemInfo.stageModel);
            }
        }

        // Published even when the user is not on stage, in which case the offStage list is empty.
        sendActionModelLiveData(actionModel);
    }

    /**
     * Shared log helper: every line goes to SeatLog under this class's TAG, with the student id
     * and the message prefixed by subTag and " : ".
     */
    public static void aLiYunLog(String subTag, String stuId, String log) {
        SeatLog.info(TAG, stuId, subTag + " : " + log);
    }


}
