/*
 * Presenter bound to ChangeStudentContract.View that only stores the injected API client and
 * declares no request methods of its own.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.api.API;

import javax.inject.Inject;

public class ChangeStudentPresenter extends RxPresenter<ChangeStudentContract.View> implements ChangeStudentContract.Presenter{

    private API API;
    @Inject
    public ChangeStudentPresenter(API API ) {
        this.API = API;
    }

}
