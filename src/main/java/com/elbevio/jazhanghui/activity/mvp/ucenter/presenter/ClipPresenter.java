/*
 * Presenter for ClipContract that stores the injected API client and issues no requests of its
 * own.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.api.API;

import javax.inject.Inject;

public class ClipPresenter extends RxPresenter<ClipContract.View> implements ClipContract.Prenster{

    private API API;
    @Inject
    public ClipPresenter(API API ) {
        this.API = API;
    }
}
