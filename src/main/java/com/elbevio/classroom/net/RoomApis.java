/*
 * Declares the classroom backend as a Retrofit interface. Each method maps one HTTP endpoint to a
 * Flowable of a BaseResponse wrapping the typed result, and RoomNetManager provides the instance
 * that NewSchedulePresenter calls. With Retrofit's RxJava adapter, no request goes out until the
 * returned Flowable is subscribed. Request data travels either as a serialized @Body or as URL
 * @Query parameters. A few endpoints take a raw JsonObject or a Map body instead of a dedicated
 * request bean.
 */
package com.elbevio.classroom.net;

import com.google.gson.JsonObject;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.classroom.mvp.room.model.ClassListRequestBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomCollectRequestBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomPageCourseBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomParentsAttendingModel;
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkBoxNoticeBean;
import com.elbevio.classroom.mvp.room.model.EvaluateResultBean;
import com.elbevio.classroom.mvp.room.model.ExperienceClassBean;
import com.elbevio.classroom.mvp.room.model.ExperienceClassOrderBean;
import com.elbevio.classroom.mvp.room.model.ExperienceClassOrderRequestBean;
import com.elbevio.classroom.mvp.room.model.ExperiencePurchaseOrderBean;
import com.elbevio.classroom.mvp.room.model.InviteNewBean;
import com.elbevio.classroom.mvp.room.model.NotStartedClassListRequestBean;
import com.elbevio.classroom.mvp.room.model.OperationTopRequestBean;
import com.elbevio.classroom.mvp.room.model.ParentToolsBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeParams;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeResult;
import com.elbevio.classroom.mvp.schedule.model.DateListRequestBean;
import com.elbevio.classroom.mvp.schedule.model.DateListResponseBean;
import com.elbevio.classroom.mvp.schedule.model.FutureClassListRequestBean;
import com.elbevio.classroom.mvp.schedule.model.ScheduleUserBean;
import com.elbevio.classroom.mvp.schedule.model.TimetableListRequestBean;
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskBean;
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskRequestBean;
import com.elbevio.classroom.view.model.ClassFilterModel;
import com.elbevio.classroom.view.model.ClassSimpleModel;
import com.elbevio.classroom.view.model.FilterRequestBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths that start with a slash are resolved by Retrofit from the host root, ignoring any path in
 * the base URL. Paths without one are appended to the base URL's path, so adding or removing a
 * leading slash changes the final URL. getTimetableList and getTimetableListKeTang post to the
 * same path, and so do getClassList and getClassListJieKe. In each pair the two methods differ
 * only in the Xes-Net-Cache header.
 */
public interface RoomApis {

    /**
     * 孩子上课中状态
     */

    @GET("/backstage/xes/study/parentCenter/inClass")
    Flowable<BaseResponse<ClassRoomParentsAttendingModel>> getParentParentsAttending();

    /**
     * 体验课信息
     */
    @POST("/backstage/xes/curriculum/learn_page/class/list")
    Flowable<BaseResponse<ExperienceClassBean>> getExperienceClassList();

    /**
     * Sends no body; type travels as a query string parameter, which Retrofit leaves out of the
     * URL when the argument is null.
     */
    @GET("/backstage/xes/common/v1/questionnaire/display")
    Flowable<BaseResponse<EvaluateResultBean>> getEvaluateInfo(@Query("type") String type);

    /**
     * 课表列表
     */
    @Headers("Xes-Net-Cache:studentUid,startTime,endTime")
    @POST("backstage/xes/study/v1/classroom/getTimetableList")
    Flowable<BaseResponse<ArrayList<String>>> getTimetableList(@Body TimetableListRequestBean bean);


    /**
     * 课程列表
     */
    @Headers("Xes-Net-Cache:studentUid,startTime,endTime")
    @POST("backstage/xes/study/v1/classroom/getCurriculumList")
    Flowable<BaseResponse<ArrayList<ClassSimpleModel>>> getCurriculumList(@Body TimetableListRequestBean bean);

    /**
     * 课表详细信息
     */
    @Headers("Xes-Net-Cache:classStatus,subjectId,productType,pageNo,pageSize")
    @POST("backstage/xes/study/v1/classroom/getClassList")
    Flowable<BaseResponse<ClassRoomCourseBean>> getClassList(@Body ClassListRequestBean bean);

    /**
     * 课表详细信息
     */
    @POST("backstage/xes/study/v1/classroom/getClassList")
    Flowable<BaseResponse<ClassRoomCourseBean>> getClassListJieKe(@Body ClassListRequestBean bean);

    /**
     * 过滤条件
     */
    @POST("backstage/xes/study/v1/classroom/getCurriculumConditionList")
    Flowable<BaseResponse<ClassFilterModel>> getCurriculumConditionList(@Body FilterRequestBean bean);

    /**
     * 收藏课程
     */
    @POST("/backstage/xes/study/myCollect/collect")
    Flowable<BaseResponse<String>> updateClassRoomCourseCollect(@Body ClassRoomCollectRequestBean bean);

    /**
     * 直播班课 & 讲座 时段置顶操作
     */
    @POST("backstage/xes/study/v1/classroom/operationTop")
    Flowable<BaseResponse<String>> operationTop(@Body OperationTopRequestBean bean);

    /**
     * 查询日期列表
     */
    @POST("/backstage/xes/study/v1/conflict/getDateList")
    Flowable<BaseResponse<DateListResponseBean>> getDateList(@Body DateListRequestBean bean);

    /**
     * 查询日期的课程列表
     */
    @POST("/backstage/xes/study/v1/conflict/getClassList")
    Flowable<BaseResponse<ArrayList<ClassSimpleModel>>> getFutureClassList(@Body FutureClassListRequestBean bean);

    /**
     * 待开始课列表
     */
    @POST("/backstage/xes/study/v1/classroom/getNotStartedClassList")
    Flowable<BaseResponse<List<ClassRoomPageCourseBean.ClassRoomPageClassBeanNotStartGroup>>> getNotStartedClassList(@Body NotStartedClassListRequestBean bean);

    /**
     * 体验课转购买 0元购
     */
    @POST("/v1/exchangeCode/zeroOrder")
    Flowable<BaseResponse<ExperienceClassOrderBean>> zeroOrder(@Body ExperienceClassOrderRequestBean params);

    /**
     * 邀请新用户
     */
    @POST("/backstage/xes/inviteNew")
    Flowable<BaseResponse<InviteNewBean>> inviteNew(@Body Map<String, String> map);

    /**
     * 查询订单结果
     */
    @GET("/v1/exchangeCode/orderRes")
    Flowable<BaseResponse<ExperiencePurchaseOrderBean>> getOrderRes(@Query("orderToken") String orderToken, @Query("isPromptlyApply") String isPromptlyApply);

    /**
     * Root-relative like zeroOrder and getOrderRes, so these three order and payment calls start
     * at the host root rather than under the /backstage paths used by the study endpoints.
     */
    @POST("/v1/py/futurePay/doTrade")
    Flowable<BaseResponse<PayTradeResult>> payTrade(@Body PayTradeParams params);

    /**
     * 点击解课任务
     */
    @POST("/backstage/xes/study/v1/classroom/operateFinishFlg")
    Flowable<BaseResponse<JsonObject>> operateFinishFlg(@Body JsonObject json);

    /**
     * 获取家长工具列表
     */
    @GET("/backstage/xes/study/parent/tools")
    Flowable<BaseResponse<ParentToolsBean>> getParentTools();

    /**
     * 获取教室 —— 待办作业状态信息
     */
    @POST("/backstage/xes/study/workBox/notice")
    Flowable<BaseResponse<ClassRoomWorkBoxNoticeBean>> getClassRoomWorkBoxNotice(@Query("timeType") String timeType);

    /**
     * 获取关联学员列表
     */
    @POST("v1/user/multi/userRelateList")
    Flowable<BaseResponse<List<ScheduleUserBean>>> getUserStudentItem();

    /**
     * 获取未完成任务
     */
    @POST("backstage/xes/study/v1/classroom/getUnfinishedTasks")
    Flowable<BaseResponse<ArrayList<UnfinishedTaskBean>>> getUnfinishedTasks(@Body UnfinishedTaskRequestBean body);

    /**
     * 获取教室 —— 课表
     */
    @POST("backstage/xes/study/v1/classroom/getTimetableList")
    Flowable<BaseResponse<ArrayList<String>>> getTimetableListKeTang(@Body TimetableListRequestBean bean);
}
