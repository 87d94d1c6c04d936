/*
 * Pairs a city screen's view with its presenter: getCityList's answer arrives through cityData as
 * a flat list, and getNewCity's through newCityData as provinces that each hold their cities.
 */
package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.CityParentBean;

import java.util.List;

/**
 * The city lists: the flat list of cities and the province-and-city list.
 */
public interface CityContract {

    interface View extends BaseView {
        void cityData(BaseResponse<List<CityBean>> cityList);

        void newCityData(BaseResponse<List<CityParentBean>> cityBeans);
    }

    interface Presenter extends BasePresenter<View> {
        void getCityList();

        void getNewCity();
    }
}
