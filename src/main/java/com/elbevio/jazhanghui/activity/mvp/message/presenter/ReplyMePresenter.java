/*
 * Loads the reply list and deletes replies through the injected API, registering each Rx
 * subscription with addSubscribe. When loading fails, the code separates server-reported failures
 * from network failures. It gives the view a different drawable for each kind, together with a
 * message from the response or from the network layer.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.message.model.ReplayMineBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ReplyMePresenter extends RxPresenter<ReplyMeContract.View> implements ReplyMeContract.Presenter {

    /**
     * Assigned once in the injected constructor.
     */
    private API api;

    @Inject
    public ReplyMePresenter(API api) {
        this.api = api;
    }

    @Override
    public void getReplayList(Map<String, String> map) {
        addSubscribe(api.getReplayList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<ReplayMineBean.DataEntity>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<ReplayMineBean.DataEntity>> data) {
                        if (null != mView) {
                            mView.getReplayListSuccess(data.getData());
                        }
                    }

                    // The server answered but reported a failure, so the message comes from the
                    // response body's getMsg and is paired with the server-error drawable.
                    @Override
                    public void onDataFailed(BaseResponse  errorData) {
                        if (null != mView) {
                            mView.getReplayListFailed(R.drawable.xeslogin_ic_common_server_error, errorData.getMsg());
                        }
                    }

                    // The request did not get a usable answer, so the network error text is paired
                    // with the connect-error drawable.
                    @Override
                    public void onNetFailed(int what, String error) {
                        if (null != mView) {
                            mView.getReplayListFailed(R.drawable.xeslogin_ic_common_connect_error, error);
                        }
                    }
                }));
    }

    /**
     * The success callback takes a raw BaseResponse and does not read the Boolean payload, and
     * unlike the list callbacks it does not check mView for null.
     */
    @Override
    public void deleteReplay(Map<String, String> map) {
        addSubscribe(api.deleteReplay(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Boolean>>(mView,NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse data) {
                        mView.deleteReplaySuccess();
                    }
                }));
    }
}
