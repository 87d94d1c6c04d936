/*
 * A course term option for a filter list, holding a type id, a display name and an optional
 * reminder. It is exposed through FilterItem and carried across parcels in that order.
 */
package com.elbevio.classroom.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassTermModel implements Parcelable, FilterItem {

    public String courseTermType;
    public String courseTermName;
    /**
     * May be null. writeTypedObject writes a marker first, and readTypedObject returns null when
     * that marker says the object was null.
     */
    public ClassTypeRemindModel curriculumRemind; //提醒弹窗

    public ClassTermModel() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseTermType);
        dest.writeString(this.courseTermName);
        // writeTypedObject writes only the reminder's fields and no class name, so the reader must
        // pass ClassTypeRemindModel.CREATOR.
        dest.writeTypedObject(this.curriculumRemind, 1);
    }

    protected ClassTermModel(Parcel in) {
        this.courseTermType = in.readString();
        this.courseTermName = in.readString();
        this.curriculumRemind = in.readTypedObject(ClassTypeRemindModel.CREATOR);
    }

    public static final Creator<ClassTermModel> CREATOR = new Creator<ClassTermModel>() {
        @Override
        public ClassTermModel createFromParcel(Parcel source) {
            return new ClassTermModel(source);
        }

        @Override
        public ClassTermModel[] newArray(int size) {
            return new ClassTermModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A generic filter view shows courseTermName as the label and uses courseTermType as the id.
     */
    @Override
    public String getFilterItemName() {
        return courseTermName;
    }

    @Override
    public String getFilterItemId() {
        return courseTermType;
    }
}
