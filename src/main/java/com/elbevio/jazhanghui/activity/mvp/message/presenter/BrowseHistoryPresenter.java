/*
 * Fetches browsing-history pages through the injected API and passes each result to the view. Both
 * methods check for a stored student id in preferences and send the view a null success when none
 * is stored. Otherwise they subscribe to the history request through the scheduler helper. The two
 * methods differ only in which view callbacks receive the result.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.message.model.BrowseHistoryInfoResult;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class BrowseHistoryPresenter extends RxPresenter<BrowseHistoryContract.View>
        implements BrowseHistoryContract.Presenter {
    
    private API api;

    @Inject
    public BrowseHistoryPresenter(API api) {
        this.api = api;
    }

    @Override
    public void getHistoryFirst(String studentsId, int page) {
        if (!TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            // Unlike the order list, the page number goes to the API as an int.
            addSubscribe(api.getBrowseHistory(page)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<BrowseHistoryInfoResult>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<BrowseHistoryInfoResult> response) {
                            mView.getHistorySuccessFirst(response);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // The base NetSubscriber failure handling runs first, then the view's
                            // first-load failure callback. Removing the super call would skip the
                            // base handling.
                            super.onFailed(code, msg);
                            mView.getHistoryFailureFirst(code, msg);
                        }
                    }));
        } else {
            // Null here means no student id is stored, so the view must tell it apart from a real
            // response.
            mView.getHistorySuccessFirst(null);
        }
    }

    @Override
    public void getHistory(String studentsId, int page) {
        if (!TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            addSubscribe(api.getBrowseHistory(page)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<BrowseHistoryInfoResult>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<BrowseHistoryInfoResult> response) {
                            mView.getHistorySuccess(response);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // Same order as the first-load failure: base handling first, then the
                            // view.
                            super.onFailed(code, msg);
                            mView.getHistoryFailure(code, msg);
                        }
                    }));
        } else {
            mView.getHistorySuccess(null);
        }
    }

}
