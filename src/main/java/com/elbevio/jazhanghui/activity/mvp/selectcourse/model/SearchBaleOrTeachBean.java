/*
 * Search result item that adds teacher or series details to the course list entry, and it travels
 * by Android Parcel as well as Java serialization. Both public constructors pass every argument to
 * the superclass, so the fields declared here stay unset until setters or the Parcel constructor
 * fill them. Writing and reading a Parcel both handle the superclass part first and then this
 * class's fields in one fixed order.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchBaleOrTeachBean extends CourseListResponseBean implements Serializable,Parcelable {

    /**
     * Per the note the values are 1 for series, 2 for subject plus grade and 3 for teacher;
     * nothing here checks them.
     */
    private String search_type;//搜索类型 1套系 2科目+年级 3教师 ,
    private String name;//教师名称 或者 套系名全称 ,
    private String school_degree_name;//教育学历 ,
    private String tea_age;//教龄 ,
    private String picture_url;//图片路径 ,

    private String video_url;//视频路径 ,
    /**
     * Kept as a String and separate from the int class_size passed to the superclass constructors;
     * getClass_size returns only this field.
     */
    private String class_size;//班级容量 ,
    private String teacher_id;//老师id ,
    /**
     * The default of 0 means an instance whose type was never set counts as a main teacher in
     * isTeacherMain.
     */
    private int teacher_type;//老师类型，0为主教 ,
    private String hit_text;//命中item对应字符 ,


    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public int getTeacher_type() {
        return teacher_type;
    }

    public void setTeacher_type(int teacher_type) {
        this.teacher_type = teacher_type;
    }

    public SearchBaleOrTeachBean(String title, String type, String typeName,
                                 String itemId, String hrefUrl, String tagName,
                                 List<Promotion> promotions, int class_size, List<String> course_labels, String full_status) {
        super(title, type, typeName, itemId, hrefUrl, tagName, promotions, class_size, course_labels, full_status);
    }

    public SearchBaleOrTeachBean(boolean checked,
                                 String title, String type, String typeName,
                                 String itemId, String hrefUrl, String tagName,
                                 List<Promotion> promotions, int class_size, List<String> course_labels, String full_status) {
        super(checked,title, type, typeName, itemId, hrefUrl, tagName, promotions, class_size, course_labels, full_status);
    }


    /**
     * hit_word is not declared in this class; it is an inherited field that this class exposes and
     * also writes to the Parcel.
     */
    public ArrayList<String> getHit_word() {
        return hit_word;
    }

    public void setHit_word(ArrayList<String> hit_word) {
        this.hit_word = hit_word;
    }

    public String getHit_text() {
        return hit_text;
    }

    public void setHit_text(String hit_text) {
        this.hit_text = hit_text;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool_degree_name() {
        return school_degree_name;
    }

    public void setSchool_degree_name(String school_degree_name) {
        this.school_degree_name = school_degree_name;
    }

    public String getTea_age() {
        return tea_age;
    }

    public void setTea_age(String tea_age) {
        this.tea_age = tea_age;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getClass_size() {
        return class_size;
    }

    public void setClass_size(String class_size) {
        this.class_size = class_size;
    }

    /**
     * True only when teacher_type is 0, so any other value, such as 1, gives false.
     */
    public boolean isTeacherMain(){
        return teacher_type == 0;
    }


    /**
     * Must read in exactly the order writeToParcel writes: superclass data, search_type,
     * teacher_id, teacher_type, name, school_degree_name, tea_age, picture_url, video_url,
     * class_size, hit_text, hit_word. Moving or adding a field on one side only makes every later
     * read take the wrong value.
     */
    private SearchBaleOrTeachBean(Parcel in) {
        super(in);
        search_type = in.readString();
        teacher_id = in.readString();
        teacher_type = in.readInt();
        name = in.readString();
        school_degree_name = in.readString();
        tea_age = in.readString();
        picture_url = in.readString();
        video_url = in.readString();
        class_size = in.readString();
        hit_text = in.readString();
        // Pairs with writeStringList below; a null list that was written is read back as null.
        hit_word = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first so that the private Parcel constructor can consume them
        // through super(in) before its own reads.
        super.writeToParcel(dest, flags);
        dest.writeString(search_type);
        dest.writeString(teacher_id);
        dest.writeInt(teacher_type);
        dest.writeString(name);
        dest.writeString(school_degree_name);
        dest.writeString(tea_age);
        dest.writeString(picture_url);
        dest.writeString(video_url);
        dest.writeString(class_size);
        dest.writeString(hit_text);
        dest.writeStringList(hit_word);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Required by Parcelable; the platform uses it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<SearchBaleOrTeachBean> CREATOR = new Creator<SearchBaleOrTeachBean>() {
        @Override
        public SearchBaleOrTeachBean createFromParcel(Parcel in) {
            return new SearchBaleOrTeachBean(in);
        }

        @Override
        public SearchBaleOrTeachBean[] newArray(int size) {
            return new SearchBaleOrTeachBean[size];
        }
    };


}
