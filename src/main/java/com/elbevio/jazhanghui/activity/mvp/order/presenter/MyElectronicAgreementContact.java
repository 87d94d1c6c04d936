/*
 * Pairs a view and a presenter for a contract list: getContractList takes a request bean plus two
 * flags, and getContractListSucceed receives the contracts with two flags of the same kind.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.order.model.ContractResponse;
import com.elbevio.jazhanghui.activity.mvp.order.model.GetContractListRequestBean;

import java.util.List;

public interface MyElectronicAgreementContact {

    interface View extends BaseView {
        void getContractListSucceed(List<ContractResponse> contracts,boolean isImitativeRefresh,boolean isLoadmore);
    }


    interface Presenter extends BasePresenter<View> {
        void getContractList(GetContractListRequestBean requestBean,boolean isImitativeRefresh,boolean isLoadmore);
    }

}
