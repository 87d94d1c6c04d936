/*
 * Bundles a list of interaction-time entries with a total duration, both public fields that the
 * constructor stores as given, with no copy or null check.
 */
package com.garrora.xol.online.playback.common.model;

import java.util.List;

public class PlayBackInteractTimesBean {
    public List<PlayBackInteractionTimesModel> interactTimes;
    public long totalDuration;

    public PlayBackInteractTimesBean(List<PlayBackInteractionTimesModel> interactTimes, long totalDuration) {
        this.interactTimes = interactTimes;
        this.totalDuration = totalDuration;
    }
}
