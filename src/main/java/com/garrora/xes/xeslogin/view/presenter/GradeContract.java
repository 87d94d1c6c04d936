package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.ChangeUserInfoBean;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.GradeBean;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.UserBean;

import java.util.List;

/**
 * Choosing the grade: the grade list of the area, the name-and-grade change, the guest sync, the city list and
 * the user read back after a change.
 */
public interface GradeContract {

    interface View extends BaseView {
        void gradeData(BaseResponse<List<GradeBean>> dataList);

        void changeNameAndGradInfo(BaseResponse response);

        void getGuestInfo(BaseResponse<GuestBean> guest);

        void cityData(BaseResponse<List<CityBean>> cityList);

        void userInfo(UserBean userBean);
    }

    interface Prenster extends BasePresenter<View> {
        void getGradeList(String id);

        void changeUserNameAndGrade(ChangeUserInfoBean bean);

        void getGuest(GuestBean bean);

        void getCityList();

        void getUserInfo(String token, String time);
    }
}
