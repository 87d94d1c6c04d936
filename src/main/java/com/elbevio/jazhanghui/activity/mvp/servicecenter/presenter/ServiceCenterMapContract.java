/*
 * Contract for the service-center map screen. It has one list request on the presenter and a
 * success callback that receives the original request with the centers found, plus a general error
 * callback.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;

import java.util.List;

public interface ServiceCenterMapContract {

    public interface View extends BaseView {
        /**
         * The view gets the request bean back with the plain list of centers, not the full
         * response.
         */
        public void getServiceCenterListSuccess(ListRequestBean listRequestBean, List<ServiceCenterBean> list);

        /**
         * An error callback that takes an int alongside the Throwable.
         */
        public void onException(int what, Throwable e);
    }

    public interface Presenter extends BasePresenter<ServiceCenterMapContract.View> {
        public void getServiceCenterList(ListRequestBean bean);
    }

}
