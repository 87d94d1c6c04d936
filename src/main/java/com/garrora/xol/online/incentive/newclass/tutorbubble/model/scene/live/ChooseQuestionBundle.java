package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleGroupingFormType;

/** Live tutor bubble input: a right-or-wrong question: the student's answer against the right one. */
public class ChooseQuestionBundle extends TutorBubbleBundle {
    public String userName;
    public boolean isFinished;
    public boolean isRight;
    public String yourAnswer;
    public String rightAnswer;
    public TutorBubbleGroupingFormType mGroupingFormType;

    public ChooseQuestionBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_CHOICE_QUASTION);
    }
}
