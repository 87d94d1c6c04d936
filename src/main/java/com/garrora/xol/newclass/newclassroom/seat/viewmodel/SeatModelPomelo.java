/*
 * Turns server push messages and room join/leave callbacks into changes on the seat area's item
 * view models, which are then posted through LiveData so the seat UI refreshes.
 * dealWithServerPomelo dispatches each message by its type to a handler; the handlers look up item
 * view models through the SeatViewModel's helper, change their SeatItemInfo and post the item or
 * value. Students who arrive or rejoin are looked up asynchronously through ClassStateRecover
 * before being placed on a seat, and seat counts are re-sent as a sticky bus event after arrivals
 * and departures. The constructor registers a group user change observer with TutorPomeloManager,
 * and clear() unregisters it and sets isClear, which makes lookups still in flight drop their
 * results.
 */
package com.garrora.xol.newclass.newclassroom.seat.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseMode;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.pomelo.ITeacherPomeloManagerGroupUserChangeEventCallback;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatTeacherItemVM;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.seats.model.GroupInfo;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatDiscussModel;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemAutoGroup;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemOnline;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.tormetra.lele.seats.utils.SeatPomeloParseUtils;
import com.garrora.xol.newclass.newclassroom.seat.utils.SeatUtils;
import com.garrora.xol.newclass.online.base.ClassStateRecover;
import com.garrora.xol.newclass.online.base.IClassRoomCallback;
import com.garrora.xol.newclass.online.databus.StudentNumberEvent;
import com.garrora.xol.newclass.online.model.ClassStateMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class SeatModelPomelo {
    private final String TAG = "SeatModelPomelo";
    private final SeatViewModel seatViewModel;
    /**
     * Set only by clear() and read in the getStuInfo callback, so a class state reply that arrives
     * after teardown does not touch the seats.
     */
    boolean isClear = false;

    public SeatModelPomelo(SeatViewModel seatViewModel) {
        this.seatViewModel = seatViewModel;
        // The observer field below is assigned by its initializer before this constructor body
        // runs, so the callback registered here is never null.
        initPomelo();
    }

    private void initPomelo() {
        TutorPomeloManager.getInstance().addPomeloGroupUserChangeEventObserver(mPomeloManagerGroupUesrChangeEventCallback);
    }

    public void dealWithServerPomelo(TeacherPomeloManager.ChatMessage chatMessage) {
        // Messages that arrive before the helper exists are dropped rather than queued, so an
        // early message is simply lost.
        if (chatMessage == null || TextUtils.equals(chatMessage.type, "itsMessage") || seatViewModel.getVmHelper() == null) {
            return;
        }
        Map body = chatMessage.body;

        if (body == null) {
            return;
        }
        String info = "dealWithServerPomelo " + CommonUtils.nullableToString(chatMessage);

        SeatLog.info(TAG, "dealWithServerPomelo  处理pomelo下发的消息->   [ " + info + " ]");

        // Types not matched below fall out of the switch with no effect, and "rtcStatus" is
        // matched but also does nothing here.
        switch (chatMessage.type) {
            // 用户进入房间
            case "sAttend":
            // All three attend variants share one handler, which reads the student id from the
            // body's "stuId".
            case "attend":
            case "cAttend":
                handUserAttend(body);
                break;
            case "pomeloStatus":
                handleTeacherOnlineState(body);
                break;
            case "groupOptimize":
                //优化分组，重置座位信息
                seatViewModel.getVmHelper().resetSeatInfo();
                break;
            case "activeStudent":
                dealActiveStudent(body);
                break;
            case "smallClassChangeGroup":
                //学生换组
                handleAutoGroupChange(body);
                break;
            case "smallClassGroupStatus":
                //老师切换分组状态
                handleAutoGroupStatus(body);
                break;
            case "groupDiscuss":
                //老师下发分组讨论
                handleGroupDiscuss(body);
                break;
            case "enterGroupDiscuss":
                //老师进入分组讨论消息/进入状态
                handleTeacherEnterGroupDiscuss(body);
                break;
            case "rtcStatus":
                break;
        }
    }

    private void dealActiveStudent(Map body) {
        // Devices flagged for demotion ignore activity changes entirely.
        if (AppGlobal.getInstance().isDemotionDevice()) {
            return;
        }
        Object objStuId = body.get("stuId");
        if (null != objStuId) {
            // The raw id is normalised through SeatPomeloParseUtils and turned into a string,
            // because the helper looks students up by string id.
            String stuId = SeatPomeloParseUtils.INSTANCE.getObjectValue(objStuId).toString();
            SeatLog.info(TAG, stuId, "收到活跃状态变化消息 : " + body);
            String state = (String) body.get("state");
            if (seatViewModel.getVmHelper() != null) {
                SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
                if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                    SeatItemInfo seatItemInfo = seatItemVM.getSeatItemInfo();
                    SeatLog.info(TAG, stuId, "收到活跃状态变化消息 setActive() state = " + state);
                    seatItemInfo.setActive(state);
                    // Posting the whole item to the shared notify LiveData lets the seat list
                    // redraw just this one seat with its new active state.
                    seatViewModel.getSeatsInnerLiveDatas().getNotifySeatItem().setValue(seatItemVM);
                }
            }
        }
    }

    private void handOnLineState(String user) {
        // 合班小班课只处理座位上的用户
        if (seatViewModel.getVmHelper() == null) {
            return;
        }
        // In combined small class mode only users who already sit on a seat are refreshed. In
        // every other mode any user with an item view model qualifies.
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE ? seatViewModel.getVmHelper().isOnSeat(user) : true) {
            SeatItemVM itemVM = seatViewModel.getVmHelper().getStuVM(user);
            // A join only triggers a fresh lookup for students the helper already knows. Students
            // who are new to the room are added through the attend messages instead.
            if (itemVM != null) {
                getStuInfo(user);
            }
        }
    }

    private void handOffLineState(String user) {
        SeatItemVM itemVM = seatViewModel.getVmHelper().getStuVM(user);
        if (itemVM != null && itemVM.getSeatItemInfo() != null) {
            // The student is marked offline but not removed, so the seat stays and the next count
            // treats it as present but not online.
            itemVM.getSeatItemInfo().online.setIsOnline(false);
            itemVM.onlineLiveData.setValue(itemVM.getSeatItemInfo().online);
            seatViewModel.getSeatsInnerLiveDatas().getNotifySeatItem().setValue(itemVM);
            //用户离开房间，更新同学数量
            sendStuNumChangeEvent();
        }

    }

    /**
     * Receives user join and leave events from TutorPomeloManager once initPomelo has registered
     * it, and clear() removes it again.
     */
    ITeacherPomeloManagerGroupUserChangeEventCallback mPomeloManagerGroupUesrChangeEventCallback = new ITeacherPomeloManagerGroupUserChangeEventCallback() {

        @Override
        public void addInPomelo(TeacherPomeloManager.AddMessage addMessage) {
            // The log line is built null-safely, and a null message is logged with a blank detail
            // and otherwise ignored.
            SeatLog.info(TAG, "addInPomelo", addMessage != null ? addMessage.user + "--" + addMessage.info + "--" + addMessage.route : " ");
            if (addMessage != null) {
                handOnLineState(addMessage.user);
            }
        }

        @Override
        public void livePomelo(TeacherPomeloManager.LeaveMessage liveMessage) {
            String info = "座位席 用户离开  livePomelo " + liveMessage.user + "--" + liveMessage.route;
            handOffLineState(liveMessage.user);
            SeatLog.info(TAG, "livePomelo", info);
        }
    };

    private void handUserAttend(Map body) {
        if (seatViewModel.getVmHelper() == null) {
            return;
        }
        try {
            // The id must be a Number. Any other type throws a ClassCastException that the catch
            // below logs, and the message is then ignored.
            Number stuId = (Number) body.get("stuId");
            if (null != stuId) {
                // longValue turns a numeric id such as 1234.0 into "1234", the same string form
                // isMy and the helper compare against.
                String userId = "" + stuId.longValue();
                SeatLog.info(TAG, userId, "首次签到 [ " + userId + " ] ");
                // The user's own attendance is ignored, because the own seat is kept by the
                // helper's own item view model and not by the student list.
                if (isMy(userId)) {
                    return;
                }
                // 已在座位上则不处理
                if (seatViewModel.getVmHelper().isOnSeat(userId)) {
                    return;
                }

                // The seat is filled later, when the asynchronous class state lookup in getStuInfo
                // returns.
                getStuInfo(userId);
            }
        } catch (Exception e) {
            SeatLog.error("SeatModelPomelo", "handUserAttend  -> handUserAttend 成员加入，数据转换异常 exception = [ " + Log.getStackTraceString(e) + " ]");
        }
    }

    /**
     * 统计座位席同学数量
     * 总数与在线数的初始值都多计一人
     */
    protected void sendStuNumChangeEvent() {
        // Counts are only sent in small class, local class and combined small class modes, and
        // other class types return without an event.
        if (seatViewModel.getClassType() != LiveInfo.LiveType.SMALL_CLASS
                && seatViewModel.getClassType() != LiveInfo.LiveType.LOCAL_CLASS_MODE
                && seatViewModel.getClassType() != LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE) {
            return;
        }
        if (seatViewModel.getVmHelper() == null) {
            return;
        }
        // Worked example: three students in the helper's list, one of them offline, gives allNum 4
        // and onlineNum 3. An entry whose view model or info is null still adds to allNum but
        // never to onlineNum.
        int allNum = 1 + seatViewModel.getVmHelper().getStuLiveDataList().size();
        //在线人数初始值为1
        int onlineNum = 1;
        Iterator<Map.Entry<String, SeatItemVM>> iterator = seatViewModel.getVmHelper().getStuLiveDataList().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SeatItemVM> entry = iterator.next();
            SeatItemVM vm = entry.getValue();
            if (vm != null && vm.getSeatItemInfo() != null && !vm.getSeatItemInfo().online.isUserOffLine()) {
                onlineNum++;
            }
        }

        StudentNumberEvent event = new StudentNumberEvent();
        event.onlineStudentNumber = onlineNum;
        event.allStudentNumber = allNum;
        // The event is posted as sticky, so a subscriber that registers later still gets the
        // latest counts.
        LiveDataBus.get().withSticky("navigation_sticky_student_num_change_event_bean", StudentNumberEvent.class).setValue(event);
    }

    protected void sendOpenMicNumChangeEvent() {
        //麦上数量变化
    }


    private void handleTeacherOnlineState(Map body) {
        try {
            // Every field is cast to String, and a non-string value throws into the catch, which
            // logs it and changes nothing.
            String userId = (String) body.get("userId");
            String userRole = (String) body.get("userRole");
            String event = (String) body.get("event");
            //老师角色必须是lecturer
            if (TextUtils.equals(userId, AppGlobal.getInstance().getmTeacherInfo().lecturerId) &&
                    TextUtils.equals(userRole, "lecturer")) {
                // Any failure from here on, including a missing helper or teacher item, is caught
                // below and logged.
                SeatTeacherItemVM teacherVM = seatViewModel.getVmHelper().getTeacherItemVM();
                ItemOnline online = teacherVM.getSeatItemInfo().online;
                // Only "onAdd" and "onLeave" change the flag. Any other event leaves it unchanged
                // but still re-posts it and re-checks the stream.
                if (TextUtils.equals(event, "onAdd")) {
                    online.setIsOnline(true);
                } else if (TextUtils.equals(event, "onLeave")) {
                    online.setIsOnline(false);
                }
                teacherVM.onlineLiveData.setValue(online);
                // The stream is re-checked after the online flag is posted, so the check sees the
                // new state.
                teacherVM.checkStream();
            }
        } catch (Exception e) {
            SeatLog.error("SeatModelPomelo", "handleTeacherOnlineState  ->  数据异常 = [ " + Log.getStackTraceString(e) + " ]");
        }
    }


    /**
     * 获取当前学员信息
     */
    private void getStuInfo(String stuId) {
        // The lookup is asynchronous. Exactly one of the two callbacks handles the reply, and
        // onError only logs it.
        ClassStateRecover.recoverClassState(stuId, new IClassRoomCallback() {
            @Override
            public void onReceiveNewState(ClassStateMessage classStateMessage) {
                // Replies that come back after clear() are discarded, so a torn-down seat area is
                // not filled again.
                if (isClear) {
                    return;
                }
                SeatLog.info(TAG, stuId, "getStuInfo  获取学员信->  ClassStateMessage = [ " + classStateMessage + " ]");
                ClassStateMessage.MessageGroupInfo messageGroupInfo = classStateMessage.getGroupInfo();
                List<ClassStateMessage.StudentInfo> infos = messageGroupInfo.getInfoRecover();
                // Without recovered student infos the reply is dropped before any group status is
                // saved.
                if (infos == null || infos.isEmpty()) {
                    SeatLog.info(TAG, stuId, "getStuInfo  获取学员信 异常");
                    return;
                }
                // +小班课，分组切换
                if (null != messageGroupInfo && messageGroupInfo.getSmallClassGroup() != null) {
                    // The small class group status and discuss id from the reply are saved
                    // globally even when the wanted student is then not found.
                    SeatUtils.INSTANCE.saveAutoGroupStatus(messageGroupInfo.getSmallClassGroup().getGroupStatus());
                    SeatUtils.INSTANCE.saveEnterDiscussId(messageGroupInfo.getSmallClassGroup().getEnterDiscuss());
                }
                // -小班课，分组切换
                ClassStateMessage.StudentInfo info = null;
                for (ClassStateMessage.StudentInfo student : infos) {
                    // The id is compared in string form, so a numeric student id 1234 matches the
                    // requested "1234".
                    if (TextUtils.equals(stuId, student.getStuId() + "")) {
                        info = student;
                        break;
                    }
                }
                if (info == null) {
                    return;
                }

                SeatItemInfo studentInfo = SeatUtils.INSTANCE.createItemInfo(info);
                if (null != info.getStuInfo() && null != info.getStuInfo().getArriveTime()) {
                    // The arrival time comes as a string and is parsed to a long only when both
                    // the student info and its time are present.
                    studentInfo.arriveTime = Long.parseLong(info.getStuInfo().getArriveTime());
                }
                // Entries with an empty name are not placed on a seat and trigger no count event.
                if (TextUtils.isEmpty(studentInfo.stuName)) {
                    return;
                }
                boolean isAnswering = false;
                try {
                    List<ClassStateMessage.GroupDiscuss> groupDiscusses = classStateMessage.getGroupDiscuss();
                    if (groupDiscusses != null && groupDiscusses.size() > 0) {
                        // Only the first group discuss entry counts. Its JSON body's "action" sets
                        // the global course mode before isGroupMode is checked below, so this
                        // order matters.
                        String body = groupDiscusses.get(0).getBody();
                        String action = new JSONObject(body).getString("action");
                        int courseMode = CourseMode.convertFromGroupDiscuss(action);
                        AppGlobal.getInstance().setCourseMode(courseMode);
                    }
                } catch (Exception exception) {
                    // A broken or missing discuss body is only printed, and the course mode keeps
                    // its earlier value.
                    exception.printStackTrace();
                }
                if (!AppGlobal.getInstance().isGroupMode()) {
                    // Outside group mode every found student gets a seat. The helper may still
                    // refuse one and return null, and then nothing is posted or counted.
                    SeatItemVM itemVM = seatViewModel.getVmHelper().addStuLiveData(stuId);
                    if (itemVM == null) {
                        SeatLog.info(TAG, stuId, "getStuInfo  获取学员信-> itemVM == null return");
                        return;
                    }
                    // The item info is updated before the notify and init LiveData fire, so
                    // observers already read the new info.
                    itemVM.updateItemInfo(studentInfo);
                    seatViewModel.getSeatsInnerLiveDatas().getNotifySeatItem().setValue(itemVM);
                    itemVM.initInfoLiveData.setValue(studentInfo.stuId);
                    // The new seat copies the current answering state from the shared LiveData,
                    // and false is used when it has never been set.
                    if (seatViewModel.getSeatsInnerLiveDatas().getAnsweringLiveData().getValue() != null) {
                        isAnswering = seatViewModel.getSeatsInnerLiveDatas().getAnsweringLiveData().getValue();
                    }
                    itemVM.answeringLiveData.setValue(isAnswering);
                    sendStuNumChangeEvent();
                    sendOpenMicNumChangeEvent();
                } else {
                    int mygroupId = AppGlobal.getInstance().getMineAutoGroupId();
                    // In group mode only students whose group id equals the user's own group get a
                    // seat. Students without group info and students of other groups are skipped
                    // with no count event.
                    if (studentInfo.itemAutoGroup != null && mygroupId == studentInfo.itemAutoGroup.groupId) {
                        SeatItemVM itemVM = seatViewModel.getVmHelper().addStuLiveData(stuId);
                        if (itemVM == null) {
                            SeatLog.info(TAG, stuId, "getStuInfo  获取学员信-> itemVM == null return");
                            return;
                        }
                        itemVM.updateItemInfo(studentInfo);
                        seatViewModel.getSeatsInnerLiveDatas().getNotifySeatItem().setValue(itemVM);
                        itemVM.initInfoLiveData.setValue(studentInfo.stuId);
                        if (seatViewModel.getSeatsInnerLiveDatas().getAnsweringLiveData().getValue() != null) {
                            isAnswering = seatViewModel.getSeatsInnerLiveDatas().getAnsweringLiveData().getValue();
                        }
                        itemVM.answeringLiveData.setValue(isAnswering);
                        sendStuNumChangeEvent();
                        sendOpenMicNumChangeEvent();
                    }
                }
            }

            @Override
            public void onError() {
                SeatLog.error(TAG, "getStuInfo onErr stuId =  [ " + stuId + " ]");
            }
        });
    }

    private boolean isMy(String user) {
        // Compares the string form of the logged-in student's numeric id, for example 1234 becomes
        // "1234", with the given user id.
        return TextUtils.equals(user, "" + AppGlobal.getInstance().getUserInfo().stuId);
    }


    public void updateGroupRank(int rank) {
        //更新分组排名
        SeatLog.info(TAG, "updateGroupRank  座席区小组排名更新 -> [" + rank + " ]");
        GroupInfo groupInfo = seatViewModel.liveDatas().getGroupLiveData().getValue();
        if (null != groupInfo) {
            // The stored GroupInfo is changed in place and re-posted only when the rank really
            // changes, so observers are not woken for the same rank. With no group info the call
            // does nothing.
            if (groupInfo.getGroupRank() != rank) {
                groupInfo.setGroupRank(rank);
                LogUtil.e(TAG, () -> "updateGroupRank... seatViewModel.liveDatas().getGroupLiveData().setValue");
                seatViewModel.liveDatas().getGroupLiveData().setValue(groupInfo);
            }
        }
    }

    private void handleAutoGroupChange(Map body) {
        SeatLog.info(TAG, "学生换组消息 " + body);
        try {
            Object obj = body.get("changeList");
            // A missing or non-list changeList is ignored without a log line.
            if (obj instanceof List) {
                List<Map> changeList = (List<Map>) obj;
                for (int i = 0; i < changeList.size(); i++) {
                    Object item = changeList.get(i);
                    if (item instanceof Map) {
                        Map map = (Map) item;
                        // A missing stuId, groupId or order throws a NullPointerException, and
                        // because the try surrounds the whole loop this stops the rest of the list
                        // as well.
                        String stuId = "" + ((Number) map.get("stuId")).intValue();
                        int groupId = ((Number) map.get("groupId")).intValue();
                        //备注: 这里pomelo消息里groupName可能为nil, 无法直接强转字符串
                        String groupName = map.get("groupName") != null ? (String) map.get("groupName") : "";
                        String groupImg = (String) map.get("groupIcon");
                        String order = "" + ((Number) map.get("order")).intValue();
                        ItemAutoGroup groupInfo = new ItemAutoGroup(groupId, groupName, groupImg, order);
                        // The user's own change goes to the own item view model, because the own
                        // seat is not held in the student list.
                        if (isMy(stuId)) {
                            //更新分组信息
                            SeatMyItemVM itemVM = seatViewModel.getVmHelper().getMyItemVM();
                            if (itemVM != null) {
                                if (itemVM.getSeatItemInfo() != null) {
                                    itemVM.getSeatItemInfo().itemAutoGroup = groupInfo;
                                }
                                // The group LiveData is posted even when the item has no
                                // SeatItemInfo to store the group in.
                                itemVM.itemAutoGroupLiveData.setValue(groupInfo);
                            }
                        } else {
                            SeatItemVM itemVM = seatViewModel.getVmHelper().getStuVM(stuId);
                            if (itemVM != null) {
                                if (itemVM.getSeatItemInfo() != null) {
                                    itemVM.getSeatItemInfo().itemAutoGroup = groupInfo;
                                }
                                itemVM.itemAutoGroupLiveData.setValue(groupInfo);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            SeatLog.error(TAG, "handleGroupChange 小班课学生换组消息解析异常- > " + Log.getStackTraceString(e));
        }
    }

    private void handleAutoGroupStatus(Map body) {
        SeatLog.info(TAG, "分组状态消息 " + body);
        try {
            //保存老师端发送的分组状态
            String groupStatus = (String) body.get("groupStatus");
            // The status is saved before the helper check, so it is kept even when no seats exist
            // yet.
            SeatUtils.INSTANCE.saveAutoGroupStatus(groupStatus);

            if (seatViewModel == null || seatViewModel.getVmHelper() == null) {
                return;
            }
            //自己
            SeatMyItemVM myItemVM = seatViewModel.getVmHelper().getMyItemVM();
            if (myItemVM != null) {
                SeatLog.info(TAG, "分组状态消息 更新自己：" + groupStatus);
                // The same status string goes to three places in turn: the own item, then the
                // same-group student list, then the other-group list.
                myItemVM.autoGroupStatusLiveData.setValue(groupStatus);
            }
            //其他同学（同组）
            SeatLog.info(TAG, "分组状态消息 更新其他人：" + groupStatus);
            Iterator<Map.Entry<String, SeatItemVM>> iterator = seatViewModel.getVmHelper().getStuLiveDataList().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SeatItemVM> entry = iterator.next();
                SeatItemVM itemVM = entry.getValue();
                if (itemVM != null) {
                    itemVM.autoGroupStatusLiveData.setValue(groupStatus);
                }
            }
            //其他小组同学
            Iterator<Map.Entry<String, SeatItemVM>> iterator2 = seatViewModel.getVmHelper().getOtherStuLiveDataList().entrySet().iterator();
            while (iterator2.hasNext()) {
                Map.Entry<String, SeatItemVM> entry = iterator2.next();
                SeatItemVM itemVM = entry.getValue();
                if (itemVM != null) {
                    itemVM.autoGroupStatusLiveData.setValue(groupStatus);
                }
            }
        } catch (Exception e) {
            SeatLog.error(TAG, "handleGroupStatus 小班课老师分组状态消息解析异常- > " + Log.getStackTraceString(e));
        }
    }

    private void handleGroupDiscuss(Map body) {
        SeatLog.infoGroup("分组下行消息 " + body);
        try {
            String action = (String) body.get("action");
            // The timestamp is read before the course mode is set, so a body without a numeric
            // timestamp leaves the course mode unchanged and posts no sticky event.
            long timestamp = ((Number) body.get("timestamp")).longValue();
            int courseMode = CourseMode.convertFromGroupDiscuss(action);
            AppGlobal.getInstance().setCourseMode(courseMode);
            SeatLog.infoGroup("分组下行消息 课堂模式 action = " + action + ", timestamp = " + timestamp + ", courseMode = " + courseMode);
            // Mode 1 is group mode and is passed on as 1 to the course mode LiveData. Any other
            // value takes the normal branch and is passed on as 0.
            if (1 == courseMode) {
                SeatLog.infoGroup("分组下行消息 课堂模式 当前为  -> 分组模式 分组状态：" + AppGlobal.getInstance().getAutoGroupStatus());
                //进入分组讨论
                if (AppGlobal.getInstance().isGrouped()) {
                    SeatLog.infoGroup("分组下行消息 分组模式 -> 当前分组状态为 grouped");
                    seatViewModel.getVmHelper().clearSeatInfo();
                    SeatLog.infoGroup("分组下行消息 分组模式 1. 移除座位席所有的学生");
                    //移除所有老师和自己的流
                    seatViewModel.getMessageProcessor().offStageAllTeacherAndMine();
                    SeatLog.infoGroup("分组下行消息 分组模式 2. 下台老师和自己");
                    //移除所有学生的流
                    seatViewModel.getMessageProcessor().offStageAllStudent();
                    SeatLog.infoGroup("分组下行消息 分组模式 3. 下台所有学生");
                    // When the own item has no group info, 0 is used as the own group id when the
                    // students are split.
                    int myGroupId = 0;
                    if (seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo() != null &&
                            seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo().itemAutoGroup != null) {
                        myGroupId = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo().itemAutoGroup.groupId;
                    }
                    //把所有学生按分组分为两个队列
                    LinkedHashMap<String, SeatItemVM> allStudents = seatViewModel.getVmHelper().getAllStudents();
                    List<SeatItemInfo> myGroupStudentList = new ArrayList<>();
                    List<SeatItemInfo> otherGroupStudentList = new ArrayList<>();
                    // Students without info are dropped from both lists, and students with no
                    // group go to the other-group list.
                    for (SeatItemVM vm : allStudents.values()) {
                        SeatItemInfo itemInfo = vm.getSeatItemInfo();
                        if (itemInfo != null) {
                            if (itemInfo.itemAutoGroup != null && myGroupId == itemInfo.itemAutoGroup.groupId) {
                                myGroupStudentList.add(itemInfo);
                            } else {
                                otherGroupStudentList.add(itemInfo);
                            }
                        }
                    }
                    SeatLog.infoGroup("分组下行消息 分组模式 4. 筛选出同组学生 myGroupId = " + myGroupId + ", allStudents = " + allStudents.values().size() + ", myGroupStudentList = " + myGroupStudentList.size() + ", otherGroupStudentList = " + otherGroupStudentList.size());

                    //清空座位席学生
                    seatViewModel.getVmHelper().clearStudents();
                    SeatLog.infoGroup("分组下行消息 分组模式 5. 清空座位席学生");
                    //记录本组和其他组的学生
                    seatViewModel.getVmHelper().setGroupStudentsInfo(myGroupStudentList);
                    seatViewModel.getVmHelper().setGroupOtherStudentsInfo(otherGroupStudentList);
                    //加入房间
                    seatViewModel.getSeatModelRoom().startJoinRoom();
                    SeatLog.infoGroup("分组下行消息 分组模式 6. 将同组学生添加到座位席");
                    //通知分组模式
                    seatViewModel.liveDatas().getCourseModeLiveData().setValue(1);
                }
            } else {
                //正常模式
                SeatLog.infoGroup("分组下行消息 课堂模式 当前为  -> 正常模式");
                // Leaving group mode has the helper restore the seat info, whatever the grouped
                // state.
                seatViewModel.getVmHelper().recoverySeatInfo();
                seatViewModel.liveDatas().getCourseModeLiveData().setValue(0);
            }
            //不管开启还是结束都通知分组讨论状态变化
            SeatDiscussModel duration = new SeatDiscussModel(action, 0, timestamp);
            LiveDataBus.get().withSticky("group_sticky_time_event", SeatDiscussModel.class).setValue(duration);
        } catch (Exception e) {
            SeatLog.error(TAG, "handleGroupDiscuss 分组下行消息消息解析异常- > " + Log.getStackTraceString(e));
        }
    }

    private void handleTeacherEnterGroupDiscuss(Map body) {
        SeatLog.infoGroup("授课老师进入/退出分组讨论下行消息 " + body);
        try {
            // A missing or non-numeric enterDiscuss throws into the catch and nothing changes. The
            // value is stored globally before the teacher item is fetched.
            int enterGroupDiscuss = ((Number) body.get("enterDiscuss")).intValue();
            SeatTeacherItemVM teacherVM = seatViewModel.getVmHelper().getTeacherItemVM();
            AppGlobal.getInstance().setEnterDiscussId(enterGroupDiscuss);
            teacherVM.enterDiscussData.setValue(enterGroupDiscuss);
        } catch (Exception e) {
            SeatLog.error(TAG, "handleGroupDiscuss 授课老师进入/退出分组讨论下行消息消息解析异常- > " + Log.getStackTraceString(e));
        }
    }

    private void handleStudentStreamStatus(Map body) {
        if (AppGlobal.getInstance().isDemotionDevice()) {
            return;
        }
        try {
            String streamStatus = (String) body.get("streamStatus");
            // A missing streamStatus throws here into the catch, which logs it, and only the value
            // "ended" leads to any change.
            Objects.requireNonNull(streamStatus);

            if (TextUtils.equals("ended", streamStatus)) {

                Object objStuId = body.get("stuId");
                if (null != objStuId) {
                    String stuId = SeatPomeloParseUtils.INSTANCE.getObjectValue(objStuId).toString();
                    SeatLog.info(TAG, stuId, "收到学生断流或者关闭摄像头消息 : " + body);
                    String state = (String) body.get("state");
                    if (seatViewModel.getVmHelper() != null) {
                        SeatItemVM seatItemVM = seatViewModel.getVmHelper().getStuVM(stuId);
                        if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                            String name = seatItemVM.getSeatItemInfo().stuName;
                            LogUtil.e(TAG, () -> "SeatItem=====当前关闭摄像头的学生名字" + name);
                            SeatItemInfo seatItemInfo = seatItemVM.getSeatItemInfo();
                            seatItemInfo.setActive(state);
                            // Ended streams go to their own notify LiveData, apart from
                            // notifySeatItem, so observers can react to a stopped stream
                            // separately.
                            seatViewModel.getSeatsInnerLiveDatas().getNotifySeatStreamEnd().setValue(seatItemVM);
                        }
                    }
                }
            }

        } catch (Exception e) {
            SeatLog.error(TAG, "学生开启关闭流解析异常" + Log.getStackTraceString(e));
        }
    }

    public void clear(){
        // The flag is set before the observer is removed, so any lookup reply that comes back
        // afterwards is discarded.
        isClear = true;
        TutorPomeloManager.getInstance().removeGroupUserChangeEventObserver(mPomeloManagerGroupUesrChangeEventCallback);
    }
}
