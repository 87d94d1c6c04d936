/*
 * Runs coupon requests for CouponContract.View: listing, adding, order and transfer coupon lists,
 * dialog info, detail, use-path lookup and invite-new. Each method builds an observable from the
 * injected API, applies RxUtil's scheduler transformer, subscribes a NetSubscriber bound to mView,
 * and hands the subscription to addSubscribe. Results and failures become view callbacks. On
 * failure these often pass null or an empty BaseResponse, so views must tell the cases apart. Two
 * methods skip the request and report null when the stored student_id preference is empty.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.utils.CenterToastUtil;
import com.elbevio.classroom.mvp.room.model.InviteNewBean;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderCouponRequestBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransfOrderDialogBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetail;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetailParam;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CouponPresenter extends RxPresenter<CouponContract.View> implements CouponContract.Prenster {
    /**
     * API client supplied through the constructor and used by every request method.
     */
    private API API;

    @Inject
    public CouponPresenter(API API ) {
        this.API = API;
    }
    /**
     * Value of addCoupon's from argument that selects the first tracking event id.
     */
    public static String FROMCOUPON = "2";
    /**
     * Value of from that selects the second tracking event id; on failure, only this value or
     * FROMCOUPON records an event.
     */
    public static String FROMPYCOUPON = "1";
    /**
     * 获取优惠券列表
     * @param page 页码
     * @param pageSize 分页大小
     */
    @Override
    public void getCouponList(String studentId, int page, int pageSize, String status) {
        // Only page, pageSize and status go into the request. Data failures pass the failed
        // response straight to the view without calling the base handler.
        addSubscribe(API.getCouponList( page, pageSize, status)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<CouponBean>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<CouponBean>> baseResponse) {
                        mView.couponListInfo(baseResponse);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        mView.couponListInfo(baseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String message) {
                        // A network failure is split on its code. Code 1004 gives the view null
                        // plus the network error string, and any other code gives it an empty
                        // BaseResponse. The list callback must therefore accept null, an empty
                        // response and a failed response.
                        if(code == 1004) {
                            mView.couponListInfo(null);
                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.network_connect_error));
                        } else {
                            BaseResponse<List<CouponBean>> baseResponse = new BaseResponse();
                            mView.couponListInfo(baseResponse);
                        }
                    }
                }));
    }

    /**
     * 添加卡券
     * @param couponCode 卡券code
     */
    @Override
    public void addCoupon(String studentId, String couponCode, String from) {
        // SHOW_ERROR_TOAST is passed to the subscriber. The from argument is compared with equals
        // in both callbacks, so it must not be null or the tracking step throws.
        addSubscribe(API.addCoupon( couponCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView,NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse baseResponse) {
                        mView.addInfo(baseResponse);
                        HashMap<String, String> props = new HashMap<String, String>();
                        props.put("toast_value","兑换成功");
                        // Success tracks with toast_value set to a fixed success text. A from
                        // equal to FROMCOUPON picks the first event id, and every other value, for
                        // example "1" or "3", picks the second.
                        if(from.equals(FROMCOUPON)) {
                            TrackUtil.track("14-011-001$0.0.2",props);
                        } else {
                            TrackUtil.track("14-009-001$0.0.2",props);
                        }
                    }
                    @Override
                    public void onFailed(int code, String msg) {
                        // The base failure handling runs first, then the view gets null so it can
                        // tell this outcome from success.
                        super.onFailed(code, msg);
                        mView.addInfo(null);
                        HashMap<String, String> props = new HashMap<String, String>();
                        props.put("toast_value",msg);
                        // Failure tracks the server message instead. Unlike success, a from of "3"
                        // matches neither branch and records no event.
                        if(from.equals(FROMCOUPON)) {
                            TrackUtil.track("14-011-001$0.0.2",props);
                        } else if(from.equals(FROMPYCOUPON)){
                            TrackUtil.track("14-009-001$0.0.2",props);
                        }
                    }
                }));
    }

    @Override
    public void getOrderCouponList(OrderCouponRequestBean bean) {
        // Same result shape as getCouponList, but the subscriber uses SHOW_ERROR_VIEW, and data
        // failures call the base handler before the failed response goes to getNewCouponList.
        addSubscribe(API.getOrderCouponList( bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PYCouponBean>>(mView,NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<PYCouponBean> baseResponse) {
                        mView.getNewCouponList(baseResponse);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        super.onDataFailed(baseResponse);
                        mView.getNewCouponList(baseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String message) {
                        // Code 1004 yields null and a network error message; other codes yield an
                        // empty BaseResponse.
                        if(code == 1004) {
                            mView.getNewCouponList(null);
                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.network_connect_error));
                        } else {
                            BaseResponse<PYCouponBean> baseResponse = new BaseResponse<>();
                            mView.getNewCouponList(baseResponse);
                        }
                    }
                }));
    }


    @Override
    public void getTransCouponList(OrderCouponRequestBean bean) {
        // TextUtils.isEmpty is true for null or an empty string. With no stored student_id, the
        // view gets null at once and no request is made.
        if(TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))){
            mView.getNewCouponList(null);
            return;
        }

        // After the guard this mirrors getOrderCouponList, calling the transfer endpoint and
        // reporting through the same getNewCouponList callback.
        addSubscribe(API.getTransOrderCouponList(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PYCouponBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<PYCouponBean> baseResponse) {
                        mView.getNewCouponList(baseResponse);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        super.onDataFailed(baseResponse);
                        mView.getNewCouponList(baseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String message) {
                        if (code == 1004) {
                            mView.getNewCouponList(null);
                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.network_connect_error));
                        } else {
                            BaseResponse<PYCouponBean> baseResponse = new BaseResponse<>();
                            mView.getNewCouponList(baseResponse);
                        }
                    }
                }));
    }

    @Override
    public void getTransOrderDialogInfo(OrderCouponRequestBean bean) {
        // Same student_id guard as getTransCouponList, reporting null to the dialog callback.
        if(TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))){
            mView.getTransOrderDialogInfoCallBack(null);
            return;
        }
        addSubscribe(API.getTransOrderDialogInfo( bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<TransfOrderDialogBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<TransfOrderDialogBean> bean) {
                        // The view may be gone when the response arrives, so it is checked first.
                        // A response with no data yields null, the same value a failure produces.
                        if(mView != null) {
                            if(bean.getData() != null)
                            mView.getTransOrderDialogInfoCallBack(bean.getData());
                            else mView.getTransOrderDialogInfoCallBack(null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Replaces the base failure handling without calling super and reports
                        // null.
                        mView.getTransOrderDialogInfoCallBack(null);
                    }
                }));
    }

    @Override
    public void getOrderCouponDetail(PYCouponDetailParam param) {
        // On success the response data goes to the view as is and may be null; any failure calls
        // getCouponDetailFiled instead.
        addSubscribe(API.getOrderCouponDetail(param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PYCouponDetail>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<PYCouponDetail> bean) {
                        if(mView != null) {
                            mView.getCouponDetailSuccess(bean.getData());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        mView.getCouponDetailFiled();
                    }
                }));
    }

    @Override
    public void getToUsePath(String couponId) {
        // The loading dialog is shown before subscribing, and each path below hides it if the view
        // is still present.
        if (mView != null) {
            mView.showLoadingDialog();
        }
        addSubscribe(API.getCouponToUsePath(couponId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Map<String, String>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<Map<String, String>> bean) {
                        if (mView != null) {
                            Map<String, String> data = bean.getData();
                            // A usable response must carry a jumpRoutingUrl entry. For data
                            // {jumpRoutingUrl: r} the view receives couponId and r, while null
                            // data or a map without that key shows the coupon_use_info_error
                            // toast.
                            if (data != null && data.containsKey("jumpRoutingUrl")) {
                                mView.jumpToUseCoupon(couponId, data.get("jumpRoutingUrl"));
                            } else {
                                String toastStr = XesApplicationUtil.application.getString(R.string.coupon_use_info_error);
                                CenterToastUtil.showTips(XesApplicationUtil.application, toastStr);
                            }
                            // Hidden after either branch, so the dialog does not stay up while the
                            // toast is shown.
                            mView.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                        }
                        // The server message is shown when it has text; a null or empty message
                        // falls back to the coupon_use_info_error string.
                        String toastStr = (msg == null || msg.isEmpty()) ? XesApplicationUtil.application.getString(R.string.coupon_use_info_error) : msg;
                        CenterToastUtil.showTips(XesApplicationUtil.application, toastStr);
                    }
                }));
    }

    @Override
    public void inviteNew() {
        // Success passes the response data to the view when the view is still present.
        addSubscribe(API.inviteNew()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<InviteNewBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<InviteNewBean> bean) {
                        if(mView != null) {
                            mView.inviteNewSuccess(bean.getData());
                        }
                    }

                    // An empty override that skips super, so a failure produces no view callback
                    // and none of the base failure handling runs.
                    @Override
                    public void onFailed(int code, String msg) {
                    }
                }));
    }

}
