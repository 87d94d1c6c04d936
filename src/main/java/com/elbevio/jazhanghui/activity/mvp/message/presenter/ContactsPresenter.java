/*
 * Requests the contacts list through the injected API and hands the full response to the view on
 * success. It overrides no failure callback, so errors are left to NetSubscriber in its
 * SHOW_ERROR_VIEW mode.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.message.model.Contacts;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class ContactsPresenter extends RxPresenter<ContactsContract.View>
        implements ContactsContract.Presenter{

    API api;

    @Inject
    public ContactsPresenter(API api) {
        super();
        this.api = api;
    }

    @Override
    public void getContract(String url, boolean isFile, String filePath) {
        // The url, isFile and filePath values are forwarded unchanged, and the presenter does not
        // check them. The subscription is registered through addSubscribe from RxPresenter.
        addSubscribe(api.getContactsList(url, isFile ,filePath)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Contacts>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<Contacts>  contractsBaseResponse) {
                        mView.getContracts(contractsBaseResponse);
                    }
                }));
    }
}
