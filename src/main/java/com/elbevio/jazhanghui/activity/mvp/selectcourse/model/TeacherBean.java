/*
 * Teacher record that Android can pass between components inside a Parcel. writeToParcel and the
 * protected Parcel constructor must handle the fields in the same order: id, name, url, then
 * isMain. That order differs from the order the fields are declared in.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TeacherBean implements Parcelable {

    public String id;
    public String name;
    public boolean isMain;
    public ArrayList<String> url;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeStringList(this.url);
        // The boolean is stored as one byte, 1 for true and 0 for false. The reader counts any
        // nonzero byte as true.
        dest.writeByte(this.isMain ? (byte) 1 : (byte) 0);
    }


    public static final Creator<TeacherBean> CREATOR = new Creator<TeacherBean>() {
        @Override
        public TeacherBean createFromParcel(Parcel source) {
            return new TeacherBean(source);
        }

        @Override
        public TeacherBean[] newArray(int size) {
            return new TeacherBean[size];
        }
    };

    public TeacherBean() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reordering either side
     * would shift every later value into the wrong field.
     */
    protected TeacherBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // A null url list written by writeStringList comes back as null here, not as an empty
        // list.
        this.url = in.createStringArrayList();
        this.isMain = in.readByte() != 0;
    }
}
