/*
 * Declares the two sides of the scholarship order screen. The presenter asks for finished-order
 * and refund lists by page and page size, or for pre-refund details by id. The view receives each
 * list with a message, or the pre-refund bean together with the id it was requested for.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.order.model.ScholarshipResponse;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipPreRefundBean;

import java.util.List;

/**
 * <dl>
 * <dt>OrderScholarContract</dt>
 * <dd>MVP View Presenter </dd>
 * </dl>
 */
public interface OrderScholarContract {

    interface View extends BaseView {
        void scholarshipFinishOrderResult(List<ScholarshipResponse> list, String msg);

        void scholarshipRefundListResult(List<ScholarshipResponse> list, String msg);

        void onPreRefundInfo(ScholarshipPreRefundBean data, String id);
    }

    interface Presenter extends BasePresenter<View> {
        void scholarshipFinishOrder(int page, int pageSize);

        void scholarshipRefundList(int page, int pageSize);

        void getPreRefundInfo(String id);
    }
}
