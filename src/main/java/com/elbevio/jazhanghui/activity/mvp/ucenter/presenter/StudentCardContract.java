/*
 * Declares the student-card screen's contract: each of the presenter's six requests pairs with one
 * view callback. For example, changeStudent answers through changeCardInfo and getStudentItem
 * through studentItemInfo.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.UserBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.StudentUnreadMsgBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UnBindeBean;

import java.util.HashMap;
import java.util.List;

public interface StudentCardContract {
    interface View extends BaseView {
        void studentInfo(BaseResponse<UserBean> userBean);

        /**
         * Receives the bare UserBean rather than the wrapping response, and the presenter calls it
         * only with non-null data.
         */
        void userInfo(UserBean bean);

        void unbindInfo(BaseResponse<UnBindeBean> bean);

        void changeCardInfo(BaseResponse<UnBindeBean> bean);

        void studentItemInfo(BaseResponse<List<UserBean>> bean);

        void unreadMsgInfo(BaseResponse<List<StudentUnreadMsgBean>> list);
    }

    interface Presenter extends BasePresenter<View> {
        void getStudentInfo(String studentId);

        void unbindStudent(String studentId, String uid);

        void changeStudent(String studentId);

        void getStudentItem();

        /**
         * The presenter uses this argument as a bearer token for an authorization header, not as a
         * student id.
         */
        void getUserInfo(String stuId);

        void getUnreadMsg(HashMap<String, String> params);
    }
}
