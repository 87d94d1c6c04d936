package com.garrora.xes.app.player.model;

import java.io.Serializable;

/** A knowledge point on a video's timeline: where it is (milliseconds from the start) and its title. */
public class VideoPointModel implements Serializable {
    public String id;
    public long time;
    public String title;

    public VideoPointModel(String id, long time, String title) {
        this.id = id;
        this.time = time;
        this.title = title;
    }
}
