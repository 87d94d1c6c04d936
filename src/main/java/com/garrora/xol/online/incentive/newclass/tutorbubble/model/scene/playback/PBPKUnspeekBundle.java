package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Playback tutor bubble input: a class PK without speech and the student's accuracy. */
public class PBPKUnspeekBundle extends TutorBubbleBundle {
    public enum Scene {
        PARTICIPATION_SCENE,
        UNPARTICIPATION_SCENE
    }

    public Scene mSceneType;
    /** Name of the interaction the teacher started. */
    public String activityName;
    /** The student's accuracy in percent (0 to 100). */
    public int stuAccuracy;
    /** The question shown under the text. */
    public ContentType contentType = ContentType.PARTICIPATE;
    public PBPKUnspeekBundle() {
        super(ParentInputType.PLAYBACK, InputType.TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_CHANLLEGE_PK_UNSPEEK);
    }
}
