/*
 * Passes each item and error from a reactive stream to overridable callbacks and, when a page is
 * attached, to that page's loading, main and error states. onNext treats a BaseResponse with
 * status code 0 as success and any other code as a data failure. onError turns the Throwable into
 * an ApiException code and message, then runs onNetFailed and onComplete. The errorAction field
 * chooses how failures are shown: a toast, an error layout or nothing. It follows NetSubscriber
 * step for step, but builds on BaseNetSubscriber and calls clearDnsErrorTime for every non-null
 * item.
 */
package com.garrora.saas.corebusiness.network;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.saas.corebusiness.R;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.saas.corebusiness.network.exception.ApiException;
import com.garrora.saas.corebusiness.network.exception.ExceptionEngine;
import com.garrora.xes.app.net.httpdns.BaseNetSubscriber;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.garrora.xes.app.resource.base.BaseFragment;
import com.garrora.xes.app.resource.base.BaseView;

/**
 * 带httpdns的rxjava订阅包装类
 */

public abstract class NetDnsSubscriber<T> extends BaseNetSubscriber<T> {
    /**
     * 错误处理方式，弹出toast
     */
    public static final int SHOW_ERROR_TOAST = 1;
    /**
     * 错误处理方式，显示错误布局
     */
    public static final int SHOW_ERROR_VIEW = 2;
    /**
     * 不做错误处理
     */
    public static final int ERROR_NONE = 3;
    /**
     * 网络返回后不去掉加载效果 不替换错误布局
     */
    public static final int ACTION_NONE = 4;
    /**
     * Read on every callback, so changing it after construction changes how later results are
     * shown. A value other than the four constants acts like ERROR_NONE, except that the loading
     * dialog is still hidden.
     */
    public int errorAction = ERROR_NONE;
    /**
     * When null, items go to onDataWithoutView or onDataFailWithoutView, and the default
     * onNetFailed does nothing with network errors.
     */
    private BaseView mView;

    /**
     * Leaves errorAction at ERROR_NONE, so failures show no toast or error layout unless the field
     * is set later.
     */
    protected NetDnsSubscriber(BaseView view) {
        this.mView = view;
    }

    /**
     * @param view        承载请求结果的页面
     * @param errorAction 选择错误的处理方式
     */
    public NetDnsSubscriber(BaseView view, int errorAction) {
        this.mView = view;
        this.errorAction = errorAction;
    }

    @Override
    public void onNext(T t) {
        if (t == null) {
            return;
        }
        // Runs before any status check, so a non-null item whose status code marks a failure also
        // triggers clearDnsErrorTime.
        clearDnsErrorTime();
        if (mView != null) {
            // With ACTION_NONE the loading dialog stays up after a reply; only onError hides it
            // whatever errorAction is.
            if (errorAction != ACTION_NONE) {
                mView.hideLoadingDialog();
            }
            if (errorAction == SHOW_ERROR_VIEW) {
                mView.stateMain();
            }
            // Example: with SHOW_ERROR_TOAST and a response of status 5 and an empty message, the
            // dialog is hidden, onDataFailed shows the generic service-error toast, and onFailed
            // gets 5.
            if (t instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) t;
                if (baseResponse.getStatusCode() == 0) {
                    onDataSuccess(t);
                } else {
                    onDataFailed(baseResponse);
                }
            } else {
                // A reply that is not a BaseResponse gets the fixed code 1001 and a local message;
                // only onFailed sees it, and no toast or error layout is shown.
                onFailed(1001, CoreBusiness.getApplication().getString(R.string.core_business_data_anya_error));
            }
        } else {
            if (t instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) t;
                if (baseResponse.getStatusCode() == 0) {
                    onDataWithoutView(t);
                } else {
                    onDataFailWithoutView(t);
                }
            } else {
                // onDataFailWithoutView only forwards BaseResponse items, so by default a
                // non-BaseResponse item with no page is dropped.
                onDataFailWithoutView(t);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        ApiException ex;
        // The dialog is hidden here even under ACTION_NONE; a fragment's getActivity result goes
        // to ExceptionEngine as it is.
        if (mView != null) {
            mView.hideLoadingDialog();
            Context context;
            if (mView instanceof BaseActivity) {
                context = (Context) mView;
            } else if (mView instanceof BaseFragment) {
                context = ((BaseFragment) mView).getActivity();
            } else {
                context = CoreBusiness.getApplication();
            }
            ex = ExceptionEngine.handleException(t, context);
        } else {
            ex = ExceptionEngine.handleException(t, null);
        }
        t.printStackTrace();
        // onComplete follows the failure callbacks, so cleanup placed in an override also runs on
        // errors.
        onNetFailed(ex.code, ex.getMessage());
        onComplete();
    }

    public void onDataSuccess(T t) {

    }

    /**
     * Shows the failure on the page and then calls onFailed; with no page it does nothing, not
     * even onFailed. For an empty msg the error layout uses the connect-error text, while the
     * toast uses the service-error text.
     */
    public void onNetFailed(int code, String msg) {
        if (mView != null) {
            Context context;
            if (mView instanceof BaseActivity) {
                context = (Context) mView;
            } else if (mView instanceof BaseFragment) {
                context = ((BaseFragment) mView).getActivity();
            } else {
                context = CoreBusiness.getApplication();
            }
            // A fragment that is not attached returns null from getActivity, so the application
            // context is used to look up strings.
            if (context == null) {
                context = CoreBusiness.getApplication();
            }
            if (errorAction == SHOW_ERROR_VIEW) {
                if (TextUtils.isEmpty(msg)) {
                    mView.stateError(
                            context.getString(R.string.core_business_network_connect_error_new),
                            R.drawable.commonbusiness_bg_common_server_error, context.getString(R.string.core_business_retry_again)
                    );
                } else {
                    mView.stateError(
                            msg, R.drawable.commonbusiness_bg_common_server_error, context.getString(R.string.core_business_retry_again)
                    );
                }
            } else if (errorAction == SHOW_ERROR_TOAST) {
                mView.showErrorMsg(TextUtils.isEmpty(msg)
                        ? context.getString(R.string.core_business_network_service_error)
                        : msg);
            }
            onFailed(code, msg);
        }
    }

    @Override
    public void onComplete() {

    }

    public void onDataFailed(BaseResponse baseResponse) {
        if (mView != null) {
            Context context;
            if (mView instanceof BaseActivity) {
                context = (Context) mView;
            } else if (mView instanceof BaseFragment) {
                context = ((BaseFragment) mView).getActivity();
            } else {
                context = CoreBusiness.getApplication();
            }
            if (context == null) {
                context = CoreBusiness.getApplication();
            }
            // Status codes 30001 and 30003 skip both the on-page error and onFailed; every other
            // code is shown according to errorAction and then passed to onFailed.
            if (baseResponse == null
                    || baseResponse.getStatusCode() != 30001
                    && baseResponse.getStatusCode() != 30003) {
                if (errorAction == SHOW_ERROR_VIEW) {
                    if (TextUtils.isEmpty(baseResponse.getMsg())) {
                        mView.stateError(
                                context.getString(R.string.core_business_network_service_error_new),
                                R.drawable.commonbusiness_bg_common_server_error, context.getString(R.string.core_business_retry_again)
                        );
                    } else {
                        mView.stateError(
                                baseResponse.getMsg(), R.drawable.commonbusiness_bg_common_server_error, context.getString(R.string.core_business_retry_again)
                        );
                    }
                } else if (errorAction == SHOW_ERROR_TOAST) {
                    mView.showErrorMsg(TextUtils.isEmpty(baseResponse.getMsg())
                            ? context.getString(R.string.core_business_network_service_error)
                            : baseResponse.getMsg());
                }
                onFailed(baseResponse.getStatusCode(), baseResponse.getMsg());
            }
        }
    }

    /**
     * 继承后可以通过重写此方法处理错误
     */
    public void onFailed(int code, String msg) {

    }

    /**
     * 在没有载体的情况下数据返回成功
     * 可以继承做特殊的处理
     */
    public void onDataWithoutView(T t) {

    }

    /**
     * 在没有载体的情况下数据返回失败
     * 或者是处理不了的数据
     */
    public void onDataFailWithoutView(T t) {
        if (t instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) t;
            onFailed(baseResponse.getStatusCode(), baseResponse.getMsg());
        }
    }

    /**
     * 收到数据时调用，子类可重写以重置DNS错误时间
     */
    public void clearDnsErrorTime() {

    }
}
