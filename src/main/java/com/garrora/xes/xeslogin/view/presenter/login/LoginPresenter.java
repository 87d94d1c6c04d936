/*
 * Serves the login screen as one presenter that forwards each login way to its own sub-presenter.
 * Each sub-presenter is created on first use with the same view, and on every call the current
 * channel, source page and source type are copied into it before delegating. kickoutOtherDevice is
 * handled here directly by querying the backend with the user's token.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

import android.app.Activity;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.CodeBean;
import com.garrora.xes.xeslogin.model.UserBean;

public class LoginPresenter extends LoginBasePresenter<LoginContract.View> implements LoginContract.Presenter<LoginContract.View> {
	
	private CodeLoginPresenter codeLoginPresenter;
	private PasswordLoginPresenter passwordLoginPresenter;
	private QuickLoginPresenter quickLoginPresenter;
	private WechatLoginPresenter wechatLoginPresenter;
	
	public LoginPresenter(LoginContract.View view) {
		// The facade passes -1 as its loginWay; failures from CodeLoginPresenter carry its own
		// value 1 instead.
		super(view, -1);
	}
	
	/**
	 * talacc 发送验证码
	 */
	public void sendSms(Activity activity, String region, String phone) {
		if (codeLoginPresenter == null) {
			// The sub-presenter keeps its own account and error counter; this facade's fields stay
			// unchanged when it logs in.
			codeLoginPresenter = new CodeLoginPresenter(mView);
		}
		// Copied on every call rather than once, because the setters may run after the
		// sub-presenter already exists.
		codeLoginPresenter.setBusinessChannel(businessChannel);
		codeLoginPresenter.setFromPage(fromPage);
		codeLoginPresenter.setFromType(fromType);
		codeLoginPresenter.sendSms(activity, region, phone);
	}
	
	/**
	 * 验证码登录
	 */
	public void loginByCode(Activity activity, String region, String phone, String code) {
		if (codeLoginPresenter == null) {
			codeLoginPresenter = new CodeLoginPresenter(mView);
		}
		codeLoginPresenter.setBusinessChannel(businessChannel);
		codeLoginPresenter.setFromPage(fromPage);
		codeLoginPresenter.setFromType(fromType);
		codeLoginPresenter.loginByCode(activity, region, phone, code);
	}
	
	/**
	 * 密码登录
	 */
	@Override
	public void loginByPassword(Activity activity, String account, String password) {
		if (passwordLoginPresenter == null) {
			passwordLoginPresenter = new PasswordLoginPresenter(mView);
		}
		passwordLoginPresenter.setBusinessChannel(businessChannel);
		passwordLoginPresenter.setFromPage(fromPage);
		passwordLoginPresenter.setFromType(fromType);
		passwordLoginPresenter.loginByPassword(activity, account, password);
	}
	
	/**
	 * 快捷登录
	 */
	@Override
	public void quickLogin(Activity activity) {
		if (quickLoginPresenter == null) {
			quickLoginPresenter = new QuickLoginPresenter(mView);
		}
		quickLoginPresenter.setBusinessChannel(businessChannel);
		quickLoginPresenter.setFromPage(fromPage);
		quickLoginPresenter.setFromType(fromType);
		quickLoginPresenter.quickLogin(activity);
	}
	
	/**
	 * 微信授权登录
	 */
	@Override
	public void loginByWechat() {
		if (wechatLoginPresenter == null) {
			// All three WeChat entry points share this one instance, so any state it holds carries
			// across them.
			wechatLoginPresenter = new WechatLoginPresenter(mView);
		}
		wechatLoginPresenter.setBusinessChannel(businessChannel);
		wechatLoginPresenter.setFromPage(fromPage);
		wechatLoginPresenter.setFromType(fromType);
		wechatLoginPresenter.loginByWechat();
	}
	
	/**
	 * 微信unionId登录
	 */
	@Override
	public void loginWechatByUnionIdForce(String unionId) {
		if (wechatLoginPresenter == null) {
			wechatLoginPresenter = new WechatLoginPresenter(mView);
		}
		wechatLoginPresenter.setBusinessChannel(businessChannel);
		wechatLoginPresenter.setFromPage(fromPage);
		wechatLoginPresenter.setFromType(fromType);
		wechatLoginPresenter.loginWechatByUnionIdForce(unionId);
	}
	
	/**
	 * 微信授权登录，微信授权后登录
	 */
	@Override
	public void loginByWechat(String code) {
		if (wechatLoginPresenter == null) {
			wechatLoginPresenter = new WechatLoginPresenter(mView);
		}
		wechatLoginPresenter.setBusinessChannel(businessChannel);
		wechatLoginPresenter.setFromPage(fromPage);
		wechatLoginPresenter.setFromType(fromType);
		wechatLoginPresenter.loginByWechat(code);
	}
	
	@Override
	public void kickoutOtherDevice(UserBean user) {
		// With no view there is nothing to report to, so the query is not sent.
		if (mView == null) {
			return;
		}
		CodeBean param = new CodeBean();
		// Only the user's tal_token is sent, wrapped in a CodeBean.
		param.token = user.tal_token;
		addSubscribe(NetHelper.getInstance().request(mApi.queryOtherDevice(param), new NetSubscriber<BaseResponse>(mView, NetSubscriber.ACTION_NONE) {
			@Override
			public void onDataSuccess(BaseResponse response) {
				if (mView != null) {
					// The view receives the success response, the failing response from
					// onDataFailed, or null only on a network failure.
					mView.onKickoutOtherDevice(user, response);
				}
			}
			
			@Override
			public void onNetFailed(int err, String msg) {
				super.onNetFailed(err, msg);
				if (mView != null) {
					mView.onKickoutOtherDevice(user, null);
				}
			}
			
			@Override
			public void onDataFailed(BaseResponse baseResponse) {
				super.onDataFailed(baseResponse);
				if (mView != null) {
					BaseResponse<?> failedResponse = baseResponse;
					mView.onKickoutOtherDevice(user, failedResponse);
				}
			}
		}));
	}
}
