/*
 * Tracks one student's microphone state through several string flags and decides whether the mic
 * counts as open. isMicOpen checks the private-chat flags first, then isStudyHallTakeOver, and
 * only then the lecturer and tutor states, so an earlier check always wins over a later one. Each
 * setter that opens the mic also records its source in openBy. isDiscardPressCloseMessage reads
 * openBy to drop "press" close messages that do not match what opened the mic. Every isMicOpen
 * call writes a SeatLog entry keyed by the student id.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.model;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;

/**
 * 座位席Mic item
 * openBy: 如何开启麦克风
 * isPrivateChat：是否跟我私聊
 */
public class ItemMic {
    public String micStatus;                // 麦克风状态，lecturerOpen/lecturerClose 等
    public String micLimit;                 // 麦克风权限  permission/forbidden
    public String micNativeState;           // 用于保存麦克风的真实状态，lecturerOpen/lecturerClose
    public boolean isPrivateChat;           // 是否跟我私聊
    public boolean isPrivateChatOther;      // 是否在跟除我之外的人私聊
    public String micPrivateChatStatus;     // 麦克风私聊状态  open/close
    public String micTimestamp;             // 麦克风打开的时间戳
    public String groupMicStatus;       //分组消息下麦克风的状态
    public String openBy = "normal";  // 谁打开的麦克风
    public boolean isStudyHallTakeOver = true; //自习课时是否接管麦克风，false的时候就是不接管

    /**
     * Used only as the uid of the SeatLog entry written in isMicOpen.
     */
    private final String mStuId;


    protected ItemMic(String stuId) {
        mStuId = stuId;
    }

    /**
     * Leaves out groupMicStatus, micTimestamp, openBy and isStudyHallTakeOver.
     */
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
     * 麦克风是否打开，私聊状态优先判断
     */
    public boolean isMicOpen() {
        boolean ret;
        SeatLog.info("ItemMic", mStuId, "[isMicOpen] " +
                "isPrivateChat == " + isPrivateChat + ", micNativeState == " + micNativeState + ", micStatus == " + micStatus + ", isPrivateChatOther == " + isPrivateChatOther);

        if (isPrivateChatOther) {
            //跟其他人私聊的时候麦克风不可以打开
            return false;
        }
        // When in a private chat with me, only micPrivateChatStatus decides the result, whatever
        // micStatus or isStudyHallTakeOver hold.
        if (isPrivateChat) {
            return isPrivateChatMicOpen();
        }

        //未接管时麦克风一直为关闭状态
        if (!isStudyHallTakeOver) {
            return false;
        }

        // Any one of the three matches is enough: micStatus "lecturerClose" with micNativeState
        // "lecturerOpen" still returns true. groupMicStatus and micLimit are not read here.
        if (TextUtils.equals(micStatus, "lecturerOpen") ||
                TextUtils.equals(micNativeState, "lecturerOpen") ||
                TextUtils.equals(micStatus, "tutorOpen")) {
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * 讲师环节麦克风的打开与关闭
     *
     * @param micOpen
     * @param openBy
     */
    public void setMicStatus(boolean micOpen, String openBy) {
        // openBy changes only on open, so after a close it still names whatever last opened the
        // mic; the native and private-chat setters follow the same rule.
        micStatus = micOpen ? "lecturerOpen" : "lecturerClose";
        if (micOpen) {
            this.openBy = openBy;
        }
    }

    /**
     * 群组消息关闭麦克风
     */
    public void closeMicByGroupMsg() {
        // isMicOpen does not read groupMicStatus; resumeMicByGroupMsg resets it to an empty string
        // rather than null.
        groupMicStatus = "groupClose";
    }

    public void resumeMicByGroupMsg() {
        groupMicStatus = "";
    }

    /**
     * 设置本地数据中，真实的麦克风状态
     *
     * @param isOpen
     */
    public void setNativeMicStatus(boolean isOpen) {
        micNativeState = isOpen ? "lecturerOpen" : "lecturerClose";
        if (isOpen) {
            // native 麦克风
            openBy = "native";
        }
    }

    /**
     * 讲师麦克风是否真的打开了
     */
    public boolean isNativeMicOpen() {
        return TextUtils.equals(micNativeState, "lecturerOpen");
    }

    public void setMicPermisssion(boolean hasPermission) {
        this.micLimit = hasPermission ? "permission" : "forbidden";
    }

    public boolean hasMicPermisssion() {
        return TextUtils.equals(micLimit, "permission");
    }

    public void setPrivateChatMicStatus(boolean micOpen) {
        micPrivateChatStatus = micOpen ? "open" : "close";
        if (micOpen) {
            // 私聊麦克风
            openBy = "private";
        }
    }

    public boolean isPrivateChatMicOpen() {
        return TextUtils.equals(micPrivateChatStatus, "open");
    }


    /**
     * 是否要抛弃此 press 类型的麦克风关闭消息
     * 1. 麦克风没有打开
     * 2. 正打开的不是 press
     */
    public boolean isDiscardPressCloseMessage(String chatType, boolean isOpen) {
        // Returns true only for a close message of chatType "press" when the mic is either not
        // open, or open with openBy other than "press". For example, a press close while openBy is
        // "native" and micStatus is "lecturerOpen" gives true, and the same with openBy "press"
        // gives false. Any open message or other chatType gives false. Because it calls isMicOpen,
        // it also writes a log entry.
        if (isOpen) {
            return false;
        }

        if (TextUtils.equals(chatType, "press")) {
            boolean micOpen = isMicOpen();
            if (micOpen) {
                boolean isPress = TextUtils.equals(openBy, "press");
                if (!isPress) {
                    // 正打开的不是 press，扔掉消息
                    return true;
                }
                return false;
            }
            return true;
        }

        return false;
    }

    public void setMicTimestamp(String timestamp) {
        micTimestamp = timestamp;
    }
}
