/*
 * Delivers the results of an RxJava Flowable request to overridable callbacks and, when a page is
 * attached, drives its loading dialog, main state and error state. A BaseResponse with status code
 * 0 goes to onDataSuccess and any other code to onDataFailed. A Throwable is mapped by
 * ExceptionEngine and handed to onNetFailed, then onComplete. errorAction chooses between a toast,
 * an error layout or no display for these failures. As a ResourceSubscriber it can be disposed to
 * stop receiving items.
 */
package com.garrora.saas.corebusiness.network;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.saas.corebusiness.R;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.saas.corebusiness.network.exception.ApiException;
import com.garrora.saas.corebusiness.network.exception.ExceptionEngine;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.garrora.xes.app.resource.base.BaseFragment;
import com.garrora.xes.app.resource.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class NetSubscriber<T> extends ResourceSubscriber<T> {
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
     * Public and mutable; any value outside the constants hides the loading dialog but displays no
     * error.
     */
    public int errorAction = ERROR_NONE;
    /**
     * With no page, successes go to onDataWithoutView, other items go to onDataFailWithoutView,
     * and the default onNetFailed ignores errors.
     */
    private BaseView mView;

    /**
     * errorAction keeps ERROR_NONE with this constructor.
     */
    protected NetSubscriber(BaseView view) {
        this.mView = view;
    }

    /**
     * @param view        承载请求结果的页面
     * @param errorAction 选择错误的处理方式
     */
    public NetSubscriber(BaseView view, int errorAction) {
        this.mView = view;
        this.errorAction = errorAction;
    }

    @Override
    public void onNext(T t) {
        if (t == null) {
            return;
        }
        if (mView != null) {
            // Under ACTION_NONE the dialog is left showing after a reply.
            if (errorAction != ACTION_NONE) {
                mView.hideLoadingDialog();
            }
            if (errorAction == SHOW_ERROR_VIEW) {
                // The page returns to its main state before the status is checked, so a stateError
                // from onDataFailed later replaces it.
                mView.stateMain();
            }
            if (t instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) t;
                if (baseResponse.getStatusCode() == 0) {
                    onDataSuccess(t);
                } else {
                    onDataFailed(baseResponse);
                }
            } else {
                // Example: a String reply with a page attached reaches onFailed as code 1001 with
                // a local message, and nothing is displayed.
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
                // Non-BaseResponse replies without a page are passed on but dropped there unless
                // the method is overridden.
                onDataFailWithoutView(t);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        ApiException ex;
        if (mView != null) {
            // Hidden every time, unlike in onNext, where ACTION_NONE keeps it showing.
            mView.hideLoadingDialog();
            Context context;
            if (mView instanceof BaseActivity) {
                context = (Context) mView;
            } else if (mView instanceof BaseFragment) {
                context = ((BaseFragment) mView).getActivity();
            } else {
                context = CoreBusiness.getApplication();
            }
            // The chosen context is passed for message lookup; with no page ExceptionEngine gets
            // null.
            ex = ExceptionEngine.handleException(t, context);
        } else {
            ex = ExceptionEngine.handleException(t, null);
        }
        t.printStackTrace();
        // onComplete runs after onNetFailed, so cleanup in an override happens on failure as well.
        onNetFailed(ex.code, ex.getMessage());
        onComplete();
    }

    public void onDataSuccess(T t) {

    }

    /**
     * With SHOW_ERROR_VIEW an empty msg puts the connect-error text in the layout, while
     * SHOW_ERROR_TOAST shows the service-error text instead; onFailed then gets the original code
     * and msg.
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
            // getActivity is null for a detached fragment, and the application supplies the
            // strings then.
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
            // Statuses 30001 and 30003 are neither displayed nor passed to onFailed. Example:
            // status 40000 with SHOW_ERROR_VIEW and no message shows the service-error layout with
            // a retry label, then calls onFailed with 40000.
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
        // Only a BaseResponse reaches onFailed, with its own status code and message.
        if (t instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) t;
            onFailed(baseResponse.getStatusCode(), baseResponse.getMsg());
        }
    }
}
