/*
 * Declares the detail screen's contract, which ServiceCenterDetialPresenter implements with seven
 * requests reported through view callbacks. Most requests have a success and a failure callback.
 * getFilter has only a success callback. The class list splits failure into a network-error
 * callback and a data-error callback.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.PackageSubjectResponse;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ConditionGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.EvaluateBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.GoodCourceGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterListBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterCourseListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterDetialRequestBean;

import java.util.List;

public interface ServiceCenterDetialContract {

    public interface View extends BaseView {
        /**
         * request_id is the response's request id, which the presenter passes along with the
         * center data.
         */
        public void onGetServiceCenterDetialSucc(ServiceCenterBean bean, String request_id);

        public void onGetServiceCenterDetialFail(int errorCode, String errorMsg);

        /**
         * There is no matching filter-failure callback, so a failed filter request reaches the
         * view only through its base handling.
         */
        public void onGetFilterSucc(ScFilterListBean bean);

        public void onGetGoodCourseSucc(List<GoodCourceGroupBean> bean);

        public void onGetGoodCourseFail(int errorCode, String errorMsg);

        public void getEvaluateListSuc(EvaluateBean bean);

        public void getEvaluateListFail(int errorCode, String errorMsg);

        /**
         * getSubjectByTerm answers here, or in the failure method below with the code and message.
         */
        void onGetSubjectByTerm(List<PackageSubjectResponse> subjectResponseList);

        void onGetSubjectByTermFaile(int code, String message);

        /**
         * subject_id is taken from the request, so the view can tell which subject a list or
         * failure belongs to. It may be empty when the recommended list was asked for.
         */
        void onQueryCourseList(List<CourseListResponseBean> courseListResponseList, String requestId, String subject_id);

        void onQueryCourseListFaile(int code, String message, String subject_id);

        void onQueryClassListSuc(ConditionGroupBean data);

        /**
         * Called for network failures, while the next method covers a reply the subscriber treats
         * as failed data. Neither gets any error detail.
         */
        void onQueryClassListNetError();

        void onQueryClassListDataError();
    }

    public interface Presenter extends BasePresenter<ServiceCenterDetialContract.View> {
        public void getServiceCenterDetial(ServiceCenterDetialRequestBean bean);

        public void getFilter(String serverID, boolean isNeedShowGrades);

        public void getGoodCourse(String serverID, String grade_id);

        /**
         * Only the center id is given, because the presenter fixes the score tag, page size and
         * offset itself.
         */
        public void getEvaluateList(String serverId);

        /**
         * The presenter sends term_id in the request's grade_id field and applies venue_ids only
         * when the list is not empty.
         */
        void getSubjectByTerm(String term_id, List<String> venue_ids);

        void getCourseList(ServiceCenterCourseListRequestBean requestBean);

        void getClassList(String serviceCenterId, boolean isNeedShowGrades);
    }

}
