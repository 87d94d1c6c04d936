package com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.model.logics;

import com.garrora.xol.base.business.track.TrackManager;

/**
 * Static tracking calls for the team settlement page, beside the person settlement's
 * (PersonSettlementTrackLogic, 146-70..146-72). Keys chosen: the tree names no event id for this
 * page, so these follow the person settlement's numbers.
 */
public class TeamSettlementTrackLogic {
    public static void enterPage() {
        TrackManager.track("146-73", null);
    }

    public static void clickPartner() {
        TrackManager.track("146-74", null);
    }
}
