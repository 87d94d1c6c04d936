/*
 * Pairs a view interface and a presenter interface that add no methods to BaseView and
 * BasePresenter.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

public interface ClipContract {

    interface View extends BaseView{

    }
    interface Prenster extends BasePresenter<View> {

    }
}
