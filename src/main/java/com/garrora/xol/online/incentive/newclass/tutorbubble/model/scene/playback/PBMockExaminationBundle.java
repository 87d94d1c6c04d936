package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Playback tutor bubble input: a mock examination and the student's score. */
public class PBMockExaminationBundle extends TutorBubbleBundle {
    public enum Scene {
        PARTICIPATION_SCENE,
        UNPARTICIPATION_SCENE
    }

    public Scene mSceneType;
    /** Name of the interaction the teacher started. */
    public String activityName;
    /** The student's score. */
    public int stuPoints;
    public PBMockExaminationBundle() {
        super(ParentInputType.PLAYBACK, InputType.TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_MOCK_EXAMINATION);
    }
}
