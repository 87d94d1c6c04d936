/*
 * Singleton that records voice clips as AAC through the NIM AudioRecorder after asking for the
 * microphone permission. init, called from NimHelper.init, stores the application context; without
 * it startRecord and getPermissions do nothing. One recorder is created lazily on the first
 * granted startRecord and reused until destroyAudioRecorder drops it, and the control methods all
 * act on that shared instance, doing nothing while it is null.
 */
package com.garrora.xol.base.nim.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xol.base.nim.R;

import java.util.ArrayList;
import java.util.List;

public final class NimRecordAudioHelper {
    static String TAG = "NimRecordAudioHelper-\u4e91\u4fe1";
    private static Context mContext;
    private AudioRecorder mAudioRecorder;
    /**
     * The recorder is built with the literal 60 rather than this constant, so changing one does
     * not change the other.
     */
    public static final int maxDuration = 60;

    private NimRecordAudioHelper() {
    }

    public static NimRecordAudioHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getMContext() {
        return mContext;
    }

    private static final class Holder {
        public static final NimRecordAudioHelper INSTANCE = new NimRecordAudioHelper();
    }

    /**
     * The callback is bound only when the recorder is created; a later call with a different
     * callback still gets the old recorder until destroyAudioRecorder sets the field to null.
     */
    private AudioRecorder initAudioRecord(IAudioRecordCallback callback) {
        if (mAudioRecorder == null) {
            mAudioRecorder = new AudioRecorder(mContext, RecordType.AAC, 60, callback);
        }
        return mAudioRecorder;
    }

    /**
     * Recording starts only after the permission request is granted; on denial nothing is recorded
     * and nothing reports the denial to the caller.
     */
    public void startRecord(Activity activity, final IAudioRecordCallback callback) {
        if (mContext == null) {
            return;
        }
        XesPermission.requestPermission(activity, getPermissions(), new XesPermissionListGrantedCallback() {
            @Override
            public void call() {
                initAudioRecord(callback).startRecord();
            }
        }, new XesPermissionListDeniedCallback() {
            @Override
            public void call(List<PermissionBean> failList, boolean never) {

            }
        }, true, true, 100);
    }

    /**
     * Returns a single RECORD_AUDIO entry whose label, request text and explanation come from
     * resources, or an empty list before init.
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> permissionBeans = new ArrayList<>();
        if (mContext == null) {
            return permissionBeans;
        }
        String permissionName = mContext.getResources().getString(R.string.online_nim_permission_permission_record_audio);
        PermissionBean audioPermission = new PermissionBean(Manifest.permission.RECORD_AUDIO, permissionName, String.format(mContext.getResources().getString(R.string.online_nim_permission_to_apply_for), permissionName), mContext.getString(R.string.online_nim_permission_audio_intro));
        permissionBeans.add(audioPermission);
        return permissionBeans;
    }

    public void recordReachMaxTime(int duration) {
        if (mAudioRecorder != null) {
            mAudioRecorder.handleEndRecord(true, duration);
        }
    }

    public boolean isRecording() {
        return mAudioRecorder != null && mAudioRecorder.isRecording();
    }

    public void completeRecord(boolean isTooShort) {
        if (mAudioRecorder != null) {
            mAudioRecorder.completeRecord(isTooShort);
        }
    }

    /**
     * Returns 0 when no recorder exists.
     */
    public int getCurrentRecordMaxAmplitude() {
        return mAudioRecorder != null ? mAudioRecorder.getCurrentRecordMaxAmplitude() : 0;
    }

    public void destroyAudioRecorder() {
        if (mAudioRecorder != null) {
            mAudioRecorder.destroyAudioRecorder();
            mAudioRecorder = null;
        }
    }
}
