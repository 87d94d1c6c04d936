/*
 * Loads the teacher list shown after payment and reports it to a PaySuccessContact.View. The
 * single request shows a loading dialog and subscribes through RxUtil's scheduler helper. Whether
 * it succeeds or errors, the dialog is hidden before the matching success or failure callback
 * runs.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PaySuccessTeacherListBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class PaySuccessPresenter extends RxPresenter<PaySuccessContact.View> implements PaySuccessContact.Presenter {
    private API API;

    @Inject
    public PaySuccessPresenter(API api) {
        this.API = api;
    }

    @Override
    public void getPayTeacherList(String student_id) {
        mView.showLoadingDialog();
        addSubscribe(
                API.getPaySuccessTeacherList(student_id)
                        .compose(RxUtil.<BaseResponse<PaySuccessTeacherListBean>>rxSchedulerHelper())
                        .subscribeWith(new NetSubscriber<BaseResponse<PaySuccessTeacherListBean>>(mView,3) {
                            @Override
                            public void onDataSuccess(BaseResponse<PaySuccessTeacherListBean> bean) {
                                // Calls super first so NetSubscriber's own success handling runs
                                // before the dialog is hidden and the view is told.
                                super.onDataSuccess(bean);
                                mView.hideLoadingDialog();
                                // A null response skips payTeacherSuccess but still leaves the
                                // dialog hidden.
                                if(bean!=null){
                                    mView.payTeacherSuccess(bean.getData());
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Super runs first, then any error hides the dialog and reports
                                // payTeacherFailure to the view.
                                super.onError(e);
                                mView.hideLoadingDialog();
                                mView.payTeacherFailure();
                            }
                        }));
    }
}
