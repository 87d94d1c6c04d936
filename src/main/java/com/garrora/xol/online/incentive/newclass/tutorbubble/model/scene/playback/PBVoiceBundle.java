package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Playback tutor bubble input: a voice question and the evaluation of the answer. */
public class PBVoiceBundle extends TutorBubbleBundle {
    public enum Scene {
        ANSWER_EXCELLENT_SCENE,
        ANSWER_NORMAL_SCENE,
        ANSWER_BAD_SCENE,
        NO_RESULTS_RETURNED_SCENE,
        UNANSWER_SCENE
    }

    public Scene mSceneType;
    /** Name of the interaction the teacher started. */
    public String activityName;
    /** The evaluation of the student's spoken answer. */
    public String answer;
    public PBVoiceBundle() {
        super(ParentInputType.PLAYBACK, InputType.TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_VOICE);
    }
}
