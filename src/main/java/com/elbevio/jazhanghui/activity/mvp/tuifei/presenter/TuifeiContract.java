/*
 * Declares the two sides of the refund-submit screen: the presenter sends a refund, requests a
 * verification code and fetches refund reasons, and the view receives each result through its own
 * callback.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.LoopRefundBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.RefundExpandReasonBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.SubmitRefund;

import java.util.List;

public class TuifeiContract {

    public interface Presenter extends BasePresenter<View> {

        /**
         * 发送退费请求
         */
        void commitTuifei(SubmitRefund submitRefund);

        /**
         * 发验证码
         */
        void getCode(String registerId);

        /**
         * Loads refund reasons for one registration, and the results reach the view through
         * getRefundReasonSucc.
         */
        void getRefundReason(String registId);
    }

    public interface View extends BaseView {


        void onSubmitSucc(LoopRefundBean object);

        void onCodeGeted(BaseResponse object);

        void getRefundReasonSucc(List<RefundExpandReasonBean> data);
    }
}
