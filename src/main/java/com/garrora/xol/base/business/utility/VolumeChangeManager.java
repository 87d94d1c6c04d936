/*
 * Keeps the music and voice-call stream volumes proportional to the Bluetooth SCO volume while a
 * headset or Bluetooth output is connected. init caches the stream maximums, resolves the SCO
 * stream constant and registers a receiver for volume-change broadcasts. Each broadcast schedules
 * onVolumeChanged on an IO task service. When the SCO level has changed, it is scaled into the
 * music range and applied to music and voice. release unregisters the receiver and zeroes the
 * cached values. Events are logged through AliyunLogManager.
 */
package com.garrora.xol.base.business.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class VolumeChangeManager {

    private final static String TAG = "VolumeUtils";
    private final static String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private final static String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    private int mMaxMusicVolume;
    private int mMaxVoiceVolume;
    private WeakReference<Context> mContextRef;
    private VolumeBroadcastReceiver mVolumeBroadcastReceiver;
    private boolean mRegistered;

    private AudioManager mAudioManager;
    private int STREAM_BLUETOOTH_SCO = 6;
    private int mMaxBluetoothVolume;
    /**
     * The last SCO level acted on. It starts at 0 and release resets it to 0, so the first nonzero
     * reading with an output connected triggers a sync.
     */
    private float currentBluetoothVolume;

    private VolumeChangeManager() {
    }

    /**
     * The holder class is loaded on the first getInstance call, and the JVM's class initialisation
     * makes the creation thread-safe.
     */
    private static class Holder {
        private static final VolumeChangeManager INSTANCE = new VolumeChangeManager();
    }

    public static VolumeChangeManager getInstance() {
        return VolumeChangeManager.Holder.INSTANCE;
    }

    /**
     * context must be non-null. The application context is held weakly, and every max volume is
     * read once here.
     */
    public void init(Context context) {
        mContextRef = new WeakReference<>(context.getApplicationContext());
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mMaxMusicVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mMaxVoiceVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        // If the field is not found, the returned null fails to unbox with a NullPointerException.
        // That is caught below, so the previous value stays.
        try {
            // The hidden constant is read by reflection; 6 is the fallback
            STREAM_BLUETOOTH_SCO = (Integer) getFinalFieldValueByName("STREAM_BLUETOOTH_SCO", AudioManager.class);
            Log.e(TAG, "type:" + STREAM_BLUETOOTH_SCO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This read comes after the constant is resolved, so the maximum belongs to the stream
        // actually in use.
        mMaxBluetoothVolume = mAudioManager.getStreamMaxVolume(STREAM_BLUETOOTH_SCO);
        registerReceiver();
        aliYunLog("init", "onVolumeInit ----> checkIsBluetooth()" + checkIsBluetooth() + " mMaxMusicVolume:" + mMaxMusicVolume + " mMaxVoiceVolume:" + mMaxVoiceVolume + " mMaxBluetoothVolume:" + mMaxBluetoothVolume);
    }


    /**
     * Everything is inside one try, and failures are only logged. A later onVolumeChanged hits the
     * null mAudioManager and logs that exception.
     */
    public void release() {
        try {
            aliYunLog("release", "currentBluetoothVolume\uff1a" + currentBluetoothVolume);
            unregisterReceiver();
            mAudioManager = null;
            if (mContextRef != null) {
                mContextRef.clear();
                mContextRef = null;
            }
            currentBluetoothVolume = 0f;
            mMaxMusicVolume = 0;
            mMaxVoiceVolume = 0;
            mMaxBluetoothVolume = 0;
        } catch (Exception e) {
            aliYunLog("release", e.getMessage());
        }
    }

    /**
     * Runs on an IO worker thread, and the type argument is not consulted. Example: music max 15,
     * SCO max 10 and SCO level 4 give 15 * 4 / 10 = 6. With mMaxBluetoothVolume 0, the float
     * division yields Infinity or NaN, which cast to Integer.MAX_VALUE (clamped later) or 0.
     */
    public void onVolumeChanged(int type) {
        try {
            float mBluetoothVolume = mAudioManager.getStreamVolume(STREAM_BLUETOOTH_SCO);
            // A broadcast caused by setVolume's own changes finds the SCO level unchanged and
            // stops here. Without a connected output the level is not recorded.
            if (checkIsBluetooth() && currentBluetoothVolume != mBluetoothVolume) {
                currentBluetoothVolume = mBluetoothVolume;
                float mMusicVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float mVoiceVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                int targetMusicVolume = (int) (mMaxMusicVolume * mBluetoothVolume / mMaxBluetoothVolume);
                aliYunLog("onVolumeChanged", "mMusicVolume:" + mMusicVolume + " mVoiceVolume:" + mVoiceVolume + " currentBluetoothVolume:" + currentBluetoothVolume + " BLUETOOTHVolume:" + mBluetoothVolume + " targetMusicVolume:" + targetMusicVolume);
                if (mMusicVolume != targetMusicVolume) {
                    setVolume(targetMusicVolume);
                }

            }
        } catch (Exception e) {
            aliYunLog("onVolumeChanged", e.getMessage());
        }

    }

    /**
     * Clamps to 0..max, then maps the value into the voice range. Music 6 of 15 with a voice max
     * of 5 gives 6 * 5 / 15 = 2. Flags 0 set the volume without showing UI or playing a sound.
     */
    private void setVolume(int musicVolume) {
        try {
            if (musicVolume > mMaxMusicVolume) {
                musicVolume = mMaxMusicVolume;
            } else if (musicVolume < 0) {
                musicVolume = 0;
            }
            int voiceVolume = (int) (musicVolume * 1.0f * mMaxVoiceVolume / mMaxMusicVolume);
            aliYunLog("setVolume", "voiceVolume:" + voiceVolume + " musicVolume:" + musicVolume);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
            mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, voiceVolume, 0);
        } catch (Exception e) {
            aliYunLog("setVolume", e.getMessage());
        }
    }

    /**
     * Despite the name, wired headsets and headphones count too. On API 23 and above the current
     * outputs are enumerated; older versions use AudioManager's on/off flags.
     */
    private boolean checkIsBluetooth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] audioDevices = mAudioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo deviceInfo : audioDevices) {
                int type = deviceInfo.getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    return true;
                }
            }
            return false;
        }
        boolean IsWiredHeadsetOn = mAudioManager.isWiredHeadsetOn();
        boolean IsBluetoothScoOn = mAudioManager.isBluetoothScoOn();
        boolean IsBluetoothA2dp = mAudioManager.isBluetoothA2dpOn();
        return (IsWiredHeadsetOn || IsBluetoothScoOn || IsBluetoothA2dp);
    }

    /**
     * Searches only the fields declared on cls itself, and only final ones. field.get(null) reads
     * static fields only. No accessibility change is made, so a private field throws
     * IllegalAccessException. Returns null when no field matches.
     */
    public Object getFinalFieldValueByName(String fieldName, Class<?> cls) throws Exception {
        Field[] fields = cls.getDeclaredFields();

        for (Field field : fields) {
            boolean isFinal = Modifier.isFinal(field.getModifiers());
            if (isFinal && fieldName.equals(field.getName())) {
                return field.get(null);
            }
        }
        return null;
    }

    /**
     * Registers only if the context is still reachable. mRegistered then lets unregisterReceiver
     * act once.
     */
    private void registerReceiver() {
        try {
            if (mContextRef != null && mContextRef.get() != null) {
                mVolumeBroadcastReceiver = new VolumeBroadcastReceiver(this);
                IntentFilter mMediaVolumeChangeFilter = new IntentFilter();
                mMediaVolumeChangeFilter.addAction(VOLUME_CHANGED_ACTION);
                mContextRef.get().registerReceiver(mVolumeBroadcastReceiver, mMediaVolumeChangeFilter);
                mRegistered = true;
            }
        } catch (Exception e) {
            aliYunLog("registerReceiver", e.getMessage());
        }

    }

    /**
     * If the context has been collected, the fields keep their registered state.
     */
    private void unregisterReceiver() {
        if (mRegistered && mVolumeBroadcastReceiver != null) {
            if (mContextRef != null && mContextRef.get() != null) {
                try {
                    mContextRef.get().unregisterReceiver(mVolumeBroadcastReceiver);
                    mVolumeBroadcastReceiver = null;
                    mRegistered = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each entry is logged with this class as the main module and the calling method's name as the
     * sub-module.
     */
    private void aliYunLog(String method, String s) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "VolumeChangeManager";
        model.subModule = method;
        model.content = s;
        AliyunLogManager.log(model);
    }


    /**
     * The manager is held weakly, so a registered receiver does not keep it reachable.
     */
    private static class VolumeBroadcastReceiver extends BroadcastReceiver {

        private final WeakReference<VolumeChangeManager> mObserverWeakReference;

        public VolumeBroadcastReceiver(VolumeChangeManager observer) {
            mObserverWeakReference = new WeakReference<>(observer);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
                // -1 is used when the extra is missing.
                int streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
                VolumeChangeManager observer = mObserverWeakReference.get();
                if (observer != null) {
                    // onReceive runs on the main thread, so the audio queries are handed to the IO
                    // task service.
                    AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("onVolumeChanged") {
                        @Override
                        public void runTask() {
                            if (observer != null) {
                                observer.onVolumeChanged(streamType);
                            }
                        }
                    });
                }
            }
        }
    }
}
