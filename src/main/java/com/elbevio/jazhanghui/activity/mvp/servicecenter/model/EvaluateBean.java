/*
 * One page of evaluation results: paging counts, the entries and the tags. Entry getters turn null
 * or empty strings into "", so callers can bind text without null checks, while the public fields
 * stuLogo, commIsAnnoy, commentId and tags are read directly. Tags can also cross a Parcel.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluateBean implements Serializable {
    public int pageSize;
    public int pageNum;
    public int totalCount;

    /**
     * A bean built with new starts with empty lists rather than null, though a deserializer may
     * still overwrite them.
     */
    public List<EvaluateListBean> evaluateList = new ArrayList<>();

    public List<EvaluateTagBean> evaluateTags = new ArrayList<>();





    public static class EvaluateListBean implements Serializable {
        private String serviceCenterId;
        private String serviceCenterName;

        public String getServiceCenterId() {
            return !TextUtils.isEmpty(serviceCenterId) ? serviceCenterId : "";
        }

        public String getServiceCenterName() {
            return !TextUtils.isEmpty(serviceCenterName) ? serviceCenterName : "";
        }

        /**
         * Reads venueId despite the underscore-style getter name.
         */
        public String getVenue_id() {
            return !TextUtils.isEmpty(venueId) ? venueId : "";
        }

        public String getVenueName() {
            return !TextUtils.isEmpty(venueName) ? venueName : "";
        }

        public String getCity() {
            return !TextUtils.isEmpty(city) ? city : "";
        }

        public String getStuId() {
            return !TextUtils.isEmpty(stuId)? stuId :"";
        }

        public String getStuName() {
            return !TextUtils.isEmpty(stuName)? stuName :"";
        }

        /**
         * stuLogo is also public, so direct field reads skip the "" fallback and can see null.
         */
        public String getStuLogo() {return !TextUtils.isEmpty(stuLogo)? stuLogo :"";}

        public String getClassId() {return !TextUtils.isEmpty(classId)? classId:"";}

        public String getClaName() {return !TextUtils.isEmpty(claName)?claName:"";}

        /**
         * The star count stays a string; empty becomes "", so any numeric parsing must handle "".
         */
        public String getStarNum() {return !TextUtils.isEmpty(starNum)? starNum:"";}

        public String getEvaluateContent() {return !TextUtils.isEmpty(evaluateContent)? evaluateContent : "";}

        public String getIsAudit() {return !TextUtils.isEmpty(isAudit) ? isAudit: "";}

        public String getEvaluateTime() {return !TextUtils.isEmpty(evaluateTime) ? evaluateTime: "";}

        private String venueId;
        private String venueName;
        private String city;

        private String stuId;
        private String stuName;
        public String stuLogo;
        private String classId;
        private String claName;
        private String starNum;
        private String evaluateContent;
        private String isAudit;
        private String evaluateTime;

        /**
         * Plain ints, 0 when never set.
         */
        public int commIsAnnoy;
        public int commentId;


        public List<String> tags = new ArrayList<>();
    }

    /**
     * Parcelable, and also Serializable like the enclosing bean.
     */
    public static class EvaluateTagBean implements Parcelable, Serializable {
        public int id;
        public int count;
        public String desc;

        public EvaluateTagBean(){}

        /**
         * Reads id, count, desc in the same order writeToParcel writes them; changing one order
         * without the other shifts values into the wrong fields.
         */
        protected EvaluateTagBean(Parcel in) {
            id = in.readInt();
            count = in.readInt();
            desc = in.readString();
        }

        /**
         * Android rebuilds instances from a Parcel through this static CREATOR; newArray only
         * sizes an array.
         */
        public static final Creator<EvaluateTagBean> CREATOR = new Creator<EvaluateTagBean>() {
            @Override
            public EvaluateTagBean createFromParcel(Parcel in) {
                return new EvaluateTagBean(in);
            }

            @Override
            public EvaluateTagBean[] newArray(int size) {
                return new EvaluateTagBean[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(count);
            dest.writeString(desc);
        }
    }
}
