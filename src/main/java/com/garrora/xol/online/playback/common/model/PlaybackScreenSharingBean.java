/*
 * Holds a screen-sharing message: type, action, stream id, teacher id and the list of student ids.
 */
package com.garrora.xol.online.playback.common.model;

import java.util.List;

public class PlaybackScreenSharingBean {

    public String type;
    public String action;
    public String streamId;
    public String teacherId;
    public List<String> stuList;

}
