/*
 * Receives pomelo push messages for the seat area and turns them into LiveData updates on the
 * owning SeatViewModel. Chat, discuss, inputmode and groupChatMessage routes feed the chat-disable
 * event and per-seat chat bubbles. Attend, pomeloStatus, lRobot, takeover and activeStudent routes
 * update seat, teacher or study-hall state, or start a class-state recovery. Student details are
 * fetched asynchronously through ClassStateRecover.recoverClassState; its callback builds a
 * SeatItemInfo and fills a seat VM obtained from the VM helper. The isClear flag is shared by
 * those callbacks, so once clear() has run, any result that arrives later is ignored.
 */
package com.tormetra.lele.seats.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemOnline;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.base.ClassStateRecover;
import com.tormetra.lele.basic_business.online.base.IClassRoomCallback;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.messagebox.ChatDisabledBean;
import com.tormetra.lele.seats.messagebox.ChatMessageBundle;
import com.tormetra.lele.seats.messagebox.model.UserBundle;
import com.tormetra.lele.seats.utils.SeatPomeloParseUtils;
import com.tormetra.lele.seats.utils.SeatUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pomelo 消息的接收，以及数据的处理
 * */
public class SeatModelPomelo {
    private final String TAG = "SeatModelPomelo";
    private final SeatViewModel seatViewModel;
    /**
     * Read only at the start of the two onReceiveNewState callbacks and set only by clear(); once
     * true, those callbacks return before touching any seat VM or LiveData.
     */
    boolean isClear = false;

    public SeatModelPomelo(SeatViewModel seatVM) {
        seatViewModel = seatVM;
        initPomelo();
    }

    private void initPomelo() {

    }

    /**
     * handler 处理ChatPomelo 下发的消息
     */
    public void handleChatMessageServerPomelo(JSONObject jsonObject, String route, String filterStr) {
        // Logged before the null check, so a null payload still leaves a log line.
        SeatLog.info(TAG, "[handleChatMessageServerPomelo] jsonObject->  " + jsonObject);
        if (jsonObject == null) return;
        // The route must be non-null, because a String switch on null throws NullPointerException;
        // routes other than the ones listed fall through with no effect.
        switch (route) {
            case "chat":
                // 学员禁言事件
                try {
                    // The "body" field is itself a JSON-encoded string and is parsed a second
                    // time; a missing body or status throws JSONException, which is caught, so no
                    // event is posted. setValue is LiveData's main-thread setter, so this handler
                    // has to run on the main thread.
                    JSONObject bodyJsonobj = new JSONObject(jsonObject.getString("body"));
                    String status = bodyJsonobj.getString("status");
                    ChatDisabledBean bean = new ChatDisabledBean();
                    bean.status = status;
                    bean.type = "chat";
                    seatViewModel.getSeatsInnerLiveDatas().getChatDisableEvent().setValue(bean);
                } catch (JSONException e) {
                    LogUtil.d(TAG, "[handleChatMessageServerPomelo] chat >>> JSONException : " + e);
                }
                break;
            // Both routes share this branch and post with type "discuss", so observers cannot tell
            // them apart.
            case "discuss":// 课堂讨论事件
            case "inputmode":// 模块 聊天室 变成输入框
                String status = "";
                try {
                    JSONObject bodyJsonobj = new JSONObject(jsonObject.getString("body"));
                    status = bodyJsonobj.getString("status");
                } catch (JSONException e) {
                    LogUtil.d(TAG, "[handleChatMessageServerPomelo] discuss >>> JSONException : " + e);
                }

                // status stays "" when parsing fails, and an empty status suppresses the event
                // entirely.
                if (!TextUtils.isEmpty(status)) {
                    ChatDisabledBean bean = new ChatDisabledBean();
                    bean.status = status;
                    bean.type = "discuss";
                    seatViewModel.getSeatsInnerLiveDatas().getChatDisableEvent().setValue(bean);
                }
                break;
            case "groupChatMessage":// 这个里面的是 输入框的表情
                final ChatMessageBundle chatMessageBundle = new ChatMessageBundle();
                // Messages without a "msg" field are ignored; "msg" is a JSON string whose "body"
                // must be an object, because getJSONObject throws otherwise.
                if (jsonObject.has("msg")) {
                    String userId = null;
                    try {
                        JSONObject msgJsonObject = new JSONObject(jsonObject.getString("msg"));
                        JSONObject bodyJsonobj = msgJsonObject.getJSONObject("body");
                        SeatLog.info(TAG, "[handleChatMessageServerPomelo] body:  " + bodyJsonobj);
                        JSONObject fromUserInfoJO = bodyJsonobj.optJSONObject("fromUserInfo");
                        SeatLog.info(TAG, "[handleChatMessageServerPomelo] fromUserInfo:  " + fromUserInfoJO);
                        if (fromUserInfoJO != null) {
                            // userId stays null when fromUserInfo is absent; optString yields ""
                            // for missing keys, and the same holds for emojiId and word.
                            userId = fromUserInfoJO.optString("userId");
                        }
                        String emojiId = bodyJsonobj.optString("emojiId");
                        String content = bodyJsonobj.optString("word");
                        SeatLog.info(TAG, "[handleChatMessageServerPomelo] userId:  " + userId);
                        UserBundle userBundle = new UserBundle();
                        userBundle.userId = userId;
                        chatMessageBundle.mUser = userBundle;
                        chatMessageBundle.emojiId = emojiId;
                        // If parsing fails partway, the bundle keeps whatever was set before the
                        // exception and still goes through the checks below.
                        chatMessageBundle.mContent = content;
                    } catch (JSONException e) {
                        SeatLog.info(TAG, "[handleChatMessageServerPomelo] JSONException:  " + e);
                    }
                    // 自己发的消息不重复展示
                    if (chatMessageBundle.isMyself()) {
                        return;
                    }
                    SeatLog.info(TAG, "[handleChatMessageServerPomelo] lecturerId:  " + (AppGlobal.getInstance().getmTeacherInfo() != null ? AppGlobal.getInstance().getmTeacherInfo().lecturerId : null));
                    // Teacher messages go to the teacher seat's LiveData; every other message goes
                    // to the student seat keyed by userId.
                    if (chatMessageBundle.isLecture()) {
                        // 老师发言
                        seatViewModel.getVmHelper().getTeacherItemVM().teacherChatMessageBundle.setValue(chatMessageBundle);
                    } else {
                        // 学员发言
                        if (userId == null) return;
                        // getStuVM returns null for a student with no seat VM, so messages from
                        // unseated students are dropped.
                        SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(userId);
                        if (stuVM != null) {
                            stuVM.stuChatMessageBundle.setValue(chatMessageBundle);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 直播处理pomelo下发的消息
     */
    public void dealWithServerPomelo(JSONObject jsonObject, String route, String filterStr) {
        if (jsonObject == null) return;
        // itsMessage is dropped before the body check; any other route also needs a JSON object
        // under "body" to go further.
        if (TextUtils.equals(route, "itsMessage")) return;
        JSONObject body = jsonObject.optJSONObject("body");
        if (body == null) return;

        String jsonStr = "dealWithServerPomelo " + jsonObject.toString();
        SeatLog.info(TAG, "dealWithServerPomelo  处理pomelo下发的消息->   [ " + jsonStr + " ]");
        switch (route) {
            // All four attend variants share the same handling.
            case "attend":
            case "lAttend":
            case "sAttend":
            case "cAttend":
                handUserAttend(body);
                break;
            case "pomeloStatus":
                handleTeacherOnlineState(body);
                break;
            case "lRobot":
                handleRobotAttend(body);
                break;
            case "takeover":
                handleTeacherStreamState(body);
                break;
            case "activeStudent":
                dealActiveStudent(body);
                break;
        }
    }

    private void handleRobotAttend(JSONObject body) {
        if (body == null) {
            return;
        }

        // A missing or non-boolean flag leaves this false, so only an explicit true starts a full
        // class-state recovery.
        boolean enableRobotFlag = false;
        try {
            enableRobotFlag = body.getBoolean("enableRobotFlag");
        } catch (JSONException e) {
            SeatLog.error(TAG, "[handleRobotAttend] e == " + e);
        }
        SeatLog.info(TAG, "[handleRobotAttend] enableRobotFlag == " + enableRobotFlag);
        if (enableRobotFlag) {
            ClassStateRecover.getInstance().recoverClassState();
        }
    }

    /**
     * 老师接管状态
     */
    private void handleTeacherStreamState(JSONObject body) {
        if (body == null) {
            return;
        }

        // status is read before lecturerId, so if status is missing, the exception also skips
        // lecturerId and leaves it null for the isTeacher check.
        boolean status = false;
        String lecturerId = null;
        try {
            status = body.getBoolean("status");
            lecturerId = body.getString("lecturerId");
        } catch (JSONException e) {
            SeatLog.error(TAG, "[handleTeacherStreamState] e == " + e);
        }
        LogUtil.d(TAG, "[handleTeacherStreamState] lecturerId == " + lecturerId + " , status == " + status);
        // Only a takeover from the known teacher is published. For example,
        // {"status":true,"lecturerId":"42"} posts true only when isTeacher("42") holds.
        if (!seatViewModel.getVmHelper().isTeacher(lecturerId)) {
            return;
        }
        seatViewModel.getSeatStudyHallLiveData().getTeacherTakeOverLiveData().setValue(status);
    }


    /**
     * 活跃状态变化
     */
    private void dealActiveStudent(JSONObject object) {
        // Students on deviceType "C" or "D" ignore active-state changes.
        if (TextUtils.equals(AppGlobal.getInstance().getServerPlanBean().deviceType, "C") || TextUtils.equals(AppGlobal.getInstance().getServerPlanBean().deviceType, "D")) {
            return;
        }
        Object stuId = object.opt("stuId");
        if (stuId == null) return;
        // stuId may arrive as any JSON value; it is passed through getObjectValue and stringified
        // to form the seat key.
        final String stuIdStr = SeatPomeloParseUtils.INSTANCE.getObjectValue(stuId).toString();
        SeatLog.info(TAG, stuIdStr, "收到活跃状态变化消息 : " + object);
        String state = object.optString("state");
        if (seatViewModel.getVmHelper() != null) {
            SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(stuIdStr);
            if (stuVM == null || stuVM.getSeatItemInfo() == null) return;
            SeatItemInfo info = stuVM.getSeatItemInfo();
            SeatLog.info(TAG, stuIdStr, "收到活跃状态变化消息 setActive() state = " + state);
            // The state string is forwarded as received, and is "" when the field is missing.
            info.setActive(state);
        }
    }

    /**
     * 处理用户加入消息，已在座位上的学员重新拉取信息
     */
    public void dealUserAddIn(JSONObject obj, String s, String route) {
        if (obj == null) return;
        SeatLog.info("SeatModelPomelo", "addInPomelo", (obj.opt("user") + "--" + obj.opt("info") + "--" + obj.opt("route")));
        // "user" must be a String or absent; any other JSON type throws ClassCastException at this
        // cast.
        handOnLineState((String) obj.opt("user"));
    }

    /**
     * 处理客户端上课掉线信息
     */
    public void dealUserLeave(JSONObject obj, String s, String route) {
        if (obj == null) return;
        String beginTitle = "座位席 用户离开  ";
        String beginJson = "livePomelo " + obj.opt("user") + "--" + obj.opt("route");
        String jsonStr = beginTitle + beginJson;
        // The student is marked offline before the log line is written.
        handOffLineState((String) obj.opt("user"));
        SeatLog.info("SeatModelPomelo", "livePomelo", jsonStr);
    }

    /**
     * 在线和离线相关 学生信息的，拉取
     */
    private void handOnLineState(String stuId) {
        if (seatViewModel.getVmHelper() == null) return;
        // Only students who already have a seat VM are refetched; unseated students are left to
        // the attend path.
        SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(stuId);
        if (stuVM == null) return;
        getOnlineStuInfo(stuId);
    }

    /**
     * 学生离线逻辑
     */
    private void handOffLineState(String stuId) {
        SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(stuId);
        if (stuVM != null && stuVM.getSeatItemInfo() != null) {
            // The shared ItemOnline object is changed in place, and the same instance is then
            // republished so observers refresh.
            stuVM.getSeatItemInfo().online.setIsOnline(false);
            stuVM.onlineLiveData.setValue(stuVM.getSeatItemInfo().online);
        }
    }


    /**
     * 课程中他人设备开启的消息,直接自己从学员信息拉取信息，没有座位则留下
     */
    private void handleNewUserAttend(JSONObject body) {
        // A missing stuId becomes "0" through optInt.
        String stuId = String.valueOf(body.optInt("stuId"));
        if (seatViewModel.getVmHelper().isOnSeat(stuId)) {
            return;
        }
        String stuRole = body.optString("stuRole");
        if (!TextUtils.equals(stuRole, "stu")) {
            return;
        }

        int replaceRobotId = body.optInt("replaceRobotId");
        // The id is stored as a string, so an absent replaceRobotId is stored as "0".
        AppGlobal.getInstance().setReplaceRobotId(replaceRobotId + "");

        ClassStateRecover.getInstance().recoverClassState();
    }


    /**
     * 非我的 AddIn 处理用户重连 / 换设备 在线消息等
     *
     * @param body json 体
     */
    private void handUserAttend(JSONObject body) {
        // A missing stuId becomes "0" through optLong. Example:
        // {"stuId":1001,"stuRole":"stu","replaceRobotId":7}, with the local user 2000 and 1001 not
        // seated, stores "7" and then fetches 1001.
        String stuId = body.optLong("stuId") + "";
        SeatLog.info(TAG, stuId, "首次签到 [ " + stuId + " ] ");
        if (isMy(stuId)) return;
        // 已在座位上的学员不再重复拉取
        if (seatViewModel.getVmHelper().isOnSeat(stuId)) return;
        String stuRole = body.optString("stuRole");

        SeatLog.info(TAG, stuId, "[handUserAttend] stuRole == " + stuRole);

        // The replacement robot id is recorded only for the "stu" role, but getStuInfo runs for
        // any role.
        if (TextUtils.equals(stuRole, "stu")) {
            int replaceRobotId = body.optInt("replaceRobotId");
            AppGlobal.getInstance().setReplaceRobotId(replaceRobotId + "");
        }

        getStuInfo(stuId);
    }

    /**
     * 老师在线状态的处理
     */
    private void handleTeacherOnlineState(JSONObject body) {
        SeatLog.info(TAG, "handleTeacherOnlineState  ->  body == " + body);
        try {
            // A non-String value throws ClassCastException here. It is caught by the broad catch
            // below, along with any NullPointerException from missing teacher info or a missing
            // teacher VM, so each failure is only logged.
            String userId = (String) body.opt("userId");
            String userRole = (String) body.opt("userRole");
            String event = (String) body.opt("event");
            if (TextUtils.equals(userId, AppGlobal.getInstance().getmTeacherInfo().lecturerId) && TextUtils.equals(userRole, "lecturer")) {
                SeatItemVM teacherItemVM = seatViewModel.getVmHelper().getTeacherItemVM();
                ItemOnline online = teacherItemVM.getSeatItemInfo().online;
                // Events other than onAdd and onLeave leave the flag unchanged, but the online
                // value is still republished and checkStream still runs.
                if (TextUtils.equals(event, "onAdd")) {
                    online.setIsOnline(true);
                } else if (TextUtils.equals(event, "onLeave")) {
                    online.setIsOnline(false);
                }

                teacherItemVM.onlineLiveData.setValue(online);
                teacherItemVM.checkStream();

                // Study-hall observers get the teacher's online state only when the lesson is a
                // study-hall lesson that has not been taken over.
                if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson() && !AppGlobal.getInstance().isTakeOverStudyHall()) {
                    teacherItemVM.seatViewModel.getSeatStudyHallLiveData().getTeacherOnlineLiveData().setValue(online.isOnline());
                }
            }
        } catch (Exception e) {
            SeatLog.error(TAG, "handleTeacherOnlineState  ->  数据异常 = [ " + Log.getStackTraceString(e) + " ]");
        }
    }

    /**
     * 获取学员信息，同时进行初始化座位
     */
    private void getOnlineStuInfo(final String stuId) {
        // recoverClassState is asynchronous; onError only logs, so a failed fetch leaves the seat
        // as it was.
        ClassStateRecover.recoverClassState(stuId, new IClassRoomCallback() {
            @Override
            public void onError() {
                SeatLog.error(TAG, "getOnlineStuInfo onErr stuId =  [ " + stuId + " ]");
            }

            @Override
            public void onReceiveNewState(ClassStateMessage finalClassStateMessage) {
                SeatLog.info(TAG, "[getOnlineStuInfo]isClear == " + isClear);
                if (isClear) return;
                SeatLog.info(TAG, stuId, "getOnlineStuInfo  获取学员信-> " + " ClassStateMessage = [ " + finalClassStateMessage + " ]");
                List<ClassStateMessage.StudentInfo> infoList = finalClassStateMessage.getInfoRecover();
                if (infoList == null || infoList.isEmpty()) {
                    SeatLog.info(TAG, stuId, "getOnlineStuInfo  获取学员信 异常");
                    return;
                }
                ClassStateMessage.StudentInfo studentInfo = null;
                // The entry is matched by comparing its stuId, turned into a string, with the
                // requested id; if none matches, nothing is updated.
                for (ClassStateMessage.StudentInfo info : infoList) {
                    if (TextUtils.equals(stuId, info.getStuId() + "")) {
                        studentInfo = info;
                        break;
                    }
                }
                if (studentInfo == null) return;

                SeatItemInfo itemInfo = SeatUtils.INSTANCE.createItemInfo(studentInfo);
                if (studentInfo.getStuInfo() != null && studentInfo.getStuInfo().getArriveTime() != null) {
                    // arriveTime must be a decimal string, since Long.parseLong throws
                    // NumberFormatException otherwise.
                    itemInfo.arriveTime = Long.parseLong(studentInfo.getStuInfo().getArriveTime());
                }

                // An entry without a student name creates no seat.
                if (TextUtils.isEmpty(itemInfo.stuName)) return;
                // A null VM means the helper provided no seat for this student, and the fetched
                // info is discarded.
                SeatItemVM itemVM = seatViewModel.getVmHelper().addStuLiveData(stuId);
                if (itemVM == null) {

                    SeatLog.info(TAG, stuId, "getOnlineStuInfo  获取学员信-> itemVM == null return");
                    return;
                }

                // The info is updated first, so it is in place when initInfoLiveData notifies its
                // observers.
                itemVM.updateItemInfo(itemInfo);
                itemVM.initInfoLiveData.setValue(itemInfo.stuId);
            }
        });
    }

    /**
     * 获取学员信息，同时进行初始化座位 并获取用户初始状态
     */
    private void getStuInfo(final String stuId) {
        // Follows the same fetch-and-fill steps as getOnlineStuInfo, then also handles robot
        // replacement, publishes the real user, and copies the current answering state.
        ClassStateRecover.recoverClassState(stuId, new IClassRoomCallback() {
            @Override
            public void onError() {
                SeatLog.error("SeatModelPomelo", "getStuInfo onErr stuId =  [ " + stuId + " ]");
            }

            @Override
            public void onReceiveNewState(ClassStateMessage finalClassStateMessage) {
                SeatLog.info("SeatModelPomelo", "[onReceiveNewState]isClear == " + isClear);
                if (isClear) return;
                SeatLog.info("SeatModelPomelo", stuId, "getStuInfo  获取学员信-> " + " ClassStateMessage = [ " + finalClassStateMessage + " ]");
                List<ClassStateMessage.StudentInfo> infoList = finalClassStateMessage.getInfoRecover();
                if (infoList == null || infoList.isEmpty()) {
                    SeatLog.info("SeatModelPomelo", stuId, "getStuInfo  获取学员信 异常");
                    return;
                }
                ClassStateMessage.StudentInfo studentInfo = null;
                for (ClassStateMessage.StudentInfo info : infoList) {
                    if (TextUtils.equals(stuId, info.getStuId() + "")) {
                        studentInfo = info;
                        break;
                    }
                }
                if (studentInfo == null) return;

                SeatItemInfo itemInfo = SeatUtils.INSTANCE.createItemInfo(studentInfo);
                if (studentInfo.getStuInfo() != null && studentInfo.getStuInfo().getArriveTime() != null) {
                    itemInfo.arriveTime = Long.parseLong(studentInfo.getStuInfo().getArriveTime());
                }

                if (TextUtils.isEmpty(itemInfo.stuName)) return;
                SeatItemVM itemVM = seatViewModel.getVmHelper().addStuLiveData(stuId);
                if (itemVM == null) {

                    SeatLog.info("SeatModelPomelo", stuId, "getStuInfo  获取学员信-> itemVM == null return");
                    return;
                }

                itemVM.updateItemInfo(itemInfo);
                itemVM.initInfoLiveData.setValue(itemInfo.stuId);

                SeatLog.info("SeatModelPomelo", stuId, "[getStuInfo] replaceRobotId == " + itemInfo.replaceRobotId);

                // A positive replaceRobotId means this student takes a robot's seat; the replace
                // event fires only when that robot's seat VM exists and reports isLoseView.
                if (itemInfo.replaceRobotId > 0) {
                    SeatItemVM robotVM = seatViewModel.getVmHelper().getStuVM(String.valueOf(itemInfo.replaceRobotId));
                    if (robotVM != null && robotVM.isLoseView()) {
                        seatViewModel.getSeatsInnerLiveDatas().getOnStageReplaceLiveData().setValue(itemInfo);
                    }
                }

                // Every student whose seat was filled successfully is published as a real user.
                seatViewModel.liveDatas().getRealUserLiveData().setValue(itemInfo);

                // The new seat inherits the room's current answering flag, and defaults to false
                // when that LiveData has no value yet.
                boolean isAnswering = seatViewModel.getSeatsInnerLiveDatas().getAnsweringLiveData().getValue() != null
                        ? seatViewModel.getSeatsInnerLiveDatas().getAnsweringLiveData().getValue() : false;
                itemVM.answeringLiveData.setValue(isAnswering);


            }
        });
    }


    private boolean isMy(String lessonId) {
        // True when the id equals the current user's stuId as a string; handUserAttend uses this
        // to skip the user's own attend messages.
        return TextUtils.equals(lessonId, AppGlobal.getInstance().getUserInfo().stuId + "");
    }


    /**
     * 标记已清除，之后收到的回调不再处理
     */
    public void clear() {
        // This is one-way, since nothing resets the flag: fetches already in flight still call
        // back, but they return immediately.
        isClear = true;
    }
}
