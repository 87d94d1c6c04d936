package com.garrora.xol.newclass.online.keyboard;

/**
 * Which commit button the answer keyboard shows for a question: a tick, or "hand in" for the
 * question's last step.
 */
public enum SubmitButtonType {
    Tick,
    Hand_in_question
}
