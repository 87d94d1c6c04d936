/*
 * Fetches order-related data for a view through the injected API. It can load a tutor teacher list
 * chained with official account info, check whether a contract must be signed, and query the
 * available payment types. Every request is composed with RxUtil.rxSchedulerHelper, subscribed
 * with a NetSubscriber built on mView, and its subscription is passed to addSubscribe. The view
 * hears back only through the success overrides written here, so this class makes no view call
 * when a request fails.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTeacherBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.QueryNeedContractResponse;
import com.elbevio.jazhanghui.activity.mvp.order.model.QueryPaymentType;
import com.elbevio.jazhanghui.activity.mvp.order.model.WechatOfficialAccountInfo;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.ArrayList;

import javax.inject.Inject;

@Deprecated
public class CouponUrlPresenter extends RxPresenter<CouponUrlContact.View> implements CouponUrlContact.Presenter {
    private API api;

    @Inject
    public CouponUrlPresenter(API api) {
        this.api = api;
    }

    @Override
    public void queryTeacherList(String type) {
        // With no stored student_id there is no network call at all; the view is told at once with
        // both arguments null and must treat that as the empty case.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            mView.onQueryTeacherlistAndWechatOfficialAccount(null,null);
        } else {
            // The request sends the stored uid plus type; student_id only decides whether the call
            // is made.
            addSubscribe(api.getTutorTeacherList(PreferenceUtil.getStr("uid"), type)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<ArrayList<PayTeacherBean>>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<ArrayList<PayTeacherBean>> t) {
                            // The account request starts only after the teacher list succeeds, and
                            // t stays captured so both payloads reach the view in one call. If
                            // either request fails, the combined callback is skipped.
                            addSubscribe(api.getWechatOfficialAccountInfo()
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .subscribeWith(new NetSubscriber<BaseResponse<WechatOfficialAccountInfo>>(mView) {
                                        @Override
                                        public void onDataSuccess(BaseResponse<WechatOfficialAccountInfo> t2) {
                                            mView.onQueryTeacherlistAndWechatOfficialAccount(t.getData(),t2.getData());
                                        }
                                    }));
                        }
                    }));
        }
    }

    @Override
    public void queryNeedContract() {
        addSubscribe(api.queryNeedContract().compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<QueryNeedContractResponse>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<QueryNeedContractResponse> data) {
                        super.onDataSuccess(data);
                        // The view is notified only when a payload exists and isHasContract is
                        // true; a null body or a false flag ends with no view call.
                        if (data != null && data.getData() != null && data.getData().isHasContract()) {
                            mView.onQueryNeedContractSuccees(data.getData());
                        }

                    }

                }));
    }

    @Override
    public void queryPaymentType(String typeCourse) {
        addSubscribe(api.queryPaymentType(typeCourse).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<QueryPaymentType>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<QueryPaymentType> data) {
                        super.onDataSuccess(data);
                        if (data != null && data.getData() != null && mView != null) {
                            mView.onQueryPaymentTypeSuccess(data.getData());
                        }

                    }

                }));
    }
}
