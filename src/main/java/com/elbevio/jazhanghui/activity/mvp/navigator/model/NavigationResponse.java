/*
 * Parcelable subject entry with an id, a name and a selected flag. writeToParcel stores selected
 * as a byte after the two strings: 1 for true, 0 for false. The Parcel constructor reads the same
 * three values in that order and treats any non-zero byte as true.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NavigationResponse implements Parcelable {

    public String subject_id;
    public String subject_name;
    public boolean selected;

    /**
     * selected keeps its default of false here.
     */
    public NavigationResponse(String subject_id, String subject_name) {
        this.subject_id = subject_id;
        this.subject_name = subject_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subject_id);
        dest.writeString(this.subject_name);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public NavigationResponse() {
    }

    protected NavigationResponse(Parcel in) {
        this.subject_id = in.readString();
        this.subject_name = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<NavigationResponse> CREATOR = new Creator<NavigationResponse>() {
        @Override
        public NavigationResponse createFromParcel(Parcel source) {
            return new NavigationResponse(source);
        }

        @Override
        public NavigationResponse[] newArray(int size) {
            return new NavigationResponse[size];
        }
    };
}
