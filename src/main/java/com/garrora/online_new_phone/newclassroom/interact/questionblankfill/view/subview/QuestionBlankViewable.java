package com.garrora.online_new_phone.newclassroom.interact.questionblankfill.view.subview;

import android.view.SurfaceHolder;

import com.garrora.xol.newclass.interact.questionblankfill.model.BlankAnswerResultBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle;

import java.util.List;

/**
 * The blank question's panel as its fragment drives it: show the question, take the judged result and the commit's
 * outcome, hide, clear and destroy it.
 */
public interface QuestionBlankViewable {
    void onAnswerResult(List<BlankAnswerResultBundle> blankAnswerResultBundle);

    void onSubmitErr();

    void onSubmitSuccess(String encourageResultBundle);

    void showBlankView(BlankQuestionBundle blankQuestionBundle, boolean isPlayBack);

    boolean isVisible();

    void hide();

    void destroy();

    void clear();

    SurfaceHolder getLiveViewHolder();

    void setQuestionBlankListener(QuestionBlankView.QuestionBlankListener listener);
}
