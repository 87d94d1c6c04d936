/*
 * Empty MVP contract for the navigator: View and Presenter add nothing to BaseView and
 * BasePresenter and only tie the two types together.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

public interface NavigatorContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
