/*
 * A Parcelable order summary whose nested ClassInfo and Stages are also Parcelable, so an order
 * with its classes and charges can be put in an Intent or Bundle. Each writeToParcel writes fields
 * in one fixed sequence, and the matching Parcel constructor reads them back in that same
 * sequence. Adding, removing or reordering a field therefore means changing both places together.
 * Lists are written with writeList and read back into newly created ArrayLists using the element
 * class's loader.
 */
package com.elbevio.jazhanghui.activity.mvp.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 我的订单
 */
public class AllOrderSimple implements Parcelable {

    /**
     * A String here, unlike the int bussionId in AllOrderInfoResult.AllOrder.
     */
    public String bussionId;

    public String orderId;

    public String orderNo;

    public String time;

    public List<ClassInfo> classInfo;

    public int orderStatus;

    public String reg_id;

    /**
     * Used for building instances directly, alongside the Parcel constructor that CREATOR calls.
     */
    public AllOrderSimple() {

    }

    protected AllOrderSimple(Parcel in) {
        bussionId = in.readString();
        orderId = in.readString();
        orderNo = in.readString();
        time = in.readString();
        // The list is always created before reading, so a classInfo written as null comes back as
        // an empty list rather than null.
        classInfo = new ArrayList<>();
        // The ClassInfo class loader lets readList find each element's CREATOR.
        in.readList(classInfo, ClassInfo.class.getClassLoader());
        orderStatus = in.readInt();
        reg_id = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bussionId);
        dest.writeString(orderId);
        dest.writeString(orderNo);
        dest.writeString(time);
        // Written between time and orderStatus; the constructor must read it at the same point.
        dest.writeList(classInfo);
        dest.writeInt(orderStatus);
        dest.writeString(reg_id);
    }

    public static final Creator<AllOrderSimple> CREATOR = new Creator<AllOrderSimple>() {
        @Override
        public AllOrderSimple createFromParcel(Parcel in) {
            return new AllOrderSimple(in);
        }

        @Override
        public AllOrderSimple[] newArray(int size) {
            return new AllOrderSimple[size];
        }
    };

    public static class ClassInfo implements Parcelable {
        public String classType;//老少课程类型
        public String classId;//课程
        public String className;//课程名称
        public String courseId;//课程id
        public String classPrice; //课程单价
        /**
         * classCapacityLabel, classCapacityLabelName and classCapacityTypeName are never written
         * to or read from the Parcel, so they are null after a round trip.
         */
        public String classCapacityLabel;
        public String classCapacityLabelName;
        public String classCapacityTypeName; //课次
        public String location; //上课地点
        public String classTime; //上课时间
        public String teacherName; //助教  null就不传
        public String tutorName; //辅导姓名
        public String num; //订单剩余
        /**
         * Starts as null, and writeString carries a null across the Parcel as null.
         */
        public String claBizType = null; //业务：0系统课，1选修课
        public int orderStatus;//订单状态
        public ArrayList<Stages> stages;//扣费信息
        public String tagId;//标签类型
        public String tagName;//"标签名称"

        public ClassInfo() {
        }

        protected ClassInfo(Parcel in) {
            classType = in.readString();
            classId = in.readString();
            // courseId is read before className, matching the write order below rather than the
            // order in which the fields are declared.
            courseId = in.readString();
            className = in.readString();
            classPrice = in.readString();
            location = in.readString();
            classTime = in.readString();
            teacherName = in.readString();
            tutorName = in.readString();
            num = in.readString();
            claBizType = in.readString();
            orderStatus = in.readInt();
            // As with classInfo above, a null stages list is read back as an empty list.
            stages = new ArrayList<>();
            in.readList(stages, Stages.class.getClassLoader());
            tagId = in.readString();
            tagName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(classType);
            dest.writeString(classId);
            dest.writeString(courseId);
            dest.writeString(className);
            dest.writeString(classPrice);
            dest.writeString(location);
            dest.writeString(classTime);
            dest.writeString(teacherName);
            dest.writeString(tutorName);
            dest.writeString(num);
            dest.writeString(claBizType);
            dest.writeInt(orderStatus);
            dest.writeList(stages);
            dest.writeString(tagId);
            dest.writeString(tagName);
        }

        public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
            @Override
            public ClassInfo createFromParcel(Parcel in) {
                return new ClassInfo(in);
            }

            @Override
            public ClassInfo[] newArray(int size) {
                return new ClassInfo[size];
            }
        };

        /**
         * Separate from the tuifei Stages type; ClassInfo.stages resolves to this nested class.
         */
        public static class Stages implements Parcelable {
            public String payTime;//扣费时间字符串
            public int stagesNum;
            public String stagesName;
            public String startCurriculumTime;
            public String endCurriculumTime;
            public String price;//扣费金额

            public Stages() {
            }

            protected Stages(Parcel in) {
                payTime = in.readString();
                // stagesNum is the only int in Stages and is read second, just as it is written
                // second.
                stagesNum = in.readInt();
                stagesName = in.readString();
                startCurriculumTime = in.readString();
                endCurriculumTime = in.readString();
                price = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(payTime);
                dest.writeInt(stagesNum);
                dest.writeString(stagesName);
                dest.writeString(startCurriculumTime);
                dest.writeString(endCurriculumTime);
                dest.writeString(price);
            }

            public static final Creator<Stages> CREATOR = new Creator<Stages>() {
                @Override
                public Stages createFromParcel(Parcel in) {
                    return new Stages(in);
                }

                @Override
                public Stages[] newArray(int size) {
                    return new Stages[size];
                }
            };
        }
    }
}
