/*
 * Requests microphone permission for voice interaction, but only on pad and phone devices, and
 * reports the outcome through the mVoiceListener inherited from VoiceManager. Before the request,
 * if XesPermission.isExceedRegulationsTime returns true for RECORD_AUDIO, it logs and sends a
 * tracking event; the request itself runs either way.
 */
package com.garrora.xol.newclass.online.ui.record;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.permission.XesPermission;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;

import java.util.HashMap;

public class PermissionVoiceManager extends VoiceManager{

    @Override
    public void requestPermissions(FragmentActivity activity) {
        final DeviceType deviceType = AppGlobal.getInstance().getmDeviceType();
        // Any other device type gets no permission request and no listener callback at all, so
        // callers waiting on onPermissionGranted or onPermissionDenied will not hear back.
        if (deviceType == DeviceType.PAD || deviceType == DeviceType.PHONE) {
            requestMikePermission(activity);
        }

    }

    private void requestMikePermission(Activity activity) {
        // This check only adds logging and a tracking event with error_msg set to 1; it does not
        // block or skip the request below.
        if (XesPermission.isExceedRegulationsTime(activity, new String[]{Manifest.permission.RECORD_AUDIO})) {
            LogUtil.d("devuser", () -> "语音互动申请权限 -弹窗");
            HashMap<String,String> data = new HashMap<>();
            data.put("error_msg","1");
            TrackManager.viewTrackNew("view_errorinform_interaction", data, null, false);
        }
        XesPermissionUtils.requestPermission(activity, PermissionRequestDialog.PermissionType.MIKE,
                granted -> {
                    // A null listener means the grant result is dropped silently, so the listener
                    // must be set before requesting.
                    if (mVoiceListener != null) {
                        if (granted) {
                            mVoiceListener.onPermissionGranted();
                        } else {
                            mVoiceListener.onPermissionDenied();
                        }
                    }
                });
    }
}
