/*
 * Selectable teacher entry whose id and name are mirrored in teacherNo and teacherName, so getId
 * and getName return the teacher number and the display name. It extends the base parcel layout
 * with the image, the mirrors, a recommend flag and a second copy of select, click, id and name.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 老师实体
 */

public class TeacherBean extends SelectMultiItemBean implements Serializable, Parcelable{

    public String teacherImg;
    public String teacherNo;
    public String teacherName;

    public boolean isRecommend;

    public TeacherBean(String id, String name) {
        super(id, name);
        this.teacherNo = id;
        this.teacherName = name;
    }

    /**
     * super(in) reads the base block first, and the rest must then follow writeToParcel exactly:
     * three strings, the recommend byte, the select int, the click int, id, name. The trailing
     * setters overwrite select, click, id and name with the copies written after the base block.
     */
    protected TeacherBean(Parcel in) {
        super(in);
        teacherImg = in.readString();
        teacherNo = in.readString();
        teacherName = in.readString();
        isRecommend = in.readByte() != 0;
        setSelect(1 == in.readInt());
        setClick(1 ==  in.readInt());
        setId(in.readString());
        setName(in.readString());

    }

    public static final Creator<TeacherBean> CREATOR = new Creator<TeacherBean>() {
        @Override
        public TeacherBean createFromParcel(Parcel in) {
            return new TeacherBean(in);
        }

        @Override
        public TeacherBean[] newArray(int size) {
            return new TeacherBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base block goes first because the Parcel constructor calls super(in) before it reads
        // the fields below.
        super.writeToParcel(dest,flags);
        dest.writeString(teacherImg);
        dest.writeString(teacherNo);
        dest.writeString(teacherName);
        dest.writeByte(isRecommend ? (byte) 1 : (byte) 0);
        dest.writeInt(isSelect() ? 1 : 0);
        dest.writeInt(isClick() ? 1 : 0);
        dest.writeString(getId());
        dest.writeString(getName());
    }

    @Override
    public String getId() {
        return teacherNo;
    }

    @Override
    public void setId(String id) {
        super.setId(id);
        this.teacherNo = id;
    }

    @Override
    public String getName() {
        return teacherName;
    }

    @Override
    public void setName(String name) {
        super.setName(name);
        this.teacherName = name;
    }
}
