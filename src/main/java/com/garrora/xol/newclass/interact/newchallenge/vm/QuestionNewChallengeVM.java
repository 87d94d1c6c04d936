package com.garrora.xol.newclass.interact.newchallenge.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;

/**
 * View model of the new challenge (and the online exam it also serves): the question view model's start, revert, commit-button state and its
 * single and whole-paper commits, which the new question view and its handwriting model call.
 */
public class QuestionNewChallengeVM extends BaseQuestionVM {

    public QuestionNewChallengeVM(@NonNull Application application) {
        super(application);
    }
}
