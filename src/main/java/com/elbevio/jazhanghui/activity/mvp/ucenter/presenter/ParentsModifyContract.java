/*
 * Pairs the parent-info edit screen with its presenter: one save request, answered by either a
 * success or a failure callback with a message.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.HKParentInfoBean;

public interface ParentsModifyContract {

    interface View extends BaseView {
        void saveHKParentInfoSuccess();

        /**
         * msg is the server message on a data failure, or the network error text.
         */
        void saveHKParentInfoFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void saveHKParentInfo(HKParentInfoBean bean);
    }

}
