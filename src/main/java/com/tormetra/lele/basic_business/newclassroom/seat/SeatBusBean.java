/*
 * Message passed between seat components: type picks the action, ext holds its untyped payload,
 * and an optional callback returns a success flag and a result object. interactType tells stage-on
 * from online-mic interaction, and toString prints all four fields.
 */
package com.tormetra.lele.basic_business.newclassroom.seat;

public class SeatBusBean {
    public ActionType type;
    /**
     * Untyped payload whose real type depends on type; receivers must cast it to match the action.
     */
    public Object ext;
    /**
     * Lets the receiver answer the sender, for example a request action answered with a view or a
     * location.
     */
    public OnCallBack mCallBack;
    public InteractType interactType;

    /**
     * The three deprecated entries remain in the enum; the others cover points, likes, seat view
     * lifecycle and location, mic control, leaving the room and group rank.
     */
    public enum ActionType {
        ADD_POINT,
        ADD_LIKE,
        ADD_MEMBERS_POINT,
        ADD_OTHERS_POINT,
        @Deprecated
        SET_SEAT_LOOP,//设置是否开启座位面板的轮询
        @Deprecated
        TEACHER_RTC_SUCCESS,
        @Deprecated
        INTERACT_SWITCH,//全局通知音视频连麦是否可用
        CREATE_SEAT_ITEM_VIEW,//创建座位View实例
        GET_SEAT_ITEM_VIEW,//请求座位View实例，以展示进行上麦处理
        REQUEST_SEAT_ITEM_VIEW,//请求座位View实例
        REMOVE_SEAT_ITEM_VIEW,//移除座位View实例
        ADD_SEAT_ITEM_VIEW,//添加座位View实例
        REQUEST_SEAT_ITEM_LOCATION,//请求座位的布局坐标
        RESPONSE_SEAT_ITEM_LOCATION,//座位的位置信息
        LEAVE_LIVE_ROOM,//主动离开直播间
        CONTROL_SEAT_MIC,//控制上麦
        ON_STAGE_STU_LIST,//在麦的学生列表
        INTERACT_STAGE_START_END,//直播间是否正在进行互动
        UPDATE_GROUP_RANK,//更新小组排名
    }

    /**
     * Distinguishes putting a student on stage from connecting an online mic.
     */
    public enum InteractType {
        STAGE_ON,
        ONLINE_MIC
    }

    public interface OnCallBack {
        void onCallBack(boolean isSuccess,Object obj);
    }

    @Override
    public String toString() {
        return "SeatBusBean{" +
                "type=" + type +
                ", ext=" + ext +
                ", mCallBack=" + mCallBack +
                ", interactType=" + interactType +
                '}';
    }
}
