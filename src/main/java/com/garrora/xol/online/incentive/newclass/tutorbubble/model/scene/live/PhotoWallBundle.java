package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Live tutor bubble input: a photo wall: how the student's picture was handed in. */
public class PhotoWallBundle extends TutorBubbleBundle {
    public enum Scene {
        ACTIVEENGAGEMENT_SCENE,
        AUTOCOMMIT_SCENE,
        NOANSWER_SCENE
    }

    public Scene mSceneType;
    public String userName;
    /** The picture's check: 0 accepted, 1 unrelated to the lesson, 2 empty. */
    public int picStatus;

    public PhotoWallBundle() {
        super(ParentInputType.LIVE, InputType.TUTOR_BUBBLE_INPUT_TYPE_PHOTOWALL);
    }
}
