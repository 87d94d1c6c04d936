package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Live tutor bubble input: interactive courseware: whether the student took part and was right. */
public class InteractiveCoursewareBundle extends TutorBubbleBundle {
    public enum Scene {
        RIGHTANDWRONG_SCENE,
        UNANSWERED_SCENE,
        PARTICIPATION_MOTIVATION_SCENE
    }

    public Scene mScene;
    public String userName;
    public boolean isVisited;
    public boolean isRight;

    public InteractiveCoursewareBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_INTERACTIVE_COURSEWARE);
    }
}
