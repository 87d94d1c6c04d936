package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Playback tutor bubble input: a voice barrage and whether the student's voice hit. */
public class PBVoiceBarrageBundle extends TutorBubbleBundle {
    public enum Scene {
        PARTICIPATION_SCENE,
        UNPARTICIPATION_SCENE,
        HIT_SCENE,
        UNHIT_SCENE
    }

    public Scene mSceneType;
    /** Name of the interaction the teacher started. */
    public String activityName;
    /** The result shown when the voice hit / missed. */
    public String goodJob;
    public String tryHarder;
    /** The question shown under the text. */
    public ContentType contentType = ContentType.PARTICIPATE;
    public PBVoiceBarrageBundle() {
        super(ParentInputType.PLAYBACK, InputType.TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_VOICEBARRAGE);
    }
}
