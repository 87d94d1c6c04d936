package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live.VoiceBarrageProcessDataLogic;

/** Live tutor bubble input: a voice barrage: whether the student finished and was right. */
public class VoiceBarrageBundle extends TutorBubbleBundle {
    public String userName;
    public boolean isFinished;
    public boolean isRight;
    /** Whether the system ended the barrage. */
    public boolean isSystemStrike;
    public VoiceBarrageProcessDataLogic.TutorBubblemModelType mModelType;

    public VoiceBarrageBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_VOICEBARRAGE);
    }
}
