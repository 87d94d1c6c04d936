/*
 * Builds the phone study interaction layer: it inflates its layout into the parent, points the
 * base at the container that hosts interaction fragments, and supplies the event-to-fragment
 * table. The container is given twice, as interactView after view creation and as an id through
 * getInteractionId. The whitelist is only guaranteed to exist, never filled here. The fragment
 * table matches the phone video view model's table except for an added course game entry, with the
 * same replay-only pair gated on the global live type.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.video.interaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassStudyInteractionBinding;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.QuestionChallengeFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.coursegame.CourseGameFragmentPhone;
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
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseStudyInteractionViewController;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;

public class PhoneStudyInteractionViewController extends BaseStudyInteractionViewController<PhoneStudyInteractionViewModel, OnlineXolscPhoneSmallClassStudyInteractionBinding> {

    public PhoneStudyInteractionViewController(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected PhoneStudyInteractionViewModel getViewModel() {
        // Shares one PhoneStudyInteractionViewModel per activity through ViewModelProviders.
        return ViewModelProviders.of(activity).get(PhoneStudyInteractionViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassStudyInteractionBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // Inflates with attachToRoot true, so the layout joins parent right away.
        return OnlineXolscPhoneSmallClassStudyInteractionBinding.inflate(layoutInflater,parent,true);
    }

    @Override
    protected void onCreatedView(View inflate) {
        super.onCreatedView(inflate);
        // interactView is set only after super.onCreatedView returns, so it is not yet set by this
        // class while the base method runs. It refers to the same container id that
        // getInteractionId returns.
        interactView = inflate.findViewById(R.id.fm_study_player_container);
    }

    @Override
    protected void initWhiteInteractList() {
        // Creates an empty list only when none exists and adds no entries, so an existing list
        // keeps whatever it holds.
        if (whiteInteractList == null) {
            whiteInteractList = new ArrayList<>();
        }
    }

    @Override
    protected void initSupportInteractMap() {
        // Entries are added with put, so equal keys overwrite. The key is the event type plus a
        // "_0.0" or "_1.0" suffix. COURSE_GAME is the one key here that the video view model does
        // not register.
        mInteractFragmentMap.put(InteractEventType.COURSE_GAME.getType() + "_0.0", CourseGameFragmentPhone.class);
        // Fill-in-the-blank questions.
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
        //      多题型阶段测试
        mInteractFragmentMap.put(InteractEventType.QUESTION_EXAM.getType() + "_1.0", NewExamFragmentPhoneImpl.class);
        //休息互动
        mInteractFragmentMap.put(InteractEventType.RESTCLASS.getType() + "_0.0", RestClassFragmentPhoneImpl.class);
        //只有回放
        boolean isRecord =
                AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.REAL_RECORD_CLASS || AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.RECORD_CLASS_SKU;
        // Built in two steps but ends the same as a single OR over REAL_RECORD_CLASS,
        // RECORD_CLASS_SKU and RECORD_V2_MODE. Each comparison reads the live info from AppGlobal
        // again.
        isRecord = isRecord || (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.RECORD_V2_MODE);
        // For any other live type, voice barrage and red bag have no fragment in this map.
        if (isRecord) {
            //语音弹幕
            mInteractFragmentMap.put(InteractEventType.VOICE_BARRAGE.getType() + "_0.0", VoiceBarrageFragmentPhoneImpl.class);
            //红包
            mInteractFragmentMap.put(InteractEventType.RED_BAG.getType() + "_0.0", RedBagFragmentPhoneImpl.class);
        }
    }

    @Override
    protected int getInteractionId() {
        // Same id as the view stored in interactView, keeping both references to one container.
        return R.id.fm_study_player_container;
    }
}
