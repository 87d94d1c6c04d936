/*
 * Drives a refund submission: commitTuifei posts the request, takes the queryKey the server
 * returns, then polls loopRefundQueue with a countdown starting at 3. Polling stops when a result
 * with a registId arrives or when the countdown passes below zero. Retries are scheduled on a
 * Handler with delays from DelayTimeHelper, and each step reports to the view held by RxPresenter.
 * mSubmitRefund is shared between the submit call and the polling callbacks so that success can be
 * tracked with the same registration id.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.LoopRefundBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.RefundExpandReasonBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.RefundLoopResponse;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.SubmitRefund;
import com.elbevio.jazhanghui.activity.utils.DelayTimeHelper;
import com.elbevio.jazhanghui.activity.utils.FinishTimeHelper;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TuifeiPresenter extends RxPresenter<TuifeiContract.View> implements TuifeiContract.Presenter {
    /**
     * Created with the no-argument constructor, so delayed retries run on the looper of the thread
     * that built the presenter.
     */
    private Handler handler = new Handler();
    private API API;
    /**
     * The last submitted request, read by the polling success callback to track reg_id.
     */
    private SubmitRefund   mSubmitRefund;

    @Inject
    public TuifeiPresenter(API API) {
        this.API = API;
    }


    /**
     * Precondition: refund.registList must hold at least one item, because the failure callback
     * and the later success tracking both read its first registId.
     */
    @Override
    public void commitTuifei(final SubmitRefund refund) {
        mView.showLoadingDialog();
        this.mSubmitRefund = refund;
        addSubscribe(API.submitTuifei(refund).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new
                NetSubscriber<BaseResponse<RefundLoopResponse>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {

                    @Override
                    public void onDataSuccess(BaseResponse<RefundLoopResponse> baseResponse) {
                        RefundLoopResponse data = baseResponse.getData();
                        // Without a body or a queryKey there is nothing to poll, so the flow stops
                        // here with a failure toast.
                        if (data == null) {
                            ToastUtil.show(XesApplicationUtil.application, XesApplicationUtil.application.getString(R.string.do_oper_fail));
                            return;
                        }

                        String queryKey = data.queryKey;
                        if (TextUtils.isEmpty(queryKey)) {
                            ToastUtil.show(XesApplicationUtil.application, XesApplicationUtil.application.getString(R.string.do_oper_fail));
                            return;
                        }
                        // Keeps the loading dialog up while polling runs.
                        mView.showLoadingDialog();
                        // Starts the timer that the polling success path ends under the same key
                        // to report polling_duration.
                        FinishTimeHelper.Companion.start("loopTuifeiQueue");
                        // A countdown of 3 allows up to four poll requests, at 3, 2, 1 and 0,
                        // before polling gives up.
                        loopControler(queryKey,3);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("toast_value", msg);
                        // Submit failures and the later success share event id 14-017-004$0.0.3
                        // and differ only by toast_value.
                        map.put("reg_id",refund.registList.get(0).registId);
                        TrackUtil.track("14-017-004$0.0.3",map);
                    }
                }));
    }

    /**
     * 循环发起请求
     * @param mKey
     */
    private void loopControler(String mKey,int loopTime) {
        // The single entry point for the first poll and for every retry.
        loopTuifeiQueue(mKey,loopTime);
    }

    /**
     * 获取退费状态
     * @param mKey
     */
    private void loopTuifeiQueue(final String mKey, final int loopTime) {
        // Ends polling; this is reached only after a failed poll at countdown 0, which calls back
        // with -1.
        if (loopTime < 0) {
            mView.hideLoadingDialog();
            ToastUtil.show(XesApplicationUtil.application, XesApplicationUtil.application.getString(R.string.do_oper_fail));
            return;
        }
        addSubscribe(API.loopRefundQueue(mKey).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new
                NetSubscriber<BaseResponse<ArrayList<LoopRefundBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {

                    @Override
                    public void onDataSuccess(BaseResponse<ArrayList<LoopRefundBean>> baseResponse) {
                        ArrayList<LoopRefundBean> data = baseResponse.getData();
                        // An empty list, or a first item without a registId, ends this callback
                        // without notifying the view and without scheduling another poll.
                        if (ListUtils.isEmpty(data)) return;

                        LoopRefundBean refundBean = data.get(0);
                        if (TextUtils.isEmpty(refundBean.registId)) {//说明没有成功
                            return;
                        }
                        // Reporting errors are swallowed, so APM logging can never block the view
                        // callback below.
                        try {
                            Map<String,Object> extraMap = new HashMap<>();
                            extraMap.put("url_api","/v2/py/refund/getRejectionResult");
                            // Counts the retries already made: 0 when the first poll at countdown
                            // 3 succeeds, 3 when the poll at countdown 0 does.
                            extraMap.put("polling_cout",3-loopTime);
                            extraMap.put("polling_duration", FinishTimeHelper.Companion.end("loopTuifeiQueue"));
                            TalApm.reportRealTimeLog(extraMap);
                        } catch (Exception e) {
                        }
                        mView.onSubmitSucc(refundBean);
                        // Guards only the tracking step, since the view has already been told of
                        // success.
                        if (mSubmitRefund == null) {
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("toast_value", "退费成功");
                        map.put("reg_id",mSubmitRefund.registList.get(0).registId);
                        TrackUtil.track("14-017-004$0.0.3",map);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {

                      // At countdown 0 any failure, whatever its status code, recurses with -1 at
                      // once and so hits the give-up branch.
                      if (loopTime <= 0) {
                          loopControler(mKey, loopTime - 1);
                      } else {
                          // Status code 1 is the only failure that schedules a retry. For
                          // countdown 3, the next attempt uses countdown 2 after the delay
                          // DelayTimeHelper gives for 2.
                          if (baseResponse.getStatusCode() == 1) {
                              mView.showLoadingDialog();
                              handler.postDelayed(() -> loopControler(mKey, loopTime - 1),
                                      DelayTimeHelper.getDownDelayTimeInTuifeiPresenter(loopTime - 1));
                          } else {
                              // Any other status falls back to the base handling and stops
                              // polling.
                              super.onDataFailed(baseResponse);
                          }
                      }
                    }
                }));
    }



    /**
     * The request always sends "0" as its argument; registerId only labels the tracking events for
     * success, server failure and network failure.
     */
    @Override
    public void getCode(String registerId) {
        addSubscribe(API.getCode("0").compose(RxUtil.rxSchedulerHelper()).subscribeWith(new
                NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse object) {
                        mView.onCodeGeted(object);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("toast_value", "获取验证码成功");
                        map.put("reg_id",registerId);
                        TrackUtil.track("14-017-006$0.0.3",map);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("toast_value", msg);
                        map.put("reg_id",registerId);
                        TrackUtil.track("14-017-006$0.0.3",map);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("toast_value", "网络未连接");
                        map.put("reg_id",registerId);
                        TrackUtil.track("14-017-006$0.0.3",map);
                    }
                }));
    }

    /**
     * Shows the loading dialog and hands the returned list, as it arrives, to the view.
     */
    @Override
    public void getRefundReason(String registId) {

        mView.showLoadingDialog();
        addSubscribe(API.getRefundReason(registId).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new
                NetSubscriber<BaseResponse<List<RefundExpandReasonBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<RefundExpandReasonBean>> object) {
                        mView.getRefundReasonSucc(object.getData());
                    }


                }));
    }
}
