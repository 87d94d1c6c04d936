/*
 * Pad view model that adds nothing of its own and only passes the Application to IncentiveVm.
 */
package com.tormetra.lele.incentive;

import android.app.Application;

import com.tormetra.lele.incentive.newclass.ranklist.viewmodel.IncentiveVm;

public class PadEncourageViewModel extends IncentiveVm {

    public PadEncourageViewModel(Application application) {
        super(application);
    }

}
