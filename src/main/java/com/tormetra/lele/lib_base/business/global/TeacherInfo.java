/*
 * Holds lecturer and tutor ids, names, avatars and genders, and passes them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same eight
 * strings in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.tormetra.lele.lib_base.business.global;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherInfo implements Parcelable {
    /**
     * Gender fields are plain strings; these constants give values to compare them with, and
     * nothing in this class enforces them.
     */
    public static final String GENDER_TYPE_MALE = "MALE";
    public static final String GENDER_TYPE_FEMALE ="FEMALE";
    public static final String GENDER_TYPE_UNKOWN ="UNKNOWN";

    public String lecturerId = "";
    public String tutorId = "";
    public String tutorName = "";
    public String lecturerName = "";
    public String lecturerAvatar = "";
    public String tutorAvatar = "";

    public String tutorGender = "";
    public String lecturerGender = "";

    public static final Parcelable.Creator<TeacherInfo> CREATOR = new Creator<TeacherInfo>() {
        @Override
        public TeacherInfo createFromParcel(Parcel source) {
            return new TeacherInfo(source);
        }

        @Override
        public TeacherInfo[] newArray(int size) {
            return new TeacherInfo[size];
        }
    };

    public TeacherInfo(){}

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * without the other swaps values. A null written for a field reads back as null, replacing the
     * empty-string default.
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

    @Override
    public int describeContents() {
        return 0;
    }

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
}
