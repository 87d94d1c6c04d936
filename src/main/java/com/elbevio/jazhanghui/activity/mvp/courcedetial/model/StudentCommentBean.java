/*
 * Holds a total count as text, an average score, evaluation tags and a list of comments.
 * EvaluateTagBean is Parcelable: it writes id, desc and count in one order, and its Parcel
 * constructor reads them back in that order. The outer bean is not Parcelable itself.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbevio.jazhanghui.activity.common.http.CommonRequestParam;

import java.util.ArrayList;
import java.util.List;

public class StudentCommentBean extends CommonRequestParam{

    /**
     * totalCount is a String while avgScore is a double, so totalCount must be parsed before any
     * arithmetic.
     */
    public String totalCount;
    public double avgScore;
    /**
     * Declared as an ArrayList rather than a List. Because its elements are Parcelable, it can be
     * passed where an ArrayList is required, such as Bundle.putParcelableArrayList.
     */
    public ArrayList<EvaluateTagBean> evaluateTags;
    public List<StudentCommentListBean> evaluateList;

    public static class EvaluateTagBean implements Parcelable{
        public int id;
        public String desc;
        public int count;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order int, String, int must match the Parcel constructor below, or the values
         * land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.desc);
            dest.writeInt(this.count);
        }

        public EvaluateTagBean() {
        }

        protected EvaluateTagBean(Parcel in) {
            this.id = in.readInt();
            this.desc = in.readString();
            this.count = in.readInt();
        }

        /**
         * Android finds this CREATOR by name when it unparcels an EvaluateTagBean.
         */
        public static final Parcelable.Creator<EvaluateTagBean> CREATOR = new Parcelable.Creator<EvaluateTagBean>() {
            @Override
            public EvaluateTagBean createFromParcel(Parcel source) {
                return new EvaluateTagBean(source);
            }

            @Override
            public EvaluateTagBean[] newArray(int size) {
                return new EvaluateTagBean[size];
            }
        };
    }
}
