/*
 * Drives the shared login and registration requests for a LoginOnlyContract view. Each public
 * method checks for a view, usually checks connectivity, sends one LoginApis call and reports the
 * outcome through a single view callback. Success and server-side failure usually pass the
 * response itself, while network failure passes null, so the view tells them apart by null.
 * Connection-type errors from the login calls feed one static counter shared by all instances,
 * which escalates from a tip to a question dialog.
 */
package com.garrora.xes.xeslogin.view.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.saas.corebusiness.network.NetDnsSubscriber;
import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.xes.app.common.utils.JNIUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.ecryption.RSA;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.model.CodeBean;
import com.garrora.xes.xeslogin.model.Token;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.model.WxLoginParam;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;
import com.elbevio.business.util.PrefKey;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录注册的共用
 */

public class LoginOnlyPresenter extends RxPresenter<LoginOnlyContract.View> implements LoginOnlyContract.Presenter {

    private final LoginApis mApi;


    public LoginOnlyPresenter(LoginOnlyContract.View view) {
        super(view);
        mApi = LoginNetManager.getInstance().getApi();
        // Sets the RSA helper's public key from JNIUtil each time a presenter is built;
        // queryAccountIsNumber also passes the same key explicitly when it encrypts.
        RSA.setRsaPublicKey(JNIUtil.getRsaKey());
    }


    /**
     * Static, so the count is shared by every presenter instance; dealHttpDnsError raises it and
     * each login subscriber's clearDnsErrorTime sets it back to 0.
     */
    public static int httpDnsErrorTime = 0;

    /**
     * 检测dns连接超时异常，达到一定次数弹出对话框
     *
     * @param throwable 请求异常
     * @return true: dns异常并处理异常  false：非dns异常
     */
    public boolean dealHttpDnsError(Throwable throwable) {
        // Only ConnectException, UnknownHostException and SocketTimeoutException count; any other
        // throwable returns false so the caller falls back to the subscriber's default onError.
        if (!(throwable instanceof ConnectException) && !(throwable instanceof UnknownHostException) &&
                !(throwable instanceof SocketTimeoutException)) {
            return false;
        }
        // The count rises even when no view is attached, and without a view it is not reset, so a
        // later error with a view attached can go straight to the dialog.
        httpDnsErrorTime++;
        if (mView != null)
            mView.hideLoadingDialog();
        // Example: the first error makes the count 1 and shows a tip, the second makes it 2 and
        // shows a tip, the third makes it 3, which is above 2, so the question dialog shows and
        // the count restarts at 0.
        if (httpDnsErrorTime > 2 && mView != null) {
            mView.showQuestionDialog();
            httpDnsErrorTime = 0;
        } else {
            if (mView != null)
                mView.showNetErrorTip();
        }
        return true;
    }


    /**
     * 微信登录
     *
     * @param unionId 微信登录后的Id
     */
    @Override
    public void loginWx(String unionId, String force_login) {
        // With no view, nothing is sent and no callback fires.
        if(mView == null) {
            return;
        }
        Context context = mView.getContext();
        // Connectivity is checked with NetHelper's context while the toast uses the view's
        // context; with no network the loading dialog is hidden and no request is made.
        if (!NetworkUtil.isNetAvailable(NetHelper.getContext())) {
            mView.hideLoadingDialog();
            ToastUtil.show(context, context.getResources().getString(R.string.network_no_connect));
            return;
        }
        // Both arguments are copied unchanged into a WxLoginParam for the wxLogin call.
        WxLoginParam param = new WxLoginParam();
        param.force_login = force_login;
        param.unionId = unionId;
        addSubscribe(NetHelper.getInstance().request(mApi.wxLogin(param),
                new NetDnsSubscriber<BaseResponse<UserBean>>(mView, 1) {

                    @Override
                    public void onDataSuccess(BaseResponse<UserBean> bean) {
                        // Unlike the other calls in this class, success here also runs the base
                        // success handler before the view is told.
                        super.onDataSuccess(bean);
                        if (mView != null) {
                            mView.loginWx(bean);
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse bean) {
                        super.onDataFailed(bean);
                        if (mView != null) {
                            // Server failure reaches the same loginWx callback with the failed
                            // response, so the view must inspect the response, not which path ran;
                            // no onNetFailed override exists here, so a network failure produces
                            // no loginWx call from this class.
                            mView.loginWx(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection-type errors go to the shared counter instead of the base
                        // onError; all others reach the base class.
                        if (!dealHttpDnsError(e)) {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void clearDnsErrorTime() {
                        super.clearDnsErrorTime();
                        // Resets the shared static counter after the base handler runs, so the
                        // tip-then-dialog sequence starts over.
                        httpDnsErrorTime = 0;
                    }

                }));

    }

    @Override
    public void codLogin(String code, final int loginWay) {
        if(mView == null) {
            return;
        }
        Context context = mView.getContext();
        if (!NetworkUtil.isNetAvailable(NetHelper.getContext())) {
            mView.hideLoadingDialog();
            ToastUtil.show(context, context.getResources().getString(R.string.network_no_connect));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // getBusinessChannel is called twice, once to test and once to store.
        if(!TextUtils.isEmpty(mView.getBusinessChannel())) {
            params.put("businessChannel",mView.getBusinessChannel());
        }
        addSubscribe(NetHelper.getInstance().request(mApi.codeLogin(params),
                new NetDnsSubscriber<BaseResponse<UserBean>>(mView, 1) {
                    @Override
                    public void onDataSuccess(BaseResponse<UserBean> bean) {
                        if(mView == null) {
                            return;
                        }
                        UserBean userBean = bean.getData();
                        if (userBean != null) {
                            // Stamps the caller's loginWay into LOCAL_loginWay on the returned
                            // UserBean; a response with null data is passed on unchanged.
                            userBean.LOCAL_loginWay = loginWay;
                        }
                        mView.talCodeLogin(bean);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        if(mView == null) {
                            return;
                        }
                        // Null tells talCodeLogin the request failed at the network level; a
                        // server failure below passes the response instead.
                        mView.talCodeLogin(null);
                    }

                    @Override
                    public void onDataFailed(BaseResponse bean) {
                        super.onDataFailed(bean);
                        if(mView == null) {
                            return;
                        }
                        mView.talCodeLogin(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!dealHttpDnsError(e)) {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void clearDnsErrorTime() {
                        super.clearDnsErrorTime();
                        httpDnsErrorTime = 0;
                    }


                }));
    }

    @Override
    public void queryAccountIsNumber(String account) {

        if(mView == null) {
            return;
        }
        Context context = mView.getContext();
        if (!NetworkUtil.isNetAvailable(NetHelper.getContext())) {
            mView.hideLoadingDialog();
            ToastUtil.show(context, context.getResources().getString(R.string.network_no_connect));
            return;
        }
        // The account is RSA-encrypted with the public key, and only the ciphertext is sent to
        // queryAccountIsNumber.
        String enPhone = RSA.encryptByPublic(account, JNIUtil.getRsaKey());
        addSubscribe(NetHelper.getInstance().request(mApi.queryAccountIsNumber(enPhone),
                new NetDnsSubscriber<BaseResponse<Token>>(mView, 4) {


                    @Override
                    public void onDataSuccess(BaseResponse<Token> responseDatas) {
                        // talId is saved to PrefKey before the view check, so it is stored even
                        // when no view is attached; a null response or null data skips the save.
                        if (null != responseDatas && null != responseDatas.getData()) {
                            PrefKey.putTalId(responseDatas.getData().talId);
                        }
                        if(mView == null) {
                            return;
                        }
                        mView.getNumResult(responseDatas);

                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        if(mView == null) {
                            return;
                        }
                        mView.getNumResult(null);
                    }

                    @Override
                    public void onDataFailed(BaseResponse responseData) {
                        super.onDataFailed(responseData);
                        if(mView == null) {
                            return;
                        }
                        mView.getNumResult(responseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!dealHttpDnsError(e)) {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void clearDnsErrorTime() {
                        super.clearDnsErrorTime();
                        httpDnsErrorTime = 0;
                    }

                }));

    }

    @Override
    public void queryOtherDevice(CodeBean bean) {
        if(mView == null) {
            return;
        }
        // Uses the plain NetSubscriber and no connectivity pre-check, so connection errors get the
        // base onError handling rather than the shared counter.
        addSubscribe(NetHelper.getInstance().request(mApi.queryOtherDevice(bean), new NetSubscriber<BaseResponse>
                (mView, 4) {

            @Override
            public void onDataSuccess(BaseResponse bean) {
                if(mView == null) {
                    return;
                }
                mView.otherDevice(bean);
            }

            @Override
            public void onNetFailed(int code, String msg) {
                super.onNetFailed(code, msg);
                if(mView == null) {
                    return;
                }
                mView.otherDevice(null);
            }

            @Override
            public void onDataFailed(BaseResponse bean) {
                super.onDataFailed(bean);
                if(mView == null) {
                    return;
                }
                mView.otherDevice(bean);
            }
        }));

    }

    @Override
    public void loginOut() {
        if(mView == null) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        // The stored token is sent as a Bearer value in a Custom-Authorization header built fresh
        // for each call.
        headers.put("Custom-Authorization", "Bearer " + PrefKey.getToken());
        addSubscribe(NetHelper.getInstance().request(mApi.loginOut(headers), new NetSubscriber<BaseResponse>
                (mView, 1) {

            @Override
            public void onDataSuccess(BaseResponse bean) {
                if(mView == null) {
                    return;
                }
                mView.loginOutInfo(bean);
            }

            @Override
            public void onDataFailed(BaseResponse bean) {
                super.onDataFailed(bean);
                if(mView == null) {
                    return;
                }
                // Server failure reports null, the same as network failure, so loginOutInfo
                // receives a response only on success.
                mView.loginOutInfo(null);
            }


            @Override
            public void onNetFailed(int code, String msg) {
                // Does not call super, so the base network-failure handling is skipped and the
                // view just gets null.
                if(mView == null) {
                    return;
                }
                mView.loginOutInfo(null);
            }
        }));

    }

    @Override
    public void numberLogin(CodeBean bean) {
        if(mView == null) {
            return;
        }
        Context context = mView.getContext();
        if (!NetworkUtil.isNetAvailable(NetHelper.getContext())) {
            mView.hideLoadingDialog();
            ToastUtil.show(context, context.getResources().getString(R.string.network_no_connect));
            return;
        }
        // The CodeBean goes to numberLogin as given, with no encryption or added fields.
        addSubscribe(NetHelper.getInstance().request(mApi.numberLogin(bean),
                new NetDnsSubscriber<BaseResponse<UserBean>>(mView, 1) {


                    @Override
                    public void onDataSuccess(BaseResponse<UserBean> responseDatas) {
                        if(mView == null) {
                            return;
                        }
                        mView.numberLoginResult(responseDatas);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        if(mView == null) {
                            return;
                        }
                        // Same rule as the other login calls: numberLoginResult gets null on
                        // network failure and the response on server failure.
                        mView.numberLoginResult(null);

                    }

                    @Override
                    public void onDataFailed(BaseResponse responseData) {
                        super.onDataFailed(responseData);
                        if(mView == null) {
                            return;
                        }
                        mView.numberLoginResult(responseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!dealHttpDnsError(e)) {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void clearDnsErrorTime() {
                        super.clearDnsErrorTime();
                        httpDnsErrorTime = 0;
                    }
                }));
    }
}
