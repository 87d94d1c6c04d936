/*
 * Wraps one SoundPool that plays short raw-resource sounds and caches each resource's loaded
 * sample id in voiceIdArray, keyed by resource id. The pool is built once in the constructor.
 * play() either loads a resource on first use or plays its cached sample. release() frees the pool
 * when the caller is done.
 */
package com.garrora.xol.base.business.utility;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.garrora.xol.base.business.log.OnlineLog;

/**
 * 播放声音的
 *
 */
public class SoundPoolHelper {

    private final SoundPool soundPool;
    /**
     * Resource id to sample id. SparseIntArray.get returns 0 for an absent key, which play()
     * treats as not yet loaded.
     */
    private SparseIntArray voiceIdArray = new SparseIntArray();

    /**
     * Defaults to two simultaneous streams on the ring stream type. The one-argument form uses the
     * alarm stream instead.
     */
    public SoundPoolHelper() {
        this(2, AudioManager.STREAM_RING);
    }

    public SoundPoolHelper(int maxStream) {
        this(maxStream, AudioManager.STREAM_ALARM);
    }

    /**
     * @param maxStream  最大支持流的数量
     * @param streamType 流的类型
     */
    public SoundPoolHelper(int maxStream, int streamType) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setLegacyStreamType(streamType)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();

        soundPool = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(maxStream)
                .build();

        // The listener only logs the sample id and load status, and play() never consults it.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                OnlineLog.logD("soundPool", "sampleId", sampleId, "status", status);
            }
        });
    }

    public void play(Context context, int voiceId) {
        int soundId = voiceIdArray.get(voiceId);
        if (soundId == 0) {
            voiceIdArray.put(voiceId, soundPool.load(context, voiceId, 1));// 首次只加载并缓存，不播放
        } else {
            // Full left and right volume, priority 1, loop count 0 so it plays once, and rate 1f
            // for normal speed.
            soundPool.play(soundId, 1, 1, 1, 0, 1f);// 已加载过，直接从缓存中拿来播放
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
