package com.garrora.xol.online.incentive.newclass.tutorbubble.model;

/** How the class is grouped for the reward: in groups (medals) or not (points). */
public enum TutorBubbleGroupingFormType {
    TUTOR_BUBBLE_GROUPING_FORM_TYPE_GROUP,
    TUTOR_BUBBLE_GROUPING_FORM_TYPE_X
}
