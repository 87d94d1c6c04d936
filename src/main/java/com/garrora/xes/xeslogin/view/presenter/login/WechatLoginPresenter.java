/*
 * Logs in with WeChat through three entry points. loginByWechat asks XesShareTool for
 * authorization, copies the returned fields into a WeixinInfoBean and calls loginWx with force
 * flag 0. loginWechatByUnionIdForce calls loginWx with flag 1 and no profile. loginByWechat(code)
 * skips both and passes the code to talCodeLogin. loginWx checks the view and the network, posts
 * the unionId and flag to wxLogin, and turns the UserBean reply into onLoginSuccess, onLoginFail
 * or onNetError.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

import android.text.TextUtils;

import com.garrora.saas.corebusiness.network.NetDnsSubscriber;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.listener.AuthCallBackListener;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.model.WeixinInfoBean;
import com.garrora.xes.xeslogin.model.WxLoginParam;

import java.util.HashMap;
import java.util.Map;

public class WechatLoginPresenter extends LoginBasePresenter<WechatLoginContract.View>
        implements WechatLoginContract.Presenter<WechatLoginContract.View> {

    /**
     * Login-way tag 3 goes to the base constructor and is also written into the returned user as
     * LOCAL_loginWay.
     */
    public static final int LoginWay = 3;

    WechatLoginPresenter(WechatLoginContract.View view) {
        super(view, LoginWay);
    }

    @Override
    public void loginByWechat() {
        //授权微信账号
        XesShareTool.authWX(new AuthCallBackListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // Map values are copied as they come. A key missing from the map becomes null in
                // the bean, including unionid, which is then sent to the server as null.
                LogUtil.d("wx login complete");
                //通过微信获取到用户信息后，将其转换为bean，通过请求网络形式由服务端返回登录结果。
                WeixinInfoBean infoBean = new WeixinInfoBean();
                infoBean.setUnionid(map.get("unionid"));
                infoBean.setOpenid(map.get("openid"));
                infoBean.setGender(map.get("gender"));
                infoBean.setIconurl(map.get("iconurl"));
                infoBean.setName(map.get("name"));
                infoBean.setCity(map.get("city"));
                infoBean.setProvince(map.get("province"));
                infoBean.setCountry(map.get("country"));
                // Flag 0 is used here and 1 in loginWechatByUnionIdForce. The bean goes along so
                // it can be attached to the returned user or passed back on failure.
                loginWx(infoBean.getUnionid(), "0", infoBean);
            }

            @Override
            public void onCancel() {
                LogUtil.d("wx login cancel");
                trackWithLogin(null, "登录已取消");
                if (mView != null) {
                    mView.onLoginCancel(loginWay);
                }
            }

            @Override
            public void onError(String error) {
                // The SDK's error text goes only into tracking; the view gets a fixed message with
                // code -1.
                LogUtil.d("wx login error");
                trackWithLogin(null, "登录出错" + error);
                if (mView != null) {
                    mView.onLoginFail(-1, "登录出错", loginWay, null);
                }
            }
        });
    }

    @Override
    public void loginByWechat(final String code) {
        // Only the code is needed on this path; the authorization and unionId steps are skipped.
        talCodeLogin(code);
    }

    @Override
    public void loginWechatByUnionIdForce(String wx_unionid) {

        // No WeixinInfoBean exists on this path, so the returned user and any failure carry null
        // for it.
        loginWx(wx_unionid, "1", null);
    }
    private void loginWx(String unionId, String forceLogin, final WeixinInfoBean infoBean) {

        // A detached view ends the login here, and it is tracked as cancelled rather than
        // reported.
        if (mView == null) {
            trackWithLogin(null, "登录已取消");
            return;
        }
        if (!NetworkUtil.isNetAvailable(NetHelper.getContext())) {
            trackWithLogin(null, "网络不可用");
            if (mView != null) {
                mView.onNetError(-1, "网络不可用", httpDnsErrorTime);
            }
            return;
        }
        WxLoginParam param = new WxLoginParam();
        param.force_login = forceLogin;
        param.unionId = unionId;
        //通过unionid联系服务器确认是否为已存在账号。
        addSubscribe(NetHelper.getInstance().request(mApi.wxLogin(param),
                new NetDnsSubscriber<BaseResponse<UserBean>>(mView, 4) {
                    @Override
                    public void onDataSuccess(BaseResponse<UserBean> response) {
                        // Success needs a non-null response whose status equals the string 0 and
                        // whose data is present. Any other reply falls through to the failure
                        // report below.
                        if (response != null && response.getStatus().equals("0")) {
                            UserBean userBean = response.getData();
                            if (userBean != null) {
                                // The user is tagged with the login way and the WeChat profile,
                                // which is null on the forced path, before the view receives it.
                                userBean.LOCAL_loginWay = loginWay;

                                userBean.LOCAL_WeixinInfoBean = infoBean;

                                // Only an empty kickOutHint hands tal_token to the session API and
                                // tracks a success. Otherwise the server message is tracked, yet
                                // onLoginSuccess is called in both cases.
                                if (TextUtils.isEmpty(userBean.kickOutHint)) {
                                    TalUserCenterManger.getInstance().getTalAccSessionApi().setModifiedToken(userBean.tal_token);
                                    trackWithLogin(userBean, "登录成功");
                                } else {
                                    trackWithLogin(userBean, response.getMsg());
                                }
                                if (WechatLoginPresenter.this.mView != null) {
                                    WechatLoginPresenter.this.mView.onLoginSuccess(response.getMsg(), userBean);
                                }
                                return;
                            }
                        }
                        trackWithLogin(null, "登录出错");
                        if (WechatLoginPresenter.this.mView != null) {
                            // A null response reports -1 with the network-unavailable text.
                            // Otherwise the server's status code and message go to the view with
                            // the profile bean.
                            WechatLoginPresenter.this.mView.onLoginFail(response == null ? -1 : response.getStatusCode(), response == null ? "网络不可用" : response.getMsg(), loginWay, infoBean);
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        // The -1 and null defaults cover a null response, in which case the
                        // tracked text ends in the word null.
                        int code = -1;
                        String msg = null;
                        if (response != null) {
                            code = response.getStatusCode();
                            msg = response.getMsg();
                        }
                        trackWithLogin(null, "登录出错" + msg);
                        if (WechatLoginPresenter.this.mView != null) {
                            WechatLoginPresenter.this.mView.onLoginFail(code, msg, loginWay, infoBean);
                        }
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        // Only the message is tracked. The code goes to the view together with
                        // httpDnsErrorTime.
                        trackWithLogin(null, "网络异常:" + msg);
                        if (WechatLoginPresenter.this.mView != null) {
                            WechatLoginPresenter.this.mView.onNetError(code, msg, WechatLoginPresenter.this.httpDnsErrorTime);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // dealHttpDnsError sees the throwable before the subscriber's own onError
                        // handling runs.
                        dealHttpDnsError(e);
                        super.onError(e);
                    }

                    @Override
                    public void clearDnsErrorTime() {
                        super.clearDnsErrorTime();
                        // This keeps the httpDnsErrorTime passed to onNetError at 0 after the
                        // subscriber clears its DNS error time.
                        WechatLoginPresenter.this.httpDnsErrorTime = 0;
                    }
                }));
    }

    /**
     * The map layout matches the other presenters, with sourcecode put before business_channel and
     * the WeChat label and event id.
     */
    @Override
    protected void trackWithLogin(UserBean userBean, String toast) {
        HashMap map = new HashMap<>();
        map.put("toast_value", toast);
        map.put("login_way", "微信登录");
        if (userBean != null) {
            map.put("isNew", userBean.isNew);
        }
        map.put("sourcecode", fromType);
        map.put("business_channel", TextUtils.isEmpty(businessChannel) ? "xesappandroid" : businessChannel);
        XesLogin.getInstance().getiTracker().track("10-001-006", map);

    }
}
