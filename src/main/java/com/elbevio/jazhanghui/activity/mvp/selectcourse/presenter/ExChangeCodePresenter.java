/*
 * Runs a secondary search through the injected API and reports whether the result carries
 * exchange-code data. getDatas shows a loading dialog and subscribes through RxUtil's scheduler
 * helper. On every outcome it hides the dialog before calling the view: success goes to
 * onSearchExChangeClassSucc, and both failure kinds go to stateError with an error icon and a
 * refresh label. The subscription is registered through RxPresenter's addSubscribe. mView must be
 * attached before getDatas runs, because it is used immediately.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchResultChildBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class ExChangeCodePresenter extends RxPresenter<ExChangeCodeContract.View> implements ExChangeCodeContract.Presenter {
    private API mAPI;

    @Inject
    ExChangeCodePresenter(API api) {
        this.mAPI = api;
    }

    @Override
    public void getDatas(SearchRequestBean searchRequestBean){
        // Shown before the request starts; each of the three callbacks below hides it again.
        mView.showLoadingDialog();
        addSubscribe(mAPI.secondarySearch(searchRequestBean).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<SearchResultChildBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<SearchResultChildBean> value) {
                        // NetSubscriber's base handling runs before the dialog is hidden and the
                        // view is called.
                        super.onDataSuccess(value);
                        mView.hideLoadingDialog();
                        // Only data with is_exchange_code set and a non-empty exchange_data list
                        // counts as a hit. For example, is_exchange_code true with an empty list
                        // falls to the else branch.
                        if (value != null && value.getData() != null && value.getData().is_exchange_code && value.getData().exchange_data != null && value.getData().exchange_data.size() > 0){
                            mView.onSearchExChangeClassSucc(searchRequestBean, value.getData().exchange_data, value.getRequestId());
                        }else{
                            // The view still gets the original request, but with a null list and a
                            // null request id.
                            mView.onSearchExChangeClassSucc(searchRequestBean, null, null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        mView.hideLoadingDialog();
                        // A server-side failure shows the server's own message. A network failure,
                        // below, shows a fixed string resource instead.
                        mView.stateError(msg, R.drawable.xeslogin_ic_common_connect_error, XesApplicationUtil.application.getString(R.string.refresh_txt));
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        mView.hideLoadingDialog();
                        mView.stateError(XesApplicationUtil.application.getString(R.string.search_net_error), R.drawable.xeslogin_ic_common_connect_error, XesApplicationUtil.application.getString(R.string.refresh_txt));
                    }
                }));
    }

}
