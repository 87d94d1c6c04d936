/*
 * Parcelable holder for a curriculum id, start and end date-time strings and a class status name,
 * written and read as four strings in the same order.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassLivingBean implements Parcelable {
    public String curriculumId;
    public String startDateTime;
    public String endDateTime;
    public String classStatusName;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument, named i here, is ignored, and the field order here must match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel( Parcel dest, int i) {
        dest.writeString(this.curriculumId);
        dest.writeString(this.startDateTime);
        dest.writeString(this.endDateTime);
        dest.writeString(this.classStatusName);
    }

    /**
     * The public no-argument constructor leaves all four fields null until they are assigned.
     */
    public ClassLivingBean() {
    }

    protected ClassLivingBean(Parcel in) {
        this.curriculumId = in.readString();
        this.startDateTime = in.readString();
        this.endDateTime = in.readString();
        this.classStatusName = in.readString();
    }

    public static final Creator<ClassLivingBean> CREATOR = new Creator<ClassLivingBean>() {
        @Override
        public ClassLivingBean createFromParcel( Parcel source) {
            return new ClassLivingBean(source);
        }

        @Override
        public ClassLivingBean[] newArray( int size) {
            return new ClassLivingBean[size];
        }
    };
}
