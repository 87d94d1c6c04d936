/*
 * Declares what a presenter can ask of the many-question challenge screen around submission:
 * results, submit state and whether analysis is allowed.
 */
package com.garrora.xol.newclass.interact.questionchallenge.view.subview.many.view;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;
public interface ManyChallengeViewable extends IBaseView {

    void openReportCardView();

    void showSubmitDoneView();

    void setCommitStatus(boolean isSuccess);

    boolean enableAnaylsis();
}
