/*
 * Holds what the login ways share: source and channel fields, a network-error counter and one
 * reusable callback for the backend code-login request. A subclass gets a code from its own flow
 * and calls talCodeLogin, which checks the view and connectivity and posts it. The callback then
 * validates the user bean, stamps it with the way and account, stores its token in the TalAcc
 * session and reports to the view. trackWithLogin is an empty hook for subclasses, and
 * reportLoginLog writes each step to the debug log and the app log report.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

import android.text.TextUtils;

import com.garrora.saas.corebusiness.network.NetDnsSubscriber;
import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;
import com.elbevio.business.Business;
import com.elbevio.business.util.PrefKey;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class LoginBasePresenter<V extends LoginBaseContract.View> extends RxPresenter<V> implements LoginBaseContract.Presenter<V> {
	
	protected String account;
	protected int loginWay;
	protected String fromType = "";
	protected String businessChannel;
	protected String fromPage;
	
	
	protected final LoginApis mApi;
	
	// 后台code登录接口的回调
	protected final NetDnsSubscriber<BaseResponse<UserBean>> onGetUserInfoCallback = new NetDnsSubscriber<BaseResponse<UserBean>>(mView, 4) {
		@Override
		public void onDataSuccess(BaseResponse<UserBean> userBeanResp) {
			// If the view is gone when the response arrives, the login is tracked as cancelled and
			// nothing else happens.
			if (mView == null) {
				trackWithLogin(null, "登录已取消");
				return;
			}
			track();
			// A missing response, missing data or empty tal_token all count as failure; the server
			// message is reused when present, and a null response reports status -1.
			if (userBeanResp == null || userBeanResp.getData() == null || TextUtils.isEmpty(userBeanResp.getData().tal_token)) {
				String errMsg = userBeanResp != null && !TextUtils.isEmpty(userBeanResp.getMsg()) ? userBeanResp.getMsg() : "登录失败，数据异常";
				reportLoginLog("调用后端tallogin/code接口失败", errMsg);
				trackWithLogin(null, errMsg);
				if (mView != null) {
					mView.onLoginFail(userBeanResp == null ? -1 : userBeanResp.getStatusCode(), errMsg, loginWay, null);
				}
				return;
			}
			UserBean data = userBeanResp.getData();
			data.LOCAL_loginWay = loginWay;
			data.LOCAL_Account = account;
			
			// 将token设置到TalAcc会话中
			TalUserCenterManger.getInstance().getTalAccSessionApi().setModifiedToken(data.tal_token);
			reportLoginLog("调用后端tallogin/code接口成功", GsonUtil.gson().toJson(userBeanResp));
			// A non-empty kickOutHint makes the tracked reason the server message instead of the
			// fixed success text.
			if (TextUtils.isEmpty(data.kickOutHint)) {
				trackWithLogin(data, "成功登录");
			} else {
				trackWithLogin(data, userBeanResp.getMsg());
			}
			if (mView != null) {
				mView.onLoginSuccess(userBeanResp.getMsg(), data);
			}
		}
		
		@Override
		public void onDataFailed(BaseResponse baseResponse) {
			super.onDataFailed(baseResponse);
			track();
			trackWithLogin(null, "登录出错:" + baseResponse.getStatusCode() + baseResponse.getMsg());
			if (mView != null) {
				mView.onLoginFail(baseResponse.getStatusCode(), baseResponse.getMsg(), loginWay, null);
			}
		}
		
		@Override
		public void onNetFailed(int err, String msg) {
			super.onNetFailed(err, msg);
			track();
			trackWithLogin(null, "网络异常:" + err + msg);
			if (mView != null) {
				mView.onNetError(err, msg, httpDnsErrorTime);
			}
		}
		
		@Override
		public void onError(Throwable e) {
			// The counter is updated before the superclass handles the error, so any
			// network-failure callback that follows reads the new count.
			dealHttpDnsError(e);
			super.onError(e);
		}
		
		private void track() {
			XesLogin.getInstance().getiTracker().track("129-2211");
		}
		
		@Override
		public void clearDnsErrorTime() {
			httpDnsErrorTime = 0;
		}
	};
	/**
	 * Counts connect, unknown-host and timeout errors; it is passed to onNetError and set back to
	 * 0 by clearDnsErrorTime.
	 */
	protected int httpDnsErrorTime = 0;
	
	
	
	LoginBasePresenter(V view, int loginWay) {
		super(view);
		mApi = LoginNetManager.getInstance().getApi();
		this.loginWay = loginWay;
	}
	
	@Override
	public void setBusinessChannel(String business_channel) {
		businessChannel = business_channel;
	}
	
	@Override
	public void setFromPage(String fromPage) {
		this.fromPage = fromPage;
	}
	
	@Override
	public void setFromType(String from) {
		fromType = from;
	}
	
	protected void dealHttpDnsError(Throwable e) {
		if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
			// Once the count passes 2 it restarts: at 3 it is set to 0 and the increment below
			// leaves 1, so it runs 1, 2, 3, 1. The reset is skipped while mView is null.
			if (httpDnsErrorTime > 2 && mView != null) {
				httpDnsErrorTime = 0;
				
			}
			httpDnsErrorTime++;
		}
	}
	
	/*
	 * 将code等参数传到后台登录
	 * 返回用户信息
	 */
	protected void talCodeLogin(String token) {
		if (mView == null) {
			trackWithLogin(null, "登录已取消");
			return;
		}
		// With no connection no request is made, and the view gets status -1 with the
		// network_no_connect string.
		if (!NetworkUtil.isNetAvailable(NetHelper.getContext())) {
			trackWithLogin(null, "网络未连接");
			if (mView != null) {
				mView.onNetError(-1, Business.getInstance().getApplication().getResources().getString(R.string.network_no_connect), httpDnsErrorTime);
			}
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("code", token);
		if (!TextUtils.isEmpty(businessChannel)) {
			map.put("businessChannel", businessChannel);
		}
		// Every call reuses onGetUserInfoCallback, so all code-login responses reach one handler
		// and share httpDnsErrorTime.
		addSubscribe(NetHelper.getInstance().request(mApi.codeLogin(map), onGetUserInfoCallback));
	}
	
	
	/**
	 * Does nothing here; CodeLoginPresenter overrides it to send its own tracking fields.
	 */
	protected void trackWithLogin(UserBean data, String reason) {
	}
	
	@Override
	public void loginOut() {
		Map<String, String> header = new HashMap<>();
		header.put("Custom-Authorization", "Bearer " + PrefKey.getToken());
		
		
		addSubscribe(NetHelper.getInstance().request(mApi.loginOut(header), new NetSubscriber<BaseResponse>(mView, NetSubscriber.ACTION_NONE) {
			
			@Override
			public void onDataSuccess(BaseResponse baseResponse) {
				if (mView != null) {
					// Success passes the response through and both failure paths pass null, so the
					// view tells the cases apart by null.
					mView.onLoginOutInfo(baseResponse);
				}
			}
			
			@Override
			public void onDataFailed(BaseResponse baseResponse) {
				super.onDataFailed(baseResponse);
				if (mView != null) {
					mView.onLoginOutInfo(null);
				}
			}
			
			@Override
			public void onNetFailed(int err, String msg) {
				if (mView != null) {
					mView.onLoginOutInfo(null);
				}
			}
		}));
	}
	
	public void reportLoginLog(String msg, String details) {
		LogUtil.d("[登录]", msg + "\n" + details);
		AppLogReportManager.log().addMainModule("登录模块").addContent(details).addObject("msg", msg).report();
	}
}
