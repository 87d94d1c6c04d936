/*
 * View model for voice-assessment answers. It filters incoming answer messages by question type
 * and course status before passing them to the inherited handleAnswerData. It also turns answer
 * JSON into audio danmu items and exposes a score-level LiveData.
 */
package com.tormetra.lele.interact.interact.voiceAssessment.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.interact.base.danmu.DanmuItem;
import com.tormetra.lele.interact.base.danmu.DanmuType;
import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.voice.BaseVoiceAnswerVM;
import com.tormetra.lele.interact.interact.voiceAssessment.logic.VoiceAssessmentLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import org.json.JSONObject;

public class VoiceAssessmentVM extends BaseVoiceAnswerVM {
    private MutableLiveData<Integer> scoreLevelLiveData = new MutableLiveData<>();

    public VoiceAssessmentVM(Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getScoreLevelLiveData() {
        return scoreLevelLiveData;
    }

    /**
     * Only messages whose voiceQuestionType is "accurate" go further; any other or missing type is
     * ignored. A course status that is neither playback/recorded nor live/study-hall also drops
     * the message without a log.
     */
    public void handleAnswerDataByVoiceQuestionType(JSONObject object) {
        String voiceQuestionType = object.optString("voiceQuestionType");

        VoiceAssessmentLog.logE("handleAnswerDataByVoiceQuestionType", "voiceQuestionType ==" + voiceQuestionType);

        if ("accurate".equals(voiceQuestionType)) {
            CourseStatusType courseStatusType = AppGlobal.getInstance().getCourseStatusType();
            // For playback or recorded lessons, only a classMode of "playback" returns early;
            // every other classMode, including a missing one, is handled.
            if (courseStatusType.isPlaybackOrRecordLesson()) {
                String classMode = object.optString("classMode");
                VoiceAssessmentLog.logE("handleAnswerDataByVoiceQuestionType", "classMode ==" + classMode);

                if ("playback".equals(classMode)) {
                    //回放不弹
                    return;
                }
                handleAnswerData(object);
            } else if (courseStatusType.isLiveOrStudyHallLesson()) {
                //直播和自习室的服务 不处理当前学生答案数据下行的答案数据
                UserInfo mUserInfo = AppGlobal.getInstance().getUserInfo();
                // In live or study-hall lessons, an echo of the current student's own answer is
                // dropped. Example: message stuId 1001 with logged-in stuId 1001 returns, while
                // 1002 is handled. Without user info, the message is always handled.
                if (mUserInfo != null) {
                    int stuId = mUserInfo.stuId;
                    if (stuId == object.optInt("stuId")) {
                        VoiceAssessmentLog.logE("handleAnswerDataByVoiceQuestionType", "直播不应该有自己的弹幕下行消息");
                        return;
                    }
                }
                handleAnswerData(object);
            }
        }
    }

    @Override
    public DanmuItem parseJsonWithGson(JSONObject jsonObject) {
        DanmuItem item = new DanmuItem();
        item.setType(DanmuType.AUDIO);
        item.setAudioUrl(jsonObject.optString("fileUrl"));
        item.setAvatar(jsonObject.optString("avatar"));
        item.setName(jsonObject.optString("stuName"));
        item.setId(jsonObject.optInt("stuId"));
        String context = jsonObject.optString("answer");
        // The literal "no speech recognised" answer text is turned into empty content; every other
        // answer passes through unchanged.
        if ("未识别到语音".equals(context)) {
            context = "";
        }
        item.setContent(context);
        item.setInteractType(InteractEventType.VOICE_ASSESSMENT.getType());
        return item;
    }

    @Override
    protected void handleCommitAnswerData(GameAnswerModel gameAnswerModel) {

    }

}
