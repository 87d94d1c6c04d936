/*
 * Shows a long, centered toast whose text sits in a custom inflated layout; a null or empty
 * message shows nothing.
 */
package com.garrora.xol.newclass.utility;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garrora.xes.app.common.utils.toast.ToastCompat;
import com.garrora.xol.newclass.R;

public class CastToast {
    public static void show(Context context, String message) {
        if(TextUtils.isEmpty(message)) {
            return;
        }
        ToastCompat toastCompat;
        View layout = LayoutInflater.from(context).inflate(R.layout.online_xolsc_business_view_toast_layout, null);
        TextView textView = layout.findViewById(R.id.tv_content);
        // The empty text is only a placeholder, because the custom view set on the next lines
        // carries the message. The toast itself is built from the application context.
        toastCompat = ToastCompat.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
        toastCompat.setGravity(Gravity.CENTER, 0, 0);
        toastCompat.setView(layout);
        textView.setText(message);
        toastCompat.show();
    }
}
