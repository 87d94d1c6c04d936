/*
 * Parcelable description of classes picked across terms: origin class and registration ids, a
 * conflict flag and date, a fromType code and a list of SelectedClassBean entries, each a class
 * id, its stage numbers and a binding class id. Both types write their fields in one order and
 * read them back in the same order in their Parcel constructors, so the two sides must change
 * together. ClassConflictRequestBean sends lists of SelectedClassBean to the conflict check.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 跨期班级信息
 */
public class FutureClassInfo implements Parcelable {
    public int fromType;
    public String conflictDate;
    public List<SelectedClassBean> classInfo;
    public String registerId; //报名id
    public String originClassId; //原课id
    public boolean conflict; //是否冲突

    public FutureClassInfo() {
    }

    protected FutureClassInfo(Parcel in) {
        // The boolean travels as a byte, 1 for true and 0 for false, and is read back by comparing
        // with 1; it must stay first, matching writeToParcel.
        conflict = in.readByte() == 1;
        fromType = in.readInt();
        conflictDate = in.readString();
        registerId = in.readString();
        originClassId = in.readString();
        // readList appends into this fresh list, so a null classInfo, written as a negative
        // length, comes back as an empty list rather than null.
        classInfo = new ArrayList<>();
        in.readList(classInfo, SelectedClassBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (conflict ? 1 : 0));
        dest.writeInt(fromType);
        dest.writeString(conflictDate);
        dest.writeString(registerId);
        dest.writeString(originClassId);
        // writeList records each element's class along with its data, so readList needs
        // SelectedClassBean's class loader to rebuild the entries.
        dest.writeList(classInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FutureClassInfo> CREATOR = new Creator<FutureClassInfo>() {
        @Override
        public FutureClassInfo createFromParcel(Parcel in) {
            return new FutureClassInfo(in);
        }

        @Override
        public FutureClassInfo[] newArray(int size) {
            return new FutureClassInfo[size];
        }
    };

    /**
     * conflict is left out of this text, though it is parceled.
     */
    @Override
    public String toString() {
        return "{" +
                "fromType=" + fromType +
                ", conflictDate='" + conflictDate + '\'' +
                ", classInfo=" + classInfo +
                ", registerId='" + registerId + '\'' +
                ", originClassId='" + originClassId + '\'' +
                '}';
    }

    /**
     * 跨期班阶段信息
     */
    public static class SelectedClassBean implements Parcelable {
        public String classId;
        public List<Integer> stageNums;
        public String bindingClassId;

        public SelectedClassBean() {
        }

        /**
         * stageNums comes back as a new ArrayList, empty if a null list was written; its Integer
         * values are read with the Integer class loader.
         */
        protected SelectedClassBean(Parcel in) {
            classId = in.readString();
            stageNums = new ArrayList<>();
            in.readList(stageNums, Integer.class.getClassLoader());
            bindingClassId = in.readString();
        }

        public static final Creator<SelectedClassBean> CREATOR = new Creator<SelectedClassBean>() {
            @Override
            public SelectedClassBean createFromParcel(Parcel in) {
                return new SelectedClassBean(in);
            }

            @Override
            public SelectedClassBean[] newArray(int size) {
                return new SelectedClassBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(classId);
            dest.writeList(stageNums);
            dest.writeString(bindingClassId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * bindingClassId is left out of this text, though it is parceled.
         */
        @Override
        public String toString() {
            return "{" +
                    "classId='" + classId + '\'' +
                    ", stageNums=" + stageNums +
                    '}';
        }
    }
}
