/*
 * Models one course package entry in a course list result. An entry holds subject, package id and
 * name, price and lesson count as strings, promotions, enrolment count, teacher pictures, class
 * type, star rating, button image data, tag data and a recommendation reason. It supports both
 * Java serialization and Android Parcelable. The Parcelable path writes fields in writeToParcel
 * and reads them back, in the same order, in the Parcel constructor that CREATOR calls. The nested
 * Promotion type also serves as a row in a multi-type list adapter, with its view type held in
 * itemType.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseListResponseBean implements Serializable ,Parcelable{

    private boolean bale_school_test;//产品形态--校本直录 false
    private String subject_id;//学科ID
    private String subject_name;//学科名称
    private String course_bale_id ;//课程包ID
    private String course_bale_name ;//课程包名称
    private String course_price ;//开课费
    private String lesson_times;  //课时数
    private List<Promotion>  promotions;//促销活动
    private int registered_number ;//报名人数
    private List<String> teacher_pics; //老师头像地址列表
    private String feature_text ;//特色文案
    private String class_type;
    private String class_type_name;
    private boolean is_same_price;
    private int star_num;//星级数；
    private String star_name;
    /**
     * hit_word and recReason are never written to the Parcel, so an instance rebuilt through
     * CREATOR has them null; they do survive Java serialization.
     */
    public ArrayList<String> hit_word;
    public String tagName;
    public String tagId;
    public List<String> teachePointIds;
    public List<String> selectConditionList;
    public String button_image;
    public String button_image_url;
    public String button_image_id;
    public String recReason;
    /**
     * Written with writeSerializable, so every value in the map must itself be Serializable or
     * parceling fails while writing.
     */
    public HashMap<String, Object> strategyInfo;

    private String requestId;

    /**
     * Builds an entry from the core display fields. bale_school_test stays false, and class type,
     * star data, tags, button images and requestId stay null or zero until set.
     */
    public CourseListResponseBean(String subject_id, String subject_name, String course_bale_id, String course_bale_name, String course_price, String lesson_times, List<Promotion> promotions, int registered_number, List<String> teacher_pics, String feature_text) {
        this.subject_id = subject_id;
        this.subject_name = subject_name;
        this.course_bale_id = course_bale_id;
        this.course_bale_name = course_bale_name;
        this.course_price = course_price;
        this.lesson_times = lesson_times;
        this.promotions = promotions;
        this.registered_number = registered_number;
        this.teacher_pics = teacher_pics;
        this.feature_text = feature_text;
    }

    /**
     * Same as the shorter constructor, but also takes bale_school_test as its first argument.
     */
    public CourseListResponseBean(boolean bale_school_test, String subject_id, String subject_name, String course_bale_id, String course_bale_name, String course_price, String lesson_times, List<Promotion> promotions, int registered_number, List<String> teacher_pics, String feature_text) {
        this.bale_school_test = bale_school_test;
        this.subject_id = subject_id;
        this.subject_name = subject_name;
        this.course_bale_id = course_bale_id;
        this.course_bale_name = course_bale_name;
        this.course_price = course_price;
        this.lesson_times = lesson_times;
        this.promotions = promotions;
        this.registered_number = registered_number;
        this.teacher_pics = teacher_pics;
        this.feature_text = feature_text;
    }

    public boolean isBale_school_test() {
        return bale_school_test;
    }

    public void setBale_school_test(boolean bale_school_test) {
        this.bale_school_test = bale_school_test;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getCourse_bale_id() {
        return course_bale_id;
    }

    public void setCourse_bale_id(String course_bale_id) {
        this.course_bale_id = course_bale_id;
    }

    public String getCourse_bale_name() {
        return course_bale_name;
    }

    public void setCourse_bale_name(String course_bale_name) {
        this.course_bale_name = course_bale_name;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getLesson_times() {
        return lesson_times;
    }

    public void setLesson_times(String lesson_times) {
        this.lesson_times = lesson_times;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    public int getRegistered_number() {
        return registered_number;
    }

    public void setRegistered_number(int registered_number) {
        this.registered_number = registered_number;
    }

    public List<String> getTeacher_pics() {
        return teacher_pics;
    }

    public void setTeacher_pics(List<String> teacher_pics) {
        this.teacher_pics = teacher_pics;
    }

    public String getFeature_text() {
        return feature_text;
    }

    public void setFeature_text(String feature_text) {
        this.feature_text = feature_text;
    }

    public boolean isIs_same_price() {
        return is_same_price;
    }

    public void setIs_same_price(boolean is_same_price) {
        this.is_same_price = is_same_price;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getClass_type_name() {
        return class_type_name;
    }

    public void setClass_type_name(String class_type_name) {
        this.class_type_name = class_type_name;
    }

    public String getStar_name() {
        return star_name;
    }

    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * A promotion attached to a course package. As a MultiItemEntity it tells a multi-type adapter
     * which layout to use through itemType, which has no setter and is assigned directly.
     */
    public static class Promotion implements MultiItemEntity ,Serializable,Parcelable {

        private String promotion_id;//优惠券类型ID
        private String promotion_name ;//优惠券名称
        /**
         * Stays 0 when built with the public constructor, so such promotions share the default
         * view type.
         */
        public int itemType;


        public Promotion(String promotion_id, String promotion_name) {
            this.promotion_id = promotion_id;
            this.promotion_name = promotion_name;
        }

        public String getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.itemType);
            dest.writeString(this.promotion_id);
            dest.writeString(this.promotion_name);
        }

        /**
         * Reads the values back in the order writeToParcel wrote them.
         */
        protected Promotion(Parcel in) {
            this.itemType = in.readInt();
            this.promotion_id = in.readString();
            this.promotion_name = in.readString();
        }

        /**
         * Android reads this field by the name CREATOR when unparceling a Promotion, and the outer
         * Parcel constructor passes it to createTypedArrayList.
         */
        public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
            @Override
            public Promotion createFromParcel(Parcel source) {
                return new Promotion(source);
            }

            @Override
            public Promotion[] newArray(int size) {
                return new Promotion[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte: 1 for true, 0 for false.
        dest.writeByte(this.bale_school_test ? (byte) 1 : (byte) 0);
        dest.writeString(this.subject_id);
        dest.writeString(this.subject_name);
        dest.writeString(this.course_bale_id);
        dest.writeString(this.course_bale_name);
        dest.writeString(this.course_price);
        dest.writeString(this.lesson_times);
        // A null list is written as a marker, so createTypedArrayList later gives null back rather
        // than an empty list; writeStringList does the same for string lists.
        dest.writeTypedList(this.promotions);
        dest.writeInt(this.registered_number);
        dest.writeStringList(this.teacher_pics);
        dest.writeString(this.feature_text);
        dest.writeByte(this.is_same_price ? (byte) 1 : (byte) 0);
        dest.writeString(this.star_name);
        dest.writeInt(this.star_num);
        dest.writeString(this.class_type);
        dest.writeString(this.class_type_name);
        dest.writeString(this.button_image);
        dest.writeString(this.button_image_url);
        dest.writeString(this.button_image_id);
        dest.writeStringList(this.selectConditionList);
        dest.writeStringList(this.teachePointIds);
        dest.writeString(this.tagId);
        dest.writeString(this.tagName);
        dest.writeString(this.requestId);
        // The strategy map goes last, embedded in the Parcel through Java serialization.
        dest.writeSerializable(strategyInfo);
    }

    /**
     * Reads in writeToParcel's order. For the two booleans, any byte other than 0 counts as true.
     */
    protected CourseListResponseBean(Parcel in) {
        this.bale_school_test = in.readByte() != 0;
        this.subject_id = in.readString();
        this.subject_name = in.readString();
        this.course_bale_id = in.readString();
        this.course_bale_name = in.readString();
        this.course_price = in.readString();
        this.lesson_times = in.readString();
        // Each Promotion is rebuilt through Promotion.CREATOR, so its own read order must match
        // Promotion.writeToParcel.
        this.promotions = in.createTypedArrayList(Promotion.CREATOR);
        this.registered_number = in.readInt();
        this.teacher_pics = in.createStringArrayList();
        this.feature_text = in.readString();
        this.is_same_price = in.readByte() != 0;
        this.star_name = in.readString();
        this.star_num = in.readInt();
        this.class_type = in.readString();
        this.class_type_name = in.readString();
        this.button_image = in.readString();
        this.button_image_url = in.readString();
        this.button_image_id = in.readString();
        this.selectConditionList = in.createStringArrayList();
        this.teachePointIds = in.createStringArrayList();
        this.tagId = in.readString();
        this.tagName = in.readString();
        this.requestId = in.readString();
        // Unchecked cast: the map comes back as a HashMap, or null if null was written.
        this.strategyInfo = (HashMap<String, Object>) in.readSerializable();

    }

    /**
     * Lets Android and typed list readers build instances from a Parcel; newArray only allocates
     * an array whose slots are null.
     */
    public static final Creator<CourseListResponseBean> CREATOR = new Creator<CourseListResponseBean>() {
        @Override
        public CourseListResponseBean createFromParcel(Parcel source) {
            return new CourseListResponseBean(source);
        }

        @Override
        public CourseListResponseBean[] newArray(int size) {
            return new CourseListResponseBean[size];
        }
    };
}
