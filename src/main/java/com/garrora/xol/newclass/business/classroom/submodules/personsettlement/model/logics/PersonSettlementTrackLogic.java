/*
 * Static wrappers that send the personal settlement screen's tracking events through TrackManager,
 * with one event id per user action.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.model.logics;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

public class PersonSettlementTrackLogic {
    public static void enterPage() {
        TrackManager.track("146-70", null);
    }

    public static void clickOpenBox(int point) {
        HashMap<String, String> param = new HashMap<>();
        // The opened-box point amount is sent as a String value under a single key.
        param.put("personal_boxopen_amount", point + "");
        TrackManager.track("146-71", param);
    }

    public static void clickOk() {
        TrackManager.track("146-72", null);
    }
}
