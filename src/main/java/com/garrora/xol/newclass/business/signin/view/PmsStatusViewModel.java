package com.garrora.xol.newclass.business.signin.view;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

/**
 * The device-permission status page's view model (AbsPmsStatusActivity): the page keeps its state in its views.
 */
public class PmsStatusViewModel extends BaseViewModel {
    public PmsStatusViewModel(@NonNull Application application) {
        super(application);
    }
}
