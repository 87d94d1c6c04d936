/*
 * A view model that only passes the application to BaseViewModel and adds no logic.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.help.customer;

import android.app.Application;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

/**
 * 客服服务逻辑
 */
public class CustomerVM extends BaseViewModel {

    public CustomerVM(Application app) {
        super(app);
    }
}
