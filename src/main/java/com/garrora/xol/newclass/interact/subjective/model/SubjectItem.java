package com.garrora.xol.newclass.interact.subjective.model;

/**
 * One subjective question's answer state as the answer list gives it: the interaction it belongs
 * to, its index, its status ("BLANK" when nothing was handed in) and how many times it was
 * corrected.
 */
public class SubjectItem {
    private String interactionId;
    private int index;
    private String status;
    private int correctTimes;

    public String getInteractionId() {
        return interactionId;
    }

    public int getIndex() {
        return index;
    }

    public String getStatus() {
        return status;
    }

    public int getCorrectTimes() {
        return correctTimes;
    }
}
