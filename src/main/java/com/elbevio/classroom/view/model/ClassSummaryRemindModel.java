/*
 * A summary text plus the words inside it that should be highlighted. It is filled from JSON
 * through Gson and carried across parcels as the text followed by the word list.
 */
package com.elbevio.classroom.view.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClassSummaryRemindModel implements Parcelable {

    public String summaryInfo;  //概述信息

    /**
     * Gson maps this field to the JSON key hightLightWords, which differs from the Java field
     * name.
     */
    @SerializedName("hightLightWords")
    public List<String> heightLightWords; //概述信息中需要高亮的集合

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.summaryInfo);
        dest.writeStringList(this.heightLightWords);
    }

    /**
     * This Parcel constructor is the only constructor, so no instance can be made with a plain new
     * call.
     */
    protected ClassSummaryRemindModel(Parcel in) {
        this.summaryInfo = in.readString();
        this.heightLightWords = new ArrayList<>();
        // readStringList fills the list it is given. A null list written by writeStringList
        // therefore reads back as an empty list, not null.
        in.readStringList(this.heightLightWords);
    }

    public static final Parcelable.Creator<ClassSummaryRemindModel> CREATOR = new Parcelable.Creator<ClassSummaryRemindModel>() {
        @Override
        public ClassSummaryRemindModel createFromParcel(Parcel source) {
            return new ClassSummaryRemindModel(source);
        }

        @Override
        public ClassSummaryRemindModel[] newArray(int size) {
            return new ClassSummaryRemindModel[size];
        }
    };
}
