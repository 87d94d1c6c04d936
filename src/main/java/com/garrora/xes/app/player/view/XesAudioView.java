/*
 * Plays the audio at one index of mVideoModels through an IjkPlayer and records its state in
 * mCurrentPlayState, which the getters read and which gates resume and pause. playCheckOne picks
 * the entry and calls startPrepare, which makes or resets the player, sets the source (a cached
 * file when one exists) and prepares asynchronously. The player's callbacks then drive the state:
 * onPrepared applies the volume, seeks to any pending start and plays, while onCompletion and
 * onError end playing. Subclasses hook newPlayer and setPlayState, and the listener is told of
 * play, pause, resume, completion, release and buffering.
 */
package com.garrora.xes.app.player.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.garrora.xes.app.common.utils.storeage.StorageUtil;
import com.garrora.xes.app.player.listener.OnPlayerStateListener;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.player.IjkPlayer;
import com.garrora.xes.app.player.videocache.file.Md5FileNameGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The audio player view: plays one audio of its list at a time through an IjkPlayer and keeps the play state
 * (idle, preparing, prepared, playing, paused, completed, error). An audio whose file is in the "video-cache"
 * folder (named by Md5FileNameGenerator) plays from there.
 */
public class XesAudioView extends FrameLayout implements IjkPlayer.PlayerEventListener {

    /**
     * These values are kept in mCurrentPlayState through setPlayState.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Null before the first startPrepare and after release; the public methods that use it check
     * for null first.
     */
    public IjkPlayer mMediaPlayer;
    protected OnPlayerStateListener mPlayerStateListener;
    protected List<AudioModel> mVideoModels = new ArrayList<>();
    /** index in mVideoModels of the audio loaded */
    protected int mCurrentVideoPosition;
    /** where (ms) the next prepared audio starts */
    protected long mCurrentPosition;
    /**
     * It starts idle, and only setPlayState writes it, so an override of setPlayState sees every
     * change.
     */
    protected int mCurrentPlayState = STATE_IDLE;
    protected String mCurrentUrl;
    protected boolean mMute;

    public XesAudioView(Context context) {
        super(context);
    }

    public XesAudioView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayerStateLinstner(OnPlayerStateListener listener) {
        this.mPlayerStateListener = listener;
    }

    protected void setPlayState(int state) {
        mCurrentPlayState = state;
    }

    /** Plays without sound (true) or with it; kept for the next player too. */
    public void setMute(boolean mute) {
        mMute = mute;
        // The volume applies now if a player exists; otherwise onPrepared applies it once the next
        // player is ready.
        applyVolume();
    }

    public boolean isMute() {
        return mMute;
    }

    protected void applyVolume() {
        if (mMediaPlayer != null) {
            // Volume is 0 when muted and 1 (full) otherwise, the same on left and right.
            float volume = mMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public int getPlayState() {
        return mCurrentPlayState;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mCurrentPlayState == STATE_PLAYING;
    }

    public boolean isPausing() {
        return mCurrentPlayState == STATE_PAUSED;
    }

    public boolean isPreparing() {
        return mCurrentPlayState == STATE_PREPARING;
    }

    public boolean isIdling() {
        return mCurrentPlayState == STATE_IDLE;
    }

    public boolean isComplete() {
        return mCurrentPlayState == STATE_PLAYBACK_COMPLETED;
    }

    /** Loads the audio at this index of the list and plays it once prepared. */
    protected void playCheckOne(int position) {
        // An out-of-range index, e.g. 3 in a list of 3, is ignored and leaves the current audio
        // and its state as they are.
        if (mVideoModels == null || position < 0 || position >= mVideoModels.size()) {
            return;
        }
        mCurrentVideoPosition = position;
        mCurrentUrl = mVideoModels.get(position).url;
        // true gives a fresh player, so nothing of the previous audio's player carries over.
        startPrepare(true);
    }

    /** Prepares mCurrentUrl; isDestroy: on a new player (the old one is released). */
    public void startPrepare(boolean isDestroy) {
        // With no url nothing is made and the state stays as it was, e.g. after release cleared
        // the url.
        if (mCurrentUrl == null) {
            return;
        }
        // With isDestroy false the existing player is reset and reused; with no player a new one
        // is made either way.
        if (isDestroy || mMediaPlayer == null) {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            mMediaPlayer = newPlayer();
            mMediaPlayer.setPlayerEventListener(this);
        } else {
            mMediaPlayer.reset();
        }
        // The state is set before setDataSource; if it is no longer preparing afterwards (for
        // instance onError set STATE_ERROR), prepareAsync is skipped.
        setPlayState(STATE_PREPARING);
        mMediaPlayer.setDataSource(sourceOf(mCurrentUrl));
        if (mCurrentPlayState == STATE_PREPARING) {
            mMediaPlayer.prepareAsync();
        }
    }

    /** The media player of a new source. */
    protected IjkPlayer newPlayer() {
        return new IjkPlayer(getContext());
    }

    private String sourceOf(String url) {
        File cached = new File(StorageUtil.getIndividualCacheDirectory(getContext(), "video-cache"),
                new Md5FileNameGenerator().generate(url));
        // The cached copy is used only when it exists as a regular file; otherwise the url is
        // played as given.
        return cached.isFile() ? cached.getAbsolutePath() : url;
    }

    /** Plays the loaded audio (from the start again when it had ended). */
    public void startPlayAudio() {
        if (mMediaPlayer == null) {
            return;
        }
        // A completed audio restarts from 0, so playing again after the end does not start at its
        // last position.
        if (mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            mMediaPlayer.seekTo(0);
        }
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
        // The screen stays on only while playing; pause, completion, error and release turn it off
        // again.
        setKeepScreenOn(true);
        if (mPlayerStateListener != null) {
            mPlayerStateListener.onPlay();
        }
    }

    public void resume() {
        // Only a paused audio resumes; a prepared or completed one goes through startPlayAudio.
        if (mMediaPlayer == null || mCurrentPlayState != STATE_PAUSED) {
            return;
        }
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
        setKeepScreenOn(true);
        if (mPlayerStateListener != null) {
            mPlayerStateListener.onResume();
        }
    }

    public void pause() {
        if (mMediaPlayer == null || mCurrentPlayState != STATE_PLAYING) {
            return;
        }
        mMediaPlayer.pause();
        setPlayState(STATE_PAUSED);
        setKeepScreenOn(false);
        if (mPlayerStateListener != null) {
            mPlayerStateListener.onPause();
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // With the url cleared, a later startPrepare does nothing until a new url is set, e.g. by
        // playCheckOne.
        mCurrentUrl = null;
        setPlayState(STATE_IDLE);
        setKeepScreenOn(false);
        if (mPlayerStateListener != null) {
            mPlayerStateListener.release();
        }
    }

    public void seekTo(long ms) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(ms);
        }
    }

    public long getCurrentPosition() {
        // Returns 0 with no player, so a progress read before loading or after release shows the
        // start.
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
    }

    @Override
    public void onPrepared() {
        // Prepared is set first, and startPlayAudio then sets playing, so setPlayState sees
        // prepared and then playing.
        setPlayState(STATE_PREPARED);
        applyVolume();
        // A pending start is used once: mCurrentPosition 15000 seeks to 15 s, then is reset to 0
        // so the next audio starts at its beginning.
        if (mCurrentPosition > 0) {
            mMediaPlayer.seekTo(mCurrentPosition);
            mCurrentPosition = 0;
        }
        startPlayAudio();
    }

    @Override
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
        setKeepScreenOn(false);
        if (mPlayerStateListener != null) {
            mPlayerStateListener.onComplete();
        }
    }

    @Override
    public void onError(int what, int extra) {
        // Unlike completion, the listener is not called; the state stays at error until a new
        // startPrepare.
        setPlayState(STATE_ERROR);
        setKeepScreenOn(false);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (mPlayerStateListener != null) {
            // The percent becomes a 0 to 1 fraction: 45 is passed as 0.45.
            mPlayerStateListener.onPercentChanged(percent / 100d);
        }
    }
}
