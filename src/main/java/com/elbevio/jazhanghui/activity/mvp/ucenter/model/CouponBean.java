package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.*;

public class CouponBean implements Serializable {
    private String classId;
    private String discount;
    private String is_pull;
    private String is_selected;
    private String name;
    private List<CouponBean> selecetedCoupon;
    private String time;
    private String type;
    private ArrayList<CouponBean> usedCounpon;
    private boolean addAbleVirtualCoupon;
    private boolean available;
    public String amount;
    public String applyType;
    public String constraintStart;
    public String couponCode;
    public String couponCombineName;
    public String couponId;
    public String couponSaleName;
    public String couponSaleType;
    public int couponStatus;
    public String currentStageDiscount;
    public int defaultSelected;
    public float discountRate;
    public String expireMark;
    public boolean haveMorePage;
    public boolean isNew;
    public boolean is_virtual_coupon;
    public int mutex;
    public int originalOrTargetType;
    public String remind;
    public boolean tempAvaliable;
    public int toOtherMutex;

    public String getClassId() {
        return classId;
    }

    public String getDiscount() {
        return discount;
    }

    public String getIs_pull() {
        return is_pull;
    }

    public void setIs_pull(String is_pull) {
        this.is_pull = is_pull;
    }

    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

    public String getName() {
        return name;
    }

    public List<CouponBean> getSelecetedCoupon() {
        return selecetedCoupon;
    }

    public void setSelecetedCoupon(List<CouponBean> selecetedCoupon) {
        this.selecetedCoupon = selecetedCoupon;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public ArrayList<CouponBean> getUsedCounpon() {
        return usedCounpon;
    }

    public void setUsedCounpon(ArrayList<CouponBean> usedCounpon) {
        this.usedCounpon = usedCounpon;
    }

    public boolean isAddAbleVirtualCoupon() {
        return addAbleVirtualCoupon;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

}
