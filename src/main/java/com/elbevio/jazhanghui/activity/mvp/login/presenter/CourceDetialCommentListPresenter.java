/*
 * Loads course comments into a list view. loadListData sends the request bean through the API and
 * applies RxUtil's scheduler transformer. On success it hands the response's comment list to
 * mView, inherited from RxPresenter, together with the same refresh flag. The subscription is kept
 * through addSubscribe.
 */
package com.elbevio.jazhanghui.activity.mvp.login.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCommentRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCommentResponseBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class CourceDetialCommentListPresenter extends RxPresenter<ListContract.View> implements ListContract.Presenter<PYCommentRequestBean> {

    private API API;

    @Inject
    public CourceDetialCommentListPresenter(API api) {
        API = api;
    }

    @Override
    public void loadListData(boolean isRefresh, PYCommentRequestBean baseRequestBean) {
        // isRefresh is captured by the anonymous subscriber and passed back unchanged, so the view
        // can match each result to the load that asked for it. subscribeWith returns that
        // subscriber, which addSubscribe receives.
        addSubscribe(API.getPYCourceDetialOnlineComment(baseRequestBean).compose(RxUtil.<BaseResponse<PYCommentResponseBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PYCommentResponseBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<PYCommentResponseBean> pyCommentResponseBeanBaseResponse) {
                        // A missing data payload still reaches the view, as a null list, so the
                        // view must handle null as well as empty lists.
                        if (pyCommentResponseBeanBaseResponse.getData() != null) {
                            mView.onListDataLoaded(isRefresh, pyCommentResponseBeanBaseResponse.getData().getComments());
                        } else {
                            mView.onListDataLoaded(isRefresh, null);
                        }
                    }
                }));
    }
}
