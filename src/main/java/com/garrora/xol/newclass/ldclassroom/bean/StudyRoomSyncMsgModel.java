/*
 * Serializable message for syncing study room playback: play status, page and resource position,
 * offset and timestamps, attach info and takeOver state. Three JSON keys map to fields with
 * different names: offset to curOffset, curAttachId to curAttchId and fromAttachType to
 * curAttchType. Those fields can be renamed without changing the wire format, but the annotation
 * values must stay. The nested enums mirror the integer codes, while the fields themselves stay
 * plain ints.
 */
package com.garrora.xol.newclass.ldclassroom.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudyRoomSyncMsgModel implements Serializable {

    /**
     * 0 - 无效 1 - 播放 2 - 暂停
     */
    public int curStatus;

    /**
     * 资源位置信息
     */
    public String curPageId;                        // 页码Id
    public String curPageNo;                        // 页码
    /**
     * 资源位置信息
     */
    public String curResourceId;

    /**
     * syncType : 0-单同步 1-循环同步
     */
    public int syncType;

    /**
     * offset : 实际需要同步的时间间隔
     */
    @SerializedName("offset")
    public long curOffset;

    /**
     * curTimestamp : 服务端记录的curStatus发生变化的时间(刷新后定时器的起始时间)
     */
    public long curTimestamp;

    /**
     * serverTimestamp :推送消息时的服务器时间（计算服务端补偿值）
     */
    public long serverTimestamp;

    /**
     * curAttachId : 当前消息推送时所处的的附件id
     */
    @SerializedName("curAttachId")
    public String curAttchId;

    /**
     * curType : 分类 0-视频课件 1-即时视频互动
     */
    public int curType;

    /**
     * fromAttachType : 是否从快照获取offset 0-否 1 -是
     */
    @SerializedName("fromAttachType")
    public int curAttchType;

    /**
     * takeOver - 0 - 未开启抱麦 1 - 开启抱麦 2 - 取消抱麦
     */
    public int takeOver;


    /**
     * seek 类型
     */
    @SerializedName("seekType")
    public String seekType;


    /** vod的版本号 */
    @SerializedName("version")
    public String version;


    /**
     * getValue gives the int to compare with curStatus; this enum has no lookup from an int back
     * to a constant.
     */
    public enum CURSTATUS {
        NO(0), PLAYING(1), PAUSE(2);

        private int value;

        CURSTATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * This enum is package-private, unlike the other three, so it can only be used inside this
     * package; its values match curType.
     */
    enum CURTYPE {
        VIDEO(0), ITS(1);

        private int value;

        CURTYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Its values match the int stored in curAttchType.
     */
    public enum CURATTCHTYPE {
        NO(0), YES(1);

        private int value;

        CURATTCHTYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Its values match takeOver; CANCEL (2) is a separate state from NO (0).
     */
    public enum CURTAKEOVER {
        NO(0), YES(1), CANCEL(2);

        private int value;

        CURTAKEOVER(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
