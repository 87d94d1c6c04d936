package com.garrora.xol.online.incentive.newclass.tutorbubble.model;

/** A bubble ready to show: what it shows and the reward it hands out. */
public class TutorBubbleEncourageResultBundle {
    public TutorBubbleShowBean showBean;
    public TutorBubbleResult tutorBubbleResult;
}
