package com.garrora.xes.app.player.player;

import android.content.Context;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.player.constant.Preferences;
import com.garrora.xes.app.player.listener.OnPlayManagerListener;
import com.garrora.xes.app.player.listener.OnPlayerEventListener;
import com.garrora.xes.app.player.listener.OnPlayerStateListener;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.view.XesUniversalAudioPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's one audio player (XesUniversalAudioPlayer), made by init and shared by the audio screens and the
 * floating audio bar. Before init nothing plays: the queries answer idle and empty, and listeners added wait
 * for the player.
 */
public class PlayerManager implements OnPlayerStateListener {

    private static final String TAG = "PlayerManager";
    private static final PlayerManager INSTANCE = new PlayerManager();

    private XesUniversalAudioPlayer player;
    private String userId;
    private final List<OnPlayerEventListener> waiting = new ArrayList<>();
    private OnPlayManagerListener onPlayManagerListener;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    /** Makes the player (once) for this user. */
    public void init(Context context, String userId) {
        this.userId = userId;
        if (player == null) {
            player = new XesUniversalAudioPlayer(context.getApplicationContext());
            player.init(context);
            player.setOnPlayerStateLinstner(this);
            for (OnPlayerEventListener l : waiting) {
                player.addOnPlayEventListener(l);
            }
            waiting.clear();
        }
    }

    public Preferences getPreferences() {
        return player == null ? null : player.getPreferences();
    }

    /** Plays the list from this index. */
    public void setListAndPlay(List<AudioModel> audios, int position) {
        if (player != null) {
            player.setListAndPlay(audios, position);
        }
    }

    /** Hands the player this list without starting it (play(position) then plays from it). */
    public void setAudioList(List<AudioModel> audios) {
        if (player != null) {
            player.setAudioList(audios);
        }
    }

    public void play(int position) {
        if (player != null) {
            player.play(position);
        }
    }

    public void playNextAudio() {
        if (player != null) {
            player.next();
        }
    }

    public void playPrevAudio() {
        if (player != null) {
            player.prev();
        }
    }

    public void startPlayAudio() {
        if (player != null) {
            player.startPlayAudio();
        }
    }

    public void pauseAudio() {
        if (player != null) {
            player.pause();
        }
    }

    public void resumeAudio() {
        if (player != null) {
            player.resume();
        }
    }

    public void releaseAudio() {
        if (player != null) {
            player.release();
        }
        if (onPlayManagerListener != null) {
            onPlayManagerListener.controlAudioDialog(new ControlAudioDialog(false));
        }
    }

    /** The screen that plays audio through playAudio: it hears when the floating control shows or goes. */
    public void setOnPlayManagerListener(OnPlayManagerListener listener) {
        this.onPlayManagerListener = listener;
    }

    /**
     * Plays the list from this index, as setListAndPlay; then the listening screen shows the floating control unless
     * hideControl. needLogin: the audio is for logged-in learners only, and with no user the screen is asked to log
     * in instead.
     */
    public void playAudio(List<AudioModel> audios, int position, boolean needLogin, boolean hideControl) {
        if (needLogin && (userId == null || userId.isEmpty())) {
            if (onPlayManagerListener != null) {
                onPlayManagerListener.toLogin();
            }
            return;
        }
        setListAndPlay(audios, position);
        if (onPlayManagerListener != null && !hideControl) {
            onPlayManagerListener.controlAudioDialog(new ControlAudioDialog(true));
        }
    }

    public void seekTo(int ms) {
        if (player != null) {
            player.seekTo(ms);
        }
    }

    public void changePlayerSpeed(float speed) {
        if (player != null) {
            player.changePlayerSpeed(speed);
        }
    }

    /** isFinish: stop after countFinish plays have ended. */
    public void setPlayCountFinish(boolean isFinish, int countFinish) {
        if (player != null) {
            player.setPlayCountFinish(isFinish, countFinish);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isPausing() {
        return player != null && player.isPausing();
    }

    public boolean isPreparing() {
        return player != null && player.isPreparing();
    }

    public boolean isIdling() {
        return player == null || player.isIdling();
    }

    public boolean isComplete() {
        return player != null && player.isComplete();
    }

    /** The audio of the list now in play, with the player's state and times. */
    public AudioModel getAudioModel() {
        return player == null ? null : player.getAudioModels();
    }

    public AudioModel getPlayAudio() {
        return player == null ? null : player.getPlayAudio();
    }

    public List<AudioModel> getAudioList() {
        return player == null ? Collections.emptyList() : player.getAudioList();
    }

    public List<AudioModel> getAudioShuffle() {
        return player == null ? Collections.emptyList() : player.getAudioShuffle();
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /** The playing audio's length (ms); 0 with no player. */
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    /** The url of the audio now in play; null with none. */
    public String getCurrentUrl() {
        AudioModel playing = getPlayAudio();
        return playing == null ? null : playing.url;
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (player != null) {
            player.addOnPlayEventListener(listener);
        } else if (!waiting.contains(listener)) {
            waiting.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        waiting.remove(listener);
        if (player != null) {
            player.removeOnPlayEventListener(listener);
        }
    }

    @Override
    public void onPlay() {
        LogUtil.i(TAG, "play, user=" + userId);
    }

    @Override
    public void onPause() {
        LogUtil.i(TAG, "pause, user=" + userId);
    }

    @Override
    public void onResume() {
        LogUtil.i(TAG, "resume, user=" + userId);
    }

    @Override
    public void onPercentChanged(double percent) {
        LogUtil.d(TAG, "buffered " + percent);
    }

    @Override
    public void onComplete() {
        LogUtil.i(TAG, "complete, user=" + userId);
    }

    @Override
    public void onPlayNext() {
        LogUtil.i(TAG, "next, user=" + userId);
    }

    @Override
    public void release() {
        LogUtil.i(TAG, "released, user=" + userId);
    }
}
