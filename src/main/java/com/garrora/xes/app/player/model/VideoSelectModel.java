package com.garrora.xes.app.player.model;

import java.io.Serializable;

/** One video of a player's selection list: its name, address and cover picture. */
public class VideoSelectModel implements Serializable {
    public String videoName;
    public String videoUrl;
    public String videoThumb;

    public VideoSelectModel(String videoName, String videoUrl, String videoThumb) {
        this.videoName = videoName;
        this.videoUrl = videoUrl;
        this.videoThumb = videoThumb;
    }
}
