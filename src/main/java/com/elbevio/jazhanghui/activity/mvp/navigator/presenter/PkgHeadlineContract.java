/*
 * Contract for loading home tabs: the view gets the tab list and a cache flag, and
 * PkgHeadlinePresenter sends a null list on failure.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeTabsBean;

import java.util.List;

public interface PkgHeadlineContract {
    interface Presenter extends BasePresenter<View> {
        void getHomeTabs();
    }

    interface View extends BaseView {
        void onGetHomeTabsSuccess(List<HomeTabsBean> result, boolean isNetCache);
    }
}
