/*
 * Loads home tabs from the API and reports both outcomes through the same view callback. On
 * success, the list and its cache flag are forwarded. On failure, the view gets a null list with
 * the flag set to true.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeTabsBean;

import java.util.List;

import javax.inject.Inject;

public class PkgHeadlinePresenter extends RxPresenter<PkgHeadlineContract.View> implements PkgHeadlineContract.Presenter {
    private com.elbevio.jazhanghui.activity.common.http.api.API API;

    @Inject
    public PkgHeadlinePresenter(API api) {
        this.API = api;
    }

    @Override
    public void getHomeTabs() {
        // NetSubscriber is given mView and ACTION_NONE, and the request is registered through
        // addSubscribe.
        addSubscribe(NetHelper.getInstance().request(API.getHomeTabs(), new NetSubscriber<BaseResponse<List<HomeTabsBean>>>(mView, NetSubscriber.ACTION_NONE) {

            @Override
            public void onDataSuccess(BaseResponse<List<HomeTabsBean>> data) {
                // mView may be null by the time the response arrives, so it is checked before each
                // callback.
                if (null != mView) {
                    mView.onGetHomeTabsSuccess(data.getData(), data.isNetCache());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                if (null != mView) {
                    // Failure reuses the success callback with (null, true), so the view must
                    // treat a null list as no data.
                    mView.onGetHomeTabsSuccess(null, true);
                }

            }
        }));
    }
}
