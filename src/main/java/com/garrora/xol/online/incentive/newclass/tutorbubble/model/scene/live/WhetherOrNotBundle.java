package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Live tutor bubble input: a right-or-wrong vote: whether the student took part. */
public class WhetherOrNotBundle extends TutorBubbleBundle {
    public enum Scene {
        PARTICIPATION_MOTIVATION_SCENE,
        UNANSWERED_SCENE
    }

    public Scene mScene;
    public String userName;
    public boolean isVisited;

    public WhetherOrNotBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_WHETHER_OR_NOT);
    }
}
