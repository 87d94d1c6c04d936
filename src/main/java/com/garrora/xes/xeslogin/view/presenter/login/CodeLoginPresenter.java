/*
 * Logs in with a phone number and SMS code through the TalAcc SDK, then hands the code it returns
 * to the backend exchange in LoginBasePresenter. Both steps report back through the view, and
 * trackWithLogin supplies the tracking fields for this login way.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.UserBean;

import java.util.HashMap;

public class CodeLoginPresenter extends LoginBasePresenter<CodeLoginContract.View> implements CodeLoginContract.Presenter<CodeLoginContract.View> {
	
	/**
	 * Passed to the base as loginWay, so failures and user beans from this presenter carry 1.
	 */
	public static final int LoginWay = 1;
	
	CodeLoginPresenter(CodeLoginContract.View view) {
		super(view, LoginWay);
	}
	
	
	/**
	 * talacc 发送验证码
	 */
	@Override
	public void sendSms(Activity activity, String region, String phone) {
		TalUserCenterManger.getInstance().getTalAccRequestsApi().sendSmsCode(activity, region, phone, "0", new TalAccApiCallBack() {
			@Override
			public void onSuccess(Object o) {
				if (mView != null) {
					mView.onSendSmsSuccess();
				}
			}
			
			@Override
			public void onError(TalAccErrorMsg msg) {
				super.onError(msg);
				if (mView != null) {
					// The view receives only the SDK error's message text, not its code.
					mView.onSendSmsFail(msg.getMsg());
				}
			}
		});
	}
	
	/**
	 * 验证码登录
	 */
	@Override
	public void loginByCode(Activity activity, String region, String phone, String code) {
		TalUserCenterManger.getInstance().getTalAccRequestsApi().loginByCode(activity, region, phone, code, Color.parseColor("#408FFE"), 4, new TalAccApiCallBack<TalAccResp.TokenResp>() {
			@Override
			public void onSuccess(TalAccResp.TokenResp tokenResp) {
				reportLoginLog("调用UDC loginByCode成功", GsonUtil.gson().toJson(tokenResp));
				HashMap<String, Object> info = new HashMap<>();
				info.put("login_way", "验证码登录");
				XesLogin.getInstance().getiTracker().track("129-2209", info);
				// account must be set before talCodeLogin, because the shared backend callback
				// copies it into the bean's LOCAL_Account.
				account = phone;
				// The code from the TalAcc token response becomes the "code" parameter of the
				// backend request.
				talCodeLogin(tokenResp.code);
			}
			
			@Override
			public void onError(TalAccErrorMsg msg) {
				super.onError(msg);
				reportLoginLog("调用UDC loginByCode失败", GsonUtil.gson().toJson(msg));
				trackWithLogin(null, msg.getMsg());
				if (mView != null) {
					// An SDK failure skips the backend exchange and reports the SDK's own code and
					// message.
					mView.onLoginFail(msg.getCode(), msg.getMsg(), loginWay, null);
				}
			}
		});
	}
	
	@Override
	protected void trackWithLogin(UserBean data, String reason) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("toast_value", reason);
		map.put("login_way", "验证码快捷登录");
		if (data != null) {
			map.put("isNew", data.isNew);
		}
		map.put("sourcecode", fromType);
		// An empty or null channel is tracked as "xesappandroid"; isNew is added only when a user
		// bean is present.
		map.put("business_channel", TextUtils.isEmpty(businessChannel) ? "xesappandroid" : businessChannel);
		XesLogin.getInstance().getiTracker().track("click_DVx8saPA", map);
	}
}
