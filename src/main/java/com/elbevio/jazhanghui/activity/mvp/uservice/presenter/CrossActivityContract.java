/*
 * Declares the contract between the cross-report screen and its presenter. Each Prenster request
 * has a View callback that later receives the server's BaseResponse. The presenter in this package
 * sends null to several of these callbacks when the network fails, so the view has to handle a
 * null response.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CourseInfoBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossGroupsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportEntrance;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportParentBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.QueryKeyResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ResultBean;

import java.util.List;

public interface CrossActivityContract {
    /**
     * Callbacks that the presenter calls when a request finishes. The String arguments are
     * identifiers copied from the matching request rather than read from the response.
     */
    interface View extends BaseView {
        void crossReportInfo(BaseResponse<CrossReportEntrance> data);
        void crossListResult(BaseResponse<CrossReportParentBean> data);
        void myChildCourseList(BaseResponse<List<MyChildCourseResultBean>> data,String classId);
        /**
         * The implementing presenter passes the second and third arguments of cancelReport here,
         * next to the response.
         */
        void cancelReportInfo(BaseResponse data,String courseId,String registerId);
        void sortReportInfo(BaseResponse data,String courseId);
        void courseInfo(BaseResponse<CourseInfoBean> data);
        void crossPreResult(BaseResponse<ResultBean> data);
        void crossReportResult(BaseResponse<ResultBean> data);
        void queryKeyResult(BaseResponse<QueryKeyResultBean> data);
    }

    /**
     * Requests the presenter accepts. None of them returns a value, so results come back only
     * through the View callbacks.
     */
    interface Prenster extends BasePresenter<View> {
        void getCrossReport(String useType);
        void getCrossList(CrossListRequestBean info);
        void getMyChildCourse(MyChildCourseBean info,String classId);
        /**
         * In the implementing presenter, only the third argument goes to the server. The second
         * and third are passed back to cancelReportInfo.
         */
        void cancelReport(String classId,String id,String courseId);
        void sortReport(String courseId,String classId,String groupsId);
        void getCourseInfo(String courseId,String childId);
        void getCrossPreResult();
        void crossReportCourse(CrossGroupsBean info);
        void queryKey(ResultBean info);
    }
}
