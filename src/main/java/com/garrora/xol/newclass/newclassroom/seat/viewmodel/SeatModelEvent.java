/*
 * Routes seat-area messages from the classroom bus to the per-seat view models by writing into
 * their LiveData, covering points, win levels, energy, mic state, raise-hand state and requests
 * for seat item views and their locations. Item-view and location requests are answered by
 * publishing a new SeatBusBean with the same list on the "student_area_actions" bus channel. The
 * local user's seat goes through getMyItemVM and every other student through getStuVM, looked up
 * by stuId. After clear() is called, the three handler entry points ignore further messages, but
 * the direct setters still run.
 */
package com.garrora.xol.newclass.newclassroom.seat.viewmodel;

import android.text.TextUtils;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.basic_business.newclassroom.handup.HandUpState;
import com.garrora.xol.newclass.newclassroom.incentive.DirectPointUserBundle;
import com.garrora.xol.newclass.newclassroom.incentive.DirectPointsBundle;
import com.garrora.xol.newclass.newclassroom.incentive.ExcitationSyncBundle;
import com.garrora.xol.newclass.newclassroom.incentive.ExcitationUserBundle;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.tormetra.lele.basic_business.newclassroom.seat.event.ControlSeatMicDataBus;
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemMic;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemPoint;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemWin;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageType;
import com.garrora.xol.online.incentive.newclass.messagebean.PointStuBean;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SeatModelEvent {
    /**
     * Holds the simple class name, "SeatModelEvent", which is used as the log tag for SeatLog and
     * LogUtil.
     */
    private final String TAG = SeatModelEvent.class.getSimpleName();

    private final SeatViewModel seatViewModel;
    /**
     * Set once by clear() and never reset here, so a cleared instance stays silent for both
     * handStudentAreaBus overloads and for handStudentAreaWin.
     */
    private boolean isClear = false;


    public SeatModelEvent(SeatViewModel seatVM) {
        this.seatViewModel = seatVM;
    }


    public void handStudentAreaBus(SeatBusBean studentAreaBusBean) {
        if (isClear) {
            return;
        }
        SeatLog.info(TAG, "handStudentAreaBus 座位席消息事件- > [ " + studentAreaBusBean + " ]");
        // requireNonNull throws NullPointerException when the bean has no type. Types not listed
        // here fall to default and are dropped without a reply.
        switch (Objects.requireNonNull(studentAreaBusBean.type)) {
            //积分
            case ADD_MEMBERS_POINT: {
                // castValue performs an unchecked cast, so an ext that is not a DirectPointsBundle
                // fails with ClassCastException when it is passed to addGroupPoints.
                addGroupPoints(castValue(studentAreaBusBean.ext, null));
                break;
            }
            case ADD_OTHERS_POINT: {
                addOthersPoints(castValue(studentAreaBusBean.ext, null));
                break;
            }
            case LEAVE_LIVE_ROOM: {
                seatViewModel.getVmHelper().kickedOut();
                break;
            }
            case REQUEST_SEAT_ITEM_VIEW: {
                getSeatItemView(studentAreaBusBean);
                break;
            }

            case ADD_SEAT_ITEM_VIEW: {
                SeatBusBean seatBusBean = studentAreaBusBean;
                // Unlike the request and create cases, this one expects ext to be a single
                // ItemViewDataBus rather than a list.
                seatViewModel.getSeatsInnerLiveDatas().getItemViewGiveLiveData().setValue((ItemViewDataBus) seatBusBean.ext);
                break;
            }

            case REQUEST_SEAT_ITEM_LOCATION: {
                getSeatViewLocation(studentAreaBusBean);

                break;
            }
            case CREATE_SEAT_ITEM_VIEW: {
                createSeatItemView(studentAreaBusBean);
                break;
            }

            case CONTROL_SEAT_MIC: {
                ControlSeatMicDataBus ext = (ControlSeatMicDataBus) studentAreaBusBean.ext;
                if (ext == null) {
                    // A missing payload leaves the handler at once, which has the same effect as
                    // break because nothing follows the switch.
                    return;
                }
                setStuMic(ext.isOpen, ext.stuId, ext.OpenBy);
                break;
            }
            case UPDATE_GROUP_RANK: {
                // Unboxing the payload here means a null or non-Integer ext throws instead of
                // updating the rank.
                int cureentRank = (int) studentAreaBusBean.ext;
                seatViewModel.getMessageProcessor().updateGroupRank(cureentRank);
                break;
            }
            default:
                break;
        }

    }

    /**
     * Receives a batch of point changes that all share one message type, and applies them one
     * student at a time.
     */
    public void handStudentAreaBus(List<PointStuBean> studentAreaBusBean, PointMessageType type) {
        if (isClear) {
            return;
        }

        for (PointStuBean bean : studentAreaBusBean) {
            int points = bean.getPointTotal();
            // pointNum is passed as the change and pointTotal as the new running total, matching
            // the first two parameters of addStuPoint.
            SeatModelEvent.this.addStuPoint(bean.getPointNum(), points, bean.getStuId(), type, bean.getAddPointType());
        }


    }

    public void handStudentAreaWin(List<WinStuBean> winStuBeanList) {
        if (isClear) {
            return;
        }

        // The double-brace initializer builds a fresh anonymous HashMap subclass on every call. It
        // maps the twelve level keys to 1 through 12 in declaration order.
        Map<String, Integer> winNumMap = new HashMap<String, Integer>() {
            {
                put("xinshou", 1);
                put("nengshou", 2);
                put("gaoshou", 3);
                put("xueba", 4);
                put("xueba1", 5);
                put("xueba2", 6);
                put("xueba3", 7);
                put("xuesheng", 8);
                put("xuesheng1", 9);
                put("xuesheng2", 10);
                put("xueshen", 11);
                put("shenwang", 12);
            }
        };


        for (WinStuBean bean : winStuBeanList) {
            String stuid = bean.getStuId();
            String winNumStr = bean.getTotalWinPinYin();
            // A key that is unknown or null maps to 0. For example, "gaoshou" gives 3, and any
            // unlisted string gives 0.
            stuWinNum(stuid, winNumMap.get(winNumStr) != null ? winNumMap.get(winNumStr) : 0);

            // Only the logged-in student's own entry also updates energy. The id is compared as a
            // string because the user's stuId is concatenated onto "".
            if (TextUtils.equals(stuid, "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                EnergyInfo energyInfo = new EnergyInfo();
                energyInfo.energy = bean.getEnergy();
                // energyFrom is fixed at 2 for energy that arrives with win messages.
                energyInfo.energyFrom = 2;
                SeatModelEvent.this.stuEnergy(energyInfo);
            }

        }


    }



    public void stuEnergy(EnergyInfo energyInfo) {
        // No null check on getVmHelper here, unlike addMyPoint, so calling this before the helper
        // exists would throw.
        seatViewModel.getVmHelper().getMyItemVM().energyLiveData.setValue(energyInfo);

    }

    /**
     * Pushes each requested item into the item-view request LiveData, then answers with
     * REMOVE_SEAT_ITEM_VIEW. A null or empty list returns early and publishes no reply.
     */
    private void getSeatItemView(SeatBusBean studentAreaBusBean) {
        List<ItemViewDataBus> list = castValue(studentAreaBusBean.ext, null);
        SeatBusBean seatBusBean = new SeatBusBean();
        if (list == null || list.size() == 0) {
            LogUtil.d("hzc+++————————————", () -> "list: 为空" + list);
            return;
        }
        LogUtil.d("hzc+++————————————", () -> "list不为空");
        // The comparison is false when the LiveData holds null or any other mode, so location
        // updates are skipped in that case.
        boolean attention = seatViewModel.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().getValue() == (AttentionType.ATTENTION);

        for (int i = 0; i < list.size(); i++) {
            ItemViewDataBus dataItem = list.get(i);

            SeatStageMessageModel.aLiYunLog("getSeatItemView", dataItem.stuId, "发送请求viewLiveData");

            // LiveData.setValue delivers synchronously to active observers, which is why setting
            // it once per item in a loop lets every item be seen rather than only the last one.
            seatViewModel.getSeatsInnerLiveDatas().getItemViewGetLiveData().setValue(dataItem);
            // In attention mode, only items of type 0 or 1 additionally get their location
            // published.
            if (attention && (dataItem.type == 0 || dataItem.type == 1)) {
                seatViewModel.liveDatas().getItemViewLocationLiveData().setValue(dataItem);
            }
        }

        //发布返回
        seatBusBean.type =SeatBusBean.ActionType.REMOVE_SEAT_ITEM_VIEW;
        seatBusBean.ext = list;
        LiveDataBus.get().with("student_area_actions").setValue(seatBusBean);
    }

    /**
     * Publishes the location of every item, then replies with RESPONSE_SEAT_ITEM_LOCATION carrying
     * the same list. An empty or null list produces no reply.
     */
    private void getSeatViewLocation(SeatBusBean studentAreaBusBean) {
        List<ItemViewDataBus> list = castValue(studentAreaBusBean.ext, null);
        SeatBusBean seatBusBean = new SeatBusBean();
        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            ItemViewDataBus dataItem = list.get(i);
            seatViewModel.liveDatas().getItemViewLocationLiveData().setValue(dataItem);
        }

        //发布返回
        seatBusBean.type = SeatBusBean.ActionType.RESPONSE_SEAT_ITEM_LOCATION;
        seatBusBean.ext = list;
        LiveDataBus.get().with("student_area_actions").setValue(seatBusBean);
    }

    /**
     * Feeds each item to the create LiveData and replies with GET_SEAT_ITEM_VIEW. A null or empty
     * list is logged as an error, and no reply is sent.
     */
    private void createSeatItemView(SeatBusBean studentAreaBusBean) {
        List<ItemViewDataBus> list = castValue(studentAreaBusBean.ext, null);
        SeatBusBean seatBusBean = new SeatBusBean();
        if (list == null || list.size() == 0) {

            SeatLog.error(TAG, "createSeatItemView list 为 null 【 "+ CommonUtils.nullableToString(list) + " 】");
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            ItemViewDataBus dataItem = list.get(i);
            seatViewModel.getSeatsInnerLiveDatas().getItemViewCreateLiveData().setValue(dataItem);
        }
        SeatLog.info(TAG, "createSeatItemView:通知上台获取创建的ItemView" + list.toString());
        //发布返回
        seatBusBean.type = SeatBusBean.ActionType.GET_SEAT_ITEM_VIEW;
        seatBusBean.ext = list;
        LiveDataBus.get().with("student_area_actions").setValue(seatBusBean);

    }





    /**
     * Updates one seat's mic state. For the local seat, an openBy of "press" goes through
     * setMicStatus with its origin, while every other openBy value, and every remote seat, uses
     * setNativeMicStatus. The mic LiveData is then republished and checkStream is called.
     */
    public void setStuMic(boolean isOpen, String stuId, String openBy) {
        SeatLog.info(TAG,stuId, "stuId : " + stuId + "设置 mic 状态 micInfo = isOpen : " + isOpen + " openBy : " + openBy);
        // The whole update is skipped when there is no helper or the local seat has no info, even
        // if stuId belongs to another student.
        if (seatViewModel.getVmHelper() != null && seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo() != null) {
            if (TextUtils.equals(stuId, seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo().stuId)) {

                ItemMic itemMic = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo().micStatus;
                if (TextUtils.equals(openBy, "press")) {
                    itemMic.setMicStatus(isOpen, openBy);
                } else {
                    itemMic.setNativeMicStatus(isOpen);
                }
                seatViewModel.getVmHelper().getMyItemVM().micLiveData.setValue(itemMic);
                seatViewModel.getVmHelper().getMyItemVM().checkStream();
                // Only the local user's own mic change triggers the camera-or-mic toast check.
                seatViewModel.getMessageProcessor().getSeatModelInteraction().checkShowCameraOrMicToast(isOpen, 1, false, openBy);

            } else {
                SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(stuId);
                // A student with no seat view model, or with no seat info yet, is ignored.
                if (stuVM == null || stuVM.getSeatItemInfo() == null) {
                    return;
                }
                ItemMic itemMic = stuVM.getSeatItemInfo().micStatus;
                itemMic.setNativeMicStatus(isOpen);
                stuVM.micLiveData.setValue(itemMic);
                stuVM.checkStream();
            }
        }

        else {
            SeatLog.info(TAG,stuId, "stuId : " + stuId + "设置 mic 状态 getMyItemVM().getSeatItemInfo() == null return  " + isOpen + " openBy : " + openBy);
        }
    }

    /**
     * Writes the level number into the seat's ItemWin and republishes it. The local-seat branch
     * assumes seat info exists, while a remote seat without a VM or without info is skipped.
     */
    private void stuWinNum(String stuId, int winNum) {
        if (seatViewModel.isMy(stuId)) {
            SeatMyItemVM vm = seatViewModel.getVmHelper().getMyItemVM();
            ItemWin winNumItemObj = vm.getSeatItemInfo().winNum;
            winNumItemObj.winNum = winNum;
            vm.winNumLiveData.setValue(winNumItemObj);
        } else {
            SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(stuId);
            if (stuVM == null || stuVM.getSeatItemInfo() == null) {
                return;
            }
            ItemWin winNumItemObj = stuVM.getSeatItemInfo().winNum;
            winNumItemObj.winNum = winNum;
            stuVM.winNumLiveData.setValue(winNumItemObj);
        }
    }


    /**
     * Ignores zero and negative values: a point of 5 adds 5 with source "1", while 0 or -3 does
     * nothing.
     */
    private void addMySelfPoint(int point) {
        if (point > 0) {
            addMyPoint(point, "1");
        }

    }

    /**
     * For the local seat, the message type selects a source string for addPoint, and any type not
     * listed falls back to "0". For remote seats, the stored total is updated directly.
     */
    private void addStuPoint(int changePoint, int points, String stuId, PointMessageType type, int addPointType) {
        if (seatViewModel.isMy(stuId)) {
            SeatMyItemVM myItemVM = seatViewModel.getVmHelper().getMyItemVM();
            if (type == PointMessageType.POINT_MSG_TYPE_ACCOMPANY_ARRIVE) {//POINT_MSG_TYPE_ACCOMPANY_ARRIVE
                myItemVM.addPoint(changePoint, points, "4",addPointType);
            } else if (type == PointMessageType.POINT_MSG_TYPE_DONE) {//POINT_MSG_TYPE_DONE
                myItemVM.addPoint(changePoint, points, "5",addPointType);
            } else if (type == PointMessageType.POINT_MSG_TYPE_CORRECT) {// POINT_MSG_TYPE_CORRECT
                myItemVM.addPoint(changePoint, points, "6",addPointType);
            } else if (type == PointMessageType.POINT_MSG_TYPE_COMPLETE) {// POINT_MSG_TYPE_COMPLETE
                myItemVM.addPoint(changePoint, points, "7",addPointType);
            } else if (type == PointMessageType.POINT_MSG_TYPE_ERROR) {// POINT_MSG_TYPE_ERROR
                myItemVM.addPoint(changePoint, points, "8",addPointType);
            } else if (type == PointMessageType.POINT_MSG_TYPE_SERVER) {// POINT_MSG_TYPE_SERVER
                myItemVM.addPoint(changePoint, points, "2",addPointType);
            } else if (type == PointMessageType.POINT_MSG_TYPE_RED_COIN) {// POINT_MSG_TYPE_RED_COIN
                myItemVM.addPoint(changePoint, points, "9",addPointType);
            } else if (type == PointMessageType.POINT_MSG_TYPE_LIVE_ARRIVE) {// POINT_MSG_TYPE_LIVE_ARRIVE
                myItemVM.addPoint(changePoint, points, "10",addPointType);
            } else if (type == PointMessageType.POINT_MSG_TYPE_CLASS_PHOTO) {//POINT_MSG_TYPE_CLASS_PHOTO
                myItemVM.addPoint(changePoint, points, "11",addPointType);
            }  else if (type == PointMessageType.POINT_MSG_TYPE_ALL_MICROPHONE) {//POINT_MSG_TYPE_ALL_MICROPHONE
                myItemVM.addPoint(changePoint, points, "12",addPointType);
            } else if (type == PointMessageType.POINT_MSG_TYPE_NOTE_SEAL) {//POINT_MSG_TYPE_NOTE_SEAL
                myItemVM.addPoint(changePoint, points, "13",addPointType);
            }else {
                myItemVM.addPoint(changePoint, points, "0",addPointType);
            }
        } else {
            LogUtil.e(TAG, () -> "excitationSync====座位席其他学生stuId===" + stuId + "===points===" + points + "===messageType==" + type);
            SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(stuId);
            if (stuVM == null || stuVM.getSeatItemInfo() == null) {
                return;
            }

            LogUtil.e(TAG, () -> "StuInfo=====座位席积分分发===" + stuVM.nameLiveData.getValue() + "积分++++++" + points);
            ItemPoint mPointsObj = stuVM.getSeatItemInfo().points;
            // Totals only move upward, and changePoint is only replaced along with them. With 50
            // stored and 45 incoming, both values stay as they were, but the object is still
            // republished with pointFrom "0".
            if (points > mPointsObj.points) {
                mPointsObj.points = points;
                mPointsObj.changePoint = changePoint;
            }
            mPointsObj.pointFrom = "0";
            stuVM.pointsLiveData.setValue(mPointsObj);
        }
    }



    /**
     * Gives the same points amount to every listed student. The local user goes through addMyPoint
     * with "2", and each other student has the amount added to their stored total.
     */
    private void addGroupPoints(DirectPointsBundle directPointsBundle) {
        SeatLog.info(TAG, "addGroupPoints =  [ %s ]", CommonUtils.nullableToString(directPointsBundle));
        if (directPointsBundle == null || directPointsBundle.userBundleList == null || directPointsBundle.userBundleList.size() == 0) {
            return;
        }

        int points = directPointsBundle.points;
        List<DirectPointUserBundle> userBundleList = directPointsBundle.userBundleList;
        final String myStuId = "" + AppGlobal.getInstance().getUserInfo().stuId;
        for (DirectPointUserBundle bundle : userBundleList) {
            if (TextUtils.equals("" + bundle.stuId, myStuId)) {
                addMyPoint(points, "2");
            } else {
                SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM("" + bundle.stuId);
                if (stuVM == null || stuVM.getSeatItemInfo() == null) {
                    continue;
                }
                ItemPoint mPointsObj = stuVM.getSeatItemInfo().points;
                // The amount is added rather than assigned, for example a total of 30 plus 5
                // becomes 35. This differs from addStuPoint and addOthersPoints, which take the
                // larger total.
                mPointsObj.points += points;
                mPointsObj.pointFrom = "2";
                stuVM.pointLiveData.setValue(mPointsObj);

                // The ItemPoint instance is shared with the seat info. Observers already saw "2"
                // during the synchronous setValue, and this reset leaves later readers of the
                // object with "0".
                mPointsObj.pointFrom = "0";
            }
        }

    }

    /**
     * Syncs other students' incentive totals and skips the local user entirely. It also returns
     * early when the helper is missing or the change list is null or empty.
     */
    private void addOthersPoints(ExcitationSyncBundle excitationSyncBundle) {
        SeatLog.info(TAG, "激励变化同步消息 addOthersPoints =  [ %s ]", CommonUtils.nullableToString(excitationSyncBundle));
        if (excitationSyncBundle == null || excitationSyncBundle.excitationChanges == null || excitationSyncBundle.excitationChanges.isEmpty() || seatViewModel.getVmHelper() == null) {
            return;
        }
        List<ExcitationUserBundle> userPointsList = excitationSyncBundle.excitationChanges;
        final String myStuId = "" + AppGlobal.getInstance().getUserInfo().stuId;
        for (ExcitationUserBundle bundle : userPointsList) {
            if (TextUtils.equals("" + bundle.stuId, myStuId)) {
                continue;
            }
            SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM("" + bundle.stuId);
            if (stuVM == null || stuVM.getSeatItemInfo() == null) {
                continue;
            }
            ItemPoint mPointsObj = stuVM.getSeatItemInfo().points;
            // Keeps the larger value: 40 stored against an incoming 38 stays 40. pointFrom is
            // still set to "3" and the object republished either way.
            if (bundle.excitationTotal > mPointsObj.points) {
                mPointsObj.points = bundle.excitationTotal;
            }
            mPointsObj.pointFrom = "3";
            stuVM.pointLiveData.setValue(mPointsObj);

        }

    }

    /**
     * Null-safe wrapper around the local seat's addMyPoint. If the helper is missing, the points
     * are silently dropped.
     */
    private void addMyPoint(int addPoint, String from) {
        if (seatViewModel.getVmHelper() != null) {
            seatViewModel.getVmHelper().getMyItemVM().addMyPoint(addPoint, from);
        }

    }



    /**
     * Packs the raise-hand state into a HandUpState and publishes it on the "HAND_UP_STATE" bus
     * channel, with no isClear check.
     */
    public void showHandUpState(String msg, int time, String state,
                                boolean isDownAll,String showMsgState,boolean isTeacherChange) {
        HandUpState handUpState = new HandUpState();
        // The state is shown only when there is a message and a positive time. For example, msg
        // "a" with time 0 gives false, and an empty msg with time 5 also gives false.
        handUpState.isShow = !TextUtils.isEmpty(msg) && time > 0;
        handUpState.msg = msg;
        handUpState.time = time;
        handUpState.state = state;
        handUpState.isDownAll = isDownAll;
        handUpState.showMsgState = showMsgState;
        handUpState.isTeacherChange = isTeacherChange;
        LiveDataBus.get().with("HAND_UP_STATE", HandUpState.class).setValue(handUpState);

    }


    /**
     * One-way switch that makes the handler entry points return early from now on.
     */
    protected void clear() {
        isClear = true;

    }


    /**
     * Unchecked cast in which def is never used, so null input returns null and a wrong type only
     * fails where the result is used as a concrete type.
     */
    private <T> T castValue(Object o, T def) {
        return (T) o;
    }


}
