/*
 * Declares the contract between the service-center list screen and its presenter. The presenter
 * has three requests: the list, the filter for a city code, and a subscribe-class check. The view
 * has callbacks for the results, plus a separate error callback for the list and one for the
 * filter.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ScheduleAuditionBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.FilterResult;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SereverCenterListBean;

public interface ServiceCenterContract {
    public interface View extends BaseView {
        /**
         * Unlike the filter error, which takes no arguments, the list error carries an error code,
         * a message and a start value.
         */
        void ongetListError(int errorCode, String msg, int start);
        void ongetFliterError();
        /**
         * Success receives the ListRequestBean together with the result, so the view can relate
         * the list to the request that produced it.
         */
        void getServiceCenterListSuccess(ListRequestBean listRequestBean, SereverCenterListBean bean);
        void getServiceCenterFilterSuccess(FilterResult filterResult);
        void isSubscribeClassOpenSucceed(ScheduleAuditionBean scheduleAuditionBean);
    }

    public interface Presenter extends BasePresenter<ServiceCenterContract.View> {
        void getServiceCenterList(ListRequestBean listRequestBean);
        void getServiceCenterFilter(String city_code);
        void isSubscribeClassOpen();
    }

}
