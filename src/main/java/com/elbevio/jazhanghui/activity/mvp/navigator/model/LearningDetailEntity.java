/*
 * Parcelable detail record holding a share address and a list of LearningFileEntity items. The
 * Parcel constructor reads share_url, then the typed list through LearningFileEntity.CREATOR,
 * mirroring writeToParcel's order. A null files list is written as a marker that
 * createTypedArrayList turns back into null.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LearningDetailEntity implements Parcelable {

    //分享给朋友的地址
    public String share_url;
    //文件列表
    public List<LearningFileEntity> files;

    protected LearningDetailEntity(Parcel in) {
        share_url = in.readString();
        files = in.createTypedArrayList(LearningFileEntity.CREATOR);
    }

    public LearningDetailEntity() {

    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(share_url);
        dest.writeTypedList(files);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LearningDetailEntity> CREATOR = new Creator<LearningDetailEntity>() {
        @Override
        public LearningDetailEntity createFromParcel(Parcel in) {
            return new LearningDetailEntity(in);
        }

        @Override
        public LearningDetailEntity[] newArray(int size) {
            return new LearningDetailEntity[size];
        }
    };
}
