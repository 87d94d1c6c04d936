package com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.presenter;

import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;

import java.util.List;

/**
 * What the team settlement page asks of its presenter: the group's students, the partner request,
 * the class channel and the tutor bubbles shown over the page.
 */
public interface TeamSettlementPresenterable extends IBasePresenter {
    void initTutorPop();

    List<GroupInfo.Student> getStudentInfo();

    void releaseTutorPop();

    void start();

    void partner();

    void showRankPop(int answerRank);

    void showCadetsTeamPop();

    void onResultPop();
}
