/*
 * Routes one learning task to the screen that handles it. It reads a JumpModel from the intent
 * extra "data" and fires two queries: one for the score and one for the task-jump data. When the
 * task-jump reply arrives, it uses the reply's open, platform-support and update flags and the
 * taskType from the intent to pick a screen or a message. The reply's class, course and behavior
 * beans are also written to shared preferences and to static fields of AnswerQuestionHelpUtils for
 * later screens. The loading dialog shown at start is hidden on every outcome of the task-jump
 * query.
 */
package com.elbevio.cloudlearning.classlearn.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.Gson;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.AnswerQuestionHelpUtils;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.ClassBean;
import com.elbevio.cloudlearning.bcmpt.bean.CourseBean;
import com.elbevio.cloudlearning.bcmpt.bean.ScoreNumberBean;
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.net.request.QueryScoreNumberRequest;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.cloudlearning.bcmpt.utils.ClassCourseInfoUtil;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.bcmpt.utils.SensorsBuriedPoint;
import com.elbevio.cloudlearning.bcmpt.utils.SensorsInfo;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.classlearn.R;
import com.elbevio.cloudlearning.classlearn.bean.JumpModel;
import com.elbevio.cloudlearning.classlearn.bean.JumpTaskDataBean;
import com.elbevio.cloudlearning.classlearn.bean.VideoAndGameParamBean;
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig;
import com.elbevio.cloudlearning.classlearn.request.TaskJumpDataRequest;
import com.elbevio.cloudlearning.classlearn.util.DialogNewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @describe: 任务分发
 */

public class ClassLearnDispatcherActivity extends BaseActivity {
    
    /**
     * Kept in a field so onDestroy can drop the reference; the reply drives all routing in
     * handleTaskJump.
     */
    private TaskJumpDataRequest taskJumpDataRequest;
    /**
     * Separate score query; its result only updates ClUserInfo and plays no part in routing.
     */
    private QueryScoreNumberRequest queryScoreNumberRequest;
    
    /**
     * Filled from the intent in handleIntent; passed to the task-jump query and to several jump
     * helpers.
     */
    private String classId;
    /**
     * Task id from the intent; sent with classId in the task-jump query and passed to most jump
     * targets.
     */
    private String taskId;
    /**
     * Copied onto the reply bean so that screens receiving the bean get the name from the intent.
     */
    private String itemName;
    /**
     * Selects the branch of the switch in handleTaskJump; it comes from the intent, not from the
     * server reply.
     */
    private int taskType;
    //答题任务，试卷类需要学习币数
    private int awardValue;
    /**
     * Used only for types 53 and 54: a value of 1 opens the vocabulary list, any other value opens
     * the settlement page.
     */
    private int outStatus;
    /**
     * Passed on to several jump helpers; the value 200 adds an extra long toast before the game
     * jump for type 47.
     */
    private int inStatus;
    
    /**
     * 学科块Ids
     */
    private String subjectIPSIds;
    /**
     * Normalised to an empty string when absent; it is passed only to jumpToChsRead.
     */
    private String id3;
    /**
     * 课次陪读（伴听）信息
     */
    private String accompanyInfo;
    /**
     * Defaults to "0" when the intent gives none; passed to the two subject-practice jumps.
     */
    private String routeSource;
    /**
     * Empty string when absent; passed only to jumpToCommonAnswer.
     */
    private String h5Url;
    
    /**
     * Log tag shared by every LogUtil call in this activity.
     */
    private static final String TAG = "[通用任务分发]";
    
    /**
     * Entry point from BaseActivity. The dialog is shown before the intent is read so it covers
     * the whole wait for the task-jump reply.
     */
    @Override
    protected void initEventAndData() {
        showLoadingDialog();
        // Must run before the queries, because getTaskJumpDataRequest builds its request from
        // taskId and classId.
        handleIntent();
        
        // Both queries are enqueued together without waiting for each other. Only the task-jump
        // reply hides the dialog and ends the activity.
        getScoreNumberRequest();
        getTaskJumpDataRequest();
    }
    
    /**
     * Copies every JumpModel field into the activity fields. Empty strings are replaced by
     * defaults: routeSource becomes "0" and the other optional strings become "".
     */
    private void handleIntent() {
        try {
            // The model must have been put into the intent as a Serializable under the key "data".
            JumpModel jumpModel = (JumpModel) getIntent().getSerializableExtra("data");
            if (jumpModel == null) {
                finish();
                return;
            }
            taskId = jumpModel.getTaskId();
            classId = jumpModel.getClassId();
            itemName = jumpModel.getItemName();
            taskType = jumpModel.getTaskType();
            awardValue = jumpModel.getAwardValue();
            outStatus = jumpModel.getOutStatus();
            inStatus = jumpModel.getInStatus();
            // TextUtils.isEmpty treats null and "" alike, so later code can concatenate and pass
            // these strings without null checks.
            subjectIPSIds = TextUtils.isEmpty(jumpModel.getSubjectIPSIds()) ? "" : jumpModel.getSubjectIPSIds();
            id3 = TextUtils.isEmpty(jumpModel.getId3()) ? "" : jumpModel.getId3();
            accompanyInfo = TextUtils.isEmpty(jumpModel.getAccompanyInfo()) ? "" : jumpModel.getAccompanyInfo();
            routeSource = TextUtils.isEmpty(jumpModel.getRouteSource()) ? "0" : jumpModel.getRouteSource();
            h5Url = !TextUtils.isEmpty(jumpModel.getAnswerJumpUrlUrl()) ? jumpModel.getAnswerJumpUrlUrl() : "";
            LogUtil.d(TAG, "处理参数：taskId：" + taskId + " classId:" + classId + " itemName:" + itemName + " taskType:" + taskType + " awardValue:" + awardValue + " outStatus:" + outStatus + " inStatus:" + inStatus + " subjectIPSIds:" + subjectIPSIds + " id3:" + id3 + " accompanyInfo:" + accompanyInfo + " routeSource:" + routeSource + " h5Url:" + h5Url);
        } catch (Exception e) {
            // Debug builds rethrow the failure as a NullPointerException so it is noticed at once.
            // Release builds only report it and carry on with whatever fields were already set.
            if (AppConfigManager.isDebug()) {
                throw new NullPointerException("ClassLearnDispatcherActivity" + "页面参数处理失败" + e.getMessage());
            } else {
                CLLogReportManager.log().addMainModule("云学习").addContent("ClassLearnDispatcherActivity").addObject("msg", "页面参数处理失败" + e.getMessage()).report();//打安全日志
                
            }
        }
        
    }
    
    /**
     * The reply overwrites the score held in the ClUserInfo singleton. A null reply or an error
     * leaves the old score untouched.
     */
    private void getScoreNumberRequest() {
        queryScoreNumberRequest = new QueryScoreNumberRequest();
        queryScoreNumberRequest.enqueue(new NetDialogCallback<ScoreNumberBean>() {
            @Override
            public void onSuccess(ScoreNumberBean scoreNumberBean) {
                if (scoreNumberBean == null) {
                    return;
                }
                // Appending "" turns the number into text, so a score of 120 is stored as "120".
                ClUserInfo.getInstance().setScore(scoreNumberBean.getScoreNumber() + "");
                LogUtil.d(TAG, "查询积分成功 ，积分：" + scoreNumberBean.getScoreNumber());
            }
            
            @Override
            public void onError(ClHttpException netError, String errMsg) {
                // Failure is only logged: no toast and no dialog change, because this query does
                // not gate routing.
                LogUtil.e(TAG, "查询积分失败：" + errMsg);
            }
        });
    }
    
    /**
     * The reply of this query decides what happens next. Success passes the bean to
     * handleTaskJump; failure shows the error and closes the activity.
     */
    private void getTaskJumpDataRequest() {
        //获取该课程下是否解锁
        taskJumpDataRequest = new TaskJumpDataRequest(taskId, classId);
        taskJumpDataRequest.enqueue(new NetCallback<JumpTaskDataBean>() {
            @Override
            public void onSuccess(JumpTaskDataBean bean) {
                // The whole reply is serialised to JSON twice: once for the debug log and once for
                // the report below.
                LogUtil.d(TAG, "获取通用任务接口成功 ，数据：" + GsonUtil.gson().toJson(bean));
                CLLogReportManager.log().addMainModule("云学习").addContent("ClassLearnDispatcherActivity").addObject("msg",GsonUtil.gson().toJson(bean)).report();//打安全日志
                handleTaskJump(bean);
            }
            
            @Override
            public void onError(ClHttpException netError, String errMsg) {
                // Failure path: hide the dialog, show the exception message, report it, then
                // finish. The user is not left on an empty loading screen.
                hideLoadingDialog();
                LogUtil.e(TAG, "任务Task跳转请求失败");
                ToastUtil.show(ClassLearnDispatcherActivity.this, netError.getMessage());
                CLLogReportManager.log().addMainModule("云学习").addContent("ClassLearnDispatcherActivity").addObject("msg", "通用任务接口请求失败:" + netError.getMessage()).report();//打安全日志
                finish();
            }
        });
    }
    
    /**
     * Stores the reply's beans, then checks three flags. When the task is open, supported on this
     * platform and needs no update, it routes by taskType and finishes. Otherwise it explains why
     * the task cannot start.
     */
    private void handleTaskJump(JumpTaskDataBean jumpTaskDataBean) {
        // A null reply is treated like an error: toast, hide the dialog and finish before anything
        // is stored.
        if (jumpTaskDataBean == null) {
            ToastUtil.show(ClassLearnDispatcherActivity.this, "数据异常，请重试~");
            hideLoadingDialog();
            finish();
            return;
        }
        jumpTaskDataBean.setItemName(itemName);
        // The cached class and course info for this student is always cleared. It is written again
        // only when both beans are present, so a reply missing either one leaves the cache empty.
        CommonUtils.clearMySP(BcmptInitor.context, ClUserInfo.getInstance().getStudentId() + "_sp_class_course_info_xes");
        if (jumpTaskDataBean.getClassJumpToMap() != null && jumpTaskDataBean.getCourseJumpToMap() != null) {
            // Both beans must be non-null here, because saveClassData and setClassCourseInfo each
            // take the pair together.
            SensorsInfo.getInstance().saveClassData(jumpTaskDataBean.getClassJumpToMap(), jumpTaskDataBean.getCourseJumpToMap());
            SensorsBuriedPoint.getInstance().loginSuccessSetPublicProperty();
            //存储班级信息
            ClassCourseInfoUtil.getInstance().setClassCourseInfo(BcmptInitor.context, ClUserInfo.getInstance().getStudentId() + "_sp_class_course_info_xes", jumpTaskDataBean.getClassJumpToMap(), jumpTaskDataBean.getCourseJumpToMap());
        }
        // courseBean stays null unless a class bean exists. It is used only in the 21–25 branch,
        // which checks both beans again.
        ClassBean classBean = jumpTaskDataBean.getClassJumpToMap();
        CourseBean courseBean = null;
        if (classBean != null) {
            courseBean = jumpTaskDataBean.getCourseJumpToMap();
            AnswerQuestionHelpUtils.jumpClassBean = jumpTaskDataBean.getClassJumpToMap();
        }
        // Each static field in AnswerQuestionHelpUtils is overwritten only by a non-null value. A
        // null in this reply leaves the value from an earlier task in place.
        if (jumpTaskDataBean.getCourseJumpToMap() != null) {
            AnswerQuestionHelpUtils.jumpCourseBean = jumpTaskDataBean.getCourseJumpToMap();
        }
        if (jumpTaskDataBean.getBehaviorData() != null) {
            AnswerQuestionHelpUtils.jumpTaskBean = jumpTaskDataBean.getBehaviorData();
        }
        // All three conditions must hold before any task screen opens. Any other combination falls
        // to the else branch, which shows a message or the update dialog.
        if (jumpTaskDataBean.getIsOpen() && jumpTaskDataBean.getIsPlatSupport() && !jumpTaskDataBean.getIsNeedUpdate()) {
            // Only the type 47 branch fills these two locals; the 49–66 branch writes paramsJson
            // and decodes its own bean.
            VideoAndGameParamBean videoAndGameParamBean = null;
            String paramsJson = "";
            switch (taskType) {
                case 2:
                case 8:
                case 9:
                    //练习
                    if (AnswerQuestionHelpUtils.jumpTaskBean != null) {
                        // The static bean is changed in place with data from the intent before it
                        // is sent as the "taskCenterIdJump" extra. Later readers of the field see
                        // these values too.
                        AnswerQuestionHelpUtils.jumpTaskBean.setTaskId(taskId);
                        AnswerQuestionHelpUtils.jumpTaskBean.setTaskType(taskType);
                        AnswerQuestionHelpUtils.jumpTaskBean.setTaskName(itemName);
                        AnswerQuestionHelpUtils.jumpTaskBean.setAwardValue(awardValue);
                        RouteManager.build("/task/taskcenterLoadingActivity")
                                .withInt("SUPPLEMENTARY_TYPE", taskType)
                                .withSerializable("taskCenterIdJump", AnswerQuestionHelpUtils.jumpTaskBean)
                                .navigation(ClassLearnDispatcherActivity.this);
                    } else {
                        ToastUtil.show(ClassLearnDispatcherActivity.this, "系统异常请重试");
                    }
                    break;
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                    // Inside the outer condition, isOpen and isPlatSupport are already true, so
                    // only the two null checks decide here. A missing class or course bean falls
                    // through to the last toast.
                    if (jumpTaskDataBean.getClassJumpToMap() != null && jumpTaskDataBean.getCourseJumpToMap() != null
                            && jumpTaskDataBean.getIsOpen() && jumpTaskDataBean.getIsPlatSupport()) {
                        ClasslearnConfig.getInstance().getJumpUtils().taskJumpMap(ClassLearnDispatcherActivity.this, taskId, jumpTaskDataBean.getClassJumpToMap(), courseBean, awardValue);
                    } else if (!jumpTaskDataBean.getIsOpen()) {
                        ToastUtil.show(ClassLearnDispatcherActivity.this, "这个任务还未解锁，稍后再试一下哦~");
                    } else {
                        ToastUtil.show(ClassLearnDispatcherActivity.this, "手机暂不支持该功能，请前去ipad使用吧～");
                    }
                    break;
                case 26:
                case 27:
                    if (jumpTaskDataBean.getCourseJumpToMap() != null && jumpTaskDataBean.getClassJumpToMap() != null) {
                        // The route needs both beans present, because the course id is read from
                        // the course bean for the "courseIdJump" extra.
                        RouteManager.build("/loadanswer/LoadAnswerActivity")
                                .withSerializable("courseInfo", jumpTaskDataBean.getCourseJumpToMap())
                                .withString("courseIdJump", jumpTaskDataBean.getCourseJumpToMap().getId())
                                .withInt("jumpState", 2)
                                .withString("addPoints", awardValue + "")
                                .navigation(ClassLearnDispatcherActivity.this);
                    } else {
                        ToastUtil.show(ClassLearnDispatcherActivity.this, "系统异常请重试");
                    }
                    break;
                case 28:
                    //综测自测
                    RouteManager.build("/intelligentexercise/knowledgeList")
                            .withString("jsonString", new Gson().toJson(jumpTaskDataBean))
                            .navigation(ClassLearnDispatcherActivity.this);
                    break;
                case 47:
                    //课件和游戏同个id，判断返回的游戏字段是否为null
                    if (jumpTaskDataBean.getVideoAndGameParamBean() != null) {
                        // The Gson round trip turns the reply's game parameters into a fresh
                        // VideoAndGameParamBean. paramsJson stays "" when there are none.
                        paramsJson = new Gson().toJson(jumpTaskDataBean.getVideoAndGameParamBean());
                        videoAndGameParamBean = new Gson().fromJson(paramsJson, VideoAndGameParamBean.class);
                    }
                    // A paperType of "530" opens jumpToCommonGame, whether or not other game
                    // parameters exist. Any other case needs non-empty paramsJson.
                    if (videoAndGameParamBean != null && "530".equals(videoAndGameParamBean.getPaperType())) {
                        ClasslearnConfig.getInstance().getJumpUtils().jumpToCommonGame(taskId, classId, inStatus, ClassLearnDispatcherActivity.this);
                    } else {
                        if (!StringUtils.isNullOrEmpty(paramsJson)) {
                            // Both branches make the same jumpToGameTask call. The value 200 only
                            // adds the long toast before it.
                            if (inStatus == 200) {//结课课程仅本地作答
                                ToastUtil.showLong(ClassLearnDispatcherActivity.this, "因结课30天，本游戏任务仅可本地做答，做答结果不保存");
                                ClasslearnConfig.getInstance().getJumpUtils().jumpToGameTask(jumpTaskDataBean, jumpTaskDataBean, taskType, inStatus, ClassLearnDispatcherActivity.this);
                            } else {
                                ClasslearnConfig.getInstance().getJumpUtils().jumpToGameTask(jumpTaskDataBean, jumpTaskDataBean, taskType, inStatus, ClassLearnDispatcherActivity.this);
                            }
                        } else {
                            // Reached when the reply had no game parameters and paperType could
                            // not be checked.
                            ToastUtil.show(ClassLearnDispatcherActivity.this, "数据异常");
                        }
                    }
                    break;
                case 49:
                case 55:
                case 56:
                case 57:
                case 58:
                case 59:
                case 66: {
                    //学科练
                    if (jumpTaskDataBean.getVideoAndGameParamBean() != null) {
                        // Same Gson round trip as in type 47. No parameters leaves paramsJson
                        // empty, which leads to the "数据异常" toast.
                        paramsJson = new Gson().toJson(jumpTaskDataBean.getVideoAndGameParamBean());
                    }
                    if (!StringUtils.isNullOrEmpty(paramsJson)) {
                        VideoAndGameParamBean videoAndGameParamBean1 = new Gson().fromJson(paramsJson, VideoAndGameParamBean.class);
                        // A responseAnswerType of 1 goes to jumpToPaperCorrect. Any other value,
                        // or a null decoded bean, goes to jumpToCommonAnswer, which also gets
                        // h5Url and inStatus.
                        if (videoAndGameParamBean1 != null && videoAndGameParamBean1.getResponseAnswerType() == 1) {//纯主观题跳原生主观题答题页
                            // routeSource was already defaulted to "0" in handleIntent. This check
                            // still covers a null left behind when handleIntent failed before
                            // setting it.
                            ClasslearnConfig.getInstance().getJumpUtils().jumpToPaperCorrect(taskId, classId, TextUtils.isEmpty(routeSource) ? "0" : routeSource, ClassLearnDispatcherActivity.this);
                        } else {
                            ClasslearnConfig.getInstance().getJumpUtils().jumpToCommonAnswer(taskId, taskType, classId, inStatus, TextUtils.isEmpty(routeSource) ? "0" : routeSource, h5Url, ClassLearnDispatcherActivity.this);
                        }
                    } else {
                        ToastUtil.show(ClassLearnDispatcherActivity.this, "数据异常");
                    }
                    break;
                }
                case 60:
                    // Hands the whole reply to jumpToCourseLook; nothing else from the intent is
                    // passed.
                    ClasslearnConfig.getInstance().getJumpUtils().jumpToCourseLook(jumpTaskDataBean, ClassLearnDispatcherActivity.this);
                    break;
                
                case 53:
                case 54:
                    // Both vocabulary routes send the same four extras. Only the destination
                    // depends on outStatus.
                    if (outStatus == 1) {//跳词汇列表
                        RouteManager.build("/englishVocabulary/VocabularyTaskListActivity")
                                .withString("paperId", jumpTaskDataBean.getContentDetailId())
                                .withInt("taskStatus", outStatus)
                                .withString("taskId", taskId)
                                .withInt("taskType", taskType)
                                .navigation(ClassLearnDispatcherActivity.this);
                    } else {//跳结算页
                        RouteManager.build("/englishVocabulary/VocabularySettlementActivity")
                                .withString("paperId", jumpTaskDataBean.getContentDetailId())
                                .withInt("taskStatus", outStatus)
                                .withString("taskId", taskId)
                                .withInt("taskType", taskType)
                                .navigation(ClassLearnDispatcherActivity.this);
                    }
                    break;
                case 43:
                    // Passes the reply together with the task type, task id and class id from the
                    // intent.
                    ClasslearnConfig.getInstance().getJumpUtils().jumpToEngWorkbook(jumpTaskDataBean, taskType, taskId, classId, ClassLearnDispatcherActivity.this);
                    break;
                case 52:
                    //课后辅导一起学
                    ClasslearnConfig.getInstance().getJumpUtils().jumpToChsSynclearn(jumpTaskDataBean, this);
                    break;
                case 65:
                    //讲师他说课
                    ClasslearnConfig.getInstance().getJumpUtils().jumpToChsLecturer(taskId, classId, inStatus, ClassLearnDispatcherActivity.this);
                    break;
                case 50:
                    //语文绘本课
                    ClasslearnConfig.getInstance().getJumpUtils().jumpToChsPictureBook(jumpTaskDataBean, ClassLearnDispatcherActivity.this);
                    break;
                case 67:
                    // Reads course and chapter ids through getCurriculumExtendDto() without a null
                    // check. The curriculum number is appended to "" and sent as text.
                    ClasslearnConfig.getInstance().getJumpUtils().jumpToRecordedClass(ClassLearnDispatcherActivity.this, jumpTaskDataBean.getCurriculumExtendDto().getCourseId(), jumpTaskDataBean.getCurriculumExtendDto().getChapterId(), jumpTaskDataBean.getCurriculumId(), jumpTaskDataBean.getCurriculumNo() + "", taskId, jumpTaskDataBean.getResourceId(), accompanyInfo, classId);
                    break;
                case 46:
                    //视频答题
                    ClasslearnConfig.getInstance().getJumpUtils().jumpToVideoAnswer(jumpTaskDataBean, ClassLearnDispatcherActivity.this);
                    break;
                case 64:
                    //听说电台
                    ClasslearnConfig.getInstance().getJumpUtils().jumpToEngRadioTask(jumpTaskDataBean, ClassLearnDispatcherActivity.this, inStatus);
                    break;
                case 63:
                    //百读不厌
                    ClasslearnConfig.getInstance().getJumpUtils().jumpToChsRead(jumpTaskDataBean, id3, classId, ClassLearnDispatcherActivity.this);
                    break;
                case 51:
                    //英语-口语大冒险
                    ClasslearnConfig.getInstance().getJumpUtils().jumpToEngSpokenIsland(jumpTaskDataBean, inStatus, taskType, ClassLearnDispatcherActivity.this);
                    break;
                case 48:
                    //背单词
                    ClasslearnConfig.getInstance().getJumpUtils().jumpToEngLibrary(jumpTaskDataBean, classId, taskType, ClassLearnDispatcherActivity.this);
                    break;
                case 10001:
                    String content = getString(R.string.classlearn_not_support_code_monkey_go_ipad);
                    // The server's coding message is shown when it is non-empty; otherwise the
                    // string resource is used.
                    ToastUtil.show(ClassLearnDispatcherActivity.this, jumpTaskDataBean.getCoding() != null && !StringUtils.isNullOrEmpty(jumpTaskDataBean.getCoding().getMessage()) ? jumpTaskDataBean.getCoding().getMessage() : content);
                    break;
                default:
                    // Any taskType not listed above shows the platform-unsupported toast and then
                    // finishes, like the other branches.
                    ToastUtil.show(ClassLearnDispatcherActivity.this, "手机暂不支持该功能，请前去ipad使用吧～");
                    break;
            }
            // Runs after every case, including those that only show a toast, so the activity
            // always closes once it has routed.
            hideLoadingDialog();
            finish();
        } else {
            // Hidden first so the toast or update dialog below is not shown under the loading
            // dialog.
            hideLoadingDialog();
            if (!jumpTaskDataBean.getIsOpen()) {//未解锁
                // A value of 0 means no unlock time, so the generic locked message is shown
                // instead.
                if (jumpTaskDataBean.getEnableTime() != 0) {
                    try {
                        //解锁时间戳
                        long mEnableTime = jumpTaskDataBean.getEnableTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
                        String enableTimeText = sdf.format(new Date(mEnableTime));
                        ToastUtil.show(ClassLearnDispatcherActivity.this,
                                "该学习任务将在" + enableTimeText + "开启");
                    } catch (Exception e) {
                        // A formatting failure shows no toast, but the activity still finishes
                        // below.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(ClassLearnDispatcherActivity.this, "这个任务还未解锁，稍后再试一下哦～");
                }
                // A locked task always ends the activity, whether or not an unlock time was shown.
                finish();
            } else {
                // Here the task is open, so either the platform flag or the update flag failed the
                // outer condition. Platform support is checked first.
                if (!jumpTaskDataBean.getIsPlatSupport()) {
                    ToastUtil.show(ClassLearnDispatcherActivity.this, "手机暂不支持该功能，请前去ipad使用吧～");
                    finish();
                } else if (jumpTaskDataBean.getIsNeedUpdate()) {
                    // The activity stays open behind this dialog. It finishes only through the
                    // second button handled in the listener below.
                    DialogNewUtils.getInstance().showDialogDoublebtn(ClassLearnDispatcherActivity.this, "升级到最新版本", jumpTaskDataBean.getNeedUpdateMessage(), "暂不升级", "升级到最新版本", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodAgent.onViewClicked(v);
                            MethodAgent.visualizedOnViewClicked(v);
                            // When MethodAgent.trackSwitch is set, the click stops after the
                            // tracking calls, so no browser opens and the activity stays.
                            if (MethodAgent.trackSwitch) {
                                return;
                            }
                            // Only the button with id tv_btn_second opens getDownloadUrl in the
                            // system browser and finishes. Other clicks do nothing in this
                            // listener.
                            if (v.getId() == R.id.tv_btn_second) {
                                ClasslearnConfig.getInstance().getJumpUtils().skipSystemBrowser(ClassLearnDispatcherActivity.this, jumpTaskDataBean.getDownloadUrl());
                                finish();
                            }
                        }
                    });
                }
            }
        }
        
    }
    
    /**
     * Only clears the two request fields; this method does nothing else to the requests.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queryScoreNumberRequest != null) {
            queryScoreNumberRequest = null;
        }
        if (taskJumpDataRequest != null) {
            taskJumpDataRequest = null;
        }
    }
    
    /**
     * Each lifecycle override wraps the super call between two ActivityAgent.onTrace calls, with
     * true before and false after.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnDispatcherActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnDispatcherActivity", "onCreate", false);
    }
    
    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnDispatcherActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnDispatcherActivity", "onRestart", false);
    }
    
    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnDispatcherActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnDispatcherActivity", "onResume", false);
    }
    
    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnDispatcherActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnDispatcherActivity", "onStart", false);
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Unlike the other overrides, only the opening trace call is made here.
        ActivityAgent.onTrace("com.elbevio.cloudlearning.classlearn.view.ClassLearnDispatcherActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
