/*
 * Carries one venue's id and name as a Parcelable, so it can travel in Intents and Bundles. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppraiseVenueListBean implements Parcelable {

    /**
     * venue_id : 3
     * venue_name : 唐延校区
     */

    public String venue_id;
    public String venue_name;

    public AppraiseVenueListBean() {
    }

    /**
     * Reads venue_id and then venue_name, in the same order writeToParcel writes them. Swapping
     * the order would silently exchange the two values.
     */
    protected AppraiseVenueListBean(Parcel in) {
        venue_id = in.readString();
        venue_name = in.readString();
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<AppraiseVenueListBean> CREATOR = new Creator<AppraiseVenueListBean>() {
        @Override
        public AppraiseVenueListBean createFromParcel(Parcel in) {
            return new AppraiseVenueListBean(in);
        }

        @Override
        public AppraiseVenueListBean[] newArray(int size) {
            return new AppraiseVenueListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(venue_id);
        dest.writeString(venue_name);

    }
}
