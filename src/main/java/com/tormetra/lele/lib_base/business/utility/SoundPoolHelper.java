/*
 * Plays short sound resources through one SoundPool and caches the sample ID each resource gets
 * when it is loaded. play loads a resource on its first call and plays it on later calls, and
 * release frees the pool's resources.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.tormetra.lele.lib_base.business.log.OnlineLog;

public class SoundPoolHelper {

    private final SoundPool soundPool;

    /**
     * 存储voiceID
     */
    private SparseIntArray voiceIdArray;

    public SoundPoolHelper() {
        // With no arguments the pool allows two simultaneous streams on the ring stream type; the
        // one-argument form uses the alarm stream type instead.
        this(2, AudioManager.STREAM_RING);
    }

    public SoundPoolHelper(int maxStream) {
        this(maxStream, AudioManager.STREAM_ALARM);
    }

    public SoundPoolHelper(int maxStream, int streamType) {
        voiceIdArray = new SparseIntArray();
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setLegacyStreamType(streamType)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
        soundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(maxStream)
                .build();
        // The listener only logs each load result, where status 0 means success. Nothing plays
        // automatically when a load finishes.
        soundPool.setOnLoadCompleteListener(
                new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        OnlineLog.logD("soundPool", "sampleId", sampleId, "status", status);
                    }
                }
        );
    }

    public void play(Context context, int res) {
        // SparseIntArray.get returns 0 for a missing key, so 0 here is treated as not yet loaded.
        int id = voiceIdArray.get(res);
        if (id == 0) {
            // The first call for a resource only starts the asynchronous load and stores its ID,
            // so it makes no sound; a later call plays it.
            voiceIdArray.put(res, soundPool.load(context, res, 1));
        } else {
            // Plays at full volume on both channels, with priority 1, no looping (0) and normal
            // rate (1).
            soundPool.play(id, 1, 1, 1, 0, 1);
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
