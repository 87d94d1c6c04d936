/*
 * Combines the view and presenter contracts of the code, password, quick and WeChat login ways
 * into one, and adds a check for a session on another device.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.UserBean;

public class LoginContract {
	
	public interface View extends CodeLoginContract.View, PasswordLoginContract.View,
		QuickLoginContract.View, WechatLoginContract.View {
		/**
		 * @param userBean    当前用户
		 * @param queryResult 查询到另一台设备的结果
		 */
		void onKickoutOtherDevice(UserBean userBean, BaseResponse<?> queryResult);
	}
	
	/**
	 * One implementation must offer every login way; LoginPresenter does this by delegating.
	 */
	public interface Presenter<V extends View> extends CodeLoginContract.Presenter<V>,
		PasswordLoginContract.Presenter<V>, QuickLoginContract.Presenter<V>, WechatLoginContract.Presenter<V> {
		/**
		 * @param instance 当前user
		 */
		void kickoutOtherDevice(UserBean instance);
	}
}
