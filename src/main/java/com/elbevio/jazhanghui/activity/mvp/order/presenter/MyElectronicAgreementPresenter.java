/*
 * Loads a contract list through the API and turns the outcome into view calls: the list on
 * success, or an error state with a refresh label on either kind of failure.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.order.model.ContractResponse;
import com.elbevio.jazhanghui.activity.mvp.order.model.GetContractListRequestBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class MyElectronicAgreementPresenter extends RxPresenter<MyElectronicAgreementContact.View> implements MyElectronicAgreementContact.Presenter {
    private API api;

    @Inject
    public MyElectronicAgreementPresenter(API api) {
        this.api = api;
    }
    @Override
    public void getContractList(GetContractListRequestBean requestBean,boolean isImitativeRefresh,boolean isLoadmore) {
        // The refresh and load-more flags are not sent with the request; they are captured and
        // handed back unchanged with the result.
        addSubscribe(api.getContractList(requestBean).compose(RxUtil.<BaseResponse<List<ContractResponse>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<ContractResponse>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<ContractResponse>> data) {
                        super.onDataSuccess(data);
                        // A null response or a null list produces no view call, so the view keeps
                        // its current state.
                        if (data!=null&&data.getData()!=null){
                            mView.getContractListSucceed(data.getData(),isImitativeRefresh,isLoadmore);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        mView.stateError(msg,R.drawable.xeslogin_ic_common_connect_error, XesApplicationUtil.application.getString(R.string.refresh_txt));
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        mView.stateError(XesApplicationUtil.application.getString(R.string.search_net_error),R.drawable.xeslogin_ic_common_connect_error, XesApplicationUtil.application.getString(R.string.refresh_txt));
                    }
                }));
    }
}
