/*
 * Drives a fill-in ("typeYourAnswer") interaction question and reports its state to the view
 * through LiveData. start() first publishes a course tag worked out from AppGlobal's course info
 * and course-and-grade config. It then builds a QuestionFillInBundle from the template's first
 * question. postChoiceAnswer() sends the user's answer as an "ANSWER" command through
 * InteractAnswerPomeloLogic, and the response code becomes a success or error LiveData value.
 * commitExt() sends an "EXCITATION" command the same way, but ignores its response. Missing
 * template data is reported through onFillInAnswerErr, but only while the interact event type is
 * QUESTION_YOUR_ANSWER.
 */
package com.garrora.xol.newclass.interact.questionfillin.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.CourseInfo;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.questionfillin.model.QuestionFillInBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;

public class QuestionFillInVM extends BaseInteractFragmentVM {

    private static final boolean DEBUG = false;

    private static final String TAG = "QuestionFillInVM";

    /**
     * Value posted to onPostFillInAnswerErr whenever a submitted answer gets a code other than
     * 200, or the connection fails.
     */
    private static final String POST_ANSWER_EXCEPTION = "提交答案错误！";

    /**
     * Grade types compared with the gradeType found for the course's stdGrade in getCurrentCourse.
     */
    private static final String PRE_SCHOOL = "preschool";

    private static final String PRIMARY_SCHOOL = "primarySchool";

    private static final String HIGH_SCHOOL = "highSchool";

    /**
     * Subject types compared with the subjectType found for the course's stdSubject in
     * getCurrentCourse.
     */
    private static final String CHINESE = "chinese";

    private static final String SCIENCE = "science";

    private static final String ENGLISH = "english";

    /**
     * LiveData 区域
     */
    private MutableLiveData<QuestionFillInBundle> onFillInQuestion = new MutableLiveData<>();

    /**
     * Both submission results are set from inside the pomelo callback, so they go through
     * LiveDataManager.setLiveDataValueInMainThread. Success carries an empty string and failure
     * carries POST_ANSWER_EXCEPTION.
     */
    private MutableLiveData<String> onPostFillInAnswerSuccess = new MutableLiveData<>();
    private MutableLiveData<String> onPostFillInAnswerErr = new MutableLiveData<>();

    //埋点 做课程的区分
    private MutableLiveData<String> onCurrentCourse = new MutableLiveData<>();

    //异常（获取不到模板信息或题目）情况
    private MutableLiveData<String> onFillInAnswerErr = new MutableLiveData<>();

    //获取到答案
    private MutableLiveData<String> fillInAnswer = new MutableLiveData<>();

    public MutableLiveData<String> getFillInAnswer() {
        return fillInAnswer;
    }

    public MutableLiveData<String> getOnFillInAnswerErr() {
        return onFillInAnswerErr;
    }

    public MutableLiveData<QuestionFillInBundle> getOnFillInQuestion() {
        return onFillInQuestion;
    }

    public MutableLiveData<String> getOnPostFillInAnswerSuccess() {
        return onPostFillInAnswerSuccess;
    }

    public MutableLiveData<String> getOnPostFillInAnswerErr() {
        return onPostFillInAnswerErr;
    }

    public MutableLiveData<String> getOnCurrentCourse() {
        return onCurrentCourse;
    }

    /**
     * ***********************************互动题逻辑区域*****************************************
     */

    public QuestionFillInVM(Application application) {
        super(application);
    }

    /**
     * A null model does nothing. The course tag is set before the question bundle, so observers
     * already have the tag when the question arrives. Both use LiveData.setValue, so this must be
     * called on the main thread.
     */
    public void start(InteractModel interactModel) {
        if (interactModel != null) {
            getCurrentCourse();
            getQuestion();
            InteractUtility.alLog(TAG, "start", "");
        }
    }

    /**
     * 获取填空题题目信息
     */
    private void getQuestion() {
        // Each missing link (template map, its tasks, the question itself) ends in
        // dealExceptionState instead of a question bundle.
        InteractionTemplateMapInfo templateMapInfo = getTemplateMapInfo();
        if (null == templateMapInfo) {
            Log.d(TAG, " getQuestion 是否模板信息为空 ");
            dealExceptionState();
            return;
        }

        if (null == templateMapInfo.tasks) {
            dealExceptionState();
            return;
        }

        // Only the first question id is used, looked up as a key in the template's tasks map.
        InteractionTemplateInfo.QueBodyModel queBodyModel = templateMapInfo.tasks.get(getQuesIds().get(0));

        if (null == queBodyModel) {
            Log.d(TAG, " getQuestion 题目为空 return");
            dealExceptionState();
            return;
        }

        // Any queType other than "typeYourAnswer" is handled as an error, just like missing data.
        if ("typeYourAnswer".equals(queBodyModel.queType)) {
            //对回调数据进行一次处理,方便使用
            QuestionFillInBundle fillInQuestionBundle = new QuestionFillInBundle();
            // Starts the bundle unanswered: an empty user answer list, not right, and no analysis
            // shown. Only the question fields below are copied from the template.
            fillInQuestionBundle.userAnswerBundle = new UserAnswerBundle();
            fillInQuestionBundle.userAnswerBundle.answer = new ArrayList<>();
            fillInQuestionBundle.isRight = false;
            fillInQuestionBundle.isShowAnalysis = false;
            //赋值
            fillInQuestionBundle.answer = queBodyModel.answer != null ? queBodyModel.answer : null;
            fillInQuestionBundle.queType = queBodyModel.queType;
            fillInQuestionBundle.analysis = queBodyModel.analysis;
            fillInQuestionBundle.queId = queBodyModel.queId;
            fillInQuestionBundle.answerTime = queBodyModel.answerTime;
            fillInQuestionBundle.point = queBodyModel.point;
            fillInQuestionBundle.stem = queBodyModel.stem;
            Log.d(TAG, " getQuestion  fillInQuestionBundle " + fillInQuestionBundle.toString());
            onFillInQuestion.setValue(fillInQuestionBundle);
        } else {
            dealExceptionState();
        }
    }

    /**
     * Under any other interact event type, the failure is dropped, so the view gets neither a
     * question nor an error.
     */
    private void dealExceptionState() {
        if (getInteractModel().getInteractEventType() == InteractEventType.QUESTION_YOUR_ANSWER) {
            onFillInAnswerErr.setValue("");
        }
    }

    /**
     * @param fillInQuestionBundle 填空题结果提交
     */
    public void postChoiceAnswer(QuestionFillInBundle fillInQuestionBundle) {
        commitAnswer(fillInQuestionBundle);
    }

    /**
     * Builds {timestamp, actId, answerList:[{queId, queType, score, realScore, answer}]} with a
     * single entry. fillInQuestionBundle.userAnswerBundle must be non-null, as getQuestion sets it
     * up.
     */
    private void commitAnswer(QuestionFillInBundle fillInQuestionBundle) {
        JsonArray answerList = new JsonArray();

        JsonObject answerElement = new JsonObject();
        answerElement.addProperty("queId", fillInQuestionBundle.queId);

        answerElement.addProperty("queType", fillInQuestionBundle.queType);
        answerElement.addProperty("score", fillInQuestionBundle.userAnswerBundle.score);
        answerElement.addProperty("realScore", fillInQuestionBundle.userAnswerBundle.realScore);
        answerElement.addProperty("answer", fillInQuestionBundle.getUserAnswer());
        answerList.add(answerElement);

        JsonObject bodyObj = new JsonObject();
        long curTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        bodyObj.addProperty("timestamp", curTime);
        bodyObj.addProperty("actId", getInteractModel().getActId());
        bodyObj.add("answerList", answerList);
        //发消息
        sendMessage(true, bodyObj, "ANSWER");
    }

    /**
     * Builds {timestamp, actId, excitation:{type, value, excitationDesc?}}. For example, ("x", 5,
     * Correct) gives excitation {type:"x", value:5, excitationDesc:"right"}.
     */
    public void commitExt(String excitationType, int addValue, IncentiveBundle.AnswerResult answerResult) {
        LogUtil.d(TAG, () -> "填一填答题： type " + excitationType);
        JsonObject bodyObj = new JsonObject();
        long curTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        bodyObj.addProperty("timestamp", curTime);
        bodyObj.addProperty("actId", getInteractModel().getActId());

        //主要参数
        JsonObject excitation = new JsonObject();
        excitation.addProperty("type", excitationType);
        excitation.addProperty("value", addValue);

        //答题结果
        if (answerResult != null && !IncentiveBundle.AnswerResult.NoAnswer.equals(answerResult)) {
            String excitationDesc = "";
            switch (answerResult) {
                case Correct:
                    excitationDesc = "right";
                    break;
                case Error:
                    excitationDesc = "wrong";
                    break;
                case Complete:
                    excitationDesc = "complete";
                    break;
            }
            excitation.addProperty("excitationDesc", excitationDesc);
        }
        bodyObj.add("excitation", excitation);

        // false: the reply to an excitation is not turned into any LiveData update.
        sendMessage(false, bodyObj, "EXCITATION");
    }

    /**
     * Every command is committed under the QUESTION_YOUR_ANSWER interact type. Only calls with
     * isCallResult true feed a result code back into dealPostAnswerResult.
     */
    private void sendMessage(boolean isCallResult, JsonObject bodyObj, String command) {
        InteractUtility.alLog(TAG, "sendMessage", bodyObj.toString());
        InteractAnswerPomeloLogic.commit(bodyObj, InteractEventType.QUESTION_YOUR_ANSWER.getType(), command, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message noactionMsg) {
                // Defaults to 400, so a reply without a readable integer "code" counts as a failed
                // submission. The exception is only printed.
                int resultCode = 400;
                try {
                    resultCode = noactionMsg.getBodyJson().getInt("code");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isCallResult) {
                    dealPostAnswerResult(resultCode);
                }
            }

            @Override
            public void connectError(EPomeloConnectError reason) {
                // A connection failure is reported with the same 400 code as an unreadable reply.
                if (isCallResult) {
                    dealPostAnswerResult(400);
                }
            }
        });
    }

    /**
     * @param resultCode 根据不同的互动处理提交结果
     */
    private void dealPostAnswerResult(int resultCode) {
        LogUtil.d(TAG, () -> "dealPostAnswerResult mInteractEventType " + getInteractModel().getInteractEventType());

        // Results that arrive after the interact event type has changed away from
        // QUESTION_YOUR_ANSWER are dropped.
        if (getInteractModel().getInteractEventType() == InteractEventType.QUESTION_YOUR_ANSWER) {
            dealPostChoiceAnswerResult(resultCode);
        }
    }

    /**
     * @param resultCode 处理填空题提交结果
     */
    private void dealPostChoiceAnswerResult(int resultCode) {
        LogUtil.d(TAG, () -> "dealPostChoiceAnswerResult" + " code " + resultCode);
        // Only 200 counts as success. Any other code, including the 400 fallback, posts the error
        // message.
        if (resultCode == 200) {
            //答案提交成功
            LiveDataManager.getInstance().setLiveDataValueInMainThread(onPostFillInAnswerSuccess, "");
        } else {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(onPostFillInAnswerErr, POST_ANSWER_EXCEPTION);
        }
    }


    /**
     * Maps the current course to a tag: "number", "en" or "system". A missing course info, an
     * empty stdSubject, or a null or empty grade or subject list all give "system".
     */
    private void getCurrentCourse() {

        CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();

        if (courseInfo == null) {
            onCurrentCourse.setValue("system");
            return;
        }

        if (TextUtils.isEmpty(AppGlobal.getInstance().getCourseInfo().stdSubject)) {
            onCurrentCourse.setValue("system");
            return;
        }

        if (AppGlobal.getInstance().getCourseAndGradeConf() == null) {
            onCurrentCourse.setValue("system");
            return;

        }

        if (AppGlobal.getInstance().getCourseAndGradeConf().getGradeList() == null || AppGlobal.getInstance().getCourseAndGradeConf().getSubjectList() == null) {
            onCurrentCourse.setValue("system");
            return;

        }

        if (AppGlobal.getInstance().getCourseAndGradeConf().getGradeList().size() == 0 || AppGlobal.getInstance().getCourseAndGradeConf().getSubjectList().size() == 0) {
            onCurrentCourse.setValue("system");
            return;
        }

        String temSubject = "";
        String temGrade = "";

        String stdSubject = AppGlobal.getInstance().getCourseInfo().stdSubject;
        int stdGrade = AppGlobal.getInstance().getCourseInfo().stdGrade;

        //遍历对应的subject
        for (int i = 0; i < AppGlobal.getInstance().getCourseAndGradeConf().getSubjectList().size(); i++) {
            if (stdSubject.equals(AppGlobal.getInstance().getCourseAndGradeConf().getSubjectList().get(i).getSubjectId())) {
                temSubject = AppGlobal.getInstance().getCourseAndGradeConf().getSubjectList().get(i).getSubjectType();
                break;
            }
        }

        //遍历对应的Grade
        for (int i = 0; i < AppGlobal.getInstance().getCourseAndGradeConf().getGradeList().size(); i++) {
            if (stdGrade == AppGlobal.getInstance().getCourseAndGradeConf().getGradeList().get(i).getGradeId()) {
                temGrade = AppGlobal.getInstance().getCourseAndGradeConf().getGradeList().get(i).getGradeType();
                break;
            }

        }

        String currentCourse = "system";

        // For example, science with "primarySchool" or "preschool" gives "number", and science
        // with "highSchool" stays "system".
        if (SCIENCE.equals(temSubject)) {
            if (PRIMARY_SCHOOL.equals(temGrade) || PRE_SCHOOL.equals(temGrade)) {
                currentCourse = "number";
            }
        }

        // English gives "en" whatever the grade, since this check runs after the science one and
        // no grade is looked at.
        if (ENGLISH.equals(temSubject)) {
            currentCourse = "en";
        }

        onCurrentCourse.setValue(currentCourse);
    }
}
