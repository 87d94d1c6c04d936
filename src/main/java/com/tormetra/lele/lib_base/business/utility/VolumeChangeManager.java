/*
 * Keeps media and voice-call volume in step with the Bluetooth SCO stream while a headset or
 * Bluetooth output is connected. init reads the maximum volumes, resolves the SCO stream id and
 * registers a receiver for the system volume-change broadcast; each broadcast then calls
 * onVolumeChanged, which rescales music to the same fraction of its range as the SCO volume, and
 * setVolume derives voice-call volume from music. The singleton keeps its context, AudioManager
 * and last SCO volume between calls, so init must run before broadcasts matter, and release undoes
 * the registration and clears them.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.model.AliyunLogModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class VolumeChangeManager {

    private static final String TAG = "VolumeUtils";
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    /**
     * Fallback stream id, kept when init cannot read the value from AudioManager by reflection.
     */
    private int STREAM_BLUETOOTH_SCO = 6;//STREAM_BLUETOOTH_SCO

    private Context mContext;
    private AudioManager mAudioManager;

    private int mMaxMusicVolume = 0;
    private int mMaxBluetoothVolume = 0;
    private int mMaxVoiceVolume = 0;
    /**
     * Last SCO volume acted on; it starts at 0, so the first broadcast with a non-zero SCO volume
     * and a connected output triggers a rescale.
     */
    private float currentBluetoothVolume;

    private VolumeBroadcastReceiver mVolumeBroadcastReceiver;
    private boolean mRegistered;

    private static class Holder {
        private static final VolumeChangeManager INSTANCE = new VolumeChangeManager();
    }

    public static VolumeChangeManager getInstance() {
        return Holder.INSTANCE;
    }

    private VolumeChangeManager() {
    }

    public void init(@NonNull Context context) {
        mContext = context;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        mMaxMusicVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mMaxVoiceVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);

        try {
            // If the field is absent, getFinalFieldValueByName returns null and the int cast
            // throws, so the catch leaves the fallback value 6 in place.
            STREAM_BLUETOOTH_SCO = (int) getFinalFieldValueByName("STREAM_BLUETOOTH_SCO", AudioManager.class);
            Log.e(TAG, "type:" + STREAM_BLUETOOTH_SCO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read after the stream id is resolved, since it is the divisor in onVolumeChanged.
        mMaxBluetoothVolume = mAudioManager.getStreamMaxVolume(STREAM_BLUETOOTH_SCO);

        registerReceiver();

        aliYunLog("init", "onVolumeInit ----> checkIsBluetooth()" + checkIsBluetooth() + " mMaxMusicVolume:" + mMaxMusicVolume +
                " mMaxVoiceVolume:" + mMaxVoiceVolume + " mMaxBluetoothVolume:" + mMaxBluetoothVolume);

    }

    public void release() {
        aliYunLog("release", "currentBluetoothVolume：" + currentBluetoothVolume);
        unregisterReceiver();
        mAudioManager = null;
        mContext = null;
    }


    public void onVolumeChanged(int streamType) {
        try {
            //STREAM：BLUETOOTH（打印6），MUSIC（打印3）
            float BLUETOOTHVolume = mAudioManager.getStreamVolume(STREAM_BLUETOOTH_SCO);

            // Acts only when the SCO volume differs from the last one handled, so broadcasts
            // caused by setVolume's own music and voice changes do not start another adjustment.
            if (checkIsBluetooth() && currentBluetoothVolume != BLUETOOTHVolume) {
                currentBluetoothVolume = BLUETOOTHVolume;

                float mMusicVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float mVoiceVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                //目标媒体音量 = 媒体最大音量 * 蓝牙音量 / 蓝牙最大音量
                int targetMusicVolume = (int) (mMaxMusicVolume * currentBluetoothVolume / mMaxBluetoothVolume);
                aliYunLog("onVolumeChanged", "mMusicVolume:" + mMusicVolume + " mVoiceVolume:" + mVoiceVolume +
                        " currentBluetoothVolume:" + currentBluetoothVolume + " BLUETOOTHVolume:" + BLUETOOTHVolume + " targetMusicVolume:" + targetMusicVolume);
                //媒体音量与目标音量不同时才调整
                if (mMusicVolume != targetMusicVolume) {
                    setVolume(targetMusicVolume);
                }
            }
        } catch (Exception exception) {
            // Any failure, including a call after release when mAudioManager is null, is logged
            // rather than thrown.
            aliYunLog("onVolumeChanged", exception.getMessage());
        }
    }

    private void setVolume(int musicVolume) {
        try {
            // Clamps into 0..mMaxMusicVolume before deriving the voice level.
            if (musicVolume > mMaxMusicVolume) {
                musicVolume = mMaxMusicVolume;
            } else if (musicVolume < 0) {
                musicVolume = 0;
            }

            // Same fraction on the voice-call range: music 10 of 15 with max voice 5 gives 10 * 5
            // / 15 = 3.33, truncated to 3; the 1f forces float arithmetic before truncation.
            int voiceVolume = (int) ((musicVolume * 1f * mMaxVoiceVolume / mMaxMusicVolume));

            aliYunLog("setVolume", "voiceVolume:" + voiceVolume + " musicVolume:" + musicVolume);

            // Flag 0 changes the volume without showing the system volume UI.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
            mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, voiceVolume, 0);

        } catch (Exception exception) {
            aliYunLog("setVolume", exception.getMessage());
        }
    }

    /**
     * Returns true for wired headsets and headphones as well as Bluetooth A2DP or SCO outputs;
     * Android 6.0+ scans the output devices, earlier versions use the AudioManager status flags.
     */
    private boolean checkIsBluetooth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] outputDeviceInfo = mAudioManager
                    .getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo currentDeviceInfo : outputDeviceInfo) {
                int currentDeviceType = currentDeviceInfo.getType();
                if (currentDeviceType == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || currentDeviceType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || currentDeviceType == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || currentDeviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    return true;
                }
            }
            return false;
        }
        return mAudioManager.isWiredHeadsetOn() || mAudioManager.isBluetoothScoOn() || mAudioManager.isBluetoothA2dpOn();
    }

    /**
     * Returns the value of the first final field with exactly this name declared directly on cls,
     * or null if there is none; get(null) throws for a non-static field and the exception reaches
     * the caller.
     */
    public Object getFinalFieldValueByName(String name, Class<?> cls) throws Exception {
        Object value = null;
        Field[] declaredFields = cls.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            int modifiers = declaredField.getModifiers();
            if (Modifier.isFinal(modifiers) && name.equals(declaredField.getName())) {
                value = declaredField.get(null);
                break;
            }
        }
        return value;
    }

    private void registerReceiver() {
        try {
            mVolumeBroadcastReceiver = new VolumeBroadcastReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(VOLUME_CHANGED_ACTION);
            mContext.registerReceiver(mVolumeBroadcastReceiver, filter);
            // Set only after registration succeeds, so unregisterReceiver skips the call when
            // registration failed.
            mRegistered = true;
        } catch (Exception exception) {
            aliYunLog("registerReceiver", exception.getMessage());
        }
    }

    private void unregisterReceiver() {
        if (!mRegistered) {
            return;
        }

        try {
            mContext.unregisterReceiver(mVolumeBroadcastReceiver);
            mVolumeBroadcastReceiver = null;
            mRegistered = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class VolumeBroadcastReceiver extends BroadcastReceiver {
        private WeakReference<VolumeChangeManager> mObserverWeakReference;

        public VolumeBroadcastReceiver(VolumeChangeManager volumeChangeObserver) {
            // The receiver reaches the manager only through this weak reference and ignores
            // broadcasts once it is cleared.
            mObserverWeakReference = new WeakReference<>(volumeChangeObserver);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (VOLUME_CHANGED_ACTION.equals(action)) {
                //获取通知音量大小变化的是哪种Stream
                int streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
                VolumeChangeManager volumeChangeObserver = mObserverWeakReference.get();
                if (volumeChangeObserver != null) {
                    volumeChangeObserver.onVolumeChanged(streamType);
                }
            }
        }
    }

    private void aliYunLog(String subModule, String content) {
        // Tags each entry with this class as main module and the calling step as sub module.
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "VolumeChangeManager";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
