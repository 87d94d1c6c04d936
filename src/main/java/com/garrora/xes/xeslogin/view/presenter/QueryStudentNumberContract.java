/*
 * Pairs a student-number lookup screen with its presenter by callback: getCityList with cityData,
 * getCellphoneCode with code, and queryStudentNum with getUserCard. getUserCard receives the
 * matching cards as a list inside the response.
 */
package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.CellphoneBean;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.UserCardBean;

import java.util.List;

/**
 * Looking up the student numbers of a phone: the city list, the SMS code and the lookup.
 */
public interface QueryStudentNumberContract {

    interface View extends BaseView {
        void cityData(BaseResponse<List<CityBean>> response);

        void code(BaseResponse response);

        void getUserCard(BaseResponse<List<UserCardBean>> data);
    }

    interface Presenter extends BasePresenter<View> {
        void queryStudentNum(UserCardBean userCardBean);

        void getCellphoneCode(CellphoneBean cellphoneBean);

        void getCityList();
    }
}
