/*
 * Message object for seat events: type names the action, ext carries its payload as an untyped
 * Object, interactType marks stage students or mic streams, and mCallBack lets the receiver answer
 * the sender. The fields are public and mutable, so senders fill them directly.
 */
package com.garrora.xol.newclass.newclassroom.seat;

public class SeatBusBean {

    public ActionType type;
    /**
     * The payload's class depends on type, so sender and receiver must agree on it per action and
     * the receiver must cast it.
     */
    public Object ext;
    /**
     * Defaults to null; when a sender sets it, the receiver returns a boolean and a result object
     * through onCallBack.
     */
    public OnCallBack mCallBack;
    public InteractType interactType;

    public interface OnCallBack {
        /**
         * 对外暴露的数据类型统一封装在Object类中
         * @param type
         * @param extA
         */
        void onCallBack(boolean type, Object extA);
    }

    public enum ActionType {
        ADD_POINT, ADD_LIKE, ADD_MEMBERS_POINT,  ADD_OTHERS_POINT,

        @Deprecated
        SET_SEAT_LOOP,

        @Deprecated
        TEACHER_RTC_SUCCESS,

        /**
         * 转播跟活动切换
         */
        @Deprecated
        INTERACT_SWITCH,

        /**
         * 创建座位，将创建后的item传递给调用者
         */
        CREATE_SEAT_ITEM_VIEW,
        /**
         * 请求座位画面
         */
        GET_SEAT_ITEM_VIEW,

        /**
         * 请求座位画面
         */
        REQUEST_SEAT_ITEM_VIEW,
        /**
         * 移除座位画面
         */
        REMOVE_SEAT_ITEM_VIEW,
        /*
         * 准备完成添加座位画面
         */
        ADD_SEAT_ITEM_VIEW,
        REQUEST_SEAT_ITEM_LOCATION,
        RESPONSE_SEAT_ITEM_LOCATION,
        LEAVE_LIVE_ROOM,

        /**
         * 控制座位麦克风
         */
        CONTROL_SEAT_MIC,

        /**
         * 上讲台学生列表
         */
        ON_STAGE_STU_LIST,

        /**
         * 控制互动开始或结束
         */
        INTERACT_STAGE_START_END,

        /**
         * 更新小组排名
         */
        UPDATE_GROUP_RANK,
    }

    /**
     * 讲台上OnLine 和麦上推流
     */
    public enum InteractType {
        /**
         * 讲台上的学生
         */
        STAGE_ON,
        /**
         * 麦上的推流
         */
        ONLINE_MIC,
    }

    @Override
    public String toString() {
        // Prints every field, with ext and mCallBack shown through their own toString.
        return "SeatBusBean{" +
                "type=" + type +
                ", ext=" + ext +
                ", mCallBack=" + mCallBack +
                ", interactType=" + interactType +
                '}';
    }
}
