package com.garrora.xol.newclass.interact.questionexam.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;

/**
 * View model of the exam fragment: the question view model's start, revert and commit-button
 * state; the exam's answers go through its view's ExamPresenter.
 */
public class QuestionExamVM extends BaseQuestionVM {

    public QuestionExamVM(@NonNull Application application) {
        super(application);
    }
}
