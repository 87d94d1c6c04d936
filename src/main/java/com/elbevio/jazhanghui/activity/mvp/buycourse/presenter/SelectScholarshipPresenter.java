/*
 * A presenter for SelectScholarshipContract.IView with no behaviour beyond RxPresenter; Dagger
 * creates it through the empty @Inject constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.presenter;

import com.elbevio.jazhanghui.activity.base.RxPresenter;

import javax.inject.Inject;

public class SelectScholarshipPresenter extends RxPresenter<SelectScholarshipContract.IView> implements SelectScholarshipContract.IPresenter {

    @Inject
    public SelectScholarshipPresenter() {
    }

}
