package com.elbevio.english.enpassivelisten.player;

import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.player.PlayerManager;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.english.enpassivelisten.bean.Audio;

import java.util.ArrayList;
import java.util.List;

/**
 * The English radio's way to the app's one audio player (PlayerManager): getPlaymanager readies it for the
 * learner; setPlayerList keeps the radio's queue and turns it into the player's models; the listening list in
 * play is remembered (setListenId).
 */
public class CAudioPlayManager {
    private static final CAudioPlayManager INSTANCE = new CAudioPlayManager();
    private String listenId;

    public static CAudioPlayManager getInstance() {
        return INSTANCE;
    }

    /** The app's audio player, made ready for the learner signed in to cloud learning. */
    public PlayerManager getPlaymanager() {
        PlayerManager playerManager = PlayerManager.getInstance();
        playerManager.init(BcmptInitor.context, ClUserInfo.getInstance().getStudentId());
        return playerManager;
    }

    /**
     * Keeps audios as the radio's queue, hands the player their models (without starting it) and hands the models
     * back, in their order.
     */
    public List<AudioModel> setPlayerList(List<Audio> audios) {
        List<AudioModel> models = new ArrayList<>();
        if (audios == null) {
            return models;
        }
        AudioPlayer.get().saveAudioList(audios);
        for (Audio audio : audios) {
            AudioModel model = new AudioModel(audio.getResourceUrl(), audio.getTitle(), false);
            model.audioId = audio.getAudioId();
            model.originUrl = audio.getOriginUrl();
            model.duration = audio.getDuration();
            models.add(model);
        }
        getPlaymanager().setAudioList(models);
        return models;
    }

    public void setListenId(String listenId) {
        this.listenId = listenId;
    }

    public String getListenId() {
        return listenId;
    }
}
