/*
 * Sets out the two sides of the course-learning screen: the presenter takes the inputs of each
 * lookup, and the view receives the answers as separate success and failure calls. The view is
 * handed its presenter through setPresenter. The lookups cover the class id, class info, course
 * list, follow-up courses, task categories, guide bar, customer-service switch and class-adjust
 * entrance.
 */
package com.elbevio.cloudlearning.classlearn.util;

import com.elbevio.cloudlearning.classlearn.bean.ClassIdBean;
import com.elbevio.cloudlearning.classlearn.bean.ClassInfoBean;
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean;
import com.elbevio.cloudlearning.classlearn.bean.CourseLessonDetailBean;
import com.elbevio.cloudlearning.classlearn.bean.FollowupCourseCardBean;
import com.elbevio.cloudlearning.classlearn.bean.GuideBarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容： 课程学习页（手机、平板）与其 presenter 的约定。
 * The course list is a plain java List so that the phone page (MutableList) and the pad page (List) both take it;
 * the pad page shows no follow-up courses, so those two answers do nothing unless a page takes them.
 */
public interface ClassLearnDataContract {

    interface View {
        void setPresenter(Presenter presenter);

        void showLoading();

        void dismissLoading();

        void showLoadFailedPage();

        void showNoNetPage();

        void classIdGetSuccess(ClassIdBean classIdBean);

        void classInfoGetSuccess(ClassInfoBean classInfo, boolean useCache);

        void classInfoGetFail();

        void courseListGetSuccess(List<CourseCardBean> courseList, boolean useCache);

        void courseListGetFail();

        void taskCategoryListGetSuccess(String curriculumId, String lessonType, ArrayList<CourseLessonDetailBean> taskCategories,
                                        int index, boolean useCache);

        void taskCategoryListGetFail(int index);

        default void followupCourseListGetSuccess(FollowupCourseCardBean data) {
        }

        default void followupCourseListGetFail() {
        }

        void guideBarDataSuccess(GuideBarBean guideBarBean);

        void guideBarDataFail();

        /**
         * Answers getCustomServiceSwitch; the contract declares no failure call for that lookup.
         */
        void getCustomSwitchSuccess(boolean isShow);

        /**
         * Alongside getAdjustClassEntrance's isCheck flag there are two answers: this one takes
         * only the flag, while adjustClassEntranceButtonCheck also carries prompt text, a link and
         * an error flag.
         */
        void showAdjustClassEntranceButton(boolean isAdjust);

        void adjustClassEntranceButtonCheck(boolean isAdjust, String promptText, String promptUrl, boolean error);
    }

    interface Presenter {
        void getClassId(String registId);

        void getClassInfo(String classId, boolean useCache, String registType);

        void getCourseList(String classId, boolean useCache, String registType);

        void getFollowupCourseList(String classId, String registType);

        /**
         * Of these inputs, curriculumId, lessonType, index and useCache also appear in
         * taskCategoryListGetSuccess, so each answer can be tied to the request that asked for it.
         */
        void getTaskCategoryList(String studentId, String curriculumId, String curriculumNo, String registId, int source,
                                 String studentUid, String classId, String registClassId, String lessonType,
                                 int index, boolean useCache, String registType);

        void getGuideBarData(String classId, String studentUid);

        void getCustomServiceSwitch(String pageId);

        void getAdjustClassEntrance(boolean isCheck, String registType, String classId);
    }
}
