/*
 * Live-class ViewModel that adds no behaviour of its own; its constructor only hands the
 * Application to BaseClassVM.
 */
package com.tormetra.lele.lele_sdk.splitscreens.viewmodel;

import android.app.Application;

import com.tormetra.lele.basic_business.base.viewmodel.BaseClassVM;

/**
 * 直播ViewModel
 */
public class LiveClassVM extends  BaseClassVM{

    public LiveClassVM(Application app) {
        super(app);
    }
}
