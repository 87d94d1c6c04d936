package com.garrora.xes.app.player.model;

import java.io.Serializable;

/**
 * The parents' radio: its audios as the audio list shows them.
 */
public class ParentAudioEntity implements Serializable {

    public static class Audio implements Serializable {
        public String audio_url;
        public String audio_title;
        public String audio_time;
        /** A heading shown above the audio, when set. */
        public String showTitle;
        public boolean showLine;
    }
}
