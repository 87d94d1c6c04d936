/*
 * Presenter for the clip contract; it adds nothing beyond what RxPresenter does with the view.
 */
package com.garrora.xol.newclass.business.signin.submodel.headpick.view.clip;

import com.garrora.xes.app.resource.base.RxPresenter;

public class ClipPresenter extends RxPresenter<ClipContract.View> implements ClipContract.Prenster {

    public ClipPresenter(ClipContract.View mView) {
        super(mView);
    }
}
