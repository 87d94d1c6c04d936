/*
 * Links the teacher-detail screen to its presenter. Teacher info arrives through the three
 * required callbacks, while course-list and term-condition results use default methods that do
 * nothing unless the view overrides them.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYTermConditionDataResponse;

public interface TeacherInfoContract {
    interface View extends BaseView {
        void getTeacherInfoSucc(TeacherInfo teacherInfo);

        void getTeacherInfoNetError();

        void getTeacherInfoFail();

        /**
         * Hands back the page number and term id used for the request, together with the list
         * data.
         */
        default void onGetLessonListDataSuccess(int page, String term, PYListDataResponse response) {

        }

        default void onGetTermConditionDataSuccess(PYTermConditionDataResponse data) {

        }

        default void onGetTermConditionDataFail(int code, String msg) {

        }

        default void onGetTermConditionDataNetError(int code, String msg) {

        }


    }

    interface Presenter extends BasePresenter<View> {
        void getTeacherInfo(String teacherId, boolean isTutor, String filterCityCode, String filterCampusCode);

        /**
         * isTeacher decides whether id is sent under teaId or under tutorTeaId.
         */
        void getTeacherCourseInfo(boolean isTeacher, String id, String termId, int page, String cityCode);

        void getTermCondition(String id, String cityCode);
    }
}
