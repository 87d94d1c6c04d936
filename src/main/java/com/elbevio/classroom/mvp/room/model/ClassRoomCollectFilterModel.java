/*
 * Carries the subject and course-term filter options as two lists through an Android Parcel.
 * writeToParcel writes subjectList then courseTermList, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order into new ArrayLists. Each readList uses the
 * element class's loader so the Parcelable beans can be rebuilt.
 */
package com.elbevio.classroom.mvp.room.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.elbevio.classroom.mvp.room.model
 */
public class ClassRoomCollectFilterModel implements Parcelable {

    public List<ClassRoomSubjectFilterBean> subjectList;
    public List<ClassRoomCourseFilterBean> courseTermList;

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.subjectList);
        dest.writeList(this.courseTermList);
    }

    public ClassRoomCollectFilterModel() {
    }

    /**
     * The reads must follow the write order in writeToParcel; swapping them would put each list's
     * beans into the other list.
     */
    protected ClassRoomCollectFilterModel(Parcel in) {
        this.subjectList = new ArrayList<ClassRoomSubjectFilterBean>();
        in.readList(this.subjectList, ClassRoomSubjectFilterBean.class.getClassLoader());
        this.courseTermList = new ArrayList<ClassRoomCourseFilterBean>();
        in.readList(this.courseTermList, ClassRoomCourseFilterBean.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild the model from a Parcel, and newArray to size typed arrays
     * of it.
     */
    public static final Parcelable.Creator<ClassRoomCollectFilterModel> CREATOR = new Parcelable.Creator<ClassRoomCollectFilterModel>() {
        @Override
        public ClassRoomCollectFilterModel createFromParcel(Parcel source) {
            return new ClassRoomCollectFilterModel(source);
        }

        @Override
        public ClassRoomCollectFilterModel[] newArray(int size) {
            return new ClassRoomCollectFilterModel[size];
        }
    };
}
