package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleGroupingFormType;

/** Live tutor bubble input: a choice question: the student's answer against the right one. */
public class ChooseBundle extends TutorBubbleBundle {
    /** Who started the interaction: the lecturer or the tutor. */
    public enum Promoter {
        LECTURER,
        TOTUR
    }

    public Promoter mPromoter;
    public enum Scene {
        COMMITTEDSUCCEED_SCENE,
        PARTICIPATIONMOTIVATION_SCENE,
        RIGHTANDWRONG_SCENE,
        UNANSWERED_SCENE
    }

    public Scene mScene;
    public String userName;
    public boolean isVisited;
    public boolean isRight;
    public String yourAnswer;
    public String rightAnswer;
    public TutorBubbleGroupingFormType mGroupingFormType;

    public ChooseBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_CHOICE);
    }
}
