package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Playback tutor bubble input: a spoken class PK and the student's total. */
public class PBPKSpeekBundle extends TutorBubbleBundle {
    public enum Scene {
        PARTICIPATION_SCENE,
        UNPARTICIPATION_SCENE
    }

    public Scene mSceneType;
    /** Name of the interaction the teacher started. */
    public String activityName;
    /** The student's total points. */
    public int totalPoints;
    /** The question shown under the text. */
    public ContentType contentType = ContentType.PARTICIPATE;
    public PBPKSpeekBundle() {
        super(ParentInputType.PLAYBACK, InputType.TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHANLLEGE_PK_SPEEK);
    }
}
