/*
 * Enumerates the stages of a question's answer submission; only the constants are defined.
 */
package com.tormetra.lele.interact.interact.abcchoice.model;

public enum AnswerState {
    INIT,
    SUBMITTING, //提交中
    HIDE_SUBMITTING, //点击提交瞬态状态
    END
}
