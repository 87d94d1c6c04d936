/*
 * Carries the classroom display configuration: a display value, two flags used when it is posted
 * on the EventBus, and the selectGroup list. ClassConfig stores it as JSON, and it can also be
 * passed through a Parcel.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VersionDisplayBean implements Parcelable {

    public int display;
    public boolean shouldChangeFragment;
    public boolean reloadView; // 是否重新加载view
    public List<SelectGroupBean> selectGroup;

    /**
     * Builds a bean with only the flags set; display stays 0 and selectGroup stays null.
     */
    public VersionDisplayBean(boolean shouldChangeFragment, boolean reloadView) {
        this.shouldChangeFragment = shouldChangeFragment;
        this.reloadView = reloadView;
    }

    public VersionDisplayBean(boolean shouldChangeFragment) {
        this.shouldChangeFragment = shouldChangeFragment;
    }

    public static final Creator<VersionDisplayBean> CREATOR = new Creator<VersionDisplayBean>() {
        @Override
        public VersionDisplayBean createFromParcel(Parcel in) {
            return new VersionDisplayBean(in);
        }

        @Override
        public VersionDisplayBean[] newArray(int size) {
            return new VersionDisplayBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes shouldChangeFragment as a byte, then display, then selectGroup, and the Parcel
        // constructor reads them back in that order.
        dest.writeByte(this.shouldChangeFragment ? (byte) 1 : (byte) 0);
        dest.writeInt(this.display);
        // Each entry is written by SelectGroupBean.writeToParcel. A null list is written as a
        // marker and read back as null.
        dest.writeTypedList(this.selectGroup);
    }

    public VersionDisplayBean() {
    }

    protected VersionDisplayBean(Parcel in) {
        // Any nonzero byte reads back as true.
        this.shouldChangeFragment = in.readByte() != 0;
        this.display = in.readInt();
        this.selectGroup = in.createTypedArrayList(SelectGroupBean.CREATOR);
    }
}
