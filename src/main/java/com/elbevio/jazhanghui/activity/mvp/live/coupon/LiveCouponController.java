/*
 * Holds the current coupon data and a copy of the registered listeners, and forwards each
 * notification to every listener in list order. bindData or bindDataWithOutDialogShow must run
 * first, because they build the listener list and then fan out the bind. release tells listeners
 * to release before it drops the list.
 */
package com.elbevio.jazhanghui.activity.mvp.live.coupon;

import com.elbevio.jazhanghui.activity.mvp.live.model.LiveCouponStatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课间优惠券的状态管理器
 */
public class LiveCouponController implements ILiveCouponListener {

    private List<ILiveCouponListener> mListeners;
    private LiveCouponStatusBean bean;

    public LiveCouponController() {
    }


    public LiveCouponStatusBean getBean() {
        return bean;
    }

    /**
     * 初始化优惠券的数据
     */
    public void bindData(LiveCouponStatusBean bean, List<ILiveCouponListener> listeners) {
        //初始化数据
        this.mListeners = new ArrayList<>();
        // A null listener list gives an empty copy, and because the list is copied, later changes
        // to the caller's list do not reach this controller.
        if (listeners != null) {
            this.mListeners.addAll(listeners);
        }
        this.bean = bean;
        // Sent straight to every listener; only this bind path lets the dialog pop itself up,
        // while bindDataWithOutDialogShow sends notifyBindDataOnly instead.
        notifyBindData(bean);
    }

    /**
     * 绑定数据，不出现对话框，只是负责通知绑定数据
     */
    public void bindDataWithOutDialogShow(LiveCouponStatusBean bean, List<ILiveCouponListener> listeners){
        //初始化数据
        this.mListeners = new ArrayList<>();
        if (listeners != null) {
            this.mListeners.addAll(listeners);
        }
        this.bean = bean;
        notifyBindDataOnly(bean);
    }

    /**
     * 销毁
     */
    public void release() {
        //告诉容器销毁
        notifyRelease();
        //销毁自己
        if (mListeners != null) {
            // Listeners are told to release before the list is cleared; clearing first would leave
            // them unnotified.
            mListeners.clear();
            mListeners = null;
        }
    }

    @Override
    public void notifyBindData(LiveCouponStatusBean liveCouponStatusBean) {
        // Reached from bindData right after the list is built, so mListeners is non-null on that
        // path.
        for (ILiveCouponListener listener : mListeners) {
            listener.notifyBindData(liveCouponStatusBean);
        }
    }

    @Override
    public void notifyBindDataOnly(LiveCouponStatusBean liveCouponStatusBean){
        for (ILiveCouponListener listener : mListeners) {
            listener.notifyBindDataOnly(liveCouponStatusBean);
        }
    }


    @Override
    public void notifyViewVisible() {
        // After release the list is null, so late visibility or release calls do nothing.
        if (mListeners == null) {
            return;
        }
        for (ILiveCouponListener listener : mListeners) {
            listener.notifyViewVisible();
        }
    }

    @Override
    public void notifyRelease() {
        if (mListeners == null) {
            return;
        }
        for (ILiveCouponListener listener : mListeners) {
            listener.notifyRelease();
        }
    }

}
