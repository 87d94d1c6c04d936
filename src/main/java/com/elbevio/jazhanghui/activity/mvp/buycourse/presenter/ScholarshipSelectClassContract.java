/*
 * Declares a view and presenter pair that add nothing beyond BaseView and BasePresenter, with the
 * presenter type bound to this IView.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

public interface ScholarshipSelectClassContract {

    interface IView extends BaseView {

    }

    interface IPresenter extends BasePresenter<IView> {

    }

}
