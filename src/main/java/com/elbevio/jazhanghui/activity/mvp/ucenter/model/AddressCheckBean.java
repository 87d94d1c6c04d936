/*
 * Parcelable holder for a province, city and area name, written and read as three strings in that
 * order so it can be passed through a Parcel.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressCheckBean implements Parcelable {

    public String province_name;
    public String city_name;
    public String area_name;

    public AddressCheckBean(){

    }
    /**
     * Reads must follow the order writeToParcel uses; swapping two of these lines would put the
     * city name into province_name on the receiving side.
     */
    protected AddressCheckBean(Parcel in) {
        province_name = in.readString();
        city_name = in.readString();
        area_name = in.readString();
    }

    public static final Creator<AddressCheckBean> CREATOR = new Creator<AddressCheckBean>() {
        @Override
        public AddressCheckBean createFromParcel(Parcel in) {
            return new AddressCheckBean(in);
        }

        @Override
        public AddressCheckBean[] newArray(int size) {
            return new AddressCheckBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(area_name);
    }
}
