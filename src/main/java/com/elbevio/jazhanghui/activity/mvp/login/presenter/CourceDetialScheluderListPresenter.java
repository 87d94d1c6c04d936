/*
 * List presenter built with the API, taking a course id string as its request type.
 */
package com.elbevio.jazhanghui.activity.mvp.login.presenter;

import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.api.API;

import javax.inject.Inject;

public class CourceDetialScheluderListPresenter extends RxPresenter<ListContract.View> implements ListContract.Presenter<String> {

    private API API;

    @Inject
    public CourceDetialScheluderListPresenter(API api) {
        API = api;
    }


    /**
     * As written, this returns without calling the API or notifying the view.
     */
    @Override
    public void loadListData(boolean isRefresh, String courseId) {
    }
}
