/*
 * Contract for the refund-applied screen. The presenter requests an image advertisement using a
 * RefundApplySuccReqBean, and the view receives a RefundApplySuccRespBean through
 * getImgAdvertisingSucceed. No failure callback is declared.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundApplySuccReqBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundApplySuccRespBean;

public interface RefundApplySuccContract {

    interface Presenter extends BasePresenter<View> {
        void getImgAdvertising(RefundApplySuccReqBean bean);
    }

    interface View extends BaseView {
        void getImgAdvertisingSucceed(RefundApplySuccRespBean bean);
    }

}
