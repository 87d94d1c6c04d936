/*
 * Extends the shared voice manager so that, after the base permission request, it checks the
 * microphone permission itself. If the permission is missing, it shows a guardian permission
 * dialog and reports the outcome to the voice listener.
 */
package com.tormetra.lele.interact.base.voice;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.utility.XesGuardianPermissionUtils;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;

public class RecordingVoiceManager extends VoiceManager {
    @Override
    public void requestPermissions(FragmentActivity fragmentActivity) {
        super.requestPermissions(fragmentActivity);

        // Runs after the base request, so both checks happen in the same call.
        checkRecordPermission(fragmentActivity);

    }

    public void checkRecordPermission(FragmentActivity context) {
        if (context == null) {
            return;
        }

        int mikePermissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        // When permission is already granted nothing is reported here, and the listener hears only
        // the dialog result.
        if (mikePermissionState != PackageManager.PERMISSION_GRANTED) {
            PadCustomDialog.Builder builder = new PadCustomDialog.Builder(context);
            XesGuardianPermissionUtils.requestGuardianPmsDialog(context, builder, PermissionRequestDialog.PermissionType.MIKE, isSuccess -> {
                        // With a null listener the dialog result is discarded.
                        if (mVoiceListener != null) {
                            if (isSuccess) {
                                mVoiceListener.onPermissionGranted();
                            } else {
                                mVoiceListener.onPermissionDenied();
                            }
                        }
                    }
            );
        }
    }
}
