package com.garrora.xol.newclass.interact.question.model;

/**
 * What a question view is handed to show a question again when the class is recovered
 * (BaseQuestionInteractView.revert). No subclass reads it yet, so it carries nothing.
 */
public class RevertQuestionViewModel {
}
