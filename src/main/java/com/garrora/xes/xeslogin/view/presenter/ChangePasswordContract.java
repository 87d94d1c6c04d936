package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.CellphoneBean;

/**
 * Resetting the password with the phone and its code; the view gets the response on success and failure alike.
 */
public interface ChangePasswordContract {

    interface View extends BaseView {
        void getResetPassword(BaseResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void resetPassword(CellphoneBean bean);
    }
}
