/*
 * Selectable list item that also reports a view type through MultiItemEntity, so a multi-type
 * adapter can pick a layout per item; it can be parceled together with its selection state. Items
 * built without a type keep ITEM_NO_TYPE (-1).
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 多选实体父类
 */

public class SelectMultiItemBean extends SelectItemBean implements MultiItemEntity, Serializable, Parcelable {
    public static final int ITEM_NO_TYPE = -1;

    /**
     * Sets id and name through the overridable setters, so subclass overrides of those setters
     * also update their own mirror fields.
     */
    public SelectMultiItemBean(String id, String name) {
        super();
        setId(id);
        setName(name);
    }

    private int itemType = ITEM_NO_TYPE;

    public SelectMultiItemBean(String id, String name, int itemType) {
        super();
        setId(id);
        setName(name);
        setItemType(itemType);
    }

    public void setItemType(int itemType){
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Reads in write order: itemType, id, name, click byte, select byte, selectSize. Subclasses
     * such as TeacherBean read their own data after this block, so its layout must stay fixed.
     */
    protected SelectMultiItemBean(Parcel in) {
        itemType = in.readInt();
        setId(in.readString());
        setName(in.readString());
        setClick(in.readByte() == 1);
        setSelect(in.readByte() == 1);
        setSelectSize(in.readInt());
    }

    public static final Creator<SelectMultiItemBean> CREATOR = new Creator<SelectMultiItemBean>() {
        @Override
        public SelectMultiItemBean createFromParcel(Parcel in) {
            return new SelectMultiItemBean(in);
        }

        @Override
        public SelectMultiItemBean[] newArray(int size) {
            return new SelectMultiItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(getId());
        dest.writeString(getName());
        dest.writeByte(isClick() ? (byte) 1 : (byte) 0);
        dest.writeByte(isSelect() ? (byte) 1 : (byte) 0);
        dest.writeInt(getSelectSize());
    }

}
