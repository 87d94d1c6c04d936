/*
 * Request body listing, per class, the choices used to work out the current amount: class id,
 * continue flag, stages, price plan id, voucher id and selected stage numbers. Each entry
 * implements Parcelable, writing and reading its six fields in one fixed order.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbevio.jazhanghui.activity.common.BaseBean;

import java.util.List;

public class CurrentAmountRequest extends BaseBean {
    public List<CurrentAmount> selected;

    public static class CurrentAmount implements Parcelable {
        /**
         * 班级id
         */
        public String classId;
        /**
         * 是否继续报名，"1"左边剩余班级一起报名
         */
        public String isAllCourse;
        /**
         * 本期选择的阶段（与阶段选择并列）
         */
        public List<String> stages;
        /**
         * 本期选择的方案id
         */
        public String bookStageId;

        /**
         * 本期选择的代金券id
         */
        public String voucherId;

        /**
         * 本期课程选择的阶段
         */
        public List<String> selectedStagesNums;

        public CurrentAmount() {
        }


        /**
         * 0 says the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.classId);
            dest.writeString(this.isAllCourse);
            dest.writeStringList(this.stages);
            dest.writeString(this.bookStageId);
            dest.writeString(this.voucherId);
            dest.writeStringList(this.selectedStagesNums);
        }

        /**
         * A null list is written as a negative length and createStringArrayList then returns null,
         * so null lists survive the round trip; non-null lists come back as new ArrayLists.
         */
        protected CurrentAmount(Parcel in) {
            this.classId = in.readString();
            this.isAllCourse = in.readString();
            this.stages = in.createStringArrayList();
            this.bookStageId = in.readString();
            this.voucherId = in.readString();
            this.selectedStagesNums = in.createStringArrayList();
        }

        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray
         * only allocates an empty array.
         */
        public static final Parcelable.Creator<CurrentAmount> CREATOR = new Parcelable.Creator<CurrentAmount>() {
            @Override
            public CurrentAmount createFromParcel(Parcel source) {
                return new CurrentAmount(source);
            }

            @Override
            public CurrentAmount[] newArray(int size) {
                return new CurrentAmount[size];
            }
        };
    }

}
