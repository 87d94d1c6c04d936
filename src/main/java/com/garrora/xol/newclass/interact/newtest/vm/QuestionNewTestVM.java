package com.garrora.xol.newclass.interact.newtest.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;

/**
 * View model of the new class test: the question view model's start, revert, commit-button state and its
 * single and whole-paper commits, which the new question view and its handwriting model call.
 */
public class QuestionNewTestVM extends BaseQuestionVM {

    public QuestionNewTestVM(@NonNull Application application) {
        super(application);
    }
}
