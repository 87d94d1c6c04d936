package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleGroupingFormType;

/** Live tutor bubble input: a class PK: the student's right and wrong answers, accuracy and the PK's outcome. */
public class PKBundle extends TutorBubbleBundle {
    public boolean isVisited;
    public int rightNum;
    public int wrongNum;
    /** Accuracy, 0 to 100. */
    public float rightPercent;
    /** The PK's outcome for the student: 0 not won; 1 and 2 count as wins for medals, only 2 for likes. */
    public int pkWinStatus;
    public TutorBubbleGroupingFormType mGroupingFormType;

    public PKBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_CHANLLEGE_PK);
    }
}
