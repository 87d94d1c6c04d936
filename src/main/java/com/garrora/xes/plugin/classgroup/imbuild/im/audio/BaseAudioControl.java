package com.garrora.xes.plugin.classgroup.imbuild.im.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

/**
 * The voice player of the class group plugin and of the chat kit (whose BaseAudioControl extends it), made with a context.
 * Plays one audio clip at a time (a voice message, T) and tells its listener when the clip is ready, how far it
 * has played and when it ended. A clip started while another plays stops the other; a user's tap on the clip
 * that is playing stops it. In earphone mode clips play on the voice-call stream, otherwise on the music stream.
 * With a suffix, the suffix player's sound follows a clip that played to its end.
 */
public abstract class BaseAudioControl<T> {

    public interface AudioControlListener {
        /** The clip is about to sound. */
        void onAudioControllerReady(Playable playable);

        /** The clip ended: played out, stopped or failed. */
        void onEndPlay(Playable playable);

        void updatePlayingProgress(Playable playable, long curPosition);
    }

    private static final int STATE_STOP = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_PLAYING = 2;

    private final boolean mIsNeedPlaySuffix;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mPlayRunnable;
    private int mState = STATE_STOP;
    private int mCurrentAudioStreamType = AudioManager.STREAM_MUSIC;
    private boolean mIsEarPhoneModeEnable = false;

    protected AudioPlayer currentAudioPlayer;
    protected Playable currentPlayable;
    protected AudioControlListener audioControlListener;

    protected final Context mContext;

    protected BaseAudioControl(Context context, boolean isNeedPlaySuffix) {
        this.mContext = context;
        this.mIsNeedPlaySuffix = isNeedPlaySuffix;
    }

    /** The player of the sound that follows a clip, or null for none (the plugin's voice messages have none). */
    protected MediaPlayer getSuffixPlayer() {
        return null;
    }

    /** The listener of the clip playing now. */
    public AudioControlListener getAudioControlListener() {
        return audioControlListener;
    }

    /** Gives the clip playing now another listener (a list row shown again), or none. */
    public void changeAudioControlListener(AudioControlListener listener) {
        this.audioControlListener = listener;
        if (currentAudioPlayer != null && currentPlayable != null) {
            BasePlayerListener playerListener = new BasePlayerListener(currentAudioPlayer, currentPlayable);
            playerListener.setAudioControlListener(listener);
            currentAudioPlayer.setOnPlayListener(playerListener);
        }
    }

    /** The clip playing now, or null. */
    public abstract T getPlayingAudio();

    public abstract void startPlayAudioDelay(long delay, T audio, AudioControlListener audioControlListener, int audioStreamType);

    /** Plays after delay ms on the stream the earphone mode selects. */
    public void startPlayAudioDelay(long delay, T audio, AudioControlListener audioControlListener) {
        startPlayAudioDelay(delay, audio, audioControlListener, getUserSettingAudioStreamType());
    }

    public void setEarPhoneModeEnable(boolean enable) {
        mIsEarPhoneModeEnable = enable;
    }

    protected int getUserSettingAudioStreamType() {
        return mIsEarPhoneModeEnable ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    public int getCurrentAudioStreamType() {
        return mCurrentAudioStreamType;
    }

    public boolean isPlayingAudio() {
        return mState != STATE_STOP;
    }

    /**
     * Starts a clip after delay ms. False when it was not started: no file, or the user tapped the clip that was
     * playing (which stops it).
     */
    protected boolean startAudio(Playable playable, AudioControlListener audioControlListener, int audioStreamType,
                                 boolean isUserEvent, long delay) {
        String path = playable.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (isPlayingAudio()) {
            boolean same = currentPlayable != null && currentPlayable.isAudioEqual(playable);
            stopAudio();
            if (same && isUserEvent) {
                return false;
            }
        }
        mState = STATE_READY;
        currentPlayable = playable;
        mCurrentAudioStreamType = audioStreamType;
        currentAudioPlayer = new AudioPlayer(mContext);
        currentAudioPlayer.setDataSource(path);
        setOnPlayListener(playable, audioControlListener);
        final AudioPlayer player = currentAudioPlayer;
        mPlayRunnable = () -> {
            if (player == currentAudioPlayer) {
                player.start(audioStreamType);
            }
        };
        mHandler.postDelayed(mPlayRunnable, delay);
        return true;
    }

    protected void setOnPlayListener(Playable playable, AudioControlListener audioControlListener) {
        this.audioControlListener = audioControlListener;
        BasePlayerListener listener = new BasePlayerListener(currentAudioPlayer, playable);
        listener.setAudioControlListener(audioControlListener);
        currentAudioPlayer.setOnPlayListener(listener);
    }

    /** Stops the clip playing (or waiting for its delay); its listener is told it ended. */
    public void stopAudio() {
        if (mState == STATE_STOP) {
            return;
        }
        mHandler.removeCallbacks(mPlayRunnable);
        AudioPlayer player = currentAudioPlayer;
        Playable playable = currentPlayable;
        resetAudioController(playable);
        if (player != null) {
            player.stop();
        }
        if (audioControlListener != null) {
            audioControlListener.onEndPlay(playable);
        }
    }

    /** Lets go of the player of the clip that ended; its later events are ignored. */
    protected void resetAudioController(Playable playable) {
        if (currentAudioPlayer != null) {
            currentAudioPlayer.setOnPlayListener(null);
        }
        currentAudioPlayer = null;
        mState = STATE_STOP;
    }

    /** Plays the sound that follows a clip, when this control has one. */
    protected void playSuffix() {
        if (!mIsNeedPlaySuffix) {
            return;
        }
        MediaPlayer suffix = getSuffixPlayer();
        if (suffix != null) {
            suffix.start();
        }
    }

    /** Hands the events of one clip's player to the listener, as long as that player is the current one. */
    public class BasePlayerListener implements OnPlayListener {
        protected AudioPlayer listenerPlayingAudioPlayer;
        protected Playable listenerPlayingPlayable;
        protected AudioControlListener audioControlListener;

        public BasePlayerListener(AudioPlayer playingAudioPlayer, Playable playingPlayable) {
            this.listenerPlayingAudioPlayer = playingAudioPlayer;
            this.listenerPlayingPlayable = playingPlayable;
        }

        public void setAudioControlListener(AudioControlListener audioControlListener) {
            this.audioControlListener = audioControlListener;
        }

        /** Whether this listener's player is still the one playing (a stopped or replaced one's events are stale). */
        public boolean checkAudioPlayerValid() {
            return listenerPlayingAudioPlayer != null && listenerPlayingAudioPlayer == currentAudioPlayer;
        }

        @Override
        public void onPrepared() {
            if (!checkAudioPlayerValid()) {
                return;
            }
            mState = STATE_PLAYING;
            if (audioControlListener != null) {
                audioControlListener.onAudioControllerReady(listenerPlayingPlayable);
            }
        }

        @Override
        public void onPlaying(long curPosition) {
            if (!checkAudioPlayerValid()) {
                return;
            }
            if (audioControlListener != null) {
                audioControlListener.updatePlayingProgress(listenerPlayingPlayable, curPosition);
            }
        }

        @Override
        public void onCompletion() {
            if (!checkAudioPlayerValid()) {
                return;
            }
            resetAudioController(listenerPlayingPlayable);
            if (audioControlListener != null) {
                audioControlListener.onEndPlay(listenerPlayingPlayable);
            }
            playSuffix();
        }

        @Override
        public void onInterrupt() {
            if (!checkAudioPlayerValid()) {
                return;
            }
            resetAudioController(listenerPlayingPlayable);
            if (audioControlListener != null) {
                audioControlListener.onEndPlay(listenerPlayingPlayable);
            }
        }

        @Override
        public void onError(String error) {
            if (!checkAudioPlayerValid()) {
                return;
            }
            resetAudioController(listenerPlayingPlayable);
            if (audioControlListener != null) {
                audioControlListener.onEndPlay(listenerPlayingPlayable);
            }
        }
    }
}
