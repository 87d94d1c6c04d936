/*
 * Pairs a view and a presenter that add no members beyond BaseView and BasePresenter.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

public interface ChangeStudentContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{


    }


}
