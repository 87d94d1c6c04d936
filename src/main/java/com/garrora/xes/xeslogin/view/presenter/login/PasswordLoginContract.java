/*
 * Declares password login: the view adds nothing to the shared login callbacks, and the presenter
 * adds loginByPassword.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

import android.app.Activity;

public interface PasswordLoginContract {
	
	public interface View extends LoginBaseContract.View {
	
	}
	
	public interface Presenter<V extends View> extends LoginBaseContract.Presenter<V> {
		void loginByPassword(Activity activity, String number, String password);
	}
}
