/*
 * A reminder attached to a course term, holding a count, a term type and reminder text. It is
 * parcelled in the order courseCount, courseTermType, curriculumRemindText.
 */
package com.elbevio.classroom.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassTypeRemindModel implements Parcelable {

    public int courseCount;   //次数
    public String courseTermType;    //类型
    public String curriculumRemindText;  //提醒


    /**
     * This Parcel constructor is the only constructor, so new instances come from CREATOR or from
     * code that sets the fields directly on an existing instance.
     */
    protected ClassTypeRemindModel(Parcel in) {
        this.courseCount = in.readInt();
        this.courseTermType = in.readString();
        this.curriculumRemindText = in.readString();
    }

    public static final Creator<ClassTypeRemindModel> CREATOR = new Creator<ClassTypeRemindModel>() {
        @Override
        public ClassTypeRemindModel createFromParcel(Parcel source) {
            return new ClassTypeRemindModel(source);
        }

        @Override
        public ClassTypeRemindModel[] newArray(int size) {
            return new ClassTypeRemindModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are written in the same order that the Parcel constructor reads them, so both
     * places must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.courseCount);
        dest.writeString(this.courseTermType);
        dest.writeString(this.curriculumRemindText);
    }

}
