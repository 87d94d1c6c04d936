/*
 * A subject option for a filter list, holding an id, a display name and a selection flag. It is
 * exposed through FilterItem and carried across parcels in the order id, name, selected.
 */
package com.elbevio.classroom.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassSubjectModel implements Parcelable, FilterItem {


    public String subjectId;        //科目id
    public String subjectName;       //科目名称
    /**
     * Starts as false and is parcelled as one byte. When reading, any non-zero byte counts as
     * true.
     */
    public boolean selected = false;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subjectId);
        dest.writeString(this.subjectName);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public ClassSubjectModel() {
    }

    protected ClassSubjectModel(Parcel in) {
        this.subjectId = in.readString();
        this.subjectName = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<ClassSubjectModel> CREATOR = new Creator<ClassSubjectModel>() {
        @Override
        public ClassSubjectModel createFromParcel(Parcel source) {
            return new ClassSubjectModel(source);
        }

        @Override
        public ClassSubjectModel[] newArray(int size) {
            return new ClassSubjectModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds an option in code with selected left at false. Either string may be null, because
     * writeString carries null through.
     */
    public ClassSubjectModel(String subjectId, String subjectName) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    /**
     * A generic filter view shows subjectName as the label and uses subjectId as the id.
     */
    @Override
    public String getFilterItemName() {
        return subjectName;
    }

    @Override
    public String getFilterItemId() {
        return subjectId;
    }
}
