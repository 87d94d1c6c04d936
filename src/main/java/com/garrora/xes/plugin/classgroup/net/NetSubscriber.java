/*
 * Base RxJava subscriber that sorts each emitted item into a success or failure hook, and turns
 * stream errors into a toast plus an onFailed callback. onNext checks the BaseResponse status
 * code. onError classifies the throwable with ExceptionEngine, then calls onNetFailed and
 * onComplete. Subclasses override only the empty hooks they need.
 */
package com.garrora.xes.plugin.classgroup.net;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.net.exception.ApiException;
import com.garrora.xes.plugin.classgroup.net.exception.ExceptionEngine;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class NetSubscriber<T> extends ResourceSubscriber<T> {

    protected NetSubscriber() {

    }

    @Override
    public void onNext(T t) {
        // Null items reach no hook at all.
        if (t == null) {
            return;
        }
        if (t instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) t;
            // Only status code 0 counts as success. Any other code, and any item that is not a
            // BaseResponse, goes to onDataFailWithoutView.
            if (response.getStatusCode() == 0) {
                onDataWithoutView(t);
                LogUtil.e("onComplete", "onDataWithoutView");
            } else {
                onDataFailWithoutView(t);
                LogUtil.e("onComplete", "onDataFailWithoutView");
            }
            LogUtil.e("onComplete", "null");

        } else {
            onDataFailWithoutView(t);
        }
    }

    /**
     * 不包含View操作的data
     *
     * @param data
     */
    public void onDataWithoutView(T data) {


    }

    /**
     * 网络失败，但是没有异常，是在data中
     *
     * @param data
     */
    public void onDataFailWithoutView(T data) {

    }

    @Override
    public void onError(Throwable e) {
        // The engine gets the app context, so its messages come from string resources when a
        // context exists. onComplete is called here by hand, so overrides of it also run after an
        // error.
        ApiException ex = ExceptionEngine.handleException(e, NimHelper.getmContext());
        e.printStackTrace();
        onNetFailed(ex.code, ex.getMessage());
        onComplete();
    }


    @Override
    public void onComplete() {
        LogUtil.e("onComplete", "onComplete");
    }

    /**
     * 联网失败统一处理
     */
    public void onNetFailed(int code, String msg) {

        Context context = NimHelper.getmContext();
        // Without a context this returns before onFailed, so subclasses get no failure callback.
        if (context == null) {
            return;
        }
        // An empty message picks the toast by connectivity: the offline text when there is no
        // network, otherwise the system error text.
        if (TextUtils.isEmpty(msg)) {
            if (!NetworkUtil.isNetAvailable(context)) {
                ToastUtil.show(context, context.getString(R.string.classgroup_net_fail_toast));
            } else {
                ToastUtil.show(context, context.getString(R.string.classgroup_hk_system_error));
            }
        } else {
            ToastUtil.show(context, msg);
        }
        onFailed(code, msg);
    }

    public void onFailed(int code, String errorMsg) {
    }


}
