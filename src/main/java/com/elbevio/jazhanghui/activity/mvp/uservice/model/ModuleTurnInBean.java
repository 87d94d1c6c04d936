/*
 * A Parcelable carrier of a permission flag, two device strings and an int scene type, written and
 * read in one fixed order.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModuleTurnInBean implements Parcelable {
    public boolean permission;
    public String dev_id;
    public String dev_name;
    public int scene_type;

    /**
     * The only constructor reads from a Parcel in the same order that writeToParcel writes: flag
     * byte, id, name, int.
     */
    protected ModuleTurnInBean(Parcel in) {
        // Any nonzero byte reads back as true.
        permission = in.readByte() != 0;
        dev_id = in.readString();
        dev_name = in.readString();
        scene_type = in.readInt();
    }

    public static final Creator<ModuleTurnInBean> CREATOR = new Creator<ModuleTurnInBean>() {
        @Override
        public ModuleTurnInBean createFromParcel(Parcel in) {
            return new ModuleTurnInBean(in);
        }

        @Override
        public ModuleTurnInBean[] newArray(int size) {
            return new ModuleTurnInBean[size];
        }
    };

    /**
     * Returns zero because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (permission ? 1 : 0));
        dest.writeString(dev_id);
        dest.writeString(dev_name);
        dest.writeInt(scene_type);
    }
}
