/*
 * A presenter for ScholarshipSelectClassContract.IView with no behaviour of its own beyond
 * RxPresenter; Dagger builds it through the empty @Inject constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.presenter;

import com.elbevio.jazhanghui.activity.base.RxPresenter;

import javax.inject.Inject;

public class ScholarshipSelectClassPresenter extends RxPresenter<ScholarshipSelectClassContract.IView> implements ScholarshipSelectClassContract.IPresenter {

    @Inject
    public ScholarshipSelectClassPresenter() {
    }

}
