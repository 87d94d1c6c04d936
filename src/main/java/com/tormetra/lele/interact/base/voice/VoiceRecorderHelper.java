/*
 * Wraps a VoiceManager so a screen can record, play back and stop voice audio through one object,
 * and passes the manager's callbacks on to a single RecorderListener. The constructor builds the
 * manager and installs a voice listener. Each of its overrides runs the base handling first and
 * then forwards to mRecorderListener when one is set; it also caches the file path when a
 * recording finishes and throttles volume updates. Methods that use the manager check it for null,
 * so after release() they do nothing and playRecording only logs. Recording and playing status are
 * read from static VoiceManager flags, not from fields of this class.
 */
package com.tormetra.lele.interact.base.voice;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class VoiceRecorderHelper {

    /**
     * Created in the constructor and set to null only by release().
     */
    private VoiceManager mVoiceManager;
    private RecorderListener mRecorderListener;
    private final Context mContext;
    /**
     * Path cached when a recording finishes; it stays null until the first onRecordFinish, and
     * until then getFilePath asks the manager directly.
     */
    private String mFilePath;
    /**
     * Epoch-millisecond time of the last volume value passed on; starting at 0 lets the first
     * callback through.
     */
    private long mLastVolumeUpdateTime = 0;

    /**
     * Minimum gap in milliseconds between forwarded volume updates.
     */
    private static final long VOLUME_UPDATE_INTERVAL = 500;

    public VoiceRecorderHelper(Context context) {
        this.mContext = context;
        initVoiceManager();
    }

    private void initVoiceManager() {
        mVoiceManager = new RecordingVoiceManager() {
            @Override
            public void requestPermissions(FragmentActivity activity) {
                super.requestPermissions(activity);
            }
        };
        mVoiceManager.setVoiceListener(new VoiceManager.VoiceListener() {
            @Override
            public void onPermissionDenied() {
                super.onPermissionDenied();
                if (mRecorderListener != null) {
                    mRecorderListener.onPermissionDenied();
                }
            }

            @Override
            public void onPermissionGranted() {
                super.onPermissionGranted();
                if (mRecorderListener != null) {
                    mRecorderListener.onPermissionGranted();
                }
            }

            @Override
            public void onPlay() {
                super.onPlay();
                if (mRecorderListener != null) {
                    mRecorderListener.onPlayStart();
                }
            }

            @Override
            public void onPlayStop() {
                super.onPlayStop();
                if (mRecorderListener != null) {
                    mRecorderListener.onPlayStop();
                }
            }

            @Override
            public void onRecordFinish() {
                super.onRecordFinish();
                // The path is read after the base handling; from now on getFilePath returns this
                // cached value instead of querying the manager.
                mFilePath = mVoiceManager.getFilePath();
                if (mRecorderListener != null) {
                    mRecorderListener.onRecordFinish();
                }
            }

            @Override
            public void onRecordStart() {
                super.onRecordStart();
                if (mRecorderListener != null) {
                    mRecorderListener.onRecordStart();
                }
            }

            @Override
            public void onVolumeDB(double db) {
                super.onVolumeDB(db);
                long currentTime = System.currentTimeMillis();
                // Drops values that arrive within 500 ms of the last forwarded one. With a forward
                // at t=1000, a callback at 1300 is dropped (gap 300), and one at 1500 is forwarded
                // because 500 is not below the interval.
                if (currentTime - mLastVolumeUpdateTime < VOLUME_UPDATE_INTERVAL) {
                    return;
                }
                // The timestamp advances even when no listener is set, so throttling keeps the
                // same pace whether or not anyone listens.
                mLastVolumeUpdateTime = currentTime;

                if (mRecorderListener != null) {
                    mRecorderListener.onVolumeChanged(db);
                }
            }
        });
    }

    public interface RecorderListener {
        void onVolumeChanged(double volumeDb);

        void onRecordStart();

        void onRecordFinish();

        void onPlayStart();

        void onPlayStop();

        void onPermissionDenied();

        void onPermissionGranted();
    }

    public void setVoiceEnabled(boolean flag) {

    }


    public void setRecorderListener(RecorderListener listener) {
        this.mRecorderListener = listener;
    }

    /**
     * Checks the RECORD_AUDIO grant on the stored context only, without the manager, so it still
     * answers after release().
     */
    public boolean checkPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(FragmentActivity activity) {
        if (mVoiceManager != null) {
            mVoiceManager.requestPermissions(activity);
        }
    }

    public void startRecording() {
        if (mVoiceManager != null) {
            mVoiceManager.startTalPlayerAudio();
        }
    }

    public void stopRecording() {
        if (mVoiceManager != null) {
            mVoiceManager.stopTalPlayerAudio();
        }
    }

    /**
     * Calls the same manager pause() that pausePlay uses, but without checking the playing flag
     * first.
     */
    public void pauseRecording() {
        if (mVoiceManager != null) {
            mVoiceManager.pause();
        }
    }

    public void pausePlay() {
        if (mVoiceManager != null && VoiceManager.ISPLAYING) {
            mVoiceManager.pause();
        }
    }

    public void playRecording(String filePath) {
        // A null or empty path, or a released manager, is only logged as an error; no listener
        // callback follows.
        if (mVoiceManager != null && filePath != null && !filePath.isEmpty()) {
            mVoiceManager.startPlayAudio(filePath);
        } else {
            LogUtil.e("VoiceRecorderHelper", "音频文件不存在或路径无效");
        }
    }

    public void stopAllAudio() {
        if (mVoiceManager != null) {
            // Each stop is guarded by its static flag, so only an active recording or playback is
            // touched, and both can be stopped in one call.
            if (VoiceManager.ISRECORDING) {
                mVoiceManager.stopTalPlayerAudio();
            }
            if (VoiceManager.ISPLAYING) {
                mVoiceManager.pause();
            }
        }
    }

    public String getFilePath() {
        // Prefers the path cached at record finish. When none is cached it asks the manager, and
        // it returns null when neither exists.
        return mFilePath == null && mVoiceManager != null ? mVoiceManager.getFilePath() : mFilePath;
    }

    public double getVolumeDB() {
        // Returns 0.0 once the manager has been released.
        return mVoiceManager != null ? mVoiceManager.getVolumeDB() : 0.0;
    }

    public boolean isRecording() {
        return VoiceManager.ISRECORDING;
    }

    public boolean isPlaying() {
        return VoiceManager.ISPLAYING;
    }

    public void release() {
        // Temporary WAV files are cleared first. The listener is then dropped, so any callback
        // reaching the null checks while audio is stopped below is not forwarded.
        clearTempFiles();
        mRecorderListener = null;
        stopAllAudio();

        if (mVoiceManager != null) {
            // The helper's voice listener is detached before the manager is released, and the
            // reference is cleared afterwards so later calls on this helper do nothing.
            mVoiceManager.setVoiceListener(null);
            mVoiceManager.releaseAudioRecordCallback();
            mVoiceManager.release();
            mVoiceManager = null;
        }

        // Also clears the audio record callback on the shared GroupLiveManager publisher; this
        // runs even if the manager was already released.
        GroupLiveManager.getInstance().liveManager().publisher().setAudioRecordCallback(null);
    }

    public void clearTempFiles() {
        VoiceManager.clearTemporaryWavFiles();
    }
}
