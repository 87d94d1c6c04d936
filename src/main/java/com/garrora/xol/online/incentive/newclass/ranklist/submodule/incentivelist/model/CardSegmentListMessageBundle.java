package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model;

import java.util.List;

/**
 * The segment (stage) ranking card: the groups in rank order, the medals this student won in the
 * stage, the most medals a group could win, and the ranking's id.
 */
public class CardSegmentListMessageBundle {
    public List<SegmentBundle> segmentList;
    public int myStepListMedalCount;
    public int stepListMaxMedalCount;
    public String topListId;
    /** Whether the card was rebuilt from the message history rather than a live message. */
    public boolean isFromHistory;
}
