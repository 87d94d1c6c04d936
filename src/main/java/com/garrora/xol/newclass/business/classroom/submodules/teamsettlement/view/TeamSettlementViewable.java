package com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.view;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;

/**
 * The team settlement page as its presenter sees it: the outcome of the learner's partner request
 * and the partner count the class channel reports for a student.
 */
public interface TeamSettlementViewable extends IBaseView {
    void onPartnerSuccess();

    void onPartnerErr(String message);

    void setPartnerStatus(int stuId, int partnerCount);
}
