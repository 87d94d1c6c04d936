package com.elbevio.jazhanghui.activity.mvp.live.coupon;

import com.elbevio.jazhanghui.activity.mvp.live.model.LiveCouponStatusBean;

/**
 * 继承这个接口，实现相关的方法。
 */
public interface ILiveCouponListener {

    /**
     * 通知绑定数据
     */
    void notifyBindData(LiveCouponStatusBean liveCouponStatusBean);

    /**
     * 通知绑定数据（不弹框了）
     */
    void notifyBindDataOnly(LiveCouponStatusBean liveCouponStatusBean);

    /**
     * 通知页面出现
     */
    void notifyViewVisible();

    /**
     * 销毁
     */
    void notifyRelease();
}
