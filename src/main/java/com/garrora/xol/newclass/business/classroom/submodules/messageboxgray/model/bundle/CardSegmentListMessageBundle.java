package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.SegmentBundle;

import java.util.List;

/**
 * The segment (stage) ranking card in the message box: the groups in rank order, the medals this
 * student won in the stage, the most a group could win and the ranking's id. Its twin is the
 * incentive module's CardSegmentListMessageBundle, which the rank list shows.
 */
public class CardSegmentListMessageBundle extends AbstractCardMessage {
    public List<SegmentBundle> segmentList;
    public int myStepListMedalCount;
    public int stepListMaxMedalCount;
    public String topListId;
}
