/*
 * Carries one live stream line: its URL, its display label and whether it is the selected one, and
 * lets Android pass it between components as a Parcel. writeToParcel and the Parcel constructor
 * are a pair that must keep the same field order.
 */
package com.garrora.xol.newclass.business.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveLineBean implements Parcelable {


    /**
     * lineUrl : http://live.example/lines/line1.xml
     * lineDesc : 线路1
     * isSelect : true
     */

    private String lineUrl;
    private String lineDesc;
    private boolean isSelect;

    public String getLineUrl() {
        return lineUrl;
    }

    public void setLineUrl(String lineUrl) {
        this.lineUrl = lineUrl;
    }

    public String getLineDesc() {
        return lineDesc;
    }

    public void setLineDesc(String lineDesc) {
        this.lineDesc = lineDesc;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lineUrl);
        dest.writeString(this.lineDesc);
        // The flag goes out as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public LiveLineBean() {
    }

    /**
     * Reads in the order the fields were written; swapping two reads would put the label into
     * lineUrl and the URL into lineDesc.
     */
    protected LiveLineBean(Parcel in) {
        this.lineUrl = in.readString();
        this.lineDesc = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<LiveLineBean> CREATOR = new Parcelable.Creator<LiveLineBean>() {
        @Override
        public LiveLineBean createFromParcel(Parcel source) {
            return new LiveLineBean(source);
        }

        @Override
        public LiveLineBean[] newArray(int size) {
            return new LiveLineBean[size];
        }
    };
}
