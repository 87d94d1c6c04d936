package com.garrora.xol.online.incentive.newclass.tutorbubble.model;

/**
 * The reward a tutor bubble hands out (points, likes or a medal), with the message it answers.
 */
public class TutorBubbleResult {
    public enum EncourageType {
        POINT,
        LIKE,
        MEDLA
    }

    public String messageId;
    public EncourageType encourageType;
    public int num;
    public int extralNum;
    public float objectiveEncouragementNum;
    public String word;
}
