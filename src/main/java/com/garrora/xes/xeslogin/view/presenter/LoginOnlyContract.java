/*
 * Defines how a login screen and its presenter talk. The Presenter starts login, account lookup,
 * logout and device queries. The View gets each result as a BaseResponse through its own callback,
 * plus hooks for network error tips, a question dialog and a context.
 */
package com.garrora.xes.xeslogin.view.presenter;

import android.content.Context;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.CodeBean;
import com.garrora.xes.xeslogin.model.Token;
import com.garrora.xes.xeslogin.model.UserBean;

public interface LoginOnlyContract {

    interface View extends BaseView {
        void getNumResult(BaseResponse<Token> result);

        void loginWx(BaseResponse<UserBean> bean);

        void loginOutInfo(BaseResponse response);

        void showNetErrorTip();

        void showQuestionDialog();

        Context getContext();

        void talCodeLogin(BaseResponse<UserBean> userBean);

        void otherDevice(BaseResponse response);

        /**
         * LoginOnlyPresenter sends this value with code login, but only when it is non-empty; null
         * or empty leaves it out of the request.
         */
        String getBusinessChannel();

        void numberLoginResult(BaseResponse<UserBean> responseDatas);
    }

    interface Presenter extends BasePresenter<View> {
        void queryAccountIsNumber(String account);

        void loginWx(String unionId, String force_login);

        void loginOut();

        void codLogin(String code, int loginWay);

        void queryOtherDevice(CodeBean codeBean);

        void numberLogin(CodeBean bean);

    }
}
