/*
 * Loads pages of teacher comments and sends each outcome to a separate view callback. Parsed data
 * goes to getCommentInfo, data failures to getCommentInfoError, and network failures to
 * getCommentInfoNetError. Each handler runs NetSubscriber's own handling first through super, then
 * notifies the view.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class StudentCommentPresenter extends RxPresenter<StudentCommentContract.View> implements StudentCommentContract.Presenter {

    /**
     * Constructor-injected service. The field name matches the type name, so API.getCommentInfo
     * below is an instance call.
     */
    private API API;


    @Inject
    public StudentCommentPresenter(API api) {
        this.API = api;
    }

    @Override
    public void getComment(String teachers, int pages, int rowNum, int flag, String label) {
        // Applies RxUtil's scheduler transform and registers the subscription through
        // RxPresenter's addSubscribe. Every callback dereferences mView, so the view must still be
        // attached when the reply arrives.
        addSubscribe(API.getCommentInfo(teachers, pages, rowNum, flag, label)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<StudentCommentBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<StudentCommentBean> studentCommentBeanBaseResponse) {
                        super.onDataSuccess(studentCommentBeanBaseResponse);
                        mView.getCommentInfo(studentCommentBeanBaseResponse);

                    }


                    @Override
                    public void onNetFailed(int netcode, String msg) {
                        super.onNetFailed(netcode, msg);
                        mView.getCommentInfoNetError();
                    }

                    @Override
                    public void onDataFailed(BaseResponse studentCommentBeanBaseResponse) {
                        super.onDataFailed(studentCommentBeanBaseResponse);
                        mView.getCommentInfoError();

                    }
                }));
    }


}
