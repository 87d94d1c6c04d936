package com.tormetra.lele.lib_base.business.http;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The classroom's HTTP API (Retrofit), created by AnyNetWorkManager. Each request names its host through the
 * Domain-Name header, which RetrofitUrlManager maps to the domains AnyNetWorkManager registers. The
 * requests are those of the program's other classroom API (com.garrora.xol.base.business.http.API) that
 * this part's callers make; the requests whose paths the program holds nowhere have chosen paths, each saying so.
 */
public interface API {
    /** Domain-Name of the app's classroom requests. */
    String APP_DOMAIN = "xes_online_v1_app_domain";
    /** Domain-Name of the storage (upload, credentials) requests. */
    String ONLINE_STORAGE_MATERIALS = "xes_online_v1_storage_five";
    /** Domain-Name of the log service's STS token request. */
    String LOG_STS_TOKEN_DOMAIN = "xes_online_log_sts_token";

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
     * 出席
     */
    @POST("classroom/account/v1/student/attend")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> attend();

    /**
     * 签到 (live class, study room). Path chosen: the tree names none; the headers are those of the twin API's arrive.
     */
    @POST("classroom/account/v2/student/arrive")
    @Headers({"Domain-Name:" + APP_DOMAIN, "decrypt:true"})
    Flowable<String> arriveV2(@Body JsonObject jsonObject);

    /**
     * 签到 (playback, recorded lesson). Path chosen: the tree names none.
     */
    @POST("classroom/account/v2/student/playback-arrive")
    @Headers({"Domain-Name:" + APP_DOMAIN, "decrypt:true"})
    Flowable<String> playbackArriveV2(@Body JsonObject jsonObject);

    /**
     * 专注度提醒开关 (notification scope, action, operator and student). Path chosen: the tree names none.
     */
    @POST("classroom/student/v1/attention/switch-notify")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> attentionSwitchNotify(@Body JsonObject jsonObject);

    /**
     * 专注度检测开始 (the room id). Path chosen: the tree names none.
     */
    @POST("classroom/student/v1/attention/check-start")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> attentionCheckStart(@Body JsonObject jsonObject);

    /**
     * 专注度提醒确认 (no body). Path chosen: the tree names none.
     */
    @POST("classroom/student/v1/attention/acknowledge")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> attentionAcknowledge();

    /**
     * 课堂状态恢复: the student's class state. Path chosen: the tree names none.
     */
    @GET("classroom/student/v1/recover/student-list")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getRecoverStudentList(@Query("stuId") String stuId);

    /**
     * 课堂状态恢复: the class functions' state (itsInfo). Path chosen: the tree names none.
     */
    @GET("classroom/student/v1/recover/function-list")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getRecoverStudentFunctionList();

    /**
     * 课后练习资源 (the homework's game resources, raw; path and query as the after-class twin API's)
     */
    @GET("/classroom-homework/student/v2/mobile/getGameResource")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getClassAfterExerciseResources(@Query("homeworkId") String homeworkId,
                                                    @Query("homeworkVersion") String homeworkVersion,
                                                    @Query("questionId") String questionId);

    /**
     * 直播课件资源. Path chosen: the tree names none.
     */
    @GET("classroom/student/v1/courseware/live/resources")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> queryLiveCourseWareResources();

    /**
     * 回放课件资源. Path chosen: the tree names none.
     */
    @GET("classroom/student/v1/courseware/playback/resources")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> queryPlaybackCourseWareResources();

    /**
     * 录播课件资源. Path chosen: the tree names none.
     */
    @GET("classroom/student/v1/courseware/record/resources")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> queryRecordCourseWareResources();

    /**
     * 学习舱课件资源. Path chosen: the tree names none.
     */
    @GET("classroom/student/v1/courseware/study-room/resources")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> queryStudyRoomCourseWareResources();

    /**
     * 查询课间老师及同学信息
     */
    @GET("classroom/account/v1/room/stu-rtc-init")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getRtcInfo();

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
     * cos临时凭证
     */
    @GET("/storage/multiple/cloud/sts/v2/get")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS, "encrypt:true"})
    Flowable<String> getCosDomainConfig(@Query("businessType") String businessType);

    /**
     * 获取聊天配置
     */
    @GET("classroom/basic/v1/chat/config")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getChatConfig();

    // The requests of lele's ai, classafter, classbefore, courseware, preview and playback folders. The tree
    // names no path for them but getAuthV2 and uploadImageV3 (the twin APIs'); each chosen path says so.

    /** 初始化课 (the twin API's path and headers). */
    @Headers({"Domain-Name:" + APP_DOMAIN, "Connection:close"})
    @GET("classroom/basic/v2/init/auth")
    Flowable<String> getAuthV2(@Query("from") String from, @Query("seq") String seq, @Query("classroomMode") String classroomMode);

    /** 乐乐课初始化 (live, recorded, playback, study room). Path chosen: the tree names none. */
    @GET("classroom/basic/v1/lele/init")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> initLeleClass();

    /** 通用配置. Path chosen: the tree names none. */
    @GET("classroom/basic/v1/general/config")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getGeneralConfig();

    /** 课堂灰度功能 (live, its type, the tutor). Path chosen: the tree names none. */
    @GET("classroom/basic/v1/gray/feature")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getClassGrayFeature(@Query("liveId") int liveId, @Query("liveType") String liveType, @Query("lecturerId") String lecturerId);

    /** 课前设备检测奖励. Path chosen: the tree names none. */
    @POST("/excitation/v1/student/device/accept")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> deviceExcitation(@Body Map<String, Object> params);

    /** 上传图片 (uploadImageV2 with a scene; the twin API's path and query names). */
    @POST("storage/multi-media/upload/v2/misc")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS})
    Flowable<String> uploadImageV3(@Query("actId") String actId, @Query("type") String type, @Query("fileUrl") String url,
                                   @Query("clientId") String clientId, @Query("domain") String domain, @Query("scene") String scene);

    /** 直播课后结算点赞. Path chosen: the tree names none. */
    @GET("/excitation/v1/student/live/settlement/like")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> finishLiveSettlementGiveLike();

    /** 回放课后结算点赞. Path chosen: the tree names none. */
    @GET("/excitation/v1/student/record/settlement/like")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> finishPlaybackSettlementGiveLike();

    /** 回放激励点上报. Path chosen: the tree names none. */
    @POST("/excitation/v1/student/playback/point")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> postExcitation(@Body JsonObject jsonObject);

    /** 回放进度 (its offset). Path chosen: the tree names none. */
    @GET("classroom/student/v1/playback/progress")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getPlaybackClassProgress();

    /** 回放课程重点 (the marks of the lesson). Path chosen: the tree names none. */
    @GET("classroom/student/v1/playback/important")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getCourseImportantData();

    /** 回放课程重点的一个互动. Path chosen: the tree names none. */
    @GET("classroom/student/v1/playback/important/interaction")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getCourseImportantInteractData(@Query("interactionId") String interactId);

    /** 体验课进度上报. Path chosen: the tree names none. */
    @POST("classroom/student/v1/introductory/progress")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> uploadIntroductoryClassProgress(@Body Map<String, Object> params);

    /** 体验课获取进度 (read back what uploadIntroductoryClassProgress stores). Path chosen: the tree names none. */
    @GET("classroom/student/v1/introductory/progress")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getIntroductoryClassProgress();

    /** AI表达课 RTC 初始化. Path chosen: the tree names none. */
    @GET("classroom/account/v1/ai-expression/rtc-init")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getAIExpressRtcInit(@Query("courseId") int courseId);

    /** AI表达课题目详情. Path chosen: the tree names none. */
    @GET("/ai-expression/v1/student/question/detail")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getAIExpressionQuestionDetail(@Query("taskId") int taskId);

    /** AI表达课作答上报. Path chosen: the tree names none. */
    @POST("/ai-expression/v1/student/answer")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportAIExpressStuAnswerData(@Body JsonObject jsonObject);

    /** AI表达课结算. Path chosen: the tree names none. */
    @GET("/ai-expression/v1/student/settlement")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getAIExpressionSettlement(@Query("taskId") Integer taskId);

    /** AI表达课开始录制. Path chosen: the tree names none. */
    @POST("/ai-expression/v1/student/record/start")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> startAiRecord(@Body JsonObject jsonObject);

    /** AI表达课结束录制. Path chosen: the tree names none. */
    @POST("/ai-expression/v1/student/record/stop")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> stopAiRecord(@Body JsonObject jsonObject);

    /** 预习课 RTC 初始化. Path chosen: the tree names none. */
    @GET("classroom/account/v1/preview/rtc-init")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getPreviewRtcInit(@Query("taskId") int taskId);

    /** 预习课资源审核上报. Path chosen: the tree names none. */
    @POST("/preview/v1/student/resource/audit")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> previewResourceAudit(@Body JsonObject jsonObject);

    /** 预习课作答上报. Path chosen: the tree names none. */
    @POST("/preview/v1/student/answer")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> previewStuAnswerData(@Body JsonObject jsonObject);

    /** 预习课结算. Path chosen: the tree names none. */
    @GET("/preview/v1/student/settlement")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> previewClassSettlement(@Query("taskId") Integer taskId);

    /** 预习课进度详情. Path chosen: the tree names none. */
    @GET("/preview/v1/student/progress/detail")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> previewClassProgressDetail(@Query("taskId") int taskId);

    /** 预习课进度上报 (the task and its slides). Path chosen: the tree names none. */
    @POST("/preview/v1/student/progress")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> uploadPreviewClassProgress(@Body JsonObject jsonObject);

    /** 回放进度上报 (the offset). Path chosen: the tree names none. */
    @POST("classroom/student/v1/playback/progress")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportPlaybackClassProgress(@Body JsonObject jsonObject);

    /** 课件游戏互动点击 (the interaction's type and id). Path chosen: the tree names none. */
    @POST("/interaction/v1/game/click")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> commitGameInteractionClickResult(@Body Map<String, String> params);

    /** 练习课件资源 (the task group's slide and its version). Path chosen: the tree names none. */
    @GET("/courseware/v1/practice/slide/resource")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> queryPracticeSlideResource(@Query("taskGroupId") Integer taskGroupId, @Query("slideId") String slideId, @Query("slideVersion") int slideVersion);

    /** AI表达课游戏资源 (the task group). Path chosen: the tree names none. */
    @GET("/ai-expression/v1/student/game/resource")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getAIExpressionGameResource(@Query("taskGroupId") Integer taskGroupId);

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
     * 获取剩余点数
     */
    @GET("/excitation/v1/point/student/count")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getStudentCount(@Query("tutorId") String tutorId, @Query("liveId") String liveId, @Query("stuId") String stuId);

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
     * 上报互动接收确认
     */
    @PUT("event/v1/interaction/receive-ack")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportInteractStart(@Query("interactionId") String interactionId);

    /**
     * 举手/放下
     */
    @POST("classroom/student/v1/hands")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> handUpOrDown(@Body Map<String, String> params);

    // lelea: the interactions' requests. The tree names the two note-seal paths (xol's twin API) and the audio
    // upload's (xol's uploadWavFileV2); each other path is chosen (the tree names none) and says so.

    /**
     * 学习笔记: the learner's own notes (xol's twin API's path)
     */
    @GET("/interaction/v1/noteseal/myNotes")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getNoteSealMyNoteList();

    /**
     * 学习笔记: the class's notes of one interaction (xol's twin API's path)
     */
    @GET("/interaction/v1/noteseal/classNotes")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getNoteSealStuNoteList(@Query("actId") String actId);

    /**
     * 语音上传并识别: the recorded answer's file url handed to the audio upload (xol's uploadWavFileV2 path)
     */
    @POST("storage/multi-media/upload/v2/audio")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS})
    Flowable<String> identifyAudio(@Query("liveId") int liveId, @Query("stuId") int stuId,
                                   @Query("clientId") String clientId, @Query("domain") String domain,
                                   @Query("actId") String actId, @Query("type") String type,
                                   @Query("lang") String lang, @Query("fileUrl") String fileUrl);

    /**
     * 回放/录播互动的作答结果. Path chosen: the tree names none.
     */
    @GET("/interaction/v1/student/answer-result")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getInteractAnswerResult(@Query("interactionId") String interactionId, @Query("channel") String channel);

    /**
     * PK 点赞数据: the students' answers of one interaction. Path chosen: the tree names none.
     */
    @GET("/interaction/v1/praise/student-list")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getPraiseData(@Query("interactionId") String interactionId);

    /**
     * 录播练习榜单. Path chosen: the tree names none.
     */
    @POST("/interaction/v1/record/practice/answer-list")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getRecordPracticeAnswerList(@Body JsonObject jsonObject);

    /**
     * 作品墙分组作品. Path chosen: the tree names none.
     */
    @GET("/interaction/v1/works-wall/group-list")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getWorkGameGroupData(@Query("interactionId") String interactionId);

    /**
     * 手势识别开始. Path chosen: the tree names none.
     */
    @POST("/interaction/v1/gesture/identification/start")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> gestureIdentificationStart(@Body JsonObject jsonObject);

    /**
     * 手势识别结束. Path chosen: the tree names none.
     */
    @POST("/interaction/v1/gesture/identification/stop")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> gestureIdentificationStop(@Body JsonObject jsonObject);

    /**
     * 语音测评 (upload, evaluate and identify in one). Path chosen: the tree names none.
     */
    @POST("/storage/speech/comprehensive/process")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS})
    Flowable<String> comprehensiveProcess(@Body JsonObject jsonObject);

    /**
     * 获取阶段游戏资源
     */
    @GET("/interaction-material/v1/game/data")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> getStageGameResource();

    /**
     * 学习笔记重新上传
     */
    @POST("/interaction/v1/noteseal/reupload")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> noteFinishSettlement(@Body Map params);

    /**
     * POSTs the JSON body with a fixed "decrypt:true" header, the same pair of headers that arrive
     * and updateUserAvatar send. Every call carries that header, whatever the body holds.
     */
    @POST("supervise/v1/student/device")
    @Headers({"Domain-Name:" + APP_DOMAIN, "decrypt:true"})
    Flowable<String> reportDevicePermission(@Body JsonObject jsonObject);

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
    Flowable<String> postFaultReport(@Body Map<String, Object> params);

    /**
     * Map<String, Object> body, so values of any type are left to the converter to serialize. The
     * raw ResponseBody must be closed by the caller.
     */
    @POST("/classroom/student/v1/pat/resp")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Call<ResponseBody> postPatResp(@Body Map<String, Object> mParams);

    /**
     * 语音识别 (the speech-to-text of a recorded answer; same path as the climb game's API)
     */
    @POST("/storage/speech/speechRecognition")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS})
    Flowable<String> getSpeechRecognition(@Body JsonObject jsonObject);

    /**
     * 单词语音测评 (the word evaluation of a recorded answer; same path as the climb game's API)
     */
    @POST("/dakuan-studio/storage/speech/eval/word/simple")
    @Headers({"Domain-Name:" + ONLINE_STORAGE_MATERIALS})
    Flowable<String> getSpeechEvalResult(@Body JsonObject jsonObject);

    /**
     * 课中测评结果上报 (same path as the climb game's API)
     */
    @POST("/feedback/v1/le-student-ac-evaluate")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> leStudentAcEvaluate(@Body JsonObject jsonObject);

    // lelec: the requests of the incentive, seats and enlighten folders. The tree names no path for them but
    // querySeatsData (the twin API's playback seat request); each chosen path says so.

    /**
     * 早到金币: the early-arrival coins are handed out. Path chosen: the tree names none.
     */
    @POST("/excitation/v1/student/early-arrival/accept")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> earlyGlodReady();

    /**
     * 小组PK排名 (one interaction, one group). Path chosen: the tree names none.
     */
    @GET("/excitation/v1/student/group-pk/rank")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getIncentivePkRankData(@Query("interactionId") String actId, @Query("groupId") String groupId);

    /**
     * 团队任务 (the group's task: total and group points, rate and boxes). Path chosen: the tree names none.
     */
    @GET("/excitation/v1/student/team-task/list")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getTeamTaskList(@Query("groupId") String groupId);

    /**
     * 团队任务小组积分排名. Path chosen: the tree names none.
     */
    @GET("/excitation/v1/student/team-task/rank")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getTeamPointRank(@Query("groupId") String groupId);

    /**
     * 回放同学座位信息 (the twin API's getPlayBackSeatInfo path).
     */
    @GET("/classroom/student/v3/seat")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> querySeatsData();

    /**
     * 启蒙课关卡练习题目. Path chosen: the tree names none.
     */
    @GET("/enlighten/v1/student/level/questions")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> queryLevelPracticeQueList(@Query("taskGroupId") String taskGroupId, @Query("taskId") String taskId, @Query("isReview") boolean isReview);

    /**
     * 启蒙课关卡作答上报. Path chosen: the tree names none.
     */
    @POST("/enlighten/v1/student/level/answer")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportStuAnswerData(@Body JsonObject param);

    /**
     * 启蒙课分级结算. Path chosen: the tree names none.
     */
    @GET("/enlighten/v1/student/graded/settlement")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> gradedSettlement(@Query("taskGroupId") Integer taskGroupId, @Query("taskId") Integer taskId);

    /**
     * 启蒙课分级题目. Path chosen: the tree names none.
     */
    @GET("/enlighten/v1/student/graded/questions")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getGradedQuestList(@Query("taskId") String taskId);

    /**
     * 启蒙课舞台练习资源 (the stage's settlement). Path chosen: the tree names none.
     */
    @GET("/enlighten/v1/student/stage/resource")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getStagePracticeResource(@Query("taskId") int taskId);

    /**
     * 启蒙课舞台作答上报. Path chosen: the tree names none.
     */
    @POST("/enlighten/v1/student/stage/answer")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportStageStuAnswerData(@Body JsonObject param);

    /**
     * 启蒙课关卡视频页上报. Path chosen: the tree names none.
     */
    @POST("/enlighten/v1/student/level/video-page")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportCurrentLevelVideoPage(@Body JsonObject param);

    /**
     * 启蒙课奖励领取状态上报. Path chosen: the tree names none.
     */
    @POST("/enlighten/v1/student/reward/status")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> reportRewordStatusData(@Body JsonObject param);

    /**
     * 启蒙课闯关游戏资源 (one task group): the stage game's data request above, for a task group.
     */
    @GET("/interaction-material/v1/game/data")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getStageGameResource(@Query("taskGroupId") Integer taskGroupId);

    /**
     * 启蒙课表达力练习资源 (one task group). Path chosen: the tree names none.
     */
    @GET("/enlighten/v1/student/expression/resource")
    @Headers({"Domain-Name:" + APP_DOMAIN})
    Flowable<String> getExpressionPracticeResource(@Query("taskGroupId") Integer taskGroupId);
}
