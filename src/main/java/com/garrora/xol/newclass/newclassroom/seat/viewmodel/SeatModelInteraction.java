/*
 * Routes seat-area long-connection messages from the teacher side into per-seat state.
 * dealWithServerPomelo switches on the message type and hands the map body to one handler per
 * concern: hands-up, camera and shield, mic, invisible mode, quick reminders, mixing and private
 * chat. Each handler finds the affected seat view model through the SeatViewModel helper, which
 * may be the own seat, the teacher seat, a listed student or an extra "other" student. It then
 * changes the shared SeatItemInfo sub-objects in place and republishes them through the matching
 * live data, sometimes also sending acks, track events or mic reports. A speech toast gathers
 * speaking students, is throttled to one pass per 500 ms, and is muted for one second after a
 * whole-class mic or private-chat toast. init must run before messages arrive, because it loads
 * the seat function config that sets the mixing gate and the class type used for shield-all types.
 */
package com.garrora.xol.newclass.newclassroom.seat.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.TextUtil;
import com.garrora.xol.newclass.newclassroom.common.mic.MicLogic;
import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatQuickRemind;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel;
import com.garrora.xol.newclass.newclassroom.seat.model.SpeechStudentBean;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemCamera;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemHandsUp;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemWin;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.tormetra.lele.seats.utils.SeatPomeloParseUtils;
import com.garrora.xol.newclass.newclassroom.seat.utils.SeatUtils;
import com.tormetra.lele.basic_business.online.databus.MyStudentStateEvent;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.garrora.xol.newclass.online.model.logic.AckPomeloLogic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SeatModelInteraction {
  private final String TAG = SeatModelInteraction.class.getSimpleName();
  /**
   * Bound to the main looper and used only to post the delayed reset of isInterceptToast; clear()
   * drops any pending reset.
   */
  private final Handler mHandler = new Handler(Looper.getMainLooper());
  private final SeatViewModel seatViewModel;
  /**
   * Holds 0, 1 or 2 as chosen in getClassState; only the value 1 changes behaviour in this class,
   * in getShieldType.
   */
  private int classType = 0;
  /**
   * Copied from the seat function config in getClassState; while false, mixing messages are
   * ignored.
   */
  private boolean mixingState = false;
  /**
   * Student ids of the current study-room private chat, filled only when this user is the first
   * listed student; updateStuMicState checks only the first entry.
   */
  private List<Integer> mPrivateChatList = new ArrayList<>();
  /**
   * Speaking students gathered between speech-toast passes, one entry per user name; emptied after
   * each pass and by clear().
   */
  private List<SpeechStudentBean> mSpeechingStu = new ArrayList<>();
  /**
   * While true, showSpeechToast shows nothing; dealInterceptToastStatus sets it for one second.
   */
  boolean isInterceptToast = false;
  /**
   * Text of the last built speech toast; rebuilt in every unthrottled checkShowToast pass and set
   * to null by clear().
   */
  private StringBuilder showSpeechText = new StringBuilder();
  /**
   * Minimum gap in milliseconds between speech-toast passes.
   */
  final int intervalTime = 500;
  /**
   * Wall-clock time of the last speech-toast pass; it starts at 0, so the first pass is not
   * throttled.
   */
  long lastShowTimestamp;
  /**
   * Null until init runs; getClassState dereferences it, so reading the class state any earlier
   * would throw.
   */
  private ISeatFunctionConfig seatFunctionConfig;

  /**
   * Only keeps the owning view model and reads no config, so init must follow before any message
   * is processed.
   */
  public SeatModelInteraction(SeatViewModel seatViewModel) {
    this.seatViewModel = seatViewModel;
  }

  /**
   * Reads the mixing flag and sets classType through ClassTypeUtil overrides: small and combined
   * small class give 0, new large class gives 1, new attend large class gives 2. classType changes
   * only if ClassTypeUtil calls one of these overrides; otherwise it keeps its last value, 0 by
   * default.
   */
  private void getClassState() {
    mixingState = seatFunctionConfig.isSupportAudioMixing();
    //根据课型确定 classType
    new ClassTypeUtil() {

      @Override
      public void onSmallClass(LiveInfo liveInfo) {
        classType = 0;
      }

      @Override
      public void onCombineSmallClass(LiveInfo liveInfo) {
        classType = 0;
      }

      @Override
      public void onNewLargeClass(LiveInfo liveInfo) {
        classType = 1;
      }

      @Override
      public void onNewAttendLargeClass(LiveInfo liveInfo) {
        classType = 2;
      }
    };
  }


  /**
   * 处理座位区相关的长链接消息
   */
  public void dealWithServerPomelo(TeacherPomeloManager.ChatMessage chatMessage) {
    // The body is a raw map whose values keep their parsed types, so every handler casts them;
    // onLineTraceId is passed on only to the mic and private-chat paths, for reporting.
    Map body = chatMessage.body;
    String onLineTraceId = chatMessage.onLineTraceId;
    String actionType = chatMessage.type;
    // A switch on a String throws NullPointerException when the type is null; unknown types match
    // no case and are ignored.
    switch (actionType) {
      case "handsup":
        getHandleHandUpData(body);
        break;
      case "camera":
        setCameraState(body);
        break;
      case "shield":
      case "liveStatus":
        // shield and liveStatus messages share one status field: start sets the class time config
        // to 1, shield and cancel go to the shield handlers, and any other status is ignored.
        String liveStatus = (String) body.get("status");//start cancel shield
        if (liveStatus == null) {
          return;
        }
        switch (liveStatus) {
          case "start":
            setClassTimeConfig(1);
            break;
          case "shield":
          case "cancel":
            // A target of "*" means every seat, so setShieldAll handles it; otherwise "to" is a
            // single student id, and the message type is passed as the status argument.
            if(TextUtils.equals((String) body.get("to"),"*")){
              setShieldAll((String) body.get("role"), liveStatus);
            }else{
              setShieldStatus((String) body.get("to"), (String) body.get("role"), actionType, liveStatus);
            }
            break;
        }
        break;
      case "likeIt":
      case "poke":
        setQuickRemind(actionType, body);
        break;
      case "mixing":
        // Ignored unless the seat config enabled audio mixing during init.
        if (mixingState) setMixingState(body);
        break;
      case "microphone":
        setMicState(body, onLineTraceId);
        break;
      case "invisible":
        //不可见模式
        String invisibleStatus = (String) body.get("status");
        // The type "invisible" is passed as status and the body status as handShieldStr, so only
        // "exitInvisible" turns the invisible shield back off.
        setInvisibleStatus((String) body.get("to"), (String) body.get("role"), actionType, invisibleStatus);
        //不可见消息随后也按麦消息处理
        setMicState(body, onLineTraceId);
        break;
      case "privateChat":
        setPrivateChat(body, onLineTraceId);
        break;
    }
  }


  //处理连胜的变化
  private void refreshWinNum(Map body) {
    // Each entry in info needs a numeric stuId and winNum; a missing value or a wrong type throws,
    // and the outer catch then logs and skips every remaining entry. Non-map entries are skipped.
    // Example: stuId 1001.0 becomes "1001".
    SeatLog.info(TAG, "refreshWinNum 处理连胜信息的变化 body :[ " + CommonUtils.nullableToString(body) + "]");
    try {
      Object infoObj = body.get("info");
      if (!(infoObj instanceof List)) return;
      List infos = (List) infoObj;
      for (int i = 0; i < infos.size(); i++) {
        Object object = infos.get(i);
        if (!(object instanceof Map)) continue;
        Map map = (Map) object;
        Object stuIdObj = map.get("stuId");
        Objects.requireNonNull(stuIdObj);
        String stuId = "" + ((Number) stuIdObj).intValue();
        // winFrom is "1" only while setValue runs and is set back to "0" on the same object right
        // after, so later reads of the stored value see "0".
        if (isMy(stuId)) {
          SeatMyItemVM seatMyItemVM = seatViewModel.getVmHelper().getMyItemVM();
          ItemWin itemWin = seatMyItemVM.getSeatItemInfo().winNum;
          Object winNumObj = map.get("winNum");
          Objects.requireNonNull(winNumObj);
          itemWin.winNum = ((Number) winNumObj).intValue();
          itemWin.winFrom = "1";
          seatMyItemVM.winNumLiveData.setValue(itemWin);
          itemWin.winFrom = "0";
        } else {
          SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
          // Students without a seat view model or info are skipped rather than created.
          if (seatItemVM == null || seatItemVM.getSeatItemInfo() == null) continue;
          ItemWin itemWin = seatItemVM.getSeatItemInfo().winNum;
          Object winNumObj = map.get("winNum");
          Objects.requireNonNull(winNumObj);
          itemWin.winNum = ((Number) winNumObj).intValue();
          itemWin.winFrom = "1";
          seatItemVM.winNumLiveData.setValue(itemWin);
          itemWin.winFrom = "0";
        }
      }
    } catch (Exception e) {
      SeatLog.error(TAG, "refreshWinNum 异常 【 " + Log.getStackTraceString(e) + " 】");
    }
  }


  private boolean isMy(String stuId) {
    return seatViewModel.isMy(stuId);
  }

  /**
   * 举手处理
   */
  private void getHandleHandUpData(Map body) {
    // organizer "lecturer" marks a teacher action. isHandsDownAll is read only when the key
    // exists; a present but null value throws on unboxing, and the catch then ends the whole
    // message.
    SeatLog.info(TAG, "getHandleHandUpData 举手解析- > [ " + CommonUtils.nullableToString(body) + " ]");
    try {
      boolean isTeacher = TextUtils.equals((String) body.get("organizer"), "lecturer");
      boolean isHandsDownAll = false;
      if (body.containsKey("isHandsDownAll")) {
        isHandsDownAll = (boolean) body.get("isHandsDownAll");
      }
      Object object = body.get("handStates");
      if (object instanceof List) {
        List array = (List) object;
        for (int i = 0; i < array.size(); i++) {
          if (array.get(i) instanceof Map) {
            Map map = (Map) array.get(i);
            Object stuIdObj = map.get("stuId");
            // stuId and handsUpCount must be numbers and are both turned into integer strings,
            // e.g. 3.0 becomes "3"; the state and timestamp strings are stored as received.
            Objects.requireNonNull(stuIdObj);
            String stuId = "" + ((Number) stuIdObj).intValue();
            String state = (String) map.get("state");
            Object countObj = map.get("handsUpCount");
            Objects.requireNonNull(countObj);
            String count = "" + ((Number) countObj).intValue();
            String timestamp = (String) map.get("timestamp");
            SeatItemVM seatItemVM = null;
            if (isMy(stuId)) {
              seatItemVM = seatViewModel.getVmHelper().getMyItemVM();
              String handsTip = null;
              String hindsTipType = "";
              int duration = 0;
              // Only a hands-down-all message gives the own seat a tip text, a duration of 2000
              // and type "up"; otherwise the tip is null with duration 0, but the state is still
              // passed on.
              if (isHandsDownAll) {
                hindsTipType = "up";
                handsTip = "老师取消了举手，认真学习吧";
                duration = 2000;
              }
              seatViewModel.getSeatModelEvent().showHandUpState(handsTip, duration, state, isHandsDownAll, hindsTipType, isTeacher);
            } else {
              seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
            }
            // Reached for both the own seat and other students; seats without info are skipped.
            if (seatItemVM == null || seatItemVM.getSeatItemInfo() == null)
              continue;
            ItemHandsUp itemHandsUp = seatItemVM.getSeatItemInfo().handsUp;
            itemHandsUp.handsUp = state;
            itemHandsUp.handsCount = count;
            itemHandsUp.handTimestamp = timestamp;
            seatItemVM.handUpLiveData.setValue(itemHandsUp);
          }
        }
      }
    } catch (Exception e) {
      SeatLog.error(TAG, "getHandleHandUpData 举手解析异常- > " + Log.getStackTraceString(e));
    }
  }


  /**
   * Returns without a call when no class status is cached. A liveStatus of "not_start" gives 0;
   * anything else, null included, gives 1, the same value a start message produces.
   */
  private void initTimeConfig() {
    if (AppGlobal.getInstance().getClassStatus() == null
        || AppGlobal.getInstance().getClassStatus().classStatus == null) {
      return;
    }
    String liveStatus = AppGlobal.getInstance().getClassStatus().classStatus.liveStatus;
    if (TextUtils.equals(liveStatus, "not_start")) {
      setClassTimeConfig(0);
    } else {
      setClassTimeConfig(1);
    }
  }

  private void setClassTimeConfig(int status) {
  }

  /**
   * 设置mic 状态
   */
  private void setMicState(Map body, String onLineTraceId) {
    // Reads the action, scope, target and chat type as strings. The timestamp is kept only when it
    // parsed as a Double, e.g. 1.6E12 becomes "1600000000000"; for any other type, or when absent,
    // it is an empty string.
    SeatLog.info(TAG, "设置mic 状态   setMicState :" + CommonUtils.nullableToString(body));
    String actionStatus = (String) body.get("action"); //open close
    String actionRadius = (String) body.get("actionRadius"); //all one
    String actionTarget = (String) body.get("actionTarget"); //lecturer tutor
    String chatType = (String) body.get("chatType"); //normal private press
    Object object = body.get("timestamp");
    String timestamp = "";
    if (object instanceof Double) {
      timestamp = String.valueOf(((Double) object).longValue());
    }
    boolean isOpen = TextUtils.equals("open", actionStatus);
    // Both lecturer and tutor targets update the single teacher seat; a private chat type sets the
    // private-chat mic flag, and any other type goes to setMicStatus together with the chat type.
    if (TextUtils.equals("lecturer", actionTarget) || TextUtils.equals("tutor", actionTarget)) {
      SeatItemInfo seatItemInfo = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
      if (TextUtils.equals(chatType, "private")) {
        seatItemInfo.micStatus.setPrivateChatMicStatus(isOpen);
      } else {
        seatItemInfo.micStatus.setMicStatus(isOpen, chatType);
      }
      seatItemInfo.micStatus.setMicTimestamp(timestamp);
      seatViewModel.getVmHelper().getTeacherItemVM().micLiveData.setValue(seatItemInfo.micStatus);
      seatViewModel.getVmHelper().getTeacherItemVM().checkStream();
    } else {
      // Student messages need a non-empty stuList; an empty or missing list changes nothing and
      // sends no ack or report.
      List stuIds = (List) body.get("stuList");
      if (stuIds == null || stuIds.size() == 0) return;
      updateStuMicState(stuIds, chatType,
          TextUtils.equals("all", actionRadius), isOpen, (String) body.get("role"), timestamp, onLineTraceId);
    }
  }


  /**
   * Walks the students, updating seats and collecting ids. It then reports the mic event and, for
   * whole-class messages or a change to the own seat, shows a toast and sends an ack. Each element
   * must be a map whose stuId is a Double; the (int)(double) cast turns 1001.0 into "1001" and
   * throws for any other type.
   */
  private void updateStuMicState(List stuIds, String micType, boolean isAllShow, boolean isOpen, String role, String timestamp, String onLineTraceId) {
    List<String> listStuid = new ArrayList<>();
    boolean needUpdateState = false;
    boolean needSetMicToSdk = false;
    for (int j = 0; j < stuIds.size(); j++) {
      Map stu = (Map) stuIds.get(j);
      Object stuidObj = stu.get("stuId");
      String stuId = "" + (int) (double) stuidObj;
      listStuid.add(stuId);
      if (isMy(stuId)) {
        // For the own seat, a press-to-speak message or an open without speaking permission leaves
        // the seat untouched but still counts toward the mic report. needUpdateState stays false
        // in that case, so no toast or ack follows from it.
        if (TextUtils.equals(micType, "press") || (isOpen && !checkMyInfoPerMission())) {
          needSetMicToSdk = true;
          continue;
        }
        SeatMyItemVM seatMyItemVM = seatViewModel.getVmHelper().getMyItemVM();
        seatMyItemVM.getSeatItemInfo().micStatus.setMicStatus(isOpen, micType);
        seatMyItemVM.getSeatItemInfo().micStatus.setMicTimestamp(timestamp);
        seatMyItemVM.micLiveData.setValue(seatMyItemVM.getSeatItemInfo().micStatus);
        //设置麦的状态
        needSetMicToSdk = true;
        needUpdateState = true;
        seatMyItemVM.changePushState();
      } else {
        SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
        // Only normal mic messages add or remove extra students. An unknown student being opened
        // gets a seat built from stuName, a Double roomId and streamId. A closed extra student who
        // is not on stage is removed and skipped.
        if (TextUtils.equals(micType,"normal")) {
          if (seatItemVM == null && isOpen) {
            String userName = "" + stu.get("stuName");
            String userId = "" + (int) (double) stu.get("roomId");
            String userStreamId = "" + stu.get("streamId");
            seatItemVM = seatViewModel.getVmHelper().addOtherStu(stuId, userName, userId, userStreamId, micType);
          } else if (isRemoveOtherStu(isOpen, stuId)) {
            seatViewModel.removeOtherStu(stuId);
            continue;
          }
          // In a study room, the first private-chat student is not taken on mic by a normal
          // message.
          if (AppGlobal.getInstance().isStudyRoom()) {
            if (mPrivateChatList.size() > 0 && stuId.equals(mPrivateChatList.get(0).toString())) {//若是私聊那不能上麦
              continue;
            }
          }
        }
        if (seatItemVM == null || seatItemVM.getSeatItemInfo() == null) continue;
        // A discarded press-close ends the whole method with return, so the remaining students,
        // the report, the toast and the ack are all skipped for this message.
        if (seatItemVM.getSeatItemInfo().micStatus.isDiscardPressCloseMessage(micType, isOpen)) {
          SeatLog.info(TAG, "丢弃按住发言关麦消息");
          return;
        }
        seatItemVM.getSeatItemInfo().micStatus.setMicStatus(isOpen, micType);
        seatItemVM.getSeatItemInfo().micStatus.setMicTimestamp(timestamp);
        seatItemVM.micLiveData.setValue(seatItemVM.getSeatItemInfo().micStatus);
        seatItemVM.checkStream();
      }
    }
    //发送连麦埋点
    if (TextUtils.equals(micType, "press") && needSetMicToSdk) {
      GroupLiveManager.getInstance().liveManager().lianmai().reportActiveLianmaiEvent(isOpen, listStuid.get(0), onLineTraceId);
    } else {
      GroupLiveManager.getInstance().liveManager().lianmai().reportLianmaiEvent(isOpen, listStuid, onLineTraceId);
    }
    //显示 麦开关提示
    if (isAllShow || needUpdateState) {
      checkShowCameraOrMicToast(isOpen, 1, isAllShow, micType);
      if (isOpen) {
        if (checkMyInfoPerMission()) {
          AckPomeloLogic.ackMicChangeMsg("openAck", role);
          SeatLog.info(TAG, "setMicState 处理麦的状态 open mic send openAck ");
        }
      } else {
        AckPomeloLogic.ackMicChangeMsg("closeAck", role);
        SeatLog.info(TAG, "setMicState 处理麦的状态 close mic send closeAck");
      }
    }
    // After a whole-class change, the speech toast is muted for one second following the mic
    // toast.
    if (isAllShow) {
      dealInterceptToastStatus(isOpen);
    }
  }

  /**
   * Short-circuit order matters: getOtherStuVM is reached only after isOtherStu confirms an extra
   * student, and only close messages qualify.
   */
  private boolean isRemoveOtherStu(boolean isOpen, String stuId) {
    return !isOpen && seatViewModel.isOtherStu(stuId) &&
        //关麦 且没有在台上
        !seatViewModel.getOtherStuVM(stuId).getSeatItemInfo().isStageOn();
  }

  /**
   * 判断自己是否有说话权限
   */
  private boolean checkMyInfoPerMission() {
    // Speaking permission means the own seat's micLimit equals "permission"; a null micLimit
    // counts as no permission.
    return TextUtils.equals(seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo().micStatus.micLimit, "permission");
  }

  /**
   * 设置摄像头状态
   */
  private void setCameraState(Map body) {
    // Only lecturer and tutor targets are handled, both on the teacher seat. Closing sets
    // shiedStatus to "lecturer" for either target, opening clears it to an empty string, and other
    // targets are ignored.
    SeatLog.info(TAG, "setCameraState  屏蔽拉流view 并不是真正关闭摄像头 body：[ " + CommonUtils.nullableToString(body) + " ]");
    String actionStatus = (String) body.get("action");// open
    String actionTarget = (String) body.get("actionTarget");//lecturer双师tutor
    boolean isOpen = TextUtils.equals("open", actionStatus);
    //老师端打开摄像头
    SeatItemVM teacherItemVM;
    if (TextUtils.equals("lecturer", actionTarget)) {
      teacherItemVM = seatViewModel.getVmHelper().getTeacherItemVM();
      teacherItemVM.getSeatItemInfo().cameraStatus.shiedStatus = isOpen ? "" : "lecturer";
      teacherItemVM.cameraLiveData.setValue(teacherItemVM.getSeatItemInfo().cameraStatus);
    } else if (TextUtils.equals("tutor", actionTarget)) {
      teacherItemVM = seatViewModel.getVmHelper().getTeacherItemVM();
      teacherItemVM.getSeatItemInfo().cameraStatus.shiedStatus = isOpen ? "" : "lecturer";
      teacherItemVM.cameraLiveData.setValue(teacherItemVM.getSeatItemInfo().cameraStatus);
    }
  }

  /**
   * invisible 不可见模式
   */
  private void setInvisibleStatus(String stuId, String role, String status, String handShieldStr) {
    //    stuId 隐身人Id
//    role  stu
//    status   invisible
//    handShieldStr  exitInvisible
    String logDes = "setInvisibleStatus " + CommonUtils.nullableToString(stuId) + "--" + role + "--" + status + "--" + handShieldStr;
    // isOpen is true only for "exitInvisible", so any other status, null included, puts the seat
    // into the invisible shield state. Only role "stu" is handled; other roles are logged and
    // dropped, and missing seats are skipped without creating one.
    SeatLog.info(TAG, stuId,"setInvisibleStatus handShieldStr ：[ " + logDes + " ]");
    boolean isOpen = TextUtils.equals("exitInvisible", handShieldStr);
    if (TextUtils.equals("stu", role)) {
      SeatItemVM seatItemVM = null;
      if (isMy(stuId)) {
        seatItemVM = seatViewModel.getVmHelper().getMyItemVM();
        if (seatItemVM.getSeatItemInfo() == null) return;
        ItemCamera itemCamera = seatItemVM.getSeatItemInfo().cameraStatus;
        SeatUtils.INSTANCE.changeShiedState(itemCamera, "invisible", isOpen);
        seatItemVM.cameraLiveData.setValue(itemCamera);
      } else {
        seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);

        if (seatItemVM == null || seatItemVM.getSeatItemInfo() == null) return;
        ItemCamera itemCamera = seatItemVM.getSeatItemInfo().cameraStatus;
        SeatUtils.INSTANCE.changeShiedState(itemCamera, "invisible", isOpen);
        seatItemVM.cameraLiveData.setValue(itemCamera);
      }
    } else {
      SeatLog.info(TAG, stuId,"setInvisibleStatus setShieldStatus  error return  handShieldStr ：[ " + logDes + " ]");
    }
  }


  /**
   * 屏蔽互看状态
   */
  private void setShieldStatus(String stuId, String role, String status, String handShieldStr) {
//    stuId 被屏蔽人Id
//    role  lecturer stu tutor
//    status   消息类型
//    handShieldStr  shield cancel
    SeatLog.info(TAG, stuId,"setShieldStatus 处理屏蔽状态 - > stuId [" + CommonUtils.nullableToString(stuId) + "] , role : [ " + role + " ] , shieldType [" + status + "] ,status :[ " + handShieldStr + " ]");
    // isShield is true for a cancel message and false for shield. The same flag goes to
    // changeShiedState and, as the open flag, to the toast: cancel shows "你的视频被开启", and shield
    // shows "你的视频被屏蔽".
    boolean isShield = TextUtils.equals("cancel", handShieldStr);
    String shiedType = "lecturer";
    //设置屏蔽类型
    boolean shouShiedToast = true;
    // The role picks the shield type: lecturer, tutor, or "oneself" for stu, which also suppresses
    // the toast. Any other role ends the call without changes.
    if (TextUtils.equals("lecturer", role)) {
      shiedType = "lecturer";
    } else if (TextUtils.equals("tutor", role)) {
      shiedType = "tutor";
    } else if (TextUtils.equals("stu", role)) {
      shouShiedToast = false;
      shiedType = "oneself";
    } else {
      SeatLog.info(TAG, stuId,"ssetShieldStatus  error return :- > stuId [" + CommonUtils.nullableToString(stuId) + "] , role : [ " + role + " ] , shieldType [" + status + "] ,status :[ " + handShieldStr + " ]");
      return;
    }
    if (isMy(stuId)) {
      SeatMyItemVM seatMyItemVM = seatViewModel.getVmHelper().getMyItemVM();
      if (seatMyItemVM.getSeatItemInfo() == null) return;
      ItemCamera itemCamera = seatMyItemVM.getSeatItemInfo().cameraStatus;
      SeatUtils.INSTANCE.changeShiedState(itemCamera, shiedType, isShield);
      seatMyItemVM.cameraLiveData.setValue(itemCamera);
      // hasShiedTeacher is read after the change, so the event reflects the combined shield state
      // on the own camera.
      boolean isShow = itemCamera.hasShiedTeacher();
      if (shouShiedToast) {
        checkShowCameraOrMicToast(isShield, 2, false, "normal");
      }
      SeatLog.info(TAG, stuId,"ssetShieldStatus  setShieldStatus  自己  => stuId [" + CommonUtils.nullableToString(stuId) + "] , role : [ " + role + " ] , shieldType [" + status + "] ,status :[ " + handShieldStr + " ]");
      sendCameraShiedEvent(isShow);
    } else {
      SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
      if (seatItemVM == null || seatItemVM.getSeatItemInfo() == null) return;
      ItemCamera itemCamera = seatItemVM.getSeatItemInfo().cameraStatus;
      SeatUtils.INSTANCE.changeShiedState(itemCamera, shiedType, isShield);
      seatItemVM.cameraLiveData.setValue(itemCamera);
      // Other students' seats also notify the seat list through the inner live data; the own seat
      // does not.
      seatItemVM.seatViewModel.getSeatsInnerLiveDatas().getNotifySeatItem().setValue(seatItemVM);
      SeatLog.info(TAG, stuId,"ssetShieldStatus  setShieldStatus  别人  => stuId [" + CommonUtils.nullableToString(stuId) + "] , role : [ " + role + " ] , shieldType [" + status + "] ,status :[ " + handShieldStr + " ]");
    }
  }

  /**
   * 发送广播事件 老师/双师 屏蔽自己
   */
  private void sendCameraShiedEvent(boolean isOpen) {
    // The argument is whether a teacher shield is present, so event.isOpen is its negation: it is
    // true when no teacher shield remains.
    MyStudentStateEvent event = new MyStudentStateEvent();
    event.type = 0;
    event.isOpen = !isOpen;
    LiveDataBus.get().withSticky("navigation_sticky_my_student_state_event_bean",
        MyStudentStateEvent.class).setValue(event);
  }

  private void setShieldAll(String role, String status) {
    SeatLog.info(TAG, "setShieldAll 开启 关闭 全员互看 - > role : [ " + role + " ] , status :[ " + status + " ]");
    // Here isShield is true for every status except "cancel", the opposite sense from
    // setShieldStatus, so the toast gets !isShield. Shield shows "老师关闭了全员互看", and cancel shows
    // "老师开启了全员互看".
    boolean isShield = TextUtils.equals("cancel", status) ? false : true;
    boolean shouShiedToast = true;
    checkShowCameraOrMicToast(!isShield, 2, shouShiedToast, "normal");
    //设置屏蔽类型
    String shiedType = getShieldType(role);
    //遍历所有用户改变屏蔽状态
    SeatMyItemVM seatMyItemVM = seatViewModel.getVmHelper().getMyItemVM();

    // The own seat, each regular student seat and each extra student seat with info get the same
    // type added or removed; only the own seat also sends the camera event.
    if (seatMyItemVM.getSeatItemInfo() != null) {
      ItemCamera itemMyCamera = seatMyItemVM.getSeatItemInfo().cameraStatus;
      if (isShield) {
        itemMyCamera.addShiedType(shiedType);
      } else {
        itemMyCamera.delShiedType(shiedType);
      }
      seatMyItemVM.cameraLiveData.setValue(itemMyCamera);
      boolean isShow = itemMyCamera.hasShiedTeacher();
      sendCameraShiedEvent(isShow);
    }

    Iterator iterator = seatViewModel.getVmHelper().getStuLiveDataList().entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      SeatItemVM seatItemVM = (SeatItemVM) entry.getValue();
      if (seatItemVM == null || seatItemVM.getSeatItemInfo() == null) continue;
      ItemCamera itemCamera = seatItemVM.getSeatItemInfo().cameraStatus;
      if (isShield) {
        itemCamera.addShiedType(shiedType);
      } else {
        itemCamera.delShiedType(shiedType);
      }
      seatItemVM.cameraLiveData.setValue(itemCamera);
    }
    iterator = seatViewModel.getVmHelper().getOtherStuLiveDataList().entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      SeatItemVM seatItemVM = (SeatItemVM) entry.getValue();
      if (seatItemVM == null || seatItemVM.getSeatItemInfo() == null) continue;
      ItemCamera itemCamera = seatItemVM.getSeatItemInfo().cameraStatus;
      if (isShield) {
        itemCamera.addShiedType(shiedType);
      } else {
        itemCamera.delShiedType(shiedType);
      }
      seatItemVM.cameraLiveData.setValue(itemCamera);
    }
  }

  /**
   * 全员屏蔽的屏蔽类型，新大班用单独类型，其他课型用 All 类型
   */
  private String getShieldType(String role) {
    // classType 1 is the value set for a new large class. Example: a tutor in classType 0 gives
    // "tutorAll". Roles other than lecturer and tutor give an empty type.
    if (TextUtils.equals("lecturer", role)) {
      return classType == 1 ? "lecturer" : "lecturerAll";
    } else if (TextUtils.equals("tutor", role)) {
      return classType == 1 ? "tutor" : "tutorAll";
    }
    return "";
  }

  /**
   * 麦开关 左上角提示语
   *
   * @param isAll true 全员提示 false 区别是自己的还是学生的
   */
  public void checkShowCameraOrMicToast(boolean isOpen, int type, boolean isAll, String micType) {
    // type 1 means mic and any other value means camera; isAll picks the whole-class text,
    // otherwise the personal one. Every branch overwrites the default toast type. For mic,
    // press-to-speak and normal differ only in the close text: "麦克风已关闭" versus "麦克风被关闭".
    String toast = "";
    int toastType = SeatToastModel.TOAST_MIC_OPEN;
    if (type == 1) {
      //麦
      if (isAll) {
        toastType = isOpen ? SeatToastModel.TOAST_MIC_OPEN_ALL : SeatToastModel.TOAST_MIC_CLOSE_ALL;
        toast = isOpen ? "老师开启了全员连麦" : "老师关闭了全员连麦";
      } else {
        toastType = isOpen ? SeatToastModel.TOAST_MIC_OPEN : SeatToastModel.TOAST_MIC_CLOSE;
        if (MicLogic.isPressSpeak(micType)) {
          toast = isOpen ? "麦克风已开启" : "麦克风已关闭";
        } else {
          toast = isOpen ? "麦克风已开启" : "麦克风被关闭";
        }
      }

    } else {
      //互看
      if (isAll) {
        toastType = isOpen ? SeatToastModel.TOAST_CAMERA_OPEN_ALL : SeatToastModel.TOAST_CAMERA_CLOSE_ALL;
        toast = isOpen ? "老师开启了全员互看" : "老师关闭了全员互看";
      } else {
        toastType = isOpen ? SeatToastModel.TOAST_CAMERA_OPEN : SeatToastModel.TOAST_CAMERA_CLOSE;
        toast = isOpen ? "你的视频被开启" : "你的视频被屏蔽";
      }
    }
    seatViewModel.showLeftTopImgToast(toastType, toast);
  }

  /**
   * Drops every pending handler post, including a scheduled reset of isInterceptToast, so the flag
   * keeps its current value. showSpeechText becomes null; showSpeechToast treats null as empty,
   * and checkShowToast builds a new one.
   */
  public void clear() {
    mHandler.removeCallbacksAndMessages(null);
    mSpeechingStu.clear();
    showSpeechText = null;
  }

  /**
   * 自定义快捷提醒
   */
  private void setQuickRemind(String type, Map body) {
    // stuId must be numeric; on failure it stays empty and the message is dropped, as are
    // reminders for other students. poke and likeIt send different track ids.
    String stuId = "";
    try {
      Object obj_stuid = body.get("stuId");
      Objects.requireNonNull(obj_stuid);
      stuId = "" + ((Number) obj_stuid).intValue();
    } catch (Exception e) {
      e.printStackTrace();
      SeatLog.error(TAG, "setQuickRemind Exception " + Log.getStackTraceString(e));
    }
    if (TextUtils.isEmpty(stuId))
      return;
    if (!isMy(stuId))
      return;
    if (TextUtils.equals(type, "poke")) {
      TrackManager.track("146-3072", null);
    } else if (TextUtils.equals(type, "likeIt")) {
      TrackManager.track("146-3073", null);
    }
    String msg = (String) body.get("msg");
    SeatQuickRemind seatQuickRemind = new SeatQuickRemind();
    seatQuickRemind.type = type;
    // isAnim is true only during setValue and is set false afterwards on the same object, so later
    // reads see false.
    seatQuickRemind.isAnim = true;
    // When the helper is null, the animation is skipped, but the text toast with msg is still
    // shown.
    if (seatViewModel.getVmHelper() != null)
      seatViewModel.getVmHelper().getMyItemVM().quickRemindLiveData.setValue(seatQuickRemind);
    seatQuickRemind.isAnim = false;
    SeatToastModel messageQuickRemindToast = new SeatToastModel();
    messageQuickRemindToast.setToastType(SeatToastModel.TOAST_COLOR_LT);
    messageQuickRemindToast.msg = msg;
    seatViewModel.showToast(messageQuickRemindToast);
  }

  /**处理私聊消息*/
  protected void setPrivateChat(Map body, String onLineTraceId) {
    // action "start" begins a chat and anything else ends it; an empty or missing stuList returns
    // before any state change. The built PrivateChat is published first and then applied to the
    // seats with the toast enabled.
    SeatLog.info(TAG, "收到私聊消息 ： " + body + "  onLineTraceId : " + onLineTraceId);
    String action = (String) body.get("action");//start   end
    String privateChatId = (String) body.get("privateChatId");
    List stuIds = (List) body.get("stuList");
    if (stuIds == null || stuIds.size() == 0) {
      SeatLog.error(TAG, "setPrivateChat stuIds == null return ");
      return;
    }
    boolean hasPrivateChat = TextUtils.equals(action, "start") ? true : false;
    String roles = (String) body.get("role");
    ClassStateMessage.PrivateChat privateChat = new ClassStateMessage.PrivateChat();
    privateChat.setHasPrivateChat(hasPrivateChat);
    privateChat.setStuList(stuIds);
    privateChat.setPrivateChatId(privateChatId);
    privateChat.setMicState(hasPrivateChat);
    SeatLog.error(TAG, "setPrivateChat privateChat [ " + privateChat + " ] ");
    seatViewModel.liveDatas().getPrivateChatLiveData().setValue(privateChat);
    setPrivateChatMicState(privateChat, true, roles);
    //发送私聊埋点
    if (hasPrivateChat) {
      TrackManager.track("146-3364", null);
    } else {
      TrackManager.track("146-3363", null);
    }
    //发送一体麦埋点
    String stuId = "" + ((Number) privateChat.getStuList().get(0)).intValue();
    if (isMy(stuId)) {
      List<String> libStuIds = new ArrayList<>();
      libStuIds.add(stuId);
      GroupLiveManager.getInstance().liveManager().lianmai().reportLianmaiEvent(
          hasPrivateChat, libStuIds, onLineTraceId);
    }

  }

  /**
   * 设置私聊mic 状态
   */
  protected void setPrivateChatMicState(ClassStateMessage.PrivateChat privateChat, boolean isShowTast, String roles) {
    // Permission is read before any change. clearPrivateChatState first resets private-chat flags
    // on the teacher, own and extra student seats, so only the chat in this message stays marked;
    // an empty student list then ends with everything cleared.
    boolean hasPrivateChat = privateChat.isHasPrivateChat();
    boolean myPerMission = checkMyInfoPerMission();
    SeatLog.info(TAG, "setPrivateChatMicState 设置mic 状态 :myPerMission : [ " + myPerMission + "] , PrivateChat : [ " + CommonUtils.nullableToString(privateChat) + "]");
    clearPrivateChatState();
    if (privateChat.getStuList() == null || privateChat.getStuList().size() == 0) {
      SeatLog.info(TAG, "setPrivateChatMicState getStuList == null || size == 0 return");
      return;
    }
    if (seatViewModel.getVmHelper() == null)
      return;
    String stuId = "" + ((Number) privateChat.getStuList().get(0)).intValue();
    //设置
    if (isMy(stuId)) {
      if (isShowTast) {
        int toastType;
        String toastText;
        //学习机 1v1 私聊
        if (AppGlobal.getInstance().isStudyRoom()) {
          toastType = hasPrivateChat ? 301 : 302;
          mPrivateChatList.clear();
          if (hasPrivateChat) {
            mPrivateChatList.addAll(privateChat.getStuList());
          }
          SeatLog.info(TAG, "PrivateChat 1V1讲解私聊状态" + hasPrivateChat);
          toastText = hasPrivateChat ? "1V1私聊中" : "1V1私聊结束";
          seatViewModel.showLeftTopImgToast(toastType, toastText);
        } else {
          toastType = hasPrivateChat ? 201 : 202;
          toastText = hasPrivateChat ? "老师发起了私聊" : "老师结束了私聊";
          seatViewModel.showLeftTopImgToast(toastType, toastText);

          dealInterceptToastStatus(true);
        }
      }
      //控制自己的私聊状态  声音 和 效果
      SeatItemInfo myInfo = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
      myInfo.micStatus.isPrivateChat = hasPrivateChat;
      myInfo.micStatus.setPrivateChatMicStatus(hasPrivateChat);
      seatViewModel.getVmHelper().getMyItemVM().micLiveData.setValue(myInfo.micStatus);
      seatViewModel.getVmHelper().getMyItemVM().checkStream();
      //设置老师麦状态
      SeatItemInfo teacherInfo = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
      teacherInfo.micStatus.isPrivateChat = hasPrivateChat;

      // The teacher seat takes its mic state from isLecturerMicOpen, and isPrivateChatOther is
      // false because the chat is with this user.
      teacherInfo.micStatus.setPrivateChatMicStatus(privateChat.isLecturerMicOpen());
      teacherInfo.micStatus.isPrivateChatOther = false;
      seatViewModel.getVmHelper().getTeacherItemVM().micLiveData.setValue(teacherInfo.micStatus);
      seatViewModel.getVmHelper().getTeacherItemVM().checkStream();
      //有权限要发送私聊ack 消息
      if (hasPrivateChat && myPerMission && !TextUtils.isEmpty(roles)) {
        AckPomeloLogic.privateChatAck(privateChat.getPrivateChatId(), roles);
      }
    } else {
      //设置老师麦状态
      SeatItemInfo info = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
      info.micStatus.isPrivateChat = hasPrivateChat;
      info.micStatus.isPrivateChatOther = hasPrivateChat;
      info.micStatus.setPrivateChatMicStatus(privateChat.isLecturerMicOpen());
      seatViewModel.getVmHelper().getTeacherItemVM().micLiveData.setValue(info.micStatus);
      seatViewModel.getVmHelper().getTeacherItemVM().checkStream();
    }
  }

  /**
   * Only seats with a private-chat flag set are reset and republished; regular student seats from
   * getStuLiveDataList are not checked here.
   */
  private void clearPrivateChatState() {
    if (seatViewModel.getVmHelper() == null) {
      return;
    }
    SeatItemInfo lecturer = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
    if (lecturer.micStatus.isPrivateChat ||
        lecturer.micStatus.isPrivateChatOther) {
      clearPrivateChatMicState(seatViewModel.getVmHelper().getTeacherItemVM());
    }
    SeatItemInfo my = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
    if (my.micStatus.isPrivateChat ||
        my.micStatus.isPrivateChatOther) {
      clearPrivateChatMicState(seatViewModel.getVmHelper().getMyItemVM());
    }
    Iterator iterator = seatViewModel.getVmHelper().getOtherStuLiveDataList().entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      SeatItemVM seatItemVM = (SeatItemVM) entry.getValue();
      if (seatItemVM == null || seatItemVM.getSeatItemInfo() == null) continue;
      if (seatItemVM.getSeatItemInfo().micStatus.isPrivateChat ||
          seatItemVM.getSeatItemInfo().micStatus.isPrivateChatOther) {
        clearPrivateChatMicState(seatItemVM);
      }
    }
  }

  /**
   * Resets both flags but leaves the mic open state as it is, then republishes and rechecks the
   * stream; seats without info are skipped.
   */
  private void clearPrivateChatMicState(SeatItemVM seatItemVM) {
    SeatItemInfo itemInfo = seatItemVM.getSeatItemInfo();
    if (itemInfo == null)
      return;
    itemInfo.micStatus.isPrivateChat = false;
    itemInfo.micStatus.isPrivateChatOther = false;
    seatItemVM.micLiveData.setValue(itemInfo.micStatus);
    seatItemVM.checkStream();
  }

  /**
   * Entries are matched by user name: a repeat only updates the stored volume, and a new name is
   * appended. Every call then tries a speech-toast pass, which may be throttled.
   */
  public void checkAddSpeechingToast(SpeechStudentBean speechStudentBean) {
    boolean isExists = false;
    for (int i = 0; i < mSpeechingStu.size(); i++) {
      if (TextUtils.equals(mSpeechingStu.get(i).userName, speechStudentBean.userName)) {
        mSpeechingStu.get(i).volume = speechStudentBean.volume;
        isExists = true;
        break;
      }
    }
    if (!isExists) {
      mSpeechingStu.add(speechStudentBean);
    }
    checkShowToast();
  }

  /**
   * A true value mutes the speech toast and posts a reset after 1000 ms. Earlier posts are not
   * removed, so the flag clears 1000 ms after the earliest pending true. A false value clears the
   * flag at once.
   */
  private void dealInterceptToastStatus(boolean isShow) {
    isInterceptToast = isShow;
    if (isShow) {
      mHandler.postDelayed(() -> isInterceptToast = false, 1000);
    }
  }

  /**
   * Nothing is shown while muted, or when the text is empty or null.
   */
  private void showSpeechToast() {
    if (isInterceptToast)
      return;
    if (TextUtils.isEmpty(showSpeechText))
      return;
    seatViewModel.showLeftTopImgToast(SeatToastModel.TOAST_SPEECH, "发言中：" + showSpeechText.toString());
  }

  /**
   * Calls within 500 ms of the last pass return early and keep the gathered students, so volumes
   * keep merging until the next pass.
   */
  private void checkShowToast() {
    long duringTimme = System.currentTimeMillis() - lastShowTimestamp;
    if (duringTimme > intervalTime) {
      lastShowTimestamp = System.currentTimeMillis();
    } else {
      return;
    }
    showSpeechText = new StringBuilder();
    // Sorts by volume, loudest first, using integer subtraction.
    Collections.sort(mSpeechingStu, (o1, o2) -> o2.volume - o1.volume);
    // Up to three names, each shortened by handleTextShowLength with limit 10, are joined with
    // "、", and "..." marks a fourth. Example: volumes A 80, B 60, C 40, D 20 give "A、B、C...".
    // Positions follow the index, so if the name at index 0 is empty it is skipped and the next
    // name is still prefixed with "、".
    for (int i = 0; i < mSpeechingStu.size(); i++) {
      String name = mSpeechingStu.get(i).userName;
      if (TextUtils.isEmpty(name))
        continue;
      name = TextUtil.handleTextShowLength(name, 10);
      if (i == 0) {
        showSpeechText.append(name);
      } else if (i < 3) {
        showSpeechText.append("、").append(name);
      } else if (i == 3) {
        showSpeechText.append("...");
        break;
      }
    }
    // The list is cleared after each pass, so the next toast holds only students reported since.
    mSpeechingStu.clear();
    showSpeechToast();
  }

  /**
   * "open" turns mixing on and anything else turns it off. More than four ids drops the message,
   * and a missing or empty list passes a null array. A parse error drops the message with nothing
   * changed. Each id is the string form of getObjectValue for its element.
   */
  private void setMixingState(Map body) {
    SeatLog.info(TAG, "收到混音消息 " + body);
    String action = (String) body.get("action"); //open close
    List stuIdList = (List) body.get("stuIdList");
    String[] sourceSuperMixUserId = null;
    boolean isOpen = TextUtils.equals(action, "open");
    if (stuIdList != null && stuIdList.size() > 0) {
      if (stuIdList.size() > 4) {
        SeatLog.info(TAG, "setMixingState error size > 4");
        return;
      }
      sourceSuperMixUserId = new String[stuIdList.size()];
      try {
        for (int i = 0; i < stuIdList.size(); i++) {
          Object object = stuIdList.get(i);
          String stuId = SeatPomeloParseUtils.INSTANCE.getObjectValue(object) + "";
          sourceSuperMixUserId[i] = stuId;
        }
      } catch (Exception e) {
        SeatLog.error(TAG, "setMixingState error :" + Log.getStackTraceString(e));
        return;
      }
    }
    seatViewModel.getSeatModelRoom().setMixingState(isOpen, sourceSuperMixUserId);
  }

  /**
   * Order matters: the config must be set before getClassState reads it, and the class type and
   * mixing gate must both be ready before dealWithServerPomelo runs.
   */
  public void init() {
    seatFunctionConfig = seatViewModel.getSeatConfig();
    getClassState();
    initTimeConfig();
  }
}
