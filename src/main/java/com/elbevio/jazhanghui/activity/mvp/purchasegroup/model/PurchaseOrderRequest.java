/*
 * Carries the course, teacher, price and activity details that are handed to the purchase share
 * screen.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;

import java.io.Serializable;
import java.util.List;

public class PurchaseOrderRequest implements Serializable {

    /**
     * TuanOrderAdapter fills this from the order's teamId.
     */
    public String termId;
    public String teamPromotionId;
    public String classId;
    public List<Coupon> coupons;
    public String classType;
    public String teacherId;
    public String courseId;
    public String courseTitle;
    public String courseSynopsis;
    public String teacherAvatar;
    public String teacherName;
    public String teacherSynopsis;
    public String originalPrice;
    /**
     * The group price; TuanOrderAdapter fills it from activityPrice, while originalPrice keeps the
     * undiscounted price.
     */
    public String groupPrice;
    public String activityId;


    /**
     * Prints every field in declaration order. Null fields show as null, and coupons uses the
     * list's own toString.
     */
    @Override
    public String toString() {
        return "PurchaseOrderRequest{" +
                "termId='" + termId + '\'' +
                ", teamPromotionId='" + teamPromotionId + '\'' +
                ", classId='" + classId + '\'' +
                ", coupons=" + coupons +
                ", classType='" + classType + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", courseTitle='" + courseTitle + '\'' +
                ", courseSynopsis='" + courseSynopsis + '\'' +
                ", teacherAvatar='" + teacherAvatar + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", teacherSynopsis='" + teacherSynopsis + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", groupPrice='" + groupPrice + '\'' +
                ", activityId='" + activityId + '\'' +
                '}';
    }
}
