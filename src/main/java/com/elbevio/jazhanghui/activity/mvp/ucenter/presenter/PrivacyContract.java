/*
 * Pairs the privacy screen with its presenter: one request for the policy list of a series,
 * answered by one callback with that list.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PolicyListBean;

import java.util.List;

public interface PrivacyContract {

    interface View extends BaseView {

        void getPrivacyPolicyListSucc(List<PolicyListBean> list);
    }

    interface Presenter extends BasePresenter<PrivacyContract.View> {
        void getPrivacyPolicyList(int seriesID);
    }

}
