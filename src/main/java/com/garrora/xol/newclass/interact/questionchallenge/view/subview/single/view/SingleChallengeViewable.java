package com.garrora.xol.newclass.interact.questionchallenge.view.subview.single.view;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;

/**
 * View contract for the single-question challenge: after a commit the analysis is shown and the
 * commit outcome set.
 */
public interface SingleChallengeViewable extends IBaseView {

    void showAnalysis();

    void setCommitStatus(boolean isSuccess);
}
