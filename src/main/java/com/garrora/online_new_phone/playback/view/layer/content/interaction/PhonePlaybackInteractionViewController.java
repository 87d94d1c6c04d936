/*
 * Phone version of the playback interaction layer: it gets its view model from the activity,
 * inflates the interaction binding into the parent, and records the player container both as the
 * view that hosts interactions and as the id reported to the base class. Its main job is the table
 * mapping each interaction type plus a version suffix to the phone fragment class that renders it,
 * so one event type can open a different screen depending on version. The whitelist is only made
 * non-null here; no entries are added.
 */
package com.garrora.online_new_phone.playback.view.layer.content.interaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlaybackInteractionBinding;
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.QuestionChallengeFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.coursegame.CourseGameFragmentPhone;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.QuestionExamFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newchallenge.NewChallengeFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newexam.NewExamFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newpretest.NewPreTestFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newtest.NewTestFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.onlinetest.view.QuestionOnlineTestFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.pk.view.QuestionPkFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.questionblankfill.view.QuestionBlankFillFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.questionvoice.view.QuestionVoiceFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.redbag.view.RedBagFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.restclass.view.RestClassFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.voicebarrage.view.VoiceBarrageFragmentPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.warmup.view.QuestionWarmUpFragmentPhoneImpl;
import com.garrora.xol.newclass.interact.questiononcechoice.view.QuestionOnceChoiceFragment;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackInteractionViewController;

import java.util.ArrayList;

/**
 * 移动端回放互动题控制器
 */
public class PhonePlaybackInteractionViewController extends BasePlaybackInteractionViewController<PhonePlaybackInteractionViewModel, OnlineXolscPhoneSmallClassPlaybackInteractionBinding> {

    public PhonePlaybackInteractionViewController(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected PhonePlaybackInteractionViewModel getViewModel() {
        // ViewModelProviders returns the instance already stored for this activity if one exists,
        // so every caller scoped to the same activity sees the same view model.
        return ViewModelProviders.of(activity).get(PhonePlaybackInteractionViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlaybackInteractionBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // The third argument true attaches the inflated layout to parent right away.
        return OnlineXolscPhoneSmallClassPlaybackInteractionBinding.inflate(inflater, parent, true);
    }

    @Override
    protected void onCreatedView(View view) {
        super.onCreatedView(view);
        // Same container id that getInteractionId returns, so the stored view and the reported id
        // refer to one view.
        interactView = (ViewGroup) view.findViewById(R.id.fm_playback_player_container);
    }

    @Override
    protected void initWhiteInteractList() {
        // Only creates an empty list when none exists yet; an existing list, with whatever it
        // holds, is kept as is.
        if (whiteInteractList == null) {
            whiteInteractList = new ArrayList<>();
        }
    }

    @Override
    protected void initSupportInteractMap() {
        // Keys are the type string joined to a version with an underscore, so a type T with
        // version 0.0 becomes the key T_0.0.
        mInteractFragmentMap.put(InteractEventType.COURSE_GAME.getType() + "_0.0", CourseGameFragmentPhone.class);
        mInteractFragmentMap.put(InteractEventType.QUESTION_ONCE_BLANK.getType() + "_0.0", QuestionBlankFillFragmentPhoneImpl.class);
        mInteractFragmentMap.put(InteractEventType.QUESTION_ONCE_VOICE.getType() + "_0.0", QuestionVoiceFragmentPhoneImpl.class);
        // Unlike its neighbors this entry points at the shared choice fragment rather than a
        // phone-specific subclass.
        mInteractFragmentMap.put(InteractEventType.QUESTION_ONCE_CHOICE.getType() + "_0.0", QuestionOnceChoiceFragment.class);
        mInteractFragmentMap.put(InteractEventType.QUESTION_CHALLENGE.getType() + "_0.0", QuestionChallengeFragmentPhoneImpl.class);
        // The same challenge type registered under 1.0 maps to a different fragment, so the
        // version part of the key picks the implementation; online test and exam follow the same
        // pattern.
        mInteractFragmentMap.put(InteractEventType.QUESTION_CHALLENGE.getType() + "_1.0", NewChallengeFragmentPhoneImpl.class);
        mInteractFragmentMap.put(InteractEventType.QUESTION_ONLINE_TEST.getType() + "_0.0", QuestionOnlineTestFragmentPhoneImpl.class);
        mInteractFragmentMap.put(InteractEventType.QUESTION_ONLINE_TEST.getType() + "_1.0", NewTestFragmentPhoneImpl.class);
        mInteractFragmentMap.put(InteractEventType.QUESTION_EXAM.getType() + "_0.0", QuestionExamFragmentPhoneImpl.class);
        mInteractFragmentMap.put(InteractEventType.QUESTION_EXAM.getType() + "_1.0", NewExamFragmentPhoneImpl.class);
        //课中支持封面，休息页
        mInteractFragmentMap.put(InteractEventType.RESTCLASS.getType() + "_0.0", RestClassFragmentPhoneImpl.class);
        // Because put replaces on a repeated key, a second entry for an existing type and version
        // would silently override the earlier class.
        mInteractFragmentMap.put(InteractEventType.RED_BAG.getType() + "_0.0", RedBagFragmentPhoneImpl.class);

        //课前 new and old
        mInteractFragmentMap.put(InteractEventType.QUESTION_WARM_UP.getType() + "_0.0", QuestionWarmUpFragmentPhoneImpl.class);
        // Warm-up also has two versions, 0.0 and 1.0, each bound to its own fragment class.
        mInteractFragmentMap.put(InteractEventType.QUESTION_WARM_UP.getType() + "_1.0", NewPreTestFragmentPhoneImpl.class);

        //语音弹幕
        mInteractFragmentMap.put(InteractEventType.VOICE_BARRAGE.getType() + "_0.0", VoiceBarrageFragmentPhoneImpl.class);
        //课中PK
        mInteractFragmentMap.put(InteractEventType.QUESTION_GAME.getType() + "_0.0", QuestionPkFragmentPhoneImpl.class);
    }

    @Override
    protected int getInteractionId() {
        // Matches the container looked up in onCreatedView, so both refer to the same view in the
        // inflated layout.
        return R.id.fm_playback_player_container;
    }
}
