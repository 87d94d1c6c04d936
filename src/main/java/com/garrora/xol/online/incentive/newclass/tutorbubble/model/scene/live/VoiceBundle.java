package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Live tutor bubble input: a voice question: whether it was finished and how it was judged. */
public class VoiceBundle extends TutorBubbleBundle {
    public String userName;
    public boolean isFinished;
    public boolean hasAnswerResult;
    /** 1 wrong, 2 partly right, 3 right. */
    public int answerStatus;

    public VoiceBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_VOICE_QUASTION);
    }
}
