/*
 * Static show and close hooks for the PK rank; showPkRank puts the gold amount, as text, into a
 * local map.
 */
package com.tormetra.lele.interact.interact.pk.model.logics;

import java.util.HashMap;

public class PkRankTrackLogic {
    public static void showPkRank(int gold, HashMap<String, String> params) {
        HashMap<String, String> exValues = new HashMap<>();
        exValues.put("redpacket_show_amount", gold + "");
    }

    public static void closePkRank(HashMap<String, String> params) {
    }
}
