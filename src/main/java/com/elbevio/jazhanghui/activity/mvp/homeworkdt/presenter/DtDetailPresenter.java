/*
 * Presenter that loads the questions of a detail page through the injected API and hands them to
 * the attached view. On success it stamps every question with the request's type and the list size
 * before delivery, so each item knows its paper type and how many questions there are. Failures
 * forward only the error code to the view.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.DtDetailRequest;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.Question;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class DtDetailPresenter extends RxPresenter<DtDetailContract.View> implements DtDetailContract.Presenter {

    private com.elbevio.jazhanghui.activity.common.http.api.API API;

    @Inject
    public DtDetailPresenter(API api) {
        this.API = api;
    }

    @Override
    public void getDtDetail(final DtDetailRequest request) {
        // The request is final because the success handler reads its type after the response
        // arrives.
        addSubscribe(API.getDtDetail(request)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<Question>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<Question>> baseResponse) {
                        List<Question> data = baseResponse.getData();
                        // A null or empty list returns without calling the view, so neither the
                        // success nor the exception callback fires in that case.
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        // Example: a response with 3 questions gives each of them total 3 and the
                        // request's type, so every item carries the full count, not its own
                        // position.
                        int size = data.size();
                        for (Question question : data) {
                            question.setPaperType(request.getType());
                            question.setXesAppHomeworkTotal(size);
                        }
                        mView.onGetDtDetailSuccess(data);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        //出现异常错误码
                        mView.onDtDetailException(errorCode);
                    }
                }));
    }


}
