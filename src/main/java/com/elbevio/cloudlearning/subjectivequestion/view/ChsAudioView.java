package com.elbevio.cloudlearning.subjectivequestion.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xes.app.player.view.XesVideoView;

/**
 * The picture-book page's audio player: the app's player view, set up for audio by its page (PlayerConfig.isAudio)
 * and driven by a ChsAudioCommonController.
 */
public class ChsAudioView extends XesVideoView {
    public ChsAudioView(Context context) {
        super(context);
    }

    public ChsAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
