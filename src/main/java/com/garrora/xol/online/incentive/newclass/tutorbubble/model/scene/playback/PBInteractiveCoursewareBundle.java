package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Playback tutor bubble input: interactive courseware and the student's result. */
public class PBInteractiveCoursewareBundle extends TutorBubbleBundle {
    public enum Scene {
        ANSWER_RIGHT_SCENE,
        ANSWER_WRONG_SCENE,
        UNANSWER_SCENE,
        FINISH_SCENE
    }

    public Scene mSceneType;
    /** Name of the interaction the teacher started. */
    public String activityName;
    /** The answer result shown when the answer was right / wrong. */
    public String right;
    public String wrong;
    public PBInteractiveCoursewareBundle() {
        super(ParentInputType.PLAYBACK, InputType.TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_INTERACTIVE_COURSEWARE);
    }
}
