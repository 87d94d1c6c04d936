// Stand-in for com.hjq.toast.Toaster (hjq Toaster library): shows ToastParams as a platform Toast with the style's
// view, its TextView android.R.id.message set to the text.
package com.hjq.toast;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(ToastParams params) {
        // A null style makes this stub show nothing, where Toaster falls back to its globally set
        // style.
        if (params == null || params.style == null) {
            return;
        }
        android.content.Context context = application;
        View view = params.style.createView(context);
        if (context == null) {
            context = view.getContext().getApplicationContext();
        }
        TextView message = view.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(params.text);
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(params.style.getGravity(), params.style.getXOffset(), params.style.getYOffset());
        toast.setDuration(params.duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
