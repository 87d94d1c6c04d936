/*
 * Declares the client's HTTP endpoints as a Retrofit service. Each abstract method becomes one
 * request, and its verb, path, query string, form fields, multipart parts, body and headers all
 * come from its annotations. Retrofit generates the implementation at runtime. The string
 * constants are joined into a static Domain-Name header on the methods that name them, so requests
 * are tagged by key rather than by host. Most methods return an RxJava Flowable of the body as a
 * String, which sends nothing until it is subscribed. Many others return a Retrofit Call of
 * ResponseBody, which the caller runs and closes itself. No state is shared between methods, and
 * every invocation builds an independent request.
 */
package com.garrora.xol.base.business.http;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.global.CheckReportItem;
import com.tormetra.lele.lib_base.business.global.DifferenceDownLoadRequestBean;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface API {
    String LOGIN = "xes_online_v1_domain_two";
    String LIST = "xes_online_v1_domain_three"; //list的部分
    String COURSE_NEW="xes_online_v1_domain_course_new";
    String LIST_V2 = "xes_online_v2_domain_three"; //list的部分
    /**
     * Header key for the bulk of the endpoints, including the classroom, interaction, settlement,
     * playback, accompany and self-study calls. Many annotations concatenate it. If it were
     * replaced by an expression that is not a compile-time constant, none of those annotations
     * would compile.
     */
    String APP_DOMAIN = "xes_online_v1_app_domain"; //app模块的部分
    /**
     * Tags the storage calls: the Aliyun STS credential request, the image and audio uploads in
     * both their multipart and their URL-based V2 forms, and the cos credential request in
     * getCosDomainConfig.
     */
    String ONLINE_STORAGE_MATERIALS = "xes_online_v1_storage_five";
    /**
     * Tags only the two handwriting trace endpoints, report and restore. Both POST a Map of String
     * to Object as the body, so the configured converter decides how each value is written.
     */
    String AI_DOMAIN = "xes_ledu_online_ai_domain";
    /**
     * Tags only getLogStsToken, which passes its trace id through the trace_id query parameter. If
     * that id is null, Retrofit leaves the parameter out of the URL.
     */
    String LOG_STS_TOKEN_DOMAIN = "xes_online_log_sts_token";
    /**
     * Tags the courseware and resource-package endpoints. These include the synchronous Call
     * variants for preload, incremental difference lookup and live resource checks, along with
     * getCourseWareState, getClassCourse, getCatalogueInfo and getCommonResourceSdk.
     */
    String CLASS_DOMAIN = "xes_online_v1_domain_four";
    /**
     * Tags the six message-list endpoints: group, tutor, their V1 forms, playback and super-class.
     * It is the only key used by those methods.
     */
    String MESSAGE_BOX_DOMAIN = "xes_online_v1_online_message_domain";
    /**
     * AI资源下载
     * @param url
     * @return
     */
    @GET
    Flowable<String> getAIResource(@Url String url);
    /**
     * 登录
     *
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:" + LOGIN})
    @POST("ipsgroups/v1/api/login")
    Flowable<String> login(@Field("loginname") String phone, @Field("password") String password);


    @FormUrlEncoded
    @Headers({"Domain-Name:" + LOGIN})
    @POST("ipsgroups2/v1/api/login")
    Flowable<String> loginNew(@Field("loginname") String phone, @Field("password") String password);

    /**
     * 登录V2
     */
    @Headers({"Domain-Name:" + LOGIN})
    @POST("passport/v1/login/student/password")
    Flowable<String> loginV2(@Body JsonObject parmas);

    /**
     * 初始化课
     */
    @Headers({"Domain-Name:" + APP_DOMAIN,
            "Connection:close"})
    @GET("classroom/basic/v1/init/student")
    Flowable<String> initClass(@Query("deviceType") String deviceType);

    /**
     * 初始化课
     */
    @Headers({"Domain-Name:" + APP_DOMAIN,
            "Connection:close"})
    @GET("classroom/basic/v2/init/auth")
    Flowable<String> getAuthV2(@Query("from") String from, @Query("seq") String seq, @Query("classroomMode") String classroomMode);

    /**
     * 获取服务器时间
     */
    @GET("classroom/basic/v1/init/server-time")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getServerTime();

    /**
     * 少儿口语，获取授课老师信息
     */
    @GET("classroom/live/v1/lines")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getTeacherInfo(@Query("lineType") String lineType, @Query("campusId") String campusId);

    /**
     * 少儿英语，获取授课老师信息
     */
    @GET("classroom/live/v2/lines")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getTeacherInfo(@Query("lineType") String lineType, @Query("campusId") String campusId, @Query("pullLineType") String pullLineType);

    /**
     * 小班课，获取观察老师数据
     */
    @GET("/classroom/live/v1/audit-line")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> auditLine();

    /**
     * 少儿英语上课模式切换,客户端通知服务端
     */
    @POST("classroom/student/v1/application/mode")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportClassMode(@Body JsonObject jsonObject);

    /**
     * 上报按住说话
     */
    @POST("classroom/student/v1/press-speak")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> postPressSpeak(@Body JsonObject jsonObject);

    /**
     * 查询考勤老师授权作答学生
     */
    @GET("classroom/basic/v1/courseware-authorized")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getCourseAuthorStudents();

    /**
     * 获取个人信息
     */
    @GET("classroom/basic/v1/student/personal-info")
    @Headers({"Domain-Name:" + APP_DOMAIN, "encrypt:true"})
    Flowable<String> getPersonalInfo();

    /**
     * 上报学生上下线
     *
     * @param jsonObject
     * @return
     */
    @POST("/statistics/v1/student/submit-online-time")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> uploadStudentIsOnline(@Body Map jsonObject);

    /**
     * 检查广告活动状态
     */
    @GET("/icloud/v1/iconfig/ad/myAds")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getMyAds(@Query("isM1") boolean isM1, @Query("isSelfStudyRoom") boolean isSelfStudyRoom);

    /**
     * 领取蚊子币
     *
     * @param jsonObject
     * @return
     */
    @POST("/icloud/v1/iconfig/ad/sendPoint")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getAdCoin(@Body JsonObject jsonObject);

    /**
     * 删除学习标记
     */
    @GET("/classroom/student/v1/deleteMark")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> deleteMark(@Query("id") String id);

    /**
     * 绘本作品写字笔API
     */
    @GET("classroom/basic/v1/graffiti/channel")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getGraffitiChannelData(@Query("lecturerId") String lecturerId,
                                            @Query("liveId") String liveId,
                                            @Query("stuId") String stuId);

    /**
     * 绘本作品写字笔API
     */
    @POST("classroom/basic/v1/graffiti/channel")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<ResponseBody> setGraffitiChannelData(@Body JsonObject jsonObject);

    /**
     * 绘本作品写字笔API,小班课
     */
    @GET("classroom/account/v1/room/stu-rtc-init")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable getGraffitiData(@Body Map<String, String> map);

    /**
     * 获取作品列表
     */
    @GET("/classroom/student/v1/courseware/state")
    @Headers({"Domain-Name:" + CLASS_DOMAIN})
    Flowable<String> getCourseWareState();

    /**
     * 小班课获取作品列表
     */
    @GET("/classroom/student/v1/courseware/state")
    @Headers({"Domain-Name:" + CLASS_DOMAIN})
    Flowable<String> getCourseWareState(@Query("pageNo") String pageNo);

    /**
     * 获取课前作品列表
     *
     * @param stuId
     * @param page
     * @param perPage
     * @return
     */
    @GET("course/v2/student/live/self-learn-record-list")
    @Headers({"Domain-Name:" + LOGIN})
    Flowable<String> getPreCourseList(@Query("stuId") String stuId, @Query("page") String page, @Query("perPage") String perPage);

    /**
     * 获取课程列表
     */
    @GET("course/v1/student/live/list")
    @Headers({"Domain-Name:" + LOGIN})
    Flowable<String> getCourseList(@Query("stuId") String stuId, @Query("nowTime") String nowTime, @Query("liveStatus") String liveStatus, @Query("stdSubject") String stdSubject, @Query("order") String order, @Query("page") String page, @Query("needCourseInfo") int needCourseInfo, @Query("perPage") String perPage);

    /**
     * 签到
     */
    @POST("classroom/account/v1/student/arrive")
    @Headers({"Domain-Name:" + APP_DOMAIN, "decrypt:true"})
    Flowable<String> arrive(@Body JsonObject jsonObject);

    /**
     * 签到并出席
     */
    @POST("classroom/account/v2/student/arrive-attend")
    @Headers({"Domain-Name:" + APP_DOMAIN, "decrypt:true"})
    Flowable<String> arriveAttend(@Body JsonObject jsonObject);

    /**
     * 出席
     */
    @POST("classroom/account/v1/student/attend")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> attend();

    /**
     * 签到分组
     */
    @GET("classroom/account/v1/student/arrive-groups")
    @Headers({"Domain-Name:" + APP_DOMAIN, "encrypt:true"})
    Flowable<String> getSignInGroups();

    /**
     * 签到分组,X课堂
     */
    @GET("classroom/account/v1/student/group-pk-info")
    @Headers({"Domain-Name:" + APP_DOMAIN, "encrypt:true"})
    Flowable<String> getGroupClassAssemblyData();

    /**
     * 签到分组,X课堂
     */
    @GET("classroom/account/v1/student/pk-info")
    @Headers({"Domain-Name:" + APP_DOMAIN, "encrypt:true"})
    Flowable<String> getXClassAssemblyData();

    /**
     * 跟讲模式/试听模式分组
     */
    @GET("classroom/account/v1/student/arrive-students")
    @Headers({"Domain-Name:" + APP_DOMAIN, "encrypt:true"})
    Flowable<String> getXClassInfo();

    /**
     * The path has no leading slash, so it resolves under the base URL's own path. With a base
     * path of /api/, the request goes to /api/classroom/basic/v1/student/group-info. The
     * slash-prefixed paths elsewhere in this interface replace the base path instead and would
     * drop /api/. Keep that distinction in mind when copying a path between methods.
     */
    @GET("classroom/basic/v1/student/group-info")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getGroupInfo();

    /**
     * 获取课栏列表
     */
    @GET("course/v1/meta-data/category")
    @Headers({"Domain-Name:" + CLASS_DOMAIN})
    Flowable<String> getClassCourse();

    /**
     * 初始化回放
     */
    @GET("playback/v4/video/init")
    @Headers({"Domain-Name:" + APP_DOMAIN, "encrypt:true"})
    Flowable<String> initPlayback(@Query("from") String from);

    /**
     * 绘本作品分页优化 -- 回放课初始化api
     */
    @GET("/classroom-ai/record/v1/resources")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> initRecordPlayback();

    /**
     * 线上真人录播回放初始化
     */
    @GET("/classroom-ai/record/v3/resources")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> initOnlineRealRecordPlayback(@Query("cloudLearnVideoResourceId") String cloudLearnVideoResourceId);

    /**
     * 绘本作品分页优化 -- 离线课初始化api
     */
    @GET("/classroom-ai/record/v3/resources")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> initAIRecordPlayback();

    /**
     * 查询个人本课学豆（实时）
     */
    @GET("/classroom/basic/v1/student/in-class-settlement")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> getClassRestInfo();

    /**
     * 查询个人课后结算信息
     */
    @GET("classroom/basic/v1/student/settlement")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> personSettlement();

    /**
     * 查询班级课后结算信息
     */
    @GET("classroom/basic/v1/student/all-settlement")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> allPersonSettlement();

    /**
     * 查询头像栏目
     */
    @GET("classroom/basic/v1/student/avatar")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getStudentInfoUsing(@Query("stuId") String stuId);

    /**
     * 修改头像
     *
     * @return
     */
    @POST("classroom/account/v1/student/avatar")
    @Headers({"Domain-Name:" + APP_DOMAIN, "decrypt:true"})
    Flowable<String> updateUserAvatar(@Body JsonObject jsonObject);

    /**
     * 鲜花试听模式查询老师私聊和弹幕权限
     */
    @GET("/classroom/basic/v1/chat/stuChatArea/authorized")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getMsgChange();

    /**
     * 获取作答列表
     */
    @GET("interaction/v1/subjective/box")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getSubjectiveBoxList();

    /**
     * 获取答案配置列表
     *
     * @param recSize
     * @param actId
     * @return
     */
    @Headers({"Domain-Name:" + APP_DOMAIN})
    @GET("statistics/v1/student/b-screen-recommend")
    Flowable<String> getScreenRecommendAnswers(@Query("recSize") int recSize, @Query("actId") String actId);

    /**
     * 获取答案推荐话术
     */
    @GET("statistics/v1/student/b-screen-recommend")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getBScreenRecommend(@Query("actId") String actId, @Query("sourceLiveId") String sourceLiveId, @Query("sourceInteractionId") String sourceInteractionId);

    /**
     * 音视频课程答案同屏信息
     */
    @GET("statistics/v1/student/screen-statistics")
    @Headers({"Domain-Name:" + APP_DOMAIN, "encrypt:true"})
    Flowable<String> getSameScreenInfo(@Query("interactionId") long interactionId, @Query("queId") String queId);

    /**
     * 查询课间老师及同学信息
     */
    @GET("classroom/account/v1/room/stu-rtc-init")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getRtcInfo();

    /**
     * 获取白板同步数据(book和photo互动)
     */
    @GET("interaction/v1/sync-screen/data")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getSynScreenResource(@Query("liveId") String liveId, @Query("lecturerId") String lecturerId);

    /**
     * 获取新共享屏白板同步数据(book和photo互动)
     */
    @GET("/interaction/v2/sync-screen/data")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getNewSynScreenResource(@Query("liveId") String liveId, @Query("lecturerId") String lecturerId);

    /**
     * 获取课件目录详情
     */
    @Headers({"Domain-Name:" + CLASS_DOMAIN})
    @GET("/futureboard/courseware/resource/catalogDetail")
    Flowable<String> getCatalogueInfo(@Query("coursewareId") String coursewareId);

    /**
     * 上传日志服务的STSToken
     */
    @GET("alists/log/saasp/token")
    @Headers({"Domain-Name:" + LOG_STS_TOKEN_DOMAIN})
    Flowable<String> getLogStsToken(@Query("trace_id") String traceid);

    /**
     * 课中网络质量检测配置
     */
    @Headers({"Domain-Name:" + APP_DOMAIN, "encrypt:true"})
    @GET("classroom/basic/v1/network/quality/testing/inClass")
    Flowable<String> getNetWorkDetectConfig();

    /**
     * 公共资源包
     */
    @GET("course/v1/meta-data/common-resource-package")
    @Headers({"Domain-Name:" + CLASS_DOMAIN})
    Flowable<String> getCommonResourcePackage();

    /**
     * 公共资源包
     */
    @GET("course/v1/meta-data/common-resource-package")
    @Headers({"Domain-Name:" + CLASS_DOMAIN})
    Call<ResponseBody> getCallCommonResourcePackage();

    /**
     * 获取全部课程资源
     */
    @GET("/classroom-ai/condition/resource/v4/getAllResource")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> getPeiQICourseResource();

    /**
     * 课件资源F
     */
    @GET("course/v2/student/live/resource-structure-optimization/stu-small-class-preload")
    @Headers({"Domain-Name:" + CLASS_DOMAIN})
    Call<ResponseBody> getCallCourseResourcePackage(@Query("stuId") String stuId, @Query("ver") String ver);

    /**
     * 课件资源F 增量更新接口
     */
    @POST("futureboard/prepare/futureboard/smallclass/v1/getSmallClassDifferenceInfo")
    @Headers({"Domain-Name:" + CLASS_DOMAIN})
    Call<ResponseBody> getCallDiffCourseResourcePackage(@Body List<DifferenceDownLoadRequestBean> map);

    /**
     * 直播课件资源检查
     */
    @GET("course/v2/student/live/resource-structure-optimization/small-class-online-resource")
    @Headers({"Domain-Name:" + CLASS_DOMAIN})
    Call<ResponseBody> getCallLiveCourseResourceCheck(@Query("stuId") String stuId, @Query("liveId") String liveId);

    /**
     * 获取公共资源
     *
     * @return
     */
    @GET("course/v1/meta-data/common-resource-sdk")
    @Headers({"Domain-Name:" + CLASS_DOMAIN})
    Flowable<String> getCommonResourceSdk(@Query("source") String source);

    /**
     * 获取诊断报告
     */
    @GET("/classroom-ai/record/v1/diagnosticReport")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> getDiagnosticReport();

    /**
     * 获取阿里云STS凭证
     */
    @GET("storage/v1/aliyun/sts")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS})
    Flowable<String> getAliyunToken();

    /**
     * 获取动效模式
     *
     * @return
     */
    @Deprecated
    @GET("/icloud/student/v1/lottie/view/mode")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getStudentPlan();

    /**
     * 获取新题目SDK云配置
     */
    @GET("/icloud/student/v1/question/mode")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getNewQuestionSdkCloudConfig();

    /**
     * 上传图片
     */
    @Multipart
    @POST("storage/multi-media/upload/misc")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS})
    Flowable<String> uploadImage(@Query("actId") String actId, @Query("type") String type, @Part("FILE\";filename=\"1.jpg") RequestBody lang,
                                 @Query("clientId") String clientId, @Query("domain") String domain);

    /**
     * 上传图片更新版本
     *
     * @param actId
     * @param type
     * @param url
     * @param clientId
     * @param domain
     * @return
     */
    @POST("storage/multi-media/upload/v2/misc")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS})
    Flowable<String> uploadImageV2(@Query("actId") String actId, @Query("type") String type, @Query("fileUrl") String url,
                                   @Query("clientId") String clientId, @Query("domain") String domain);

    /**
     * 语音文件上传
     */
    @Multipart
    @POST("storage/multi-media/upload/audio")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS})
    Flowable<String> uploadWavFile(@Query("actId") String actId,
                                   @Query("type") String type,
                                   @Query("lang") String lang,
                                   @Query("clientId") String clientId,
                                   @Query("domain") String domain,
                                   @Part MultipartBody.Part bmpFile);

    /**
     * 语音文件上传(可传header)
     */
    @Multipart
    @POST("storage/multi-media/upload/audio")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS})
    Flowable<String> uploadWavFile(@Query("actId") String actId,
                                   @Query("type") String type,
                                   @Query("lang") String lang,
                                   @Query("clientId") String clientId,
                                   @Query("domain") String domain,
                                   @Part MultipartBody.Part bmpFile,
                                   @HeaderMap Map<String, String> headers);

    /**
     * 语音文件上传 V2
     */
    @POST("storage/multi-media/upload/v2/audio")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS})
    Flowable<String> uploadWavFileV2(@Query("actId") String actId, @Query("type") String type, @Query("lang") String lang,
                                     @Query("clientId") String clientId, @Query("domain") String domain, @Query("fileUrl") String url);

    /**
     * cos临时凭证
     */
    @GET("/storage/multiple/cloud/sts/v2/get")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS, "encrypt:true"})
    Flowable<String> getCosDomainConfig(@Query("businessType") String businessType);

    /**
     * 获取交互答题题目配置
     */
    @GET("interaction-material/v2/data/start")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getInteractionTemplateFile(@Query("protocolVersion") String protocolVersion);

    /**
     * 获取交互答题题目配置
     */
    @GET("classroom/interaction/v1/data/start")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getInteractionTemplate(@Query("protocolVersion") String protocolVersion);

    /**
     * 获取异步分层批改开关
     */
    @GET("classroom/interaction/v1/config")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getAsyncUploadConfig();

    /**
     * 获取AI的单个题目信息
     */
    @GET("interaction-material/v2/data/get-template-by-id")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getSingleInteractionTemplate(@Query("id") String id, @Query("protocolVersion") String protocolVersion);

    /**
     * 获取互动题数量 outlineId
     */
    @GET("playback/v4/interaction")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getInteractionTimes(@Query("protocolVersion") String protocolVersion);

    /**
     * 获取聊天配置
     */
    @GET("classroom/basic/v1/chat/config")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getChatConfig();

    /**
     * 上传作答信息
     */
    @POST("interaction/v1/message/answer")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> sendAnswerMsg(@Body JsonObject jsonObject);

    /**
     * 上传作答信息by-基于pomelo
     */
    @POST("/interaction/v1/message/stuLiveAnswer")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> sendPomeloAnswerMsg(@Body JsonObject jsonObject);

    /**
     * 上报手写作答轨迹
     */
    @POST("/aiInteraction/answer/stu/handwriting/trace")
    @Headers({"Domain-Name:" + AI_DOMAIN})
    Flowable<String> getHandWritingAnswer(@Body Map<String, Object> params);

    /**
     * 恢复手写作答轨迹
     */
    @POST("/aiInteraction/answer/stu/handwriting/trace/restore")
    @Headers({"Domain-Name:" + AI_DOMAIN})
    Flowable<String> getHandWritingRecover(@Body Map<String, Object> params);

    /**
     * 获取班级排行榜
     */
    @Deprecated
    @GET("statistics/v1/student/class-rank")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getClassRank();

    /**
     * Hits the same class-rank path as getClassRank but returns a Call of ResponseBody. The caller
     * therefore chooses between execute(), which blocks the calling thread, and enqueue(). A Call
     * may run only once, so a retry needs clone(). The caller owns the ResponseBody and must close
     * it, or the underlying connection is not released.
     */
    @Deprecated
    @GET("statistics/v1/student/class-rank")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> getNewClassRank();

    /**
     * 获取本期成就排行榜
     */
    @GET("classroom/student/v1/excitation/rank")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> getAchievementRank();

    /**
     * 获取课堂同学位置座位信息API
     */
    @GET("/classroom/student/v2/seat")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> getClassmateSeatInfo();

    /**
     * 获取个人课堂排行榜
     */
    @GET("/classroom/student/v1/dashboard/info")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> getSelfBoardInfo();


    /**
     * 获取通知
     */
    @GET("icloud/navigation/notification")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getNotice();

    /**
     * 获取课堂获得的结算点数
     */
    @GET("/classroom/basic/v1/student/live-total-win-charge")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getCurrentEnergyLive();

    /**
     * 获取课堂获得的结算点数
     */
    @GET("/classroom/basic/v1/student/vod-total-win-charge")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getCurrentEnergyPlayback();

    /**
     * master课堂称号提示
     */
    @GET("/classroom/basic/v1/student/before-class-settlement")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getCurrentTitleLive();

    /**
     * master回放课称号提示
     */
    @GET("/classroom/basic/v1/student/vod/before-class-settlement")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getCurrentTitlePlayback();

    /**
     * 获取称号更新策略
     */
    @GET("/statistics/v1/student/live-config")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getTitleUpdateStrategyLive();

    /**
     * 获取回放称号更新策略
     */
    @GET("/statistics/v1/student/vod-config")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getTitleUpdateStrategyPlayback();

    /**
     * 领奖
     */
    @POST("/classroom/basic/v1/student/student-box-receive")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> acceptFinishSettlementBox();

    /**
     * 获取客服入口灰度状态
     */
    @GET("icloud/v1/navigation/app-gray")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getCustomServiceStatus(@Query("bindingCode") String bindingCode);

    /**
     * 上报客服反馈
     */
    @POST("classroom/notification/v1/stu-customer-feedback")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportCustomService();

    /**
     * 获取NPS评价配置
     */
    @GET("classroom/notification/v1/nps-feedback-config")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getEvaluateNpsConfig();

    /**
     * 一起学资源恢复
     */
    @GET("/supervise/v3/seat/live-recover-status-list")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> liveRecoverStatusList(@Query("liveId") String liveId, @Query("liveType") String liveType, @Query("tutorId") String tutorId, @Query("lecturerId") String lecturerId);

    /**
     * 获取回放课后结算信息
     */
    @GET("/classroom/basic/v2/student/vod/after-class-settlement")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> finishPlaybackSettlement(@Query("curriculumId") String curriculumId,
                                              @Query("curriculumNo") String curriculumNo);

    /**
     * 领取回放结算奖励
     */
    @POST("/excitation/v1/student/record/settlement/accept")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> acceptPlaybackSettlement(@Body JsonObject paramsMap);

    /**
     * 领取直播结算奖励
     *
     * @return
     */
    @POST("/excitation/v1/student/live/settlement/accept")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> acceptLiveSettlement(@Body JsonObject paramsMap);

    /**
     * 获取超级体验课激励信息
     */
    @POST("/excitation/v1/student/superExperienceClass/excitation")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getSuperExpClassMyExcitation(@Body JsonObject jsonObject);

    /**
     * 获取课程结束卡片数据
     */
    @GET("classroom/basic/v2/student/after-class-settlement")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> finishLiveSettlement(@Query("curriculumId") String curriculumId,
                                          @Query("curriculumNo") String curriculumNo);

    /**
     * 获取课后引导
     *
     * @return
     */
    @GET("classroom/basic/v1/student/vod/student-complete-status")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getStudentCompleteStatus();

    /**
     * 获取直播间跟讲课点数闪
     *
     * @param action
     * @return
     */
    @GET("excitation/v1/point/student/scene/point")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getResidualPointsMessage(@Query("scene") String action);

    /**
     * 获取跟讲课(classroom)/录播直播(playback)的积分记录
     *
     * @return
     */
    @GET("/excitation/v1/record/point")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getAllCountPoint();

    /**
     * 获取老师弹幕
     */
    @GET("/statistics/v1/student/experience/shoot-your-bullet")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getActorVoiceBarrages(@Query("sourceLiveId") String sourceLiveId, @Query("sourceInteractionId") String sourceInteractionId, @Query("offset") int offset);

    /**
     * 获取剩余点数
     */
    @GET("/excitation/v1/point/student/count")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getStudentCount(@Query("tutorId") String tutorId, @Query("liveId") String liveId, @Query("stuId") String stuId);

    /**
     * 按设备获取灰度配置
     *
     * @param stringMap
     * @return
     */
    @POST("/classroom/basic/v1/device/feature/gray")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getGrayConfigByDevice(@Body JsonObject stringMap);

    /**
     * 获取灰度配置
     *
     * @return
     */
    @POST("/classroom-gray/v1/client/gray/status")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getGrayConfig(@Body JsonObject params);

    /**
     * 获取学生信息(音视频课程)
     */
    @GET("account/v1/group/student")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getStudents(@Query("stuId") String stuId, @Query("tutorId") String tutorId);

    /**
     * 获取多主讲配置
     *
     * @return
     */
    @GET("/classroom/basic/v1/access/config")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getMultiHostConfig();

    /**
     * 获取进入直播间校验：校验该用户是否可继续直播
     *
     * @return
     */
    @GET("icloud/v2/navigation/config")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getServerConfig(@Query("configKey") String configKey, @Query("device") String device);

    /**
     * 获取进入回放间校验：校验该用户是否可继续观看回放
     *
     * @return
     */
    @GET("icloud/v2/navigation/config")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getServerConfig(@Query("configKey") String configKey, @Query("device") String device, @Query("productType") String productType, @Query("isRecord") String isRecord, @Query("hasStudentActor") boolean hasStudentActor);

    /**
     * 获取服务配置
     *
     * @param jsonObject 请求体参数
     * @return 返回体参数
     */
    @POST("icloud/navigation/serviceconfig")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getServerPlan(@Body JsonObject jsonObject);

    /**
     * 获取服务配置
     *
     * @param dvi
     * @return
     */
    @POST("/icloud/navigation/serviceconfig")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getServerPlan1(@Query("dvi") String dvi);

    /**
     * 获取老师教学画面
     */
    @GET("classroom/live/v1/teacher/teaching-frame")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> teachingFrame();

    /**
     * 修改学生组
     */
    @PUT("classroom/account/v1/student/group")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> changeGroup(@Body RequestBody paramsMap);

    /**
     * 上报学伴信息
     */
    @POST("classroom/account/v1/student/partner")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> postPartner(@Body JsonObject jsonObject);

    /**
     * 上报互动接收确认
     */
    @PUT("event/v1/interaction/receive-ack")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportInteractStart(@Query("interactionId") String interactionId);

    /**
     * 上报互动完成
     */
    @POST("interaction/v1/record/finish")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> reportInteractionFinish(@Body Map<String, String> params);

    /**
     * 上报能力互动接收确认
     */
    @POST("event/v1/ability/receive-ack")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> sendReceiveAck(@Body JsonObject jsonObject);

    /**
     * 上报学生信息变更
     */
    @POST("classroom/account/v1/student/info-change-reporting")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportStudentInfoChange(@Body Map<String, Object> params);

    /**
     * 举手/放下
     */
    @POST("classroom/student/v1/hands")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> handUpOrDown(@Body Map<String, String> params);

    /**
     * 获取阶段游戏资源
     */
    @GET("/interaction-material/v1/game/data")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> getStageGameResource();

    /**
     * 阶段游戏开始上报
     */
    @POST("/event/v1/ability/receive-ack")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportStageGameStart(@Body Map<String, String> resultEvent);

    /**
     * 恢复阶段游戏
     */
    @POST("/interaction/ability/v1/control/resume")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> resumeStageGame();

    /**
     * 获得回放小班课同学座位信息
     */
    @GET("/classroom/student/v3/seat")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> getPlayBackSeatInfo(@Query("isNew") Boolean isNew);

    /**
     * 点赞动画
     */
    @GET("/interaction/v1/praise/personalization")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getMyPraiseCardInfo(@Query("interactionId") String interactionId, @Query("actType") String actType, @Query("stuName") String stuName, @Query("classId") String classId, @Query("tutorId") String tutorId, @Query("refreshTitle") String refreshTitle);

    /**
     * 学习笔记
     */
    @GET("/interaction/v1/noteseal/myNotes")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getNoteSealMyNotes();

    /**
     * 学习笔记
     */
    @GET("/interaction/v1/noteseal/classNotes")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getNoteSealClassNotes(@Query("actId") String actId);

    /**
     * 学习笔记重新上传
     */
    @POST("/interaction/v1/noteseal/reupload")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> noteFinishSettlement(@Body Map params);

    /**
     * 获取自习室全部资源
     */
    @GET("/studyroom/resource/v1/all")
    @Headers({"Domain-Name:" + APP_DOMAIN, "encrypt:true"})
    Flowable<String> getStudyRoomAllResource(@Query("liveId") String liveId);

    /**
     * 获取自习室视频偏移
     */
    @GET("/studyroom/ctr/v1/getOffset")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getStudyRoomVideoOffset(@Query("liveId") String liveId);

    /**
     * 上报求助
     */
    @POST("/classroom/student/v1/askHelp")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> recordAskHelp(@Body Map<String, String> resultEvent);

    /**
     * 上报状态
     */
    @POST("supervise/v1/report")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportGroupMember(@Body JsonObject jsonObject);

    /**
     * Sends the JsonObject as the POST body through the request converter. Two static headers go
     * with it: the APP_DOMAIN key and decrypt:true. The Flowable is cold, so a retry or a second
     * subscriber re-sends the whole report. A non-2xx reply surfaces as an HttpException through
     * onError, not as an emitted String.
     */
    @POST("supervise/v1/student/device")
    @Headers({"Domain-Name:" + APP_DOMAIN, "decrypt:true"})
    Flowable<String> reportDevicePermission(@Body JsonObject jsonObject);

    /**
     * Like the other Flowable<String> methods, this emits exactly one item, the raw response body,
     * and then completes. Any parsing of the body into fields is left to the subscriber. The
     * JsonObject passed in is serialized when the request is built, at subscription time. Changes
     * made to the object after subscribing are not sent.
     */
    @POST("classroom/live/v1/students/stream/shield")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> shieldGroupMember(@Body JsonObject jsonObject);

    /**
     * 获取老师陪伴状态
     */
    @POST("/accompany/teacher/status")
    @Headers({"Domain-name:" + APP_DOMAIN})
    Call<ResponseBody> getAccompanyState(@Body Map<String, String> mParams);

    /**
     * 获取学生座位列表
     *
     * @param mParams
     * @return
     */
    @POST("/accompany/student/seat/list")
    @Headers({"Domain-name:" + APP_DOMAIN})
    Call<ResponseBody> getAccompanyStudentList(@Body Map<String, String> mParams);

    /**
     * 上报学生行为状态
     */
    @POST("/accompany/student/action")
    @Headers({"Domain-name:" + APP_DOMAIN})
    Call<ResponseBody> reportStudentStatus(@Body Map<String, String> map);

    /**
     * 获取学生状态
     *
     * @return
     */
    @POST("/accompany/student/status")
    @Headers({"Domain-name:" + APP_DOMAIN})
    Call<ResponseBody> getAccompanyStudentStatus(@Body Map<String, String> mapParams);

    /**
     * 获取老师当前状态
     *
     * @return
     */
    @POST("/accompany/action/status")
    @Headers({"Domain-name:" + APP_DOMAIN})
    Call<ResponseBody> getAccompanyTeacherActionStatus(@Body Map<String, String> mapParams);

    /**
     * 初始化 学生ID信息
     */
    @POST("/accompany/student/init")
    @Headers({"Domain-name:" + APP_DOMAIN})
    Call<ResponseBody> initCompanyStudent(@Body Map<String, String> mapParams);

    /**
     * 初始化IM信息
     */
    @POST("/accompany/student/imInfo")
    @Headers({"Domain-name:" + APP_DOMAIN})
    Call<ResponseBody> initAccompanyIm(@Body Map<String, String> mapParams);

    /**
     * 用户心跳
     */
    @POST("/accompany/student/learningInfo")
    @Headers({"Domain-name:" + APP_DOMAIN})
    Call<ResponseBody> uploadAccompanyInfo(@Body Map<String, Object> mParams);

    /**
     * 回放陪伴学习准备就绪
     */
    @POST("/accompany/student/readyNow")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> playBackAccompanyReadyNow(@Body Map<String, String> mParams);

    /**
     * Five String query parameters are appended in declaration order. Any null argument is omitted
     * instead of being sent empty. For example, curriculumId 12, taskId 34, taskTypeString null,
     * coursewareId 56 and versionUpgradeMark 1 give
     * /classroom/basic/v1/real-record/init/auth?curriculumId=12&taskId=34&coursewareId=56&versionUpgradeMark=1.
     * Because the path is slash-prefixed, any base URL path is replaced.
     */
    @GET("/classroom/basic/v1/real-record/init/auth")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> authRecordPlayback(@Query("curriculumId") String curriculumId, @Query("taskId") String taskId, @Query("taskTypeString") String taskTypeString, @Query("coursewareId") String coursewareId, @Query("versionUpgradeMark") String versionUpgradeMark);

    /**
     * 上报设备检测结果
     *
     * @param stringMap
     * @return
     */
    @POST("classroom/basic/v1/device-check")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportDeviceCheck(@Body List<CheckReportItem> stringMap);

    @POST("/feedback/stuAfterClass/client/report")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> stuAfterReport(@Query("functionId") String functionId);

    /**
     * 获取故障上报配置
     */
    @GET("/feedback/v1/student/fault/config")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getFaultReport(@Query("liveMode") String liveMode);

    /**
     * 故障上报
     */
    @POST("/feedback/v1/student/fault/report")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> FaultReport(@Body Map<String, Object> params);

    /**
     * Returns a single-use Call whose ResponseBody the caller must close. The Map of String to
     * String is serialized by the configured converter into the POST body.
     * playBackAccompanyReadyNow posts the same kind of map, but this method targets the
     * /classroom/basic/v1 path.
     */
    @POST("/classroom/basic/v1/readyNow")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> liveReadyNow(@Body Map<String, String> mParams);

    /**
     * The body is a Map of String to Object, so nested maps, lists or numbers are written as the
     * converter renders them. Nothing here restricts the keys or value types. Whatever the caller
     * puts in the map is sent.
     */
    @POST("/classroom/student/v1/pat/resp")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> postPatResp(@Body Map<String, Object> mParams);

    /**
     * Live-class learning-mark report, posted as a map body and returned as a Call.
     * reportLearningMarkPlayBack uses the v2 path for the same kind of map. queryMarkList reads
     * marks back with a POST, and deleteMark removes one by id with a GET.
     */
    @POST("/classroom/student/v1/learningMark")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> reportLearningMark(@Body Map<String, Object> mParams);

    /**
     * Playback counterpart of reportLearningMark. The only difference is the v2 segment in the
     * path; the body shape and the Call return type are identical. The caller executes the Call
     * once and closes the ResponseBody.
     */
    @POST("/classroom/student/v2/learningMark")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> reportLearningMarkPlayBack(@Body Map<String, Object> mParams);

    /**
     * Although this call only queries, it uses POST with a map body rather than query parameters.
     * The filter values are therefore sent in the body and never appear in the URL. As with every
     * Call method here, the caller must close the returned ResponseBody.
     */
    @POST("/classroom/student/v2/queryMarkList")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> queryMarkList(@Body Map<String, Object> mParams);

    /**
     * 上报最后互动
     *
     * @return
     */
    @POST("/classroom-ai/record/v1/lastInteraction")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportLastInteraction();

    /**
     * Posts a map body to the classroom-ai record path and returns a Call rather than a Flowable.
     * The request is sent only when the caller runs execute() or enqueue(). Dropping the Call
     * without running it sends nothing.
     */
    @POST("/classroom-ai/record/v1/firstFinishClass")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> reportFirstFinishClass(@Body Map<String, Object> mParams);

    /**
     * 个人自建课获取老师上课课件列表(单课 多课件 课程表目录)
     */
    @GET("/playback/review/resources")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getCatalogResource(@Query("liveId") String liveId,
                                        @Query("liveType") String liveType,
                                        @Query("lecturerId") String lecturerId,
                                        @Query("tutorId") String tutorId,
                                        @Query("sturId") int studentId,
                                        @Query("protocolVersion") String protocolVersion, @Query("cloudLearnVideoResourceId") String cloudLearnVideoResourceId);

    /**
     * 获取课程结构化大纲
     */
    @GET("/classroom-ai/structuredOutline/list")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> getCourseKeyPointList(@Query("cloudLearnVideoResourceId") String cloudLearnVideoResourceId);

    /**
     * Six String query parameters, each URL-encoded and appended in declaration order, with nulls
     * left out. The token travels in the query string rather than in a header. Because the path
     * has no leading slash, it resolves under the MESSAGE_BOX_DOMAIN request's base path.
     */
    @Headers({"Domain-Name:" + MESSAGE_BOX_DOMAIN})
    @GET("group-message/list")
    Flowable<String> getHistoryMessages(@Query("groupId") String groupId, @Query("isPlayBack") String isPlayBack, @Query("studentId") String studentId, @Query("lastMsgSendTime") String lastMsgSendTime, @Query("token") String token, @Query("perPage") String perPage);

    /**
     * perPage is a primitive int here, so it is always present in the query, even as perPage=0.
     * The String parameters, by contrast, disappear when they are null. For example,
     * lastMsgSendTime null and perPage 20 give a query that ends with target, token and
     * perPage=20, with no lastMsgSendTime.
     */
    @GET("message/list")
    @Headers({"Domain-Name:" + MESSAGE_BOX_DOMAIN})
    Flowable<String> getTutorHistoryMessages(@Query("channelId") String channelId, @Query("from") String from, @Query("fromRole") String fromRole, @Query("lastMsgSendTime") String lastMsgSendTime, @Query("target") String target, @Query("token") String token, @Query("perPage") int perPage);

    /**
     * Versioned form of getHistoryMessages. The token parameter is replaced by pageInfo, and an
     * int chatStatus is added that is always sent. The same path carries both the first-page
     * request and later pages, distinguished only by the String values passed in.
     */
    @GET("message/v1/group-message/list")
    @Headers({"Domain-Name:" + MESSAGE_BOX_DOMAIN})
    Flowable<String> getHistoryMessagesV1(@Query("groupId") String groupId, @Query("isPlayBack") String isPlayBack,
                                          @Query("studentId") String studentId, @Query("lastMsgSendTime") String lastMsgSendTime
            , @Query("pageInfo") String pageInfo, @Query("perPage") String perPage, @Query("chatStatus") int chatStatus);


    /**
     * Versioned form of getTutorHistoryMessages, with pageInfo in place of token. perPage remains
     * an int, so it is always in the query. A null pageInfo or lastMsgSendTime is omitted from the
     * URL rather than sent empty.
     */
    @GET("message/v1/message/list")
    @Headers({"Domain-Name:" + MESSAGE_BOX_DOMAIN})
    Flowable<String> getTutorHistoryMessagesV1(@Query("channelId") String channelId, @Query("from") String from,
                                               @Query("fromRole") String fromRole,
                                               @Query("lastMsgSendTime") String lastMsgSendTime, @Query("target") String target
            , @Query("pageInfo") String pageInfo, @Query("perPage") int perPage);

    /**
     * The only query parameter is groupId. If it is null, the GET goes out with no query string at
     * all. The slash-prefixed path replaces any path on the base URL.
     */
    @GET("/message/v1/playback-group-message/list")
    @Headers({"Domain-Name:" + MESSAGE_BOX_DOMAIN})
    Flowable<String> getPlaybackHistoryMessages(@Query("groupId") String groupId);

    /**
     * Takes a student id and a record live id as query parameters and emits the raw body once. A
     * null argument removes its parameter. Only a non-2xx status turns into an error.
     */
    @GET("/message/v1/super-class-group-message/list")
    @Headers({"Domain-Name:" + MESSAGE_BOX_DOMAIN})
    Flowable<String> getSuperExpClassV2HistoryMessages(@Query("studentId") String studentId, @Query("recordLiveId") String recordLiveId);

    /**
     * GET form of the play-position endpoint. It takes the student and video ids as query
     * parameters. reportPlayTime writes the position with a POST that carries a RequestBody.
     */
    @GET("playback/v2/student/history/last-time")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getLastPlayTime(@Query("stuId") String stuId, @Query("videoId") String videoId);

    /**
     * 通知服务器播放进度上传服务器
     */
    @POST("playback/v1/student/history/last-time")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportPlayTime(@Body RequestBody jsonObject);

    /**
     * 上报录播课作品初始化心跳
     */
    @POST("/classroom-ai/record/v1/heart")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportRecordPlayTime(@Body RequestBody jsonObject);

    /**
     * A RequestBody parameter bypasses the JSON converter. Its bytes and content type are sent
     * exactly as the caller built them. getSelfStudyLastPlayTime reads from the same path, and
     * only the HTTP verb tells the two apart.
     */
    @POST("classroom-zixue/zixue/v1/student/history/last-time")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportelfStudyPlayTime(@Body RequestBody jsonObject);

    /**
     * Reads the self-study play position from the path that reportelfStudyPlayTime posts to. Here
     * the ids travel as query parameters, and null values are omitted. The Flowable emits the raw
     * body once and then completes.
     */
    @GET("classroom-zixue/zixue/v1/student/history/last-time")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getSelfStudyLastPlayTime(@Query("stuId") String stuId, @Query("videoId") String videoId);

    /**
     * 初始化自学课
     */
    @Headers({"Domain-Name:" + APP_DOMAIN})
    @GET("/classroom/zixue/v1/init/student")
    Flowable<String> initSelfStudy(@Query("pos") int pos);
}
