package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleGroupingFormType;

/** Live tutor bubble input: a quiz challenge: the student's right and wrong answers and accuracy. */
public class ChanllegeBundle extends TutorBubbleBundle {
    public boolean isVisited;
    public int rightNum;
    public int wrongNum;
    /** Accuracy, 0 to 100. */
    public float rightPercent;
    public TutorBubbleGroupingFormType mGroupingFormType;

    public ChanllegeBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_CHANLLEGE_QUIZ);
    }
}
