/*
 * Represents one class card with its id, name, schedule, teacher, prices, remaining seats, school,
 * district and card details, plus a selection flag. The card message can be combined with a school
 * name kept in preferences, and toString prints every instance field.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.RegistUtil;

import java.io.Serializable;

public class OMOClassInfo implements Serializable {
    /**
     * Five int codes, 1 to 5, sit alongside the int field card_type; the first three mark not
     * logged in, no school filled in and no class under the school.
     */
    public static final int TYPE_NOTLOGIN = 1;//未登录
    public static final int TYPE_NOT_FILL_SCHOOL = 2;//未填写学校
    public static final int TYPE_SCHOOL_HAS_NO_CLASS = 3;//学校下无班
    public static final int TYPE_NORMAL = 4;
    public static final int TYPE_NORMAL_2 = 5;

    /**
     * Every class attribute is kept as a string, prices and the remaining seat count included, so
     * any arithmetic needs parsing first.
     */
    public String class_id;
    public String class_name;
    public String class_type;
    public String class_date;
    public String class_time;
    public String class_teacher;
    public String class_origin_price;
    public String class_discount_price;
    public String surplus_persons;
    public String school_id;
    public String school_name;
    public String district_id;
    public String district_name;
    public int card_type;
    public String card_message;
    public String card_status_desc;

    //结合已保存的学校名生成卡片文案
    public String getReplaceCard_message() {
        // Reads the saved school name under the key read_school_name on each call, then passes it
        // with card_message to RegistUtil.replaceToast, whose result is returned.
        String schoolName = PreferenceUtil.getStr("read_school_name");
        return RegistUtil.replaceToast(card_message, schoolName);
    }

    /**
     * Defaults to false and is printed by toString alongside the data fields.
     */
    public boolean isChecked;

    @Override
    public String toString() {
        return "OMOClassInfo{" +
                "class_id='" + class_id + '\'' +
                ", class_name='" + class_name + '\'' +
                ", class_type='" + class_type + '\'' +
                ", class_date='" + class_date + '\'' +
                ", class_time='" + class_time + '\'' +
                ", class_teacher='" + class_teacher + '\'' +
                ", class_origin_price='" + class_origin_price + '\'' +
                ", class_discount_price='" + class_discount_price + '\'' +
                ", surplus_persons='" + surplus_persons + '\'' +
                ", school_id='" + school_id + '\'' +
                ", school_name='" + school_name + '\'' +
                ", district_id='" + district_id + '\'' +
                ", district_name='" + district_name + '\'' +
                ", card_type=" + card_type +
                ", card_message='" + card_message + '\'' +
                ", card_status_desc='" + card_status_desc + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
