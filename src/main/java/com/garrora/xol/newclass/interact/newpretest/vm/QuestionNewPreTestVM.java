package com.garrora.xol.newclass.interact.newpretest.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;

/**
 * View model of the pre-test (the warm-up's new version): the question view model's start, revert, commit-button state and its
 * single and whole-paper commits, which the new question view and its handwriting model call.
 */
public class QuestionNewPreTestVM extends BaseQuestionVM {

    public QuestionNewPreTestVM(@NonNull Application application) {
        super(application);
    }
}
