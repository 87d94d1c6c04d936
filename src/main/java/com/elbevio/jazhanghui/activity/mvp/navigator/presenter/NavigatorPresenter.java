/*
 * Navigator presenter that only stores the injected API and declares no requests beyond what
 * RxPresenter provides.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.api.API;

import javax.inject.Inject;

public class NavigatorPresenter extends RxPresenter<NavigatorContract.View> implements NavigatorContract.Presenter {

    private API API;

    @Inject
    public NavigatorPresenter(API api) {
        this.API = api;
    }
}
