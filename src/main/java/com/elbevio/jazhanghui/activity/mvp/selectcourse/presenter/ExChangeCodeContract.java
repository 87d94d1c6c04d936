/*
 * Pairs the view and presenter interfaces for an exchange-code search. The presenter's getDatas
 * takes a SearchRequestBean, and the view gets that same request back together with a result list
 * and a request id.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeDataBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchRequestBean;

import java.util.List;

public interface ExChangeCodeContract {
    interface View extends BaseView{

        /**
         * With ExChangeCodePresenter, the list and requestId are both null when the response has
         * no usable exchange data.
         */
        void onSearchExChangeClassSucc(SearchRequestBean searchRequestBean, List<ExChangeDataBean> exChangeDataBeanList, String requestId);
    }

    interface Presenter extends BasePresenter<View>{

        void getDatas(SearchRequestBean searchRequestBean);
    }
}
