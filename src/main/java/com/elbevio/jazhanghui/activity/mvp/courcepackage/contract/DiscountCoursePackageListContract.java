/*
 * Declares the view and presenter pair for a discount course package list screen. The presenter's
 * only request, getSubjectByTerm, takes plain strings for user, grade, city, local city and
 * business type. The view exposes callbacks for activities, image data, a subject list and a
 * failure.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.contract;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.DiscountCourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.PackageSubjectResponse;

import java.util.ArrayList;
import java.util.List;

public interface DiscountCoursePackageListContract {
    interface View extends BaseView {
        void onGetActivity(ArrayList<CourseConditionRequestBean.CourseActivity> bean);
        void onGetImg(DiscountCourseListResponseBean bean);
        void onFail();
        void onGetSubjectByTerm(List<PackageSubjectResponse> packageSubjectResponses);
    }

    /**
     * Bound to this file's View through the BasePresenter type parameter.
     */
    interface Presenter extends BasePresenter<View> {

        void getSubjectByTerm(String userId,String gradleId, String cityCode, String localCityCode, String bizType);
    }
}
