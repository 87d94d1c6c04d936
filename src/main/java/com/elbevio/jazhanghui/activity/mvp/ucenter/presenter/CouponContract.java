/*
 * Defines the contract between the coupon view and its presenter. Each presenter method starts a
 * request, and the result comes back through a matching view callback. Some callbacks are shared:
 * getOrderCouponList and getTransCouponList both report through getNewCouponList, so that callback
 * has to handle results from either list.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.classroom.mvp.room.model.InviteNewBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderCouponRequestBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransfOrderDialogBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetail;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetailParam;

import java.util.List;

public interface CouponContract {
    interface View extends BaseView{
        void couponListInfo(BaseResponse<List<CouponBean>> baseResponse);
        void addInfo(BaseResponse baseResponse);
        void getNewCouponList(BaseResponse<PYCouponBean> baseResponse);
        void getTransOrderDialogInfoCallBack(TransfOrderDialogBean bean);
        void getCouponDetailSuccess(PYCouponDetail detail);
        /**
         * Called with no argument when a coupon detail request fails; the success path uses
         * getCouponDetailSuccess instead.
         */
        void getCouponDetailFiled();
        /**
         * Receives the coupon id together with the route string that the implementation reads from
         * the response's jumpRoutingUrl entry.
         */
        void jumpToUseCoupon(String couponId, String path);
        void inviteNewSuccess(InviteNewBean inviteNewBean);
    }
    interface Prenster extends BasePresenter<View> {
        /**
         * The implementation passes isUsedOrInvalid to the list request as its status argument,
         * along with page and pageSize.
         */
        void getCouponList(String studentId,int page, int pageSize, String isUsedOrInvalid);
        void addCoupon(String studentId,String couponCode, String from);
        void getOrderCouponList(OrderCouponRequestBean bean);
        void getTransCouponList(OrderCouponRequestBean bean);
        void getTransOrderDialogInfo(OrderCouponRequestBean bean);
        void getOrderCouponDetail(PYCouponDetailParam param);
        void getToUsePath(String couponId);
        void inviteNew();
    }
}
