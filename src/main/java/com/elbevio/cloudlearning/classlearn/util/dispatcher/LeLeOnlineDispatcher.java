/*
 * Turns a request to open a Lele classroom, lesson or exercise into a router path with a query
 * string, opens it, and logs the attempt. The audit, live/playback/record and lead-in entries fill
 * a map with the current user's uid, token and name plus course ids and a classroom mode.
 * dispatch2LeleClass then encodes that map into the query and passes the result to the Lele SDK
 * service that ARouter looks up. The exercise and small-teacher entries instead URL-encode a
 * single ext string onto their own path, and one small-teacher case opens a native page through
 * ARouter. Every entry ends with report, which changes the same map by adding uid and userName and
 * dropping token, so the URL must be built first.
 */
package com.elbevio.cloudlearning.classlearn.util.dispatcher;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;
import com.garrora.xes.app.common.utils.EncodeUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.cloudlearning.classlearn.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LeLeOnlineDispatcher {

    //旁听
    public static void jumpToPangting(Activity context, String classCode, String evaluationId,
                                      String cwId) {
        // Audit mode. This map is first the query source and then the report payload. report
        // removes token from it, so dispatch2LeleClass has to run before report or the token would
        // be missing from the URL.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", ClUserInfo.getInstance().getUid());
        map.put("token", ClUserInfo.getInstance().getToken());
        map.put("userName", ClUserInfo.getInstance().getName());
        map.put("courseId", classCode);
        map.put("chapterId", evaluationId);
        map.put("curriculumNo", cwId);

        map.put("stdClassroomMode", "audit");
        dispatch2LeleClass(context, PATH_LIVE_ROUTER_URL, map);

        report("乐乐旁听", map);
    }

    //进入课堂（录播-直播-回放）
    public static void jumpToDispatch(Activity context, String classCode, String evaluationId,
                                      String cwId, String videoClassType, int videoState, String accompanyId) {
        // Only these videoState values open a classroom. Any other value, for example 2, skips
        // navigation and logs an ERROR- event with the state, ids and class type.
        if (videoState == 1 || videoState == 3 || videoState == 10 || videoState == 12 || videoState == 51 ||
                videoState == 52 || videoState == 53 || videoState == 61) {

            HashMap<String, String> map = new HashMap<>();
            map.put("uid", ClUserInfo.getInstance().getUid());
            map.put("token", ClUserInfo.getInstance().getToken());
            map.put("userName", ClUserInfo.getInstance().getName());
            map.put("courseId", classCode);
            map.put("chapterId", evaluationId);
            map.put("curriculumNo", cwId);

            // videoClassType picks the mode: normal_playback gives playback, real_record gives
            // realRecord, record_class_sku gives record and studyHall gives studyHall. Anything
            // else, null included, falls back to live.
            if (TextUtils.equals(videoClassType, VIDEO_CLASS_TYPE_BACK)) {
                map.put("stdClassroomMode", "playback");
            } else if (TextUtils.equals(videoClassType, VIDEO_CLASS_TYPE_REAL)) {
                map.put("stdClassroomMode", "realRecord");
            } else if (TextUtils.equals(videoClassType, VIDEO_CLASS_TYPE_EXCELLENT)) {
                map.put("stdClassroomMode", "record");
            } else if (TextUtils.equals(videoClassType, VIDEO_CLASS_TYPE_STUDY)) {
                map.put("stdClassroomMode", "studyHall");
            } else {
                map.put("stdClassroomMode", "live");
            }
            // accompanyInfo and videoClassType are added after the mode, so both end up in the
            // query string as well as in the report.
            map.put("accompanyInfo", accompanyId);
            map.put("videoClassType", videoClassType);
            dispatch2LeleClass(context, PATH_LIVE_ROUTER_URL, map);

            report("乐乐进入课堂-录播-直播-回放", map);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("courseId", classCode);
            map.put("chapterId", evaluationId);
            map.put("curriculumNo", cwId);
            map.put("accompanyInfo", accompanyId);
            map.put("videoClassType", videoClassType);
            map.put("videoState", String.valueOf(videoState));
            report("ERROR-乐乐进入课堂-录播-直播-回放", map);
        }
    }

    //录播课
    public static void jumpToRecordedClass(Activity activity, String classCode, String evaluationId,
                                           String cwId, String videoClassType, String accompanyId) {
        // Recorded class always uses record mode, whatever the class type. The same map is
        // reported after dispatch, so the token reaches the URL but not the log.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", ClUserInfo.getInstance().getUid());
        map.put("token", ClUserInfo.getInstance().getToken());
        map.put("userName", ClUserInfo.getInstance().getName());
        map.put("courseId", classCode);
        map.put("chapterId", evaluationId);
        map.put("curriculumNo", cwId);

        map.put("stdClassroomMode", "record");
        map.put("accompanyInfo", accompanyId);
        dispatch2LeleClass(activity, PATH_LIVE_ROUTER_URL, map);

        report("乐乐录播课", map);
    }

    //先导课
    public static void jumpToLeleXiandaoKe(Activity context, String curriculumId, String avatar) {
        // The lead-in lesson goes to the rehearsal path instead of the live path. The key
        // userAvater becomes the query parameter name exactly as spelled.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", curriculumId);
        params.put("userAvater", avatar);
        params.put("uid", ClUserInfo.getInstance().getUid());
        params.put("token", ClUserInfo.getInstance().getToken());
        params.put("userName", ClUserInfo.getInstance().getName());
        dispatch2LeleClass(context, PATH_REHEARSAL_ROUTER_URL, params);
        report("乐乐先导课", params);
    }

    /**
     * Opens the native page when the openNewSmallTeach preference equals "1" and extData's
     * questionType is smallTeacher. Otherwise it routes through the Lele SDK at the classAfter
     * path. If the SDK is absent or rejects the URL, nothing opens and no toast is shown, but the
     * built URL is still reported.
     */
    public static void jumpToLeleXiaoJiangShi(Activity activity, String extData) {
        String url, openNewSmallTeach = PreferenceUtil.getStr("openNewSmallTeach");//1:支持小老师新答题页
        String questionType = "";
        // Text that is not a JSON object makes parsing throw. The exception is swallowed and
        // questionType stays empty, which always sends the call down the SDK branch.
        try {
            JSONObject jsonObject = new JSONObject(extData);
            questionType = jsonObject.optString("questionType");
        } catch (Exception e) {
        }
        if (TextUtils.equals(openNewSmallTeach, "1") && TextUtils.equals(QUESTION_TYPE_SMALL_TEACHER, questionType)) {//新小老师
            // extData had to parse as a JSON object to reach this branch. The whole URL, ext
            // included, is not navigated to directly but handed to the native page as its data
            // extra.
            url = PATH_CLASS_AFTER_ROUTER_URL_NATIVE + (StringUtils.isNullOrEmpty(extData) ? "" : '?') + "ext=" + EncodeUtil.urlEncode(extData);
            ARouter.getInstance()
                    .build(PATH_CLASS_AFTER_ROUTER_URL_NATIVE)
                    .withString("data", url)
                    .navigation();
        } else {//老小老师
            // SDK branch: ext is appended only when extData is non-empty. For example, {"a":1}
            // yields /lele/classroom/classAfterRouterUrl?ext= followed by its URL-encoded form.
            url = PATH_CLASS_AFTER_ROUTER_URL + (StringUtils.isNullOrEmpty(extData) ? "" : "?ext=" + EncodeUtil.urlEncode(extData));
            LeleSdkServiceApi lelesdk = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
            if (lelesdk != null && lelesdk.isSupportedClassRouter(url)) {
                lelesdk.routeToClass(activity, url);
            }
        }
        // Reported whichever branch ran and whether or not anything opened. The router value is
        // what tells the native and SDK routes apart in the log.
        HashMap<String, String> map = new HashMap<>();
        map.put("ext", extData);
        map.put("router", url);
        report("乐乐小讲师", map);
    }

    /**
     * Same as jumpToLeleXiaoJiangShi except that the SDK branch uses the classAfterV2 path. Both
     * log the same event name, so only the router field separates them in reports.
     */
    public static void jumpToLeleXiaoJiangShiV2(Activity activity, String extData) {
        String url, openNewSmallTeach = PreferenceUtil.getStr("openNewSmallTeach");
        String questionType = "";
        try {
            JSONObject jsonObject = new JSONObject(extData);
            questionType = jsonObject.optString("questionType");
        } catch (Exception e) {
        }
        if (TextUtils.equals(openNewSmallTeach, "1") && TextUtils.equals(QUESTION_TYPE_SMALL_TEACHER, questionType)) {//新小老师
            url = PATH_CLASS_AFTER_ROUTER_URL_NATIVE + (StringUtils.isNullOrEmpty(extData) ? "" : '?') + "ext=" + EncodeUtil.urlEncode(extData);
            ARouter.getInstance()
                    .build(PATH_CLASS_AFTER_ROUTER_URL_NATIVE)
                    .withString("data", url)
                    .navigation();
        } else {//老小老师
            url = PATH_CLASS_AFTER_ROUTER_URL_V2 + (StringUtils.isNullOrEmpty(extData) ? "" : "?ext=" + EncodeUtil.urlEncode(extData));
            LeleSdkServiceApi lelesdk = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
            if (lelesdk != null && lelesdk.isSupportedClassRouter(url)) {
                lelesdk.routeToClass(activity, url);
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ext", extData);
        map.put("router", url);
        report("乐乐小讲师", map);
    }


    /**
     * These constants are the class type values matched against videoClassType, the questionType
     * that selects the native small-teacher page, and the router paths each entry puts before its
     * query. Every PATH_ constant except the native one is passed to the SDK's
     * isSupportedClassRouter.
     */
    private final static String VIDEO_CLASS_TYPE_BACK = "normal_playback", VIDEO_CLASS_TYPE_REAL = "real_record",
            VIDEO_CLASS_TYPE_EXCELLENT = "record_class_sku", VIDEO_CLASS_TYPE_STUDY = "studyHall",
            QUESTION_TYPE_SMALL_TEACHER = "smallTeacher", PATH_LIVE_ROUTER_URL = "/lele/classroom/liveRouterUrl", //直录播课
    PATH_REHEARSAL_ROUTER_URL = "/lele/classroom/rehearsalRouterUrl",//先导课
    PATH_CLASS_AFTER_ROUTER_URL = "/lele/classroom/classAfterRouterUrl",//小老师
    PATH_CLASS_AFTER_ROUTER_URL_V2 = "/lele/classroom/classAfterV2RouterUrl",//小老师
    PATH_CLASS_AFTER_ROUTER_URL_NATIVE = "/smallteacher/SmallTeacherExerciseActivity",//小老师
    PATH_EXPRESSION_PRACTICE_ROUTER_URL = "/lele/classroom/expressionPracticeRouterUrl",//表达练习
    PATH_ENLIGHTEN_ROUTER_URL = "/lele/classroom/enlightenRouterUrl",//非表达式练习
    PATH_PREVIEW_CLASS_ROUTER_URL = "/lele/classroom/previewClassRouterUrl",//课前预习任务
    PATH_EXPRESSION_AI_PRACTICE_ROUTER_URL = "/lele/classroom/aiExpressionPracticeRouterUrl";//表达练习(AI模块)

    /**
     * Builds path?k1=v1&k2=v2& from the map. Each value is URL-encoded and keys are left as they
     * are. An & stays after the last pair, and an empty map adds no ?. HashMap has no fixed key
     * order, so parameter order can differ between calls.
     */
    private static void dispatch2LeleClass(Activity activity, String url, Map<String, String> infoMap) {
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        builder.append(infoMap.isEmpty() ? "" : "?");
        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(EncodeUtil.urlEncode(entry.getValue()));
            builder.append("&");
        }
        url = builder.toString();

        // The SDK service may be missing or may not accept the URL. In that case only an error
        // event is logged, and unlike the exercise entries no toast is shown.
        LeleSdkServiceApi lelesdk = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        if (lelesdk != null && lelesdk.isSupportedClassRouter(url)) {
            lelesdk.routeToClass(activity, url);
            HashMap<String, String> map = new HashMap<>();
            // the auth token is masked before the router url goes into the report
            map.put("params", url.replaceAll("([?&])token=[^&]*", "$1token=***"));
            report("乐乐课堂相关跳转总入口", map);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("error", "跳转乐乐课堂失败");
            report("乐乐课堂相关跳转总入口", map);
        }
    }

    /**
     * Changes the caller's map: uid and userName are overwritten with the current user's values
     * and token is removed, so a map must not be reused to build a URL after reporting. Every
     * event goes to the 云学习 main module under the LeLeOnlineDispatcher sub-module.
     */
    private static void report(String event, HashMap<String, String> params) {
        params.put("uid", ClUserInfo.getInstance().getUid());
        params.remove("token");
        params.put("userName", ClUserInfo.getInstance().getName());
        CLLogReportManager.log().addMainModule("云学习").addSubModule("LeLeOnlineDispatcher").addContent(event).addMap(params).report();
    }


    //AI表达练习跳转乐乐
    public static void jumpToLeleAIExpressionPractice(Activity activity, String ext) {
        // The AI practice, expression, enlighten and preview entries share one pattern. Each
        // encodes ext onto its own path, opens it through the SDK, shows the targetlele_fail toast
        // when the SDK is absent or refuses the URL, and reports ext either way.
        String router = PATH_EXPRESSION_AI_PRACTICE_ROUTER_URL + (StringUtils.isNullOrEmpty(ext) ? "" : "?ext=" + EncodeUtil.urlEncode(ext));

        LeleSdkServiceApi lelesdk = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        if (lelesdk != null && lelesdk.isSupportedClassRouter(router)) {
            lelesdk.routeToClass(activity, router);
        } else {
            // This toast is the only failure the user sees. The report below still runs after it.
            ToastUtil.showShortToast(activity, activity.getString(R.string.classlearn_course_detail_targetlele_fail));
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ext", ext);
        report("乐乐AI表达练", map);
    }


    //跳转乐乐-表达练习
    public static void jumpToLeleExpressionPractice(Activity activity, String extData) {
        String url = PATH_EXPRESSION_PRACTICE_ROUTER_URL + (StringUtils.isNullOrEmpty(extData) ? "" : "?ext=" + EncodeUtil.urlEncode(extData));
        LeleSdkServiceApi lelesdk = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        if (lelesdk != null && lelesdk.isSupportedClassRouter(url)) {
            lelesdk.routeToClass(activity, url);
        } else {
            ToastUtil.showShortToast(activity, activity.getString(R.string.classlearn_course_detail_targetlele_fail));
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ext", extData);
        report("乐乐表达练", map);
    }

    //跳转乐乐-非表达练习
    public static void jumpToLeleEnlighten(Activity activity, String extData) {
        String url = PATH_ENLIGHTEN_ROUTER_URL + (StringUtils.isNullOrEmpty(extData) ? "" : "?ext=" + EncodeUtil.urlEncode(extData));
        LeleSdkServiceApi lelesdk = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        if (lelesdk != null && lelesdk.isSupportedClassRouter(url)) {
            lelesdk.routeToClass(activity, url);
        } else {
            ToastUtil.showShortToast(activity, activity.getString(R.string.classlearn_course_detail_targetlele_fail));
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ext", extData);
        report("乐乐非表达练", map);
    }

    //跳转乐乐-课前预习
    public static void jumpToLelePreviewClassRouterUrl(Activity activity, String extData) {
        String url = PATH_PREVIEW_CLASS_ROUTER_URL + (StringUtils.isNullOrEmpty(extData) ? "" : "?ext=" + EncodeUtil.urlEncode(extData));
        LeleSdkServiceApi lelesdk = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        if (lelesdk != null && lelesdk.isSupportedClassRouter(url)) {
            lelesdk.routeToClass(activity, url);
        } else {
            ToastUtil.showShortToast(activity, activity.getString(R.string.classlearn_course_detail_targetlele_fail));
        }
        // This report carries only ext, not the router URL, plus the uid and userName that report
        // adds.
        HashMap<String, String> map = new HashMap<>();
        map.put("ext", extData);
        report("乐乐课前预习任务", map);
    }
}
