package com.garrora.xes.app.player.model;

/** One audio of a play list: where it plays from, its title and id, and the player's state for it. */
public class AudioModel {
    public String url;
    public String title;
    public String audioId;
    /** The address of the audio's lyrics (LRC) file; empty when it has none. */
    public String originUrl;
    /** length in ms, as the player reports it */
    public long duration;
    /** playback position in ms */
    public long currentPosition;
    public boolean isPlaying;
    /** the last of the list in shuffle play */
    public boolean isLastOne;

    public AudioModel() {
    }

    public AudioModel(String url, String title, boolean isPlaying) {
        this.url = url;
        this.title = title;
        this.isPlaying = isPlaying;
    }
}
