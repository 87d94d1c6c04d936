/*
 * Declares the Retrofit endpoints behind the class-listening page: lesson details, timetable,
 * class info, video play parameters, materials, guide bar, reading reports, video answers,
 * treasure boxes, class changes and next-stage orders. Every method returns an RxJava Flowable of
 * BaseResponse, so the HTTP call starts only when a caller subscribes to it. The three audition
 * methods at the end mirror queryClassInfoById, queryLessonDetail and queryLessons. They use a
 * separate path prefix and drop registType, and the lesson-detail variant also drops
 * registClassId. Paths that begin with a slash resolve from the host root, while the others are
 * appended to the base URL's path.
 */
package com.elbevio.cloudlearning.classlearn.request

import com.google.gson.JsonObject
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse
import com.elbevio.cloudlearning.classlearn.bean.CartPrepareOrderRequestBean
import com.elbevio.cloudlearning.classlearn.bean.CartPrepareOrderResponseBean
import com.elbevio.cloudlearning.classlearn.bean.ClassIdBean
import com.elbevio.cloudlearning.classlearn.bean.ClassInfoBean
import com.elbevio.cloudlearning.classlearn.bean.ClassResourceDataBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLessonDetailBean
import com.elbevio.cloudlearning.classlearn.bean.CourseResourceItemBeanV0303
import com.elbevio.cloudlearning.classlearn.bean.CurriculumSegmentBean
import com.elbevio.cloudlearning.classlearn.bean.EnterpriseWechatBean
import com.elbevio.cloudlearning.classlearn.bean.FollowupCourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.GuideBarBean
import com.elbevio.cloudlearning.classlearn.bean.JumpTaskDataBean
import com.elbevio.cloudlearning.classlearn.bean.OnlineParam
import com.elbevio.cloudlearning.classlearn.bean.TreasureBoxStatusAndReward
import com.elbevio.cloudlearning.classlearn.bean.VideoAnswerBean
import com.elbevio.cloudlearning.classlearn.bean.VideoCompleteBean

import io.reactivex.Flowable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ClassLearnApi {

    /**
     * 听课页面 -课程详情
     */
    @GET("homepage/lessonDetailV0812/queryLessonDetail")
    @Headers("Xes-Net-Cache:studentId,curriculumId,curriculumNo,registId,source,studentUid,classId,lessonType,registType")
    fun queryLessonDetail(@Query("studentId") studentId:String?,
                          @Query("curriculumId") curriculumId:String?,
                          @Query("curriculumNo") curriculumNo:String?,
                          @Query("registId") registId:String?,
                          @Query("source") source:Int,
                          @Query("studentUid") studentUid:String?,
                          @Query("classId") classId:String?,
                          @Query("registClassId") registClassId:String?,
                          @Query("lessonType") lessonType:String?,
                          @Query("registType") registType:String?
    ):Flowable<BaseResponse<ArrayList<CourseLessonDetailBean>>>



    /**
     * 听课页面 -课程表
     */
    @GET("homepage/lessonDetailV0812/queryLessons")
    @Headers("Xes-Net-Cache:classId,studentUid,studentId,registType")
    fun queryLessons(@Query("classId") classId: String?,
                     @Query("studentUid") studentUid: String?,
                     @Query("studentId") studentId: String?,
                     @Query("registType") registType: String?
    ):Flowable<BaseResponse<ArrayList<CourseCardBean>>>


    /**
     * 听课页面 -获取班级基础数据
     */
    @GET("homepage/lessonDetailV0812/queryClassInfoById")
    @Headers("Xes-Net-Cache:classId,studentUid,studentId,registType")
    fun queryClassInfoById(@Query("classId") classId: String?,
                           @Query("studentUid") studentUid: String?,
                           @Query("studentId") studentId: String?,
                           @Query("registType") registType: String?
    ):Flowable<BaseResponse<ClassInfoBean>>

    /**
     * 听课页面 -查询线上课上课关键参数
     */
    @GET("homepage/lessonDetail/queryVideoPlayInfo")
    fun queryVideoPlayInfo(@Query("classId") classId: String?,
                           @Query("videoStatus") videoStatus: Int?,
                           @Query("curriculumNo") curriculumNo: String?,
                           @Query("classAreaCode") classAreaCode: String?
    ):Flowable<BaseResponse<OnlineParam>>

    /**
     * 听课页面 -讲义浏览分享
     */
    @FormUrlEncoded
    @POST("homepage/lessonDetail/share/handout")
    fun convertPdfShare(@Field("studentId") studentId: String?,
                        @Field("paperId") paperId: String?) : Flowable<BaseResponse<JsonObject>>


    /**
     * 听课页面 后续课程
     */
    @GET("homepage/lessonDetailV0812/showTipInfo")
    fun getFollowupCourseList(@Query("classId") classId: String?,
                              @Query("studentUid") studentUid: String?,
                              @Query("studentId") studentId: String?,
                              @Query("registType") registType: String?
    ):Flowable<BaseResponse<FollowupCourseCardBean>>
    /**
     * The m3u8Url value is URL-encoded as a single query parameter, so a full address containing
     * '?' or '&' stays intact. The backend answers with a String in BaseResponse, and the relative
     * path places the call under the base URL's path.
     */
    @GET("newtask/student/task/video/getM3U8videoUrl")
    fun getM3U8videoUrl(@Query("m3u8Url") m3u8Url:String?):Flowable<BaseResponse<String>>

    /**
     * 获取班级资料文件列表
     */
    @GET("/newReport/extraRes/app/getClassFileList")
    fun queryClassResources(@Query("classId") classId: String?):Flowable<BaseResponse<ClassResourceDataBean>>


    /**
     * 听课页面 -本堂课备考资源
     */
    @FormUrlEncoded
    @POST("homepage/lessonDetail/queryCourseMaterialListV0303")
    fun queryCourseResourcesV0303(@Field("classId") classId: String?,
                                  @Field("studentId") studentId: String?,
                                  @Field("studentUid") studentUid: String?,
                                  @Field("curriculumId") curriculumId: String?,
                                  @Field("registId") registId: String?,
                                  ):Flowable<BaseResponse<List<CourseResourceItemBeanV0303>>>

    /**
     * 听课页面 -引导栏
     */
    @GET("homepage/lessonDetailV0812/queryGuideBar")
    fun queryGuideBar(@Query("classId") classId: String?,@Query("studentUid") studentUid: String?):Flowable<BaseResponse<GuideBarBean>>

    /**
     * 上传阅读数据
     */
    @GET("homepage/lessonDetail/readDataRequest")
    fun readDataRequest(@Query("classId") classId: String?,
                        @Query("curriculumId") curriculumId: String?,
                        @Query("studentId") studentId: String?,
                        @Query("studentUid") studentUid: String?,
                        @Query("dataUniqueId") dataUniqueId: String?
    ):Flowable<BaseResponse<Any>>

    /**
     * The leading slash sends this call to the host root rather than under the base URL's path.
     * The only filter is classId, and a null classId omits the parameter entirely.
     */
    @GET("/homepage/lessonDetailV0812/queryEnterpriseWechat")
    fun queryEnterpriseWechat(@Query("classId") classId: String?):Flowable<BaseResponse<EnterpriseWechatBean>>




    /**
     * 教材类型接口
     */
    @GET("/homepage/lessonDetailV0812/queryCurriculumSegment")
    fun queryCurriculumSegment(@Query("curriculumId") curriculumId: String?):Flowable<BaseResponse<CurriculumSegmentBean>>



    /**
     * 跳转答题数据
     */
    @FormUrlEncoded
    @POST("outside/task/getItemBehaviorData")
    fun TaskJumpDataRequest(@FieldMap params:Map<String,String>):Flowable<BaseResponse<JumpTaskDataBean>>


    /**
     * 视频答题完成
     */
    @POST("newtask/student/task/video/over")
    fun CompleteVideoAnswerRequest(@Body jsonBody:VideoAnswerBean):Flowable<BaseResponse<VideoCompleteBean>>
    /**
     * Every map entry becomes a query parameter with its key and value URL-encoded, so callers
     * choose the parameter names. The Map<String, String> type keeps null keys and values out at
     * compile time. An empty map sends the request with no query string. The reply carries the box
     * status and reward as TreasureBoxStatusAndReward.
     */
    @GET("/treasurebox/open")
    fun getTreasureBoxReward(@QueryMap params:Map<String ,String>):Flowable<BaseResponse<TreasureBoxStatusAndReward>>
    
    /**
     * 根据报名id查班级id
     */
    @GET("homepage/lessonDetailV1202/queryClassIdByRegistId")
    fun queryClassIdByRegistId(@Query("registId") registId: String?): Flowable<BaseResponse<ClassIdBean>>

    /**
     * 调班入口
     */
    @GET("/homepage/lessonDetailV0812/adjustClassEntrance")
    fun adjustClassEntrance(@Query("studentUid") studentUid: String?,
                            @Query("registType") registType: String?,
                            @Query("studentId") studentId: String?,
                            @Query("classId") classId: String?): Flowable<BaseResponse<JsonObject>>

    /**
     * 根据班级id查群id：
     */
    @GET("/homepage/classRoom/queryGroupIdByClassId")
    fun queryGroupIdByClassId(@QueryMap params:Map<String ,String>):Flowable<BaseResponse<Map<String ,String>>>

    @POST("homepage/lessonDetailV0812/nextStage/prepareOrder")
    fun prepareOrder(@Body info: CartPrepareOrderRequestBean.ClassPromotionsItem): Flowable<BaseResponse<CartPrepareOrderResponseBean>>

    /**
     * 试听课 -获取班级基础数据
     */
    @GET("homepage/auditionLessonDetailV1202/queryClassInfoById")
    @Headers("Xes-Net-Cache:classId,studentUid,studentId")
    fun auditionQueryClassInfoById(@Query("classId") classId: String?,
                                   @Query("studentUid") studentUid: String?,
                                   @Query("studentId") studentId: String?
    ):Flowable<BaseResponse<ClassInfoBean>>

    /**
     * 试听课 -课程详情
     */
    @GET("homepage/auditionLessonDetailV1202/queryLessonDetail")
    @Headers("Xes-Net-Cache:studentId,curriculumId,curriculumNo,registId,source,studentUid,classId,lessonType")
    fun auditionQueryLessonDetail(@Query("studentId") studentId: String?,
                                  @Query("curriculumId") curriculumId: String?,
                                  @Query("curriculumNo") curriculumNo: String?,
                                  @Query("registId") registId: String?,
                                  @Query("source") source: Int,
                                  @Query("studentUid") studentUid: String?,
                                  @Query("classId") classId: String?,
                                  @Query("lessonType") lessonType: String?
    ):Flowable<BaseResponse<ArrayList<CourseLessonDetailBean>>>

    /**
     * 试听课 -课程表
     */
    @GET("homepage/auditionLessonDetailV1202/queryLessons")
    @Headers("Xes-Net-Cache:classId,studentUid,studentId")
    fun auditionQueryLessons(@Query("classId") classId: String?,
                             @Query("studentUid") studentUid: String?,
                             @Query("studentId") studentId: String?
    ):Flowable<BaseResponse<ArrayList<CourseCardBean>>>
}
