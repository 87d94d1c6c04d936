/*
 * A single shared instance holds at most one OnlineToastCompat at a time. Every public show method
 * ends in the four-argument showToast. That method cancels the previous toast, inflates the layout
 * again from the application context, fills in the text, and shows a short toast 200 pixels below
 * the top. size 0 keeps the layout's own text size, and flag adds compact margins.
 */
package com.garrora.xol.newclass.online.playback.view.subview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.codec.binary.StringUtils;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.OnlineToastCompat;
import com.garrora.xol.newclass.online.R;

public class PlaybackToastDialog {

    private static PlaybackToastDialog toastDialog;
    private OnlineToastCompat myToast = null;


    private PlaybackToastDialog() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static PlaybackToastDialog getInstance() {
        if (toastDialog == null) {
            toastDialog = new PlaybackToastDialog();
            return toastDialog;
        }
        return toastDialog;
    }

    /**
     * The reference is cleared after cancelling so the next show starts from a new toast. Failures
     * are only printed.
     */
    public void cancelToast() {
        try {
            if (myToast != null) {
                myToast.cancel();
                myToast = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * size 0 leaves the layout's text size unchanged.
     */
    public void showToast(Context mContext, String content) {
        showToast(mContext, content,0,false);
    }

    /**
     * flag true adds the compact margins.
     */
    public void showSmall(Context mContext, String content,int size) {
       showToast(mContext, content,size,true);
    }

    public void showToast(Context mContext, String content,int size) {
        showToast(mContext, content,size,false);
    }

    /**
     * Built from the application context rather than the mContext argument.
     */
    public void showToast(Context mContext, String content,int size,boolean flag) {
        try {
            cancelToast();
            myToast = OnlineToastCompat.makeText(OnlineApplication.APPLICATION.getApplicationContext(), "", Toast.LENGTH_SHORT);
            View view = LayoutInflater.from(OnlineApplication.APPLICATION.getApplicationContext()).inflate(R.layout.online_xolsc_business_view_playback_toast_layout, null);
            myToast.setView(view);
            // Returning false leaves touch events unconsumed.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvContent.setText(  StringUtils.getFiltedNullStr(content));
            // A size of 0 or less keeps the size set in the layout.
            if (size>0){
                tvContent.setTextSize(size);
            }

            if (flag){
                // The cast requires the TextView's parent to be a FrameLayout. The sides get twice
                // the top and bottom margin.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvContent.getLayoutParams();
                int margin = DensityUtil.dip2px(OnlineApplication.APPLICATION, 8);
                params.topMargin = margin;
                params.bottomMargin = margin;
                params.leftMargin = margin * 2;
                params.rightMargin = params.leftMargin;
            }

              myToast.setGravity(Gravity.TOP ,0,200);
            myToast.show();
        } catch (Exception e) {

        }
    }

}
