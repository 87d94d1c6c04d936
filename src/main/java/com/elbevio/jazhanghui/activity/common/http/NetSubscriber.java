/*
 * Base RxJava subscriber that turns network results into view updates and overridable callbacks.
 * onNext drops null results, then sends a BaseResponse with status 0 to onDataSuccess and any
 * other status to onDataFailed. When no view is bound, those results go to onDataWithoutView and
 * onDataFailWithoutView instead. onError converts the throwable through ExceptionEngine and
 * reports it via onNetFailed. errorAction is chosen at construction and decides whether a failure
 * shows an error page, a toast, or nothing.
 */
package com.elbevio.jazhanghui.activity.common.http;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseFragment;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;
import com.elbevio.jazhanghui.activity.common.http.exception.ApiException;
import com.elbevio.jazhanghui.activity.common.http.exception.ExceptionEngine;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class NetSubscriber<T> extends ResourceSubscriber<T> {
    /**
     * Null means headless use: there are no UI updates, and the WithoutView callbacks are used
     * instead.
     */
    private BaseView mView;
    /**
     * 当有网络和后台错误时在当前界面显示error提示
     */
    public static final int SHOW_ERROR_VIEW = 2;
    public static final int SHOW_ERROR_TOAST = 1;
    public static final int ERROR_NONE = 3;
    public static final int ACTION_NONE = 4;

    /**
     * The default ERROR_NONE still hides the loading dialog but shows no error page or toast; only
     * ACTION_NONE leaves the loading dialog untouched.
     */
    public int errorAction = ERROR_NONE;

    /**
     * Keeps the default errorAction of ERROR_NONE.
     */
    protected NetSubscriber(BaseView view) {
        this.mView = view;
    }

    public NetSubscriber(BaseView view, int action) {
        this.mView = view;
        this.errorAction = action;
    }

    @Override
    public void onNext(T result) {
        if (result == null) {
            return;
        }
        if (mView != null) {
            // Loading is cleared before dispatch, and for SHOW_ERROR_VIEW the main content state
            // is restored before the result is handled.
            if (errorAction != ACTION_NONE) {
                mView.hideLoadingDialog();
            }
            if (errorAction == SHOW_ERROR_VIEW) {
                mView.stateMain();
            }
            if (result instanceof BaseResponse) {
                if (((BaseResponse) result).getStatusCode() == 0) {
                    onDataSuccess(result);
                } else {
                    onDataFailed((BaseResponse) result);
                }
            } else {
                // A result of any other type is reported as local code 1001 straight to onFailed
                // and skips onDataFailed, so no error page or toast is shown.
                onFailed(1001, XesApplicationUtil.application.getString(R.string.data_anya_error));
            }

        } else {
            if (result instanceof BaseResponse) {
                if (((BaseResponse) result).getStatusCode() == 0) {
                    onDataWithoutView(result);
                } else {
                    onDataFailWithoutView(result);
                }
            } else {
                // Non-BaseResponse results also land here, where the default onDataFailWithoutView
                // ignores them.
                onDataFailWithoutView(result);
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        ApiException apiException;
        if (mView != null) {
            mView.hideLoadingDialog();
            Context context;
            // The context comes from the activity, the fragment's host activity, or the
            // application, so that error text can be resolved; without a view, null is passed
            // instead.
            if (mView instanceof XesBaseActivity) {
                context = (Context)mView;
            } else if (mView instanceof BaseFragment) {
                context = ((BaseFragment)mView).getActivity();
            } else {
                context = XesApplicationUtil.application;
            }
            apiException = ExceptionEngine.handleException(e, context);
        } else {
            apiException = ExceptionEngine.handleException(e,null);
        }

        e.printStackTrace();
        // Errors are reported through onNetFailed, so the connect-error text and icon are used
        // rather than the server-error ones.
        onNetFailed(apiException.code, apiException.getMessage());
        // Called explicitly because Reactive Streams does not deliver onComplete after onError, so
        // any subclass cleanup placed in onComplete also runs on failure.
        onComplete();
    }

    public void onDataWithoutView(T result) {
    }

    public void onDataSuccess(T result) {
    }

    /**
     * Does nothing when no view is bound, so onFailed is not reached on this path; headless
     * failures go through onDataFailWithoutView instead.
     */
    public void onDataFailed(BaseResponse response) {
        if (mView != null) {
            Context context;
            if (mView instanceof XesBaseActivity) {
                context = (Context) mView;
            } else if (mView instanceof BaseFragment) {
                context = ((BaseFragment) mView).getActivity();
            } else {
                context = XesApplicationUtil.application;
            }
            // A fragment detached from its activity returns null, so the application context is
            // used for string lookup.
            if (context == null) {
                context = XesApplicationUtil.application;
            }

            // Statuses 30001 and 30003 return before any UI update and before onFailed, so
            // subclasses get no failure callback for them.
            if (response != null && (response.getStatusCode() == 30001 || response.getStatusCode() == 30003)) {
                //登陆失效或黑名单，直接return
                return;
            }

            // An empty server message is replaced by generic server-error text; the error page and
            // the toast use different strings.
            if (errorAction == SHOW_ERROR_VIEW) {
                if (TextUtils.isEmpty(response.getMsg())) {
                    mView.stateError(context.getString(R.string.network_service_error_new), R.drawable.xeslogin_ic_common_server_error,context.getString(R.string.retry_again));
                } else {
                    mView.stateError(response.getMsg(), R.drawable.xeslogin_ic_common_server_error,context.getString(R.string.retry_again));
                }
            } else if (errorAction == SHOW_ERROR_TOAST) {
                mView.showErrorMsg(TextUtils.isEmpty(response.getMsg()) ? context.getString(R.string.network_service_error) : response.getMsg());
            }
            onFailed(response.getStatusCode(), response.getMsg());
        }
    }

    /**
     * 自定义断网或者接口异常情况
     */
    public void onNetFailed(int code, String msg) {
        // Works like onDataFailed but with connect-error text and icon, and without the early
        // return on status codes.
        if (mView != null) {
            Context context;
            if (mView instanceof XesBaseActivity) {
                context = (Context)mView;
            } else if (mView instanceof BaseFragment) {
                context = ((BaseFragment)mView).getActivity();
            } else {
                context = XesApplicationUtil.application;
            }
            if (context == null) {
                context = XesApplicationUtil.application;
            }
            if (errorAction == SHOW_ERROR_VIEW) {
                if (TextUtils.isEmpty(msg)) {
                    mView.stateError(context.getString(R.string.network_connect_error_new), R.drawable.xeslogin_ic_common_connect_error,context.getString(R.string.retry_again));
                } else {
                    mView.stateError(msg, R.drawable.xeslogin_ic_common_connect_error,context.getString(R.string.retry_again));
                }
            } else if (errorAction == SHOW_ERROR_TOAST) {
                mView.showErrorMsg(TextUtils.isEmpty(msg) ? context.getString(R.string.network_service_error) : msg);
            }
        }
        // Sits outside the view check, so onFailed runs even without a bound view, unlike in
        // onDataFailed.
        onFailed(code, msg);
    }

    public void onDataFailWithoutView(T result) {
        // Only BaseResponse results carry a code and message; results of other types are dropped
        // here.
        if (result instanceof BaseResponse) {
            onFailed(((BaseResponse)result).getStatusCode(), ((BaseResponse)result).getMsg());
        }
    }

    /**
     * Empty hook that a subclass overrides to receive the status and message of failures routed
     * here.
     */
    public void onFailed(int status, String message) {

    }

    @Override
    public void onComplete() {
    }
}
