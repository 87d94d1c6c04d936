package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleGroupingFormType;

/** Live tutor bubble input: a blank question: whether the student answered and was right. */
public class BlankBundle extends TutorBubbleBundle {
    public String userName;
    public boolean isFinished;
    public boolean isRight;
    public TutorBubbleGroupingFormType mGroupingFormType;

    public BlankBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_BLANK_QUASTION);
    }
}
