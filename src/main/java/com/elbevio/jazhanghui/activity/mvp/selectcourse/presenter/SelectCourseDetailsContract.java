/*
 * Declares the two interfaces a course-details screen and its presenter use to talk to each other.
 * Presenter asks for online, offline, header, location and query-list data. View receives lists,
 * titles, scroll offsets, loading state and errors. Both extend the shared base presenter and view
 * types, and Presenter is bound to this View.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.OnSelcletCourseDeatilsDismissListener;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.GoCourseDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewChooseSelectCourseQueryBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewChooseSelectCourseRespsonBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ScreenFiltrateBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseDetailsBean;

import java.util.List;

public interface SelectCourseDetailsContract {

    interface Presenter extends BasePresenter<View> {
        void getOnLineData(boolean requestTypeList, boolean isLoadMore);

        void getHeadData(GoCourseDetailsBean goCourseDetailsBean, boolean isLoadMore);

        /**
         * Unlike the online variant, this one also takes a city id and a location string between
         * its flags.
         */
        void getOffLineData(boolean requestTypeList, int citySelectId, boolean isLoadMore, String location);

        void getShopingCartNumber(String categoryId);

        void getSelectCourseQueryList(NewChooseSelectCourseQueryBean mNewProductQueryApi);

        /**
         * A location flag and the filter bean come before the same requestTypeList and isLoadMore
         * flags used by the online and offline calls.
         */
        void getLocationInfoData(boolean location, ScreenFiltrateBean mScreenFiltrateBean, boolean requestTypeList, boolean isLoadMore);
    }

    interface View extends BaseView {

        void setData(List<SelectCourseDetailsBean> data);

        void setOnclik(int postionType, OnSelcletCourseDeatilsDismissListener onSelcletCourseDeatilsDismissListener);

        void onGetShopingCartNumber(int positionType);

        void scrollToPos(int offSetData);

        void setTitleName(String titname, String categoryId, String tag, boolean isFullLink, int dataTpye, String programtime);

        void setOffSetToPositon(int smootOffset);

        /**
         * Overloaded with the method below. This form carries the result bean, and the other
         * carries an error string plus isLoadMore.
         */
        void onGetSelectCourseQueryListSucc(NewChooseSelectCourseRespsonBean respsonSelectCourseBeanInfo);

        void setErrorView(String message);

        void showLoading();

        void onGetSelectCourseQueryListSucc(String error, boolean isLoadMore);

        /**
         * The only View method that returns a value, so the presenter can ask the view something
         * rather than only notify it.
         */
        boolean gpsIsOpen();

        void refreshOnlinData();

        void hideLoading();
    }
}
