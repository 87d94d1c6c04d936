/*
 * Drives one PSMediaPlayer through the shared state field and reports every change to the
 * manager's listener through changeState. createPlayer builds the engine and hooks its prepared
 * and error callbacks. Play gives the engine a URL and starts async preparation. Resume, Pause and
 * stop act only from the states they check. Rate and volume are kept in fields so that they are
 * applied again each time an item is opened.
 */
package com.elbevio.ps.psplayer;

import android.view.SurfaceView;

import com.elbevio.ps.psplayer.logger.LogDecorateUtils;

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer;

/**
 * The player over PSMediaPlayer. Opening an item (Play) prepares it, goes to its start position
 * and holds it paused, so the manager decides when it is shown and resumed; each state is reported
 * to the manager with the player's media id.
 */
class PSPlayer extends BasePlayer {

    private PSMediaPlayer mediaPlayer;
    /**
     * The defaults are normal speed and full volume on both channels, until volume or playRate
     * change them.
     */
    private float rate = 1f;
    private float volumeLeft = 1f;
    private float volumeRight = 1f;

    @Override
    void createPlayer() {
        // Creating again releases the old engine first, so only one engine is ever held at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new PSMediaPlayer();
        final PSMediaPlayer player = mediaPlayer;
        player.setOnPreparedListener(p -> {
            // A callback from an engine that has since been replaced is ignored, so it cannot
            // change the state of the current item.
            if (p != mediaPlayer) {
                return;
            }
            changeState(PLAYER_STATUS.TalMMP_BASEPLAYER_PERPARED);
            // A negative start position is clamped to 0, so for example startPos -1 seeks to 0.
            p.seekTo(Math.max(0, startPos));
            changeState(PLAYER_STATUS.TalMMP_BASEPLAYER_PAUSED);
        });
        player.setOnErrorListener((p, what, msg) -> {
            if (p != mediaPlayer) {
                return true;
            }
            changeState(PLAYER_STATUS.TalMMP_BASEPLAYER_ERROR);
            if (statusListener != null) {
                TalMMPController.TalErrorInfo info = new TalMMPController.TalErrorInfo();
                // mErrorCode is always -1 here; the engine's own code goes in mPlayerErrorCode and
                // is also passed to onError as the code.
                info.mErrorCode = -1;
                info.mPlayerErrorCode = what;
                info.mErrorMsg = msg;
                statusListener.onError(mediaId, what, info);
            }
            // Returning true tells the engine that the error has been handled here.
            return true;
        });
        isCreated = true;
    }

    private void changeState(PLAYER_STATUS newState) {
        state = newState;
        if (statusListener != null) {
            statusListener.onPlayerState(newState, mediaId);
        }
    }

    @Override
    void volume(float left, float right) {
        volumeLeft = left;
        volumeRight = right;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    @Override
    void playRate(float rate) {
        this.rate = rate;
        if (mediaPlayer != null) {
            mediaPlayer.setSpeed(rate);
        }
    }

    @Override
    void Resume() {
        // Starting is allowed both from the held pause after preparation and from a prepared
        // state; any other state, such as PERPARING or ERROR, is ignored.
        if (mediaPlayer != null && (state == PLAYER_STATUS.TalMMP_BASEPLAYER_PAUSED || state == PLAYER_STATUS.TalMMP_BASEPLAYER_PERPARED)) {
            mediaPlayer.start();
            changeState(PLAYER_STATUS.TalMMP_BASEPLAYER_STARTED);
        }
    }

    @Override
    void Pause() {
        // Only a started player can pause, so calling Pause twice reports PAUSED once.
        if (mediaPlayer != null && state == PLAYER_STATUS.TalMMP_BASEPLAYER_STARTED) {
            mediaPlayer.pause();
            changeState(PLAYER_STATUS.TalMMP_BASEPLAYER_PAUSED);
        }
    }

    @Override
    void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // Any existing engine is stopped and reported as IDLE, whatever state it was in
            // before.
            changeState(PLAYER_STATUS.TalMMP_BASEPLAYER_IDLE);
        }
    }

    /** sec is a position in the media, in ms. */
    @Override
    void Seek(long sec, boolean seekFrameEnable) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(sec);
        }
    }

    /** The engine seeks to the exact position asked, so a frame-exact seek is the same seek. */
    @Override
    void SeekByFrames() {
        if (mediaPlayer != null) {
            // A frame-exact seek is done by seeking again to the current position.
            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
        }
    }

    @Override
    void Play(String url, boolean onlyFirstTime) {
        // The engine is made lazily on the first Play if createPlayer was never called.
        if (mediaPlayer == null) {
            createPlayer();
        }
        this.url = url;
        LogDecorateUtils.getInstance().log("PSPlayer open " + mediaId + " " + url);
        mediaPlayer.setDataSource(url);
        // Applied again on every open, so a rate or volume set before Play, or before a new engine
        // was made, still takes effect.
        mediaPlayer.setSpeed(rate);
        mediaPlayer.setVolume(volumeLeft, volumeRight);
        changeState(PLAYER_STATUS.TalMMP_BASEPLAYER_PERPARING);
        mediaPlayer.prepareAsync();
    }

    @Override
    int getState() {
        return state.getValue();
    }

    /** The engine reads no stream length, so the length is unknown (0). */
    @Override
    long getDuration() {
        return 0;
    }

    @Override
    void setPlayerStatusListener(PlayerStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    long GetPosition() {
        // -1 means there is no engine yet; otherwise it is the engine's position.
        return mediaPlayer == null ? -1 : mediaPlayer.getCurrentPosition();
    }

    /** Nothing is read ahead of the position. */
    @Override
    long getPlayablePosition() {
        return GetPosition();
    }

    @Override
    void setDisplay(SurfaceView sv) {
        // A call with a null view, or before the engine exists, is ignored and is not remembered
        // for later.
        if (mediaPlayer != null && sv != null) {
            mediaPlayer.setDisplay(sv.getHolder());
        }
    }

    @Override
    PLAYER_STATUS getPlayStatus() {
        return state;
    }
}
