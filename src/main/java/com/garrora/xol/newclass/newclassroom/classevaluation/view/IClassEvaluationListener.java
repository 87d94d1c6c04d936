package com.garrora.xol.newclass.newclassroom.classevaluation.view;

/**
 * What the evaluation page (its JS handlers, ClassEvaluationHandler) reports: the page loaded or
 * failed, the learner chose a type or label or submitted, the submit's outcome, and the close.
 */
public interface IClassEvaluationListener {
    void onLoadSuccess();

    void onLoadError(String errorMsg);

    void onTypeClick();

    void onLabelClick();

    void onSubmitClick();

    void onSubmitSuccess();

    void onSubmitFail();

    void onClose();
}
