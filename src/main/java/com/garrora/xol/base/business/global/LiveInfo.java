/*
 * Holds the metadata of one live lesson, filled by Gson (the JSON key liveType goes into
 * liveTypeId) and Serializable so it can be stored or passed as one object. The lesson kind is
 * resolved in two steps: liveTypeString is set first, then createLiveType() matches it against the
 * LiveType name strings and stores the enum that getLiveType() returns. Until that call, or when
 * nothing matches, the type stays UNKNOWN. setType skips the match and sets the enum directly.
 */
package com.garrora.xol.base.business.global;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveInfo implements Serializable{
    public String liveTypeString = ""; // 直播类型名，对应 LiveType 中的 liveTypeName
    public String liveId = "";
    @SerializedName("liveType")
    public String liveTypeId = "";// 课型ID
    public long liveStarttime; // 直播开始时间
    public String liveName = "";
    public long liveEndtime;
    public String areaId = "";
    public String stdSubject = ""; // 科目码

    /**
     * These two mode strings are shared constants so that GROUP_CLASS and X_CLASS carry exactly
     * these values, and other code can compare against the same strings.
     */
    public static final String GENERAL_V2_MODE = "GENERAL_V2_MODE";
    public static final String SMALL_GROUPS_V2_MODE = "SMALL_GROUPS_V2_MODE";

    /**
     * Each constant wraps the exact string that createLiveType compares with liveTypeString, so
     * matching is case-sensitive and exact.
     */
    public enum LiveType {
        GROUP_CLASS(SMALL_GROUPS_V2_MODE), //大组课
        X_CLASS(GENERAL_V2_MODE), //大班课
        SMALL_CLASS("SMALL_CLASS_MODE"),

        LOCAL_CLASS_MODE("LOCAL_CLASS_MODE"),

        COMBINE_SMALL_CLASS_MODE("COMBINE_SMALL_CLASS_MODE"),

        SELF_STUDY_CLASS("VOD_MODE"),

        REAL_RECORD_CLASS("ONLINE_REAL_RECORD"),

        RECORD_CLASS_SKU("RECORD_MODE"),

        RECORD_V2_MODE("RECORD_V2_MODE"),
        UNKNOWN("#XXX$_XXX#@_UNKNOWN"); // 暂时未知

        private String liveTypeName;

        public String getLiveTypeName() {
            // A null name would come back as an empty string instead of null.
            return liveTypeName==null?"": liveTypeName;
        }

        LiveType(String liveTypeName) {
            this.liveTypeName = liveTypeName;
        }
    }

    public int bindingLiveId; // 绑定的直播Id
    /**
     * Starts as true and changes only through setV2MixMode; it has no influence on createLiveType.
     */
    private boolean  v2MixMode  = true;// 默认开启 v2mixmode
    private LiveType type  = LiveType.UNKNOWN;
    public String productType;
    public String isRecord; // 是否为录播课
    public boolean hasStudentActor;

    /**
     * Normalizes a null liveTypeString to "" first, so TextUtils.equals always compares two
     * non-null values. No constant has an empty name, so "" ends as UNKNOWN. The reset before the
     * loop discards any earlier match or setType value. Example: "VOD_MODE" stops at
     * SELF_STUDY_CLASS, while "vod_mode" matches nothing and stays UNKNOWN.
     */
    public void createLiveType(){
        if (liveTypeString == null) {
            liveTypeString = "";
        }
        type = LiveType.UNKNOWN;
        for (LiveType value : LiveType.values()) {
            if (TextUtils.equals(value.liveTypeName, liveTypeString)) {
                type = value;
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
                ", productType='" + productType + '\'' +
                ", isRecord='" + isRecord + '\'' +
                ", hasStudentActor='" + hasStudentActor + '\'' +
                ", bindingLiveId='" + bindingLiveId + '\'' +
                ", type=" + type +
                '}';
    }
}
