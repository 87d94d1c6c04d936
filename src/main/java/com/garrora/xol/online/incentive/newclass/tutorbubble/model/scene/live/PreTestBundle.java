package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Live tutor bubble input: a pre-test: the student's right answers and accuracy. */
public class PreTestBundle extends TutorBubbleBundle {
    public boolean isVisited;
    public int rightNum;
    /** Accuracy, 0 to 100. */
    public float rightPercent;

    public PreTestBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_PRE_TEST);
    }
}
