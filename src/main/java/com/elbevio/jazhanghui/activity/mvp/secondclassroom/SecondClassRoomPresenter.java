/*
 * Fetches one page of lessons through the API on the scheduler set from RxUtil and forwards the
 * outcome to the view. The subscription is registered with addSubscribe. Both callbacks carry the
 * caller's isLoadMore flag unchanged. When isShowLoading is true, the loading state set here is
 * cleared on success and on failure alike.
 */
package com.elbevio.jazhanghui.activity.mvp.secondclassroom;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

public class SecondClassRoomPresenter extends RxPresenter<SecondClassRoomContract.View> implements SecondClassRoomContract.Presenter {
    API API;

    @Inject
    public SecondClassRoomPresenter(API api) {
        this.API = api;
    }

    @Override
    public void getSecondClassRoomInfo(final boolean isShowLoading, final boolean isLoadMore, Map<String, String> params) {
        // Only the first load and error-screen retries pass true; pull-to-refresh and load-more
        // rely on the list's own indicators.
        if (isShowLoading) {
            mView.stateLoading();
        }
        addSubscribe(API.getSecondClassRoomLessonList(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PYListDataResponse>>(mView) {

                    @Override
                    public void onDataSuccess(BaseResponse<PYListDataResponse> response) {
                        // Clears the loading state before calling the view, so an empty or error
                        // screen set by the view is not replaced afterwards.
                        if (isShowLoading) {
                            mView.stateMain();
                        }
                        // The data may be null; the view treats null as an empty result.
                        PYListDataResponse data = response.getData();
                        mView.onGetLessonListDataSucc(isLoadMore, data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Runs NetSubscriber's own failure handling before restoring the view and
                        // reporting the error code and message.
                        super.onFailed(code, msg);
                        if (isShowLoading) {
                            mView.stateMain();
                        }
                        mView.onGetLessonListDataFailed(isLoadMore, code, msg);
                    }
                })
        );
    }
}
