/*
 * Loads refund progress in one request. It puts the view into its loading state, calls
 * getTuifeiProgress with the four ids unchanged, and passes the response data to the view.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiStagesBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class TuifeiProgressPresenter extends RxPresenter<TuifeiProgressContract.View>
        implements TuifeiProgressContract.Presenter {
    private API API;

    @Inject
    public TuifeiProgressPresenter(API API) {
        this.API = API;
    }

    @Override
    public void loadTuifeiProgress(String studentID, String classID, String stepID, String stageIndex) {
        mView.stateLoading();
        // Errors are reported with SHOW_ERROR_VIEW, unlike the toast mode the submit presenter
        // uses.
        addSubscribe(API.getTuifeiProgress(studentID, classID, stepID, stageIndex).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new
                NetSubscriber<BaseResponse<TuifeiStagesBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {

                    @Override
                    public void onDataSuccess(BaseResponse<TuifeiStagesBean> baseResponse) {
                        // The data is forwarded without any check, so the view receives whatever
                        // getData returns.
                        mView.onTuifeiProgressLoaded(baseResponse.getData());
                    }
                }));
    }

}
