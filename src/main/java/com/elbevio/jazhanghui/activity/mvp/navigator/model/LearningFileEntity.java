package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file of a learning material; the material carries its files as they came (no field is read).
 */
public class LearningFileEntity implements Parcelable {

    public LearningFileEntity() {
    }

    protected LearningFileEntity(Parcel in) {
    }

    public static final Creator<LearningFileEntity> CREATOR = new Creator<LearningFileEntity>() {
        @Override
        public LearningFileEntity createFromParcel(Parcel in) {
            return new LearningFileEntity(in);
        }

        @Override
        public LearningFileEntity[] newArray(int size) {
            return new LearningFileEntity[size];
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
