/*
 * Shows a short prompt pinned to the top of an activity's window and hides it three seconds after
 * the most recent call. show builds the popup once and reuses it while it is up, sets the new
 * text, and restarts the delayed message. The handler's message dismisses the popup and clears the
 * shared reference, so the next call builds a fresh popup from its own activity.
 */
package com.garrora.xes.app.message.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrora.xes.plugin.classgroup.R;

/**
 * 用于屏幕共享时的Top提示
 */
public class TopWindowUtils {

    /**
     * One popup is shared by calls while it is showing. It is built from the activity passed in
     * and released once it is dismissed.
     */
    private static PopupWindow popupWindow;
    /**
     * The no-argument Handler binds to the Looper of the thread that initialises this class, and
     * the dismiss runs on that thread.
     */
    private static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            popupWindow.dismiss();
            popupWindow = null;
        }
    };

    public static void show(Activity activity,CharSequence text){
        if(popupWindow==null&&activity!=null&&!activity.isFinishing()){
            popupWindow = new PopupWindow();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            LinearLayout layout = new LinearLayout(activity);
            View contentView = inflater.inflate(R.layout.nim_screen_share_top_prompt_layout,layout);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.classgroup_PopupTopAnim);
        }
        if(activity!=null&&!activity.isFinishing()){
            // Calling showAtLocation again on an existing popup keeps a single shared instance, so
            // only its text changes.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP,0,0);
            TextView tv = popupWindow.getContentView().findViewById(R.id.tv_prompt);
            tv.setText(text);
            // Clearing any pending message 1 before posting a new one extends the display.
            // Example: calls at 0s and 2s dismiss at 5s, not 3s.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1,3000);
        }
    }

}
