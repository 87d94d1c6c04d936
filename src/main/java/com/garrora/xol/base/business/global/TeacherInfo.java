/*
 * Holds the lecturer's and tutor's ID, name, avatar and gender as strings, each defaulting to ""
 * when the no-arg constructor is used. It implements Parcelable so it can be passed between
 * Android components. CREATOR rebuilds an instance through the Parcel constructor, which must read
 * the eight strings in the same order that writeToParcel writes them.
 */
package com.garrora.xol.base.business.global;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherInfo implements Parcelable {
    public String lecturerId = "";
    public String tutorId = "" ;
    public String tutorName = "" ;
    public String lecturerName = "" ;
    public String lecturerAvatar = "" ;
    public String tutorAvatar = "" ;

    public String tutorGender = "" ;
    public String lecturerGender = "" ;

    /**
     * These are the gender values the class defines. The gender fields are plain strings, so
     * nothing here limits them to these three values.
     */
    public static final String GENDER_TYPE_MALE = "MALE";//男
    public static final String GENDER_TYPE_FEMALE = "FEMALE";//女
    public static final String GENDER_TYPE_UNKOWN = "UNKNOWN"; // 未知

    public TeacherInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * one side only would shift every later value into the wrong field. A null written with
     * writeString comes back as null here, not as the "" default.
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

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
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
