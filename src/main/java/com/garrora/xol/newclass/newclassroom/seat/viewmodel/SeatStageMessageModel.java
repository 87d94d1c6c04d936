/*
 * Turns stage events (putting a teacher or student window on or off the shared stage) into an
 * ActionModel and publishes it through the stage live data held by SeatViewModel. Input comes from
 * two places: live "stage" chat messages, which are parsed from JSON, and a class-state snapshot
 * used for recovery. The snapshot is assembled from the teacher, seated students and other
 * students, then replayed once the stream room has been entered. Each StageModel is also stored on
 * the matching seat item info, so later calls such as onAttentionModeChanged and
 * toOffStageTeacherAndMine can rebuild the stage list from seat state. The actionModel field is
 * created lazily and then reused and mutated by every publishing path.
 */
package com.garrora.xol.newclass.newclassroom.seat.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.lib_base.model.stage.StageWindow;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.newclassroom.seat.stagewindow.model.ActionModel;
import com.garrora.xol.newclass.newclassroom.seat.stagewindow.model.StageWindowTrackLogic;
import com.garrora.xol.newclass.newclassroom.seat.utils.SeatUtils;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.model.ClassStateMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上台条MessageModel
 */
public class SeatStageMessageModel {


    /**
     * Passed as the subModule argument to aLiYunLog, so it appears inside the detail text and not
     * as the log module.
     */
    private static final String TAG = "SeatStageMessageModel";

    //界面展示
    private ActionModel actionModel;

    /**
     * Supplies the VM helper for seat lookups, the isMy identity check, the class type and the
     * live data that every result is published to.
     */
    private final SeatViewModel seatViewModel;

    /**
     * Keeps the pending enter-room listener so that a later recovery can unregister it before it
     * registers its own.
     */
    private IStreamLiveManager.SimpleLiveRoomStatusListener simpleLiveRoomStatusListener;

    /**
     * Registers nothing. actionModel stays null until a stage message, a recovery or
     * toOffStageTeacherAndMine creates it.
     */
    public SeatStageMessageModel(SeatViewModel seatViewModel) {
        this.seatViewModel = seatViewModel;
    }

    /**
     * 接收Pomelo消息
     *
     * @param msg message
     */
    public void dealWithServerPomelo(TeacherPomeloManager.ChatMessage msg) {
        // Only chat messages of type "stage" are handled here; every other type is ignored without
        // logging.
        if (TextUtils.equals(msg.type, "stage")) {
            Map body = msg.body;

            aLiYunLog("StageWindowViewModel", "", "收到上台消息 message:" + body);
            JSONObject json = new JSONObject(body);
            dealPomeloMsg(json);
        }
    }

    /**
     * Any required key that is missing (action, courseWareInfo with width/height, stageInfoList,
     * or a required per-stage field) throws, and the catch below logs it. In that case nothing is
     * published, but the courseware size and the stages already written to seat infos stay
     * changed.
     */
    private void dealPomeloMsg(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            aLiYunLog("收到Pomelo消息", "", json.toString());
            // Created lazily because a stage message can arrive before any recovery has created
            // the model.
            if (actionModel == null) {
                actionModel = ActionModel.createdInstance();
            }
            String action = json.getString("action");
            // Set before parsing because parseStageModel copies the action into each stage as its
            // stageStatus.
            actionModel.action = action;

            //课件信息
            JSONObject courseWareInfoJson = json.getJSONObject("courseWareInfo");
            // The courseware size is stored first, so it survives even if a later stage entry
            // fails to parse.
            updateStageCourseWareInfo(courseWareInfoJson.getInt("width"), courseWareInfoJson.getInt("height"));

            JSONArray stageArray = json.getJSONArray("stageInfoList");
            List<ActionModel.StageModel> stageList = new ArrayList<>();
            // The list is replaced rather than cleared, so a list that observers got from an
            // earlier publish is not emptied under them.
            actionModel.stages = stageList;
            for (int i = 0; i < stageArray.length(); i++) {
                ActionModel.StageModel stageModel = parseStageModel(action, stageArray.getJSONObject(i));
                // Writes the stage onto its seat info before the publish, so a later getAllStages
                // sees this state. For an unseated student, parseStageModel has just added a VM,
                // so the lookup finds it.
                updateStageInfo(stageModel);
                //上报上下台消息：3 老师，1 自己，2 其他学生
                StageWindowTrackLogic.receiveMsg(action, stageModel.isTeacher ? 3 : stageModel.isMyself ? 1 : 2);
                stageList.add(stageModel);
            }

            // false marks a live event; only the recovery paths publish with isRecover set to
            // true.
            actionModel.isRecover = false;
            sendActionModelLiveData(actionModel);
        } catch (Exception exception) {
            aLiYunLog(TAG, "", "dealPomeloMsg exception :  " + Log.getStackTraceString(exception));
        }
    }

    /**
     * 处理上台信息接口
     *
     * @param classStateMessage    消息体
     * @param needStageOffModelMap 待下台的集合
     */
    public void dealStageRecoverInfo(ClassStateMessage classStateMessage, LinkedHashMap<String, SeatItemVM> needStageOffModelMap) {
        // The whole message is logged before the null checks, so skipped snapshots still leave a
        // trace.
        aLiYunLog(TAG, "", "dealStageRecoverInfo" + classStateMessage);
        try {
            // Without group or courseware info the snapshot is dropped and nothing is published.
            // Any exception further down, for example a null student list, is printed and
            // swallowed.
            if (null == classStateMessage.getGroupInfo() ||
                    null == classStateMessage.getGroupInfo().getCourseWareInfo()) {
                return;
            }

            ClassStateMessage.MessageGroupInfo messageGroupInfo = classStateMessage.getGroupInfo();

            //课件信息
            updateStageCourseWareInfo(messageGroupInfo.getCourseWareInfo().getWidth(), messageGroupInfo.getCourseWareInfo().getHeight());

            // Filled in the order teacher, seated students, other students. The deal* methods also
            // write every model to its seat info, even when no recovery publish follows.
            ArrayList<ActionModel.StageModel> attainModels = new ArrayList<>();

            //老师
            dealTeacherRecoverModel(attainModels, messageGroupInfo);

            //界面上的用户
            dealStudentsRecoverModel(attainModels, messageGroupInfo);

            //非界面上的用户
            dealOtherStudentsRecoverModel(attainModels, messageGroupInfo, needStageOffModelMap);

            //进行上台恢复
            if (attainModels.size() > 0) {
                // An empty snapshot publishes nothing, so observers keep their previous stage
                // state.
                dealRecoverInfo(attainModels);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新上台课件信息
     *
     * @param width
     * @param height
     */
    private void updateStageCourseWareInfo(int width, int height) {
        // Lazy creation here lets recovery and live messages store the courseware size before the
        // first action is known.
        if (actionModel == null) {
            actionModel = ActionModel.createdInstance();
        }

        actionModel.setCourseWidth(width);
        actionModel.setCourseHeight(height);
    }

    private void sendActionModelLiveData(ActionModel actionModel) {
        // isAttention is recomputed on every publish from the current attention-mode value.
        // LiveData.setValue must run on the main thread, so every public entry point that
        // publishes must be called there.
        actionModel.isAttention = seatViewModel.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().getValue() == AttentionType.ATTENTION;
        // The same ActionModel instance is set each time, so observers always receive one object
        // whose fields change between publishes.
        seatViewModel.getSeatsInnerLiveDatas().getStageActionModelLiveData().setValue(actionModel);
    }

    /**
     * 发送上台各种信息清理
     */
    private void sendClearStageLiveData() {
        // The "clear" string only signals observers; it does not change actionModel or any seat
        // info.
        seatViewModel.getSeatsInnerLiveDatas().getStageClearLiveData().setValue("clear");
    }

    /**
     * 更新上下台信息
     *
     * @param stageModel stageModel
     */
    private void updateStageInfo(ActionModel.StageModel stageModel) {
        // Without a VM helper the stage is not stored anywhere, so getAllStages will not see it
        // later.
        if (seatViewModel.getVmHelper() == null) {
            return;
        }
        // Matching order is the current user first, then the current teacher id, then the student
        // VM map. A teacher id that equals the user's own id would therefore be stored on the
        // user's own item.
        if (seatViewModel.isMy(stageModel.stuId)) {
            seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo().stageModel = stageModel;
        } else {
            if (TextUtils.equals(seatViewModel.getVmHelper().getTeacherItemVM().getCurrentTeacherId(), stageModel.stuId)) {
                seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo().stageModel = stageModel;
            } else {
                SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(stageModel.stuId);
                if (stuVM == null || stuVM.getSeatItemInfo() == null) {
                    // The stage is still published by the caller; only the seat-side copy is
                    // missing for this id.
                    aLiYunLog(TAG, stageModel.stuId, "updateStageInfo 未找到对应的VM " + stageModel);
                } else {
                    if (stageModel.stageStudentModel != null) {
                        // winNum is copied only when seat details exist, that is for onStage
                        // messages that carry a "seat" object and for entries from the
                        // other-students recovery path.
                        stuVM.getSeatItemInfo().winNum.winNum = stageModel.stageStudentModel.winNum;
                    }
                    stuVM.getSeatItemInfo().stageModel = stageModel;
                }
            }
        }
    }

    /**
     * 解析上台属性model
     *
     * @param action              action
     * @param stageInfoJsonObject stageInfoJsonObject
     * @return StageModel
     * @throws JSONException JSONException
     */
    private ActionModel.StageModel parseStageModel(String action, JSONObject stageInfoJsonObject) throws JSONException {
        // Keys read with get* are required and throw JSONException when absent. Keys read with
        // opt* default to 0 or "" when absent.
        ActionModel.StageModel stageModel = new ActionModel.StageModel();
        // userId is used as the seat lookup key for students and teachers alike.
        stageModel.stuId = stageInfoJsonObject.getString("userId");

        JSONObject stageJson = stageInfoJsonObject.getJSONObject("stageWindow");
        StageWindow stageWindow = new StageWindow();
        // Position, size, resolution and bit rate are all required for a live message, unlike the
        // recovery paths, which copy fewer window fields.
        stageWindow.setX(stageJson.getInt("x"));
        stageWindow.setY(stageJson.getInt("y"));
        stageWindow.setWidth(stageJson.getInt("width"));
        stageWindow.setHeight(stageJson.getInt("height"));
        stageWindow.setHorizontalResolution(stageJson.getInt("horizontalResolution"));
        stageWindow.setVerticalResolution(stageJson.getInt("verticalResolution"));
        stageWindow.setBitRate(stageJson.getInt("bitRate"));

        stageModel.stageWindow = stageWindow;
        stageModel.stageStatus = action;
        // A missing time becomes 0, so a later sort by stageUpdateTime puts such entries first.
        stageModel.onStageTime = stageInfoJsonObject.optLong("onStageTime");
        stageModel.stageUpdateTime = stageInfoJsonObject.optLong("stageUpdateTime");
        stageModel.streamId = stageInfoJsonObject.optString("streamId");
        stageModel.roomId = stageInfoJsonObject.optInt("roomId");
        stageModel.videoId = stageInfoJsonObject.optString("videoId");
        // stuRole is read only in the V2 class mode; otherwise it keeps its default.
        if (AppGlobal.getInstance().isSuperClassV2()) {
            stageModel.stuRole = stageInfoJsonObject.optString("stuRole");
        }

        // Any role other than "stu", including a missing one, is treated as a teacher, and such an
        // entry is never marked as the current user.
        String role = stageInfoJsonObject.optString("role");
        if ("stu".equals(role)) {
            stageModel.isTeacher = false;
            // The user's numeric stuId is turned into text before comparing, for example 1024
            // becomes "1024" and matches userId "1024".
            stageModel.isMyself = TextUtils.equals(AppGlobal.getInstance().getUserInfo().stuId + "", stageModel.stuId);
        } else {
            stageModel.isTeacher = true;
            stageModel.isMyself = false;
        }

        // Seat details are parsed only for onStage actions that carry a non-null "seat" object;
        // offStage and moveStage entries keep a null stageStudentModel.
        if ("onStage".equals(action)) {
            if (stageInfoJsonObject.has("seat") && stageInfoJsonObject.optJSONObject("seat") != null) {
                JSONObject seatJson = stageInfoJsonObject.optJSONObject("seat");
                stageModel.stageStudentModel = new ActionModel.StageModel.StageStudentModel();
                if ("stu".equals(role)) {
                    // A student seat id is read as a number and truncated, so 12345.0 becomes
                    // "12345". A teacher seat id is taken as text unchanged.
                    Double stuId = seatJson.getDouble("stuId");
                    stageModel.stageStudentModel.stuId = String.valueOf(stuId.intValue());
                } else {
                    stageModel.stageStudentModel.stuId = seatJson.getString("stuId");
                }
                stageModel.stageStudentModel.avatar = seatJson.getString("avatar");
                stageModel.stageStudentModel.likeNum = seatJson.getInt("likeNum");
                stageModel.stageStudentModel.micLimit = seatJson.getString("micLimit");
                stageModel.stageStudentModel.cameraLimit = seatJson.getString("cameraLimit");
                stageModel.stageStudentModel.onlineStatus = seatJson.getString("onlineStatus");
                stageModel.stageStudentModel.points = seatJson.getInt("points");
                stageModel.stageStudentModel.winNum = seatJson.getInt("winNum");
                stageModel.stageStudentModel.stuName = seatJson.getString("stuName");
                if (AppGlobal.getInstance().isSuperClassV2()) {
                    // In V2 mode the message's micStatus is not read; it is always forced to
                    // "lecturerOpen".
                    stageModel.stageStudentModel.micStatus = "lecturerOpen";
                } else {
                    stageModel.stageStudentModel.micStatus = seatJson.getString("micStatus");
                }

                stageModel.stageStudentModel.shieldStatus = seatJson.getString("shieldStatus");

                // The winNum read just above is overwritten by the value mapped from this label. A
                // missing totalWinPinYin key throws and drops the whole message.
                String pinyin = seatJson.getString("totalWinPinYin");
                stageModel.stageStudentModel.winNum = handleWinNum(pinyin);


                // Only another student (not the current user, not a teacher) who has no seat VM
                // gets a new item here. This lets updateStageInfo, called right after parsing,
                // find a VM for that student.
                if (!stageModel.isMyself) {
                    if (!stageModel.isTeacher) {
                        if (seatViewModel.getVmHelper() != null) {
                            SeatItemVM studentVM = seatViewModel.getVmHelper().getStuVM(stageModel.stuId);
                            if (studentVM == null) {
                                SeatItemInfo item = SeatUtils.INSTANCE.createItemInfo(stageModel);
                                item.streamId = stageModel.streamId;
                                // roomId is stored as an int on the stage model but as text on the
                                // item, for example 7 becomes "7".
                                item.roomId = stageModel.roomId + "";
                                if (AppGlobal.getInstance().isSuperClassV2()) {
                                    item.micStatus.micStatus = "lecturerOpen";
                                }
                                aLiYunLog(TAG, stageModel.stuId, "非座位席学生上台，创建信息" + item.toString());
                                seatViewModel.getVmHelper().addOtherStu(item);
                            }
                        }
                    }
                }

            }
        }


        return stageModel;
    }

    /**
     * Maps the rank label to a level from 1 to 12, for example "gaoshou" gives 3 and "xueshen"
     * gives 11. An empty, null or unknown label gives 0.
     */
    private int handleWinNum(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return 0;
        }

        switch (pinyin) {
            case "xinshou":
                return 1;
            case "nengshou":
                return 2;
            case "gaoshou":
                return 3;
            case "xueba":
                return 4;
            case "xueba1":
                return 5;
            case "xueba2":
                return 6;
            case "xueba3":
                return 7;
            case "xuesheng":
                return 8;
            case "xuesheng1":
                return 9;
            case "xuesheng2":
                return 10;
            case "xueshen":
                return 11;
            case "shenwang":
                return 12;
            default:
                return 0;
        }
    }

    /**
     * 开始进行恢复
     *
     * @param attainModels
     */
    private void dealRecoverInfo(final List<ActionModel.StageModel> attainModels) {
        // Recovery needs the stream room, so it checks whether the live manager has entered the
        // room before replaying.
        final IStreamLiveManager liveManager = GroupLiveManager.getInstance().liveManager();
        // Already in the room: the replay runs at once, on the caller's thread.
        if (liveManager.isEnterRoom()) {
            aLiYunLog(TAG, "", "上台恢复已进房");
            dealRecoverStage(attainModels);
        } else {
            // If the stream room has not been entered yet, recovery waits until the first
            // enterRoomSuccess callback. The listener then unregisters itself, so recovery runs at
            // most once for each registration. A listener still waiting is replaced by the new one.
            if (simpleLiveRoomStatusListener != null) {
                liveManager.removeLiveRoomStatusListener(simpleLiveRoomStatusListener);
            }
            simpleLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
                @Override
                public void enterRoomSuccess() {
                    aLiYunLog(TAG, "", "上台恢复未进房间，回调进房成功");
                    // The captured attainModels list is kept by the listener until the callback
                    // fires.
                    dealRecoverStage(attainModels);
                    liveManager.removeLiveRoomStatusListener(this);
                }

            };
            liveManager.registLiveRoomStatusListener(simpleLiveRoomStatusListener);
        }

    }

    /**
     * 处理上台恢复
     *
     * @param attainModels attainModels
     */
    private void dealRecoverStage(List<ActionModel.StageModel> attainModels) {
        // Splits the snapshot by status; stages with an empty or unknown status (anything but
        // onStage and offStage) are dropped.
        List<ActionModel.StageModel> offStageList = new ArrayList<>();
        List<ActionModel.StageModel> onStageList = new ArrayList<>();
        for (ActionModel.StageModel model : attainModels) {
            if (TextUtils.isEmpty(model.stageStatus)) {
                continue;
            }
            String status = model.stageStatus;
            switch (status) {
                case "onStage":
                    onStageList.add(model);
                    break;
                case "offStage":
                    offStageList.add(model);
                    break;
                default:
                    break;
            }
        }

        aLiYunLog(TAG, "", "恢复消息 上台列表：" + onStageList);
        aLiYunLog(TAG, "", "恢复消息 下台列表：" + offStageList);

        // On-stage changes are published before off-stage ones, as two separate publishes of the
        // same reused actionModel.
        dealRecoverOnStage(onStageList);
        dealRecoverOffStage(offStageList);
    }

    /**
     * 恢复上台信息的上台
     *
     * @param onStageList onStageList
     */
    private void dealRecoverOnStage(List<ActionModel.StageModel> onStageList) {
        // An empty list publishes nothing, so a snapshot with only offStage entries produces one
        // publish.
        if (onStageList.size() == 0) {
            return;
        }
        // Sorts ascending by stageUpdateTime, so updates at 200 and 100 are replayed as 100 then
        // 200, earliest first.
        Collections.sort(onStageList, new Comparator<ActionModel.StageModel>() {
            @Override
            public int compare(ActionModel.StageModel o1, ActionModel.StageModel o2) {
                return Long.compare(o1.stageUpdateTime, o2.stageUpdateTime);
            }
        });
        dealRecoverModel("onStage", onStageList);
        aLiYunLog(TAG, "", "上台恢复");
        // actionModel is non-null here because dealStageRecoverInfo has already called
        // updateStageCourseWareInfo.
        actionModel.isRecover = true;
        sendActionModelLiveData(actionModel);
    }

    /**
     * 恢复上台信息的离开下台
     */
    private void dealRecoverOffStage(List<ActionModel.StageModel> offStageList) {
        // Skipped when empty, so the on-stage publish stays the last one observers receive.
        if (offStageList.size() == 0) {
            return;
        }
        dealRecoverModel("offStage", offStageList);
        actionModel.isRecover = true;
        sendActionModelLiveData(actionModel);
    }

    /**
     * Clears and refills the existing stages list in place, so any holder of that same list
     * reference, such as the list built by dealPomeloMsg, sees the new contents.
     */
    private void dealRecoverModel(String action, List<ActionModel.StageModel> model) {
        actionModel.action = action;
        if (actionModel.stages == null) {
            actionModel.stages = new ArrayList<ActionModel.StageModel>();
        } else {
            actionModel.stages.clear();
        }
        actionModel.stages.addAll(model);
    }

    /**
     * 处理不在座位学生恢复信息
     *
     * @param attainModels              attainModels
     * @param messageGroupInfo          messageGroupInfo
     * @param needStageOffModelMap      待下台集合
     */
    private void dealOtherStudentsRecoverModel(List<ActionModel.StageModel> attainModels, ClassStateMessage.MessageGroupInfo messageGroupInfo, LinkedHashMap<String, SeatItemVM> needStageOffModelMap) {
        // The list and each entry's RTC room are dereferenced without null checks; a null here
        // throws and is swallowed by dealStageRecoverInfo.
        List<ClassStateMessage.OtherSeatStudentList> stuList = messageGroupInfo.getOtherSeatStudentList();
        for (ClassStateMessage.OtherSeatStudentList info : stuList) {
            // Entries with no stage info, no window or no status are skipped, so they are neither
            // replayed nor written to seat infos.
            if (info.getStageInfo() == null ||
                    info.getStageInfo().getStageWindow() == null ||
                    TextUtils.isEmpty(info.getStageInfo().getStageStatus())) {
                continue;
            }
            ActionModel.StageModel model = new ActionModel.StageModel();
            model.roomId = info.getRtcRoom().getRoomId();
            model.streamId = info.getRtcRoom().getStreamId();
            model.stageStudentModel = new ActionModel.StageModel.StageStudentModel();
            model.stuId = info.getStuId() + "";
            // Compares numeric ids directly, so the current user can appear in this list and be
            // routed to their own item by updateStageInfo.
            model.isMyself = AppGlobal.getInstance().getUserInfo().stuId == info.getStuId();
            model.isTeacher = false;
            // Only position and size are copied here; resolution and bit rate are not set on this
            // path.
            StageWindow stageWindow = new StageWindow();
            stageWindow.setX(info.getStageInfo().getStageWindow().getX());
            stageWindow.setY(info.getStageInfo().getStageWindow().getY());
            stageWindow.setWidth(info.getStageInfo().getStageWindow().getWidth());
            stageWindow.setHeight(info.getStageInfo().getStageWindow().getHeight());

            model.stageWindow = stageWindow;
            model.stageStatus = info.getStageInfo().getStageStatus();
            model.stageUpdateTime = info.getStageInfo().getStageUpdateTime();
            model.onStageTime = info.getStageInfo().getOnStageTime();

            model.stageStudentModel.avatar = info.getAvatar();
            model.stageStudentModel.cameraLimit = info.getCameraLimit();
            model.stageStudentModel.likeNum = info.getLikeNum();
            model.stageStudentModel.points = info.getPoints();
            model.stageStudentModel.micStatus = info.getMicStatus();
            model.stageStudentModel.onlineStatus = info.getOnlineStatus();
            model.stageStudentModel.shieldStatus = info.getShieldStatus();
            model.stageStudentModel.stuId = info.getStuId() + "";
            model.stageStudentModel.stuName = info.getStuName();
            model.stageStudentModel.micLimit = info.getMicLimit();

            // The raw winNum is a fallback; when statistics exist, the mapped rank label replaces
            // it.
            model.stageStudentModel.winNum = info.getWinNum();

            if (info.getStatistics() != null) {
                String pinyin = info.getStatistics().getTotalWinPinYin();
                model.stageStudentModel.winNum = handleWinNum(pinyin);
            }

            attainModels.add(model);
            // Each model is stored on its seat info right away, so updateStageInfo also copies
            // winNum for these entries.
            updateStageInfo(model);
        }
        // Each non-null entry becomes an offStage model carrying only the key as the student id
        // and no window. This takes down students the caller marked for removal.
        if (needStageOffModelMap != null && needStageOffModelMap.size() > 0) {
            for (Map.Entry<String, SeatItemVM> entry : needStageOffModelMap.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                ActionModel.StageModel model = new ActionModel.StageModel();
                model.stuId = entry.getKey();
                model.isMyself = false;
                model.isTeacher = false;
                model.stageStatus = "offStage";
                attainModels.add(model);
                updateStageInfo(model);
            }
        }
    }

    /**
     * 处理座位学生恢复信息
     *
     * @param attainModels     attainModels
     * @param messageGroupInfo messageGroupInfo
     */
    private void dealStudentsRecoverModel(List<ActionModel.StageModel> attainModels, ClassStateMessage.MessageGroupInfo messageGroupInfo) {
        // Seated students get position, size and resolutions but no seat details, so
        // updateStageInfo leaves their winNum unchanged.
        List<ClassStateMessage.StudentInfo> stuList = messageGroupInfo.getInfoRecover();
        for (ClassStateMessage.StudentInfo info : stuList) {
            if (info.getStageInfo() == null || info.getStageInfo().getStageWindow() == null) {
                continue;
            }
            if (TextUtils.isEmpty(info.getStageInfo().getStageStatus())) {
                continue;
            }
            ActionModel.StageModel model = new ActionModel.StageModel();
            model.stuId = info.getStuId() + "";
            model.isMyself = AppGlobal.getInstance().getUserInfo().stuId == info.getStuId();
            model.isTeacher = false;
            StageWindow stageWindow = new StageWindow();
            stageWindow.setX(info.getStageInfo().getStageWindow().getX());
            stageWindow.setY(info.getStageInfo().getStageWindow().getY());
            stageWindow.setWidth(info.getStageInfo().getStageWindow().getWidth());
            stageWindow.setHeight(info.getStageInfo().getStageWindow().getHeight());

            stageWindow.setHorizontalResolution(info.getStageInfo().getStageWindow().getHorizontalResolution());
            stageWindow.setVerticalResolution(info.getStageInfo().getStageWindow().getVerticalResolution());

            model.stageWindow = stageWindow;
            model.stageStatus = info.getStageInfo().getStageStatus();
            model.stageUpdateTime = info.getStageInfo().getStageUpdateTime();
            model.onStageTime = info.getStageInfo().getOnStageTime();
            attainModels.add(model);
            updateStageInfo(model);
        }
    }

    /**
     * 处理老师信息恢复
     *
     * @param attainModels     attainModels
     * @param messageGroupInfo messageGroupInfo
     */
    private void dealTeacherRecoverModel(List<ActionModel.StageModel> attainModels, ClassStateMessage.MessageGroupInfo messageGroupInfo) {
        //老师信息
        boolean isLocalClass = seatViewModel.getClassType() == LiveInfo.LiveType.LOCAL_CLASS_MODE;
        // Stays null when no tutor entry is found, and the check below then skips the teacher.
        ClassStateMessage.StageInfo stageInfo = null;
        String tutorId = "";
        // A local class takes the first TeacherState whose role is "tutor"; an empty or null list
        // returns without any teacher model.
        if (isLocalClass) {
            List<ClassStateMessage.TeacherState> teacherStateInfos = messageGroupInfo.getTeacherStateInfos();
            if (teacherStateInfos != null && teacherStateInfos.size() > 0) {
                for (int i = 0; i < teacherStateInfos.size(); i++) {
                    ClassStateMessage.TeacherState item = teacherStateInfos.get(i);
                    if (item != null && TextUtils.equals("tutor", item.getRole())) {
                        stageInfo = item.getStageInfo();
                        tutorId = item.getTeacherId();
                        break;
                    }
                }
            } else {
                return;
            }
        } else {
            // Other class types use the lecturer's stage info and the lecturer id from the global
            // teacher info.
            stageInfo = messageGroupInfo.getLecturerStageInfo();
            tutorId = AppGlobal.getInstance().getmTeacherInfo().lecturerId;
        }

        if (stageInfo == null || stageInfo.getStageWindow() == null) {
            return;
        }
        ActionModel.StageModel model = new ActionModel.StageModel();
        // The teacher id goes into stuId so that updateStageInfo can match it against the current
        // teacher id.
        model.stuId = tutorId;
        model.isMyself = false;
        model.isTeacher = true;
        StageWindow stageWindow = new StageWindow();
        stageWindow.setX(stageInfo.getStageWindow().getX());
        stageWindow.setY(stageInfo.getStageWindow().getY());
        stageWindow.setWidth(stageInfo.getStageWindow().getWidth());
        stageWindow.setHeight(stageInfo.getStageWindow().getHeight());
        model.stageWindow = stageWindow;
        model.stageStatus = stageInfo.getStageStatus();
        model.stageUpdateTime = stageInfo.getStageUpdateTime();
        model.onStageTime = stageInfo.getOnStageTime();
        attainModels.add(model);
        updateStageInfo(model);
    }

    /**
     * Rebuilds the stage list from the stored seat state and publishes it as a "moveStage" action.
     * Before any stage event has created actionModel, it only logs.
     */
    public void onAttentionModeChanged(boolean attentionMode) {
        if (actionModel == null) {
            aLiYunLog(TAG, "", "专注模式，未上过台 ， return");
            return;
        }
        if (actionModel.stages == null) {
            actionModel.stages = new ArrayList<ActionModel.StageModel>();
        } else {
            actionModel.stages.clear();
        }
        actionModel.action = "moveStage";
        // getAllStages clears the list again and fills it; with no VM helper, an empty moveStage
        // is still published.
        getAllStages(actionModel);
        actionModel.isRecover = false;
        sendActionModelLiveData(actionModel);
    }

    /**
     * 收集老师、自己和学生中在台上的信息
     */
    private void getAllStages(ActionModel actionModel) {
        // Leaves actionModel.stages exactly as the caller prepared it when there is no helper.
        if (seatViewModel.getVmHelper() == null) {
            return;
        }

        //老师
        SeatItemInfo teacherItem = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
        if (actionModel.stages == null) {
            actionModel.stages = new ArrayList<ActionModel.StageModel>();
        } else {
            actionModel.stages.clear();
        }

        // Stages are gathered in the order teacher, current user, then students in the helper
        // map's iteration order; only items whose isStageOn() returns true are included.
        if (teacherItem != null && teacherItem.isStageOn()) {
            actionModel.stages.add(teacherItem.stageModel);
        }

        //自己
        SeatItemInfo myInfo = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
        if (myInfo != null && myInfo.isStageOn()) {
            actionModel.stages.add(myInfo.stageModel);
        }

        //学生
        Collection<SeatItemVM> allStudents = seatViewModel.getVmHelper().getAllStudents().values();
        for (SeatItemVM studentVM : allStudents) {
            if (studentVM != null) {
                SeatItemInfo info = studentVM.getSeatItemInfo();
                if (info != null && info.isStageOn()) {
                    actionModel.stages.add(info.stageModel);
                }
            }
        }
    }

    /**
     * 清除所有上台信息
     */
    public void toOffStageAllStudents() {
        // Only emits the clear signal; actionModel and the seat infos are not modified.
        sendClearStageLiveData();
    }

    /**
     * Publishes an offStage action listing the teacher and the current user when they are on
     * stage. The list may be empty if neither is on stage.
     */
    public void toOffStageTeacherAndMine() {
        //下老师和自己
        if (actionModel == null) {
            actionModel = ActionModel.createdInstance();
        }

        if (actionModel.stages == null) {
            actionModel.stages = new ArrayList<ActionModel.StageModel>();
        } else {
            actionModel.stages.clear();
        }
        actionModel.action = "offStage";

        //老师
        SeatItemInfo teacherItem = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
        if (teacherItem != null && teacherItem.isStageOn()) {
            actionModel.stages.add(teacherItem.stageModel);
        }

        //自己
        SeatItemInfo myInfo = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
        if (myInfo != null && myInfo.isStageOn()) {
            actionModel.stages.add(myInfo.stageModel);
        }

        actionModel.isRecover = false;
        sendActionModelLiveData(actionModel);
    }


    /**
     * All entries use the fixed module "StageWindowViewModel"; the subModule is put in front of
     * the detail text instead.
     */
    public static void aLiYunLog(String subModule, String stuId, String detail) {
        SeatLog.info("StageWindowViewModel", stuId, subModule + " : " + detail);
    }
}
