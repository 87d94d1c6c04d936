/*
 * Sends the user from class-learning screens to other screens, chosen by the kind of course or
 * task being opened. Most methods put their arguments into route extras through ARouter or
 * RouteManager and navigate. Many then log the route and extras through report, which adds the
 * user's uid and name. The online-class methods first check the course ids, then pick the main or
 * Lele dispatcher from OnlineClassType. A few start network requests (treasure-box rewards, video
 * play info) and only show a dialog, toast or navigate once the callback runs.
 */
package com.elbevio.cloudlearning.classlearn.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.picker.photo.widget.PhotoUtil;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.ClassBean;
import com.elbevio.cloudlearning.bcmpt.bean.CourseBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog;
import com.elbevio.cloudlearning.classlearn.R;
import com.elbevio.cloudlearning.classlearn.bean.EnterpriseWechatBean;
import com.elbevio.cloudlearning.classlearn.bean.EventBusRefBean;
import com.elbevio.cloudlearning.classlearn.bean.JumpModel;
import com.elbevio.cloudlearning.classlearn.bean.JumpTaskDataBean;
import com.elbevio.cloudlearning.classlearn.bean.OnlineParam;
import com.elbevio.cloudlearning.classlearn.bean.TreasureBoxReward;
import com.elbevio.cloudlearning.classlearn.bean.TreasureBoxStatusAndReward;
import com.elbevio.cloudlearning.classlearn.bean.VideoCourseLookBean;
import com.elbevio.cloudlearning.classlearn.request.ClassLearnRequest;
import com.elbevio.cloudlearning.classlearn.request.GetTreasureBoxRewardRequest;
import com.elbevio.cloudlearning.classlearn.util.dispatcher.LeLeOnlineDispatcher;
import com.elbevio.cloudlearning.classlearn.util.dispatcher.MainOnlineDispatcher;
import com.elbevio.cloudlearning.classlearn.util.dispatcher.OnlineClassType;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds no state besides the TAG constant, so any instance behaves the same; callers can create
 * one per use.
 */
public class JumpUtils {
    /**
     * Prefix for the LogUtil.d calls in the Lele pilot-lesson and little-lecturer methods.
     */
    private static final String TAG = "[JumpUtils]";

    /**
     * Passes 0 as onlineClassType, so the dispatcher it reaches is whatever
     * OnlineClassType.checkOnlineClassType maps 0 to.
     */
    public void jumpToPangting(BaseActivity mActivity, String curriculumId, String classId, int videoStatus, String cuc_id,
                               String curriculumEndTime, String courseName) {
        jumpToPangting(mActivity, curriculumId, classId, videoStatus, cuc_id,
                curriculumEndTime, courseName, 0);
    }

    public void jumpToPangting(BaseActivity mActivity, String curriculumId, String classId, int videoStatus, String cuc_id,
                               String curriculumEndTime, String courseName, long onlineClassType) {
        // Both ids must be non-empty; if either is missing, the user only sees a toast and nothing
        // is routed.
        if (TextUtils.isEmpty(curriculumId) || TextUtils.isEmpty(classId)) {
            ToastUtil.show(mActivity, "找不到这个课程啦");
            return;
        }
        //跳转在线课
        switch (OnlineClassType.checkOnlineClassType(onlineClassType)) {
            // The main dispatcher also gets the end time and cuc_id, while the Lele one gets only
            // the ids and the name; a type that matches neither case does nothing.
            case MAIN_ONLINE_CLASS:
                MainOnlineDispatcher.jumpToPangting(mActivity, curriculumId, classId, curriculumEndTime, courseName, cuc_id);
                break;
            case LELE_ONLINE_CLASS:
                LeLeOnlineDispatcher.jumpToPangting(mActivity, curriculumId, classId, courseName);
                break;
        }
    }

    /**
     * Needs only a non-empty url, which goes to the scheme-manager route under "xes_url";
     * navigation() is called without an activity here.
     */
    public void jumpToPangting(BaseActivity mActivity, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(mActivity, "找不到这个课程啦");
            return;
        }

        //跳转在线课
        ARouter.getInstance()
                .build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", url)
                .navigation();
    }

    /**
     * Same as the full overload with onlineClassType 0; url is still passed, so a non-empty url
     * takes the direct route.
     */
    public void jumpToDispatch(Activity mActivity, String curriculumId, String classId, int videoStatus, String cuc_id,
                               String curriculumEndTime, String courseName, String playbackUrl, String curriculumType ,String url) {
        jumpToDispatch(mActivity, curriculumId, classId, videoStatus, cuc_id,
                curriculumEndTime, courseName, playbackUrl, curriculumType, 0,url);
    }

    //跳转直播
    public void jumpToDispatch(Activity mActivity, String curriculumId, String classId, int videoStatus, String cuc_id,
                               String curriculumEndTime, String courseName, String playbackUrl, String curriculumType, long onlineClassType,String url) {

        // The ids are checked before url, so even a call that has a unified url is stopped when
        // classId or curriculumId is empty.
        if (TextUtils.isEmpty(classId) || TextUtils.isEmpty(curriculumId)) {
            ToastUtil.show(mActivity, "找不到这个课程啦");
            return;
        }
        //有统一跳转链接时直接走链接
        if (!TextUtils.isEmpty(url)) {
            // A non-empty url wins over the type switch: it goes to the scheme-manager route, and
            // none of the other arguments are used.
            ARouter.getInstance()
                    .build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", url)
                    .navigation(mActivity);
            return;
        }
        //跳转在线课
        switch (OnlineClassType.checkOnlineClassType(onlineClassType)) {
            // Without a url, the main dispatcher gets the end time and cuc_id as well as the video
            // status and playback url; the Lele dispatcher gets neither of those first two.
            case MAIN_ONLINE_CLASS:
                MainOnlineDispatcher.jumpToDispatch(mActivity, curriculumId, classId, curriculumEndTime, courseName, curriculumType, videoStatus, playbackUrl, cuc_id);
                break;
            case LELE_ONLINE_CLASS:
                LeLeOnlineDispatcher.jumpToDispatch(mActivity, curriculumId, classId, courseName, curriculumType, videoStatus, playbackUrl);
                break;

        }

    }

    /**
     * 跳转课程回放
     *  @param mActivity
     * @param curriculumId
     * @param classId
     * @param cuc_id
     * @param curriculumEndTime
     * @param courseName
     * @param playbackUrl
     * @param courseType
     * @param url
     */
    public void jumpToRecordedClass(Activity mActivity, String curriculumId, String classId, String cuc_id,
                                    String curriculumEndTime, String courseName, String playbackUrl, String courseType,String url) {
        // Delegates with onlineClassType 0.
        jumpToRecordedClass(mActivity, curriculumId, classId, cuc_id, curriculumEndTime, courseName, playbackUrl, courseType, 0,url);
    }

    public void jumpToRecordedClass(Activity mActivity, String curriculumId, String classId, String cuc_id,
                                    String curriculumEndTime, String courseName, String playbackUrl, String courseType, long onlineClassType,String url) {
        // Same id check as the live jump; here url is not a shortcut but is forwarded, and only to
        // the main dispatcher.
        if (TextUtils.isEmpty(classId) || TextUtils.isEmpty(curriculumId)) {
            ToastUtil.show(mActivity, "找不到这个课程啦");
            return;
        }

        //跳转在线课回放
        switch (OnlineClassType.checkOnlineClassType(onlineClassType)) {
            case MAIN_ONLINE_CLASS:
                // The main dispatcher receives courseType before playbackUrl and courseName, which
                // is a different order from this method's parameters.
                MainOnlineDispatcher.jumpToRecordedClass(mActivity, curriculumId, classId, cuc_id, curriculumEndTime, courseType, playbackUrl, courseName, url);
                break;
            case LELE_ONLINE_CLASS:
                // The Lele replay receives only ids, cuc_id, end time and type; playbackUrl,
                // courseName and url are not passed on.
                LeLeOnlineDispatcher.jumpToRecordedClass(mActivity, curriculumId, classId, cuc_id, curriculumEndTime, courseType);
                break;
        }
    }

    /**
     * 跳转乐乐先导课
     *
     * @param mActivity
     * @param courseId   课程id
     * @param userAvatar 用户头像
     */
    public void jumpToLeleXiandaoKe(Activity mActivity, String courseId, String userAvatar) {
        LogUtil.d(TAG, "方法：jumpToLeleXiaoJiangShi " +
                "跳转乐乐先导课 " +
                "\n参数courseId:" + courseId + " userAvater:" + userAvatar);
        // Logs the arguments, then hands off to the Lele dispatcher unchanged; no argument is
        // checked here.
        LeLeOnlineDispatcher.jumpToLeleXiandaoKe(mActivity, courseId, userAvatar);
    }

    /**
     * 跳转乐乐小讲师
     *
     * @param mActivity
     * @param routerUrl 路由地址
     */
    public void jumpToLeleXiaoJiangShi(Activity mActivity, String routerUrl) {
        LogUtil.d(TAG, "方法：jumpToLeleXiaoJiangShi " +
                "跳转乐乐小讲师 " +
                "\n参数：" + routerUrl);
        LeLeOnlineDispatcher.jumpToLeleXiaoJiangShi(mActivity, routerUrl);
    }

    /**
     * 跳转乐乐小讲师v2
     *
     * @param mActivity
     * @param routerUrl 路由地址
     */
    public void jumpToLeleXiaoJiangShi_V2(Activity mActivity, String routerUrl) {
        LogUtil.d(TAG, "方法：jumpToLeleXiaoJiangShi_V2 " +
                "跳转乐乐小讲师v2 " +
                "\n参数：" + routerUrl);
        LeLeOnlineDispatcher.jumpToLeleXiaoJiangShiV2(mActivity, routerUrl);
    }

    /**
     * 跳转乐乐训练题
     *
     * @param mActivity
     * @param params    路由地址
     */
    public void jumpToLeleAIExpressionPractice(Activity mActivity, String params) {
        // Passes params straight through; this method and the three below add no check or log of
        // their own.
        LeLeOnlineDispatcher.jumpToLeleAIExpressionPractice(mActivity, params);
    }

    /**
     * 跳转口语题
     *
     * @param mActivity
     * @param params    路由地址
     */
    public void jumpToLeleExpressionPractice(Activity mActivity, String params) {
        LeLeOnlineDispatcher.jumpToLeleExpressionPractice(mActivity, params);
    }


    /**
     * 直接通过url地址跳转启蒙
     *
     * @param mActivity
     * @param url       地址
     */
    public void jumpToLeleEnlighten(Activity mActivity, String url) {
        LeLeOnlineDispatcher.jumpToLeleEnlighten(mActivity, url);
    }
    /**
     * 直接通过url地址跳转拓展课
     *
     * @param mActivity
     * @param url       地址
     */
    public void jumpToLelePreviewClassRouterUrl(Activity mActivity, String url) {
        LeLeOnlineDispatcher.jumpToLelePreviewClassRouterUrl(mActivity, url);
    }


    //==============任务相关====================

    /**
     * 点击课程列表进行跳转携带读取的数据
     *
     * @param model
     */
    public void dispatcherCommonTask(Activity mActivity, JumpModel model) {
        // A null model returns without a toast.
        if (model == null)
            return;
        // Offline, the network-error string resource is shown and nothing is routed, so the
        // dispatcher activity never starts without a connection.
        if (!CommonUtils.isNetWorkAvailable(mActivity)) {
            ToastUtil.show(mActivity, mActivity.getString(R.string.bcm__net_error));
            return;
        }
        // The whole model travels as the Serializable extra "data", and the dispatcher activity
        // reads the task fields from it.
        ARouter.getInstance().build("/ClassLearn/ClassLearnDispatcherActivity")
                .withSerializable("data", model).navigation();
    }

    /**
     * 作答跳转：the task's fields as a JumpModel, dispatched as dispatcherCommonTask does (the recorded-class rows)
     */
    public void getJumpTaskData(Activity mActivity, String itemName, String taskId, String classId, int taskType,
                                int awardValue, int outStatus, int inStatus, String subjectIPSIds, String id3,
                                String accompanyInfo) {
        // Each argument goes to the builder setter of the same name; none is checked here, so the
        // empty and network checks come only from dispatcherCommonTask.
        JumpModel model = new JumpModel.Builder()
                .itemName(itemName)
                .taskId(taskId)
                .classId(classId)
                .taskType(taskType)
                .awardValue(awardValue)
                .outStatus(outStatus)
                .inStatus(inStatus)
                .subjectIPSIds(subjectIPSIds)
                .id3(id3)
                .accompanyInfo(accompanyInfo)
                .build();
        dispatcherCommonTask(mActivity, model);
    }

    /**
     * 跳转到游戏
     *
     */
    public void jumpToGameTask(JumpTaskDataBean taskDataBean, JumpTaskDataBean gameData, int taskType, int taskStatus, Activity mActivity) {

        // Only gameData's video-and-game parameter bean is serialized to JSON under "json", so
        // gameData must not be null; the two ints go as separate extras.
        RouteManager.build("/gametask/gameLoadActivity")
                .withString("json", new Gson().toJson(gameData.getVideoAndGameParamBean()))
                .withInt("taskType", taskType)
                .withInt("taskStatus", taskStatus)
                .navigation(mActivity);
    }

    /**
     * 跳转到通用答题
     *
     */
    public void jumpToCommonAnswer(String taskId, int taskType, String classId, int taskStatus, String routeSource, String h5Url, Activity mActivity) {

        // Navigates first, then logs the same extras; the report happens even if the route did not
        // open a screen.
        RouteManager.build("/subjective/AnswerActivity")
                .withString("taskId", taskId)
                .withInt("taskType", taskType)
                .withString("classId", classId)
                .withInt("taskStatus", taskStatus)
                .withString("routeSource", routeSource)
                .withString("h5Url", h5Url)
                .navigation(mActivity);

        // Ints are logged as decimal strings, e.g. taskType 12 becomes "12", so the log map stays
        // String to String.
        HashMap<String, String> map = new HashMap<>();
        map.put("router", "/subjective/AnswerActivity");
        map.put("taskId", taskId);
        map.put("taskType", String.valueOf(taskType));
        map.put("classId", classId);
        map.put("routeSource", routeSource);
        map.put("taskStatus", String.valueOf(taskStatus));
        map.put("h5Url", h5Url);
        report("跳转通用答题", map);

    }

    /**
     * 整卷拍批
     *
     */
    public void jumpToPaperCorrect(String taskId, String classId, String routeSource, Activity mActivity) {

        // Opens the whole-paper correction screen with the three ids, then logs them with the
        // router path.
        RouteManager.build("/subjective/PaperCorrectActivity")
                .withString("taskId", taskId)
                .withString("classId", classId)
                .withString("routeSource", routeSource)
                .navigation(mActivity);

        HashMap<String, String> map = new HashMap<>();
        map.put("router", "/subjective/PaperCorrectActivity");
        map.put("taskId", taskId);
        map.put("classId", classId);
        map.put("routeSource", routeSource);
        report("整卷拍批跳转", map);
    }

    /**
     * 课表 课程查看
     *
     */
    public void jumpToCourseLook(JumpTaskDataBean taskDataBean, Activity mActivity) {
        // The parameter bean is serialized only when it is present; otherwise the empty string
        // sends the call to the error branch.
        String videoAndGameParamBean = (taskDataBean.getVideoAndGameParamBean() != null) ? new Gson().toJson(taskDataBean.getVideoAndGameParamBean()) : "";
        if (!StringUtils.isNullOrEmpty(videoAndGameParamBean)) {
            // Parsing the JSON back converts the generic parameter bean into VideoCourseLookBean;
            // under Gson, fields that don't match are skipped and missing ones keep their
            // defaults.
            VideoCourseLookBean lookData = GsonUtil.gson().fromJson(videoAndGameParamBean, VideoCourseLookBean.class);
            // getPaper() is used for both url and paperType, so the parameter bean must contain a
            // paper object.
            RouteManager.build("/subjective/CourseLookActivity")
                    .withString("title", lookData.getTaskName())
                    .withString("url", lookData.getPaper().getOssUrl())
                    .withInt("paperType", lookData.getPaper().getPaperType())
                    .navigation(mActivity);
            HashMap<String, String> map = new HashMap<>();
            map.put("router", "/subjective/CourseLookActivity");
            map.put("title", lookData.getTaskName());
            map.put("url", lookData.getPaper().getOssUrl());
            map.put("paperType", String.valueOf(lookData.getPaper().getPaperType()));
            report("课程看一看跳转", map);
        } else {
            // The error path still reports, with an empty map that report fills with uid and
            // userName.
            ToastUtil.show(mActivity, "数据异常");
            report("课程看一看跳转-ERROR", new HashMap<>());
        }
    }

    /**
     * 语文绘本
     */
    public void jumpToChsPictureBook(JumpTaskDataBean taskDataBean, Activity mActivity) {
        // Same null-to-empty pattern as jumpToCourseLook, but the JSON is passed on as is rather
        // than parsed.
        String jumpToChinesePicture = (taskDataBean.getJumpToChinesePicture() != null) ? new Gson().toJson(taskDataBean.getJumpToChinesePicture()) : "";
        if (!StringUtils.isNullOrEmpty(jumpToChinesePicture)) {
            // contentDetailId goes out as "bookId", next to the picture-book JSON.
            RouteManager.build("/chspic/cover")
                    .withString("json", jumpToChinesePicture)
                    .withString("bookId", taskDataBean.getContentDetailId())
                    .navigation(mActivity);
        } else {
            ToastUtil.show(mActivity, "数据异常");
        }
    }

    /**
     * 英语口语岛
     *
     */
    public void jumpToEngSpokenIsland(JumpTaskDataBean taskDataBean, int taskType, int taskStatus, Activity mActivity) {
        // A zero taskType becomes -1 before it goes into the extras and the log map; any other
        // value is kept, e.g. 5 stays 5.
        taskType = taskType == 0 ? -1 : taskType;
        // The whole taskDataBean is serialized, and "fromTask" is always true for this entry.
        RouteManager.build("/englishVue/SpokenIsLandH5Activity")
                .withString("jsonString", new Gson().toJson(taskDataBean))
                .withInt("taskStatus", taskType)
                .withInt("taskType", taskStatus)
                .withBoolean("fromTask", true)
                .navigation(mActivity);

        HashMap<String, String> map = new HashMap<>();
        map.put("router", "/englishVue/SpokenIsLandH5Activity");
        // The bean is serialized a second time for the log, so both copies hold the same JSON.
        map.put("jsonString", new Gson().toJson(taskDataBean));
        map.put("taskStatus", String.valueOf(taskType));
        map.put("taskType", String.valueOf(taskStatus));
        map.put("fromTask", "true");

        report("英语口语岛任务跳转", map);


    }

    /**
     * 通用答题里面的游戏
     *
     */
    public void jumpToCommonGame(String taskId, String classId, int taskStatus, Activity mActivity) {

        // Uses the same answer route as jumpToCommonAnswer but always sends taskType 49, and sends
        // no routeSource or h5Url.
        RouteManager.build("/subjective/AnswerActivity")
                .withString("taskId", taskId)
                .withString("classId", classId)
                .withInt("taskStatus", taskStatus)
                .withInt("taskType", 49)
                .navigation(mActivity);

        HashMap<String, String> map = new HashMap<>();
        map.put("router", "/subjective/AnswerActivity");
        // String.valueOf on a String turns a null id into the text "null" in the log rather than a
        // null value.
        map.put("taskId", String.valueOf(taskId));
        map.put("classId", String.valueOf(classId));
        map.put("taskStatus", String.valueOf(taskStatus));
        map.put("taskType", String.valueOf(49));
        report("跳转通用答题里面的游戏", map);
    }

    /**
     * 视频任务
     */
    public void jumpToVideoAnswer(JumpTaskDataBean taskDataBean, Activity mActivity) {
        // Empty when the bean has no parameter bean, which sends the call to the toast branch.
        String videoAndGameParamBean = (taskDataBean.getVideoAndGameParamBean() != null) ? new Gson().toJson(taskDataBean.getVideoAndGameParamBean()) : "";

        // The serialized parameter bean is the only extra the video-answer screen receives.
        if (!StringUtils.isNullOrEmpty(videoAndGameParamBean)) {
            RouteManager.build("/ClassLearn/VideoAnswer")
                    .withString("videoAnswer", videoAndGameParamBean)
                    .navigation(mActivity);
        } else {
            ToastUtil.show(mActivity, "数据异常");
        }
        // The report runs on both branches, so a failed jump is logged with videoAnswer "".
        HashMap<String, String> map = new HashMap<>();
        map.put("router", "/ClassLearn/VideoAnswer");
        map.put("videoAnswer", String.valueOf(videoAndGameParamBean));
        report("视频任务跳转", map);
    }

    /**
     * 英语绘本任务
     *
     */
    public void jumpToEngLibrary(JumpTaskDataBean taskDataBean, String classId, int taskType, Activity mActivity) {
        // jumpType is fixed to "cover"; the serialized bean and classId go along, with taskType
        // under the lowercase key "tasktype".
        RouteManager.build("/englishVue/EngLibraryH5Activity")
                .withString("jsonString", new Gson().toJson(taskDataBean))
                .withString("jumpType", "cover")
                .withString("cla_id", classId)
                .withInt("tasktype", taskType)
                .navigation(mActivity);
        // Unlike the spoken-island log, this report leaves out the serialized bean.
        HashMap<String, String> map = new HashMap<>();
        map.put("router", "/englishVue/EngLibraryH5Activity");
        map.put("jumpType", "cover");
        map.put("cla_id", classId);
        map.put("tasktype", String.valueOf(taskType));
        report("英语绘本任务跳转", map);
    }

    /**
     * 语文同步课堂
     *
     */
    public void jumpToChsSynclearn(JumpTaskDataBean taskDataBean, Activity mActivity) {

        // The level screen opens only with a non-empty contentDetailId; otherwise a data-error
        // toast is shown.
        if (!TextUtils.isEmpty(taskDataBean.getContentDetailId())) {
            RouteManager.build("/chsbx/LevelDetailTabActivity")
                    .withString("CHSBX_LEVEL_ID", taskDataBean.getContentDetailId())
                    .navigation(mActivity);
        } else {
            ToastUtil.show(mActivity, "数据异常");
        }
    }

    /**
     * 语文整本读
     *
     */
    public void jumpToChsRead(JumpTaskDataBean taskDataBean, String classId, String cuc_id, Activity mActivity) {
        // The extra keys don't match the parameter names: classId goes out as "id3", cuc_id as
        // "cla_id", and the bean's curriculum id as "cuc_id".
        RouteManager.build("/chsweb/LiteracyReadActivity")
                .withString("id3", classId)//ID3
                .withString("cla_id", cuc_id)//地区班id
                .withString("cuc_id", taskDataBean.getCurriculumId())//课程id
                .navigation(mActivity);

    }

    /**
     * 英语电台任务
     *
     */
    public void jumpToEngRadioTask(JumpTaskDataBean taskDataBean, Activity mActivity, int taskType) {
        // contentDetailId must hold at least two comma-separated values, e.g. "7,42" gives
        // channelId "7" and listenListId "42"; with no comma, reading index 1 throws, and a null
        // id throws on split.
        String[] contentIds = taskDataBean.getContentDetailId().split(",");
        // Only taskType 6 marks the audio task as finished; every other value gives false.
        boolean isAudioTaskFinish = (taskType == 6) ? true : false;
        RouteManager.build("/englishPassiveListen/listenListActivity")
                .withBoolean("jumpFromTask", true)
                .withBoolean("isAudioTaskFinish", isAudioTaskFinish)
                .withString("channelId", contentIds[0])
                .withString("listenListId", contentIds[1])
                .navigation(mActivity);
        HashMap<String, String> map = new HashMap<>();
        map.put("router", "/englishPassiveListen/listenListActivity");
        map.put("jumpFromTask", "true");
        map.put("isAudioTaskFinish", String.valueOf(isAudioTaskFinish));
        map.put("channelId", String.valueOf(contentIds[0]));
        map.put("listenListId", String.valueOf(contentIds[1]));
        report("英语电台任务跳转", map);

    }

    /**
     * 语文小讲师
     *
     */
    public void jumpToChsLecturer(String taskId, String classId, int taskStatus, Activity mActivity) {
        // Always sends taskType 65 together with the caller's task and class ids; no report is
        // made.
        RouteManager.build("/subjective/LittleLecturerActivity")
                .withString("taskId", taskId)
                .withString("classId", classId)
                .withInt("taskStatus", taskStatus)
                .withInt("taskType", 65)
                .navigation(mActivity);
    }

    /**
     * 英语电子作业
     *
     */
    public void jumpToEngWorkbook(JumpTaskDataBean taskDataBean, int taskType, String taskId, String classId, Activity mActivity) {
        // Passes the serialized bean with the task ids to the English middle page; no report is
        // made.
        RouteManager.build("/subjective/englishMiddlePageActivity")
                .withString("jsonString", new Gson().toJson(taskDataBean))
                .withInt("taskType", taskType)
                .withString("taskId", taskId)
                .withString("classId", classId)
                .navigation(mActivity);

    }

    /**
     * 教材地图
     *
     */
    public void taskJumpMap(Activity mActivity, String taskId, ClassBean classBean, CourseBean courseBean, int courses) {
        // A new JumpMapManager is built on each call and the exercise-map request starts before
        // the callback is attached; both callback outcomes hide the loading indicator for
        // mActivity.
        final JumpMapManager jumpMapManager = new JumpMapManager(mActivity);
        jumpMapManager.getExercisesMapListData(taskId, classBean, courseBean);
        jumpMapManager.setJumpManagerCallBack(new JumpMapManager.JumpManagerCallBack() {
            @Override
            public void requestSuccess(int taskSate) {
                LoadingHelper.getInstance().hideLoading(mActivity);
                // The position returned on success goes out as taskPosition, jumpState is always
                // 1, and courses is sent as a string, e.g. 3 becomes "3".
                RouteManager.build("/loadanswer/LoadAnswerActivity")
                        .withInt("taskPosition", taskSate)
                        .withInt("jumpState", 1)
                        .withString("addPoints", courses + "")
                        .navigation(mActivity);
            }

            @Override
            public void requestFailure() {
                LoadingHelper.getInstance().hideLoading(mActivity);
            }
        });
    }


    /**
     * 跳转
     *
     * @param url 网址
     */
    public void skipSystemBrowser(Activity mActivity, String url) {
        // Only non-empty urls that begin with "http" are opened, which covers https too; anything
        // else gets the download-address toast.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            try {
                Intent intent = new Intent();
                // A plain VIEW intent with the parsed Uri lets the system pick whichever app
                // handles the link.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                mActivity.startActivity(intent);
            } catch (Exception e) {
                // Reached when startActivity throws, e.g. when no app can handle the link; a null
                // activity also throws inside the try and ends here without a toast.
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                ToastDialog.getInstance().showSimpleTextToast(mActivity, "请安装浏览器更新乐读版本", false);
            }
        } else {
            ToastDialog.getInstance().showSimpleTextToast(mActivity, "下载地址异常，请稍候再试！", false);
        }
    }

    /**
     * 任务完成后获得宝箱
     */
    public void getTreasureReward(BaseActivity mActivity, String taskId, String classId, String curriculumId) {
        // The loading indicator is shown only for a live activity, but hideLoading is called in
        // both callbacks no matter what.
        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            LoadingHelper.getInstance().showLoading(mActivity);
        }
        // The request constructor takes classId, curriculumId, taskId, which is a different order
        // from this method's parameters.
        GetTreasureBoxRewardRequest getTreasureBoxRewardRequest = new GetTreasureBoxRewardRequest(classId, curriculumId, taskId);
        getTreasureBoxRewardRequest.enqueue(new NetCallback<TreasureBoxStatusAndReward>() {
            @Override
            public void onSuccess(TreasureBoxStatusAndReward data) {
                LoadingHelper.getInstance().hideLoading(mActivity);

                // Both stay empty unless a reward of the matching rule type is found.
                String stars = "";
                String energy = "";
                if (data != null && data.getTreasures() != null && data.getTreasures().size() != 0) {

                    // Later rewards of the same type overwrite earlier ones; e.g.
                    // [{1,"3"},{2,"10"}] gives stars "3" and energy "10".
                    for (TreasureBoxReward mTreasures : data.getTreasures()) {
                        //规则类型：1为星数奖励，2为豆子奖励
                        if ("1".equals(mTreasures.getRuleType())) {
                            //星星数量
                            stars = mTreasures.getRuleValue();
                        }
                        if ("2".equals(mTreasures.getRuleType())) {
                            //乐豆数量
                            energy = mTreasures.getRuleValue();
                        }
                    }
                }
                // The clearance dialog needs a star reward; a response with only a bean reward
                // shows nothing, and energy may reach the dialog as "".
                if (!TextUtils.isEmpty(stars)) {
                    DialogNewUtils.getInstance().showMapClearanceNewDialog(mActivity, stars, data.getNumberMessage(),
                            energy, view -> {
                                // The dialog's click listener posts an EventBusRefBean on the
                                // default bus, so subscribers can refresh.
                                EventBus.getDefault().post(new EventBusRefBean());
                            });
                }
            }

            @Override
            public void onError(ClHttpException exception, String tag) {
                LoadingHelper.getInstance().hideLoading(mActivity);
                // The server message is shown as a long toast only when the callback passes a
                // non-empty tag.
                if (!TextUtils.isEmpty(tag)) {
                    ToastDialog.getInstance().showSimpleTextToastLong(mActivity, exception.getMessage());
                }
                if (exception != null
                        && exception.getData() != null
                        && exception.getData() instanceof TreasureBoxStatusAndReward) {
                    TreasureBoxStatusAndReward boxStatusAndReward = (TreasureBoxStatusAndReward) exception.getData();

                }
            }
        });
    }


    /**
     * 跳转
     *
     * @param type 类型
     * @param url  网址
     */
    public void jumoToWebView(BaseActivity mActivity, int type, String title, String url) {
        // Short form sends empty pageId, classId and materialTitle, and hides the share button.
        jumoToWebView(mActivity, type, title, url, "", "", "", false);
    }

    public void jumoToWebView(BaseActivity mActivity, int type, String title, String url,
                              String pageId, String classId, String materialTitle, boolean visibleShareBtn) {
        try {
            // Both the route and its report sit inside the try, so any exception skips the success
            // report and logs the error message under the same content instead.
            RouteManager.build("/ClassLearn/StudyReportAndResourceActivity")
                    .withInt("type", type)
                    .withString("title", title)
                    .withString("url", url)
                    .withString("pageId", pageId)
                    .withString("classId", classId)
                    .withString("materialTitle", materialTitle)
                    .withBoolean("visibleShareBtn", visibleShareBtn)
                    .navigation(mActivity);

            HashMap<String, String> map = new HashMap<>();
            map.put("router", "/ClassLearn/StudyReportAndResourceActivity");
            map.put("title", title);
            map.put("url", String.valueOf(url));
            map.put("pageId", String.valueOf(pageId));
            map.put("classId", String.valueOf(classId));
            map.put("materialTitle", String.valueOf(materialTitle));
            map.put("visibleShareBtn", String.valueOf(visibleShareBtn));
            report("讲义资料跳转", map);
        } catch (Exception e) {
            e.printStackTrace();
            HashMap<String, String> map = new HashMap<>();
            map.put("error", e.getMessage());
            report("讲义资料跳转", map);
        }
    }

    /**
     * 跳转到学习报告
     *
     * @param title
     * @param url
     * @param isReadH5Title 是否读取h5的title
     */
    public void jumpToReport(Activity mActivity, String title, String url, boolean isReadH5Title) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http://")) {
                url = url.replace("http://", "https://");
            }
        }
        // ClConfig.isXesPhone chooses the phone web activity; otherwise the pad web view route is
        // used.
        String path = ClConfig.isXesPhone ? "/xes/app/AppWebViewActivity" :
                "/pad/h5/PadWebViewActivity";
        try {
            // interceptorHttp is always true here, and isReadH5Title comes from the caller.
            RouteManager.build(path)
                    .withString("title", title)
                    .withString("url", url)
                    .withBoolean("isReadH5Title", isReadH5Title)
                    .withBoolean("interceptorHttp", true)
                    .navigation(mActivity);

            HashMap<String, String> map = new HashMap<>();
            map.put("title", title);
            map.put("url", url);
            report("学习报告/学期报告跳转", map);
        } catch (Exception e) {
            // The failure report carries the error message together with the title and url, under
            // the same content as a success.
            HashMap<String, String> map = new HashMap<>();
            map.put("error", e.getMessage());
            map.put("title", title);
            map.put("url", url);
            report("学习报告/学期报告跳转", map);
        }
    }


    /**
     * 跳转到学习报告
     *
     * @param mActivity
     * @param title
     * @param url
     */
    public void jumpToReport(Activity mActivity, String title, String url) {
        // Keeps the passed title, since isReadH5Title defaults to false.
        jumpToReport(mActivity, title, url, false);
    }

    /**
     * 老师笔记 跳转文档
     *
     */
    public void jumpToClassNote(BaseActivity mActivity, int resourcetype, String title,
                                String url, String json, String claId, String cuc_id,
                                String teacherName) {

        // An empty url stops here with the no-notes toast, before any JSON is parsed.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(mActivity, "老师暂时没有上传笔记，请联系老师哦");
            return;
        }
        try {
            //跳转老师笔记
            if (claId == null) {
                // Null ids become "" so the extras never carry null for cla_id or cuc_id.
                claId = "";
            }
            if (cuc_id == null) {
                cuc_id = "";
            }

            // A non-empty json replaces teacherName with its "name" field, or "" if that field is
            // absent; malformed json throws a JSONException, which the catch prints, and no
            // navigation happens.
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                teacherName = jsonObject.optString("name");
            }
            RouteManager.build("/ClassLearn/ClassNoteDetailActivity")
                    .withInt("resourcetype", resourcetype)
                    .withString("title", title)
                    .withString("url", url)
                    .withString("filename", teacherName)
                    .withString("cla_id", claId)//地区班号
                    .withString("cuc_id", cuc_id)//课程id
                    .navigation(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 课程资料页
     *
     * @param classId      本班id
     * @param curriculumId 课程id
     * @param allcademy    公用课id
     */
    public void jumpToCourseResource(Activity mActivity, String classId, String curriculumId, String allcademy) {
        // Null ids become "" before routing, and allcademy is sent under the key "registId".
        if (classId == null) {
            classId = "";
        }
        if (allcademy == null) {
            allcademy = "";
        }
        if (curriculumId == null) {
            curriculumId = "";
        }
        RouteManager.build("/ClassLearn/CourseResourceActivity")
                .withString("classId", classId)
                .withString("curriculumId", curriculumId)
                .withString("registId", allcademy)
                .navigation(mActivity);

    }

    /**
     * @param videourl
     * @param title
     */
    public void jumpToVideo(Activity mActivity, String videourl, String title) {

        // videourl is the route path itself, and title is passed as "params"; if building or
        // navigating throws, a toast tells the user to use the phone app.
        try {
            RouteManager.build(videourl)
                    .withString("params", title)
                    .navigation(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(mActivity, "请在乐读app手机端查看");
        }
    }

    /**
     * 需要传id id2和id3
     *
     * @param classId           id2
     * @param curriculumNo      id3
     * @param curriculumId      课程id
     * @param curriculumEndTime 课程结束时间
     */
    public void goToLive(Activity activity, String classId, int videoStatus, String curriculumNo, String curriculumId, String curriculumEndTime) {
        // Delegates with onlineClassType 0.
        goToLive(activity, classId, videoStatus, curriculumNo, curriculumId, curriculumEndTime, 0);
    }


    public void goToLive(Activity mActivity, String classId, int videoStatus, String curriculumNo, String curriculumId, String curriculumEndTime, long onlineClassType) {
        // The play info is queried with the user's area code; all routing happens later in the
        // callback, not in this call.
        ClassLearnRequest.INSTANCE.queryVideoPlayInfo(classId, videoStatus, curriculumNo,
                ClUserInfo.getInstance().getAreaCode(), new NetCallback<OnlineParam>() {
                    @Override
                    public void onSuccess(OnlineParam onlineParam) {

                        // A null result ends silently, with no toast.
                        if (onlineParam == null) {
                            return;
                        }

                        // supportStatus 1 lets the jump go on; any other value shows the server's
                        // toast message instead.
                        if (onlineParam.getSupportStatus() == 1) {
                            //跳转 云听课
                            if (videoStatus == 8) {
                                // Status 8 needs an end time; when it is empty, an APM business
                                // log is written and a data-error toast is shown.
                                if (TextUtils.isEmpty(curriculumEndTime)) {
                                    TalApm.reportBusinessLog("goToLive->云听课->/subjective/YuntingkeActivity->课程结束时间时空");
                                    ToastUtil.show(mActivity, "数据错误");
                                    return;
                                }
                                // The main class opens the listening screen with the server's ytk
                                // url, while Lele classes only get a not-supported toast.
                                switch (OnlineClassType.checkOnlineClassType(onlineClassType)) {
                                    case MAIN_ONLINE_CLASS:
                                        RouteManager.build("/subjective/YuntingkeActivity")//云听课
                                                .withString("videourl", onlineParam.getYtkUrl())//url
                                                .withString("classId", classId)//id2
                                                .withString("curriculumNo", curriculumNo)//id3
                                                .withString("curriculumEndTime", curriculumEndTime)//结课时间
                                                .navigation(mActivity);
                                        break;
                                    case LELE_ONLINE_CLASS:
                                        ToastUtil.show(mActivity, "乐乐课堂暂时不支持");
                                        break;
                                }


                            } else {
                                // Every other video status goes to skipOnline with the same
                                // response.
                                skipOnline(mActivity, curriculumId, onlineParam);
                            }
                        } else {
                            ToastUtil.show(mActivity, onlineParam.getToastMsg());
                        }
                    }

                    @Override
                    public void onError(ClHttpException exception, String tag) {
                        // Shows the request error's message as a short toast.
                        ToastUtil.show(mActivity, exception.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * 在线课堂
     *
     * @param activity
     * @param curriculumId
     * @param onlineParam
     */
    private void skipOnline(Activity activity, String curriculumId, OnlineParam onlineParam) {
        // A non-empty address is used as the route path, with the classroom data attached; without
        // one, a non-empty video list opens playback with video points keyed by curriculumId plus
        // "point" (e.g. "C1" gives "C1point"), and an empty list gets the no-playback toast.
        if (!TextUtils.isEmpty(onlineParam.getAddress())) {
            RouteManager.build(onlineParam.getAddress())
                    .withString("classroomData", onlineParam.getClassroomData())
                    .navigation(activity);
        } else {
            //回放列表有值说明可以回放
            //回放列表list为空说明没有回放列表
            if (onlineParam.getVideoInfoList() != null && onlineParam.getVideoInfoList().size() != 0) {
                //跳转回放页面
                RouteManager.build("/ClassLearn/doubleTeacherPlayback")
                        .withSerializable("videoList", VideoDataUtil.getVideoSelections(
                                "", onlineParam.getVideoInfoList()))
                        .withSerializable("videoPointList", VideoDataUtil.getVideoPoints(
                                curriculumId + "point", onlineParam.getHighLightsList()))
                        .withSerializable("videoPointTrack", (Serializable) onlineParam.getHighLightsList())
                        .navigation(activity);
            } else {
                ToastUtil.show(activity, "暂无回放，请联系老师", Toast.LENGTH_SHORT);
            }
        }
    }


    public void jumpToVideoPlay(BaseActivity mActivity, String videourl, String title) {
        // Passes the url and title straight to the shared video tool route.
        RouteManager.build("/viewtools/video")
                .withString("VIDEO_URL", videourl)
                .withString("VIDEO_TITLE", title)
                .navigation(mActivity);
    }

    public void jumpToPictureView(BaseActivity mActivity, String imageurl) {
        // The single url is wrapped in a one-element list, so preview index 0 is that image.
        List<String> filepathList = new ArrayList<>();
        filepathList.add(imageurl);
        PhotoUtil.previewPhoto(mActivity, 0, filepathList);
    }

    /**
     * 跳转到公众号或者小程序
     *
     */
    public void jumpToMiniProgram(BaseActivity mActivity, EnterpriseWechatBean wechatBean) throws UnsupportedEncodingException {
        //跳转到检测有没有下载微信
        if (!XesShareTool.isShareAppInstalled(mActivity, SHARE_MEDIA.WEIXIN)) {
            // The toast uses the application context from BcmptInitor, not the activity.
            ToastDialog.getInstance().showSimpleTextToast(BcmptInitor.context, "未检测到微信");
            return;
        }
        String miniProgramId = "YOUR_WECHAT_APP_ID";
        String path = wechatBean.getPath() + URLEncoder.encode(wechatBean.getUrl(), "UTF-8");
        MiniProgramUtil.openMiniProgram(mActivity, miniProgramId, wechatBean.getMiniProgramId(), path, 0);
    }

    /**
     * 获取uid 并上报数据
     *
     * @param content
     * @param map
     */
    private static void report(String content, HashMap<String, String> map) {
        // Writes uid and userName into the caller's map, replacing any values already under those
        // keys, so the caller's map is changed.
        map.put("uid", ClUserInfo.getInstance().getUid());
        map.put("userName", ClUserInfo.getInstance().getName());
        // Every report shares the same main and sub module names, so only content tells apart
        // which jump was logged.
        CLLogReportManager.log()
                .addMainModule("云学习")
                .addSubModule("JumpUtils")
                .addContent(content)
                .addMap(map)
                .report();
    }

    /**
     * True only for the value 110; every other value, including 0, gives false.
     */
    public static boolean isLeLeOnlineClass(long onlineClassType) {
        return onlineClassType == 110L;
    }

}
