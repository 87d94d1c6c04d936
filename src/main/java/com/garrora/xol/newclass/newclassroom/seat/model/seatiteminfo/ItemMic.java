/*
 * Microphone state for one seat, kept as several string flags from different sources: the
 * teacher-set room status, the native status, the private-chat status, a group-message override
 * and a permission flag. isMicOpen combines them in a fixed order. Each setter that opens the mic
 * also records the route in openBy, which isDiscardPressCloseMessage later reads to decide whether
 * a "press" close message applies.
 */
package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

import android.text.TextUtils;

/**
 * 描述  麦克风状态
 * <p>
 * 重构麦克风状态：根据现在业务种类，重新梳理model
 * 请确认改变麦克风状态的方法setNativeMicStatus、setPrivateChatMicStatus、setMicStatus是以私聊、原生、房间的优先级来执行
 *
 */
public class ItemMic {

    public String micStatus;//老师开麦状态 对应“status”字段 从状态机src
    public String micLimit;//是否是权限禁麦状态
    public String micNativeState;//native麦克风状态 对应“native”字段 从状态机获取
    public String micPrivateChatStatus;//私聊麦克风开麦状态 对应“private”字段
    public boolean isPrivateChat;//这名学生是否私聊
    public boolean isPrivateChatOther;//这名学生是否别人的私聊
    public String groupMicStatus;//分组消息的麦克风状态 对应“justGroup”+“isOpen”
    public String micTimestamp;//麦克风时间戳
    /**
     * Overwritten only when a setter opens the mic; closing leaves the last opener in place.
     */
    public String openBy = "normal";//如果麦克风状态变化，通过什么途径变化


    protected ItemMic() {
    }

    @Override
    public String toString() {
        return "ItemMic{" +
                "micStatus='" + micStatus + '\'' +
                ", micLimit='" + micLimit + '\'' +
                ", micNativeState='" + micNativeState + '\'' +
                ", isPrivateChat='" + isPrivateChat + '\'' +
                ", isPrivateChatOther='" + isPrivateChatOther + '\'' +
                ", micPrivateChatStatus='" + micPrivateChatStatus + '\'' +
                '}';
    }

    /**
     * 获取麦克风是否开启 ：优先获取私聊麦克风状态，再获取分组麦克风状态，最后获取房间与原生麦克风状态
     */
    public boolean isMicOpen() {
        // Being in someone else's private chat overrides everything else. For example,
        // isPrivateChat true with micPrivateChatStatus "close" returns false even when micStatus
        // is "lecturerOpen".
        if (isPrivateChatOther) {
            return false;
        }
        if (isPrivateChat) {
            return isPrivateChatMicOpen();
        }
        if (TextUtils.equals(groupMicStatus, "groupClose")) {
            return false;
        }
        // The native state counts only when it equals "lecturerOpen", while micStatus accepts
        // "lecturerOpen" or "tutorOpen"; null fields count as closed.
        return TextUtils.equals(micStatus, "lecturerOpen") ||
                TextUtils.equals(micNativeState, "lecturerOpen") || TextUtils.equals(micStatus, "tutorOpen");
    }


    /**
     * 通知麦克风状态
     * 如果麦克风打开了，记录下麦克风开启的类型
     */
    public void setMicStatus(boolean isOpen, String pressChatMsgTypePress) {
        // This setter writes only "lecturerOpen" or "lecturerClose", never "tutorOpen".
        micStatus = isOpen ? "lecturerOpen" : "lecturerClose";
        if (isOpen) {
            openBy = pressChatMsgTypePress;
        }
    }

    /**
     * 通过分组消息关闭麦克风
     */
    public void closeMicByGroupMsg() {
        groupMicStatus = "groupClose";
    }

    /**
     * 通过分组消息恢复麦克风状态
     */
    public void resumeMicByGroupMsg() {
        // An empty value no longer matches "groupClose", so isMicOpen falls through to the room
        // and native checks.
        groupMicStatus = "";
    }

    /**
     * 原生麦克风开关
     * 如果麦克风打开了，记录下麦克风开启的类型
     */
    public void setNativeMicStatus(boolean isOpen) {
        micNativeState = isOpen ? "lecturerOpen" : "lecturerClose";
        if (isOpen) {
            openBy = "native";
        }
    }

    public boolean isNativeMicOpen() {
        return TextUtils.equals(micNativeState, "lecturerOpen");
    }


    /**
     * 意义：权限控制 true：允许开麦，false：禁麦
     */
    public void setMicPermisssion(boolean isLimit) {
        // Passing true stores "permission" and false stores "forbidden"; the value is null before
        // the first call, which hasMicPermisssion reports as false.
        micLimit = isLimit ? "permission" : "forbidden";
    }

    public boolean hasMicPermisssion() {
        return TextUtils.equals(micLimit, "permission");
    }


    /**
     * 设置私聊麦克风状态信息
     * 如果麦克风打开了，记录下麦克风开启的类型
     */
    public void setPrivateChatMicStatus(boolean isPrivateChatMicOpen) {
        micPrivateChatStatus = isPrivateChatMicOpen ? "open" : "close";
        if (isPrivateChatMicOpen) {
            openBy = "private";
        }
    }

    public boolean isPrivateChatMicOpen() {
        return TextUtils.equals(micPrivateChatStatus, "open");
    }

    /**
     * 是否丢弃关闭点赞
     * 1、press关闭消息：本地麦克风为关闭状态，或麦克风打开方式不是press状态，丢弃本消息
     * 2、不是press关闭消息，不丢弃消息
     */
    public boolean isDiscardPressCloseMessage(String pressChatMsgType, boolean isOpen) {
        // For example, a "press" close while the mic is open and openBy is "native" returns true,
        // so the message is dropped, but the same close after a "press" open returns false. An
        // open message or any type other than "press" is never discarded.
        if (isOpen) {
            return false;
        }
        return TextUtils.equals(pressChatMsgType, "press") && (!isMicOpen() || !TextUtils.equals(openBy, "press"));
    }

    /**
     * 设置麦克风时间戳
     *
     * @param micTimestamp 服务器时间戳
     */
    public void setMicTimestamp(String micTimestamp) {
        this.micTimestamp = micTimestamp;
    }
}
