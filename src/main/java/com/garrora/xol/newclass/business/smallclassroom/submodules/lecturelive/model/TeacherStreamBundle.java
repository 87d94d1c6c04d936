/*
 * Holds an id string and a pull flag and carries them between Android components as a Parcelable.
 * writeToParcel writes the string and then the flag as one byte. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherStreamBundle implements Parcelable {

    private String actId;
    private boolean isPull;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public boolean isPull() {
        return isPull;
    }

    public void setPull(boolean pull) {
        isPull = pull;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actId);
        // The flag travels as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.isPull ? (byte) 1 : (byte) 0);
    }

    public TeacherStreamBundle() {
    }

    protected TeacherStreamBundle(Parcel in) {
        this.actId = in.readString();
        // Reads must follow the write order, string first and then the byte; any nonzero byte
        // counts as true.
        this.isPull = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TeacherStreamBundle> CREATOR = new Parcelable.Creator<TeacherStreamBundle>() {
        @Override
        public TeacherStreamBundle createFromParcel(Parcel source) {
            return new TeacherStreamBundle(source);
        }

        @Override
        public TeacherStreamBundle[] newArray(int size) {
            return new TeacherStreamBundle[size];
        }
    };

    @Override
    public String toString() {
        return "TeacherStreamBundle{" +
                "actId='" + actId + '\'' +
                ", isPull=" + isPull +
                '}';
    }
}
