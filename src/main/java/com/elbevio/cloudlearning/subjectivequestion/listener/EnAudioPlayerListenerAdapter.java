package com.elbevio.cloudlearning.subjectivequestion.listener;

import com.elbevio.cloudlearning.englishtools.utills.utils.EnComAudioPlayer;

/**
 * The English pages' audio player listener with every callback doing nothing: a page overrides the ones it needs.
 */
public abstract class EnAudioPlayerListenerAdapter implements EnComAudioPlayer.OnEnAudioPlayerListener {
    @Override
    public void onAudioPreparing(String url) {
    }

    @Override
    public void play(String url) {
    }

    @Override
    public void onPauseListener(String url) {
    }

    @Override
    public void stop() {
    }

    @Override
    public void onAudioFinished(String url) {
    }

    @Override
    public void onErrorListener(String errorMsg) {
    }

    @Override
    public void onAudioReady(String url) {
    }
}
