/*
 * Pairs the base login view with a presenter that starts quick login from an Activity.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

import android.app.Activity;

public interface QuickLoginContract {
    interface View extends LoginBaseContract.View{}

    interface Presenter<V extends View> extends LoginBaseContract.Presenter<V> {
        void quickLogin(Activity activity);
    }
}
