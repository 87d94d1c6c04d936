/*
 * Pairs a view and a presenter for adding students: each presenter method starts one request, and
 * each view method receives its outcome, either as the full response wrapper or as data already
 * taken out of it.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.HKParentInfoBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddStudentBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.NewStudentInfoBean;

/**
 * 添加学员
 *
 */

public interface AddStudentContract {
    interface View extends BaseView {
        void addStudentInfo(BaseResponse<NewStudentInfoBean> response);

        void addHaveStudentInfo(BaseResponse<UserBean> response);

        void saveHKParentInfoSucceed();

        /**
         * May receive null when the request ends in onFailed, since AddStudentPresenter passes
         * null in that case.
         */
        void saveHKParentInfoFailed(BaseResponse response);

        void userInfo(UserBean response);

    }

    interface Presenter extends BasePresenter<View> {
        void addStudent(AddStudentBean bean);

        void addHaveStudent(AddStudentBean bean);

        void saveHKParentInfo(HKParentInfoBean bean);

        void getUserInfo(String unionCode);

    }

}
