package com.tormetra.lele.basic_business.online.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.garrora.xes.app.resource.eyes.EyeProtection;

/**
 * A dialog that follows the eye-protection setting: each time it shows, its window is tinted with the
 * eye-protection colour when the setting is on (and the tint is taken off when it is off).
 */
public class EyesProtectDialog extends Dialog {

    public EyesProtectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            EyeProtection.trySetEyeProtectionColor(getWindow().getDecorView());
        }
    }
}
