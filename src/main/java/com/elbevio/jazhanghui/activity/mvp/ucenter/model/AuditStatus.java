/*
 * Groups two review records, one for the avatar and one for the real name, each holding an integer
 * review status and a review data string. Only Realname implements Parcelable; Avatar and the
 * outer class do not, so parceling covers Realname on its own.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuditStatus {

    private Avatar avatar;
    private Realname realname;

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public Realname getRealname() {
        return realname;
    }

    public void setRealname(Realname realname) {
        this.realname = realname;
    }

    public static class Realname implements Parcelable {

        private int reviewStatus;
        private String reviewData;

        /**
         * The only constructor reads from a Parcel and is protected, so code outside the package
         * and subclasses gets instances through CREATOR.
         */
        protected Realname(Parcel in) {
            reviewStatus = in.readInt();
            reviewData = in.readString();
        }

        public static final Creator<Realname> CREATOR = new Creator<Realname>() {
            @Override
            public Realname createFromParcel(Parcel in) {
                return new Realname(in);
            }

            @Override
            public Realname[] newArray(int size) {
                return new Realname[size];
            }
        };

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getReviewData() {
            return reviewData;
        }

        public void setReviewData(String reviewData) {
            this.reviewData = reviewData;
        }

        /**
         * Writes the int before the string, the same order the Parcel constructor reads them; the
         * flags argument is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(reviewStatus);
            dest.writeString(reviewData);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds the same two fields as Realname but has no Parcel support.
     */
    public static class Avatar {

        private int reviewStatus;
        private String reviewData;

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getReviewData() {
            return reviewData;
        }

        public void setReviewData(String reviewData) {
            this.reviewData = reviewData;
        }
    }
}
