/*
 * Tab descriptor with four public string fields that can travel through a Parcel. writeToParcel
 * writes title, sub_title, type and url in that order. The Parcel constructor reads them back in
 * the same order, which must stay matched because a Parcel stores values by position. CREATOR is
 * the entry Android uses to rebuild single instances and arrays.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTabsBean implements Parcelable {

    public String title;

    public String sub_title;

    public String type;

    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.sub_title);
        dest.writeString(this.type);
        dest.writeString(this.url);
    }

    public HomeTabsBean() {
    }

    protected HomeTabsBean(Parcel in) {
        this.title = in.readString();
        this.sub_title = in.readString();
        this.type = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<HomeTabsBean> CREATOR = new Parcelable.Creator<HomeTabsBean>() {
        @Override
        public HomeTabsBean createFromParcel(Parcel source) {
            return new HomeTabsBean(source);
        }

        @Override
        public HomeTabsBean[] newArray(int size) {
            return new HomeTabsBean[size];
        }
    };
}
