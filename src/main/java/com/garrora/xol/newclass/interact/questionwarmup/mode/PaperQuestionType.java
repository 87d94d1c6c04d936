package com.garrora.xol.newclass.interact.questionwarmup.mode;

/**
 * How a warm-up shows its questions: one page (SINGLE) or a pager of several (MULTI).
 */
public enum PaperQuestionType {
    SINGLE, MULTI
}
