/*
 * Deprecated coupon page contract. The presenter asks whether a contract is needed, and for an
 * order it asks for the teacher list and the payment type. The view receives each answer through
 * its own success callback. The teacher list callback also carries a WechatOfficialAccountInfo
 * alongside the teachers.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTeacherBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.QueryNeedContractResponse;
import com.elbevio.jazhanghui.activity.mvp.order.model.QueryPaymentType;
import com.elbevio.jazhanghui.activity.mvp.order.model.WechatOfficialAccountInfo;

import java.util.ArrayList;

@Deprecated
public interface CouponUrlContact {
    interface Presenter extends BasePresenter<View> {


        void queryNeedContract();

        void queryTeacherList(String orderNo);

        void queryPaymentType(String orderNo);
    }

    interface View extends BaseView {

        void onQueryNeedContractSuccees(QueryNeedContractResponse response);

        void onQueryPaymentTypeSuccess(QueryPaymentType type);

        void onQueryTeacherlistAndWechatOfficialAccount(ArrayList<PayTeacherBean> data, WechatOfficialAccountInfo info);
    }
}
