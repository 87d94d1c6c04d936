/*
 * Registers, for the phone video layer, which fragment class handles each classroom interaction
 * event. Keys are an InteractEventType string plus a suffix, either "_0.0" or "_1.0", so one event
 * type can map to two fragments. The set is fixed except for two entries that depend on the global
 * live type. The study interaction controller builds the same table plus a course game entry, so
 * changes here may need mirroring there.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.video;

import android.app.Application;

import com.garrora.online_new_phone.newclassroom.interact.challenge.view.QuestionChallengeFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.QuestionExamFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newchallenge.NewChallengeFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newexam.NewExamFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newtest.NewTestFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.onlinetest.view.QuestionOnlineTestFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.questionblankfill.view.QuestionBlankFillFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.questionvoice.view.QuestionVoiceFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.redbag.view.RedBagFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.restclass.view.RestClassFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.voicebarrage.view.VoiceBarrageFragmentPhoneImpl;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.newclass.interact.questiononcechoice.view.QuestionOnceChoiceFragment;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseVideoViewModel;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

public class PhoneVideoViewViewModel extends BaseVideoViewModel {

    /**
     * Fills mInteractFragmentMap with put calls, so a repeated key would replace the earlier
     * class. Challenge, online test and exam each get a "_0.0" and a "_1.0" entry. For example,
     * QUESTION_EXAM with "_0.0" maps to QuestionExamFragmentPhoneImpl, and with "_1.0" maps to
     * NewExamFragmentPhoneImpl. The live type is read three times from AppGlobal, so getmLiveInfo
     * must be non-null when this runs.
     */
    @Override
    protected void supportInteract() {
        //填空题
        mInteractFragmentMap.put(InteractEventType.QUESTION_ONCE_BLANK.getType() + "_0.0", QuestionBlankFillFragmentPhoneImpl.class);
        //语音
        mInteractFragmentMap.put(InteractEventType.QUESTION_ONCE_VOICE.getType() + "_0.0", QuestionVoiceFragmentPhoneImpl.class);
        //选择
        mInteractFragmentMap.put(InteractEventType.QUESTION_ONCE_CHOICE.getType() + "_0.0", QuestionOnceChoiceFragment.class);
        //测评类型课堂小测
        mInteractFragmentMap.put(InteractEventType.QUESTION_CHALLENGE.getType() + "_0.0", QuestionChallengeFragmentPhoneImpl.class);
        //多题型课堂小测
        mInteractFragmentMap.put(InteractEventType.QUESTION_CHALLENGE.getType() + "_1.0", NewChallengeFragmentPhoneImpl.class);
        //测评类型的课后作业
        mInteractFragmentMap.put(InteractEventType.QUESTION_ONLINE_TEST.getType() + "_0.0", QuestionOnlineTestFragmentPhoneImpl.class);
        //多题型课后测试
        mInteractFragmentMap.put(InteractEventType.QUESTION_ONLINE_TEST.getType() + "_1.0", NewTestFragmentPhoneImpl.class);
        //测评类型的阶段测试
        mInteractFragmentMap.put(InteractEventType.QUESTION_EXAM.getType() + "_0.0", QuestionExamFragmentPhoneImpl.class);
        //多题型阶段测试
        mInteractFragmentMap.put(InteractEventType.QUESTION_EXAM.getType() + "_1.0", NewExamFragmentPhoneImpl.class);
        //休息互动
        mInteractFragmentMap.put(InteractEventType.RESTCLASS.getType() + "_0.0", RestClassFragmentPhoneImpl.class);

        //只有回放
        boolean isRecord = AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.REAL_RECORD_CLASS
                || AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.RECORD_CLASS_SKU
                || AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.RECORD_V2_MODE;
        // Voice barrage and red bag are registered only when the live type is REAL_RECORD_CLASS,
        // RECORD_CLASS_SKU or RECORD_V2_MODE. For any other live type these two keys stay out of
        // the map.
        if (isRecord) {
            //语音弹幕
            mInteractFragmentMap.put(InteractEventType.VOICE_BARRAGE.getType() + "_0.0", VoiceBarrageFragmentPhoneImpl.class);
            //红包
            mInteractFragmentMap.put(InteractEventType.RED_BAG.getType() + "_0.0", RedBagFragmentPhoneImpl.class);
        }
    }

    /**
     * Only forwards the Application to BaseVideoViewModel; registration happens in
     * supportInteract.
     */
    public PhoneVideoViewViewModel(Application application) {
        super(application);
    }
}
