/*
 * Describes one live course and resolves its course-type string into the LiveType enum. When bound
 * with Gson, the JSON key liveType fills liveTypeId. createLiveType then maps liveTypeString onto
 * an enum constant, and getLiveType returns UNKNOWN until that method or setType runs.
 */
package com.tormetra.lele.lib_base.business.global;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveInfo implements Serializable {

    public String liveTypeString = "";//直播类型
    public String liveId = "";//直播id
    @SerializedName("liveType")
    public String liveTypeId = ""; // 直播类型 id
    public long liveStarttime;//对应直播开始时间
    public String liveName = "";//老师课名称
    public long liveEndtime;//直播结束时间
    public String areaId = "";//交互地区
    public String stdSubject = ""; //课程科目

    /**
     * Defaults to true and changes only through setV2MixMode.
     */
    private boolean v2MixMode = true; // 是否使用音画合流画质方案，默认使用
    /**
     * Starts as UNKNOWN and changes only through createLiveType or setType; Java serialization
     * restores an enum constant by its name.
     */
    private LiveType type = LiveType.UNKNOWN;// 当前课程的类型

    // 课程类型
    public enum LiveType {
        LE_SMALL_CLASS_MODE("LE_SMALL_CLASS_MODE"),// 乐乐上课课程类型
        /**
         * UNKNOWN also carries a name string, so a liveTypeString equal to that string resolves to
         * UNKNOWN as well.
         */
        UNKNOWN("#XXX$_XXX#@_UNKNOWN");

        private String liveTypeName;

        public String getLiveTypeName() {
            // Never returns null, and both constants shown pass non-null names.
            return this.liveTypeName == null ? "" : this.liveTypeName;
        }

        LiveType(String type) {
            this.liveTypeName = type;
        }

    }

    /**
     * Prints both the raw liveTypeString and the resolved type, so a mismatch between the two is
     * visible in logs.
     */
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

    // 根据 liveTypeString 匹配 LiveType
    public void createLiveType() {
        // After this normalization, a null input ends as "" and resolves to UNKNOWN.
        if (liveTypeString == null) {
            liveTypeString = "";
        }

        // Resetting first means a second call with a changed string cannot keep a stale match.
        type = LiveType.UNKNOWN;
        for (LiveType t : LiveType.values()) {
            // The comparison is exact and case-sensitive: "LE_SMALL_CLASS_MODE" yields
            // LE_SMALL_CLASS_MODE, while "le_small_class_mode" or "" yields UNKNOWN. It reads
            // liveTypeString, not liveTypeId.
            if (TextUtils.equals(t.liveTypeName, liveTypeString)) {
                type = t;
                break;
            }
        }

    }


    public void setType(LiveType type) {
        this.type = type;
    }

    public LiveType getLiveType() {
        return type;
    }

    public boolean isV2MixMode() {
        return v2MixMode;
    }

    public void setV2MixMode(boolean v2MixMode) {
        this.v2MixMode = v2MixMode;
    }
}
