package com.garrora.xol.newclass.interact.questionexam.view.subview.exam.view;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;

/**
 * View contract for the exam: commitAllStatus receives the whole exam's commit state (0 sending,
 * 1 sent, 2 failed); updateExamTime the seconds the teacher added.
 */
public interface ExamViewable extends IBaseView {

    void commitAllStatus(int commitStatus);

    void updateExamTime(int addAnswerTime);
}
