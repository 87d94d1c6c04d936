/*
 * Turns seat-area events into updates on the seat view model's LiveData: transition-view and
 * location requests, microphone changes, point awards, title levels and hand-up prompts.
 * handStudentAreaBus routes a SeatBusBean by its action type; the request, location and create
 * handlers push each ItemViewDataBus into a LiveData, then post a reply action carrying the same
 * list on the "student_area_actions" LiveDataBus channel. Per-student updates go either to the
 * local user's SeatMyItemVM or to another student's SeatItemVM looked up through the view model
 * helper. After clear(), the three public handlers that check isClear ignore further events;
 * setStuMic and showHandUpState do not check it.
 */
package com.tormetra.lele.seats.viewmodel;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tormetra.lele.basic_business.newclassroom.handup.HandUpState;
import com.tormetra.lele.basic_business.newclassroom.seat.SeatBusBean;
import com.tormetra.lele.basic_business.newclassroom.seat.event.ControlSeatMicDataBus;
import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemMic;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemPoint;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemTitleLevel;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;

import java.util.List;

public class SeatModelEvent  {


    private final String TAG = "SeatModelEvent";
    private final SeatViewModel seatViewModel;
    private boolean isClear = false;                         // 是否执行了clear
    private SparseArray<String> messageTypeMap = new SparseArray<>();    // messageId 和messageType的映射


    public SeatModelEvent(SeatViewModel model) {
        // Ten fixed pairs; SparseArray keeps keys sorted, so the order of these puts does not
        // matter.
        messageTypeMap.put(3, "4");
        messageTypeMap.put(5, "5");
        messageTypeMap.put(7, "6");
        messageTypeMap.put(9, "7");
        messageTypeMap.put(8, "8");
        messageTypeMap.put(6, "2");
        messageTypeMap.put(10, "9");
        messageTypeMap.put(1, "10");
        messageTypeMap.put(12, "11");
        messageTypeMap.put(13, "12");
        this.seatViewModel = model;
    }

    // 学生区域 action 事件
    public void handStudentAreaBus(SeatBusBean studentAreaBusBean) {
        // Once clear() has run, bus events are dropped before logging or dispatch.
        if (isClear) return;
        SeatLog.info(TAG, "handStudentAreaBus 座位席消息事件- > [ " + studentAreaBusBean + " ]");
        // Action types not listed below do nothing.
        switch (studentAreaBusBean.type) {
            case REQUEST_SEAT_ITEM_VIEW:
                //把 需要创建 动画过渡元素放进list 发送单条事件 获取 过渡元素
                getSeatItemView(studentAreaBusBean);
                break;

            case ADD_SEAT_ITEM_VIEW:
                // A null ext yields a null bus, which is still set on the LiveData; an ext of
                // another type fails with ClassCastException here.
                ItemViewDataBus bus = castValue(studentAreaBusBean.ext, null);
                seatViewModel.getSeatsInnerLiveDatas().getItemViewGiveLiveData().setValue(bus);
                break;

            case REQUEST_SEAT_ITEM_LOCATION:
                //请求坐标
                getSeatViewLocation(studentAreaBusBean);
                break;

            case CREATE_SEAT_ITEM_VIEW:
                createSeatItemView(studentAreaBusBean);
                return;

            case CONTROL_SEAT_MIC:

                // Without a payload there is no student or state to apply, so the event is
                // dropped.
                ControlSeatMicDataBus controlSeatMicDataBus = castValue(studentAreaBusBean.ext, null);
                if (controlSeatMicDataBus == null) {
                    return;
                }
                setStuMic(controlSeatMicDataBus.isOpen, controlSeatMicDataBus.stuId, controlSeatMicDataBus.OpenBy);
                break;
        }
    }


    public void handStudentAreaBus(int changedPoint, int allPoints, String stuId, String coinType, int addPointType, Boolean isMuteAudio) {
        // Points reach the seat items only until clear() has run.
        if (isClear) return;
        addStuPoint(changedPoint, allPoints, stuId, coinType, addPointType, isMuteAudio);
    }

    public void handleStudentTitleLevel(String stuid, String totalWinStatus, int totalWinStepSize, int totalWinCurrentStepSize) {
        if (isClear) return;
        setStuTitleLevelInfo(stuid, TiredOutResUtils.getTitleNum(totalWinStatus), totalWinStepSize, totalWinCurrentStepSize);
    }

    // 获取 item 过渡元素
    private void getSeatItemView(SeatBusBean bus) {

        // Unchecked cast: a non-list ext fails with ClassCastException; a null or empty list sends
        // nothing, not even the reply.
        List<ItemViewDataBus> list = (List<ItemViewDataBus>) bus.ext;

        LogUtil.d(TAG, "[getSeatItemView] list == " + list);

        SeatBusBean result = new SeatBusBean();

        if (list != null && list.size() != 0) {
            //关注模式下 type 为 0 或 1 的 item 同时请求坐标
            boolean isAttention = seatViewModel.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().getValue() == AttentionType.ATTENTION;

            for (int i = 0; i < list.size(); i++) {

                ItemViewDataBus liveData = list.get(i);
                SeatStageMessageModel.aLiYunLog("getSeatItemView", liveData.stuId, "发送请求viewLiveData");

                seatViewModel.getSeatsInnerLiveDatas().getItemViewGetLiveData().setValue(liveData);

                if (isAttention && (liveData.type == 0 || liveData.type == 1)) {
                    seatViewModel.liveDatas().getItemViewLocationLiveData().setValue(liveData);
                }
            }
            //发送总线
            result.type = SeatBusBean.ActionType.REMOVE_SEAT_ITEM_VIEW;
            result.ext = list;
            LiveDataBus.get().with("student_area_actions").setValue(result);
        }
    }

    //获取动画坐标
    private void getSeatViewLocation(SeatBusBean studentAreaBusBean) {

        // Same cast and empty-list rule as getSeatItemView: no items means no
        // RESPONSE_SEAT_ITEM_LOCATION reply.
        List<ItemViewDataBus> list = (List<ItemViewDataBus>) studentAreaBusBean.ext;
        SeatBusBean result = new SeatBusBean();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ItemViewDataBus liveData = list.get(i);
                seatViewModel.liveDatas().getItemViewLocationLiveData().setValue(liveData);
            }
            result.type = SeatBusBean.ActionType.RESPONSE_SEAT_ITEM_LOCATION;
            result.ext = list;
            LiveDataBus.get().with("student_area_actions").setValue(result);
        }
    }

    //创建过渡元素
    private void createSeatItemView(SeatBusBean bus) {
        List<ItemViewDataBus> list = (List<ItemViewDataBus>) bus.ext;

        SeatBusBean result = new SeatBusBean();

        // Only a non-empty list triggers the GET_SEAT_ITEM_VIEW reply; null or empty just logs an
        // error.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {

                ItemViewDataBus liveData = list.get(i);

                seatViewModel.getSeatsInnerLiveDatas().getItemViewCreateLiveData().setValue(liveData);
            }

            SeatLog.info(TAG, "createSeatItemView:通知上台获取创建的ItemView" + list.toString());

            //发送总线
            result.type = SeatBusBean.ActionType.GET_SEAT_ITEM_VIEW;
            result.ext = list;
            LiveDataBus.get().with("student_area_actions").setValue(result);

        } else {
            SeatLog.error(TAG, "createSeatItemView list 为 null 【 " + CommonUtils.nullableToString(list) + " 】");
        }
    }

    public void setStuMic(boolean isOpen, String stuId, String OpenBy) {


        SeatLog.info(TAG, stuId, "stuId : " + stuId + "设置 mic 状态 micInfo = " + "isOpen : " + isOpen + " openBy : " + OpenBy);

        // Returns early even when stuId belongs to another student, so no mic state changes
        // anywhere while the local item has no info.
        if (seatViewModel.getVmHelper() == null || seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo() == null) {
            SeatLog.info(TAG, stuId, "stuId : " + stuId + "设置 mic 状态 getMyItemVM().getSeatItemInfo() == null return " + " " + isOpen + " openBy : " + OpenBy);
            return;
        }

        if (TextUtils.equals(stuId, seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo().stuId)) {

            ItemMic micStatus = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo().micStatus;

            // Only the local user with opener "press" goes through setMicStatus with the opener;
            // any other opener, and every other student, uses setNativeMicStatus.
            if (TextUtils.equals(OpenBy, "press")) {
                micStatus.setMicStatus(isOpen, OpenBy);
            } else {
                micStatus.setNativeMicStatus(isOpen);
            }

            // The shared ItemMic is changed in place and then re-set so observers are notified;
            // checkStream runs after the new state is published, then the toast check follows.
            seatViewModel.getVmHelper().getMyItemVM().micLiveData.setValue(micStatus);
            seatViewModel.getVmHelper().getMyItemVM().checkStream();

            seatViewModel.getMessageProcessor().getSeatModelInteraction().checkShowCameraOrMicToast(isOpen, 1, false, OpenBy);

        } else {
            // An unknown stuId or a student without item info is skipped silently.
            SeatItemVM itemVM = seatViewModel.getVmHelper().getStuVM(stuId);
            if (itemVM != null && itemVM.getSeatItemInfo() != null) {
                ItemMic micStatus = itemVM.getSeatItemInfo().micStatus;
                micStatus.setNativeMicStatus(isOpen);
                itemVM.micLiveData.setValue(micStatus);
                itemVM.checkStream();
            }
        }
    }

    private void setStuTitleLevelInfo(String stuID, int level, int totalWinStepSize, int totalWinCurrentStepSize) {
        SeatItemVM itemVM;

        // The local-user path expects getVmHelper() and the local SeatItemInfo to be non-null, as
        // it checks neither.
        if (seatViewModel.isMy(stuID)) {
            SeatMyItemVM myItemVM = seatViewModel.getVmHelper().getMyItemVM();
            ItemTitleLevel titleLevel = myItemVM.getSeatItemInfo().titleLevel;
            // All three values are written into the existing ItemTitleLevel before it is re-set,
            // so observers see them together.
            titleLevel.level = level;
            titleLevel.totalWinStepSize = totalWinStepSize;
            titleLevel.totalWinCurrentStepSize = totalWinCurrentStepSize;
            myItemVM.powerTitleLiveData.setValue(titleLevel);
        } else {
            itemVM = seatViewModel.getVmHelper().getStuVM(stuID);
            SeatLog.info(TAG, stuID, "stuId : " + stuID + ", itemVM : " + itemVM);
            if (itemVM != null && itemVM.getSeatItemInfo() != null) {
                ItemTitleLevel titleLevel = itemVM.getSeatItemInfo().titleLevel;
                titleLevel.level = level;
                titleLevel.totalWinStepSize = totalWinStepSize;
                titleLevel.totalWinCurrentStepSize = totalWinCurrentStepSize;
                itemVM.powerTitleLiveData.setValue(titleLevel);
            }
        }

    }

    //分发学生积分
    private void addStuPoint(int changedPoint, int points, String stuId, String coinType, int addPointType, Boolean isMuteAudio) {

        // The local user's points go through SeatMyItemVM.addPoint; other students are updated
        // directly below.
        if (seatViewModel.isMy(stuId)) {
            seatViewModel.getVmHelper().getMyItemVM().addPoint(changedPoint, points, coinType, addPointType, isMuteAudio);
        } else {
            LogUtil.e(TAG, "excitationSync====座位席其他学生stuId===" + stuId + "===points===" + points + "===messageType==" + coinType);
            SeatItemVM itemVM = seatViewModel.getVmHelper().getStuVM(stuId);
            if (itemVM != null && itemVM.getSeatItemInfo() != null) {
                LogUtil.e(TAG, "StuInfo=====座位席积分分发===" + itemVM.nameLiveData.getValue() + "积分++++++" + points);
                ItemPoint itemPoints = itemVM.getSeatItemInfo().points;
                // Totals only rise: stored 120 with incoming 100 keeps 120 and the old
                // changePoint; incoming 150 stores 150 and changedPoint. Either way pointFrom
                // becomes "0" and pointsLiveData fires.
                if (points > itemPoints.points) {
                    itemPoints.points = points;
                    itemPoints.changePoint = changedPoint;
                }
                itemPoints.pointFrom = "0";
                itemVM.pointsLiveData.setValue(itemPoints);
            }
        }
    }

    public void showHandUpState(String msg, int time, String state, boolean isDownAll, String showMsgState, boolean isTeacherChange) {
        HandUpState handUpState = new HandUpState();
        // Shown only with a non-empty message and a positive time; msg "x" with time 0 gives
        // isShow false, yet the state is still posted with all fields.
        handUpState.isShow = !TextUtils.isEmpty(msg) && time > 0;
        handUpState.msg = msg;
        handUpState.time = time;
        handUpState.state = state;
        handUpState.isDownAll = isDownAll;
        handUpState.showMsgState = showMsgState;
        handUpState.isTeacherChange = isTeacherChange;
        seatViewModel.liveDatas().getSeatHandUpStateEvent().setValue(handUpState);
    }

    protected void clear() {

        // One-way: nothing here sets isClear back to false, so a cleared instance stays inert for
        // the guarded handlers.
        isClear = true;
    }

    /**
     * Unchecked cast: a null value comes back as null, and a value of the wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    private <T> T castValue(Object value, T defaultValue) {
        return (T) value;
    }
}
