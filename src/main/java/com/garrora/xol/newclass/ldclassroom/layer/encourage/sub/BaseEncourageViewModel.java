/*
 * A view model for the encourage layer that only passes the application on to IncentiveVm.
 */
package com.garrora.xol.newclass.ldclassroom.layer.encourage.sub;

import android.app.Application;

import com.garrora.xol.online.incentive.newclass.ranklist.viewmodel.IncentiveVm;

public class BaseEncourageViewModel extends IncentiveVm {
    public BaseEncourageViewModel(Application application) {
        super(application);
    }
}
