/*
 * Enumerates the interaction event names that InteractFullLinkTrack sends as event_name.
 */
package com.tormetra.lele.interact.base.utils;

public enum InteractFKTrackEvent {

    INTERACTION_COMMIT("interaction_commit"), INTERACTION_START("interaction_start"), INTERACTION_START_POMELO("interaction_start_pomelo");

    private String interactEventName;

    /**
     * Returns the stored name, or an empty string if it is null.
     */
    public String getSubRankName() {
        if (interactEventName == null) {
            return "";
        }
        return interactEventName;
    }

    private InteractFKTrackEvent(String subRankName) {
        interactEventName = subRankName;
    }
}
