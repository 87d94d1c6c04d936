package com.garrora.xol.newclass.interact.questionchallenge.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;

/**
 * View model of the challenge fragment: the question view model's start, revert and commit-button
 * state; the challenge's answers go through its views' presenters.
 */
public class QuestionChallengeVM extends BaseQuestionVM {

    public QuestionChallengeVM(@NonNull Application application) {
        super(application);
    }
}
