/*
 * Wraps the base gesture controller for the audio player: startPlay and stopPlay act on the base
 * class's mediaPlayer, and setPlayState passes the player's state changes on to one
 * AudioStateListener.
 */
package com.elbevio.cloudlearning.subjectivequestion.view;

import android.content.Context;

import com.elbevio.cloudlearning.subjectivequestion.R;
import com.garrora.xes.app.player.controller.GestureNoFeatureController;
import com.garrora.xes.app.player.view.XesAudioView;

/**
 * The picture-book page's audio controls (no views of their own): plays and stops the player it is set on and tells
 * the page the player's state (preparing, started, paused, ended).
 */
public class ChsAudioCommonController extends GestureNoFeatureController {
    /**
     * While this is null, state changes only update the base controller.
     */
    private AudioStateListener audioStateListener;

    public ChsAudioCommonController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subjective_chs_audio_controller;
    }

    public void setAudioStateListener(AudioStateListener listener) {
        this.audioStateListener = listener;
    }

    public void startPlay() {
        // Both play methods do nothing while the base class's mediaPlayer is null.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void stopPlay() {
        if (mediaPlayer != null) {
            // Stopping releases the player rather than pausing it.
            mediaPlayer.release();
        }
    }

    @Override
    public void setPlayState(int playState) {
        // The base controller handles the state first, then the listener hears about it.
        super.setPlayState(playState);
        if (audioStateListener == null) {
            return;
        }
        // Only these four states reach the listener; any other state is ignored.
        switch (playState) {
            case XesAudioView.STATE_PREPARING:
                audioStateListener.onAudioPrepare();
                break;
            case XesAudioView.STATE_PLAYING:
                audioStateListener.onAudioStart();
                break;
            case XesAudioView.STATE_PAUSED:
                audioStateListener.onAudioPause();
                break;
            case XesAudioView.STATE_PLAYBACK_COMPLETED:
                audioStateListener.onAudioEnd();
                break;
            default:
                break;
        }
    }

    public interface AudioStateListener {
        void onAudioPrepare();

        void onAudioStart();

        void onAudioPause();

        void onAudioEnd();
    }
}
