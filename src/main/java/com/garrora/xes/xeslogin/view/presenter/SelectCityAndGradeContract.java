/*
 * Reuses CompleteContract for a page that picks a city and a grade. The View inherits
 * CompleteContract.View but stubs its avatar, parent-info and city-refresh callbacks, and adds
 * callbacks for city lists, grade lists and errors. The Presenter adds loading the city list and
 * the grade list for a given phase.
 */
package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.xes.logabtest.model.LoginAbCityBean;
import com.garrora.xes.logabtest.model.LoginAbGroupBean;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.ParentInfoResultBean;
import com.garrora.xes.xeslogin.model.UserBean;

import java.util.List;

public interface SelectCityAndGradeContract {

    interface View extends CompleteContract.View {

        // 以下回调在本页不需要，默认空实现

        @Override
        default boolean isFromLogin() {
            // Implementers get false unless they override it.
            return false;
        }

        @Override
        default void onAvatarStatusFail(String msg) {}

        @Override
        default void onAvatarStatusSuccess(String msg) {}

        @Override
        default void queryHKParentInfoFailed() {}

        @Override
        default void queryHKParentInfoSucceed(ParentInfoResultBean bean) {}

        @Override
        default void refreshCityInfo(CityBean bean, boolean refresh) {}

        @Override
        default void saveParentInfoFailed(UserBean bean) {}

        /**
         * 展示城市列表
         *
         * @param cities 城市列表数据
         */
        void showCityView(List<LoginAbCityBean> cities);

        /**
         * 展示年级列表
         *
         * @param grades 年级列表数据
         */
        void showGradeView(List<LoginAbGroupBean> grades);

        /**
         * 展示错误信息
         */
        void showErrorView();
    }

    /**
     * Typed on this View, so the inherited CompleteContract presenter methods report back through
     * the city and grade callbacks above as well.
     */
    interface Presenter extends CompleteContract.Presenter<SelectCityAndGradeContract.View> {

        /**
         * 获取城市列表
         */
        void getCityList();

        /**
         * 获取年级列表
         *
         * @param phase 当前阶段
         */
        void getGradeList(String phase);

    }

}
