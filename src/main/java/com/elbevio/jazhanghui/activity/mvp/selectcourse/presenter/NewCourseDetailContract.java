/*
 * Declares empty view and presenter interfaces for course detail that add nothing beyond BaseView
 * and BasePresenter.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

public interface NewCourseDetailContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
