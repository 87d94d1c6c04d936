/*
 * Describes one playback line by display name, a URL list that starts empty rather than null, and
 * a selection flag.
 */
package com.garrora.xol.online.playback.common.model;

import java.util.ArrayList;
import java.util.List;

public class PlaybackLineViewModel {
    public String lineName;
    public List<String> lineUrl = new ArrayList<>();
    public boolean isSelected;
}
