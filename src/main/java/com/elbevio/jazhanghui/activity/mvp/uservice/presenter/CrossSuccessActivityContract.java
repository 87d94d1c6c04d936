/*
 * Pairs each request in Prenster with a View callback that receives the resulting BaseResponse.
 * The presenter starts the request and reports back through that callback later. It shares several
 * methods with CrossActivityContract, but its list callback carries a plain list of
 * ClassGroupsBean, and it adds reCross.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ClassGroupsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CourseInfoBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportEntrance;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseResultBean;

import java.util.List;

public interface CrossSuccessActivityContract {
    interface View extends BaseView {
        void crossReportInfo(BaseResponse<CrossReportEntrance> data);
        void crossListResult(BaseResponse<List<ClassGroupsBean>> data);
        /**
         * classId is copied from the getMyChildCourse call, not read from the response.
         */
        void myChildCourseList(BaseResponse<List<MyChildCourseResultBean>> data,String classId);
        void courseInfo(BaseResponse<CourseInfoBean> data);
        /**
         * The response is a raw BaseResponse, so no payload type is declared for the reCross
         * result.
         */
        void reCrossResult(BaseResponse data);
    }

    interface Prenster extends BasePresenter<View> {
        void getCrossReport(String useType);
        void getCrossList(CrossListRequestBean info);
        void getMyChildCourse(MyChildCourseBean info,String classId);

        void getCourseInfo(String courseId,String childId);
        /**
         * The only path back to the view is reCrossResult.
         */
        void reCross(String childId);
    }
}
