/*
 * Presenter for the course detail contract. It only stores the injected API and declares no
 * methods beyond its constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.api.API;

import javax.inject.Inject;

public class NewCourseDetailPresenter extends RxPresenter<NewCourseDetailContract.View> implements NewCourseDetailContract.Presenter {
    private API API;

    @Inject
    public NewCourseDetailPresenter(API api) {
        this.API = api;
    }
}
