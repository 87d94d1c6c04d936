package com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleBundle;

/** Playback tutor bubble input: a photo wall and whether the student took part. */
public class PBPhotoWallBundle extends TutorBubbleBundle {
    public enum Scene {
        ENGAGEMENT_SCENE,
        UNENGAGEMENT_SCENE
    }

    public Scene mSceneType;
    /** Name of the interaction the teacher started. */
    public String activityName;
    /** The question shown under the text. */
    public ContentType contentType = ContentType.PARTICIPATE;
    public PBPhotoWallBundle() {
        super(ParentInputType.PLAYBACK, InputType.TUTOR_BUBBLE_INPUT_TYPE_PALYBACK_REVIEW_PHOTOWALL);
    }
}
