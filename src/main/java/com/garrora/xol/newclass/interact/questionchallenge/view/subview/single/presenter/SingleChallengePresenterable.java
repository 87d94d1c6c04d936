/*
 * Declares what a single-question challenge view asks of its presenter: commit answers, pass the
 * interaction's ids and ext, and tear down.
 */
package com.garrora.xol.newclass.interact.questionchallenge.view.subview.single.presenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;
import java.util.Map;

/**
 * Presenter contract for the single-question challenge.
 */
public interface SingleChallengePresenterable extends IBasePresenter {

    /**
     * Takes the whole bundle list plus a position, not one bundle as
     * ManyChallengePresenterable.commit does.
     */
    void onCommit(List<BaseQuestionBundle> list, int position);

    void setInfo(String actId, String actTempId, Map<String, String> map);

    void destroy();
}
