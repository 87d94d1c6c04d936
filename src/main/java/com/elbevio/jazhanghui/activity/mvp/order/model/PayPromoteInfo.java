/*
 * Carries payment prompt, protocol and contract texts and links, a list of PayPromoteItem entries
 * and an optional defaultCheck flag, and makes them Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, and each CREATOR hands the Parcel
 * to its matching protected constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayPromoteInfo implements Parcelable {

    public String promptContent;
    public String protocolTitle;
    public String protocolJumpTitle;
    public String protocolUrl;
    public String contractPreTitle;
    public String contractTitle;
    public String contractUrl;
    public List<PayPromoteItem> districts;

    /**
     * defaultCheck is a boxed Boolean, so it has three states: true, false, and null when unset.
     */
    public Boolean defaultCheck;

    public static class PayPromoteItem implements Parcelable {

        public String title;
        public String url;

        protected PayPromoteItem(Parcel in) {

        }

        public static final Creator<PayPromoteItem> CREATOR = new Creator<PayPromoteItem>() {
            @Override
            public PayPromoteItem createFromParcel(Parcel in) {
                return new PayPromoteItem(in);
            }

            @Override
            public PayPromoteItem[] newArray(int size) {
                return new PayPromoteItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Reads in the order writeToParcel writes: four strings, the districts list, three contract
     * strings, then defaultCheck; adding or moving a field on only one side shifts every later
     * read.
     */
    protected PayPromoteInfo(Parcel in) {
        promptContent = in.readString();
        protocolTitle = in.readString();
        protocolJumpTitle = in.readString();
        protocolUrl = in.readString();
        // createTypedArrayList builds each element through PayPromoteItem.CREATOR; a list written
        // as null comes back null.
        districts = in.createTypedArrayList(PayPromoteItem.CREATOR);
        contractPreTitle = in.readString();
        contractTitle = in.readString();
        contractUrl = in.readString();
        // Read with readValue to match writeValue, so a null defaultCheck stays null.
        defaultCheck = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<PayPromoteInfo> CREATOR = new Creator<PayPromoteInfo>() {
        @Override
        public PayPromoteInfo createFromParcel(Parcel in) {
            return new PayPromoteInfo(in);
        }

        @Override
        public PayPromoteInfo[] newArray(int size) {
            return new PayPromoteInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so null strings survive the round trip, and writeTypedList
     * likewise handles a null districts list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promptContent);
        dest.writeString(protocolTitle);
        dest.writeString(protocolJumpTitle);
        dest.writeString(protocolUrl);
        dest.writeTypedList(districts);
        dest.writeString(contractPreTitle);
        dest.writeString(contractTitle);
        dest.writeString(contractUrl);
        dest.writeValue(defaultCheck);
    }
}
