/*
 * Declares the SMS code login contract: the view learns whether sending a code worked, and the
 * presenter sends codes and logs in with one.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

import android.app.Activity;

public interface CodeLoginContract {
	
	public interface View extends LoginBaseContract.View {
		void onSendSmsSuccess();
		
		void onSendSmsFail(String msg);
	}
	
	public interface Presenter<V extends View> extends LoginBaseContract.Presenter<V> {
		void sendSms(Activity activity, String region, String phone);
		
		void loginByCode(Activity activity, String region, String phone, String code);
	}
}
