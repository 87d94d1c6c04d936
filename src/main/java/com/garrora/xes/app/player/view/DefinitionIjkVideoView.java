package com.garrora.xes.app.player.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video view of the full-screen and lesson video screens: an XesVideoView that also keeps how long a
 * video point's pop-up (the note shown at a marked moment of the video) stays before it is dismissed.
 */
public class DefinitionIjkVideoView extends XesVideoView {

    private int videoPointPopDismissTime;

    public DefinitionIjkVideoView(Context context) {
        super(context);
    }

    public DefinitionIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How long (ms) a video point's pop-up stays on screen. */
    public void setVideoPointPopDismissTime(int time) {
        this.videoPointPopDismissTime = time;
    }

}
