package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of one PK round: their bundles, whether they are spoken (scored) or not (counted right),
 * where they come from (the interaction's config or the paper library), how the clock runs (the
 * interaction's "timerMode": one clock for the round or one per question) and the seconds left.
 */
public class QuestionBean {
    public List<BaseQuestionBundle> mQuestionBundlesList = new ArrayList<>();
    public QuestionType questionType;
    public QuestionSource questionSource;
    public TimerType mTimerType;
    public int mRemainingTimeSeconds;
    /** Set when the round is rebuilt from a recovered class state. */
    public boolean isFromRevert;

    public enum QuestionType {
        /** Spoken questions: the score adds up. */
        VOICEQUES,
        /** Other questions: each right answer counts one. */
        NO_VOICEQUES
    }

    public enum QuestionSource {
        CONFIG,
        PAPER
    }

    public enum TimerType {
        /** "interaction": one clock for the whole round. */
        ALL_TIMER,
        /** "question": a clock for each question. */
        SINGLE_TIMER
    }

    @Override
    public String toString() {
        return "QuestionBean{questionType=" + questionType + ", questionSource=" + questionSource
                + ", mTimerType=" + mTimerType + ", mRemainingTimeSeconds=" + mRemainingTimeSeconds
                + ", isFromRevert=" + isFromRevert
                + ", questions=" + (mQuestionBundlesList == null ? 0 : mQuestionBundlesList.size()) + '}';
    }
}
