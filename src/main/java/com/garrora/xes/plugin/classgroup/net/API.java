/*
 * Retrofit service interface for the class group backend, covering messages, daily tasks, group
 * details, long videos, files, confirm notices, common questions and assistant replies. NetAPI
 * builds every proxy of this interface from one shared Retrofit instance, so all endpoints go to
 * the same base URL. Each endpoint returns a Flowable of BaseResponse. Calls that only report
 * success or failure use the raw BaseResponse, and the rest carry a typed payload. Every path
 * starts with "/", so Retrofit resolves it against the base URL's host and drops any path segment
 * in the base URL.
 */
package com.garrora.xes.plugin.classgroup.net;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.message.model.NimTokenReq;
import com.garrora.xes.plugin.classgroup.business.comfrimMsg.bean.NotifyInfo;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeImageOSSParam;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeInfo;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeIsChallengeInfo;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeIsChallengedParam;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeSubmitParam;
import com.garrora.xes.plugin.classgroup.business.fileCloud.bean.FileInfo;
import com.garrora.xes.plugin.classgroup.business.fileCloud.bean.GroupFileInfo;
import com.garrora.xes.plugin.classgroup.business.fileCloud.bean.GroupFileListInfo;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupDetail;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupIntro;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupIsContain;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupQuitStatusInfo;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.MessageUpload;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.NewCommonAnswerBean;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.NewCommonQuestionBean;
import com.garrora.xes.plugin.classgroup.business.personchat.bean.LikeStatusBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.AutoChatBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.VideoBrowse;
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Most POST endpoints take a Map<String, String> body whose keys this interface does not fix. The
 * caller must put in the fields the server expects for that path, because a missing key is only
 * found out from the server response.
 */
public interface API {

    /**
     * 上传消息
     *
     * @param messageUpload 消息内容
     */
    @POST("/chameleon/class/group/dms/message/insertMsg")
    Flowable<BaseResponse> sendSmsRequest(@Body MessageUpload messageUpload);

    /**
     * 完成每日一练提交
     */
    @POST("/chameleon/class/group/daily_task/challenge")
    Flowable<BaseResponse> submitDailyTask(@Body DailyPracticeSubmitParam params);

    /**
     * 获取旧的imToken
     *
     * @param headers 请求头
     * @param param   请求参数
     */
    @POST("/v1/im/users")
    Flowable<BaseResponse<NimTokenResult>> getOldToken(@HeaderMap Map<String, String> headers, @Body NimTokenReq param);

    // 获取阿里云OSS配置信息
    @GET("/chameleon/class/group/daily_task/oss_config")
    Flowable<BaseResponse<DailyPracticeImageOSSParam>> getOssConfig();


    /**
     * 每日一练是否完成
     */
    @POST("/chameleon/class/group/daily_task/whether_challenge")
    Flowable<BaseResponse<DailyPracticeIsChallengeInfo>> getAlreadyFinishDailyTask(@Body DailyPracticeIsChallengedParam params);

    /**
     * 获取群详情
     */
    @POST("/chameleon/class/group/group/group_info")
    Flowable<BaseResponse<GroupDetail>> getGroupDetailInfo(@Body Map<String, String> map);

    /**
     * 群内老师点赞，直播时直播点赞
     */
    @POST("/chameleon/class/group/praise/double_teacher_praise")
    Flowable<BaseResponse<LikeStatusBean>> liveShowLike(@Body Map<String, String> map);

    /**
     * 关闭群介绍
     */
    @POST("/chameleon/class/group/group/close_group_summary")
    Flowable<BaseResponse> closeGroup(@Body Map<String, String> map);

    /**
     * 每日一练列表
     */
    @POST("/chameleon/class/group/daily_task/get_list")
    Flowable<BaseResponse<DailyPracticeInfo>> getDailyTaskList(@Body Map<String, String> params);


    /**
     * 每日一练点赞
     */
    @POST("/chameleon/class/group/daily_task/praise")
    Flowable<BaseResponse> dailyTaskLike(@Body Map<String, String> map);

    /**
     * 长视频详情
     */
    @POST("/chameleon/class/group/vedio_manage/vedio_info")
    Flowable<BaseResponse<VideoBrowse>> longVideoDetail(@Body Map<String, String> map);

    /**
     * 长视频点赞
     */
    @POST("/chameleon/class/group/praise/vedio_praise")
    Flowable<BaseResponse> longVideoLike(@Body Map<String, String> map);

    /**
     * 长视频播放量
     */
    @POST("/chameleon/class/group/praise/vedio_play_count")
    Flowable<BaseResponse> longVideoUploadCount(@Body Map<String, String> map);

    /**
     * 显示消息界面获取文件详情
     */
    @POST("/chameleon/class/group/group/get_file_detail_info")
    Flowable<BaseResponse<FileInfo>> getp2pFileDetile(@Body Map<String, String> map);

    /**
     * 获取助手消息
     */
    @POST("/chameleon/class/group/dms/message/assistant_msg")
    Flowable<BaseResponse<AutoChatBean>> autoChat(@Body Map<String, String> map);

    /**
     * 获取确认通知
     */
    @POST("/chameleon/class/group/certain_msg/get_list")
    Flowable<BaseResponse<List<NotifyInfo>>> getComfirmNoticeList(@Body Map<String, String> map);

    /**
     * 确认已收到通知
     */
    @POST("/chameleon/class/group/certain_msg/modify_receipt_msg_status")
    Flowable<BaseResponse> comfirmNotify(@Body Map<String, String> map);

    // 获取云端文件列表
    @POST("/chameleon/class/group/group/get_group_file_list")
    Flowable<BaseResponse<List<GroupFileListInfo>>> getGroupFileList(@Body Map<String, String> map);

    // 获取云端文件详情
    @POST("/chameleon/class/group/group/get_cloud_file_detail_info")
    Flowable<BaseResponse<GroupFileInfo>> getGroupFileDetile(@Body Map<String, String> map);

    // 获取常见问题
    @GET("/v1/class/group/commonProblems/getClassGroupCommonProblems")
    Flowable<BaseResponse<NewCommonQuestionBean>> getCommonQuestion(@QueryMap Map<String, String> map);

    // 获取常见问题答案
    @GET("/v1/class/group/commonProblems/getClassGroupCommonProblemAnswer")
    Flowable<BaseResponse<NewCommonAnswerBean>> getCommonQuestionAnswer(@QueryMap Map<String, String> map);

    //获取群是否包含学生
    @POST("/chameleon/class/group/group/update_group_is_content_student")
    Flowable<BaseResponse<GroupIsContain>> getIsContainStudent(@Body Map<String, String> map);

    // 获取是否退出群
    @POST("/chameleon/class/group/group/is_exit")
    Flowable<BaseResponse<GroupQuitStatusInfo>> getIfQuitGroup(@Body Map<String, String> map);

    // 退出群
    @POST("/chameleon/class/group/group/exit_group")
    Flowable<BaseResponse> quitGroup(@Body Map<String, String> map);

    /**
     * 获取群介绍
     */
    @POST("/chameleon/class/group/dms/message/group_summary")
    Flowable<BaseResponse<GroupIntro>> queryGroupIntro(@Body Map<String, String> params);

    /**
     * 群内老师取消机器人回复
     */
    @POST("/chameleon/class/group/group/close_assistant_msg")
    Flowable<BaseResponse> closeAutoChat(@Body Map<String, String> params);

}
