/*
 * Defines the view and presenter for the course list screen. Each presenter request has a matching
 * view callback: getGradeListInfo reports to onGetGradeListInfo or onGetGradeListFailed,
 * getSubject to subjectInfo, firstFilter to firstResult, secondFilter to secondResult, and
 * getCourseData to courseList. The view callbacks receive the whole BaseResponse rather than only
 * its data.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseFilterBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseStyleBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FirstRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewCourseDataBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewSubjectBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.PeiYouGradeItem;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondRequestBean;

import java.util.List;

public interface NewCourseListContract {
    interface View extends BaseView {
        /**
         * With NewCourseListPresenter, response is null after a data-level failure. Network
         * failures go to onGetGradeListFailed instead.
         */
        void onGetGradeListInfo(BaseResponse<List<PeiYouGradeItem>> response);

        void subjectInfo(BaseResponse<List<NewSubjectBean>>response);

        /**
         * With NewCourseListPresenter, result may also be the failed response, or null after a
         * network failure.
         */
        void firstResult(BaseResponse<CourseStyleBean> result);

        void secondResult(BaseResponse<CourseFilterBean> result);

        void courseList(BaseResponse<NewCourseDataBean> courseResult);

        /**
         * 请求失败
         *
         * @param code 错误码
         */
        void onGetGradeListFailed(int code);
    }

    interface Presenter extends BasePresenter<View> {
        //获取年级信息
        void getGradeListInfo(String versionId);

        /**
         * 获取科目
         *
         * @param gradeId 年级id
         * @param dataType 数据类型
         */
        void getSubject(String gradeId,String dataType);

        /**
         * @param requestBean
         * 筛选年级下的课程类型
         */
        void firstFilter(FirstRequestBean requestBean);


        /**
         * @param requestBean
         * 筛选二级列表
         */
        void secondFilter(SecondRequestBean requestBean);

        /**
         * @param requestBean
         * 课程列表
         */
        void getCourseData(SecondRequestBean requestBean);
    }
}
