package com.elbevio.jazhanghui.activity.mvp.common.presenter;

import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.api.API;

import javax.inject.Inject;

/**
 * The drawing board's presenter: the Dagger graph hands it the API as every screen's presenter; the board asks
 * no request of it.
 */
public class PaintPresenter extends RxPresenter<PaintContact.View> implements PaintContact.Presenter {

    private API API;

    @Inject
    public PaintPresenter(API api) {
        this.API = api;
    }
}
