/*
 * Groups the four option lists for filtering after-class homework (time, homework status, subject
 * and course term) and passes them through an Android Parcel. writeToParcel writes the lists in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that order
 * into new ArrayLists. Each read uses its element class's loader so the beans can be rebuilt.
 */
package com.elbevio.classroom.mvp.room.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课后作业过滤model
 * @Package: com.elbevio.classroom.mvp.room.model
 */
public class ClassRoomWorkTaskFilterModel implements Parcelable {
    public List<ClassRoomTimeFilterBean> timeList;
    public List<ClassRoomWorkStatusFilterBean> workStatus;
    public List<ClassRoomSubjectFilterBean> subjectList;
    public List<ClassRoomCourseFilterBean> courseTermList;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here, time, status, subject, course term, is the contract the Parcel constructor
     * reads back; adding a list means adding it at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.timeList);
        dest.writeList(this.workStatus);
        dest.writeList(this.subjectList);
        dest.writeList(this.courseTermList);
    }

    public ClassRoomWorkTaskFilterModel() {
    }

    /**
     * Each list is created before readList fills it, so after unparcelling every field refers to
     * an ArrayList rather than null.
     */
    protected ClassRoomWorkTaskFilterModel(Parcel in) {
        this.timeList = new ArrayList<ClassRoomTimeFilterBean>();
        in.readList(this.timeList, ClassRoomTimeFilterBean.class.getClassLoader());
        this.workStatus = new ArrayList<ClassRoomWorkStatusFilterBean>();
        in.readList(this.workStatus, ClassRoomWorkStatusFilterBean.class.getClassLoader());
        this.subjectList = new ArrayList<ClassRoomSubjectFilterBean>();
        in.readList(this.subjectList, ClassRoomSubjectFilterBean.class.getClassLoader());
        this.courseTermList = new ArrayList<ClassRoomCourseFilterBean>();
        in.readList(this.courseTermList, ClassRoomCourseFilterBean.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild the model and newArray to size arrays of it.
     */
    public static final Parcelable.Creator<ClassRoomWorkTaskFilterModel> CREATOR = new Parcelable.Creator<ClassRoomWorkTaskFilterModel>() {
        @Override
        public ClassRoomWorkTaskFilterModel createFromParcel(Parcel source) {
            return new ClassRoomWorkTaskFilterModel(source);
        }

        @Override
        public ClassRoomWorkTaskFilterModel[] newArray(int size) {
            return new ClassRoomWorkTaskFilterModel[size];
        }
    };
}
