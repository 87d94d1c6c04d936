/*
 * Shows a toast through Toasty using the application context; it ignores null or empty text and
 * does nothing while OnlineApplication.APPLICATION is null.
 */
package com.garrora.xol.base.business.utility;

import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;

public class OnlineToastUtil {

    public static void toastShort(final String infomation){
        if (TextUtils.isEmpty(infomation)) {
            return;
        }
        if (OnlineApplication.APPLICATION != null) {
            Toasty.showToast(OnlineApplication.APPLICATION, infomation);
        }
    }
}
