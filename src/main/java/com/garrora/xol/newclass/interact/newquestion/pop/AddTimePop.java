/*
 * Shows a short text message in a popup anchored below a view and closes it by itself two seconds
 * later. The constructor inflates the layout and sizes the popup to its content. showPopupWindow
 * sets the text, shows the popup and schedules the dismiss on a main-thread handler, and each new
 * call resets that handler.
 */
package com.garrora.xol.newclass.interact.newquestion.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.garrora.xol.newclass.interact.R;

public class AddTimePop extends PopupWindow {
    private final TextView tvToast;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AddTimePop(final Context context) {
        View viewRoot = View.inflate(context, R.layout.online_xolsc_view_frame_add_time, null);
        tvToast = viewRoot.findViewById(R.id.txt_add_time);
        setContentView(viewRoot);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

    }

    public void showPopupWindow(View anchor, String message, int xoff, int yoff) {
        // Clearing pending posts first makes repeated calls restart the two-second window: shown
        // at 0 ms and again at 1500 ms, the popup closes at 3500 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
        tvToast.setText(message);
        showAsDropDown(anchor, xoff, yoff);
        EyeProtection.trySetEyeProtectionColor(tvToast);
    }
}
