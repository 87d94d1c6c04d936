/*
 * Carries the names, IDs, avatars and gender strings of a class's lecturer and tutor, and can be
 * passed between Android components as a Parcelable. writeToParcel writes the eight string fields,
 * and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.garrora.saas.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课上老师信息实体类
 */
public class TeacherInfo implements Parcelable{

    public static final String GENDER_TYPE_MALE = "MALE";
    public static final String GENDER_TYPE_FEMALE = "FEMALE";
    public static final String GENDER_TYPE_UNKOWN = "UNKNOWN";

    /**
     * Every field starts as an empty string, but a field that was written as null comes back as
     * null after unparceling.
     */
    public String lecturerId = "";
    public String tutorId = "";
    public String tutorName = "";
    public String lecturerName = "";
    public String lecturerAvatar = "";
    public String tutorAvatar = "";
    public String tutorGender = "";
    public String lecturerGender = "";

    public TeacherInfo() {
    }

    /**
     * Reads must follow the exact order of writeToParcel, so a new field has to be added at the
     * same position in both.
     */
    protected TeacherInfo(Parcel in) {
        lecturerId = in.readString();
        tutorId = in.readString();
        tutorName = in.readString();
        lecturerName = in.readString();
        lecturerAvatar = in.readString();
        tutorAvatar = in.readString();
        tutorGender = in.readString();
        lecturerGender = in.readString();
    }

    public static final Creator<TeacherInfo> CREATOR = new Creator<TeacherInfo>() {
        @Override
        public TeacherInfo createFromParcel(Parcel in) {
            return new TeacherInfo(in);
        }

        @Override
        public TeacherInfo[] newArray(int size) {
            return new TeacherInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lecturerId);
        dest.writeString(tutorId);
        dest.writeString(tutorName);
        dest.writeString(lecturerName);
        dest.writeString(lecturerAvatar);
        dest.writeString(tutorAvatar);
        dest.writeString(tutorGender);
        dest.writeString(lecturerGender);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
