/*
 * Routes server push messages to handlers by business type, and each handler writes the parsed
 * state into the seat item view models or the seat room object. Handled types are microphone,
 * camera, mixing, hands-up, shield, invisible, whiteboard, private chat and attention messages.
 * Each handler reads the message body, resolves the affected seat (own seat via isMy, the teacher
 * seat, or a student by id), updates its SeatItemInfo and pushes the changed part through that
 * seat's LiveData. Mic changes may also be reported to the live manager and answered with an ack.
 * init() must run before messages arrive, because it loads the seat config and the mixing flag.
 * The speaking-toast state (collected speakers, throttle timestamp, intercept flag and its
 * main-thread reset) is shared across calls and is reset by clear().
 */
package com.tormetra.lele.seats.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tormetra.lele.basic_business.newclassroom.common.mic.MicLogic;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemCamera;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemHandsUp;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemMic;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.databus.MyStudentStateEvent;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.logic.AckPomeloLogic;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.utility.ClassTypeUtil;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.TextUtil;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;
import com.tormetra.lele.seats.model.SpeechStudentBean;
import com.tormetra.lele.seats.utils.SeatPomeloParseUtils;
import com.tormetra.lele.seats.utils.SeatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no seat data of its own: every seat lookup goes through the SeatViewModel passed in, so
 * this object only works while that view model's helper and seat maps are populated.
 */
public class SeatModelInteraction {
    private final String TAG = "SeatModelInteraction";
    private final SeatViewModel seatViewModel;
    /**
     * Bound to the main looper, so the delayed reset of isInterceptToast runs on the main thread,
     * and clear() can cancel it with removeCallbacksAndMessages.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Only ever assigned 0 in this class, so getShieldType always takes its non-1 branches and
     * yields the "All" shield types.
     */
    private int classType = 0;
    /**
     * Copied from the seat config in getClassState; while false, "mixing" messages are dropped
     * without being parsed.
     */
    private boolean mixingState = false;
    /**
     * Speakers collected since the last speaking toast, with at most one entry per userName;
     * checkShowToast sorts and empties it on each refresh.
     */
    private List<SpeechStudentBean> mSpeechingStu = new ArrayList<>();
    /**
     * Null until init() runs; getClassState dereferences it, so init() must come first.
     */
    private ISeatFunctionConfig seatFunctionConfig;

    /**
     * Only stores the view model; config and class state are read later, in init().
     */
    public SeatModelInteraction(SeatViewModel seatViewModel) {
        this.seatViewModel = seatViewModel;
    }

    /**
     * Reads the mixing support flag from the config that init() just loaded, then sets up the
     * class-type callback.
     */
    private void getClassState() {
        mixingState = seatFunctionConfig.isSupportAudioMixing();
        // The anonymous ClassTypeUtil's onSmallClass callback only sets classType to 0, the value
        // it already holds by default.
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                classType = 0;
            }
        };
    }

    /**
     * 处理服务器Pomelo消息
     */
    public void dealWithServerPomelo(JSONObject object, String bizType, String channel) {
        // Entry point for server pushes: bizType picks the handler and channel is not read here.
        // The body is passed on as is, even when optJSONObject finds no object and returns null.
        LogUtil.d(TAG, "[dealWithServerPomelo] object == " + object);
        JSONObject body = object.optJSONObject("body");
        // The trace id is passed only to the microphone and privateChat handlers, which forward it
        // when reporting the lianmai event.
        String onlineTraceId = (String) object.opt("online_trace_id");
        switch (bizType) {
            case "microphone":
                dealMicState(body, onlineTraceId);
                break;
            case "camera":
                dealCameraState(body);
                break;
            case "mixing":
                // Mixing messages are handled only when the class config supports audio mixing;
                // otherwise they are dropped silently.
                if (mixingState) {
                    dealMixingState(body);
                }
                break;
            case "handsup":
                getHandleHandUpData(body);
                break;
            // "shield" and "liveStatus" share one path that branches on body.status. "start" and
            // "end" toggle the attention check. "cancel" and "shield" change camera shielding. Any
            // other status, including a missing one, is ignored.
            case "shield":
            case "liveStatus":
                String replyAction = (String) body.opt("status");
                if (replyAction == null) {
                    return;
                }
                switch (replyAction) {
                    case "start":
                        startAttentionReport();
                        return;
                    case "end":
                        stopAttentionReport();
                        return;
                    case "cancel":
                    case "shield":
                        // A target of "*" means the whole class and goes to dealShieldAll. Any
                        // other value is taken as one student id, with bizType passed along only
                        // for logging.
                        if (TextUtils.equals((String) body.opt("to"), "*")) {
                            dealShieldAll((String) body.opt("role"), replyAction);
                        } else {
                            dealShieldStatus((String) body.opt("to"), (String) body.opt("role"), bizType, replyAction);
                        }
                        return;
                }
                return;
            case "invisible":
                // The status is passed on even when null; dealInvisibleStatus treats anything
                // other than "exitInvisible" as entering invisible mode.
                String replyAction2 = (String) body.opt("status");
                dealInvisibleStatus((String) body.opt("to"), (String) body.opt("role"), bizType, replyAction2);
                return;
            case "whiteBoardAuthorized":
                dealWhiteBoard(body);
                return;
            case "privateChat":
                setPrivateChat(body, onlineTraceId);
                return;
            case "attention":
                dealAttentionTips(body);
                // break and return behave the same here, because nothing follows the switch.
                break;
            case "attentionIntervalTime":
                dealAttentionIntervalTime(body);
                break;
            default:
                return;
        }
    }

    /**
     * 停止专注度检测
     */
    private void stopAttentionReport() {
        // Tells the room to stop its attention-check task when the server reports the status
        // "end".
        if (seatViewModel != null) {
            seatViewModel.getSeatModelRoom().stopAttentionCheckTask();
        }
    }

    /**
     * 开启专注度检测
     */
    private void startAttentionReport() {
        // Asks the room to start attention checking when the server reports the status "start".
        if (seatViewModel != null) {
            seatViewModel.getSeatModelRoom().requestAttentionCheckStart();
        }
    }

    /**
     * 处理服务器发送专注度采集间隔数
     *
     * @param body 专注度采集间隔数据
     */
    private void dealAttentionIntervalTime(JSONObject body) {
        SeatLog.info(TAG, "[setAttentionTips] 专注度采集间隔数据解析- > [ " + body + " ]");
        if (body == null) {
            return;
        }
        // stuId is read with optInt, so a missing or non-numeric id becomes "0". Only a message
        // for this user passes on. Example: {"stuId":123,"attentionIntervalTime":30}, where 123 is
        // this user, forwards 30 to the room unchanged.
        if (isMy(String.valueOf(body.optInt("stuId")))) {
            int intervalTime = body.optInt("attentionIntervalTime");
            seatViewModel.getSeatModelRoom().updateAttentionIntervalTime(intervalTime);
        }
    }

    /**
     * 处理服务器发送专注度异常提醒
     *
     * @param body 专注度异常提醒数据
     */
    private void dealAttentionTips(JSONObject body) {
        SeatLog.info(TAG, "[setAttentionTips] 专注度异常提醒数据解析- > [ " + body + " ]");
        if (body == null) {
            return;
        }
        // Only the content text of a tip addressed to this user is posted to the attention-tips
        // event; tips for other students are ignored.
        if (isMy(String.valueOf(body.optInt("stuId")))) {
            String content = body.optString("content");
            seatViewModel.getSeatsInnerLiveDatas().getAttentionTipsEvent().setValue(content);
        }
    }

    /**
     * 处理白板通信数据
     *
     * @param body 返回内容
     */
    private void dealWhiteBoard(JSONObject body) {
        SeatLog.info(TAG, "[setWhiteBoard] 涂鸦数据解析- > [ " + CommonUtils.nullableToString(body) + " ]");
        if (body == null) {
            return;
        }
        // Each entry in "students" carries stuId and status. An empty or missing array is ignored.
        JSONArray readers = body.optJSONArray("students");
        if (readers == null || readers.length() == 0) {
            return;
        }
        for (int i = 0; i < readers.length(); i++) {
            String stuId = readers.optJSONObject(i).optString("stuId");
            String status = readers.optJSONObject(i).optString("status");
            // Graffiti is enabled only when status is exactly "authorized"; any other status,
            // including an empty one, disables it for that student.
            seatViewModel.setStuGraffiti(stuId, TextUtils.equals(status, "authorized"));
        }
    }

    /**
     * 处理学生举手状态
     *
     * @param body 服务器返回消息体
     */
    private void getHandleHandUpData(JSONObject body) {
        SeatLog.info(TAG, "getHandleHandUpData 举手解析- > [ " + CommonUtils.nullableToString(body) + " ]");
        try {
            // isTeacher is true only when the organizer is "lecturer", and it reaches the hand-up
            // display only for this user's own entry.
            boolean isTeacher = TextUtils.equals(body.optString("organizer"), "lecturer");
            boolean isHandsDownAll = false;
            if (body.has("isHandsDownAll")) {
                // A non-boolean isHandsDownAll throws here. The catch below logs it and drops the
                // whole message before any entry is applied.
                isHandsDownAll = (boolean) body.get("isHandsDownAll");
            }
            Object object = body.opt("handStates");
            if (object instanceof JSONArray) {
                JSONArray handStateArr = (JSONArray) object;
                for (int index = 0; index < handStateArr.length(); index++) {
                    if (handStateArr.opt(index) instanceof JSONObject) {
                        JSONObject jsonObject = handStateArr.optJSONObject(index);
                        // Missing values become the string "null" through concatenation. timestamp
                        // is cast, so a non-string value throws, and entries already applied in
                        // this loop stay applied.
                        String stuId = jsonObject.opt("stuId") + "";
                        String handsUp = jsonObject.optString("state");
                        String handsCount = jsonObject.opt("handsUpCount") + "";
                        String timestamp = (String) jsonObject.opt("timestamp");
                        SeatItemVM seatItemVM;
                        // The own entry also triggers the hand-up display event, with playStr set
                        // to "up" only when everyone's hands were put down. Example:
                        // isHandsDownAll true gives showHandUpState("", 0, state, true, "up",
                        // isTeacher).
                        if (isMy(stuId)) {
                            seatItemVM = seatViewModel.getVmHelper().getMyItemVM();
                            String playStr = "";
                            if (isHandsDownAll) {
                                playStr = "up";
                            }
                            seatViewModel.getSeatModelEvent().showHandUpState("", 0, handsUp, isHandsDownAll, playStr, isTeacher);
                        } else {
                            seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
                        }
                        // Students with no seat view model, or with no seat info yet, are skipped.
                        // Other entries in the array are still processed.
                        if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                            ItemHandsUp itemHandsUp = seatItemVM.getSeatItemInfo().handsUp;
                            itemHandsUp.handsUp = handsUp;
                            itemHandsUp.handsCount = handsCount;
                            itemHandsUp.handTimestamp = timestamp;
                            seatItemVM.handUpLiveData.setValue(itemHandsUp);
                        }
                    }
                }
            }
        } catch (Exception e) {
            SeatLog.error(TAG, "getHandleHandUpData 举手解析异常- > " + Log.getStackTraceString(e));
        }
    }

    /**
     * Applies or removes one shield type on every known seat: the own seat first, then the regular
     * student map, then the other-student map. Each seat's cameraLiveData is pushed. Any action
     * other than "cancel" adds the shield.
     */
    private void dealShieldAll(String dataRole, String action) {
        SeatLog.info(TAG, "setShieldAll 开启 关闭 全员互看 - > role : [ " + dataRole + " ] , status :[ " + action + " ]");
        boolean isCancelShield = "cancel".equals(action);
        // Shown before the seats change. Cancelling a shield counts as opening, so with isAll true
        // the toast flag is 7 on cancel and 8 on shield.
        checkShowCameraOrMicToast(isCancelShield, 2, true, "normal");
        String role = getShieldType(dataRole);
        SeatMyItemVM seatMyItemVM = seatViewModel.getVmHelper().getMyItemVM();
        if (seatMyItemVM.getSeatItemInfo() != null) {
            ItemCamera cameraStatus = seatMyItemVM.getSeatItemInfo().cameraStatus;
            if (isCancelShield) {
                cameraStatus.delShiedType(role);
            } else {
                cameraStatus.addShiedType(role);
            }
            seatMyItemVM.cameraLiveData.setValue(cameraStatus);
            // Only the own seat broadcasts its camera state. The value sent is whether a teacher
            // shield remains after this change.
            sendCameraShiedEvent(cameraStatus.hasShiedTeacher());
        }
        Map<String, SeatItemVM> itemVMMap = seatViewModel.getVmHelper().getStuLiveDataList();
        for (Map.Entry<String, SeatItemVM> entry : itemVMMap.entrySet()) {
            SeatItemVM seatItemVM = entry.getValue();
            if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                if (isCancelShield) {
                    seatItemVM.getSeatItemInfo().cameraStatus.delShiedType(role);
                } else {
                    seatItemVM.getSeatItemInfo().cameraStatus.addShiedType(role);
                }
                seatItemVM.cameraLiveData.setValue(seatItemVM.getSeatItemInfo().cameraStatus);
            }
        }
        Map<String, SeatItemVM> otherItemVMMap = seatViewModel.getVmHelper().getOtherStuLiveDataList();
        for (Map.Entry<String, SeatItemVM> entry : otherItemVMMap.entrySet()) {
            SeatItemVM seatItemVM = entry.getValue();
            if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                if (isCancelShield) {
                    seatItemVM.getSeatItemInfo().cameraStatus.delShiedType(role);
                } else {
                    seatItemVM.getSeatItemInfo().cameraStatus.addShiedType(role);
                }
                seatItemVM.cameraLiveData.setValue(seatItemVM.getSeatItemInfo().cameraStatus);
            }
        }
    }

    /**
     * Maps a sender role to a shield type. With classType 0, "lecturer" becomes "lecturerAll" and
     * "tutor" becomes "tutorAll", and any other role, or null, gives "". With classType 1 the
     * plain role name is used.
     */
    private String getShieldType(String dataRole) {
        String role = "";
        if (TextUtils.equals("lecturer", dataRole)) {
            if (classType == 1) {
                role = "lecturer";
            } else {
                role = "lecturerAll";
            }
        } else if (TextUtils.equals("tutor", dataRole)) {
            if (classType == 1) {
                role = "tutor";
            } else {
                role = "tutorAll";
            }
        }
        return role;
    }

    /**
     * 处理摄像头屏蔽状态
     *
     * @param stuId           学生Id
     * @param dataRole        角色
     * @param shieldShiedType 屏蔽类型
     * @param action          屏蔽行为
     */
    private void dealShieldStatus(String stuId, String dataRole, String shieldShiedType, String action) {

        SeatLog.info(TAG, stuId, "setShieldStatus 处理屏蔽状态 - > stuId [" + CommonUtils.nullableToString(stuId) +
                "] , role : [ " + dataRole + " ] , shieldType [" + shieldShiedType + "] ,status :[ " + action + " ]");
        // Only "cancel" removes the shield; any other action adds it.
        boolean isCancelShield = TextUtils.equals("cancel", action);
        String role = "lecturer";
        boolean shouldShowToast;
        // The sender role picks both the shield type and the toast. Lecturer and tutor shields
        // show a toast. A student shielding their own camera uses "oneself" and shows no toast.
        // Any other role is logged and ignored.
        if (TextUtils.equals("lecturer", dataRole)) {
            shouldShowToast = true;
        } else if (TextUtils.equals("tutor", dataRole)) {
            shouldShowToast = true;
            role = "tutor";
        } else if (TextUtils.equals("stu", dataRole)) {
            shouldShowToast = false;
            role = "oneself";
        } else {
            SeatLog.info(TAG, stuId, "ssetShieldStatus  error return :- > stuId [" + CommonUtils.nullableToString(stuId) +
                    "] , role : [ " + dataRole + " ] , shieldType [" + shieldShiedType + "] ,status :[ " + action + " ]");
            return;
        }
        // The own seat also gets the individual camera toast (flag 5 when cancelled, 6 when
        // shielded) and the broadcast camera event. Another student's seat only has its LiveData
        // refreshed.
        if (isMy(stuId)) {
            SeatMyItemVM seatMyItemVM = seatViewModel.getVmHelper().getMyItemVM();
            if (seatMyItemVM.getSeatItemInfo() != null) {
                ItemCamera cameraStatus = seatMyItemVM.getSeatItemInfo().cameraStatus;
                SeatUtils.INSTANCE.changeShiedState(cameraStatus, role, isCancelShield);
                seatMyItemVM.cameraLiveData.setValue(cameraStatus);
                // Read after changeShiedState, so the event reflects the shield state after this
                // message.
                boolean mIsTakeClosedCamera = cameraStatus.hasShiedTeacher();
                if (shouldShowToast) {
                    checkShowCameraOrMicToast(isCancelShield, 2, false, "normal");
                }
                SeatLog.info(TAG, stuId, "ssetShieldStatus  setShieldStatus  自己  => stuId [" + CommonUtils.nullableToString(stuId) +
                        "] , role : [ " + dataRole + " ] , shieldType [" + shieldShiedType + "] ,status :[ " + action + " ]");

                sendCameraShiedEvent(mIsTakeClosedCamera);
            }
        } else {
            SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
            if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                ItemCamera cameraStatus = seatItemVM.getSeatItemInfo().cameraStatus;
                SeatUtils.INSTANCE.changeShiedState(cameraStatus, role, isCancelShield);
                seatItemVM.cameraLiveData.setValue(cameraStatus);
                SeatLog.info(TAG, stuId, "ssetShieldStatus  setShieldStatus  别人  => stuId [" + CommonUtils.nullableToString(stuId) +
                        "] , role : [ " + dataRole + " ] , shieldType [" + shieldShiedType + "] ,status :[ " + action + " ]");

            }
        }
    }

    /**
     * 发送自己摄像头开启或屏蔽状态
     *
     * @param hasClosedCamera 是否被屏蔽
     */
    private void sendCameraShiedEvent(boolean hasClosedCamera) {
        // The broadcast opens the camera state exactly when no teacher shield is present. Example:
        // hasClosedCamera true sends isOpen false.
        MyStudentStateEvent studentStateEvent = new MyStudentStateEvent();
        studentStateEvent.type = 0;
        studentStateEvent.isOpen = !hasClosedCamera;
        LiveDataBus.get()
                .withSticky("navigation_sticky_my_student_state_event_bean", MyStudentStateEvent.class)
                .setValue(studentStateEvent);
    }

    /**
     * 设置摄像头状态
     *
     * @param object 服务器返回消息体
     */
    private void dealCameraState(JSONObject object) {
        SeatLog.info(TAG, "setCameraState  屏蔽拉流view 并不是真正关闭摄像头 body：[ " + CommonUtils.nullableToString(object) + " ]");
        // Only the teacher seat is affected, whichever of lecturer or tutor is the target; any
        // other target is ignored.
        String action = object.optString("action");
        String toRole = object.optString("actionTarget");
        boolean isOpen = TextUtils.equals("open", action);
        if (TextUtils.equals("lecturer", toRole)) {
            SeatItemVM teacherItemVM = seatViewModel.getVmHelper().getTeacherItemVM();
            if (teacherItemVM.getSeatItemInfo() == null) {
                SeatLog.info(TAG, "setCameraState  lecturer老师信息为空  return");
                return;
            }
            // Overwrites shiedStatus with one value instead of adding a type. "open" clears it to
            // "", and any other action sets it to "lecturer".
            teacherItemVM.getSeatItemInfo().cameraStatus.shiedStatus = isOpen ? "" : "lecturer";
            teacherItemVM.cameraLiveData.setValue(teacherItemVM.getSeatItemInfo().cameraStatus);
        } else if (TextUtils.equals("tutor", toRole)) {
            SeatItemVM teacherItemVM = seatViewModel.getVmHelper().getTeacherItemVM();
            if (teacherItemVM.getSeatItemInfo() == null) {
                SeatLog.info(TAG, "setCameraState  tutor老师信息为空  return");
                return;
            }
            // A tutor target is written to the same teacher seat and uses the same "lecturer"
            // value as the lecturer branch.
            teacherItemVM.getSeatItemInfo().cameraStatus.shiedStatus = isOpen ? "" : "lecturer";
            teacherItemVM.cameraLiveData.setValue(teacherItemVM.getSeatItemInfo().cameraStatus);
        }
    }

    /**
     * 老师强制关闭摄像头
     */
    public void handleForceClosedCamera() {
        // Unlike dealCameraState there is no null check, so the teacher seat must already have its
        // seat info when this is called.
        SeatItemVM teacherItemVM = seatViewModel.getVmHelper().getTeacherItemVM();
        teacherItemVM.getSeatItemInfo().cameraStatus.shiedStatus = "lecturer";
        teacherItemVM.cameraLiveData.setValue(teacherItemVM.getSeatItemInfo().cameraStatus);
    }

    /**
     * 设置视频隐身状态
     *
     * @param studentId       学生id
     * @param dataRole        角色
     * @param shieldShiedType 消息类型
     * @param action          隐身状态 exitInvisible 表示退出隐身
     */
    private void dealInvisibleStatus(String studentId, String dataRole, String shieldShiedType, String action) {
        String handShieldStr = "setInvisibleStatus " + CommonUtils.nullableToString(studentId) + "--" +
                dataRole + "--" + shieldShiedType + "--" + action;
        SeatLog.info(TAG, studentId, "setInvisibleStatus handShieldStr ：[ " + handShieldStr + " ]");
        // Only "exitInvisible" removes the "invisible" shield; every other action, null included,
        // adds it.
        boolean isCancelShield = TextUtils.equals("exitInvisible", action);
        // Only student-originated invisibility is applied, to the own seat or a known student
        // seat. Other roles are logged and ignored.
        if (TextUtils.equals("stu", dataRole)) {
            if (isMy(studentId)) {
                SeatMyItemVM seatMyItemVM = seatViewModel.getVmHelper().getMyItemVM();
                if (seatMyItemVM.getSeatItemInfo() != null) {
                    ItemCamera cameraStatus = seatMyItemVM.getSeatItemInfo().cameraStatus;
                    SeatUtils.INSTANCE.changeShiedState(cameraStatus, "invisible", isCancelShield);
                    seatMyItemVM.cameraLiveData.setValue(cameraStatus);
                }
            } else {
                SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(studentId);
                if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                    ItemCamera cameraStatus = seatItemVM.getSeatItemInfo().cameraStatus;
                    SeatUtils.INSTANCE.changeShiedState(cameraStatus, "invisible", isCancelShield);
                    seatItemVM.cameraLiveData.setValue(cameraStatus);
                }
            }
        } else {
            SeatLog.info(TAG, studentId, "setInvisibleStatus setShieldStatus  error return  handShieldStr ：[ " + handShieldStr + " ]");
            return;
        }
    }

    /**
     * 处理麦克风状态
     */
    private void dealMicState(final JSONObject object, String onLineTraceId) {
        SeatLog.info(TAG, "设置mic 状态   [setMicState] microphone状态解析 :" + CommonUtils.nullableToString(object));
        // Study-hall lessons log whether the teacher has taken over, because that decides below
        // whether a teacher mic may open.
        if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson()) {
            SeatLog.info(TAG, "设置mic 状态   isTakeOverStudyHall :" + AppGlobal.getInstance().isTakeOverStudyHall());
        }
        String onOrOff = object.optString("action");
        String actionRadius = object.optString("actionRadius");
        String target = object.optString("actionTarget");
        String chatType = object.optString("chatType");
        // A missing timestamp becomes 0. It is stored as a string on the seat's mic state.
        long timestamp = object.optLong("timestamp");
        boolean isOpen = TextUtils.equals("open", onOrOff);
        // Lecturer and tutor targets both update the single teacher seat. Every other target is
        // treated as a list of students.
        if (TextUtils.equals("lecturer", target) || TextUtils.equals("tutor", target)) {
            SeatItemVM teacherItemVM = seatViewModel.getVmHelper().getTeacherItemVM();
            if (teacherItemVM.getSeatItemInfo() == null) {
                SeatLog.info(TAG, "setMicState  老师信息为空  return");
                return;
            }
            if (TextUtils.equals(chatType, "private")) {
                // Private-chat mic changes go to the private-chat mic status and skip the
                // study-hall gate used for normal chat.
                teacherItemVM.getSeatItemInfo().micStatus.setPrivateChatMicStatus(isOpen);
            } else {
                if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson()) {
                    // In a study-hall lesson the teacher mic opens only if the teacher has taken
                    // over. Example: action "open" without takeover stores a closed mic.
                    isOpen = AppGlobal.getInstance().isTakeOverStudyHall() && isOpen;
                }
                teacherItemVM.getSeatItemInfo().micStatus.setMicStatus(isOpen, chatType);
            }
            teacherItemVM.getSeatItemInfo().micStatus.setMicTimestamp(timestamp + "");
            teacherItemVM.micLiveData.setValue(teacherItemVM.getSeatItemInfo().micStatus);
            // checkStream runs after the LiveData push, so the stream check sees the updated mic
            // state.
            teacherItemVM.checkStream();
        } else {
            JSONArray stuIds = object.optJSONArray("stuList");
            LogUtil.d(TAG, "[setMicState] stuIds == " + stuIds);
            // An empty or missing student list returns before any lianmai report, toast or ack.
            if (stuIds == null || stuIds.length() == 0) {
                return;
            }
            boolean isAll = TextUtils.equals("all", actionRadius);
            String role = object.optString("role");
            // Raw array entries are copied untyped; updateStuMicState casts each one to
            // JSONObject.
            List itemStuIds = new ArrayList<>();
            for (int i = 0; i < stuIds.length(); i++) {
                itemStuIds.add(stuIds.opt(i));
            }
            updateStuMicState(itemStuIds, chatType, isAll, isOpen, role, timestamp + "", onLineTraceId);
        }
    }

    /**
     * Applies one mic message to each listed student. Afterwards it reports the lianmai change,
     * then shows a toast and sends an ack only when the message is class-wide or changed this
     * user's own mic.
     */
    private void updateStuMicState(List objectList, String chatType, boolean isAll, boolean isOpen, String role, String timestamp, String onLineTraceId) {
        List<String> stuIds = new ArrayList<>();
        boolean isMy = false; //操作项中是否有MY
        boolean needSendAck = false; //是否需要上行ACK
        for (int i = 0; i < objectList.size(); i++) {
            JSONObject itemObject = (JSONObject) objectList.get(i);
            String stuId = itemObject.opt("stuId") + "";
            stuIds.add(stuId);
            // An own entry sets isMy even when it is skipped below, so a press-to-speak message
            // still uses the active lianmai report.
            if (isMy(stuId)) {
                isMy = true;
                // A press-to-speak message for this user is not applied to the own seat and does
                // not mark an ack as needed.
                if (TextUtils.equals(chatType, "press")) {
                    //自己为按住发言时不处理
                    continue;
                } else if (isOpen && !checkMyInfoPerMission()) {
                    continue;
                }
                SeatMyItemVM seatMyItemVM = seatViewModel.getVmHelper().getMyItemVM();
                if (seatMyItemVM.getSeatItemInfo() != null) {
                    seatMyItemVM.getSeatItemInfo().micStatus.setMicStatus(isOpen, chatType);
                    seatMyItemVM.getSeatItemInfo().micStatus.setMicTimestamp(timestamp);
                    seatMyItemVM.micLiveData.setValue(seatMyItemVM.getSeatItemInfo().micStatus);
                    seatMyItemVM.checkStream();
                }
                needSendAck = true;
            } else {
                SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
                // For normal chat, a student who has no seat view model and is being opened is
                // added as an other student, with room and stream ids from the message. Closing an
                // other student who is not on stage removes that seat and skips to the next entry.
                if (TextUtils.equals(chatType, "normal")) {
                    if (seatItemVM == null && isOpen) {
                        String stuName = itemObject.opt("stuName") + "";
                        String roomId = itemObject.opt("roomId") + "";
                        String streamId = itemObject.opt("streamId") + "";
                        seatItemVM = seatViewModel.getVmHelper().addOtherStu(stuId, stuName, roomId, streamId, chatType);
                    } else if (isRemoveOtherStu(isOpen, stuId)) {
                        seatViewModel.removeOtherStu(stuId);
                        continue;
                    }
                }
                // Press-to-speak follows the same add and remove rule, but new seats get empty
                // room and stream ids.
                if (TextUtils.equals(chatType, "press")) {
                    if (seatItemVM == null && isOpen) {
                        String stuName = itemObject.opt("stuName") + "";
                        seatItemVM = seatViewModel.getVmHelper().addOtherStu(stuId, stuName, "", "", chatType);
                    } else if (isRemoveOtherStu(isOpen, stuId)) {
                        seatViewModel.removeOtherStu(stuId);
                        continue;
                    }
                }
                LogUtil.d(TAG, "[updateStuMicState] itemVM == " + seatItemVM);
                if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                    if (seatItemVM.getSeatItemInfo().micStatus.isDiscardPressCloseMessage(chatType, isOpen)) {
                        SeatLog.info(TAG, "丢弃按住发言关麦消息");
                        // This returns from the whole method, not just this entry. Later entries,
                        // the lianmai report, the toast and any ack are all skipped.
                        return;
                    }
                    seatItemVM.getSeatItemInfo().micStatus.setMicStatus(isOpen, chatType);
                    seatItemVM.getSeatItemInfo().micStatus.setMicTimestamp(timestamp);
                    seatItemVM.micLiveData.setValue(seatItemVM.getSeatItemInfo().micStatus);
                    seatItemVM.checkStream();
                }
            }
        }
        if (TextUtils.equals(chatType, "press") && isMy) {
            // The active report passes only the first id in the list. Every other case reports the
            // full id list with the open state.
            GroupLiveManager.getInstance().liveManager().lianmai().reportActiveLianmaiEvent(isOpen, stuIds.get(0), onLineTraceId);
        } else {
            GroupLiveManager.getInstance().liveManager().lianmai().reportLianmaiEvent(isOpen, stuIds, onLineTraceId);
        }

        //只有全员连麦或自己麦的状态变更才显示提示并回复ack
        if (!isAll && !needSendAck) {
            return;
        }
        // Mic toast flags: class-wide 3 on open and 4 on close, individual 1 on open and 2 on
        // close.
        checkShowCameraOrMicToast(isOpen, 1, isAll, chatType);

        // An open is acked with "openAck" only if this user has speaking permission. A close is
        // always acked with "closeAck".
        if (isOpen) {
            //开启麦时只有自己有发言权限才回复ack
            if (checkMyInfoPerMission()) {
                AckPomeloLogic.ackMicChangeMsg("openAck", role);
                SeatLog.info(TAG, "setMicState 处理麦的状态 open mic send openAck ");
            }
        } else {
            AckPomeloLogic.ackMicChangeMsg("closeAck", role);
            SeatLog.info(TAG, "setMicState 处理麦的状态 close mic send closeAck");
        }

        if (isAll) {
            // Only a class-wide open starts the one-second pause of speaking toasts. A class-wide
            // close ends any pause at once.
            dealInterceptToastStatus(isOpen);
        }
    }

    private boolean isRemoveOtherStu(boolean isOpen, String stuId) {
        // True only for a close of a known other student who is not on stage. The && order means
        // getOtherStuVM is called only after isOtherStu confirms the id.
        return !isOpen && seatViewModel.isOtherStu(stuId) && !seatViewModel.getOtherStuVM(stuId).getSeatItemInfo().isStageOn();
    }

    /**
     * Speaking permission means the own seat's micLimit equals "permission". If the own seat has
     * no info yet, it logs and returns false.
     */
    private boolean checkMyInfoPerMission() {
        SeatMyItemVM seatMyItemVM = seatViewModel.getVmHelper().getMyItemVM();
        ItemMic itemMic = null;
        if (seatMyItemVM.getSeatItemInfo() != null) {
            itemMic = seatMyItemVM.getSeatItemInfo().micStatus;
        }
        if (itemMic != null) {
            return TextUtils.equals(itemMic.micLimit, "permission");
        } else {
            SeatLog.info(TAG, "[checkMyInfoPerMission] permission exception!!!!!");
            return false;
        }
    }

    /**
     * 显示麦克风或摄像头状态变更提示
     *
     * @param isOpen 操作状态
     * @param type   1麦克风消息 2摄像头消息
     */
    public void checkShowCameraOrMicToast(boolean isOpen, int type, boolean isAll, String chatType) {
        String msg;
        int flag;
        String chatTypeOrAction = chatType;
        if (type == 1) {
            if (isAll) {
                flag = isOpen ? 3 : 4;
                msg = isOpen ? "老师开启了全员连麦" : "老师关闭了全员连麦";
            } else {
                flag = isOpen ? 1 : 2;
                // chatType only changes the individual mic-close wording; press-to-speak says the
                // mic is closed ("已关闭") rather than was closed ("被关闭").
                if (MicLogic.isPressSpeak(chatTypeOrAction)) {
                    msg = isOpen ? "麦克风已开启" : "麦克风已关闭";
                } else {
                    msg = isOpen ? "麦克风已开启" : "麦克风被关闭";
                }
            }
        } else {
            if (isAll) {
                flag = isOpen ? 7 : 8;
                msg = isOpen ? "老师开启了全员互看" : "老师关闭了全员互看";
            } else {
                flag = isOpen ? 5 : 6;
                msg = isOpen ? "你的视频被开启" : "你的视频被关闭";
            }
        }
        seatViewModel.showLeftTopImgToast(flag, msg);
    }

    /**
     * 老师强制结束私聊消息
     */
    public void handleForceClosedPrivateChat() {
        // Posts an empty private-chat state with hasPrivateChat false. The seats' private-chat mic
        // flags are not touched here.
        ClassStateMessage.PrivateChat privateChat = new ClassStateMessage.PrivateChat();
        privateChat.setHasPrivateChat(false);
        seatViewModel.liveDatas().getPrivateChatLiveData().setValue(privateChat);
    }

    /**
     * 设置私聊状态
     *
     * @param body 返回值
     */
    protected void setPrivateChat(JSONObject body, String onLineTraceId) {
        SeatLog.info(TAG, "收到私聊消息 ： " + body + "  onLineTraceId : " + onLineTraceId);
        String action = body.optString("action");
        String privateChatId = body.optString("privateChatId");
        JSONArray stuIds = body.optJSONArray("stuList");
        if (stuIds == null || stuIds.length() == 0) {
            SeatLog.error(TAG, "setPrivateChat stuIds == null return ");
            return;
        }
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < stuIds.length(); i++) {
            // Ids are read with optInt, so a non-numeric entry becomes 0.
            list.add(stuIds.optInt(i));
        }
        // Only action "start" counts as an active private chat; any other action ends it. The mic
        // state follows the same flag.
        boolean hasPrivateChat = TextUtils.equals(action, "start");
        String role = body.optString("role");
        ClassStateMessage.PrivateChat privateChat = new ClassStateMessage.PrivateChat();
        privateChat.setHasPrivateChat(hasPrivateChat);
        privateChat.setStuList(list);
        privateChat.setPrivateChatId(privateChatId);
        privateChat.setMicState(hasPrivateChat);
        SeatLog.error(TAG, "setPrivateChat privateChat [ " + privateChat + " ] ");
        // The UI state is posted before the seat mic states change, and both happen before the
        // lianmai report.
        seatViewModel.liveDatas().getPrivateChatLiveData().setValue(privateChat);
        setPrivateChatMicState(privateChat, true, role);
        // Only the first listed student is checked. If it is this user, the start or end is
        // reported with just this user's id. Example: stuList [1001] with this user 1001 reports
        // ["1001"].
        String stuId = "" + ((Number) privateChat.getStuList().get(0)).intValue();
        if (isMy(stuId)) {
            List<String> stuIdList = new ArrayList<>();
            stuIdList.add(stuId);
            GroupLiveManager.getInstance().liveManager().lianmai().reportLianmaiEvent(hasPrivateChat, stuIdList, onLineTraceId);
        }
    }


    protected void setPrivateChatMicState(ClassStateMessage.PrivateChat privateChat, boolean isShowTast, String role) {
        boolean privateBuChat = privateChat.isHasPrivateChat();
        // Permission is read before the private-chat flags are cleared, so the ack decision below
        // uses the mic limit as it was on arrival.
        boolean myPerMission = checkMyInfoPerMission();
        SeatLog.info(TAG, "setPrivateChatMicState 设置mic 状态 :myPerMission : [ " + myPerMission + "] , PrivateChat : [ " + CommonUtils.nullableToString(privateChat) + "]");
        // Every seat's private-chat flags are reset first, so each message rebuilds the state from
        // scratch instead of merging with the previous chat.
        clearPrivateChatState();
        if (privateChat.getStuList() == null || privateChat.getStuList().size() == 0) {
            SeatLog.info(TAG, "setPrivateChatMicState getStuList == null || size == 0 return");
            return;
        }
        if (seatViewModel.getVmHelper() == null) {
            return;
        }
        // Only the first student in the list is checked. If it is this user, the own and teacher
        // seats are marked as in private chat together. Otherwise the teacher seat is marked as
        // chatting privately with someone else.
        if (isMy("" + ((Number) privateChat.getStuList().get(0)).intValue())) {
            SeatItemInfo mySeatItemInfo = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
            if (mySeatItemInfo != null) {
                mySeatItemInfo.micStatus.isPrivateChat = privateBuChat;
                mySeatItemInfo.micStatus.setPrivateChatMicStatus(privateBuChat);
                seatViewModel.getVmHelper().getMyItemVM().micLiveData.setValue(mySeatItemInfo.micStatus);
                seatViewModel.getVmHelper().getMyItemVM().checkStream();
            }
            SeatItemInfo teacherSeatItemInfo = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
            if (teacherSeatItemInfo != null) {
                teacherSeatItemInfo.micStatus.isPrivateChat = privateBuChat;
                // The teacher's private mic follows isLecturerMicOpen, while the own seat's
                // private mic follows whether the chat is active.
                teacherSeatItemInfo.micStatus.setPrivateChatMicStatus(privateChat.isLecturerMicOpen());
                teacherSeatItemInfo.micStatus.isPrivateChatOther = false;
                seatViewModel.getVmHelper().getTeacherItemVM().micLiveData.setValue(teacherSeatItemInfo.micStatus);
                seatViewModel.getVmHelper().getTeacherItemVM().checkStream();
            }
            //开启私聊并且用户有说话权限才发ack回复
            if (privateBuChat && myPerMission && !TextUtils.isEmpty(role)) {
                AckPomeloLogic.privateChatAck(privateChat.getPrivateChatId(), role);
            }
        } else {
            SeatItemInfo teacherSeatItemInfo = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
            if (teacherSeatItemInfo != null) {
                teacherSeatItemInfo.micStatus.isPrivateChat = privateBuChat;
                // isPrivateChatOther marks the teacher as chatting privately with another student,
                // which is what separates this case from a private chat with this user.
                teacherSeatItemInfo.micStatus.isPrivateChatOther = privateBuChat;
                teacherSeatItemInfo.micStatus.setPrivateChatMicStatus(privateChat.isLecturerMicOpen());
                seatViewModel.getVmHelper().getTeacherItemVM().micLiveData.setValue(teacherSeatItemInfo.micStatus);
                seatViewModel.getVmHelper().getTeacherItemVM().checkStream();
            }
        }
    }

    private void clearPrivateChatState() {
        if (seatViewModel.getVmHelper() == null) {
            return;
        }
        SeatItemInfo teacherSeatItemInfo = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
        // A seat is reset only if one of its private-chat flags is set, so untouched seats get no
        // extra LiveData push or stream check.
        if (teacherSeatItemInfo != null && (teacherSeatItemInfo.micStatus.isPrivateChat || teacherSeatItemInfo.micStatus.isPrivateChatOther)) {
            clearPrivateChatMicState(seatViewModel.getVmHelper().getTeacherItemVM());
        }
        SeatItemInfo mySeatItemInfo = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
        if (mySeatItemInfo != null && (mySeatItemInfo.micStatus.isPrivateChat || mySeatItemInfo.micStatus.isPrivateChatOther)) {
            clearPrivateChatMicState(seatViewModel.getVmHelper().getMyItemVM());
        }

        // Of the student seats, only the other-student map from getOtherStuLiveDataList is scanned
        // here.
        Map<String, SeatItemVM> itemVMMap = seatViewModel.getVmHelper().getOtherStuLiveDataList();
        for (Map.Entry<String, SeatItemVM> entry : itemVMMap.entrySet()) {
            SeatItemVM seatItemVM = entry.getValue();
            if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                if (seatItemVM.getSeatItemInfo().micStatus.isPrivateChat || seatItemVM.getSeatItemInfo().micStatus.isPrivateChatOther) {
                    clearPrivateChatMicState(seatItemVM);
                }
            }
        }
    }

    /**
     * Clears both private-chat flags and then rechecks the stream. The private-chat mic status
     * value itself is left as it was.
     */
    private void clearPrivateChatMicState(SeatItemVM seatItemVM) {
        SeatItemInfo seatItemInfo = seatItemVM.getSeatItemInfo();
        if (seatItemInfo != null) {
            seatItemInfo.micStatus.isPrivateChat = false;
            seatItemInfo.micStatus.isPrivateChatOther = false;
            seatItemVM.micLiveData.setValue(seatItemInfo.micStatus);
            seatItemVM.checkStream();
        }
    }

    /**
     * Entries are merged by userName, so a repeated speaker only updates its volume. Each call
     * then tries a throttled toast refresh.
     */
    public void checkAddSpeechingToast(SpeechStudentBean localSpeechingStu) {
        boolean hasName = false;
        for (int i = 0; i < mSpeechingStu.size(); i++) {
            if (TextUtils.equals(mSpeechingStu.get(i).userName, localSpeechingStu.userName)) {
                mSpeechingStu.get(i).volume = localSpeechingStu.volume;
                hasName = true;
                break;
            }
        }
        if (!hasName) {
            mSpeechingStu.add(localSpeechingStu);
        }
        checkShowToast();
    }

    /**
     * While true, speaking toasts are dropped. It is set by a class-wide mic open and cleared one
     * second later, or at once by a class-wide close.
     */
    boolean isInterceptToast = false;

    private void dealInterceptToastStatus(boolean isOpen) {
        isInterceptToast = isOpen;
        if (isOpen) {
            //开启麦时短暂拦截发言提示
            mHandler.postDelayed(() -> isInterceptToast = false, 1000);
        }
    }

    /**
     * Rebuilt by each refresh in checkShowToast. clear() sets it to null, which showSpeechToast
     * treats as empty.
     */
    private StringBuilder showSpeechText = new StringBuilder();

    private void showSpeechToast() {
        if (isInterceptToast) {
            return;
        }
        if (TextUtils.isEmpty(showSpeechText)) {
            return;
        }
        // Flag 0 marks the speaking toast, and the text is the joined names after the "发言中："
        // prefix.
        seatViewModel.showLeftTopImgToast(0, "发言中：" + showSpeechText.toString());
    }

    /**
     * Minimum time in milliseconds between speaking-toast refreshes. lastShowTimestamp starts at
     * 0, so the first call always refreshes.
     */
    final int intervalTime = 500;
    long lastShowTimestamp;

    private void checkShowToast() {
        // Calls inside the 500 ms window only leave their speakers in the list. The next call
        // after the window shows them all at once.
        if (System.currentTimeMillis() - lastShowTimestamp > intervalTime) {
            lastShowTimestamp = System.currentTimeMillis();
            showSpeechText = new StringBuilder();
            //按音量从大到小排序
            Collections.sort(mSpeechingStu, (o1, o2) -> o2.volume - o1.volume);
            for (int i = 0; i < mSpeechingStu.size(); i++) {
                String userName = mSpeechingStu.get(i).userName;
                if (TextUtils.isEmpty(userName)) {
                    continue;
                }
                // Each name is shortened through handleTextShowLength with 10 before joining.
                String speechingName = TextUtil.handleTextShowLength(userName, 10);
                // The first three sorted positions are joined with "、", and a fourth adds "..."
                // and stops. Example: volumes A 80, B 50, C 30, D 10 give "A、B、C...".
                if (i == 0) {
                    showSpeechText.append(speechingName);
                } else if (i < 3) {
                    showSpeechText.append("、").append(speechingName);
                } else if (i == 3) {
                    showSpeechText.append("...");
                    break;
                }
            }
            // The list is emptied on every refresh, so each toast covers only speakers reported
            // since the previous one.
            mSpeechingStu.clear();
            showSpeechToast();
        }
    }

    private void dealMixingState(JSONObject object) {
        SeatLog.info(TAG, "收到混音消息 " + object);
        String action = object.optString("action");
        JSONArray jsonArray = object.optJSONArray("stuIdList");
        // Only "open" turns mixing on; any other action turns it off.
        boolean isOpen = TextUtils.equals(action, "open");
        String[] stuIds = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            // More than four ids rejects the whole message. A missing or empty list passes null
            // ids to the room.
            if (jsonArray.length() > 4) {
                SeatLog.info(TAG, "setMixingState error size > 4");
                return;
            }
            try {
                stuIds = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object jsonValue = jsonArray.opt(i);
                    SeatPomeloParseUtils.INSTANCE.getObjectValue(jsonValue);
                    // Each id is stored as its string form. Example: [11,"12"] becomes
                    // {"11","12"}.
                    stuIds[i] = jsonValue + "";
                }
            } catch (Exception e) {
                // Any failure while building the ids drops the message without changing the mixing
                // state.
                SeatLog.error(TAG, "setMixingState error :" + Log.getStackTraceString(e));
                return;
            }
        }
        seatViewModel.getSeatModelRoom().setMixingState(isOpen, stuIds);
    }

    /**
     * Whether an id is this user's is decided by the seat view model.
     */
    private boolean isMy(String id) {
        return seatViewModel.isMy(id);
    }

    /**
     * Cancels the pending intercept reset and drops the collected speakers. isInterceptToast keeps
     * its current value.
     */
    public void clear() {
        mHandler.removeCallbacksAndMessages(null);
        mSpeechingStu.clear();
        showSpeechText = null;
    }

    /**
     * Must run before any server message, because getClassState and the mixing gate depend on the
     * config loaded here.
     */
    public void init() {
        seatFunctionConfig = seatViewModel.getSeatConfig();
        getClassState();
    }
}
