/*
 * A product type option for a filter list, holding an id, a display name and a selection flag. It
 * is exposed through FilterItem and carried across parcels in the order id, name, selected.
 */
package com.elbevio.classroom.view.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassProductTypeModel implements Parcelable, FilterItem {

    public String productType;     //1:校区,2:面授,3:网授,4:双师
    public String productTypeName; //1:校区,2:面授,3:网授,4:双师
    /**
     * Starts as false and travels through parcels as one byte. The two-argument constructor leaves
     * it false.
     */
    public boolean selected = false;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productType);
        dest.writeString(this.productTypeName);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public ClassProductTypeModel() {
    }

    protected ClassProductTypeModel(Parcel in) {
        this.productType = in.readString();
        this.productTypeName = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<ClassProductTypeModel> CREATOR = new Creator<ClassProductTypeModel>() {
        @Override
        public ClassProductTypeModel createFromParcel(Parcel source) {
            return new ClassProductTypeModel(source);
        }

        @Override
        public ClassProductTypeModel[] newArray(int size) {
            return new ClassProductTypeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds an option in code with selected left at its default of false. Either string may be
     * null, because writeString carries null through.
     */
    public ClassProductTypeModel(String productType, String productTypeName) {
        this.productType = productType;
        this.productTypeName = productTypeName;
    }

    /**
     * A generic filter view shows productTypeName as the label and uses productType as the id
     * returned by getFilterItemId.
     */
    @Override
    public String getFilterItemName() {
        return productTypeName;
    }

    @Override
    public String getFilterItemId() {
        return productType;
    }
}
