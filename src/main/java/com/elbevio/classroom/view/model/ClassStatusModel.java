/*
 * A completion status option for a filter list, holding a status code and a display name. It has
 * no selection flag. Parcels carry status and then statusName.
 */
package com.elbevio.classroom.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassStatusModel implements Parcelable, FilterItem {
    public String status;    //状态 1:正常班,2:返课班,3:停课班,4:加课班
    public String statusName;


    public ClassStatusModel() {
    }

    /**
     * Builds an option in code. Either value may be null, because writeString carries null through
     * the parcel.
     */
    public ClassStatusModel(String status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.statusName);
    }

    protected ClassStatusModel(Parcel in) {
        this.status = in.readString();
        this.statusName = in.readString();
    }

    public static final Creator<ClassStatusModel> CREATOR = new Creator<ClassStatusModel>() {
        @Override
        public ClassStatusModel createFromParcel(Parcel source) {
            return new ClassStatusModel(source);
        }

        @Override
        public ClassStatusModel[] newArray(int size) {
            return new ClassStatusModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A generic filter view shows statusName as the label and identifies the option by status.
     */
    @Override
    public String getFilterItemName() {
        return statusName;
    }

    @Override
    public String getFilterItemId() {
        return status;
    }
}
