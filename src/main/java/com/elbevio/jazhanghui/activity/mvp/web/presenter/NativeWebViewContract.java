/*
 * Empty MVP contract: its Presenter and View declare nothing beyond BasePresenter and BaseView.
 */
package com.elbevio.jazhanghui.activity.mvp.web.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

public interface NativeWebViewContract {
    interface Presenter extends BasePresenter<View> {

    }


    interface View extends BaseView {

    }
}
