/*
 * Parcelable pair of LearningPack lists, hot and page_data, with LearningPack nested as a
 * Parcelable of five strings. The outer object writes hot and then page_data as typed lists, and
 * each element is written by LearningPack.writeToParcel. It reads them back in the same order
 * through LearningPack.CREATOR. Both layers rely on positional order in the Parcel rather than
 * field names.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LearningMaterialPackList  implements Parcelable {

    public List<LearningPack> hot;

    //包列表
    public List<LearningPack> page_data;


    public LearningMaterialPackList(){

    }


    /**
     * Both lists have the same element type, so reading them in the other order would swap hot and
     * page_data without raising any error.
     */
    protected LearningMaterialPackList(Parcel in) {
        hot = in.createTypedArrayList(LearningPack.CREATOR);
        page_data = in.createTypedArrayList(LearningPack.CREATOR);
    }

    public static final Creator<LearningMaterialPackList> CREATOR = new Creator<LearningMaterialPackList>() {
        @Override
        public LearningMaterialPackList createFromParcel(Parcel in) {
            return new LearningMaterialPackList(in);
        }

        @Override
        public LearningMaterialPackList[] newArray(int size) {
            return new LearningMaterialPackList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(hot);
        dest.writeTypedList(page_data);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static class LearningPack implements Parcelable{

        public String mid;
        public String icon_url;
        public String name;
        public String data_time;
        public String times;

        /**
         * Leaves all five fields null until they are assigned.
         */
        public LearningPack(){

        }

        /**
         * Must read in the exact order writeToParcel writes: mid, icon_url, name, data_time, times.
         */
        protected LearningPack(Parcel in) {
            mid = in.readString();
            icon_url = in.readString();
            name = in.readString();
            data_time = in.readString();
            times = in.readString();
        }

        public static final Creator<LearningPack> CREATOR = new Creator<LearningPack>() {
            @Override
            public LearningPack createFromParcel(Parcel in) {
                return new LearningPack(in);
            }

            @Override
            public LearningPack[] newArray(int size) {
                return new LearningPack[size];
            }
        };

        /**
         * Any new field needs a read at the same position in the Parcel constructor, or every
         * later field will shift.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mid);
            dest.writeString(icon_url);
            dest.writeString(name);
            dest.writeString(data_time);
            dest.writeString(times);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
