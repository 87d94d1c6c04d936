/*
 * Message passed within the student area: an ActionType saying what to do, an untyped ext payload
 * whose meaning depends on that type, and an optional callback for reporting the result.
 */
package com.garrora.xol.newclass.newclassroom.seat.model;

public class StudentAreaBusBean {
    public ActionType type;
    /**
     * Untyped, so receivers must cast it to whatever the given action carries.
     */
    public Object ext;
    public OnCallBack mCallBack;

    /**
     * 操作类型
     */
    public enum ActionType {
        ADD_POINT,
        ADD_LIKE,
        SET_SEAT_LOOP,
        ADD_MEMBERS_POINT,
        TEACHER_RTC_SUCCESS,//老师RTC建立成功
        INTERACT_SWITCH,//互动区域开关
        REQUEST_SEAT_ITEM_VIEW,
        REMOVE_SEAT_ITEM_VIEW,
        ADD_SEAT_ITEM_VIEW,
        REQUEST_SEAT_ITEM_LOCATION,
        RESPONSE_SEAT_ITEM_LOCATION,
        LEAVE_LIVE_ROOM,//拉流房间退出

    }

    public interface OnCallBack {
        void onCallBack(boolean isSuccess, Object ext);
    }

    @Override
    public String toString() {
        return "StudentAreaBusBean{" +
                "type=" + type +
                ", ext=" + ext +
                ", mCallBack=" + mCallBack +
                '}';
    }
}
