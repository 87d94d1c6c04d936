/*
 * Opens the dialer prefilled with a number from the application context, or shows a toast when the
 * device reports no phone radio.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPP;

public class TelUtil {
    public static void takePhone(String msg) {
        Application instance = XesAPP.getApplicationInstance();
        TelephonyManager tm = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);
        int type = tm.getPhoneType();
        // PHONE_TYPE_NONE means no telephony radio, so dialing is skipped.
        if (type == TelephonyManager.PHONE_TYPE_NONE) {
            ToastUtil.show(instance, instance.getString(R.string.tip_take_phone_error));
        } else {
            try {
                // ACTION_DIAL only fills in the dialer and places no call; msg is appended after
                // "tel:" unchanged.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + msg));
                // Required because the activity is started from an Application context rather than
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                instance.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
