package com.garrora.xol.newclass.newclassroom.classevaluation;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.newclassroom.classevaluation.view.EvaluationView;
import com.garrora.xol.newclass.newclassroom.classevaluation.view.EvaluationViewListener;

/**
 * Drives the in-class evaluation: shows the evaluation view for a teacher's message and releases it.
 */
public interface IClassEvaluationHolder {
    void setHolderControlContent(EvaluationView view, TeacherPomeloManager.ChatMessage message,
                                 FragmentActivity fragmentActivity, EvaluationViewListener listener);

    void release();
}
