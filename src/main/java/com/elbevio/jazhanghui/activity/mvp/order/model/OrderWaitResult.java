/*
 * Holds one unpaid order as data: its identifiers and times at the top level, and a list of
 * ClassInfosBean entries, each giving a class's prices, schedule, coupons, stages, teachers and
 * display labels. Most fields are private and have only getters. Those fields can be filled only
 * by code that writes fields directly, such as reflection-based parsing. limitedTime is the one
 * private field with a setter, and the public fields are read and written directly.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean;

import java.io.Serializable;
import java.util.*;

public class OrderWaitResult implements Serializable {
    /**
     * Stays null when never filled, and the getter returns the list itself, so callers check for
     * null before iterating.
     */
    private List<ClassInfosBean> classInfos;
    private String createTime;
    /**
     * expireTime is an int and limitedTime a long; nothing in this class converts between them or
     * fixes their units.
     */
    private int expireTime;
    private long limitedTime;
    /**
     * Kept as strings with no parsing here, so an empty or null value reaches the caller
     * unchanged.
     */
    private String orderCreateTime;
    private String orderId;
    private String orderNo;
    private String orderSerialNo;
    private boolean shouldMail;
    private boolean transferOrder;
    private boolean transferRefundOrder;
    /**
     * Public with no accessor, unlike the private fields above.
     */
    public boolean isOrderFlag;

    public List<ClassInfosBean> getClassInfos() {
        return classInfos;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public long getLimitedTime() {
        return limitedTime;
    }

    /**
     * The only setter, so a caller can store a reduced remaining time on this same object; anyone
     * holding this instance then sees the new value.
     */
    public void setLimitedTime(long limitedTime) {
        this.limitedTime = limitedTime;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderSerialNo() {
        return orderSerialNo;
    }

    public boolean isShouldMail() {
        return shouldMail;
    }

    public boolean isTransferOrder() {
        return transferOrder;
    }

    public boolean isTransferRefundOrder() {
        return transferRefundOrder;
    }

    /**
     * One class in the order; prices are strings, so any arithmetic on them needs parsing first
     * and must handle null or empty.
     */
    public static class ClassInfosBean implements Serializable {
        private String actualPrice;
        private String areaName;
        private String classDateName;
        private String classId;
        private String className;
        private String classTimeNames;
        private int classType;
        private List<Coupon> coupons;
        private String cst_class_time;
        /**
         * is_given is an int, not a boolean, and this class gives its values no meaning.
         */
        private int is_given;
        private String originalPrice;
        private String registerId;
        private String servicecenterName;
        /**
         * showStages holds typed Stages and stages holds untyped objects; both getters return the
         * lists themselves, so a caller's change alters this bean.
         */
        private ArrayList<Stages> showStages;
        private List<Object> stages;
        private List<TeachersBean> teachers;
        private String tutorRealName;
        private String tutorTypeName;
        private String venueName;
        /**
         * The public fields from here on have no accessors and are used directly.
         */
        public String buyType;
        public String classCapacityLabelName;
        public String classCapacityTypeName;
        public String classCountAndScheduleTimesText;
        public String classModelLevelName;
        public List<WelfareIconBean> iconList;
        public String promotionDetailIds;
        public String starNum;
        public ClassAndStudyRoomInfo studyRoomInfo;
        public String tagName;
        public List<String> welfareNameList;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getClassDateName() {
            return classDateName;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getClassTimeNames() {
            return classTimeNames;
        }

        public int getClassType() {
            return classType;
        }

        public List<Coupon> getCoupons() {
            return coupons;
        }

        public String getCst_class_time() {
            return cst_class_time;
        }

        public int getIs_given() {
            return is_given;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getRegisterId() {
            return registerId;
        }

        public String getServicecenterName() {
            return servicecenterName;
        }

        public ArrayList<Stages> getShowStages() {
            return showStages;
        }

        public List<Object> getStages() {
            return stages;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public String getTutorRealName() {
            return tutorRealName;
        }

        public String getTutorTypeName() {
            return tutorTypeName;
        }

        public String getVenueName() {
            return venueName;
        }

        /** A teacher of the class as the class cards show it (PYClassInfoView): name and role. */
        public static class TeachersBean implements Serializable {
            private String teacherName;
            private String teacherTypeName;

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherTypeName() {
                return teacherTypeName;
            }
        }

    }

}
