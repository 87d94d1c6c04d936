/*
 * Drives the student side of an online-mic interaction: server messages arrive through
 * dealStartMsg, dealPreMsg, dealCloseMsg and dealRevertMsg and become stage changes. Going on
 * stage records the first listed student. If the current user is in the list, it also pulls the
 * lecturer's stream, switches off the regular teacher stream, turns the mic on and acks to the
 * server, then asks the seat area for views and publishes the on-stage list. Going off stage
 * undoes this, posting ids straight to offStageLiveData or asking the seat area for coordinates.
 * Output goes through LiveDataBus channels and OnLineMicTrackLogic events, and the fields carry
 * the stage state and activity ids between calls.
 */
package com.garrora.xol.newclass.interact.onlinemic.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.model.TeacherStreamBundle;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.newclassroom.common.mic.MicLogic;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPullStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OnLineMicVM extends BaseInteractFragmentVM {

    /**
     * Id of the first student put on stage by the last handled message, or empty when nobody is;
     * it stops a repeated start and is the guard in dealOffMsg.
     */
    private String currentStuId = "";

    /**
     * Receives one id per setValue when someone leaves the stage on the direct path;
     * LiveData.setValue must run on the main thread, so the deal* methods that reach it share that
     * requirement.
     */
    private MutableLiveData<String> offStageLiveData = new MutableLiveData<>();
    /**
     * Set after a start message is handled; dealCloseMsg subtracts it for the link length, and
     * until the first start it is 0.
     */
    private long startTime;
    /**
     * True only from a dealOnMsg that found the current user in the list until the next
     * dealOffMsg; it decides whether leaving must also undo the lecturer pull, teacher stream and
     * mic.
     */
    private boolean isMeOnStage;

    public MutableLiveData<String> getOffStageLiveData() {
        return offStageLiveData;
    }

    public OnLineMicVM(Application application) {
        super(application);
    }


    /**
     * Stores the activity, template, stream and room ids in fields first, because dealOnMsg, the
     * stream pull and the ack read those fields.
     */
    public void dealStartMsg(Map roomParam) {
        if (roomParam == null) {
            LogUtil.d("MicDebug", () -> "dealStartMsg data == null return");
            return;
        }
        actId = (String) roomParam.get("actId");
        actTempId = (String) roomParam.get("actTempId");
        streamId = (String) roomParam.get("lecturerStreamId");
        roomId = (String) roomParam.get("roomId");
        // A map without "stuList" gives an empty list; then the duplicate test is skipped and
        // dealOnMsg returns at once, but the start time and receive event below are still
        // recorded.
        List<String> stuList = getStuListFromMap(roomParam);
        //防止两次上麦消息
        if (!stuList.isEmpty() && TextUtils.equals(currentStuId, stuList.get(0))) {
            LogUtil.d("MicDebug", () -> "dealStartMsg 当前正在台上stuId return " + currentStuId + " return");
            return;
        }
        dealOnMsg(stuList);

        startTime = System.currentTimeMillis();
        OnLineMicTrackLogic.trackReceive(actId);
    }


    /**
     * 拉老师流
     */
    private void pullTeacherStream(String streamId, String roomId) {
        // Start stamp for the first-frame callback: a pull at 10000 ms with the first frame at
        // 10750 ms reports 750.
        time = System.currentTimeMillis();
        // Registers the lecturer with the puller, with the literal "teacher" as first argument and
        // the stream and room ids stored by dealStartMsg.
        GroupLiveManager.getInstance().liveManager().puller().addUser("teacher", AppGlobal.getInstance().getmTeacherInfo().lecturerId, AppGlobal.getInstance().getmTeacherInfo().lecturerName, streamId, roomId);
        //注册监听
        LogUtil.e("BSLog",()-> "onlineMicVM ... register PullStreamStatusListener..." );
        // The listener lives in a field so stopTeacherStream can remove this same instance.
        GroupLiveManager.getInstance().liveManager().puller().registPullStreamStatusListener(iPullStreamStatusListener);
        OnLineMicTrackLogic.trackRtc(actId);
    }


    /**
     * 停止拉老师流
     */
    private void stopTeacherStream() {
        IStreamLiveManager liveManager = GroupLiveManager.getInstance().liveManager();
        // All teardown is skipped when the manager is not in the room, leaving the puller user and
        // listeners registered.
        if (liveManager.isEnterRoom()) {
            liveManager.puller().removeUser(AppGlobal.getInstance().getmTeacherInfo().lecturerId);
            // 移除监听
            liveManager.removeLiveRoomStatusListener(simpleLiveRoomStatusListener);
            liveManager.puller().stopUserPlay(AppGlobal.getInstance().getmTeacherInfo().lecturerId);
            liveManager.puller().removePullStreamStatusListener(iPullStreamStatusListener);
        }

    }


    private long time;
    private String actId;
    private String actTempId;
    private String streamId;
    private String roomId;

    /**
     * Reports the outcome of the lecturer pull for the current actId under the same event as
     * trackRtc: the first rendered frame gives the elapsed time since time, and a play stop gives
     * its error code.
     */
    private IPullStreamHelper.IPullStreamStatusListener iPullStreamStatusListener = new IPullStreamHelper.SimplePullStreamStatusListener() {
        @Override
        public void onPlayRenderFirstFrame(String streamid) {
            super.onPlayRenderFirstFrame(streamid);
            OnLineMicTrackLogic.trackRtcSuc(actId,System.currentTimeMillis() - time);
        }

        @Override
        public void onUserPlayStop(String streamId, int error) {
            super.onUserPlayStop(streamId, error);
            OnLineMicTrackLogic.trackRtcFail(actId, error);
        }
    };

    /**
     * 上麦的的补麦/续麦
     */
    public void dealPreMsg(Map roomParam) {
        // Returns without change on a null map, an empty list or a first student already current.
        // Unlike dealStartMsg it does not reread actId, streamId or roomId, so any pull started
        // here uses those from the last start message.
        if (roomParam == null) {
            return;
        }
        List<String> stuList = getStuListFromMap(roomParam);
        if (stuList == null || stuList.size() == 0) {
            return;
        }
        //防止两次上麦消息
        if (TextUtils.equals(currentStuId, stuList.get(0))) {
            return;
        }
        // Off must come before on, since dealOffMsg reads currentStuId and isMeOnStage, which
        // dealOnMsg overwrites; false sends the seat-location request instead of posting ids
        // directly.
        dealOffMsg(false);
        dealOnMsg(stuList);
    }


    /**
     * 下麦
     */
    public void dealCloseMsg(boolean isNeedBackSeat) {
        // After the off handling, an empty on-stage list is published, and the link length since
        // startTime is tracked.
        dealOffMsg(isNeedBackSeat);
        updateOnStageList(new ArrayList<>());
        long endTime = System.currentTimeMillis();
        OnLineMicTrackLogic.trackDismiss(actId, endTime - startTime);
    }

    /**
     * 连麦恢复
     */
    public void dealRevertMsg(RevertInteractMessage revertMsg) {
        // Requires a non-empty interaction list, because only the last entry is read and size 0
        // would make get(-1) throw.
        int size = revertMsg.interaction.size();
        RevertInteractMessage.InteractMessage lastMessage = revertMsg.interaction.get(size - 1);
        LogUtil.d("MicDebug", () -> "连麦恢复 dealRevertMsg lastMessage " + lastMessage.toString());
        IStreamLiveManager manager = GroupLiveManager.getInstance().liveManager();
        // Inside the room the state is applied now; otherwise the same handling waits for a room
        // listener that runs once on entry.
        if (manager.isEnterRoom()) {
            if (lastMessage.module.equals(InteractEventState.START.getState())) {
                setInteractStatus(true);
                Map downMessage = revertMsg.downMessage;
                if (downMessage != null) {
                    Map PRE = (Map) downMessage.get("PRE");
                    if (PRE != null) {
                        List<Map> rollCall = (List<Map>) PRE.get("rollCall");
                        if (rollCall != null && rollCall.size() > 0) {
                            // The newest rollCall entry's "body" is a JSON string parsed back into
                            // a Map and replayed through dealStartMsg, so its duplicate check
                            // applies; Gson yields Double for numbers here, which
                            // getStuListFromMap reads through Number.
                            Map message = GsonUtils.parseJsonWithGson((String) rollCall.get(rollCall.size() - 1).get("body"), Map.class);
                            LogUtil.d("MicDebug", () -> "连麦恢复");
                            dealStartMsg(message);
                        }
                    }
                }

            }
            //关闭接口
            else if (lastMessage.module.equals(InteractEventState.STOP.getState())) {
                // Here the status is cleared before the close, while the deferred branch closes
                // first; either way dealCloseMsg also tracks a dismiss event.
                setInteractStatus(false);
                dealCloseMsg(false);
            }
        } else {
            // 注册房间监听
            if (simpleLiveRoomStatusListener != null) {
                // Removes a listener left by an earlier revert so that only one deferred replay is
                // pending.
                manager.removeLiveRoomStatusListener(simpleLiveRoomStatusListener);
            }
            // Assigning inside the call keeps the new listener in the field, where the next revert
            // or stopTeacherStream can remove it.
            manager.registLiveRoomStatusListener(simpleLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
                @Override
                public void enterRoomSuccess() {
                    // Unregisters itself on the first successful entry so the replay runs once; it
                    // uses lastMessage and revertMsg captured from the revert call.
                    manager.removeLiveRoomStatusListener(this);
                    if (lastMessage.module.equals(InteractEventState.START.getState())) {
                        setInteractStatus(true);
                        Map downMessage = revertMsg.downMessage;
                        if (downMessage != null) {
                            Map PRE = (Map) downMessage.get("PRE");
                            if (PRE != null) {
                                List<Map> rollCall = (List<Map>) PRE.get("rollCall");
                                if (rollCall != null && rollCall.size() > 0) {
                                    Map message = GsonUtils.parseJsonWithGson((String) rollCall.get(rollCall.size() - 1).get("body"), Map.class);
                                    LogUtil.d("MicDebug", () -> "连麦恢复 进房成功回调");
                                    dealStartMsg(message);
                                }
                            }
                        }

                    }
                    //关闭接口
                    else if (lastMessage.module.equals(InteractEventState.STOP.getState())) {
                        dealCloseMsg(false);
                        setInteractStatus(false);
                    }

                }
            });

        }


    }

    /**
     * 处理上麦逻辑
     */
    private void dealOnMsg(List<String> stuList) {
        // Returns on a null or empty list and leaves currentStuId as it was.
        if (stuList == null || stuList.size() == 0) {
            LogUtil.d("MicDebug", () -> "连麦上台 stuList == null");
            return;
        }
        // Only the first id is remembered, so off-stage handling covers only that student, this
        // user and the lecturer.
        currentStuId = stuList.get(0);
        //上台同学信息
        //如果有我，就拉老师流
        if (isContainsStu(stuList, AppGlobal.getInstance().getUserInfo().stuId + "")) {
            // The user's stuId is compared as text, matching the long-based strings from
            // getStuListFromMap.
            isMeOnStage = true;
            // 老师流
            pullTeacherStream(streamId, roomId);
            //把老师信息组装进去
            stuList.add((AppGlobal.getInstance().getmTeacherInfo().lecturerId));
            //关闭原有的老师流
            controlTeacherStream(false);
            //发布mic状态给服务端
            MicLogic.controlMic(AppGlobal.getInstance().getUserInfo().stuId + "", true, "native");

            //回给服务端上麦信息
            onStageAck();
        }
        //去座位席拿view
        Log.d("MicDebug", "去座位席拿view");
        // stuList is changed in place: when the user is on stage the lecturer id has been
        // appended, e.g. [A, me] becomes [A, me, lecturer], so three views are requested and the
        // same list is published as on stage.
        getViewFromSeat(stuList);
        //设置当前处于上台状态的学生变化
        updateOnStageList(stuList);

    }

    /**
     * 处理下麦逻辑
     */
    private void dealOffMsg(boolean isNeedBackSeat) {
        // With no recorded student there is nothing to undo, so a second off call does nothing
        // here.
        if (TextUtils.isEmpty(currentStuId)) {
            return;
        }
        //老师和我的
        List<String> offStuIds = new ArrayList<>();
        offStuIds.add(currentStuId);

        Log.d("STAGE", "dealOffMsg:" + currentStuId + ",," + isNeedBackSeat);
        //如果是我就停老师流
        String myStuId = AppGlobal.getInstance().getUserInfo().stuId + "";
        if (isMeOnStage) {
            //是我就停老师流 + 自己的
            offStuIds.add(AppGlobal.getInstance().getmTeacherInfo().lecturerId);
            // The user is added only when not already recorded, so no id repeats: current "A" and
            // user "B" give [A, lecturer, B], while current "B" gives [B, lecturer].
            if (!TextUtils.equals(currentStuId, myStuId)) {
                offStuIds.add(myStuId);
            }
            //恢复原有的老师流
            controlTeacherStream(true);
            //回座位区
            if (isNeedBackSeat) {
                //直接处理数据逻辑就行
                for (String offId : offStuIds) {
                    // The direct path emits every id on offStageLiveData, one setValue each, and
                    // sends no seat-location request.
                    offStageLiveData.setValue(offId);
                }
            } else {
                //需要动画
                getXyFromSeat(offStuIds);
            }
            // The mic is turned off and the lecturer pull stopped after either seat path has been
            // handled.
            MicLogic.controlMic(myStuId, false, "native");
            //停拉老师流
            stopTeacherStream();
        } else {
            // When the user was not on stage, only the recorded student is emitted, whatever
            // isNeedBackSeat says.
            offStageLiveData.setValue(currentStuId);
        }
        //清空当前移除的
        currentStuId = "";
        // Both are reset only after every step above has read them, leaving the state ready for
        // the next dealOnMsg.
        isMeOnStage = false;
    }

    /**
     * 给座位区反应数据通知移除上麦的学生以及老师放回坐席区
     */
    private void getXyFromSeat(List<String> offStuIds) {
        // Sends one REQUEST_SEAT_ITEM_LOCATION action holding an ItemViewDataBus with role type
        // for each id, in list order; nothing goes to offStageLiveData on this path.
        Log.d("STAGE", "获取坐标");
        List<ItemViewDataBus> ex = new ArrayList<>();
        for (int i = 0; i < offStuIds.size(); i++) {
            ItemViewDataBus itemViewDataBus = new ItemViewDataBus();
            itemViewDataBus.stuId = offStuIds.get(i);
            itemViewDataBus.type = getRoleType(offStuIds.get(i));
            ex.add(itemViewDataBus);
        }
        SeatBusBean busBean = new SeatBusBean();
        busBean.type = SeatBusBean.ActionType.REQUEST_SEAT_ITEM_LOCATION;
        busBean.ext = ex;
        LiveDataBus.get().with("student_area_actions").setValue(busBean);
    }

    /**
     * 放回座位区
     */
    public void setViewToSeat(String stuId) {
        //通知座位区添加视图
        SeatBusBean busBean = new SeatBusBean();
        // This action's ext is a single ItemViewDataBus, whereas the REQUEST_* actions sent here
        // put a List in ext.
        busBean.type = SeatBusBean.ActionType.ADD_SEAT_ITEM_VIEW;
        ItemViewDataBus itemViewDataBus = new ItemViewDataBus();
        itemViewDataBus.stuId = stuId;
        itemViewDataBus.type = getRoleType(stuId);
        busBean.ext = itemViewDataBus;
        LiveDataBus.get().with("student_area_actions").setValue(busBean);
    }

    /**
     * 通知台上区域双人布局 数据接口
     */
    private void updateOnStageList(List<String> stuList) {
        // Publishes the whole on-stage list tagged ONLINE_MIC; dealCloseMsg clears the stage by
        // sending an empty list.
        SeatBusBean busBean = new SeatBusBean();
        busBean.ext = stuList;
        busBean.interactType = SeatBusBean.InteractType.ONLINE_MIC;
        LiveDataBus.get().with("interact_stage_on_list").setValue(busBean);
    }

    public void setInteractStatus(boolean status) {
        // Sends true when a revert finds the interaction started and false when it finds it
        // stopped.
        LiveDataBus.get().with("interact_stage_start_end").setValue(status);
    }

    /**
     * 去座位席取view
     */
    private void getViewFromSeat(List<String> onStages) {
        // Requests a view for every id in list order, the lecturer included when appended, each
        // tagged by getRoleType.
        List<ItemViewDataBus> itemViewDataBusList = new ArrayList<>();
        for (String stuId : onStages) {
            ItemViewDataBus itemViewDataBus = new ItemViewDataBus();
            itemViewDataBus.stuId = stuId;
            itemViewDataBus.type = getRoleType(stuId);
            itemViewDataBusList.add(itemViewDataBus);
        }
        SeatBusBean busBean = new SeatBusBean();
        busBean.type = SeatBusBean.ActionType.REQUEST_SEAT_ITEM_VIEW;
        busBean.ext = itemViewDataBusList;
        LiveDataBus.get().with("student_area_actions").setValue(busBean);
    }

    /**
     * 回给服务端我接收了
     */
    private void onStageAck() {

        // Acknowledges twice: through InteractAnswerPomeloLogic.commit as PRE/rollCallAck, and as
        // a hand-built message posted to the lecturer over LecturerPomeloManager.
        JsonObject body = new JsonObject();
        body.addProperty("actId", actId);
        // Each timestamp reads the synced clock separately, so timestamp and sendTime may differ
        // slightly.
        body.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractAnswerPomeloLogic.commit(body, InteractEventType.ONLINE_PHONE.getType(), "PRE", "rollCallAck", "PRE", null);

        JsonObject content = new JsonObject();
        content.addProperty("actId", actId);
        content.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        JsonObject contentAll = new JsonObject();
        contentAll.addProperty("type", InteractEventType.ONLINE_PHONE.getType());
        contentAll.addProperty("parentType", "interaction");
        contentAll.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());
        contentAll.addProperty("module", "PRE");
        contentAll.addProperty("command", "rollCallAck");
        contentAll.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        contentAll.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        contentAll.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        contentAll.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        contentAll.addProperty("sendTime", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        // body is nested as a JSON string, and contentAll is stringified again into paramJson, so
        // the receiver has to decode twice.
        contentAll.addProperty("body", content.toString());
        String teacherId = AppGlobal.getInstance().getmTeacherInfo().lecturerId;
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("target", teacherId);
        paramJson.addProperty("route", "onServer");
        paramJson.addProperty("content", contentAll.toString());
        paramJson.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        // The post's callbacks do nothing, and the ack event below is tracked without waiting for
        // either.
        LecturerPomeloManager.getInstance().postMessage(paramJson, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message response) {
            }

            @Override
            public void connectError(EPomeloConnectError errorCode) {
            }
        });
        OnLineMicTrackLogic.trackReceiveAck(actId);
    }


    /**
     * 从Map中获取学生id列表
     */
    private List<String> getStuListFromMap(Map roomParam) {
        // Returns null for a null map but an immutable empty list when "stuList" is missing;
        // dealOnMsg returns before adding to an empty result, so that list is never changed.
        if (roomParam == null) return null;
        List<String> stuIds;
        List<Map> stuList = (List<Map>) roomParam.get("stuList");
        if (stuList == null) {
            stuIds = Collections.emptyList();
        } else {
            stuIds = new ArrayList<>();
            for (Map<String, ?> item : stuList) {
                // Entries without stuId are skipped; the rest become long text, so a Gson-parsed
                // 1001.0 becomes "1001" and any fraction is dropped.
                Number stuId = (Number) item.get("stuId");
                if (null != stuId) {
                    stuIds.add(stuId.longValue() + "");
                }
            }
        }
        return stuIds;
    }

    private IStreamLiveManager.SimpleLiveRoomStatusListener simpleLiveRoomStatusListener;


    /**
     * Maps the lecturer to 0, the current user to 1 and anyone else to 2; the lecturer test runs
     * first, so an id matching both gives 0.
     */
    private int getRoleType(String stuId) {
        int type = 0;
        if (TextUtils.equals(AppGlobal.getInstance().getmTeacherInfo().lecturerId, stuId)) {
            type = 0;
        } else if (TextUtils.equals(AppGlobal.getInstance().getUserInfo().stuId + "", stuId)) {
            type = 1;
        } else {
            type = 2;
        }
        return type;
    }

    /**
     * Posts a TeacherStreamBundle tagged with actId on "class_stream_set_rtmp_bundle"; dealOnMsg
     * sends false when the user goes on stage and dealOffMsg sends true when they leave.
     */
    public void controlTeacherStream(boolean pull) {
        LogUtil.d("MicDebug", () -> "controlTeacherStream " + pull);
        TeacherStreamBundle bundle = new TeacherStreamBundle();
        bundle.setActId(actId);
        bundle.setPull(pull);
        LiveDataBus.get().with("class_stream_set_rtmp_bundle",
                TeacherStreamBundle.class).setValue(bundle);
    }

    /**
     * Linear search with TextUtils.equals, which treats two nulls as equal; the size check only
     * returns early for the empty case.
     */
    private boolean isContainsStu(List<String> stus, String name) {
        if (stus.size() <= 0) {
            return false;
        }
        for (String s : stus) {
            if (TextUtils.equals(s, name)) {
                return true;
            }
        }
        return false;
    }


}
