/*
 * Opens the main online classroom by ARouter navigation from the given activity to
 * /online/dispatchActivity. The current user's uid, token and name go along as string extras,
 * together with course, live and curriculum ids and a classroom mode. Each entry then builds its
 * own report map that repeats the extras except uid, token and userName. report adds uid and
 * userName, so the token never reaches the log.
 */
package com.elbevio.cloudlearning.classlearn.util.dispatcher;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager;

import java.util.HashMap;

public class MainOnlineDispatcher {
    private static final String PATH_MAIN_ONLINE_ROUTER_URL = "/online/dispatchActivity";

    public static void jumpToPangting(BaseActivity activity, String classCode, String evaluationId,
                                      String curriculumId,String cwId,String taskId) {
        // Audit mode. stdClassId is sent as the literal text classId, and the report map repeats
        // that same literal.
        ARouter.getInstance().build(PATH_MAIN_ONLINE_ROUTER_URL)
                .withString("uid", ClUserInfo.getInstance().getUid())
                .withString("token", ClUserInfo.getInstance().getToken())
                .withString("userName", ClUserInfo.getInstance().getName())
                .withString("stdCourseId", classCode)
                .withString("liveId", evaluationId)
                .withString("curriculumNo", cwId)
                .withString("curriculumId",curriculumId)
                .withString("stdClassroomMode", "audit")
                .withString("stdClassId", "classId")
                .navigation(activity);

        HashMap<String, String> map = new HashMap<>();
        map.put("stdCourseId", classCode);
        map.put("liveId", evaluationId);
        map.put("curriculumNo", cwId);
        map.put("curriculumId",curriculumId);
        map.put("stdClassroomMode", "audit");
        map.put("stdClassId", "classId");
        report("乐读旁听", map);
    }

    //进入课堂
    public static void jumpToDispatch(Activity activity, String classCode, String evaluationId,
                                      String curriculumId, String cwId, String videoClassType, int videoState, String accompanyId, String stdClassId) {
        // The mode is playback for videoState 3, 51, 52 or 53 and live for any other value, so 12
        // gives live. videoClassType is passed on but, unlike the Lele dispatcher, does not choose
        // the mode.
        ARouter.getInstance().build(PATH_MAIN_ONLINE_ROUTER_URL)
                .withString("uid", ClUserInfo.getInstance().getUid())
                .withString("token", ClUserInfo.getInstance().getToken())
                .withString("userName", ClUserInfo.getInstance().getName())
                .withString("stdCourseId", classCode)
                .withString("liveId", evaluationId)
                .withString("curriculumNo", cwId)
                .withString("curriculumId", curriculumId)
                .withString("stdClassroomMode", videoState == 3 || videoState == 51 || videoState == 52 || videoState == 53 ? "playback" : "live")
                .withString("accompanyInfo", accompanyId)
                .withString("videoClassType", videoClassType)
                .withString("stdClassId", stdClassId)
                .navigation(activity);

        HashMap<String, String> map = new HashMap<>();
        map.put("stdCourseId", classCode);
        map.put("liveId", evaluationId);
        map.put("curriculumNo", cwId);
        map.put("curriculumId", curriculumId);
        // The same condition is repeated for the report. A change to the mode rule must be made in
        // both places, or the log will disagree with the extra that was sent.
        map.put("stdClassroomMode", videoState == 3 || videoState == 51 || videoState == 52 || videoState == 53 ? "playback" : "live");
        map.put("accompanyInfo", accompanyId);
        map.put("videoClassType", videoClassType);
        map.put("stdClassId", stdClassId);
        map.put("videoState", String.valueOf(videoState));
        report("乐读直播-回放-录播-自习室", map);
    }


    //录播课
    public static void jumpToRecordedClass(Activity activity, String classCode, String evaluationId,
                                           String curriculumId, String cwId, String accompanyId, String courceId, String taskId, String stdClassId) {
        // The recorded class always opens in playback mode with taskTypeString ONLINE_REAL_RECORD.
        // The courceId argument is sent under the coursewareID key.
        ARouter.getInstance().build(PATH_MAIN_ONLINE_ROUTER_URL)
                .withString("uid", ClUserInfo.getInstance().getUid())
                .withString("token", ClUserInfo.getInstance().getToken())
                .withString("userName", ClUserInfo.getInstance().getName())
                .withString("stdCourseId", classCode)
                .withString("liveId", evaluationId)
                .withString("curriculumId", curriculumId)
                .withString("curriculumNo", cwId)
                .withString("stdClassroomMode", "playback")
                .withString("taskID", taskId)
                .withString("coursewareID", courceId)
                .withString("taskTypeString", "ONLINE_REAL_RECORD")
                .withString("accompanyInfo", accompanyId)
                .withString("stdClassId", stdClassId)
                .navigation(activity);

        HashMap<String, String> map = new HashMap<>();
        map.put("stdCourseId", classCode);
        map.put("liveId", evaluationId);
        map.put("curriculumId", curriculumId);
        map.put("curriculumNo", cwId);
        map.put("stdClassroomMode", "playback");
        map.put("taskID", taskId);
        map.put("coursewareID", courceId);
        map.put("taskTypeString", "ONLINE_REAL_RECORD");
        map.put("accompanyInfo", accompanyId);
        map.put("stdClassId", stdClassId);
        report("乐读录播课", map);
    }

    /**
     * Unlike the Lele report this removes nothing, since none of the maps here hold a token. It
     * adds uid and userName and logs under the MainOnlineDispatcher sub-module.
     */
    private static void report(String event, HashMap<String, String> params) {
        params.put("uid", ClUserInfo.getInstance().getUid());
        params.put("userName", ClUserInfo.getInstance().getName());
        CLLogReportManager.log().addMainModule("云学习").addSubModule("MainOnlineDispatcher").addContent(event).addMap(params).report();
    }

}
