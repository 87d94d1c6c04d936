/*
 * Defines the view callbacks shared by every login way and the presenter setters that carry source
 * and channel context into requests and tracking.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.UserBean;

public interface LoginBaseContract {
	
	public interface View extends BaseView {
		void onLoginSuccess(String msg, UserBean data);
		
		/**
		 * The calls in LoginBasePresenter and CodeLoginPresenter pass null as data.
		 */
		void onLoginFail(int code, String msg, int loginWay, Object data);
		
		void onNetError(int code, String msg, int dnsErrorTime);
		
		/**
		 * LoginBasePresenter.loginOut passes null when the logout request fails.
		 */
		void onLoginOutInfo(BaseResponse<String> data);
	}
	
	public interface Presenter<V extends View> extends BasePresenter<V>{
		/*
		 * 退出登录
		 */
		void loginOut();
		
		void setBusinessChannel(String business_channel);
		
		void setFromPage(String fromPage);
		
		void setFromType(String fromType);
	}
}
