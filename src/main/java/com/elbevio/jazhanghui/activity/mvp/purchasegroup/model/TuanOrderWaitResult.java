/*
 * Row model for a pending group-buy order, shown by TuanOrderAdapter. grouponState and the show...
 * flags decide the row's status text and which button appears. courseId or classId is picked by
 * xesclassType. getTeacherId gives the first id in the comma-separated teacherIds. Most fields are
 * public; limitedTime and expireTime go through accessors.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;

import java.io.Serializable;

/**
 * desc   : 待成团订单结果
 */
public class TuanOrderWaitResult implements Serializable {
    public String           activityPrice;
    public String           originalPrice;
    public String           paidIndentTime;
    public String           orderNo;
    public long             createTime;
    public String           registerId;
    public String           grouponState;
    public String           classId;
    public String           termName;
    public CreateOrderResult.OrderAddressBean tuanOrderAddress;

    public String           xesclassName;
    public long             systemCurrentTimeMillis;//当前时间

    public String           teacherIds;
    public String           teachTeacher;
    public String           tutorTeacher;

    /**
     * Defaults to false on each new instance.
     */
    public boolean          isSecondClassRoom = false;
    public String           teamId;
    public String           beginTime;
    public String           beginDate;
    public String           activityId;
    public boolean          showGoPay;
    public boolean          showCancelIndent;
    /**
     * The adapter checks showCreateGroupon before showFriend, so showCreateGroupon decides the
     * button when both are set.
     */
    public boolean          showCreateGroupon;
    public boolean          showFriend;
    public boolean          showRebateProgress;

    public String           courseName;
    public String           courseId;
    /**
     * Value 1 makes the adapter use courseId; any other value makes it use classId.
     */
    public int              xesclassType;
    public String           xesclassId;
    public String           tutorTypeName;
    public String           teacherTypeName;

    public String           tagId;
    public String           tagName;

    private long limitedTime;
    private long expireTime;
    /**
     * Splits teacherIds on commas and keeps the first part: "t1,t2" gives "t1". A null teacherIds
     * throws inside the try and returns an empty string. So does "," alone, because its split
     * yields an empty array and reading index 0 fails.
     */
    public String getTeacherId() {
        String teacherId = "";
        try {
            String[] arr = teacherIds.split(",");
            teacherId = arr[0];
        } catch (Exception e) {
            return teacherId;
        }
        return teacherId;
    }

    /**
     * Defaults to 1 and is separate from xesclassType, which is what TuanOrderAdapter reads.
     */
    public int classType = 1;

    /**
     * limitedTime and expireTime are private, so they are read and written only through these
     * accessors.
     */
    public long getLimitedTime() {
        return limitedTime;
    }

    public void setLimitedTime(long limitedTime) {
        this.limitedTime = limitedTime;
    }


    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
