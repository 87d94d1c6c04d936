package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Playback tutor bubble input: a right-or-wrong question and whether the student took part. */
public class PBWhetherOrNotBundle extends TutorBubbleBundle {
    public enum Scene {
        ENGAGEMENT_SCENE,
        UNENGAGEMENT_SCENE
    }

    public Scene mSceneType;
    /** Name of the interaction the teacher started. */
    public String activityName;

    public PBWhetherOrNotBundle() {
        super(ParentInputType.PLAYBACK, InputType.TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_WHETHER_OR_NOT);
    }
}
