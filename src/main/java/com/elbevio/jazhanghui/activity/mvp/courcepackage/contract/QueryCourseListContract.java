/*
 * Pairs a presenter that requests a course list, filter conditions, a diagnosis result and a
 * class-opening check with a view that receives each result. The booleans given to queryCourseList
 * and queryConditions have matching parameters in setCourseList and setSelectData, so the view can
 * tell which kind of request a result belongs to. getDiagnoseResult has both a success and an
 * error callback, while the other requests list only a success callback.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.contract;

import android.content.Context;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.DiagnoseResultResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ScheduleAuditionBean;

import java.util.List;

public interface QueryCourseListContract {

    interface IPresenter extends BasePresenter<IView> {
        /**
         * isRefresh and showLoading have counterparts in IView.setCourseList, which also receives
         * a cursor string along with the list.
         */
        void queryCourseList(CourseListRequestBean requestBean, boolean isRefresh, boolean showLoading);

        /**
         * @param requestBean 筛选条件
         * @param resetSelect 是否重置选项
         * @param showLoading 是否显示加载动画
         */
        void queryConditions(CourseConditionRequestBean requestBean, boolean resetSelect, boolean isLocation, boolean showLoading);

        /**
         * @param classId id
         */
        void getDiagnoseResult(String classId, String termId, String gradeId);

        /**
         * 是否开通班课
         *
         * @param classId
         */
        void isSubscribeClassOpen(String classId);
    }

    interface IView extends BaseView {

        /**
         * Gets back the same two flags that were passed to queryCourseList, together with the data
         * and a cursor string.
         */
        void setCourseList(List<CourseListResponseBean> data, String cursor, boolean isRefresh, boolean showLoading);

        void setSelectData(CourseConditionResponseBean data, boolean resetSelect, boolean isLocation, boolean showLoading);

        void getDiagnoseResultSuccess(DiagnoseResultResponseBean responseBean);

        void getDiagnoseResultError();

        void isSubscribeClassOpenSucceed(ScheduleAuditionBean auditionBean);

        /**
         * Exposes the view's Android Context to the presenter side of this contract.
         */
        Context getContext();
    }
}
