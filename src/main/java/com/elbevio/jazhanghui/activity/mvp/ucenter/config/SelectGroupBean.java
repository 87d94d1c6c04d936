/*
 * Holds one entry of the classroom configuration's selectGroup list, with its ids, name,
 * choiceState and show values. It can be sent through a Parcel, and it is also filled from JSON
 * through its public fields.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.config;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectGroupBean implements Parcelable {

    public String id;
    public String expId;
    public String layerId;
    public String groupId;
    public String name;
    public int choiceState;
    public int show;

    /**
     * Used by Parcel readers such as VersionDisplayBean's createTypedArrayList to rebuild entries.
     */
    public static final Creator<SelectGroupBean> CREATOR = new Creator<SelectGroupBean>() {
        @Override
        public SelectGroupBean createFromParcel(Parcel in) {
            return new SelectGroupBean(in);
        }

        @Override
        public SelectGroupBean[] newArray(int size) {
            return new SelectGroupBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: name, choiceState,
        // expId, layerId, groupId, show, id.
        dest.writeString(this.name);
        dest.writeInt(this.choiceState);
        dest.writeString(this.expId);
        dest.writeString(this.layerId);
        dest.writeString(this.groupId);
        dest.writeInt(this.show);
        dest.writeString(this.id);
    }

    /**
     * Lets JSON mapping or other code create an empty bean and fill the public fields.
     */
    public SelectGroupBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; any change to one order must
     * be made in the other.
     */
    protected SelectGroupBean(Parcel in) {
        this.name = in.readString();
        this.choiceState = in.readInt();
        this.expId = in.readString();
        this.layerId = in.readString();
        this.groupId = in.readString();
        this.show = in.readInt();
        this.id = in.readString();
    }
}
