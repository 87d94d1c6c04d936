/*
 * Contract for choosing a beta group: the presenter sends a SelectGroupBean and the view receives
 * the server's response, or null when the request fails.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.SelectGroupBean;

public interface InternalTestContract {

    interface View extends BaseView{
        void betaVersionSelectResult(BaseResponse<SelectGroupBean> beanBaseResponse);
    }


    interface Presenter extends BasePresenter<View> {
        void betaVersionSelect(SelectGroupBean bean);
    }
}
