/*
 * Serializable live-session description that can be filled by Gson. The JSON key "liveType" goes
 * to liveTypeId. The enum type is kept apart and is only set by setType or by createLiveType,
 * which matches liveTypeString against the LiveType names. Until one of those runs, getLiveType
 * returns UNKNOWN.
 */
package com.garrora.saas.base.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程基本信息
 */
public class LiveInfo implements Serializable {


    public String liveTypeString = "";
    public String liveId = "";
    /**
     * Maps the JSON key "liveType" onto this field. It is never read by createLiveType, which uses
     * liveTypeString.
     */
    @SerializedName(value = "liveType")
    public String liveTypeId = "";
    public long liveStarttime;
    public String liveName = "";
    public long liveEndtime;
    public String areaId = "";
    public String stdSubject = "";
    /**
     * Defaults to true because Gson uses the no-argument constructor and so runs field
     * initialisers. The value changes only if the JSON or setV2MixMode sets it.
     */
    private boolean v2MixMode = true;
    private LiveType type = LiveType.UNKNOWN;

    public void setType(LiveType type) {
        this.type = type;
    }

    public LiveType getLiveType() {
        return type;
    }

    public enum LiveType {
        /**
         * 在线班直播类型
         */
        LE_SMALL_CLASS_MODE("LE_SMALL_CLASS_MODE"),
        UNKNOWN("#XXX$_XXX#@_UNKNOWN");

        //扩展一个字段，区别于liveType
        private String liveTypeName;

        public String getLiveTypeName() {
            // Returns "" instead of null, so callers can compare the result without a null check.
            return liveTypeName == null ? "" : liveTypeName;
        }

        LiveType(String name) {
            liveTypeName = name;
        }
    }


    public LiveInfo() {
    }

    @Override
    public String toString() {
        return "LiveInfo{" +
                "liveTypeString='" + liveTypeString + '\'' +
                ", liveId='" + liveId + '\'' +
                ", liveTypeId='" + liveTypeId + '\'' +
                ", liveStarttime=" + liveStarttime +
                ", liveName='" + liveName + '\'' +
                ", liveEndtime=" + liveEndtime +
                ", areaId='" + areaId + '\'' +
                ", stdSubject='" + stdSubject + '\'' +
                ", v2MixMode=" + v2MixMode +
                ", type=" + type +
                '}';
    }

    /**
     * Must run after liveTypeString is set, for example after parsing, or getLiveType keeps its
     * old value. Null becomes "". The type is reset to UNKNOWN, then the first enum name equal to
     * the string wins: "LE_SMALL_CLASS_MODE" gives LE_SMALL_CLASS_MODE, and any other value stays
     * UNKNOWN.
     */
    public void createLiveType() {
        if (liveTypeString == null) liveTypeString = "";
        type = LiveType.UNKNOWN;
        for (LiveType t : LiveType.values()) {
            if (TextUtils.equals(t.liveTypeName, liveTypeString)) {
                type = t;
                break;
            }
        }
    }

  
    public boolean isV2MixMode() {
        return v2MixMode;
    }

    public void setV2MixMode(boolean v2MixMode) {
        this.v2MixMode = v2MixMode;
    }
}
