package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Playback tutor bubble input: an interaction playback does not support. */
public class PBUnSupportBundle extends TutorBubbleBundle {

    /** Name of the interaction the teacher started. */
    public String activityName;

    public PBUnSupportBundle() {
        super(ParentInputType.PLAYBACK, InputType.TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_UNSUPPORTED_INTERACTION);
    }
}
