package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Live tutor bubble input: a programming interaction: whether the student took part and was right. */
public class ProgrammingInteractionBundle extends TutorBubbleBundle {
    public enum Scene {
        RIGHTANDWRONG_SCENE,
        UNANSWERED_SCENE
    }

    public Scene mScene;
    public String userName;
    public boolean isVisited;
    public boolean isRight;

    public ProgrammingInteractionBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_PROGRAMMING_INTERACTION);
    }
}
